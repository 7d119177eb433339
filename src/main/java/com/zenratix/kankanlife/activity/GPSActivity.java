/*
 * Runs the location step that comes before live face detection. It reads the stored user and the
 * address bean passed in the intent, and shows the registered address and phone. It then asks for
 * location permission and compares the located city with the ID card city to set style. When a
 * button is pressed and the phone number is valid, gpsButton shows a wait dialog and sendCall
 * posts name, ID, style and the DES-encrypted address and phone. On a "success" reply the normal
 * path opens LiveTestActivity, while the green channel path (isLvSeTongDao set to 12345 by
 * sure_go) first takes a camera photo and then opens GrennChannelActivity; style, isLvSeTongDao,
 * mMyPhone, mScore and cc carry state between these callbacks.
 */
package com.zenratix.kankanlife.activity;

import android.Manifest;
import android.app.Activity;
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

import com.zenratix.kankanlife.KKConfig;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.app.AppPermissionRequest;
import com.zenratix.kankanlife.app.MyApplication;
import com.zenratix.kankanlife.app.PermissionResult;
import com.zenratix.kankanlife.custom.Dialog_Go_Lvsetongdao;
import com.zenratix.kankanlife.custom.Dialog_Update_Phone;
import com.zenratix.kankanlife.custom.MyProgressDialog;
import com.zenratix.kankanlife.entity.AuthAddressBean;
import com.zenratix.kankanlife.entity.ClassInfo;
import com.zenratix.kankanlife.entity.User;
import com.zenratix.kankanlife.inter_face.GpsModel;
import com.zenratix.kankanlife.inter_face.MainActivityModel;
import com.zenratix.kankanlife.other_activity.LoginActivity;
import com.zenratix.kankanlife.service.KanKanService;
import com.zenratix.kankanlife.utils.BaseActivity;
import com.zenratix.kankanlife.utils.BaseTask;
import com.zenratix.kankanlife.utils.CensusUtils;
import com.zenratix.kankanlife.utils.DES;
import com.zenratix.kankanlife.utils.GpsUtil;
import com.zenratix.kankanlife.utils.LogUtils;
import com.zenratix.kankanlife.utils.OkhttpPost;
import com.zenratix.kankanlife.utils.OtherTools;
import com.zenratix.kankanlife.utils.RetrofitManager;
import com.zenratix.kankanlife.utils.SPUtil;
import com.zenratix.kankanlife.utils.ScreenUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import retrofit2.Call;

/**
 * Implementing the dialog listener routes the green channel dialog's confirm button to sure_go on
 * this activity.
 */
public class GPSActivity extends BaseActivity implements Dialog_Go_Lvsetongdao.OnClickBtnListener {

    @BindView(R.id.gps_btn)
    Button gpsBtn;
    @BindView(R.id.gps)
    ImageView gps;
    @BindView(R.id.gps_top_02)
    RelativeLayout gpsTop02;
    @BindView(R.id.help)
    TextView help;
    @BindView(R.id.gps_top)
    LinearLayout gpsTopLin;
    /**
     * mAddress and mPhone are not bound through annotations; onCreate looks them up by id, so both
     * ids must exist in activity_gps.
     */
    private TextView mAddress;
    @BindView(R.id.address_address_address)
    TextView maddress_address;
    @BindView(R.id.titlebar_name)
    TextView titlebarName;
    @BindView(R.id.please_locationsite)
    TextView pleaseLocationsite;
    private KanKanService kanKanService;
    private AuthAddressBean mAuthAddressBean;
    private MainActivityModel mainActivityModel;
    /**
     * Starts at 0 and changes only in startLocation's callback when a non-null city comes back, so
     * if locating never succeeds sendCall reports 0.
     */
    private int style = 0;//0 本地 1 异地 2 不支持
    //定位返回的省市信息
    private String baidu_provinces = "baidu_provinces";
    /**
     * The default strings are placeholders that the location callback overwrites; after that,
     * baidu_city holds at most two characters.
     */
    private String baidu_city = "baidu_city";
    /**
     * Either 0 (normal live detection, set by the gps_btn click) or 12345 (green channel, set in
     * sure_go); sendCall's success handler branches on it, and it is passed on as an extra after
     * the photo.
     */
    private int isLvSeTongDao = 0;
    /**
     * Absolute path of the photo file picked in useCamera, read again in onActivityResult and
     * passed as the "cc" extra.
     */
    private String cc = "";
    @BindView(R.id.gps_top_hint01)
    TextView mGps_top_hint01;
    @BindView(R.id.update_phone)
    TextView updatePhone;
    private String address;
    private EditText mPhone;
    private User mUser;
    @BindView(R.id.backgroundcolor)
    ImageView mBackGroundColor;
    @BindView(R.id.lvsetongdao)
    Button mLvsetongdao;
    private Dialog_Go_Lvsetongdao dialog_go_lvsetongdao;

