/*
 * Delegates WebView setup to CommonWebActivity.initWebView and then loads the url extra; the back
 * key walks page history before leaving the screen.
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
 * 网页: shows the "url" extra under the "name" extra.
 */
public class WYWebActivity extends BaseActivity {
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
        Intent intent = getIntent();
        String url = intent.getStringExtra("url");
        mTitlebarName.setText(intent.getStringExtra("name"));
        // Setup runs before loadUrl so the first page already gets those settings.
        CommonWebActivity.initWebView(this, mWebView);
        // A null url extra leaves the view empty under the title.
        if (url != null) {
            mWebView.loadUrl(url);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only when no earlier page exists does the activity's default back handling run.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
