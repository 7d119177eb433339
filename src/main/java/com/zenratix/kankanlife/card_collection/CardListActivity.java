/*
 * Lets the user record a person under 18 from two household-register photos plus typed name,
 * nation, sex and address, then sends it all to the server. onClick validates the form, checks the
 * ID number and the age, and asks allInfo whether the person is already on record. State 200, or
 * "continue" in the dialog on 300, starts InitAsyncTask, which turns both photos into Base64 off
 * the main thread and then calls upLoadImage. Only after the photos upload with state 200 does
 * upData send the personal data and open StyleCardActivity. mPhoto carries the camera path from
 * useCamera to onActivityResult.
 */
package com.zenratix.kankanlife.card_collection;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.app.AppPermissionRequest;
import com.zenratix.kankanlife.app.MyApplication;
import com.zenratix.kankanlife.app.PermissionResult;
import com.zenratix.kankanlife.custom.Dialog_Exit_Current_Account;
import com.zenratix.kankanlife.custom.MyProgressDialog;
import com.zenratix.kankanlife.mine.LeftMenu;
import com.zenratix.kankanlife.utils.AES;
import com.zenratix.kankanlife.utils.Base64;
import com.zenratix.kankanlife.utils.BaseActivity;
import com.zenratix.kankanlife.utils.LogUtils;
import com.zenratix.kankanlife.utils.MIUIUtils;
import com.zenratix.kankanlife.utils.OtherTools;
import com.zenratix.kankanlife.utils.VerifyID;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CardListActivity extends BaseActivity {
    /**
     * Absolute path chosen for the photo being taken; set by useCamera, read in onActivityResult,
     * and kept in the saved state because the activity can be recreated while the camera app is in
     * front.
     */
    private String mPhoto;
    private CardCollet mCollet;

    @BindView(R.id.id_card_return)
    TextView mIdCardReturn;
    @BindView(R.id.info_img_01)
    ImageView mInfoImg01;
    @BindView(R.id.info_img_02)
    ImageView mInfoImg02;
    @BindView(R.id.comfirm_id)
    EditText mComfirmId;
    @BindView(R.id.comfirm_name)
    EditText mComfirmName;
    @BindView(R.id.comfirm_nation)
    EditText mComfirmNation;
    @BindView(R.id.comfirm_sex)
    EditText mComfirmSex;
    @BindView(R.id.comfirm_address)
    EditText mComfirmAddress;
    @BindView(R.id.other_collection)
    Button mOtherCollection;

    private LeftMenu mNationList;
    private LeftMenu mSexList;
    private MyProgressDialog mDialog;
    /**
     * Paths of the accepted photos; an empty string means not taken, cancelled or reset, and
     * blocks submission. Tapping an image clears its path first, so a cancelled retake leaves that
     * slot empty.
     */
    private String photo_01 = "";
    private String photo_02 = "";
    //上传图片标志
    private int flag = 0;
    /**
     * Base64 text of the compressed photos, written by InitAsyncTask on its background thread and
     * read by upLoadImage after onPostExecute.
     */
    private String mFrontString, mBackString;
    /**
     * Kept as fields so the later upload callbacks can send them; name holds the AES text once
     * encryption succeeds, and address is null when the field was left blank.
     */
    private String name, nation, address;
    private List<String> nation_list;
    /**
     * 1, 2 or 9 for the three sex choices, set in onClick before any request starts.
     */
    private Integer iSex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restoring the path before the layout is built lets a result delivered to a recreated
        // activity still find its file.
        if (savedInstanceState != null) {
            mPhoto = savedInstanceState.getString("mPhoto");
        }
        setContentView(R.layout.activity_card_list);
        // Binding must follow setContentView so the annotated views exist; initData then relies on
        // those fields being set.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("mPhoto", mPhoto);
    }

    private void initData() {
        // The nation and sex fields take neither focus nor long-press, so they are filled only
        // through the pop-up lists that onClick opens.
        mComfirmNation.setFocusableInTouchMode(false);
        mComfirmSex.setFocusableInTouchMode(false);
        mComfirmNation.setLongClickable(false);
        mComfirmSex.setLongClickable(false);
        mCollet = RetrofitCollect.getInstance().create(CardCollet.class);
        //民族
        String[] nation = MyApplication.res.getStringArray(R.array.nation);
        mDialog = new MyProgressDialog(this, "请稍候...");
        nation_list = Arrays.asList(nation);
        mNationList = new LeftMenu(this, nation_list, mComfirmNation, "民族");
        //性别
        mSexList = new LeftMenu(this, new ArrayList<String>() {
            {
                add("男");
                add("女");
                add("其他");
            }
        }, mComfirmSex, "性别");
    }

    private void initView() {
        setWindows();
        // MIUI needs its own call to switch the status bar to light mode; other systems use the
        // native helper.
        if (MIUIUtils.isMIUI()) {
            MIUIUtils.MIUISetStatusBarLightMode(this, true);
        } else {
            setAndroidNativeLightStatusBar(this, true);
        }
    }

    @OnClick({R.id.id_card_return, R.id.info_img_01, R.id.info_img_02,
            R.id.other_collection, R.id.comfirm_nation, R.id.comfirm_sex})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_card_return:
                finish();
                break;
            // The camera opens only when the CAMERA permission is granted; on refusal nothing
            // happens and photo_01 stays empty, so submission stays blocked. Request code 1 tells
            // onActivityResult which slot to fill.
            case R.id.info_img_01:
                flag = 1;
                photo_01 = "";
                AppPermissionRequest.getInstanse().checkPermission(CardListActivity.this, new PermissionResult() {
                    @Override
                    public void onSuccess() {
                        startActivityForResult(useCamera(), 1);
                    }

                    @Override
                    public void onFail() {

                    }
                }, "android.permission.CAMERA");
                break;
            case R.id.info_img_02:
                // Same as the first photo, using request code 2 for the second slot.
                flag = 2;
                photo_02 = "";
                AppPermissionRequest.getInstanse().checkPermission(CardListActivity.this, new PermissionResult() {
                    @Override
                    public void onSuccess() {
                        startActivityForResult(useCamera(), 2);
                    }

                    @Override
                    public void onFail() {

                    }
                }, "android.permission.CAMERA");
                break;
            case R.id.other_collection:
                //姓名
                name = mComfirmName.getText().toString().trim();
                if (name.equals("")) {
                    OtherTools.shortToast("姓名未填写!");
                    return;
                }
                try {
                    name = AES.Encrypt(name);
                    LogUtils.info("加密后的name:" + name);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                //身份证号码
                String id = mComfirmId.getText().toString();
                //校验身份证号码
                try {
                    // IDCardValidate returns "0" when the number passes and otherwise a message,
                    // which is shown as the toast.
                    String flag = VerifyID.IDCardValidate(id);
                    if (!flag.equals("0")) {
                        OtherTools.shortToast(flag);
                        return;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                //出生年份
                int birthYear = Integer.parseInt(id.substring(6, 10));
                Calendar now = Calendar.getInstance();
                int age = now.get(Calendar.YEAR) - birthYear;
                if ((now.get(Calendar.MONTH) + 1) * 100 + now.get(Calendar.DAY_OF_MONTH) < Integer.parseInt(id.substring(10, 14))) {
                    age--;
                }
                // Only people under 18 are collected here; anyone 18 or older is told to
                // photograph the ID card instead.
                if (age >= 18) {
                    OtherTools.shortToast("大于等于18岁的请拍身份证!");
                    return;
                }
                try {
                    // The encrypted ID goes into the static RetrofitCollect.id, which allInfo,
                    // upImage and upData all read later.
                    RetrofitCollect.id = AES.Encrypt(id);
                    LogUtils.info("加密后的:" + RetrofitCollect.id);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                //民族
                nation = mComfirmNation.getText().toString().trim();
                if (nation.equals("")) {
                    OtherTools.shortToast("请选择民族!");
                    return;
                }
                //性别
                String sex = mComfirmSex.getText().toString().trim();
                if (sex.equals("") || !"男女其他".contains(sex)) {
                    OtherTools.shortToast("请选择性别!");
                    return;
                }
                // Maps the chosen text to the code sent to upData: 1, 2 or 9.
                switch (sex) {
                    case "男":
                        iSex = 1;
                        break;
                    case "女":
                        iSex = 2;
                        break;
                    case "其他":
                        iSex = 9;
                        break;
                }
                //家庭地址
                address = mComfirmAddress.getText().toString().trim();
                // A blank address becomes null so Retrofit leaves it out of the upData query.
                if (address.equals("")) {
                    address = null;
                }
                //照片
                if (photo_01.equals("")) {
                    OtherTools.shortToast("请重拍户口本户主页!");
                    return;
                }
                if (photo_02.equals("")) {
                    OtherTools.shortToast("请重拍户口本本人页!");
                    return;
                }
                mDialog.show();
                // allInfo asks whether this ID is already on record for the current user id. The
                // dialog shown above stays up on the 200 path, because InitAsyncTask and the
                // upload callbacks dismiss it later.
                Call<ResultBean> call = mCollet.allInfo(RetrofitCollect.mAccessToken, RetrofitCollect.id, RetrofitCollect.uesr_id);
                call.enqueue(new Callback<ResultBean>() {
                    @Override
                    public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {
                        if (response.isSuccessful() && response.errorBody() == null) {
                            int state = response.body().getState();
                            if (state == 200) {
                                new InitAsyncTask().execute();
                            } else if (state == 300) {
                                LogUtils.info("当前信息:" + response.body().toString());
                                mDialog.dismiss();
                                new Dialog_Exit_Current_Account(CardListActivity.this, new Dialog_Exit_Current_Account.OnClickBtnListener() {
                                    @Override
                                    public void sure() {
                                        new InitAsyncTask().execute();
                                    }

                                    @Override
                                    public void cancle() {
                                        nextActivity(CollectOverActivity.class, true, null);
                                    }

                                    @Override
                                    public void sure(int position) {

                                    }
                                }, "该用户已采集,是否继续?", "继续采集", "查看图片").show();

                            } else {
                                // Other states show the server's describe text; a failed HTTP
                                // response reports its code and message instead.
                                mDialog.dismiss();
                                OtherTools.shortToast("查询失败:" + response.body().getDescribe());
                            }
                        } else {
                            mDialog.dismiss();
                            OtherTools.shortToast("网络错误,请稍后再试!错误原因:" + response.code() + " " + response.message());
                        }
                    }

                    @Override
                    public void onFailure(Call<ResultBean> call, Throwable t) {
                        mDialog.dismiss();
                        OtherTools.shortToast("网络异常!");
                    }
                });
                break;
            case R.id.comfirm_nation:
                mNationList.show();
                break;
            case R.id.comfirm_sex:
                mSexList.show();
                break;
            default:
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 1 and 2 match the two image views. mPhoto is the path given to the camera
        // app, so on success that file is shown and recorded; otherwise the slot is emptied.
        switch (requestCode) {
            case 1:
                if (resultCode != RESULT_OK) {
                    photo_01 = "";
                    return;
                }
                Glide.with(this).load(mPhoto).into(mInfoImg01);
                photo_01 = mPhoto;
                break;
            case 2:
                if (resultCode != RESULT_OK) {
                    photo_02 = "";
                    return;
                }
                Glide.with(this).load(mPhoto).into(mInfoImg02);
                photo_02 = mPhoto;
                break;
        }
    }

    /**
     * onPreExecute shows the dialog on the UI thread, doInBackground does the file work, and
     * onPostExecute, back on the UI thread, starts upLoadImage.
     */
    class InitAsyncTask extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... strings) {
            // Runs off the main thread. It compresses copies of both photos, keeping the
            // originals' paths, then reads the copies into Base64 for upImage.
            String front = OtherTools.saveMyBitmap(OtherTools.YaSuoBitmap(photo_01));
            String back = OtherTools.saveMyBitmap(OtherTools.YaSuoBitmap(photo_02));
            // The Base64 strings go into activity fields instead of the return value, so
            // upLoadImage must not run before onPostExecute.
            mFrontString = Base64.fileToBase64(front);
            mBackString = Base64.fileToBase64(back);
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            //开始上传
            upLoadImage();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mDialog.show();
        }
    }

    //上传图片
    private void upLoadImage() {
        try {
            Call<ResultBean> call_upImage;
            // Sends both Base64 photos with type "ID_CARD" and the user id as text in bak_01;
            // upData is called only after this returns state 200, so personal data is never sent
            // without the pictures.
            call_upImage = mCollet.upImage(RetrofitCollect.mAccessToken, RetrofitCollect.id, "ID_CARD", mFrontString, mBackString
                    , RetrofitCollect.uesr_id + "");
            // Copies iSex into a final local for the callback; the other form values are read from
            // the activity fields when upData is built.
            final Integer finalISex = iSex;
            call_upImage.enqueue(new Callback<ResultBean>() {
                @Override
                public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {
                    if (response.isSuccessful() && response.errorBody() == null) {
                        LogUtils.info("小:照片" + response.body().toString());
                        int state = response.body().getState();
                        if (state == 200) {
                            //图片上传成功，开始上传基本信息
                            try {
                                // Only name, sex, nation, address and operateid carry values;
                                // every null argument is dropped from the query. Arguments bind by
                                // position, so this order must follow upData's parameter list
                                // exactly; many share a type, and a shift would still compile.
                                mCollet.upData(RetrofitCollect.mAccessToken, RetrofitCollect.id, name,
                                        finalISex, nation, null, null, null, address, null,
                                        null, null, null, null, null, null,
                                        null, null, RetrofitCollect.uesr_id, null, null,
                                        null, null, null, null, null, null,
                                        null).enqueue(new Callback<ResultBean>() {
                                    @Override
                                    public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {
                                        // Dismissing first means every outcome below leaves the
                                        // dialog closed; only state 200 moves on to
                                        // StyleCardActivity.
                                        mDialog.dismiss();
                                        if (response.isSuccessful() && response.errorBody() == null) {
                                            LogUtils.info("小:信息" + response.body().toString());
                                            int state = response.body().getState();
                                            if (state == 200) {
                                                nextActivity(StyleCardActivity.class, false, null);
                                            } else if (state == 500) {
                                                OtherTools.shortToast(response.body().getDescribe());
                                            } else {
                                                OtherTools.shortToast("个人信息:" + response.body().getDescribe());
                                            }

                                        } else {
                                            OtherTools.shortToast("网络错误,稍后再试!");
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<ResultBean> call, Throwable t) {
                                        mDialog.dismiss();
                                        OtherTools.shortToast("网络异常!");
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (state == 500) {
                            mDialog.dismiss();
                            OtherTools.shortToast(response.body().getDescribe());
                        } else {
                            mDialog.dismiss();
                            OtherTools.shortToast("照片上传:" + response.body().getDescribe());
                        }
                    } else {
                        mDialog.dismiss();
                        OtherTools.shortToast("网络错误,稍后再试!");
                    }
                }

                @Override
                public void onFailure(Call<ResultBean> call, Throwable t) {
                    mDialog.dismiss();
                    OtherTools.shortToast("网络异常!");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //打开相机
    public Intent useCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The file name is the capture time to the second, in yyyyMMdd_HHmmss.jpg form, inside the
        // app's external files folder "kankan".
        String fileName = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".jpg";
        //照片保存路径
        @SuppressWarnings("ConstantConditions")
        File file = MyApplication.sMyApplication.getExternalFilesDir("kankan");
        mPhoto = file.getAbsolutePath() + "/" + fileName;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(getApplicationContext(), "com.zenratix.kankanlife" + ".fileprovider", new File(mPhoto)));
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(mPhoto)));
        }
        // mPhoto is set as a side effect, so the camera should start right after this call, with
        // no second call before its result arrives.
        return intent;
    }
}
