/*
 * Shows a web page in a WebView under a white title bar. onCreate reads the url, title and
 * optional JSON from the intent, sets up the WebView in initWebView and then loads the url. The
 * WebViewClient sends URLs with schemes WebViewUtil supports to other apps and loads all other
 * URLs in place. It cancels the load on SSL errors. After a page finishes, it passes the JSON to
 * the page's getMsgFromApp, but only when that page has the same scheme, host and port as the
 * starting url. The share button builds one dialog and reuses it; each of its two choices shares
 * the starting url to WeChat.
 */
package com.zenratix.kankanlife.other_activity;

import android.annotation.SuppressLint;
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

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.custom.Dialog_Luck_FX;
import com.zenratix.kankanlife.thirdclass.UMShareActionImp;
import com.zenratix.kankanlife.thirdclass.UMShareListenerImp;
import com.zenratix.kankanlife.utils.BaseActivity;
import com.zenratix.kankanlife.web.CostomWebJavascriptInterface;
import com.zenratix.kankanlife.web.WebViewUtil;

/**
 * 白色标题栏网页: shows the "url" extra under the "titlebarName" extra, hands the optional "bc_js"
 * JSON to the page once it has loaded, and shares the page to WeChat from the title bar.
 */
public class CommonWhiteWebActivity extends BaseActivity {
    WebView webView;
    TextView titlebarName;
    TextView mWhiteFx;

    /**
     * Starting url: it is loaded first, it is the reference origin for isSameOrigin and it is the
     * link that gets shared.
     */
    private String url;
    private String name;
    /**
     * Raw text spliced into a javascript: call as the argument of getMsgFromApp, so it must be a
     * valid JavaScript expression such as an object literal, or the call fails in the page.
     */
    private String mBcJs;
    /**
     * Created on the first share tap and reused after that.
     */
    private Dialog_Luck_FX mFxDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_white_web);
        // Must run after setContentView so the views exist, and before titlebarName and webView
        // are used below.
        ButterKnife.bind(this);
        setAndroidNativeLightStatusBar(this, true);
        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        name = intent.getStringExtra("titlebarName");
        mBcJs = intent.getStringExtra("bc_js");
        titlebarName.setText(name);
        initWebView();
        // With no url the WebView stays blank, and isSameOrigin returns false for a null url, so
        // the JSON is never sent.
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void initWebView() {
        WebSettings webSettings = webView.getSettings();
        webView.requestFocusFromTouch();
        webSettings.setJavaScriptEnabled(true);
        // Wide viewport together with overview mode lays pages out at their declared width and
        // zooms out to fit the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(false);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setAllowFileAccess(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        // setMixedContentMode exists only from API 21; ALWAYS_ALLOW lets http resources load
        // inside https pages.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView handle the load itself.
                if (url == null) {
                    return false;
                }
                // Supported schemes go to the system. If no app can handle the scheme, the
                // exception is caught, and true is still returned so the WebView does not try to
                // load it.
                if (WebViewUtil.isSupportScheme(url)) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (Exception e) { //没有安装处理该scheme的APP
                        e.printStackTrace();
                    }
                    return true;
                }
                // Loading in this WebView and returning true keeps navigation in its history,
                // which onKeyDown walks back through.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书校验失败时不继续加载
                handler.cancel();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                //银行卡信息交给H5
                if (mBcJs != null && isSameOrigin(url, CommonWhiteWebActivity.this.url)) {
                    WebViewUtil.toJsValue(webView, "javascript:getMsgFromApp(" + mBcJs + ")");
                }
            }
        });
        webView.setWebChromeClient(new WebChromeClient());
        // Page scripts reach this object as window.android.
        webView.addJavascriptInterface(new CostomWebJavascriptInterface(this, webView), "android");
    }

    private static boolean isSameOrigin(String a, String b) {
        if (a == null || b == null) {
            return false;
        }
        Uri ua = Uri.parse(a);
        Uri ub = Uri.parse(b);
        return ua.getScheme() != null && ua.getScheme().equalsIgnoreCase(ub.getScheme())
                && ua.getHost() != null && ua.getHost().equalsIgnoreCase(ub.getHost())
                && ua.getPort() == ub.getPort();
    }

    /**
     * Handles only the back and share ids; clicks on any other id do nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.about_return:
                finish();
                break;
            case R.id.white_fx:
                if (mFxDialog == null) {
                    mFxDialog = new Dialog_Luck_FX(this, new Dialog_Luck_FX.toWxFx() {
                        @Override
                        public void toWxPyq() {
                            share(SHARE_MEDIA.WEIXIN_CIRCLE);
                        }

                        @Override
                        public void toWxHy() {
                            share(SHARE_MEDIA.WEIXIN);
                        }
                    });
                }
                mFxDialog.show();
                break;
        }
    }

    /**
     * Closes the dialog first, then shares the starting url, not the page currently shown, with
     * the logo and the title-bar name.
     */
    private void share(SHARE_MEDIA media) {
        mFxDialog.dismiss();
        new UMShareActionImp(this, url, R.drawable.about_logo, name, "", media, new UMShareListenerImp()).toShare();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through WebView history first; only on the first page does the activity's
        // default back handling run.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
