/*
 * WebView that configures itself once in its constructors, then forwards WebViewClient,
 * WebChromeClient and download events to protected hooks, which subclasses may override and which
 * pass them on to a Listener. setListener must be called first for callbacks and file picking to
 * work, since the Activity held weakly there is what launches the picker. mLastError is shared
 * state: cleared when a page starts, set by a main-frame error, and read to suppress the finished
 * report for a failed load. A web file request stores its callback until the host forwards
 * onActivityResult here.
 */
package com.dortatia.agent.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.lang.ref.WeakReference;

/**
 * 带回调的 WebView：页面开始、结束、出错、下载、外部链接通过 Listener 通知宿主页面；
 * 网页选文件时打开系统选择器，结果由宿主的 onActivityResult 转回来
 */
public class AdvancedWebView extends WebView {

    public interface Listener {
        void onPageStarted(String url, Bitmap favicon);

        void onPageFinished(String url, String title);

        void onPageError(int errorCode, String description, String failingUrl);

        void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength, String contentDisposition, String userAgent);

        void onExternalPageRequest(String url);
    }

    /**
     * Request code the host must pass back unchanged so onActivityResult can recognise the
     * picker's result.
     */
    protected static final int REQUEST_CODE_FILE_PICKER = 51426;

    /**
     * Held weakly so the view does not keep a finished Activity alive; a cleared reference makes
     * file picking decline.
     */
    protected WeakReference<Activity> mActivity;
    protected Listener mListener;
    /**
     * The page's pending file request; at most one is kept, and it is nulled once answered.
     */
    protected ValueCallback<Uri[]> mFileUploadCallback;
    /**
     * 当前这次加载是否出过错，出错后不再报告加载完成
     */
    protected boolean mLastError;

    public AdvancedWebView(Context context) {
        super(context);
        init();
    }

    public AdvancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public void setListener(Activity activity, Listener listener) {
        mActivity = activity != null ? new WeakReference<>(activity) : null;
        mListener = listener;
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void init() {
        if (isInEditMode()) {
            return;
        }
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultTextEncodingName("utf-8");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets an https page load some http subresources, such as images,
            // instead of blocking all of them.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Reset before notifying so a new load is not judged by the previous page's error.
                mLastError = false;
                AdvancedWebView.this.onPageStarted(url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                AdvancedWebView.this.onPageFinished(url, view.getTitle());
            }

            @Override
            public void onPageCommitVisible(WebView view, String url) {
                AdvancedWebView.this.onPageVisible(url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // 6.0 以下只有这个回调，且只报主页面的错误
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    AdvancedWebView.this.onMainFrameError(errorCode, description, failingUrl);
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // The version checks split reporting between the two overloads, so on each
                // platform only one of them reports.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Only main-frame failures mark the load as failed; failed images or scripts
                    // go to onResourceError and leave mLastError alone.
                    if (request.isForMainFrame()) {
                        AdvancedWebView.this.onMainFrameError(error.getErrorCode(),
                                String.valueOf(error.getDescription()), request.getUrl().toString());
                    } else {
                        AdvancedWebView.this.onResourceError(request.getUrl().toString());
                    }
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return AdvancedWebView.this.shouldOverrideUrl(url);
            }
        });

        setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                return showFileChooser(filePathCallback);
            }
        });

        setDownloadListener((url, userAgent, contentDisposition, mimeType, contentLength) -> {
            if (mListener != null) {
                // The suggested name comes from the Content-Disposition header, the URL and the
                // MIME type.
                String filename = android.webkit.URLUtil.guessFileName(url, contentDisposition, mimeType);
                mListener.onDownloadRequested(url, filename, mimeType, contentLength, contentDisposition, userAgent);
            }
        });
    }

    protected void onPageStarted(String url, Bitmap favicon) {
        if (mListener != null) {
            mListener.onPageStarted(url, favicon);
        }
    }

    protected void onPageFinished(String url, String title) {
        // A page that failed still gets onPageFinished from WebView; mLastError keeps it from
        // being reported as finished.
        if (!mLastError && mListener != null) {
            mListener.onPageFinished(url, title);
        }
    }

    /**
     * 页面内容已可见（还在加载其余资源）
     */
    protected void onPageVisible(String url) {
    }

    protected void onMainFrameError(int errorCode, String description, String failingUrl) {
        mLastError = true;
        if (mListener != null) {
            mListener.onPageError(errorCode, description, failingUrl);
        }
    }

    /**
     * 图片、脚本等子资源加载失败，页面本身还在
     */
    protected void onResourceError(String failingUrl) {
    }

    /**
     * http、https 在本页打开；其它协议（tel:、mailto:、应用链接）交给系统
     */
    protected boolean shouldOverrideUrl(String url) {
        if (url == null) {
            return false;
        }
        String lower = url.toLowerCase();
        if (lower.startsWith("http://") || lower.startsWith("https://") || lower.startsWith("about:")
                || lower.startsWith("javascript:") || lower.startsWith("data:")) {
            // Returning false lets the WebView load the URL itself.
            return false;
        }
        if (mListener != null) {
            mListener.onExternalPageRequest(url);
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The URL is treated as handled even when no app could open it, so the WebView never tries
        // to load an unknown scheme itself.
        return true;
    }

    private boolean showFileChooser(ValueCallback<Uri[]> filePathCallback) {
        Activity activity = mActivity != null ? mActivity.get() : null;
        if (activity == null) {
            // Returning false tells the WebView no picker was shown.
            return false;
        }
        // An earlier request that was never answered gets null, so that page request ends as
        // cancelled before the new one is stored.
        if (mFileUploadCallback != null) {
            mFileUploadCallback.onReceiveValue(null);
        }
        mFileUploadCallback = filePathCallback;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        try {
            activity.startActivityForResult(Intent.createChooser(intent, null), REQUEST_CODE_FILE_PICKER);
            return true;
        } catch (Exception e) {
            // If no app can pick files, the stored callback is dropped and false is returned.
            mFileUploadCallback = null;
            return false;
        }
    }

    /**
     * 宿主 Activity 的 onActivityResult 转到这里，交回网页选的文件
     */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Results for other request codes, or with no pending request, are ignored so the host can
        // forward every result here.
        if (requestCode != REQUEST_CODE_FILE_PICKER || mFileUploadCallback == null) {
            return;
        }
        Uri[] result = null;
        if (resultCode == Activity.RESULT_OK && intent != null) {
            // Multiple selections arrive in ClipData, one Uri per item: picking three files gives
            // an array of length 3; a single pick uses getData.
            if (intent.getClipData() != null) {
                int count = intent.getClipData().getItemCount();
                result = new Uri[count];
                for (int i = 0; i < count; i++) {
                    result[i] = intent.getClipData().getItemAt(i).getUri();
                }
            } else if (intent.getData() != null) {
                result = new Uri[]{intent.getData()};
            }
        }
        // A cancelled or empty result sends null, which the page sees as no file chosen.
        mFileUploadCallback.onReceiveValue(result);
        mFileUploadCallback = null;
    }
}
