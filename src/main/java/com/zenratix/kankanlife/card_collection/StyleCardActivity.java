/*
 * Screen that collects a user's residence details before face collection: registration type,
 * address, guardian, phone, postcode and email. The registration-type field opens a picker list
 * built in initData, and the address field starts AreaSelectActivity. onActivityResult copies the
 * chosen area text and region ids back into the field. The face collection button checks the
 * inputs in order, maps the type label to a code, encrypts the phone number and sends everything
 * in a Bundle to OtherInfoActivity.
 */
package com.zenratix.kankanlife.card_collection;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.app.MyApplication;
import com.zenratix.kankanlife.mine.LeftMenu;
import com.zenratix.kankanlife.utils.AES;
import com.zenratix.kankanlife.utils.BaseActivity;
import com.zenratix.kankanlife.utils.LogUtils;
import com.zenratix.kankanlife.utils.MIUIUtils;
import com.zenratix.kankanlife.utils.OtherTools;
import com.zenratix.kankanlife.utils.VerifyID;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class StyleCardActivity extends BaseActivity {

    @BindView(R.id.id_card_return)
    TextView mIdCardReturn;
    @BindView(R.id.comfirm_code)
    EditText mComfirmCode;
    @BindView(R.id.comfirm_huji)
    EditText mComfirmHuji;
    @BindView(R.id.comfirm_jianhu)
    EditText mComfirmJianhu;
    @BindView(R.id.comfirm_jianhu_id)
    EditText mComfirmJianhuId;
    @BindView(R.id.comfirm_detail)
    EditText mComfirmDetail;
    @BindView(R.id.comfirm_phone)
    EditText mComfirmPhone;
    @BindView(R.id.comfirm_now_address)
    EditText mComfirmNowAddress;
    @BindView(R.id.comfirm_email)
    EditText mComfirmEmail;
    @BindView(R.id.face_collection)
    Button mFaceCollection;
    /**
     * Picker attached to mComfirmHuji. Which label list it holds decides which codes onClick can
     * produce.
     */
    private LeftMenu mHujiList;
    /**
     * Path of the photo file that the last useCamera call pointed the camera at.
     */
    private String cc;
    /**
     * These region ids stay null until AreaSelectActivity returns with result code 101.
     */
    private String mProvince_id;
    private String mCity_id;
    private String mDistrict_id;
    private String mTowns_id;
    private String mVillage_id;
    private String mChoose_now;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_style_card);
        // Fields must be bound before initView and initData, because both use the bound EditTexts.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initData() {
        // When chooseArea equals this province literal, the picker offers two labels, which
        // onClick maps to "60" and "50". Otherwise it offers the six-label list, which maps to
        // "11" through "40".
        if (RetrofitCollect.chooseArea.equals("甘肃省")) {
            mHujiList = new LeftMenu(this, new ArrayList<String>() {
                {
                    add("非农业");
                    add("农业");
                }
            }, mComfirmHuji, "户籍");
        } else {
            mHujiList = new LeftMenu(this, new ArrayList<String>() {
                {
                    add("本省非农业");
                    add("外省非农业");
                    add("本省农业");
                    add("外省农业");
                    add("台港澳人员");
                    add("外籍人员");
                }
            }, mComfirmHuji, "户籍");
        }
    }

    private void initView() {
        setWindows();
        if (MIUIUtils.isMIUI()) {
            MIUIUtils.MIUISetStatusBarLightMode(this, true);
        } else {
            setAndroidNativeLightStatusBar(this, true);
        }
        setEditText(mComfirmHuji, "请选择户籍性质");
        setEditText(mComfirmJianhu, "请填写监护人姓名");
        setEditText(mComfirmJianhuId, "请填写监护人证件号");
        setEditText(mComfirmNowAddress, "请选择居住地址");
        setEditText(mComfirmDetail, "请输入详细地址");
        setEditText(mComfirmCode, "请输入邮政编码");
        setEditText(mComfirmPhone, "请填写联系电话");
        setEditText(mComfirmEmail, "请填写电子邮箱");
        // Touches on these two fields don't focus them or open the keyboard, so the tap reaches
        // onClick and opens the picker or the area screen.
        mComfirmHuji.setFocusableInTouchMode(false);
        mComfirmNowAddress.setFocusableInTouchMode(false);
    }


    @OnClick({R.id.id_card_return, R.id.comfirm_huji, R.id.face_collection, R.id.comfirm_now_address})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_card_return:
                finish();
                break;
            case R.id.comfirm_huji:
                mHujiList.show();
                break;
            case R.id.comfirm_now_address:
                // The request code is 102, but onActivityResult checks only the result code.
                startActivityForResult(new Intent(this, AreaSelectActivity.class), 102);
                break;
            case R.id.face_collection:
                // Checks run in this order, and the first failure stops the method, so later
                // fields aren't checked.
                String huji = mComfirmHuji.getText().toString();
                if (huji.equals("")) {
                    OtherTools.shortToast("请选择户籍地址!");
                    return;
                }
                // A label outside these cases keeps its display text, which is then sent unchanged
                // under "huji".
                switch (huji) {
                    case "本省非农业":
                        huji = "11";
                        break;
                    case "本省农业":
                        huji = "21";
                        break;
                    case "外省非农业":
                        huji = "12";
                        break;
                    case "外省农业":
                        huji = "22";
                        break;
                    case "台港澳人员":
                        huji = "30";
                        break;
                    case "外籍人员":
                        huji = "40";
                        break;
                    case "农业":
                        huji = "50";
                        break;
                    case "非农业":
                        huji = "60";
                        break;
                }

                String phone = mComfirmPhone.getText().toString().trim();
                // An illegal number returns here without building the bundle.
                boolean result = OtherTools.isChinaPhoneLegal(phone);
                if (!result) {
                    return;
                }
                try {
                    // If encryption throws, the trace is printed and the plain trimmed number
                    // stays in phone.
                    phone = AES.Encrypt(phone);
                    LogUtils.info("加密后的phone:" + phone);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String now_address = mComfirmNowAddress.getText().toString().trim();
                // The field only gets text from onActivityResult, so a non-empty value here
                // normally means the region ids were set too.
                if (now_address.equals("")){
                    OtherTools.shortToast("请选择居住地址!");
                    return;
                }
                String jianhu = mComfirmJianhu.getText().toString().trim();
                String jianhu_id = mComfirmJianhuId.getText().toString().trim();
                // The guardian id is optional. It is validated only when entered, and
                // IDCardValidate must return "0" for it to pass. A ParseException leaves card_id
                // true.
                boolean card_id = true;
                try {
                    if (!jianhu_id.equals("")) {
                        String idcard_result = VerifyID.IDCardValidate(jianhu_id);
                        if (!idcard_result.equals("0")) {
                            card_id = false;
                        }
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                if (!card_id) {
                    return;
                }
                String detail = mComfirmDetail.getText().toString().trim();
                String code = mComfirmCode.getText().toString().trim();
                String email = mComfirmEmail.getText().toString().trim();
                if (!email.equals("")) {
                    String eL = "^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$";
                    if (!email.matches(eL)) {
                        OtherTools.shortToast("邮箱格式有误!");
                        return;
                    }
                }
                Bundle bundle = new Bundle();
                bundle.putString("huji", huji);//户籍
                bundle.putString("phone", phone);//手机号
                bundle.putString("now_address", now_address);//现居住地址
                bundle.putString("jianhu", jianhu);
                bundle.putString("jianhu_id", jianhu_id);
                bundle.putString("detail", detail);
                bundle.putString("code", code);
                bundle.putString("email", email);
                bundle.putString("mProvince_id", mProvince_id);
                bundle.putString("mCity_id", mCity_id);
                bundle.putString("mDistrict_id", mDistrict_id);
                bundle.putString("mTowns_id", mTowns_id);
                bundle.putString("mVillage_id", mVillage_id);
                // Empty optional fields are still sent, as empty strings.
                nextActivity(OtherInfoActivity.class, false, bundle);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than 101 clears the field, for example a cancelled picker. The stored
        // region ids are kept, though.
        if (resultCode == 101) {
            if (data != null) {
                mProvince_id = data.getStringExtra("province_id");
                mCity_id = data.getStringExtra("city_id");
                mDistrict_id = data.getStringExtra("district_id");
                mTowns_id = data.getStringExtra("towns_id");
                mVillage_id = data.getStringExtra("village_id");
                mChoose_now = data.getStringExtra("choose_now");
                mComfirmNowAddress.setText(mChoose_now);
            }
        } else {
            mComfirmNowAddress.setText("");
        }
    }

    /**
     * Builds a camera capture intent whose output file is named by the current time, for example
     * "20240101_093000.jpg", in the app's "kankan" external files directory.
     */
    public Intent useCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss");
        String prefix = sdf.format(new Date()) + ".jpg";
        File dir = MyApplication.sMyApplication.getExternalFilesDir("kankan");

        // The path is kept in cc so the photo can be found once the camera returns.
        cc = dir.getAbsolutePath() + "/" + prefix;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri URI = FileProvider.getUriForFile(getApplicationContext(),
                    "com.zenratix.kankanlife.fileprovider",
                    new File(cc));
            intent.putExtra(MediaStore.EXTRA_OUTPUT, URI);
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(cc)));
        }
        return intent;
    }

    @Override
    protected void setAndroidNativeLightStatusBar(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        if (dark) {
            // With dark set, the status bar uses dark icons and the layout extends under the bar.
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    private void setEditText(EditText textView, String hint) {
        SpannableString ss = new SpannableString(hint);
        // The span covers the whole hint, so the hint shows at 13dp whatever text size the field
        // uses.
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(13, true);
        ss.setSpan(ass, 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置hint
        textView.setHint(new SpannedString(ss));
    }
}
