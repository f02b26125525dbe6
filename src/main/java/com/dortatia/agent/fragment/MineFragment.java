/*
 * Shows the user's profile screen. initData fetches the account data, renderSet fills the header
 * from it, and setEvents then wires the row click handlers with that same data. onResume
 * separately switches the name, company and time views against the not-logged-in placeholder
 * according to login state. The click handlers set here are attached only after a load that
 * returns code 100, so before that those rows do nothing from this code. Login and logout events
 * on the bus rerun initData, and the exit dialog clears the session before opening login.
 */
package com.dortatia.agent.fragment;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.dortatia.agent.R;
import com.dortatia.agent.activity.ChangeLanguageActivity;
import com.dortatia.agent.activity.CommonWebviewActivity;
import com.dortatia.agent.activity.EditProfileActivity;
import com.dortatia.agent.activity.LoginActivity;
import com.dortatia.agent.activity.PrivacyActivity;
import com.dortatia.agent.base.BaseFragment;
import com.dortatia.agent.bean.AccountData;
import com.dortatia.agent.bean.MessageEvent;
import com.dortatia.agent.bean.ModelBase;
import com.dortatia.agent.constant.EventCodeConstant;
import com.dortatia.agent.net.java.Factory;
import com.dortatia.agent.utils.GlideUtils;
import com.dortatia.agent.utils.SharedPreferencesUtil;
import com.dortatia.agent.utils.UserSessionUtil;
import com.dortatia.agent.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Deprecated
public class MineFragment extends BaseFragment {
    /**
     * Loading overlay and error panel; every path through initData and its callbacks leaves at
     * most one of the two visible.
     */
    @BindView(R.id.loading_layout)
    View loading_layout;
    @BindView(R.id.net_error_panel)
    View net_error_panel;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.lin_user)
    LinearLayout linUser;
    @BindView(R.id.re_avatar)
    RelativeLayout reAvatar;
    @BindView(R.id.vw_holder)
    View vwHolder;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.re_account)
    RelativeLayout reAccount;
    @BindView(R.id.tv_appointment)
    TextView tvAppointment;
    @BindView(R.id.re_appointment)
    RelativeLayout reAppointment;
    @BindView(R.id.tv_account_feedback)
    TextView tvAccountFeedback;
    @BindView(R.id.re_account_feedback)
    RelativeLayout reAccountFeedback;
    @BindView(R.id.tv_chat)
    TextView tvChat;
    @BindView(R.id.re_chat)
    RelativeLayout reChat;
    @BindView(R.id.tv_saved)
    TextView tvSaved;
    @BindView(R.id.re_saved)
    RelativeLayout reSaved;
    @BindView(R.id.tv_exit)
    TextView tvExit;
    @BindView(R.id.tv_unlogin)
    TextView tvUnlogin;
    @BindView(R.id.tv_lan)
    TextView tvLan;
    @BindView(R.id.re_information)
    RelativeLayout re_information;
    @BindView(R.id.re_contact)
    RelativeLayout reContact;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_me;
    }

    @Override
    protected void initView(View view) {

        reContact.setOnClickListener((view1) -> {
        });
    }

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Override
    protected void initTitle() {

    }

    /**
     * Shows the overlay and hides the error panel before each request, so a retry from onEvent
     * starts from the same state as the first load.
     */
    @Override
    protected void initData() {
        loading_layout.setVisibility(View.VISIBLE);
        net_error_panel.setVisibility(View.GONE);
        // Fetches account data for Utils.getLocal(). bindUntilEvent(DESTROY) drops the result once
        // the fragment is destroyed, so the callback never touches views after that. A null
        // response is filtered out and leaves loading_layout visible; an error prints a stack
        // trace, hides the spinner and shows net_error_panel.
        mCSubscription.add(Factory.provideHttpService().getAccountData(Utils.getLocal())
                .subscribeOn(Schedulers.io())
                .compose(this.<ModelBase<AccountData>>bindUntilEvent(FragmentEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .filter(base -> base != null)
                .subscribe(base -> {
                    // Only a code of 100 fills the screen; any other code is handled like a
                    // network failure, and the views keep whatever an earlier load put in them.
                    if (base.getCode() == 100) {
                        loading_layout.setVisibility(View.GONE);
                        net_error_panel.setVisibility(View.GONE);
                        renderSet(base.getData());
                    } else {
                        loading_layout.setVisibility(View.GONE);
                        net_error_panel.setVisibility(View.VISIBLE);
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    loading_layout.setVisibility(View.GONE);
                    net_error_panel.setVisibility(View.VISIBLE);
                }));

    }


    /**
     * Writes one response into the header. data is dereferenced without a check, so it must be
     * non-null. The exit button follows the login state read at render time, while onResume
     * handles the other header views. It ends with setEvents so the handlers capture this same
     * data object.
     */
    private void renderSet(AccountData data) {
        if (UserSessionUtil.isLogin()) {
            tvExit.setVisibility(View.VISIBLE);
        } else {
            tvExit.setVisibility(View.GONE);
        }
        tvName.setText(data.getName());
        tvLan.setText(data.getLanguage());
        GlideUtils.loadImgRoundImg(getContext(), ivAvatar, data.getIcon());
        // Label and value are joined with no separator added, so a label "Company:" and a value
        // "X" give "Company:X".
        tvCompany.setText(getString(R.string.company) + data.getDevelop_name());
        tvTime.setText(getString(R.string.opening_time) + data.getCreated_at());
        setEvents(data);
    }

    /**
     * Rechecks login on every resume, because login or logout can happen in other screens; it only
     * toggles visibility and does not reload data.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (UserSessionUtil.isLogin()) {
            tvName.setVisibility(View.VISIBLE);
            tvCompany.setVisibility(View.VISIBLE);
            tvTime.setVisibility(View.VISIBLE);
            tvUnlogin.setVisibility(View.GONE);
        } else {
            tvUnlogin.setVisibility(View.VISIBLE);
            tvName.setVisibility(View.GONE);
            tvCompany.setVisibility(View.GONE);
            tvTime.setVisibility(View.GONE);
        }
    }

    /**
     * Each call replaces the listeners from the previous call, so after a reload every handler
     * sees the newest data. The account and avatar rows share the same logic: edit profile when
     * logged in, otherwise open login.
     */
    private void setEvents(AccountData data) {
        reAccount.setOnClickListener((v) -> {
            if (UserSessionUtil.isLogin()) {
                EditProfileActivity.openActivity(getContext(), data);
            } else {
                startActivity(LoginActivity.class);
            }
        });
        reAppointment.setOnClickListener((v) -> {
            startActivity(ChangeLanguageActivity.class);
        });
        // The null check skips the tap when renderSet was given no data.
        reChat.setOnClickListener((v) -> {
            if (data != null)
                CommonWebviewActivity.open(getContext(), data.getPolicy_url());
        });
        reSaved.setOnClickListener((v) -> {

            PrivacyActivity.openActivity(getContext(), data.getAbout());
        });
        reAvatar.setOnClickListener((v) -> {
            if (UserSessionUtil.isLogin()) {
                EditProfileActivity.openActivity(getContext(), data);
            } else {
                startActivity(LoginActivity.class);
            }
        });
        tvExit.setOnClickListener((v) -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setTitle(getResources().getString(R.string.tips));        //设置对话框标题

            builder.setMessage(R.string.exit);
            // The negative slot carries the confirm label and the logout action, and the positive
            // slot carries cancel and does nothing.
            builder.setNegativeButton(R.string.confirm, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    //退出登录
                    NIMClient.getService(AuthService.class).logout();
                    // After the chat-service logout above, this clears the stored login flag and
                    // the user info, posts EVENT_FINISH_HOME on the bus and only then opens the
                    // login screen.
                    SharedPreferencesUtil.putData("is_login", false);
                    UserSessionUtil.delUserInfo();
                    EventBus.getDefault().post(new MessageEvent(EventCodeConstant.EVENT_FINISH_HOME, ""));
                    startActivity(LoginActivity.class);
                }
            }).setPositiveButton(R.string.cancel, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                }
            }).show();

        });
    }

    /**
     * Delivered on the main thread, so initData can touch views directly; codes other than login
     * and logout are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        int code = event.getCode();
        if (code == EventCodeConstant.EVENT_LOGIN || code == EventCodeConstant.EVENT_LOGOUT) {
            initData();
        }

    }
}
