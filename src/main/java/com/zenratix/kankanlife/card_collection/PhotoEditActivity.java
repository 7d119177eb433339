/*
 * Shows a captured face photo, lets the user retake it, and uploads it as Base64 text before
 * moving on to the signature step. The photo path arrives in the launching intent's "bundle" extra
 * under "photo" and is kept in cc, which the retake button, the camera result and the upload check
 * all read or reset. An upload tap runs InitAsyncTask, which shows the progress dialog, compresses
 * and encodes the file off the main thread into mFace, and then calls upLoadImage back on the main
 * thread. The Retrofit callback dismisses the dialog and opens SignNameActivity only when the
 * server's state is 200.
 */
package com.zenratix.kankanlife.card_collection;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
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
import com.zenratix.kankanlife.custom.MyProgressDialog;
import com.zenratix.kankanlife.utils.Base64;
import com.zenratix.kankanlife.utils.BaseActivity;
import com.zenratix.kankanlife.utils.MIUIUtils;
import com.zenratix.kankanlife.utils.OtherTools;

import java.io.File;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PhotoEditActivity extends BaseActivity {

    @BindView(R.id.photo_view)
    ImageView mPhotoView;
    @BindView(R.id.take_again)
    TextView mTakeAgain;
    @BindView(R.id.text_edit)
    TextView mTextEdit;
    @BindView(R.id.upload_img_button)
    Button mUploadImgButton;
    @BindView(R.id.id_card_return)
    TextView mIdCardReturn;
    /**
     * Path of the current photo; the empty string means there is none, and the upload button then
     * refuses to start.
     */
    private String cc="";

    /**
     * Written in doInBackground and read by upLoadImage, which runs only after it from
     * onPostExecute.
     */
    private String mFace;
    private CardCollet mCollet;
    private MyProgressDialog mDialog;

    private int my_width; // 图像宽度
    private int my_height;
    private byte[] yuv420sp;

    private byte[] mBytes;
    private SurfaceView mSurfaceView;
    private int mWidth ;
    private int mHeight;
    private byte[] mNv21;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_edit);
        ButterKnife.bind(this);
        initView();
        initData();

    }

    private void initData() {
        // The bundle is optional; without it cc stays empty and nothing is shown until a photo is
        // retaken.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if(bundle!=null){
            cc = bundle.getString("photo","");
            Glide.with(this).load(cc).into(mPhotoView);
        }

        mCollet = RetrofitCollect.getInstance().create(CardCollet.class);

        mDialog = new MyProgressDialog(this,"请稍候...");

    }

    private void initView() {
        setWindows();
        if(MIUIUtils.isMIUI()){
            //设置状态栏黑色字体图标
            MIUIUtils.MIUISetStatusBarLightMode(this,true);
        }else{
            //设置状态栏黑色字体图标
            setAndroidNativeLightStatusBar(this,true);
        }
    }

    @OnClick({R.id.id_card_return, R.id.take_again, R.id.text_edit, R.id.upload_img_button})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_card_return:
                finish();
                break;
            case R.id.take_again:
                // Clearing cc first means that if camera permission is refused, upload stays
                // blocked until a new photo is taken.
                cc = "";
                AppPermissionRequest.getInstanse()
                        .checkPermission(this, new PermissionResult() {
                                    @Override
                                    public void onSuccess() {
                                        OtherTools.longToast("请拍摄正面照片!");
                                        // useCamera sets cc to the new output path before the
                                        // camera starts, so the result handler can load that file;
                                        // request code 0 is the one onActivityResult matches.
                                        startActivityForResult(useCamera(),0);
                                    }

                                    @Override
                                    public void onFail() {

                                    }

                                }
                                , Manifest.permission.CAMERA);
                break;
            case R.id.text_edit:
                break;
            case R.id.upload_img_button:
                if(!cc.equals("")){
                    // Compression, encoding and upload run in that order through InitAsyncTask's
                    // callbacks.
                    new InitAsyncTask().execute();
                }else {
                    OtherTools.shortToast("请重拍正面照!");
                }
                break;
        }
    }

    /**
     * 将Bitmap转换为NV21编码格式
     * @param width 图像宽度
     * @param height 图像高度
     * @param pixels 图像像素
     * @return 返回nv21编码格式的字节数组
     */
    byte[] getNV21(int width, int height, Bitmap pixels) {
        int[] argb = new int[width * height];
        pixels.getPixels(argb, 0, width, 0, 0, width, height);
        int size = width * height;
        // NV21 needs width*height luma bytes plus half as many chroma bytes; for a 4x2 image that
        // is 8 + 4 = 12 = 8*3/2.
        byte[] yuv = new byte[size * 3 / 2];
        encodeYUV420SP(yuv, argb, width, height);
        // The bitmap is recycled here, so the caller must not draw or read it after this call.
        pixels.recycle();
        return yuv;
    }

    /**
     * 编码为NV21得形式
     * @param yuv420sp
     * @param argb
     * @param width
     * @param height
     */
    private void encodeYUV420SP(byte[] yuv420sp, int[] argb, int width, int height) {
        //帧图片的像素大小
        final int frameSize = width * height;
        // ---YUV数据---
        int Y, U, V;
        // Y的index从0开始
        int yIndex = 0;
        // UV的index从frameSize开始
        int uvIndex = frameSize;
        // ---颜色数据---
        int R, G, B;
        // Runs across rows without being reset, so it always equals j*width+i.
        int argbIndex = 0;
        // ---循环所有像素点，RGB转YUV---
        for (int j = 0; j < height; j++) {
            for (int i = 0; i < width; i++) {
                // The alpha byte is masked away; each colour channel ends up in 0..255.
                R = (argb[argbIndex] & 0xff0000) >> 16;
                G = (argb[argbIndex] & 0xff00) >> 8;
                B = (argb[argbIndex] & 0xff) >> 0;
                // 下列公式用于 RGB 到 YUV的转换
                Y = ((66 * R + 129 * G + 25 * B + 128) >> 8) + 16;
                // For white (255,255,255) the Y line gives ((220*255+128)>>8)+16 = 219+16 = 235,
                // while the U and V weights each sum to 0, so both become (128>>8)+128 = 128.
                U = ((-38 * R - 74 * G + 112 * B + 128) >> 8) + 128;
                V = ((112 * R - 94 * G - 18 * B + 128) >> 8) + 128;
                // NV21 has a plane of Y and interleaved planes of VU each sampled by a factor of 2
                //    meaning for every 4 Y pixels there are 1 V and 1 U.  Note the sampling is every other
                //    pixel AND every other scan line.
                // ---Y数据---
                yuv420sp[yIndex++] = (byte) ((Y < 0) ? 0 : ((Y > 255) ? 255 : Y));
                // ---每隔一个间隔采样---
                if (j % 2 == 0 && argbIndex % 2 == 0) {
                    // ---VU数据---
                    yuv420sp[uvIndex++] = (byte) ((V < 0) ? 0 : ((V > 255) ? 255 : V));
                    // V is stored before U to get NV21's VU order; one pair is written on even
                    // rows at even running indexes, so a 4x2 image stores pairs only at indexes 0
                    // and 2 of row 0.
                    yuv420sp[uvIndex++] = (byte) ((U < 0) ? 0 : ((U > 255) ? 255 : U));
                }
                argbIndex++;
            }
        }
    }

    private void upLoadImage() {
        // Sends the photo with type "FACE" plus the token and ids held statically in
        // RetrofitCollect; mFace must already be filled.
        Call<ResultBean> call = mCollet.upImage(RetrofitCollect.mAccessToken,RetrofitCollect.id,"FACE",mFace,null,""+RetrofitCollect.uesr_id);
        call.enqueue(new Callback<ResultBean>() {
            @Override
            public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {
                // Only a successful HTTP reply with no error body is parsed; the server's own
                // state field then picks the outcome.
                if (response.errorBody() == null&&response.isSuccessful()){
                    ResultBean resultBean = response.body();
                    // State 200 moves on to signing; 500 shows the server's message as it is, and
                    // any other state shows it with an error prefix.
                    if (resultBean.getState() == 200){
                        nextActivity(SignNameActivity.class,false,null);
                    }else if (resultBean.getState() == 500){
                        OtherTools.shortToast(resultBean.getDescribe());
                    }else {
                        OtherTools.shortToast("错误:"+resultBean.getDescribe());
                    }

                }else {
                    OtherTools.shortToast("网络请求失败!");
                }
                // Dismissed on every response branch and on failure, closing the dialog shown in
                // onPreExecute.
                mDialog.dismiss();
            }

            @Override
            public void onFailure(Call<ResultBean> call, Throwable t) {
                OtherTools.shortToast("网络异常!");
                mDialog.dismiss();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    switch (requestCode){
        case 0:
            // A cancelled capture may leave no file, so cc is cleared to block upload; on success
            // the path set in useCamera is loaded into the view.
            if(resultCode!=RESULT_OK){
                cc = "";
            }else {
                Glide.with(this).load(cc).into(mPhotoView);
            }
            break;
        default:
            break;
    }
    }

    public Intent useCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Names have one-second resolution, so two captures in the same second share a name and
        // the later file replaces the earlier.
        String desFilename= new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".jpg";
        File filesDir = MyApplication.sMyApplication.getExternalFilesDir("kankan");
        cc = filesDir.getAbsolutePath() + "/" + desFilename;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//判断版本是否在7.0以上
            Uri imageUri = FileProvider.getUriForFile(getApplicationContext(),
                    "com.zenratix.kankanlife.fileprovider",
                    new File(cc));//通过FileProvider创建一个content类型的Uri
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        } else {
            Uri imageUri = Uri.fromFile(new File(cc));
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        }
        return intent;
    }

    /**
     * 将bitmap转换成RGB字节数组
     * @param bitmap
     * @return
     */
    private byte[] bitmap2RGB(Bitmap bitmap) {
        int pixelsBytes = bitmap.getByteCount();
        // The buffer is sized by getByteCount to hold the raw pixels; the loop below assumes four
        // bytes per pixel.
        ByteBuffer dst = ByteBuffer.allocate(pixelsBytes);
        bitmap.copyPixelsToBuffer(dst);
        byte[] byteRGBA = dst.array(); // rgba数组
        byte[] byteRGB = new byte[(byteRGBA.length / 4) * 3]; // 用于最终结果
        for (int i = 0; i < byteRGBA.length / 4; i++) {
            // Keeps the first three of every four bytes; a 2x1 bitmap's 8 bytes become 6.
            byteRGB[i * 3] = byteRGBA[i * 4]; // 去掉alpha通道
            byteRGB[i * 3 + 1] = byteRGBA[i * 4 + 1];
            byteRGB[i * 3 + 2] = byteRGBA[i * 4 + 2];
        }
        return byteRGB;
    }

    /**
     * onPreExecute shows the dialog and onPostExecute starts the upload on the main thread, with
     * the slow file work in doInBackground between them.
     */
    class InitAsyncTask extends AsyncTask<String, Void, String> {


        @Override
        protected String doInBackground(String... voids) {
            // cc keeps the original photo, so a later tap on upload compresses it afresh.
            String face = OtherTools.saveMyBitmap(OtherTools.YaSuoBitmap(cc));
            // Encodes the saved compressed copy, not the file at cc.
            mFace = Base64.fileToBase64(face);
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            upLoadImage();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mDialog.show();
        }
    }

}
