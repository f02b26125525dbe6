/*
 * Launch screen that starts a background fetch of the app configuration as soon as it is created,
 * and forwards straight to MainActivity when a cached account exists and the launching intent
 * carries a chat, FCM or call notification. Otherwise initData schedules doNext on mHandler after
 * SPLASH_TIME milliseconds. doNext uses stored flags to choose the guide screen, the main screen
 * or the login screen. Any path that finishes this activity makes the pending doNext return early.
 * onDestroy removes the callback, so it cannot run after the screen is gone.
 */
package com.dortatia.agent.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.netease.nim.avchatkit.constant.AVChatExtras;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.mixpush.MixPushService;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.dortatia.agent.R;
import com.dortatia.agent.base.BaseActivity;
import com.dortatia.agent.bean.ConfigInfo;
import com.dortatia.agent.bean.MessageEvent;
import com.dortatia.agent.bean.ModelBase;
import com.dortatia.agent.constant.EventCodeConstant;
import com.dortatia.agent.im.DemoCache;
import com.dortatia.agent.im.preference.Preferences;
import com.dortatia.agent.language.MultiLanguageUtil;
import com.dortatia.agent.net.java.Factory;
import com.dortatia.agent.utils.SharedPreferencesUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SplashActivity extends BaseActivity {

    /**
     * Delay in milliseconds before doNext runs (2 * 1000 = 2000); it is public and not final, so
     * other code can change it.
     */
    static public int SPLASH_TIME = 2 * 1000;
    /**
     * Created on the thread that builds the activity, which is the main thread, so the delayed
     * doNext runs there and can start activities.
     */
    private final Handler mHandler = new Handler();
    @BindView(R.id.iv_ad)
    ImageView ivAd;
    @BindView(R.id.tv_skip)
    TextView tv_skip;


    @Override
    protected void initTitle() {
    }

    @Override
    protected void initView() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The config request is started before the notification check, so it is also started when
        // onIntent immediately leaves for MainActivity.
        super.onCreate(savedInstanceState);
        //请求App相关配置信息
        getConfigInfo();
        DemoCache.setMainTaskLaunching(true);

        // On recreation the launching intent is swapped for an empty one, so onIntent finds no
        // notification extras and does not forward the same notification a second time.
        if (savedInstanceState != null) {
            setIntent(new Intent());
        }

        onIntent();
    }

    private void getConfigInfo() {
        // The request runs on the io scheduler and is bound until DESTROY, so a reply that arrives
        // after the activity is destroyed is not delivered. Navigation never waits for it.
        mCSubscription.add(Factory.provideHttpService().getConfigInfo()
                .subscribeOn(Schedulers.io())
                .compose(this.<ModelBase<ConfigInfo>>bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .filter(base -> base != null)
                .subscribe(base -> {
                    // Only code 100 is stored: the whole ConfigInfo under "sp_config_info" and its
                    // user agreement URL separately under "user_agree_url"; other codes and errors
                    // leave earlier stored values as they were.
                    if (base.getCode() == 100) {
                        SharedPreferencesUtil.putData("sp_config_info", base.getData());
                        SharedPreferencesUtil.putData("user_agree_url", base.getData().getUser_agreement_url());
                    }
                }, Throwable::printStackTrace));
    }

    @Override
    protected void initData() {

        // The runnable is removed in onDestroy, which keeps doNext from firing after the screen is
        // destroyed.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                doNext();
            }
        }, SPLASH_TIME);
    }

    private void doNext() {
        // A notification already handed over to MainActivity (and finished this screen).
        if (isFinishing()) {
            return;
        }

        Intent intent;

        // Routing: without "first_showed" the guide screen opens; with it, a stored login opens
        // MainActivity and anything else opens LoginActivity. The device language is applied
        // before the guide screen and before the first login visit only.
        if (!(Boolean) SharedPreferencesUtil.getData("first_showed", false)) {
            isChinese(this);
            //启动图下自动跳转引导页
            intent = new Intent(SplashActivity.this, IndexActivity.class);
        } else {
            Boolean isLogin = (Boolean) SharedPreferencesUtil.getData("is_login", false);
            if (isLogin) {
                intent = new Intent(SplashActivity.this, MainActivity.class);
            } else {
                //登入已触发弹窗  不再弹出
                Boolean isFirst = (Boolean) SharedPreferencesUtil.getData("is_first", false);
                // "is_first" is set after the first login visit, so on that visit the task is
                // cleared and the language is set, while later visits just start LoginActivity.
                if (!isFirst) {
                    isChinese(this);
                    intent = new Intent(SplashActivity.this, LoginActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    SharedPreferencesUtil.putData("is_first", true);
                } else {
                    intent = new Intent(SplashActivity.this, LoginActivity.class);
                }
            }
        }
        startActivity(intent);
        finish();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Empties the saved bundle so no view or fragment state of this screen is restored on
        // recreation.
        outState.clear();
    }


    private void onIntent() {

        // Checks run in order and the first match wins: a notification message list, then an FCM
        // push, then a call notification. Without a cached account, or with none of these extras,
        // nothing happens here and the delayed doNext routes as usual.
        if (!TextUtils.isEmpty(DemoCache.getAccount())) {
            // 已经登录过了，处理通知消息
            Intent intent = getIntent();
            if (intent != null) {
                if (intent.hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT")) {
                    parseNotifyIntent(intent);
                } else if (NIMClient.getService(MixPushService.class).isFCMIntent(intent)) {
                    String payload = NIMClient.getService(MixPushService.class).parseFCMPayload(intent);
                    parseFCMNotifyIntent(payload);
                } else if (intent.hasExtra(AVChatExtras.EXTRA_FROM_NOTIFICATION) ||
                        intent.hasExtra("INTENT_ACTION_AVCHAT")) {
                    parseNormalIntent(intent);
                }
            }
        }
    }

    /**
     * True only when both the stored account and the token are non-empty.
     */
    private boolean canAutoLogin() {
        String account = Preferences.getUserAccount();
        String token = Preferences.getUserToken();

        return !TextUtils.isEmpty(account) && !TextUtils.isEmpty(token);
    }

    private void parseNotifyIntent(Intent intent) {
        ArrayList<IMMessage> messages = (ArrayList<IMMessage>) intent.getSerializableExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT");
        // A null list or more than one message opens MainActivity with no target. Otherwise the
        // first message is passed on its own under the same extra key.
        if (messages == null || messages.size() > 1) {
            showMainActivity(null);
        } else {
            Intent tempIntent = new Intent(this, MainActivity.class);
            tempIntent.putExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT", messages.get(0));
            startActivity(tempIntent);
            finish();
        }
    }

    private void parseFCMNotifyIntent(String fcmPayload) {
        // The payload is read as a JSON map of strings. sessionType must be an integer string such
        // as "0", which is given to SessionTypeEnum.typeOfValue; a non-numeric value makes
        // Integer.valueOf throw NumberFormatException.
        Map<String, String> payload = JSON.parseObject(fcmPayload, Map.class);
        String sessionId = payload.get("sessionID");
        String sessionType = payload.get("sessionType");
        if (sessionId != null && sessionType != null) {
            // Builds an empty message with time 0 that only carries the session id and type to
            // MainActivity.
            IMMessage message = MessageBuilder.createEmptyMessage(sessionId, SessionTypeEnum.typeOfValue(Integer.valueOf(sessionType)), 0);
            showMainActivity(new Intent().putExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT", message));
        } else {
            showMainActivity(null);
        }
    }

    private void parseNormalIntent(Intent intent) {
        showMainActivity(intent);
    }

    /**
     * Finishing here is what makes the later doNext call stop at its isFinishing check.
     */
    private void showMainActivity(Intent intent) {
        MainActivity.start(this, intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Drops the pending doNext together with any other message queued on this handler.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    /**
     * Delivered on the main thread; the page-finish event closes this screen, and the finish also
     * stops the pending doNext at its isFinishing check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent messageEvent) {
        if (messageEvent.getCode() == EventCodeConstant.EVENT_PAGE_FINISH) {
            finish();
        }
    }

    /**
     * Maps the device locale's language code to a stored string and a MultiLanguageUtil type: zh
     * to "cn" and 2, en to "en" and 1, ja to "ja" and 3, th to "th" and 11, ar to "en" and 12. The
     * checks are substring tests taken in that order. An empty code stores "en" and keeps type 1.
     */
    public void isChinese(Context context) {
        int type = 1;
        // 调整语言
        String language = context.getResources().getConfiguration().locale.getLanguage();
        if (language == null || TextUtils.isEmpty(language)) {
            SharedPreferencesUtil.putData("language", "en");
        } else if (language.contains("zh")) {
            //中文：2
            type = 2;
            SharedPreferencesUtil.putData("language", "cn");
            MultiLanguageUtil.getInstance().updateLanguage(2);

        } else if (language.contains("en")) {
            //英文：1
            type = 1;
            SharedPreferencesUtil.putData("language", "en");
            MultiLanguageUtil.getInstance().updateLanguage(1);

        } else if (language.contains("ja")) {
            //日文：3
            type = 3;
            SharedPreferencesUtil.putData("language", "ja");
            MultiLanguageUtil.getInstance().updateLanguage(3);
        } else if (language.contains("th")) {
            //泰文：11
            type = 11;
            SharedPreferencesUtil.putData("language", "th");
            MultiLanguageUtil.getInstance().updateLanguage(11);
        } else if (language.contains("ar")) {
            //阿拉伯文：12
            type = 12;
            SharedPreferencesUtil.putData("language", "en");
            MultiLanguageUtil.getInstance().updateLanguage(12);
        }
        // This call also runs when no branch matched. For example, "fr" applies type 1 but leaves
        // the stored "language" value unchanged.
        MultiLanguageUtil.getInstance().updateLanguage(type);
    }

}
