// Stand-in for the NetEase NIM SDK class of the same name (not served for this support-library app):
// how message notifications open the app; the in-memory client only keeps it.
package com.netease.nimlib.sdk;

import android.app.Activity;

public class StatusBarNotificationConfig {

    // 点击通知后打开的界面
    public Class<? extends Activity> notificationEntrance;
}
