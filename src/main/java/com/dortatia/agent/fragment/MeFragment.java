/*
 * Shows the agent's profile screen. Login state, name and avatar come from UserSessionUtil, while
 * counters, a scrolling notice list, verification status and several web links come from a
 * getMineInfo request. refreshData stores the response in info and calls bindData to show it; it
 * runs with a loading overlay from initData, and without one from onVisible, onResume and login or
 * logout events. onViewClicked routes taps and sends signed-out users to the login screen for
 * everything but settings. Actions that read URLs from info do nothing until a response with code
 * 100 has been stored.
 */
package com.dortatia.agent.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.trello.rxlifecycle2.android.FragmentEvent;
import com.dortatia.agent.R;
import com.dortatia.agent.activity.CommonWebviewActivity;
import com.dortatia.agent.activity.ContactActivity;
import com.dortatia.agent.activity.CustomerListActivity;
import com.dortatia.agent.activity.LoginActivity;
import com.dortatia.agent.activity.MyCustomerActivity;
import com.dortatia.agent.activity.PublishActivity;
import com.dortatia.agent.activity.SetActivity;
import com.dortatia.agent.activity.ShopDataActivity;
import com.dortatia.agent.activity.UserInfoActivity;
import com.dortatia.agent.base.BaseFragment;
import com.dortatia.agent.bean.MessageEvent;
import com.dortatia.agent.bean.MineInfoBean;
import com.dortatia.agent.constant.EventCodeConstant;
import com.dortatia.agent.net.java.Factory;
import com.dortatia.agent.utils.GlideUtils;
import com.dortatia.agent.utils.UserSessionUtil;
import com.dortatia.agent.utils.Utils;
import com.dortatia.agent.view.uagent.MarqueeLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MeFragment extends BaseFragment implements  View.OnClickListener {

    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.iv_user)
    ImageView ivUser;
    @BindView(R.id.net_error_panel)
    View net_error_panel;
    @BindView(R.id.loading_layout)
    View loading_layout;
    @BindView(R.id.tv_holder_me)
    TextView tvHolderMe;
    @BindView(R.id.tv_uagent)
    TextView tvUagent;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.iv_store)
    ImageView ivStore;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_sign_project)
    TextView tv_sign_project;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_record)
    TextView tv_record;
    @BindView(R.id.tv_buy)
    TextView tv_buy;
    @BindView(R.id.tv_me_verify)
    TextView tv_me_verify;

    @BindView(R.id.marqueeLayout)
    MarqueeLayout marqueeLayout;
    @BindView(R.id.rl_marquee)
    RelativeLayout rl_marquee;

    /**
     * Set in onCreateView and used in onDestroyView to release the bound view fields.
     */
    Unbinder unbinder;

    /**
     * Data from the last response with code 100; null until then, so bindData and several click
     * branches check it before use.
     */
    private MineInfoBean info;

    public MeFragment() {
    }
    public static MeFragment newInstance() {
        return new MeFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initView(View v) {

    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initData() {
        // isFirst is cleared before the load so that later onVisible calls refresh without the
        // overlay; login and logout events also rerun this method, showing the overlay each time.
        isFirst = false;
        refreshData(true);
    }
    @Override
    public void onVisible() {
        super.onVisible();
        // Skipped while isFirst is set; initData clears it, so a refresh here happens only once
        // initData has requested the first load with the overlay.
        if (!isFirst) {
            refreshData(false);
        }
    }

    /**
     * With isLoading true, the loading overlay is shown and the error panel hidden before the
     * request. With false, the current content stays on screen while it reloads. A response with
     * code 100 replaces info and rebinds, and any other code shows the error panel. A stream error
     * is printed; for a load that showed the overlay, it also hides the overlay and shows the error
     * panel.
     */
    private void refreshData(boolean isLoading) {
        if(isLoading){
            loading_layout.setVisibility(View.VISIBLE);
            net_error_panel.setVisibility(View.GONE);
        }
        // The request runs on the io scheduler and its results arrive on the main thread, so the
        // view updates below run on the UI thread; bindUntilEvent ends the stream at the
        // fragment's DESTROY event.
        mCSubscription.add(Factory.provideHttpService()
                .getMineInfo(Utils.getLocal())
                .subscribeOn(Schedulers.io())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .filter(base -> base != null)
                .subscribe(base -> {
                    // The overlay is hidden for every delivered response, whatever its code,
                    // before the code chooses between content and the error panel.
                    loading_layout.setVisibility(View.GONE);
                    if (base.getCode() == 100) {
                        net_error_panel.setVisibility(View.GONE);
                        info = base.getData();
                        bindData();
                    } else {
                        // info keeps its previous value, so the earlier data and links stay in use
                        // behind the error panel.
                        net_error_panel.setVisibility(View.VISIBLE);
                    }

                }, throwable -> {
                    throwable.printStackTrace();
                    if (isLoading) {
                        loading_layout.setVisibility(View.GONE);
                        net_error_panel.setVisibility(View.VISIBLE);
                    }
                }));
    }

    private void bindData() {
        // With nothing loaded yet there is nothing to render, and the views keep their layout
        // defaults.
        if(info == null){ return; }
        // Without signed_data, the four counters and the marquee keep whatever an earlier bind put
        // there.
        if(info.getSigned_data() != null){
            tv_sign_project.setText(info.getSigned_data().getSigned_num());
            tv_money.setText(info.getSigned_data().getCommission_money());
            tv_record.setText(info.getSigned_data().getReport_num());
            tv_buy.setText(info.getSigned_data().getSubscribe_num());

            List<String> network_text = info.getSigned_data().getNetwork_text();
            // A missing or empty list hides the marquee row; otherwise the list goes to
            // marqueeLayout before the row is shown and the animation starts.
            if(network_text != null && network_text.size() > 0){
                marqueeLayout.setData(network_text);
                rl_marquee.setVisibility(View.VISIBLE);
                if(network_text.size() > 0) {
                    marqueeLayout.startAnim();
                }
            }else{
                rl_marquee.setVisibility(View.GONE);
            }
        }
        if(info.getUser_info() != null){
            // An audit_status of exactly "1" puts the ic_me_verify icon to the left of the text.
            // Any other value removes all compound drawables, so a status change also clears an
            // icon set by an earlier bind.
            if(info.getUser_info().getAudit_status().equals("1")) {
                Drawable drawable = getResources().getDrawable(R.drawable.ic_me_verify);
                tv_me_verify.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            }else{
                tv_me_verify.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
            // setCompoundDrawablePadding takes pixels, so the gap is 8 px at every screen density.
            tv_me_verify.setCompoundDrawablePadding(8);
            tv_me_verify.setText(info.getUser_info().getAudit_status_name());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // This refresh runs on every resume in addition to onVisible, so coming back from another
        // activity reloads the data without the overlay.
        refreshData(false);
        // Login state is read from the session on each resume, not from info, so this block
        // follows the session even before the request returns.
        if (UserSessionUtil.isLogin()) {
            tvLogin.setVisibility(View.GONE);
            llInfo.setVisibility(View.VISIBLE);
            tvCompany.setText(UserSessionUtil.getCompanyName());
            tvUagent.setText(UserSessionUtil.getUserName());
            GlideUtils.loadImgRoundImg(getContext(),ivUser,UserSessionUtil.getUserIcon());
        } else {
            tvLogin.setVisibility(View.VISIBLE);
            llInfo.setVisibility(View.GONE);
            tvUagent.setText(R.string.dortatia_me_welcome);
            ivUser.setImageResource(R.drawable.ic_default_head);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens after super.onCreateView has produced the view; onDestroyView undoes it
        // through the same unbinder.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Taps on the views with these resource ids all land here, and the method picks an action by
     * view id. An id with no matching case still passes the settings and login checks and then
     * does nothing.
     */
    @OnClick({2131296772, 2131297736, 2131297286, 2131297311, 2131297307, 2131297321, 2131297864, 2131297274,
            2131297295, 2131297306, 2131296909, 2131296897, 2131296905, 2131296778, 2131296920, 2131296906, 2131296912,
            2131296919, 2131296786, 2131297302, 2131297750, 2131296911, 2131297312})
    public void onViewClicked(View view) {
        // Settings is the only action open to signed-out users; every other tap first redirects to
        // LoginActivity.
        if (view.getId() == R.id.iv_setting) {
            startActivity(SetActivity.class);
            return;
        }
        if (!UserSessionUtil.isLogin()) {
            startActivity(LoginActivity.class);
            return;
        }
        switch (view.getId()) {
            case R.id.ll_source: {// 发客源
                startActivity(PublishActivity.class);
            }
            break;
            case R.id.ll_video: {// 拍视频
                PublishActivity.launcherActivity(getContext(),2);
            }
            break;
            case R.id.ll_new: {
                startActivity(CustomerListActivity.class);
                break;
            }
            // The empty ll_record block falls through into rl_record, so both open
            // MyCustomerActivity with arguments 1 and 1. The same fall-through joins
            // ll_sign_project with rl_sign, ll_money with rl_wallet, and iv_user with rl_head.
            case R.id.ll_record: {// 带看
            } case R.id.rl_record:{
                MyCustomerActivity.open(getContext(), 1 , 1);
            }
            break;
            case R.id.ll_sign_project: { // 带签约
            } case R.id.rl_sign: {
                // Before the first load with code 100, info is null and the tap is ignored with no
                // feedback.
                if(info != null){
                    CommonWebviewActivity.open(getContext(), info.getHouses_signed_url());
                }
            }
            break;
            case R.id.ll_money: { // 佣金
            } case R.id.rl_wallet: {
                if(info != null){
                    CommonWebviewActivity.open(getContext(), info.getCommission_url());
                }
            }
            break;
            case R.id.ll_buy: { // 认购
                MyCustomerActivity.open(getContext(), 1 , 2);
            }
            break;
            case R.id.ll_visitor: { // 点客
                // ll_visitor, tv_store_data and iv_store all open ShopDataActivity.
                startActivity(ShopDataActivity.class);
            }
            break;
            case R.id.iv_user: { // 头像
            } case R.id.rl_head: {
                startActivity(UserInfoActivity.class);
            }
            break;
            case R.id.tv_store_data: { // 店铺数据
                startActivity(ShopDataActivity.class);
            }
            break;
            case R.id.rl_store: { // 在线店铺
                if(info != null){
                    CommonWebviewActivity.open(getContext(), info.getOnline_shop_url());
                }
            }
            break;
            case R.id.iv_store: { // 店铺
                startActivity(ShopDataActivity.class);
            }
            break;
            case R.id.rl_store_customer: {
                // This call passes one argument after the context, where the other
                // MyCustomerActivity.open calls pass two.
                MyCustomerActivity.open(getContext(), 0);
            }
            break;
            case R.id.rl_service: { // 在线客服
                // Both info and its serve_tool must be present; otherwise the tap does nothing.
                if(info != null && info.getServe_tool() != null){
                    ContactActivity.openActivity(getContext(), info.getServe_tool().getPhone(), info.getServe_tool().getEmail());
                }
            }
            break;
            case R.id.rl_percent: {
                if(info != null && info.getServe_tool() != null){
                    CommonWebviewActivity.open(getContext(), info.getServe_tool().getInter_rate_url());
                }
            }
            break;
            case R.id.rl_cal: {
                if(info != null && info.getServe_tool() != null){
                    CommonWebviewActivity.open(getContext(), info.getServe_tool().getLoan_calculator());
                }
            }
            break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent messageEvent) {
        // Only the login and logout codes act, rerunning initData so the overlay shows and the
        // data reloads for the new session; other codes are ignored.
        int code = messageEvent.getCode();
        switch (code) {
            case EventCodeConstant.EVENT_LOGIN:
            case EventCodeConstant.EVENT_LOGOUT:
                initData();
                break;
        }
    }

}
