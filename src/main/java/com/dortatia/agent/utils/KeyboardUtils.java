/*
 * Hides the soft keyboard for an activity's window and reports what the input method manager said
 * before hiding it.
 */
package com.dortatia.agent.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘
 */
public class KeyboardUtils {

    /**
     * 软键盘开着就收起，返回收起前是否开着
     */
    public static boolean isSoftInputShow(Activity activity) {
        View view = activity.getWindow().peekDecorView();
        if (view == null) {
            return false;
        }
        // The focused view's window token is preferred; without focus the decor view's token is
        // used, and a window with no decor yet returns false untouched.
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            view = focus;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return false;
        }
        boolean show = imm.isActive();
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        return show;
    }
}
