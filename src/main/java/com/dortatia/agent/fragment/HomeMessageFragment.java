package com.dortatia.agent.fragment;

import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.netease.nim.uikit.business.recent.RecentContactsCallback;
import com.netease.nim.uikit.business.recent.RecentContactsFragment;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.dortatia.agent.R;
import com.dortatia.agent.activity.CustomerMessageListActivity;
import com.dortatia.agent.activity.LoginActivity;
import com.dortatia.agent.activity.NewCustomerMessageListActivity;
import com.dortatia.agent.activity.SystemMessageListActivity;
import com.dortatia.agent.base.BaseFragment;
import com.dortatia.agent.bean.MessageEvent;
import com.dortatia.agent.bean.ModelBase;
import com.dortatia.agent.bean.NoticeBean;
import com.dortatia.agent.im.main.reminder.ReminderManager;
import com.dortatia.agent.im.session.SessionHelper;
import com.dortatia.agent.im.session.extension.LinkAttachment;
import com.dortatia.agent.net.java.Factory;
import com.dortatia.agent.utils.ToastHelper;
import com.dortatia.agent.utils.UserSessionUtil;
import com.dortatia.agent.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Message tab. It shows the latest system, new-customer and customer notice, each with an unread
 * dot, and hosts the IM recent-contacts list as a child fragment. Data is only loaded for a
 * logged-in user; logged-out taps go to LoginActivity.
 */
public class HomeMessageFragment extends BaseFragment {
    @BindView(R.id.loading_layout)
    View loading_layout;
    @BindView(R.id.net_error_panel)
    View net_error_panel;
    @BindView(R.id.refresh_layout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.tv_sys_content)
    TextView tv_sys_content;
    @BindView(R.id.tv_new_content)
    TextView tv_new_content;
    @BindView(R.id.tv_customer_content)
    TextView tv_customer_content;
    @BindView(R.id.dot_customer)
    View dot_customer;
    @BindView(R.id.dot_new)
    View dot_new;
    @BindView(R.id.dot_sys)
    View dot_sys;

    private RecentContactsFragment fragment;

    public static HomeMessageFragment newInstance() {
        HomeMessageFragment fragment = new HomeMessageFragment();
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_message;
    }

    @Override
    protected void initTitle() {
    }

    @Override
    protected void initView(View view) {
        // Pull-to-refresh refetches the notice summary.
        ProgressLayout header = new ProgressLayout(getContext());
        header.setColorSchemeColors(getResources().getColor(R.color.color_1683e2));
        refreshLayout.setHeaderView(header);
        refreshLayout.setOverScrollRefreshShow(true);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                getData();
            }

