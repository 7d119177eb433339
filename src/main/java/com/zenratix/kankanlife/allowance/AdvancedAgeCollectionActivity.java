/*
 * A WebView screen that runs a web form and exchanges data with it through JavaScript. onCreate
 * binds the views, reads the person and region data passed in the launching Intent, and loads the
 * page route named by "urlend". When the page finishes loading, that data goes to the page's
 * getMsg function as one JSON string. The page calls back through the object registered as
 * "android", either to take a photo or to finish. Photo and bank-card results come back in
 * onActivityResult and are pushed into the page with getImg or getBankImg, each prefixed with the
 * type the page asked for.
 */
package com.zenratix.kankanlife.allowance;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.idcard.TFieldID;
import com.idcard.TengineID;
import com.turui.android.activity.CameraActivity;
import com.turui.engine.InfoCollection;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.app.AppPermissionRequest;
import com.zenratix.kankanlife.app.MyApplication;
import com.zenratix.kankanlife.app.PermissionResult;
import com.zenratix.kankanlife.civil.base.BaseActivity;
import com.zenratix.kankanlife.civil.utils.OtherUtils;
import com.zenratix.kankanlife.civil.utils.ToastUtil;
import com.zenratix.kankanlife.other_activity.LoginActivity;
import com.zenratix.kankanlife.utils.Constans;
import com.zenratix.kksocialsecurity.OCR;
import com.zenratix.silentliveface.ImageProcess;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 津贴--高龄登记的页面
 */

public class AdvancedAgeCollectionActivity extends BaseActivity {

    @BindView(R.id.advanceage_return)
    TextView advanceageReturn;
    @BindView(R.id.advanceage_wb)
    WebView advanceageWb;
    @BindView(R.id.adv_title)
    TextView advTitle;

    /**
     * Appended after "#/" in the loaded address, so it picks which route of the web app opens.
     */
    private String urlend;//跳转webview页面的标识

