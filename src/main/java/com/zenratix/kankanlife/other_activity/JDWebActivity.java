/*
 * Hosts a web page in a WebView that can double as a timed browsing task. onCreate reads the URL,
 * the title and a task marker from the launching intent, sets up the WebView and loads the page.
 * When the marker is present, the first finished page load starts a one-second Handler countdown
 * that updates a banner, then turns the banner into a finish button. For the empty-string marker,
 * it also asks the server to credit the reward. Leaving through the exit dialog or the back key
 * reports result code 11 only for a "jd" task whose countdown has reached zero. File inputs on the
 * page open a camera-or-gallery dialog, and onActivityResult hands the chosen URI back to the
 * WebView callback.
 */
package com.zenratix.kankanlife.other_activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenratix.kankanlife.KKConfig;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.app.AppPermissionRequest;
import com.zenratix.kankanlife.app.MyApplication;
import com.zenratix.kankanlife.app.PermissionResult;
import com.zenratix.kankanlife.custom.Dialog_Exit_Current_Account;
import com.zenratix.kankanlife.custom.ExtendedWebView;
import com.zenratix.kankanlife.entity.User;
import com.zenratix.kankanlife.entity.ValidateBindResult;
import com.zenratix.kankanlife.inter_face.LuckDrawActivityModelImp;
import com.zenratix.kankanlife.pay_security.BottomDialog;
import com.zenratix.kankanlife.utils.BaseActivity;
import com.zenratix.kankanlife.utils.DES;
import com.zenratix.kankanlife.utils.LogUtils;
import com.zenratix.kankanlife.utils.Md5Util;
import com.zenratix.kankanlife.utils.OkhttpPost;
import com.zenratix.kankanlife.utils.OtherActivityUtil;
import com.zenratix.kankanlife.utils.SPUtil;
import com.zenratix.kankanlife.web.CostomWebJavascriptInterface;
import com.zenratix.kankanlife.web.CustomWebFunction;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

/**
 * Implements the exit dialog's listener, so the dialog's buttons call back into cancle, sure(int)
 * and sure().
 */
public class JDWebActivity extends BaseActivity implements Dialog_Exit_Current_Account.OnClickBtnListener {
    @BindView(R.id.titlebar_name)
    TextView mTitlebarName;
    @BindView(R.id.pay_webView)
    ExtendedWebView mPayWebView;
    @BindView(R.id.titlebar_right)
    TextView mTitlebarRight;
    /**
     * Page address from the "url" extra; onCreate calls equals on it, so the activity must be
     * launched with this extra set.
     */
    private String url;
    private String name;
    private Intent mIntent;
    private Dialog_Exit_Current_Account mAccount;
    /**
     * Task marker from the "jd" extra. Null means plain browsing. "jd" selects the gold-coin label
     * and makes exit report the task result. The empty string selects the red-packet label and the
     * server reward request.
     */
    private String mJd;
    @BindView(R.id.jd_mission)
    RelativeLayout mJdMission;
    @BindView(R.id.jd_mission_tip)
    TextView mJdMissionTip;
    private String mPhone;

