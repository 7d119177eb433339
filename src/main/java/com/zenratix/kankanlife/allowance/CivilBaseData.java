/*
 * Shows the basic-information step of a civil-affairs flow from a Socail_civil_Bean passed in the
 * launching intent. It copies the bean's phone number, type and address into the form. The
 * location field gets the device address when location permission is granted, or the bean's
 * address otherwise. It labels the user 本地 or 异地 by comparing the GPS city with the bean's
 * province or city, and writes that label back into the bean. Both forward buttons validate the
 * phone number, store it in the bean, start the next activity with the bean and finish this one.
 */
package com.zenratix.kankanlife.allowance;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.getui.gs.sdk.GsManager;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.app.AppPermissionRequest;
import com.zenratix.kankanlife.app.PermissionResult;
import com.zenratix.kankanlife.civil.base.BaseActivity;
import com.zenratix.kankanlife.civil.bean.Socail_civil_Bean;
import com.zenratix.kankanlife.civil.utils.OtherUtils;
import com.zenratix.kankanlife.civil.utils.ToastUtil;
import com.zenratix.kankanlife.entity.GpsBean;
import com.zenratix.kankanlife.utils.GpsUtil;

/**
 * 填写 基础资料
 */

public class CivilBaseData extends BaseActivity {


    /**
     * The binding class assigns these fields directly, so they must stay non-private; they are
     * null after unbind.
     */
    @BindView(R.id.civilbase_return)
    TextView civilbaseReturn;
    @BindView(R.id.titlebar)
    RelativeLayout titlebar;
    @BindView(R.id.civil_gps_hint)
    TextView civilGpsHint;

    @BindView(R.id.gps)
    ImageView gps;
    @BindView(R.id.civil_location)
    EditText civilLocation;
    @BindView(R.id.civil_gps)
    RelativeLayout civilGps;

    @BindView(R.id.civil_type)
    TextView civilType;
    @BindView(R.id.address_hint)
    LinearLayout addressHint;
    @BindView(R.id.civil_username)
    TextView civilUsername;
    @BindView(R.id.juti_address)
    LinearLayout jutiAddress;
    @BindView(R.id.phone_num)
    EditText phoneNum;
    @BindView(R.id.replace_phone)
    LinearLayout replacePhone;
    @BindView(R.id.gps_hint)
    LinearLayout gpsHint;

    @BindView(R.id.civil_facegreen)
    Button civilFacegreen;
    @BindView(R.id.civilbase_btn)
    Button civilbaseBtn;

    @BindView(R.id.gps_top)
    LinearLayout gpsTop;
    @BindView(R.id.gps_top_lin01)
    View gpsTopLin01;

    /**
     * Filled from the bean in init; the province and city names drive the 本地/異地 comparison in
     * onCreate. addressrelation starts empty, but onCreate assigns one of the two labels in every
     * branch before showing it.
     */
    private String tel;
    private Socail_civil_Bean socail_civil_bean;
    private String civil_provincename;
    private String civil_cityname;
    private String addressrelation = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Order matters: the layout must exist before ButterKnife.bind looks up the ids, and init
        // runs after binding because it writes to the bound views.
        setContentView( R.layout.civillayout1);
        ButterKnife.bind(this);
        // Reports a record_basic_info event through the GsManager SDK each time the screen is
        // created.
        GsManager.getInstance().onEvent("record_basic_info");
        init();

        // If permission is granted, useLocal asks GpsUtil for the current position and writes the
        // address it returns; if denied, the bean's address is used. The end of onCreate also
        // writes the bean's address, so the text the user sees depends on which write comes last.
        AppPermissionRequest.getInstanse().checkPermission(CivilBaseData.this, new PermissionResult() {
            @Override
            public void onSuccess() {
                useLocal();
            }

            @Override
            public void onFail() {
                // Reads the bean, so this path requires the intent to have carried
                // socail_civil_bean.
                String civil_address = socail_civil_bean.getCivil_address();
                civilLocation.setText(civil_address);
            }
        }, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);

        GpsBean gpsInfo = GpsUtil.getGpsInfo();
        // No GPS info, as OtherUtils.isEmpty judges it, counts as local.
        if(OtherUtils.isEmpty(gpsInfo)){
            addressrelation = "本地";
        }else{
            // civil_provincename must be non-null here, because switching on a null String throws
            // NullPointerException. In the default branch civil_cityname must also be non-null.
            // municipalities compare the province name, other regions the city name
            switch (civil_provincename){
                case "北京市":
                case "上海市":
                case "天津市":
                case "重庆市":
                    // Exact string match. Province 北京市 with GPS city 北京市 gives 本地, GPS city 天津市
                    // gives 异地, and a GPS value of 北京 without 市 would also give 异地.
                    if(civil_provincename.equals(gpsInfo.getCity())){
                        addressrelation = "本地";
                    }else{
                        addressrelation = "异地";
                    }
                    break;
                default:
                    // Example: bean city 杭州市 with GPS city 杭州市 gives 本地; GPS city 宁波市 gives 异地.
                    if(civil_cityname.equals(gpsInfo.getCity())){
                        addressrelation = "本地";
                    }else{
                        addressrelation = "异地";
                    }
                    break;
            }
        }