    private Call<ClassInfo<String>> call;
    /**
     * Holds the decrypted stored phone at first, then is re-read from the input field on each
     * button press and again inside sendCall.
     */
    private String mMyPhone = "";
    private MyProgressDialog please_wait_dialog;
    /**
     * Score handed to LiveTestActivity if getLiveScore has not called back by the time the user
     * continues.
     */
    private float mScore = 0.05f;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps a still-visible progress dialog from leaking its window once the
        // activity is gone.
        if (please_wait_dialog != null) {
            if (please_wait_dialog.isShowing()) {
                please_wait_dialog.dismiss();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gps);
        // Binding must happen before init, which reads the bound views right away.
        ButterKnife.bind(this);
        mAddress = findViewById(R.id.address_address);
        mPhone = findViewById(R.id.address_phone_num);
        ScreenUtil.customScreenHeight(this, mBackGroundColor, 0.75f);
        init();
    }

    void init() {

        //尝试获取用户信息
        mUser = SPUtil.getUserInfo(this);
        // With no stored user the screen sends the user to login and returns, so none of the setup
        // below runs.
        if (mUser == null) {
            Intent mIntent = new Intent(GPSActivity.this, LoginActivity.class);
            startActivity(mIntent);
            finish();
            return;
        }

        // May be null, in which case the registered address, phone and green channel button keep
        // their layout state.
        mAuthAddressBean = (AuthAddressBean) getIntent().getSerializableExtra("authAddressBean");

        if (mAuthAddressBean != null) {
            new GpsModel(mAuthAddressBean).show(mLvsetongdao);
            String address = getAddress(mAuthAddressBean);
            KKConfig.location_province_name = mAuthAddressBean.getProvinceName();

            baidu_provinces = mAuthAddressBean.getProvinceName();
            maddress_address.setText(address);

            // A null or blank stored phone leaves the field editable; otherwise the decrypted
            // number is shown and locked, and a decryption that yields null also leaves it
            // editable.
            if (mAuthAddressBean.getTelphoneValue() == null || mAuthAddressBean.getTelphoneValue().trim().length() == 0) {
                mPhone.setEnabled(true);
            } else {
                mMyPhone = DES.decrypt(mAuthAddressBean.getTelphoneValue());

                if (mMyPhone == null) {
                    mPhone.setEnabled(true);
                } else {
                    mPhone.setText(mMyPhone);
                    mPhone.setEnabled(false);
                }

            }
        }
        dialog_go_lvsetongdao = new Dialog_Go_Lvsetongdao(this, this);
        titlebarName.setText(MyApplication.res.getText(R.string.titlebar_name_02_2));
        // The service is created here, before any button can lead to sendCall, which uses it.
        kanKanService = RetrofitManager.getInstance().create(KanKanService.class);
        please_wait_dialog = new MyProgressDialog(GPSActivity.this, "请稍等...");

        //尝试获取位置信息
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
        // The score arrives asynchronously; until then mScore keeps its 0.05 default.
        OkhttpPost.getLiveScore(new OkhttpPost.callBackScore() {
            @Override
            public void backScore(float score) {
                mScore = score;
            }
        });
    }

    private void startLocation() {
        GpsUtil.getSelfLocation(GPSActivity.this, new GpsUtil.LocationBack() {
            @Override
            public void back(String location, String mprovinces, String mcity, String baidu_address) {
                // A null location means locating failed and is handled like a refused permission
                // in the else branch.
                if (location != null) {
                    baidu_provinces = mprovinces;
                    baidu_city = mcity;
                    if (baidu_city != null) {
                        // Only the first two characters are compared: a located city "杭州市" becomes
                        // "杭州", and style is 0 if the ID card city in KKConfig.people contains it,
                        // otherwise 1.
                        if (baidu_city.length() >= 2) {
                            baidu_city = baidu_city.substring(0, 2);
                        }
                        //身份证归属地中不包含定位所在的市，就是异地
                        if (KKConfig.people.getCity().contains(baidu_city)) {
                            style = 0;
                        } else {
                            style = 1;
                        }
                    }

                    // A style of 2 leaves the hint text unchanged.
                    switch (style) {
                        case 0:
                            mGps_top_hint01.setText("本地-国内");
                            break;
                        case 1:
                            mGps_top_hint01.setText("异地-国内");
                            break;
                        case 2:
                            break;
                    }
                    // The located address is shown when the callback supplies one, otherwise the
                    // registered province, city and county.
                    if (baidu_address == null) {
                        pleaseLocationsite.setText(mAuthAddressBean.getProvinceName() + mAuthAddressBean.getCityName() + mAuthAddressBean.getCountryName());
                    } else {
                        pleaseLocationsite.setText(baidu_address);
                    }
                } else {
                    mGps_top_hint01.setText("本地-国内");
                    pleaseLocationsite.setText(mAuthAddressBean.getProvinceName() + mAuthAddressBean.getCityName() + mAuthAddressBean.getCountryName());
                }
            }
        });
    }

