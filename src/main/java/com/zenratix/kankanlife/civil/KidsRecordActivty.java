/*
 * Runs a two-photo capture and upload screen. Each of two image slots launches the camera, which
 * writes a full-size JPEG into the app's external "kankan" files directory. The confirm action
 * re-reads both files, turns them into Base64 JPEG text and posts them with the record id and
 * token through NetWorkManager. The slot index and both file paths are shared fields that link the
 * camera launch in useCamera to onActivityResult, so they are saved and restored when the activity
 * is recreated. A success state opens a dialog that closes the screen or moves to ActivityGroup;
 * other outcomes show a toast.
 */
package com.zenratix.kankanlife.civil;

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

public class KidsRecordActivty extends BaseActivity {
    @BindView(R.id.kid_card_return)
    TextView kidCardReturn;
    @BindView(R.id.kid_card_re)
    RelativeLayout kidCardRe;
    @BindView(R.id.kid_photo_tips)
    TextView kidPhotoTips;
    @BindView(R.id.kid_img_01)
    ImageView kidImg01;
    @BindView(R.id.kid_img_02)
    ImageView kidImg02;
    @BindView(R.id.kid_card_li)
    LinearLayout kidCardLi;
    @BindView(R.id.kid_card_comfirm)
    Button kidCardComfirm;
    /**
     * 当前第几个图
     */
    private int position;
    /**
     * Absolute paths of the files the camera was asked to write for slot 0 and slot 1. useCamera
     * sets them before a capture starts, and onActivityResult resets them to an empty string when
     * that capture is cancelled or fails.
     */
    private String firstPhotoPath;
    private String secondPhotoPath;

