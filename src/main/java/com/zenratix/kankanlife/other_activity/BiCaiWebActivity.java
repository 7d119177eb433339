/*
 * Shows a titled web page in a WebView and connects the page's file inputs to the camera, the
 * gallery or the video recorder. onCreate reads the "url" and "titlebarName" extras, decrypts the
 * user's phone number for the invite link, configures the WebView and loads the page. The
 * WebViewClient sends the listed external schemes to other apps and loads every other link in
 * place. When the page asks for a file, the chrome client stores its callback in
 * mUploadCallbackAboveL, and a camera permission check leads to h5Media. onActivityResult then
 * passes the chosen or captured Uri back through chooseAbove, which clears the callback. The back
 * key walks the WebView history, and the return button asks for confirmation before finishing.
 */
package com.zenratix.kankanlife.other_activity;

import android.Manifest;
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
import android.webkit.WebBackForwardList;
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

import com.zenratix.kankanlife.KKConfig;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.app.AppPermissionRequest;
import com.zenratix.kankanlife.app.MyApplication;
import com.zenratix.kankanlife.app.PermissionResult;
import com.zenratix.kankanlife.custom.Dialog_Exit_Current_Account;
import com.zenratix.kankanlife.pay_security.BottomDialog;
import com.zenratix.kankanlife.utils.BaseActivity;
import com.zenratix.kankanlife.utils.DES;
import com.zenratix.kankanlife.utils.LogUtils;
import com.zenratix.kankanlife.utils.OtherActivityUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Implements the exit dialog's listener so that sure() can close the activity once the user
 * confirms leaving.
 */
public class BiCaiWebActivity extends BaseActivity implements Dialog_Exit_Current_Account.OnClickBtnListener {

