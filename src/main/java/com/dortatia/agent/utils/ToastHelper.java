/*
 * Shows short toasts through the application context, so callers need no Activity; the resource
 * overload resolves the string first and then takes the same path.
 */
package com.dortatia.agent.utils;

import android.content.Context;
import android.widget.Toast;

import com.dortatia.agent.base.App;

public class ToastHelper {

    public static void toast(String text) {
        showTextToast(App.getInstance(), text);
    }

    public static void toast(int resId) {
        toast(App.getInstance().getString(resId));
    }

    public static void showTextToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
