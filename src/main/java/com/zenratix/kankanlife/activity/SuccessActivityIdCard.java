/*
 * Shows an ID photo that a remote service makes from a picture file. The user can change the
 * background colour, the size and three beautify levels, retake the picture, or save the result.
 * Every change goes through getIDPhoto, which encodes the source image (cropped around a face
 * unless the type is 1), posts it as JSON with the current settings, and shows the decoded reply.
 * Fields carry the shared state: imageBase64 holds the encoded source until a colour or size
 * change clears it, resultBase64 holds the last non-beautify result that later requests send
 * instead, and click lets one request run at a time. The bottom container swaps between a settings
 * bar and an edit panel of sliders.
 */
package com.zenratix.kankanlife.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.app.MyApplication;
import com.zenratix.kankanlife.civil.request.Request;
import com.zenratix.kankanlife.civil.utils.OtherUtils;
import com.zenratix.kankanlife.civil.utils.ToastUtil;
import com.zenratix.kankanlife.custom.MyProgressDialog;
import com.zenratix.kankanlife.entity.IdPhotoBean;
import com.zenratix.kankanlife.utils.Base64;
import com.zenratix.kankanlife.utils.BaseActivity;
import com.zenratix.kankanlife.utils.OtherTools;
import com.zenratix.silentliveface.ImageProcess;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class SuccessActivityIdCard extends BaseActivity implements View.OnClickListener {


    /**
     * Path of the source picture, taken from the intent at start and then replaced by each new
     * camera shot.
     */
    private String imgUrl = "";
    /**
     * Path the camera app is told to write to; it is copied into imgUrl only when the capture
     * returns RESULT_OK.
     */
    private String imgUrl1;
    @BindView(R.id.photo_edit_return) TextView photoEditReturn;
    @BindView(R.id.restart_take_photo) TextView restartTakePhoto;
    @BindView(R.id.titlebar) RelativeLayout titlebar;
    @BindView(R.id.one_inch) TextView oneInch;
    @BindView(R.id.two_inch) TextView twoInch;
    @BindView(R.id.id_photo) ImageView idPhoto;
    /**
     * Size code sent as id_photo_size: 1 or 2, set by the inch buttons.
     */
    private int photoSize = 1;
    private String photoColor = "blue";
    /**
     * 2 means the source is cropped around a detected face before upload; any other value sends
     * the file as it is. An intent "imgtype" of "1" selects 1.
     */
    private int imgType = 2;
    @BindView(R.id.idphoto_bottom_container) RelativeLayout idphotoBottomContainer;
    private View idphotoedit_bottom_view;
    private View idphotoedit_bottom_edit;
    /**
     * Cleared when a request starts and set again in either callback, so taps made in between only
     * get a toast.
     */
    private boolean click = true;
    private ImageProcess imageProcess;
    /**
     * The latest request, kept so onDestroy can cancel it.
     */
    private Call<IdPhotoBean> photo;
    @BindView(R.id.photo_edit_name) TextView photoEditName;
    private LinearLayout face_white_ll;
    private LinearLayout face_sharp_ll;
    private LinearLayout face_smooth_ll;
    private SeekBar face_white;
    private SeekBar face_sharp;
    private SeekBar face_smooth;
    private TextView white_txt;
    private TextView sharp_txt;
    private TextView smooth_txt;
    private MyProgressDialog myProgressDialog;
    /**
     * Beautify levels sent with every request; each is a slider's progress divided by 100 in
     * integer arithmetic.
     */
    private int whiteLevel;
    private int sharpLevel;
    private int smoothLevel;
    /**
     * Result of the last request that was not beautify-only. Once imageBase64 is set, this is the
     * image sent to the service, so each slider change starts from the unbeautified result instead
     * of stacking effects.
     */
    private String resultBase64;
    /**
     * Decoded bytes of the displayed result, also used for saving. Cleared at the start of every
     * request, and restored if that request fails on the network.
     */
    private byte[] resultBytes;
    /**
     * Passed from the intent extra "ver" (0 if absent) into every request.
     */
    private int ver;
    /**
     * True only for slider-driven requests; it keeps their results out of resultBase64.
     */
    private boolean only_isbeautify_photo;
    /**
     * Encoded source image; null means the next request reads and encodes the file at imgUrl
     * again.
     */
    private String imageBase64;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_success_id_card);
        ButterKnife.bind(this);
        // initIntent may start the first request, but Retrofit delivers the reply later on the
        // main thread, after initView has built the panels.
        initIntent();
        initView();
        initData();

    }

    /**
     * Clears the beautify-only flag so the first reply is stored in resultBase64.
     */
    private void initData() {
        only_isbeautify_photo = false;
    }

    private void initView() {
        sharpLevel = 0;
        whiteLevel = 0;
        smoothLevel = 0;
        // These local lookups shadow the bound fields with the same ids and return the same views.
        TextView twoInch = (TextView) findViewById(R.id.two_inch);
        TextView oneInch = (TextView) findViewById(R.id.one_inch);
        TextView restartTakePhoto = (TextView) findViewById(R.id.restart_take_photo);
        TextView photoReturn = (TextView) findViewById(R.id.photo_edit_return);
        photoReturn.setOnClickListener(this);
        restartTakePhoto.setOnClickListener(this);
        twoInch.setOnClickListener(this);
        oneInch.setOnClickListener(this);

        if (idphotoBottomContainer.getChildCount() == 0 ) {
            //不给重复添加
            idphotoedit_bottom_view = LayoutInflater.from(this).inflate(R.layout.idphotoedit_bottom_view, null);
            idphotoBottomContainer.addView(idphotoedit_bottom_view);
            TextView blueBg = (TextView) idphotoedit_bottom_view.findViewById(R.id.blue_bg);
            TextView whiteBg = (TextView) idphotoedit_bottom_view.findViewById(R.id.white_bg);
            TextView redBg = (TextView) idphotoedit_bottom_view.findViewById(R.id.red_bg);
            RelativeLayout editPhoto = (RelativeLayout) idphotoedit_bottom_view.findViewById(R.id.edit_photo);
            RelativeLayout saveImg = (RelativeLayout) idphotoedit_bottom_view.findViewById(R.id.save_img);
            blueBg.setOnClickListener(this);
            whiteBg.setOnClickListener(this);
            redBg.setOnClickListener(this);
            editPhoto.setOnClickListener(this);
            saveImg.setOnClickListener(this);
        }

        // The edit panel is inflated without a parent and is added to the container only when the
        // edit button is pressed.
        idphotoedit_bottom_edit = LayoutInflater.from(this).inflate(R.layout.idphotoedit_bottom_edit, null);
        face_white = (SeekBar) idphotoedit_bottom_edit.findViewById(R.id.face_white);
        face_sharp = (SeekBar) idphotoedit_bottom_edit.findViewById(R.id.face_sharp);
        face_smooth = (SeekBar) idphotoedit_bottom_edit.findViewById(R.id.face_smooth);
        ImageView photoEditClose = (ImageView) idphotoedit_bottom_edit.findViewById(R.id.photo_edit_close);
        ImageView photoEditOk = (ImageView) idphotoedit_bottom_edit.findViewById(R.id.photo_edit_ok);
        face_white_ll = (LinearLayout) idphotoedit_bottom_edit.findViewById(R.id.face_white_ll);
        face_sharp_ll = (LinearLayout) idphotoedit_bottom_edit.findViewById(R.id.face_sharp_ll);
        face_smooth_ll = (LinearLayout) idphotoedit_bottom_edit.findViewById(R.id.face_smooth_ll);
        white_txt = (TextView) idphotoedit_bottom_edit.findViewById(R.id.white_txt);
        sharp_txt = (TextView) idphotoedit_bottom_edit.findViewById(R.id.sharp_txt);
        smooth_txt = (TextView) idphotoedit_bottom_edit.findViewById(R.id.smooth_txt);

        photoEditClose.setOnClickListener(this);
        photoEditOk.setOnClickListener(this);
        white_txt.setOnClickListener(this);
        sharp_txt.setOnClickListener(this);
        smooth_txt.setOnClickListener(this);


        //美白
        face_white.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int progress = seekBar.getProgress();
                // Integer division: a progress of 250 gives level 2, and anything below 100 gives
                // 0.
                whiteLevel = progress / 100;
                only_isbeautify_photo = true;
                // Sends beautify_only with the current levels. imageBase64 is set by then, so the
                // body carries resultBase64.
                getIDPhoto(imgUrl,photoColor,photoSize,imgType,"beautify_only");
            }
        });
        //锐化
        face_sharp.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int progress = seekBar.getProgress();
                // Same rule as whitening: a progress of 150 gives level 1.
                sharpLevel = progress/ 100;
                only_isbeautify_photo = true;
                getIDPhoto(imgUrl,photoColor,photoSize,imgType,"beautify_only");
            }
        });
        //磨皮
        face_smooth.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int progress = seekBar.getProgress();
                // Same rule again; the three levels are always sent together.
                smoothLevel = progress / 100;
                only_isbeautify_photo = true;
                getIDPhoto(imgUrl,photoColor,photoSize,imgType,"beautify_only");
            }
        });
    }
    private void initIntent() {
        // The face detector is set up from the app's assets before any request, because
        // camera-type images are cropped with it in getIDPhoto. onDestroy releases it.
        imageProcess = new ImageProcess();
        imageProcess.InitFaceDetector(getAssets());
        Intent intent = getIntent();
        imgUrl = intent.getStringExtra("imgUrl");
        String imgtype = intent.getStringExtra("imgtype");
        ver = intent.getIntExtra("ver",0);
        // Only the exact string "1" selects type 1; null or anything else is treated as a camera
        // shot.
        if (imgtype != null && imgtype.equals("1")){
            imgType = 1;
        }else {
            imgType = 2;
        }
        // Without a path no request is made, and the photo stays empty until a retake.
        if (imgUrl != null && imgUrl.length() != 0){
            getIDPhoto(imgUrl,photoColor,1,imgType,"");
        }

    }

    /**
     * Builds and sends one request to the photo service and shows its reply in idPhoto. saveFile
     * is read only when imageBase64 is null; otherwise the last full result is sent again. sColor,
     * sSize and action go into the JSON body with ver and the three levels. action is
     * "beautify_only" from the sliders and empty otherwise.
     */
    private void getIDPhoto(String saveFile, String sColor, Integer sSize, int myimgType, String action) {
        // Checked first, so a second tap neither clears resultBytes nor opens another dialog.
        if (click) {
            click = false;
        } else {
            OtherTools.shortToast("请不要重复点击!");
            return;
        }
        // Kept so that a request failing on the network leaves the shown image to save.
        final byte[] shownBytes = resultBytes;
        if (resultBytes != null){
            resultBytes = null;
        }
        // The dialog is created once and reused by later requests.
        if (myProgressDialog == null){
            myProgressDialog = new MyProgressDialog(this, "图像生成中...");
        }

        myProgressDialog.show();

        Map<String, Object> map = new HashMap<>();
        if (imageBase64 == null){
            try {
                if (myimgType == 2) {
                    // 4915200 is 960 × 1280 × 4, the crop size below multiplied by four.
                    byte[] bytes = new byte[4915200];
                    int i = imageProcess.CompressImgFile2JpegWithCrop(saveFile, 95 , bytes, 960, 1280);
                    // A result of 0 or -1 is treated as no face found, and the screen closes
                    // without sending anything.
                    if (i == 0 || i == -1){
                        ToastUtil.showToast("未检测到人脸,请重新拍摄照片!");
                        finish();
                        return;
                    }
                    // Any other result is the length of the JPEG written into the buffer, so only
                    // that many bytes are encoded.
                    byte[] bytes1 = Arrays.copyOf(bytes, i);
                    imageBase64 = Base64.encode(bytes1);
                }else {
                    imageBase64 = Base64.fileToBase64(saveFile);
                }
            } catch (Exception e) {
                // An encoding failure only shows its message; the request still goes out with
                // whatever imageBase64 holds.
                ToastUtil.showToast(e.getMessage());
            }
            map.put("base64",imageBase64);
        }else {
            // While resultBase64 is null, no base64 key is sent at all.
            if (resultBase64 != null) {
                map.put("base64",resultBase64);
            }
        }
        // A new Retrofit client is built for every request, with the backend redirect interceptor
        // on its OkHttp client.
        Retrofit build = new Retrofit.Builder()
                .baseUrl("https://test4.example/face/")
                .client(new okhttp3.OkHttpClient.Builder().addInterceptor(new backend.BackendRedirect()).build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        Request request = build.create(Request.class);
        map.put("bg_color", sColor);
        map.put("id_photo_size",sSize);
        map.put("ver",ver);
        map.put("user","YOUR_SERVICE_USER");
        map.put("sharp",sharpLevel);
        map.put("smooth",smoothLevel);
        map.put("white",whiteLevel);
        map.put("action",action);
        Gson gson = new Gson();
        // The map is serialised into one JSON object and posted as the raw body.
        String mapJson = gson.toJson(map);
        photo = request.getPhoto(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), mapJson));

        photo.enqueue(new Callback<IdPhotoBean>() {
            @Override
            public void onResponse(Call<IdPhotoBean> call, Response<IdPhotoBean> response) {
                // Status 0 shows the image. -1 and -2 show the service's error text and close the
                // screen. Any other status asks for a new picture and closes.
                if (response.isSuccessful() && response.errorBody() == null){
                    IdPhotoBean body = response.body();
                    int status = body.getStatus();
                    if (status == 0){
                        if (!only_isbeautify_photo) {
                            resultBase64 = body.getResult_64();
                        }
                        // On status 0, resultBytes is refreshed even for beautify-only replies, so
                        // save stores what is on screen.
                        resultBytes = Base64.decode(body.getResult_64());
                        Glide.with(SuccessActivityIdCard.this).load(resultBytes).into(idPhoto);
                    }else if (status == -1 || status == -2){
                        ToastUtil.showToast(body.getError_info());
                        finish();
                    }else {
                        ToastUtil.showToast("照片不合格,请重新拍摄");
                        finish();
                    }
                }else{
                    // On an HTTP error, the error body text is shown and the screen closes. If
                    // reading that body fails, the screen stays open.
                    ResponseBody responseBody = response.errorBody();
                    try {
                        ToastUtil.showToast(responseBody.string());
                        finish();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // Reset after every response, including those that close the screen.
                click = true;
                myProgressDialog.dismiss();
            }

            @Override
            public void onFailure(Call<IdPhotoBean> call, Throwable t) {
                resultBytes = shownBytes;
                click = true;
                myProgressDialog.dismiss();
            }
        });
    }
    /**
     * Starts the camera app and asks it to write a JPEG named from the current time by the pattern
     * yyyyMMdd_HHmmss, in the app's external files folder "kankan". The reply arrives under
     * request code 0.
     */
    public void useCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        String pattern = "yyyyMMdd_HHmmss";
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        String date = sdf.format(new Date());
        String imgName = date + ".jpg";
        File pictureDir = MyApplication.sMyApplication.getExternalFilesDir("kankan");
        assert pictureDir != null;
        imgUrl1 = pictureDir.getAbsolutePath() + "/" + imgName;
        Uri uri;
        // From API 24 a file URI may not be handed to another app, so a FileProvider content URI
        // is used. Its authority is the package name plus ".fileprovider".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(getApplicationContext(),
                    getPackageName() + ".fileprovider",
                    new File(imgUrl1));
        } else {
            uri = Uri.fromFile(new File(imgUrl1));
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, 0);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case 0:
                //拍照返回
                if (resultCode == RESULT_OK){

                    imgType = 2;
                    imgUrl = imgUrl1;
                    //恢复默认
                    imageBase64 = null;
                    resultBase64 = null;
                    // setProgress does not call onStopTrackingTouch, so resetting the sliders
                    // sends no request of its own.
                    face_smooth.setProgress(0);
                    face_sharp.setProgress(0);
                    face_white.setProgress(0);
                    sharpLevel = 0;
                    smoothLevel = 0;
                    whiteLevel = 0;
                    // Colour and size carry over to the retake; only the beautify levels and
                    // cached images are reset.
                    getIDPhoto(imgUrl,photoColor,photoSize,imgType,"");
                }
                break;
            // Request code 101 also closes this screen when the screen it started answers with
            // result code 100.
            case 101:
                if(resultCode==100){
                    finish();
                }
        }
    }

    @Override
    public void onClick(View v) {
        // Every tap here also clears only_isbeautify_photo, so the next reply is kept in
        // resultBase64.
        switch (v.getId()){
            case R.id.blue_bg:
                photoColor = "blue";
                // Clearing imageBase64 makes getIDPhoto encode the original file again, so the new
                // colour is applied to the source picture and not to the last result.
                imageBase64 = null;
                only_isbeautify_photo = false;
                getIDPhoto(imgUrl,"blue",photoSize,imgType,"");
                break;
            case R.id.white_bg:
                photoColor = "white";
                imageBase64 = null;
                only_isbeautify_photo = false;
                getIDPhoto(imgUrl,"white",photoSize,imgType,"");
                break;
            case R.id.red_bg:
                photoColor = "red";
                imageBase64 = null;
                only_isbeautify_photo = false;
                getIDPhoto(imgUrl,"red",photoSize,imgType,"");
                break;
            case R.id.edit_photo:
                //编辑
                only_isbeautify_photo = false;
                // The whitening row is the one shown whenever the edit panel opens.
                face_white_ll.setVisibility(View.VISIBLE);
                face_smooth_ll.setVisibility(View.GONE);
                face_sharp_ll.setVisibility(View.GONE);
                white_txt.setTextColor(Color.parseColor("#FF086cd6"));
                sharp_txt.setTextColor(Color.parseColor("#4c4c4c"));
                smooth_txt.setTextColor(Color.parseColor("#4c4c4c"));
                idphotoBottomContainer.removeAllViews();
                idphotoBottomContainer.addView(idphotoedit_bottom_edit);

                break;
            case R.id.save_img:
                only_isbeautify_photo = false;
                // Nothing new is requested; the save uses whatever resultBytes holds at this
                // moment.
                OtherUtils.saveMyBase64(resultBytes);

                break;
            case R.id.photo_edit_close:
                only_isbeautify_photo = false;
                // Cancel: the settings bar comes back, the levels return to 0, and a plain request
                // is sent with resultBase64 as its input.
                idphotoBottomContainer.removeAllViews();
                idphotoBottomContainer.addView(idphotoedit_bottom_view);
                sharpLevel = 0;
                whiteLevel = 0;
                smoothLevel = 0;
                face_sharp.setProgress(0);
                face_smooth.setProgress(0);
                face_white.setProgress(0);
                getIDPhoto(imgUrl,photoColor,photoSize,imgType,"");
                break;
            case R.id.photo_edit_ok:
                // Accept: the beautified image stays on screen and in resultBytes, but
                // resultBase64 still holds the unbeautified result, so a later slider change
                // starts from that.
                only_isbeautify_photo = false;
                idphotoBottomContainer.removeAllViews();
                idphotoBottomContainer.addView(idphotoedit_bottom_view);
                break;
            case R.id.white_txt:
                only_isbeautify_photo = false;
                // The three tabs switch which slider row is visible and highlight the matching
                // label; they send no request.
                face_white_ll.setVisibility(View.VISIBLE);
                face_smooth_ll.setVisibility(View.GONE);
                face_sharp_ll.setVisibility(View.GONE);
                white_txt.setTextColor(Color.parseColor("#FF086cd6"));
                sharp_txt.setTextColor(Color.parseColor("#4c4c4c"));
                smooth_txt.setTextColor(Color.parseColor("#4c4c4c"));
                break;
            case R.id.sharp_txt:
                only_isbeautify_photo = false;
                face_white_ll.setVisibility(View.GONE);
                face_smooth_ll.setVisibility(View.GONE);
                face_sharp_ll.setVisibility(View.VISIBLE);
                white_txt.setTextColor(Color.parseColor("#4c4c4c"));
                sharp_txt.setTextColor(Color.parseColor("#FF086cd6"));
                smooth_txt.setTextColor(Color.parseColor("#4c4c4c"));
                break;
            case R.id.smooth_txt:
                only_isbeautify_photo = false;
                face_white_ll.setVisibility(View.GONE);
                face_smooth_ll.setVisibility(View.VISIBLE);
                face_sharp_ll.setVisibility(View.GONE);
                white_txt.setTextColor(Color.parseColor("#4c4c4c"));
                sharp_txt.setTextColor(Color.parseColor("#4c4c4c"));
                smooth_txt.setTextColor(Color.parseColor("#FF086cd6"));
                break;
            case R.id.one_inch:
                // The two inch buttons swap filled and outlined backgrounds to mark the choice,
                // then request the new size from the original file.
                oneInch.setBackgroundResource(R.drawable.inch_1);
                oneInch.setTextColor(Color.parseColor("#ffffff"));
                twoInch.setBackgroundResource(R.drawable.inch_2_white);
                twoInch.setTextColor(Color.parseColor("#FF086cd6"));
                photoSize = 1;
                imageBase64 = null;
                only_isbeautify_photo = false;
                getIDPhoto(imgUrl,photoColor,photoSize,imgType,"");
                break;
            case R.id.two_inch:
                oneInch.setBackgroundResource(R.drawable.inch_1_white);
                oneInch.setTextColor(Color.parseColor("#FF086cd6"));
                twoInch.setBackgroundResource(R.drawable.inch_2);
                twoInch.setTextColor(Color.parseColor("#ffffff"));

                photoSize = 2;
                imageBase64 = null;
                only_isbeautify_photo = false;
                getIDPhoto(imgUrl,photoColor,photoSize,imgType,"");
                break;
            case R.id.photo_edit_return:

                only_isbeautify_photo = false;
                finish();
                break;
            case R.id.restart_take_photo:

                only_isbeautify_photo = false;
                // The new picture comes back in onActivityResult under request code 0.
                useCamera();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleanup: the result bytes are dropped, any pending request is cancelled, the face
        // detector from initIntent is released, and the progress dialog is closed if one was made.
        resultBytes = null;
        // A request still pending would answer into this closed screen; cancelled, it only fails.
        if (photo != null) {
            photo.cancel();
        }
        imageProcess.destroy();
        if (myProgressDialog != null) {
            myProgressDialog.dismiss();
        }
    }
}
