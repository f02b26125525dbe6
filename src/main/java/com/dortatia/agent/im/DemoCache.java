/*
 * Holds its values in static fields that live as long as the process. Nothing is saved, so they
 * are empty again after a restart.
 */
package com.dortatia.agent.im;

import android.content.Context;

/**
 * IM 全局缓存：应用 Context、当前登录的 IM 账号、主界面是否在启动中。
 */
public class DemoCache {
    private static Context context;
    private static String account;
    private static boolean mainTaskLaunching;

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context context) {
        // Stores the application context rather than the one passed in, so the static field does
        // not keep an activity alive. A null argument throws.
        DemoCache.context = context.getApplicationContext();
    }

    public static String getAccount() {
        return account;
    }

    public static void setAccount(String account) {
        DemoCache.account = account;
    }

    public static boolean isMainTaskLaunching() {
        return mainTaskLaunching;
    }

    public static void setMainTaskLaunching(boolean mainTaskLaunching) {
        DemoCache.mainTaskLaunching = mainTaskLaunching;
    }
}