        // The label is both shown and stored in the bean, so it travels with the bean in the next
        // screen's intent extra.
        civilGpsHint.setText(addressrelation);
        socail_civil_bean.setCivil_addressrelation(addressrelation);
        String civil_address = socail_civil_bean.getCivil_address();
        civilLocation.setText(civil_address);

    }


    /**
     * Copies bean values into fields and views. When the extra is missing nothing is copied, and
     * the province and city names stay null.
     */
    private void init() {
        Intent intent = getIntent();


        // getSerializableExtra returns null when the key is absent; the cast assumes the sender
        // put a Socail_civil_Bean under this key.
        socail_civil_bean = (Socail_civil_Bean) intent.getSerializableExtra("socail_civil_bean");
        if (!OtherUtils.isEmpty(socail_civil_bean)) {
            civil_provincename = socail_civil_bean.getCivil_provincename();
            civil_cityname = socail_civil_bean.getCivil_cityname();
            tel = socail_civil_bean.getTel();
            if (!OtherUtils.isEmpty(tel)) {
                phoneNum.setText(tel);
            }

            // This local shadows the TextView field of the same name, hence this.civilType on the
            // next line.
            String civilType = socail_civil_bean.getCivilType();
            if (!OtherUtils.isEmpty(civilType)) {
                this.civilType.setText(civilType);
            }


            // The bean's address goes into the civilUsername view; civilLocation is filled
            // separately in onCreate and useLocal.
            String civil_address = socail_civil_bean.getCivil_address();
            if (!OtherUtils.isEmpty(civil_address)) {
                civilUsername.setText(civil_address);
            }
        }
    }


    /**
     * Only the four ids listed here are wired to this method by the binding class.
     */
    @OnClick({R.id.civil_facegreen,R.id.civil_location, R.id.civilbase_btn,R.id.civilbase_return})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Tapping the location field repeats the same permission check and address fill as
            // onCreate.
            case R.id.civil_location:
                AppPermissionRequest.getInstanse().checkPermission(CivilBaseData.this, new PermissionResult() {
                    @Override
                    public void onSuccess() {
                        useLocal();
                    }

                    @Override
                    public void onFail() {
                        String civil_address = socail_civil_bean.getCivil_address();
                        civilLocation.setText(civil_address);
                    }
                }, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
                break;

            // Validates the current field text with OtherUtils.isChinaPhoneLegal, not the tel that
            // came in the bean.
            case R.id.civil_facegreen:
                String edittext1 = OtherUtils.getEdittext(phoneNum);
                boolean chinaPhoneLegal = OtherUtils.isChinaPhoneLegal(edittext1);

                if(chinaPhoneLegal){
                    Intent intent = new Intent(this, GreenChannelActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);


                    // The edited number replaces the bean's tel before putExtra, so the next
                    // screen receives what the user typed.
                    socail_civil_bean.setTel(edittext1);

                    intent.putExtra("socail_civil_bean",socail_civil_bean);

                    startActivity(intent);

                    // finish removes this screen, so pressing back in the next activity does not
                    // return here.
                    finish();
                }else{
                    // The toast asks for a correct phone number; the screen stays open for another
                    // try.
                    ToastUtil.showToast("请填写正确的手机号");
                }
                break;
            case R.id.civilbase_btn:

                // The face-liveness path needs camera permission first; if it is denied, nothing
                // happens and the user stays here.
                AppPermissionRequest.getInstanse().checkPermission(CivilBaseData.this, new PermissionResult() {
                    @Override
                    public void onSuccess() {
                        jump();
                    }

                    @Override
                    public void onFail() {

                    }
                }, Manifest.permission.CAMERA);


                break;

            case R.id.civilbase_return:
                finish();
                break;
        }
    }

    /**
     * Only the address is used from the callback; when lal is null, the bean's address is shown
     * instead.
     */
    private void useLocal() {
        GpsUtil.getSelfLocation(this, new GpsUtil.LocationBack() {
            @Override
            public void back(String lal, String province, String city, String address) {

                if(lal != null){
                    civilLocation.setText(address);
                }else{
                    String civil_address = socail_civil_bean.getCivil_address();
                    civilLocation.setText(civil_address);
                }

            }
        });
    }

    /**
     * Same validation and bean update as the green-channel button, but it starts Civil_facelive.
     */
    private void jump() {
        String edittext = OtherUtils.getEdittext(phoneNum);

        boolean chinaPhoneLegal = OtherUtils.isChinaPhoneLegal(edittext);

        if(chinaPhoneLegal){
            Intent intent = new Intent(this, Civil_facelive.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);


            socail_civil_bean.setTel(edittext);

            intent.putExtra("socail_civil_bean",socail_civil_bean);

            startActivity(intent);

            finish();
        }else{
            ToastUtil.showToast("请填写正确的手机号");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

}
