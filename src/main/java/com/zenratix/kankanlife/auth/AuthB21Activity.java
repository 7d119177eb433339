/*
 * Shows the identity-check details handed over from the previous screen. It uses the device
 * location to decide whether the user is in the same city as their insured address, then sends
 * them to one of two next steps. init reads the AuthNewInfoBean.ResultDTO extra and fills the
 * address and phone views; requestLocation then sets the "本地"/"异地" label and the current-address
 * text through GpsUtil. The gps_btn path checks the phone number and camera permission, then
 * forwards the auth extras, label, address and coordinates to AuthB31Activity. The lvsetongdao
 * path confirms through a dialog, takes a camera photo and forwards the same data plus the photo
 * path to AuthB32Activity.
 */
package com.zenratix.kankanlife.auth;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.app.AppPermissionRequest;
import com.zenratix.kankanlife.app.PermissionResult;
import com.zenratix.kankanlife.civil.utils.AES;
import com.zenratix.kankanlife.custom.Dialog_Go_Lvsetongdao;
import com.zenratix.kankanlife.custom.Dialog_Update_Phone;
import com.zenratix.kankanlife.custom.MyProgressDialog;
import com.zenratix.kankanlife.entity.AuthNewInfoBean;
import com.zenratix.kankanlife.entity.OrdinaryBean;
import com.zenratix.kankanlife.entity.User;
import com.zenratix.kankanlife.inter_face.GpsModel;
import com.zenratix.kankanlife.other_activity.LoginActivity;
import com.zenratix.kankanlife.utils.BaseActivity;
import com.zenratix.kankanlife.utils.CensusUtils;
import com.zenratix.kankanlife.utils.GpsUtil;
import com.zenratix.kankanlife.utils.LogUtils;
import com.zenratix.kankanlife.utils.OkhttpPost;
import com.zenratix.kankanlife.utils.OtherTools;
import com.zenratix.kankanlife.utils.SPUtil;
import com.zenratix.kankanlife.utils.ScreenUtil;

import java.util.HashMap;

import retrofit2.Call;

public class AuthB21Activity extends BaseActivity implements Dialog_Go_Lvsetongdao.OnClickBtnListener {
    /**
     * 0 when the located city appears in the insured address (shown as "本地"), 1 otherwise ("异地");
     * only the switch in startLocation reads it.
     */
    private int style = 0;

    @BindView(R.id.gps_top)
    LinearLayout gpsTopLin;
    @BindView(R.id.gps_top_02)
    RelativeLayout gpsTop02;
    @BindView(R.id.gps_top_hint01)
    TextView mGps_top_hint01;
    @BindView(R.id.gps)
    ImageView gps;
    @BindView(R.id.gps_btn)
    Button gpsBtn;
    @BindView(R.id.lvsetongdao)
    Button mLvsetongdao;
    @BindView(R.id.help)
    TextView help;
    @BindView(R.id.address_address_address)
    TextView maddress_address;
    @BindView(R.id.please_locationsite)
    TextView pleaseLocationsite;
    @BindView(R.id.backgroundcolor)
    ImageView mBackGroundColor;
    @BindView(R.id.titlebar_name)
    TextView titlebarName;

    /**
     * Placeholder that startLocation overwrites with the located city, cut to its first two
     * characters.
     */
    private String baidu_city = "baidu_city";

