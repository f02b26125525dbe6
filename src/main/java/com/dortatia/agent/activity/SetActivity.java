/*
 * Settings screen whose rows open profile, language, coin, feedback, privacy and policy pages,
 * share a link or log out. onResume switches the header between its logged-in and logged-out views
 * and shows the current language and coin. When logged in, initData fetches account data, and
 * renderSet fills the header and wires the rows that need that data. Logout clears the IM login,
 * the stored flag and the session, tells the home screen to close, and opens LoginActivity.
 * EVENT_REFERSH_ME and EVENT_REFERH_COIN close this screen.
 */
package com.dortatia.agent.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.dortatia.agent.R;
import com.dortatia.agent.base.BaseActivity;
import com.dortatia.agent.bean.AccountData;
import com.dortatia.agent.bean.ConfigInfo;
import com.dortatia.agent.bean.MessageEvent;
import com.dortatia.agent.bean.ModelBase;
import com.dortatia.agent.constant.EventCodeConstant;
import com.dortatia.agent.net.java.Factory;
import com.dortatia.agent.utils.GlideUtils;
import com.dortatia.agent.utils.SharedPreferencesUtil;
import com.dortatia.agent.utils.SystemUtil;
import com.dortatia.agent.utils.UserSessionUtil;
import com.dortatia.agent.utils.Utils;