    private String idnum;//身份证号
    private String name;//姓名
    private String proname;//省名称
    /**
     * The three region codes default to 0 when the extra is missing, so the page would then
     * receive "0," followed by the name.
     */
    private long proCode;//省code
    private String cityname;//市名称
    private long cityCode;//市code
    private String countyname;//县名称
    private long countycode;//县code
    private String cardimg;//身份证照片
    /**
     * Set by getCamera before any capture and echoed back as the first comma-separated value of
     * the image payload, so the page can match each result to its request.
     */
    private String photoType;
    /**
     * Held across the camera round trip because the camera app writes to this path and
     * onActivityResult request 0 reads it back.
     */
    private String photoPath = null;
    private String imageString;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.advanceagelayout);

        // Must run before initData, which writes to advTitle through the bound field.
        ButterKnife.bind(this);

        initData();

        //添加webview数据
        initWebView();

    }

    /**
     * 接收前面的数据
     */
    private void initData() {

        Intent intent = getIntent();
        name = intent.getStringExtra("name");
        idnum = intent.getStringExtra("idnum");
        proname = intent.getStringExtra("proname");
        cityname = intent.getStringExtra("cityname");
        countyname = intent.getStringExtra("countyname");
        countycode = intent.getLongExtra("countyCode", 0L);
        cityCode = intent.getLongExtra("cityCode", 0L);
        proCode = intent.getLongExtra("proCode", 0L);
        cardimg = intent.getStringExtra("img");

        // 跳转到该界面的标识
        urlend = intent.getStringExtra("urlend");

        // Only 0 selects the first title; any other value, including -1 when the extra is absent,
        // shows the second title.
        int intExtra = intent.getIntExtra("ageType", -1);
        if (intExtra == 0) {
            advTitle.setText("津贴申领");
        } else {
            advTitle.setText("高龄登记");
        }


    }

    private void initWebView() {

        // JavaScript must be enabled both for the page to call the "android" bridge and for
        // getMsg, getImg and getBankImg to run.
        WebSettings webSettings = advanceageWb.getSettings();
        //允许js交互
        webSettings.setJavaScriptEnabled(true);
        //允许js弹窗
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // 缩放操作
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        //设置自适应屏幕，两者合用
        //将图片调整到适合webView的大小
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportMultipleWindows(true);
        // 缩放至屏幕的大小
        webSettings.setLoadWithOverviewMode(true);
        //是否使用缓存
        webSettings.setAppCacheEnabled(false);

        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);
        webSettings.setDisplayZoomControls(false);

        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        //设置不使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //允许访问content URL
        webSettings.setAllowContentAccess(true);
        advanceageWb.setVerticalScrollBarEnabled(false);

        String url = "http://nginx.service.example/apply/dist/#/" + urlend;
        advanceageWb.loadUrl(url);
        // The page reaches getHtmlObject()'s methods as window.android; only methods marked
        // @JavascriptInterface are exposed.
        advanceageWb.addJavascriptInterface(getHtmlObject(), "android");
        advanceageWb.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

            }

            // Runs once each page load finishes, so the page's getMsg function already exists when
            // the data is pushed in.
            @Override
            public void onPageFinished(WebView view, String url) {

                int skdInt = Build.VERSION.SDK_INT;

                Map<String, Object> map = new HashMap<>();
                map.put("name", name);
                map.put("idCard", idnum);
                // Each region value is "code,name"; for example code 110101 with a null name
                // becomes "110101,null" by string concatenation.
                map.put("county", countycode + "," + countyname);
                map.put("city", cityCode + "," + cityname);
                map.put("province", proCode + "," + proname);
                map.put("idCardPhoto", cardimg);
                // operate_id is added only when a user is logged in; with no user the login screen
                // is opened and this screen finishes.
                if (Constans.user == null) {
                    startActivity(new Intent(AdvancedAgeCollectionActivity.this, LoginActivity.class));
                    finish();
                } else {
                    map.put("operate_id", Constans.user.getId());
                }
                String toJson = JSON.toJSONString(map);
                // Below SDK 18 the script runs through loadUrl with a javascript: URL; otherwise
                // evaluateJavascript is used, and its result callback ignores the value.
                if (skdInt < 18) {

                    // toJson is encoded a second time, so the page gets a quoted string literal:
                    // the map text {"name":"A"} arrives as "{\"name\":\"A\"}", and getMsg receives
                    // a string, not an object.
                    advanceageWb.loadUrl("javascript:getMsg(" + JSON.toJSONString(toJson) + ")");

                } else {

                    advanceageWb.evaluateJavascript("javascript:getMsg(" + JSON.toJSONString(toJson) + ")", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String s) {
                            //此处为 js 返回的结果
                        }
                    });
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                //加载失败
                super.onReceivedError(view, errorCode, description, failingUrl);

            }
        });
    }

    /**
     * Bound to the return view; it only closes the screen.
     */
    @OnClick(R.id.advanceage_return)
    public void onViewClicked() {
        finish();
    }

    /**
     * Builds the anonymous bridge object registered as "android". Its methods are called from the
     * page, not from Java code.
     */
    private Object getHtmlObject() {
        Object insertObj = new Object() {

            //拍照，结果在onActivityResult中发送给webView
            @JavascriptInterface
            public void getCamera(String type) {
                photoType = type;
                if (type.equals("5")) {
                    OCR.getOCRinfo(AdvancedAgeCollectionActivity.this, TengineID.TIDBANK);
                } else {
                    AppPermissionRequest.getInstanse().checkPermission(AdvancedAgeCollectionActivity.this
                            , new PermissionResult() {
                                @Override
                                public void onSuccess() {
                                    useCamera();
                                }

                                @Override
                                public void onFail() {

                                }
                            }, Manifest.permission.CAMERA);
                }
            }

            //采集完成，跳转到核验界面
            @JavascriptInterface
            public void goHome() {
                Log.d("TAG=", "采集完成");
                ToastUtil.showToast("采集完成");
                finish();

                Intent intent = new Intent(AdvancedAgeCollectionActivity.this, AdvanceAgeModelCheckActivity.class);
                startActivityForResult(intent, 111);

            }
        };
        return insertObj;
    }

    /**
     * Sends the capture intent with EXTRA_OUTPUT so the full-size photo goes to photoPath instead
     * of coming back as a thumbnail in the result.
     */
    public void useCamera() {

        Intent getImageByCamera = new Intent("android.media.action.IMAGE_CAPTURE");
        //系统常量， 启动相机的关键
        SimpleDateFormat timeStampFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
        String filename = timeStampFormat.format(new Date());
        filename = filename + ".jpg";
        File file = MyApplication.sMyApplication.getExternalFilesDir("kankan");
        photoPath = file.getAbsolutePath() + "/" + filename;
        Uri imageUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            imageUri = FileProvider.getUriForFile(getApplicationContext()
                    , "com.zenratix.kankanlife.fileprovider"
                    , new File(photoPath));
        } else {
            imageUri = Uri.fromFile(new File(photoPath));
        }
        getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT,
                imageUri);

        startActivityForResult(getImageByCamera, 0);
    }

    /**
     * Wrapping the value with JSON.toJSONString escapes quotes and backslashes so it forms a valid
     * JavaScript string argument.
     */
    private void sendImg(String img) {
        advanceageWb.loadUrl("javascript:getImg(" + JSON.toJSONString(img) + ")");
    }

    private void sendPersonalData(String toJSONString) {
        advanceageWb.loadUrl("javascript:getMsg(" + JSON.toJSONString(toJSONString) + ")");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 0 is the camera photo, 101 is a child screen that can close this one, and 605 is
        // the bank-card recognition result.
        switch (requestCode) {
            case 0://拍照
                // A cancelled capture or a lost path leaves the page unchanged.
                if (resultCode != Activity.RESULT_OK) return;
                if (OtherUtils.isEmpty(photoPath)) return;
                Bitmap bitmap = OtherUtils.YaSuoBitmap6(photoPath);
                // The output buffer allows four bytes per pixel; a 1000x800 bitmap gets a
                // 3,200,000-byte array for the JPEG written at quality 95.
                int outputSize = bitmap.getWidth() * bitmap.getHeight() * 4;
                byte[] imgData = new byte[outputSize];
                ImageProcess.CompressBmp2Jpeg(bitmap, imgData, 95);
                imageString = OtherUtils.getString(OtherUtils.Bytes2Bimap(imgData));
                int sdkInt = Build.VERSION.SDK_INT;
                if (sdkInt < 18) {
                    // The payload is "type,image"; for photoType "3" the page receives
                    // getImg("3,<image string>").
                    advanceageWb.loadUrl("javascript:getImg(" + JSON.toJSONString(photoType + "," + imageString) + ")");
                } else {

                    advanceageWb.evaluateJavascript("javascript:getImg(" + JSON.toJSONString(photoType + "," + imageString) + ")", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String s) {
                            //此处为 js 返回的结果
                        }
                    });
                }
                break;
            // Only result code 100 from request 101 closes this screen; any other result is
            // ignored.
            case 101:
                if (resultCode == 100) {
                    finish();
                }
                break;
            case 605://拍银行卡
                // A null result Intent skips the bank-card branch; otherwise the recognition data
                // is read from the "info" extra.
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    InfoCollection info = (InfoCollection) bundle.getSerializable("info");
                    String bankID = info.getFieldString(TFieldID.TBANK_NUM);//识别出得银行卡号
                    String bankName = info.getFieldString(TFieldID.TBANK_NAME);//识别出得银行名称
                    // The card image is read from CameraActivity's static takeBitmap, not from the
                    // result Intent.
                    Bitmap bitmap1 = CameraActivity.takeBitmap;
                    if (OtherUtils.isEmpty(bitmap1)) {
                        ToastUtil.showToast("未识别到银行卡图片，请重新拍摄");
                        return;
                    }
                    // Same four-bytes-per-pixel buffer as the photo case, but compressed at
                    // quality 100.
                    int outputSize_bank = bitmap1.getHeight() * bitmap1.getWidth() * 4;
                    byte[] imgData_bank = new byte[outputSize_bank];
                    ImageProcess.CompressBmp2Jpeg(bitmap1, imgData_bank, 100);
                    Bitmap bitmap_bank = OtherUtils.Bytes2Bimap(imgData_bank);
                    String bankImageString = OtherUtils.getString(bitmap_bank);
                    int sdkInt1 = Build.VERSION.SDK_INT;
                    if (sdkInt1 < 18) {
                        // Sends four comma-joined values in order: type, card number, bank name
                        // and image string.
                        advanceageWb.loadUrl("javascript:getBankImg(" + JSON.toJSONString(photoType + "," +
                                bankID + "," + bankName + "," + bankImageString) + ")");
                    } else {

                        advanceageWb.evaluateJavascript("javascript:getBankImg(" + JSON.toJSONString(photoType + "," +
                                bankID + "," + bankName + "," + bankImageString) + ")", new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String s) {
                                //此处为 js 返回的结果
                            }
                        });
                    }
                }
                break;
            default:
                break;
        }
    }
}
