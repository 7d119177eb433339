/*
 * Shows a news page in a WebView. The URL comes from the launching Intent's "url" extra and the
 * title from a string resource, and scripting and zoom are turned off before the page loads. Links
 * clicked in the page load in the same WebView, and the back key steps back through that history
 * before leaving the activity.
 */
package com.zenratix.kankanlife.other_activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.app.MyApplication;
import com.zenratix.kankanlife.utils.BaseActivity;

public class NewsDetails extends BaseActivity {
    @BindView(R.id.titlebar_name)
    TextView titlebarName;
    @BindView(R.id.webView)
    WebView webView;

    private String url;
    private String name = "";
    private WebSettings setting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_details);
        ButterKnife.bind(this);

        url = getIntent().getStringExtra("url");
        name = MyApplication.res.getText(R.string.news_details_title).toString();
        titlebarName.setText(name);

        setting = webView.getSettings();

        setting.setJavaScriptEnabled(false);//设置不允许执行JavaScript脚本
        setting.setJavaScriptCanOpenWindowsAutomatically(false);//设置JS是否可以自动打开新窗口
        setting.setBuiltInZoomControls(false); //设置是否放大缩小
        setting.setSupportZoom(false);  //不支持缩放
        setting.setDisplayZoomControls(false);  //显示或隐藏缩放控件
        webView.setHorizontalScrollBarEnabled(false); //去掉水平滚动条
        webView.setVerticalScrollBarEnabled(false); //去掉垂直滚动条

        webView.loadUrl(url);

        // Returning true consumes every long press, so the WebView's own long-press handling does
        // not run.
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return true;
            }
        });
        // Returning true after loading the URL here keeps followed links inside this WebView,
        // which builds the history that onKeyDown walks back through.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

    }

    @OnClick({R.id.about_return})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.about_return:
                this.finish();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes back one page while the WebView has history. Only when it has none does the
        // key fall through to the activity's default back handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


}