    private final static int REQUEST_CODE = 100;
    private Uri imageUri;
    private File tempFile;
    /**
     * File-chooser callback waiting for an answer from this activity; set in onShowFileChooser and
     * cleared once onActivityResult has delivered a value.
     */
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    private WebChromeClient.FileChooserParams mParams;
    /**
     * Location the camera was asked to write the photo to; onActivityResult returns this URI to
     * the WebView instead of reading the returned intent.
     */
    private Uri mCameraUri;
    /**
     * False while a chooser dialog is open, true once an option is tapped, so a dismiss listener
     * can tell a choice from a dialog closed without one.
     */
    private boolean mIsCliick;
    private final int openCameraPermission = 110;
    /**
     * Request codes for the camera and gallery pickers started from onShowFileChooser, matched
     * again in onActivityResult.
     */
    private final int openCameraRequest = 111;
    private final int openPicRequest = 112;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jd_web);
        ButterKnife.bind(this);
        mIntent = getIntent();
        url = mIntent.getStringExtra("url");
        name = mIntent.getStringExtra("titlebarName");
        mJd = mIntent.getStringExtra("jd");
        // The right title button opens this same address, so it is hidden here to keep the page
        // from opening itself again.
        if (url.equals("http://nginx.app.example/appH5/work/activity/fund/share.html")) {
            mTitlebarRight.setVisibility(View.GONE);
        }
        // A decryption failure is only logged, and mPhone then stays null.
        try {
            mPhone = DES.decrypt(KKConfig.user.getTelphone());
        } catch (Exception e) {
            LogUtils.info(e.getMessage());
            e.printStackTrace();
        }

        //设置标题栏文字
        mTitlebarName.setText(name);

        // Settings, clients and the script interface are installed before loadUrl, so the first
        // page already gets JavaScript, URL routing and the bridge.
        initWebView();
        mPayWebView.loadUrl(url);
        setWindows("#C98B50");
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        WebSettings webSettings = mPayWebView.getSettings();
        mPayWebView.requestFocusFromTouch();

        webSettings.setJavaScriptEnabled(true); //支持js
        //设置渲染优先级 高
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // 适应屏幕，内容将自动缩放
        webSettings.setUseWideViewPort(true);
        //设置此属性，可任意比例缩放
        webSettings.setLoadWithOverviewMode(true);
        // 设置可以支持缩放
        webSettings.setSupportZoom(true);
        //设置WebView支持缩放
        webSettings.setBuiltInZoomControls(true);
        // 隐藏缩放按钮
        webSettings.setDisplayZoomControls(false);
        //排版适应屏幕
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //支持多窗口
        webSettings.supportMultipleWindows();
        // 不使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //设置可以访问文件
        webSettings.setAllowFileAccess(true);
        //允许访问content URI
        webSettings.setAllowContentAccess(true);
        // Geolocation is switched on here, and MyWebChromeClient then grants it to every origin
        // without asking.
        webSettings.setGeolocationEnabled(true);

        webSettings.setDomStorageEnabled(true);
        webSettings.setNeedInitialFocus(true);
        //允许JS自动打开窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        // 支持自动加载图片
        webSettings.setLoadsImagesAutomatically(true);
        //设置编码格式
        webSettings.setDefaultTextEncodingName("utf-8");

        //支持混合模式
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Only called from Lollipop on, where setMixedContentMode exists; it lets an https
            // page load http subresources.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        //支持DOM存储
        webSettings.setDomStorageEnabled(true);

        // Routes navigation, stops pages that have certificate errors, and drives the task banner
        // after each page load.
        mPayWebView.setWebViewClient(new WebViewClient() {
            @Nullable
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                //返回null时，WebView内核会去自动加载相应的url链接；
                Log.i("shouldInterceptRequest", "shouldInterceptRequest url=" + url + ";threadInfo" + Thread.currentThread());
                return null;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false leaves a null URL to WebView's own handling.
                if (url == null) return false;
                try {
                    if (url.startsWith("weixin://") //微信
                            || url.startsWith("alipays://") //支付宝
                            || url.startsWith("mailto:") //邮箱
                            || url.startsWith("tel:")   //电话
                            || url.startsWith("dianping://")//大众点评
                            || url.startsWith("besharp://")
                            || url.startsWith("jdmobile://")//京东
                            || url.startsWith("wtloginmqq://")
                    ) {
                        // jdmobile links are swallowed without launching anything, so the user
                        // stays on this page.
                        if (url.startsWith("jdmobile://")) {
                            return true;
                        }
                        // The other listed schemes go to whichever installed app handles them; if
                        // none is installed, startActivity throws and the catch below absorbs it.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                        return true;
                    }
                } catch (Exception e) { //防止crash (如果手机上没有安装处理某个scheme开头的url的APP, 会导致crash)
                    return true;//没有安装该app时，返回true，表示拦截自定义链接，但不跳转
                }

                //处理http和https开头的url
                view.loadUrl(url);
                // Every other URL, http and https included, is loaded in this same WebView, and
                // true stops WebView from also loading it itself.
                return true;

            }

            // Cancelling stops the page without giving the user any way to proceed past the error.
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书无效时取消加载
                handler.cancel();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // A new helper is built, and showDialogJd is called on every finished load,
                // including redirects and later navigations.
                CustomWebFunction customWebFunction = new CustomWebFunction(JDWebActivity.this);
                customWebFunction.showDialogJd();

                // Any non-null marker shows the banner. mJdStarted keeps later page loads from
                // posting a second runnable, which would make the countdown tick twice as fast.
                if (mJd != null) {
                    mJdMission.setVisibility(View.VISIBLE);
                    if (!mJdStarted) {
                        mJdStarted = true;
                        mHandler.postDelayed(runnable, 1000);
                    }
                }

            }
        });
        // MyWebChromeClient supplies the geolocation grant and the file chooser.
        mPayWebView.setWebChromeClient(new MyWebChromeClient());
        // Page scripts reach CostomWebJavascriptInterface through the global name android.
        mPayWebView.addJavascriptInterface(new CostomWebJavascriptInterface(JDWebActivity.this, mPayWebView), "android");
    }

    private void none(WebView view) {
        view.loadUrl("javascript:function setTop(){document.querySelector(\".open-app-box\").style.display=\"none\";}setTop();");
    }

    /**
     * The return button asks for confirmation instead of closing, and the dialog is built once and
     * then reused. The right button passes a title and the fund share URL to
     * OtherActivityUtil.toJdWebview.
     */
    @OnClick({R.id.about_return, R.id.titlebar_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.about_return:
                if (mAccount == null) {
                    mAccount = new Dialog_Exit_Current_Account(this, this, "您确定要退出" + name + "吗？", "");
                }
                mAccount.show();
                break;
            case R.id.titlebar_right:
                OtherActivityUtil.toJdWebview(this, "小金库", "http://nginx.app.example/appH5/work/activity/fund/share.html");
                break;
        }
    }

    /**
     * Cancel leaves the activity open, so there is nothing to undo.
     */
    @Override
    public void cancle() {

    }

    @Override
    public void sure(int i) {

    }

    /**
     * Seconds left in the browsing task. runnable counts it down, and sure() and onKeyDown read it
     * to decide whether the task counts as done.
     */
    private int jdTime = 5; //任务倒计时秒数
    /**
     * Set by the page load that starts the countdown and never cleared, so the countdown runs at
     * most once per activity.
     */
    private boolean mJdStarted;
    /**
     * Created while the activity is constructed on the main thread, so runnable runs there and may
     * touch views directly.
     */
    private Handler mHandler = new Handler();
    /**
     * Ticks once a second. Starting from jdTime 5, the ticks show 4, 3, 2, 1 and 0 seconds, each
     * posting itself again. The sixth tick, about six seconds after the first page load, finds 0,
     * switches the banner to its finish text and click handler, and does not post again, which
     * ends the loop.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {

            if (jdTime == 0) {
                mJdMissionTip.setText("任务完成\n返回领奖励");
                mJdMission.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        jdFinish();
                    }
                });
                // Only the empty-string marker sends the reward request; a "jd" task instead
                // reports result 11 when the user leaves.
                if (mJd != null && mJd.equals("")) {
                    // Order id from the "jd_id" extra; if the extra is missing, the concatenation
                    // below turns it into the text null.
                    String id = mIntent.getStringExtra("jd_id");
                    User user = SPUtil.getUserInfo(JDWebActivity.this);
                    Map<String, String> map = new HashMap<>();
                    map.put("userId", user.getId() + "");
                    map.put("telphone", user.getTelphone());
                    map.put("sysorderNo", id + "");
                    long requestTimeStamp = System.currentTimeMillis();
                    map.put("requestTimeStamp", requestTimeStamp + "");
                    // If signing throws, sign stays empty and the request is still sent with it.
                    String sign = "";
                    try {
                        // Signs all four map entries with Md5Util. The same requestTimeStamp value
                        // goes into both the signed map and the changeGold call.
                        sign = Md5Util.getSignature(map, "YOUR_SIGN_KEY");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    Call<ValidateBindResult> market = news2Money.changeGold(user.getId(), user.getTelphone(), requestTimeStamp, id, sign);
                    new OkhttpPost<ValidateBindResult>(market).postRequest(new OkhttpPost.successResponse<ValidateBindResult>() {
                        @Override
                        public void success(ValidateBindResult o) {
                            // Only code 0 shows the credited amount; any other code is dropped
                            // without feedback.
                            if (o.getCode() == 0) {
                                String gold = o.getResult().getMoneyDetail();
                                // Skips the dialog if the user is already leaving, since a dialog
                                // cannot attach to a finishing activity's window.
                                if (!isFinishing()){
                                    new LuckDrawActivityModelImp(JDWebActivity.this).showLoginCashResult(gold);
                                }
                            }
                        }
                    },false);
                }
            } else {
                // Banner label: "jd" gets the gold-coin text, the empty marker gets the red-packet
                // text, and any other marker gets the generic reward text.
                String jd = "领取奖励";
                if (mJd != null && mJd.equals("jd"))
                    jd = "领199金币";
                else if (mJd != null && mJd.equals(""))
                    jd = "领取红包";
                // Pre-decrement: the number shown is the seconds left after this tick, so a jdTime
                // of 5 displays as 4.
                mJdMissionTip.setText("浏览" + --jdTime + "秒\n" + jd);
                mHandler.postDelayed(this, 1000);
            }
        }
    };

    /**
     * 提交任务成功
     * 结束当前页
     */
    private void jdFinish() {
        // Result code 11 with an empty intent is how the caller learns the task was completed.
        Intent intent = new Intent();
        setResult(11, intent);
        finish();
    }

    @Override
    public void sure() {
        // On confirmed exit, a "jd" task whose countdown finished returns result 11; anything else
        // closes with the default cancelled result.
        if (mJd != null && mJd.equals("jd")) {
            if (jdTime <= 0) {
                jdFinish();
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes pending ticks, so runnable can no longer update views or send the reward request
        // after the activity is destroyed.
        if (mHandler != null && runnable != null) {
            mHandler.removeCallbacks(runnable);
        }
    }

    /**
     * Answers geolocation prompts and file inputs; the console and JavaScript dialog overrides
     * keep WebView's default behavior.
     */
    public class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            // Grants geolocation to every origin. The false argument means the grant is not
            // remembered, so WebView asks again on later requests.
            callback.invoke(origin, true, false);
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            return super.onConsoleMessage(consoleMessage);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            return super.onJsAlert(view, url, message, result);
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            return super.onJsConfirm(view, url, message, result);
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }

        // For 4.1 <= Android
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            Log.d("WebActivity", "openFileChooser 4.1");
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            Log.d("WebActivity", "openFileChooser 5.1");
            // Any callback still pending from an earlier input is dropped and replaced by this
            // one.
            mUploadCallbackAboveL = null;
            mUploadCallbackAboveL = filePathCallback;
            mParams = fileChooserParams;
            ArrayList<String> strings = new ArrayList<>();
            strings.add("相机拍摄");
            strings.add("图片选择");
            mIsCliick = false;
            // Option 0 checks the camera permission, then opens the camera or answers null if the
            // permission is refused. Option 1 opens the gallery. Both successful paths are
            // answered in onActivityResult.
            BottomDialog bottomDialog = new BottomDialog(JDWebActivity.this, strings, new BottomDialog.OnSelectClick() {
                @Override
                public void setOnClick(int i) {
                    mIsCliick = true;
                    switch (i) {
                        case 0:
                            AppPermissionRequest.getInstanse().checkPermission(JDWebActivity.this, new PermissionResult() {
                                @Override
                                public void onSuccess() {
                                    openCamera();

                                }

                                @Override
                                public void onFail() {
                                    // Answering null lets the page's file input be used again
                                    // after a refusal.
                                    if (mUploadCallbackAboveL != null) {
                                        mUploadCallbackAboveL.onReceiveValue(null);
                                        mUploadCallbackAboveL = null;
                                    }
                                }
                            }, Manifest.permission.CAMERA);
                            break;
                        case 1:
                            //跳转系统相册
                            Intent intent = new Intent(Intent.ACTION_PICK);
                            intent.setType("image/*");
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                            startActivityForResult(intent, openPicRequest);
                            break;
                    }
                }
            });
            // Not cancelable, so the dialog can only close through one of the two options.
            bottomDialog.setCancelable(false);
            bottomDialog.show();
            // True tells WebView that the app now owns filePathCallback and will call it.
            return true;
        }
    }

    /**
     * 打开相机
     */
    private void openCamera() {
        // The camera writes a JPEG to a timestamped yyyyMMdd_HHmmss.jpg file in the app's "kankan"
        // external files directory, and mCameraUri keeps its URI for onActivityResult.
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        String fileName = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".jpg";

        @Nullable
        File sdPath = MyApplication.sMyApplication.getExternalFilesDir("kankan");
        /*
         * 从7.0开始需要通过FileProvider给相机传递content://格式的URI
         */
        String imgPtah = sdPath.getAbsolutePath() + "/" + fileName;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority is the package name plus .fileprovider, which has to match the
            // FileProvider declared for this app.
            mCameraUri = FileProvider.getUriForFile(getApplicationContext(), getPackageName() + ".fileprovider", new File(imgPtah));
            // Lets the camera app read and write the content URI it was given.
            captureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            // Before Nougat, the camera accepts a plain file URI.
            mCameraUri = Uri.fromFile(new File(imgPtah));
        }
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, mCameraUri);
        startActivityForResult(captureIntent, openCameraRequest);
    }


    private void processAcceptType() {
        AppPermissionRequest.getInstanse().checkPermission(this, new PermissionResult() {
            @Override
            public void onSuccess() {
                //判断权限通过后，跳转选择文件界面
                nextToH5Media();
            }

            @Override
            public void onFail() {
            }
        }, Manifest.permission.CAMERA);


    }

    /**
     * 处理H5界面的AcceptType
     */
    private void nextToH5Media() {
        ArrayList<String> strings = new ArrayList<>();
        strings.add("相机");
        strings.add("图片选择");
        strings.add("拍摄视频");
        mIsCliick = false;
        BottomDialog bottomDialog = new BottomDialog(this, strings, new BottomDialog.OnSelectClick() {
            @Override
            public void setOnClick(int i) {
                mIsCliick = true;
                switch (i) {
                    case 0:
                        h5Media(MediaStore.ACTION_IMAGE_CAPTURE, ".jpg");
                        break;
                    case 1:
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            h5Media(Intent.ACTION_PICK, ".jpg");
                        } else {
                            h5Media(Intent.ACTION_GET_CONTENT, ".jpg");
                        }
                        break;
                    case 2:
                        h5Media(MediaStore.ACTION_VIDEO_CAPTURE, ".mp4");
                        break;
                }
            }
        });
        bottomDialog.setCancelable(false);
        bottomDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (!mIsCliick && mUploadCallbackAboveL != null) {
                    mUploadCallbackAboveL.onReceiveValue(null);
                }
            }
        });
        bottomDialog.show();
    }

    /**
     * 处理H5界面的AcceptType
     */
    private void nextToH5Media(String acceptType) {
        if (acceptType.startsWith("image/bmp")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                h5Media(Intent.ACTION_PICK, ".jpg");//图片选择
            } else {
                h5Media(Intent.ACTION_GET_CONTENT, ".jpg");//图片选择兼容版
            }
        } else if (acceptType.startsWith("image")) {
            h5Media(MediaStore.ACTION_IMAGE_CAPTURE, ".jpg");//图片拍摄
        } else if (acceptType.startsWith("video")) {
            h5Media(MediaStore.ACTION_VIDEO_CAPTURE, ".mp4");//视频拍摄
        }
    }

    public void h5Media(String action, String format) {
        Intent intent = new Intent(action);
        if (format.equals(".mp4")) {
            intent.putExtra("android.intent.extras.CAMERA_FACING", 1);//调用前置摄像头
            intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);//videoQuality设为1表示高画质 值范围【0,1】
        } else {
            if (hasSdcard()) {
                String timeStamp = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss").format(new Date());

                @Nullable
                File srcPath = MyApplication.sMyApplication.getExternalFilesDir("kankan");
                String name = timeStamp + format;
                tempFile = new File(srcPath.getAbsolutePath(), name);
                if (action.equals(Intent.ACTION_PICK)) {
                    intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                }
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    imageUri = Uri.fromFile(tempFile);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                } else {
                    ContentValues contentValues = new ContentValues(1);
                    contentValues.put(MediaStore.Images.Media.DATA, tempFile.getAbsolutePath());
                    imageUri = getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                }
            }
        }
        startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * True only when primary external storage is mounted with read and write access.
     */
    public static boolean hasSdcard() {
        String state = Environment.getExternalStorageState();
        return state.equals(Environment.MEDIA_MOUNTED);
    }

    private void chooseAbove(int resultCode, Intent data) {
        Log.e("WangJ", "返回调用方法--chooseAbove");
        if (RESULT_OK == resultCode) {
            if (data != null) {
                Uri result = data.getData();
                if (result != null) {
                    Uri[] results = new Uri[]{result};
                    for (int i = 0; i < results.length; i++) {
                        Log.e("WangJ", "系统返回URI：" + results[i].toString());
                    }
                    mUploadCallbackAboveL.onReceiveValue(results);
                } else {
                    mUploadCallbackAboveL.onReceiveValue(null);

                }
            } else {
                //没有返回data时使用自定义URI
                Log.e("WangJ", "自定义结果：" + imageUri.toString());
                Uri results[] = new Uri[]{imageUri};
                mUploadCallbackAboveL.onReceiveValue(results);
            }
        } else {
            //返回值不为RESULT_OK时也要通知WebView
            mUploadCallbackAboveL.onReceiveValue(null);

        }
        mUploadCallbackAboveL = null;
    }


    /**
     * Answers the pending file-chooser callback from the picker's result and then clears it;
     * results that arrive with no callback pending are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mUploadCallbackAboveL != null) {
            if (resultCode == RESULT_OK) {
                switch (requestCode) {
                    // Read from mCameraUri, the location openCamera asked the camera to write to.
                    case openCameraRequest:
                        mUploadCallbackAboveL.onReceiveValue(new Uri[]{mCameraUri});

                        break;
                    case openPicRequest:

                        // The gallery returns the chosen image as the intent's data URI.
                        if (data != null) {
                            Uri result = data.getData();
                            mUploadCallbackAboveL.onReceiveValue(new Uri[]{result});
                        }
                        break;

                }
            } else {
                //返回值不为RESULT_OK时也要通知WebView
                mUploadCallbackAboveL.onReceiveValue(null);

            }
            // Cleared so a later file input starts a fresh chooser, and this callback is never
            // answered twice.
            mUploadCallbackAboveL = null;
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key walks the WebView history before it leaves the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && mPayWebView.canGoBack()) {
            String url = mPayWebView.getUrl();
            WebBackForwardList list = mPayWebView.copyBackForwardList();
            int index = list.getCurrentIndex();
            int steps = -1;// 返回前一个页面
            // If the previous entry has the same URL as the current page, as in history [A, B, B]
            // at index 2, one step back would just show B again, so it jumps two steps to A. The
            // index >= 2 check guarantees that entry exists.
            if (url != null && index >= 2 && url.equals(list.getItemAtIndex(index - 1).getUrl())) {
                steps = -2;
            }
            mPayWebView.goBackOrForward(steps);
            return true;
        } else if (mJd != null && mJd.equals("jd")) {
            if (jdTime <= 0) {
                jdFinish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
