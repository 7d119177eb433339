/*
 * Shows a bundled HTML page from the app's assets in a WebView, with JavaScript enabled and
 * allowed to open windows without a user gesture.
 */
package com.zenratix.kankanlife.other_activity;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenratix.kankanlife.R;

public class CoachActivity extends AppCompatActivity {
    @BindView(R.id.coach_webview)
    WebView coachWebview;
    private WebSettings webSettings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coach);
        // Must run before getSettings, because it fills coachWebview.
        ButterKnife.bind(this);
        //配置webView的属性
        webSettings = coachWebview.getSettings();
        //支持js
        webSettings.setJavaScriptEnabled(true);
        //支持窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //加载本地html文件
        coachWebview.loadUrl("file:///android_asset/html/coach.html");
    }
}
