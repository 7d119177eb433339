/*
 * Shows a web page passed in the launching intent, and for pages titled as news also tracks
 * reading to request a coin reward from a server. onCreate binds the views and reads the user. It
 * then runs initIntent, which configures and loads the WebView, before initView, which reads the
 * title set there. Page finish records the load time and URL, scroll events track page height and
 * distance, and onPause/onResume sum the time spent paused. onDestroy turns these into a useful
 * reading time and, when its conditions hold, calls change2Gold to upload them once per URL.
 */
package com.zenratix.kankanlife.allowance;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zenratix.kankanlife.EventManager;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.civil.base.BaseActivity;
import com.zenratix.kankanlife.custom.DragView;
import com.zenratix.kankanlife.entity.User;
import com.zenratix.kankanlife.service.News2Money;
import com.zenratix.kankanlife.utils.LogUtils;
import com.zenratix.kankanlife.utils.OtherTools;
import com.zenratix.kankanlife.utils.RetrofitManager;
import com.zenratix.kankanlife.utils.SPUtil;
import com.zenratix.kankanlife.utils.ScreenUtil;
import com.zenratix.kankanlife.web.CostomWebJavascriptInterface;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Activity-活动页面 [功能]
 * 1.记录starttime,endtime,成功获取金币
 * 2.记录页面有效阅读时间
 */
public class MyWebView extends BaseActivity {

