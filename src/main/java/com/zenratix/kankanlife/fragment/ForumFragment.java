/*
 * Hosts a forum web page in an ExtendedWebView and connects it to the app. The page loads from
 * onViewCreated, and loads again whenever a ForumUserListener reports a user. After each page
 * load, the stored user's details and GPS coordinates are pushed into the page's getInfoFromApp as
 * JSON. When the page asks for files, MyWebChromeClient stores the page's callback in
 * mUploadCallbackAboveL, and the bottom dialogs and h5Media route the choice to the camera or
 * gallery behind a camera permission check. onActivityResult or chooseAbove then hands the
 * resulting URIs, or null, back to that callback; imageUri carries the photo target from
 * openCamera to chooseAbove.
 */
package com.zenratix.kankanlife.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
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
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenratix.kankanlife.EventManager;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.app.AppPermissionRequest;
import com.zenratix.kankanlife.app.MyApplication;
import com.zenratix.kankanlife.app.PermissionResult;
import com.zenratix.kankanlife.custom.ExtendedWebView;
import com.zenratix.kankanlife.entity.User;
import com.zenratix.kankanlife.inter_face.ForumFragmentListener;
import com.zenratix.kankanlife.inter_face.ForumUserListener;
import com.zenratix.kankanlife.mine.GsonUtil;
import com.zenratix.kankanlife.pay_security.BottomDialog;
import com.zenratix.kankanlife.pay_security.NoTitleWebBottomDialog;
import com.zenratix.kankanlife.utils.GpsUtil;
import com.zenratix.kankanlife.utils.LogUtils;
import com.zenratix.kankanlife.utils.OtherTools;
import com.zenratix.kankanlife.utils.SPUtil;
import com.zenratix.kankanlife.web.CostomWebJavascriptInterface;
import com.zenratix.kankanlife.web.WebViewUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ForumFragment extends BaseFragment {


    /**
     * Request code for camera and video captures started by openCamera; onActivityResult sends
     * these results through chooseAbove.
     */
    private static final int REQUEST_CODE = 100;
    /**
     * Assigned by ForumFragment_ViewBinding when onCreateView binds the layout, so it must not be
     * touched before onCreateView has run.
     */
    @BindView(R.id.js_webview)
    ExtendedWebView mJsWebview;

    private FragmentActivity mActivity;

    /**
     * Timestamped file in the app's external "kankan" directory that a photo capture writes to;
     * only openCamera sets it.
     */
    private File tempFile;
    /**
     * Callback handed over by the page's file chooser. Each path that ends a chooser session
     * passes it a URI array or null so the page's input is released, and chooseAbove clears it
     * afterwards.
     */
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    /**
     * Content or file URI of tempFile, given to the camera as EXTRA_OUTPUT. It is reset to null
     * for every capture and stays null for video, and chooseAbove falls back to it when the result
     * intent carries no data URI.
     */
    private Uri imageUri;
    /**
     * Parameters of the last onShowFileChooser call, read there to get the first accept type.
     */
    private WebChromeClient.FileChooserParams mParams;
    /**
     * Becomes true once an option in the three-choice BottomDialog is tapped, so its dismiss
     * listener knows whether to cancel the upload.
     */
    private boolean mIsCliick;
    /**
     * Same role as mIsCliick, but for the two-choice NoTitleWebBottomDialog that h5Media shows for
     * photo capture.
     */
    private boolean mChoose;
    /**
     * Request code for the gallery pick started by openPicture, kept apart from REQUEST_CODE so
     * onActivityResult can read ClipData for multi-select.
     */
    private final int openPicture = 998;

    /**
     * Current user; re-read from SPUtil after every finished page load and replaced when
     * ForumUserListener delivers a new user.
     */
    private User mUser;
    /**
     * Set by onShowFileChooser from the chooser mode; openPicture adds EXTRA_ALLOW_MULTIPLE only
     * when it is true.
     */
    private boolean multiple = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, because the fragment framework adds the returned view to the
        // container itself.
        View inflate = inflater.inflate(R.layout.fragment_forum, container, false);
        // Fills mJsWebview from the layout; initWebView in onViewCreated depends on this having
        // run.
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Cached for dialogs, permission checks and the FileProvider lookup used later by the
        // chooser flow.
        mActivity = getActivity();
        // Settings and clients are installed before the loadUrl below, so the first load already
        // reaches onPageFinished.
        initWebView();

        Bundle arguments = getArguments();
        if (arguments != null) {
            String style = arguments.getString("style");
            // The forum page is loaded here only when the fragment was created with this "style"
            // argument; otherwise the WebView stays empty until ForumUserListener fires.
            if (style != null && style.equals("社区")) {
                mJsWebview.loadUrl("https://h5.example/appH5/forum/#/");
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    /**
     * Configures the WebView settings, the page-load and chrome clients, the "android" JavaScript
     * bridge, and a listener that reloads the forum for a new user; called once from onViewCreated
     * after binding.
     */
    private void initWebView() {
        WebSettings ws = mJsWebview.getSettings();
        //强制获取焦点
        mJsWebview.requestFocusFromTouch();
        //设置是否加载JS脚本
        ws.setJavaScriptEnabled(true);
        ws.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // Wide viewport together with overview mode lays the page out at its own viewport width
        // and then scales it down to fit the screen.
        ws.setUseWideViewPort(true);
        //将图片调整到适合webview的大小
        ws.setLoadWithOverviewMode(true);
        // 缩放操作
        ws.setSupportZoom(true);
        ws.setBuiltInZoomControls(true);
        // Pinch zoom stays available while the on-screen zoom buttons are hidden.
        ws.setDisplayZoomControls(false);
        ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//网页内容的宽度自适应屏幕
        ws.supportMultipleWindows(); //多窗口
        ws.setCacheMode(WebSettings.LOAD_NO_CACHE); //不加载缓存内容
        ws.setAllowFileAccess(true); //设置可以访问文件
        ws.setAllowContentAccess(true);
        ws.setGeolocationEnabled(true);
        ws.setDomStorageEnabled(true);
        ws.setNeedInitialFocus(true);//当webview调用requestFocus时为webview设置节点
        ws.setJavaScriptCanOpenWindowsAutomatically(true); //支持自动重新打开一个新窗口
        ws.setLoadsImagesAutomatically(true);//支持自动加载图片
        ws.setDefaultTextEncodingName("utf-8");//设置编码格式
        // Replaces the whole default user agent with this fixed string rather than appending to
        // it.
        ws.setUserAgentString("kksh");
        //设置支持https
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Allows an HTTPS page to load some insecure subresources; the method exists only from
            // Lollipop on, hence the version check.
            ws.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        mJsWebview.getSettings().setDomStorageEnabled(true);

        mJsWebview.setWebViewClient(new WebViewClient() {
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                Log.i("shouldInterceptRequest", "shouldInterceptRequest url=" + url +
                        ";threadInfo" + Thread.currentThread());
                return null;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView handle a null URL itself.
                if (url == null) return false;
                try {
                    // URLs whose scheme WebViewUtil.isSupportScheme accepts are consumed (true)
                    // instead of loaded in the WebView. Apart from the one prefix tested first,
                    // they are also opened in another app through ACTION_VIEW; all other URLs get
                    // the default handling.
                    if (WebViewUtil.isSupportScheme(url)) {
                        if (url.startsWith("jdmobile://")) {

                        } else {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            startActivity(intent);
                            return true;
                        }
                        return true;
                    } else {
                        return super.shouldOverrideUrlLoading(view,url);
                    }
                } catch (Exception e) { //防止crash (如果手机上没有安装处理某个scheme开头的url的APP, 会导致crash)
                    return true;//没有安装该app时，返回true，表示拦截自定义链接，但不跳转，避免弹出上面的错误页面
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling means a page whose certificate fails validation does not load at all.
                handler.cancel();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Read again on every finished load, so a login saved in SPUtil since the previous
                // load is picked up.
                mUser = SPUtil.getUserInfo(MyApplication.sMyApplication);
                if (mUser != null) {
                    String longitude = "";
                    String latitude = "";
                    // Coordinates stay empty strings when GpsUtil returns no info.
                    if (GpsUtil.getGpsInfo() != null) {
                        longitude = GpsUtil.getGpsInfo().getLongitude();
                        latitude = GpsUtil.getGpsInfo().getLatitude();
                    }
                    // AppInfo bundles the user id, the phone, the fixed "kksb" marker, the version
                    // code from OtherTools, the constant 1 and the coordinates. The JSON text goes
                    // unquoted into the script call, so getInfoFromApp receives an object, not a
                    // string.
                    AppInfo appInfo = new AppInfo(mUser.getId(), mUser.getTelphone(), "kksb", OtherTools.getVersionCode(MyApplication.sMyApplication), 1, longitude, latitude);
                    String json = GsonUtil.getBeanToJson(appInfo);
                    WebViewUtil.toJsValue(view, "javascript:getInfoFromApp(" + json + ")");
                    // Registered again on every finished load while a user exists. A value passed
                    // to forumListener is inserted unquoted into a toRouter call on this WebView.
                    EventManager.getForumFragmentListener(new ForumFragmentListener() {
                        @Override
                        public void forumListener(String value) {
                            WebViewUtil.toJsValue(view, "javascript:toRouter(" + value + ")");
                        }
                    });
                }
            }
        });

        // Handles geolocation prompts and the page's file inputs; see MyWebChromeClient.
        mJsWebview.setWebChromeClient(new MyWebChromeClient());
        CostomWebJavascriptInterface costomJavascriptInterface = new CostomWebJavascriptInterface(mActivity, mJsWebview);
        // Exposes CostomWebJavascriptInterface to page scripts as the global object "android";
        // calls from the page into it arrive on a WebView background thread, not the UI thread.
        mJsWebview.addJavascriptInterface(costomJavascriptInterface, "android");

        // When a user is delivered, the forum page is loaded again so that onPageFinished sends
        // that user's info to it.
        EventManager.getForumUserListener(new ForumUserListener() {
            @Override
            public void userListener(User user) {
                mUser = user;
                mJsWebview.loadUrl("https://h5.example/appH5/forum/#/");
            }
        });
    }

    /**
     * Chooses a picker from the first accept type. image/bmp must be tested before image because
     * it also starts with "image". For example, "image/bmp" opens the gallery, "image/png" goes to
     * the camera-or-album dialog, "video/mp4" starts video capture, and any other type starts
     * nothing.
     */
    private void nextToH5Media(String acceptType) {
        if (acceptType.startsWith("image/bmp")) {
            //打开图库,可以直接打开图库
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
     * Starts the flow named by action. Photo capture first shows a camera/album dialog, video
     * capture asks for the camera permission and then opens the camera, and either pick action
     * opens the gallery. A denied permission or a dialog closed without a choice passes null to
     * mUploadCallbackAboveL.
     */
    public void h5Media(final String action, final String suffix) {
        if (action.equals(MediaStore.ACTION_IMAGE_CAPTURE)) {
            ArrayList<String> title = new ArrayList<>();
            title.add("相机");
            title.add("选择相册");
            // Reset before showing the dialog, so the dismiss callback can tell a tap from a
            // dismissal with no choice.
            mChoose = false;
            NoTitleWebBottomDialog noTitleWebBottomDialog = new NoTitleWebBottomDialog(mActivity, title, new NoTitleWebBottomDialog.OnSelectClick() {
                @Override
                public void setOnClick(int position) {
                    // Set before the permission check so that a later dismissal of the dialog does
                    // not cancel the upload.
                    mChoose = true;
                    if (position == 0) {
                        AppPermissionRequest.getInstanse().checkPermission(mActivity, new PermissionResult() {
                            @Override
                            public void onSuccess() {
                                openCamera(action, suffix);
                            }

                            @Override
                            public void onFail() {
                                // A denied camera permission cancels the page's chooser with null.
                                if (mUploadCallbackAboveL != null) {
                                    mUploadCallbackAboveL.onReceiveValue(null);
                                }
                            }
                        }, Manifest.permission.CAMERA);
                    } else if (position == 1) {
                        openPicture();
                    }
                }
            }, new NoTitleWebBottomDialog.OnDismissClick() {
                @Override
                public void onDismiss() {
                    // Dismissed without a tap: the page's chooser is cancelled.
                    if (!mChoose) mUploadCallbackAboveL.onReceiveValue(null);
                }
            });
            noTitleWebBottomDialog.show();
        } else if (action.equals(MediaStore.ACTION_VIDEO_CAPTURE)) {
            AppPermissionRequest.getInstanse().checkPermission(mActivity, new PermissionResult() {
                @Override
                public void onSuccess() {
                    openCamera(action, suffix);
                }

                @Override
                public void onFail() {
                    if (mUploadCallbackAboveL != null) {
                        mUploadCallbackAboveL.onReceiveValue(null);
                    }
                }
            }, Manifest.permission.CAMERA);
        } else if (action.equals(Intent.ACTION_PICK) || action.equals(Intent.ACTION_GET_CONTENT)) {
            openPicture();
        }
    }

    /**
     * 打开图库
     */
    private void openPicture() {
        // Builds an image-only gallery pick; its result returns under the openPicture request
        // code.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            // Multi-select is requested only when the page's chooser was in multiple mode and the
            // platform has EXTRA_ALLOW_MULTIPLE.
            if (multiple) {
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            }
        }
        // setFlags replaces any flags already on the intent with just this one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        startActivityForResult(intent, openPicture);
    }

    /**
     * 打开相机
     */
    private void openCamera(final String action, final String suffix) {
        // Starts the capture activity for action. For a photo, the camera is told to write into a
        // new timestamped file whose URI stays in imageUri for chooseAbove.
        final Intent intent = new Intent(action);
        // Cleared first so that a video capture, which sets no output file, never reuses a photo
        // URI from an earlier capture.
        imageUri = null;
        if (suffix.equals(".mp4")) {
            // Video capture passes no EXTRA_OUTPUT, so the recorded file's URI has to come back as
            // the result intent's data.
            intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
            intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);

        } else {
            // The pattern has one-second resolution, so two captures in the same second get the
            // same file name.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
            String timeStamp = sdf.format(new Date());
            // Photos go to the app's own external-files directory named "kankan".
            File dir = MyApplication.sMyApplication.getExternalFilesDir("kankan");
            assert dir != null;
            tempFile = new File(dir.getAbsolutePath(), "/" + timeStamp + suffix);

            if (action.equals(Intent.ACTION_PICK)) {
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            }
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                imageUri = Uri.fromFile(tempFile);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            } else {
                imageUri = FileProvider.getUriForFile(mActivity, mActivity.getPackageName() + ".fileprovider", tempFile);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            }
        }
        // The result arrives in onActivityResult under REQUEST_CODE.
        startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * Fallback for accept types other than image or video and for pre-Lollipop devices; it always
     * shows the three-choice dialog.
     */
    private void processAcceptType() {
        nextToH5Media();
    }

    /**
     * 打开系统对话框
     */
    private void nextToH5Media() {
        // Shows a non-cancelable three-option dialog. Positions 0, 1 and 2 map to photo capture
        // (which opens h5Media's camera/album dialog), gallery, and video capture.
        final ArrayList<String> title = new ArrayList<>();
        title.add("相机");
        title.add("图片选择");
        title.add("拍摄视频");
        // Reset for each dialog, so the dismiss listener below cancels the upload only when no
        // option was tapped.
        mIsCliick = false;
        BottomDialog bottomDialog = new BottomDialog(mActivity, title, new BottomDialog.OnSelectClick() {
            @Override
            public void setOnClick(int position) {
                mIsCliick = true;
                switch (position) {
                    case 0:
                        h5Media(MediaStore.ACTION_IMAGE_CAPTURE, ".jpg");
                        break;
                    case 1:
                        //打开图库,可以直接打开图库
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
        // Not cancelable, so back presses and outside taps cannot close it; any dismissal still
        // runs the listener below.
        bottomDialog.setCancelable(false);
        bottomDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Only a dismissal without a tapped option passes null to the page.
                if (!mIsCliick && mUploadCallbackAboveL != null) {
                    mUploadCallbackAboveL.onReceiveValue(null);
                }
            }
        });
        bottomDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera and video results go through chooseAbove. An exception there cancels the chooser
        // with null and drops the callback.
        if (requestCode == REQUEST_CODE) {
            if (mUploadCallbackAboveL != null) {
                try {
                    chooseAbove(resultCode, data);
                } catch (Exception e) {
                    LogUtils.info("上传:" + e.getMessage() + e.getLocalizedMessage());
                    e.printStackTrace();
                    if (mUploadCallbackAboveL != null) {
                        mUploadCallbackAboveL.onReceiveValue(null);
                        mUploadCallbackAboveL = null;
                    }
                }
            } else {
                // A capture result with no pending page callback only shows an error toast.
                Toast.makeText(mActivity, "发生错误", Toast.LENGTH_LONG).show();
            }
        } else if (requestCode == openPicture) {
            // Gallery results: ClipData from a multi-select takes precedence over the single data
            // URI. For example, three picked images give a three-element array, one image without
            // ClipData gives a one-element array, and a cancel or empty result gives null.
            if (resultCode == Activity.RESULT_OK && mUploadCallbackAboveL != null) {
                //多选的情况
                if (data != null) {
                    ClipData clipData = data.getClipData();
                    Uri singleUri = data.getData();
                    if (clipData != null) {
                        List<Uri> uris = new ArrayList<>();
                        for (int i = 0; i < clipData.getItemCount(); i++) {
                            Uri uri = clipData.getItemAt(i).getUri();
                            uris.add(uri);
                        }
                        Uri[] UrisArray = uris.toArray(new Uri[uris.size()]);
                        mUploadCallbackAboveL.onReceiveValue(UrisArray);
                    } else {
                        if (singleUri != null) {
                            mUploadCallbackAboveL.onReceiveValue(new Uri[]{singleUri});
                        } else {
                            mUploadCallbackAboveL.onReceiveValue(null);
                        }
                    }
                } else {
                    mUploadCallbackAboveL.onReceiveValue(null);
                }
            } else {
                if (mUploadCallbackAboveL != null) {
                    mUploadCallbackAboveL.onReceiveValue(null);
                }
            }
        } else {
            // Results under any other request code also cancel a pending chooser.
            if (mUploadCallbackAboveL != null) {
                mUploadCallbackAboveL.onReceiveValue(null);
            }
        }
    }

    /**
     * Turns a capture result into the page's value. With RESULT_OK, the data URI in the intent
     * wins and imageUri is the fallback; any other result code gives null. The callback is cleared
     * at the end so a result is delivered once, and onActivityResult checks it is non-null before
     * calling.
     */
    private void chooseAbove(int resultCode, Intent data) {
        Log.e("LiuY", "返回调用方法--chooseAbove");

        if (Activity.RESULT_OK == resultCode) {
            if (data != null) {
                Uri results[] = null;
                Uri result = data == null || resultCode != Activity.RESULT_OK ? null : data.getData();
                if (result != null) {
                    results = new Uri[]{result};
                    for (int i = 0; i < results.length; i++) {
                        Log.e("LiuY", "系统返回URI：" + results[i].toString());
                    }
                    mUploadCallbackAboveL.onReceiveValue(results);
                } else {
                    // Without a data URI the file prepared in openCamera is delivered; after a
                    // video capture imageUri is null, so the page gets null.
                    mUploadCallbackAboveL.onReceiveValue(imageUri != null ? new Uri[]{imageUri} : null);
                }
            } else {
                // No result intent at all: the prepared imageUri is delivered as a one-element
                // array.
                Uri[] results = new Uri[1];
                Log.e("LiuY", "自定义结果：" + imageUri.toString());
                try {
                    results[0] = imageUri;
                    mUploadCallbackAboveL.onReceiveValue(results);
                } catch (Exception e) {
                    mUploadCallbackAboveL.onReceiveValue(null);
                    LogUtils.info("接受文件:" + e.getLocalizedMessage() + e.getMessage());
                }
            }
        } else {
            mUploadCallbackAboveL.onReceiveValue(null);
        }

        // Cleared so that a later result with no new chooser session is not sent to a stale
        // callback.
        mUploadCallbackAboveL = null;
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the WebView's history while there is any and consumes the key;
        // otherwise the key falls through to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && mJsWebview.canGoBack()) {
            String oldUrl = mJsWebview.getUrl();
            mJsWebview.goBack();

            return true;
        }


        return super.onKeyDown(keyCode, event);
    }

    /**
     * Asks the user before sharing location with a page and starts the native picking flow for
     * page file inputs; the console and JavaScript dialog overrides keep the default behaviour.
     */
    public class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
            // The answer is not retained (last argument false), so the same origin is asked again
            // on its next request.
            new AlertDialog.Builder(mActivity)
                    .setMessage(origin + " 请求获取您的位置")
                    .setCancelable(false)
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
                    .show();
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

        //For Android > 4.1
        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
            // Only logs; the single-URI callback it receives is neither stored nor invoked.
            Log.d("WebActivity", "openFileChooser 4.1");
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            Log.d("WebActivity", "openFileChooser 5.1");
            //5.0 使用此回调 来唤起本地选择和拍摄;
            //接收H5上传文件的回调
            mUploadCallbackAboveL = null;
            // Stored so that onActivityResult, chooseAbove and the dialog listeners can answer it
            // later.
            mUploadCallbackAboveL = filePathCallback;
            mParams = fileChooserParams;
            //开始选取文件
            //优先处理前面类型的(暂未处理多种类型共同作用的情况)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (fileChooserParams.getAcceptTypes().length != 0) {
                    if (fileChooserParams.getAcceptTypes()[0].startsWith("image/bmp")
                            || fileChooserParams.getAcceptTypes()[0].startsWith("image")
                            || fileChooserParams.getAcceptTypes()[0].startsWith("video")) {
                        // multiple is updated only on this path, so a gallery opened from the
                        // three-option dialog keeps whatever value the last image or video request
                        // left.
                        if (fileChooserParams.getMode() == FileChooserParams.MODE_OPEN_MULTIPLE) {
                            multiple = true;
                        } else {
                            multiple = false;
                        }
                        nextToH5Media(mParams.getAcceptTypes()[0]);

                    } else {
                        processAcceptType();
                    }
                }
            } else {
                processAcceptType();
            }
            // Returning true tells the WebView that this client will answer filePathCallback.
            return true;
        }
    }

    /**
     * Plain holder serialized by GsonUtil into the JSON handed to getInfoFromApp; nothing in Java
     * reads its fields back.
     */
    static class AppInfo {

        private int userId;
        private String telphone;
        private String fromapp;
        private int version;
        private int frommodel;
        private String lng;
        private String lat;

        public AppInfo(int userId, String telphone, String fromapp, int version, int frommodel, String lng, String lat) {
            this.userId = userId;
            this.telphone = telphone;
            this.fromapp = fromapp;
            this.version = version;
            this.frommodel = frommodel;
            this.lng = lng;
            this.lat = lat;
        }
    }

}
