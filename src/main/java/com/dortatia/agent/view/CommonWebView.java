/*
 * Extends AdvancedWebView by overriding its hooks: each override first runs the parent, so the
 * Listener is told before the matching callback runs, and each callback is skipped once the
 * current load has a main-frame error. Callbacks are optional and set by the host; null ones are
 * skipped. The JavaScript bridge is registered once per view in init.
 */
package com.dortatia.agent.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;

import com.dortatia.agent.bean.MessageEvent;
import com.dortatia.agent.constant.EventCodeConstant;

import org.greenrobot.eventbus.EventBus;

/**
 * 应用里通用的 WebView：在 AdvancedWebView 上加加载完成、加载出错、可隐藏加载层三个回调，
 * 并向网页提供 window.android：consult() 发事件 23（联系顾问），closePage() 发事件 33（关闭页面）
 */
public class CommonWebView extends AdvancedWebView {

    public interface LoadFinishCallback {
        void onLoadFinish();
    }

    public interface LoadErrorCallback {
        void onLoadError();
    }

    public interface HideLoadingCallback {
        void onHideLoading();
    }

    private LoadFinishCallback loadFinishCallback;
    private LoadErrorCallback loadErrorCallback;
    private HideLoadingCallback hideLoadingCallback;

    public CommonWebView(Context context) {
        super(context);
        init();
    }

    public CommonWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * The parent's own private init has already configured the WebView by the time this runs,
     * since the parent constructor calls it first.
     */
    private void init() {
        if (isInEditMode()) {
            return;
        }
        addJavascriptInterface(new JsBridge(), "android");
    }

    /**
     * 主页面加载完成（没出错）时回调
     */
    public void setLoadFinishCallback(LoadFinishCallback callback) {
        this.loadFinishCallback = callback;
    }

    /**
     * 子资源加载出错（页面本身仍可显示）时回调
     */
    public void setLoadErrorCallback(LoadErrorCallback callback) {
        this.loadErrorCallback = callback;
    }

    /**
     * 页面内容已经可见、可以先隐藏加载层时回调
     */
    public void setHideLoadingView(HideLoadingCallback callback) {
        this.hideLoadingCallback = callback;
    }

    /**
     * 当前页面的标题，没有时为 null
     */
    public String getWebViewTitle() {
        return getTitle();
    }

    @Override
    protected void onPageFinished(String url, String title) {
        super.onPageFinished(url, title);
        // Same mLastError test as the parent, so a failed load fires neither the Listener nor this
        // callback.
        if (!mLastError && loadFinishCallback != null) {
            loadFinishCallback.onLoadFinish();
        }
    }

    @Override
    protected void onPageVisible(String url) {
        super.onPageVisible(url);
        // onPageVisible fires when the first content is drawn, so the loading layer can go before
        // all resources finish.
        if (!mLastError && hideLoadingCallback != null) {
            hideLoadingCallback.onHideLoading();
        }
    }

    @Override
    protected void onResourceError(String failingUrl) {
        super.onResourceError(failingUrl);
        // A subresource error after the main frame has failed is not reported again.
        if (!mLastError && loadErrorCallback != null) {
            loadErrorCallback.onLoadError();
        }
    }

    /**
     * 网页调用的方法，在 JS 线程执行；事件由订阅方在主线程处理
     */
    private static class JsBridge {

        @JavascriptInterface
        public void consult() {
            EventBus.getDefault().post(new MessageEvent(EventCodeConstant.EVENT_IM_CHAT, ""));
        }

        @JavascriptInterface
        public void closePage() {
            EventBus.getDefault().post(new MessageEvent(EventCodeConstant.EVENT_CLOSE_WEBVIEW, ""));
        }
    }
}
