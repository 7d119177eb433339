/*
 * Collects a user's name and ID number and, after the ID passes validation, hands both to
 * LiveTestActivity and finishes. The fields are filled either from encrypted intent extras, by
 * typing through a custom keyboard dialog bound to the ID field, or from a camera ID-card scan
 * read back in onActivityResult. onTextChanged keeps the ID shown in space-separated groups, and
 * the submit path removes those spaces before validating. When the intent carries auth equal to
 * "auth", leaving by the return button or the back key opens MainActivity first.
 */
package com.zenratix.kankanlife.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.idcard.TFieldID;
import com.turui.engine.InfoCollection;
import com.zenratix.kankanlife.KKConfig;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.app.AppPermissionRequest;
import com.zenratix.kankanlife.app.MyApplication;
import com.zenratix.kankanlife.app.PermissionResult;
import com.zenratix.kankanlife.custom.KeyBoardDialog;
import com.zenratix.kankanlife.custom.KeyBoardEditText;
import com.zenratix.kankanlife.utils.AES;
import com.zenratix.kankanlife.utils.BaseActivity;
import com.zenratix.kankanlife.utils.ESSCardUtils;
import com.zenratix.kankanlife.utils.LogUtils;
import com.zenratix.kankanlife.utils.OCRUtils;
import com.zenratix.kankanlife.utils.OtherActivityUtil;
import com.zenratix.kankanlife.utils.OtherTools;
import com.zenratix.kankanlife.utils.SPUtil;
import com.zenratix.kankanlife.utils.VerifyID;

import java.text.ParseException;

public class RealNameActivity extends BaseActivity {

