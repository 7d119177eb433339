/*
 * A form screen that collects a person's name and identity-card number, either typed or read from
 * a photographed card, and submits them to a server. Each typed change to the ID field runs the
 * formatter, which regroups the digits with spaces. A scan goes through the camera-permission
 * check and the recognition engine into CameraActivity. When that activity returns,
 * onActivityResult fills both fields and records the saved card-image path. On submit, the name
 * and number are encrypted and signed, then sent through AreaService. For certain response codes
 * the returned AuthAddressBean and the image path are passed on to MarkProveActivity. The
 * canSubmit flag and the progress dialog are shared between the click handler and the asynchronous
 * callbacks.
 */
package com.zenratix.kankanlife.mark;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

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
import com.zenratix.kankanlife.custom.MyProgressDialog;
import com.zenratix.kankanlife.entity.AuthAddressBean;
import com.zenratix.kankanlife.mine.GsonUtil;
import com.zenratix.kankanlife.service.AreaService;
import com.zenratix.kankanlife.utils.AES;
import com.zenratix.kankanlife.utils.BaseActivity;
import com.zenratix.kankanlife.utils.LogUtils;
import com.zenratix.kankanlife.utils.Md5Util;
import com.zenratix.kankanlife.utils.OtherTools;
import com.zenratix.kankanlife.utils.RetrofitManager;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MarkInfoActivity extends BaseActivity {

    @BindView(R.id.about_return)
    TextView mCardReturn;
    @BindView(R.id.titlebar_name)
    TextView mTitleName;
    @BindView(R.id.edit_name)
    EditText mEditName;
    @BindView(R.id.edit_id)
    EditText mEditId;
    @BindView(R.id.grade_scan)
    ImageView mGradeScan;
    @BindView(R.id.grade_info_button)
    Button mGradeInfoButton;


    /**
     * The recognition engine is configured and started in takePic, and the same instance is handed
     * to CameraActivity inside the EngineConfig.
     */
    private TRECAPIImpl mEngine = new TRECAPIImpl();
    /**
     * Set only by a successful scan in onActivityResult; if the user typed the data by hand it
     * stays "" and is forwarded as such to MarkProveActivity.
     */
    private String markPhotoPath = "";
    /**
     * Guards against double submission: cleared when a submit starts and set back on every exit
     * path, including the network callbacks.
     */
    private boolean canSubmit = true;
    private AreaService areaService;
    /**
     * Shown just before the request is enqueued and dismissed in both callbacks and in the outer
     * catch.
     */
    private MyProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grade_info);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initData() {
        dialog = new MyProgressDialog(this, "请稍等...");
        areaService = RetrofitManager.getInstance().create(AreaService.class);
    }

    private void initView() {
        mTitleName.setText("标记信息");
    }

    /**
     * Regroups the ID text as 6-4-4-4 characters separated by spaces at indexes 6, 11 and 16. It
     * rebuilds the string from scratch, then rewrites the field and repositions the cursor. The
     * spaces are stripped again before submission.
     */
    @OnTextChanged(value = R.id.edit_id, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s == null || s.length() == 0) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            // A space is kept only at an index where a separator belongs; spaces anywhere else are
            // dropped.
            if (i != 6 && i != 11 && i != 16 && s.charAt(i) == ' ') {
                // 跳过多余空格
            } else {
                sb.append(s.charAt(i));
                // When the rebuilt text reaches 7, 12 or 17 characters without a separator, a
                // space is put before the newest character; e.g. typing a 7th digit into "110101"
                // gives "110101 1".
                if ((sb.length() == 7 || sb.length() == 12 || sb.length() == 17)
                        && sb.charAt(sb.length() - 1) != ' ') {
                    sb.insert(sb.length() - 1, ' ');
                }
            }
        }
        // setText re-fires this watcher; on that second pass the text is already formatted, so the
        // comparison fails and the recursion stops.
        if (!sb.toString().equals(s.toString())) {
            // The cursor normally goes after the edited character. For example, when the 7th digit
            // is typed, start=6, sb.charAt(6) is the inserted space and before=0, so index becomes
            // 8, after the new digit.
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
            mEditId.setText(sb.toString());
            // Clamped because the skipped spaces can make the rebuilt text shorter than the
            // computed index.
            mEditId.setSelection(Math.min(index, sb.length()));
        }
    }

    @OnClick({R.id.about_return, R.id.grade_scan, R.id.grade_info_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.about_return:
                finish();
                break;
            case R.id.grade_scan: //扫描
                checkPermissionAndOpenCamera();
                break;
            case R.id.grade_info_button:
                try {
                    if (canSubmit) {
                        canSubmit = false;
                        if (OtherTools.isNull(mEditName) && OtherTools.isNull(mEditId)) {
                            // IDCardValidate returns "0" for a valid number. Any other result just
                            // re-enables submission without a message.
                            if ("0".equals(com.zenratix.kankanlife.utils.VerifyID.IDCardValidate(mEditId.getText().toString()))) {
                                String names = AES.Encrypt(mEditName.getText().toString());
                                // The display spaces added by onTextChanged are removed and a
                                // lowercase check letter is uppercased before encryption.
                                String iDS = AES.Encrypt(mEditId.getText().toString().trim().replaceAll(" ", "").toUpperCase());
                                // The signature is computed from the already-encrypted values,
                                // paired with the parameter names.
                                String needVerifyStr = Md5Util.getMD5String(new String[]{"identityNumber", "name"}, new String[]{iDS, names});
                                dialog.show();

                                areaService.getProvinces(
                                        1,
                                        KKConfig.user.getId(),
                                        names,
                                        iDS,
                                        needVerifyStr,
                                        2).enqueue(new Callback<ResponseBody>() {
                                    @Override
                                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                        try {
                                            String result;
                                            // Only a successful HTTP response is parsed as JSON;
                                            // its integer "code" field then selects the branch.
                                            if (response.errorBody() == null && response.isSuccessful()) {
                                                result = response.body().string();

                                                JSONObject jsonObject = new JSONObject(result);
                                                int code = jsonObject.getInt("code");
                                                if (code == 0) {
                                                    LogUtils.info(result);
                                                } else if (code == 3 || code == 1 || code == 26) {
                                                    // Codes 3, 1 and 26 carry a "param" JSON object. It
                                                    // is turned into an AuthAddressBean and forwarded
                                                    // along with the card-image path.
                                                    String param = jsonObject.getString("param");
                                                    AuthAddressBean infoEntity = GsonUtil.parseJsonToBean(param, AuthAddressBean.class);

                                                    Bundle bundle = new Bundle();
                                                    bundle.putString("mark_photo", markPhotoPath);
                                                    bundle.putSerializable("authAddressBean", infoEntity);
                                                    nextActivity(MarkProveActivity.class, false, bundle);
                                                } else if (code == 2 || code == 1015) {
                                                    OtherTools.shortToast("该用户未在社保系统中!");
                                                } else {
                                                    // Any code not handled above is shown as the message
                                                    // that OtherTools maps to it.
                                                    OtherTools.shortToast(OtherTools.getStatusString(code));
                                                }

                                            } else {
                                                // On an HTTP error the raw error body is shown to
                                                // the user.
                                                result = response.errorBody().string();
                                                OtherTools.shortToast("错误:" + result);
                                            }

                                        } catch (Exception e) {
                                            OtherTools.shortToast("错误11:" + e.getMessage());
                                            e.printStackTrace();
                                        }
                                        // Runs after both the success and the error branches,
                                        // including a parse exception caught just above.
                                        canSubmit = true;
                                        dialog.dismiss();
                                    }

                                    @Override
                                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                                        OtherTools.shortToast("网络异常!");
                                        canSubmit = true;
                                        dialog.dismiss();
                                    }
                                });
                            } else {
                                canSubmit = true;
                            }
                        } else {
                            canSubmit = true;
                            OtherTools.shortToast(MyApplication.res.getString(R.string.error_null));
                        }
                    } else {
                        OtherTools.shortToast(MyApplication.res.getString(R.string.please_do_not_submit));
                    }
                } catch (Exception e) {
                    // Catches failures before the request is enqueued, such as encryption errors,
                    // so the button is usable again.
                    canSubmit = true;
                    dialog.dismiss();
                    OtherTools.shortToast("错误:" + e.getMessage());
                    e.printStackTrace();
                }
                break;
        }
    }


    /**
     * The CAMERA permission must be granted before the recognition camera opens; if it is denied,
     * nothing happens.
     */
    private void checkPermissionAndOpenCamera() {
        AppPermissionRequest appPermissionRequest = AppPermissionRequest.getInstanse();
        appPermissionRequest.checkPermission(this, new PermissionResult() {
            @Override
            public void onFail() {
            }

            @Override
            public void onSuccess() {
                OtherTools.longToast(MyApplication.res.getString(R.string.please_photoIDCard));
                takePic(TengineID.TIDCARD2);
            }
        }, Manifest.permission.CAMERA);
    }

    /**
     * 启动身份证识别相机
     *
     * @param engineId 识别引擎类型
     */
    void takePic(TengineID engineId) {
        // The engine type is set and recognition mode 0 is applied before startup, which is given
        // the engine's own time key.
        mEngine.TR_SetSupportEngine(engineId);
        mEngine.TR_SetParam(TParam.T_SET_RECMODE, 0);
        TStatus status = mEngine.TR_StartUP(MarkInfoActivity.this, mEngine.TR_GetEngineTimeKey());
        if (mEngine.TR_SetSupportEngine(engineId) == TStatus.TR_FAIL) {
            Toast.makeText(MarkInfoActivity.this, "不支持当前类型", Toast.LENGTH_SHORT).show();
            return;
        }
        // The camera screen opens only when startup reports TR_OK; otherwise the status is logged
        // and a failure toast is shown.
        if (status == TStatus.TR_OK) {
            Intent intent = new Intent(getApplicationContext(), CameraActivity.class);
            EngineConfig config = new EngineConfig(mEngine, engineId);
            //识别还是检边
            config.setEngingModeType(EngineConfig.EngingModeType.TAKE);
            //是否显示模式切换
            config.setShowModeChange(true);
            //设置是否抠图
            config.setbMattingOfIdcard(false);
            //设置是否使用临摹
            config.setCheckCopyOfIdcard(false);
            //设置识别是否在框内识别
            config.setDecodeInRectOfTakeMode(false);
            //设置识别完成后是否保存到数据库
            config.setSaveToData(false);
            //设置返回值
            config.setResultCode(601);
            intent.putExtra("EngineConfig", config);
            // Request code 600 is the value onActivityResult matches on.
            startActivityForResult(intent, 600);
        } else {
            LogUtils.info(status.toString());
            OtherTools.shortToast("初始化失败!");
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only the request code is checked; the result code is ignored, so a null intent is what
        // marks a failed or cancelled scan.
        if (requestCode == 600) {
            String retString = "";
            String sSavePath = ""; //保存文件路径
            if (null != intent) {
                // The recognition results come back as a serializable InfoCollection under "info";
                // the name and number are read from it by field ID.
                InfoCollection infos = (InfoCollection) intent.getExtras().getSerializable("info");
                String name = infos.getFieldString(TFieldID.NAME);
                String num = infos.getFieldString(TFieldID.NUM);
                String identityStatus = "0";
                // If validation throws, identityStatus stays "0", so the empty-field check below
                // still rejects a missing number.
                try {
                    identityStatus = com.zenratix.kankanlife.utils.VerifyID.IDCardValidate(num);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (!identityStatus.equals("0")) {
                    OtherTools.shortToast("证件号码识别错误,请重新拍摄!");
                    return;
                }
                if (null == name || name.equals("") || null == num || num.equals("")) {
                    retString = "请重新拍摄身份证正面照";
                    OtherTools.shortToast(retString);
                    return;
                }
                // The photo is read from CameraActivity's static takeBitmap, not from the result
                // intent.
                if (null == CameraActivity.takeBitmap) {
                    OtherTools.shortToast("未获取到证件图片,请重新拍摄!");
                    markPhotoPath = "";
                    return;
                }
                // The saved file's path is what a later successful submission forwards as
                // "mark_photo".
                sSavePath = OtherTools.saveIdCard(CameraActivity.takeBitmap);
                markPhotoPath = sSavePath;
                LogUtils.info("图片路径:" + markPhotoPath);

                mEditName.setText(name);
                // Setting the number triggers onTextChanged, so the recognized number appears with
                // spaces.
                mEditId.setText(num);
                OtherTools.shortToast(MyApplication.res.getString(R.string.ocr_success));
                mEditName.setOnClickListener(null);
                mEditName.setEnabled(true);
                // The recognized number is locked against focus and long-press editing, while the
                // name field stays editable and receives focus.
                mEditId.setFocusable(false);
                mEditName.setFocusable(true);
                mEditId.setFocusableInTouchMode(false);
                mEditName.setFocusableInTouchMode(true);
                mEditId.setLongClickable(false);
                mEditName.requestFocus();


            } else {
                retString = "识别失败,请重试!";
                OtherTools.shortToast(retString);
            }
        }
    }
}
