/*
 * Runs the electronic-account opening screen for one of two flows, chosen by the "business" intent
 * extra: the BiCai bank flow when it equals BICAIBANK_Open_Account, and the ID-card flow
 * otherwise. onCreate fills identity fields and builds the pick-list dialogs, and the submit
 * button checks the inputs before asking for camera permission. openCamera records a short video,
 * and onActivityResult then starts Task, which compresses and Base64-encodes it. Task uploads the
 * video for a face or liveness check and, on success, opens the SMS screen for that flow. The
 * activity fields carry the entered card number, phone and selected codes from the submit step to
 * the upload step.
 */
package com.zenratix.kankanlife.piggybank;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.getui.gs.sdk.GsManager;
import com.iceteck.silicompressorr.SiliCompressor;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.app.AppPermissionRequest;
import com.zenratix.kankanlife.app.MyApplication;
import com.zenratix.kankanlife.app.PermissionResult;
import com.zenratix.kankanlife.custom.Dialog_Exit_Current_Account;
import com.zenratix.kankanlife.custom.MyProgressDialog;
import com.zenratix.kankanlife.entity.User;
import com.zenratix.kankanlife.mine.GsonUtil;
import com.zenratix.kankanlife.piggybank.bankinterface.BCCallBackListener;
import com.zenratix.kankanlife.piggybank.bankinterface.BankInterface;
import com.zenratix.kankanlife.piggybank.bankinterface.BiCaiInterface;
import com.zenratix.kankanlife.piggybank.bankinterface.CallBackListener;
import com.zenratix.kankanlife.piggybank.bean.IdCardBean;
import com.zenratix.kankanlife.piggybank.bicai.BCCheckOpenBean;
import com.zenratix.kankanlife.piggybank.bicai.BCInfoShowBackBean;
import com.zenratix.kankanlife.piggybank.bicai.BCLiveNameBean;
import com.zenratix.kankanlife.piggybank.bicai.BCSmsActivity;
import com.zenratix.kankanlife.piggybank.bicai.BCqueryBankCardBean;
import com.zenratix.kankanlife.piggybank.dialog.BC_Support_Bank_Dialog;
import com.zenratix.kankanlife.piggybank.dialog.BankAgreementDialog;
import com.zenratix.kankanlife.piggybank.dialog.BcBankAgreementDialog;
import com.zenratix.kankanlife.piggybank.dialog.Bottom_Hangye_BC_Dialog;
import com.zenratix.kankanlife.piggybank.dialog.Bottom_Support_Bank_Dialog;
import com.zenratix.kankanlife.piggybank.dialog.Bottom_Zhiye_BC_Dialog;
import com.zenratix.kankanlife.piggybank.dialog.Bottom_Zhiye_List_Dialog;
import com.zenratix.kankanlife.piggybank.util.BCUtils;
import com.zenratix.kankanlife.piggybank.util.ProductListUtil;
import com.zenratix.kankanlife.piggybank.util.SmsEnumAction;
import com.zenratix.kankanlife.utils.Base64;
import com.zenratix.kankanlife.utils.BaseActivity;
import com.zenratix.kankanlife.utils.DES;
import com.zenratix.kankanlife.utils.OCRUtils;
import com.zenratix.kankanlife.utils.OtherTools;
import com.zenratix.kankanlife.utils.SPUtil;
import com.zenratix.kankanlife.wallet.BankInfoBean;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The two flows share the card-number and phone fields, the agreement checkbox and the video
 * pipeline. They keep separate occupation codes: ZhiyeCode for the ID-card flow and
 * mZhiyeCode/mHangYeCode for the BiCai flow.
 */
