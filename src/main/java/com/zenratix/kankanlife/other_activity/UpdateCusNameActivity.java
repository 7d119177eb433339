/*
 * Reads the stored user, shows the decrypted nickname for editing, and on save sends the encrypted
 * name with the user's id and phone through UserService.updateUserInfo. When the reply's code is
 * 0, the encrypted name is written into mUser, the saved preferences and KKConfig.user before the
 * screen closes. Any other code shows its status message and leaves the form open.
 */
package com.zenratix.kankanlife.other_activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zenratix.kankanlife.KKConfig;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.custom.MyProgressDialog;
import com.zenratix.kankanlife.entity.User;
import com.zenratix.kankanlife.service.UserService;
import com.zenratix.kankanlife.utils.BaseActivity;
import com.zenratix.kankanlife.utils.DES;
import com.zenratix.kankanlife.utils.OtherTools;
import com.zenratix.kankanlife.utils.RetrofitManager;
import com.zenratix.kankanlife.utils.SPUtil;
import com.zenratix.kankanlife.utils.SimpleBaseTask;

import org.json.JSONObject;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;
import retrofit2.Call;

/**
 * 修改昵称: saves the new nickname (DES-encrypted, as the user record keeps it) and returns result
 * code 1 once the server has taken it and the saved user has it.
 */
public class UpdateCusNameActivity extends BaseActivity implements View.OnClickListener {
    private EditText mNameEdit;
    private User mUser;
    private MyProgressDialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_cus_name);
        // Asks for a light status bar style on this screen.
        setAndroidNativeLightStatusBar(this, true);
        ((TextView) findViewById(R.id.titlebar_name)).setText("修改昵称");
        findViewById(R.id.about_return).setOnClickListener(this);
        findViewById(R.id.update_cus_name_save).setOnClickListener(this);
        mNameEdit = findViewById(R.id.update_cus_name_edit);
        // mUser supplies the id and phone that saveName sends. Without a stored user, the screen
        // sends the user to login and closes.
        mUser = SPUtil.getUserInfo(this);
        if (mUser == null) {
            OtherTools.goToLogin(this);
            finish();
            // Returns early because everything below needs mUser.
            return;
        }
        // The stored name is encrypted, so it is decrypted for display.
        mNameEdit.setText(DES.decrypt(mUser.getCus_name()));
        // Puts the cursor after the existing text.
        mNameEdit.setSelection(mNameEdit.getText().length());
        mDialog = new MyProgressDialog(this, "正在保存...");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.about_return:
                finish();
                break;
            case R.id.update_cus_name_save:
                // Trimming makes a name of only spaces become "" so it is rejected; a saved name
                // never has outer spaces.
                String name = mNameEdit.getText().toString().trim();
                if (name.equals("")) {
                    OtherTools.shortToast("昵称不能为空!");
                    return;
                }
                saveName(name);
                break;
        }
    }

    private void saveName(String name) {
        final String cusName;
        try {
            // If encryption throws, the method returns before the dialog or any request, and the
            // user sees nothing.
            cusName = DES.encrypt(name);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // Shown before the call; the same dialog is handed to simpleHandleResponse.
        mDialog.show();
        // type 0: the nickname only; no photo part is sent, the name is the body's one part (a multipart body needs one).
        Call<ResponseBody> call = RetrofitManager.getInstance().create(UserService.class).updateUserInfo(
                0, mUser.getId(), cusName, mUser.getTelphone(), "", "", MultipartBody.Part.createFormData("cusName", cusName));
        // The body is raw JSON, and its "code" field is read here.
        new SimpleBaseTask<ResponseBody>(call).simpleHandleResponse(new SimpleBaseTask.ResponseListener<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody response) {
                try {
                    // string() consumes the body, so it is read only once. A body that is not JSON
                    // or has no "code" throws, and the catch below only prints the trace.
                    int code = new JSONObject(response.string()).getInt("code");
                    if (code == 0) {
                        // Stores the encrypted form, which is what onCreate decrypts on the next
                        // visit.
                        mUser.setCus_name(cusName);
                        SPUtil.setUserInfo(UpdateCusNameActivity.this, mUser);
                        // KKConfig.user can be null and is updated only when present.
                        if (KKConfig.user != null) {
                            KKConfig.user.setCus_name(cusName);
                        }
                        OtherTools.shortToast("修改成功!");
                        // 1 is RESULT_FIRST_USER, not RESULT_OK, so callers must test for 1.
                        setResult(1, new Intent());
                        finish();
                    } else {
                        // The screen stays open so the user can correct the name and save again.
                        OtherTools.shortToast(OtherTools.getStatusString(code));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, mDialog);
    }
}
