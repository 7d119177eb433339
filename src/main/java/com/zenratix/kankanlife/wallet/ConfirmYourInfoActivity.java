/*
 * Shows the identity-card data passed in through the intent bundle so the user can confirm it,
 * then opens a wallet account in two network steps through WalletInterface. A confirm click
 * validates the ID number, parses the validity period and sends openAccount. A successful reply
 * yields a tn, kept in mTn and Config.openAccountTn, which starts InitAsyncTask to Base64-encode
 * the front and back images off the main thread. upLoadImage then sends both images with that tn,
 * and only a successful upload moves the user on to InputPswActivity. open_account_dialog stays up
 * across both steps and is dismissed on every failure branch and once the upload replies.
 */
package com.zenratix.kankanlife.wallet;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.zenratix.kankanlife.KKConfig;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.app.MyApplication;
import com.zenratix.kankanlife.custom.MyProgressDialog;
import com.zenratix.kankanlife.custom.Occupation;
import com.zenratix.kankanlife.utils.Base64;
import com.zenratix.kankanlife.utils.BaseActivity;
import com.zenratix.kankanlife.utils.LogUtils;
import com.zenratix.kankanlife.utils.OtherTools;
import com.zenratix.kankanlife.utils.VerifyID;

import java.text.ParseException;
import java.util.Arrays;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ConfirmYourInfoActivity extends BaseActivity {

    @BindView(R.id.card_return)
    TextView mCardReturn;
    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.title_re)
    RelativeLayout mTitleRe;
    @BindView(R.id.your_card)
    TextView mYourCard;
    @BindView(R.id.info_img_01)
    ImageView mInfoImg01;
    @BindView(R.id.info_img_02)
    ImageView mInfoImg02;
    @BindView(R.id.your_card_li)
    LinearLayout mYourCardLi;
    @BindView(R.id.your_info)
    TextView mYourInfo;
    @BindView(R.id.name_tips)
    TextView mNameTips;
    @BindView(R.id.comfirm_name)
    EditText mComfirmName;
    @BindView(R.id.name_tips_re)
    RelativeLayout mNameTipsRe;
    @BindView(R.id.line_01)
    ImageView mLine01;
    @BindView(R.id.id_tips)
    TextView mIdTips;
    @BindView(R.id.comfirm_id)
    EditText mComfirmId;
    @BindView(R.id.id_tips_re)
    RelativeLayout mIdTipsRe;
    @BindView(R.id.line_02)
    ImageView mLine02;
    @BindView(R.id.address_tips)
    TextView mAddressTips;
    @BindView(R.id.comfirm_address)
    EditText mComfirmAddress;
    @BindView(R.id.address_tips_re)
    RelativeLayout mAddressTipsRe;
    @BindView(R.id.line_03)
    ImageView mLine03;
    @BindView(R.id.time_tips)
    TextView mTimeTips;
    @BindView(R.id.comfirm_time)
    EditText mComfirmTime;
    @BindView(R.id.time_tips_re)
    RelativeLayout mTimeTipsRe;
    @BindView(R.id.occupation_style)
    TextView mOccupationStyle;
    @BindView(R.id.company_style)
    EditText mCompanyStyle;
    @BindView(R.id.comfirm_info_button)
    Button mComfirmInfoButton;

    /**
     * Card fields read from the bundle in init; a missing key gives an empty string, and a missing
     * bundle leaves them null.
     */
    private String mName;
    private String mAddress;
    private String mNum;
    private String mPeriod;
    private Bundle mBundle;
    /**
     * Image locations for the card front and back, loaded by Glide for display and read by
     * Base64.fileToBase64 for upload.
     */
    private String mFront;
    private String mBack;
    private WalletInterface mWalletInterface;
    private Gson mGson;
    /**
     * Transaction number from a successful openAccount reply; upLoadImage sends it, so it must be
     * set before InitAsyncTask runs.
     */
    private String mTn;
    /**
     * Set just before the upload so the elapsed whole seconds can be logged on success.
     */
    private long mStartTime;
    private String mImageJson;
    private Call<ResponseBody> mCall;
    /**
     * Shared index into array_style and array_id; it stays 0 until the Occupation picker reports a
     * choice, so the first entry is sent by default.
     */
    private int mPosition;
    /**
     * Parallel resource arrays: entry i of array_style is the label shown in the picker and entry
     * i of array_id is the code sent to openAccount.
     */
    private String[] array_style = MyApplication.res.getStringArray(R.array.occupation_style);
    private String[] array_id = MyApplication.res.getStringArray(R.array.occupation_id);
    private MyProgressDialog open_account_dialog;
    /**
     * Base64 forms of the two images, filled on the background thread of InitAsyncTask and read by
     * upLoadImage after onPostExecute.
     */
    private String mFrontBase;
    private String mBackBase;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confire_your_info);
        ButterKnife.bind(this);
        setWindows("#ffffff");
        setAndroidNativeLightStatusBar(this,true);

        init();
    }

    /**
     * The form is filled only when the intent carries the "bundle" extra; without it the fields
     * stay empty.
     */
    private void init() {
        mWalletInterface=RetrofitWallet.getInstance().create(WalletInterface.class);
        mGson=new Gson();
        mTitleName.setText("信息确认");
        mBundle=getIntent().getBundleExtra("bundle");
        open_account_dialog=new MyProgressDialog(ConfirmYourInfoActivity.this,"开户申请中...");
        if (mBundle!=null){
            mName=mBundle.getString("name","");
            mAddress=mBundle.getString("address","");
            mNum=mBundle.getString("num","");
            mPeriod=mBundle.getString("period","");
            mFront=mBundle.getString("front","");
            mBack=mBundle.getString("back","");
            Glide.with(this).load(mFront).into(mInfoImg01);
            Glide.with(this).load(mBack).into(mInfoImg02);
            mComfirmAddress.setText(mAddress);
            mComfirmId.setText(mNum);
            mComfirmName.setText(mName);
            mComfirmTime.setText(mPeriod);
        }

    }

    @OnClick({R.id.card_return, R.id.info_img_01, R.id.info_img_02,R.id.comfirm_info_button,R.id.occupation_style})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.card_return:
                finish();
                break;
            case R.id.info_img_01:
                break;
            case R.id.info_img_02:
                break;
            case R.id.occupation_style:
                // The picker gets the labels and shows the chosen one in mOccupationStyle; the
                // callback only records its index for the submit step.
                List list = Arrays.asList(array_style); //  数组转list
                Occupation occupation=new Occupation(ConfirmYourInfoActivity.this,list,mOccupationStyle,"选择职业");
                occupation.show();
                occupation.setOnPosition(new Occupation.OnPosition() {
                    @Override
                    public void getOnPositon(int position) {
                        mPosition = position;
                        LogUtils.info("角标:"+mPosition+":"+array_id[mPosition]+array_style[position]);
                    }
                });

                break;
            case R.id.comfirm_info_button:
                // A company entry is required; an empty or whitespace-only value stops the
                // submission with a toast.
                String mCompanyTxt = mCompanyStyle.getText().toString().trim();
                if (mCompanyTxt.equals("")){
                    OtherTools.shortToast("请填写您的公司单位地址");
                    return;
                }
                String period = mComfirmTime.getText().toString();
                String startTime = "";
                String endTime = "";
                // A period shaped like yyyy.MM.dd-yyyy.MM.dd becomes two yyyyMMdd strings once the
                // dots are removed, and an end of 长期 becomes 99991231. Without a dash, both bounds
                // are sent empty.
                if (period.contains("-")) {
                    // The -1 limit keeps a trailing empty piece, so text ending in a dash gives an
                    // empty end time rather than an index error.
                    String[] split = period.split("-", -1);
                    startTime = split[0].replace(".", "");
                    endTime = split[1].replace(".", "");
                    if (endTime.equals("长期")) {
                        endTime = "99991231";
                    }
                }
                try {
                    // The spaces added by onTextChanged are stripped first. A result of "0" means
                    // valid; any other result is the message that gets toasted. A ParseException
                    // is only printed, so nothing is sent.
                    String state = VerifyID.IDCardValidate(mComfirmId.getText().toString().replaceAll(" ",""). trim());
                    if (state.equals("0")) {
                        String name="";
                        // The occupation label goes out as the name only when its code is 82;
                        // every other code sends an empty name.
                        if (array_id[mPosition].equals("82")){
                            name = array_style[mPosition];
                        }
                        LogUtils.info("name:"+name);
                        // Card number, holder name and phone come from Config, not from the
                        // editable fields. Only the ID number, address, period, occupation code
                        // and company come from this form.
                        mCall=mWalletInterface.openAccount(Config.cardNum,Config.name,
                                mComfirmId.getText().toString().trim().replaceAll(" ",""),
                                mComfirmAddress.getText().toString().trim(), startTime, endTime,
                                Config.phoneNum, "ANDROID", KKConfig.user.getTelphone(), Config.accessToken,array_id[mPosition],
                                name,mCompanyTxt,"1");

                        openAccount(mCall);
                    } else {
                        OtherTools.shortToast(state);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
        }
    }
    /**
     * Rebuilds the text in 6-4-4-4 groups, so 123456789012345678 becomes 123456 7890 1234 5678. A
     * space survives only at indexes 6, 11 and 16; any other space is dropped.
     */
    @OnTextChanged(value = R.id.comfirm_id,callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s == null || s.length() == 0) return;
        // Re-insert a space after the 6th, 10th and 14th digit of the ID number
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            if (i == 6 || i == 11 || i == 16 || s.charAt(i) != ' ') {
                sb.append(s.charAt(i));
                // When the builder reaches 7, 12 or 17 characters and the last one is a digit, a
                // space goes in before it, restoring a missing separator.
                if ((sb.length() == 7||sb.length() == 12||sb.length() == 17)&&sb.charAt(sb.length()-1)!=' '){
                    sb.insert(sb.length() - 1, ' ');
                }
            }
        }
        // Only changed text is written back. setText fires this watcher again, and the reformatted
        // text then compares equal, which ends the recursion.
        if (!sb.toString().equals(s.toString())) {
            // The cursor starts one past the edit. If that spot is a separator, it moves one
            // further when typing (before 0) and one back when deleting. A plain one-character
            // delete returns it to start, and the result is clamped to 0..length.
            char charAt = start < sb.length() ? sb.charAt(start) : 0;
            int index = start + 1;
            if (charAt == ' ') {
                if (before == 0) index++; else index--;
            } else if (before == 1) {
                index--;
            }
            mComfirmId.setText(sb.toString());
            mComfirmId.setSelection(Math.min(Math.max(index, 0), sb.length()));
        }
    }
    /**
     * The reply is a JSON envelope; when its state is 200, its result is Base64 text of a second
     * JSON object carrying retCode, retMsg and tn. On success the dialog stays open because
     * InitAsyncTask and upLoadImage continue the same operation.
     */
    private void openAccount(Call<ResponseBody> call) {
        open_account_dialog.show();

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        String inpuStreamCopy = response.body().string();
                        WalletResponse results = mGson.fromJson(inpuStreamCopy, WalletResponse.class);
                        LogUtils.info(results.toString());
                        if (results.getState() == 200) {
                            byte[] decode = Base64.decode(results.getResult().toString());
                            String decodeString = new String(decode);
                            JSONObject jsonObject = new JSONObject(decodeString);
                            if (jsonObject.getString("retCode").equals("000000")) {
                                mTn = jsonObject.getString("tn");
                                Config.openAccountTn = mTn;
                                LogUtils.info("当前:" + mTn);
                                LogUtils.info("开户申请返回:" + jsonObject);
                                new InitAsyncTask().execute();
                            } else {
                                OtherTools.shortToast(jsonObject.getString("retMsg"));
                                open_account_dialog.dismiss();
                            }
                        } else {
                            OtherTools.longToast(results.getDescribe());
                            open_account_dialog.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        LogUtils.info("返回的:" + e.getMessage());
                        OtherTools.shortToast("网络错误!");
                        open_account_dialog.dismiss();
                    }
                } else {
                    OtherTools.shortToast("网络错误!");
                    open_account_dialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

                OtherTools.shortToast("网络错误!");
                open_account_dialog.dismiss();

            }
        });
    }
    /**
     * Needs mTn and both Base64 strings, and tags the images as the A and B sides. A retCode of
     * 000000 stores the new tn in Config.uploadImageTn and opens InputPswActivity; every reply
     * ends by dismissing the dialog.
     */
    private void upLoadImage() {
        mWalletInterface.uploadImage(mFrontBase,mBackBase,"ID_ASIDE","ID_BSIDE",mTn, KKConfig.user.getTelphone(),Config.accessToken)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (response.isSuccessful()){
                            try {
                                String inputStreamCopy=response.body().string();
                                WalletResponse walletResponse=mGson.fromJson(inputStreamCopy,WalletResponse.class);
                                if (walletResponse.getState()==200){
                                    LogUtils.info("照片上传成功!");
                                    LogUtils.info("花费了:"+(System.currentTimeMillis()-mStartTime)/1000);
                                    byte[] decode=Base64.decode(walletResponse.getResult().toString());
                                    String decodeString=new String(decode);
                                    JSONObject jsonObject=new JSONObject(decodeString);
                                    LogUtils.info("照片上传返回:"+jsonObject.toString());
                                    if (jsonObject.getString("retCode").equals("000000")){
                                        Config.uploadImageTn=jsonObject.getString("tn");
                                        nextActivity(InputPswActivity.class,false,null);
                                    }else{
                                        OtherTools.shortToast(jsonObject.getString("retMsg"));
                                    }
                                }else{
                                    OtherTools.shortToast(walletResponse.getDescribe());
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                                OtherTools.shortToast("网络访问失败!");
                            }
                        }else{
                            LogUtils.info("网络访问失败!");
                            OtherTools.shortToast("网络访问失败!");
                        }
                        open_account_dialog.dismiss();
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        open_account_dialog.dismiss();
                        LogUtils.info("网络异常!");
                    }
                });
    }
    /**
     * Moves file reading and Base64 encoding off the main thread. onPostExecute runs on the main
     * thread, so the upload starts there only after both strings are ready.
     */
    class InitAsyncTask extends AsyncTask<String,Void,String>{

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog is normally already showing from openAccount, so the user sees one
            // continuous wait.
            open_account_dialog.show();
        }
        @Override
        protected String doInBackground(String... strings) {
            mFrontBase= Base64.fileToBase64(mFront);
            mBackBase=Base64.fileToBase64(mBack);
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            mStartTime=System.currentTimeMillis();
            upLoadImage();
        }



    }
     /**
      * These lifecycle hooks only pass through to BaseActivity.
      */
     @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();

    }

}
