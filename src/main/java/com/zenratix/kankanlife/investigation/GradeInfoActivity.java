/*
 * Collects a person's name and ID card number, either typed by hand or filled in from a camera
 * scan, validates them and asks the server for any grade already recorded for that card. The scan
 * path runs checkPermissionAndOpenCamera, then takePic, which launches CameraActivity, and then
 * onActivityResult, which fills the fields and saves the card photo path. The submit path sends
 * the encrypted number and the name through GradeInterface.getPayGrade. It then opens
 * InvestigationActivity with the returned address and grade, first asking for confirmation when a
 * grade already exists. The static card_id and card_url hold the submitted number and the card
 * image path for GradeSignActivity to read later.
 */
package com.zenratix.kankanlife.investigation;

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
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.app.AppPermissionRequest;
import com.zenratix.kankanlife.app.MyApplication;
import com.zenratix.kankanlife.app.PermissionResult;
import com.zenratix.kankanlife.custom.Dialog_Exit_Current_Account;
import com.zenratix.kankanlife.custom.MyProgressDialog;
import com.zenratix.kankanlife.mine.GsonUtil;
import com.zenratix.kankanlife.utils.AES;
import com.zenratix.kankanlife.utils.BaseActivity;
import com.zenratix.kankanlife.utils.LogUtils;
import com.zenratix.kankanlife.utils.OtherTools;
import com.zenratix.kankanlife.utils.RetrofitManager;
import com.zenratix.kankanlife.utils.VerifyID;

