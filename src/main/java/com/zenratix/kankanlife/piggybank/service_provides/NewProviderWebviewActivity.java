package com.zenratix.kankanlife.piggybank.service_provides;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.other_activity.CommonWebActivity;
import com.zenratix.kankanlife.utils.BaseActivity;

/**
 * 服务中心: the service provider's page for the approved provider "id" and its agency "level"
 * (100 second level, 101 first level).
 */
public class NewProviderWebviewActivity extends BaseActivity {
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
        int id = intent.getIntExtra("id", 0);
        int level = intent.getIntExtra("level", 0);
        mTitlebarName.setText("服务中心");
        CommonWebActivity.initWebView(this, mWebView);
        // The code names no page for the service centre; it is served beside the provider interface.
        mWebView.loadUrl(NewProvider.url + "agent/center.html?id=" + id + "&level=" + level);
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
