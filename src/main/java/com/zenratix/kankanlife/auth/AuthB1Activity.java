/*
 * Collects a person's name and ID-card number, typed through a custom keyboard dialog or filled
 * from a camera OCR result, validates them with VerifyID and posts an encrypted query through
 * news2Money; a 200 state opens AuthB21Activity with the values and any saved card and head image
 * paths, then finishes. OCR results in onActivityResult set idCardImagePath, head_url and mNum,
 * which the submit path later reads, and btn_ok clears the image path when the typed number no
 * longer equals mNum. init must run after ButterKnife.bind because it touches bound views, and its
 * check() shows a non-cancelable dialog once the stored authentication count reaches the per-user
 * limit. Two text callbacks keep the submit buttons enabled only while both fields have text, and
 * regroup the number with spaces.
 */
package com.zenratix.kankanlife.auth;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.idcard.TFieldID;
import com.turui.android.activity.CameraActivity;
import com.turui.engine.InfoCollection;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.activity.RealNameActivity;
import com.zenratix.kankanlife.app.AppPermissionRequest;
import com.zenratix.kankanlife.app.MyApplication;
import com.zenratix.kankanlife.app.PermissionResult;
import com.zenratix.kankanlife.civil.utils.AES;
import com.zenratix.kankanlife.civil.utils.ToastUtil;
import com.zenratix.kankanlife.custom.Dialog_Exit_Current_Account;
import com.zenratix.kankanlife.custom.KeyBoardDialog;
import com.zenratix.kankanlife.custom.KeyBoardEditText;
import com.zenratix.kankanlife.custom.MyProgressDialog;
import com.zenratix.kankanlife.custom.RealNameTipDialog;
import com.zenratix.kankanlife.dialog.Dialog_Third_Auth_Tip;
import com.zenratix.kankanlife.entity.AuthNewInfoBean;
import com.zenratix.kankanlife.entity.People;
import com.zenratix.kankanlife.entity.User;
import com.zenratix.kankanlife.inter_face.MainActivityAuthSuccessPeople;
import com.zenratix.kankanlife.inter_face.MainActivityModel;
import com.zenratix.kankanlife.inter_face.MainActivityModelImp;
import com.zenratix.kankanlife.other_activity.LoginActivity;
import com.zenratix.kankanlife.utils.AppUtil;
import com.zenratix.kankanlife.utils.BaseActivity;
import com.zenratix.kankanlife.utils.CensusUtils;
import com.zenratix.kankanlife.utils.DES;
import com.zenratix.kankanlife.utils.ESSCardUtils;
import com.zenratix.kankanlife.utils.LogUtils;
import com.zenratix.kankanlife.utils.OCRUtils;
import com.zenratix.kankanlife.utils.OkhttpPost;
import com.zenratix.kankanlife.utils.OtherActivityUtil;
import com.zenratix.kankanlife.utils.OtherTools;
import com.zenratix.kankanlife.utils.SPUtil;
import com.zenratix.kankanlife.utils.VerifyID;

import java.text.ParseException;
import java.util.HashMap;

import retrofit2.Call;

/**
 * 认证页面B1
 */
public class AuthB1Activity extends BaseActivity {

