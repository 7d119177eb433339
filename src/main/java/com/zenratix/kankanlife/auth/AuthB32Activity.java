/*
 * Runs the "green channel" face check. The first photo comes from the launching intent, and the
 * user takes a second photo with the camera. When the user confirms, a background task scores both
 * images with EngineWrapper. If both scores are at least 0.001, it encodes them to Base64 and
 * go2Auth posts them, with identity data from the intent encrypted by AES, to newAuthFace. The
 * returned state then decides the next screen or message. The field position is shared by the
 * click handler, useCamera, onActivityResult and the manual-review retry. It marks which photo
 * slot a camera capture fills, so it must stay unchanged between launching the camera and
 * receiving the result.
 */
package com.zenratix.kankanlife.auth;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.app.AppPermissionRequest;
import com.zenratix.kankanlife.app.PermissionResult;
import com.zenratix.kankanlife.civil.utils.AES;
import com.zenratix.kankanlife.custom.Dialog_Exit_Current_Account;
import com.zenratix.kankanlife.custom.Dialog_Verify_Fail;
import com.zenratix.kankanlife.custom.MyProgressDialog;
import com.zenratix.kankanlife.entity.AuthNewResultBean;
import com.zenratix.kankanlife.entity.User;
import com.zenratix.kankanlife.event.InvokeMethod;
import com.zenratix.kankanlife.other_activity.LoginActivity;
import com.zenratix.kankanlife.utils.Base64;
import com.zenratix.kankanlife.utils.BaseActivity;
import com.zenratix.kankanlife.utils.CensusUtils;
import com.zenratix.kankanlife.utils.DES;
import com.zenratix.kankanlife.utils.GlideUtil;
import com.zenratix.kankanlife.utils.LogUtils;
import com.zenratix.kankanlife.utils.OkhttpPost;
import com.zenratix.kankanlife.utils.OtherTools;
import com.zenratix.kankanlife.utils.SPUtil;
import com.zenratix.silentliveface.EngineWrapper;

import java.io.File;
import java.util.HashMap;

import retrofit2.Call;

public class AuthB32Activity extends BaseActivity {


    /**
     * ButterKnife fills these fields in onCreate, so they are null until bind runs.
     */
    @BindView(R.id.about_return)
    TextView mAboutReturn;
    @BindView(R.id.titlebar_name)
    TextView mTitlebarName;
    @BindView(R.id.kefu_text)
    TextView mKefuText;
    @BindView(R.id.help)
    TextView mHelp;
    @BindView(R.id.lv_img_01)
    ImageView mLvImg01;
    @BindView(R.id.lv_img_02)
    ImageView mLvImg02;
    @BindView(R.id.lv_button_up)
    Button mLvButtonUp;
    @BindView(R.id.channel_lin)
    LinearLayout mChannelLin;
    /**
     * The launching intent, kept so go2Auth and its callbacks can read the identity and address
     * extras later.
     */
    private Intent intent;
    /**
     * 0 means the first photo slot and 1 the second. It is set before paishe and read by useCamera
     * and by the result of request code 0.
     */
    private int position;
    /**
     * An empty or missing path gives a File of zero length, which the upload check treats as
     * "retake this photo".
     */
    private String firstPhotoPath = "";
    private String secondPhotoPath = "";
    private MyProgressDialog please_wait_dialog;
    private User mUser;
    /**
     * Detection scores set by the background task. In the manual-review branch they are compared
     * to choose which photo to retake.
     */
    private float mImage_01 = 0;
    private float mImage_02 = 0;
    /**
     * Index 0 holds the first photo and index 1 the second. The task fills them only when both
     * scores pass, and they are sent as they are.
     */
    private Float[] scores = new Float[2];
    private String[] base64 = new String[2];
    /**
     * Initialized from the app assets in initData and used only inside the task's background
     * method.
     */
    private EngineWrapper mEngineWrapper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bind must follow setContentView so the ids exist. initView and initData both use the
        // bound fields, so they come after it.
        setContentView(R.layout.activity_auth_b_32);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        mTitlebarName.setText("绿色通道");
        final WindowManager windowManager = getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(outMetrics);
        int heiht = outMetrics.heightPixels;

