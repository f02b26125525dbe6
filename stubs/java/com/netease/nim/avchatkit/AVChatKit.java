// Stand-in for the NetEase NIM AVChatKit class of the same name (not served for this support-library
// app): audio/video calls can't be had here; it only keeps the context and account handed to it.
package com.netease.nim.avchatkit;

import android.content.Context;

public class AVChatKit {

    private static Context context;
    private static String account;

    public static void setContext(Context context) {
        AVChatKit.context = context;
    }

    public static Context getContext() {
        return context;
    }

    public static void setAccount(String account) {
        AVChatKit.account = account;
    }

    public static String getAccount() {
        return account;
    }
}
