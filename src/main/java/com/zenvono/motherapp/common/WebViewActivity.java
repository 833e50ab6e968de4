/*
 * Shows a titled web page whose address comes either from a protocol request chosen by the
 * intent's "type" extra or from the intent's "url" extra. onCreate picks the source, and then the
 * request's success callback or the custom branch stores loadUrl and calls initView. initView
 * configures the WebView and its two clients and ends by loading the page, after the app's HTTP
 * cookies are copied into the WebView cookie store. The loading dialog opens when a page starts
 * and closes when it finishes or reaches full progress. The back key walks the page history before
 * closing the activity.
 */
package com.zenvono.motherapp.common;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvono.motherapp.R;
import com.zenvono.motherapp.api.MotherAppApi;
import com.zenvono.motherapp.module.protocol.ProContentBody;
import com.zenvono.motherapp.module.protocol.ProListResponse;
import com.zenvono.motherapp.module.protocol.ProtocolListResponse;
import com.zenvono.motherapp.utils.LoadingDialog;
import com.cynolia.httpclient.CookieStore;
import com.cynolia.httpclient.HttpCallback;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.Headers;

public class WebViewActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.web_view_back)
    ImageView btnBack;
    @BindView(R.id.web_view_text_title)
    TextView titleView;
    @BindView(R.id.web_view_webView)
    WebView webView;
    @BindView(R.id.pro_webview)
    ProgressBar proWebView;

    /**
     * Intent type: "0" loads the protocol list, "1", "3", "4" and "5" map to protocol types 1 to
     * 4, and any other value uses the intent's url extra.
     */
    protected String loadType = "0";
    private String loadTitle;
    /**
     * Page address, set before initView runs, either from a response's content field or from the
     * intent; loadUrl() and setCookie read it.
     */
    private String loadUrl;

    private LoadingDialog customDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_web_view);
        ButterKnife.bind(this);

        customDialog = new LoadingDialog(this, R.style.CustomDialog);


        loadTitle = getIntent().getStringExtra("title");
        loadType = getIntent().getStringExtra("type");

        // For example, type "4" calls doRefreshType(3), so the request body carries type 3, and
        // the page appears only after that request succeeds.
        if (loadType.equals("0")) {
            doRefresh();
        } else if (loadType.equals("1")) {
            doRefreshType(1);
        } else if (loadType.equals("3")) {
            doRefreshType(2);
        } else if (loadType.equals("4")) {
            doRefreshType(3);
        } else if (loadType.equals("5")) {
            doRefreshType(4);
        } else { //自定义。
            loadUrl = getIntent().getStringExtra("url");
            initView();

        }
    }


    /**
     * Requests the protocol of the given type; on success the response's content becomes the page
     * address and the view is set up, while network or server failures only log and toast the
     * message and leave the WebView empty.
     */
    private void doRefreshType(int type) {
        ProContentBody proContentBody = new ProContentBody();
        proContentBody.setType(type);
        MotherAppApi.INSTANCE.getProtocols(proContentBody, new HttpCallback() {
            @Override
            public void onSuccess(Object response) {
                ProListResponse res = (ProListResponse) response;
                loadUrl = res.data.content;
                initView();
            }

            @Override
            public void onNetworkAnomaly(String errorMsg) {
                Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + errorMsg);
                Toast.makeText(WebViewActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(String failedCode, String failedMsg) {
                Log.v("OkHttp", "onFailure failedMsg: " + failedMsg);
                Toast.makeText(WebViewActivity.this, failedMsg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onGetHeadersSuccess(Headers headers) {
            }
        });
    }

    /**
     * Same flow as doRefreshType, but for the protocol list request, whose response is cast to a
     * different type.
     */
    private void doRefresh() {
        MotherAppApi.INSTANCE.getProtocolList(new HttpCallback() {
            @Override
            public void onSuccess(Object response) {
                ProtocolListResponse res = (ProtocolListResponse) response;
                loadUrl = res.data.content;
                initView();
            }

            @Override
            public void onNetworkAnomaly(String errorMsg) {
                Log.v("OkHttp", "onNetworkAnomaly errorMsg: " + errorMsg);
                Toast.makeText(WebViewActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(String failedCode, String failedMsg) {
                Log.v("OkHttp", "onFailure failedMsg: " + failedMsg);
                Toast.makeText(WebViewActivity.this, failedMsg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onGetHeadersSuccess(Headers headers) {
            }
        });
    }

    /**
     * Needs loadUrl to be set, because it ends by loading that address; the back button listener
     * and the two clients are attached here, not in onCreate.
     */
    @SuppressLint("SetJavaScriptEnabled")
    protected void initView() {
        btnBack.setOnClickListener(this);
        titleView.setText(loadTitle);
        //替换 WebViewClient
        webView.setWebViewClient(webViewClient);
        //替换 WebChromeClient
        webView.setWebChromeClient(webChromeClient);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // 使用单列布局
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 设置网页适应所有WebView的显示屏幕。
        settings.setUseWideViewPort(true);
        // 以概览模式加载网页内容
        settings.setLoadWithOverviewMode(true);
        //设置网页是否支持变焦功能。
        settings.setSupportZoom(true);
        //设置WebView使用内置的缩放机制。
        settings.setBuiltInZoomControls(true);
        //设置是否显示WebView缩放用户界面
        settings.setDisplayZoomControls(false);
        //启用DOM存储。
        webView.getSettings().setDomStorageEnabled(true);
        //移除 searchBoxJavaBridge_ 接口
        webView.removeJavascriptInterface("searchBoxJavaBridge_");

        // The clients and settings are set first, so the first page load already uses them.
        loadUrl();
    }


    /**
     * The back key is always consumed: it moves back through the page history if it can, otherwise
     * it clears the cache and closes; other keys return false without calling super.
     */
    @Override
    public boolean onKeyDown(int keycode, KeyEvent event) {
        if (keycode == KeyEvent.KEYCODE_BACK) {
            back();
            return true;
        }
        return false;
    }

    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (null == url) {
                return false;
            }
            // A link such as "tel:123" goes to the system as a view intent and is kept out of the
            // WebView, while http and https links load in this same WebView.
            if (!(url.startsWith("http:") || url.startsWith("https:"))) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } catch (Exception e) {
                    // 防止crash (如果手机上没有安装处理某个scheme开头的url的APP, 会导致crash)
                }
                return true;
            }
            view.loadUrl(url);
            return false; // 默认false, 由当前的WebView加载.
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) { //开始加载
            // Shown for every page start, including redirects and followed links.
            customDialog.show();
        }

        @Override
        public void onPageFinished(WebView view, String url) { //加载结束
            customDialog.dismiss();
        }
    };

    private WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // The dialog is also dismissed at 100 percent, so it closes on whichever of this
            // callback or onPageFinished comes first.
            if (newProgress == 100) {
                customDialog.dismiss();
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            //标题不是URL的一部分时，隐藏进度条并显示网页标题
            if (title != null && !view.getUrl().contains(title)) {
                // A title "Terms" on an address without that word replaces the header text, while
                // a title found inside the address keeps the intent title and shows the progress
                // bar.
                proWebView.setVisibility(View.GONE);
                titleView.setText(title);
            } else {
                proWebView.setVisibility(View.VISIBLE);
            }

        }

    };

    /**
     * 加载网页
     */
    private void loadUrl() {
        //设置Cookie
        setCookie(loadUrl);
        // Cookies are written before the load, so the first request already carries them.
        webView.loadUrl(loadUrl);
    }

    /***
     * 同步一下cookie
     */
    private void setCookie(String url) {
        //排除版本兼容性
        int currentapiVersion = android.os.Build.VERSION.SDK_INT;
        // Below Lollipop the sync manager is created before CookieManager is used; on newer
        // versions this branch instead allows mixed content.
        if (currentapiVersion < Build.VERSION_CODES.LOLLIPOP) {
            //调用同步cookie的方法
            CookieSyncManager.createInstance(this);
        } else {
            //5.0及以上，允许加载http,https混合内容
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        //得到实例
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        //允许file协议的cookie
        CookieManager.setAcceptFileSchemeCookies(true);
        //移除cookie
        cookieManager.removeAllCookie();
        //移除session的cookie
        cookieManager.removeSessionCookie();

        // Old cookies, history and cache are dropped on each load, so only the app's current HTTP
        // cookies reach the page.
        webViewClearCache();

        // Each cookie from the shared HTTP cookie store is written against the page address with a
        // trailing semicolon; a null list leaves the WebView with no cookies after the removals
        // above.
        List<Cookie> cookieList = CookieStore.getCookies();
        if (cookieList != null) {
            for (int i = 0; i < cookieList.size(); i++) {
                cookieManager.setCookie(loadUrl, cookieList.get(i).toString() + ";");

            }
            // This extra cookie is added after the loop, and only when the list is not null.
            cookieManager.setCookie(loadUrl, "session-only=" + false);

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.web_view_back: {
                // Unlike the back key, the back button skips the page history: it stops any load
                // in progress and closes at once.
                webView.stopLoading();
                finish();
                break;
            }
            default:
                break;
        }

    }

    /**
     * 自定义的回退.
     */
    private void back() {
        // Goes back one page while history exists; on the first page it clears history and cache
        // and then closes.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            webViewClearCache();
            finish();
        }
    }


    /**
     * 清除历史记录和缓存
     */
    private void webViewClearCache() {
        webView.clearHistory();
        webView.clearCache(true);

    }


}
