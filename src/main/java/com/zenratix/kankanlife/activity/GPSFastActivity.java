/*
 * Runs a confirmation screen that shows the user's decrypted name, masked ID, registered address
 * and phone, locates the device, and then submits a location-binding request before moving on to a
 * live test or a photo capture. init fills the views from the AuthAddressBean extra and starts
 * location, which sets style (0 local, 1 non-local). A button click checks the phone number and
 * camera permission, then runs gpsButton, then sendCall. A successful reply branches on
 * isLvSeTongDao: the 12345 marker set by sure_go leads to the camera and then
 * GrennChannelActivity, and any other value leads to LiveTestActivity. Fields such as style,
 * isLvSeTongDao, cc and mMyPhone carry state between these callbacks and onActivityResult.
 */
package com.zenratix.kankanlife.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.getui.gs.sdk.GsManager;
import com.zenratix.kankanlife.KKConfig;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.app.AppPermissionRequest;
import com.zenratix.kankanlife.app.MyApplication;
import com.zenratix.kankanlife.app.PermissionResult;
import com.zenratix.kankanlife.custom.Dialog_Go_Lvsetongdao;
import com.zenratix.kankanlife.custom.Dialog_Update_Phone;
import com.zenratix.kankanlife.custom.Dialog_Yidicaiji;
import com.zenratix.kankanlife.custom.MyProgressDialog;
import com.zenratix.kankanlife.entity.AuthAddressBean;
import com.zenratix.kankanlife.entity.ClassInfo;
import com.zenratix.kankanlife.entity.Order;
import com.zenratix.kankanlife.inter_face.GpsModel;
import com.zenratix.kankanlife.service.KanKanService;
import com.zenratix.kankanlife.service.PayService;
import com.zenratix.kankanlife.utils.AES;
import com.zenratix.kankanlife.utils.BaseActivity;
import com.zenratix.kankanlife.utils.BaseTask;
import com.zenratix.kankanlife.utils.DES;
import com.zenratix.kankanlife.utils.GpsUtil;
import com.zenratix.kankanlife.utils.LogUtils;
import com.zenratix.kankanlife.utils.OkhttpPost;
import com.zenratix.kankanlife.utils.OtherTools;
import com.zenratix.kankanlife.utils.RetrofitManager;
import com.zenratix.kankanlife.utils.ScreenUtil;
import com.zenratix.kankanlife.wxapi.WXPayEntryActivity;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the dialog listener so that the confirm button of dialog_go_lvsetongdao calls back
 * into sure_go on this activity.
 */
public class GPSFastActivity extends BaseActivity implements Dialog_Go_Lvsetongdao.OnClickBtnListener {
    private TextView mAddress;
    private EditText mPhone;
    private Call<ClassInfo<String>> call;

    private Call<ClassInfo<String>> get_WxPayStatus;
    private Order order;
    private PayService payService;
    /**
     * Location class sent to the server in bingdingGps and read by gpsButton; startLocation sets
     * it to 0 (local) or 1 (non-local), and it stays 0 if location never reports a city.
     */
    private int style = 0;
    private KanKanService kanKanService;

    private MyProgressDialog please_wait_dialog;
    private String baidu_provinces = "baidu_provinces";
    private String baidu_city = "baidu_city";
    /**
     * Is 0 for the normal live-test path and 12345 after sure_go; sendCall's success handler
     * compares against 12345 to pick the photo path.
     */
    private int isLvSeTongDao = 0;
    /**
     * Absolute path of the photo file, written by useCamera before the camera starts and passed to
     * GrennChannelActivity when request 0 returns RESULT_OK.
     */
    private String cc = "";
    private ImageView mBackGroundColor;
    private Dialog_Yidicaiji dialog_yidicaiji;
    private String address;
    private String mMyPhone = "";
    private Dialog_Go_Lvsetongdao dialog_go_lvsetongdao;


    /**
     * Live-test score threshold passed to LiveTestActivity; it stays 0.05 until the asynchronous
     * OkhttpPost.getLiveScore callback replaces it, so an early click sends the default.
     */
    private float mScore = 0.05f;
    @BindView(R.id.gps_top)
    LinearLayout gpsTopLin;

    @BindView(R.id.gps_top_02)
    RelativeLayout gpsTop02;

    @BindView(R.id.fast_name)
    TextView mFastName;

    @BindView(R.id.fast_id)
    TextView mFastId;

    @BindView(R.id.address_address_address)
    TextView maddress_address;

    @BindView(R.id.gps_top_hint01)
    TextView mGps_top_hint01;

