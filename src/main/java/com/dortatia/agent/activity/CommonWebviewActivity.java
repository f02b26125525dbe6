/*
 * Shows a web page in a CommonWebView, with a loading overlay, a progress bar and a tap-to-retry
 * error panel; the url and an optional title come from intent extras. At start-up initWebView
 * attaches the load callbacks before loadWeb runs. loadWeb copies the app's stored cookies into
 * the WebView cookie store and then loads the page. The toolbar title uses the caller's title when
 * one is given, and otherwise the page's own title from whichever callback reports it. Event-bus
 * messages can open chat or close the screen.
 */
package com.dortatia.agent.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.orhanobut.logger.Logger;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.dortatia.agent.R;
import com.dortatia.agent.base.BaseActivity;
import com.dortatia.agent.bean.MessageEvent;
import com.dortatia.agent.constant.EventCodeConstant;
import com.dortatia.agent.net.java.DortatiaCookieJar;
import com.dortatia.agent.utils.ChatUtils;
import com.dortatia.agent.utils.SharedPreferencesUtil;
import com.dortatia.agent.utils.UserSessionUtil;
import com.dortatia.agent.utils.WifiUtil;
import com.dortatia.agent.view.AdvancedWebView;
import com.dortatia.agent.view.CommonWebView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 一般webview
 */

