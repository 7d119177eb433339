/*
 * Hosts a WebView that loads the URL passed in the "path" argument. Custom-scheme links are handed
 * to other apps through ACTION_VIEW, while all other links stay in the same view. When a page asks
 * for files, onShowFileChooser stores the WebView callback in mUploadCallbackAboveL and checks the
 * camera permission. It then either launches a capture or picker intent directly or shows a
 * three-option dialog. onActivityResult passes the chosen URI back through chooseAbove, which
 * clears the callback. The back key walks the WebView history before falling through to super.
 */
package com.zenratix.kankanlife.fragment;

import android.Manifest.permission;
import android.app.Activity;
import android.app.AlertDialog;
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.app.AppPermissionRequest;
import com.zenratix.kankanlife.app.MyApplication;
import com.zenratix.kankanlife.app.PermissionResult;
import com.zenratix.kankanlife.custom.ExtendedWebView;
import com.zenratix.kankanlife.pay_security.BottomDialog;
import com.zenratix.kankanlife.utils.LogUtils;
import com.zenratix.kankanlife.web.CostomWebJavascriptInterface;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * 新Fragment
 */

public class WebviewFragment extends BaseWebViewFragment {
    private ExtendedWebView mFragmentWebview;
    private FragmentActivity mActivity;
    /**
     * The page's pending file-chooser callback. onShowFileChooser sets it. chooseAbove, a denied
     * permission or a failed result answer it with URIs or null and then reset it.
     */
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    /**
     * The output location handed to the camera for photos. h5Media resets it to null first, so it
     * stays null for video or when external storage is not mounted.
     */
    private Uri imageUri;
    /**
     * Kept so the asynchronous permission callback can still read the first accept type.
     */
    private WebChromeClient.FileChooserParams mParams;
    /**
     * Lets onActivityResult ignore results that belong to other requests.
     */
    private static final int REQUEST_CODE = 100;
    /**
     * False while the choice dialog is open and no option has been picked; the dismiss listener
     * uses it to tell a pick from a plain dismissal.
     */
    private boolean mIsCliick = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.web_view_fragment, container, false);
        mFragmentWebview = view.findViewById(R.id.fragment_webview);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mActivity = getActivity();
        Bundle arguments = getArguments();
        // Settings, clients and the JavaScript bridge are installed before loadUrl, so the first
        // page already gets them; without arguments nothing is loaded.
        init();
        if (arguments != null) {
            String path = arguments.getString("path");
            mFragmentWebview.loadUrl(path);
        }
    }

    private void init() {
        //打开js支持
        WebSettings webSetting = mFragmentWebview.getSettings();
        mFragmentWebview.requestFocusFromTouch();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setRenderPriority(WebSettings.RenderPriority.HIGH); //提高渲染的优先级
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        webSetting.setSupportZoom(true); //支持缩放
        webSetting.setBuiltInZoomControls(true);
        webSetting.setDisplayZoomControls(false);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSetting.supportMultipleWindows();  //多窗口
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);  //关闭webview中缓存
        webSetting.setAllowFileAccess(true);  //设置可以访问文件
        webSetting.setAllowContentAccess(true);
        webSetting.setGeolocationEnabled(true);
        webSetting.setDomStorageEnabled(true); // 开启 DOM storage API 功能
        webSetting.setNeedInitialFocus(true); //当webview调用requestFocus时为webview设置节点
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true); //允许弹窗
        webSetting.setLoadsImagesAutomatically(true); //支持自动加载图片
        webSetting.setDefaultTextEncodingName("utf-8");//设置编码格式
        // setMixedContentMode exists only from API 21, which is why the version check is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webSetting.setDomStorageEnabled(true);  //支持数据本地存储
        mFragmentWebview.setWebViewClient(new WebViewClient() {
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                // Logs every resource request with the thread that made it, and returns null so
                // WebView loads the resource normally.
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
                            || url.startsWith("mailto:") //邮件
                            || url.startsWith("tel:")//电话
                            || url.startsWith("dianping://")//大众点评
                            || url.startsWith("besharp://")
                            || url.startsWith("jdmobile://")
                            || url.startsWith("wtloginmqq://")//其他自定义的scheme
                    ) {
                        // jdmobile links are reported as handled without opening anything.
                        if (url.startsWith("jdmobile://")) {
                            return true;
                        } else {
                            // The other listed schemes go to whichever installed app handles them,
                            // via ACTION_VIEW.
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            startActivity(intent);
                            return true;
                        }
                    }
                } catch (Exception e) { //防止crash (如果手机上没有安装处理某个scheme开头的url的APP, 会导致crash)
                    return true;//没有安装该app时，返回true，表示拦截自定义链接，但不跳转，避免弹出上面的错误页面
                }

                // Any other URL, including http and https, is loaded in this same view; returning
                // true stops WebView from loading it a second time.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();//证书错误时取消加载
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
        mFragmentWebview.setWebChromeClient(new MyWebChromeClient());
        // Registered under the name "android", so page scripts reach CostomWebJavascriptInterface
        // as window.android.
        mFragmentWebview.addJavascriptInterface(new CostomWebJavascriptInterface(mActivity, mFragmentWebview), "android");
    }

    /**
     * Used for accept types that are not image or video. Once the camera permission is granted it
     * shows the three-option dialog. On refusal it answers the page with null and clears the
     * callback.
     */
    private void processAcceptType() {
        AppPermissionRequest.getInstanse().checkPermission(mActivity, new PermissionResult() {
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
        }, permission.CAMERA);

    }

    /**
     * Chooses the intent from the accept type. image/bmp is tested before the general image prefix
     * because it also starts with "image" and would otherwise open the camera. It opens a picker
     * instead: ACTION_PICK from API 23, ACTION_GET_CONTENT below that. Other image types open the
     * photo camera and video types open the video camera. onShowFileChooser calls this only for
     * types that have one of these prefixes.
     */
    private void nextToH5Media(String acceptType) {
        if (acceptType.startsWith("image/bmp")) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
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
     * Lets the user choose between photo capture, gallery picking and video capture. The back key
     * and outside taps cannot cancel the dialog, and a dismissal before any option is picked sends
     * null to the page.
     */
    private void nextToH5Media() {
        final ArrayList<String> strings = new ArrayList<>();
        strings.add("相机");
        strings.add("图片选择");
        strings.add("拍摄视频");
        mIsCliick = false;
        BottomDialog bottomDialog = new BottomDialog(mActivity, strings, new BottomDialog.OnSelectClick() {
            @Override
            public void setOnClick(int i) {
                // Set before launching, so the dismiss listener does not also answer with null.
                mIsCliick = true;
                // The indices follow the order of strings: 0 is the camera, 1 the picker and 2
                // video.
                switch (i) {
                    case 0:
                        h5Media(MediaStore.ACTION_IMAGE_CAPTURE, ".jpg");
                        break;
                    case 1:
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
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

    private File tempFile;

    /**
     * True only when external storage is mounted; otherwise h5Media prepares no photo output file.
     */
    public static boolean hasSdcard() {
        return Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
    }

    /**
     * Builds and launches the capture or picker intent. For video it only sets extras and leaves
     * imageUri null, so the result URI must come from the returned intent. For photos with storage
     * mounted, it names a file after the current time to the second, in yyyy_MM_dd_HH_mm_ss form
     * plus the extension, inside the app's "kankan" external files directory.
     */
    public void h5Media(String action, String fileType) {
        Intent intent = new Intent(action);
        imageUri = null;
        if (fileType.equals(".mp4")) {
            intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
            intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        } else {
            if (hasSdcard()) {
                SimpleDateFormat timeStampFormat = new SimpleDateFormat(
                        "yyyy_MM_dd_HH_mm_ss");
                String filename = timeStampFormat.format(new Date());
                tempFile = new File(MyApplication.sMyApplication.getExternalFilesDir("kankan"), filename + fileType);
                // Points ACTION_PICK at the external image collection, so only images are offered.
                if (action.equals(Intent.ACTION_PICK)) {
                    intent.setDataAndType(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            "image/*");
                }
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    imageUri = Uri.fromFile(tempFile);
                } else {
                    imageUri = FileProvider.getUriForFile(mActivity.getApplicationContext(), mActivity.getPackageName() + ".fileprovider", tempFile);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                }
            }
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri); //将拍取的照片保存到指定URI
        // The result comes back in onActivityResult under REQUEST_CODE.
        startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Results of other requests are left to super.
        if (requestCode != REQUEST_CODE) {
            return;
        }
        if (mUploadCallbackAboveL != null) {
            // Any exception while delivering the result still answers the page with null and
            // clears the callback, so the page is not left waiting.
            try {
                chooseAbove(resultCode, intent);
            } catch (Exception e) {
                LogUtils.info("上传:" + e.getMessage() + e.getLocalizedMessage());
                e.printStackTrace();
                if (mUploadCallbackAboveL != null) {
                    mUploadCallbackAboveL.onReceiveValue(null);
                    mUploadCallbackAboveL = null;
                }
            }
        } else {
            // With no pending callback, nothing can receive the result, so the user only sees an
            // error toast.
            Toast.makeText(mActivity, "发生错误", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Turns an activity result into the Uri array for the page. With RESULT_OK, a data URI in the
     * returned intent wins, and a returned intent without one falls back to imageUri. If no intent
     * comes back, which is usual for a camera that wrote to EXTRA_OUTPUT, imageUri is sent as
     * {imageUri}. Any other result code sends null.
     */
    private void chooseAbove(int resultCode, Intent data) {
        Log.e("FileChooser", "返回调用方法--chooseAbove");
        if (Activity.RESULT_OK == resultCode) {
            if (data != null) {
                Uri result = data.getData();
                if (result != null) {
                    Uri[] results = {result};
                    //将URI返回给 onReceiveValue() 回调函数内的调用者
                    for (int i = 0, length = results.length; i < length; i++) {
                        Log.e("FileChooser", "系统返回URI：" + results[i].toString());
                    }
                    mUploadCallbackAboveL.onReceiveValue(results);
                } else {
                    mUploadCallbackAboveL.onReceiveValue(imageUri != null ? new Uri[]{imageUri} : null);
                }
            } else {
                Log.e("FileChooser", "自定义结果：" + imageUri.toString());
                try {
                    mUploadCallbackAboveL.onReceiveValue(new Uri[]{imageUri});
                } catch (Exception e) {
                    mUploadCallbackAboveL.onReceiveValue(null);
                    LogUtils.info("接受文件:" + e.getLocalizedMessage() + e.getMessage());
                }
            }
        } else { //没有拍摄选择文件
            mUploadCallbackAboveL.onReceiveValue(null);
        }
        // Clearing the callback here means a later result finds none and shows the toast instead
        // of answering twice.
        mUploadCallbackAboveL = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes back only while the WebView has history; otherwise super decides.
        if (keyCode == KeyEvent.KEYCODE_BACK && mFragmentWebview.canGoBack()) {
            String lurl = mFragmentWebview.getUrl();
            WebBackForwardList history = mFragmentWebview.copyBackForwardList();
            int index = history.getCurrentIndex();
            // Skips an entry that repeats the current URL. For example, with history [A, B, B] at
            // index 2, the previous entry equals B, so the view jumps two steps to A. index >= 2
            // guarantees that two earlier entries exist.
            if (lurl != null && index >= 2 && lurl.equals(history.getItemAtIndex(index - 1).getUrl())) {
                mFragmentWebview.goBackOrForward(-2);
            } else {
                mFragmentWebview.goBack();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Handles geolocation prompts and file choosing for the page; JavaScript dialogs and console
     * messages keep WebView's default behaviour.
     */
    public class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
            // Asks the user every time, because the final false passed to invoke means the answer
            // is not remembered for later requests from the same origin.
            new AlertDialog.Builder(mActivity)
                    .setMessage(origin + " 请求获取您的位置信息")
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            callback.invoke(origin, true, false);
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            callback.invoke(origin, false, false);
                        }
                    })
                    .setCancelable(false)
                    .show();
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage cmsg) {
            return super.onConsoleMessage(cmsg);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message
                , JsResult result) {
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

        public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {

            Log.d("WebActivity", "openFileChooser 4.1");
        }

        /**
         * Returning true tells WebView that uploadFile will be invoked later, and the callback
         * waits in mUploadCallbackAboveL until it is answered. A first accept type starting with
         * image or video goes straight to the matching intent once the camera permission is
         * granted. Any other first type, or a device below API 21, goes through the choice dialog.
         * An empty accept-type array starts neither.
         */
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> uploadFile, FileChooserParams fileChooserParams) {
            Log.d("WebActivity", "openFileChooser 5.1");
            mUploadCallbackAboveL = null;
            mUploadCallbackAboveL = uploadFile;
            mParams = fileChooserParams;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // 判断权限
                if (fileChooserParams.getAcceptTypes().length != 0) {
                    if (fileChooserParams.getAcceptTypes()[0].startsWith("image/bmp")
                            || fileChooserParams.getAcceptTypes()[0].startsWith("image")
                            || fileChooserParams.getAcceptTypes()[0].startsWith("video")) {
                        AppPermissionRequest.getInstanse().checkPermission(mActivity, new PermissionResult() {
                            @Override
                            public void onSuccess() {
                                // Reads the type from mParams, the params saved above, because the
                                // permission may be granted only later.
                                nextToH5Media(mParams.getAcceptTypes()[0]);
                            }

                            @Override
                            public void onFail() {
                                if (mUploadCallbackAboveL != null) {
                                    mUploadCallbackAboveL.onReceiveValue(null);
                                    mUploadCallbackAboveL = null;
                                }
                            }
                        }, permission.CAMERA);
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


}