    private Dialog_Go_Lvsetongdao dialog_go_lvsetongdao;
    /**
     * Output path of the face photo. useCamera sets it before the camera starts, and it is
     * forwarded when request code 0 returns RESULT_OK.
     */
    private String greenUrl = "";
    private TextView mAddress;
    /**
     * Trimmed phone text, captured when gps_btn or lvsetongdao is pressed and it passes the phone
     * check; forwarded as auth_phone.
     */
    private String mMyPhone = "";
    private TextView mPhone;
    /**
     * Sent unchanged as the liveScore extra; nothing in this class modifies it.
     */
    private float mScore = 0.05f;
    private User mUser;
    private Intent intent;
    /**
     * Coordinates string from GpsUtil. It stays empty if permission is refused or no fix arrives,
     * and is forwarded as it stands in either case.
     */
    private String lal = "";
    /**
     * Details from the previous screen, set in init before any other use; every later path calls
     * its getters directly.
     */
    private AuthNewInfoBean.ResultDTO authResult;

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth_b_21);
        ButterKnife.bind(this);
        // Looked up by hand rather than bound; address_address is a different view from
        // address_address_address, which is bound to maddress_address.
        mAddress = (TextView) findViewById(R.id.address_address);
        mPhone = (TextView) findViewById(R.id.address_phone_num);
        ScreenUtil.customScreenHeight(this, mBackGroundColor, 0.75f);
        init();
    }

    void init() {
        mUser = SPUtil.getUserInfo(this);
        // Without a stored user the screen cannot proceed, so it opens login and finishes before
        // reading any extras.
        if (mUser == null) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return;
        }
        intent = getIntent();
        // Precondition: the starting intent carries this Serializable extra, since the following
        // lines call its getters directly.
        authResult = (AuthNewInfoBean.ResultDTO) intent.getSerializableExtra("auth_result");

        new GpsModel(authResult).newShow(mLvsetongdao);

        String authAddr = authResult.getVerifyType();
        String authAddAddr = authResult.getInsuredAddress();
        String authPhone = authResult.getTelephone();

        // The verify-type text fills the address_address view, while the insured address fills
        // maddress_address.
        mAddress.setText(authAddr);
        maddress_address.setText(authAddAddr);

        mPhone.setText(authPhone);
        dialog_go_lvsetongdao = new Dialog_Go_Lvsetongdao(this, this);
        titlebarName.setText("认证信息");
        // Location is requested at once so the label and current address are filled before a
        // button is pressed; until a callback runs, both keep their layout text.
        requestLocation();
        help.setVisibility(View.GONE);
    }

    private void requestLocation(){
        // Both location permissions are requested together. On refusal the user is treated as
        // local, and the insured address is shown as the current location.
        AppPermissionRequest.getInstanse().checkPermission(this, new PermissionResult() {
            @Override
            public void onSuccess() {
                startLocation();
            }

            @Override
            public void onFail() {
                style = 0;
                mGps_top_hint01.setText("本地");
                pleaseLocationsite.setText(authResult.getInsuredAddress());
            }
        },Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.ACCESS_FINE_LOCATION);
    }

    private void startLocation() {
        //获取当前位置
        GpsUtil.getSelfLocation(AuthB21Activity.this, new GpsUtil.LocationBack() {
            @Override
            public void back(String lal, String province, String baiduCity, String address) {
                // A null lal means no location was obtained. This is handled like refused
                // permission, except that style keeps its previous value.
                if (lal == null) {
                    mGps_top_hint01.setText("本地");
                    pleaseLocationsite.setText(authResult.getInsuredAddress());
                } else {
                    AuthB21Activity.this.lal = lal;
                    baidu_city = baiduCity;
                    //截取前两个字
                    if (baidu_city.length()>=2){
                        // Example: a located city of 杭州市 becomes 杭州; an insured address of
                        // 浙江省杭州市西湖区 contains it, so style becomes 0 and the label reads "本地". A
                        // one-character city name is compared whole.
                        baidu_city = baidu_city.substring(0, 2);
                    }
                    //这里判断是本地还是异地
                    if (authResult.getInsuredAddress().contains(baidu_city)) {
                        style = 0;
                    } else {
                        style = 1;
                    }
                    //前端显示
                    switch (style) {
                        case 0:
                            mGps_top_hint01.setText("本地");
                            break;
                        case 1:
                            mGps_top_hint01.setText("异地");
                            break;
                        default:
                            break;
                    }
                    // Whenever a fix is obtained, the current-address text is the GPS address, not
                    // the insured one.
                    pleaseLocationsite.setText(address);
                }
            }

        });

    }

    /**
     * about_return opens InAuth2BackActivity with request code 101, the same screen and code the
     * back key uses.
     */
    @OnClick({R.id.about_return, R.id.gps, R.id.gps_btn, R.id.update_phone, R.id.lvsetongdao})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.about_return:
                CensusUtils.eventGs("AuthGreenReturn_VB");
                startActivityForResult(new Intent(this, InAuth2BackActivity.class), 101);
                break;
            case R.id.gps:
                requestLocation();
                break;
            case R.id.gps_btn:
                CensusUtils.eventGs("AuthLive_VB");
                // An invalid phone makes the button do nothing, with no message shown here;
                // lvsetongdao below behaves the same.
                mMyPhone = mPhone.getText().toString().trim();
                if (!OtherTools.isChinaPhoneLegal(mMyPhone)) {
                    return;
                }
                getNext();
                break;
            case R.id.lvsetongdao:
                CensusUtils.eventGs("AuthGreen_VB");
                mMyPhone = mPhone.getText().toString().trim();
                if (!OtherTools.isChinaPhoneLegal(mMyPhone)) {
                    return;
                }
                dialog_go_lvsetongdao.show();
                break;
            case R.id.update_phone:
                CensusUtils.eventGs("AuthPhone_VB");
                // The dialog starts with the current number. On confirm, the new number and the
                // auth_id extra are AES-encrypted and posted together with fromApp "kksb".
                Dialog_Update_Phone dialog_update_phone = new Dialog_Update_Phone(this, new Dialog_Update_Phone.OnClickBtnListener() {
                    @Override
                    public void yes(final String txt) {
                        // Any exception while encrypting or building the request is only printed,
                        // leaving the shown number unchanged.
                        try {
                            HashMap<String, Object> map = new HashMap<>();
                            MyProgressDialog dialog = new MyProgressDialog(AuthB21Activity.this, "信息提交中...");
                            map.put("telPhone", AES.Encrypt(txt));
                            map.put("idCard", AES.Encrypt(intent.getStringExtra("auth_id")));
                            map.put("fromApp", "kksb");
                            Call<OrdinaryBean> call = news2Money.updateTel(OtherTools.getRequestBody(map));
                            new OkhttpPost<OrdinaryBean>(call, dialog).postRequest(new OkhttpPost.successResponse<OrdinaryBean>() {
                                @Override
                                public void success(OrdinaryBean response) {
                                    // Only state 200 counts as success; any other state shows no
                                    // toast and keeps the old number.
                                    if (response.getState() == 200) {
                                        OtherTools.shortToast("更改成功!");
                                        mPhone.setText(txt);
                                    }
                                }
                            }, false);
                            // The displayed number changes only once the response reports
                            // success.
                            LogUtils.info("修改了" + txt);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void no() {
                        LogUtils.info("取消修改手机号");
                    }
                }, mPhone.getText().toString().trim());
                dialog_update_phone.show();
                break;
            default:
                break;
        }
    }

    /**
     * Camera permission is required before moving on; if it is refused, nothing happens and the
     * user stays on this screen.
     */
    private void getNext() {
        AppPermissionRequest.getInstanse().checkPermission(this, new PermissionResult() {
            @Override
            public void onSuccess() {
                normalButton();
            }

            @Override
            public void onFail() {

            }
        },Manifest.permission.CAMERA);
    }

    /**
     * Builds the hand-off to AuthB31Activity from this activity's own intent extras plus the
     * values gathered here, then finishes so this screen leaves the back stack.
     */
    private void normalButton() {
        Intent intent3 = new Intent(AuthB21Activity.this, AuthB31Activity.class);
        intent3.putExtra("liveScore", mScore);
        intent3.putExtra("auth_id", intent.getStringExtra("auth_id"));
        intent3.putExtra("auth_name", intent.getStringExtra("auth_name"));
        intent3.putExtra("auth_card_url", intent.getStringExtra("auth_card_url"));
        intent3.putExtra("auth_head_url", intent.getStringExtra("auth_head_url"));
        intent3.putExtra("auth_type", authResult.getVerifyInterfaceType());
        intent3.putExtra("auth_des", authResult.getVerifyType());
        intent3.putExtra("auth_phone", mMyPhone);
        // 现在位置
        String ns = pleaseLocationsite.getText().toString();
        // An empty location text is replaced by the insured address.
        if (ns.equals("")) ns = authResult.getInsuredAddress();
        intent3.putExtra("nowAddress", ns);
        //和身份证关系
        intent3.putExtra("addressRelation", mGps_top_hint01.getText().toString());
        intent3.putExtra("lal", lal);
        startActivity(intent3);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Request code 0 is the face photo started by sure_go; a cancelled capture is not
            // RESULT_OK and leaves the user here. The extras match normalButton's, except that
            // greenUrl takes the place of liveScore.
            case 0:
                if (resultCode == RESULT_OK) {
                    Intent intent3 = new Intent(this, AuthB32Activity.class);
                    intent3.putExtra("greenUrl", greenUrl);
                    intent3.putExtra("auth_id", intent.getStringExtra("auth_id"));
                    intent3.putExtra("auth_name", intent.getStringExtra("auth_name"));
                    intent3.putExtra("auth_card_url", intent.getStringExtra("auth_card_url"));
                    intent3.putExtra("auth_head_url", intent.getStringExtra("auth_head_url"));
                    intent3.putExtra("auth_type", authResult.getVerifyInterfaceType());
                    intent3.putExtra("auth_des", authResult.getVerifyType());
                    intent3.putExtra("auth_phone", mMyPhone);
                    // 现在位置
                    String ns = pleaseLocationsite.getText().toString();
                    if (ns.equals("")) ns = authResult.getInsuredAddress();
                    intent3.putExtra("nowAddress", ns);
                    //和身份证关系
                    intent3.putExtra("addressRelation", mGps_top_hint01.getText().toString());
                    intent3.putExtra("lal", lal);
                    startActivity(intent3);
                    finish();
                }
                break;
            case 101:
                // InAuth2BackActivity signals with result code 100 that this screen should close
                // too; any other result keeps it open.
                if (resultCode == 100) {
                    finish();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Side effect: stores a new output path in greenUrl, which the code-0 result handler forwards;
     * each call replaces the previous path.
     */
    public Intent useCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        greenUrl = OtherTools.getUseCameraPath();
        Uri uri = OtherTools.getUseCameraUri(greenUrl);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        return intent;
    }

    @Override
    public void sure_go() {
        CensusUtils.eventGs("AuthGreenNext_VB");
        AppPermissionRequest.getInstanse().checkPermission(this, new PermissionResult() {
            @Override
            public void onSuccess() {
                OtherTools.shortToast("请拍摄人脸照!");
                startActivityForResult(useCamera(), 0);
            }

            @Override
            public void onFail() {

            }
        },Manifest.permission.CAMERA);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A first back press opens the same confirmation screen as about_return instead of
        // leaving. Held-key repeats and all other keys return false, reporting them as not handled
        // here.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            startActivityForResult(new Intent(this, InAuth2BackActivity.class), 101);
            return true;
        } else {
            return false;
        }
    }
}
