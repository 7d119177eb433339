/*
 * Shows one fixed insurance web page under a fixed title, with the same WebView setup as
 * CommonWebActivity; the return button finishes the screen.
 */
package com.zenratix.kankanlife.other_activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.utils.BaseActivity;

/**
 * 房屋险: the insurance page opened from the prize detail after the user accepts the advance
 * payment terms.
 */
public class BaoXianActivity extends BaseActivity {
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
        mTitlebarName.setText("房屋险");
        // Setup precedes loadUrl so JavaScript, the link client and the interface object are in
        // place for the first page.
        CommonWebActivity.initWebView(this, mWebView);
        mWebView.loadUrl("http://shortlink.example/insurance");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key returns to earlier pages first and closes the screen only when no history
        // is left.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
