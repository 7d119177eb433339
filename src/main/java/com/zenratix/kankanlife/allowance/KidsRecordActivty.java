/*
 * Collects two camera photos of an ID card for an existing record and uploads them. initData takes
 * the record id from the Socail_civil_Bean passed in the Intent. Tapping either image slot sets
 * position and launches the system camera, which writes into a timestamped file in the app's
 * external files directory. onActivityResult then previews the photo or resets the slot. Confirm
 * compresses both photos, Base64-encodes them as JPEG and posts them with the record id and token.
 * A state-200 reply opens a dialog whose two buttons lead to different screens. position and the
 * two photo paths are shared state: useCamera writes them, and onActivityResult and confirm read
 * them.
 */
package com.zenratix.kankanlife.allowance;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.getui.gs.sdk.GsManager;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.activity.ActivityGroup;
import com.zenratix.kankanlife.app.MyApplication;
import com.zenratix.kankanlife.civil.bean.Socail_civil_Bean;
import com.zenratix.kankanlife.civil.utils.NetWorkManager;
import com.zenratix.kankanlife.civil.utils.OtherUtils;
import com.zenratix.kankanlife.civil.utils.SelfDialog;
import com.zenratix.kankanlife.civil.utils.ToastUtil;
import com.zenratix.kankanlife.utils.Base64;
import com.zenratix.kankanlife.utils.Constans;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class KidsRecordActivty extends Activity {

    @BindView(R.id.kid_card_return)
    TextView kidCardReturn;
    @BindView(R.id.kid_card_re)
    RelativeLayout kidCardRe;
    @BindView(R.id.kid_photo_tips)
    TextView kidPhotoTips;
    @BindView(R.id.kid_card_li)
    LinearLayout kidCardLi;
    @BindView(R.id.kid_img_01)
    ImageView kidImg01;
    @BindView(R.id.kid_img_02)
    ImageView kidImg02;
    @BindView(R.id.kid_card_comfirm)
    Button kidCardComfirm;
    /**
     * Selects the photo slot: 0 for the first image, 1 for the second. It must be set before
     * useCamera runs, because useCamera decides from it which path to fill.
     */
    private int position;
    /**
     * Null until the first capture starts, set by useCamera, and reset to an empty string if the
     * capture is cancelled. photoPath2 follows the same rules for the second slot.
     */
    private String photoPath1;
    private String photoPath2;
    /**
     * Taken from the Intent's bean in initData and sent with every upload.
     */
    private Long recordId;
    private Socail_civil_Bean socail_civil_bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kisrecordlayout);

        ButterKnife.bind(this);
        initData();

        // Records an analytics event each time the screen is created.
        GsManager.getInstance().onEvent("record_verify_kid");
    }

    private void initData() {
        // The Intent must carry this extra; the record id is read from it at once.
        socail_civil_bean = (Socail_civil_Bean) getIntent().getSerializableExtra("socail_civil_bean");
        recordId = socail_civil_bean.getCivil_recordid();
    }

    @OnClick({R.id.kid_card_return, R.id.kid_img_01, R.id.kid_img_02, R.id.kid_card_comfirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.kid_card_return:
                goBackDailog();
                break;
            case R.id.kid_img_01:
                // position is assigned before useCamera() is called, because both image slots use
                // the same request code and position alone tells the result handler which slot was
                // shot.
                position = 0;
                startActivityForResult(useCamera(), 0);
                break;
            case R.id.kid_img_02:
                position = 1;
                startActivityForResult(useCamera(), 0);
                break;
            case R.id.kid_card_comfirm:
                // Both photo files are reduced to bitmaps before any check, so a failed second
                // photo is only reported after the first one has passed.
                Bitmap bitmap = OtherUtils.YaSuoBitmap2(photoPath1);
                Bitmap bitmap2 = OtherUtils.YaSuoBitmap2(photoPath2);

                // The first photo is checked first, so with both missing only the first-photo
                // message appears.
                if (OtherUtils.isEmpty(bitmap)) {
                    ToastUtil.showToast("请重新拍摄第一张图片");
                    return;
                }
                if (OtherUtils.isEmpty(bitmap2)) {
                    ToastUtil.showToast("请重新拍摄第二张图片");
                    return;
                }
                // Each photo is sent as a Base64 string of a quality-100 JPEG built by getString.
                String pic1 = getString(bitmap);
                String pic2 = getString(bitmap2);

                // No loading dialog is shown and the confirm button stays active, so every tap
                // sends a new upload.
                Call<ResponseBody> call = NetWorkManager.getRequestLiu1().addIdcardPhoto(pic1, pic2, recordId, Constans.TOKEN);
                call.enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (response.isSuccessful() && response != null) {
                            try {
                                String data = response.body().string();
                                try {
                                    JSONObject jsonObject = new JSONObject(data);
                                    // The reply is parsed as raw JSON, not a typed bean, and the
                                    // state field is cast directly to Integer.
                                    Integer state = (Integer) jsonObject.get("state");
                                    if (state == 200) {
                                        // The yes button only finishes this screen. The no button
                                        // first opens ActivityGroup and then finishes.
                                        SelfDialog selfDialog = new SelfDialog(KidsRecordActivty.this);
                                        selfDialog.setMessage("信息上传成功，请耐心等待审核结果。");
                                        selfDialog.setTitle("提示");
                                        selfDialog.setYESstr("继续操作");
                                        selfDialog.setNOstr("确认离开");
                                        selfDialog.show();
                                        selfDialog.setYesOnclickListener(new SelfDialog.onYesOnclickListener() {
                                            @Override
                                            public void onYesClick() {
                                                KidsRecordActivty.this.finish();
                                                selfDialog.dismiss();
                                            }
                                        });
                                        selfDialog.setNoOnclickListener(new SelfDialog.onNoOnclickListener() {
                                            @Override
                                            public void onNoClick() {
                                                startActivity(new Intent(KidsRecordActivty.this, ActivityGroup.class));
                                                KidsRecordActivty.this.finish();
                                                selfDialog.dismiss();
                                            }
                                        });
                                    } else if (state == 700) {
                                        // State 700 goes to OtherUtils.notLogin with the
                                        // application context, and the dialog is not shown.
                                        OtherUtils.notLogin(getApplicationContext());
                                    } else {
                                        ToastUtil.showToast("上传失败，请稍后重试");
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    ToastUtil.showToast("上传失败，请稍后重试");
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                                ToastUtil.showToast("上传失败，请稍后重试");
                            }
                        } else {
                            ToastUtil.showToast("上传失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // Transport failures show the throwable's own message instead of the
                        // generic upload-failure text.
                        ToastUtil.showToast(t.getMessage());
                    }
                });
                break;
        }
    }

    /**
     * Asks before leaving, because leaving without uploading the photos makes the review fail. Yes
     * closes the screen; no just dismisses the dialog.
     */
    private void goBackDailog() {
        SelfDialog selfDialog = new SelfDialog(this);
        selfDialog.setMessage("确定离开页面？未提交身份证照片会导致审核失败。");
        selfDialog.setTitle("提示");
        selfDialog.setYESstr("确认离开");
        selfDialog.setNOstr("继续操作");
        selfDialog.show();
        selfDialog.setYesOnclickListener(new SelfDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                KidsRecordActivty.this.finish();
                selfDialog.dismiss();
            }
        });
        selfDialog.setNoOnclickListener(new SelfDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                selfDialog.dismiss();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0:
                // Any result other than RESULT_OK, including a cancelled capture, clears the path
                // for the slot in position and puts back that slot's placeholder image.
                if (resultCode != RESULT_OK) {
                    if (position == 0) {
                        ToastUtil.showToast("请重拍第一张照片!");
                        photoPath1 = "";
                        kidImg01.setImageResource(R.drawable.id_card_01);
                    } else {
                        ToastUtil.showToast("请重拍第二张照片!");
                        photoPath2 = "";
                        kidImg02.setImageResource(R.drawable.id_card_02);
                    }
                } else {
                    if (position == 0) {
                        // On success the preview is loaded from the path that useCamera stored
                        // before the camera was launched.
                        Glide.with(this).load(photoPath1).into(kidImg01);
                    } else {
                        Glide.with(this).load(photoPath2).into(kidImg02);
                    }
                }
                break;
            // Request code 101 closes this screen only when the result code is 100. Other result
            // codes are ignored.
            case 101:
                if (resultCode == 100) {
                    finish();
                }

        }
    }

    /**
     * Builds the camera Intent and, as a side effect, stores the target file path for the slot
     * chosen by position. That path is later used for the preview and the upload.
     */
    public Intent useCamera() {
        Intent mIntentCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The file name has one-second resolution from the current time, with a .jpg suffix.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
        String filename = dateFormat.format(new Date())
                + ".jpg";
        // On Android N and later the output is passed as a FileProvider content URI under the
        // package's fileprovider authority, because passing file URIs to another app raises
        // FileUriExposedException there. Older versions use a plain file URI.
        if (position == 0) {
            // The app-specific external directory needs no storage permission and is removed with
            // the app.
            File path = MyApplication.sMyApplication.getExternalFilesDir("kankan");
            photoPath1 = path.getAbsolutePath() + "/" + filename;
            mIntentCamera.putExtra(MediaStore.EXTRA_OUTPUT,
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? FileProvider.getUriForFile(
                            getApplicationContext(),
                            "com.zenratix.kankanlife"
                                    + ".fileprovider", new File(photoPath1)) : Uri
                            .fromFile(new File(photoPath1)));
        } else {
            File path = MyApplication.sMyApplication.getExternalFilesDir("kankan");
            photoPath2 = path.getAbsolutePath() + "/" + filename;
            mIntentCamera.putExtra(MediaStore.EXTRA_OUTPUT,
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? FileProvider.getUriForFile(
                            getApplicationContext(),
                            "com.zenratix.kankanlife"
                                    + ".fileprovider", new File(photoPath2)) : Uri
                            .fromFile(new File(photoPath2)));
        }
        return mIntentCamera;
    }

    /**
     * Converts a bitmap to the Base64 text sent in the upload by way of getBitmapByte's JPEG
     * bytes.
     */
    private String getString(Bitmap bitmap) {
        byte[] bytes = getBitmapByte(bitmap);
        return Base64.encode(bytes);

    }

    //Bitmap转byte[]
    public byte[] getBitmapByte(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Quality 100 keeps full JPEG quality, so the upload size depends only on how much
        // YaSuoBitmap2 shrank the bitmap.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        try {
            // Closing a ByteArrayOutputStream has no effect on its contents, so toByteArray still
            // returns the full JPEG afterwards.
            out.flush();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return out.toByteArray();
    }
}
