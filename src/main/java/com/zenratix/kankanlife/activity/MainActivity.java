/*
 * Lets a logged-in user enter or OCR-scan a person's name and ID-card number, validates it
 * locally, and submits it for social-security identity authentication. The flow runs from the
 * confirm button through press_btn, which checks the number and AES-encrypts both values, to
 * signNameAndId, which asks the server for that person's authentication area. The response code
 * picks the next step: a success screen, a second binding request followed by the GPS screens, an
 * age-gated third-party channel via go2ThirdAuth, or an error dialog. Results pass on through the
 * static KKConfig.people and KKConfig.cerificationSuccess objects. The canSubmit flag blocks a
 * second submission until a server callback has finished.
 */
package com.zenratix.kankanlife.activity;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import cn.hutool.core.util.IdcardUtil;

import com.getui.gs.sdk.GsManager;
import com.idcard.TFieldID;
import com.turui.android.activity.CameraActivity;
import com.turui.engine.InfoCollection;
import com.zenratix.kankanlife.EventManager;
import com.zenratix.kankanlife.KKConfig;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.app.AppPermissionRequest;
import com.zenratix.kankanlife.app.MyApplication;
import com.zenratix.kankanlife.app.PermissionResult;
import com.zenratix.kankanlife.custom.Dialog_Exit_Current_Account;
import com.zenratix.kankanlife.custom.Dialog_Tips;
import com.zenratix.kankanlife.custom.EmerContactDialog;
import com.zenratix.kankanlife.custom.KeyBoardDialog;
import com.zenratix.kankanlife.custom.KeyBoardEditText;
import com.zenratix.kankanlife.custom.MyProgressDialog;
import com.zenratix.kankanlife.custom.RealNameTipDialog;
import com.zenratix.kankanlife.dialog.Dialog_Third_Auth_Tip;
import com.zenratix.kankanlife.entity.AuthAddressBean;
import com.zenratix.kankanlife.entity.ClassInfo;
import com.zenratix.kankanlife.entity.GpsBean;
import com.zenratix.kankanlife.entity.HomeQhbBean;
import com.zenratix.kankanlife.entity.People;
import com.zenratix.kankanlife.entity.SuccessInfoBean;
import com.zenratix.kankanlife.entity.User;
import com.zenratix.kankanlife.event.InvokeMethod;
import com.zenratix.kankanlife.inter_face.AppShow;
import com.zenratix.kankanlife.inter_face.MainActivityAuthSuccessPeople;
import com.zenratix.kankanlife.inter_face.MainActivityModel;
import com.zenratix.kankanlife.inter_face.MainActivityModelImp;
import com.zenratix.kankanlife.mine.GsonUtil;
import com.zenratix.kankanlife.mine.TestHe;
import com.zenratix.kankanlife.other_activity.InputSimpleInformationActivity;
import com.zenratix.kankanlife.other_activity.LoginActivity;
import com.zenratix.kankanlife.piggybank.RequestManager;
import com.zenratix.kankanlife.query.ContactDao;
import com.zenratix.kankanlife.service.AreaService;
import com.zenratix.kankanlife.service.KanKanService;
import com.zenratix.kankanlife.service.OtherService;
import com.zenratix.kankanlife.utils.AES;
import com.zenratix.kankanlife.utils.BaseActivity;
import com.zenratix.kankanlife.utils.CodeStateEnum;
import com.zenratix.kankanlife.utils.DES;
import com.zenratix.kankanlife.utils.ESSCardUtils;
import com.zenratix.kankanlife.utils.GpsUtil;
import com.zenratix.kankanlife.utils.LogUtils;
import com.zenratix.kankanlife.utils.Md5Util;
import com.zenratix.kankanlife.utils.OCRUtils;
import com.zenratix.kankanlife.utils.OkhttpPost;
import com.zenratix.kankanlife.utils.OtherActivityUtil;
import com.zenratix.kankanlife.utils.OtherTools;
import com.zenratix.kankanlife.utils.RetrofitManager;
import com.zenratix.kankanlife.utils.SPUtil;
import com.zenratix.kankanlife.utils.VerifyID;

import id.zelory.compressor.Compressor;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the listener for EmerContactDialog, so the dialog's contact-submit, close and
 * contact-picker requests are handled by btnClickListener, finishPage and openEmerContact below.
 */
public class MainActivity extends BaseActivity implements EmerContactDialog.ContactBtnClickListener {

