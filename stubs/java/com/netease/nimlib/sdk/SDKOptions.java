// Stand-in for the NetEase NIM SDK class of the same name (not served for this support-library app):
// options handed to NIMClient.init; the in-memory client only keeps them.
package com.netease.nimlib.sdk;

public class SDKOptions {

    public StatusBarNotificationConfig statusBarNotificationConfig;
}