    @BindView(R.id.please_locationsite)
    TextView pleaseLocationsite;

    @BindView(R.id.titlebar_name)
    TextView titlebarName;

    @BindView(R.id.gps_btn)
    Button gpsBtn;

    @BindView(R.id.gps)
    ImageView gps;

    @BindView(R.id.update_phone)
    TextView updatePhone;

    //绿色通道跳转
    @BindView(R.id.lvsetongdao)
    Button mLvsetongdao;

    @BindView(R.id.help)
    TextView help;


    private AuthAddressBean mAuthAddressBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gpsfast);
        ButterKnife.bind(this);
        // These views are looked up before init because getAddress, which init calls, writes into
        // mAddress.
        mBackGroundColor = findViewById(R.id.gps_bak);
        mAddress = findViewById(R.id.address_address);
        mPhone = findViewById(R.id.address_phone_num);

        ScreenUtil.customScreenHeight(this, mBackGroundColor, 0.75f);
        init();
    }

    void init() {
        Intent intent = getIntent();
        // When the extra is missing, the whole block below is skipped, so the name, ID, address
        // and phone stay unset, while the services, dialogs and permission check further down
        // still run.
        mAuthAddressBean = (AuthAddressBean) intent.getSerializableExtra("authAddressBean");
        if (mAuthAddressBean != null) {
            new GpsModel(mAuthAddressBean).show(mLvsetongdao);
            String address = getAddress(mAuthAddressBean);
            KKConfig.location_province_name = mAuthAddressBean.getProvinceName();
            try {
                // The regex keeps the first 3 and last 2 characters of a run of 18 word characters
                // and swaps the middle 13 for 12 asterisks; for example "ABC1234567890123XY"
                // becomes "ABC************XY". A run of another length is left unchanged.
                String fast_id_kk = AES.Decrypt(KKConfig.people.getID(),
                        "AES_KEY_PLACEHOLDER").replaceAll("(\\w{3})\\w{13}(\\w{2})", "$1************$2");

                String fast_name_kk = AES.Decrypt(KKConfig.people.getName(),
                        "AES_KEY_PLACEHOLDER");
                mFastId.setText(fast_id_kk);
                mFastName.setText(fast_name_kk);

            } catch (Exception e) {
                e.printStackTrace();
            }
            maddress_address.setText(address);
            // A stored phone that decrypts to a value is shown and locked so it is reused as is; a
            // blank value or a failed decryption (null) leaves the field editable for manual
            // entry.
            if (mAuthAddressBean.getTelphoneValue() != null && mAuthAddressBean.getTelphoneValue().trim().length() != 0) {
                mMyPhone = DES.decrypt(mAuthAddressBean.getTelphoneValue());
                if (mMyPhone == null) {
                    mPhone.setEnabled(true);
                } else {
                    mPhone.setText(mMyPhone);
                    mPhone.setEnabled(false);
                }
            } else {
                mPhone.setEnabled(true);
            }
        }
        payService = RetrofitManager.getInstance().create(PayService.class);
        dialog_go_lvsetongdao = new Dialog_Go_Lvsetongdao(this, this);
        titlebarName.setText(MyApplication.res.getText(R.string.titlebar_name_02_2));

        kanKanService = RetrofitManager.getInstance().create(KanKanService.class);
        please_wait_dialog = new MyProgressDialog(this, "请稍等...");


        //检测定位权限,gps权限
        AppPermissionRequest.getInstanse().checkPermission(this, new PermissionResult() {
            @Override
            public void onSuccess() {
                startLocation();
            }

            @Override
            public void onFail() {
                mGps_top_hint01.setText("本地-国内");
                pleaseLocationsite.setText(mAuthAddressBean.getProvinceName() + mAuthAddressBean.getCityName() + mAuthAddressBean.getCountryName());
            }
        }, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);

        help.setVisibility(View.GONE);
        // Fetches the live-test threshold in the background; the callback only overwrites mScore
        // and does not block the screen.
        OkhttpPost.getLiveScore(new OkhttpPost.callBackScore() {
            @Override
            public void backScore(float score) {
                mScore = score;
            }
        });
    }

    /**
     * Asks GpsUtil for the device position and classifies it against the person's stored city. A
     * null location, or a null address in the reply, falls back to the bean's province, city and
     * county text.
     */
    private void startLocation() {
        GpsUtil.getSelfLocation(GPSFastActivity.this, new GpsUtil.LocationBack() {
            @Override
            public void back(String location, String provinces, String city, String address) {
                if (location != null) {
                    baidu_provinces = provinces;
                    baidu_city = city;
                    if (baidu_city != null) {
                        // Only the first two characters are compared, so a three-character city
                        // name is cut to two, and style becomes 0 when KKConfig.people's city
                        // contains those two characters. A null city leaves style at its previous
                        // value, and the switch then shows that value's label.
                        if (baidu_city.length() >= 2) {
                            baidu_city = baidu_city.substring(0, 2);
                        }
                        if (KKConfig.people.getCity().contains(baidu_city)) {
                            style = 0;
                        } else {
                            style = 1;
                        }
                    }
                    switch (style) {
                        case 0:
                            mGps_top_hint01.setText("本地-国内");
                            break;
                        case 1:
                            mGps_top_hint01.setText("异地-国内");
                            break;
                    }
                    if (address == null) {
                        pleaseLocationsite.setText(mAuthAddressBean.getProvinceName() + mAuthAddressBean.getCityName() + mAuthAddressBean.getCountryName());
                    } else {
                        pleaseLocationsite.setText(address);
                    }
                } else {
                    mGps_top_hint01.setText("本地-国内");
                    pleaseLocationsite.setText(mAuthAddressBean.getProvinceName() + mAuthAddressBean.getCityName() + mAuthAddressBean.getCountryName());
                }
            }
        });
    }


    /**
     * Builds the display address from the verify type and also sets the mAddress label as a side
     * effect. Type 0 joins province, city, county, town and village, while types 1 and 2 join
     * province, city, county and company name. Any other type returns an empty string and leaves
     * mAddress unchanged.
     */
    private String getAddress(AuthAddressBean mAuthAddressBean) {
        String address = "";
        switch (mAuthAddressBean.getVerify_type()) {
            case 0:  //0:城镇居民，1:机关单位，2:企业职工
                mAddress.setText("城乡居民");
                address = mAuthAddressBean.getProvinceName() +
                        mAuthAddressBean.getCityName() +
                        mAuthAddressBean.getCountryName() +
                        mAuthAddressBean.getTownName() +
                        mAuthAddressBean.getVillageName();
                break;
            case 1: //0:城镇居民，1:机关单位，2:企业职工
                mAddress.setText("机关单位");
                address = mAuthAddressBean.getProvinceName() +
                        mAuthAddressBean.getCityName() +
                        mAuthAddressBean.getCountryName() +
                        mAuthAddressBean.getCompanyName();
                break;
            case 2: //0:城镇居民，1:机关单位，2:企业职工
                mAddress.setText("企业职工");
                address = mAuthAddressBean.getProvinceName() +
                        mAuthAddressBean.getCityName() +
                        mAuthAddressBean.getCountryName() +
                        mAuthAddressBean.getCompanyName();
                break;
        }
        return address;
    }


    /**
     * Sends a pay-status request. Code 1018 resubmits the binding through sendCall. Codes 1024 to
     * 1028 open WXPayEntryActivity with the current order under request 1, but only when the order
     * has a non-empty number. Every other code is turned into a toast through
     * OtherTools.getStatusString.
     */
    private void wx_pay(Call<ClassInfo<String>> call) {
        call.enqueue(new Callback<ClassInfo<String>>() {
            @Override
            public void onResponse(Call<ClassInfo<String>> call, final Response<ClassInfo<String>> response) {
                if (response.isSuccessful() && response.errorBody() == null) {
                    int code = response.body().getCode();
                    if (code == 1018) {
                        sendCall();
                    } else if (code == 1025 || code == 1024 || code == 1026 || code == 1027 || code == 1028) {
                        // Stops before starting payment when no order number is present, because
                        // the payment screen needs the order extra.
                        if (order == null || order.getOrderNo() == null || order.getOrderNo().length() == 0) {
                            OtherTools.shortToast("订单生成失败,请重试!");
                            return;
                        }
                        Intent intent = new Intent(GPSFastActivity.this, WXPayEntryActivity.class);
                        intent.putExtra("order", order);
                        intent.putExtra("conditionstr", KKConfig.people.getID());
                        // Request 1 returns to onActivityResult, where result code 99999 triggers
                        // sendCall again.
                        startActivityForResult(intent, 1);
                    } else {
                        OtherTools.shortToast(OtherTools.getStatusString(code));
                    }
                } else {
                    System.out.println("错误码-->" + response.code());
                }
            }

            @Override
            public void onFailure(Call<ClassInfo<String>> call, Throwable t) {
            }
        });
    }


    @OnClick({R.id.gps_btn, R.id.gps, R.id.about_return, R.id.lvsetongdao, R.id.update_phone})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lvsetongdao:
                // Records an analytics event and then opens the confirmation dialog only for a
                // valid mainland phone number; an invalid number just unlocks the field for
                // editing.
                GsManager.getInstance().onEvent("AuthGreen");
                mMyPhone = mPhone.getText().toString().trim();
                if (OtherTools.isChinaPhoneLegal(mMyPhone)) {
                    dialog_go_lvsetongdao.show();
                } else {
                    mPhone.setEnabled(true);
                }
                break;
            case R.id.about_return:
                // Request 101 goes to onActivityResult, which finishes this screen only when the
                // back screen returns result code 100.
                startActivityForResult(new Intent(this, InAuth2BackActivity.class), 101);
                break;
            case R.id.gps:
                //定位
                AppPermissionRequest.getInstanse().checkPermission(this, new PermissionResult() {
                    @Override
                    public void onSuccess() {
                        startLocation();
                    }

                    @Override
                    public void onFail() {
                        mGps_top_hint01.setText("本地-国内");
                        pleaseLocationsite.setText(mAuthAddressBean.getProvinceName() + mAuthAddressBean.getCityName() + mAuthAddressBean.getCountryName());
                    }
                }, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
                break;
            case R.id.gps_btn:
                GsManager.getInstance().onEvent("AuthLive");
                // Resets the marker so that a earlier sure_go cannot send this normal click down
                // the photo path.
                isLvSeTongDao = 0;
                mMyPhone = mPhone.getText().toString().trim();
                // An invalid number unlocks the field and stops here, before any permission
                // request or network call.
                if (!OtherTools.isChinaPhoneLegal(mMyPhone)) {
                    mPhone.setEnabled(true);
                    return;
                }

                AppPermissionRequest.getInstanse().checkPermission(this, new PermissionResult() {
                    @Override
                    public void onSuccess() {
                        gpsButton();
                    }

                    @Override
                    public void onFail() {

                    }
                }, Manifest.permission.CAMERA);
                break;
            case R.id.update_phone:
                GsManager.getInstance().onEvent("AuthPhone");
                // Confirming the dialog writes the new number into the phone field and then goes
                // straight to the camera permission check and gpsButton. This path does not reset
                // isLvSeTongDao, so it follows whichever path was last chosen.
                new Dialog_Update_Phone(this, new Dialog_Update_Phone.OnClickBtnListener() {
                    @Override
                    public void yes(String phoneNum) {
                        LogUtils.info("修改了" + phoneNum);
                        mPhone.setText(phoneNum);
                        AppPermissionRequest.getInstanse().checkPermission(GPSFastActivity.this, new PermissionResult() {
                            @Override
                            public void onSuccess() {
                                gpsButton();
                            }

                            @Override
                            public void onFail() {

                            }
                        }, Manifest.permission.CAMERA);
                    }

                    @Override
                    public void no() {
                        LogUtils.info("取消修改手机号");
                    }
                }, mPhone.getText().toString().trim()).show();
                break;
        }
    }

    /**
     * Appends the string to the file, creating missing parent folders and the file first; IO
     * errors are printed and not passed on.
     */
    private void writeLog(File path, String str) {
        if (!path.exists()) {
            path.getParentFile().mkdirs();
            try {
                path.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        try {
            FileWriter fw = new FileWriter(path, true);
            BufferedWriter bfw = new BufferedWriter(fw);
            bfw.write(str);
            bfw.flush();
            bfw.close();
            fw.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the wait dialog and decides which location text to submit. When
     * OtherTools.isNullTextview reports true, the current location text is sent as is; otherwise
     * it is replaced by the bean's province, city and county before submitting. For style 2 with a
     * true check, the dialog closes and a not-supported hint appears instead of a request.
     */
    void gpsButton() {
        please_wait_dialog.show();
        switch (style) {
            case 0:     //本地
                if (OtherTools.isNullTextview(pleaseLocationsite)) {
                    next_Step();
                } else {
                    pleaseLocationsite.setText(mAuthAddressBean.getProvinceName() + mAuthAddressBean.getCityName() + mAuthAddressBean.getCountryName());
                    next_Step();
                }
                break;
            case 1:     //异地
            case 2:
                if (OtherTools.isNullTextview(pleaseLocationsite)) {
                    if (style == 2) {
                        please_wait_dialog.dismiss();
                        OtherTools.shortToast(MyApplication.res.getString(R.string.no_support_hint));
                    } else if (style == 1) {    //异地
                        next_Step();
                    }
                } else {
                    pleaseLocationsite.setText(mAuthAddressBean.getProvinceName() + mAuthAddressBean.getCityName() + mAuthAddressBean.getCountryName());
                    next_Step();
                }
                break;
        }
    }

    private void next_Step() {
        sendCall();
    }

    void sendCall() {
        try {
            // Reads the location text before the call is built so that the success handler stores
            // the same address that was sent.
            final String my_address = pleaseLocationsite.getText().toString().trim();
            KKConfig.front = 1;
            KKConfig.people.setTelephone(mPhone.getText().toString().trim());
            // Sends the address and phone DES-encrypted, and the assignment inside the argument
            // also refreshes mMyPhone from the field at submit time.
            call = kanKanService.
                    bingdingGps(1,
                            KKConfig.people.getName(),
                            KKConfig.people.getID(),
                            style, DES.encrypt(my_address),
                            KKConfig.people.getSign(),
                            KKConfig.people.getSql_id(),
                            DES.encrypt(mMyPhone = mPhone.getText().toString().trim()));
            // BaseTask is given the wait dialog too, and both reply branches below dismiss it, so
            // the dialog closes whatever the status.
            new BaseTask<>(call).handleResponse(new BaseTask.ResponseListener() {
                @Override
                public void onSuccess(Object obj) {
                    String status = (String) obj;
                    please_wait_dialog.dismiss();
                    if ("success".equals(status)) {
                        KKConfig.cerificationSuccess.setAdress(my_address);
                        // The 12345 marker comes only from sure_go and routes to a face photo
                        // whose result arrives as request 0; any other value opens
                        // LiveTestActivity with the current mScore.
                        if (isLvSeTongDao == 12345) {

                            AppPermissionRequest.getInstanse().checkPermission(GPSFastActivity.this, new PermissionResult() {
                                @Override
                                public void onSuccess() {
                                    OtherTools.longToast("请拍摄人脸照！");
                                    startActivityForResult(useCamera(), 0);
                                }

                                @Override
                                public void onFail() {

                                }
                            }, Manifest.permission.CAMERA);

                        } else {
                            Intent intent = new Intent(GPSFastActivity.this, LiveTestActivity.class);
                            intent.addFlags(1001);
                            intent.putExtra("liveScore", mScore);
                            startActivity(intent);
                        }
                    } else {
                        please_wait_dialog.dismiss();
                    }
                }
            }, please_wait_dialog);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // A taken photo leads to GrennChannelActivity with the marker and the path in cc that
            // useCamera stored; a cancelled capture does nothing.
            case 0:     //本地拍照上传
                if (resultCode == RESULT_OK) {
                    Intent it = new Intent(this, GrennChannelActivity.class);
                    it.addFlags(1001);
                    it.putExtra("isLvSeTongDao", isLvSeTongDao);
                    it.putExtra("cc", cc);
                    startActivity(it);
                }
                break;
            case 1:
                // Only the result code 99999 from the payment screen causes the binding request to
                // be sent again.
                if (resultCode == 99999) {
                    sendCall();
                }
                break;
            case 101:
                if (resultCode == 100) {
                    finish();
                }
                break;
        }
    }


    //调照相机
    public Intent useCamera() {
        //调用照相机意图
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The file name comes from the current time to the second, for example
        // 20240101_120000.jpg, inside the app's external "kankan" folder, and the full path is
        // kept in cc for onActivityResult.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss")
                .format(new Date());
        String imageFileName = timeStamp + ".jpg";
        File storageDir = MyApplication.sMyApplication.getExternalFilesDir("kankan");

        cc = storageDir.getAbsolutePath() + "/" + imageFileName;
        Uri mUri;
        // From API 24 on, passing a file URI to another app throws FileUriExposedException, so a
        // content URI from the app's FileProvider (authority package name plus ".fileprovider") is
        // used; older versions pass the file URI directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mUri = FileProvider.getUriForFile(getApplicationContext(), getPackageName() + ".fileprovider", new File(cc));
        } else {
            mUri = Uri.fromFile(new File(cc));
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mUri);
        return intent;
    }


    @Override
    public void sure_go() {
        // Sets the marker before gpsButton runs so that sendCall's success handler takes the photo
        // path.
        isLvSeTongDao = 12345;
        AppPermissionRequest.getInstanse().checkPermission(GPSFastActivity.this, new PermissionResult() {
            @Override
            public void onSuccess() {
                gpsButton();
            }

            @Override
            public void onFail() {

            }
        }, Manifest.permission.CAMERA);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A first back press (repeat count 0) opens the same back screen as the return button and
        // consumes the key. Held repeats and other keys return false without calling the
        // superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            startActivityForResult(new Intent(this, InAuth2BackActivity.class), 101);
            return true;
        }
        return false;
    }

}
