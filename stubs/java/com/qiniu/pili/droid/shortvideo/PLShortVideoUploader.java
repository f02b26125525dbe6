// Stand-in for the PLDroid ShortVideo SDK class of the same name (not served for this support-library
// app): uploads the video file through the Qiniu UploadManager stand-in (HTTP POST of the raw bytes to
// <dortatia.api>upload?key=..&token=..) and reports progress and the JSON answer to its listeners.
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;

import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

public class PLShortVideoUploader {

    private final Context context;
    private final PLUploadSetting setting;
    private final UploadManager uploadManager = new UploadManager();
    private PLUploadProgressListener progressListener;
    private PLUploadResultListener resultListener;

    public PLShortVideoUploader(Context context, PLUploadSetting setting) {
        this.context = context;
        this.setting = setting == null ? new PLUploadSetting() : setting;
    }

    public void setUploadProgressListener(PLUploadProgressListener listener) {
        this.progressListener = listener;
    }

    public void setUploadResultListener(PLUploadResultListener listener) {
        this.resultListener = listener;
    }

    public void startUpload(String filePath, String key, String token) {
        UploadOptions options = new UploadOptions(null, "video/mp4", false, (k, percent) -> {
            if (progressListener != null) {
                progressListener.onUploadProgress(k, percent);
            }
        }, null);
        uploadManager.put(filePath, key, token, (k, info, response) -> {
            if (resultListener == null) {
                return;
            }
            if (info.isOK() && response != null) {
                resultListener.onUploadVideoSuccess(response);
            } else {
                resultListener.onUploadVideoFailed(info.statusCode, info.error);
            }
        }, options);
    }
}
