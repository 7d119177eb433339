/*
 * Static helpers for WebView pages: running page JavaScript, telling web URLs from app schemes and
 * opening a URL outside the app. On API 19+ script calls use evaluateJavascript and ignore its
 * result; older versions fall back to loadUrl with a javascript: URL.
 */
package com.zenratix.kankanlife.web;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.webkit.ValueCallback;
import android.webkit.WebView;

public class WebViewUtil {

    /**
     * 调用JS的方法--适应于Android4.4以上
     */
    public static void toJsValue(WebView webView, final String url) {
        //如果当前阿安卓版本 4.4以上，使用evaluateJs 操作js,否则，loadUrl js
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The whole string, including any "javascript:" prefix, is passed as script; the
            // returned value is dropped.
            webView.evaluateJavascript(url, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    //此处为 js 返回的结果
                }
            });
        } else {
            webView.loadUrl(url);
        }
    }

    /**
     * Builds a call from a function name and argument text: name "getMsgFromApp" with json "{}"
     * gives "javascript:getMsgFromApp({})".
     */
    public static void toJsValue(WebView webView, String json, final String url) {
        //如果当前阿安卓版本 4.4以上，使用evaluateJs 操作js,否则，loadUrl js
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.evaluateJavascript("javascript:" + url + "(" + json + ")", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    //此处为 js 返回的结果
                }
            });
        } else {
            webView.loadUrl("javascript:" + url + "(" + json + ")");
        }
    }

    /**
     * 判断是否loadUrl还是特定app的跳转
     */
    public static boolean isSupportScheme(String url) {
        return !url.startsWith("http://") && !url.startsWith("https://");
    }

    /**
     * 用系统浏览器打开
     */
    public static void defaultBrowser(Context context, String url) {
        // Any app that handles ACTION_VIEW for the Uri may open it; startActivity throws if none
        // does.
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        context.startActivity(intent);
    }

}