    @BindView(R.id.titlebar_name)
    TextView mTitlebarName;
    @BindView(R.id.pay_webView)
    WebView mPayWebView;
    // 邀请好友
    @BindView(R.id.cancel)
    TextView mCancel;
    /**
     * Page address from the intent. When the title is 存钱罐, "&appBarHide=hide" is appended before
     * loading, which assumes the address already carries a query string.
     */
    private String url;
    private String name;
    /**
     * Target file for capture, placed in the app's external "kankan" folder and named from a
     * yyyy_MM_dd_HH_mm_ss timestamp plus the extension.
     */
    private File tempFile;
    /**
     * Uri handed to the capture app as EXTRA_OUTPUT. chooseAbove falls back to it when the result
     * carries no data Uri, and each h5Media call resets it to null.
     */
    private Uri imageUri;
    /**
     * One request code is shared by all three media actions, so onActivityResult cannot tell them
     * apart and relies on the returned data and imageUri.
     */
    private static final int REQUEST_CODE = 100;
    private Dialog_Exit_Current_Account mAccount;
    /**
     * Pending callback from the page's file input. WebView expects it to be answered once, with
     * Uris or null, and it is cleared afterwards so a later result cannot reuse it.
     */
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    /**
     * Set when an option in the bottom sheet is picked, and read right after the sheet is shown.
     */
    private boolean mIsCliick;
    /**
     * Kept so the permission callback can read the accept type after onShowFileChooser has
     * returned.
     */
    private WebChromeClient.FileChooserParams mParams;
    /**
     * Decrypted phone number for the invite link; it stays null if decryption throws.
     */
    private String mPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_order);
        ButterKnife.bind(this);


        url = getIntent().getStringExtra("url");

        name = getIntent().getStringExtra("titlebarName");
        // Only the 存钱罐 title turns the right-hand title button into the invite button. Other
        // titles leave it as the layout sets it.
        if (name.equals("存钱罐")) {
            mCancel.setVisibility(View.VISIBLE);
            mCancel.setText("邀请好友");
        }
        // A decryption failure is only logged, so the page still loads.
        try {
            //电话
            mPhone = DES.decrypt(KKConfig.user.getTelphone());
        } catch (Exception e) {
            LogUtils.info(e.getMessage());
            e.printStackTrace();
        }
        mTitlebarName.setText(name);

        // Settings and clients are installed before loadUrl, so the first page already uses them.
        initWebView();
        if (name.equals("存钱罐")) {
            url += "&appBarHide=hide";
        }

        mPayWebView.loadUrl(url);
    }

    private void initWebView() {
        WebSettings webSettings = mPayWebView.getSettings();
        mPayWebView.requestFocusFromTouch();

        // JavaScript must be on for the page itself and for the script that none() injects.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        //隐藏缩放按钮
        webSettings.setDisplayZoomControls(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.supportMultipleWindows();
        // Each load goes to the network instead of the cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setNeedInitialFocus(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        // setMixedContentMode exists only from API 21.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webSettings.setDomStorageEnabled(true);

        mPayWebView.setWebViewClient(new WebViewClient() {

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String urlme) {
                Log.i("shouldInterceptRequest", "shouldInterceptRequest url=" + urlme + ";threadInfo" + Thread.currentThread());
                return null;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url == null)
                    return false;

                try {
                    if (url.startsWith("weixin://") //微信
                            || url.startsWith("alipays://") //支付宝
                            || url.startsWith("mailto:") //邮件
                            || url.startsWith("tel:")//电话
                            //其他自定义的scheme
                            || url.startsWith("dianping://")
                            || url.startsWith("besharp://")
                    ) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                        return true;
                    }
                } catch (Exception e) { //防止crash (如果手机上没有安装处理某个scheme开头的url的APP, 会导致crash)
                    return true;//没有安装该app时，返回true，表示拦截自定义链接，但不跳转，避免弹出上面的错误页面
                }
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书无效时不继续加载
                handler.cancel();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                none(view);
            }
        });

        mPayWebView.setWebChromeClient(new MyWebChromeClient());
    }

    // 隐藏页面中的打开App提示栏
    private void none(WebView view) {
        // Defines and calls a function through a javascript: URL. If the page has no .open-app-box
        // element, querySelector returns null and the script throws inside the page, so the page
        // stays unchanged.
        String js = "javascript:" +
                "function setTop(){" +
                "document.querySelector(\".open-app-box\").style.display=\"none\";" +
                "}" +
                "setTop();";
        view.loadUrl(js);
    }

    @OnClick({R.id.about_return, R.id.cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.about_return:
                // The dialog is built on the first press and reused on later presses.
                if (mAccount == null) {
                    mAccount = new Dialog_Exit_Current_Account(BiCaiWebActivity.this, this, "您确定要退出" + name + "吗？", "");
                }
                mAccount.show();
                break;
            case R.id.cancel:
                //邀请好友
                String invitAddress = "https://h5.company.example/appH5/Piggybank/index.html?tel=" + mPhone + "&loginId=" + KKConfig.user.getId();
                LogUtils.info(invitAddress);
                OtherActivityUtil.toPayWebview(BiCaiWebActivity.this, "邀请好友", invitAddress);
                break;
        }
    }

    /**
     * The console and JS dialog overrides only defer to the default behaviour. The file chooser
     * override is what this class adds.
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

        // For Android  >= 4.1
        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
            Log.d("WebActivity", "openFileChooser 4.1");
        }

        // For Android >= 5.0
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            Log.d("WebActivity", "openFileChooser 5.1");

            mUploadCallbackAboveL = filePathCallback;
            mParams = fileChooserParams;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (fileChooserParams.getAcceptTypes().length != 0) {
                    String acceptType = fileChooserParams.getAcceptTypes()[0];
                    // An "image/bmp" type already matches the "image" test; the two are split only
                    // later, in nextToH5Media(String).
                    if (acceptType.startsWith("image/bmp") || acceptType.startsWith("image") || acceptType.startsWith("video")) {
                        AppPermissionRequest.getInstanse().checkPermission(BiCaiWebActivity.this, new PermissionResult() {
                            @Override
                            public void onSuccess() {
                                nextToH5Media(mParams.getAcceptTypes()[0]);
                            }

                            @Override
                            public void onFail() {
                                // A denied permission answers the page with null, which releases
                                // its file input.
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
     * Camera permission is asked for even though the sheet also offers gallery picking, since all
     * three options go through this one check.
     */
    private void processAcceptType() {
        AppPermissionRequest.getInstanse().checkPermission(BiCaiWebActivity.this, new PermissionResult() {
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

    private void nextToH5Media() {
        // Positions 0, 1 and 2 of this list map to photo capture, image picking and video capture
        // in setOnClick below.
        ArrayList<String> fileMangers = new ArrayList<>();
        fileMangers.add("相机");
        fileMangers.add("图片选择");
        fileMangers.add("拍摄视频");
        // Cleared before showing, so the check below sees only a pick made during this call.
        mIsCliick = false;
        BottomDialog dialog = new BottomDialog(this, fileMangers, new BottomDialog.OnSelectClick() {
            @Override
            public void setOnClick(int position) {
                mIsCliick = true;
                switch (position) {
                    case 0:
                        h5Media(MediaStore.ACTION_IMAGE_CAPTURE, ".jpg");
                        break;
                    case 1:
                        // API 23 and later use ACTION_PICK on the images collection, and older
                        // versions use ACTION_GET_CONTENT.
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
        dialog.setCancelable(false);
        dialog.show();
        // Runs right after show(). The page gets null only when the sheet is not showing and
        // nothing was picked.
        if (!mIsCliick && !dialog.isShowing()) {
            if (mUploadCallbackAboveL != null) {
                mUploadCallbackAboveL.onReceiveValue(null);
            }
        }
    }

    /**
     * Maps the accept type straight to an action without the sheet. For example, "image/bmp" picks
     * an existing image, "image/png" captures a photo, "video/mp4" records video, and other types
     * start nothing.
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
     * 本方法用于功能处理H5端调用照相机的功能
     *
     * @param strAction 用于提示本次应用启动的状况
     * @param fileType  用于提示得到的媒体文件的后缀名称
     */
    public void h5Media(String strAction, String fileType) {
        Intent intent = new Intent(strAction);
        imageUri = null;
        // Video leaves imageUri null, so chooseAbove depends on the recorder returning the clip's
        // Uri in its result data.
        if (fileType.equals(".mp4")) {
            intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
            intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        } else {
            // Without mounted external storage no output uri is set, and imageUri stays null.
            if (hasSdcard()) {
                SimpleDateFormat timeStampFormat = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
                String filename = timeStampFormat.format(new Date());
                // getExternalFilesDir is app-specific storage, so writing there needs no storage
                // permission on API 19 and later.
                File f = MyApplication.sMyApplication.getExternalFilesDir("kankan");
                tempFile = new File(f.getAbsolutePath(), filename + fileType);
                // For picking, the output extra is still set, but chooseAbove prefers any Uri
                // returned in the result data over imageUri.
                if (strAction.equals(Intent.ACTION_PICK)) {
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
        // The result comes back to onActivityResult under REQUEST_CODE.
        startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * 判断SDCard是否存在 [当没有外挂SD卡时 SD卡为机身自带存储设备]
     */
    public static boolean hasSdcard() {
        // Returns true only for MEDIA_MOUNTED; read-only or removed storage counts as absent.
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 根据不同方式选择图片后的处理
     *
     * @param resultCode
     * @param data
     */
    private void chooseAbove(int resultCode, Intent data) {
        Log.e("WangJ", "返回调用方法--chooseAbove");
        if (RESULT_OK == resultCode) {
            if (data != null) {
                // 返回数据
                Uri result = data.getData();
                if (result != null) {
                    Uri[] results = {result};
                    for (int i = 0; i < results.length; i++) {
                        Log.e("WangJ", "系统返回URI：" + results[i].toString());
                    }
                    mUploadCallbackAboveL.onReceiveValue(results);
                } else {
                    mUploadCallbackAboveL.onReceiveValue(imageUri != null ? new Uri[]{imageUri} : null);
                }
            } else {
                Log.e("WangJ", "自定义结果：" + imageUri.toString());
                Uri[] results = new Uri[]{imageUri};
                mUploadCallbackAboveL.onReceiveValue(results);
            }
        } else {
            mUploadCallbackAboveL.onReceiveValue(null);
        }
        // Cleared on every path, so the next file input starts fresh.
        mUploadCallbackAboveL = null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        switch (requestCode) {
            case REQUEST_CODE:
                // Any exception from chooseAbove still answers the page with null and clears the
                // callback, so the file input is not left waiting.
                if (null != mUploadCallbackAboveL) {
                    try {
                        chooseAbove(resultCode, intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        try {
                            mUploadCallbackAboveL.onReceiveValue(null);
                        } catch (Exception ignored) {
                        }
                        mUploadCallbackAboveL = null;
                    }
                } else {
                    // A result that arrives with no pending callback only shows a toast.
                    Toast.makeText(this, "发生错误", Toast.LENGTH_LONG).show();
                }
                break;

            default:
                break;
        }


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back navigates the WebView history while there is any. At the first entry it falls
        // through to super.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mPayWebView.canGoBack()) {
            String currentUrl = mPayWebView.getUrl();
            WebBackForwardList history = mPayWebView.copyBackForwardList();
            int index = history.getCurrentIndex();
            // If the previous entry has the same URL, one more step is taken, so an entry
            // repeating the current URL is skipped with a single press.
            if (currentUrl != null && index >= 2 && currentUrl.equals(history.getItemAtIndex(index - 1).getUrl())) {
                // With history [A, B, B] at index 2, a step of -2 lands on A. The index >= 2 test
                // guarantees that entry exists.
                mPayWebView.goBackOrForward(-2);
            } else {
                mPayWebView.goBack();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void sure() {
        BiCaiWebActivity.this.finish();
    }

    @Override
    public void cancle() {

    }

    @Override
    public void sure(int i) {

    }
}
