/*
 * Collects a person's name and ID card number, either typed in or read from a photo by the OCR
 * engine. It validates the number and submits both values, encrypted with AES, through
 * HomeFragmentModel.realName. The window is marked secure, and the ID field uses a custom keyboard
 * dialog instead of the system keyboard. A dialog that cannot be dismissed appears when
 * ESSCardUtils.isOpenAllowLocation returns true. The ID text is regrouped with spaces whenever it
 * changes. The OCR result comes back through onActivityResult with request code 600; it fills both
 * fields and then locks the ID field.
 */
package com.zenratix.kankanlife.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.idcard.TFieldID;
import com.turui.engine.InfoCollection;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.app.AppPermissionRequest;
import com.zenratix.kankanlife.app.MyApplication;
import com.zenratix.kankanlife.app.PermissionResult;
import com.zenratix.kankanlife.custom.KKTipDialog;
import com.zenratix.kankanlife.custom.KeyBoardDialog;
import com.zenratix.kankanlife.custom.KeyBoardEditText;
import com.zenratix.kankanlife.fragment.HomeFragmentModel;
import com.zenratix.kankanlife.fragment.HomeFragmentModelImp;
import com.zenratix.kankanlife.utils.AES;
import com.zenratix.kankanlife.utils.BaseActivity;
import com.zenratix.kankanlife.utils.ESSCardUtils;
import com.zenratix.kankanlife.utils.LogUtils;
import com.zenratix.kankanlife.utils.OCRUtils;
import com.zenratix.kankanlife.utils.OtherTools;
import com.zenratix.kankanlife.utils.VerifyID;

import java.text.ParseException;

public class ESSCard2Activity extends BaseActivity {
    @BindView(R.id.edit_name)
    EditText
            mEditName;
    @BindView(R.id.edit_id)
    KeyBoardEditText mEditId;

