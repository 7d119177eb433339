/*
 * Sets up a WebView with JavaScript and DOM storage turned on and loads the URL from the host
 * activity's intent. It consumes back presses while the page history still allows going back.
 */
package com.zenratix.kankanlife.piggybank.fragment;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zenratix.kankanlife.R;

/**
 * 存钱罐第一页：打开界面 "result" 参数给出的产品页面，返回键先在页面内后退
 */
public class ProdunctsYbFragment extends BaseFragment {
    private WebView mYbWebview;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.produncts_yb_fragment, container, false);
        mYbWebview = view.findViewById(R.id.yb_webview);
        WebSettings settings = mYbWebview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an outside browser.
        mYbWebview.setWebViewClient(new WebViewClient());
        String url = getActivity().getIntent().getStringExtra("result");
        // With no "result" extra, the view stays blank rather than failing.
        if (url != null) {
            mYbWebview.loadUrl(url);
        }
        return view;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // mYbWebview is null before onCreateView runs. Returning true reports the back key as
        // handled, and every other case defers to the parent class.
        if (keyCode == KeyEvent.KEYCODE_BACK && mYbWebview != null && mYbWebview.canGoBack()) {
            mYbWebview.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
