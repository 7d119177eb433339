/*
 * Shows the pay page in a WebView with JavaScript and DOM storage on and no cache, so each load
 * goes to the network. Links the page opens stay in this view, payment scheme links go to
 * OtherActivityUtil.toSpecialUri, and the back key walks the page history before leaving the
 * screen.
 */
package com.zenratix.kankanlife.pay_security;

import android.net.http.SslError;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.utils.BaseActivity;
import com.zenratix.kankanlife.utils.OtherActivityUtil;

/**
 * Pay page given by the "url" and "titlebarName" extras. The page's WeChat and Alipay payment
 * links are handed to those apps; whether the order is paid is up to the page and its server.
 */
public class PayOrderActivity extends BaseActivity {

    @BindView(R.id.titlebar_name)
    TextView mTitlebarName;
    @BindView(R.id.pay_webView)
    WebView mPayWebView;
    @BindView(R.id.cancel)
    TextView mCancel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_order);
        ButterKnife.bind(this);
        mTitlebarName.setText(getIntent().getStringExtra("titlebarName"));
        // The cancel text is hidden; only the back view and the back key close the screen.
        mCancel.setVisibility(View.GONE);
        WebSettings settings = mPayWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Lays the page out at its own viewport width and zooms out to fit the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        mPayWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView handle a null url itself.
                if (url == null) return false;
                if (url.startsWith("weixin://") || url.startsWith("http://weixin/wap/pay") || url.startsWith("alipays://")) {
                    // Says which app to install when it is missing.
                    OtherActivityUtil.toSpecialUri(PayOrderActivity.this, url);
                    return true;
                }
                // http and https pages load in this same view; any other scheme is swallowed by
                // the true below and opens nothing.
                if (url.startsWith("http")) {
                    view.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling stops the load, so a page with a certificate error is never shown.
                handler.cancel();
            }
        });
        mPayWebView.loadUrl(getIntent().getStringExtra("url"));
    }

    @OnClick(R.id.about_return)
    public void onViewClicked(View view) {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the page history first; only with no history left does it fall
        // through and close the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && mPayWebView.canGoBack()) {
            mPayWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Frees the WebView before the activity itself is torn down.
        mPayWebView.destroy();
        super.onDestroy();
    }
}
