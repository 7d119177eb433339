/*
 * Collects a person's name, ID card number and phone number, either typed in or filled from an ID
 * card photo, and submits them to the server to decide where the user goes next. Input reaches the
 * fields from the keyboard or from onActivityResult, after the recognition engine's camera screen
 * or the system camera returns. ready_go_inputInformation then picks one of two lookup requests,
 * depending on whether success_photo_url holds a recognized ID photo. The server's result code
 * leads to go_InputInformation, a toast, or a confirmation dialog. pendingDialogAction records
 * which dialog is open, so the shared sure/cancle callbacks know what to do, and people carries
 * the recognized head image from capture to submission.
 */
package com.zenratix.kankanlife.other_activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.idcard.TFieldID;
import com.idcard.TParam;
import com.idcard.TRECAPIImpl;
import com.idcard.TStatus;
import com.idcard.TengineID;
import com.turui.android.activity.CameraActivity;
import com.turui.engine.EngineConfig;
import com.turui.engine.InfoCollection;
import com.zenratix.kankanlife.KKConfig;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.app.AppPermissionRequest;
import com.zenratix.kankanlife.app.MyApplication;
import com.zenratix.kankanlife.app.PermissionResult;
import com.zenratix.kankanlife.custom.Dialog_Exit_Current_Account;
import com.zenratix.kankanlife.custom.Dialog_Tips;
import com.zenratix.kankanlife.custom.MyProgressDialog;
import com.zenratix.kankanlife.entity.Area_Province;
import com.zenratix.kankanlife.entity.ClassInfo;
import com.zenratix.kankanlife.entity.OFCollect;
import com.zenratix.kankanlife.entity.People;
import com.zenratix.kankanlife.entity.ReturnAdd;
import com.zenratix.kankanlife.entity.User;
import com.zenratix.kankanlife.mine.GsonUtil;
import com.zenratix.kankanlife.service.OtherService;
import com.zenratix.kankanlife.utils.AES;
import com.zenratix.kankanlife.utils.BaseActivity;
import com.zenratix.kankanlife.utils.BaseTask;
import com.zenratix.kankanlife.utils.DES;
import com.zenratix.kankanlife.utils.LogUtils;
import com.zenratix.kankanlife.utils.OtherTools;
import com.zenratix.kankanlife.utils.RetrofitManager;
import com.zenratix.kankanlife.utils.SimpleBaseTask;
import com.zenratix.kankanlife.utils.VerifyID;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the dialog listener so that every Dialog_Exit_Current_Account built with this as
 * listener routes its button presses into sure() and cancle(), which then branch on
 * pendingDialogAction.
 */
public class InputSimpleInformationActivity extends BaseActivity implements Dialog_Exit_Current_Account.OnClickBtnListener {

