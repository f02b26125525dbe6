/*
 * Hands out one shared, stateless instance that makes a new progress dialog per call; the dialog
 * is returned unshown, so the caller must show and dismiss it.
 */
package com.dortatia.agent.utils;

import android.app.ProgressDialog;
import android.content.Context;

public class ProgressDialogUtil {
    private static final ProgressDialogUtil INSTANCE = new ProgressDialogUtil();

    public static ProgressDialogUtil getInstance() {
        return INSTANCE;
    }

    public ProgressDialog progressDialog(Context context, String message) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
