/*
 * Starts system screens from any context: a share chooser for plain text, a mail composer and the
 * dialer. Each method builds an Intent, adds NEW_TASK so a non-Activity context can launch it, and
 * starts it without waiting for a result.
 */
package com.dortatia.agent.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 调用系统功能：分享、发邮件、拨号
 */
public class SystemUtil {

    /**
     * 系统分享文字
     */
    public static void shareText(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // Wrapping in a chooser asks the user to pick a target each time; a null title leaves the
        // system's default heading.
        Intent chooser = Intent.createChooser(intent, null);
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }

    /**
     * 系统分享文字，title 作主题和选择框标题
     */
    public static void shareText(Context context, String text, String title) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        Intent chooser = Intent.createChooser(intent, title);
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }

    /**
     * 打开邮件应用写信给 email
     */
    public static void mailTo(Context context, String email) {
        // SENDTO with a mailto: Uri limits the handlers to mail apps.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 打开拨号界面，号码已填好
     */
    public static void callPhone(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
