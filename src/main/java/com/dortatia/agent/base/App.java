/*
 * Runs once per process before any activity: it publishes itself as the static instance, loads the
 * saved user token, sets up logging, then the IM SDK with its UI kit and custom message types,
 * then push and the map SDK. The IM SDK gets the account and token that getLoginInfo reads from
 * Preferences, so a saved login is resumed at start, and null starts it logged out. The analytics
 * tracker is not made here but on the first getDefaultTracker call.
 */
package com.dortatia.agent.base;

import android.app.Application;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.baidu.mapapi.SDKInitializer;
import com.dortatia.agent.activity.SplashActivity;
import com.dortatia.agent.im.DemoCache;
import com.dortatia.agent.im.session.extension.CustomAttachParser;
import com.dortatia.agent.im.session.extension.LinkAttachment;
import com.dortatia.agent.im.session.extension.UserDefineAttachment;
import com.dortatia.agent.im.session.viewholder.MsgViewHolderLink;
import com.dortatia.agent.im.session.viewholder.MsgViewHolderUserDefine;
import com.dortatia.agent.im.preference.Preferences;
import com.dortatia.agent.utils.SharedPreferencesUtil;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nim.uikit.api.NimUIKit;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

/**
 * 应用入口：保存用户 token，初始化 IM、推送、地图和统计。
 */
public class App extends Application {
    /**
     * Set only in onCreate; both static getters return this same object and give null to anything
     * that runs before onCreate.
     */
    private static App instance;
    /**
     * Loaded with "" as the default, so a missing saved token reads as empty text, not null;
     * setUserToken changes only this in-memory copy.
     */
    private String userToken;
    private Tracker mTracker;

    public static App getInstance() {
        return instance;
    }

    public static App getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the SDK setup below, so anything reached from there can already get the
        // instance.
        instance = this;
        userToken = (String) SharedPreferencesUtil.getData("userToken", "");
        Logger.addLogAdapter(new AndroidLogAdapter());

        // IM：通知点开后进入 SplashActivity，由它解析 NOTIFY_CONTENT
        DemoCache.setContext(this);
        SDKOptions options = new SDKOptions();
        StatusBarNotificationConfig config = new StatusBarNotificationConfig();
        config.notificationEntrance = SplashActivity.class;
        options.statusBarNotificationConfig = config;
        NIMClient.init(this, getLoginInfo(), options);
        NimUIKit.init(this);
        // The parser decodes the custom attachments, and the two view holders draw LinkAttachment
        // and UserDefineAttachment messages; both registrations come after NimUIKit.init.
        NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new CustomAttachParser());
        NimUIKit.registerMsgItemViewHolder(LinkAttachment.class, MsgViewHolderLink.class);
        NimUIKit.registerMsgItemViewHolder(UserDefineAttachment.class, MsgViewHolderUserDefine.class);

        JPushInterface.init(this);
        SDKInitializer.initialize(this);
    }

    /**
     * 已保存的 IM 账号和 token 用于自动登录，没有时返回 null
     */
    private LoginInfo getLoginInfo() {
        String account = Preferences.getUserAccount();
        String token = Preferences.getUserToken();
        // Both values must be non-empty: with one missing the method returns null and DemoCache is
        // left without an account.
        if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(token)) {
            DemoCache.setAccount(account);
            return new LoginInfo(account, token);
        }
        return null;
    }

    /**
     * synchronized so that two threads calling first at the same time still share one tracker;
     * every later call returns that cached instance.
     */
    public synchronized Tracker getDefaultTracker() {
        if (mTracker == null) {
            mTracker = GoogleAnalytics.getInstance(this).newTracker("UA-dortatia-agent");
        }
        return mTracker;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }
}
