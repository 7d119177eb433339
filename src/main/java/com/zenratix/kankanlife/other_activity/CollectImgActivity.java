/*
 * Collects up to four face photos for a person and uploads them, together with identity data, in
 * one multipart request. The first photo arrives as a path in the launching intent. Each further
 * photo is taken by the camera app into a file whose path useCamera stores in img_url;
 * InitAsyncTask then compresses it, shows it in the next free slot and appends its path to
 * img_urls. On submit, SubmitPublishAsyncTask turns img_urls into files, compresses the photo at
 * photo_url and writes the person's head image to a file off the main thread, then enqueues the
 * upload and, on code 0, returns RESULT_OK and closes. The count field and img_urls are the state
 * both tasks rely on.
 */
package com.zenratix.kankanlife.other_activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zenratix.kankanlife.KKConfig;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.app.MyApplication;
import com.zenratix.kankanlife.custom.MyProgressDialog;
import com.zenratix.kankanlife.entity.ClassInfo;
import com.zenratix.kankanlife.entity.People;
import com.zenratix.kankanlife.entity.TestInputInformation;
import com.zenratix.kankanlife.service.OtherService;
import com.zenratix.kankanlife.utils.BaseActivity;
import com.zenratix.kankanlife.utils.LogUtils;
import com.zenratix.kankanlife.utils.OtherTools;
import com.zenratix.kankanlife.utils.RetrofitManager;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CollectImgActivity extends BaseActivity {


    @BindView(R.id.titlebar_name)
    TextView titlebarName;

    @BindView(R.id.collect_img01)
    ImageView collectImg01;
    @BindView(R.id.collect_img02)
    ImageView collectImg02;
    @BindView(R.id.collect_img03)
    ImageView collectImg03;
    @BindView(R.id.collect_img04)
    ImageView collectImg04;

    /**
     * photo_url and img_url come from the intent, but img_url is overwritten with each new camera
     * target path; head_url is only set during submit, from the head image bytes.
     */
    private String photo_url = "", img_url = "", head_url;

    private Intent intent;
    private People people;
    /**
     * Paths to upload, in capture order; the first entry is the intent's img_url, added in init.
     */
    private List<String> img_urls = new ArrayList<>();

    private MyProgressDialog please_wait_dialog_04;
    /**
     * Number of photos held so far, starting at 1 for the intent photo; it rises only after a
     * capture has been compressed, and at 4 further captures are refused.
     */
    private int count = 1;
    private TestInputInformation t;
    private OtherService otherService;
    private Call<ClassInfo<String>> call_submit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect_img);
        ButterKnife.bind(this);
        init();
        // Runs after init so that a camera target path saved before the activity was recreated
        // wins over the intent's img_url; otherwise the returning capture would be read from the
        // wrong file.
        if (savedInstanceState != null && savedInstanceState.containsKey("img_url")) {
            img_url = savedInstanceState.getString("img_url");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the path the camera app is writing to, since this activity can be destroyed while
        // the camera is in front.
        outState.putString("img_url", img_url);
    }

    void init() {
        titlebarName.setText("人脸采集");
        intent = getIntent();

        photo_url = intent.getStringExtra("photo_url");
        img_url   = intent.getStringExtra("img_url");
        people    = (People) intent.getSerializableExtra("people");
        t         = (TestInputInformation) intent.getSerializableExtra("testInputInformation");

        Glide.with(this).load(img_url).into(collectImg01);
        // The intent photo becomes the first upload entry and is not compressed here.
        img_urls.add(img_url);
        please_wait_dialog_04 = new MyProgressDialog(this, MyApplication.res.getString(R.string.collecting));
        otherService = RetrofitManager.getInstance().create(OtherService.class);
    }

    @OnClick({R.id.about_return, R.id.again_take_face_photo, R.id.sure_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.about_return:
                finish();
                break;

            case R.id.again_take_face_photo:
                // count starts at 1 and three captures bring it to 4, so four photos in total is
                // the limit the toast states.
                if (count == 4) {
                    OtherTools.shortToast("最多只能采集4张人脸照片！");
                    break;
                }
                // Request code 0 is the one onActivityResult checks before compressing the new
                // capture.
                startActivityForResult(useCamera(), 0);
                break;
            case R.id.sure_submit:
                LogUtils.info("提交拍好的图片");
                new SubmitPublishAsyncTask().execute();
                break;
        }
    }

    /**
     * Prepares files off the main thread, then builds and enqueues the upload back on the main
     * thread.
     */
    class SubmitPublishAsyncTask extends AsyncTask<String, Void, List<File>> {
        @Override
        protected List<File> doInBackground(String... strings) {
            List<File> imgs = new ArrayList<>();

            for (String path : img_urls) {
                imgs.add(new File(path));
            }

            // Only when a photo_url was supplied are it and the head image prepared; otherwise
            // head_url keeps its earlier value, which is null on a first submit.
            if (photo_url != null && !photo_url.equals("")) {
                try {
                    // On IOException photo_url keeps the uncompressed path, so the upload still
                    // has a file to send.
                    photo_url = new Compressor(CollectImgActivity.this)
                            .setQuality(90)
                            .setCompressFormat(Bitmap.CompressFormat.JPEG)
                            .compressToFile(new File(photo_url))
                            .getPath();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                //把头像byte[]转为Bitmap并保存，得到其路径
                head_url = OtherTools.saveMyBitmap(BitmapFactory.decodeByteArray(people.getHead_img(), 0, people.getHead_img().length));
            }

            return imgs;
        }

        @Override
        protected void onPostExecute(List<File> files) {
            super.onPostExecute(files);

            //提交人脸
            try {
                // The request carries parts named ocrHeadPhoto, ocrTotalPhoto and photo, the
                // constant 1, the fields of t and the logged-in user's id; any exception while
                // building it is caught below and only closes the dialog.
                call_submit = otherService.insertInfo(OtherTools.getMultipartBodyPart(head_url, "ocrHeadPhoto"),
                        OtherTools.getMultipartBodyPart(photo_url, "ocrTotalPhoto"),
                        OtherTools.getMultipartBodyPartLists(files, "photo"), 1,
                        t.getEn_name(), t.getEn_ID(), t.getMy_province01(), t.getMy_city01(),
                        t.getMy_district01(), t.getMy_towns(), t.getMy_village(),
                        t.getPhone01(), t.getCompany(), t.getStyle(), t.getSign(), KKConfig.user.getId());
                // Retrofit on Android delivers these callbacks on the main thread, so showing
                // toasts, setResult and finish are allowed here.
                call_submit.enqueue(new Callback<ClassInfo<String>>() {
                    @Override
                    public void onResponse(Call<ClassInfo<String>> call, Response<ClassInfo<String>> response) {
                        please_wait_dialog_04.dismiss();
                        // A non-2xx status or an error body only closes the dialog, with no
                        // message.
                        if (response.isSuccessful() && response.errorBody() == null) {
                            switch (response.body().getCode()) {
                                case 0:
                                    // getBak is shown as the number of faces bound.
                                    OtherTools.shortToast(MyApplication.res.getString(R.string.collect_success) + "成功绑定" + (response.body().getBak() + "") + "张人脸照！");

                                    Intent i = new Intent();
                                    // The empty result intent signals success to the caller only
                                    // through RESULT_OK.
                                    setResult(RESULT_OK, i);
                                    finish();
                                    break;

                                default:
                                    // Any non-zero code is turned into a message by
                                    // getStatusString, and the screen stays open for another try.
                                    OtherTools.shortToast(OtherTools.getStatusString(response.body().getCode()));
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ClassInfo<String>> call, Throwable t) {
                        please_wait_dialog_04.dismiss();
                        OtherTools.shortToast(KKConfig.application.getString(R.string.failure));
                    }
                });
            } catch (Exception e) {
                please_wait_dialog_04.dismiss();
                e.printStackTrace();
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            please_wait_dialog_04.show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture comes back without RESULT_OK and leaves count and img_urls
        // unchanged.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            new InitAsyncTask().execute();
        }
    }

    /**
     * Compresses the file just captured at img_url in the background, then fills the next image
     * slot.
     */
    class InitAsyncTask extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... strings) {
            // p keeps the uncompressed capture path when compression throws.
            String p = img_url;
            try {
                p = new Compressor(CollectImgActivity.this)
                        .setQuality(90)
                        .setCompressFormat(Bitmap.CompressFormat.JPEG)
                        .compressToFile(new File(img_url))
                        .getPath();
            } catch (IOException e) {
                e.printStackTrace();
            }

            return p;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            please_wait_dialog_04.show();
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            please_wait_dialog_04.dismiss();
            // count is raised before the slot is chosen: the first capture moves it from 1 to 2
            // and lands in collectImg02, the third from 3 to 4 and lands in collectImg04.
            count++;

            switch (count) {
                case 2:
                    setImg(s, collectImg02);
                    break;

                case 3:
                    setImg(s, collectImg03);
                    break;

                case 4:
                    setImg(s, collectImg04);
                    break;
            }

            // The compressed path, when compression succeeds, is the one uploaded.
            img_urls.add(s);
        }
    }

    void setImg(String url, ImageView image) {
        Glide.with(this).load(url).into(image);
    }

    /**
     * Builds a camera intent that writes a full-size photo to a new file in the app's external
     * files directory kankan, named from the current time in yyyyMMdd_HHmmss.jpg form, and records
     * that path in img_url for onActivityResult.
     */
    public Intent useCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd_HHmmss");
        String name = format.format(new Date()) + ".jpg";

        File file = MyApplication.sMyApplication.getExternalFilesDir("kankan");
        img_url = file.getAbsolutePath() + "/" + name;
        // From Android N on, handing a file URI to another app throws FileUriExposedException, so
        // a FileProvider content URI is used; its authority must match the provider declared in
        // the manifest.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri contentUri = FileProvider.getUriForFile(getApplicationContext(), "com.zenratix.kankanlife.fileprovider", (new File(img_url)));
            intent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile((new File(img_url))));
        }

        return intent;
    }
}