import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SetActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.vw_holder)
    View vwHolder;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.re_avatar)
    RelativeLayout reAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.lin_user)
    LinearLayout linUser;
    @BindView(R.id.tv_lan)
    TextView tvLan;
    @BindView(R.id.tv_coin)
    TextView tv_coin;
    @BindView(R.id.re_information)
    RelativeLayout re_information;
    @BindView(R.id.tv_chat)
    TextView tvChat;
    @BindView(R.id.re_chat)
    RelativeLayout reChat;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.re_account)
    RelativeLayout reAccount;
    @BindView(R.id.re_contact)
    RelativeLayout reContact;
    @BindView(R.id.tv_appointment)
    TextView tvAppointment;
    @BindView(R.id.re_appointment)
    RelativeLayout reAppointment;
    @BindView(R.id.tv_saved)
    TextView tvSaved;
    @BindView(R.id.re_saved)
    RelativeLayout reSaved;
    @BindView(R.id.tv_exit)
    TextView tvExit;
    @BindView(R.id.tv_account_feedback)
    TextView tvAccountFeedback;
    @BindView(R.id.re_account_feedback)
    RelativeLayout reAccountFeedback;

    @BindView(R.id.loading_layout)
    View loading_layout;
    @BindView(R.id.net_error_panel)
    View net_error_panel;

    @BindView(R.id.tv_unlogin)
    TextView tvUnlogin;

    /**
     * Share settings, read once in initView; onViewClicked uses them for the share row.
     */
    private ConfigInfo configInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set;
    }

    @Override
    protected void initTitle() {
        toolbarTitle.setText(R.string.setting);
        // The listener sits on the whole toolbar, so a tap anywhere on it closes the screen.
        toolbar.setOnClickListener(v -> finish());
    }

    @Override
    protected void initData() {
        // 登录后读取账号资料，renderSet 填写头部并接上账号、头像、政策的点击
        if (UserSessionUtil.isLogin()) {
            // The filter drops null responses and any code other than 100 with no message, and
            // errors are only printed. In either case the header keeps its layout text, and the
            // account, avatar and policy rows stay without listeners.
            mCSubscription.add(Factory.provideHttpService().getAccountData(Utils.getLocal())
                    .subscribeOn(Schedulers.io())
                    .compose(this.<ModelBase<AccountData>>bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .filter(base -> base != null && base.getCode() == 100)
                    .subscribe(base -> renderSet(base.getData()), Throwable::printStackTrace));
        }
    }

    @Override
    protected void initView() {
        configInfo = (ConfigInfo) SharedPreferencesUtil.getData("sp_config_info", new ConfigInfo());
        reContact.setOnClickListener(v -> {
        });
        reAccountFeedback.setOnClickListener(v -> FeedbackActivity.openFeedbackActivity(this, 0));

        reAppointment.setOnClickListener(v -> startActivity(ChangeLanguageActivity.class));

        // Until account data arrives, this opens the privacy page with an empty string. setEvents
        // later replaces the listener with one that passes data.getAbout(), so a logged-out user
        // always gets the empty form.
        reSaved.setOnClickListener(v -> {
            PrivacyActivity.openActivity(this,"");
        });

        tvExit.setOnClickListener(v -> {
            // Confirm sits on the negative button and cancel on the positive one, which does
            // nothing but close the dialog.
            AlertDialog.Builder builder=new AlertDialog.Builder(SetActivity.this);
            builder.setTitle(getResources().getString(R.string.tips));
            builder.setMessage(R.string.exit).setNegativeButton(R.string.confirm, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The IM login, the stored is_login flag and the session are cleared before
                    // EVENT_FINISH_HOME is posted, so the session is already gone when the event
                    // goes out. finish() only schedules the close, so starting LoginActivity after
                    // it still works.
                    NIMClient.getService(AuthService.class).logout();
                    SharedPreferencesUtil.putData("is_login", false);
                    UserSessionUtil.delUserInfo();
                    EventBus.getDefault().post(new MessageEvent(EventCodeConstant.EVENT_FINISH_HOME, ""));
                    finish();
                    startActivity(LoginActivity.class);
                }
            })
            .setPositiveButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    }).show();
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
       if (UserSessionUtil.isLogin()){
           tvName.setVisibility(View.VISIBLE);
           tvCompany.setVisibility(View.VISIBLE);
           tvTime.setVisibility(View.VISIBLE);
           tvUnlogin.setVisibility(View.GONE);
       }else {
           tvUnlogin.setVisibility(View.VISIBLE);
           tvName.setVisibility(View.GONE);
           tvCompany.setVisibility(View.GONE);
           tvTime.setVisibility(View.GONE);
       }
        // renderSet also writes tvLan, from the account's language, so whichever of the two runs
        // last decides the label.
        tvLan.setText(Utils.getLocalName());
        tv_coin.setText(Utils.getCoin());
    }

    /**
     * Called only with a successful response fetched while logged in; tvExit still follows the
     * login state at the moment the response arrives. Company and opening time are appended
     * straight after their localized labels.
     */
    private void renderSet(AccountData data) {
        if (UserSessionUtil.isLogin()){
            tvExit.setVisibility(View.VISIBLE);
        }else {
            tvExit.setVisibility(View.GONE);
        }
        tvName.setText(data.getName());
        tvLan.setText(data.getLanguage());
        GlideUtils.loadImgRoundImg(this, ivAvatar, data.getIcon());
        tvCompany.setText(getString(R.string.company) + data.getDevelop_name());
        tvTime.setText(getString(R.string.opening_time) + data.getCreated_at());
        setEvents(data);
    }

    /**
     * Binds the rows that need account data. reAccount and reAvatar behave the same: the login
     * state is checked at tap time, opening EditProfileActivity with this data when logged in or
     * LoginActivity otherwise.
     */
    private void setEvents(AccountData data) {
        reAccount.setOnClickListener(v -> {
            if (UserSessionUtil.isLogin()){
                EditProfileActivity.openActivity(this, data);
            }else {
                startActivity(LoginActivity.class);
            }

        });
        reChat.setOnClickListener(v -> {
            if (data != null)
                CommonWebviewActivity.open(this, data.getPolicy_url());
        });
        reSaved.setOnClickListener(v -> {
            PrivacyActivity.openActivity(this,data.getAbout());
        });
        reAvatar.setOnClickListener(v -> {
            if (UserSessionUtil.isLogin()){
                EditProfileActivity.openActivity(this, data);
            }else {
                startActivity(LoginActivity.class);
            }

        });
    }

    @OnClick({R.id.re_share, R.id.re_coin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.re_share:
                if (configInfo != null&&configInfo.getShare()!=null)
                    SystemUtil.shareText(this,configInfo.getShare().getTitle()+" "+configInfo.getShare().getUrl());
                break;
            case R.id.re_coin:
                startActivity(SelectCoinActivity.class);
                break;
        }
    }

    /**
     * Runs on the main thread for each posted MessageEvent; the two refresh codes close the
     * screen, and any other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        switch (event.getCode()) {
            case EventCodeConstant.EVENT_REFERSH_ME:
            case EventCodeConstant.EVENT_REFERH_COIN:
                finish();
                break;
        }
    }
}
