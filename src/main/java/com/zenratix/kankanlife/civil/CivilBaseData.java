/*
 * Shows a civil-affairs applicant's stored base data and decides whether their GPS location is
 * local (本地) or elsewhere (异地) compared with their registered province or city. It lets the user
 * correct the phone number before moving on. onCreate binds views, then init copies province,
 * city, phone, type and address out of the shared Constans.recorduser record, and only after that
 * does the GPS comparison run on the copied values. Clicks go through onViewClicked: the location
 * field refetches GPS, while two buttons validate the phone, write any changed number back to
 * recorduser, start either Civil_facelive or GreenChannelActivity, and finish this screen.
 */
package com.zenratix.kankanlife.civil;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.civil.base.BaseActivity;
import com.zenratix.kankanlife.civil.basemvp.View;
import com.zenratix.kankanlife.civil.clickUtil.SingleClick;
import com.zenratix.kankanlife.civil.permissionUtil.PermissonCancle;
import com.zenratix.kankanlife.civil.permissionUtil.PermissonDenied;
import com.zenratix.kankanlife.civil.permissionUtil.PermissonNeed;
import com.zenratix.kankanlife.civil.utils.OtherUtils;
import com.zenratix.kankanlife.civil.utils.ToastUtil;
import com.zenratix.kankanlife.entity.GpsBean;
import com.zenratix.kankanlife.utils.Constans;
import com.zenratix.kankanlife.utils.GpsUtil;

//封装页面基本信息的界面
public class CivilBaseData extends BaseActivity implements View {
    @BindView(R.id.civil_data_title)
    TextView civilDataTitle;
    @BindView(R.id.gps)
    ImageView gps;
    @BindView(R.id.civil_username)
    TextView civilUsername;
    /**
     * Starts empty and is set to 本地 or 异地 in onCreate. It is shown in civilGpsHint and saved to
     * recorduser only in the branch that has GPS info.
     */
    private String addressrelation = "";
    @BindView(R.id.gps_hint)
    LinearLayout gpsHint;
    @BindView(R.id.gps_top)
    LinearLayout gpsTop;
    @BindView(R.id.civil_location)
    EditText civilLocation;
    @BindView(R.id.civil_type)
    TextView civilType;
    /**
     * The phone number as loaded from recorduser, kept so later clicks can tell whether the user
     * edited it.
     */
    private String tel;
    @BindView(R.id.phone_num)
    EditText phoneNum;
    @BindView(R.id.juti_address)
    LinearLayout jutiAddress;
    @BindView(R.id.replace_phone)
    LinearLayout replacePhone;

    private String civil_provincename;
    private String civil_cityname;
    @BindView(R.id.civil_facegreen)
    Button civilFacegreen;
    @BindView(R.id.civilbase_btn)
    Button civilbaseBtn;
    @BindView(R.id.civilbase_return)
    TextView civilbaseReturn;
    @BindView(R.id.titlebar)
    RelativeLayout titlebar;
    @BindView(R.id.middle_title)
    TextView middleTitle;
    @BindView(R.id.civil_gps)
    RelativeLayout civilGps;
    @BindView(R.id.gps_top_lin01)
    android.view.View gpsTopLin01;
    @BindView(R.id.address_hint)
    LinearLayout addressHint;
    @BindView(R.id.civil_gps_hint)
    TextView civilGpsHint;



    @Override
    public void getDataSuccess(Object obj) {

    }

