/*
 * Shows an agreement page in a WebView prepared by CommonWebActivity.initWebView, picking page and
 * title from the launching intent; the title-bar return button closes it and the back key walks
 * the page history first.
 */
package com.zenratix.kankanlife.other_activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.zenratix.kankanlife.KKConfig;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.utils.BaseActivity;

/**
 * 协议内容: the user agreement; with "open_account" in the "bundle" extra, the electronic account
 * agreement of the wallet opening.
 */
public class AgreementContentActivity extends BaseActivity {
    private WebView mWebView;
    private TextView mTitlebarName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_web);
        setWindows("#FF086cd6");
        mWebView = findViewById(R.id.common_webView);
        mTitlebarName = findViewById(R.id.titlebar_name);
        findViewById(R.id.about_return).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Bundle bundle = getIntent().getBundleExtra("bundle");
        String url;
        // Any non-null open_account value in the bundle extra selects the account agreement; a
        // missing bundle or key falls back to the user agreement from KKConfig.
        if (bundle != null && bundle.getString("open_account") != null) {
            mTitlebarName.setText("电子账户协议");
            url = "http://nginx.example/agreement/dzzh.html";
        } else {
            mTitlebarName.setText("用户协议");
            url = KKConfig.userAgreement;
        }
        // Settings and the link client are applied before loadUrl so they govern the very first
        // load.
        CommonWebActivity.initWebView(this, mWebView);
        mWebView.loadUrl(url);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