    /**
     * Builds the registered address from verify_type and also sets the mAddress label. Type 0
     * joins province, city, county, town and village; types 1 and 2 join province, city, county
     * and company. Any other type leaves the label unchanged and returns an empty string.
     */
    private String getAddress(AuthAddressBean bean) {
        String address = "";
        switch (bean.getVerify_type()) {
            //城乡居民
            case 0:
                mAddress.setText("城乡居民");
                address = bean.getProvinceName() + bean.getCityName() + bean.getCountryName() + bean.getTownName() + bean.getVillageName();
                break;

            //机关单位
            case 1:
                mAddress.setText("机关单位");
                address = bean.getProvinceName() + bean.getCityName() + bean.getCountryName() + bean.getCompanyName();
                break;
            //企业职工
            case 2:
                mAddress.setText("企业职工");
                address = bean.getProvinceName() + bean.getCityName() + bean.getCountryName() + bean.getCompanyName();
                break;
        }
        return address;
    }

    @OnClick({R.id.gps_btn, R.id.gps, R.id.about_return, R.id.lvsetongdao, R.id.update_phone})
    public void onClick(View v) {
        switch (v.getId()) {
            // Resets isLvSeTongDao to 0 so an earlier green channel choice does not carry over; an
            // invalid phone only re-enables the field, with no message.
            case R.id.gps_btn://检测活体

                CensusUtils.eventGs("AuthLive");
                isLvSeTongDao = 0;
                //尝试获取用户输入手机号
                mMyPhone = mPhone.getText().toString().trim();
                if (OtherTools.isChinaPhoneLegal(mMyPhone)) {
                    AppPermissionRequest.getInstanse().checkPermission(this, new PermissionResult() {
                        @Override
                        public void onSuccess() {
                            gpsButton();
                        }

                        @Override
                        public void onFail() {

                        }
                    }, Manifest.permission.CAMERA);
                } else {
                    mPhone.setEnabled(true);
                }
                break;
            // Retries locating with the same permission handling and fallback as init.
            case R.id.gps://尝试获取位置信息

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
            // Opens InAuth2BackActivity for request 101 instead of closing; onActivityResult
            // finishes this screen only if that activity returns 100.
            case R.id.about_return:
                CensusUtils.eventGs("AuthGreenReturn");
                Intent intent = new Intent(this, InAuth2BackActivity.class);
                startActivityForResult(intent, 101);
                break;

            // A valid phone shows the confirmation dialog, whose confirm button calls sure_go; the
            // flag itself is not changed here.
            case R.id.lvsetongdao://绿色通道
                CensusUtils.eventGs("AuthGreen");
                //尝试获取用户输入手机号
                mMyPhone = mPhone.getText().toString().trim();
                if (OtherTools.isChinaPhoneLegal(mMyPhone)) {

                    dialog_go_lvsetongdao.show();

                } else {
                    mPhone.setEnabled(true);
                }
                break;

            case R.id.update_phone://修改手机号
                CensusUtils.eventGs("AuthPhone");
                // The dialog starts with the current field text. On yes, the new number is written
                // into mPhone and detection starts at once with whatever isLvSeTongDao holds,
                // without the isChinaPhoneLegal check used by the other buttons.
                new Dialog_Update_Phone(this, new Dialog_Update_Phone.OnClickBtnListener() {
                    @Override
                    public void yes(String s) {
                        LogUtils.info("修改了" + s);
                        mPhone.setText(s);
                        AppPermissionRequest.getInstanse().checkPermission(GPSActivity.this, new PermissionResult() {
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
     * GPS判定
     ***/
    void gpsButton() {
        // The dialog is dismissed later by sendCall's response handling, or right here when style
        // is 2.
        please_wait_dialog.show();
        // For styles 0 and 1 the request is always sent; only style 2 with isNullTextview
        // returning true stops with a toast. Whenever isNullTextview returns false, the shown
        // location is replaced by the bean's province, city and county before sending.
        switch (style) {
            case 0:
                if (OtherTools.isNullTextview(pleaseLocationsite)) {
                    next_Step();
                } else {
                    pleaseLocationsite.setText(mAuthAddressBean.getProvinceName() + mAuthAddressBean.getCityName() + mAuthAddressBean.getCountryName());
                    next_Step();
                }
                break;

            case 1:
            case 2:
                if (OtherTools.isNullTextview(pleaseLocationsite)) {
                    if (style == 2) {
                        please_wait_dialog.dismiss();
                        OtherTools.shortToast(MyApplication.res.getString(R.string.no_support_hint));
                    } else if (style == 1) {
                        next_Step();
                    }
                } else {
                    pleaseLocationsite.setText(mAuthAddressBean.getProvinceName() + mAuthAddressBean.getCityName() + mAuthAddressBean.getCountryName());
                    next_Step();
                }
                break;
        }
    }

    //进行活体检测
    private void next_Step() {
        sendCall();
    }

    //将地址信息传给后台
    void sendCall() {
        try {
            // The address sent is whatever pleaseLocationsite shows at this moment, either the
            // located or the registered address left by gpsButton.
            final String my_address = pleaseLocationsite.getText().toString().trim();
            KKConfig.front = 1;
            // The typed phone is stored on the shared person record before the request goes out.
            KKConfig.people.setTelephone(mPhone.getText().toString().trim());
            // Address and phone are DES-encrypted before sending, and mMyPhone is refreshed from
            // the field inside the argument list.
            call = kanKanService.bingdingGps(1, KKConfig.people.getName(), KKConfig.people.getID(), style,
                    DES.encrypt(my_address), KKConfig.people.getSign(), KKConfig.people.getSql_id(), DES.encrypt(mMyPhone = mPhone.getText().toString().trim()));
            new BaseTask<String>(call).handleResponse(new BaseTask.ResponseListener<String>() {

                @Override
                public void onSuccess(final String data) {
                    // Only the exact string "success" counts; any other reply is shown in a toast,
                    // and the dialog is dismissed either way.
                    if ("success".equals(data)) {
                        KKConfig.cerificationSuccess.setAdress(my_address);
                        // Green channel: after camera permission, the photo is taken with request
                        // code 0 and the flow continues in onActivityResult.
                        if (isLvSeTongDao == 12345) {//走绿色通道

                            AppPermissionRequest.getInstanse().checkPermission(GPSActivity.this, new PermissionResult() {
                                @Override
                                public void onSuccess() {

                                    OtherTools.longToast("请拍摄人脸照！");
                                    Intent intent = useCamera();
                                    startActivityForResult(intent, 0);
                                }

                                @Override
                                public void onFail() {

                                }
                            }, Manifest.permission.CAMERA);

                        } else {
                            // Normal path: mScore goes along as "liveScore", and finish keeps the
                            // back button from returning to this screen.
                            Intent intent = new Intent(GPSActivity.this, LiveTestActivity.class);
                            intent.addFlags(1001);
                            intent.putExtra("liveScore", mScore);
                            startActivity(intent);
                            finish();
                        }
                    } else {
                        OtherTools.shortToast("错误信息:" + data);
                    }
                    please_wait_dialog.dismiss();
                }
            }, please_wait_dialog);
        } catch (Exception e) {
            // Exceptions while building or sending the request are only printed.
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 0 is the green channel photo, and only RESULT_OK moves on, carrying the flag and
        // the photo path cc. Request 1 with result 99999 resends the address. Request 101 with
        // result 100 closes this screen.
        switch (requestCode) {
            case 0:
                if (resultCode == Activity.RESULT_OK) {
                    Intent intent = new Intent(GPSActivity.this, GrennChannelActivity.class);
                    intent.addFlags(1001);
                    intent.putExtra("isLvSeTongDao", isLvSeTongDao);
                    intent.putExtra("cc", cc);
                    startActivity(intent);
                    finish();
                }
                break;
            case 1:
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

    public Intent useCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 下面这句指定调用相机拍照后的照片存储的路径
        SimpleDateFormat timeStampFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
        String timeStamp = timeStampFormat.format(new Date());
        String imageName = timeStamp + ".jpg";
        File outputImage = MyApplication.sMyApplication.getExternalFilesDir("kankan");
        cc = outputImage.getAbsolutePath() + "/" + imageName;
        Uri imageUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            imageUri = FileProvider.getUriForFile(getApplicationContext(), getPackageName() + ".fileprovider", new File(cc));
        } else {
            imageUri = Uri.fromFile(new File(cc));
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        return intent;
    }

    /**
     * 进入绿色通道
     */
    @Override
    public void sure_go() {
        // Setting the flag to 12345 before gpsButton makes sendCall's success handler take the
        // photo path instead of opening live detection.
        CensusUtils.eventGs("AuthGreenNext");
        isLvSeTongDao = 12345;
        AppPermissionRequest.getInstanse().checkPermission(GPSActivity.this, new PermissionResult() {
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
        // Only the first back press counts, not held-key repeats. It opens the same return screen
        // as about_return and returns true so the activity is not closed; other keys return false,
        // reporting them as not handled.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            Intent intent = new Intent(this, InAuth2BackActivity.class);
            startActivityForResult(intent, 101);
            return true;
        }
        return false;
    }

}
