/*
 * Shows a project's signing tab: the commission line, cooperation rules, files and a scrolling
 * list of recent signings. initData reads the id, requests the signed detail off the main thread
 * and, on a reply with code 100 and data, stores it and calls bindData. An EventBus event with
 * code EVENT_REFERSH_SIGN runs initData again. The plan and download clicks depend on whether the
 * hosting activity reports the user as signed: if so they open commission details or a download
 * dialog, and if not they post an event or show a toast.
 */
package com.dortatia.agent.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.netease.nim.uikit.common.util.sys.ClipboardUtil;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.dortatia.agent.R;
import com.dortatia.agent.activity.CommissionDetailActivity;
import com.dortatia.agent.activity.HouseDetailActivity;
import com.dortatia.agent.adapter.HouseFileAdapter;
import com.dortatia.agent.adapter.HouseRuleAdapter;
import com.dortatia.agent.base.BaseFragment;
import com.dortatia.agent.bean.HouseSignBean;
import com.dortatia.agent.bean.MessageEvent;
import com.dortatia.agent.bean.ModelBase;
import com.dortatia.agent.constant.EventCodeConstant;
import com.dortatia.agent.net.java.Factory;
import com.dortatia.agent.utils.ToastHelper;
import com.dortatia.agent.utils.Utils;
import com.dortatia.agent.view.BaseDialog;
import com.dortatia.agent.view.uagent.MarqueeLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HouseDetailSignFragment extends BaseFragment {
    @BindView(R.id.rv_rules)
    RecyclerView rvRules;
    @BindView(R.id.rv_files)
    RecyclerView rvFiles;
    @BindView(R.id.tv_per_price)
    TextView tvPerPrice;
    @BindView(R.id.ll_fee)
    LinearLayout ll_fee;
    @BindView(R.id.tv_plan)
    TextView tvPlan;
    @BindView(R.id.marqueeLayout)
    MarqueeLayout marqueeLayout;
    @BindView(R.id.rl_marquee)
    RelativeLayout rlMarquee;
    Unbinder unbinder;
    /**
     * Set from the arguments in initData; it is null when no arguments were set.
     */
    private String id;
    /**
     * Latest accepted reply. It is null until the first one arrives, and the plan click passes it
     * on without checking.
     */
    private HouseSignBean bean;
    /**
     * Created on the first download click and reused afterwards, so its texts and copy action keep
     * the info it was first built with.
     */
    private BaseDialog dialog;

    public static HouseDetailSignFragment newInstance(String id) {
        HouseDetailSignFragment f = new HouseDetailSignFragment();
        Bundle bundle = new Bundle();
        // Read back with getString in initData, which works because the value is a String.
        bundle.putSerializable("id", id);
        f.setArguments(bundle);
        return f;
    }

    @Override
    protected void initView(View view) {
        initRecyclerView();
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(getContext());
        layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);

        LinearLayoutManager layoutManager2 = new LinearLayoutManager(getContext());
        layoutManager2.setOrientation(LinearLayoutManager.VERTICAL);

        rvFiles.setLayoutManager(layoutManager1);
        rvRules.setLayoutManager(layoutManager2);

    }

    @Override
    protected void initData() {
        if (getArguments() != null) {
            id = getArguments().getString("id");
        }
        // Same pipeline as the introduction tab: the call runs on the io thread, is disposed at
        // DESTROY, and is delivered on the main thread for bindData, with null replies filtered
        // out.
        mCSubscription.add(Factory.provideHttpService().getSignedDetail(id, Utils.getLocal())
                .subscribeOn(Schedulers.io())
                .compose(this.<ModelBase<HouseSignBean>>bindUntilEvent(FragmentEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .filter(modelBase -> modelBase != null)
                .subscribe(new Consumer<ModelBase<HouseSignBean>>() {
                               @Override
                               public void accept(ModelBase<HouseSignBean> modelBase) {
                                   // Other codes, or null data, leave the current bean and views
                                   // as they are. Exceptions from bindData are printed and not
                                   // passed to the error consumer.
                                   if (modelBase.getCode().intValue() == 100) {
                                       try {
                                           if (modelBase.getData() != null) {
                                               bean = modelBase.getData();
                                               bindData();
                                           }
                                       } catch (Exception e) {
                                           e.printStackTrace();
                                       }
                                   }
                               }
                           }
                        , Throwable::printStackTrace));
    }

    private void bindData() {
        if (bean == null)
            return;
        // The real plan is shown only when is_user_signed is 1 and at least one commission exists,
        // and then only the first entry's plan. Otherwise a prompt string from resources is shown.
        if (bean.getIs_user_signed() == 1 && bean.getCommission() != null && bean.getCommission().size() > 0) {
            tvPerPrice.setText(bean.getCommission().get(0).getCmis_plan());
        } else {
            tvPerPrice.setText(getContext().getResources().getString(R.string.text_sign_to_view));
        }

        // A null rules or files list leaves any adapter set by an earlier bind in place, while an
        // empty list still gets a new adapter.
        if (bean.getHezuo_rules() != null) {
            HouseRuleAdapter ruleAdapter = new HouseRuleAdapter(bean.getHezuo_rules());
            rvRules.setAdapter(ruleAdapter);
        }
        if (bean.getProfile_lists() != null) {
            HouseFileAdapter fileAdapter = new HouseFileAdapter(bean.getProfile_lists());
            rvFiles.setAdapter(fileAdapter);
        }
        if (bean.getHouse_signed_list() != null && bean.getHouse_signed_list().size() > 0) {
            rlMarquee.setVisibility(View.VISIBLE);
            marqueeLayout.setData(bean.getHouse_signed_list());
            // With a single entry the marquee is filled but not animated; animation starts only
            // from two entries upward.
            if (bean.getHouse_signed_list().size() > 1) {
                marqueeLayout.startAnim();
            }
        } else
            rlMarquee.setVisibility(View.GONE);

    }

    @Override
    protected void initTitle() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Signing status comes from the hosting HouseDetailActivity. Hosted anywhere else, the
     * fragment treats the user as not signed.
     */
    private boolean isSign() {
        if (getActivity() instanceof HouseDetailActivity)
            return ((HouseDetailActivity) this.getActivity()).isSign();
        else
            return false;
    }

    @OnClick({R.id.ll_plan, R.id.rl_download})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_plan:
                // When not signed, this posts EVENT_SIGN_POJECT with an empty message for
                // whichever subscriber handles it.
                if (isSign()) {
                    CommissionDetailActivity.open(getContext(), bean);
                } else {
                    EventBus.getDefault().post(new MessageEvent(EventCodeConstant.EVENT_SIGN_POJECT, ""));
                }
                break;
            case R.id.rl_download:
                // All three conditions must hold for the dialog. If any fails, including data not
                // yet loaded, the same sign-first toast is shown.
                if (isSign() && bean != null && bean.getDownload_info() != null)
                    showDialog(bean.getDownload_info());
                else
                    ToastHelper.toast(R.string.text_message_sign_first);
                break;
        }
    }

    private void showDialog(HouseSignBean.DownloadInfoBean info) {
        if (info == null)
            return;
        // Views and listeners are set up only when the dialog is first created. Later calls just
        // show it again, unless it is already showing.
        if (dialog == null) {
            dialog = new BaseDialog(getContext(), R.style.BaseDialog, R.layout.dialog_download_file);
            TextView tvUrl = (TextView) dialog.findViewById(R.id.tv_url);
            TextView tvPassword = (TextView) dialog.findViewById(R.id.tv_password);
            TextView tvCancel = (TextView) dialog.findViewById(R.id.tv_cancel);
            TextView tvCopy = (TextView) dialog.findViewById(R.id.tv_copy);
            tvUrl.setText(info.getUrl());
            tvPassword.setText(info.getPassword());
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            //复制
            tvCopy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v4) {
                    // Copies the link and the password as one string joined by a space, then
                    // closes the dialog.
                    String data = info.getUrl() + " " + info.getPassword();
                    ClipboardUtil.clipboardCopyText(getContext(), data);
                    dialog.dismiss();
                }
            });
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }

    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_house_detail_sign;
    }

    /**
     * Runs on the main thread, so it may call initData and touch views directly; every other event
     * code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent messageEvent) {
        if (messageEvent.getCode() == EventCodeConstant.EVENT_REFERSH_SIGN)
            initData();
    }
}