    @Override
    public void getDataFail() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.civillayout);
        ButterKnife.bind(this);
        // Must run before the GPS check below, which reads civil_provincename and civil_cityname
        // that init fills in.
        init();
        GpsBean gpsinfo = GpsUtil.getGpsInfo();
        // With no GPS info the relation is set to 本地, but it is neither displayed nor written to
        // recorduser, and the location field stays editable.
        if (OtherUtils.isEmpty(gpsinfo)) {
            addressrelation = "本地";
        } else {
            // For the four municipalities the GPS city equals the province name. For example,
            // province 北京市 with GPS city 北京市 gives 本地. A mismatch there gives 异地.
            switch (civil_provincename) {
                case "上海市":
                case "北京市":
                case "天津市":
                case "重庆市":
                    if (civil_provincename.equals(gpsinfo.getCity())) {
                        addressrelation = "本地";
                    } else {
                        addressrelation = "异地";
                    }
                    break;
                default:
                    // Outside the four municipalities the registered city is compared instead. For
                    // example, registered 杭州市 with GPS city 苏州市 gives 异地.
                    if (civil_cityname.equals(gpsinfo.getCity())) {
                        addressrelation = "本地";
                    } else {
                        addressrelation = "异地";
                    }

            }
            civilGpsHint.setText(addressrelation);
            Constans.recorduser.setCivil_addressrelation(addressrelation);

            String detail = gpsinfo.getDetail();
            civilLocation.setText(detail);
            // Removing focus keeps the GPS-filled address from being typed over. A click on the
            // field still reaches useLocal to refresh it.
            civilLocation.setFocusable(false);
        }
    }


    private void init() {
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        if (!OtherUtils.isEmpty(title)) {//如果传进来的title为空就不修改xml中的TextView了
            civilDataTitle.setText(title);
            middleTitle.setText(title);
        }
        civil_provincename = Constans.recorduser.getCivil_provincename();
        civil_cityname = Constans.recorduser.getCivil_cityname();
        tel = Constans.recorduser.getTel();
        // Empty stored values leave the layout's default text in place rather than blanking it.
        if (!OtherUtils.isEmpty(tel)) {
            phoneNum.setText(tel);
        }
        String civilType1 = Constans.recorduser.getCivilType();
        if (!OtherUtils.isEmpty(civilType1)) {
            civilType.setText(civilType1);
        }
        String civil_address = Constans.recorduser.getCivil_address();
        if (!OtherUtils.isEmpty(civil_address)){
            civilUsername.setText(civil_address);
        }
    }

    @SingleClick(2000)
    @OnClick({R.id.civil_location, R.id.civilbase_btn, R.id.civilbase_return, R.id.civil_facegreen})
    public void onViewClicked(android.view.View view) {
        switch (view.getId()) {
            case R.id.civil_location:
                //动态申请定位和读写权限
                useLocal();
                break;
            case R.id.civilbase_btn:
                //动态读取相机拍照和本地读写权限
                jump();

                break;
            case R.id.civilbase_return:
                //返回
                finish();
                break;
            case R.id.civil_facegreen:
                // Unlike jump, this path records an edited number only as civil_change_tel and
                // leaves recorduser's tel unchanged.
                String phone = OtherUtils.getEdittext(phoneNum);
                if (OtherUtils.isChinaPhoneLegal(phone)){
                    Intent intent = new Intent(CivilBaseData.this, GreenChannelActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    if (!phone.equals(tel)){//修改手机号
                        Constans.recorduser.setCivil_change_tel(phone);
                    }
                    startActivity(intent);
                    // finish removes this screen, so backing out of the next screen does not
                    // return here.
                    finish();
                }else {
                    ToastUtil.showToast("请填写正确的手机号");
                }

                break;
        }
    }

    /**
     * Shares request code 200 with jump, so the cancel and denied handlers cannot tell from the
     * code which request was refused.
     */
    @PermissonNeed(value = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode = 200)
    private void useLocal() {

        GpsUtil.getSelfLocation(CivilBaseData.this, new GpsUtil.LocationBack() {
            @Override
            public void back(String lal, String province, String city, String detail) {
                // A null lal means no fix, so the field falls back to the stored civil
                // address.
                if (lal != null) {
                    // Only detail is used here. civilGpsHint and the stored 本地/异地 relation are not
                    // recomputed on a refetch.
                    civilLocation.setText(detail);
                } else {
                    civilLocation.setText(Constans.recorduser.getCivil_address());
                }

            }
        });

    }


    @PermissonCancle
    private void permissionCancle(int requestCode) {

        ToastUtil.showToast("相机权限被取消，无法使用拍照功能");
    }

    @PermissonDenied
    private void permissionDenied(int requestCode) {

        ToastUtil.showToast("相机权限被取消，无法使用拍照功能");
    }

    //跳转
    @PermissonNeed(value = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode = 200)
    private void jump() {


        // The number is validated before any state changes. An invalid number only shows a toast
        // and leaves recorduser and the screen untouched.
        String phone = OtherUtils.getEdittext(phoneNum);
        if (OtherUtils.isChinaPhoneLegal(phone)) {
            Intent intent = new Intent(CivilBaseData.this, Civil_facelive.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // An edited number replaces tel as well as setting civil_change_tel, so later reads of
            // tel see the new value.
            if (!phone.equals(tel)) {//修改手机号
                Constans.recorduser.setTel(phone);
                Constans.recorduser.setCivil_change_tel(phone);
            }
            startActivity(intent);
            finish();
        } else {
            ToastUtil.showToast("请填写正确的手机号");
        }
    }

}
