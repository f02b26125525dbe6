// Stand-in for the NetEase NIM AVChatKit class of the same name (not served for this support-library
// app): the intent extra names of audio/video call notifications.
package com.netease.nim.avchatkit.constant;

public class AVChatExtras {

    public static final String EXTRA_FROM_NOTIFICATION = "from_notification";
}