    @BindView(R.id.titlebar_name)
    TextView titlebarName;
    @BindView(R.id.edit_id)
    KeyBoardEditText editId;
    @BindView(R.id.edit_name)
    EditText editName;//姓名,身份证号
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.btn_ocr)
    Button btnOcr;
    @BindView(R.id.hudu_layout)
    RelativeLayout mHuduLayout;
    /**
     * OCR result for the current person; its head_img bytes are later decoded into the face image
     * uploaded with the binding request.
     */
    private People enen;//ocr人员信息
    /**
     * Set from the camera result with request code 600 and compressed in signNameAndId; an empty
     * or null value means no ID photo is attached to the binding request.
     */
    private String photoPath;//拍摄的身份证照片路径
    @BindView(R.id.xxx)
    ImageView clearNameBtn;
    @BindView(R.id.xxx2)
    ImageView clearIdBtn;

    private Call<ResponseBody> provincesCall;//网络请求
    private Call<ClassInfo<String>> call_bindingArea;//网络请求
    private KanKanService kanKanService;
    private AreaService areaService;
    private MyProgressDialog please_wait_dialog;
    private final int READ_CONTACTS_CODE = 10000;
    /**
     * Request code for the contact picker; onActivityResult matches on it to read the chosen name
     * and number.
     */
    private final int CONTACTS_LIST = 10001;
    private Dialog_Exit_Current_Account openPicIDDialog;
    /**
     * File path of the face bitmap saved from enen's head image; sent as the ocrHeadPhoto part of
     * bindingArea2.
     */
    private String head_url;
    private EmerContactDialog mDialog;
    /**
     * Province+city+county text built per verify_type before the binding request and copied into
     * KKConfig.cerificationSuccess only once binding returns code 0.
     */
    private String shebaojv01;
    private String shebaojv02;
    private User mUser;
    @BindView(R.id.main_top_gaider)
    RelativeLayout mMainTopGaider;
    /**
     * Callback handed over by EmerContactDialog; onActivityResult reports the picked contact
     * through it, or two empty strings if no cursor could be opened.
     */
    private EmerContactDialog.setOnNameAndPhone mSetOnNameAndPhone;
    @BindView(R.id.already_auth_view)
    RecyclerView mAlreadyAuthView;
    @BindView(R.id.auth_success_re)
    RelativeLayout mAuthSuccessRe;
    /**
     * Passed to the model so that picking an already-authenticated person restarts signNameAndId
     * for them without the OCR photos.
     */
    private MainActivityAuthSuccessPeople mSuccessPeople;
    @BindView(R.id.teach_video)
    ImageView mTeachVideo;
    private MainActivityModel mMainActivityModel;
    /**
     * Custom on-screen keypad tied to editId; it is shown when the field gains focus or is tapped,
     * and dismissed when focus leaves.
     */
    private KeyBoardDialog mKeyBoardDialog;
    /**
     * Submit guard: press_btn clears it on entry and it is set back to true on validation failure,
     * on exceptions, and at the end of each server callback.
     */
    private boolean canSubmit = true;
    /**
     * True once an OCR result arrived; only then are the photo path and OCR person attached to the
     * GPS screen's intent.
     */
    private boolean hasOcrResult = false;
    @BindView(R.id.help)
    TextView help;
    @BindView(R.id.error_hint)
    TextView errorHint;
    @BindView(R.id.error_hint_img)
    ImageView errorHintImg;
    @BindView(R.id.edit_id_layout)
    RelativeLayout editIdLayout;
    @BindView(R.id.edit_name_layout)
    RelativeLayout editNameLayout;
    @BindView(R.id.user_card)
    ImageView mUserCard;
    @BindView(R.id.go_btns)
    LinearLayout goBtnsLin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window's contents, including the entered ID data, out of
        // screenshots and screen recordings.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        init();

        // Created after init(), so it exists even when init() has already finished the activity
        // for lack of a logged-in user.
        mKeyBoardDialog = new KeyBoardDialog(MainActivity.this, editId);
        // Focus, not just clicks, drives the keypad, so moving into the ID field by any route
        // opens it and leaving closes it.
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
     * Runs after either field changes; the confirm button is enabled only while both fields hold
     * text, and each clear icon shows only while its own field is non-empty.
     */
    @OnTextChanged(value = {R.id.edit_name, R.id.edit_id}, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged(Editable s) {
        if (!editName.getText().toString().equals("") && !editId.getText().toString().equals("")) {
            btnOk.setEnabled(true);
            btnOk.setBackgroundResource(R.drawable.btn_mainactivity);
        } else {
            btnOk.setEnabled(false);
            btnOk.setBackgroundResource(R.drawable.btn_noclick_mainactivity);
        }

        if (editName.getText().toString().equals("")) {
            clearNameBtn.setVisibility(View.GONE);
        } else {
            clearNameBtn.setVisibility(View.VISIBLE);
        }
        if (editId.getText().toString().equals("")) {
            clearIdBtn.setVisibility(View.GONE);
        } else {
            clearIdBtn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Without a stored user the screen shows an expired-session toast, opens LoginActivity and
     * finishes; otherwise it builds the services, dialogs and the already-authenticated list and
     * runs the daily-limit check.
     */
    void init() {
        mUser = SPUtil.getUserInfo(this);
        if (mUser != null) {
            int account_type = mUser.getAccount_type();
            // Accounts of any type other than 0 cannot type or long-press in either field; tapping
            // one opens the photo prompt instead (see onClick), so data comes only from OCR.
            if (account_type != 0) {
                editId.setFocusable(false);
                editName.setFocusable(false);
                editId.setFocusableInTouchMode(false);
                editName.setFocusableInTouchMode(false);
                editId.setLongClickable(false);
                editName.setLongClickable(false);
            }

            enen = new People();
            titlebarName.setText(R.string.auth);
            // Helper from OtherTools applied to both fields; its name refers to blocking spaces,
            // while the ID field's own grouping spaces come from onTextChanged.
            OtherTools.setEditTextInhibitInputSpace(editId, editName);
            kanKanService = RetrofitManager.getInstance()
                    .create(KanKanService.class);
            areaService = RetrofitManager.getInstance().create(AreaService.class);
            please_wait_dialog = new MyProgressDialog(this, MyApplication.res.getString(R.string.please_wait));
            // Prompt that asks for a photo of the ID card's front; confirming checks camera
            // permission and starts the OCR camera with request code 600.
            openPicIDDialog = new Dialog_Exit_Current_Account(this, new Dialog_Exit_Current_Account.OnClickBtnListener() {
                @Override
                public void sure() {
                    checkPermissionAndOpenCamera();
                }

                @Override
                public void cancle() {

                }

                @Override
                public void sure(int isCheck) {

                }
            }, "请拍摄【身份证】正面！", "确认", "取消");

            mMainActivityModel = new MainActivityModelImp(this);
            // Clearing photoPath first means signNameAndId takes the plain bindingArea path and
            // uploads no OCR images for a person chosen from the list.
            mSuccessPeople = new MainActivityAuthSuccessPeople() {
                @Override
                public void authSuccess(String name, String number, boolean authFast, int verifyType) {
                    photoPath = "";
                    signNameAndId(name, number, authFast);
                }
            };
            // Fills the RecyclerView of people already authenticated by this user and wires
            // mSuccessPeople as their click callback.
            mMainActivityModel.showAuthAlready(mUser.getId(), mAlreadyAuthView, mAuthSuccessRe, mSuccessPeople, mTeachVideo);
            // Runs on every entry, and again from onNewIntent, so a user who has reached the daily
            // limit is stopped before entering data.
            check();
            // Configures the system keyboard for editId through ESSCardUtils, which the click and
            // container handlers later hide in favour of the custom keypad.
            ESSCardUtils.enableSystemKeyboard(editId, this);
            help.setVisibility(View.VISIBLE);
            help.setText("客服");
            help.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    InvokeMethod.invokeHome(MainActivity.this, "weChatService");
                }
            });
        } else {
            OtherTools.shortToast(getString(R.string.id_outTime));
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        }
    }

    // 校验是否达到当日最大认证人数
    private void check() {
        // The local count of people authenticated today is stored per user under
        // "authAlreadyCount" plus the user id, with 0 as the default.
        int anInt = (int) SPUtil.getParam(this, "authAlreadyCount" + mUser.getId(), 0);
        int account_type = mUser.getAccount_type();
        // Default daily maximum when no server value is stored: 20 for account type 0 and 5 for
        // any other type. For example, an account of type 2 with no stored max and a count of 5 is
        // blocked because 5 >= 5.
        int i0 = 20;
        if (account_type != 0) {
            i0 = 5;
        }
        int anInt2 = (int) SPUtil.getParam(this, "authMaxCount" + mUser.getId(), i0);
        // "iscert" defaults to "1"; together with a non-zero account type this value selects the
        // dialog that offers real-name verification.
        String isCert = (String) SPUtil.getParam(this, "iscert", "1");

        // 本地认证人数大于最大人数
        if (anInt >= anInt2) {
            // 未实名认证用户
            if (isCert.equals("1") && account_type != 0) {
                // Non-cancellable dialog: confirming opens RealNameActivity with the extra
                // auth="auth", cancelling finishes this screen.
                RealNameTipDialog dialog = new RealNameTipDialog(this, "为补贴发放更安全,同一账户认证多人需实名认证", new RealNameTipDialog.SetOnClick() {
                    @Override
                    public void onClick() {
                        Intent intent = new Intent(MainActivity.this, RealNameActivity.class);
                        intent.putExtra("auth", "auth");
                        startActivity(intent);
                    }

                    @Override
                    public void cancle() {
                        finish();
                    }
                });
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            } else {
                // Non-cancellable dialog with no custom message whose two buttons both finish the
                // screen, so a user at the limit cannot continue.
                RealNameTipDialog dialog = new RealNameTipDialog(this, null, new RealNameTipDialog.SetOnClick() {
                    @Override
                    public void onClick() {
                        finish();
                    }

                    @Override
                    public void cancle() {
                        finish();
                    }
                });
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            }
        }
    }

    /**
     * Confirm-button entry point; it only forwards to authNameAndId, which validates the input and
     * then calls signNameAndId.
     */
    private void getContact() {
        authNameAndId();
    }

    /**
     * Validates the two fields and, if the ID passes VerifyID, gives iPressbtn the AES-encrypted
     * name and the encrypted ID with spaces removed and letters upper-cased. A repeat press while
     * a request is in flight only shows a toast.
     */
    void press_btn(IPress_Btn iPressbtn) {
        try {
            // Reading and clearing the flag before any validation makes a second tap during a
            // pending request return at once; every path that does not send a request sets it back
            // to true.
            if (canSubmit) {
                canSubmit = false;
            } else {
                OtherTools.shortToast(MyApplication.res.getString(R.string.please_do_not_submit));
                return;
            }
            errorHintImg.setVisibility(View.GONE);
            errorHint.setText("");
            // Both OtherTools.isNull checks must pass before the number is checked; otherwise the
            // empty-field message appears under the inputs.
            if (OtherTools.isNull(editName) && OtherTools.isNull(editId)) {
                // IDCardValidate returns "0" for an acceptable number and otherwise a message,
                // which is shown in errorHint while both field backgrounds switch to the error
                // style.
                String idcard = VerifyID.IDCardValidate(editId.getText().toString());
                if ("0".equals(idcard)) {
                    // The formatted ID such as "123456 7890 1234 5678" becomes "12345678901234567
                    // 8" without spaces, e.g. "123456789012345678", and a lowercase check letter x
                    // becomes X before encryption.
                    iPressbtn.onCalls(AES.Encrypt(editName.getText().toString()), AES.Encrypt(editId.getText().toString().trim().replaceAll(" ", "").toUpperCase()));
                } else {
                    // Re-enabled here because no request is sent when validation fails.
                    canSubmit = true;
                    editNameLayout.setBackgroundResource(R.drawable.main_edit_name_bg_error);
                    editIdLayout.setBackgroundResource(R.drawable.main_edit_id_bg_error);
                    errorHint.setText(idcard);
                    errorHintImg.setVisibility(View.VISIBLE);
                }
            } else {
                canSubmit = true;
                errorHint.setText(MyApplication.res.getString(R.string.error_null));
                errorHintImg.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            // An exception from validation or encryption re-enables submission so the user can
            // retry.
            canSubmit = true;
            e.printStackTrace();
        }
    }

    @Override
    public void btnClickListener(String name, String id) {
        try {
            // Name and number are AES-encrypted and sent as a one-element JSON list to
            // getContactInfo with type "1"; the response is not examined here.
            ContactDao contactDao = new ContactDao(AES.Encrypt(name), AES.Encrypt(id));
            List<ContactDao> daos = new ArrayList<>();
            daos.add(contactDao);

            OtherService otherService = RetrofitManager.getInstance().create(OtherService.class);
            Call call = otherService.getContactInfo(mUser.getId(), "1", GsonUtil.getBeanToJson(daos));
            new OkhttpPost<>(call).postRequest(null, false);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The dialog is dismissed in finally, so it closes whether or not building or posting
            // the request threw.
            if (mDialog != null) {
                mDialog.dismiss();
            }
        }
    }

    @Override
    public void finishPage() {
        finish();
    }

    @Override
    public void openEmerContact(EmerContactDialog.setOnNameAndPhone setOnNameAndPhone) {
        mSetOnNameAndPhone = setOnNameAndPhone;

        AppPermissionRequest.getInstanse().checkPermission(this, new PermissionResult() {
            @Override
            public void onSuccess() {
                openContactList();
            }

            @Override
            public void onFail() {

            }
        }, Manifest.permission.READ_CONTACTS);
    }

    // 打开手机联系人列表
    private void openContactList() {
        // ACTION_PICK on the phone_v2 directory returns a Uri to a single phone-number row, which
        // onActivityResult reads for both the display name and the number.
        Intent i = new Intent();
        i.setAction(Intent.ACTION_PICK);
        i.addCategory(Intent.CATEGORY_DEFAULT);
        i.setType("vnd.android.cursor.dir/phone_v2");
        startActivityForResult(i, CONTACTS_LIST);
    }

    /**
     * ButterKnife routes clicks of all listed views here; the bottom bar items navigate away, and
     * the name, ID and container taps manage the photo prompt and keyboards.
     */
    @OnClick({R.id.xxx, R.id.xxx2, R.id.about_return, R.id.btn_ok, R.id.edit_id, R.id.edit_name, R.id.bottom_home, R.id.bottom_shebaoka, R.id.bottom_jigou, R.id.teach_video, R.id.main_view, R.id.lin_01, R.id.btn_ocr, R.id.already_auth_view})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.teach_video:
                OtherActivityUtil.toNormalWebview(this, "教学视频", "http://h5.example/appH5/Mp4/kksbVideo.html");
                break;
            case R.id.xxx:
                editName.setText("");
                break;
            case R.id.xxx2:
                editId.setText("");
                break;
            case R.id.bottom_home:
                finish();
                OtherActivityUtil.toOtherActivity(this, ActivityGroup.class);
                EventManager.setPagerItem(2);
                break;
            case R.id.bottom_jigou:
                // Uses the GPS city when one is known, otherwise Beijing ("北京市"), also when the
                // GPS info has a null city, as the city parameter of the institution page.
                GpsBean gpsInfo = GpsUtil.getGpsInfo();
                String city = "北京市";
                if (gpsInfo != null) {
                    city = GpsUtil.getGpsInfo().getCity();
                    if (city == null) {
                        city = "北京市";
                    }
                }
                OtherActivityUtil.toNormalWebview(MainActivity.this, "社保机构", "http://h5.example/appH5/government/lib/ssi.html?city=" + city);
                break;
            case R.id.bottom_shebaoka:
                // 到我的认证列表页
                InvokeMethod.invokeHome(MainActivity.this, "mineAuthList");
                break;
            case R.id.btn_ok:
                // Logs an "AuthInfo" event with GsManager before validation starts, so the event
                // is recorded even when the input is then rejected.
                GsManager.getInstance().onEvent("AuthInfo");
                getContact();
                break;
            case R.id.btn_ocr:
                checkPermissionAndOpenCamera();
                break;
            case R.id.edit_id:
                // Accounts of a type other than 0 get the ID-photo prompt instead of input; type 0
                // hides the system keyboard if open and shows the custom keypad.
                if (mUser.getAccount_type() != 0) {
                    openPicIDDialog.setCanceledOnTouchOutside(false);
                    openPicIDDialog.show();
                } else {
                    if (ESSCardUtils.checkOpen(this)) {
                        ESSCardUtils.hide(this);
                    }
                    mKeyBoardDialog.show();
                }
                break;
            case R.id.edit_name:
                if (mUser.getAccount_type() != 0) {
                    openPicIDDialog.setCanceledOnTouchOutside(false);
                    openPicIDDialog.show();
                }
                break;
            case R.id.main_view:
            case R.id.lin_01:
            case R.id.already_auth_view:
                LogUtils.info("main_viewmain_view");
                // Taps on the background containers or the list close the system keyboard if
                // ESSCardUtils reports it open.
                if (ESSCardUtils.checkOpen(this)) {
                    ESSCardUtils.hide(this);
                }
                break;
            case R.id.about_return:
                finish();
                break;
            default:
                break;
        }

    }

    /**
     * 去获取认证地区列表
     */
    private void authNameAndId() {
        // Supplies the callback that press_btn calls with encrypted values once validation passes;
        // isFast is false, so a success leads to GPSActivity.
        press_btn(new IPress_Btn() {
            @Override
            public void onCalls(final String name, String id) {
                signNameAndId(name, id, false);
            }
        });
    }

    /**
     * Asks the server which area the person must authenticate in and acts on its code. name and id
     * arrive encrypted; canSubmit is reset at the end of the response handler or on failure.
     */
    private void signNameAndId(String name, String id, boolean isFast) {
        // The MD5 signature covers the field names identityNumber and name paired with the
        // encrypted id and name; it is also stored in KKConfig.people and sent again with the
        // binding request.
        String sign = Md5Util.getMD5String(new String[]{"identityNumber", "name"}, new String[]{id, name});
        provincesCall = areaService.getProvinces(1, mUser.getId(), name, id, sign, 3);
        provincesCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Clears any error styling left by press_btn before reading the response.
                    editNameLayout.setBackgroundResource(R.drawable.main_edit_name_bg_nomal);
                    editIdLayout.setBackgroundResource(R.drawable.main_edit_id_bg_nomal);
                    JSONObject o = new JSONObject(response.body().string());
                    int code = o.getInt("code");
                    String bak = o.getString("bak");
                    // Code 0 means the person is already authenticated: the address, bureau name
                    // and time go into KKConfig.cerificationSuccess and SuccessActivity gets the
                    // verification photo and the encrypted name.
                    if (code == 0) {
                        Intent intent = new Intent(MainActivity.this, SuccessActivity.class);
                        String param = o.getString("param");
                        SuccessInfoBean successInfoBean = GsonUtil.parseJsonToBean(param, SuccessInfoBean.class);
                        KKConfig.cerificationSuccess.setAdress(successInfoBean.getVerifyAdress());
                        KKConfig.cerificationSuccess.setShebaojv02(successInfoBean.getCountryName() + "人力资源和社会保障局");
                        KKConfig.cerificationSuccess.setTime(successInfoBean.getVafiryTime());
                        intent.putExtra("code", "success");
                        intent.putExtra("img02", successInfoBean.getVerifyPhoto());
                        intent.putExtra("name_verify", AES.Encrypt(editName.getText().toString()));
                        startActivity(intent);
                    } else if (code == 1015) {
                        go2ThirdAuth(id, name);
                    } else if (code == 3 || code == 1 || code == 26) {
                        KKConfig.people.setID(id);
                        KKConfig.people.setName(name);
                        KKConfig.people.setSign(sign);
                        if (bak == null || bak.equals("")) {
                            KKConfig.people.setSql_id("");
                        } else {
                            KKConfig.people.setSql_id(bak);
                        }
                        // The fast flag comes from mSuccessPeople and selects GPSFastActivity;
                        // manual entry uses GPSActivity.
                        Intent intent = null;
                        if (isFast) {
                            intent = new Intent(MainActivity.this, GPSFastActivity.class);
                        } else {
                            intent = new Intent(MainActivity.this, GPSActivity.class);
                        }
                        // The wait dialog stays up until the binding callback below dismisses it.
                        please_wait_dialog.show();
                        AuthAddressBean authAddressBean = GsonUtil.parseJsonToBean(o.getString("param"), AuthAddressBean.class);
                        KKConfig.people.setCountryName(authAddressBean.getCountryName());
                        intent.putExtra("authAddressBean", authAddressBean);

                        // 判断是否经过了ORC识别,如果经过了则传信息到地图页
                        if (hasOcrResult) {
                            // These extras are added before the compression step, so the next
                            // screen gets the uncompressed photo path while the upload below uses
                            // the compressed file.
                            intent.putExtra("photo_url", photoPath);
                            intent.putExtra("people", enen);
                        }
                        // 走过OCR时压缩身份证正面照并保存人脸部分的图
                        if (photoPath != null && !photoPath.equals("")) {
                            // With an OCR photo, a non-empty file is re-encoded as JPEG at quality
                            // 90 and photoPath then points to the compressed copy; the face bytes
                            // are decoded and saved to head_url.
                            File actualImage = new File(photoPath);
                            //ocr图片
                            try {
                                if (actualImage.length() > 0) {
                                    File compressedImageFile = new Compressor(MainActivity.this)
                                            .setQuality(90)
                                            .setCompressFormat(Bitmap.CompressFormat.JPEG)
                                            .compressToFile(actualImage);
                                    photoPath = compressedImageFile.getPath();
                                }
                                // Skipped when there are no face bytes, in which case head_url
                                // keeps whatever value it already had for the ocrHeadPhoto part.
                                if (enen.getHead_img() != null && enen.getHead_img().length != 0) {
                                    //ocr 人脸
                                    Bitmap faceBitmap = BitmapFactory.decodeByteArray(enen.getHead_img(), 0, enen.getHead_img().length);
                                    head_url = OtherTools.saveMyBitmap(faceBitmap);
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        // verify_type selects which address parts are sent: type 0 sends town and
                        // village with an empty company, types 1 and 2 send the company name with
                        // empty town and village. bindingArea2 adds the two OCR image parts.
                        int verify_type = authAddressBean.getVerify_type();
                        switch (verify_type) {
                            case 0:
                                // Address parts are DES-encrypted for the request, while setPeople
                                // and shebaojv01/02 receive the plain names.
                                String city = DES.encrypt(authAddressBean.getCityName());
                                String province = DES.encrypt(authAddressBean.getProvinceName());
                                String countryName = DES.encrypt(authAddressBean.getCountryName());
                                String town = DES.encrypt(authAddressBean.getTownName());
                                String village = DES.encrypt(authAddressBean.getVillageName());
                                // setPeople drops the last character of the names; an empty or
                                // null province or city throws here and is handled by the outer
                                // catch with a failure toast.
                                setPeople(authAddressBean.getProvinceName(), authAddressBean.getCityName());
                                KKConfig.customProvince = authAddressBean.getProvinceName().toString();
                                shebaojv01 = authAddressBean.getProvinceName().toString() + authAddressBean.getCityName().toString()
                                        + authAddressBean.getCountryName();
                                shebaojv02 = authAddressBean.getCountryName().toString();

                                if (photoPath != null && !photoPath.equals("")) {
                                    call_bindingArea = kanKanService.bindingArea2(1,
                                            KKConfig.people.getName(), KKConfig.people.getID(), province, city, countryName,
                                            town, village, authAddressBean.getTelphoneValue(), "",
                                            authAddressBean.getVerify_type(), KKConfig.people.getSign(), KKConfig.people.getSql_id(), mUser.getId(), OtherTools.getMultipartBodyPart(photoPath, "ocrTotalPhoto"), OtherTools.getMultipartBodyPart(head_url, "ocrHeadPhoto"));
                                } else {
                                    call_bindingArea = kanKanService.bindingArea(1, KKConfig.people.getName(), KKConfig.people.getID(), province, city, countryName,
                                            town, village, authAddressBean.getTelphoneValue(),
                                            "", authAddressBean.getVerify_type(), KKConfig.people.getSign(), KKConfig.people.getSql_id(), mUser.getId());
                                }
                                break;
                            // Same as type 0 except the company name replaces town and village.
                            case 1:
                                String city1 = DES.encrypt(authAddressBean.getCityName());
                                String province1 = DES.encrypt(authAddressBean.getProvinceName());
                                String countryName1 = DES.encrypt(authAddressBean.getCountryName());
                                String companyName1 = DES.encrypt(authAddressBean.getCompanyName());
                                setPeople(authAddressBean.getProvinceName(), authAddressBean.getCityName());
                                KKConfig.customProvince = authAddressBean.getProvinceName().toString();
                                shebaojv01 = authAddressBean.getProvinceName().toString() + authAddressBean.getCityName().toString()
                                        + authAddressBean.getCountryName();
                                shebaojv02 = authAddressBean.getCountryName().toString();

                                if (photoPath != null && !photoPath.equals("")) {
                                    call_bindingArea = kanKanService.bindingArea2(1,
                                            KKConfig.people.getName(), KKConfig.people.getID(), province1, city1, countryName1,
                                            "", "", authAddressBean.getTelphoneValue(), companyName1,
                                            authAddressBean.getVerify_type(), KKConfig.people.getSign(), KKConfig.people.getSql_id(), mUser.getId(), OtherTools.getMultipartBodyPart(photoPath, "ocrTotalPhoto"), OtherTools.getMultipartBodyPart(head_url, "ocrHeadPhoto"));
                                } else {
                                    call_bindingArea = kanKanService.bindingArea(1, KKConfig.people.getName(), KKConfig.people.getID(), province1, city1, countryName1,
                                            "", "", authAddressBean.getTelphoneValue(),
                                            companyName1, authAddressBean.getVerify_type(), KKConfig.people.getSign(), KKConfig.people.getSql_id(), mUser.getId());
                                }
                                break;
                            // Identical to type 1 apart from the variable names; the server still
                            // receives the type itself through getVerify_type.
                            case 2:
                                String city2 = DES.encrypt(authAddressBean.getCityName());
                                String province2 = DES.encrypt(authAddressBean.getProvinceName());
                                String countryName2 = DES.encrypt(authAddressBean.getCountryName());
                                String companyName2 = DES.encrypt(authAddressBean.getCompanyName());
                                setPeople(authAddressBean.getProvinceName(), authAddressBean.getCityName());
                                KKConfig.customProvince = authAddressBean.getProvinceName().toString();
                                shebaojv01 = authAddressBean.getProvinceName().toString() + authAddressBean.getCityName().toString()
                                        + authAddressBean.getCountryName();
                                shebaojv02 = authAddressBean.getCountryName().toString();
                                if (photoPath != null && !photoPath.equals("")) {
                                    call_bindingArea = kanKanService.bindingArea2(1,
                                            KKConfig.people.getName(), KKConfig.people.getID(), province2, city2, countryName2,
                                            "", "", authAddressBean.getTelphoneValue(), companyName2,
                                            authAddressBean.getVerify_type(), KKConfig.people.getSign(), KKConfig.people.getSql_id(), mUser.getId(), OtherTools.getMultipartBodyPart(photoPath, "ocrTotalPhoto"), OtherTools.getMultipartBodyPart(head_url, "ocrHeadPhoto"));
                                } else {
                                    call_bindingArea = kanKanService.bindingArea(1, KKConfig.people.getName(), KKConfig.people.getID(), province2, city2, countryName2,
                                            "", "", authAddressBean.getTelphoneValue(),
                                            companyName2, authAddressBean.getVerify_type(), KKConfig.people.getSign(), KKConfig.people.getSql_id(), mUser.getId());
                                }
                                break;
                            default:
                                break;
                        }
                        // A final copy is needed because intent is assigned twice above, and an
                        // anonymous class can capture only effectively final locals.
                        Intent finalIntent = intent;
                        call_bindingArea.enqueue(new Callback<ClassInfo<String>>() {

                            @Override
                            public void onResponse(Call<ClassInfo<String>> call, Response<ClassInfo<String>> response) {
                                // Only a successful HTTP response without an error body is read;
                                // anything else shows a server-busy toast and re-enables
                                // submission.
                                if (response.isSuccessful() && response.errorBody() == null) {
                                    please_wait_dialog.dismiss();
                                    ClassInfo<String> body = response.body();
                                    int code = body.getCode();
                                    if (code == 0) {
                                        // The binding response's bak replaces the stored sql_id,
                                        // and the bureau texts are stored before the GPS screen
                                        // opens.
                                        KKConfig.people.setSql_id(body.getBak());
                                        KKConfig.cerificationSuccess.setShebaojv01(shebaojv01);
                                        KKConfig.cerificationSuccess.setShebaojv02(shebaojv02 + "人力资源和社会保障局");
                                        startActivity(finalIntent);
                                    } else {
                                        OtherTools.shortToast(OtherTools.getStatusString(code));
                                    }
                                } else {
                                    please_wait_dialog.dismiss();
                                    canSubmit = true;
                                    OtherTools.shortToast("服务器繁忙!");
                                }
                            }

                            // Network failure of the binding call: hide the wait dialog, allow
                            // resubmission and show the generic failure text.
                            @Override
                            public void onFailure(Call<ClassInfo<String>> call, Throwable t) {
                                please_wait_dialog.dismiss();
                                canSubmit = true;
                                OtherTools.shortToast(KKConfig.MyApplication.getString(R.string.failure));
                            }
                        });
                    } else if (code == 2) {
                        // Code 2 concerns the name: with an empty param the number goes to
                        // go2ThirdAuth; otherwise the name may be wrong, and param's part before
                        // the first ";" holds an encrypted name.
                        String param = o.getString("param");
                        if (mUser.getAccount_type() == 0) {

                            if (param == null || param.equals("")) {
                                go2ThirdAuth(id, name);
                            } else {
                                // 姓名可能输入错误
                                String param2 = param.split(";")[0];
                                // Buttons are "正确" (correct) and "修改" (edit). Confirming opens a
                                // second dialog: "是" opens InputSimpleInformationActivity, "否"
                                // writes the decrypted name from param into the name field. "修改"
                                // on the first dialog does nothing further.
                                new Dialog_Exit_Current_Account(MainActivity.this, new Dialog_Exit_Current_Account.OnClickBtnListener() {
                                    @Override
                                    public void sure() {
                                        // 是=>重新录入
                                        new Dialog_Exit_Current_Account(MainActivity.this, new Dialog_Exit_Current_Account.OnClickBtnListener() {
                                            @Override
                                            public void sure() {
                                                startActivity(new Intent(MainActivity.this, InputSimpleInformationActivity.class));
                                            }

                                            @Override
                                            public void cancle() {
                                                //否=>重新修改
                                                try {
                                                    editName.setText(AES.Decrypt(param2, "AES_KEY_16_BYTES"));
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }

                                            @Override
                                            public void sure(int isCheck) {

                                            }
                                        }, "是否重新录入个人信息?", "是", "否").show();
                                    }

                                    @Override
                                    public void cancle() {
                                    }

                                    @Override
                                    public void sure(int isCheck) {
                                    }
                                }, "请检查姓名是否正确!", "正确", "修改").show();
                            }
                        } else {
                            // Accounts of a type other than 0 only get a dialog asking them to
                            // check the name.
                            if (param == null || param.equals("")) {
                                go2ThirdAuth(id, name);
                            } else {
                                // 姓名可能输入错误
                                OtherTools.showDialog(MainActivity.this, "请检查姓名是否正确!", "确定");
                            }
                        }
                    } else if (code == 29) {
                        // 重新采集个人信息
                        new Dialog_Tips(MainActivity.this, new Dialog_Tips.OnClickBtnListener() {
                            @Override
                            public void sure() {
                                startActivity(new Intent(MainActivity.this, InputSimpleInformationActivity.class));
                            }

                            @Override
                            public void cancle() {

                            }

                            @Override
                            public void sure(int isCheck) {

                            }
                        }, "未采集成功,是否重新采集", "重新采集", "我知道了").show();
                    } else if (code == 43) {
                        OtherTools.showDialog(MainActivity.this, "当前账号当天认证人数已达到上限!", "确定");
                    } else {
                        // Any other code is turned into a message by OtherTools.getStatusString;
                        // code 29 offers re-collection and code 43 reports the account's daily
                        // limit.
                        OtherTools.shortToast(OtherTools.getStatusString(code));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    please_wait_dialog.dismiss();
                    OtherTools.shortToast(KKConfig.MyApplication.getString(R.string.failure));
                }
                // Runs after every handled code, including the branches that go on to the binding
                // request, so only a new tap can resubmit.
                canSubmit = true;
            }

            // Network failure of the area request: hide the dialog, allow resubmission and show
            // the generic failure text.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                please_wait_dialog.dismiss();
                canSubmit = true;
                OtherTools.shortToast(KKConfig.MyApplication.getString(R.string.failure));
            }
        });
    }

    /**
     * Callback type through which press_btn passes the encrypted name and ID number to the request
     * step.
     */
    interface IPress_Btn {
        void onCalls(String name, String idCard);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Dispatches on request code: 0 runs OCR on the stored photo path, CONTACTS_LIST reads a
     * picked contact, and 600 takes the OCR camera's InfoCollection result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0:
                // A cancelled capture clears photoPath so no stale photo is attached later.
                if (resultCode == RESULT_OK) {
                    hasOcrResult = true;
                    new OCRAsyncTask(photoPath).execute();
                } else {
                    photoPath = "";
                }
                break;
            case CONTACTS_LIST:
                if (data != null) {
                    String name;
                    String phone = null;
                    Uri uData = data.getData();
                    ContentResolver resolver = this.getContentResolver();
                    Cursor cursor = null;
                    if (uData != null) {
                        // Queries only the display name and number columns of the picked phone
                        // row; a null Uri leaves the cursor null.
                        cursor = resolver.query(uData, new String[]{ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null);
                    }
                    // With no cursor the callback still gets two empty strings, so the dialog is
                    // not left waiting.
                    if (cursor == null) {
                        if (mSetOnNameAndPhone != null) {
                            mSetOnNameAndPhone.onNameAndPhone("", "");
                        }
                        return;
                    }
                    name = null;
                    // If the cursor has several rows the last one wins; with no rows name and
                    // phone stay null.
                    while (cursor.moveToNext()) {
                        name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                        phone = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    }
                    cursor.close();
                    if (phone != null) {
                        // Dashes become spaces and then all spaces are removed, e.g. "010-1234
                        // 5678" becomes "01012345678".
                        phone = phone.replaceAll("-", " ").replaceAll(" ", "");
                    }
                    if (mSetOnNameAndPhone != null) {
                        mSetOnNameAndPhone.onNameAndPhone(name, phone);
                    }
                }
                break;
            // Result of OCRUtils.takePic: the serializable "info" InfoCollection provides the
            // recognized NAME and NUM fields, and the card images come from CameraActivity's
            // static bitmaps.
            case 600:
                if (data != null) {
                    hasOcrResult = true;
                    Bundle bundle = data.getExtras();
                    InfoCollection info = (InfoCollection) bundle.getSerializable("info");

                    String nameString = info.getFieldString(TFieldID.NAME);
                    String IDString = info.getFieldString(TFieldID.NUM);
                    String codeStr = "0";

                    // codeStr starts at "0", so if IDCardValidate throws ParseException the number
                    // is handled as valid.
                    try {
                        codeStr = VerifyID.IDCardValidate(IDString);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    if (codeStr.equals("0")) {
                        if (nameString == null || nameString.equals("") ||
                                IDString == null || IDString.equals("")) {
                            OtherTools.shortToast("请重新拍摄身份证正面照");
                        } else {
                            // Without the full card bitmap the photo path is cleared and nothing
                            // is filled in; without the face bitmap the card photo is kept but the
                            // fields stay empty.
                            if (CameraActivity.takeBitmap == null) {
                                OtherTools.shortToast(CodeStateEnum.NoIdPhoto.getValue());
                                photoPath = "";
                                return;
                            }
                            photoPath = OtherTools.saveIdCard(CameraActivity.takeBitmap);
                            if (CameraActivity.smallBitmap == null) {
                                OtherTools.shortToast(CodeStateEnum.NoIdHeadPhoto.getValue());
                                return;
                            }
                            // The face crop is stored as JPEG bytes at quality 100 in enen, where
                            // signNameAndId later decodes it into the uploaded face file.
                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                            CameraActivity.smallBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                            enen.setHead_img(baos.toByteArray());
                            // setText here also triggers onTextChanged, so the recognized number
                            // is shown in 6-4-4-4 groups.
                            editName.setText(nameString);
                            editId.setText(IDString);
                            editName.setOnClickListener(null);
                            editName.setEnabled(true);
                            {
                                // After OCR the number is locked against editing, while the name
                                // stays editable and receives focus for corrections.
                                editId.setFocusable(false);
                                editName.setFocusable(true);
                                editId.setFocusableInTouchMode(false);
                                editName.setFocusableInTouchMode(true);
                                editId.setLongClickable(false);
                                editName.requestFocus();//请求焦点
                            }
                        }
                    } else {
                        OtherTools.shortToast("证件号码识别错误,请重新拍摄!");
                    }
                } else {
                    OtherTools.shortToast("识别失败,请重试!");
                    hasOcrResult = false;
                }
                break;
            default:
                break;
        }
    }


    /**
     * Requests the CAMERA permission and, once granted, shows a hint and opens the OCR camera with
     * request code 600; a refusal does nothing.
     */
    private void checkPermissionAndOpenCamera() {
        AppPermissionRequest.getInstanse().checkPermission(MainActivity.this, new PermissionResult() {
            @Override
            public void onSuccess() {
                OtherTools.longToast(MyApplication.res.getString(R.string.please_photoIDCard));
                OCRUtils.takePic(MainActivity.this, 600);
            }

            @Override
            public void onFail() {

            }
        }, Manifest.permission.CAMERA);
    }

    // 身份证号按 6-4-4 位插入空格
    @OnTextChanged(value = R.id.edit_id, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Rebuilds the text with spaces at indexes 6, 11 and 16 and writes it back only if it
        // changed. Example: typing "123456789012345678" yields "123456 7890 1234 5678"; the
        // rewritten text then passes unchanged, which ends the recursion.
        if (s == null || s.length() == 0) return;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            // Spaces are dropped except at indexes 6, 11 and 16, so spaces the user or paste adds
            // elsewhere vanish while grouping spaces already in place survive.
            if (i == 6 || i == 11 || i == 16 || s.charAt(i) != ' ') {
                sb.append(s.charAt(i));
                // When the builder reaches 7, 12 or 17 characters and the last one is not a space,
                // a space goes in front of it, e.g. "1234567" becomes "123456 7".
                if ((sb.length() == 7 || sb.length() == 12 ||
                        sb.length() == 17)) {
                    if (sb.charAt(sb.length() - 1) == ' ') {
                    } else {
                        sb.insert(sb.length() - 1, ' ');
                    }
                }
            }
        }
        if (!sb.toString().equals(s.toString())) {
            // The caret goes after the edited character; if a grouping space sits at the edit
            // position it moves past it on insertion and before it on deletion, and a single
            // deleted digit moves it back one.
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
            // setText fires this handler again, but the second pass finds the text unchanged;
            // Math.min keeps the caret inside the new text.
            editId.setText(sb.toString());
            editId.setSelection(Math.min(index, sb.length()));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Runs OCR on a saved image path off the main thread and fills the form with the result.
     */
    class OCRAsyncTask extends AsyncTask<String, Void, People> {
        String imagePath;

        public OCRAsyncTask(String imagePath) {
            this.imagePath = imagePath;
        }

        /**
         * OCRFORPATH reads the image in the background; a null result means recognition failed.
         */
        @Override
        protected People doInBackground(String... params) {
            return OtherTools.OCRFORPATH(imagePath, MainActivity.this);
        }

        @Override
        protected void onPostExecute(People enen) {
            // The name must be non-empty and the number must pass IDCardValidate; a failing number
            // leaves the recognized name in the field and shows the validation message.
            super.onPostExecute(enen);
            try {
                if (enen != null) {
                    if (!enen.getName().equals("")) {
                        editName.setText(enen.getName());
                        String id = enen.getID();
                        String idcard = VerifyID.IDCardValidate(id);
                        if (!idcard.equals("0")) {
                            OtherTools.shortToast(idcard);
                            return;
                        }

                        editId.setText(id);
                        editName.setEnabled(true);
                        editId.setLongClickable(false);
                        editId.setFocusable(false);
                        editId.setFocusableInTouchMode(false);
                        editName.setFocusableInTouchMode(true);
                        editName.setOnClickListener(null);
                        // Only a fully accepted result replaces the activity's enen, so a rejected
                        // scan does not overwrite face data from an earlier one.
                        MainActivity.this.enen = enen;
                        btnOcr.setText("重 新 识 别");
                        goBtnsLin.setVisibility(View.VISIBLE);
                        OtherTools.shortToast(MyApplication.res.getString(R.string.ocr_success));
                    } else {
                        OtherTools.shortToast(MyApplication.res.getString(R.string.ocr_error));
                    }
                } else {
                    hasOcrResult = false;
                    OtherTools.shortToast(MyApplication.res.getString(R.string.ocr_error_null));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Shows the wait dialog on the main thread before the background OCR starts.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            please_wait_dialog.show();
        }
    }

    /**
     * Filled when the activity object is constructed, so MyApplication.res must already be set at
     * that point.
     */
    private String[] citys_is_provinces = MyApplication.res.getStringArray(R.array.citys_is_provinces);

    /**
     * Substring match: returns true if the given province name contains any entry of the array,
     * false for none.
     */
    boolean hasCityIsProvince(String str) {
        for (String s : citys_is_provinces) {
            if (str.contains(s)) return true;
        }
        return false;
    }

    /**
     * Fills KKConfig.people's province, city and address. Example: province "浙江省" and city "杭州市"
     * give "浙江", "杭州" and "浙江省杭州市"; a province matched by hasCityIsProvince such as "北京市" gives
     * city "北京" and address "北京市".
     */
    void setPeople(String prov, String city) {
        // Dropping the last character removes a one-character suffix; an empty string makes
        // substring throw.
        KKConfig.people.setProvince(prov.substring(0, prov.length() - 1));
        if (hasCityIsProvince(prov)) {
            KKConfig.people.setCity(prov.substring(0, prov.length() - 1));
            KKConfig.people.setAddress(prov);
        } else {
            KKConfig.people.setCity(city.substring(0, city.length() - 1));
            KKConfig.people.setAddress(prov + city);
        }
    }

    /**
     * The first back press finishes the screen and the event is consumed; repeated key events fall
     * through to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // On a new intent the authenticated list is reloaded, both fields are cleared, and the
            // daily limit is checked again.
            mMainActivityModel.showAuthAlready(mUser.getId(), mAlreadyAuthView, mAuthSuccessRe, mSuccessPeople, mTeachVideo);
            editId.setText("");
            editName.setText("");
            check();
        }
    }


    /**
     * Receives the encrypted id and name; only men aged 60 or over and women aged 55 or over are
     * offered the third-party channel, everyone else gets an out-of-scope dialog.
     */
    private void go2ThirdAuth(String id, String name) throws Exception {

        // 校验身份证号对应的性别和年龄(男满60岁,女满55岁)
        String idCard = AES.Decrypt(id, "AES_KEY_16_CHARS");
        // IdcardUtil reads gender and age from the decrypted number; gender 1 is male and 0
        // female.
        int sex = IdcardUtil.getGenderByIdCard(idCard);
        int age = IdcardUtil.getAgeByIdCard(idCard);
        if ((sex == 1 && age >= 60) || (sex == 0 && age >= 55)) {
            // Loads the "SbAuthThirdMini" menu; the first result's content must be a JSON array of
            // entries with idCardStart, area, userName and type.
            AppShow.getInstance().dealMenu("SbAuthThirdMini", new AppShow.CallBack() {
                @Override
                public void back(HomeQhbBean homeQhbBean) {
                    if (homeQhbBean.getState() == 200) {

                        List<HomeQhbBean.ResultBean> result = homeQhbBean.getResult();
                        if (result != null && result.size() > 0) {

                            String str = result.get(0).getContent();

                            try {
                                JSONArray jsonArray = new JSONArray(str);
                                // Defaults used when no entry matches: area "国家" and type 1001,
                                // with the default url value below.
                                String area = "国家";
                                String url = "<WECHAT_MINI_PROGRAM_ID>";
                                int type = 1001;

                                // The first entry whose idCardStart is a prefix of the number
                                // wins; e.g. an entry "3301" matches a number starting 3301 and
                                // its area, userName and type replace the defaults.
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    String idCardStart = jsonObject.getString("idCardStart");
                                    if (idCard.startsWith(idCardStart)) {
                                        area = jsonObject.getString("area");
                                        url = jsonObject.getString("userName");
                                        type = jsonObject.getInt("type");
                                        break;
                                    }
                                }
                                // Effectively final copies so the dialog's click handler can
                                // capture the selected type and target.
                                int finalType = type;
                                String finalUrl = url;
                                new Dialog_Third_Auth_Tip(MainActivity.this, new Dialog_Third_Auth_Tip.onClick() {
                                    @Override
                                    public void click() {
                                        // Type 1001 goes to wxMiniProgram, 1002 to aliPay and 1003
                                        // to the browser; other types open nothing but still send
                                        // the record below.
                                        if (finalType == 1001) {
                                            wxMiniProgram(finalUrl);
                                        } else if (finalType == 1002) {
                                            aliPay(finalUrl);
                                        } else if (finalType == 1003) {
                                            OtherActivityUtil.openBrowser(MainActivity.this, finalUrl);
                                        }
                                        // After the jump a record with user id, decrypted phone,
                                        // the still-encrypted id and name, type, terminal "1001"
                                        // and app version is posted to saveRecord.
                                        HashMap<String, Object> map = new HashMap<>();
                                        map.put("uid", mUser.getId());
                                        map.put("tel", DES.decrypt(mUser.getTelphone()));
                                        map.put("idcard", id);
                                        map.put("name", name);
                                        map.put("type", finalType);
                                        map.put("terminal", "1001");
                                        map.put("version", OtherTools.getVersionCode(MainActivity.this));
                                        Call call = RequestManager.creatBC().saveRecord(OtherTools.getRequestBody(map));
                                        new OkhttpPost<>(call).postRequest(new OkhttpPost.successResponse() {
                                            @Override
                                            public void success(Object o) {
                                                ((TestHe) o).getState();
                                            }
                                        }, false);
                                    }
                                }, area, 101).show();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    }
                }
            });
        } else {
            // Shown when the gender and age rule is not met: the person is outside this round of
            // authentication and should ask the local social security bureau.
            OtherTools.showDialog(MainActivity.this, "您不在本次认证范围内，请咨询当地社保局", "确定");
        }
    }

    /**
     * Opens the mini program given by url only when OtherTools reports the app installed;
     * otherwise it shows a toast asking to install it.
     */
    private void wxMiniProgram(String url) {
        if (OtherTools.isInstallWechat(this)) {
            OtherTools.smallProgram(this, url, "");
        } else {
            OtherTools.shortToast("请安装微信后重试!");
        }
    }


    /**
     * Opens the url through OtherActivityUtil.toSpecialUri when the app is installed; otherwise it
     * shows a toast asking to install it.
     */
    private void aliPay(String url) {
        if (OtherTools.isInstallAlipay(this)) {
            OtherActivityUtil.toSpecialUri(this, url);
        } else {
            OtherTools.shortToast("请安装支付宝后重试!");
        }
    }

}
