package com.zenratix.kankanlife.web;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebViewClient that loads http and https links in the WebView itself and hands any other scheme
 * (weixin://, alipays://, tel: ...) to the app that handles it.
 */
public class CostomWebViewClient extends WebViewClient {
    private Activity mActivity;

    public CostomWebViewClient(Activity activity) {
        this.mActivity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url == null) {
            return false;
        }
        if (WebViewUtil.isSupportScheme(url)) {
            try {
                mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (Exception e) {
                //没有安装该app时，拦截链接但不跳转
            }
            return true;
        }
        view.loadUrl(url);
        return true;
    }
}