        ViewGroup.LayoutParams layoutParams = mChannelLin.getLayoutParams();
        // The division runs before the multiplication on ints. For example, a 1920 px screen gives
        // 1920/45 = 42, then 42*16 = 672 px. The result can be slightly below 16/45 of the height.
        int result = heiht / 45 * 16;
        layoutParams.height = result;
        mChannelLin.setLayoutParams(layoutParams);
    }

    private void initData() {
        // A user is needed later for account type, id and phone. Without one, the login screen is
        // started and this activity finishes.
        mUser = SPUtil.getUserInfo(this);
        if (mUser == null) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        }
        intent = getIntent();
        // The first photo path is supplied by the previous screen and shown at once. A retake of
        // slot 0 later replaces it.
        firstPhotoPath = intent.getStringExtra("greenUrl");// 第一张图片

        GlideUtil.loadNormal(this, firstPhotoPath, mLvImg01);
        // One dialog is shared by the task, which shows it, and by the network call, which
        // receives it.
        please_wait_dialog = new MyProgressDialog(this, "上传比对中...");

        mEngineWrapper = new EngineWrapper();
        mEngineWrapper.init(getAssets());
    }

    /**
     * help retakes the second photo just like lv_img_02, because both set position to 1. Only the
     * logged event name differs.
     */
    @OnClick({R.id.about_return, R.id.lv_img_01, R.id.lv_img_02, R.id.help, R.id.lv_button_up, R.id.kefu_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.about_return:
                CensusUtils.eventGs("GreenReturn_VB");
                Intent mIntent = new Intent(this, InAuth2BackActivity.class);
                mIntent.putExtra("key", 10);
                // Request code 101 is handled in onActivityResult, which finishes this activity
                // when that screen returns 100. The back key takes the same path.
                startActivityForResult(mIntent, 101);
                break;
            case R.id.kefu_text:
                CensusUtils.eventGs("GreenKefu_VB");
                InvokeMethod.invokeHome(this, "weChatService");
                break;
            case R.id.lv_img_01:
                CensusUtils.eventGs("GreenImage01_VB");
                position = 0;
                paishe();
                break;
            case R.id.lv_img_02:
                CensusUtils.eventGs("GreenImage02_VB");
                position = 1;
                paishe();
                break;
            case R.id.help:
                CensusUtils.eventGs("GreenRetake_VB");
                position = 1;
                paishe();
                break;
            case R.id.lv_button_up:
                // A photo not yet taken or cleared after a cancelled capture has length 0. The
                // first photo is checked before the second.
                File file01 = new File(firstPhotoPath);
                File file02 = new File(secondPhotoPath);
                if (file01.length() == 0) {
                    OtherTools.shortToast("请重拍第一张图片");
                } else if (file02.length() == 0) {
                    OtherTools.shortToast("请重拍第二张图片");
                } else {
                    CensusUtils.eventGs("GreenSure_VB");
                    // Scoring and encoding run off the main thread in task, and go2Auth is only
                    // called from its onPostExecute.
                    new task().execute();
                }
                break;
        }
    }

    /***
     * 调用接口
     */
    private void go2Auth() {
        // This runs on the main thread after the task has filled base64 and scores.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("accountType", mUser.getAccount_type());
        hashMap.put("userId", mUser.getId());// id
        try {
            // An auth_phone extra takes priority. Otherwise the user's stored phone is decrypted
            // with DES and encrypted again with AES. If any encryption throws, the exception is
            // printed, the later puts in this block are skipped, and the request is still sent.
            String auth_phone = intent.getStringExtra("auth_phone");
            if (auth_phone != null) {
                hashMap.put("telPhone", AES.Encrypt(auth_phone));
            } else {
                hashMap.put("telPhone", AES.Encrypt(DES.decrypt(mUser.getTelphone())));// 号码
            }
            hashMap.put("name", AES.Encrypt(intent.getStringExtra("auth_name")));// 姓名
            hashMap.put("idCard", AES.Encrypt(intent.getStringExtra("auth_id")));// 身份证号
        } catch (Exception e) {
            e.printStackTrace();
        }
        hashMap.put("images", base64);// 人脸图片
        hashMap.put("scores", scores);// 人脸图片评分
        String auth_card_url = intent.getStringExtra("auth_card_url");
        // The ID card images are added only when auth_card_url is non-empty, and then
        // auth_head_url is read as well.
        if (auth_card_url != null && !auth_card_url.equals("")) {
            hashMap.put("idCardFrontImage", Base64.fileToBase64(auth_card_url));// 身份证照片
            hashMap.put("idCardFaceImage", Base64.fileToBase64(intent.getStringExtra("auth_head_url")));// 身份证照片
        }
        hashMap.put("fromModel", "3");// 固定参数
        hashMap.put("fromApp", "kksb");
        hashMap.put("nowAddress", intent.getStringExtra("nowAddress"));
        hashMap.put("addressRelation", intent.getStringExtra("addressRelation"));// 手机号和家庭地址的关系
        hashMap.put("lal", intent.getStringExtra("lal"));// 经纬度
        // auth_type defaults to 0. The same extra is tested against 2 when the state is 200200.
        hashMap.put("verifyInterfaceType", intent.getIntExtra("auth_type", 0));// 授权类型
        // The map is turned into a request body by OtherTools.getRequestBody, and the response
        // arrives in the success callback below.
        Call<AuthNewResultBean> authNewResultCall = news2Money.newAuthFace(OtherTools.getRequestBody(hashMap));
        new OkhttpPost<>(authNewResultCall, please_wait_dialog).postRequest(new OkhttpPost.successResponse() {
            @Override
            public void success(Object entity) {
                AuthNewResultBean bean = (AuthNewResultBean) entity;
                int state = bean.getState();
                // The event name ends with the raw state, for example green_auth_VB_200100.
                CensusUtils.eventGs("green_auth_VB_" + state);
                if (state == 200100 || state == 200005) {// 验证成功
                    Intent intent_b40 = new Intent(AuthB32Activity.this, AuthB40Activity.class);
                    // The first photo path is passed on as auth_result, together with the record
                    // id from the response.
                    intent_b40.putExtra("auth_result", firstPhotoPath);
                    intent_b40.putExtra("auth_id", intent.getStringExtra("auth_id"));
                    intent_b40.putExtra("auth_name", intent.getStringExtra("auth_name"));
                    intent_b40.putExtra("auth_des", intent.getStringExtra("auth_des"));
                    intent_b40.putExtra("auth_sq", bean.getResult().getRecordId());
                    startActivity(intent_b40);
                    AuthB32Activity.this.finish();
                } else if (state == 200300) { // 信息正在审核中
                    // Both the confirm and cancel actions of this dialog go to AuthB1Activity and
                    // finish this one.
                    Dialog_Exit_Current_Account account = new Dialog_Exit_Current_Account(AuthB32Activity.this, new Dialog_Exit_Current_Account.OnClickBtnListener() {
                        @Override
                        public void sure() {
                            startActivity(new Intent(AuthB32Activity.this, AuthB1Activity.class));
                            AuthB32Activity.this.finish();
                        }

                        @Override
                        public void sure(int position) {

                        }

                        @Override
                        public void cancle() {
                            startActivity(new Intent(AuthB32Activity.this, AuthB1Activity.class));
                            AuthB32Activity.this.finish();
                        }
                    }, "信息正在审核中,请耐心等待!", "确定", false);
                    account.setCanceledOnTouchOutside(true);
                    account.show();
                } else if (state == 200001) {// 照片不合格
                    OtherTools.showDialog(AuthB32Activity.this, "照片不合格!", "确认");
                } else if (state == 200200) {
                    // 授权类型等于2人工审核
                    if (intent.getIntExtra("auth_type", 0) == 2) {
                        new Dialog_Verify_Fail(AuthB32Activity.this, new Dialog_Verify_Fail.OnClickBtnListener() {
                            @Override
                            public void audit() {
                                // Retakes the photo with the lower score, and a tie retakes the
                                // second. For example, 0.8 vs 0.5 sets position to 1, while 0.4 vs
                                // 0.7 sets it to 0.
                                if (mImage_01 >= mImage_02) {
                                    OtherTools.shortToast("请重拍第二张照片!");
                                    position = 1;
                                } else {
                                    OtherTools.shortToast("请重拍第一张照片!");
                                    position = 0;
                                }
                                paishe();
                            }

                            @Override
                            public void set() {
                                CensusUtils.eventGs("AuthSb_FR_FT_B");
                                Intent intent = new Intent(AuthB32Activity.this, PeopleVerifyActivity.class);
                                intent.putExtra("auth_id", AuthB32Activity.this.intent.getStringExtra("auth_id"));
                                intent.putExtra("auth_name", AuthB32Activity.this.intent.getStringExtra("auth_name"));
                                // bean is the response captured from the enclosing success
                                // callback.
                                intent.putExtra("auth_sq", bean.getResult().getRecordId());
                                intent.putExtra("verify_photo_filepath", firstPhotoPath);
                                startActivity(intent);
                                AuthB32Activity.this.finish();
                            }
                        }).show();
                    } else {
                        // Other auth types open Civil_Error without finishing this activity.
                        startActivity(new Intent(AuthB32Activity.this, Civil_Error.class));
                    }
                } else {
                    OtherTools.shortToast(bean.getDescribe());
                }
                // The response is logged after whichever branch ran.
                LogUtils.info(bean.toString());
            }
        }, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0:// 拍照
                // Any other result clears the chosen path so the upload check rejects it.
                if (resultCode == RESULT_OK) {
                    // position still holds the slot set before the camera launched, so the image
                    // is reloaded from the path useCamera assigned to that slot.
                    if (position == 0) {
                        GlideUtil.loadNormal(this, firstPhotoPath, mLvImg01);
                    } else {
                        GlideUtil.loadNormal(this, secondPhotoPath, mLvImg02);
                    }
                } else {
                    if (position == 0) {
                        OtherTools.shortToast("请重拍第一张照片!");
                        firstPhotoPath = "";
                    } else {
                        OtherTools.shortToast("请重拍第二张照片!");
                        secondPhotoPath = "";
                    }
                }
                break;
            case 101:// 返回
                // 100 is the code from the back screen that means leave this flow.
                if (resultCode == 100) {
                    finish();
                }
                break;
        }
    }

    /**
     * A non-static inner task that reaches the activity's fields directly, so the activity stays
     * reachable while the task runs.
     */
    @SuppressLint("StaticFieldLeak")
    class task extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog is shown before scoring starts. It is dismissed here only on rejection,
            // and on success it is handed to the network call.
            please_wait_dialog.show();
        }

        @Override
        protected String doInBackground(String... strings) {
            // Both scores are computed even if the first would already fail the threshold.
            mImage_01 = mEngineWrapper.detect(firstPhotoPath);
            mImage_02 = mEngineWrapper.detect(secondPhotoPath);
            LogUtils.info(mImage_01 + "///" + mImage_02);
            // A non-null result means reject. For example, 0.0005 and 0.9 returns "true", while
            // 0.5 and 0.9 falls through and returns null.
            if (mImage_01 < 0.001f || mImage_02 < 0.001f) {
                return "true";
            } else {
                // Encodes the file that OtherTools.SaveBitmapLvsetongdao returns for each photo
                // path, not the original capture path.
                base64[0] = Base64.fileToBase64(OtherTools.SaveBitmapLvsetongdao(firstPhotoPath));
                base64[1] = Base64.fileToBase64(OtherTools.SaveBitmapLvsetongdao(secondPhotoPath));
                scores[0] = mImage_01;
                scores[1] = mImage_02;
                return null;
            }
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // null means both photos passed, so the data is ready for go2Auth.
            if (s == null) {
                go2Auth();
            } else {
                OtherTools.showDialog(AuthB32Activity.this, "照片不合格,请重新拍摄!", "确认");
                please_wait_dialog.dismiss();
            }
        }
    }

    void paishe() {
        // The camera opens only once CAMERA permission is granted. On denial nothing happens, and
        // position keeps the slot just chosen.
        AppPermissionRequest.getInstanse().checkPermission(this, new PermissionResult() {
            @Override
            public void onSuccess() {
                OtherTools.longToast("请拍摄人脸照！");
                // Request code 0 routes the capture result to the photo branch of
                // onActivityResult.
                startActivityForResult(useCamera(), 0);
            }

            @Override
            public void onFail() {

            }
        }, Manifest.permission.CAMERA);
    }

    /**
     * The slot's path is replaced before the camera runs, so the old photo is no longer referenced
     * even if capture is cancelled.
     */
    public Intent useCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (position == 0) {
            firstPhotoPath = OtherTools.getUseCameraPath();
            Uri uri = OtherTools.getUseCameraUri(firstPhotoPath);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        } else {
            secondPhotoPath = OtherTools.getUseCameraPath();
            Uri uri = OtherTools.getUseCameraUri(secondPhotoPath);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        }
        return intent;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 means a held key triggers this once. Returning true stops the
        // default back action, so the back screen decides whether to leave.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            Intent mIntent = new Intent(this, InAuth2BackActivity.class);
            mIntent.putExtra("key", 10);
            startActivityForResult(mIntent, 101);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
