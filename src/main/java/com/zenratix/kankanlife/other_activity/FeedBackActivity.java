/*
 * Gathers a feedback text, a chosen category, a contact field and up to four picked images, then
 * posts them through OtherService. onCreate sends a user with no stored profile to LoginActivity;
 * everyone else goes through init. Each image slot becomes visible only after the slot before it
 * gets a result in onActivityResult, which records the picked file's path. On submit, after the
 * network and text checks, InitAsyncTask turns the stored paths into multipart parts in the
 * background. Its onPostExecute then builds and enqueues the Retrofit call, and every response or
 * failure dismisses the progress dialog and closes the screen.
 */
package com.zenratix.kankanlife.other_activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.style.AbsoluteSizeSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.bumptech.glide.Glide;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.app.AppPermissionRequest;
import com.zenratix.kankanlife.app.MyApplication;
import com.zenratix.kankanlife.app.PermissionResult;
import com.zenratix.kankanlife.custom.MyProgressDialog;
import com.zenratix.kankanlife.entity.ClassInfo;
import com.zenratix.kankanlife.entity.User;
import com.zenratix.kankanlife.service.OtherService;
import com.zenratix.kankanlife.utils.BaseActivity;
import com.zenratix.kankanlife.utils.DES;
import com.zenratix.kankanlife.utils.ImageUtil;
import com.zenratix.kankanlife.utils.IntenetUtil;
import com.zenratix.kankanlife.utils.OtherActivityUtil;
import com.zenratix.kankanlife.utils.OtherTools;
import com.zenratix.kankanlife.utils.RetrofitManager;
import com.zenratix.kankanlife.utils.SPUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeedBackActivity extends BaseActivity {

    private User mUser;
    /**
     * Copied from mUser in init and sent as the user id on submit.
     */
    private int user_id = 0;
    private Call<ClassInfo<String>> call_adviceInfo;
    /**
     * One path per image slot. An empty string means the slot is unused, and getPic skips null or
     * empty entries.
     */
    private String path_01 = "",path_02 = "",path_03 = "",path_04 = "";
    /**
     * The slot being picked (1–4). It is also the request code, so onActivityResult knows which
     * slot the result belongs to.
     */
    private int pic;
    private MyProgressDialog mDialog;
    /**
     * The category sent with the feedback, 1–3, set by the three suggest buttons. It defaults to 1
     * when none is tapped.
     */
    private int advice_type = 1;
    private OtherService otherService;
    /**
     * Written by InitAsyncTask.doInBackground and read in onPostExecute. It is null when no image
     * was picked.
     */
    private MultipartBody.Part[] mParts;
    private String feedBackUrl = "http://feedback-host.example/lesson/award/feedback/index.html";
    /**
     * Set on each submit. A value of 0 stops the submit; any other value is sent along with the
     * feedback.
     */
    private int networkState;
    private String msg;

    @BindView(R.id.titlebar_name)
    TextView titlebarName;

    @BindView(R.id.feed_back)
    EditText feedBack;

    @BindView(R.id.feed_back_length)
    TextView feedBackLength;

    @BindView(R.id.submit_feed_back)
    Button submitFeedBack;

    @BindView(R.id.phone_wechat)
    EditText mPhoneWechat;

    @BindView(R.id.suggest_01)
    TextView mSuggest01;
    @BindView(R.id.suggest_02)
    TextView mSuggest02;
    @BindView(R.id.suggest_03)
    TextView mSuggest03;

    @BindView(R.id.up_image_01)
    ImageView mUpImage01;
    @BindView(R.id.up_image_02)
    ImageView mUpImage02;
    @BindView(R.id.up_image_03)
    ImageView mUpImage03;
    @BindView(R.id.up_image_04)
    ImageView mUpImage04;

    @BindView(R.id.help)
    TextView mHelp;

    @BindView(R.id.feed_back_tip)
    ImageView feedBackTip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
        ButterKnife.bind(this);
        // Finishing right after starting the login screen keeps init from running with a null
        // mUser.
        if((mUser = SPUtil.getUserInfo(FeedBackActivity.this)) == null){
            OtherActivityUtil.toOtherActivity(FeedBackActivity.this, LoginActivity.class);
            FeedBackActivity.this.finish();
        }else{
            init();
        }
    }

    /**
     * Needs a non-null mUser, which onCreate guarantees before calling it.
     */
    void init(){

        titlebarName.setText(MyApplication.res.getString(R.string.feed_back));
        otherService       = RetrofitManager.getInstance().create(OtherService.class);
        user_id = mUser.getId();
        setEditText(mPhoneWechat, "请留下您的手机号或者微信号,方便我们联系您");
        setEditText(feedBack, "请输入您的宝贵建议");
        mUpImage02.setVisibility(View.INVISIBLE);
        mUpImage03.setVisibility(View.INVISIBLE);
        mUpImage04.setVisibility(View.INVISIBLE);
        mDialog    = new MyProgressDialog(this, "提交中...");
        // Only the caller's "tips" extra equal to 1 shows the tip image; a missing extra reads as
        // 0 and leaves it hidden.
        if (getIntent().getIntExtra("tips", 0) == 1) {
            feedBackTip.setVisibility(View.VISIBLE);
        }

    }

    /**
     * The hint is wrapped in a 13dp size span (the true flag means dip), so the hint has a fixed
     * size whatever text size the field uses.
     */
    private void setEditText(EditText editText,String hintText){
        SpannableString ss = new SpannableString(hintText);
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(13,true);
        ss.setSpan(ass,0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        editText.setHint(new SpannedString(ss));
    }

    @OnClick({R.id.about_return, R.id.submit_feed_back,R.id.suggest_01,R.id.suggest_02,R.id.suggest_03,R.id.help,
            R.id.up_image_01,R.id.up_image_02,R.id.up_image_03,R.id.up_image_04})
    public void onClick(View view) {

        switch (view.getId()){

            case R.id.about_return:
                finish();
                break;

            // Each suggest case sets advice_type and gives the chosen button the filled background
            // and white text, while the other two get the selector background and gray text.
            case R.id.suggest_01:
                advice_type = 1;
                mSuggest01.setBackgroundResource(R.drawable.btn_ocr);
                mSuggest02.setBackgroundResource(R.drawable.btn_look_contact_ways_selector);
                mSuggest03.setBackgroundResource(R.drawable.btn_look_contact_ways_selector);
                mSuggest01.setTextColor(Color.WHITE);
                mSuggest02.setTextColor(Color.GRAY);
                mSuggest03.setTextColor(Color.GRAY);
                break;

            case R.id.suggest_02:
                advice_type = 2;
                mSuggest02.setBackgroundResource(R.drawable.btn_ocr);
                mSuggest01.setBackgroundResource(R.drawable.btn_look_contact_ways_selector);
                mSuggest03.setBackgroundResource(R.drawable.btn_look_contact_ways_selector);
                mSuggest02.setTextColor(Color.WHITE);
                mSuggest01.setTextColor(Color.GRAY);
                mSuggest03.setTextColor(Color.GRAY);
                break;

            case R.id.suggest_03:
                advice_type = 3;
                mSuggest03.setBackgroundResource(R.drawable.btn_ocr);
                mSuggest02.setBackgroundResource(R.drawable.btn_look_contact_ways_selector);
                mSuggest01.setBackgroundResource(R.drawable.btn_look_contact_ways_selector);
                mSuggest03.setTextColor(Color.WHITE);
                mSuggest02.setTextColor(Color.GRAY);
                mSuggest01.setTextColor(Color.GRAY);
                break;

            // Slot 1 opens the picker only after WRITE_EXTERNAL_STORAGE is granted; if it is
            // denied, nothing happens. Slots 2–4 can only be tapped once the slot before them has
            // a result.
            case R.id.up_image_01:
                pic = 1;
                AppPermissionRequest.getInstanse().checkPermission(this, new PermissionResult() {
                    @Override
                    public void onSuccess() {
                        // The pick runs after the permission check, so it reads the field pic as
                        // it stands when the check finishes.
                        openPic(pic);
                    }

                    @Override
                    public void onFail() {

                    }
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE);

                break;

            case R.id.up_image_02:
                pic = 2;
                openPic(pic);
                break;

            case R.id.up_image_03:
                pic = 3;
                openPic(pic);
                break;

            case R.id.up_image_04:
                pic = 4;
                openPic(pic);
                break;

            case R.id.help:
                // Opens the feedback web page with the current user's id added as the userId query
                // parameter.
                OtherActivityUtil.toWXPayWebview(FeedBackActivity.this, "反馈详情", feedBackUrl + "?userId=" + mUser.getId());
                break;

            case R.id.submit_feed_back:

                // A network state of 0 only shows a toast and stays on the screen.
                networkState  = IntenetUtil.getNetworkState(FeedBackActivity.this);
                if(networkState == 0){
                    OtherTools.shortToast("您好像没有连接网络!");
                    break;
                }

                try {
                    // isNull returns true when the text has something other than spaces, so only
                    // non-blank feedback goes on to the length check.
                    if(isNull(feedBack)){

                       // The 250-character limit matches the red counter in afterTextChanged. For
                       // example, 251 characters gets the toast and the task does not start.
                       if (feedBack.getText().toString().length() <= 250){
                           new InitAsyncTask().execute();
                       }else{
                           mDialog.dismiss();
                           OtherTools.shortToast("反馈内容不能超过250个字符！");
                       }

                    }
                }catch (Exception e){
                    mDialog.dismiss();
                    OtherTools.shortToast("提交失败,稍后再试!" + e.getMessage());
                    finish();
                }

                break;

                default:
                    break;
        }

    }

    /**
     * onPreExecute shows the dialog on the UI thread. doInBackground decodes and re-saves the
     * images off the UI thread. onPostExecute, back on the UI thread, builds and sends the request
     * from the fields.
     */
    class InitAsyncTask extends AsyncTask<String,Void,String>{

        @Override
        protected String doInBackground(String... strings) {
            mParts = getPic();
            return null;
        }

        @Override
        protected void onPostExecute(String aVoid) {
            super.onPostExecute(aVoid);

            try {

                String phtoneBrand = Build.BRAND;
                String phoneModel  = Build.MODEL;
                String phoneVersion = android.os.Build.VERSION.RELEASE;
                String appVersion = OtherTools.getVersionName(FeedBackActivity.this);

                // With no images the endpoint without parts is used; otherwise mParts goes with
                // the call. Either way the feedback text is passed through DES.encrypt first and
                // the contact text is trimmed.
                if(mParts == null){
                    call_adviceInfo =  otherService.adviceInfoNopPic(user_id, "", DES.encrypt(feedBack.getText()
                            .toString()), advice_type, mPhoneWechat.getText().toString().trim(), 1,phoneModel,phtoneBrand, phoneVersion, appVersion, networkState, 102);
                }else{
                    call_adviceInfo = otherService.adviceInfo(user_id,"",DES.encrypt(feedBack.getText()
                            .toString()), advice_type,mParts,mPhoneWechat.getText().toString().trim(),1,phoneModel,phtoneBrand, phoneVersion, appVersion, networkState, 102);
                }

            }catch (Exception e){
                mDialog.dismiss();
                finish();
                e.printStackTrace();
                return;
            }

            // Retrofit on Android runs these callbacks on the main thread, so the toasts and
            // finish are called there.
            call_adviceInfo.enqueue(new Callback<ClassInfo<String>>() {
                @Override
                public void onResponse(Call<ClassInfo<String>> call, Response<ClassInfo<String>> response) {
                    int resultCode = 0;
                    // Success needs three things: an HTTP success, no error body, and a code of 0
                    // in the body. Any other case shows the same failure toast.
                    if(response.isSuccessful()){
                        if(null == response.errorBody()){
                            resultCode = response.body().getCode();
                            if (resultCode == 0){
                                OtherTools.shortToast("提交成功！");
                            } else {
                                OtherTools.shortToast("提交失败！");
                            }
                        }else{
                            OtherTools.shortToast("提交失败！");
                        }
                    }else{
                        OtherTools.shortToast("提交失败！");
                    }
                    // Success and failure both close the screen, so each submit leaves the
                    // activity.
                    mDialog.dismiss();
                    finish();
                }

                @Override
                public void onFailure(Call<ClassInfo<String>> call, Throwable t) {
                    mDialog.dismiss();
                    OtherTools.shortToast("提交失败,请稍后再试!");
                    FeedBackActivity.this.finish();
                }
            });

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mDialog.show();
        }

    }

    /**
     * For each non-empty path, in slot order, the bitmap is decoded and written out by
     * SaveBitmapToFile, and the returned path becomes a File. Files from slots 1 and 2, for
     * example, give two parts named advicephoto. An empty list returns null, which makes
     * onPostExecute use the endpoint without pictures.
     */
    private MultipartBody.Part[] getPic(){

        List<File> pics_list = new ArrayList<>();

        if (path_01 != null && path_01.length() != 0) {
            String url = OtherTools.SaveBitmapToFile(BitmapFactory.decodeFile(path_01));
            File file_01 = new File(url);
            pics_list.add(file_01);
        }

        if (path_02 != null && path_02.length() != 0) {
            String url = OtherTools.SaveBitmapToFile(BitmapFactory.decodeFile(path_02));
            File file_02 = new File(url);
            pics_list.add(file_02);
        }

        if (path_03 != null && path_03.length() != 0) {
            String url = OtherTools.SaveBitmapToFile(BitmapFactory.decodeFile(path_03));
            File file_03 = new File(url);
            pics_list.add(file_03);
        }

        if (path_04 != null && path_04.length() != 0) {
            String url = OtherTools.SaveBitmapToFile(BitmapFactory.decodeFile(path_04));
            File file_04 = new File(url);
            pics_list.add(file_04);
        }

        if (pics_list.size() == 0) {
            return null;
        }

        return OtherTools.getMultipartBodyPartLists(pics_list, "advicephoto");

    }

    /**
     * Opens the gallery picker for images only. The slot number is the request code, which is how
     * the result gets matched to its slot.
     */
    private void openPic(int pic){
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        startActivityForResult(intent, pic);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only whether data is present is checked; the result code is not. A result with no data
        // leaves every slot as it was.
        if(data != null){
            switch (requestCode){

                // Each case loads a center-cropped thumbnail, shows the next slot (slot 4 has no
                // next one) and stores the real file path for getPic. Picking the same slot again
                // replaces its path.
                case 1:
                    Glide.with(FeedBackActivity.this).load(data.getData()).centerCrop().into(mUpImage01);
                    mUpImage02.setVisibility(View.VISIBLE);
                    path_01 = ImageUtil.getRealPathFromUri(FeedBackActivity.this,data.getData());
                    break;

                case 2:
                    Glide.with(FeedBackActivity.this).load(data.getData()).centerCrop().into(mUpImage02);
                    mUpImage03.setVisibility(View.VISIBLE);
                    path_02 = ImageUtil.getRealPathFromUri(FeedBackActivity.this,data.getData());
                    break;

                case 3:
                    Glide.with(FeedBackActivity.this).load(data.getData()).centerCrop().into(mUpImage03);
                    mUpImage04.setVisibility(View.VISIBLE);
                    path_03 = ImageUtil.getRealPathFromUri(FeedBackActivity.this,data.getData());
                    break;

                case 4:
                    Glide.with(FeedBackActivity.this).load(data.getData()).centerCrop().into(mUpImage04);
                    path_04 = ImageUtil.getRealPathFromUri(FeedBackActivity.this,data.getData());
                    break;

            }

        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnTextChanged(value = R.id.feed_back, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged(Editable s) {

        // The counter shows the current length plus a suffix string. For example, 251 characters
        // turns it red, and 250 keeps the normal color.
        int strLength = feedBack.getText().toString().length();
        feedBackLength.setText(strLength + MyApplication.res.getString(R.string.count_length));

        if (strLength > 250) {
            feedBackLength.setTextColor(MyApplication.res.getColor(R.color.red));
        } else {
            feedBackLength.setTextColor(MyApplication.res.getColor(R.color.area_txt_color));
        }

        // The button turns off only when the text is exactly empty. Text made of spaces still
        // enables it, but isNull rejects that text on submit.
        if (feedBack.getText().toString().equals("")) {
            submitFeedBack.setEnabled(false);
            submitFeedBack.setBackgroundResource(R.drawable.btn_shape_notext);
        } else {
            submitFeedBack.setEnabled(true);
            submitFeedBack.setBackgroundResource(R.drawable.btn_shape_text);
        }

    }

    /**
     * Only spaces are removed before the empty check, so other whitespace counts as content. The
     * first blank field shows a toast and returns false.
     */
    boolean isNull(EditText...editTexts){

        for (EditText editText : editTexts){

            if (editText.getText().toString().replaceAll(" ","").equals("")) {
                OtherTools.shortToast(MyApplication.res.getString(R.string.error_null));
                return false;
            }

        }

        return true;

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here: it dismisses the dialog and closes the screen instead of using
        // the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            mDialog.dismiss();
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
