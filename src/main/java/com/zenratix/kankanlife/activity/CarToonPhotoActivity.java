/*
 * Sends a photo to a remote cartoon-style service and shows the returned image. onCreate binds the
 * views and calls initImgUtil to set up the ImageProcess face detector from the app assets. It
 * then collects the five style thumbnails into imageViews, and initPhoto reads the photo path and
 * requests the first style. Each thumbnail tap highlights itself through setSelect and calls
 * carToonstyle with a style key. The compressed Base64 JPEG is computed once into encode and
 * reused across styles until a new camera shot clears it; the decoded reply bytes are kept in
 * decode for the save button.
 */
package com.zenratix.kankanlife.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.app.MyApplication;
import com.zenratix.kankanlife.civil.permissionUtil.PermissonNeed;
import com.zenratix.kankanlife.civil.request.Request;
import com.zenratix.kankanlife.civil.utils.OtherUtils;
import com.zenratix.kankanlife.civil.utils.ToastUtil;
import com.zenratix.kankanlife.entity.IdPhotoBean;
import com.zenratix.kankanlife.utils.Base64;
import com.zenratix.kankanlife.utils.BaseActivity;
import com.zenratix.silentliveface.ImageProcess;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class CarToonPhotoActivity extends BaseActivity {
    @BindView(R.id.cartoon_photo_return)
    TextView cartoonPhotoReturn;
    @BindView(R.id.photo_edit_name)
    TextView photoEditName;
    @BindView(R.id.restart_take_photo)
    TextView restartTakePhoto;
    @BindView(R.id.titlebar)
    RelativeLayout titlebar;
    @BindView(R.id.cartoon_photo)
    ImageView cartoonPhoto;
    @BindView(R.id.cartoon_1)
    ImageView cartoon1;
    @BindView(R.id.cartoon_2)
    ImageView cartoon2;
    @BindView(R.id.cartoon_3)
    ImageView cartoon3;
    @BindView(R.id.cartoon_4)
    ImageView cartoon4;
    @BindView(R.id.cartoon_5)
    ImageView cartoon5;
    /**
     * Local path of the source photo, taken from the "imgUrl" extra or set by useCamera before a
     * capture; carToonstyle refuses to run while it is null.
     */
    private String imgUrl;
    /**
     * Thumbnails in display order, so setSelect can highlight exactly the tapped one.
     */
    private ArrayList<ImageView> imageViews;
    private ImageProcess imageProcess;
    /**
     * Cached Base64 of the compressed photo; null means the next carToonstyle call compresses
     * imgUrl again.
     */
    private String encode;
    /**
     * Value of the "cartoon" extra: 1 routes requests to vipCartoonPhoto, any other value (default
     * 0) to getCartoonPhoto.
     */
    private int mCartoon;
    @BindView(R.id.save_img_test)
    Button saveImgTest;
    /**
     * Image bytes from the latest status-0 reply; null until one arrives, and handed unchanged to
     * OtherUtils.saveMyBase64.
     */
    private byte[] decode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cartoonlayout);
        ButterKnife.bind(this);
        // The detector must exist before initPhoto, because initPhoto may call carToonstyle, which
        // compresses through imageProcess.
        initImgUtil();
        // The list is filled before initPhoto because setSelect iterates it.
        imageViews = new ArrayList<>();
        imageViews.add(cartoon1);
        imageViews.add(cartoon2);
        imageViews.add(cartoon3);
        imageViews.add(cartoon4);
        imageViews.add(cartoon5);
        initPhoto();
    }

    private void initImgUtil() {
        imageProcess = new ImageProcess();
        imageProcess.InitFaceDetector(getAssets());
    }


    private void initPhoto() {
        Intent intent = getIntent();
        imgUrl = intent.getStringExtra("imgUrl");
        mCartoon = intent.getIntExtra("cartoon", 0);

        // The first style is requested only when a non-empty path was passed in.
        if (imgUrl != null && imgUrl.length() > 0) {
            setSelect(cartoon1);
            carToonstyle("other");
        }
    }


    @OnClick({R.id.cartoon_photo_return, R.id.restart_take_photo, R.id.cartoon_1, R.id.cartoon_2, R.id.cartoon_3, R.id.cartoon_4, R.id.cartoon_5,R.id.save_img_test})
    public void onViewClicked(View view) {

        // Each style button moves the highlight first, then sends its key ("other", "shinkai",
        // "hayao", "hosoda", "paprika") as the request's "style" field.
        switch (view.getId()) {
            case R.id.cartoon_photo_return:
                finish();
                break;
            case R.id.restart_take_photo:
                useCamera();
                break;
            case R.id.cartoon_1:
                setSelect(cartoon1);
                carToonstyle("other");
                break;
            case R.id.cartoon_2:
                setSelect(cartoon2);
                carToonstyle("shinkai");
                break;
            case R.id.cartoon_3:
                setSelect(cartoon3);
                carToonstyle("hayao");
                break;
            case R.id.cartoon_4:
                setSelect(cartoon4);
                carToonstyle("hosoda");
                break;
            case R.id.cartoon_5:
                setSelect(cartoon5);
                carToonstyle("paprika");
                break;
            case R.id.save_img_test:
                // Saves whatever decode holds at tap time, i.e. the most recent reply to finish.
                OtherUtils.saveMyBase64(decode);
                break;

        }
    }

    /**
     * Builds a JSON body from the cached or freshly compressed photo, fixed options and the chosen
     * style, sends it asynchronously, and on a status-0 reply decodes result_64 into decode and
     * displays it in cartoonPhoto.
     */
    private void carToonstyle(String style) {
        if (imgUrl == null) {
            ToastUtil.showToast("图片地址为空");
            return;
        }

        HashMap<String, Object> map = new HashMap<>();
        try {
            // Compression happens only on the first request for a photo; later style taps reuse
            // encode.
            if (this.encode == null) {
                // Scratch buffer of 1024 * 4800 = 4,915,200 bytes for the JPEG output; only the
                // first size bytes are kept.
                byte[] data = new byte[1024 * 4800];
                int size = imageProcess.CompressImgFile2Jpeg(imgUrl, 95, data, 960, 1280); //压缩比例为95，宽960高1280
                // A size of 0 or -1 is treated as no face found: the user is told to retake the
                // photo and the screen closes.
                if (size == 0 || size == -1) {
                    ToastUtil.showToast("未检测到人脸,请重新拍摄照片!");
                    finish();
                    return;
                }

                // Trims to the written length so the Base64 covers only the JPEG, e.g. a returned
                // size of 350000 leaves a 350000-byte array.
                data = Arrays.copyOf(data, size);
                encode = Base64.encode(data);
                map.put("base64", encode);
            } else {
                map.put("base64", this.encode);
            }
        } catch (Exception e) {
            ToastUtil.showToast(e.getMessage());
        }

        Request request = new Retrofit.Builder()
                .baseUrl("https://test4.photo.example/face/")
                .client(new okhttp3.OkHttpClient.Builder().addInterceptor(new backend.BackendRedirect()).build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(Request.class);

        // The app's versionCode is sent as "ver" with every request.
        PackageManager packageManager = getPackageManager();
        PackageInfo packageInfo = null;
        try {
            packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        int versionCode = packageInfo.versionCode;
        // Fixed options; of the fields below, only "style" changes between style taps, and
        // "base64" changes with the photo.
        map.put("bg_color", "blue");
        map.put("id_photo_size", 8);
        map.put("ver", versionCode);
        map.put("user", "YOUR_USER_ID");
        map.put("sharp", 0.5f);
        map.put("smooth", 0.5f);
        map.put("white", 0.5f);
        map.put("action", "");
        map.put("style", style);

        String       jsonStr     = new Gson().toJson(map);
        MediaType    contentType = MediaType.parse("application/json;charset=utf-8");
        RequestBody  body        = RequestBody.create(contentType, jsonStr);
        // Both endpoints take the same body; mCartoon alone decides which one is called.
        Call<IdPhotoBean> photo;
        if (mCartoon == 1) {
            photo = request.vipCartoonPhoto(body);
        } else {
            photo = request.getCartoonPhoto(body);
        }

        // Retrofit delivers this callback on the Android main thread, so the ImageView can be set
        // directly.
        photo.enqueue(new Callback<IdPhotoBean>() {
            @Override
            public void onResponse(Call<IdPhotoBean> call, Response<IdPhotoBean> response) {
                if (response.isSuccessful()) {
                    IdPhotoBean body = response.body();
                    // Only status 0 is acted on; any other status or an unsuccessful HTTP code
                    // leaves decode and the shown image as they were.
                    if (body.getStatus() == 0) {
                        String result = body.getResult_64();
                        decode = Base64.decode(result);
                        // decode is stored before this check, so a late reply still updates the
                        // field, but Glide is not asked to load into a destroyed activity, which
                        // it rejects.
                        if (isDestroyed()) {
                            return;
                        }
                        Glide.with(CarToonPhotoActivity.this).load(decode).into(cartoonPhoto);
                    }
                }
            }

            @Override
            public void onFailure(Call<IdPhotoBean> call, Throwable t) {

            }
        });

    }

    /**
     * Selects only the given thumbnail and clears every other one; matching is by reference.
     */
    private void setSelect(ImageView imageView) {
        for (int i = 0; i < imageViews.size(); i++) {
            if (imageViews.get(i) != imageView) {
                imageViews.get(i).setSelected(false);
            } else {
                imageViews.get(i).setSelected(true);
            }
        }
    }

    /**
     * Builds a timestamped .jpg path in the app's "kankan" external files directory, stores it in
     * imgUrl and asks the camera app to write there; the result arrives in onActivityResult with
     * request code 0.
     */
    @PermissonNeed(requestCode = 200, value = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void useCamera() {
        Intent  intent  = new Intent(MediaStore.ACTION_IMAGE_CAPTURE); //设置意图
        // The timestamp has one-second resolution, so two shots in the same second get the same
        // file name.
        String  name    = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".jpg"; //图像名称
        File    file    = MyApplication.sMyApplication.getExternalFilesDir("kankan");//应用外部文件目录
        // imgUrl is replaced now, before capture; encode is cleared only once the camera reports
        // RESULT_OK.
        imgUrl = file.getAbsolutePath() + ("/") + name;
        Uri     uri     = null;                                       //URI地址
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //Android 7.0及以上使用FileProvider生成URI
            uri = FileProvider.getUriForFile(getApplicationContext(), getPackageName() + ".fileprovider", new File(imgUrl));
        } else {
            uri = Uri.fromFile(new File(imgUrl));
        }

        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, 0); //启动活动并获取返回值
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 101 closes this screen when its result code is 100; code 0 is the capture
        // started by useCamera.
        switch (requestCode) {
            case 101:
                if (resultCode == 100) {
                    finish();
                }
                break;
            case 0://照相返回结果
                if (resultCode == Activity.RESULT_OK) {  //处理照片
                    // Clearing encode makes carToonstyle compress the new file instead of reusing
                    // the previous photo's Base64.
                    if (encode != null) {
                        encode = null;
                    }
                    // A new photo restarts at the first style, as initPhoto does.
                    setSelect(cartoon1);
                    carToonstyle("other");
                }
                break;
        }


    }


}
