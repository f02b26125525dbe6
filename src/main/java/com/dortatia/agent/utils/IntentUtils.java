/*
 * Opens the dialer or the SMS app with fields filled from the arguments; each method builds one
 * Intent and starts it without waiting for a result.
 */
package com.dortatia.agent.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 打电话、发短信
 */
public class IntentUtils {

    /**
     * 打开拨号界面，号码已填好
     */
    public static void callPhone(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // NEW_TASK lets a non-Activity context, such as the application, start the screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 打开短信界面，收件人与内容已填好
     */
    public static void sendSMS(Context context, String phone, String message) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phone));
        intent.putExtra("sms_body", message);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
