/*
 * Lets the user photograph the front and back of an identity card with the system camera and
 * upload both images to the server. Tapping either image sets position to 0 or 1 and calls
 * useCamera, which builds a timestamped file path for that slot and launches the capture intent.
 * onActivityResult then shows the saved file in the matching ImageView, or clears that slot's path
 * when the capture was not confirmed. The confirm button downscales both files, encodes them as
 * Base64 JPEG and sends them with recordId and the token, then reacts to the JSON "state" code.
 * position and both paths go into the saved-instance Bundle, so a recreated activity still knows
 * which slot a returning capture belongs to.
 */
package com.zenratix.kankanlife.civil;

import android.Manifest;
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
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.activity.ActivityGroup;
import com.zenratix.kankanlife.app.MyApplication;
import com.zenratix.kankanlife.civil.base.BaseActivity;
import com.zenratix.kankanlife.civil.clickUtil.SingleClick;
import com.zenratix.kankanlife.civil.permissionUtil.PermissonCancle;
import com.zenratix.kankanlife.civil.permissionUtil.PermissonDenied;
import com.zenratix.kankanlife.civil.permissionUtil.PermissonNeed;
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

public class IdcardPhotoActivity extends BaseActivity {

    @BindView(R.id.id_card_return)
    TextView idCardReturn;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.id_card_re)
    RelativeLayout idCardRe;
    @BindView(R.id.take_photo_tips)
    TextView takePhotoTips;
    @BindView(R.id.info_img_01)
    ImageView infoImg01;
    @BindView(R.id.info_img_02)
    ImageView infoImg02;
    @BindView(R.id.your_card_li)
    LinearLayout yourCardLi;
    @BindView(R.id.comfirm_info_button)
    Button comfirmInfoButton;
    /**
     * Selects the slot that the pending camera capture writes to: 0 for the first photo, 1 for the
     * second. It must be set before useCamera, which picks the path from it, and onActivityResult
     * reads it again when the capture returns.
     */
    private int position;
    /**
     * Record id sent with the upload; initData reads it once from the static current-user object
     * in Constans.
     */
    private long recordId;
    /**
     * Absolute file paths the camera is asked to write into. useCamera sets them, a capture that
     * is not confirmed resets them to "", and each stays null until its first capture.
     */
    private String firstPhotoPath;
    private String secondPhotoPath;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.idcardphotolayout);
        ButterKnife.bind(this);
        initData();
        // Restoring after bind and initData lets onActivityResult load the right file even after
        // the activity was recreated while the camera was open. The keys must match those written
        // in onSaveInstanceState.
        if (savedInstanceState != null) {
            position = savedInstanceState.getInt("position");
            firstPhotoPath = savedInstanceState.getString("firstPhotoPath");
            secondPhotoPath = savedInstanceState.getString("secondPhotoPath");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("position", position);
        outState.putString("firstPhotoPath", firstPhotoPath);
        outState.putString("secondPhotoPath", secondPhotoPath);
    }

    private void initData() {
        // If Constans.recorduser is null, this throws a NullPointerException during onCreate.
        recordId = Constans.recorduser.getCivil_recordid();
    }

    @SingleClick(2000)
    @OnClick({R.id.id_card_return, R.id.info_img_01, R.id.info_img_02, R.id.comfirm_info_button})
    public void onViewClicked(View view) {
        // One handler serves all four bound views and dispatches on the view id.
        switch (view.getId()) {
            case R.id.id_card_return:
                // The back view asks for confirmation first. The confirm button finishes the
                // activity, and the other button only dismisses the dialog.
                final SelfDialog selfDialog = new SelfDialog(this);
                selfDialog.setMessage("确定离开页面？未提交身份证照片会导致审核失败。");
                selfDialog.setTitle("警告");
                selfDialog.setYESstr("确认离开");
                selfDialog.setNOstr("继续操作");
                selfDialog.show();
                selfDialog.setYesOnclickListener(new SelfDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        finish();
                        selfDialog.dismiss();
                    }
                });
                selfDialog.setNoOnclickListener(new SelfDialog.onNoOnclickListener() {
                    @Override
                    public void onNoClick() {
                        selfDialog.dismiss();
                    }
                });
                break;
            case R.id.info_img_01:
                // The slot must be chosen before useCamera runs, because useCamera assigns the
                // output path from position.
                position = 0;
                useCamera();
                break;
            case R.id.info_img_02:
                position = 1;
                useCamera();
                break;
            case R.id.comfirm_info_button:
                // Both stored paths are re-read and downscaled by OtherUtils.YaSuoBitmap2. The
                // checks below stop before any upload if either result is empty, and name which
                // photo to retake; the first photo is checked first.
                Bitmap yasuoBitmap = OtherUtils.YaSuoBitmap2(firstPhotoPath);
                Bitmap yasuoBitmap2 = OtherUtils.YaSuoBitmap2(secondPhotoPath);
                if (OtherUtils.isEmpty(yasuoBitmap)) {
                    ToastUtil.showToast("请重新拍摄第一张图片");
                    return;
                }
                if (OtherUtils.isEmpty(yasuoBitmap2)) {
                    ToastUtil.showToast("请重新拍摄第二张图片");
                    return;
                }
                // Each bitmap becomes a Base64 string of a quality-100 JPEG through getString and
                // getBitmapByte.
                String front_img = getString(yasuoBitmap);
                String back_img = getString(yasuoBitmap2);
                // The request runs asynchronously through Retrofit's enqueue. On Android, Retrofit
                // delivers the callbacks on the main thread, so dialogs and toasts are shown
                // directly from them.
                NetWorkManager.getRequestLiu().addIdcardPhoto(front_img, back_img, recordId, Constans.TOKEN).enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (response.isSuccessful()) {
                            if (response != null) {
                                try {
                                    // Reading the body with string() consumes it. An IOException
                                    // here is only logged, and no toast is shown.
                                    String string = response.body().string();
                                    try {
                                        JSONObject jsonObject = new JSONObject(string);
                                        // The server's "state" field decides the outcome: 200
                                        // shows a completion dialog, 700 hands off to
                                        // OtherUtils.notLogin, and any other value shows a retry
                                        // toast.
                                        Integer state = (Integer) jsonObject.get("state");
                                        if (state == 200) {
                                            SelfDialog selfDialog = new SelfDialog(IdcardPhotoActivity.this);
                                            selfDialog.setMessage("信息上传成功，请耐心等待审核结果。");
                                            selfDialog.setTitle("警告");
                                            selfDialog.setYESstr("继续操作");
                                            selfDialog.setNOstr("确认离开");
                                            selfDialog.show();
                                            selfDialog.setYesOnclickListener(new SelfDialog.onYesOnclickListener() {
                                                @Override
                                                public void onYesClick() {
                                                    finish();
                                                    selfDialog.dismiss();
                                                }
                                            });
                                            selfDialog.setNoOnclickListener(new SelfDialog.onNoOnclickListener() {
                                                @Override
                                                public void onNoClick() {
                                                    // Opens ActivityGroup, then finishes this activity
                                                    // so that back navigation does not return to the
                                                    // upload screen.
                                                    Intent intent = new Intent(IdcardPhotoActivity.this, ActivityGroup.class);
                                                    startActivity(intent);
                                                    finish();
                                                    selfDialog.dismiss();
                                                }
                                            });
                                        } else if (state == 700){
                                            OtherUtils.notLogin(getApplicationContext());
                                        }else {
                                            ToastUtil.showToast("上传失败，请稍后重试");
                                        }
                                    } catch (JSONException e) {
                                        // A body that is not valid JSON is logged and shows a
                                        // retry toast.
                                        e.printStackTrace();
                                        ToastUtil.showToast("上传失败，请稍后重试");
                                    }
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            ToastUtil.showToast("上传失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // A network-level failure shows the throwable's message as the toast text.
                        ToastUtil.showToast(t.getMessage());
                    }
                });
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is the camera capture started in useCamera. For request code 101, a
        // result code of 100 also closes this activity.
        switch (requestCode) {
            case 0:
                switch (resultCode) {
                    case RESULT_OK:
                        // position tells which slot the returned capture belongs to. Glide loads
                        // the file that the camera wrote to the path chosen in useCamera.
                        if (position == 0) {
                            Glide.with(IdcardPhotoActivity.this).load(firstPhotoPath).into(infoImg01);
                        } else {
                            Glide.with(IdcardPhotoActivity.this).load(secondPhotoPath).into(infoImg02);
                        }
                        break;
                    default:
                        // Any result other than RESULT_OK, such as a cancel, clears that slot's
                        // path. The confirm check then asks for a retake of that photo.
                        if (position == 0) {
                            ToastUtil.showToast("请重拍第一张照片!");
                            firstPhotoPath = "";
                        } else {
                            ToastUtil.showToast("请重拍第二张照片!");
                            secondPhotoPath = "";
                        }
                        break;
                }
                break;
            case 101:
                if (resultCode == 100) {
                    finish();
                }
                break;
        }
    }

    /**
     * Both permission callbacks show the same toast and ignore requestCode.
     */
    @PermissonCancle
    private void permissionCancle(int requestCode) {
        ToastUtil.showToast("相机权限被取消，无法使用拍照功能");
    }

    @PermissonDenied
    private void permissionDenied(int requestCode) {
        ToastUtil.showToast("相机权限被取消，无法使用拍照功能");
    }


    /**
     * Assigns the output path for the slot chosen by position and starts the camera; woven, it runs once the
     * permissions are granted.
     */
    @PermissonNeed(value = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, requestCode = 100)
    public void useCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The file name has second resolution, following the pattern yyyyMMdd_HHmmss.jpg, and is
        // stored under the app-specific "kankan" external files directory.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String fileName = timeStamp + ".jpg";
        if (position == 0) {
            File fileDir = MyApplication.sMyApplication.getExternalFilesDir("kankan");
            // getExternalFilesDir can return null; getAbsolutePath() then throws
            // NullPointerException here before a path is built.
            firstPhotoPath = fileDir.getAbsolutePath() + "/" + fileName;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Uri pictureUri = FileProvider.getUriForFile(getApplicationContext(), "com.zenratix.kankanlife.fileprovider", new File(firstPhotoPath));
                intent.putExtra(MediaStore.EXTRA_OUTPUT, pictureUri);
            } else {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(
                        new File(firstPhotoPath)));
            }

        } else {
            // The second slot repeats the same path and URI construction, writing into
            // secondPhotoPath.
            File fileDir = MyApplication.sMyApplication.getExternalFilesDir("kankan");
            secondPhotoPath = fileDir.getAbsolutePath() + "/" + fileName;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Uri pictureUri = FileProvider.getUriForFile(getApplicationContext(), "com.zenratix.kankanlife.fileprovider", new File(secondPhotoPath));
                intent.putExtra(MediaStore.EXTRA_OUTPUT, pictureUri);
            } else {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(
                        new File(secondPhotoPath)));
            }
        }
        // Request code 0 ties the result to the capture branch in onActivityResult.
        startActivityForResult(intent, 0);
    }

    /**
     * 将bitmap压缩为JPEG后转为Base64字符串
     *
     * @param bitmap 传入的bitmap对象
     * @return Base64字符串
     */
    private String getString(Bitmap bitmap) {
        return Base64.encode(getBitmapByte(bitmap));
    }

    /**
     * Compresses the bitmap at maximum JPEG quality into an in-memory stream. Closing a
     * ByteArrayOutputStream has no effect on toByteArray, so the bytes are still returned after
     * close.
     */
    public byte[] getBitmapByte(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        try {
            out.flush();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return out.toByteArray();
    }
}