public class EleAccountActivity extends BaseActivity {
    /**
     * Request code passed to OCRUtils.openLocalVideo. onActivityResult starts compression only
     * when a RESULT_OK result arrives with this code.
     */
    private final int videoRequestCode = 1000;
    private final int permissionCode = 101;
    @BindView(R.id.titlebar_name)
    TextView mTitlebarName;
    @BindView(R.id.bank_text)
    TextView mBankText;
    @BindView(R.id.bank_first_text)
    TextView mBankFirstText;
    @BindView(R.id.re_06)
    RelativeLayout mRe06;
    @BindView(R.id.ele_new_bank_number)
    EditText mEleNewBankNumber;
    @BindView(R.id.ele_new_bank_phone)
    EditText mEleNewBankPhone;
    @BindView(R.id.ele_zhiye)
    TextView mEleZhiye;
    @BindView(R.id.ele_hangye)
    TextView mEleHangye;
    @BindView(R.id.ele_name)
    TextView mEleName;
    @BindView(R.id.ele_id_number)
    TextView mEleIdNumber;
    @BindView(R.id.ele_support_bank_list)
    TextView mEleSupportBankList;
    @BindView(R.id.buy_box)
    CheckBox mBuyBox;
    /**
     * Progress dialog shown by Task.onPreExecute while the video is compressed. It is also passed
     * to the upload request call.
     */
    private MyProgressDialog mDialog;
    private String videoPath;
    private BankInterface mBankInterface;
    private IdCardBean mIdcard;
    private User mUser;
    /**
     * list and code are parallel arrays read from application-wide resources when the instance is
     * built. The position that Bottom_Zhiye_List_Dialog reports for a name in list is used as the
     * index into code.
     */
    private String[] list = MyApplication.res.getStringArray(
            R.array.bank_zhiye_name);
    private String[] code = MyApplication.res.getStringArray(
            R.array.bank_zhiye_code);
    private Bottom_Zhiye_List_Dialog mListDialog;
    /**
     * Occupation code for the ID-card flow, set only by the list dialog callback. Submit refuses
     * to continue while it is empty.
     */
    private String ZhiyeCode = "";
    /**
     * Agreement state kept apart from mBuyBox. The buy_box click flips it and pushes it onto the
     * checkbox, and submit reads only this field.
     */
    private boolean isChecked = false;

    /**
     * Path returned by SiliCompressor, which Task then reads back and encodes to Base64.
     */
    private String mCompressVideo;
    /**
     * Null or any value other than BICAIBANK_Open_Account selects the ID-card flow throughout the
     * class.
     */
    private SmsEnumAction mBusiness;

    /**
     * Shown before the card-bin query and handed only to the second, open-state request. Every
     * failure branch of the first query dismisses it by hand.
     */
    private MyProgressDialog mBcInfoDialog;

    private Bottom_Zhiye_BC_Dialog mBottom_zhiye_bc_dialog;
    private Bottom_Hangye_BC_Dialog mBottom_hangye_bc_dialog;

    /**
     * BiCai show-back data with name, ID number, address and the industry and duty lists. It comes
     * from the intent or from the BCShowBack request.
     */
    private BCInfoShowBackBean.ResultBean mResult;

    private String mRealName, mHangYeCode, mZhiyeCode, mBankNumber, mPhone, mUserCardId;//真实姓名、行业、职业、银行卡号、手机号、身份证号

    private BiCaiInterface mBiCaiInterface;
    private String mAddress;

    private BC_Support_Bank_Dialog mBc_support_bank_dialog;

    private BcBankAgreementDialog mBcBankAgreementDialog;
    /**
     * True only when the show-back industry list is non-empty. Submit then requires mHangYeCode,
     * and the industry row is made visible.
     */
    private boolean mShowIndustry;