    @BindView(R.id.myweb_return)
    TextView mywebReturn;
    @BindView(R.id.myweb_title_name)
    TextView mywebTitleName;
    @BindView(R.id.myweb_titlebar)
    RelativeLayout mywebTitlebar;
    @BindView(R.id.myweb_web)
    WebView mywebWeb;
    @BindView(R.id.web_text)
    TextView mWebText;
    private long mLoadCompleteTime; //H5加载完成时间
    private long mLeaveTime; //H5离开时间
    /**
     * Set to 0 by initView for news pages and to 1 by each onResume; onDestroy uploads only when
     * it is 1.
     */
    private int tag;
    private int clo = 0;
    private long mCreatTime; //创建时间
    private long mDestroyTime; //销毁时间
    private long mUsefulTime; //有效时长
    /**
     * False while an upload request is in flight; the callbacks set it back to true, and onDestroy
     * uploads only when it is true.
     */
    private boolean change = true;
    /**
     * Sum of the gaps between each pause and the next resume, subtracted from the lifetime to get
     * the useful time.
     */
    private long mGarbageTime;
    private long mResumeTime;
    private long mPauseTime;
    /**
     * URL of the last upload attempt, compared in change2Gold so the same page is not reported
     * twice.
     */
    private String upLoadUrl = "";
    private DragView mDragView;
    private String mCurrentUrl; //H5当前URL
    private int mLoadPageHeight; //h5 页面高度
    private int mCurrnetDis; //当前阅读的距离
    private int mLoadDetailHeight; //用于文章详情页面 当前滚动的高度
    /**
     * Whether the activity is currently resumed; it pairs each onPause with one onResume so that
     * each paused interval is counted once.
     */
    private boolean isResume;
    private User mUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.myweb_layout);
        // Binding must follow setContentView, since the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);

        mUser = SPUtil.getUserInfo(this);
        // initIntent must run first because it sets the title text that initView compares.
        initIntent();
        initView();
    }

    private void initView() {
        if (mywebTitleName.getText().equals("新闻")) {
            mDragView = new DragView(this, null);
            // On a 1080 x 1920 screen the floating view is 180 px wide and 200 px tall, anchored
            // top-right with a 384 px top margin and a 20 px right margin.
            FrameLayout.LayoutParams mLayoutParams = new FrameLayout.LayoutParams(ScreenUtil.getScreenWidth(this) / 6, 200);
            mLayoutParams.gravity = Gravity.TOP | Gravity.END;
            mLayoutParams.setMargins(0, ScreenUtil.getScreenHeight(this) / 5, 20, 0);
            mDragView.setAlpha((float) 0.8);
            Glide.with(this).load(R.drawable.getmoney).into(mDragView);
            mDragView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            addContentView(mDragView, mLayoutParams);
            // Recording the creation time marks this as a trackable news page; other titles keep
            // mCreatTime at 0, which blocks the upload in onDestroy.
            tag = 0;
            mCreatTime = System.currentTimeMillis();
        }
    }

    private void initIntent() {
        Intent intent = getIntent();
        //获取地址
        String url = intent.getStringExtra("url");
        String title = intent.getStringExtra("title");
        mywebTitleName.setText(title);
        //进行基本设置
        WebSettings settings = mywebWeb.getSettings();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Allows HTTP resources inside HTTPS pages; this setting exists only from Lollipop on.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Always fetches pages from the network rather than the cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setBlockNetworkImage(false);
        settings.setGeolocationEnabled(true);
        // Pages opened with this title get a fixed user agent string in place of the default.
        if (title.equals("医院")) {
            settings.setUserAgentString("kksb_app");
        }
        mywebWeb.setHorizontalScrollBarEnabled(false);
        mywebWeb.setVerticalScrollBarEnabled(false);
        // For matching URLs, appends the app version, a stored usr_id (with a fixed default when
        // none is saved) and, when a user is logged in, the user id; the URL must already carry a
        // query string, since each parameter starts with '&'.
        if (url.contains("webapp.example")) {
            String usr_id = (String) SPUtil.getParam(this, "usr_id", "FCEC206825A6690C19059AD7A1E8AEAD");
            url = url + "&ver=" + OtherTools.getVersionCode(this) + "&usr_id=" + usr_id;
            if (mUser != null) {
                url = url + "&userId=" + mUser.getId();
            }
        }
        //用url进行请求
        mywebWeb.loadUrl(url);
        mywebWeb.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // Exposes the interface object to page scripts under the name android.
        mywebWeb.addJavascriptInterface(new CostomWebJavascriptInterface(this, mywebWeb), "android");
        //让网页也被当前WebView进行加载
        mywebWeb.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                //证书无效时拒绝加载
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url == null) {
                    return false;
                }
                try {
                    // Links with these app, mail or phone schemes are handed through ACTION_VIEW
                    // to whatever installed app handles them, instead of being loaded in the
                    // WebView.
                    if (url.startsWith("weixin://") || url.startsWith("alipays://") || url.startsWith("mailto:")
                            || url.startsWith("tel:") || url.startsWith("dianping://") || url.startsWith("besharp://")
                            || url.startsWith("jdmobile://") || url.startsWith("wtloginmqq://") || url.startsWith("hap:")
                            || url.startsWith("sinanews:")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                        return true;
                    }
                } catch (Exception e) { //防止crash (如果手机上没有安装处理某个scheme开头的url的APP, 会导致crash)
                    return true;//没有安装该app时，返回true，表示拦截自定义链接，但不跳转，避免弹出上面的错误页面
                }
                // Other URLs fall through to the default handling, which lets this WebView load
                // them itself.
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // After each page finishes, hides page elements, stores the final URL and the load
                // time used by the reward upload, and resizes images.
                noZk(view);
                mCurrentUrl = view.getUrl();
                mLoadCompleteTime = System.currentTimeMillis();
                imgReset(view);
            }
        });
        mywebWeb.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
                // Asks the user through a dialog that cannot be dismissed without a choice; the
                // answer goes to the callback with retain set to false, so the page is asked again
                // next time.
                new AlertDialog.Builder(MyWebView.this)
                        .setMessage(origin + " 请求获取您的位置信息，是否允许？")
                        .setCancelable(false)
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                callback.invoke(origin, true, false);//注意个函数，第二个参数就是是否同意定位权限，第三个是是否希望内核记住
                            }
                        })
                        .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                callback.invoke(origin, false, false);
                            }
                        })
                        .show();
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            @Override
            public void onCloseWindow(WebView window) {
                super.onCloseWindow(window);
            }
        });
        if (title.equals("新闻")) {
            mywebWeb.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Measures with unspecified size constraints and stores the resulting height
                    // as the page height.
                    mywebWeb.measure(0, 0);
                    mLoadPageHeight = mywebWeb.getMeasuredHeight();
                    mLoadDetailHeight = scrollY;
                    // Adds signed scroll deltas, so the value is a net distance: scrolling from 0
                    // to 400 and then back to 250 gives 400 + (-150) = 250.
                    mCurrnetDis = mCurrnetDis + (scrollY - oldScrollY);
                    LogUtils.info(scrollX + "/" + scrollY + "/" + oldScrollX + "/" + oldScrollY);
                }
            });
        }
        mywebWeb.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
                    long contentLength) {
                //   调用系统浏览器进行下载
                Intent intent = new Intent(Intent.ACTION_VIEW);

                intent.addCategory(Intent.CATEGORY_BROWSABLE);

                intent.setData(Uri.parse(url));

                startActivity(intent);
            }
        });
    }

    private void noZk(WebView view) {
        // Injects scripts that hide the header, the download link and the top bar and tighten the
        // title spacing by CSS selector; they run after every page load.
        view.loadUrl("javascript:function setTop(){document.querySelector('.wrap-header').style.display=\"none\";"
                + "document.querySelector(\".container\").style.marginTop=\"-30px\";document.querySelector(\".article"
                + "-title\").style.fontSize=\"22px\";document.querySelector(\".sub-line\").style.marginBottom='5px';"
                + "document.querySelector(\".article-title\").style.marginBottom='5px';document.querySelector(\"._7ls"
                + "cudbyhf5\").firstChild.style.height='0';document.querySelector(\"._7lscudbyhf5\").firstChild.style"
                + ".overflow=\"hidden\";}setTop();");
        view.loadUrl("javascript:function setLeft(){document.querySelector(\"#download\").style.display=\"none\";}"
                + "setLeft();");
        view.loadUrl(
                "javascript:function setRight(){document.querySelector(\".mob-top\").style.display=\"none\";}setRight()"
                        + ";");
    }

    @OnClick({R.id.myweb_return})
    public void onViewClicked() {
        finish();
    }

    /**
     * WebView回退
     *
     * @param keyCode keyCode
     * @param event   event
     * @return boolean
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the WebView's history first and leaves the activity only when there
        // is none.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mywebWeb.canGoBack()) {
            mywebWeb.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    private void change2Gold() {
        // Skips a URL that was already sent; upLoadUrl is updated before the null check, so each
        // URL triggers at most one request.
        if (upLoadUrl.equals(mCurrentUrl)) {
            return;
        }
        upLoadUrl = mCurrentUrl;
        if (mCurrentUrl == null || mCurrentUrl.equals("")) {
            return;
        }
        // Blocks further uploads until a callback resets the flag.
        change = false;
        // Net upward scrolling leaves a negative distance, which is sent as its magnitude: -300
        // becomes 300.
        if(mCurrnetDis<0){
            mCurrnetDis = Math.abs(mCurrnetDis);
        }
        // Sends the user's id and phone, the load and leave times, the page height, the last
        // scroll position, the URL, the distance and the useful time; mUser must be non-null,
        // which onDestroy checks before calling.
        Call<ResponseBody> responseBodyCall = RetrofitManager.getInstance2().create(News2Money.class).readNews(mUser.getId(),
                mUser.getTelphone(), mLoadCompleteTime, mLeaveTime, mLoadPageHeight, mLoadDetailHeight, mCurrentUrl, 1, 1001,
                mCurrnetDis, mUsefulTime);
        responseBodyCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A score is published through EventManager only when the response succeeds, its
                // JSON code is 0 and the result has a non-empty score; parse errors are logged.
                if (response.isSuccessful() && response.errorBody() == null) {
                    try {
                        String s = response.body().string();
                        JSONObject object = new JSONObject(s);
                        if (object.getInt("code") == 0) {
                            JSONObject result = object.getJSONObject("result");
                            if (result != null) {
                                String score = result.getString("score");
                                if (score != null && !score.equals("")) {
                                    EventManager.setSeeNewsGetGold(score);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        LogUtils.info(e.getMessage());
                    }
                } else {
                    try {
                        LogUtils.info("错误返回:" + response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // After any received response, the flag and both timestamps are reset so the next
                // page starts from zero; a network failure resets only the flag.
                change = true;
                mLoadCompleteTime = 0;
                mLeaveTime = 0;
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                change = true;
                LogUtils.info("网络错误:" + t.getMessage());
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mDestroyTime = System.currentTimeMillis();
        // Useful time is lifetime minus paused time: created at 0, paused at 10000 ms, resumed at
        // 15000 ms and destroyed at 30000 ms gives 30000 - 0 - 5000 = 25000 ms. It must be
        // computed before change2Gold reads it.
        mUsefulTime = mDestroyTime - mCreatTime - mGarbageTime;
        mGarbageTime = 0;
        if (mDragView != null) {
            mDragView = null;
        }
        long currentTime = System.currentTimeMillis();
        mLeaveTime = currentTime;
        // An upload needs a finished load, a logged-in user and at least 9500 ms since the load
        // finished. It also needs a resumed news page, no request in flight and a recorded
        // creation time. A read that is too short clears the load time instead.
        if (mLoadCompleteTime != 0 && mUser != null && (currentTime - mLoadCompleteTime) >= 9500) {
            if (tag == 1 && change && mCreatTime != 0) {
                change2Gold();
            }
        } else {
            mLoadCompleteTime = 0;
        }
        if (mywebWeb != null) {
            // Released last, after the upload request has been built from the tracked values.
            mywebWeb.destroy();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        tag = 1;
        // Only a resume that follows a pause adds to the paused total; the first resume has no
        // pause time and adds nothing.
        if (!isResume) {
            isResume = true;
            if (mPauseTime != 0) {
                mResumeTime = System.currentTimeMillis();
                mGarbageTime += (mResumeTime - mPauseTime);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Zeroed first, so a pause that does not follow a resume leaves no pause time for the next
        // onResume to count.
        mPauseTime = 0;
        if (isResume) {
            isResume = false;
            mPauseTime = System.currentTimeMillis();
        }
    }

    // 图片重置回来
    private void imgReset(WebView webView) {
        // Caps every image at the container width and keeps its proportions through automatic
        // height.
        webView.loadUrl("javascript:(function(){var objs = document.getElementsByTagName('img'); for(var i=0;i<objs"
                + ".length;i++)  {var img = objs[i];    img.style.maxWidth = '100%';img.style.height='auto';}})()");
    }
}