            // Load-more does nothing beyond the adapter default; only refresh fetches data.
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
            }
        });

    }

    /**
     * Also rerun on every MSG_HANDLE_UNREAD event. When logged out it changes no views and sends
     * no request. Clearing isFirst lets onVisible fetch from then on.
     */
    @Override
    protected void initData() {
        isFirst = false;
        if (UserSessionUtil.isLogin()) {
            loading_layout.setVisibility(View.VISIBLE);
            net_error_panel.setVisibility(View.GONE);

            // The child list is created once per fragment instance; later runs only refetch.
            // commitAllowingStateLoss lets the transaction go through even after the state is
            // saved, at the cost of losing it on restore.
            if (fragment == null) {
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                fragment = RecentContactsFragment.newInstance();
                fragment.setCallback(new RecentContactsCallback() {

                    @Override
                    public void onRecentContactsLoaded() {
                    }

                    @Override
                    public void onUnreadCountChange(int unreadCount) {
                        Log.e("tang", "unreadCount");
                        // Forwards the IM unread total to ReminderManager.
                        ReminderManager.getInstance().updateSessionUnreadNum(unreadCount);
                    }

                    @Override
                    public void onItemClick(RecentContact recent) {
                        // 打开P2P或Team会话
                        switch (recent.getSessionType()) {
                            case P2P:
                                SessionHelper.startP2PSession(getActivity(), recent.getContactId());
                                break;
                            case Team:
                                SessionHelper.startTeamSession(getActivity(), recent.getContactId());
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public String getDigestOfAttachment(RecentContact recent, MsgAttachment attachment) {
                        Log.e("tang", "getDigestOfAttachment");
                        // Link attachments get an empty digest; every other attachment type
                        // returns null.
                        if (attachment instanceof LinkAttachment) {
                            return "";
                        }
                        return null;
                    }

                    @Override
                    public String getDigestOfTipMsg(RecentContact recent) {
                        // The digest is the "content" entry of the message's remote extension.
                        // This is null when the message is not found or the extension is empty.
                        Log.e("tang", "getDigestOfTipMsg");
                        String msgId = recent.getRecentMessageId();
                        List<String> uuids = new ArrayList<>(1);
                        uuids.add(msgId);
                        // This query blocks the calling thread until the local message store
                        // answers.
                        List<IMMessage> msgs = NIMClient.getService(MsgService.class).queryMessageListByUuidBlock(uuids);
                        if (msgs != null && !msgs.isEmpty()) {
                            Map<String, Object> remoteExtension = msgs.get(0).getRemoteExtension();

                            if (remoteExtension != null && !remoteExtension.isEmpty()) {
                                return (String) remoteExtension.get("content");
                            }
                        }
                        return null;
                    }

                    @Override
                    public void onImClick() {
                    }
                });
                transaction.replace(R.id.messages_fragment, fragment);
                transaction.commitAllowingStateLoss();
            }

            getData();
        }

    }

    /**
     * Skips fetching while isFirst is true. Once initData has cleared it, every time the tab
     * becomes visible it refetches.
     */
    @Override
    public void onVisible() {
        super.onVisible();
        if (!isFirst) {
            getData();
        }
    }

    /**
     * Fetches the notice summary for the current locale. The request runs on the io thread and
     * results arrive on the main thread. bindUntilEvent(DESTROY) ends the stream with the
     * fragment. An error is printed and stops the refresh header; a load that showed the loading
     * layout hides it and shows the error panel.
     */
    private void getData() {
        mCSubscription.add(Factory.provideHttpService().notice(Utils.getLocal())
                .subscribeOn(Schedulers.io())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread()).filter(new Predicate<ModelBase<NoticeBean>>() {
                    @Override
                    public boolean test(ModelBase<NoticeBean> noticeBeanModelBase) throws Exception {
                        // Null responses are dropped here, so neither branch below runs for them.
                        return null != noticeBeanModelBase;
                    }
                })
                .subscribe(base -> {
                    loading_layout.setVisibility(View.GONE);
                    refreshLayout.finishRefreshing();
                    // Only code 100 with non-null data counts as success. Anything else toasts the
                    // server message and shows the error panel. The loading layout is hidden
                    // either way, but the error panel is not hidden again on success here.
                    if (base.getCode() == 100 && base.getData() != null) {
                        setData(base.getData());
                    } else {
                        ToastHelper.toast(base.getMsg());
                        net_error_panel.setVisibility(View.VISIBLE);
                    }

                }, throwable -> {
                    throwable.printStackTrace();
                    refreshLayout.finishRefreshing();
                    if (loading_layout.getVisibility() == View.VISIBLE) {
                        loading_layout.setVisibility(View.GONE);
                        net_error_panel.setVisibility(View.VISIBLE);
                    }
                }));
    }

    /**
     * Each section is updated only when its list is present; a missing section keeps its previous
     * text and dot. is_read 1 hides the dot, and any other value shows it.
     */
    private void setData(NoticeBean bean) {
        if (null == bean) return;
        //系统消息
        if (null != bean.getSys_list()) {
            if(bean.getSys_list().getIs_read()==1){
                dot_sys.setVisibility(View.GONE);
            }else {
                dot_sys.setVisibility(View.VISIBLE);
            }
            tv_sys_content.setText(bean.getSys_list().getContent());
        }
        //新消息
        if (null != bean.getNew_list()) {
            if(bean.getNew_list().getIs_read()==1){
                dot_new.setVisibility(View.GONE);
            }else {
                dot_new.setVisibility(View.VISIBLE);
            }
            tv_new_content.setText(bean.getNew_list().getContent());
        }
        //客户消息
        if (null != bean.getCustomer_list()) {
            if(bean.getCustomer_list().getIs_read()==1){
                dot_customer.setVisibility(View.GONE);
            }else {
                dot_customer.setVisibility(View.VISIBLE);
            }
            tv_customer_content.setText(bean.getCustomer_list().getContent());
        }

    }


    @OnClick({R.id.rl_sys, R.id.rl_new, R.id.rl_customer})
    public void onViewClicked(View view) {
        // The login check runs before any routing, so logged-out taps on all three rows open
        // LoginActivity.
        if (!UserSessionUtil.isLogin()) {
            startActivity(LoginActivity.class);
            return;
        }
        switch (view.getId()) {
            case R.id.rl_sys:
                SystemMessageListActivity.launcherActivity(getActivity());
                break;
            case R.id.rl_new:
                NewCustomerMessageListActivity.launcherActivity(getActivity());
                break;
            case R.id.rl_customer:
                CustomerMessageListActivity.launcherActivity(getActivity());
                break;
        }
    }

    /**
     * MessageEvent code that triggers a full initData rerun.
     */
    private static final int MSG_HANDLE_UNREAD = 18;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent messageEvent) {
        // The rerun reuses the existing child list and only refetches the notices.
        if (messageEvent.getCode() == MSG_HANDLE_UNREAD) {
            initData();
        }
    }
}
