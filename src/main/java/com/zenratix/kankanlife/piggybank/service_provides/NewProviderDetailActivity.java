/*
 * Collects a service-provider application. The user picks one of three level codes (100, 101, 102)
 * with the suggest views, chooses a service area through NewProviderAddressDialog, and fills in
 * address, phone, WeChat and an optional invite code. Tapping Next validates the form, shows
 * mDialog and posts JSON through RequestManager.requestBcPost. The "bundle" extra decides the
 * endpoint: with it, providerRegist receives the identity data from the bundle plus the form;
 * without it, providerReset receives only the form. A reply state of 200 opens
 * NewProviderResultActivity; any other state toasts the reply's describe text.
 */
package com.zenratix.kankanlife.piggybank.service_provides;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.custom.MyProgressDialog;
import com.zenratix.kankanlife.entity.User;
import com.zenratix.kankanlife.piggybank.RequestManager;
import com.zenratix.kankanlife.piggybank.bankinterface.BCCallBackListener;
import com.zenratix.kankanlife.piggybank.service_provides.bean.NewProviderQueryBean;
import com.zenratix.kankanlife.piggybank.service_provides.bean.NewProviderUpFileBean;
import com.zenratix.kankanlife.service.OtherService;
import com.zenratix.kankanlife.utils.BaseActivity;
import com.zenratix.kankanlife.utils.DES;
import com.zenratix.kankanlife.utils.OtherTools;
import com.zenratix.kankanlife.utils.RetrofitManager;
import com.zenratix.kankanlife.utils.SPUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class NewProviderDetailActivity extends BaseActivity {

    @BindView(R.id.titlebar_name)
    TextView mTitlebarName;
    @BindView(R.id.suggest_01)
    TextView mSuggest01;
    @BindView(R.id.suggest_02)
    TextView mSuggest02;
    @BindView(R.id.suggest_03)
    TextView mSuggest03;
    @BindView(R.id.provider_quyu)
    TextView mProviderQuyu;
    @BindView(R.id.provider_code)
    EditText mProviderCode;
    @BindView(R.id.code_re)
    RelativeLayout mCodeRe;
    @BindView(R.id.provider_detail_address)
    EditText mProviderDetailAddress;
    @BindView(R.id.provider_detail_phone)
    EditText mProviderDetailPhone;
    @BindView(R.id.provider_detail_wechat)
    EditText mProviderDetailWechat;
    @BindView(R.id.detail_next_button)
    Button mDetailNextButton;

    /**
     * Service area parts as reported by NewProviderAddressDialog. They stay null until the dialog
     * reports a value, and both request bodies send them.
     */
    private String mServiceAreaProvince;
    private String mServiceAreaCity;
    private String mServiceAreaCounty;
    private String mServiceAreaTown;
    private String mServiceAreaVillage;
    /**
     * Selected level code. It starts at 100, so a user who never taps a suggest view applies with
     * 100. clickType01 overwrites it, and it goes to the address dialog and to both bodies.
     */
    private int classType = 100;
    /**
     * Bundle extra from the caller. Its presence makes Next send the registration request instead
     * of the reset request.
     */
    private Bundle mBundle;
    private OtherService mOtherService;
    private NewProvider mNewProvider;
    private User mUser;
    /**
     * Lets onWindowFocusChanged re-run deaCopyText on the first focus gain only.
     */
    private boolean mGetCopyCode = true;
    private MyProgressDialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_provider_detail);
        ButterKnife.bind(this);
        mTitlebarName.setText("申请服务商");
        mOtherService = RetrofitManager.getInstance().create(OtherService.class);
        mNewProvider = RequestManager.creatPro();
        Intent intent = getIntent();
        // A "detail" extra prefills the form from an earlier application. Its level selects the
        // matching suggest view, and any level other than 100 or 101 is treated as 102. The invite
        // code row is hidden in this case.
        NewProviderQueryBean.ResultBean bean = (NewProviderQueryBean.ResultBean) intent.getSerializableExtra("detail");
        if (bean != null){
            int agencyLevel = bean.getAgencyLevel();
            if (agencyLevel == 100){
                clickType01(100, mSuggest01,mSuggest02,mSuggest03);
            }else if (agencyLevel == 101){
                clickType01(101, mSuggest02,mSuggest01,mSuggest03);
            }else {
                clickType01(102, mSuggest03,mSuggest02,mSuggest01);
            }
            mProviderDetailAddress.setText(bean.getResidentialAddress());
            mProviderDetailPhone.setText(bean.getPhone());
            mProviderDetailWechat.setText(bean.getWechatNo());
            mCodeRe.setVisibility(View.GONE);
        }
        // Runs whether or not the detail extra exists, so a copied code can still fill
        // mProviderCode even when its row is hidden.
        deaCopyText();
        mBundle = intent.getBundleExtra("bundle");
        // mUser must be non-null before Next is tapped, because both body builders read its
        // telephone.
        mUser = SPUtil.getUserInfo(NewProviderDetailActivity.this);
        mDialog = new MyProgressDialog(NewProviderDetailActivity.this, "请稍候...");
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus){
            // The flag is cleared on every version, so later focus changes do nothing. Only on API
            // 29 (Q) and above is the copy code read a second time, once the window has focus.
            if (mGetCopyCode){
                mGetCopyCode = false;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    deaCopyText();
                }
            }
        }
    }

    /**
     * Fills the invite code field from NewBusinessUtil.getCopyCode. An empty result, or one
     * without "Y", leaves the field unchanged; otherwise every "Y" is removed, e.g. "Y8A2Y"
     * becomes "8A2". The result must not be null, since equals is called on it.
     */
    private void deaCopyText() {
        String copyCode = NewBusinessUtil.getCopyCode(NewProviderDetailActivity.this);
        if (!copyCode.equals("")){
            if (copyCode.contains("Y")){
                mProviderCode.setText(copyCode.replace("Y",""));
            }
        }
    }


    @OnClick({R.id.about_return, R.id.suggest_01, R.id.suggest_02, R.id.suggest_03,
            R.id.provider_quyu, R.id.detail_next_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.about_return:
                finish();
                break;
            case R.id.suggest_01:
                clickType01(100, mSuggest01,mSuggest02,mSuggest03);
                break;
            case R.id.suggest_02:
                clickType01(101, mSuggest02,mSuggest01,mSuggest03);
                break;
            case R.id.suggest_03:
                clickType01(102, mSuggest03,mSuggest02,mSuggest01);
                break;
            case R.id.provider_quyu:
                // The dialog receives the current classType, so the level should be picked before
                // the area. The callback stores the five parts and shows them joined with no
                // separator.
                new NewProviderAddressDialog(NewProviderDetailActivity.this, this.classType, this.mOtherService, new NewProviderAddressDialog.setOnAddressValue() {
                    @Override
                    public void onAddressValue(String address01, String address02, String address03, String address04, String address05) {
                        mServiceAreaProvince = address01;
                        mServiceAreaCity = address02;
                        mServiceAreaCounty = address03;
                        mServiceAreaTown = address04;
                        mServiceAreaVillage = address05;
                        mProviderQuyu.setText(address01 + address02 + address03 + address04+address05);
                    }
                }).show();
                break;
            // Next checks the fields in order and stops at the first failure with a toast. The
            // area check relies on mProviderQuyu staying empty until the address dialog has
            // reported a value.
            case R.id.detail_next_button:
                //校验下一步
                if (mProviderQuyu.getText().toString().equals("")){
                    OtherTools.shortToast("请选择您的服务区域!");
                    return;
                }
                // The invite code is optional: an empty code is still sent as inviteCodeAgent on
                // the registration path.
                String providerCode = mProviderCode.getText().toString();
                String address = mProviderDetailAddress.getText().toString();
                if (address.equals("")){
                    OtherTools.shortToast("请填写您的常住地址!");
                    return;
                }
                // All spaces are stripped before the emptiness and format checks, so "123 456" is
                // checked and sent as "123456".
                String phone = mProviderDetailPhone.getText().toString().replaceAll(" ", "").trim();
                if (phone.equals("")){
                    OtherTools.shortToast("请填写您的手机号!");
                    return;
                }
                // A phone that fails isChinaPhoneLegal ends the click here; this method shows no
                // toast for it.
                if (!OtherTools.isChinaPhoneLegal(phone)){
                    return;
                }
                String wechat = mProviderDetailWechat.getText().toString();
                if (wechat.equals("")){
                    OtherTools.shortToast("请填写您的微信号!");
                    return;
                }

                // The progress dialog is shown before either request and is handed to
                // requestBcPost along with it.
                mDialog.show();
                if (mBundle != null){
                    //zhucce
                    RequestBody body = getBody(mBundle,providerCode, address,phone,wechat);
                    RequestManager.requestBcPost(mNewProvider.providerRegist(body), mDialog, new BCCallBackListener() {
                        @Override
                        public void callListener(Object response) {
                            // The reply is cast to NewProviderUpFileBean. Only state 200 moves on
                            // to NewProviderResultActivity; any other state toasts its describe
                            // text and leaves the form open for another try.
                            NewProviderUpFileBean bean01 = (NewProviderUpFileBean) response;
                            if (bean01.getState() == 200){
                                nextActivity(NewProviderResultActivity.class, true, null);
                            }else {
                                OtherTools.shortToast(bean01.getDescribe());

                            }
                        }
                    });
                }else {
                    //zhongxinshenqing
                    RequestBody body = getResetBody(wechat, phone, address);

                    RequestManager.requestBcPost(mNewProvider.providerReset(body), mDialog, new BCCallBackListener() {
                        @Override
                        public void callListener(Object response) {
                            NewProviderUpFileBean bean01 = (NewProviderUpFileBean) response;
                            if (bean01.getState() == 200){
                                nextActivity(NewProviderResultActivity.class,true,null);
                            }else {
                                OtherTools.shortToast(bean01.getDescribe());
                            }
                        }
                    });
                }
                break;
            default:
                break;
        }
    }

    /**
     * Records the level code, marks the first view as chosen (choose background, white text) and
     * the other two as unchosen (gray text). Callers pass the chosen view first.
     */
    private void clickType01(int classType, TextView suggest01, TextView suggest02, TextView suggest03) {
        this.classType = classType;
        suggest01.setBackgroundResource(R.drawable.provider_detail_choose);
        suggest02.setBackgroundResource(R.drawable.provider_detail_unchoose);
        suggest03.setBackgroundResource(R.drawable.provider_detail_unchoose);
        suggest01.setTextColor(Color.WHITE);
        suggest02.setTextColor(Color.GRAY);
        suggest03.setTextColor(Color.GRAY);
    }

    /**
     * Builds the registration JSON from the identity bundle, the form and the stored user. The
     * birthday is cut from the id at characters 6 to 13, so the id must have at least 14
     * characters; e.g. "000000199003070000" yields "1990-03-07".
     */
    private RequestBody getBody(Bundle bundle, String providerCode, String address, String phone, String wechat) {
        String id = bundle.getString("id");
        String birthday = id.substring(6, 10) + "-" + id.substring(10, 12) + "-" + id.substring(12, 14);

        Map<String, Object> map = new HashMap<>();
        map.put("uid", mUser.getId());
        // The stored user telephone is DES-decrypted and sent as userPhone, separately from the
        // typed phone.
        map.put("userPhone", DES.decrypt(mUser.getTelphone()));
        map.put("imageFront", bundle.getString("frontpath"));
        map.put("imageBack", bundle.getString("backpath"));
        map.put("birthday",birthday);
        map.put("name", bundle.getString("name"));
        map.put("imagePerson", bundle.getString("livepath"));
        map.put("phone", phone);
        map.put("inviteCodeAgent", providerCode);
        map.put("idcard", id);
        map.put("idcardPeriod", bundle.getString("period"));
        map.put("registrationAddress", bundle.getString("address"));
        map.put("agencyLevel", classType);
        map.put("residentialAddress", address);
        map.put("wechatNo", wechat);
        map.put("serviceAreaProvince", mServiceAreaProvince);
        map.put("serviceAreaCity", mServiceAreaCity);
        map.put("serviceAreaCounty", mServiceAreaCounty);
        map.put("serviceAreaTown", mServiceAreaTown);
        map.put("serviceAreaVillage", mServiceAreaVillage);

        // With default Gson settings, map entries whose value is null, such as an unset service
        // area, are left out of the JSON.
        Gson gson = new Gson();
        String s = gson.toJson(map);
        return RequestBody.create(MediaType.parse("application/json;charset=utf-8"), s);
    }

    /**
     * Builds the reset JSON with the same form, level and service-area keys as getBody, but
     * without uid, the bundle fields, the birthday and the invite code.
     */
    private RequestBody getResetBody(String wechat, String phone, String address) {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("agencyLevel", classType);
        map.put("residentialAddress", address);
        map.put("userPhone", DES.decrypt(mUser.getTelphone()));
        map.put("wechatNo", wechat);
        map.put("serviceAreaProvince", mServiceAreaProvince);
        map.put("serviceAreaCity", mServiceAreaCity);
        map.put("serviceAreaCounty", mServiceAreaCounty);
        map.put("serviceAreaTown", mServiceAreaTown);
        map.put("serviceAreaVillage", mServiceAreaVillage);

        Gson gson = new Gson();
        String s = gson.toJson(map);
        return RequestBody.create(MediaType.parse("application/json;charset=utf-8"), s);
    }
}
