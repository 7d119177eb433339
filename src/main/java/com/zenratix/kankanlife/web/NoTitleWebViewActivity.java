/*
 * Shows a web page full screen under a custom title bar, loading the URL and title passed in the
 * intent extras. Links with a few listed non-web schemes go to other apps, and every other link
 * opens in the same WebView. After each page load a script hides one page element, and after the
 * first load a JSON object of user and location data is passed to the page function getMsgFromApp.
 * File inputs in the page go through a camera permission check, then a camera, gallery or video
 * intent, and the resulting Uri goes back to the page. The fields mUploadCallbackAboveL, mParams,
 * imageUri and mIsCliick carry state across these asynchronous steps.
 */
package com.zenratix.kankanlife.web;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.app.AppPermissionRequest;
import com.zenratix.kankanlife.app.MyApplication;
import com.zenratix.kankanlife.app.PermissionResult;
import com.zenratix.kankanlife.entity.User;
import com.zenratix.kankanlife.mine.GsonUtil;
import com.zenratix.kankanlife.pay_security.BottomDialog;
import com.zenratix.kankanlife.utils.BaseActivity;
import com.zenratix.kankanlife.utils.DES;
import com.zenratix.kankanlife.utils.GpsUtil;
import com.zenratix.kankanlife.utils.MIUIUtils;
import com.zenratix.kankanlife.utils.OtherTools;
import com.zenratix.kankanlife.utils.SPUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class NoTitleWebViewActivity extends BaseActivity {

    /**
     * Starts true and is cleared in the first onPageFinished, so getMsgFromApp is called once per
     * activity even though later pages and in-page navigations also finish loading.
     */
    private boolean first = true;
    @BindView(R.id.titlebar_name)
    TextView mTitlebarName;
    @BindView(R.id.pay_webView)
    WebView mPayWebView;
    @BindView(R.id.choose_address)
    TextView mChooseAddress;

    /**
     * Filled from GpsUtil in onCreate and left null when no GPS info exists; in that case getJson
     * leaves out all location keys.
     */
    private String pro, city, county;
    private String name, url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_title_webview);
        ButterKnife.bind(this);
        setWindows();
        if (MIUIUtils.isMIUI()) {
            MIUIUtils.MIUISetStatusBarLightMode(this, true);
        } else {
            setAndroidNativeLightStatusBar(this, true);
        }
        // The extras are read before initWebView and loadUrl, so the title, location fields and
        // WebView clients are all in place before the first page loads.
        url = getIntent().getStringExtra("url");
        name = getIntent().getStringExtra("titlebarName");
        mTitlebarName.setText(name);
        if (GpsUtil.getGpsInfo() != null) {
            mChooseAddress.setText(GpsUtil.getGpsInfo().getDetail() + " ");
            pro = GpsUtil.getGpsInfo().getProvice();
            city = GpsUtil.getGpsInfo().getCity();
            county = GpsUtil.getGpsInfo().getSubLocality();
        }
        initWebView();
        mPayWebView.loadUrl(url);
    }

    private void initWebView() {
        WebSettings webSettings = mPayWebView.getSettings();
        mPayWebView.requestFocusFromTouch();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.supportMultipleWindows();
        // No cache is used, so each load goes to the network.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setNeedInitialFocus(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        // setMixedContentMode exists only from API 21, hence the version guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);  //设置外链跳转-混合模式~兼容Android 5.0以上的版本
        }
        webSettings.setDomStorageEnabled(true);
        mPayWebView.setWebViewClient(new WebViewClient() {
            // Only logs the URL and the calling thread; returning null lets the WebView fetch the
            // resource itself.
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                Log.i("shouldInterceptRequest", "shouldInterceptRequest url=" + url + ";threadInfo" + Thread.currentThread());
                return null;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url == null) {
                    return false;
                }
                try {
                    String weixin = "weixin://";
                    String alipays = "alipays://";
                    String mailTo = "mailto:";
                    String tel = "tel:";
                    String dianpingClient = "dianping://";
                    String besharpAuth = "besharp://";
                    String jdMobss = "jdmobile://";
                    String wtlogin = "wtloginmqq://";
                    if (url.startsWith(weixin)
                            || url.startsWith(alipays)
                            || url.startsWith(mailTo)
                            || url.startsWith(tel)
                            || url.startsWith(dianpingClient)
                            || url.startsWith(besharpAuth)
                            || url.startsWith(jdMobss)
                            || url.startsWith(wtlogin)) {
                        if (url.startsWith("jdmobile://")) {
                            return true;
                        } else {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            startActivity(intent);
                            return true;
                        }
                    }
                } catch (Exception e) { //防止crash (如果手机上没有安装处理某个scheme开头的url的APP, 会导致crash)
                    return true;//没有安装该app时，返回true，表示拦截自定义链接，但不跳转
                }
                //内部跳转
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                //证书校验失败时不继续加载
                handler.cancel();
            }

            // none() runs after every finished page, but the first-load flag limits the data push
            // to one call.
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                none(view);
                if (first) {
                    first = false;
                    // The argument is a JSON object literal, giving for example
                    // javascript:getMsgFromApp({"userid":...}); on API 19+ WebViewUtil runs it
                    // through evaluateJavascript.
                    WebViewUtil.toJsValue(mPayWebView, "javascript:getMsgFromApp(" + getJson(pro, city, county) + ")");
                }
            }
        });
        // Page scripts reach CostomWebJavascriptInterface under the global name "android", and all
        // file chooser requests arrive through MyWebChromeClient.
        mPayWebView.setWebChromeClient(new MyWebChromeClient());
        //本地方法和js交互
        mPayWebView.addJavascriptInterface(new CostomWebJavascriptInterface(NoTitleWebViewActivity.this, mPayWebView), "android");

    }

    /**
     * 隐藏请下载康康APP按钮
     */
    private void none(WebView view) {
        // The script sets display to none on the first element with class open-app-box and runs
        // right away.
        String str = "function setTop(){" +
                "document.querySelector(\".open-app-box\").style.display=\"none\";" +
                "}" +
                "setTop();";
        view.loadUrl("javascript:" + str);
    }

    /**
     * Both views are bound to this handler, but only about_return acts, by finishing the activity.
     */
    @OnClick({R.id.about_return, R.id.choose_address})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.about_return) {
            finish();
        }
    }



    /**
     * The console, alert, confirm and prompt hooks keep the default behaviour; the file chooser
     * hook starts the upload flow.
     */
    public class MyWebChromeClient extends WebChromeClient {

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

        //4.1
        public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
            Log.d("WebActivity", "openFileChooser 4.1");
        }

        // 上传照片回调 5.0以上
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // Stores the page callback and params, then chooses by the first accept type. A type
            // starting with image or video asks for CAMERA and, on success, goes straight to the
            // matching intent through nextToH5Media(String). Any other type, such as an empty
            // string, goes to processAcceptType and its three-option dialog. An empty accept-type
            // array takes neither branch. Returning true tells the WebView that the app will
            // answer the callback itself.
            Log.d("WebActivity", "openFileChooser 5.1");
            mUploadCallbackAboveL = filePathCallback;
            mParams = fileChooserParams;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (mParams.getAcceptTypes().length != 0) {
                    if (mParams.getAcceptTypes()[0].startsWith("image/bmp") ||
                            mParams.getAcceptTypes()[0].startsWith("image") ||
                            mParams.getAcceptTypes()[0].startsWith("video")) {
                        AppPermissionRequest.getInstanse().checkPermission(NoTitleWebViewActivity.this, new PermissionResult() {
                            @Override
                            public void onSuccess() {
                                nextToH5Media(mParams.getAcceptTypes()[0]);
                            }

                            @Override
                            public void onFail() {
                                // Sending null tells the page the pick was cancelled, and clearing
                                // the field keeps a later result from being delivered.
                                if (mUploadCallbackAboveL != null) {
                                    mUploadCallbackAboveL.onReceiveValue(null);
                                    mUploadCallbackAboveL = null;
                                }
                            }
                        }, Manifest.permission.CAMERA);
                    } else {
                        processAcceptType();
                    }
                }
            } else {
                processAcceptType();
            }
            return true;
        }
    }



    /**
     * Pending page callback, set in onShowFileChooser; while it is non-null, onActivityResult
     * passes the result to chooseAbove, which answers it and sets it back to null.
     */
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    /**
     * Marks the media intent's result in onActivityResult.
     */
    private static final int REQUEST_CODE = 100;
    /**
     * Output Uri given to the camera through EXTRA_OUTPUT, used as the result when the returned
     * intent has no data; reset to null on every h5Media call, so it stays null for video or when
     * no external storage is mounted.
     */
    private Uri imageUri;
    private File tempFile;
    /**
     * Set when a dialog option is picked, so the dismiss listener can tell a selection from a
     * plain dismissal.
     */
    private boolean mIsCliick;
    private WebChromeClient.FileChooserParams mParams;

    /**
     * Asks for CAMERA before showing the option dialog; a refusal answers the page with null.
     */
    private void processAcceptType() {
        AppPermissionRequest.getInstanse().checkPermission(this, new PermissionResult() {
            @Override
            public void onSuccess() {
                nextToH5Media();
            }

            @Override
            public void onFail() {
                if (mUploadCallbackAboveL != null) {
                    mUploadCallbackAboveL.onReceiveValue(null);
                    mUploadCallbackAboveL = null;
                }
            }
        }, Manifest.permission.CAMERA);
    }

    /**
     * Dialog positions are 0 for a photo capture, 1 for a gallery pick (ACTION_PICK from API 23,
     * ACTION_GET_CONTENT below that) and 2 for a video capture.
     */
    private void nextToH5Media() {
        ArrayList<String> list = new ArrayList<>();
        list.add("相机");
        list.add("图片选择");
        list.add("拍摄视频");
        // Reset before each showing so an earlier selection does not stop this dialog's dismissal
        // from cancelling the callback.
        mIsCliick = false;
        BottomDialog bigBottomDialog = new BottomDialog(this, list, new BottomDialog.OnSelectClick() {
            @Override
            public void setOnClick(int position) {
                mIsCliick = true;
                switch (position) {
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
        // Back presses cannot dismiss the dialog, so it closes through the options or the dialog's
        // own controls.
        bigBottomDialog.setCancelable(false);
        bigBottomDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // A dismissal with no option picked answers the page with null; after a pick the
                // activity result answers it instead.
                if (!mIsCliick && mUploadCallbackAboveL != null) {
                    mUploadCallbackAboveL.onReceiveValue(null);
                }
            }
        });
        bigBottomDialog.show();
    }

    /**
     * The bmp check must come first because "image/bmp" also starts with "image": "image/bmp"
     * opens the gallery, "image/png" opens the camera, "video/mp4" opens the video camera, and
     * other types do nothing.
     */
    private void nextToH5Media(String acceptType) {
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
     * Starts the intent for REQUEST_CODE. For ".mp4" only the camera-facing and quality extras are
     * set, so the video Uri must come back in the result intent's data. For ".jpg" with external
     * storage mounted, an output file named from the current time (pattern yyyy_MM_dd_HH_mm_ss
     * plus the suffix) is set up in the app's external "kankan" directory.
     */
    public void h5Media(String action, String fileType) {
        Intent intent = new Intent(action);
        imageUri = null;
        if (fileType.equals(".mp4")) {
            intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
            intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        } else {
            if (hasSdcard()) {
                SimpleDateFormat timeStampFormat =
                        new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
                String filename = timeStampFormat.format(new Date());
                File tempFileDir = MyApplication.sMyApplication.getExternalFilesDir("kankan");
                tempFile = new File(tempFileDir.getAbsolutePath(), filename + fileType);

                // Limits the picker to images in shared storage.
                if (action.equals(Intent.ACTION_PICK)) {
                    intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                }
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    imageUri = Uri.fromFile(tempFile);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                } else {
                    imageUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", tempFile);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                }
            }
        }
        startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * Returns true only for MEDIA_MOUNTED; a read-only mount reports a different state and counts
     * as absent.
     */
    public static boolean hasSdcard() {//判断内存卡是否存在
        String status = Environment.getExternalStorageState();
        return status.equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * 回传图片到H5
     */
    private void chooseAbove(int resultCode, Intent intent) {
        // Result order: the returned intent's data Uri first, such as a gallery pick or video;
        // else the camera output imageUri; else null. A non-OK result code gives null, and the
        // callback is cleared after answering so it is used only once.
        Log.e("WangJ", "返回调用方法--chooseAbove");
        if (RESULT_OK == resultCode) {
            if (intent != null) {
                Uri result = intent.getData();
                if (result != null) {
                    Uri[] results = new Uri[]{result};
                    for (int i = 0; i < 1; i++)
                        Log.e("WangJ", "系统返回URI：" + results[i].toString());
                    mUploadCallbackAboveL.onReceiveValue(results);
                } else {
                    mUploadCallbackAboveL.onReceiveValue(imageUri != null ? new Uri[]{imageUri} : null);
                }
            } else {
                Log.e("WangJ", "自定义结果：" + imageUri.toString());
                mUploadCallbackAboveL.onReceiveValue(new Uri[]{imageUri});
            }
        } else {
            mUploadCallbackAboveL.onReceiveValue(null);
        }
        mUploadCallbackAboveL = null;
    }

    /**
     * Only REQUEST_CODE is handled. Exceptions from chooseAbove are printed, and a result that
     * arrives with no pending callback shows a toast.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) {
            if (mUploadCallbackAboveL != null) {
                try {
                    chooseAbove(resultCode, data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Toast.makeText(this, "发生错误", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Back first steps back through WebView history and leaves the activity only when there is no
     * history left.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //重写返回键事件的监听
        if (keyCode == KeyEvent.KEYCODE_BACK && mPayWebView.canGoBack()) {
            mPayWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Json数据封装
     */
    private String getJson(String provinceName, String cityName, String countyName) {
        // Builds the map passed to the page from the stored user, the app version code and the
        // decrypted customer name. The three location keys are added only when all three arguments
        // are non-null, and the local keys only if GPS info exists at call time. For example, with
        // no GPS info the JSON holds just the six user and app keys.
        User user = SPUtil.getUserInfo(this);
        HashMap map = new HashMap<>();
        map.put("telphone", user.getTelphone());
        map.put("userid", user.getId());
        map.put("fromapp", "kksb");
        map.put("version", OtherTools.getVersionCode(this));
        map.put("headerUrl", user.getPhoto());
        map.put("userName", DES.decrypt(user.getCus_name()));
        if (provinceName != null && cityName != null && countyName != null) {
            map.put("provinceName", provinceName);
            map.put("cityName", cityName);
            map.put("countyName", countyName);
            if (GpsUtil.getGpsInfo() != null) {
                map.put("localProvinceName", GpsUtil.getGpsInfo().getProvice());
                map.put("localCityName", GpsUtil.getGpsInfo().getCity());
                map.put("localCountyName", GpsUtil.getGpsInfo().getSubLocality());
            }
        }
        String json = GsonUtil.parseMapToJson(map);
        return json;
    }
}