import java.io.IOException;
import java.text.ParseException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GradeInfoActivity extends BaseActivity {

    @BindView(R.id.about_return)
    TextView mCardReturn;
    @BindView(R.id.edit_name)
    EditText mEditName;
    @BindView(R.id.edit_id)
    EditText mEditId;
    @BindView(R.id.grade_scan)
    ImageView mGradeScan;
    @BindView(R.id.grade_info_button)
    Button mGradeInfoButton;
    @BindView(R.id.titlebar_name)
    TextView mTitleName;
    /**
     * Progress dialog shown while the grade lookup is in flight; it is dismissed as soon as a
     * response or a failure arrives.
     */
    private MyProgressDialog dialog;
    private GradeInterface gradeInterface;
    /**
     * Static so GradeSignActivity can read them after this screen moves on: card_id is set on each
     * submission that passes validation, card_url only when a scanned image exists and the user
     * proceeds.
     */
    static String card_id = "", card_url = "";
    /**
     * Path of the card photo saved after a successful scan; it is empty when the scan returned no
     * bitmap and null when no scan has been done.
     */
    private String cardImagePath;
    /**
     * Recognition engine reused for every scan from this screen; takePic configures and starts it,
     * then hands it to CameraActivity inside the EngineConfig.
     */
    private TRECAPIImpl mEngine = new TRECAPIImpl();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grade_info);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initData() {
        // Reset here because the field is static; without this, a card image path from an earlier
        // visit would still reach GradeSignActivity.
        card_url = "";
        dialog = new MyProgressDialog(this, "请稍等...");
        gradeInterface = RetrofitManager.getInstance3().create(GradeInterface.class);
    }

    private void initView() {
        mTitleName.setText("证件信息");
    }

    @OnClick({R.id.about_return, R.id.grade_info_button, R.id.grade_scan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.about_return:
                finish();
                break;
            case R.id.grade_info_button:
                String idcard = mEditId.getText().toString();
                // Spaces inserted by onTextChanged for display are stripped, so validation and the
                // request see only the bare number.
                idcard = idcard.replaceAll(" ", "");
                // IDCardValidate returns "0" for a valid number and a message otherwise. A
                // ParseException leaves error at "0", so the request still goes ahead.
                String error = "0";
                try {
                    error = VerifyID.IDCardValidate(idcard);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                if (!error.equals("0")) {
                    OtherTools.shortToast(error);
                    return;
                }
                String name = mEditName.getText().toString().trim();
                if (name.equals("")) {
                    OtherTools.shortToast("您好像没有填写姓名!");
                    return;
                }
                // From here the dialog stays up until onResponse or onFailure dismisses it.
                dialog.show();
                // Stored before the request so the signing screen can reuse the number, which is
                // not passed in the navigation intent.
                card_id = idcard;
                try {
                    // The ID number is AES-encrypted before it goes into the query; the name is
                    // sent as typed, after trimming.
                    gradeInterface.getPayGrade(AES.Encrypt(idcard), name).enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            dialog.dismiss();
                            // Only a 2xx response without an error body is parsed; anything else
                            // shows the raw error body text.
                            if (response.isSuccessful() && null == response.errorBody()) {
                                try {
                                    String result = response.body().string();
                                    LogUtils.info(result + "-----");
                                    GradeBean gradeBean = GsonUtil.parseJsonToBean(result, GradeBean.class);
                                    LogUtils.info(gradeBean.toString());

                                    int code = gradeBean.getCode();

                                    // Built once and captured by the dialog listener, so both
                                    // branches below start the same screen with the same extras.
                                    final Intent intent = new Intent(GradeInfoActivity.this, InvestigationActivity.class);
                                    // Any code other than 200 shows the result text as a toast and
                                    // keeps the user on this screen.
                                    if (code == 200) {
                                        // The result object is turned back into a string and
                                        // parsed again as ResultBean to read the address and
                                        // grade.
                                        ResultBean resultBean = GsonUtil.parseJsonToBean(gradeBean.getResult().toString(), ResultBean.class);

                                        final String address = resultBean.getAddress();
                                        final String grade = resultBean.getGrade();
                                        // A non-null grade means the server already holds a grade
                                        // for this card, so the user must confirm a redo;
                                        // cancelling closes this screen instead.
                                        if (grade != null) {
                                            Dialog_Exit_Current_Account dialog_ = new Dialog_Exit_Current_Account(GradeInfoActivity.this, new Dialog_Exit_Current_Account.OnClickBtnListener() {
                                                @Override
                                                public void sure() {
                                                    // card_url is copied only when the user proceeds, so
                                                    // a scan followed by cancel does not publish the
                                                    // image path.
                                                    if (cardImagePath != null && !cardImagePath.equals(""))
                                                        card_url = cardImagePath;
                                                    intent.putExtra("address", address);
                                                    intent.putExtra("grade", grade);
                                                    startActivity(intent);
                                                }

                                                @Override
                                                public void cancle() {
                                                    GradeInfoActivity.this.finish();
                                                }

                                                @Override
                                                public void sure(int index) {

                                                }
                                            }, "您已参加过本次调研,是否重新调研?", "确定");
                                            dialog_.setCanceledOnTouchOutside(false);
                                            dialog_.show();
                                        } else {
                                            if (cardImagePath != null && !cardImagePath.equals(""))
                                                card_url = cardImagePath;
                                            intent.putExtra("address", address);
                                            intent.putExtra("grade", grade);
                                            startActivity(intent);
                                        }
                                    } else {
                                        OtherTools.shortToast(gradeBean.getResult().toString());
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                try {
                                    // The error body is read once; its text is both logged and
                                    // shown.
                                    String error = response.errorBody().string();
                                    LogUtils.info("错误信息:" + error);
                                    OtherTools.shortToast(error);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            OtherTools.shortToast("网络异常!");
                            dialog.dismiss();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.grade_scan:
                checkPermissionAndOpenCamera();
                break;
        }
    }


    /**
     * Requests CAMERA permission through AppPermissionRequest; once it is granted, shows the photo
     * hint and starts a scan with the TIDCARD2 engine. A refusal does nothing, so the user stays
     * on the form.
     */
    private void checkPermissionAndOpenCamera() {
        AppPermissionRequest.getInstanse().checkPermission(this, new PermissionResult() {
            @Override
            public void onSuccess() {
                OtherTools.longToast(MyApplication.res.getString(R.string.please_photoIDCard));
                takePic(TengineID.TIDCARD2);
            }

            @Override
            public void onFail() {

            }
        }, Manifest.permission.CAMERA);
    }

    /**
     * Sets up mEngine for the given engine type and opens CameraActivity in take-photo mode; the
     * result comes back to onActivityResult under request code 600. If startup does not return
     * TR_OK, only a toast is shown and the camera stays closed.
     */
    void takePic(TengineID engineID) {
        mEngine.TR_SetSupportEngine(engineID);
        mEngine.TR_SetParam(TParam.T_SET_RECMODE, 0);
        // The engine is started with its own time key, but its status is checked only after the
        // support check below, which returns early on TR_FAIL.
        TStatus ret = mEngine.TR_StartUP(GradeInfoActivity.this, mEngine.TR_GetEngineTimeKey());
        TStatus retIn = mEngine.TR_SetSupportEngine(engineID);
        if (retIn == TStatus.TR_FAIL) {
            Toast.makeText(GradeInfoActivity.this, "不支持当前类型", Toast.LENGTH_SHORT).show();
            return;
        }
        if (ret == TStatus.TR_OK) {
            // Start CameraActivity
            Intent intent = new Intent(getApplicationContext(),
                    CameraActivity.class);

            // EngineConfig carries the engine and all scan options to CameraActivity as an intent
            // extra.
            EngineConfig eg = new EngineConfig(mEngine, engineID);
            eg.setEngingModeType(EngineConfig.EngingModeType.TAKE);
            eg.setShowModeChange(true);

            // Card engine special configuration
            eg.setbMattingOfIdcard(false);
            eg.setCheckCopyOfIdcard(false);

            // Take mode is valid
            eg.setDecodeInRectOfTakeMode(false);
            eg.setSaveToData(false);

            // setResultCode receives 601, while the launch below uses request code 600, which is
            // the only value onActivityResult matches.
            eg.setResultCode(601);

            intent.putExtra("EngineConfig", eg);


            startActivityForResult(intent, 600);
        } else {
            LogUtils.info(ret.toString());
            OtherTools.shortToast("初始化失败!");
        }
    }

    /**
     * Regroups the ID number with a space after the 6th, 10th and 14th characters as the user
     * types. For example, "123456789012345678" becomes "123456 7890 1234 5678". The rebuilt string
     * is set only when it differs from the current text, which stops the recursion caused by
     * setText calling this method again.
     */
    @OnTextChanged(value = R.id.edit_id, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Empty text needs no formatting, and returning here also skips the cursor logic.
        if (s == null || s.length() == 0) return;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            // Characters at input positions 6, 11 and 16 are kept even when they are spaces,
            // because that is where existing separators sit; spaces anywhere else are dropped.
            if (i == 6 || i == 11 || i == 16 || c != ' ') {
                sb.append(c);
                // Once the built text reaches length 7, 12 or 17, a separator goes before its last
                // character. For example, typing the 7th digit of "1234567" gives "123456 7",
                // length 8.
                if (sb.length() != 7 && sb.length() != 12 && sb.length() != 17) continue;
                //如果当前是空格，则不追加
                if (sb.charAt(sb.length() - 1) == ' ') continue;
                //否则插入一个空格
                sb.insert(sb.length() - 1, ' ');
            }
        }
        if (!sb.toString().equals(s.toString())) {
            // The cursor goes just after the edited character, then skips over an inserted
            // separator or moves back when one character was removed. For example, typing the 7th
            // digit gives start 6 and before 0; sb.charAt(6) is a space, so index becomes 8, right
            // after the new digit.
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
            // Clamped so that a deletion near the end cannot place the cursor past the text.
            mEditId.setSelection(Math.min(index, sb.length()));
        }
    }

    /**
     * Handles the scan result: the number must validate and both fields must be non-empty before
     * anything is filled in. The photo comes from the static CameraActivity.takeBitmap; without it
     * the form is left unchanged and cardImagePath is cleared.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 600) {
            if (data != null) {
                // The recognised fields arrive in the "info" extra as an InfoCollection.
                InfoCollection in = (InfoCollection) data.getExtras().getSerializable("info");
                String name = in.getFieldString(TFieldID.NAME);
                String number = in.getFieldString(TFieldID.NUM);

                String error = "0";
                try {
                    error = VerifyID.IDCardValidate(number);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (!error.equals("0")) {
                    OtherTools.shortToast("证件号码识别错误,请重新拍摄!");
                    return;
                }
                if (name == null || name.equals("") || number == null || number.equals("")) {
                    OtherTools.shortToast("请重新拍摄身份证正面照");
                    return;
                }
                if (CameraActivity.takeBitmap == null) {
                    OtherTools.shortToast("未获取到证件图片,请重新拍摄!");
                    cardImagePath = "";
                } else {
                    // OtherTools.saveIdCard writes the bitmap to storage, and only the returned
                    // path is kept for later encoding.
                    cardImagePath = OtherTools.saveIdCard(CameraActivity.takeBitmap);
                    LogUtils.info("图片路径:" + cardImagePath);
                    mEditName.setText(name);
                    // Setting the number passes through onTextChanged, so it appears in spaced
                    // groups.
                    mEditId.setText(number);
                    OtherTools.shortToast(MyApplication.res.getString(R.string.ocr_success));
                    mEditName.setOnClickListener(null);
                    mEditName.setEnabled(true);
                    // After a scan, the number field can no longer be focused or long-pressed, so
                    // it keeps the recognised value; the name field stays editable and takes
                    // focus.
                    mEditId.setFocusable(false);
                    mEditName.setFocusable(true);
                    mEditId.setFocusableInTouchMode(false);
                    mEditName.setFocusableInTouchMode(true);
                    mEditId.setLongClickable(false);
                    mEditName.requestFocus();
                }
            } else {
                OtherTools.shortToast("识别失败,请重试!");
            }
        }
    }
}