    @BindView(R.id.titlebar_name)
    TextView mTitlebarName;
    @BindView(R.id.real_name)
    EditText mRealName;
    @BindView(R.id.real_id)
    KeyBoardEditText mRealId;
    @BindView(R.id.real_name_tip)
    TextView mRealNameTip;
    /**
     * Kept from onCreate so the submit path can pass the same auth extra on.
     */
    private Intent mIntent;
    /**
     * Custom keyboard for the ID field, shown when that field gains focus or is tapped and
     * dismissed when it loses focus.
     */
    private KeyBoardDialog mDialog;
    private final int realNameFlag = 999;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE stops screenshots and display of this window on non-secure displays while ID
        // data is on screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_real_name);
        ButterKnife.bind(this);
        mTitlebarName.setText("实名认证");
        mIntent = getIntent();
        String id = mIntent.getStringExtra("id");
        String name = mIntent.getStringExtra("name");
        //传入了加密的证件号和姓名
        if (id != null && name != null) {
            try {
                String decrypt_id = AES.Decrypt(id, "YOUR_AES_KEY_16B");
                String decrypt_name = AES.Decrypt(name, "YOUR_AES_KEY_16B");
                mRealName.setText(decrypt_name);
                mRealId.setText(decrypt_id);
            } catch (Exception e) {
                e.printStackTrace();
            }
            mRealNameTip.setText("为保证电子社保卡开通安全性,\n请进行实名认证!");
        } else {
            // Per-user count stored under a key ending in the user id, defaulting to 20 when none
            // is stored.
            int certRealNameCount = (int) SPUtil.getParam(this, "certRealNameCount" + KKConfig.user.getId(), 20);
            mRealNameTip.setText("为规范养老金发放秩序,避免冒领错领,账户实名认证后,每天认证人数可升级到" + certRealNameCount + "人");
        }
        //构建键盘
        mDialog = new KeyBoardDialog(this, mRealId);
        mRealId.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    LogUtils.info("输入框获取焦点");
                    mDialog.show();
                } else {
                    LogUtils.info("输入框失去焦点");
                    mDialog.dismiss();
                }
            }
        });
        setWindows("#086DD7");
        ESSCardUtils.enableSystemKeyboard(mRealId, this);
    }

    //拍照扫描
    private void checkPermissionAndOpenCamera() {
        /*
         * 判断是否有cameraPermission权限，
         * 没有则获取
         * 有的话启动拍照界面*/
        AppPermissionRequest.getInstanse().checkPermission(this, new PermissionResult() {
            @Override
            public void onSuccess() {
                OtherTools.longToast(MyApplication.res.getString(R.string.please_photoIDCard));
                // Request code 600 is the one onActivityResult checks to read the scan result.
                OCRUtils.takePic(RealNameActivity.this, 600);
            }

            @Override
            public void onFail() {

            }
        }, Manifest.permission.CAMERA);
    }

    @OnClick({R.id.about_return, R.id.real_scan, R.id.real_name_button, R.id.real_id})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.about_return:
                //带有auth标记时返回主页面
                String auth = getIntent().getStringExtra("auth");
                if (auth != null && auth.equals("auth")) {
                    OtherActivityUtil.toOtherActivity(this, MainActivity.class);
                }
                finish();
                break;
            case R.id.real_scan:
                checkPermissionAndOpenCamera();
                break;
            case R.id.real_id:
                // The system keyboard is hidden first so it does not sit over the custom keyboard
                // dialog.
                if (ESSCardUtils.checkOpen(this)) {
                    ESSCardUtils.hide(this);
                }
                mDialog.show();
                break;
            case R.id.real_name_button:
                String realName = mRealName.getText().toString().replace(" ", "");
                // Removes the grouping spaces added by onTextChanged, so "110101 1990 0101 123X"
                // is validated as 18 characters.
                String realId = mRealId.getText().toString().replaceAll(" ", "");

                if (realName.equals("")) {
                    OtherTools.shortToast("请输入姓名!");
                } else {
                    String idCheck = null;
                    try {
                        idCheck = VerifyID.IDCardValidate(realId);
                    } catch (ParseException e) {
                        e.printStackTrace();
                        // A parse failure is shown to the user as an invalid-number message
                        // instead of crashing.
                        idCheck = "身份证号码无效,请重新输入!";
                    }
                    // The validator returns "0" for a valid number, and any other string is the
                    // message to show.
                    if (!idCheck.equals("0")) {
                        OtherTools.shortToast(idCheck);
                    } else {
                        Intent intent = new Intent(this, LiveTestActivity.class);
                        intent.putExtra("realName", realName);
                        intent.putExtra("realId", realId);
                        intent.putExtra("auth", mIntent.getStringExtra("auth"));
                        intent.addFlags(realNameFlag);
                        startActivity(intent);
                        // Finishing means going back from LiveTestActivity does not return to this
                        // form.
                        finish();
                    }
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //拍照识别身份证后回填实名信息
        if (requestCode == 600) {
            if (data != null) {
                // The scan result comes back as a serializable InfoCollection under the "info"
                // extra.
                InfoCollection collection = (InfoCollection) data.getExtras().getSerializable("info");
                String name = collection.getFieldString(TFieldID.NAME);
                String num = collection.getFieldString(TFieldID.NUM);
                //先校验身份证信息
                String idCheck = null;
                try {
                    idCheck = VerifyID.IDCardValidate(num);
                } catch (ParseException e) {
                    e.printStackTrace();
                    idCheck = "身份证号码无效,请重新输入!";
                }
                // The number is checked before the empty check, so any failed validation gets the
                // retake-photo message.
                if (!idCheck.equals("0")) {
                    OtherTools.shortToast("证件号码识别错误,请重新拍摄!");
                } else {
                    if (name == null || name.equals("") || num == null || num.equals("")) {
                        OtherTools.shortToast("请重新拍摄身份证正面照");
                    } else {
                        mRealName.setText(name);
                        mRealId.setText(num);
                        //关闭点击解锁
                        mRealName.setOnClickListener(null);
                        //开启姓名可点击
                        mRealName.setEnabled(true);
                        //取消焦点
                        mRealId.setFocusable(false);
                        //设置获取焦点
                        mRealName.setFocusable(true);
                        //触摸模式下不可获取焦点
                        mRealId.setFocusableInTouchMode(false);
                        //触摸模式下可获取焦点
                        mRealName.setFocusableInTouchMode(true);
                        //取消长按粘贴, 不设置false，long id 也不弹不出键盘，但长按又可以粘贴/复制
                        mRealId.setLongClickable(false);
                        mRealName.requestFocus();
                    }
                }
            } else {
                OtherTools.shortToast("识别失败,请重试!");
            }
        }
    }

    @OnTextChanged(value = R.id.real_id, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Rebuilds the text as groups of 6, 4, 4 and 4; for example, typing a 7th digit into
        // "110101" gives "110101 1".
        if (s != null && s.length() != 0) {
            //加空格
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < s.length(); i++) {
                // Indexes 6, 11 and 16 are the slots for separators, so they are copied as they
                // are; anywhere else a space is dropped.
                if (i != 6 && i != 11 && i != 16) {
                    if (s.charAt(i) == ' ')
                        continue;
                    else {
                        stringBuilder.append(s.charAt(i));
                    }
                } else {
                    stringBuilder.append(s.charAt(i));
                }
                int length = stringBuilder.length();
                // When the builder reaches 7, 12 or 17 characters and the last one is not a space,
                // a space goes in just before it; the digit at index 6 becomes "110101 1".
                if (length == 7 || length == 12 || length == 17) {
                    //最后一个不是空格符
                    if (stringBuilder.charAt(length - 1) != ' ') {
                        //插入一个空格符
                        stringBuilder.insert(stringBuilder.length() - 1, ' ');
                    }
                }
            }
            //判断数字有变化，则改变文本显示
            if (!stringBuilder.toString().equals(s.toString())) {
                // The cursor moves past an inserted space on typing (before == 0) and back over it
                // on deleting; typing the 7th digit gives start = 6, a space there, so index
                // becomes 8, which fits the 8-character text.
                int index = start + 1;
                if (start < stringBuilder.length() && stringBuilder.charAt(start) == ' ') {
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
                mRealId.setText(stringBuilder.toString());
                // The min keeps the cursor within the new text when spaces were removed.
                mRealId.setSelection(Math.min(index, stringBuilder.length()));
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Only the first back press (repeat count 0) opens MainActivity; both paths then
                // let the superclass handle the key, which by default closes this screen.
                if (event.getRepeatCount() == 0) {
                    //带有auth标记时返回主页面
                    String auth = getIntent().getStringExtra("auth");
                    if (auth != null && auth.equals("auth")) {
                        OtherActivityUtil.toOtherActivity(this, MainActivity.class);
                    }
                    return super.onKeyDown(keyCode, event);
                }
        }
        return super.onKeyDown(keyCode, event);
    }
}
