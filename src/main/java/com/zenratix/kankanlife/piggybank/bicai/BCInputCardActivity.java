/*
 * Collects a bank card number and phone for real-name verification, using ID-card images and a
 * name and ID passed in the launching intent. Pressing the auth button validates the input, then
 * Task base64-encodes both ID images off the main thread and posts an auth request. Depending on
 * the reply, the code opens an SMS screen, opens the account directly, or asks the user to record
 * a video. A recorded video returns through onActivityResult to VideoTask, which compresses and
 * encodes it; initUserInfo then uploads it and, on a match, checkOpenState picks the next screen.
 * One progress dialog, mDialog, stays shown across these chained requests and is dismissed at
 * their ends.
 */
package com.zenratix.kankanlife.piggybank.bicai;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.getui.gs.sdk.GsManager;
import com.iceteck.silicompressorr.SiliCompressor;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.app.MyApplication;
import com.zenratix.kankanlife.custom.Dialog_Exit_Current_Account;
import com.zenratix.kankanlife.custom.MyProgressDialog;
import com.zenratix.kankanlife.entity.User;
import com.zenratix.kankanlife.mine.GsonUtil;
import com.zenratix.kankanlife.piggybank.EleAccountActivity;
import com.zenratix.kankanlife.piggybank.OpeningAccountActivity;
import com.zenratix.kankanlife.piggybank.PigConfig;
import com.zenratix.kankanlife.piggybank.RequestManager;
import com.zenratix.kankanlife.piggybank.bankinterface.BCCallBackListener;
import com.zenratix.kankanlife.piggybank.util.BCUtils;
import com.zenratix.kankanlife.piggybank.util.SmsEnumAction;
import com.zenratix.kankanlife.thirdclass.AbstractTextWatcher;
import com.zenratix.kankanlife.utils.BankCardUtils;
import com.zenratix.kankanlife.utils.Base64;
import com.zenratix.kankanlife.utils.BaseActivity;
import com.zenratix.kankanlife.utils.DES;
import com.zenratix.kankanlife.utils.LogUtils;
import com.zenratix.kankanlife.utils.OCRUtils;
import com.zenratix.kankanlife.utils.OtherTools;
import com.zenratix.kankanlife.utils.SPUtil;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BCInputCardActivity extends BaseActivity {
    @BindView(R.id.titlebar_name)
    TextView mTitlebarName;
    @BindView(R.id.bc_new_bank_number)
    EditText mBcNewBankNumber;
    @BindView(R.id.bc_new_bank_phone)
    EditText mBcNewBankPhone;
    @BindView(R.id.bc_button_auth)
    Button mBcButtonAuth;
    @BindView(R.id.bc_input_name)
    TextView mBcInputName;
    @BindView(R.id.bc_input_id_number)
    TextView mBcInputIdNumber;
    /**
     * Shared progress dialog: shown by both AsyncTasks and dismissed either by requestBcPost, when
     * passed in, or explicitly in each terminal branch.
     */
    private MyProgressDialog mDialog;
    private String mBase64Front;
    private String mBase64Back;


    private User mUser;
    private String mBankNumber;
    private String mBankPhone;
    private SmsEnumAction mSmsEnumAction;
    private String mImageFrontPath;
    private String mImageBackPath;
    /**
     * Path returned when the user agrees to record a video; VideoTask compresses it and
     * checkOpenState saves it. Any non-video request code with RESULT_OK resets it to "".
     */
    private String videoPath;
    /**
     * Request code under which the recording screen is started; onActivityResult matches on it to
     * launch VideoTask.
     */
    private final int videoRequestCode = 1000;
    private String mCompressVideo;
    private String mRealName;
    private String mUserCardId;
    /**
     * Assigned only in initUserInfo, and only when the fetched real name is non-empty; it is
     * passed as-is to BCUtils.BcOpenAccount.
     */
    private BCInfoShowBackBean.ResultBean mResultBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bcinput_card);
        ButterKnife.bind(this);
        mTitlebarName.setText("银行卡实名信息");
        GsManager.getInstance().onEvent("wallet_bc_realname");

        Intent intent = getIntent();
        mSmsEnumAction = (SmsEnumAction) intent.getSerializableExtra("bicai");
        mImageFrontPath=intent.getStringExtra("imageFrontPath");
        mImageBackPath=intent.getStringExtra("imageBackPath");
        String name = intent.getStringExtra("name");
        String id = intent.getStringExtra("id");
        mBcInputName.setText(name.replaceAll("([\\u4e00-\\u9fa5]{1})(.*)", "$1"+createAsterisk(name.length()-1)));
        // Matches a run of 18 word characters, keeping the first three and the last two and
        // replacing the middle thirteen with the asterisk string; shorter ids do not match and
        // show unmasked.
        mBcInputIdNumber.setText(id.replaceAll("(\\w{3})\\w{13}(\\w{2})", "$1************$2"));
        mUser = SPUtil.getUserInfo(BCInputCardActivity.this);
        mDialog = new MyProgressDialog(this, "请稍候...");

        //银行卡模板
        mBcNewBankNumber.addTextChangedListener(new AbstractTextWatcher() {

            // Rebuilds the text into groups of four separated by spaces. A space is kept only at
            // indices 4, 9, 14, 19 and 24; any other space is dropped, and when the rebuilt length
            // reaches 5, 10, 15, 20 or 25 without a trailing space, one is inserted before the
            // last character.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s == null || s.length() == 0) return;
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < s.length(); i++) {
                    if (i != 4 && i != 9 && i != 14 && i != 19 && i != 24 && s.charAt(i) == ' ') {
                        continue;
                    } else {
                        sb.append(s.charAt(i));
                        if ((sb.length() == 5 || sb.length() == 10 || sb.length() == 15 || sb.length() == 20 || sb.length() == 25)) {
                            char c = sb.charAt(sb.length() - 1);
                            if (c == ' ') {
                                continue;
                            } else {
                                sb.insert(sb.length() - 1, ' ');
                            }
                        }
                    }
                }
                // setText re-enters this method, but the rebuilt string then equals its input, so
                // the equality check ends the recursion.
                if (!sb.toString().equals(s.toString())) {
                    // Restores the cursor. Typing the fifth digit gives s="12345", start=4,
                    // before=0, sb="1234 5"; sb.charAt(4) is a space, so index becomes 6 and the
                    // cursor lands after the 5. A deletion (before!=0) moves it back one instead.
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
                    mBcNewBankNumber.setText(sb.toString());
                    mBcNewBankNumber.setSelection(Math.min(index, sb.length()));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The button's enabled state depends only on this field; the phone number is
                // checked when the button is clicked.
                if (s.toString().equals("")) {
                    mBcButtonAuth.setBackgroundResource(R.drawable.btn_noclick_mainactivity);
                    mBcButtonAuth.setEnabled(false);
                } else {
                    mBcButtonAuth.setBackgroundResource(R.drawable.btn_click);
                    mBcButtonAuth.setEnabled(true);
                }

            }
        });

    }
    /**
     * Returns len asterisks; zero or a negative len gives an empty string, which is the case for a
     * one-character name.
     */
    public String createAsterisk(int len) {
        StringBuffer buffer = new StringBuffer();
        for(int i=0;i<len;i++) {
            buffer.append("*");
        }
        return buffer.toString();
    }

    /**
     * Chains two requests. The first fetches the stored real name and card id with no dialog
     * passed, so mDialog stays visible. The second uploads the video together with those values.
     * Each end of the chain, whether success, error body, failure or a non-200 first state,
     * dismisses mDialog.
     */
    private void initUserInfo(final String video) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("orgId", BCUtils.getOrgId(this));
        map.put("loginPhoneNum", DES.decrypt(mUser.getTelphone()));
        Call<BCInfoShowBackBean> call = RequestManager.creatBC().BCShowBack(BCUtils.getBody(this, map));
        RequestManager.requestBcPost(call, null, new BCCallBackListener() {
            @Override
            public void callListener(Object o) {
                BCInfoShowBackBean bean = (BCInfoShowBackBean) o;
                if (bean.getState() == 200) {
                    BCInfoShowBackBean.ResultBean result = bean.getResult();
                    mRealName = result.getRealName();
                    mUserCardId = result.getUserCardId();
                    if (mRealName != null && !mRealName.equals("")) {
                        mResultBean = result;
                    }
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("orgId", BCUtils.getOrgId(BCInputCardActivity.this));
                    map.put("loginPhoneNum", DES.decrypt(mUser.getTelphone()));
                    // The video argument is base64, whose '+', '/' and '=' characters Uri.encode
                    // percent-escapes before the value goes into the body.
                    map.put("uploadFile", Uri.encode(video, "UTF-8"));
                    // The file name is the current millisecond timestamp plus ".mp4", so each
                    // upload gets a fresh name.
                    map.put("fileName", System.currentTimeMillis() + ".mp4");
                    map.put("realName", mRealName);
                    map.put("userCardId", mUserCardId);
                    map.put("flag", true);
                    Call<ResponseBody> call = RequestManager.creatBC().BCLiveName(BCUtils.getBody(BCInputCardActivity.this, map));
                    call.enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            if (response.errorBody() == null&&response.isSuccessful()) {
                                try {
                                    String string = response.body().string();
                                    LogUtils.info(string);
                                    JSONObject object = new JSONObject(string);
                                    int state = object.getInt("state");
                                    if (state == 200) {
                                        String verification = object.getJSONObject("result").getString("verification");
                                        // A verification of "30" shows the mismatch dialog, and
                                        // "20" continues to checkOpenState. Any other value only
                                        // reaches the dismiss below.
                                        if (verification.equals("30")) {
                                            OtherTools.showDialog(BCInputCardActivity.this, "人脸验证不匹配", "确定");
                                        } else if (verification.equals("20")) {
                                            checkOpenState();
                                        }
                                    } else {
                                        String describe = object.getString("describe");
                                        OtherTools.shortToast(describe);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }else{
                                try {
                                    // The error body is read and discarded; only an IOException is
                                    // logged.
                                    response.errorBody().string();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                            mDialog.dismiss();
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            OtherTools.shortToast("网络出小差了");
                            mDialog.dismiss();
                        }
                    });
                } else {
                    mDialog.dismiss();
                }
            }
        });
    }



    /**
     * Asks the server whether the account is open and branches on the response code. Under 200,
     * hasOpenBank "1" closes this screen, "2" saves the video record and opens the account, and
     * "3" shows the under-review dialog. Under 204, data code "0" maps hasOpenBank the same way to
     * a toast, EleAccountActivity or the dialog. "Y10004" and "Y10008" start
     * OpeningAccountActivity for the product flow, and "Y10009" prompts an ID-card update. Other
     * codes only toast the message, and a null hasOpenBank throws on equals.
     */
    private void checkOpenState() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("orgId", BCUtils.getOrgId(this));
        map.put("loginPhoneNum", DES.decrypt(mUser.getTelphone()));
        map.put("flag", true);
        Call<BCCheckOpenBean> call = RequestManager.creatBC().BCCheckOpen(BCUtils.getBody(BCInputCardActivity.this, map));
        RequestManager.requestBcPost(call, mDialog, new BCCallBackListener() {
            @Override
            public void callListener(Object o) {
                BCCheckOpenBean bean = (BCCheckOpenBean) o;
                int code = bean.getCode();
                if (code == 200) {
                    String state = bean.getData().getHasOpenBank();
                    if (state.equals("1")) {
                        finish();
                    } else if (state.equals("2")) {
                        BCVideoBean bcVideoBean = new BCVideoBean(videoPath,System.currentTimeMillis());
                        // Stores the video path and the time as JSON under the user id followed by
                        // "bcRealName", so the record is kept per user.
                        SPUtil.setParam(BCInputCardActivity.this, mUser.getId() + "bcRealName", GsonUtil.getBeanToJson(bcVideoBean));
                        BCUtils.BcOpenAccount(BCInputCardActivity.this,mResultBean);

                    } else if (state.equals("3")) {
                        OtherTools.showDialog(BCInputCardActivity.this,"当前账户正在审核中,请耐心等待","确定");
                    }
                } else if (code == 204) {
                    BCCheckOpenBean.DataBean data = bean.getData();
                    String dataCode = data.getCode();
                    if (dataCode!=null){
                        if (dataCode.equals("0")) {
                            String state = data.getHasOpenBank();
                            if (state.equals("1")) {
                                OtherTools.shortToast("您已经开户了");
                            } else if (state.equals("2")) {
                                Intent intent = new Intent(BCInputCardActivity.this, EleAccountActivity.class);
                                intent.putExtra("business",SmsEnumAction.BICAIBANK_Open_Account);
                                startActivity(intent);
                            } else if (state.equals("3")) {
                                OtherTools.showDialog(BCInputCardActivity.this,"当前账户正在审核中,请耐心等待","确定");
                            }
                        }else if (dataCode.equals("Y10004")||dataCode.equals("Y10008")){
                            Intent intent = new Intent(BCInputCardActivity.this, OpeningAccountActivity.class);
                            intent.putExtra("bicai", SmsEnumAction.BICAIBANK_PRODUCT);
                            startActivity(intent);
                        }else if (dataCode.equals("Y10009")){
                            BCUtils.showDialog(BCInputCardActivity.this, "您的实名身份证已过期，请更新身份证!", new BCUtils.setOnSure() {
                                @Override
                                public void onSure() {
                                    Intent intent = new Intent(BCInputCardActivity.this, OpeningAccountActivity.class);
                                    intent.putExtra("bicai",SmsEnumAction.BICAIBANK_updateIdCard);
                                    startActivity(intent);
                                    finish();
                                }
                            });

                        } else {
                            OtherTools.shortToast(bean.getMessage());
                        }
                    }else {
                        OtherTools.shortToast(bean.getMessage());
                    }

                }
            }
        });
    }


    /**
     * Back closes the screen. Auth strips the spaces added by the formatter, then checks the phone
     * first and returns without further action when OtherTools.isChinaPhoneLegal rejects it. Next
     * come the empty-card check and BankCardUtils.checkBankCard; a number that passes is written
     * to the static PigConfig.num before Task starts.
     */
    @OnClick({R.id.about_return, R.id.bc_button_auth})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.about_return:
                finish();
                break;
            case R.id.bc_button_auth:
                mBankNumber = mBcNewBankNumber.getText().toString().trim().replaceAll(" ", "");
                mBankPhone = mBcNewBankPhone.getText().toString().trim();
                if (!OtherTools.isChinaPhoneLegal(mBankPhone)){
                    return;
                }
                if (mBankNumber.equals("")) {
                    OtherTools.shortToast("请输入银行卡号");
                } else if (!BankCardUtils.checkBankCard(mBankNumber)) {
                    OtherTools.shortToast("请输入正确的银行卡号!");
                } else {
                    PigConfig.num = mBankNumber;
                    new Task().execute();

                }
                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled; a cancelled recording leaves videoPath and the
        // dialog untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case videoRequestCode:
                    new VideoTask().execute();
                    break;
                default:
                    videoPath = "";
                    break;
            }
        }
    }
    /**
     * doInBackground writes mBase64Front and mBase64Back off the main thread. onPostExecute, which
     * runs on the main thread after it, reads them into the auth request. The String result is
     * always null and unused.
     */
    class Task extends AsyncTask<String,Void,String>{

        @Override
        protected String doInBackground(String... strings) {
            mBase64Front = Base64.fileToBase64(mImageFrontPath);
            mBase64Back = Base64.fileToBase64(mImageBackPath);
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mDialog.show();
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            HashMap<String, Object> map = new HashMap<>();
            map.put("loginPhoneNum", DES.decrypt(mUser.getTelphone()));
            map.put("idcardFrontPhoto", mBase64Front);
            map.put("idcardBackPhoto", mBase64Back);
            map.put("transcoding", 2);
            map.put("bankCardNo", mBankNumber);
            map.put("mobile", mBankPhone);
            map.put("flag", true);
            Call<BCAuthBean> call = RequestManager.creatBC().BCAuth(BCUtils.getBody(BCInputCardActivity.this, map));
            RequestManager.requestBcPost(call, mDialog, new BCCallBackListener() {
                @Override
                public void callListener(Object o) {
                    BCAuthBean bean = (BCAuthBean) o;
                    int code = bean.getCode();
                    LogUtils.info(bean.toString());
                    if (code == 200) {
                        // A codeVerify of "Y" sends the user to BCSmsActivity with the card phone.
                        // Any other value runs the liveness check, which either asks for a video
                        // or opens the account directly.
                        if (bean.getData().getCodeVerify().equals("Y")) {
                            Intent intent = new Intent(BCInputCardActivity.this, BCSmsActivity.class);
                            intent.putExtra("bc_sms", SmsEnumAction.BICAIBANK_AuthNameSms);
                            intent.putExtra("bankCardPhone", mBankPhone);
                            startActivity(intent);
                        } else {
                            HashMap<String, Object> map = new HashMap<>();
                            String decrypt = DES.decrypt(mUser.getTelphone());
                            map.put("loginPhoneNum", decrypt);
                            map.put("orgId", BCUtils.getOrgId(BCInputCardActivity.this));
                            map.put("flag", true);
                            Call<BCLiveCheckBean> call1 = RequestManager.creatBC().BCLiveCheck(BCUtils.getBody(BCInputCardActivity.this, map));
                            RequestManager.requestBcPost(call1, mDialog, new BCCallBackListener() {
                                @Override
                                public void callListener(Object o) {
                                    BCLiveCheckBean body = (BCLiveCheckBean) o;
                                    if (body.getCode() == 200) {
                                        String needDetection = body.getData().getNeedDetection();
                                        // needDetection "1" shows a confirm dialog whose sure()
                                        // starts recording and keeps the returned path in
                                        // videoPath. Any other value opens the account with
                                        // mResultBean.
                                        if (needDetection.equals("1")) {
                                            final Dialog_Exit_Current_Account dialog = new Dialog_Exit_Current_Account(BCInputCardActivity.this, new Dialog_Exit_Current_Account.OnClickBtnListener() {
                                                @Override
                                                public void sure() {
                                                    videoPath = OCRUtils.openLocalVideo(BCInputCardActivity.this, videoRequestCode);
                                                }

                                                @Override
                                                public void sure(int state) {

                                                }

                                                @Override
                                                public void cancle() {

                                                }
                                            }, "为保证信息安全,请录制个人视频", "确定");
                                            dialog.show();
                                        }
                                        else{
                                            BCUtils.BcOpenAccount(BCInputCardActivity.this,mResultBean);
                                        }
                                    }else{
                                        OtherTools.shortToast(body.getMessage());
                                    }

                                }
                            });
                        }
                    } else {
                        OtherTools.shortToast(bean.getMessage());
                    }
                }
            });
        }
    }
    /**
     * Compresses the recorded video into the app's external "kankan" files directory and
     * base64-encodes the result. Any exception, including a null directory from
     * getExternalFilesDir, is caught and returns null. onPostExecute then shows a toast and
     * dismisses mDialog; a non-null string is handed to initUserInfo, which keeps the dialog up.
     */
    class VideoTask extends AsyncTask<String,Void,String>{
        @Override
        protected String doInBackground(String... strings) {
            try {
                mCompressVideo = SiliCompressor.with(BCInputCardActivity.this).compressVideo(videoPath, MyApplication.sMyApplication.getExternalFilesDir("kankan").getAbsolutePath());
                return Base64.Mp4ToBase64(mCompressVideo);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mDialog.show();
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            if (s!=null) {
                initUserInfo(s);
            }else{
                OtherTools.shortToast("视频上传失败,请稍后再试!");
                mDialog.dismiss();
            }
        }
    }
}
