/*
 * Lets the user photograph two ID card images and upload both as Base64 strings against the record
 * ID carried by the launching Intent. Tapping either image sets position, checks the camera
 * permission and starts the camera. useCamera stores the chosen output path in cc or cc2 before
 * the shot, and onActivityResult then previews that file or clears the path if the shot did not
 * complete. The confirm button uploads only when both paths are non-empty and reacts to the
 * reply's state code. The back control asks for confirmation before closing.
 */
package com.zenratix.kankanlife.allowance;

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
import com.getui.gs.sdk.GsManager;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.activity.ActivityGroup;
import com.zenratix.kankanlife.app.AppPermissionRequest;
import com.zenratix.kankanlife.app.MyApplication;
import com.zenratix.kankanlife.app.PermissionResult;
import com.zenratix.kankanlife.civil.base.BaseActivity;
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
     * Record the photos belong to; read once in initData and sent with the upload.
     */
    private long recordId;
    /**
     * Absolute paths of the first and second photo files. They are set when the camera is launched
     * and reset to "" when a shot is not completed.
     */
    private String cc, cc2;
    /**
     * 0 for the first photo and 1 for the second. It is set on tap and read later by useCamera and
     * onActivityResult, so only one capture can be pending at a time.
     */
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.idcardphotolayout);
        ButterKnife.bind(this);
        initData();
        GsManager.getInstance().onEvent("record_verify");
    }

    private void initData() {
        // The launching Intent must carry a Socail_civil_Bean under "socail_civil_bean"; if it is
        // absent, reading the record ID on the next line fails.
        Socail_civil_Bean socail_civil_bean = (Socail_civil_Bean) getIntent().getSerializableExtra("socail_civil_bean");
        assert socail_civil_bean != null;
        recordId = socail_civil_bean.getCivil_recordid();
    }

    @OnClick({R.id.id_card_return, R.id.info_img_01,R.id.info_img_02,R.id.comfirm_info_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_card_return:
                // Only the confirming button of this dialog closes the activity; the other just
                // dismisses it.
                final SelfDialog selfDialog = new SelfDialog(this);
                selfDialog.setMessage("确定离开页面？未提交身份证照片会导致审核失败。");
                selfDialog.setTitle("提示");
                selfDialog.setYESstr("确认离开");
                selfDialog.setNOstr("继续操作");
                selfDialog.show();
                selfDialog.setYesOnclickListener(new SelfDialog.onYesOnclickListener() {

                    @Override
                    public void onYesClick() {
                        IdcardPhotoActivity.this.finish();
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
                // position must be set before the permission check, because the camera Intent
                // built in onSuccess reads it to choose between cc and cc2.
                position = 0;
                AppPermissionRequest.getInstanse().checkPermission(this, new PermissionResult() {
                    @Override
                    public void onSuccess() {
                        // Both images use request code 0, so onActivityResult relies on position,
                        // not the code, to tell which photo returned.
                        startActivityForResult(useCamera(),0);
                    }

                    @Override
                    public void onFail() {
                    }
                }, Manifest.permission.CAMERA);
                break;
            case R.id.info_img_02:
                position = 1;
                AppPermissionRequest.getInstanse().checkPermission(this, new PermissionResult() {
                    @Override
                    public void onSuccess() {
                        startActivityForResult(useCamera(),0);
                    }

                    @Override
                    public void onFail() {
                    }
                }, Manifest.permission.CAMERA);
                break;
            case R.id.comfirm_info_button:
                // isEmpty covers both a path that was never set and one cleared after a cancelled
                // shot.
                if (OtherUtils.isEmpty(cc)){
                    ToastUtil.showToast("请重新拍摄第一张图片");
                    return;
                }
                if (OtherUtils.isEmpty(cc2)){
                    ToastUtil.showToast("请重新拍摄第二张图片");
                    return;
                }

                // Each saved file is turned into a Bitmap by OtherUtils.YaSuoBitmap2, then
                // re-encoded as JPEG and Base64 below.
                Bitmap cc_bitmap = OtherUtils.YaSuoBitmap2(cc);
                Bitmap cc2_bitmap = OtherUtils.YaSuoBitmap2(cc2);

                //把bitmap 转换成string
                String idCardRe = getString(cc_bitmap);
                //把bitmap 转换成string
                String idCardRe2 = getString(cc2_bitmap);
                // The reply JSON's "state" decides the outcome: 200 shows the success dialog, 700
                // goes to notLogin, and any other value shows the failure toast. Read or parse
                // errors and unsuccessful replies also show the failure toast.
                NetWorkManager.getRequestLiu1().addIdcardPhoto(idCardRe, idCardRe2, recordId, Constans.TOKEN).enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // isSuccessful is true only for HTTP status codes 200 to 299; anything
                        // else falls to the failure toast.
                        if (response.isSuccessful() && response != null) {
                            try {
                                // string() reads the whole body once and may throw IOException,
                                // which the outer catch turns into the failure toast.
                                String string = response.body().string();

                                try {
                                    JSONObject object = new JSONObject(string);
                                    // The cast expects "state" to be stored as a JSON integer.
                                    Integer state = (Integer) object.get("state");
                                    if (state == 200) {
                                        final SelfDialog dialog = new SelfDialog(IdcardPhotoActivity.this);
                                        dialog.setMessage("信息上传成功，请耐心等待审核结果。");
                                        dialog.setTitle("提示");
                                        dialog.setYESstr("继续操作");
                                        dialog.setNOstr("确认离开");
                                        dialog.show();
                                        // In the success dialog the yes button only finishes this
                                        // activity, while the no button opens ActivityGroup first
                                        // and then finishes.
                                        dialog.setYesOnclickListener(new SelfDialog.onYesOnclickListener() {

                                            @Override
                                            public void onYesClick() {
                                                IdcardPhotoActivity.this.finish();
                                                dialog.dismiss();
                                            }
                                        });
                                        dialog.setNoOnclickListener(new SelfDialog.onNoOnclickListener() {
                                            @Override
                                            public void onNoClick() {
                                                Intent intent = new Intent(IdcardPhotoActivity.this, ActivityGroup.class);
                                                startActivity(intent);
                                                IdcardPhotoActivity.this.finish();
                                                dialog.dismiss();
                                            }
                                        });
                                    } else if (state == 700){
                                        OtherUtils.notLogin(getApplicationContext());
                                    }else{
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
                        // Transport or conversion failures show the throwable's own message
                        // instead of the fixed failure text.
                        ToastUtil.showToast(t.getMessage());
                    }
                });
                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case 0:
                // A cancelled or failed capture clears the stored path, so the confirm button will
                // ask for that photo to be retaken.
                if (resultCode != RESULT_OK) {
                    if (position == 0) {
                        ToastUtil.showToast("请重拍第一张照片!");
                        cc = "";
                    } else {
                        ToastUtil.showToast("请重拍第二张照片!");
                        cc2 = "";
                    }
                } else {
                    if (position == 0){
                        // On success, Glide loads the file at the stored path into the matching
                        // preview.
                        Glide.with(this).load(cc).into(infoImg01);
                    }else {
                        Glide.with(this).load(cc2).into(infoImg02);
                    }

                }
                break;
            // A result for request 101 closes this page only when its result code is 100.
            case 101:
                if (resultCode == 100) {
                    this.finish();
                }
        }
    }

    /**
     * Besides building the camera Intent, this stores the target path in cc or cc2 as a side
     * effect, so the path is set before the file exists.
     */
    public Intent useCamera() {
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        // The file name is a timestamp with one-second resolution, so two captures within the same
        // second write to the same file name.
        SimpleDateFormat timeStampFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
        String filename = timeStampFormat.format(new Date());
        File filesDir;
        String absolutePath;
        if (position == 0) {
            // App-specific external directory "kankan"; getExternalFilesDir returns null when
            // shared storage is unavailable.
            filesDir = MyApplication.sMyApplication.getExternalFilesDir("kankan");
            assert filesDir != null;
            absolutePath = filesDir.getAbsolutePath() + "/" + filename  + ".jpg";
            cc = absolutePath;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT,
                        FileProvider.getUriForFile(getApplicationContext(), "com.zenratix.kankanlife.fileprovider", new File(absolutePath)));
            } else {
                // Below API 24 a plain file URI is accepted by the camera app.
                Uri uri = Uri.fromFile(new File(absolutePath));
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            }
        } else {
            filesDir = MyApplication.sMyApplication.getExternalFilesDir("kankan");
            assert filesDir != null;
            absolutePath = filesDir.getAbsolutePath() + "/" + filename  + ".jpg";
            cc2 = absolutePath;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT,
                        FileProvider.getUriForFile(getApplicationContext(), "com.zenratix.kankanlife.fileprovider", new File(absolutePath)));
            } else {
                Uri uri2 = Uri.fromFile(new File(absolutePath));
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri2);
            }
        }
        return intent;
    }
    /**
     * Returns the bitmap as JPEG bytes encoded with the app's Base64 helper.
     */
    private String getString(Bitmap mbitmap) {
        return Base64.encode(getBitmapByte(mbitmap));
    }

    public byte[] getBitmapByte(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Re-encodes at quality 100, so the size of the output depends on the bitmap's dimensions
        // and content rather than on a quality trade-off.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        try {
            // Closing a ByteArrayOutputStream has no effect, and toByteArray still returns the
            // written bytes afterwards.
            out.flush();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return out.toByteArray();
    }

}
