/*
 * Dialog whose theme and layout come from its constructor; the content is set there, so
 * findViewById works as soon as the dialog is built.
 */
package com.dortatia.agent.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;

/**
 * 以给定布局为内容的对话框，控件用 findViewById 取
 */
public class BaseDialog extends Dialog {

    public BaseDialog(@NonNull Context context, @StyleRes int themeResId, @LayoutRes int layoutId) {
        super(context, themeResId);
        setContentView(layoutId);
    }
}
