package com.dortatia.agent.dialog;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Description：弹框基类
 * The layout comes from getLayoutRes. Once the view exists the steps run in this order:
 * parseBundle (the arguments, or an empty bundle), findViews, initObjects, initData, setListener.
 * Window gravity and width are set from onStart through setDialogGravity / setDialogSizePercent.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    private View mRootView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(getLayoutRes(), container, false);
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        parseBundle(getArguments() != null ? getArguments() : new Bundle());
        findViews();
        initObjects();
        initData();
        setListener();
    }

    /**
     * Looks the id up in this dialog's own layout.
     */
    protected View findViewById(@IdRes int id) {
        return mRootView == null ? null : mRootView.findViewById(id);
    }

    /**
     * Places the dialog window, e.g. Gravity.BOTTOM for a bottom sheet.
     */
    protected void setDialogGravity(int gravity) {
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setGravity(gravity);
        }
    }

    /**
     * Sets the window width to this part of the screen width (1f is the full width); the height
     * follows the content.
     */
    protected void setDialogSizePercent(float percent) {
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window == null) {
            return;
        }
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (metrics.widthPixels * percent);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    protected abstract void parseBundle(Bundle bundle);

    protected abstract void findViews();

    protected abstract void initObjects();

    protected abstract void initData();

    protected abstract void setListener();

    @LayoutRes
    protected abstract int getLayoutRes();
}