    @BindView(R.id.titlebar_name)
    TextView titlebarName;
    @BindView(R.id.help)
    TextView help;
    @BindView(R.id.go_btns)
    RelativeLayout goBtnsLin;
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.edit_id)
    KeyBoardEditText editId;
    @BindView(R.id.edit_name_layout)
    RelativeLayout editNameLayout;
    @BindView(R.id.edit_id_layout)
    RelativeLayout editIdLayout;
    @BindView(R.id.error_hint)
    TextView errorHint;
    @BindView(R.id.error_hint_img)
    ImageView errorHintImg;
    @BindView(R.id.btn_ocr)
    Button btnOcr;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.btn_ok_other)
    Button btnOkOther;
    @BindView(R.id.already_auth_view)
    RecyclerView mAlreadyAuthView;//已完成认证
    @BindView(R.id.idcard_scan)
    ImageView idcardScan;//身份证扫描
    @BindView(R.id.auth_success_re)
    RelativeLayout mAuthSuccessRe;
    @BindView(R.id.auth_recyview)
    RecyclerView mAuthRecyview;
    @BindView(R.id.teach_video)
    ImageView mTeachVideo;
    @BindView(R.id.hudu_layout)
    RelativeLayout mHuduLayout;
    ImageView mUserCard;
    /**
     * Clear button for the name field: afterTextChanged shows it only while the name has text, and
     * onClick empties the field when it is tapped.
     */
    @BindView(R.id.xxx)
    ImageView clearNameImg;
    /**
     * Clear button for the number field; afterTextChanged swaps it with the scan icon, so exactly
     * one of the two is visible.
     */
    @BindView(R.id.xxx2)
    ImageView clearIdImg;
    /**
     * Loaded from SPUtil in init; a null value sends the user to LoginActivity. Its id keys the
     * SPUtil counters, and its stored phone is DES-encrypted and is decrypted before each request.
     */
    private User mUser;
    /**
     * Custom number keyboard bound to editId; it is shown on focus or tap and dismissed when focus
     * leaves.
     */
    private KeyBoardDialog mKeyBoardDialog;
    /**
     * Cleared whenever an OCR attempt fails, the number is edited away from mNum, or a listed
     * person is resubmitted, so a photo is sent only with the number it was read from.
     */
    private String idCardImagePath = "";//身份证正面照路径
    private String head_url = "";//身份证头像地址
    private MyProgressDialog please_wait_dialog;
    /**
     * Number taken from the last successful camera OCR, without spaces; btn_ok compares it with
     * the current field text.
     */
    private String mNum = "";
    private MainActivityModel mMainActivityModel;
    /**
     * Callback handed to showNewAuthAlready; it resubmits a person picked from the
     * already-authenticated list.
     */
    private MainActivityAuthSuccessPeople mSuccessPeople;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Marks the window secure, so the system blocks screenshots and screen recording of the
        // entered name and ID number.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_auth_b_1);
        // Binding must come before init, because init and the focus listener below use the bound
        // views.
        ButterKnife.bind(this);
        init();
        mKeyBoardDialog = new KeyBoardDialog(this, editId);
        // Ties the custom keyboard to focus: gaining focus shows it, and losing focus dismisses
        // it.
        editId.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    LogUtils.info("输入框获取焦点");
                    mKeyBoardDialog.show();
                } else {
                    LogUtils.info("输入框失去焦点");
                    mKeyBoardDialog.dismiss();
                }
            }
        });
    }

    /**
     * Runs after every edit of either field, including the programmatic setText calls from
     * onTextChanged, OCR results and the clear buttons.
     */
    @OnTextChanged(
            callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED,
            value = {R.id.edit_name,R.id.edit_id}
    )
    public void afterTextChanged(Editable s) {
        // Both submit buttons are enabled only when both fields have text; the check runs on the
        // raw text, so the inserted grouping spaces count as content.
        if (!editName.getText().toString().equals("") && editId.getText().toString().equals("") == false) {
            btnOk.setEnabled(true);
            btnOk.setBackgroundResource(R.drawable.btn_ocr);
            btnOkOther.setEnabled(true);
            btnOkOther.setBackgroundResource(R.drawable.btn_mainactivity);
        } else {
            btnOk.setEnabled(false);
            btnOk.setBackgroundResource(R.drawable.btn_noclick_mainactivity);
            btnOkOther.setEnabled(false);
            btnOkOther.setBackgroundResource(R.drawable.btn_noclick_mainactivity);
        }
        if (editName.getText().toString().equals("")) {
            clearNameImg.setVisibility(View.GONE);
        } else {
            clearNameImg.setVisibility(View.VISIBLE);

        }
        // An empty number shows the scan icon in place of the clear button, which offers OCR as
        // the way to fill it.
        if (editId.getText().toString().equals("")) {
            clearIdImg.setVisibility(View.GONE);
            idcardScan.setVisibility(View.VISIBLE);
        } else {
            clearIdImg.setVisibility(View.VISIBLE);
            idcardScan.setVisibility(View.GONE);
        }

    }

    void init() {
        mUser = SPUtil.getUserInfo(this);
        // With no stored user, the login screen opens and this activity finishes. The return keeps
        // the rest of init from dereferencing mUser.
        if (mUser == null) {
            LogUtils.info("认证:uesr为空");
            this.startActivity(new Intent(this, LoginActivity.class));
            this.finish();
            return;
        }
        titlebarName.setText("认证领钱");
        OtherTools.setEditOnlyChinese(editName);
        please_wait_dialog = new MyProgressDialog(this, "请稍候...");
        help.setText("客服");
        help.setVisibility(View.VISIBLE);
        mMainActivityModel = new MainActivityModelImp(this);
        // For a person picked from the list, the stored photo path is cleared so it is not
        // attached, then the name and number are submitted with b set to true.
        mSuccessPeople = new MainActivityAuthSuccessPeople() {
            @Override
            public void authSuccess(String name, String id, boolean isConsumerLoan, int money) {
                idCardImagePath = "";
                signNameAndId(name, id, true);
            }
        };
        mMainActivityModel.showNewAuthAlready(mUser.getId(), mAlreadyAuthView, mAuthSuccessRe, mSuccessPeople, mTeachVideo);

        mMainActivityModel.bottomNewView(mAuthRecyview);
        // Runs last so the limit dialog appears over a fully set-up page.
        check();
        ESSCardUtils.enableSystemKeyboard(editId,this);
    }

    private void check() {
        // Per-user counter of completed authentications, stored under "authAlreadyCount" plus the
        // user id, defaulting to 0.
        int aleadyAuth = (int) SPUtil.getParam(this, "authAlreadyCount" + mUser.getId(), 0);
        int accountType = mUser.getAccount_type();
        // For example, accountType 3 with no stored "authMaxCount" key gives a limit of 5, so a
        // stored count of 5 triggers the dialog below.
        int authMaxCount = accountType == 0 ? 20 : 5;//默认上限：accountType为0时20个，否则5个
        authMaxCount = (int) SPUtil.getParam(this, "authMaxCount" + mUser.getId(), authMaxCount);
        // A missing "iscert" value is treated as "1".
        String iscert = (String) SPUtil.getParam(this, "iscert", "1");
        if (aleadyAuth >= authMaxCount) {
            // At the limit, a user with a nonzero account type and iscert "1" is offered the
            // real-name screen. In every other case the dialog has no message, and both of its
            // buttons close this page.
            if (iscert.equals("1") && accountType != 0) {
                //去实名弹窗
                RealNameTipDialog realNameTipDialog = new RealNameTipDialog(this, "为补贴发放更安全,同一账户认证多人需实名认证", new RealNameTipDialog.SetOnClick() {
                    @Override
                    public void onClick() {
                        Intent intent = new Intent(AuthB1Activity.this, RealNameActivity.class);
                        // The "auth" extra tells RealNameActivity that it was opened from this
                        // flow.
                        intent.putExtra("auth", "auth");
                        AuthB1Activity.this.startActivity(intent);
                    }

                    @Override
                    public void cancle() {
                        AuthB1Activity.this.finish();
                    }
                });
                // Not cancelable by the back key or by an outside touch, so the user must choose
                // one of the dialog buttons.
                realNameTipDialog.setCancelable(false);
                realNameTipDialog.setCanceledOnTouchOutside(false);
                realNameTipDialog.show();
            } else {
                RealNameTipDialog RealNameTipDialog = new RealNameTipDialog(this, null, new RealNameTipDialog.SetOnClick() {
                    @Override
                    public void onClick() {
                        AuthB1Activity.this.finish();
                    }

                    @Override
                    public void cancle() {
                        AuthB1Activity.this.finish();
                    }
                });
                RealNameTipDialog.setCancelable(false);
                RealNameTipDialog.setCanceledOnTouchOutside(false);
                RealNameTipDialog.show();
            }
        }
    }

    private void getContact() {
        authNameAndId();
    }

    /**
     * 点击认证按钮
     */
    interface IPress_Btn {
        /**
         * Receives the name trimmed, and the number trimmed, with its spaces removed and
         * uppercased.
         */
        void onCalls(String name, String id);
    }

    void press_btn(IPress_Btn btn) {
        try {
            // Earlier error hints are cleared first, so a passing submit leaves no stale message.
            errorHintImg.setVisibility(View.GONE);
            errorHint.setText("");//清空身份证下方提示
            // Validation runs only when OtherTools.isNull accepts both fields; otherwise the
            // unfilled-content hint is shown.
            if (OtherTools.isNull(editName) && OtherTools.isNull(editId)) {
                // IDCardValidate returns "0" for a valid number and otherwise a message, which is
                // shown in errorHint. It validates the spaced text, and only the callback receives
                // the normalized form, e.g. "123456 7890 1234 567x" becomes "12345678901234567X".
                String validateResult = VerifyID.IDCardValidate(editId.getText().toString());
                if ("0".equals(validateResult)) {
                    btn.onCalls(editName.getText().toString().trim(), editId.getText().toString().trim().replaceAll(" ", "").toUpperCase());

                } else {
                    // 设置红色的框
                    editNameLayout.setBackgroundResource(R.drawable.main_edit_name_bg_error);
                    editIdLayout.setBackgroundResource(R.drawable.main_edit_id_bg_error);
                    errorHint.setText(validateResult);
                    errorHintImg.setVisibility(View.VISIBLE);
                }
            } else {
                errorHint.setText("有内容未填写");
                errorHintImg.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.about_return, R.id.idcard_scan, R.id.btn_ocr, R.id.btn_ok, R.id.teach_video
            , R.id.main_view, R.id.btn_ok_other, R.id.edit_id, R.id.lin_01, R.id.already_auth_view, R.id.help, R.id.xxx, R.id.xxx2, R.id.edit_name})
    public void onClick(View v) {
        // One handler serves every view listed in the annotation and branches on the clicked
        // view's id.
        switch (v.getId()) {
            case R.id.edit_id:
                // If ESSCardUtils reports its view as open, it is hidden first, then the custom
                // keyboard dialog is shown.
                if (ESSCardUtils.checkOpen(AuthB1Activity.this)) {
                    ESSCardUtils.hide(AuthB1Activity.this);
                }

                mKeyBoardDialog.show();
                break;
            // Taps on the background areas only hide the ESSCardUtils view when it is open.
            case R.id.main_view:
                LogUtils.info("main_viewmain_view");
                if (ESSCardUtils.checkOpen(AuthB1Activity.this)) {
                    ESSCardUtils.hide(AuthB1Activity.this);
                }
                break;
            case R.id.lin_01:
                LogUtils.info("main_viewmain_view");
                if (ESSCardUtils.checkOpen(AuthB1Activity.this)) {
                    ESSCardUtils.hide(AuthB1Activity.this);
                }
                break;
            case R.id.btn_ok:
                CensusUtils.eventGs("AuthInfo_VB");
                // Example: after OCR sets mNum to "12345678901234567X", the field shows "123456
                // 7890 1234 567X". Removing the spaces gives an equal string, so the photo is
                // kept; changing any digit clears idCardImagePath before the submit.
                String num = editId.getText().toString().trim().replaceAll(" ", "");

                if (!mNum.equals(num)) {//如果编辑框中的号码修改了 则清除证件照片路径
                    idCardImagePath = "";
                }
                getContact();
                break;

            case R.id.btn_ok_other:
                CensusUtils.eventGs("AuthHnEss_VB");
                try {
                    // Same validation as press_btn, but the number goes on to canGetEssCard and
                    // go2ThirdAuth instead of signNameAndId.
                    if (OtherTools.isNull(editName) && OtherTools.isNull(editId)) {
                        String ID = editId.getText().toString();
                        String result = VerifyID.IDCardValidate(ID);
                        errorHint.setText("");//清空身份证下方提示
                        errorHintImg.setVisibility(View.GONE);
                        if ("0".equals(result)) {
                            if (canGetEssCard(ID)) {
                                new MainActivityModelImp(this).getSdkSign(news2Money, mUser.getId(), editName.getText().toString(), ID.trim().replaceAll(" ", ""), DES.decrypt(mUser.getTelphone()), "", "3", false);
                            } else {
                                // The number is passed AES-encrypted with its spaces removed and
                                // uppercased, and the name is passed AES-encrypted.
                                go2ThirdAuth(AES.Encrypt(ID.trim().replaceAll(" ", "").toUpperCase()), AES.Encrypt(editName.getText().toString()));
                            }
                        } else {
                            errorHint.setText(result);
                            errorHintImg.setVisibility(View.VISIBLE);
                        }
                    } else {
                        errorHint.setText("有内容未填写!");
                        errorHintImg.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.about_return:
                CensusUtils.eventGs("AuthReturn_VB");
                finish();
                break;
            // The OCR button and the scan icon share this path: the camera permission is checked
            // first, then the capture opens.
            case R.id.btn_ocr:
            case R.id.idcard_scan://身份证扫描
                CensusUtils.eventGs("AuthOcr_VB");
                checkPermissionAndOpenCamera();
                break;
            case R.id.already_auth_view:
                LogUtils.info("main_viewmain_view");
                if (ESSCardUtils.checkOpen(AuthB1Activity.this)) {
                    ESSCardUtils.hide(AuthB1Activity.this);
                }
                break;
            case R.id.help://客服
                CensusUtils.eventGs("AuthWeChatService_VB");
                // Opens the customer-service web page in the app's web view.
                OtherActivityUtil.toWXPayWebview(this, "智能客服", "https://app.example/appH5/appoutlink/#/customer");

                break;
            case R.id.teach_video:
                OtherActivityUtil.toNormalWebview(this, "教学视频", "http://app.example/appH5/Mp4/kksbVideo.html");
                break;
            case R.id.xxx:
                editName.setText("");
                break;
            case R.id.xxx2:
                editId.setText("");
                break;
        }
    }

    /**
     * 人名身份证认证（新认证）
     */
    private void authNameAndId() {
        press_btn(new IPress_Btn() {
            @Override
            public void onCalls(String name, String id) {
                // A typed submit passes false for b, while the already-authenticated list passes
                // true.
                signNameAndId(name, id, false);
            }
        });
    }

    /**
     * 签名认证
     *
     * @param name
     * @param id
     * @param b
     */
    private void signNameAndId(String name, String id, boolean b) {
        // Builds the query body: account type, user id, a source tag, and the phone, name and
        // number, each AES-encrypted.
        HashMap<String, Object> mSignApi = new HashMap<>();
        mSignApi.put("accountType", mUser.getAccount_type());
        mSignApi.put("userId", mUser.getId());
        try {
            mSignApi.put("telPhone", AES.Encrypt(DES.decrypt(mUser.getTelphone())));
            mSignApi.put("name", AES.Encrypt(name));
            mSignApi.put("idCard", AES.Encrypt(id));
        } catch (Exception e) {
            e.printStackTrace();
        }
        mSignApi.put("fromModel", "1");
        mSignApi.put("fromApp", "kksb");
        // Encrypt2 is tried only when telPhone is still absent, which happens when the first
        // AES.Encrypt call, or the DES decrypt before it, threw.
        if (mSignApi.get("telPhone") == null) {
            try {
                mSignApi.put("telPhone", AES.Encrypt2(DES.decrypt(mUser.getTelphone())));
                mSignApi.put("name", AES.Encrypt2(name));
                mSignApi.put("idCard", AES.Encrypt2(id));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // OkhttpPost runs the call and hands the parsed AuthNewInfoBean to the lambda below.
        Call<AuthNewInfoBean> call = news2Money.newAuthQuery(OtherTools.getRequestBody(mSignApi));
        new OkhttpPost<AuthNewInfoBean>(call).postRequest((Object response) -> {
            AuthNewInfoBean auth1Bean = (AuthNewInfoBean) response;
            int state = auth1Bean.getState();
            // On state 200 the raw id and name, both image paths (either may still be empty) and
            // the result DTO are passed to AuthB21Activity. This page then finishes, so back does
            // not return here.
            if (state == 200) {
                AuthNewInfoBean.ResultDTO info = auth1Bean.getResult();

                Intent intent = new Intent(AuthB1Activity.this, AuthB21Activity.class);
                intent.putExtra("auth_id", id);
                intent.putExtra("auth_name", name);
                intent.putExtra("auth_card_url", idCardImagePath);
                intent.putExtra("auth_head_url", head_url);
                intent.putExtra("auth_result", info);
                AuthB1Activity.this.startActivity(intent);
                AuthB1Activity.this.finish();
            } else if (state == 200003) {
                try {
                    go2ThirdAuth(AES.Encrypt(id), AES.Encrypt(name));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Any other state shows the server's describe text as a toast.
                String describe = auth1Bean.getDescribe();
                LogUtils.info(state + ":" + describe);
                ToastUtil.showToast(describe);
            }
            LogUtils.info(auth1Bean.toString());
        }, false);
    }

    /**
     * 判断是否跳转第三方认领钱页面，或拉起第三方接口
     *
     * @param id   身份证
     * @param name 姓名
     */
    private void go2ThirdAuth(String id, String name) {
        // The number used here is read again from the field, so the id parameter does not affect
        // this check.
        String num = editId.getText().toString().replaceAll(" ", "").trim();
        if (canGetEssCard(num)) {
            new MainActivityModelImp(this).getSdkSign(news2Money, mUser.getId(), editName.getText().toString(), num, DES.decrypt(mUser.getTelphone()), "", "3", false);
        } else {
            new Dialog_Third_Auth_Tip(this, new Dialog_Third_Auth_Tip.onClick() {
                @Override
                public void click() {
                    // Type 1001 is used when OtherTools.isInstallAlipay reports the app installed,
                    // and a special URI is opened. Otherwise type 1002 is used and
                    // OtherTools.smallProgram is launched.
                    int type;
                    boolean isInstallAlipay = OtherTools.isInstallAlipay(AuthB1Activity.this);//安装支付宝
                    if (isInstallAlipay) {
                        type = 1001;
                        OtherActivityUtil.toSpecialUri(AuthB1Activity.this, "alipays://platformapi/startapp?appId=20000067&url=https%3A%2F%2Frender.alipay.com%2Fp%2Fs%2Fmedical-card-online%2Fwww%2Findex.html%3FchInfo%3DPDA01B01C01D00%26__webview_options__%3D");
                    } else {
                        type = 1002;
                        OtherTools.smallProgram(AuthB1Activity.this, "YOUR_MINI_PROGRAM_ID", "pages/activity2/index/main?channel=YOUR_CHANNEL_ID");
                    }
                    CensusUtils.eventGs("AuthGjEssClick_VB");
                    HashMap<String, Object> map=new HashMap<>();
                    map.put("uid", mUser.getId());
                    map.put("tel", DES.decrypt(mUser.getTelphone()));
                    map.put("idcard", id);
                    map.put("name", name);
                    map.put("type", type);
                    map.put("terminal", "1001");
                    map.put("version", OtherTools.getVersionCode(MyApplication.sMyApplication));
                }
            }, "国家", 101).show();
        }
    }

    private boolean canGetEssCard(String ID) {
        return false;
    }

    /**
     * Runs OtherTools.OCRFORPATH on a stored image path off the UI thread. onPreExecute shows the
     * wait dialog and onPostExecute dismisses it, then fills the fields. It is started from
     * onActivityResult for request code 0.
     */
    class OCRAsyncTask extends AsyncTask<String, Void, People> {
        String ss;

        public OCRAsyncTask(String s) {
            ss = s;
        }

        @Override
        protected People doInBackground(String... strings) {
            People people = OtherTools.OCRFORPATH(ss, AuthB1Activity.this);
            return people;
        }

        @Override
        protected void onPostExecute(People people) {
            super.onPostExecute(people);
            please_wait_dialog.dismiss();
            try {
                // A null result and an empty name both clear idCardImagePath, each with its own
                // toast.
                if (people != null) {
                    if (!people.getName().equals("")) {
                        // The name is filled before the number is validated, so an invalid number
                        // leaves the recognized name in the field.
                        editName.setText(people.getName());
                        String id = people.getID();
                        String result = VerifyID.IDCardValidate(id);
                        if (result.equals("0")) {
                            editId.setText(id);
                            editName.setEnabled(true);
                            editId.setLongClickable(false);
                            editName.setOnClickListener(null);
                            // Shows the submit buttons once a valid number has been filled in.
                            goBtnsLin.setVisibility(View.VISIBLE);
                            ToastUtil.showToast("请检查无误后提交！");
                        } else {
                            ToastUtil.showToast(result);
                        }
                    } else {
                        idCardImagePath = "";
                        ToastUtil.showToast("识别失败！");
                    }
                } else {
                    idCardImagePath = "";
                    ToastUtil.showToast("图片加载算法失败！");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            please_wait_dialog.show();
        }
    }

    /**
     * 开启摄像头权限
     */
    private void checkPermissionAndOpenCamera() {
        // The camera opens only after CAMERA is granted. A denial shows a dialog whose confirm
        // button opens the app settings, while its cancel button does nothing.
        AppPermissionRequest.getInstanse().checkPermission(this, new PermissionResult() {
            @Override
            public void onSuccess() {
                ToastUtil.showToast("请拍摄身份证正面照");
                // Request code 600 matches the branch in onActivityResult that reads the OCR
                // result.
                OCRUtils.takeOcr(AuthB1Activity.this, 600);
            }

            @Override
            public void onFail() {
                Dialog_Exit_Current_Account dialog_exit_current_account = new Dialog_Exit_Current_Account(AuthB1Activity.this, new Dialog_Exit_Current_Account.OnClickBtnListener() {
                    @Override
                    public void sure() {
                        AppUtil.openAppSetting(AuthB1Activity.this);
                    }

                    @Override
                    public void sure(int type) {

                    }

                    @Override
                    public void cancle() {

                    }
                }, "为保证安全认证,请在权限管理中开启\"相机(拍照)\"权限", "去设置", "取消");
                dialog_exit_current_account.show();
            }
        }, Manifest.permission.CAMERA);
    }

    /**
     * ocr ActivityResult
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 0 runs the path-based OCRAsyncTask on idCardImagePath, and any result other than
        // RESULT_OK clears that path.
        if (requestCode == 0) {
            if (resultCode == Activity.RESULT_OK) {
                new OCRAsyncTask(idCardImagePath).execute();
            } else {
                idCardImagePath = "";
            }
        } else if (requestCode == 600) {
            // Under code 600, resultCode 100 carries a serialized People extra. Any other result
            // carries an InfoCollection under "info", with the images held in static
            // CameraActivity bitmaps.
            if (data != null) {
                if (resultCode == 100) {
                    People people = (People) data
                            .getSerializableExtra("people");
                    if (people != null && !people.getName().equals("")) {

                        editName.setText(people.getName());
                        String id = people.getID();
                        String result = null;
                        try {
                            result = VerifyID.IDCardValidate(id);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        if (result.equals("0")) {
                            mNum = id;
                            editId.setText(id);
                            editName.setEnabled(true);
                            editId.setLongClickable(false);
                            editName.setOnClickListener(null);
                            // The head bytes are decoded and saved, and the returned value becomes
                            // head_url; without head bytes the previous head_url stays.
                            if (people.getHead_img() != null) {
                                head_url = OtherTools
                                        .saveMyBitmap(BitmapFactory
                                                .decodeByteArray(people
                                                                .getHead_img(),
                                                        0, people
                                                                .getHead_img().length));
                            }
                            // The card photo path comes from the "path" extra and is kept with
                            // mNum for the btn_ok comparison.
                            idCardImagePath = data.getStringExtra("path");
                            goBtnsLin.setVisibility(View.VISIBLE);
                            ToastUtil.showToast(MyApplication.sMyApplication.getString(R.string.ocr_success));
                        } else {
                            ToastUtil.showToast(result);
                        }
                    } else {
                        idCardImagePath = "";
                        ToastUtil.showToast("拍摄错误!");
                    }

                } else {
                    InfoCollection info = (InfoCollection) data.getExtras().getSerializable(
                            "info");
                    String n = info.getFieldString(TFieldID.NAME);
                    String nu = info.getFieldString(TFieldID.NUM);

                    // In this branch a ParseException from validation counts as a pass ("0"), so
                    // only the empty checks below guard the values.
                    String result = null;
                    try {
                        result = VerifyID.IDCardValidate(nu);
                    } catch (ParseException e) {
                        e.printStackTrace();
                        result = "0";
                    }
                    if (result.equals("0")) {
                        // An empty name or number asks for a retake and returns without touching
                        // the stored paths.
                        if (n == null || n.equals("") || nu == null
                                || nu.equals("")) {
                            ToastUtil.showToast("请重新拍摄身份证正面照");
                            return;
                        }
                        // The card and head images come from static bitmaps on CameraActivity, not
                        // from the result Intent. The card image is saved before the head check.
                        // When the head is missing, idCardImagePath is cleared and head_url keeps
                        // its old value.
                        if (CameraActivity.takeBitmap == null) {
                            idCardImagePath = "";
                            ToastUtil.showToast("未获取到证件图片,请重新拍摄!");
                            return;
                        }
                        idCardImagePath = OtherTools
                                .saveIdCard(CameraActivity.takeBitmap);
                        if (CameraActivity.smallBitmap == null) {
                            idCardImagePath = "";
                            ToastUtil.showToast("未获取到证件头像图片,请重新拍摄!");
                            return;
                        }
                        head_url = OtherTools
                                .saveMyBitmap(CameraActivity.smallBitmap);
                        editName.setText(n);
                        mNum = nu;
                        editId.setText(nu);
                        editName.setOnClickListener(null);
                        editName.setEnabled(true);
                        editId.setLongClickable(false);
                    } else {
                        ToastUtil.showToast("证件号码识别错误,请重新拍摄!");
                    }
                }
            } else {
                ToastUtil.showToast("识别失败,请重试!");
            }
        }
    }

    @OnTextChanged(
            callback = OnTextChanged.Callback.TEXT_CHANGED,
            value = {R.id.edit_id}
    )
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // 按 6-4-4-4 分组插入空格
        if ((s != null) && (s.length() != 0)) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < s.length(); i++) {
                if (i == 6 || i == 11 || i == 16 || s.charAt(i) != ' ') {
                    sb.append(s.charAt(i));
                    if (sb.length() == 7 || sb.length() == 12
                            || sb.length() == 17) {
                        if (sb.charAt(sb.length() - 1) != ' ')
                            sb.insert(sb.length() - 1, ' ');
                    }
                }
            }

            // setText fires this callback again, so it stops only once the rebuilt text equals the
            // current text. On the second pass, "123456 7" rebuilds unchanged.
            if (!sb.toString().equals(s.toString())) {
                // Cursor placement: by default it goes just after the edited character, plus one
                // more when typing lands on a space. Example: typing '7' at start 6 gives index 7,
                // and since sb.charAt(6) is a space and before is 0, it becomes 8, the end of
                // "123456 7".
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

                editId.setText(sb.toString());
                // Math.min keeps the cursor inside the new text when a deletion shortens it.
                editId.setSelection(Math.min(index, sb.length()));
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // When this existing instance is reused, it reloads the authenticated list and clears both
        // fields, which fires the text callbacks and disables the buttons. It then checks the
        // limit again.
        if (intent != null) {
            mMainActivityModel.showNewAuthAlready(mUser.getId(), mAlreadyAuthView, mAuthSuccessRe, mSuccessPeople, mTeachVideo);
            editId.setText("");
            editName.setText("");
            check();
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();


    }

}
