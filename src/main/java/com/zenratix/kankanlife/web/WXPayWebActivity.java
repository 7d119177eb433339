/*
 * Hosts a web page in an ExtendedWebView and acts as its native side. The page calls methods on
 * the bridge object registered as "android", plus a base bridge registered as "mqApi", and native
 * results go back by running page functions through WebViewUtil.toJsValue. Requests that need
 * another screen, such as ID-card OCR, face capture, QR scanning, contact picking and HTML file
 * inputs, start activities with startActivityForResult, and onActivityResult sends each request
 * code's result to the matching page callback. Shared fields carry state across these round trips:
 * mUploadCallbackAboveL holds a pending file-input answer, ocrFlag records which card side was
 * asked for, and imageUri records where the camera was told to write. Share and WeChat-bind flows
 * chain network calls through OkhttpPost and news2Money, while a mHandler countdown and a Timer
 * task track timed browsing; onDestroy stops both.
 */
package com.zenratix.kankanlife.web;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Service;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.idcard.TFieldID;
import com.turui.android.activity.CameraActivity;
import com.turui.engine.InfoCollection;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zenratix.kankanlife.KKConfig;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.activity.DetectFaceActivity;
import com.zenratix.kankanlife.activity.TakePhotoCameraActivity;
import com.zenratix.kankanlife.app.AppPermissionRequest;
import com.zenratix.kankanlife.app.MyApplication;
import com.zenratix.kankanlife.app.PermissionResult;
import com.zenratix.kankanlife.custom.ExtendedWebView;
import com.zenratix.kankanlife.custom.MyProgressDialog;
import com.zenratix.kankanlife.dialog.EleActivityDialog;
import com.zenratix.kankanlife.entity.BXBankBean;
import com.zenratix.kankanlife.entity.H5BindWxBean;
import com.zenratix.kankanlife.entity.H5ContactinfoBean;
import com.zenratix.kankanlife.entity.OcrToH5Bean;
import com.zenratix.kankanlife.entity.OctoberActivityBean;
import com.zenratix.kankanlife.entity.People;
import com.zenratix.kankanlife.entity.PhotoPickBean;
import com.zenratix.kankanlife.entity.User;
import com.zenratix.kankanlife.entity.ValidateBindResult;
import com.zenratix.kankanlife.event.InvokeMethod;
import com.zenratix.kankanlife.mine.GsonUtil;
import com.zenratix.kankanlife.mine.TestHe;
import com.zenratix.kankanlife.other_activity.CustomScanActivity;
import com.zenratix.kankanlife.other_activity.GoldProfitActivity;
import com.zenratix.kankanlife.other_activity.PhotoPickerActivity;
import com.zenratix.kankanlife.pay_security.BottomDialog;
import com.zenratix.kankanlife.query.ThreadUtil;
import com.zenratix.kankanlife.thirdclass.UMAuthListenerImp;
import com.zenratix.kankanlife.thirdclass.UMShareActionImp;
import com.zenratix.kankanlife.thirdclass.UMShareListenerImp;
import com.zenratix.kankanlife.thirdclass.UmMiniProgramShare;
import com.zenratix.kankanlife.utils.Base64;
import com.zenratix.kankanlife.utils.BasicActivity;
import com.zenratix.kankanlife.utils.CodeStateEnum;
import com.zenratix.kankanlife.utils.DES;
import com.zenratix.kankanlife.utils.GpsUtil;
import com.zenratix.kankanlife.utils.ImageUtil;
import com.zenratix.kankanlife.utils.LogUtils;
import com.zenratix.kankanlife.utils.Md5Util;
import com.zenratix.kankanlife.utils.NumberUtil;
import com.zenratix.kankanlife.utils.OCRUtils;
import com.zenratix.kankanlife.utils.OkhttpPost;
import com.zenratix.kankanlife.utils.OtherActivityUtil;
import com.zenratix.kankanlife.utils.OtherTools;
import com.zenratix.kankanlife.utils.SPUtil;
import com.zenratix.kankanlife.utils.VerifyID;

import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.ResponseBody;

import org.json.JSONObject;
import org.json.JSONTokener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Expects an Intent with a "url" extra, a "titlebarName" extra and an optional "taskId" extra. The
 * title text also chooses page-specific behaviour in onStart and onPageFinished.
 */
public class WXPayWebActivity extends BasicActivity {
    @BindView(R.id.titlebar_name)
    TextView mTitlebarName;
    @BindView(R.id.about_return)
    TextView mAboutReturn;
    @BindView(R.id.cancel)
    TextView mCancel;
    @BindView(R.id.my_titlebar)
    RelativeLayout mMyTitlebar;
    /**
     * Destroyed and set to null in onDestroy, after the timer and the countdown have been stopped.
     */
    @BindView(R.id.pay_webView)
    ExtendedWebView mPayWebView;
    @BindView(R.id.jd_mission_tip)
    TextView mJdMissionTip;
    /**
     * Countdown badge. It is made visible only for the "在线兼职" title when a taskId was passed;
     * runnable updates mJdMissionTip inside it.
     */
    @BindView(R.id.jd_mission)
    RelativeLayout mJdMission;
    /**
     * Start URL from the Intent. onViewClicked and onKeyDown also check it for
     * "bankactive/index.html" to decide whether a back press is handed to the page.
     */
    private String url;
    private String name;
    /**
     * Pending callback of an HTML file input, stored by onShowFileChooser. It must be answered
     * once, with Uris or with null, and is then cleared so the page can open another chooser.
     */
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    private Intent mIntent;
    /**
     * Kept so the video permission callback can read the first accept type again after the grant
     * arrives.
     */
    private WebChromeClient.FileChooserParams mParams;
    /**
     * Request code for PhotoPickerActivity. Its result is used only when it comes back with result
     * code 121.
     */
    private static final int PHOTO_REQUEST_CODE = 120;