    /**
     * Picks the flow from the intent, fills the identity area for that flow, then installs the
     * card-number formatter shared by both flows. For the BiCai flow, initView may run later, when
     * the show-back request answers, so the pick-list dialogs for that flow may not exist yet when
     * the screen first appears.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ele_account);
        ButterKnife.bind(this);
        // mUser supplies the encrypted phone number (decrypted with DES for BiCai requests) and
        // the user id sent with the ID-card upload.
        mUser = SPUtil.getUserInfo(this);
        Intent intent = getIntent();
        GsManager.getInstance().onEvent("wallet_open_account");
        mBusiness = (SmsEnumAction) intent.getSerializableExtra("business");//判断是哪一家银行
        if (mBusiness != null && mBusiness.equals(SmsEnumAction.BICAIBANK_Open_Account)) {
            mResult = (BCInfoShowBackBean.ResultBean) intent.getSerializableExtra("showback");
            if (mResult != null) {
                initView(mResult);
            } else {
                HashMap<String, Object> map = new HashMap<>();
                map.put("orgId", BCUtils.getOrgId(this));
                map.put("loginPhoneNum", DES.decrypt(mUser.getTelphone()));
                // No show-back data came in the intent, so it is fetched here. initView runs only
                // on state 200. On any other state the user is told and the screen closes.
                RequestManager.requestBcPost(RequestManager.creatBC().BCShowBack(BCUtils.getBody(this, map)), null, new BCCallBackListener() {
                    @Override
                    public void callListener(Object body) {
                        BCInfoShowBackBean infoShowBackBean = (BCInfoShowBackBean) body;
                        int state = infoShowBackBean.getState();
                        if (state == 200) {
                            mResult = infoShowBackBean.getResult();
                            initView(mResult);
                        } else {
                            OtherTools.shortToast("信息获取失败,请稍后再试!");
                            finish();
                        }
                    }
                });
            }
            // These BiCai objects are built whether or not show-back came in the intent, so
            // submit, the bank picker and the agreement link can use them before the show-back
            // request returns.
            mBcInfoDialog = new MyProgressDialog(this, "信息效验中...");
            mBiCaiInterface = RequestManager.creatBC();
            // Callback writes the chosen bank name, with a trailing space, into the bank field.
            // Submit checks this field's text before querying the card bin.
            mBc_support_bank_dialog = new BC_Support_Bank_Dialog(this, BCUtils.getOrgId(this), mUser, new BC_Support_Bank_Dialog.setBankName() {
                @Override
                public void bankName(String name) {
                    mEleSupportBankList.setText(name + " ");
                }
            });
            mBcBankAgreementDialog = new BcBankAgreementDialog(this, RequestManager.creatBC(), BCUtils.getOrgId(this), mUser, SmsEnumAction.BICAIBANK_Open_Account, "0");

        } else {
            // The ID-card flow reads name and number from the "idcard" extra, so that extra must
            // be present whenever the business extra is not the BiCai value.
            mIdcard = (IdCardBean) intent.getSerializableExtra("idcard");//拿到当前用户的身份证信息
            mEleName.setText(mIdcard.getName());
            // Masks the ID number: an 18-character number shows its first three and last two
            // characters with asterisks between. A string without 18 word characters in a row
            // passes through unmasked.
            mEleIdNumber.setText(mIdcard.getIdno().replaceAll("(\\w{3})\\w{13}(\\w{2})", "$1************$2"));
            mBankInterface = RequestManager.creat();
            mListDialog = new Bottom_Zhiye_List_Dialog(this, list, new Bottom_Zhiye_List_Dialog.setZhiye() {
                @Override
                public void setValue(String value, int position) {
                    mEleZhiye.setText(value + " ");
                    // Maps the picked list position to the parallel code array, for example
                    // position 2 in list gives code[2].
                    ZhiyeCode = code[position];
                }
            });
        }
        mTitlebarName.setText("电子账户");
        // Title, video dialog and card formatter are set up the same way for both flows.
        mDialog = new MyProgressDialog(this, "视频正在处理中...");
        ProductListUtil.setEditText(mEleNewBankNumber, "请输入银行卡号");
        ProductListUtil.setEditText(mEleNewBankPhone, "请输入预留手机号");
        // onTextChanged regroups the digits into blocks of four, and afterTextChanged tries to
        // auto-detect the bank in the ID-card flow only.
        mEleNewBankNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Rebuilds the text with spaces only at indexes 4, 9, 14, 19 and 24, then rewrites the
            // field only if the result differs. Worked example: typing a fifth digit into "6222"
            // gives "62220". The loop inserts a space to produce "6222 0". With start 4 and before
            // 0, index goes 5 then 6, because sb[4] is a space, so the cursor lands after the new
            // digit.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //每四位数字插入一个空格，并修正光标位置
                if (s == null || s.length() == 0) return;
                // The setText below fires this method again. On that pass the rebuilt text already
                // matches, so the equality check ends the recursion.
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < s.length(); i++) {
                    // Any space typed or left outside a group boundary is dropped. A space at a
                    // boundary index is kept and counts as that group's separator.
                    if (i != 4 && i != 9 && i != 14 && i != 19 && i != 24 && s.charAt(i) == ' ') {
                        continue;
                    } else {
                        sb.append(s.charAt(i));
                        // When the builder reaches length 5, 10, 15, 20 or 25 and the last
                        // character is a digit, a space goes in before that digit, pushing it into
                        // the next group.
                        if ((sb.length() == 5 || sb.length() == 10 || sb.length() == 15 || sb.length() == 20 || sb.length() == 25) && sb.charAt(sb.length() - 1) != ' ') {
                            sb.insert(sb.length() - 1, ' ');
                        }
                    }
                }
                if (!sb.toString().equals(s.toString())) {
                    // Cursor position after rewriting. It starts just past the edited spot and
                    // shifts one step past a separator when inserting, or back one when deleting,
                    // so the cursor does not sit on the wrong side of a space.
                    int index = start + 1;
                    if (start < sb.length() && sb.charAt(start) == ' ') {
                        if (before == 0) {
                            index++;
                        } else {
                            index--;
                        }
                    } else {
                        if (before == 1) {
                            index--;
                        }
                    }

                    // setSelection is clamped to the new length because removed spaces can make
                    // index point past the end.
                    mEleNewBankNumber.setText(sb.toString());
                    mEleNewBankNumber.setSelection(Math.min(index, sb.length()));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                String card = s.toString().replaceAll(" ", "").trim();
                // Auto-detection runs only in the ID-card flow (mBusiness null) and only once at
                // least 16 digits are present, spaces removed. It fills the bank field only when
                // BankInfoBean's name is in ProductListUtil.support_bank_list.
                if (!card.equals("") && card.length() >= 16 && mBusiness == null) {
                    BankInfoBean bean = new BankInfoBean(card);
                    String mBankName = bean.getBankName();
                    if (Arrays.asList(ProductListUtil.support_bank_list).contains(mBankName)) {
                        mEleSupportBankList.setText(mBankName + " ");
                    }
                }
            }
        });
    }

    /**
     * Fills the BiCai identity area from show-back data and builds the occupation dialog, plus the
     * industry dialog when the industry list is non-empty. It runs either directly from onCreate
     * or later from the BCShowBack callback.
     */
    private void initView(BCInfoShowBackBean.ResultBean result) {
        // A card number held in PigConfig.num is pre-filled. Setting it runs the formatter above,
        // so it appears grouped by four.
        if (PigConfig.num != null) {
            mEleNewBankNumber.setText(PigConfig.num);
        }
        // The first character of the BiCai bank name goes into the round badge, and the full name
        // into the title next to it.
        mBankFirstText.setText(BCUtils.getBcBankName(this).substring(0, 1));
        mBankText.setText(BCUtils.getBcBankName(this));
        mRealName = result.getRealName();
        mUserCardId = result.getUserCardId();
        mAddress = result.getAddress();
        // Keeps the first Chinese character of the real name and replaces the rest with asterisks.
        // For example, a three-character name shows as its first character followed by "**", using
        // createAsterisk(2).
        mEleName.setText(mRealName.replaceAll("([\\u4e00-\\u9fa5]{1})(.*)", "$1" + createAsterisk(mRealName.length() - 1)));
        mEleIdNumber.setText(mUserCardId.replaceAll("(\\w{3})\\w{13}(\\w{2})", "$1************$2"));//身份证

        List<BCInfoShowBackBean.ResultBean.IndustryListBean> industryList = result.getIndustryList();//行业
        List<BCInfoShowBackBean.ResultBean.DutyListBean> dutyList = result.getDutyList();//职业
        // Without an industry list, mBottom_hangye_bc_dialog stays unset and the industry row
        // keeps its layout visibility.
        if (industryList != null && industryList.size() != 0) {
            mRe06.setVisibility(View.VISIBLE);
            mShowIndustry = true;
            mBottom_hangye_bc_dialog = new Bottom_Hangye_BC_Dialog(this, industryList, new Bottom_Hangye_BC_Dialog.CallBackName() {
                @Override
                public void backName(String HangyeName, String HangCode) {
                    mEleHangye.setText(HangyeName + "  ");
                    mHangYeCode = HangCode;
                }
            });
        } else {
            mShowIndustry = false;
        }
        // The occupation dialog is always built here from the duty list. Its callback sets the
        // text that submit checks and the mZhiyeCode sent to BCSmsActivity.
        mBottom_zhiye_bc_dialog = new Bottom_Zhiye_BC_Dialog(this, dutyList, new Bottom_Zhiye_BC_Dialog.CallBackName() {
            @Override
            public void backName(String ZhiyeName, String ZhiCode) {
                mEleZhiye.setText(ZhiyeName + " ");
                mZhiyeCode = ZhiCode;
            }
        });
    }

