/*
 * Shows one web page in a full-screen WebView, taking the address and title-bar text from the
 * intent. Its static initWebView is also called by the other web screens in this package, so a
 * change to it reaches them all: it turns on JavaScript, DOM storage and zoom, skips the cache,
 * sends each link either to an outside app or back into the same WebView, and exposes a JavaScript
 * object. The back key steps back through page history before leaving the screen.
 */
package com.zenratix.kankanlife.other_activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.utils.BaseActivity;
import com.zenratix.kankanlife.web.CostomWebJavascriptInterface;
import com.zenratix.kankanlife.web.WebViewUtil;

/**
 * 通用网页: shows the "url" extra under the "titlebarName" extra.
 */
public class CommonWebActivity extends BaseActivity {
    WebView webView;
    View titleBar;
    TextView titlebarName;

    private String url;
    private String name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_web);
        ButterKnife.bind(this);
        setWindows("#FF086cd6");
        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        name = intent.getStringExtra("titlebarName");
        titlebarName.setText(name);
        initWebView(this, webView);
        // Without a url extra nothing is loaded and the page stays blank.
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    /** The settings, link handling and JS object every plain web screen gives its WebView. */
    public static void initWebView(Activity activity, WebView webView) {
        WebSettings webSettings = webView.getSettings();
        webView.requestFocusFromTouch();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setAllowFileAccess(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        // Mixed-content mode exists only from API 21, so older devices keep their default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false for a null url leaves the load to the WebView itself.
                if (url == null) {
                    return false;
                }
                // Schemes accepted by WebViewUtil open through an outside app; true is returned
                // even when no app handles them, so the WebView never tries to load them.
                if (WebViewUtil.isSupportScheme(url)) {
                    try {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (Exception e) { //没有安装处理该scheme的APP
                        e.printStackTrace();
                    }
                    return true;
                }
                // Other links load in this same WebView, so they land in its back history.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书校验失败时不继续加载
                handler.cancel();
            }
        });
        webView.setWebChromeClient(new WebChromeClient());
        // Page scripts reach the interface object under the global name android.
        webView.addJavascriptInterface(new CostomWebJavascriptInterface(activity, webView), "android");
    }

    public void onClick(View view) {
        if (view.getId() == R.id.about_return) {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes to the previous page while there is one; only then does it fall through and
        // close the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
