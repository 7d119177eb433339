/*
 * Runs a two-photo face check and submission screen: it reads a Socail_civil_Bean from the
 * launching intent, takes two camera photos into the app's external files directory, scores each
 * with EngineWrapper.detect, and uploads both JPEG-compressed, Base64-encoded images with their
 * scores through a Retrofit call. The click handler, useCamera and onActivityResult share position
 * and the two photo path fields, so a capture result is applied to the slot that position names.
 * The server's result code then routes to a success screen, an ID-card photo screen, a child
 * record screen or RecordVerify. One code also updates a list of up to five recently verified
 * people kept in shared preferences.
 */
package com.zenratix.kankanlife.allowance;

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

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.hutool.core.util.IdcardUtil;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.app.AppPermissionRequest;
import com.zenratix.kankanlife.app.MyApplication;
import com.zenratix.kankanlife.app.PermissionResult;
import com.zenratix.kankanlife.civil.RecordVerify;
import com.zenratix.kankanlife.civil.bean.FaceLiveSuccessBean;
import com.zenratix.kankanlife.civil.bean.Socail_civil_Bean;
import com.zenratix.kankanlife.civil.clickUtil.XClickUtil;
import com.zenratix.kankanlife.civil.utils.AES;
import com.zenratix.kankanlife.civil.utils.NetWorkManager;
import com.zenratix.kankanlife.civil.utils.OtherUtils;
import com.zenratix.kankanlife.civil.utils.ToastUtil;
import com.zenratix.kankanlife.entity.GpsBean;
import com.zenratix.kankanlife.mine.GsonUtil;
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