    @BindView(R.id.titlebar_name)
    TextView titlebarName;
    @BindView(R.id.input_name)
    EditText inputName;
    @BindView(R.id.input_id)
    EditText inputId;
    @BindView(R.id.input_phone)
    EditText inputPhone;
    @BindView(R.id.xxx)
    ImageView clearNameButton;
    @BindView(R.id.xxx2)
    ImageView clearIdButton;
    /**
     * Rebuilt each time a confirmation is needed, always with this activity as listener; only the
     * latest instance is kept.
     */
    private Dialog_Exit_Current_Account dialog_exit_current_account;
    /**
     * Replaced by a fresh engine on every takePic call.
     */
    private TRECAPIImpl mEngine;
    /**
     * Holds the head image from the last successful recognition; the photo branch of
     * ready_go_inputInformation refuses to submit while it is null, and the whole object is passed
     * on as the "people" extra.
     */
    private People people;
    private OtherService otherService;
    private MyProgressDialog please_wait_dialog;
    /**
     * Created once in init and cloned before every use in go_InputInformation, because a Retrofit
     * Call can only be executed once.
     */
    private Call<ClassInfo<List<Area_Province>>> call_provinces;
    private Call<ClassInfo<String>> call_verifySimple;
    private Call<ClassInfo<String>> call_update_name;
    @BindView(R.id.help)
    TextView help;
    private Uri mUri;
    /**
     * Target path of the system camera photo, set in useCamera2 and reset to empty when capture or
     * OCR fails.
     */
    private String photo_url = "";
    /**
     * Empty means no ID photo has been accepted yet; that selects the request without a photo in
     * ready_go_inputInformation, and a non-empty path selects the upload branch.
     */
    private String success_photo_url = "";
    private SharedPreferences ocrHeadPhotoUrl;
    private int flag = 0;
    private Dialog_Exit_Current_Account openPicIDDialog;
    private User mUser;
    /**
     * 1 = confirm adding a new person, 2 = server name differs from the typed one, 3 = submit with
     * an empty phone; sure() and cancle() dispatch on it, so it must be set before the matching
     * dialog is shown.
     */
    private int pendingDialogAction = 1;
    /**
     * Name decoded from the code 24 response; cancle() copies it into the name field when the user
     * keeps the server's name.
     */
    private String houtai_name = "";
    /**
     * Second part of the code 24 response, sent back unchanged with updateUserName.
     */
    private String pro_code = "";
    private int collect_type = 0;//采集类型，66666时数据封装到本地
    private String NoDataTips = "您不在本次采集范围内,请咨询当地社保局";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_simple_information);
        ButterKnife.bind(this);

        // Read before init, which uses the account type to decide how the name and ID fields
        // respond to taps; later code reads KKConfig.user directly instead.
        mUser = KKConfig.user;

        init();
    }

    /**
     * Reads flag and collect_type from the launching intent and sets field behavior by account
     * type. For type 0 outside collect_type 66666, the fields become normal editable text boxes.
     * For type 1 they stay non-focusable, so a tap only reaches onClick, which opens the prompt to
     * photograph the ID card. It then prepares the wait dialog, the Retrofit service and the
     * province request.
     */
    void init() {
        OtherTools.help(help, this);
        people = new People();
        titlebarName.setText(MyApplication.res.getString(R.string.socialsecurity_collect));
        flag = getIntent().getIntExtra("flag", 0);
        collect_type = getIntent().getIntExtra("collect_type", 0);
        if (mUser != null) {
            int accountType = mUser.getAccount_type();
            if (accountType == 0) {
                if (collect_type != 66666) {
                    // Clearing the click listeners removes the ButterKnife bindings made in
                    // onCreate, so a tap no longer opens the photo prompt; this only works because
                    // bind runs before init.
                    inputName.setOnClickListener(null);
                    inputId.setOnClickListener(null);
                    inputId.setFocusable(true);
                    inputName.setFocusable(true);
                    inputId.setFocusableInTouchMode(true);
                    inputName.setFocusableInTouchMode(true);
                    inputId.requestFocus();
                    // Of the two focus requests, the last one wins, so the name field ends up
                    // focused.
                    inputName.requestFocus();
                }
            } else if (accountType == 1) {
                // Without focus the keyboard never opens and clicks go to onClick; turning off
                // long click also blocks the paste menu, so these fields can only be filled by
                // recognition.
                inputId.setFocusable(false);
                inputName.setFocusable(false);
                inputId.setFocusableInTouchMode(false);
                inputName.setFocusableInTouchMode(false);
                inputId.setLongClickable(false);
                inputName.setLongClickable(false);
            }
        }
        OtherTools.setEditTextInhibitInputSpace(inputName, inputId);
        please_wait_dialog = new MyProgressDialog(this, MyApplication.res.getString(R.string.please_wait));
        otherService = RetrofitManager.getInstance().create(OtherService.class);
        call_provinces = otherService.getProvince();//创建请求省份的Call对象


        // Confirming the prompt goes through the camera permission check before the recognition
        // camera opens; cancelling does nothing.
        openPicIDDialog = new Dialog_Exit_Current_Account(this, new Dialog_Exit_Current_Account.OnClickBtnListener() {
            @Override
            public void sure() {
                checkPermissionAndOpenCamera();
            }

            @Override
            public void cancle() {

            }

            @Override
            public void sure(int task_id) {

            }
        }, "请拍摄【身份证】正面！", "确认", "取消");

    }


    /**
     * One handler for every bound view; tapping the name or ID field only reaches here while that
     * field still has its ButterKnife click binding.
     */
    @OnClick({R.id.about_return, R.id.input_ocr_btn, R.id.input_information_go,R.id.xxx,R.id.xxx2, R.id.input_name, R.id.input_id})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.input_name:
                openPicIDDialog.show();
                break;
            case R.id.input_id:
                openPicIDDialog.show();
                break;
            case R.id.about_return:
                finish();
                break;
            case R.id.input_ocr_btn:
                checkPermissionAndOpenCamera();
                break;
            case R.id.xxx:
                inputName.setText("");
                break;
            case R.id.xxx2:
                inputId.setText("");
                break;
            // Name and ID are both required. The ID must pass VerifyID, and the phone rules depend
            // on the account type: type 0 may leave the phone empty after confirming, while every
            // other type needs a well-formed phone.
            case R.id.input_information_go:
                try {
                    if (inputName.getText().toString().equals("") || inputId.getText().toString().equals("")) {
                        OtherTools.longToast("信息未填写完整！");
                    } else {
                        String IDCardValidate = VerifyID.IDCardValidate(inputId.getText().toString());//检测身份证号码
                        // VerifyID returns "0" for a valid number; any other return value is
                        // itself the error message and is shown as the toast.
                        if ("0".equals(IDCardValidate)) {
                            //账户类型为0时手机号码可以为空
                            if (KKConfig.user.getAccount_type() == 0) {
                                if (inputPhone.getText().toString().equals("")) {

                                    dialog_exit_current_account = new Dialog_Exit_Current_Account(this, this,
                                            "手机号码为空,请确认是否要填写？", "取消", "确认");
                                    // Action 3 makes sure() call ready_go_inputInformation
                                    // directly, which skips these phone checks, so the request is
                                    // sent with an empty phone.
                                    pendingDialogAction = 3;
                                    dialog_exit_current_account.show();
                                    return;
                                }
                                if (!OtherTools.isChinaPhoneLegal(inputPhone.getText().toString())) {
                                    OtherTools.longToast("手机号码格式错误！");
                                    return;
                                }
                            } else {
                                if (inputPhone.getText().toString().equals("")) {
                                    OtherTools.longToast("手机号码不能为空！");
                                    return;
                                }
                                if (!OtherTools.isChinaPhoneLegal(inputPhone.getText().toString())) {
                                    OtherTools.longToast("手机号码格式错误！");
                                    return;
                                }
                            }
                            ready_go_inputInformation();
                        } else {
                            OtherTools.longToast(IDCardValidate);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 跳转修改界面判断准备
     */
    void ready_go_inputInformation() {
        // Without a photo, it sends findLibInfo_simple2 with the AES-encrypted ID and name, the
        // DES-encrypted phone, the user id and the app version code. With an accepted photo, it
        // saves the head image to a file and either stores everything in KKConfig.ofCollect
        // (collect_type 66666) or uploads it through findLibInfo_simple. Both response handlers
        // map the codes the same way: 0 navigates, 2 means no record, 27 means the account's limit
        // is reached and 24 means a name mismatch. Code 1009 differs between the two.
        try {
            // Every exit path below dismisses this dialog; SimpleBaseTask also receives it, so it
            // can close it on request failure.
            please_wait_dialog.show();
            int versionCode = OtherTools.getVersionCode(this);
            if (success_photo_url != null && success_photo_url.equals("")) {
                /**没有拍身份证**/
                call_verifySimple = otherService.findLibInfo_simple2(1,
                        AES.Encrypt(inputId.getText().toString()), AES.Encrypt(inputName.getText().toString()),DES.encrypt(inputPhone.getText().toString()), KKConfig.user.getId(), versionCode);
                new SimpleBaseTask<>(call_verifySimple).simpleHandleResponse(new SimpleBaseTask.ResponseListener() {
                    @Override
                    public void onSuccess(Object o) {
                        try {
                            please_wait_dialog.dismiss();
                            ClassInfo<String> result = (ClassInfo<String>) o;
                            int RET = result.getCode();
                            // A null result yields a null returnAdd, which go_InputInformation
                            // accepts because it forwards the address only when a city name is
                            // present.
                            if (RET == 0) {// 解析返回的地址信息并跳转
                                ReturnAdd returnAdd = null;
                                if (null != result.getResult()) {
                                    returnAdd = GsonUtil.parseJsonToBean(result.getResult(), ReturnAdd.class);
                                }
                                go_InputInformation(false, returnAdd);//执行跳转
                            } else if (RET == 2) {
                                if (KKConfig.user.getAccount_type() == 0) {
                                    dialog_exit_current_account = new Dialog_Exit_Current_Account(InputSimpleInformationActivity.this, InputSimpleInformationActivity.this,
                                            "新增用户\n姓名：" + inputName.getText().toString() + "\n身份证：" + inputId.getText().toString() + "\n请确认是否正确！", "确认", "修改");
                                    // Action 1 makes sure() open the input screen as a new insert
                                    // with an empty address.
                                    pendingDialogAction = 1;
                                    dialog_exit_current_account.show();
                                } else {
                                    OtherTools.showDialog(InputSimpleInformationActivity.this, NoDataTips, "确定");
                                }
                            } else if (RET == 27) {
                                OtherTools.longToast("普通账户只能采集5个身份证号！");
                            } else if (RET == 24) {
                                //库中信息不一直，提醒操作员点击确定变更姓名
                                if (KKConfig.user.getAccount_type() == 0 && result.getResult() != null && !result.getResult().equals("")) {
                                    // The result is expected as "<encrypted name>;<code>": part 0
                                    // is decrypted into houtai_name and part 1 is kept as
                                    // pro_code. A result without ';' throws at resultList[1], and
                                    // the catch below swallows it after the wait dialog has
                                    // already been dismissed.
                                    String[] resultList = result.getResult().split(";");
                                    houtai_name = AES.Decrypt(resultList[0], "<AES_KEY_16BYTE>");//后台姓名
                                    pro_code = resultList[1];
                                    dialog_exit_current_account = new Dialog_Exit_Current_Account(InputSimpleInformationActivity.this, InputSimpleInformationActivity.this,
                                            "该身份证号码在社保系统中的名字为:" + houtai_name + "，请确认是否替换", "确认", "取消");
                                    // Action 2 makes sure() push the typed name to the server,
                                    // while cancle() adopts houtai_name instead.
                                    pendingDialogAction = 2;
                                    dialog_exit_current_account.show();
                                } else {
                                    OtherTools.longToast(OtherTools.getStatusString(RET));
                                }

                            } else if (RET == 1009) {//当前手机号与库中数据不匹配，是否更改
                                new Dialog_Tips(InputSimpleInformationActivity.this, new Dialog_Tips.OnClickBtnListener() {
                                    @Override
                                    public void sure() {
                                        updatePhone();
                                    }

                                    @Override
                                    public void cancle() {

                                    }

                                    @Override
                                    public void sure(int task_id) {

                                    }
                                }, "手机号不匹配,是否修改为:" + inputPhone.getText().toString(), "修改", "取消").show();

                            } else {
                                OtherTools.longToast(OtherTools.getStatusString(RET));
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, please_wait_dialog);

            } else if (!success_photo_url.equals("") && success_photo_url.length() != 0) {
                // A photo can be accepted while the head image is still missing, for example when
                // the camera returned no small bitmap; submission is refused until the card is
                // photographed again.
                if (people.getHead_img() == null) {
                    OtherTools.shortToast("身份证识别失败,请重新拍摄!");
                    please_wait_dialog.dismiss();
                    return;
                }
                // The head image bytes are decoded and written to a file, and that file path is
                // used both for the local record and for the multipart upload field
                // "ocrHeadPhoto".
                Bitmap bitmap = BitmapFactory.decodeByteArray(people.getHead_img(), 0, people.getHead_img().length);
                String saveOcrPhoto = OtherTools.saveMyBitmap(bitmap);
                // No server call is made in this mode: the data goes into a fresh
                // KKConfig.ofCollect, with spaces stripped from the ID, and
                // InputInformationActivity is started with collect_type 66666 so it knows to read
                // from there.
                if(collect_type == 66666){ //66666时把数据封装到本地
                    KKConfig.ofCollect = new OFCollect();
                    KKConfig.ofCollect.setHead_img(people.getHead_img());
                    KKConfig.ofCollect.setIdCard_photo_url(photo_url);
                    KKConfig.ofCollect.setName(inputName.getText().toString());
                    KKConfig.ofCollect.setIdentityNumber(inputId.getText().toString().replace(" ", ""));
                    KKConfig.ofCollect.setPhone_number(inputPhone.getText().toString());
                    KKConfig.ofCollect.setOcrHeadUrl(saveOcrPhoto);
                    Intent intent = new Intent(InputSimpleInformationActivity.this, InputInformationActivity.class);
                    intent.putExtra("collect_type", 66666);
                    please_wait_dialog.dismiss();
                    startActivity(intent);
                    return;
                }
                please_wait_dialog.show();
                call_verifySimple = otherService.findLibInfo_simple(1,
                        AES.Encrypt(inputId.getText().toString()), AES.Encrypt(inputName.getText().toString()),DES.encrypt(inputPhone.getText().toString()), KKConfig.user.getId(), versionCode,
                        OtherTools.getMultipartBodyPart(saveOcrPhoto, "ocrHeadPhoto")
                );
                new SimpleBaseTask<>(call_verifySimple).simpleHandleResponse(new SimpleBaseTask.ResponseListener() {
                    @Override
                    public void onSuccess(Object o) {
                        try {
                            please_wait_dialog.dismiss();
                            ClassInfo<String> result = (ClassInfo<String>) o;
                            int RET = result.getCode();

                            if (RET == 0) {// 解析返回的地址信息并跳转
                                ReturnAdd returnAdd = null;
                                if (null != result.getResult()) {
                                    returnAdd = GsonUtil.parseJsonToBean(result.getResult(), ReturnAdd.class);
                                }
                                go_InputInformation(false, returnAdd);//执行跳转
                            } else if (RET == 2) {
                                if (KKConfig.user.getAccount_type() == 0) {
                                    dialog_exit_current_account = new Dialog_Exit_Current_Account(InputSimpleInformationActivity.this, InputSimpleInformationActivity.this,
                                            "姓名：" + inputName.getText().toString() + "\n身份证：" + inputId.getText().toString() + "\n请确认是否输入正确！！！", "确认", "修改");
                                    pendingDialogAction = 1;
                                    dialog_exit_current_account.show();
                                } else {
                                    OtherTools.showDialog(InputSimpleInformationActivity.this, NoDataTips, "确定");
                                }
                            } else if (RET == 27) {
                                OtherTools.longToast("普通账户只能采集5个身份证号！");
                            } else if (RET == 24) {
                                //库中信息不一直，提醒操作员点击确定变更姓名
                                if (KKConfig.user.getAccount_type() == 0 && result.getResult() != null && !result.getResult().equals("")) {
                                    String[] resultList = result.getResult().split(";");
                                    houtai_name = AES.Decrypt(resultList[0], "<AES_KEY_16BYTE>");//后台姓名
                                    pro_code = resultList[1];
                                    dialog_exit_current_account = new Dialog_Exit_Current_Account(InputSimpleInformationActivity.this, InputSimpleInformationActivity.this,
                                            "该身份证号码在系统中的名字为:" + houtai_name + "，请确认是否替换", "确认", "取消");
                                    pendingDialogAction = 2;
                                    dialog_exit_current_account.show();
                                } else {
                                    OtherTools.longToast(OtherTools.getStatusString(RET));
                                }
                            } else if (RET == 1009) {
                                OtherTools.shortToast("您已采集过该人信息,请直接操作社保认证!");
                            } else if (RET == 1029) {
                                OtherTools.shortToast("您已采集过该人信息,请直接操作社保认证!");
                            } else {
                                OtherTools.longToast(OtherTools.getStatusString(RET));
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, please_wait_dialog);


            }
        } catch (Exception e) {
            please_wait_dialog.dismiss();
            e.printStackTrace();
        }
    }

    /**
     * Sends the user id, the constant 1, and the encrypted ID (spaces removed), name and phone to
     * overwrite the stored phone. It reads the "code" field of the JSON reply as a string: "0"
     * means success, "1000" a parameter error and "1016" a failed update, and any other code shows
     * the whole JSON. The method uses its own progress dialog, not please_wait_dialog.
     */
    private void updatePhone() {
        MyProgressDialog progressDialog = new MyProgressDialog(this, "信息更新中...");
        try {
            progressDialog.show();
            Call<ResponseBody> s = otherService.updateUserPhone(KKConfig.user.getId(), 1, AES.Encrypt(inputId.getText().toString().replaceAll(" ", "")), AES.Encrypt(inputName.getText().toString()), DES.encrypt(inputPhone.getText().toString()));
            LogUtils.info(AES.Encrypt(inputId.getText().toString()));
            s.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    progressDialog.dismiss();
                    // Only a successful HTTP status without an error body is parsed; anything else
                    // shows a generic network failure toast.
                    if (response.isSuccessful() && response.errorBody() == null) {
                        try {
                            // Reading the body consumes it; malformed JSON or a missing "code" key
                            // lands in the catch and is only logged.
                            String string = response.body().string();
                            JSONObject jsonObject = new JSONObject(string);
                            LogUtils.info(jsonObject.toString());
                            String code = jsonObject.getString("code");
                            if (code.equals("0")) {
                                OtherTools.shortToast("修改成功!");
                            } else if (code.equals("1000")) {
                                OtherTools.shortToast("参数异常!");
                            } else if (code.equals("1016")) {
                                OtherTools.shortToast("修改失败!");
                            } else {
                                OtherTools.shortToast("系统异常:" + jsonObject.toString());
                            }
                        } catch (Exception e) {
                            LogUtils.info(e.getMessage());
                            e.printStackTrace();
                        }
                    } else {
                        OtherTools.shortToast("网络请求失败!");
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    progressDialog.dismiss();
                    OtherTools.shortToast("网络错误!");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 跳转信息录入界面
     *
     * @param isNewInsert true 新增否则修改
     */
    void go_InputInformation(boolean isNewInsert, ReturnAdd returnAdd) {
        // Cloning first lets this method run any number of times on the single Call built in init.
        // The province list is fetched before InputInformationActivity is started, and the list
        // travels as an extra. isNewInsert is encoded as 2 for a new insert and 1 otherwise.
        call_provinces = call_provinces.clone();
        // A null progress dialog is passed, so nothing visible shows while the province list
        // loads.
        new BaseTask<>(call_provinces).handleResponse(new BaseTask.ResponseListener() {
            @Override
            public void onSuccess(Object o) {
                List<Area_Province> result = (List<Area_Province>) o;

                Intent intent = new Intent(InputSimpleInformationActivity.this, InputInformationActivity.class);
                //已存在的目标Activity移到前台
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                // The address is forwarded only when it carries a non-empty city name; otherwise
                // the target screen gets no "returnAdd" extra.
                if (returnAdd!=null&&returnAdd.getCityName()!=null&&returnAdd.getCityName().length()!=0){
                    intent.putExtra("returnAdd", returnAdd);
                }

                intent.putExtra("name", inputName.getText().toString());
                // The ID is normalised for the next screen: "110101 1990 0101 123x" becomes
                // "11010119900101123X".
                intent.putExtra("id", inputId.getText().toString().replaceAll(" ", "").toUpperCase());
                intent.putExtra("list_provinces", (Serializable) result);
                intent.putExtra("phone", inputPhone.getText().toString());
                // Empty when no photo was accepted, which tells the target screen that no ID card
                // image exists.
                intent.putExtra("success_photo_url", success_photo_url);
                intent.putExtra("people", people);
                if (isNewInsert) {
                    intent.putExtra("isNewInsert", 2);
                } else {
                    intent.putExtra("isNewInsert", 1);
                }

                startActivity(intent);
            }
        }, null);
    }

    /**
     * Builds a system camera intent that writes the full-size picture to a timestamped .jpg in the
     * app's external "kankan" directory, and records that path in photo_url. The request code 0
     * branch of onActivityResult later reads photo_url, so it must be set before that capture
     * returns.
     */
    public Intent useCamera2() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // File names carry the time to the second, so two captures within the same second get the
        // same name.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
        String strDate = dateFormat.format(new java.util.Date());
        strDate += ".jpg";
        File faceImage = MyApplication.sMyApplication.getExternalFilesDir("kankan");  //拍照存到应用外部存储的kankan目录
        assert faceImage != null;
        File tempFile = new File(faceImage.getAbsolutePath() + "/" + strDate);
        File dir = MyApplication.sMyApplication.getExternalFilesDir("kankan");
        assert dir != null;
        photo_url = dir.getAbsolutePath() + "/" + strDate;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mUri = FileProvider.getUriForFile(getApplicationContext(), "com.zenratix.kankanlife.fileprovider", tempFile);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            LogUtils.info("ANDROID7.0");
        } else {
            mUri = Uri.fromFile(tempFile);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mUri);
        LogUtils.info("创建的图片路径:" + photo_url + "  uri路径:" + mUri.getPath() + "   uri的值:" + mUri.toString());
        return intent;

    }


    /**
     * Sets up the recognition engine for the given card type, sets two parameters and starts it
     * with the engine's own time key. On a successful start it opens CameraActivity in take mode
     * with request code 600, whose result onActivityResult handles. A startup status other than
     * TR_OK only logs and shows an "initialisation failed" toast.
     */
    private void takePic(TengineID tengineID) {

        mEngine = new TRECAPIImpl();
        mEngine.TR_SetSupportEngine(tengineID);//必需设置支持的引擎
        mEngine.TR_SetParam(TParam.T_SET_HEADIMG, 1);
        mEngine.TR_SetParam(TParam.T_SET_RECMODE, 1);

        TStatus ts = mEngine.TR_StartUP(this, mEngine.TR_GetEngineTimeKey());

        // The support call is repeated after startup and its result checked; on TR_FAIL the camera
        // never opens.
        if (mEngine.TR_SetSupportEngine(tengineID) == TStatus.TR_FAIL) {//必需设置支持的引擎
            Toast.makeText(this, "不支持当前类型", Toast.LENGTH_SHORT).show();
            return;
        }
        if (ts == TStatus.TR_OK) {
            Intent intent = new Intent(getApplicationContext(), CameraActivity.class);
            EngineConfig tkconfig = new EngineConfig(mEngine, tengineID);
            tkconfig.setEngingModeType(EngineConfig.EngingModeType.TAKE);
            tkconfig.setShowModeChange(true);
            tkconfig.setbMattingOfIdcard(false);
            tkconfig.setCheckCopyOfIdcard(false);
            tkconfig.setDecodeInRectOfTakeMode(false);
            tkconfig.setSaveToData(false);
            // 601 is handed to CameraActivity as its result code, but onActivityResult matches
            // only the request code 600 and never checks it.
            tkconfig.setResultCode(601);
            intent.putExtra("EngineConfig", tkconfig);
            startActivityForResult(intent, 600);
        } else {
            LogUtils.info(ts.toString());
            OtherTools.shortToast("初始化失败!");
        }
    }

    @Override
    public void sure() {
        try {
            switch (pendingDialogAction) {
                case 1:
                    //没找到信息，新增人员资料
                    go_InputInformation(true, new ReturnAdd());//执行跳转
                    break;
                case 2:
                    //2 原为后台信息不匹配
                    call_update_name = otherService.updateUserName(AES.Encrypt(inputName.getText().toString()),
                            AES.Encrypt(inputId.getText().toString().replaceAll(" ", "")), pro_code);
                    new SimpleBaseTask<>(call_update_name).simpleHandleResponse(new SimpleBaseTask.ResponseListener() {
                        @Override
                        public void onSuccess(Object o) {
                            ClassInfo<String> result = (ClassInfo<String>) o;
                            int RET = result.getCode();
                            if (RET == 0) {
                                go_InputInformation(false, new ReturnAdd());//执行跳转
                            } else {
                                OtherTools.longToast(OtherTools.getStatusString(RET));
                            }
                        }
                    }, null);
                    break;
                case 3:
                    ready_go_inputInformation();
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void cancle() {
        if (pendingDialogAction == 2) {
            inputName.setText(houtai_name);
            go_InputInformation(false, new ReturnAdd());//执行跳转
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissing here avoids a leaked window if the activity ends while a request or OCR task
        // is still showing the dialog.
        super.onDestroy();
        please_wait_dialog.dismiss();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0:
                if (resultCode == RESULT_OK) {

                    if (data != null) {
                        LogUtils.info(data.toString() + "data");
                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // An empty VmPolicy replaces whatever policy was set, so StrictMode no
                        // longer flags exposed file URIs from here on.
                        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                        StrictMode.setVmPolicy(builder.build());
                    }
                    OCRAsyncTask ocrAsyncTask = new OCRAsyncTask(photo_url);
                    ocrAsyncTask.execute();
                } else {
                    photo_url = "";
                }
                break;
            case 600:
                // A null result, for example when the camera screen is left without a capture,
                // changes nothing; resultCode is not checked in this branch.
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    InfoCollection cResultInfo = (InfoCollection) bundle.getSerializable("info");

                    String name = cResultInfo.getFieldString(TFieldID.NAME);
                    String idsrc = cResultInfo.getFieldString(TFieldID.NUM);

                    if (name == null || name.equals("") || idsrc == null || idsrc.equals("")) {
                        OtherTools.shortToast("请重新拍摄身份证正面照");
                        return;
                    }

                    // Starts at "0", so if validation throws ParseException the number is treated
                    // as valid.
                    String ss = "0";
                    try {
                        ss = VerifyID.IDCardValidate(idsrc);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    if (!ss.equals("0")) {
                        OtherTools.shortToast(ss);
                        return;
                    }

                    // The images are read from static fields of CameraActivity, so they reflect
                    // the most recent capture in the process.
                    if (CameraActivity.takeBitmap == null) {
                        OtherTools.shortToast("未获取到证件图片,请重新拍摄!");
                        success_photo_url = "";
                        return;
                    }

                    //获得bitmap并保存
                    success_photo_url = OtherTools.saveIdCard(CameraActivity.takeBitmap);
                    LogUtils.info("图片路径:" + success_photo_url);
                    //裁剪头像并保存
                    if (CameraActivity.smallBitmap == null) {
                        OtherTools.shortToast("未获取到头像图片,请重新拍摄!");
                        return;
                    }
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    CameraActivity.smallBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                    people.setHead_img(baos.toByteArray());

                    inputName.setText(name);
                    inputId.setText(idsrc);
                    OtherTools.shortToast(MyApplication.res.getString(R.string.ocr_success));
                    inputName.setOnClickListener(null);
                    inputName.setEnabled(true);
                    inputId.setFocusable(false);
                    inputName.setFocusable(true);
                    inputId.setFocusableInTouchMode(false);
                    inputName.setFocusableInTouchMode(true);
                    inputId.setLongClickable(false);
                    inputName.requestFocus();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Runs OtherTools.OCRFORPATH on the system camera photo off the main thread, then applies the
     * result to the fields on the main thread. The wait dialog is shown before the work starts.
     */
    class OCRAsyncTask extends AsyncTask<String, Void, People> {
        /**
         * Photo path given to the constructor; the varargs passed to execute() are not used.
         */
        String ss;

        public OCRAsyncTask(String ss) {
            this.ss = ss;
        }

        @Override
        protected People doInBackground(String... strings) {
            return OtherTools.OCRFORPATH(ss, InputSimpleInformationActivity.this);
        }

        @Override
        protected void onPostExecute(People people) {
            super.onPostExecute(people);
            if (null != people) {
                if (!people.getName().equals("")) {
                    inputName.setText(people.getName());
                    String idCard = people.getID();
                    String IDCardValidate = null;
                    try {
                        IDCardValidate = VerifyID.IDCardValidate(idCard);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    if (!IDCardValidate.equals("0")) {
                        OtherTools.shortToast("证件号码识别错误,请重新拍摄!");
                        return;
                    }
                    inputId.setText(idCard);
                    if (people.getHead_img() == null) {
                        OtherTools.shortToast("请使用正确的证件");
                        return;
                    }
                    LogUtils.info(people.getHead_img().length + "");
                    // The parameter shadows the activity field, so the outer people is named
                    // explicitly; only its head image is copied.
                    InputSimpleInformationActivity.this.people.setHead_img(people.getHead_img());

                    success_photo_url = photo_url;
                    OtherTools.shortToast(MyApplication.res.getString(R.string.ocr_success));
                    inputName.setOnClickListener(null);
                    inputId.setOnClickListener(null);
                    inputId.setFocusable(false);
                    inputName.setFocusable(true);
                    inputId.setFocusableInTouchMode(false);
                    inputId.setLongClickable(false);
                    inputName.setFocusableInTouchMode(true);
                    inputName.requestFocus();
                } else {
                    photo_url = "";
                    OtherTools.shortToast(MyApplication.res.getString(R.string.ocr_error));
                }
            } else {
                photo_url = "";
                OtherTools.shortToast(MyApplication.res.getString(R.string.ocr_error_null));
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            please_wait_dialog.show();
        }
    }


    @Override
    public void sure(int task_id) { }

    /**
     * 使用ocr识别身份证照
     */
    private void checkPermissionAndOpenCamera() {
        // Asks for the CAMERA permission; once granted, it shows a hint and starts the
        // second-generation ID card engine. A refusal is silent.
        AppPermissionRequest.getInstanse().checkPermission(InputSimpleInformationActivity.this, new PermissionResult() {
            @Override
            public void onSuccess() {
                OtherTools.longToast(MyApplication.res.getString(R.string.please_photoIDCard));
                takePic(TengineID.TIDCARD2);//启动扫描身份证
            }

            @Override
            public void onFail() {

            }
        }, "android.permission.CAMERA");
    }


    @OnTextChanged(value = {R.id.input_name,R.id.input_id}, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged(Editable s) {
        String name = inputName.getText().toString();
        String id = inputId.getText().toString();
        if (name.equals("")) {
            clearNameButton.setVisibility(View.GONE);
        } else {
            clearNameButton.setVisibility(View.VISIBLE);
        }
        if (id.equals("")) {
            clearIdButton.setVisibility(View.GONE);
        } else {
            clearIdButton.setVisibility(View.VISIBLE);
        }
    }

    // 身份证号按 6 4 4 ... 分组插入空格
    @OnTextChanged(value = R.id.input_id, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Rebuilds the ID with a space after the 6th, 10th and 14th characters, e.g.
        // "11010119900101123X" becomes "110101 1990 0101 123X". Spaces in the input are kept only
        // at indices 6, 11 and 16 and dropped everywhere else. When a kept position holds a
        // character instead of a space, a space is inserted in front of it as soon as the builder
        // reaches length 7, 12 or 17.
        if (null != s && s.length() != 0) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < s.length(); i++) {
                if (i == 6 || i == 11 || i == 16 || ' ' != s.charAt(i)) {
                    builder.append(s.charAt(i));
                    if (builder.length() == 7 || builder.length() == 12 || builder.length() == 17) {
                        if (builder.charAt(builder.length() - 1) != ' ') {
                            builder.insert(builder.length() - 1, ' ');
                        }
                    }
                }
            }

            // Setting the text fires this listener again, but the second pass produces the same
            // string and stops here, so the recursion ends after one level.
            if (!builder.toString().equals(s.toString())) {
                // The cursor assumes one character was typed at start. Typing the 7th digit into
                // "110101" gives start 6, and the rebuilt "110101 1" has a space at 6 with before
                // 0, so index goes from 7 to 8 and lands after the digit. A single deletion moves
                // it back one instead.
                int index = start + 1;
                if (start < builder.length() && builder.charAt(start) == ' ') {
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
                inputId.setText(builder.toString());
                // Clamped because the computed index can pass the end of the rebuilt text.
                inputId.setSelection(Math.min(index, builder.length()));
            }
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
}