    /**
     * Read once from the shared Constans.recorduser in initData and sent with the upload.
     */
    private Long recordId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kisrecordlayout);
        ButterKnife.bind(this);
        initData();
        // The camera runs in another activity, and this one may be destroyed in the meantime.
        // Restoring the slot index and paths lets onActivityResult know which file was written and
        // which image view to fill.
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
        recordId = Constans.recorduser.getCivil_recordid();
    }

    @OnClick({R.id.kid_img_01, R.id.kid_img_02, R.id.kid_card_comfirm, R.id.kid_card_return})
    @SingleClick(2000L)
    public void onViewClicked(View view) {
        // All four bound views lead here: the image views start a capture, confirm uploads, and
        // return asks before leaving.
        switch (view.getId()) {
            case R.id.kid_card_return:
                goBackDailog();
                break;
            case R.id.kid_card_comfirm:
                // Both photos are re-read from disk at upload time. A slot that was never
                // captured, or was cleared after a cancelled capture, is stopped by the checks
                // below before any request is made.
                Bitmap bm1 = OtherUtils.YaSuoBitmap2(firstPhotoPath);
                Bitmap bm2 = OtherUtils.YaSuoBitmap2(secondPhotoPath);
                if (OtherUtils.isEmpty(bm1)) {
                    ToastUtil.showToast("请重新拍摄第一张图片");
                    return;
                }
                if (OtherUtils.isEmpty(bm2)) {
                    ToastUtil.showToast("请重新拍摄第二张图片");
                    return;
                }
                final String image_one = getString(bm1);
                final String image_two = getString(bm2);
                // Retrofit on Android runs enqueue callbacks on the main thread, so the callbacks
                // below can show dialogs and toasts directly.
                NetWorkManager.getRequestLiu().addIdcardPhoto(image_one,image_two,recordId, Constans.TOKEN)
                        .enqueue(new Callback<ResponseBody>() {
                            @Override
                            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                // Only a successful HTTP response is read. Other responses show
                                // a retry toast.
                                if (response.isSuccessful()) {
                                    if (response != null) {
                                        try {
                                            // OkHttp's string() consumes the whole body, so the
                                            // body can be read only once.
                                            String body = response.body().string();
                                            try {
                                                JSONObject jsonObject = new JSONObject(body);
                                                // The body must be a JSON object with an integer
                                                // "state". A value of 200 is treated as accepted,
                                                // 700 is passed to OtherUtils.notLogin, and any
                                                // other value shows the retry toast.
                                                Integer state = (Integer) jsonObject.get("state");
                                                if (state == 200) {
                                                    SelfDialog selfDialog = new SelfDialog(KidsRecordActivty.this);
                                                    selfDialog.setMessage("信息上传成功，请耐心等待审核结果。");
                                                    selfDialog.setTitle("警告");
                                                    selfDialog.setYESstr("继续操作");
                                                    selfDialog.setNOstr("确认离开");
                                                    selfDialog.show();
                                                    // The yes button only finishes this screen. The no
                                                    // button starts ActivityGroup first and then
                                                    // finishes.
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
                                                            startActivity(new Intent(KidsRecordActivty.this, ActivityGroup.class));
                                                            finish();
                                                            selfDialog.dismiss();
                                                        }
                                                    });
                                                } else if (state == 700){
                                                    OtherUtils.notLogin(getApplicationContext());
                                                } else {
                                                    ToastUtil.showToast("上传失败，请稍后重试");
                                                }
                                            } catch (JSONException e) {
                                                // A body that is not valid JSON is logged and shows
                                                // a retry toast.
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
                                // Called for transport failures such as no network or a timeout;
                                // the throwable's message is shown as the toast.
                                ToastUtil.showToast(t.getMessage());
                            }
                        });
                break;
            case R.id.kid_img_01:
                // position must be set before useCamera, which picks the path field from it. Both
                // slots use request code 0, so onActivityResult tells them apart only by position.
                position = 0;
                startActivityForResult(useCamera(), 0);
                break;
            case R.id.kid_img_02:
                position = 1;
                startActivityForResult(useCamera(), 0);
                break;
            default:
                break;
        }
    }

    /**
     * The yes button finishes the screen. The no button only closes the dialog, and the captured
     * paths are kept.
     */
    private void goBackDailog() {
        SelfDialog selfDialog = new SelfDialog(this);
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
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0) {
            // A cancelled or failed capture clears only the slot being captured, so the path of an
            // unwritten file is not kept, and the other slot is left as it was.
            if (resultCode != RESULT_OK) {
                if (position == 0) {
                    ToastUtil.showToast("请重拍第一张照片!");
                    firstPhotoPath = "";
                } else {
                    ToastUtil.showToast("请重拍第二张照片!");
                    secondPhotoPath = "";
                }
                return;
            } else {
                if (position == 0) {
                    // The camera wrote straight to the EXTRA_OUTPUT file, so the preview is loaded
                    // from that path. The returned intent is not used, since it may carry no data
                    // when an output Uri is given.
                    Glide.with(this).load(firstPhotoPath).into(kidImg01);
                } else {
                    Glide.with(this).load(secondPhotoPath).into(kidImg02);
                }
            }
        } else if (requestCode == 101 && resultCode == 100) {
            finish();
        }
    }

    public Intent useCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The file name is the eight-digit date, an underscore and the six-digit time, then .jpg;
        // for example, a shot at 14:05:09 ends in _140509.jpg. Captures made within the same
        // second get the same name.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = timeStamp + ".jpg";
        if (position == 0) {
            File storageDirectory = MyApplication.sMyApplication.getExternalFilesDir("kankan");
            firstPhotoPath = storageDirectory.getAbsolutePath() + "/" + imageFileName;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Uri contentUri = FileProvider.getUriForFile(getApplicationContext(), getPackageName() + ".fileprovider", new File(firstPhotoPath));
                intent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
            } else {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(firstPhotoPath)));
            }
        } else {
            File storageDirectory = MyApplication.sMyApplication.getExternalFilesDir("kankan");
            secondPhotoPath = storageDirectory.getAbsolutePath() + "/" + imageFileName;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Uri contentUri = FileProvider.getUriForFile(getApplicationContext(), getPackageName() + ".fileprovider", new File(secondPhotoPath));
                intent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
            } else {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(secondPhotoPath)));
            }
        }
        return intent;
    }

    /**
     * Produces the upload text: the JPEG bytes from getBitmapByte, Base64-encoded.
     */
    private String getString(Bitmap bm) {
        byte[] b = getBitmapByte(bm);
        return Base64.encode(b);
    }

    public byte[] getBitmapByte(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Quality 100 is the least lossy JPEG setting, so the upload size follows mostly from the
        // bitmap's dimensions.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        try {
            // Closing a ByteArrayOutputStream does not discard its buffer, so toByteArray still
            // returns the whole image.
            out.flush();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return out.toByteArray();
    }

}