import okhttp3.ResponseBody;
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
     * Progress dialog created on each submission; it is dismissed on the low-score path, in both
     * network callbacks and in onDestroy.
     */
    private MyLoading myLoading;
    /**
     * AES-encrypted tel, set at each submission; if Encrypt throws it keeps its earlier value,
     * null at first.
     */
    private String encrypt;
    private String tel;
    private String addrelation;
    /**
     * Selects the photo slot the camera fills: 0 writes to firstPhotoPath and lvImg01, 1 writes to
     * secondPhotoPath and lvImg02. It is set before the permission check because useCamera reads it.
     */
    private int position = 0;
    /**
     * Absolute paths of the two photos under the "kankan" external files directory; an empty
     * string marks a slot whose capture was cancelled.
     */
    private String firstPhotoPath, secondPhotoPath;
    private String idnum;
    private long id;
    private String typecode;
    /**
     * "latitude,longitude" text from GpsUtil; it stays null when no GPS info is available and is
     * still sent that way.
     */
    private String local;
    /**
     * GPS detail text, or the bean's address when GpsUtil gives nothing.
     */
    private String address1;
    private String name;
    private String bak;
    private String address;
    private int degree;
    /**
     * Liveness scores in photo order, first then second, rebuilt on each submission.
     */
    private ArrayList<Double> scroe;
    private Socail_civil_Bean socail_civil_bean;
    private int issocial;
    private HashMap<String, Object> mMap;
    /**
     * Base64 JPEG strings in the same order as scroe.
     */
    private ArrayList<String> list;

    /**
     * Age read from the decrypted ID number; keeps its earlier value, 0 at first, when decryption
     * or parsing throws.
     */
    private int ageByIdCard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.greenchannellayout);
        ButterKnife.bind(this);
        initData();
    }

    /**
     * Copies the bean's identity, contact and address fields into the fields
     * civilGreenChanelCommit sends. If the bean is absent, only a toast is shown and those fields
     * stay null, while the GPS step still runs.
     */
    private void initData() {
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
        GpsBean gpsInfo = GpsUtil.getGpsInfo();
        if (OtherUtils.isEmpty(gpsInfo)) {
            address1 = address;
        } else {
            // Plain concatenation, so values 30.5 and 114.3 give "30.5,114.3".
            local = gpsInfo.getLatitude() + "," + gpsInfo.getLongitude();
            address1 = gpsInfo.getDetail();
        }
    }

    /**
     * kefu_text is bound here but has no case below, so a click on it passes the repeat check and
     * then does nothing.
     */
    @OnClick({R.id.about_return, R.id.lv_img_01, R.id.lv_img_02, R.id.kefu_text, R.id.lv_button_up})
    public void onViewClicked(View view) {
        // Returns early when XClickUtil reports a repeat click on this view within the 2000 window
        // passed in, which also keeps one upload from being started twice.
        if (XClickUtil.isFastDoubleClick(view, 2000)) return;
        switch (view.getId()) {
            case R.id.about_return:
                finish();
                break;
            case R.id.lv_img_01:
                position = 0;
                // The camera opens only once CAMERA permission is granted; on denial nothing
                // happens and the slot keeps its previous photo.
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
                position = 1;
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
                // A throw here is only logged, so the upload still goes ahead with whatever
                // encrypt already held.
                try {
                    //秘钥加密
                    encrypt = AES.Encrypt(tel);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // New lists are made on every press so a new submission never appends to the items
                // of an earlier one.
                list = new ArrayList<>();
                scroe = new ArrayList<>();
                // firstPhotoPath and secondPhotoPath are set by useCamera and cleared when a capture
                // is cancelled, so both must hold a path before anything is scored.
                if (OtherUtils.isEmpty(firstPhotoPath) || OtherUtils.isEmpty(secondPhotoPath)) {
                    ToastUtil.showToast("请拍摄两张人脸照片");
                    return;
                }
                myLoading = new MyLoading(this, "照片比对中。。。。");
                myLoading.showDialog();

                // Compression and the liveness scores run off the UI thread so the dialog shows; the
                // verdict and the upload go back to it.
                new Thread(() -> {
                    Bitmap bmp = OtherUtils.YaSuoBitmap6(firstPhotoPath);
                    EngineWrapper engineWrapper = new EngineWrapper();
                    engineWrapper.init(this.getAssets());
                    // The buffer is sized at width*height*4 bytes as room for the JPEG output,
                    // e.g. 4,000,000 for a 1000x1000 bitmap; CompressBmp2Jpeg returns the bytes
                    // written and copyOf trims to that count.
                    byte[] tempData = new byte[bmp.getWidth() * bmp.getHeight() * 4];
                    int length = ImageProcess.CompressBmp2Jpeg(bmp, tempData, 80);
                    byte[] data = Arrays.copyOf(tempData, length);
                    String encoded1 = Base64.encode(data);
                    // The score is taken from the file at firstPhotoPath, not from the compressed bitmap
                    // that gets uploaded.
                    float detect = engineWrapper.detect(firstPhotoPath);
                    scroe.add((double) detect);

                    // Same steps for the second photo, though here the score is taken before
                    // compression; scroe still ends up as first score, second score.
                    Bitmap bmp2 = OtherUtils.YaSuoBitmap6(secondPhotoPath);
                    float detect1 = engineWrapper.detect(secondPhotoPath);
                    scroe.add((double) detect1);
                    tempData = new byte[bmp2.getWidth() * bmp2.getHeight() * 4];
                    length = ImageProcess.CompressBmp2Jpeg(bmp2, tempData, 80);
                    data = Arrays.copyOf(tempData, length);
                    String encoded2 = Base64.encode(data);
                    // Both lists are filled on this worker thread before runOnUiThread posts, so
                    // by the time civilGreenChanelCommit reads them each holds two entries in
                    // photo order.
                    list.add(encoded1);
                    list.add(encoded2);
                    runOnUiThread(() -> {
                        // Either score under 0.001 rejects the pair, e.g. 0.0005 fails and 0.002
                        // passes. The dialog is closed here because no network callback will run
                        // to close it.
                        if (Double.valueOf(detect) < 0.001 || Double.valueOf(detect1) < 0.001) {
                            if (myLoading != null) {
                                myLoading.dismiss();
                            }
                            ToastUtil.showToast("照片不合格，请重新拍摄！");
                            return;
                        } else {
                            civilGreenChanelCommit();
                        }
                    });
                }).start();

                break;
        }
    }

    private void civilGreenChanelCommit() {
        // The fixed 3 and empty string go with the other fields to commitData; local is null when
        // no GPS info was found.
        Call<FaceLiveSuccessBean> faceLiveSuccessBeanCall = NetWorkManager.getRequestLiu1().commitData(addrelation, 3, idnum, "", local, id, address1, encrypt, typecode, Constans.TOKEN, list, scroe);
        faceLiveSuccessBeanCall.enqueue(new Callback<FaceLiveSuccessBean>() {
            @Override
            public void onResponse(Call<FaceLiveSuccessBean> call, Response<FaceLiveSuccessBean> response) {
                // Dismissing first means every branch below leaves the dialog closed.
                if (myLoading != null) {
                    myLoading.dismiss();
                }
                if (response.isSuccessful() && response != null) {
                    FaceLiveSuccessBean body = response.body();
                    int state = body.getState();
                    // State 200 means the request was handled and result.getCode() picks the
                    // outcome; state 700 hands over to OtherUtils.notLogin, and any other state
                    // shows body.getDescribe().
                    if (state == 200) {
                        FaceLiveSuccessBean.ResultBean result = body.getResult();
                        int code = result.getCode();
                        String desc = result.getDesc();
                        // The description is stored on the bean before branching, so it travels
                        // with the bean to whichever screen opens next.
                        socail_civil_bean.setCivil_recordDsec(desc);
                        // Code 200100 is success: the record id, default photo and first photo
                        // path go onto the bean, which Civil_Success receives before this screen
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

                            // The stored value is a JSON array of JSON strings, each one an
                            // AuthSuccessPeople with name and ID number.
                            String recordpeople = SharedPreferencesUtil.getString("account", GreenChannelActivity.this, "recordpeople");
                            if (recordpeople != null) {
                                // 如果里面有数据，就判断给加那里去，如果5个内，直接加进去，如果满了就先删除第一个，然后加进去
                                ArrayList<String> accountList = SharedPreferencesUtil.getAccountList(recordpeople);
                                AuthSuccessPeople authSuccessPeople = new AuthSuccessPeople();
                                authSuccessPeople.setIdname(socail_civil_bean.getCivil_name());
                                authSuccessPeople.setIdcard(socail_civil_bean.getCivil_idnum());
                                String json = GsonUtil.getBeanToJson(authSuccessPeople);
                                // The list keeps at most five distinct entries, oldest first: with
                                // five stored and a new person, index 0 is dropped and the new
                                // JSON appended. A person already present, matched by exact JSON
                                // string, is not added again.
                                if (accountList.size() >= 5 && !accountList.contains(json)) {
                                    //删除第一条，加在最后
                                    accountList.remove(0);
                                    accountList.add(json);
                                } else if(!accountList.contains(json)) {
                                    accountList.add(json);
                                }
                                Gson gson = new Gson();
                                String account = gson.toJson(accountList);
                                SharedPreferencesUtil.putAccount("recordpeople", account);
                            } else {
                                // 如果里面没数据,直接添加进去
                                ArrayList<String> account = new ArrayList<>();
                                AuthSuccessPeople authSuccessPeople = new AuthSuccessPeople();
                                authSuccessPeople.setIdname(socail_civil_bean.getCivil_name());
                                authSuccessPeople.setIdcard(socail_civil_bean.getCivil_idnum());
                                String json = GsonUtil.getBeanToJson(authSuccessPeople);
                                account.add(json);
                                Gson gson = new Gson();
                                String s = gson.toJson(account);
                                SharedPreferencesUtil.putAccount("recordpeople", s);
                            }
                            // idcardPic true leads to an age-based screen that receives the record
                            // id; false leads straight to RecordVerify.
                            if (idcardPic) {
                                Long recordId = result.getData().getRecordId();
                                if (recordId == null) {
                                    ToastUtil.showToast("审核状态异常，请重新认证");
                                    return;
                                }
                                // The ID number held on the bean is AES-encrypted, so it is
                                // decrypted with Constans.AES_key before the age is read.
                                String civil_idnum = socail_civil_bean.getCivil_idnum();
                                try {
                                    String decrypt = AES.Decrypt(civil_idnum, Constans.AES_key);
                                    ageByIdCard = IdcardUtil.getAgeByIdCard(decrypt);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Ages up to 16 go to KidsRecordActivty and 17 and over to
                                // IdcardPhotoActivity, e.g. 16 opens the kids screen. A failed
                                // decrypt leaves ageByIdCard at its earlier value, 0 when never
                                // set, which also opens the kids screen.
                                if (ageByIdCard < 17) {
                                    Intent intent = new Intent(GreenChannelActivity.this, KidsRecordActivty.class);
                                    socail_civil_bean.setCivil_recordid(recordId);
                                    intent.putExtra("socail_civil_bean", socail_civil_bean);
                                    startActivity(intent);
                                } else {
                                    Intent intent = new Intent(GreenChannelActivity.this, IdcardPhotoActivity.class);
                                    socail_civil_bean.setCivil_recordid(recordId);
                                    intent.putExtra("socail_civil_bean", socail_civil_bean);
                                    startActivity(intent);
                                }

                            } else {
                                Intent intent = new Intent(GreenChannelActivity.this, RecordVerify.class);
                                startActivity(intent);
                            }
                            finish();

                        } else if (code == 200007) {
                            ToastUtil.showToast(result.getDesc());
                        } else {
                            ToastUtil.showToast(result.getDesc());
                        }
                    }
                    else if (state == 700) {
                        OtherUtils.notLogin(getApplicationContext());
                    } else {
                        ToastUtil.showToast(body.getDescribe());
                    }
                } else {
                    // For a non-2xx HTTP status, the raw error body text is shown as the toast.
                    try {
                        ResponseBody errorBody = response.errorBody();
                        String string = errorBody.string();
                        ToastUtil.showToast(string);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onFailure(Call<FaceLiveSuccessBean> call, Throwable t) {
                if (myLoading != null) {
                    myLoading.dismiss();
                }
                ToastUtil.showToast(t.getMessage());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0:
                if (resultCode == RESULT_OK) {
                    if (position == 0) {
                        Glide.with(this).load(firstPhotoPath).into(lvImg01);
                    } else {
                        Glide.with(this).load(secondPhotoPath).into(lvImg02);
                    }
                } else {
                    if (position == 0) {
                        ToastUtil.showToast("请重拍第一张照片!");
                        firstPhotoPath = "";
                        lvImg01.setImageResource(R.drawable.add_pic);
                    } else {
                        ToastUtil.showToast("请重拍第二张照片!");
                        secondPhotoPath = "";
                        lvImg02.setImageResource(R.drawable.add_pic);
                    }
                }
                break;
            case 101:
                // Request 101 closes this screen only when the returned result code is 100.
                if (resultCode == 100) {
                    finish();
                }
                break;
        }
    }


    //使用相机
    public void useCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        //截取的照片的存储位置和名称
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd_HHmmss");
        String filename = df.format(new Date()) + ".jpg";
        if (position == 0) {
            File outputImage_head = MyApplication.sMyApplication.getExternalFilesDir("kankan");
            firstPhotoPath = outputImage_head.getAbsolutePath() + "/" + filename;
            Uri imageUri_head;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                imageUri_head = FileProvider.getUriForFile(getApplicationContext(),
                        getPackageName() + ".fileprovider", new File(firstPhotoPath));

            } else {
                imageUri_head = Uri.fromFile(new File(firstPhotoPath));
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri_head);
        } else {
            File outputImage_head = MyApplication.sMyApplication.getExternalFilesDir("kankan");
            secondPhotoPath = outputImage_head.getAbsolutePath() + "/" + filename;
            Uri imageUri_head;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                imageUri_head = FileProvider.getUriForFile(getApplicationContext(),
                        getPackageName() + ".fileprovider", new File(secondPhotoPath));
            } else {
                imageUri_head = Uri.fromFile(new File(secondPhotoPath));
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri_head);
        }
        // Request code 0 is the one onActivityResult treats as a camera result.
        startActivityForResult(intent, 0);
    }


    @Override
    protected void onDestroy() {
        // Dismisses any open dialog so it doesn't outlive this activity's window.
        super.onDestroy();
        if (myLoading != null) {
            myLoading.dismiss();
        }
    }
}
