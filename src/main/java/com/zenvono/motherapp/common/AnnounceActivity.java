/*
 * Displays the user agreement. onCreate inflates the layout, binds the views, and then loads a
 * bundled HTML asset into a WebView with a transparent background. The back button closes the
 * screen.
 */
package com.zenvono.motherapp.common;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvono.motherapp.R;
import com.cynolia.widget.base.BaseActivity;

/**
 * 用户协议
 */

public class AnnounceActivity extends BaseActivity {
    @BindView(R.id.announce_back)
    ImageView mBack;
    @BindView(R.id.announce_webView_protocol)
    WebView webViewProtocol;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_announce);
        ButterKnife.bind(this);
        // This must run after binding, because it configures the bound WebView.
        readHtmlFormAssets();
    }
    //读取html文件
    private void readHtmlFormAssets() {
        WebSettings webSettings = webViewProtocol.getSettings();
        // Together these two settings honour the page's viewport and zoom out so the content fits
        // the screen width.
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        // 透明背景
        webViewProtocol.setBackgroundColor(Color.TRANSPARENT);
        webViewProtocol.loadUrl("file:///android_asset/announce.html");
    }
    @OnClick({
            R.id.announce_back
    })
    @Override
    public void onClick(View v) {
        // Only the back id is bound to this method, so any other id does nothing.
        switch(v.getId()) {
            case R.id.announce_back:
                finish();
                break;
        }
    }
}