    /**
     * Custom keyboard tied to mEditId; it is shown on focus or tap and dismissed when the field
     * loses focus.
     */
    private KeyBoardDialog mDialog;
    private HomeFragmentModel mHomeFragmentModel;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window out of screenshots and shows it blank in the recent-apps
        // list.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        setContentView(R.layout.activity_e_s_s_card2);
        ButterKnife.bind(this);
        // This must exist before any btn_ok click, because that path calls realName on it.
        mHomeFragmentModel = new HomeFragmentModelImp(ESSCard2Activity.this);
        mDialog = new KeyBoardDialog(this, mEditId);
        //获取焦点时显示自定义键盘,失去焦点时关闭
        mEditId.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    LogUtils.info("输入框获取焦点");
                    mDialog.show();
                } else {
                    LogUtils.info("输入框失去焦点");
                    mDialog.dismiss();
                }
            }
        });
        //检测开启模拟位置是否开启
        if (ESSCardUtils.isOpenAllowLocation(ESSCard2Activity.this)) {
            // Touching outside the dialog or pressing back cannot dismiss it. The user must either
            // open developer settings through sure() or leave the screen through cancel(), which
            // finishes the activity.
            KKTipDialog kkTipDialog = new KKTipDialog(ESSCard2Activity.this, new KKTipDialog.OnClickBtnListener() {
                @Override
                public void sure() {
                    startActivity(new Intent(android.provider.Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS));
                }

                @Override
                public void cancel() {
                    finish();
                }

            }, "取消", "去设置", "为保证安全,请关闭手机允许模拟位置选项");
            kkTipDialog.setCanceledOnTouchOutside(false);
            kkTipDialog.setCancelable(false);
            kkTipDialog.show();
        }
        ESSCardUtils.enableSystemKeyboard(mEditId, ESSCard2Activity.this);

    }

    /**
     * Rewrites the ID text into groups of 6, 4, 4 and the rest, with spaces at indices 6, 11 and
     * 16, then puts the cursor back. Input characters at those three indices are kept as they are;
     * at every other index, spaces are dropped. Whenever the builder reaches length 7, 12 or 17
     * and the last character is not a space, a space is inserted before that character. setText
     * calls this method again through the text watcher, but already formatted text rebuilds to
     * itself, so the equality check ends the loop.
     */
    @OnTextChanged(value = R.id.edit_id, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s == null || s.length() == 0) return;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            if (i != 6 && i != 11 && i != 16) {
                char c = s.charAt(i);
                if (c != ' ') {
                    sb.append(s.charAt(i));
                    // For example, typing "1101051" rebuilds as "110105 1": the seventh character
                    // brings the length to 7, so a space goes in at index 6.
                    if ((sb.length() == 7) || (sb.length() == 12) || (sb.length() == 17)) {
                        if (sb.charAt(sb.length() - 1) != ' ') {
                            sb.insert(sb.length() - 1, ' ');
                        }
                    }
                }
            } else {
                sb.append(s.charAt(i));
                if ((sb.length() == 7) || (sb.length() == 12) || (sb.length() == 17)) {
                    if (sb.charAt(sb.length() - 1) != ' ') {
                        sb.insert(sb.length() - 1, ' ');
                    }
                }
            }
        }
        if (!sb.toString().equals(s.toString())) {
            // The cursor goes after the changed character. If that spot now holds a space, typing
            // moves past it and deleting moves back before it. For example, typing the 7th digit
            // gives start 6 and before 0; the result is "110105 1" with index 8, the end of the
            // text.
            int index = start + 1;
            if (start < sb.length() && sb.charAt(start) == ' ') {
                if (before == 0) {
                    index++;
                } else {
                    index--;
                }
            } else {
                // When a single non-space character is deleted, the cursor stays at start.
                if (before == 1) {
                    index--;
                }
            }
            mEditId.setText(sb.toString());
            // The index is clamped because dropping spaces can make the text shorter than index.
            mEditId.setSelection(Math.min(index, sb.length()));
        }
    }

    @OnClick({R.id.about_return, R.id.btn_ok, R.id.edit_id, R.id.btn_ocr})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.about_return:
                finish();
                break;
            case R.id.btn_ocr:
                AppPermissionRequest.getInstanse().checkPermission(ESSCard2Activity.this, new PermissionResult() {
                    @Override
                    public void onSuccess() {
                        OtherTools.longToast(MyApplication.res.getString(R.string.please_photoIDCard));
                        OCRUtils.takePic(ESSCard2Activity.this, 600);
                    }

                    @Override
                    public void onFail() {

                    }
                }, Manifest.permission.CAMERA);
                break;
            case R.id.btn_ok:
                // The spaces added by the formatter are removed here, before validation and
                // encryption.
                String id = mEditId.getText().toString().replaceAll(" ", "").trim();
                String name = mEditName.getText().toString().replaceAll(" ", "").trim();
                if (id.equals("") || name.equals("")) {
                    OtherTools.shortToast("请输入姓名或证件号!");
                    return;
                }
                // Any result other than "0" is shown to the user as the error text and stops the
                // submission. If IDCardValidate throws ParseException, res stays "0" and the
                // submission goes ahead.
                String res = "0";
                try {
                    res = VerifyID.IDCardValidate(id);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                if (!res.equals("0")) {
                    OtherTools.shortToast(res);
                    return;
                }
                try {
                    mHomeFragmentModel.realName(AES.Encrypt(id), AES.Encrypt(name));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Tapping the ID field hides the system keyboard if it is open and shows the custom
            // one. This also covers taps while the field already has focus, when the focus
            // listener does not fire.
            case R.id.edit_id:
                LogUtils.info("输入框被点击了");
                //检测系统键盘是否已经打开,如果打开,隐藏
                if (ESSCardUtils.checkOpen(ESSCard2Activity.this)) {
                    ESSCardUtils.hide(ESSCard2Activity.this);
                }
                mDialog.show();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 600 matches the request code passed to OCRUtils.takePic in the btn_ocr branch.
        if (requestCode == 600) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                InfoCollection info = (InfoCollection) bundle
                        .getSerializable("info");
                String name = info.getFieldString(TFieldID.NAME);
                String certificateNo = info.getFieldString(TFieldID.NUM);
                String res = "0";
                // The recognized number is validated before the empty check below; any exception
                // here leaves res at "0".
                try {
                    res = VerifyID.IDCardValidate(certificateNo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (!res.equals("0")) {
                    OtherTools.shortToast("证件号码识别错误,请重新拍摄!");
                    return;
                }
                if (name == null || name.equals("")
                        || certificateNo == null
                        || certificateNo.equals("")) {
                    OtherTools.shortToast("请重新拍摄身份证正面照");
                } else {
                    mEditName.setText(name);
                    // Setting this text runs onTextChanged, which regroups the recognized number
                    // with spaces.
                    mEditId.setText(certificateNo);
                    OtherTools.shortToast(MyApplication.res.getString(R.string.ocr_success));
                    mEditName.setOnClickListener(null);
                    mEditName.setEnabled(true);
                    // After a successful scan, the ID field can no longer take focus or be
                    // long-clicked, so it keeps the recognized value. Focus moves to the name
                    // field so the user can correct the name.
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
