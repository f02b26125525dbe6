/*
 * Opens the multi-pick photo screen and returns its result to a caller through static fields.
 * openMuti stores the config and callback, works out how many photos may still be picked, and
 * starts PhotoSelectActivity with that count and the path lists as extras. deliverResult then
 * passes the picked list to the stored callback. A second openMuti before delivery replaces the
 * pending callback.
 */
package com.dortatia.agent.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dortatia.agent.R;
import com.dortatia.agent.activity.PhotoSelectActivity;
import com.dortatia.agent.base.App;
import com.dortatia.agent.bean.PhotoInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 相册多选入口：openMuti 打开 PhotoSelectActivity，选完后以请求码 1001 回调 OnHandlerResultCallback
 */
public class PhotoFinal {

    /**
     * 相册多选的请求码
     */
    public static final int REQUEST_CODE_MUTI = 1001;

    public static final String EXTRA_MAX_COUNT = "max_count";
    public static final String EXTRA_SELECTED = "selected";
    public static final String EXTRA_PICKED = "picked";

    private static FunctionConfig mCurrentConfig;
    private static OnHandlerResultCallback mCallback;
    private static int mRequestCode;

    public static void init(FunctionConfig config) {
        mCurrentConfig = config;
    }

    /**
     * @param count 调用方已有的图片数，这次最多还能选 maxSize - count 张
     */
    public static void openMuti(FunctionConfig config, OnHandlerResultCallback callback, int count) {
        openMuti(config, callback, count, null);
    }

    /**
     * @param count  调用方已有的图片数，这次最多还能选 maxSize - count 张
     * @param picked 之前已经选过（已加入调用方列表）的本地路径，在相册里标为已选、不能再选
     */
    public static void openMuti(FunctionConfig config, OnHandlerResultCallback callback, int count, List<String> picked) {
        // A null config falls back to the one from init or the last openMuti call. If that is null
        // too, the max size counts as 1 and the application instance serves as the context.
        if (config == null) {
            config = mCurrentConfig;
        }
        mCurrentConfig = config;
        mCallback = callback;
        mRequestCode = REQUEST_CODE_MUTI;
        Context context = config != null && config.getContext() != null ? config.getContext() : App.getInstance();
        // Example: max size 9 and count 3 give maxCount 6. Count 9 gives 0, which fails at once
        // with the photo_select_max message and does not open the screen.
        int maxCount = (config != null ? config.getMaxSize() : 1) - count;
        if (maxCount <= 0) {
            if (callback != null) {
                callback.onHandlerFailure(mRequestCode,
                        context.getString(R.string.photo_select_max, config != null ? config.getMaxSize() : 1));
            }
            return;
        }
        Intent intent = new Intent(context, PhotoSelectActivity.class);
        intent.putExtra(EXTRA_MAX_COUNT, maxCount);
        if (config != null && config.getSelected() != null) {
            // The lists are copied into ArrayLists because putStringArrayListExtra takes an
            // ArrayList, not any List.
            intent.putStringArrayListExtra(EXTRA_SELECTED, new ArrayList<>(config.getSelected()));
        }
        if (picked != null) {
            intent.putStringArrayListExtra(EXTRA_PICKED, new ArrayList<>(picked));
        }
        // Starting an activity from a non-Activity context, such as the application, needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * PhotoSelectActivity 选完后调用，回调只用一次
     */
    public static void deliverResult(List<PhotoInfo> resultList) {
        // The callback is read and cleared before it is called, so a second deliverResult finds
        // null and does nothing.
        OnHandlerResultCallback callback = mCallback;
        mCallback = null;
        if (callback != null) {
            callback.onHandlerSuccess(mRequestCode, resultList);
        }
    }

    public interface OnHandlerResultCallback {
        /**
         * @param reqeustCode 请求码，1001 表示相册多选
         * @param resultList  选中的图片
         */
        void onHandlerSuccess(int reqeustCode, List<PhotoInfo> resultList);

        void onHandlerFailure(int requestCode, String errorMsg);
    }
}