public class CommonWebviewActivity extends BaseActivity implements AdvancedWebView.Listener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.webview)
    CommonWebView webview;
    @BindView(R.id.progressBar1)
    ProgressBar pg1;
    @BindView(R.id.loading_layout)
    View loading_layout;
    @BindView(R.id.net_error_panel)
    View net_error_panel;
    /**
     * Both come from intent extras in initView; an empty title means the page title is shown
     * instead.
     */
    private String url;
    private String title;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_webview;
    }

    @Override
    protected void initTitle() {
        toolbar.setNavigationOnClickListener(v -> {
            finish();
        });
    }

    @Override
    protected void initView() {
        // Listeners are attached before the first load so its finish and error callbacks are not
        // missed.
        initWebView();
        if (getIntent() != null) {
            url = getIntent().getStringExtra("url");
            title = getIntent().getStringExtra("title");
        }
        // Retry reloads the same url, which copies the cookies again before loading.
        net_error_panel.setOnClickListener(v -> loadWeb(url));
        loadWeb(url);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        webview.onResume();
    }

    /**
     * Does nothing for an empty or null url, so both overlays stay as they are.
     */
    private void loadWeb(String url) {
        if (!TextUtils.isEmpty(url)) {
            // A new load shows the loading overlay and hides the error panel; the callbacks below
            // hide them again.
            loading_layout.setVisibility(View.VISIBLE);
            net_error_panel.setVisibility(View.GONE);
            // Cookies must be written before loadUrl so that the first request carries them.
            updateCookies(url);
            webview.loadUrl(url);
            // This chrome client drives the progress bar and the title, and it is set again on
            // every load.
            webview.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    // At 100 the bar is hidden; any other value shows it with that percentage, for
                    // example 40 shows the bar at 40.
                    if (newProgress == 100) {
                        try {
                            if (pg1 != null) {
                                pg1.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else {
                        try {
                            pg1.setVisibility(View.VISIBLE);
                            pg1.setProgress(newProgress);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }


                }

                @Override
                public void onReceivedTitle(WebView view, String title) {
                    // A page title that contains the marker text counts as a failed load, and the
                    // loading overlay gives way to the error panel. The toolbar goes blank when
                    // WifiUtil.isContent returns true and shows the page title otherwise.
                    if (title.contains("无法打开")) {
                        if (WifiUtil.isContent(CommonWebviewActivity.this)) {
                            toolbarTitle.setText("");
                        } else {
                            toolbarTitle.setText(title);
                        }
                        loading_layout.setVisibility(View.GONE);
                        net_error_panel.setVisibility(View.VISIBLE);
                    } else {
                        try {
                            // A non-empty caller title wins over the page title.
                            if (!TextUtils.isEmpty(CommonWebviewActivity.this.title)) {
                                toolbarTitle.setText(CommonWebviewActivity.this.title);
                            } else {
                                toolbarTitle.setText(title);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }
            });
        }
    }

    private void initWebView() {
        webview.setListener(this, this);
        webview.setLoadFinishCallback(() -> {
            // Each callback waits briefly, switches to the main thread and is dropped once the
            // activity is destroyed, so it never touches views after onDestroy.
            Observable.just(0)
                    .delay(100, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(o -> {
                        loading_layout.setVisibility(View.GONE);
                        net_error_panel.setVisibility(View.GONE);
                        // Title order: the intent title first, then the web view's title if it is
                        // non-empty; otherwise the toolbar keeps its current text.
                        if (!TextUtils.isEmpty(title)) {
                            toolbarTitle.setText(title);
                        } else if (!TextUtils.isEmpty(webview.getWebViewTitle())) {
                            toolbarTitle.setText(webview.getWebViewTitle() + "");
                        }
                    });
        });
        // On a reported error both overlays are hidden, which leaves the page itself visible.
        webview.setLoadErrorCallback(() -> {
            Observable.just(0)
                    .delay(50, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(o -> {
                        loading_layout.setVisibility(View.GONE);
                        net_error_panel.setVisibility(View.GONE);
                    });
        });
        webview.setHideLoadingView(() -> {
            Observable.just(0)
                    .delay(50, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(o -> {
                        loading_layout.setVisibility(View.GONE);
                        net_error_panel.setVisibility(View.GONE);
                    });
        });

    }


    /**
     * An empty title makes the toolbar fall back to the page title.
     */
    public static void open(Context context,String url) {
        open(context,url,"");

    }

    public static void open(Context context, String url, String title) {
        Intent intent = new Intent(context, CommonWebviewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);

    }

    /**
     * 更新cookie
     *
     * @param url
     */
    protected synchronized void updateCookies(String url) {
        // Replaces the WebView cookies with the app's cookies for this url's host. The method is
        // synchronized so two loads cannot interleave the clearing and the writing.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        // On API level 10 and below, CookieSyncManager is created before CookieManager is used,
        // and the sync at the end persists the writes.
        if (Build.VERSION.SDK_INT <= 10) {
            CookieSyncManager.createInstance(getApplicationContext());
        }
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // All existing cookies are removed first so that only the ones written below remain; this
        // happens even when the url then fails to parse.
        cookieManager.removeAllCookie();
        cookieManager.removeSessionCookie();
        HttpUrl httpUrl = null;
        // HttpUrl.parse returns null for a url it cannot parse, and that ends the method.
        if (HttpUrl.parse(url) != null) {
            httpUrl = HttpUrl.parse(url);
        } else {
            return;
        }
        String domain = httpUrl.host();
        // Cookies that the app's cookie jar would send to this url are copied as name=value pairs
        // under the host. For example, a cookie named token with value abc becomes token=abc for
        // that host.
        List<Cookie> cookies = DortatiaCookieJar.getInstance().loadForRequest(HttpUrl.parse(url));
        for (Cookie cookie : cookies) {
            String cookieName = cookie.name();
            String cookieValue = cookie.value();
            String cookieString = cookieName + "=" + cookieValue;
            Logger.e("key :" + cookie.name());
            cookieManager.setCookie(domain, cookieString);
        }
        cookieManager.setCookie(domain, "isapp=1");
        // The locale cookie uses the stored language and defaults to en when none is stored.
        if (TextUtils.isEmpty(SharedPreferencesUtil.getData("language", "").toString())) {
            cookieManager.setCookie(domain, "locale=en");

        } else {
            cookieManager.setCookie(domain, "locale=" + (String) SharedPreferencesUtil.getData("language", ""));
        }

        // coin is 2 when no sp_local_coin value is stored; otherwise its value is read from
        // sp_config_info_id.
        if (TextUtils.isEmpty((String) SharedPreferencesUtil.getData("sp_local_coin", ""))) {
            cookieManager.setCookie(domain, "coin=2");
        } else {
            cookieManager.setCookie(domain, "coin=" + (String) SharedPreferencesUtil.getData("sp_config_info_id", ""));
        }
        if (Build.VERSION.SDK_INT <= 10) {
            CookieSyncManager.getInstance().sync();
        }
    }


    @Override
    public void onPageStarted(String url, Bitmap favicon) {
    }

    @Override
    public void onPageFinished(String url, String title) {
        // The caller's title takes precedence, both overlays are hidden once the page finishes,
        // and any exception is only printed.
        try {
            if (!TextUtils.isEmpty(this.title)) {
                toolbarTitle.setText(this.title);
            } else {
                toolbarTitle.setText(title);
            }
            loading_layout.setVisibility(View.GONE);
            net_error_panel.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPageError(int errorCode, String description, String failingUrl) {
        try {
            // A page error swaps the loading overlay for the retry panel.
            loading_layout.setVisibility(View.GONE);
            net_error_panel.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength, String contentDisposition, String userAgent) {

    }

    @Override
    public void onExternalPageRequest(String url) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The web view is destroyed after the base teardown, but only if the field is still set.
        if (webview != null)
            webview.destroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // Delivered on the main thread; any code other than these two is ignored.
        switch (event.getCode()) {
            case EventCodeConstant.EVENT_IM_CHAT:
                // Chat needs a logged-in session; without one the login screen opens instead.
                if (!UserSessionUtil.isLogin()) {
                    startActivity(LoginActivity.class);
                } else {
                    ChatUtils.tranferIm("",toolbarTitle,this);
                }
                break;
            case EventCodeConstant.EVENT_CLOSE_WEBVIEW:
                finish();
                break;

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Results are passed on to the web view after the base class has handled them.
        webview.onActivityResult(requestCode, resultCode, intent);
    }
}