    /**
     * Returns a string of length asterisks. A length of zero or less gives an empty string, so a
     * one-character name is shown unchanged.
     */
    public String createAsterisk(int length) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < length; i++) {
            sb.append("*");
        }
        return sb.toString();
    }

    /**
     * ButterKnife routes clicks on the listed view ids here. Most branches pick the BiCai or
     * ID-card behaviour with the same mBusiness test used in onCreate.
     */
    @OnClick({R.id.about_return, R.id.ele_button, R.id.ele_zhiye, R.id.ele_support_bank_list, R.id.re_06, R.id.buy_xieyi_text, R.id.buy_box})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.about_return:
                finish();
                break;
            case R.id.ele_button:
                // Submit validates in order: phone, card number, agreement, then flow-specific
                // fields. It stops at the first failure, so later checks never run on bad earlier
                // input.
                mPhone = mEleNewBankPhone.getText().toString().trim();
                if (!OtherTools.isChinaPhoneLegal(mPhone)) {
                    return;
                }
                // All spaces added by the formatter are removed, so the digits alone are validated
                // and sent.
                mBankNumber = mEleNewBankNumber.getText().toString().replace(" ", "").trim();
                if (mBankNumber.equals("")) {
                    OtherTools.shortToast("请输入您的银行卡号!");
                    return;
                }
                if (!isChecked) {
                    OtherTools.shortToast("请勾选相关协议");
                    return;
                }
                // BiCai submit makes two requests in a row. queryBankCardBin runs first with no
                // dialog, and BCCheckOpen follows only for a supported bank, reusing the same map
                // of phone, card number and org id.
                if (mBusiness != null && mBusiness.equals(SmsEnumAction.BICAIBANK_Open_Account)) {
                    String bankName = mEleSupportBankList.getText().toString();
                    if (bankName.equals("")) {
                        OtherTools.showDialog(this, "请选择您的发卡行", "确定");
                        return;
                    }
                    String zhiyeName = mEleZhiye.getText().toString();
                    if (zhiyeName.equals("")) {
                        OtherTools.shortToast("请选择您的职业!");
                        return;
                    }
                    // The industry is required only when the show-back data offered an industry
                    // list.
                    if (mShowIndustry && (mHangYeCode == null || mHangYeCode.equals(""))) {
                        OtherTools.shortToast("请选择您的行业");
                        return;
                    }
                    // Shown here, before the first request, so one spinner covers both chained
                    // requests.
                    mBcInfoDialog.show();
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("loginPhoneNum", DES.decrypt(mUser.getTelphone()));
                    map.put("bankCardNum", mBankNumber);
                    map.put("orgId", BCUtils.getOrgId(this));
                    RequestManager.requestBcPost(mBiCaiInterface.queryBankCardBin(BCUtils.getBody(this, map)), null, new BCCallBackListener() {
                        @Override
                        public void callListener(Object body) {
                            BCqueryBankCardBean cardBean = (BCqueryBankCardBean) body;
                            // A state other than 200 shows the server's describe text. A supported
                            // state-200 answer goes on to the open check.
                            if (cardBean.getState() == 200) {
                                if (BCUtils.isSupportBank(cardBean.getResult().getBankName())) {
                                    RequestManager.requestBcPost(mBiCaiInterface.BCCheckOpen(BCUtils.getBody(EleAccountActivity.this, map)), mBcInfoDialog, new BCCallBackListener() {
                                        @Override
                                        public void callListener(Object body) {
                                            BCCheckOpenBean checkOpenBean = (BCCheckOpenBean) body;
                                            if (checkOpenBean.getCode() == 200) {
                                                BCCheckOpenBean.DataBean data = checkOpenBean.getData();
                                                String hasOpenBank = data.getHasOpenBank();
                                                // hasOpenBank "1" reports an existing account and
                                                // "3" reports a pending review. Only "2" continues
                                                // to liveness or SMS. Other values leave the screen
                                                // unchanged.
                                                if (hasOpenBank.equals("1")) {
                                                    OtherTools.showDialog(EleAccountActivity.this, "当前用户已开户", "确定");
                                                } else if (hasOpenBank.equals("2")) {
                                                    String needAccountLive = data.getNeedAccountLive();
                                                    // When needAccountLive is "0" the video step is
                                                    // skipped and BCSmsActivity opens directly. It gets
                                                    // the same extras that Task sends after a passed
                                                    // liveness check.
                                                    if (needAccountLive != null && needAccountLive.equals("0")) {
                                                        Intent intent = new Intent(EleAccountActivity.this, BCSmsActivity.class);
                                                        intent.putExtra("userDuty", mZhiyeCode);
                                                        intent.putExtra("industry", mHangYeCode);
                                                        intent.putExtra("bankCardNum", mBankNumber);
                                                        intent.putExtra("bankCardPhone", mPhone);
                                                        intent.putExtra("bankName", BCUtils.getBcBankName(EleAccountActivity.this));
                                                        intent.putExtra("residentAddress", mAddress);
                                                        intent.putExtra("bc_sms", mBusiness);
                                                        startActivity(intent);
                                                    } else {
                                                        // Any other needAccountLive value, including null,
                                                        // requires the camera permission before the video
                                                        // prompt. A denied permission does nothing.
                                                        AppPermissionRequest.getInstanse().checkPermission(EleAccountActivity.this, new PermissionResult() {
                                                            @Override
                                                            public void onSuccess() {
                                                                openCamera();
                                                            }

                                                            @Override
                                                            public void onFail() {
                                                            }
                                                        }, Manifest.permission.CAMERA);
                                                    }
                                                } else if (hasOpenBank.equals("3")) {
                                                    OtherTools.showDialog(EleAccountActivity.this, "当前账户正在审核中,请耐心等待", "确定");
                                                }
                                            } else {
                                                OtherTools.shortToast(checkOpenBean.getMessage());
                                            }
                                        }
                                    });
                                } else {
                                    mBcInfoDialog.dismiss();
                                    OtherTools.showDialog(EleAccountActivity.this, "您输入的银行卡号暂不支持", "确定");
                                }
                            } else {
                                mBcInfoDialog.dismiss();
                                OtherTools.showDialog(EleAccountActivity.this, cardBean.getDescribe(), "确定");
                            }
                        }
                    });
                } else {
                    // In the ID-card flow the bank is worked out locally from the card number by
                    // BankInfoBean and must appear in ProductListUtil.support_bank_list. No server
                    // query is made.
                    BankInfoBean bean = new BankInfoBean(mBankNumber);
                    String mBankName = bean.getBankName();
                    if (!Arrays.asList(ProductListUtil.support_bank_list).contains(mBankName)) {
                        OtherTools.showDialog(EleAccountActivity.this, "您输入的卡号不在支持的银行列表中", "确定");
                        return;
                    }
                    // An occupation must be picked before the camera permission is asked.
                    if (ZhiyeCode == null || ZhiyeCode.equals("")) {
                        OtherTools.shortToast("请选择您的职业!");
                        return;
                    }
                    AppPermissionRequest.getInstanse().checkPermission(this, new PermissionResult() {
                        @Override
                        public void onSuccess() {
                            openCamera();
                        }

                        @Override
                        public void onFail() {

                        }
                    }, Manifest.permission.CAMERA);
                }
                break;
            // Each flow has its own occupation dialog. The BiCai one exists only after initView
            // has run, so until then this click shows nothing.
            case R.id.ele_zhiye://选择职业
                if (mBusiness != null && mBusiness.equals(SmsEnumAction.BICAIBANK_Open_Account)) {
                    if (mBottom_zhiye_bc_dialog != null) {
                        mBottom_zhiye_bc_dialog.show();
                    }
                } else {
                    mListDialog.show();
                }
                break;
            // The BiCai bank dialog was built in onCreate. The ID-card dialog is created anew on
            // every click, and both write into the same bank field.
            case R.id.ele_support_bank_list://支持的发卡行
                if (mBusiness != null && mBusiness.equals(SmsEnumAction.BICAIBANK_Open_Account)) {
                    mBc_support_bank_dialog.show();
                } else {
                    Bottom_Support_Bank_Dialog bank_dialog = new Bottom_Support_Bank_Dialog(EleAccountActivity.this, new Bottom_Support_Bank_Dialog.setBankName() {
                        @Override
                        public void bankName(String name) {
                            mEleSupportBankList.setText(name + " ");
                        }
                    });
                    bank_dialog.show();
                }
                break;
            // The industry row is only made visible when initView built the industry dialog.
            case R.id.re_06://行业
                mBottom_hangye_bc_dialog.show();
                break;
            case R.id.buy_xieyi_text://协议
                if (mBusiness != null && mBusiness.equals(SmsEnumAction.BICAIBANK_Open_Account)) {
                    mBcBankAgreementDialog.show();
                } else {
                    // The ID-card agreement dialog gets the masked name and ID number as shown in
                    // the text fields, plus the saved product code.
                    BankAgreementDialog dialog = new BankAgreementDialog(EleAccountActivity.this,
                            mEleName.getText().toString(), mEleIdNumber.getText().toString(), ProductListUtil.getSaveWDProductCode(this));//将姓名和身份证传入进去
                    dialog.show();
                }
                break;
            // Each tap flips isChecked and copies it onto mBuyBox, so the checkbox and the flag
            // stay in step.
            case R.id.buy_box:
                if (isChecked) {
                    isChecked = !isChecked;
                } else {
                    isChecked = !isChecked;
                }
                mBuyBox.setChecked(isChecked);
                break;
            default:
                break;
        }
    }

    /**
     * Shows an instruction dialog asking the user to blink or open their mouth while recording.
     * Only the confirm button starts recording, and cancel leaves the screen as it was.
     */
    private void openCamera() {
        new Dialog_Exit_Current_Account(this, new Dialog_Exit_Current_Account.OnClickBtnListener() {
            @Override
            public void sure() {
                // Keeps the path that openLocalVideo returns, because the result intent is not
                // read. Task compresses the file at this path.
                videoPath = OCRUtils.openLocalVideo(EleAccountActivity.this, videoRequestCode);
            }

            @Override
            public void cancle() {

            }

            @Override
            public void sure(int postion) {

            }
        }, "请在视频录制时【眨眼】或者【张嘴】", "确定").show();
    }


    /**
     * Results that are not RESULT_OK are ignored and leave videoPath as it is. A RESULT_OK result
     * for another request code clears videoPath.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case videoRequestCode:
                    new Task().execute();
                    break;
                default:
                    videoPath = "";
                    break;
            }
        }
    }

    /**
     * Compresses the recorded video off the main thread and encodes it to Base64. The upload then
     * goes out on the main thread from onPostExecute.
     */
    class Task extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... strings) {
            try {
                // SiliCompressor writes the compressed file under the app's external "kankan"
                // files directory and returns its path, which is also stored in mCompressVideo.
                mCompressVideo = SiliCompressor.with(EleAccountActivity.this).compressVideo(videoPath, MyApplication.sMyApplication.getExternalFilesDir("kankan").getAbsolutePath());
                return Base64.Mp4ToBase64(mCompressVideo);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Any exception in compression or encoding ends up here and returns null, which
            // onPostExecute reports as an upload failure.
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mDialog.show();
        }

        /**
         * With a Base64 string, the flow picks the endpoint: BCOpenLive for BiCai, or actionFace
         * for the ID-card flow. Each success path opens that flow's SMS screen.
         */
        @Override
        protected void onPostExecute(String video) {
            super.onPostExecute(video);
            if (video != null) {
                if (mBusiness != null && mBusiness.equals(SmsEnumAction.BICAIBANK_Open_Account)) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("orgId", BCUtils.getOrgId(EleAccountActivity.this));
                    map.put("loginPhoneNum", DES.decrypt(mUser.getTelphone()));
                    // The Base64 text is URI-encoded before going into the BiCai body, and the
                    // file name is built from the current time in milliseconds, for example
                    // "1700000000000.mp4".
                    map.put("uploadFile", Uri.encode(video));
                    map.put("fileName", System.currentTimeMillis() + ".mp4");
                    map.put("realName", mRealName);
                    map.put("userCardId", mUserCardId);
                    RequestManager.requestBcPost(mBiCaiInterface.BCOpenLive(BCUtils.getBody(EleAccountActivity.this, map)), mDialog,
                            new BCCallBackListener() {
                                @Override
                                public void callListener(Object body) {
                                    BCLiveNameBean bcLiveNameBean = (BCLiveNameBean) body;
                                    if (bcLiveNameBean.getCode() == 200) {
                                        BCLiveNameBean.DataBean data = bcLiveNameBean.getData();
                                        // Only verification "20" counts as a passed liveness
                                        // check. Any other value shows the server's messageVerify
                                        // text, and the user stays here to retry.
                                        if (data.getVerification().equals("20")) {
                                            Intent intent = new Intent(EleAccountActivity.this, BCSmsActivity.class);
                                            intent.putExtra("userDuty", mZhiyeCode);
                                            intent.putExtra("industry", mHangYeCode);
                                            intent.putExtra("bankCardNum", mBankNumber);
                                            intent.putExtra("bankCardPhone", mPhone);
                                            intent.putExtra("bankName", BCUtils.getBcBankName(EleAccountActivity.this));
                                            intent.putExtra("residentAddress", mAddress);
                                            intent.putExtra("bc_sms", mBusiness);
                                            startActivity(intent);
                                        } else {
                                            OtherTools.showDialog(EleAccountActivity.this, data.getMessageVerify(), "确定");
                                        }
                                    } else {
                                        OtherTools.shortToast(bcLiveNameBean.getMessage());
                                    }
                                }
                            });
                } else {
                    // The ID-card upload sends ID number, name, user id as text and the Base64
                    // video. A reply code of "0" opens SmsPiggyActivity with the card data
                    // gathered at submit.
                    RequestManager.requestPost(mBankInterface.actionFace(mIdcard.getIdno(), mIdcard.getName(), mUser.getId() + "", video, ""), mDialog, new CallBackListener() {
                        @Override
                        public void callListener(String body) {
                            IdCardBean cardBean = GsonUtil.parseJsonToBean(body, IdCardBean.class);
                            if (cardBean.getCode().equals("0")) {
                                Intent intent = new Intent(EleAccountActivity.this, SmsPiggyActivity.class);
                                intent.putExtra("idcard", mIdcard);
                                intent.putExtra("banknumber", mBankNumber);
                                intent.putExtra("bankphone", mPhone);
                                intent.putExtra("zhiyecode", ZhiyeCode);
                                startActivity(intent);
                            } else {
                                OtherTools.shortToast("视频检测失败:" + cardBean.getMsg());
                            }
                        }
                    });
                }
            } else {
                // A null result means no request was made, so the compression dialog is dismissed
                // here directly.
                OtherTools.shortToast("视频上传失败,请稍后再试!");
                mDialog.dismiss();
            }
        }
    }
}