    private boolean mIsCliick;
    /**
     * True when the file input allows several files (MODE_OPEN_MULTIPLE). chooseAbove and the
     * cancel branch of onActivityResult reset it.
     */
    private boolean multiple;
    /**
     * 2 for image inputs, which get a two-row source sheet; 3 for any other accept type, which
     * adds a video-capture row.
     */
    private int inputType = 2;
    /**
     * Holds the URL in a field so the permission callback in downLoadImage can still read it after
     * the grant.
     */
    private String mDownLoadImage;
    /**
     * Makes the countdown start at most once, because onPageFinished fires for every page and
     * every redirect.
     */
    private boolean first = false;
    private String mTaskId;
    private Timer mTimer;
    private TimerTask mTask;
    /**
     * Seconds left on the browsing countdown. runnable takes it from 10 down to 0, one step per
     * second.
     */
    private int jdTime = 10;
    private MyProgressDialog mProgressDialog;
    /**
     * File path of the gallery image picked for card OCR. onActivityResult writes it before
     * starting PhotoTask, which reads it.
     */
    private String photoUrl;
    /**
     * Written in PhotoTask.doInBackground and read in onPostExecute. AsyncTask runs onPostExecute
     * only after the background step has finished.
     */
    private String mPhotoBase64;
    /**
     * Request code for every launch made by h5Media except PhotoPickerActivity. Its results go to
     * chooseAbove.
     */
    private static final int REQUEST_CODE = 100;
    /**
     * 1 means the front of the card and 2 the back. It is set before the camera or gallery opens
     * so the result handler and PhotoTask know which fields to read.
     */
    private int ocrFlag;
    /**
     * Where the camera was told to write through EXTRA_OUTPUT. Each h5Media call clears it, and
     * chooseAbove uses it when the camera returns no data Uri.
     */
    private Uri imageUri;
    /**
     * Has the same value as PHOTO_CODE, so gallery picks started with this code are handled by the
     * PHOTO_CODE branch of onActivityResult.
     */
    private final int PHOTO_CODE_RETURN = 992;    //相册识别
    private final int FACE_DETECT_CODE = 991;    //开始人脸识别
    private final int PHOTO_CODE = 992;
    private final int FACE_CODE_RETURN = 993;
    /**
     * OCR_CAMERA_RETURN and OCR_CAMERA share the value 994. The camera OCR result is accepted only
     * with result code 601.
     */
    private final int OCR_CAMERA_RETURN = 994;
    private final int OCR_CAMERA = 994;
    /**
     * Used both as the request code for TakePhotoCameraActivity and as the result code it must
     * return.
     */
    private final int OCR_ONLINE_RETURN = 990;
    private final int SCAN_CODE = 996;
    /**
     * CAMERA_CODE and OCR_CODE share the value 995. takeOcr is started with OCR_CODE.
     */
    private final int CAMERA_CODE = 995;
    private final int OCR_CODE = 995;
    private final int CONTACTS_CODE = 997; //打开通讯录
    private final int CONTACTS_INFO_CODE = 998; //获取通讯录信息
    /**
     * Ticks once per second. Each run shows the decremented seconds and posts itself again. When
     * jdTime is 0 it shows the completion text, makes a tap on the badge finish the activity, and
     * stops posting. Trace from 10: the first run, 1 s after start, shows 9; the tenth run shows
     * 0; the eleventh, about 11 s after start, shows completion.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (jdTime == 0) {
                mJdMissionTip.setText("任务完成\n领取奖励");
                mJdMission.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                return;
            }
            // The pre-decrement makes the label show the new value, so the first tick reads 9 and
            // not 10.
            mJdMissionTip.setText("浏览" + (--jdTime) + "秒\n领取奖励");
            mHandler.postDelayed(this, 1000);
        }
    };
    /**
     * Created while the activity is constructed on the main thread, so runnable runs on the UI
     * thread. onDestroy removes its callbacks and then sets it to null.
     */
    private Handler mHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wx_pay_web);
        // Views must be bound before dealIntent, which writes the title into mTitlebarName.
        ButterKnife.bind(this);
        setWindows("#FF086cd6");
        //处理意图
        dealIntent();
        // The clients and bridges are installed before loadUrl so that the first page already has
        // them.
        initWebView();
        mPayWebView.loadUrl(url);
    }

    private int mFlags = 0;

    /**
     * 处理意图
     */
    private void dealIntent() {
        // A missing extra leaves the matching field null. Every later name check tests for null
        // first, so a missing title simply turns off the title-specific behaviour.
        mIntent = getIntent();
        mFlags = mIntent.getFlags();
        url = mIntent.getStringExtra("url");
        name = mIntent.getStringExtra("titlebarName");
        mTaskId = mIntent.getStringExtra("taskId");
        mTitlebarName.setText(name);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart also runs right after onCreate, so the "金币兑换" page reloads when it is first
        // shown as well as each time the activity comes back to the foreground.
        if (name != null && name.equals("金币兑换")) {
            mPayWebView.reload();
        }
    }

    /**
     * Sets up the WebView and installs the download listener, the WebViewClient, the
     * WebChromeClient and two JavaScript bridges. It has to run before the first loadUrl.
     */
    @SuppressLint({"AddJavascriptInterface", "SetJavaScriptEnabled"})
    private void initWebView() {
        /**
         * 要解决的问题
         * 1.文件上传
         * 2.下载
         * 3.js打通
         * 4.与h5交互数据
         */
        WebSettings ws = mPayWebView.getSettings();//获得webview的设置
        mPayWebView.requestFocusFromTouch();
        ws.setJavaScriptEnabled(true);//是否可以执行js
        ws.setRenderPriority(WebSettings.RenderPriority.HIGH);
        ws.setUseWideViewPort(true);
        ws.setLoadWithOverviewMode(true);
        ws.setSupportZoom(false);
        ws.setBuiltInZoomControls(false);
        ws.setDisplayZoomControls(false);
        ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        ws.supportMultipleWindows();
        // LOAD_NO_CACHE makes every load go to the network, so the reload in onStart fetches fresh
        // content.
        ws.setCacheMode(WebSettings.LOAD_NO_CACHE);
        ws.setAllowFileAccess(true);
        ws.setAllowContentAccess(true); //设置可以访问文件
        ws.setDomStorageEnabled(true);  //DOM storage API 是否可以用
        ws.setNeedInitialFocus(true);  //当WebView调用requestFocus时为WebView设置节点。
        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        ws.setLoadsImagesAutomatically(true);//支持自动加载图像
        ws.setDefaultTextEncodingName("utf-8");
        // The mixed-content mode is set only from API 21 on, the level at which WebSettings
        // provides it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ws.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW); // 安卓5.0以上默认不开放http权限
        }
        ws.setDomStorageEnabled(true);//DOM storage API 是否可以用
        //下载事件
        mPayWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent,
                                        String contentDisposition, String mimetype,
                                        long contentLength) {
                // Downloads are not fetched here. Any download URL is handed to ACTION_VIEW for
                // another app to open.
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });
        //添加客户端支持
        mPayWebView.setWebViewClient(new CostomWebViewClient(WXPayWebActivity.this) {
            // Intercepts navigation. A null URL returns false so the WebView handles it itself.
            // Custom schemes accepted by WebViewUtil.isSupportScheme open outside the WebView.
            // Everything else falls through to CostomWebViewClient.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url == null) {
                    return false;
                }

                LogUtils.info("webview:" + url);
                try {
                    // 处理自定义scheme协议
                    if (WebViewUtil.isSupportScheme(url)) {
                        // Returning true after starting the intent stops the WebView from trying
                        // to load a scheme it cannot render.
                        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                        return true;
                    }
                } catch (Exception e) {
                    // If startActivity throws, for example ActivityNotFoundException when no app
                    // handles the scheme, the error is logged and true is still returned so the
                    // page does not navigate to the URL.
                    LogUtils.info("webview错误:" + e.getMessage());
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书校验失败时不继续加载
                handler.cancel();
            }

            // Runs after every page load, redirect pages included, so the pushes below repeat on
            // each navigation within this activity.
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // When no user is stored, getJson returns an empty string and the page receives
                // getMsgFromApp() with no argument.
                WebViewUtil.toJsValue(mPayWebView, "javascript:getMsgFromApp(" + getJson() + ")");
                // Starts the countdown only for this title when a taskId exists, and only once per
                // activity because of first.
                if (name != null && name.equals("在线兼职") && mTaskId != null && !first) {
                    first = true;
                    mJdMission.setVisibility(View.VISIBLE);
                    mHandler.postDelayed(runnable, 1000);
                }
                // Each of these titles hides one element of the loaded page by defining and
                // calling a small setTop function. If the selector matches nothing, querySelector
                // returns null and the script stops with a TypeError inside the page.
                if (name != null && name.equals("万年历")) {
                    view.loadUrl("javascript:function setTop(){document.querySelector('.btn-box').style.display=\"none\";}" + "setTop();");
                }
                if (name != null && name.equals("天气")) {
                    view.loadUrl("javascript:function setTop(){document.querySelector(\".hhx_index_newHead_r\").style.display=\"none\";}" + "setTop();");
                }
                if (name != null && name.equals("社保计算器")) {
                    view.loadUrl("javascript:function setTop(){document.querySelector(\".mc-button\").style.display=\"none\";}" + "setTop();");
                }
                if (name != null && name.equals("快递查询")) {
                    // Two separate loads are needed because each one defines setTop again before
                    // calling it, so the second element needs its own definition.
                    view.loadUrl("javascript:function setTop(){document.querySelector(\".app-powerby\").style.display=\"none\";}" + "setTop();");
                    view.loadUrl("javascript:function setTop(){document.querySelector(\".about-link\").style.display=\"none\";}" + "setTop();");
                }

                try {
                    // Any exception here, such as an unset KKConfig.user, is printed and only the
                    // YD_getMessage push is skipped.
                    ydInfo yd = new ydInfo(KKConfig.user.getId(), KKConfig.user.getTelphone(), OtherTools.getVersionCode(MyApplication.sMyApplication));
                    WebViewUtil.toJsValue(view, "javascript:YD_getMessage(" + GsonUtil.getBeanToJson(yd) + ")");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });

        mPayWebView.setWebChromeClient(new MyWebChromeClient());

        // Methods below run when the page calls window.android.<name>. WebView calls them on a
        // background thread, so methods that touch views or start activities post their work to
        // the UI thread through ThreadUtil.
        mPayWebView.addJavascriptInterface(new CostomWebJavascriptInterface(this, mPayWebView) {
            @JavascriptInterface
            public void shareImageActivity(String mString) {
                WxPayWebUtil.shareImageActivity(WXPayWebActivity.this, mString);
            }

            // eventType decides where redirectUrl leads. 1 hands it to InvokeMethod.invokeHome. 2
            // opens it in a new web screen titled with the task name. 3 treats it as JSON holding
            // userId and path for OtherTools.smallProgram. Any other value opens nothing, but the
            // timed report below can still run.
            @JavascriptInterface
            public void browseTaskActivtiy(String mString) {
                OctoberActivityBean mBean = GsonUtil.parseJsonToBean(mString, OctoberActivityBean.class);
                String redirectUrl = mBean.getRedirectUrl();
                int eventType = mBean.getEventType();
                String taskDetail = mBean.getTaskDetail().toString();
                if (eventType == 1) {
                    InvokeMethod.invokeHome(WXPayWebActivity.this, redirectUrl);
                } else if (eventType == 2) {
                    OtherActivityUtil.toWXPayWebview(WXPayWebActivity.this, mBean.getTaskName(), redirectUrl);
                } else if (eventType == 3) {
                    //小程序
                    try {
                        // A redirectUrl that lacks either key throws JSONException. The exception
                        // is printed and only the launch is skipped.
                        JSONObject jsonObject = new JSONObject(redirectUrl);
                        String userId = jsonObject.getString("userId");
                        String path = jsonObject.getString("path");
                        OtherTools.smallProgram(WXPayWebActivity.this, userId, path);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                try {
                    // When isPerform is 1, taskDetail must be JSON with an integer viewTime in
                    // seconds. The value is published to KKConfig as text and as a number, and a
                    // report is scheduled that many seconds later. For example, viewTime 15 stores
                    // "15" and 15 and fires after 15000 ms.
                    if (mBean.getIsPerform() == 1) {
                        JSONObject jsonObject1 = new JSONObject(taskDetail);
                        int viewTime = jsonObject1.getInt("viewTime");
                        KKConfig.countDown = viewTime + "";
                        KKConfig.countDownTime = viewTime;
                        // The task posts the page's JSON string mString, turned into a map, to
                        // octoberUrl with the bean's token. On state 200 it sends "true" to the
                        // page's browseTaskActivtiy.
                        mTask = new TimerTask() {
                            @Override
                            public void run() {
                                Call<TestHe> call = news2Money.octoberPost(mBean.getOctoberUrl(), OtherTools.getRequestBody(GsonUtil.parseJsonToMap(mString)), mBean.getToken());
                                new OkhttpPost<TestHe>(call).postRequest(new OkhttpPost.successResponse<TestHe>() {
                                    @Override
                                    public void success(TestHe mBean) {
                                        if (mBean.getState() == 200)
                                            WebViewUtil.toJsValue(mPayWebView, "true", "browseTaskActivtiy");
                                    }
                                }, false);
                            }
                        };
                        // One Timer holds the tasks. onRestart and onDestroy cancel it, so the
                        // report goes out only if the activity is neither restarted nor destroyed
                        // before the delay ends.
                        if (mTimer == null) {
                            mTimer = new Timer();
                        }
                        // viewTime * 1000L is computed in long arithmetic, so a large second count
                        // does not overflow int.
                        mTimer.schedule(mTask, viewTime * 1000L);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @JavascriptInterface
            public void shareEleActivtiy618(String mString) {
                WxPayWebUtil.activity618(WXPayWebActivity.this, mString);
            }

            @JavascriptInterface
            public void moneyActivity722(String mString) {
                WxPayWebUtil.moneyActivity722(WXPayWebActivity.this, mString);
            }

            /**
             * h5绑定微信活动
             * */
            @JavascriptInterface
            public void h5BindWechat() {
                // Reads the stored user on each call. bindWx later reports the outcome to the
                // page's h5BindWechat.
                User user = SPUtil.getUserInfo(MyApplication.sMyApplication);
                bindWx(user);
            }

            /**
             * h5打开APP扫描二维码
             * */
            @JavascriptInterface
            public void h5OpenScan() {
                // The scan screen is started on the UI thread. Its result comes back under
                // SCAN_CODE and reaches the page's h5OpenScan.
                ThreadUtil.runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        Intent mIntent = new Intent(WXPayWebActivity.this, CustomScanActivity.class);
                        startActivityForResult(mIntent, SCAN_CODE);
                    }
                });
            }

            @JavascriptInterface
            public void shareEleActivtiy(String mString) {
            }

            // Saves the image only after WRITE_EXTERNAL_STORAGE is granted. On refusal the request
            // is dropped without telling the page.
            @Override
            @JavascriptInterface
            public void downLoadImage(String url) {
                mDownLoadImage = url;
                AppPermissionRequest.getInstanse().checkPermission(WXPayWebActivity.this, new PermissionResult() {
                    @Override
                    public void onSuccess() {
                        ImageUtil.saveImageByUrl(mDownLoadImage, WXPayWebActivity.this);
                    }

                    @Override
                    public void onFail() {

                    }
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE);


            }

            @JavascriptInterface
            public void currencyActivity(String mString) {
                // mPayWebView is passed along so WxPayWebUtil can answer the page directly.
                WxPayWebUtil.currencyActivity(WXPayWebActivity.this, mString, mPayWebView);
            }

            // Hides the native bar so the page can draw its own. barColor goes to setWindows for
            // the status bar, and isDark is passed unchanged to setAndroidNativeLightStatusBar.
            @JavascriptInterface
            public void hideTitleBar(String barColor, boolean isDark) {
                ThreadUtil.runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        mMyTitlebar.setVisibility(View.GONE);
                        setWindows(barColor);
                        setAndroidNativeLightStatusBar(WXPayWebActivity.this, isDark);
                    }
                });
            }

            @JavascriptInterface
            public void randerTitleBar(String textColor, String barColor, String title) {
                ThreadUtil.runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        // Color.parseColor accepts #RRGGBB, #AARRGGBB and a few color names. Any
                        // other string throws IllegalArgumentException at this first call, so none
                        // of the styling or the title is applied.
                        mAboutReturn.setTextColor(Color.parseColor(textColor));
                        mTitlebarName.setTextColor(Color.parseColor(textColor));
                        mMyTitlebar.setBackgroundColor(Color.parseColor(barColor));
                        mTitlebarName.setText(title);
                        setWindows(barColor);
                        // Unlike hideTitleBar, this always passes true for the status-bar flag.
                        setAndroidNativeLightStatusBar(WXPayWebActivity.this, true);
                    }
                });
            }

            /**
             * 身份证信息提取
             */
            @JavascriptInterface
            public void openLocalOcr() {

                // Needs CAMERA. The result arrives under OCR_CODE and is sent to the page's
                // openLocalOcr as cardID, name, address and folk.
                ThreadUtil.runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        AppPermissionRequest.getInstanse().checkPermission(WXPayWebActivity.this, new PermissionResult() {
                            @Override
                            public void onSuccess() {
                                OtherTools.longToast(MyApplication.sMyApplication.getString(R.string.please_photoIDCard));
                                OCRUtils.takeOcr(WXPayWebActivity.this, OCR_CODE);
                            }

                            @Override
                            public void onFail() {

                            }
                        }, Manifest.permission.CAMERA);
                    }
                });

            }

            // Camera OCR of the card front. ocrFlag is set before the permission check, so a grant
            // that arrives later still uses the side chosen here. The result comes back under
            // OCR_CAMERA with code 601.
            @JavascriptInterface
            public void openOcrFront() {

                ThreadUtil.runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        ocrFlag = 1;

                        AppPermissionRequest.getInstanse().checkPermission(WXPayWebActivity.this, new PermissionResult() {
                            @Override
                            public void onSuccess() {
                                OCRUtils.takeOcrOnlyCamera(WXPayWebActivity.this, OCR_CAMERA, ocrFlag);
                            }

                            @Override
                            public void onFail() {

                            }
                        }, Manifest.permission.CAMERA);
                    }
                });


            }

            /**
             * 身份证正面相册选择
             */
            @JavascriptInterface
            public void openPhotoFront() {
                // Gallery version of the front-side request. It needs both storage permissions.
                // The picked image is recognised in PhotoTask and answered through the page's
                // openPhotoFront.
                ThreadUtil.runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        ocrFlag = 1;
                        AppPermissionRequest.getInstanse().checkPermission(WXPayWebActivity.this, new PermissionResult() {
                            @Override
                            public void onSuccess() {
                                openPhotos(PHOTO_CODE_RETURN);
                            }

                            @Override
                            public void onFail() {

                            }
                        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                    }
                });

            }

            // Back-side version of openOcrFront. ocrFlag 2 makes the result handler read the
            // validity period and the issuing office instead of the personal fields.
            @JavascriptInterface
            public void openOcrBack() {
                ThreadUtil.runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        ocrFlag = 2;
                        AppPermissionRequest.getInstanse().checkPermission(WXPayWebActivity.this, new PermissionResult() {
                            @Override
                            public void onSuccess() {
                                OCRUtils.takeOcrOnlyCamera(WXPayWebActivity.this, OCR_CAMERA, ocrFlag);
                            }

                            @Override
                            public void onFail() {

                            }
                        }, Manifest.permission.CAMERA);
                    }
                });

            }

            /**
             * 身份证反面相册选择
             */
            @JavascriptInterface
            public void openPhotoBack() {
                // Back-side gallery request. PhotoTask answers it through openPhotoBack.
                ThreadUtil.runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        ocrFlag = 2;
                        AppPermissionRequest.getInstanse().checkPermission(WXPayWebActivity.this, new PermissionResult() {
                            @Override
                            public void onSuccess() {
                                openPhotos(PHOTO_CODE_RETURN);
                            }

                            @Override
                            public void onFail() {

                            }
                        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                    }
                });

            }

            /**
             * 打开人脸识别
             */
            @JavascriptInterface
            public void startDetectFace() {
                // DetectFaceActivity must return FACE_CODE_RETURN as its result code. The face
                // image file is then sent base64-encoded to the page's startDetectFace.
                ThreadUtil.runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        AppPermissionRequest.getInstanse().checkPermission(WXPayWebActivity.this, new PermissionResult() {
                            @Override
                            public void onSuccess() {
                                Intent intent = new Intent(WXPayWebActivity.this, DetectFaceActivity.class);
                                intent.putExtra("startDetectFace", 1);
                                startActivityForResult(intent, FACE_CODE_RETURN);
                            }

                            @Override
                            public void onFail() {

                            }
                        }, Manifest.permission.CAMERA);
                    }
                });
            }

            /**
             * 打开人脸识别
             */
            @JavascriptInterface
            public void startDetectFaceVB(String startDetectFaceJson) {
                // Passes the page's JSON to DetectFaceActivity unchanged and answers through the
                // page's startDetectFaceVB. It uses FACE_DETECT_CODE so its result is kept apart
                // from startDetectFace.
                LogUtils.info("startDetectFaceVB:" + startDetectFaceJson);
                ThreadUtil.runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        AppPermissionRequest.getInstanse().checkPermission(WXPayWebActivity.this, new PermissionResult() {
                            @Override
                            public void onSuccess() {
                                Intent faceDetect = new Intent(WXPayWebActivity.this, DetectFaceActivity.class);
                                faceDetect.putExtra("startDetectFace", 1);
                                faceDetect.putExtra("startDetectFaceJson", startDetectFaceJson);
                                startActivityForResult(faceDetect, FACE_DETECT_CODE);
                            }

                            @Override
                            public void onFail() {

                            }
                        }, Manifest.permission.CAMERA);
                    }
                });

            }

            /**
             * 拍照OCR
             */
            @JavascriptInterface
            public void takePhotoOcr() {
                // The ocrUrl file returned by TakePhotoCameraActivity is sent base64-encoded to
                // the page's takePhotoOcr.
                ThreadUtil.runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        AppPermissionRequest.getInstanse().checkPermission(WXPayWebActivity.this, new PermissionResult() {
                            @Override
                            public void onSuccess() {
                                Intent intent = new Intent(WXPayWebActivity.this, TakePhotoCameraActivity.class);
                                startActivityForResult(intent, OCR_ONLINE_RETURN);
                            }

                            @Override
                            public void onFail() {

                            }
                        }, Manifest.permission.CAMERA);
                    }
                });
            }

            /**
             * 邀请好友增加微信小程序分享
             */
            @JavascriptInterface
            public void shareSmallProgramActivity(String appId, String originalId, String title, String describe, String url, String path, String json) {
                // json must deserialize into ShareJson. After the share, only its inviteCode and
                // amount are used.
                User user = SPUtil.getUserInfo(MyApplication.sMyApplication);
                ShareJson bean = GsonUtil.parseJsonToBean(json.toString(), ShareJson.class);
                // When the mini-program share reports a result, the share is recorded with
                // augustSure. The award step runs only when the server returns todayShareCount 1.
                new UmMiniProgramShare(WXPayWebActivity.this, appId, path, describe, url, title, originalId, SHARE_MEDIA.WEIXIN, new UMShareListenerImp() {
                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        super.onResult(share_media);
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("uid", user.getId());
                        params.put("inviteCode", bean.inviteCode);
                        params.put("fromModel", 1002);
                        Call<TestHe> call = news2Money.augustSure(OtherTools.getRequestBody(params));
                        new OkhttpPost<TestHe>(call).postRequest(new OkhttpPost.successResponse<TestHe>() {
                            @Override
                            public void success(TestHe mBean) {
                                if (mBean.getState() == 200) {
                                    // The result is turned into a string and parsed again, so it
                                    // must serialize to a JSON object with an integer
                                    // todayShareCount. Any other shape is printed and dropped.
                                    String result = mBean.getResult().toString();
                                    try {
                                        JSONObject object = new JSONObject(result);
                                        int todayShareCount = object.getInt("todayShareCount");
                                        if (todayShareCount == 1) {
                                            augustSure(user, bean, todayShareCount);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }, false);
                    }
                }).share();
            }

            @JavascriptInterface
            public void getContactInfo() {
            }
        }, "android");

        // The second bridge, "mqApi", carries a plain CostomWebJavascriptInterface. The methods
        // added or overridden above can be reached only through "android".
        mPayWebView.addJavascriptInterface(new CostomWebJavascriptInterface(this, mPayWebView), "mqApi");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Cancelling here stops a pending browseTaskActivtiy report whenever the user comes back
        // to this activity before viewTime has passed, for example after the redirect opened
        // another screen.
        if (mTimer != null) {
            mTimer.cancel();
            if (mTask != null) {
                mTask.cancel();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Tells the page it is in the foreground on every resume, including the first one after
        // onCreate, by calling backToApp with an empty value.
        WebViewUtil.toJsValue(mPayWebView, "", "backToApp");
    }

    /**
     * Turns amount into an integer for the award dialog: "2.5" times 100 gives 250.0, and the
     * (int) cast drops any fraction, giving 250. A null amount gives 0. Non-numeric text throws
     * NumberFormatException from Double.parseDouble.
     */
    private void augustSure(User user, ShareJson bean, int todayShareCount) {
        int amount = 0;
        if (bean.amount != null) {
            double money = NumberUtil.mulDouble(Double.parseDouble(bean.amount), 100);
            amount = (int) money;
        }
        augustSureAward(user, amount, bean.inviteCode, todayShareCount);
    }

    /**
     * Repeats the todayShareCount guard, so the server is called only for count 1. The phone
     * stored on the user is passed through DES.decrypt and sent as str. On state 200 it shows
     * EleActivityDialog with the converted value, which opens GoldProfitActivity on click, and
     * vibrates for 1000 ms.
     */
    private void augustSureAward(User user, final int value, String code, final int todayShareCount) {
        if (todayShareCount == 1) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("inviteCode", code);
            params.put("str", DES.decrypt(user.getTelphone()));
            params.put("fromModel", 1002);
            Call<TestHe> call = news2Money.augustSureAward(OtherTools.getRequestBody(params));
            new OkhttpPost<TestHe>(call).postRequest(new OkhttpPost.successResponse<TestHe>() {
                @Override
                public void success(TestHe mBean) {
                    if (mBean.getState() == 200) {
                        EleActivityDialog mDialog = new EleActivityDialog(WXPayWebActivity.this, value, new EleActivityDialog.SetOnClick() {
                            @Override
                            public void click() {
                                startActivity(new Intent(WXPayWebActivity.this, GoldProfitActivity.class));
                            }
                        }, 810);
                        mDialog.show();
                        // 分享成功震动
                        Vibrator vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
                        vibrator.vibrate(1000);
                    }
                }
            }, false);
        }
    }

    /**
     * The dialog cannot be cancelled, so it closes only through a button and exactly one of allow
     * or deny runs. Each web permission request is therefore answered once.
     */
    private void confirmWebPermission(String origin, DialogInterface.OnClickListener allow, DialogInterface.OnClickListener deny) {
        new AlertDialog.Builder(this)
                .setMessage(origin + " 请求使用设备权限")
                .setPositiveButton("允许", allow)
                .setNegativeButton("拒绝", deny)
                .setCancelable(false)
                .show();
    }

    /**
     * The picked contact comes back under CONTACTS_INFO_CODE. Its name and number are then sent to
     * the page's getContactInfo.
     */
    private void readContact() {
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        startActivityForResult(intent, CONTACTS_INFO_CODE);
    }

    private void share(ShareJson bean, User user) {
        // type chooses the target: "好友" shares to WEIXIN, "朋友圈" to WEIXIN_CIRCLE, and any other
        // value does nothing. A null type throws at equals.
        String type = bean.type;
        final String title = bean.title;
        final String describe = bean.describe;
        final String url = bean.url;
        final String imageUrl = bean.imageUrl;
        if (type.equals("好友")) {
            // After a share result, both branches call the page's backToApp, record the share
            // through eleUsershare and, when the server returns todayShareCount 1, pay out through
            // getShareMoney and eleShareAward.
            new UMShareActionImp(this, url, imageUrl, title, describe, SHARE_MEDIA.WEIXIN, new UMShareListenerImp() {

                @Override
                public void onResult(SHARE_MEDIA share_media) {
                    super.onResult(share_media);
                    WebViewUtil.toJsValue(mPayWebView, "javascript:backToApp()");
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("uid", user.getId());
                    params.put("inviteCode", bean.inviteCode);
                    params.put("fromModel", 1002);
                    Call<TestHe> call = news2Money.eleUsershare(OtherTools.getRequestBody(params));
                    new OkhttpPost<TestHe>(call).postRequest(new OkhttpPost.successResponse<TestHe>() {
                        @Override
                        public void success(TestHe mBean) {
                            if (mBean.getState() == 200) {
                                String result = mBean.getResult().toString();
                                try {
                                    JSONObject object = new JSONObject(result);
                                    int todayShareCount = object.getInt("todayShareCount");
                                    if (todayShareCount == 1) {
                                        getShareMoney(user, bean, todayShareCount);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }, false);
                }
            }).toShare();
        } else if (type.equals("朋友圈")) {
            new UMShareActionImp(this, url, imageUrl, title, describe, SHARE_MEDIA.WEIXIN_CIRCLE, new UMShareListenerImp() {

                @Override
                public void onResult(SHARE_MEDIA share_media) {
                    super.onResult(share_media);
                    WebViewUtil.toJsValue(mPayWebView, "javascript:backToApp()");
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("uid", user.getId());
                    params.put("inviteCode", bean.inviteCode);
                    params.put("fromModel", 1002);
                    Call<TestHe> call = news2Money.eleUsershare(OtherTools.getRequestBody(params));
                    new OkhttpPost<TestHe>(call).postRequest(new OkhttpPost.successResponse<TestHe>() {
                        @Override
                        public void success(TestHe mBean) {
                            if (mBean.getState() == 200) {
                                String result = mBean.getResult().toString();
                                try {
                                    JSONObject object = new JSONObject(result);
                                    int todayShareCount = object.getInt("todayShareCount");
                                    if (todayShareCount == 1) {
                                        getShareMoney(user, bean, todayShareCount);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }, false);
                }
            }).toShare();
        }
    }

    /**
     * Converts amount the same way as augustSure, so "2.5" becomes 250 and null becomes 0, but
     * pays out through eleShareAward.
     */
    private void getShareMoney(User user, ShareJson bean, int todayShareCount) {
        int amount = 0;
        if (bean.amount != null) {
            double money = NumberUtil.mulDouble(Double.parseDouble(bean.amount), 100);
            amount = (int) money;
        }
        eleShareAward(user, amount, bean.inviteCode, todayShareCount);
    }

    /**
     * Its three fields are turned into JSON by GsonUtil and sent to the page's YD_getMessage after
     * each load.
     */
    class ydInfo {
        int userId;
        String phone;
        int versionCode;

        public ydInfo(int userId, String phone, int versionCode) {
            this.userId = userId;
            this.phone = phone;
            this.versionCode = versionCode;
        }
    }

    /**
     * Filled from the page's share JSON. The shown code reads only type, title, describe, url,
     * imageUrl, inviteCode and amount. amount stays text so augustSure and getShareMoney can parse
     * it.
     */
    static class ShareJson {
        public String activeId;
        public String amount;
        public int awardGold;
        public int awardType;
        public String awardUrl;
        public String describe;
        public int fromModel;
        public String id;
        public String imageBase64;
        public byte[] imageByte;
        public String imageString;
        public String imageUrl;
        public String inviteCode;
        public String inviteType;
        public int isShareImage;
        public String path;
        public int shareMedia;
        public String sureUrl;
        public String title;
        public String type;
        public String url;
        public long vibratorTime;
    }


    /**
     * 微信绑定
     *
     * @param user user
     */
    private void bindWx(final User user) {
        // First asks validateBind whether this user can bind. Code 0 tells the page 200 at once.
        // Code 1018 starts platform authorization followed by the bind request. Any other code
        // sends nothing to the page. Both requests carry a millisecond timestamp signed with the
        // other fields by Md5Util; if signing throws, an empty signature is sent.
        HashMap<String, String> map = new HashMap<>();
        int id = user.getId();
        map.put("userid", id + "");
        map.put("telephone", user.getTelphone());
        map.put("accounttype", "1");
        map.put("fromModel", "1");
        long timeStamp = System.currentTimeMillis();
        map.put("requestTimeStamp", timeStamp + "");
        String sign = "";
        try {
            sign = Md5Util.getSignature(map, "SIGN_KEY_PLACEHOLDER");
        } catch (IOException e) {
            e.printStackTrace();
        }
        // These arguments must match the map entries above, because the signature covers the map
        // while the request sends these arguments.
        Call<ValidateBindResult> call = news2Money.validateBind(user.getId(), user.getTelphone(), 1, "1", timeStamp, sign, 503, "kksb");
        new OkhttpPost<ValidateBindResult>(call).postRequest(new OkhttpPost.successResponse<ValidateBindResult>() {
            @Override
            public void success(ValidateBindResult mBean) {
                int code = mBean.getCode();
                if (code == 0) {
                    WebViewUtil.toJsValue(mPayWebView, "javascript:h5BindWechat(" + GsonUtil.getBeanToJson(new H5BindWxBean(200)) + ")");
                } else if (code == 1018) {
                    // getPlatformInfo returns the platform profile as a map keyed openid, iconurl,
                    // screen_name, uid and accessToken. Only a WEIXIN result goes on to the bind.
                    UMShareAPI.get(WXPayWebActivity.this).getPlatformInfo(WXPayWebActivity.this,
                            SHARE_MEDIA.WEIXIN,
                            new UMAuthListenerImp() {
                                @Override
                                public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                                    super.onComplete(share_media, i, map);
                                    if (share_media.toString().equals("WEIXIN")) {
                                        final String openid = map.get("openid");
                                        final String iconurl = map.get("iconurl");
                                        final String screenname = map.get("screen_name");
                                        final String uid = map.get("uid");
                                        final String accessToken = map.get("accessToken");
                                        HashMap<String, String> bindParams = new HashMap<>();
                                        bindParams.put("userid", user.getId() + "");
                                        bindParams.put("telephone", user.getTelphone());
                                        bindParams.put("accounttype", "1");
                                        bindParams.put("fromModel", "1");
                                        // The signature covers the raw screen name, while the
                                        // request sends the Uri.encode form.
                                        String encodedScreenname = Uri.encode(screenname);  //需要url编码
                                        bindParams.put("screenname", screenname);
                                        bindParams.put("iconurl", iconurl);
                                        bindParams.put("openid", openid);
                                        bindParams.put("token", accessToken);
                                        long timeStamp = System.currentTimeMillis();
                                        bindParams.put("requestTimeStamp", timeStamp + "");
                                        bindParams.put("uid", uid);
                                        String sign = "";
                                        try {
                                            sign = Md5Util.getSignature(bindParams, "SIGN_KEY_PLACEHOLDER");
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                        Call<ResponseBody> call2 = news2Money.bindWx(user.getId(),
                                                encodedScreenname, iconurl, openid, uid, accessToken, user.getTelphone(), 1, "1", timeStamp, sign, 503, "kksb");
                                        // Maps the bind answer to the page: code 0 gives 200, 1019
                                        // gives 201, and any other code or an unsuccessful HTTP
                                        // response gives 202. A transport failure only shows a
                                        // toast, and the page gets no answer.
                                        call2.enqueue(new Callback<ResponseBody>() {
                                            @Override
                                            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                                if (response.isSuccessful() && response.errorBody() == null) {
                                                    try {
                                                        // A body that is not JSON, or that lacks code, is
                                                        // printed and the page gets nothing.
                                                        String content = response.body().string();
                                                        JSONObject object = new JSONObject(content);
                                                        LogUtils.info(object.toString());
                                                        int code = object.getInt("code");
                                                        if (code == 0) {
                                                            WebViewUtil.toJsValue(mPayWebView, "javascript:h5BindWechat(" + GsonUtil.getBeanToJson(new H5BindWxBean(200)) + ")");
                                                        } else if (code == 1019) {
                                                            WebViewUtil.toJsValue(mPayWebView, "javascript:h5BindWechat(" + GsonUtil.getBeanToJson(new H5BindWxBean(201)) + ")");
                                                        } else {
                                                            WebViewUtil.toJsValue(mPayWebView, "javascript:h5BindWechat(" + GsonUtil.getBeanToJson(new H5BindWxBean(202)) + ")");
                                                        }
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                } else {
                                                    WebViewUtil.toJsValue(mPayWebView, "javascript:h5BindWechat(" + GsonUtil.getBeanToJson(new H5BindWxBean(202)) + ")");
                                                }
                                            }

                                            @Override
                                            public void onFailure(Call<ResponseBody> call, Throwable t) {
                                                OtherTools.shortToast("网络异常!");
                                            }
                                        });
                                    }
                                }
                            });
                }
            }
        }, false);
    }


    /**
     * Twin of augustSureAward that calls the eleShareAward endpoint. It differs only in that
     * endpoint and in passing 0 instead of 810 as the dialog's last argument.
     */
    private void eleShareAward(User user, final int value, String inviteCode, final int todayShareCount) {
        if (todayShareCount == 1) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("inviteCode", inviteCode);
            params.put("str", DES.decrypt(user.getTelphone()));
            params.put("fromModel", 1002);
            Call<TestHe> call = news2Money.eleShareAward(OtherTools.getRequestBody(params));
            new OkhttpPost<TestHe>(call).postRequest(new OkhttpPost.successResponse<TestHe>() {
                @Override
                public void success(TestHe mBean) {
                    if (mBean.getState() == 200) {
                        EleActivityDialog mDialog = new EleActivityDialog(WXPayWebActivity.this, value, new EleActivityDialog.SetOnClick() {
                            @Override
                            public void click() {
                                startActivity(new Intent(WXPayWebActivity.this, GoldProfitActivity.class));
                            }
                        }, 0);
                        mDialog.show();
                        // 分享成功震动
                        Vibrator vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
                        vibrator.vibrate(1000);
                    }
                }
            }, false);
        }
    }

    /**
     * Title back button. On the bank activity page it only asks the page to handle back.
     * Otherwise, with returnConfig at "1002", it steps back through WebView history and finishes
     * only when no history is left.
     */
    @OnClick(R.id.about_return)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.about_return) {
            if (url != null && url.contains("bankactive/index.html")) {
                WebViewUtil.toJsValue(mPayWebView, "javascript:backToApp()");
                return;
            }
            if (returnConfig.equals("1002")) {

                if ( mPayWebView.canGoBack()) {
                    mPayWebView.goBack();
                } else {
                    finish();
                }

            } else {
                finish();
            }
        }
    }

    /**
     * Chooses the back behaviour in onViewClicked. Any value other than "1002" would make the
     * title button finish at once.
     */
    private String returnConfig = "1002";


    /**
     * 上传图片之前询问方式
     */
    private void processAcceptType(final int type) {
        // Asks for CAMERA before showing the source sheet. On refusal the pending file input is
        // answered with null, which cancels the request in the page.
        AppPermissionRequest.getInstanse().checkPermission(this, new PermissionResult() {
            @Override
            public void onSuccess() {
                nextToH5Media(type);
            }

            @Override
            public void onFail() {
                if (mUploadCallbackAboveL != null) {
                    mUploadCallbackAboveL.onReceiveValue(null);
                }
            }
        }, Manifest.permission.CAMERA);

    }

    private void nextToH5Media(final int inputType) {
        // Builds the source sheet: row 0 takes a camera photo, row 1 opens the gallery, and row 2,
        // video capture, appears only when inputType is 3. An image input therefore gets two rows
        // and any other input gets three.
        final ArrayList<String> list = new ArrayList<>();
        list.add("相机");
        list.add("图片选择");
        if (inputType == 3) {
            list.add("拍摄视频");
        }
        mIsCliick = false;
        BottomDialog mDialog = new BottomDialog(this, list, new BottomDialog.OnSelectClick() {
            @Override
            public void setOnClick(int i) {
                mIsCliick = true;
                switch (i) {
                    case 0://相机
                        h5Media(MediaStore.ACTION_IMAGE_CAPTURE, ".jpg");
                        break;
                    case 1://图片库
                        // The gallery also needs WRITE_EXTERNAL_STORAGE. It uses ACTION_PICK from
                        // API 23 on and ACTION_GET_CONTENT below that. On refusal the callback is
                        // answered with null and cleared.
                        AppPermissionRequest.getInstanse().checkPermission(WXPayWebActivity.this, new PermissionResult() {
                            @Override
                            public void onSuccess() {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    h5Media(Intent.ACTION_PICK, ".pic");
                                } else {
                                    h5Media(Intent.ACTION_GET_CONTENT, ".pic");
                                }
                            }

                            @Override
                            public void onFail() {
                                if (mUploadCallbackAboveL != null) {
                                    mUploadCallbackAboveL.onReceiveValue(null);
                                    mUploadCallbackAboveL = null;
                                }
                            }
                        }, Manifest.permission.WRITE_EXTERNAL_STORAGE);

                        break;
                    case 2://视频
                        h5Media(MediaStore.ACTION_VIDEO_CAPTURE, ".mp4");
                        break;
                }
            }
        });
        // The sheet cannot be cancelled, so it closes only when a source row is chosen.
        mDialog.setCancelable(false);
        mDialog.show();

    }

    /**
     * 上传图片之前询问方式
     */
    private void nextToH5Media(final String acceptType) {
        // Maps an accept type straight to a launch without showing the sheet. In this class it is
        // reached from the video branch of onShowFileChooser, which leads to video capture.
        if (acceptType.startsWith("image/bmp")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                h5Media(Intent.ACTION_PICK, ".jpg");
            } else {
                h5Media(Intent.ACTION_GET_CONTENT, ".jpg");
            }
        } else if (acceptType.startsWith("image")) {
            h5Media(MediaStore.ACTION_IMAGE_CAPTURE, ".jpg");
        } else if (acceptType.startsWith("video")) {
            h5Media(MediaStore.ACTION_VIDEO_CAPTURE, ".mp4");
        }
    }

    /**
     * 打开h5的相机,视频,图库
     *
     * @param action Media动作
     */
    public void h5Media(String action, String type) {
        // Clearing imageUri first means a camera Uri from an earlier upload cannot be returned for
        // a gallery or video request.
        imageUri = null;
        if (type.equals(".mp4")) {
            Intent i = new Intent(action);
            // These extras ask the capture app for a camera-facing choice and for
            // EXTRA_VIDEO_QUALITY 1, which MediaStore defines as high quality. Capture apps may
            // ignore either.
            i.putExtra("android.intent.extras.CAMERA_FACING", 1);
            i.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
            startActivityForResult(i, REQUEST_CODE);
        } else if (type.equals(".pic")) {
            // Multiple selection on API 18 and above goes to PhotoPickerActivity instead of the
            // system gallery. Its list comes back with result code 121.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 && multiple) {
                Intent mIntent = new Intent(WXPayWebActivity.this, PhotoPickerActivity.class);
                WXPayWebActivity.this.startActivityForResult(mIntent, PHOTO_REQUEST_CODE);
            } else {
                Intent i;
                i = new Intent(action, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                if (action.equals(Intent.ACTION_PICK)) {
                    i.setType("image/*");
                } else {
                    i.setType("image/*");
                }
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 && multiple) {
                    i.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                }
                startActivityForResult(i, REQUEST_CODE);
            }
        } else if (type.equals(".jpg")) {
            Intent i = new Intent(action);
            // The camera writes the full-size image to a new file at the Uri given in
            // EXTRA_OUTPUT. chooseAbove passes imageUri to the page when the camera returns no
            // data Uri.
            String path = OtherTools.getNewFilePath();
            imageUri = OtherTools.getUseCameraUri(path);
            i.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            startActivityForResult(i, REQUEST_CODE);
        }
    }

    /**
     * 处理文件选择返回的结果
     */
    private void chooseAbove(int resultCode, Intent intent) {
        Log.e("WangJ", "返回调用方法--chooseAbove");
        // Chooses what to return, in this order: every ClipData item when several were picked
        // (three images give a Uri[3]), then the single data Uri, then the camera's imageUri.
        if (RESULT_OK == resultCode) {
            if (intent != null) {
                ClipData mClipData = intent.getClipData();
                Uri result = intent.getData();
                if (mClipData != null) {
                    List<Uri> mList = new ArrayList<>();
                    int count = mClipData.getItemCount();
                    for (int i = 0; i < count; i++) {
                        mList.add(mClipData.getItemAt(i).getUri());
                    }
                    //转成数组
                    Uri[] uri = mList.toArray(new Uri[mList.size()]);
                    mUploadCallbackAboveL.onReceiveValue(uri);
                } else if (result != null) {
                    mUploadCallbackAboveL.onReceiveValue(new Uri[]{result});
                } else {
                    //相机未返回数据时给出拍照保存的imageUri，没有则返回null
                    mUploadCallbackAboveL.onReceiveValue(imageUri != null ? new Uri[]{imageUri} : null);
                }
            } else {
                Log.e("WangJ", "自定义结果：" + imageUri.toString());
                mUploadCallbackAboveL.onReceiveValue(new Uri[]{imageUri});
            }
        } else {
            // Any result that is not OK, including the user backing out, answers the input with
            // null.
            mUploadCallbackAboveL.onReceiveValue(null);
        }
        // Clearing the callback and multiple here leaves no state behind for the next file input.
        mUploadCallbackAboveL = null;
        multiple = false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The first if/else chain settles the pending file input. Every request code other than
        // REQUEST_CODE, and other than an accepted PhotoPicker result, falls into its last branch
        // and cancels any pending input. The separate ifs below then answer the other page
        // requests by request code.
        if (requestCode == REQUEST_CODE) {
            if (mUploadCallbackAboveL != null) {
                try {
                    //执行网页中上传事件的回调方法
                    chooseAbove(resultCode, data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // A result with no pending callback shows only a generic error toast.
                Toast.makeText(this, "发生错误", Toast.LENGTH_LONG).show();
            }
        } else if (requestCode == PHOTO_REQUEST_CODE && resultCode == 121) {
            // Each picked PhotoPickBean path becomes a Uri through OtherTools.getUseCameraUri,
            // keeping the picker's order.
            List<PhotoPickBean> bigPhotoBean = (List<PhotoPickBean>) data.getSerializableExtra("photoList");
            List<Uri> mList = new ArrayList<>();
            int count = bigPhotoBean.size();
            for (int i = 0; i < count; i++) {
                Uri uri = OtherTools.getUseCameraUri(bigPhotoBean.get(i).getPhotoPath());
                mList.add(uri);
            }
            //转成数组
            Uri[] urlArr = mList.toArray(new Uri[count]);
            //执行网页中上传事件的回调方法
            mUploadCallbackAboveL.onReceiveValue(urlArr);
        } else {
            // Reached for scan, OCR, face and contact results too, so any file input still pending
            // at that point is cancelled.
            if (mUploadCallbackAboveL != null) {
                mUploadCallbackAboveL.onReceiveValue(null);
                mUploadCallbackAboveL = null;
                multiple = false;
            }
        }

        // result_type 1 means decoded text and 2 means a failed scan. Other values are ignored.
        if (requestCode == SCAN_CODE && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            if (bundle.getInt("result_type") == 1) {
                String scanResult = bundle.getString("result_string");
                Object scanValue = scanResult;
                try {
                    scanValue = new JSONTokener(scanResult).nextValue();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // JSON (object, array, number, true, false, null) goes to the page as before; other text as a JS string
                String scanArg = scanValue instanceof String ? JSONObject.quote(scanResult) : String.valueOf(scanValue);
                // For example, "12" parses to an Integer and reaches the page as h5OpenScan(12).
                // "hello", or text that fails to parse, is passed as the quoted string "hello".
                WebViewUtil.toJsValue(mPayWebView, "javascript:h5OpenScan(" + scanArg + ")");
            } else if (bundle.getInt("result_type") == 2) {
                OtherTools.shortToast("扫描失败!");
            }
        }
        //一个判断IDCard在线识别是否成功
        if (requestCode == OCR_ONLINE_RETURN && resultCode == OCR_ONLINE_RETURN && data != null) {
            // Runs only when the result code equals OCR_ONLINE_RETURN. The image file at ocrUrl is
            // read into base64 and wrapped in BXBankBean.
            String ocrUrl = data.getStringExtra("ocrUrl");
            String mBase64 = Base64.fileToBase64(ocrUrl);
            WebViewUtil.toJsValue(mPayWebView, "javascript:takePhotoOcr(" + GsonUtil.getBeanToJson(new BXBankBean(mBase64)) + ")");
        }
        //人脸识别完成
        if (requestCode == FACE_DETECT_CODE && resultCode == FACE_DETECT_CODE && data != null) {
            // Face result for startDetectFaceVB. The file at faceUrl is sent as base64.
            String faceUrl = data.getStringExtra("faceUrl");
            String mBase64 = Base64.fileToBase64(faceUrl);
            WebViewUtil.toJsValue(mPayWebView, "javascript:startDetectFaceVB(" + GsonUtil.getBeanToJson(new BXBankBean(mBase64)) + ")");
        }
        //人脸识别完成
        if (requestCode == FACE_CODE_RETURN && resultCode == FACE_CODE_RETURN && data != null) {
            // Face result for startDetectFace. It follows the same steps as the branch above but
            // goes to a different page function.
            String faceUrl = data.getStringExtra("faceUrl");
            String mBase64 = Base64.fileToBase64(faceUrl);
            WebViewUtil.toJsValue(mPayWebView, "javascript:startDetectFace(" + GsonUtil.getBeanToJson(new BXBankBean(mBase64)) + ")");
        }
        //相册识别身份证
        if (resultCode == RESULT_OK && requestCode == PHOTO_CODE) {
            // PHOTO_CODE equals PHOTO_CODE_RETURN, so this handles gallery picks from
            // openPhotoFront and openPhotoBack. The progress dialog is created once and reused by
            // every PhotoTask.
            if (data != null) {
                if (mProgressDialog == null)
                    mProgressDialog = new MyProgressDialog(WXPayWebActivity.this, "请稍候...");
                // The content Uri is turned into a file path so PhotoTask can read the file off
                // the UI thread.
                photoUrl = ImageUtil.getRealPathFromUri(WXPayWebActivity.this, data.getData());   //photoUrl  直接拿去识别   原尺寸
                new PhotoTask().execute();
            }
        }

        //识别在线OCR  返回的是构造对象
        if (requestCode == OCR_CODE && data != null) {
            // Result code 100 carries a People object. Any other result code that has data is read
            // as an InfoCollection.
            if (resultCode == 100) {
                People people = (People) data.getSerializableExtra("people");
                String cardID = "";
                if (people != null && !people.getName().equals("")) {
                    cardID = people.getID();
                    String result = "0";
                    try {
                        // IDCardValidate returns "0" for a valid number and otherwise a message,
                        // which is shown to the user. A ParseException leaves "0", so the number
                        // is treated as valid. An empty recognised name goes to the ocr_error
                        // toast instead.
                        result = VerifyID.IDCardValidate(cardID);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    if (!result.equals("0")) {
                        OtherTools.shortToast(result);
                        return;
                    }
                    String name = people.getName();
                    String address = people.getAddress();
                    String folk = people.getNation();
                    OcrToH5Bean bean = new OcrToH5Bean(cardID, name, address, folk);
                    String json = GsonUtil.getBeanToJson(bean);
                    WebViewUtil.toJsValue(mPayWebView, "javascript:openLocalOcr(" + json + ")");
                } else {
                    OtherTools.shortToast(MyApplication.sMyApplication.getString(R.string.ocr_error));
                }

            } else {
                // 拿回来一个InfoCollection的类  ，是jar中的class  注意引用
                InfoCollection info = (InfoCollection) data.getExtras().getSerializable("info");

                // Uses the same validation, but a failure shows a fixed retake message instead of
                // the validator's text.
                String cardID = info.getFieldString(TFieldID.NUM);
                String result;
                try {
                    result = VerifyID.IDCardValidate(cardID);
                } catch (ParseException e) {
                    e.printStackTrace();
                    result = "0";
                }
                if (!result.equals("0")) {
                    OtherTools.shortToast("证件号码识别错误,请重新拍摄!");
                    return;
                }
                String name = info.getFieldString(TFieldID.NAME);
                String address = info.getFieldString(TFieldID.ADDRESS);
                String folk = info.getFieldString(TFieldID.FOLK);
                OcrToH5Bean bean = new OcrToH5Bean(cardID, name, address, folk);
                String json = GsonUtil.getBeanToJson(bean);
                WebViewUtil.toJsValue(mPayWebView, "javascript:openLocalOcr(" + json + ")");
            }

        }    //识别在线OCR，end

        //OCR  识别  身份证信息
        if (requestCode == OCR_CAMERA && resultCode == 601) {
            // Result code 601 marks a finished camera OCR, and ocrFlag says which side was asked
            // for.
            InfoCollection info = (InfoCollection) data.getExtras().getSerializable("info");
            if (ocrFlag == 1) {//正面照
                String cardID = info.getFieldString(TFieldID.NUM);
                String result;
                try {
                    result = VerifyID.IDCardValidate(cardID);
                } catch (ParseException e) {
                    e.printStackTrace();
                    result = "0";
                }
                if (!result.equals("0")) {
                    OtherTools.shortToast("证件号码识别错误,请重新拍摄!");
                    return;
                }
                // The card image comes from the static CameraActivity.takeBitmap; it is saved to a
                // file and base64-encoded. If it is null, the flow stops with a toast.
                if (CameraActivity.takeBitmap == null) {
                    OtherTools.shortToast(CodeStateEnum.NoIdPhoto.getValue());
                    return;
                }
                String filePath = OtherTools.saveIdCard(CameraActivity.takeBitmap);
                String base64 = Base64.fileToBase64(filePath);
                String name = info.getFieldString(TFieldID.NAME);
                // A name of one character or fewer counts as a misread, so a single recognised
                // character is rejected.
                if (name == null || name.length() <= 1) {
                    OtherTools.shortToast("姓名识别错误,请重新拍摄!");
                    return;
                }
                String address = info.getFieldString(TFieldID.ADDRESS);
                String folk = info.getFieldString(TFieldID.FOLK);
                BXBankBean accBean = new BXBankBean(name, cardID, folk, address, base64);
                WebViewUtil.toJsValue(mPayWebView, GsonUtil.getBeanToJson(accBean), "openOcrFront");
            } else {//反面
                // A back-side scan must yield a validity period; an empty one means the wrong side
                // was photographed.
                String periode = info.getFieldString(TFieldID.PERIOD);
                if (periode == null || periode.equals("")) {
                    OtherTools.shortToast("请拍摄证件照国徽面!");
                    return;
                }
                String issuingUnit = info.getFieldString(TFieldID.ISSUE);
                //首先拿到照片的地址  然后再从地址生成base64
                if (CameraActivity.takeBitmap == null) {
                    OtherTools.shortToast(CodeStateEnum.NoIdPhoto.getValue());
                    return;
                }
                String filePath = OtherTools.saveIdCard(CameraActivity.takeBitmap);
                String base64 = Base64.fileToBase64(filePath);
                BXBankBean accBean = new BXBankBean(issuingUnit, periode, base64);
                WebViewUtil.toJsValue(mPayWebView, GsonUtil.getBeanToJson(accBean), "openOcrBack");
            }
        }

        //读取本地通讯录
        if (requestCode == CONTACTS_INFO_CODE && data != null) {
            // Reads the picked contact's display name and _ID, then queries that contact's phone
            // rows.
            ContentResolver contentResolver = getContentResolver();
            Uri contactData = data.getData();
            @SuppressWarnings("deprecation")
            Cursor cursor = managedQuery(contactData, null, null, null, null);
            cursor.moveToFirst();
            String username = cursor.getString(cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME));
            String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
            //得到联系人tel类型的信息；
            Cursor phone = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID
                            + " = ?",
                    new String[]{contactId},
                    null);
            String usernumber = "";
            // The loop keeps the last phone row. A contact with several numbers sends only the
            // last one, and a contact with none sends an empty string.
            while (phone.moveToNext()) {
                usernumber = phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
            }
            phone.close();
            // Spaces are removed before NumberUtil.dealPhoneNumber, so "12 34 5" becomes "12345".
            String s = usernumber.replaceAll(" ", "");
            s = s.trim();

            s = NumberUtil.dealPhoneNumber(s);
            H5ContactinfoBean h5ContactinfoBean = new H5ContactinfoBean(username, s);
            WebViewUtil.toJsValue(mPayWebView, GsonUtil.getBeanToJson(h5ContactinfoBean), "getContactInfo");
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key checks WebView history before the bank activity page, the reverse
        // of onViewClicked. On that page with history, the key goes back a page, while the title
        // button hands back to the page.
        if (keyCode == KeyEvent.KEYCODE_BACK && mPayWebView.canGoBack()) {
            mPayWebView.goBack();
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK && url != null && url.contains("bankactive/index.html")) {
            WebViewUtil.toJsValue(mPayWebView, "javascript:backToApp()");
            return true;
        }
        // Otherwise the default back handling runs.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * webview客户端
     * 支持Html5的webview
     */
    public class MyWebChromeClient extends WebChromeClient {

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            // The dialog answers the callback later with retain set to false, so the decision
            // covers only this request and the user is asked again the next time.
            confirmWebPermission(origin, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    callback.invoke(origin, true, false);
                }
            }, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    callback.invoke(origin, false, false);
                }
            });
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }

        @Override
        public void onPermissionRequest(final PermissionRequest request) {
            // Posted to the UI thread before building the dialog. Allowing grants every resource
            // the page requested.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    confirmWebPermission(String.valueOf(request.getOrigin()), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            request.grant(request.getResources());
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            request.deny();
                        }
                    });
                }
            });
        }

        //处理js中的alert,confirm
        @Override
        public boolean onJsAlert(WebView view, String url, String message,
                                 JsResult result) {
            return super.onJsAlert(view, url, message, result);
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message,
                                   JsResult result) {
            return super.onJsConfirm(view, url, message, result);
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message,
                                  String defaultValue, JsPromptResult result) {
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            Log.d("WebActivity", "openFileChooser 4.1");
        }

        //处理打开系统文件的方法，例如网页提示上传个人证件图片的输入框
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            Log.d("WebActivity", "openFileChooser 5.1");
            // Returning true tells the WebView that the stored callback will be answered later, by
            // chooseAbove, by a cancel path or by a permission refusal.
            mUploadCallbackAboveL = filePathCallback;
            mParams = fileChooserParams;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // An empty accept list returns at once without opening any picker.
                if (mParams.getAcceptTypes().length == 0) {
                    return true;
                } else {
                    String acceptType = fileChooserParams.getAcceptTypes()[0];
                    if (acceptType.startsWith("image/bmp") || acceptType.startsWith("image")) {
                        inputType = 2;
                        if (fileChooserParams.getMode() == FileChooserParams.MODE_OPEN_MULTIPLE) {
                            multiple = true;
                        } else {
                            multiple = false;
                        }
                        processAcceptType(inputType);
                    } else if (acceptType.startsWith("video")) {
                        AppPermissionRequest.getInstanse().checkPermission(WXPayWebActivity.this, new PermissionResult() {
                            @Override
                            public void onSuccess() {
                                String acceptType = mParams.getAcceptTypes()[0];
                                nextToH5Media(acceptType);
                            }

                            @Override
                            public void onFail() {
                                if (mUploadCallbackAboveL != null) {
                                    mUploadCallbackAboveL.onReceiveValue(null);
                                }
                            }
                        }, Manifest.permission.CAMERA);

                    } else {
                        inputType = 3;
                        processAcceptType(inputType);
                    }
                }
            } else {
                inputType = 3;
                processAcceptType(inputType);
            }
            return true;
        }
    }

    /**
     * 传给H5的用户信息
     */
    private String getJson() {
        // Returns "" when no user is stored. Otherwise it returns a JSON object with the phone,
        // the id, the source "kksb", the app version code, the photo and the name, plus province,
        // city and sub-locality when GpsUtil has a location.
        User user = SPUtil.getUserInfo(MyApplication.sMyApplication);
        if (user == null) {
            return "";
        }
        Map<String, Object> map = new HashMap<>();
        map.put("telphone", user.getTelphone());
        map.put("userid", user.getId());
        map.put("fromapp", "kksb");
        map.put("version", OtherTools.getVersionCode(MyApplication.sMyApplication));
        map.put("headerUrl", user.getPhoto());
        map.put("userName", user.getCus_name());
        if (GpsUtil.getGpsInfo() != null) {
            map.put("provinceName", GpsUtil.getGpsInfo().getProvice());
            map.put("cityName", GpsUtil.getGpsInfo().getCity());
            map.put("countyName", GpsUtil.getGpsInfo().getSubLocality());
        }
        return GsonUtil.parseMapToJson(map);
    }

    /**
     * 静态签名接口
     */
    private String getSign(long timeStamp, String accountType, User user) {
        // Signs userId, telephone, scoreType, reqTimesTamp and fromModel "1" with Md5Util. An
        // IOException gives an empty signature.
        HashMap<String, String> map = new HashMap<>();
        String sign = "";
        int id = user.getId();
        map.put("userId", id + "");
        map.put("telephone", user.getTelphone());
        map.put("scoreType", accountType);
        map.put("reqTimesTamp", timeStamp + "");
        map.put("fromModel", "1");
        try {
            sign = Md5Util.getSignature(map, "SCORE_SIGN_KEY_PLACEHOLDER");
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sign;
    }

    @Override
    protected void onDestroy() {
        // Stops the timer and removes the countdown before the WebView is destroyed and cleared.
        super.onDestroy();
        if (mTimer != null) {
            mTimer.cancel();
        }
        if (mHandler != null && runnable != null) {
            mHandler.removeCallbacks(runnable);
            mHandler = null;
        }
        if (mPayWebView != null) {
            mPayWebView.destroy();
            mPayWebView = null;
        }

    }

    /**
     * Runs OCR on photoUrl off the UI thread. onPreExecute shows mProgressDialog and onPostExecute
     * dismisses it, so the dialog must exist before execute is called.
     */
    class PhotoTask extends AsyncTask<String, Void, People> {
        @Override
        protected People doInBackground(String... params) {
            // The base64 is taken from the copy written by OtherTools.SaveBitmapLvsetongdao, while
            // OCR reads the file at photoUrl itself.
            mPhotoBase64 = Base64.fileToBase64(OtherTools.SaveBitmapLvsetongdao(photoUrl));
            return OtherTools.OCRFORPATH(photoUrl, WXPayWebActivity.this);
        }

        @Override
        protected void onPostExecute(People people) {
            super.onPostExecute(people);
            mProgressDialog.dismiss();
            // A null People means recognition failed, and nothing is sent to the page.
            if (people == null) {
                OtherTools.shortToast("识别失败,请更换图片!");
            } else {
                // The front side needs a valid ID number and a name longer than one character
                // before the result goes to the page's openPhotoFront.
                if (ocrFlag == 1) {
                    String idCard = people.getID();
                    String result = "0";
                    try {
                        result = VerifyID.IDCardValidate(idCard);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    if (!result.equals("0")) {
                        OtherTools.shortToast("证件号码识别错误,请更换图片!");
                        return;
                    }
                    String name = people.getName();
                    if (name == null || name.length() <= 1) {
                        OtherTools.shortToast("姓名识别错误,请更换图片!");
                        return;
                    }
                    String base64 = mPhotoBase64;
                    String address = people.getAddress();
                    String folk = people.getNation();
                    BXBankBean accBean = new BXBankBean(name, idCard, folk, address, base64);
                    WebViewUtil.toJsValue(mPayWebView, GsonUtil.getBeanToJson(accBean), "openPhotoFront");
                } else {
                    // The back side needs a validity period and sends it with the issuing office
                    // to the page's openPhotoBack.
                    String idPeriod = people.getValid();
                    if (idPeriod == null || idPeriod.equals("")) {
                        OtherTools.shortToast("请选择证件照国徽面!");
                        return;
                    }
                    String issue = people.getSignOffice();
                    String base64 = mPhotoBase64;
                    BXBankBean accBean = new BXBankBean(issue, idPeriod, base64);
                    WebViewUtil.toJsValue(mPayWebView, GsonUtil.getBeanToJson(accBean), "openPhotoBack");
                }
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mProgressDialog.show();
        }
    }

    /**
     * Gallery pick for card OCR. Both callers pass PHOTO_CODE_RETURN, which the PHOTO_CODE branch
     * handles.
     */
    private void openPhotos(int request_code) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        startActivityForResult(intent, request_code);
    }
}
