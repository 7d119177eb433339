/*
 * Runs a two-photo face check: the user takes two camera shots, each shot is scored by the
 * on-device liveness engine, and both are uploaded as Base64 JPEGs together with the scores and
 * the person data that came in the intent. initData fills the person fields and the location
 * before anything else runs. A tap on either image slot sets position and launches the camera
 * through useCamera, and onActivityResult reads the same position to know which slot the photo
 * belongs to. Submitting does the compression and scoring on a worker thread and then calls
 * civilGreenChanelCommit on the UI thread. The server's result code then decides which screen
 * opens next.
 */
package com.zenratix.kankanlife.civil;

import android.Manifest;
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

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.hutool.core.util.IdcardUtil;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.allowance.AuthSuccessPeople;
import com.zenratix.kankanlife.app.AppPermissionRequest;
import com.zenratix.kankanlife.app.MyApplication;
import com.zenratix.kankanlife.app.PermissionResult;
import com.zenratix.kankanlife.civil.bean.FaceLiveSuccessBean;
import com.zenratix.kankanlife.civil.bean.Socail_civil_Bean;
import com.zenratix.kankanlife.civil.clickUtil.XClickUtil;
import com.zenratix.kankanlife.civil.utils.NetWorkManager;
import com.zenratix.kankanlife.civil.utils.OtherUtils;
import com.zenratix.kankanlife.civil.utils.ToastUtil;
import com.zenratix.kankanlife.entity.GpsBean;
import com.zenratix.kankanlife.mine.GsonUtil;
import com.zenratix.kankanlife.utils.AES;
import com.zenratix.kankanlife.utils.Base64;
import com.zenratix.kankanlife.utils.Constans;
import com.zenratix.kankanlife.utils.GpsUtil;
import com.zenratix.kankanlife.utils.MyLoading;
import com.zenratix.kankanlife.xmly.SharedPreferencesUtil;
import com.zenratix.silentliveface.EngineWrapper;
import com.zenratix.silentliveface.ImageProcess;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GreenChannelActivity extends Activity {

    @BindView(R.id.about_return)
    TextView aboutReturn;
    @BindView(R.id.titlebar_name)
    TextView titlebarName;
    @BindView(R.id.help)
    TextView help;
    @BindView(R.id.titlebar)
    RelativeLayout titlebar;
    @BindView(R.id.lv_img_01)
    ImageView lvImg01;
    @BindView(R.id.lv_img_02)
    ImageView lvImg02;
    @BindView(R.id.channel_lin)
    LinearLayout channelLin;
    @BindView(R.id.lstd_text)
    TextView lstdText;
    @BindView(R.id.greenchannel1_text)
    TextView mainText;
    @BindView(R.id.text_five)
    TextView textFive;
    @BindView(R.id.kefu_text)
    TextView kefuText;
    @BindView(R.id.lv_button_up)
    Button lvButtonUp;
    /**
     * Set by useCamera before the camera opens, and reset to "" when the capture is cancelled; an
     * empty value makes submit refuse to run.
     */
    private String firstPhotoPath;
    private String secondPhotoPath;
    /**
     * Filled from the intent bean in initData, except local and address1, which come from GPS, and
     * encrypt, which is set on each submit.
     */
    private String tel, name, idnum, typecode, address, address1, addrelation, encrypt, local, bak;
    private long id;
    private int ageByIdCard;
    private HashMap<String, Object> mMap;
    /**
     * Base64 JPEG of each photo, first photo then second; rebuilt on every submit.
     */
    private ArrayList<String> list;
    private MyLoading myLoading;
    private Socail_civil_Bean socail_civil_bean;
    private int degree;
    /**
     * Liveness scores in the same order as list, so index 0 scores the first photo and index 1 the
     * second.
     */
    private ArrayList<Double> scroe;
    private int issocial;
    /**
     * 0 means the first photo slot and 1 the second; it must be set before the permission check
     * because the camera launch and its result both happen later.
     */
    private int position=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.greenchannellayout);
        ButterKnife.bind(this);
        initData();
    }

    /**
     * When the bean extra is missing, only a toast is shown and the person fields stay null, so a
     * later upload sends nulls.
     */
    private void initData() {
        // 得到从上个页面传过来的值.
        Intent intent = getIntent();
        socail_civil_bean = (Socail_civil_Bean) intent.getSerializableExtra("socail_civil_bean");
        if (!OtherUtils.isEmpty(socail_civil_bean)) {
            idnum = socail_civil_bean.getCivil_idnum();
            id = socail_civil_bean.getCivil_libid();
            typecode = socail_civil_bean.getCivil_typecode();
            tel = socail_civil_bean.getTel();
            addrelation = socail_civil_bean.getCivil_addressrelation();
            address = socail_civil_bean.getCivil_address();

        } else {
            ToastUtil.showToast("未知错误，请先关闭应用再重新打开认证。");
        }

        // With no GPS fix, local stays null and the address typed into the bean is sent as
        // address1 in its place.
        GpsBean gpsBean = GpsUtil.getGpsInfo();
        if (OtherUtils.isEmpty(gpsBean)) {
            address1 = address;
        } else {
            // Sent as "latitude,longitude", e.g. 30.25 and 120.16 become "30.25,120.16".
            local = gpsBean.getLatitude() + "," + gpsBean.getLongitude();
            address1 = gpsBean.getDetail();
        }


    }

    @OnClick({R.id.about_return, R.id.lv_img_01, R.id.lv_img_02, R.id.lv_button_up, R.id.kefu_text})
    public void onViewClicked(View view) {
        // Any view tapped again within 2000 ms is ignored, which stops a second camera launch or a
        // duplicate upload.
        if (XClickUtil.isFastDoubleClick(view, 2000)) {
            return;
        }
        switch (view.getId()) {
            case R.id.about_return:
                finish();
                break;
            case R.id.lv_img_01:
                position=0;
                // The camera opens only after CAMERA permission is granted; when it is refused
                // nothing happens and the slot keeps its old photo.
                AppPermissionRequest.getInstanse().checkPermission(this, new PermissionResult() {
                    @Override
                    public void onSuccess() {
                        useCamera();
                    }

                    @Override
                    public void onFail() {
                    }
                }, Manifest.permission.CAMERA);
                break;
            case R.id.lv_img_02:
                position=1;
                AppPermissionRequest.getInstanse().checkPermission(this, new PermissionResult() {
                    @Override
                    public void onSuccess() {
                        useCamera();
                    }

                    @Override
                    public void onFail() {
                    }
                }, Manifest.permission.CAMERA);
                break;
            case R.id.lv_button_up:
                try {
                    // The phone number is uploaded only in AES-encrypted form; if encryption
                    // throws, encrypt keeps whatever it held before.
                    encrypt = AES.Encrypt(tel);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                list = new ArrayList<>();
                scroe = new ArrayList<>();
                // 为空表示没有拍照，直接提示
                if (OtherUtils.isEmpty(firstPhotoPath) || OtherUtils.isEmpty(secondPhotoPath)) {
                    ToastUtil.showToast("请拍摄两张人脸照片");
                } else {
                    myLoading = new MyLoading(this, "照片比对中。。。。");
                    myLoading.showDialog();
                    // Compression and the liveness scores run off the UI thread so the dialog
                    // shows; the verdict and the upload go back to it.
                    new Thread(() -> {
                        // The loading dialog stays on screen through this worker thread; it is
                        // dismissed later, either on rejection or in the network callback.
                        Bitmap bitmap = OtherUtils.YaSuoBitmap6(firstPhotoPath);
                        EngineWrapper es = new EngineWrapper();
                        // The engine is created and loaded from the app assets on every submit,
                        // before any detect call.
                        es.init(this.getAssets());
                        // The buffer is sized as an upper bound of four bytes per pixel, e.g. a
                        // 640x480 bitmap gets 1,228,800 bytes; CompressBmp2Jpeg returns the real
                        // JPEG length, and copyOf trims the buffer to it.
                        byte[] rgb = new byte[bitmap.getWidth() * bitmap.getHeight() * 4];
                        int size = ImageProcess.CompressBmp2Jpeg(bitmap, rgb, 80);
                        byte[] bytes = Arrays.copyOf(rgb, size);
                        String encoded1 = Base64.encode(bytes);
                        // Scoring reads the full-size file at the path, not the compressed bitmap
                        // that is uploaded.
                        float detect1 = es.detect(firstPhotoPath);
                        scroe.add(Double.valueOf(detect1));

                        Bitmap bitmap1 = OtherUtils.YaSuoBitmap6(secondPhotoPath);
                        float detect2 = es.detect(secondPhotoPath);
                        scroe.add(Double.valueOf(detect2));
                        byte[] rgb1 = new byte[bitmap1.getWidth() * bitmap1.getHeight() * 4];
                        int size1 = ImageProcess.CompressBmp2Jpeg(bitmap1, rgb1, 80);
                        byte[] bytes1 = Arrays.copyOf(rgb1, size1);
                        String encoded2 = Base64.encode(bytes1);

                        list.add(encoded1);
                        list.add(encoded2);

                        // Toasts and the Retrofit call are made from the UI thread, so the verdict
                        // is posted back there.
                        runOnUiThread(() -> {
                            // If either score is under 0.001 both photos are rejected; e.g. scores
                            // 0.0005 and 0.92 show the retake toast and nothing is uploaded.
                            if (Double.valueOf(detect1) < 0.001f || Double.valueOf(detect2) < 0.001f) {
                                if (myLoading != null) {
                                    myLoading.dismiss();
                                }
                                ToastUtil.showToast("照片不合格，请重新拍摄！");
                            } else {
                                civilGreenChanelCommit();
                            }
                        });
                    }).start();
                }
                break;
        }

    }

    private void civilGreenChanelCommit() {
        // Sends the photos, the scores, the encrypted phone, the location and the person fields
        // from initData with the session token; list and scroe must still be in first-then-second
        // order.
        Call<FaceLiveSuccessBean> call = NetWorkManager.getRequestLiu().commitData(addrelation, 3, idnum, "", local, id, address1, encrypt, typecode, Constans.TOKEN, list, scroe);
        call.enqueue(new Callback<FaceLiveSuccessBean>() {
            @Override
            public void onResponse(Call<FaceLiveSuccessBean> call, Response<FaceLiveSuccessBean> response) {
                // The dialog is closed first, so every outcome below runs with the screen
                // unlocked.
                if (myLoading != null) myLoading.dismiss();
                if (response.isSuccessful() && response != null) {
                    FaceLiveSuccessBean body = response.body();
                    int state = body.getState();
                    // state is the transport-level status (200 ok, 700 not logged in); inside an
                    // ok reply, result.getCode() picks the route.
                    if (state == 200) {
                        FaceLiveSuccessBean.ResultBean result = body.getResult();
                        int code = result.getCode();
                        String desc = result.getDesc();
                        socail_civil_bean.setCivil_recordDsec(desc);
                        // 200100 opens the success screen; the bean carries the code, the server's
                        // default photo and the local path of the first photo, and this screen
                        // closes.
                        if (code == 200100) {
                            Long recordId = result.getData().getRecordId();
                            ToastUtil.showToast(result.getDesc());
                            String defaultPhoto = result.getData().getDefaultPhoto();
                            Intent intent = new Intent(GreenChannelActivity.this, Civil_Success.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            intent.putExtra("recordId", recordId + "");
                            socail_civil_bean.setCivil_recordCode(code);
                            socail_civil_bean.setCivil_recordDefultPhoto(defaultPhoto);
                            socail_civil_bean.setCivil_recordOpenpath(firstPhotoPath);
                            intent.putExtra("socail_civil_bean", socail_civil_bean);
                            startActivity(intent);
                            finish();
                        } else if (code == 200200) {
                            ToastUtil.showToast("认证失败");
                        } else if (code == 200300) {

                            boolean idcardPic = result.getData().isIdcardPic();
                            String account = SharedPreferencesUtil.getString("account", GreenChannelActivity.this, "recordpeople");
                            // A null result means no list has been stored yet, so the else branch
                            // starts a new one-entry list.
                            if (account != null) {
                                ArrayList<String> accountList = SharedPreferencesUtil.getAccountList(account);
                                AuthSuccessPeople authSuccessPeople = new AuthSuccessPeople();
                                authSuccessPeople.setIdname(socail_civil_bean.getCivil_name());
                                authSuccessPeople.setIdcard(socail_civil_bean.getCivil_idnum());
                                String beanToJson = GsonUtil.getBeanToJson(authSuccessPeople);
                                // The list keeps at most five people, oldest first: [a,b,c,d,e]
                                // plus a new f becomes [b,c,d,e,f]; a person already in the list
                                // is not added again.
                                if (accountList.size() >= 5 && !accountList.contains(beanToJson)) {
                                    accountList.remove(0);
                                    accountList.add(beanToJson);
                                } else {
                                    if (!accountList.contains(beanToJson)) {
                                        accountList.add(beanToJson);
                                    }
                                }
                                Gson gs1 = new Gson();
                                String accountJson = gs1.toJson(accountList);
                                SharedPreferencesUtil.putAccount("recordpeople", accountJson);
                            } else {
                                ArrayList<String> accountList = new ArrayList<>();
                                AuthSuccessPeople authSuccessPeople = new AuthSuccessPeople();
                                authSuccessPeople.setIdname(socail_civil_bean.getCivil_name());
                                authSuccessPeople.setIdcard(socail_civil_bean.getCivil_idnum());
                                String beanToJson = GsonUtil.getBeanToJson(authSuccessPeople);
                                accountList.add(beanToJson);
                                Gson gs = new Gson();
                                String accountJson = gs.toJson(accountList);
                                SharedPreferencesUtil.putAccount("recordpeople", accountJson);
                            }
                            // When an ID-card photo is needed, a record id is required; without
                            // one the user is told to authenticate again and this screen stays
                            // open.
                            if (idcardPic) {
                                Long recordId = result.getData().getRecordId();
                                if (recordId == null) {
                                    ToastUtil.showToast("审核状态异常，请重新认证");
                                    return;
                                }
                                String s = socail_civil_bean.getCivil_idnum();
                                try {
                                    // The ID number is stored encrypted in the bean, so it is
                                    // decrypted with the app key before Hutool derives the age
                                    // from it; if decryption throws, ageByIdCard keeps its earlier
                                    // value, 0 at first.
                                    String decrypt = AES.Decrypt(s, Constans.AES_key);
                                    ageByIdCard = IdcardUtil.getAgeByIdCard(decrypt);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Under 17, e.g. age 12, goes to KidsRecordActivty; 17 and over
                                // goes to IdcardPhotoActivity; both receive the bean with the
                                // record id set.
                                if (ageByIdCard < 17) {
                                    Intent infoActivity = new Intent(GreenChannelActivity.this, KidsRecordActivty.class);
                                    socail_civil_bean.setCivil_recordid(recordId);
                                    infoActivity.putExtra("socail_civil_bean", socail_civil_bean);
                                    startActivity(infoActivity);

                                } else {
                                    Intent infoActivity = new Intent(GreenChannelActivity.this, IdcardPhotoActivity.class);
                                    socail_civil_bean.setCivil_recordid(recordId);
                                    infoActivity.putExtra("socail_civil_bean", socail_civil_bean);
                                    startActivity(infoActivity);
                                }
                            } else {
                                // No ID-card photo is needed, so the verify screen opens with no
                                // extras.
                                Intent intent = new Intent(GreenChannelActivity.this, RecordVerify.class);
                                startActivity(intent);
                            }
                            // Reached in both branches of 200300 after a screen has been started,
                            // so this screen does not stay on the back stack.
                            finish();
                        } else if (code == 200007) {
                            ToastUtil.showToast(result.getDesc());
                        } else {
                            ToastUtil.showToast(result.getDesc());
                        }

                    } else if (state == 700) {
                        OtherUtils.notLogin(GreenChannelActivity.this.getApplicationContext());
                    } else {
                        ToastUtil.showToast(body.getDescribe());
                    }
                } else {
                    // A non-2xx HTTP reply shows the raw error body text; reading it can throw
                    // IOException.
                    try {
                        ToastUtil.showToast(response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<FaceLiveSuccessBean> call, Throwable t) {
                if (myLoading != null) myLoading.dismiss();
                ToastUtil.showToast(t.getMessage());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 0 is the camera launched by useCamera; position still names the slot the shot
        // was for.
        switch (requestCode) {
            case 0:
                // A cancelled shot clears that slot's path and restores the placeholder, so submit
                // asks for the photo again.
                if (resultCode != RESULT_OK) {

                    if (position==0){
                        ToastUtil.showToast("请重拍第一张照片!");
                        firstPhotoPath ="";
                        lvImg01.setImageResource(R.drawable.add_pic);
                        return;
                    }else{
                        ToastUtil.showToast("请重拍第二张照片!");
                        secondPhotoPath ="";
                        lvImg02.setImageResource(R.drawable.add_pic);
                    }
                } else {
                    // On success the camera has written the file at the path chosen in useCamera,
                    // and Glide shows it from there.
                    if (position==0){
                        Glide.with(this).load(firstPhotoPath).into(lvImg01);
                    }else{
                        Glide.with(this).load(secondPhotoPath).into(lvImg02);
                    }
                }
                break;
            case 101:
                // Result code 100 from request 101 closes this screen as well.
                if (resultCode == 100) {
                    finish();
                }
                break;

        }
    }

    // 调用照相机
    public void useCamera() {
        // EXTRA_OUTPUT makes the camera write the full-size image to the file chosen here instead
        // of returning a thumbnail.
        Intent in = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        //文件名根据时间变换
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        // The name is the capture time in the form yyyyMMdd_HHmmss.jpg inside the app's external
        // "kankan" folder.
        String name = timeStamp + ".jpg";
        if (position==0){
            File kankan = MyApplication.sMyApplication.getExternalFilesDir("kankan");
            this.firstPhotoPath = kankan.getAbsolutePath() + "/" + name;
            Uri photoURI = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                photoURI = FileProvider.getUriForFile(GreenChannelActivity.this.getApplicationContext(),
                        GreenChannelActivity.this.getPackageName() + ".fileprovider", new File(firstPhotoPath));
            } else {
                photoURI = Uri.fromFile(new File(firstPhotoPath));
            }
            in.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
        }else{
            File kankan = MyApplication.sMyApplication.getExternalFilesDir("kankan");
            this.secondPhotoPath = kankan.getAbsolutePath() + "/" + name;
            Uri photoURI = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                photoURI = FileProvider.getUriForFile(GreenChannelActivity.this.getApplicationContext(),
                        GreenChannelActivity.this.getPackageName() + ".fileprovider", new File(secondPhotoPath));
            } else {
                photoURI = Uri.fromFile(new File(secondPhotoPath));
            }
            in.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
        }

        // Request code 0 is what onActivityResult matches to handle the photo.
        startActivityForResult(in, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A dialog still showing when the activity is destroyed would leak its window, so it is
        // closed here.
        if (myLoading != null) myLoading.dismiss();
    }
}
