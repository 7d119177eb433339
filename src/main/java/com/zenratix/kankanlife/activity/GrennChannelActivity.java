/*
 * Screen that takes two face photos with the camera and uploads them in one of two modes, chosen
 * by the isCollectImg intent extra. In collect mode it sends the photos through
 * lvsetongdao_collect, together with a once-compressed full photo, a head image and the entered
 * TestInputInformation fields. Otherwise lvsetongdao_verify posts the photos with the
 * KKConfig.people fields. The position field ties the button taps, useCamera and onActivityResult
 * together: it picks which of cc or cc2 gets a new file path and which preview is refreshed.
 */
package com.zenratix.kankanlife.activity;

import com.zenratix.kankanlife.auth.PeopleVerifyActivity;
import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zenratix.kankanlife.KKConfig;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.app.AppPermissionRequest;
import com.zenratix.kankanlife.app.MyApplication;
import com.zenratix.kankanlife.app.PermissionResult;
import com.zenratix.kankanlife.custom.Dialog_Collect_Success;
import com.zenratix.kankanlife.custom.Dialog_Exit_Current_Account;
import com.zenratix.kankanlife.custom.Dialog_Verify_Fail;
import com.zenratix.kankanlife.custom.MyProgressDialog;
import com.zenratix.kankanlife.entity.CerificationOrCollect;
import com.zenratix.kankanlife.entity.ClassInfo;
import com.zenratix.kankanlife.entity.People;
import com.zenratix.kankanlife.entity.TestInputInformation;
import com.zenratix.kankanlife.other_activity.InputSimpleInformationActivity;
import com.zenratix.kankanlife.service.KanKanService;
import com.zenratix.kankanlife.thirdclass.UMShareActionImp;
import com.zenratix.kankanlife.thirdclass.UMShareListenerImp;
import com.zenratix.kankanlife.utils.AES;
import com.zenratix.kankanlife.utils.BaseActivity;
import com.zenratix.kankanlife.utils.OtherActivityUtil;
import com.zenratix.kankanlife.utils.OtherTools;
import com.zenratix.kankanlife.utils.RetrofitManager;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.Observable;

/**
 * Implements Dialog_Collect_Success.OnClickBtnListener so the dialog shown after a successful
 * collection calls back into fanhuishouye, weixin and pengyouquan.
 */
public class GrennChannelActivity extends BaseActivity implements Dialog_Collect_Success.OnClickBtnListener {
    @BindView(R.id.lv_button_up)
    Button mLvButtonUp;

    @BindView(R.id.titlebar_name)
    TextView mTitlebarName;
    @BindView(R.id.about_return)
    TextView mAboutReturn;
    @BindView(R.id.help)
    TextView mHelp;
    @BindView(R.id.lv_img_01)
    ImageView mLvImg01;
    @BindView(R.id.lv_img_02)
    ImageView mLvImg02;
    /**
     * Mode value from the intent, 0 when absent. Only the value 12345 lets the fail dialog retake
     * a photo and adds img01 on verify success.
     */
    private int isLvSeTongDao;
    /**
     * Path of the first photo: first from the "cc" extra, then replaced by each capture at
     * position 0, and cleared when that capture is cancelled.
     */
    private String cc = "";
    private boolean isCollectImg = false;
    private People people;
    private TestInputInformation testInputInformation;
    /**
     * Full photo path from the intent in collect mode; after the first submit it points to the
     * compressed JPEG instead.
     */
    private String photo_url;
    private KanKanService kanKanService;
    private Call<ClassInfo<String>> call;
    private Observable<CerificationOrCollect> observable;
    private MyProgressDialog please_wait_dialog;
    private Dialog_Verify_Fail dialog_verify_fail;
    private Dialog_Collect_Success tuichu;
    @BindView(R.id.channel_lin)
    LinearLayout mChannelLin;
    @BindView(R.id.kefu_text)
    TextView mKefuText;
    //用于存放第二张图片的地址
    private String cc2 = "";
    //原图只在第一次上传时压缩
    private boolean is_first_compress = true;
    //防止重复提交认证
    private boolean only_one = true;
    /**
     * 0 targets the first photo (cc, mLvImg01) and 1 the second (cc2, mLvImg02); it is read by
     * useCamera and onActivityResult.
     */
    private int position;
    /**
     * File holding the saved head image, set on the first compressing submit; it stays null when
     * the people head image is missing or empty.
     */
    private String head_url;

    /**
     * initView must run after ButterKnife.bind because it uses the bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_grenn_channel);
        ButterKnife.bind(this);
        initView();
        initData();

    }

    private void initView() {
        mTitlebarName.setText("绿色通道");

        WindowManager manager = getWindowManager();
        DisplayMetrics metrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(metrics);
        int heightPixels = metrics.heightPixels;

        ViewGroup.LayoutParams params = mChannelLin.getLayoutParams();
        // Integer division happens first: on a 1920-pixel-high screen 1920 / 45 = 42, and 42 * 16
        // gives 672 rather than the exact 682.
        params.height = heightPixels / 45 * 16;
        //高度是屏幕的45分之16
        mChannelLin.setLayoutParams(params);

    }

    private void initData() {
        Intent intent = getIntent();
        isLvSeTongDao = intent.getIntExtra("isLvSeTongDao", 0);
        cc = intent.getStringExtra("cc");
        //判断是否采集图片
        isCollectImg = intent.getBooleanExtra("isCollectImg", false);
        if (isCollectImg) {
            // These extras are read only in collect mode; in verify mode people and
            // testInputInformation stay null and KKConfig.people is used instead.
            photo_url = intent.getStringExtra("photo_url");
            testInputInformation = (TestInputInformation) intent.getSerializableExtra("testInputInformation");
            people = (People) intent.getSerializableExtra("people");
        }
        // The first preview shows the passed-in photo, or add_pic while loading or when cc can't
        // be loaded; the second preview is filled only after a capture.
        Glide.with(this).load(cc).placeholder(R.drawable.add_pic).
                error(R.drawable.add_pic).into(mLvImg01);
        kanKanService = RetrofitManager.getInstance().create(KanKanService.class);
        please_wait_dialog = new MyProgressDialog(this, MyApplication.res.getString(R.string.verifying));
        // Built once and shown by lvsetongdao_verify for codes 1012 and 4. A retake from here
        // reuses whatever position was last set.
        dialog_verify_fail = new Dialog_Verify_Fail(this, new Dialog_Verify_Fail.OnClickBtnListener() {
            @Override
            public void set() {
                if (isLvSeTongDao == 12345) {
                    paishe();
                }
            }

            @Override
            public void audit() {
                // Hands the first photo path to PeopleVerifyActivity.
                Intent intent = new Intent(GrennChannelActivity.this, PeopleVerifyActivity.class);
                intent.putExtra("verify_photo_filepath", cc);
                startActivity(intent);
            }
        });
    }

    @OnClick({R.id.about_return, R.id.lv_button_up, R.id.help, R.id.lv_img_01, R.id.lv_img_02,R.id.kefu_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.kefu_text:
                // The mini program is opened only if the package com.tencent.mm is installed;
                // otherwise a toast asks the user to install it.
                if (!OtherTools.isApplicationAvilible(GrennChannelActivity.this,"com.tencent.mm")){
                    OtherTools.shortToast("请安装微信后重试!");
                    return;
                }
                OtherTools.smallProgram(GrennChannelActivity.this,"YOUR_MINI_PROGRAM_ID","");
                break;
            case R.id.about_return:
                // Outside collect mode, leaving goes through InAuth2BackActivity with key 10, and
                // onActivityResult closes this screen only when that returns 100.
                if (!isCollectImg) {
                    Intent intent = new Intent(this, InAuth2BackActivity.class);
                    intent.putExtra("key", 10);
                    startActivityForResult(intent, 101);
                } else {
                    finish();
                }
                break;
            case R.id.help:
                //拍一拍
                position = 1;
                paishe();
                break;
            case R.id.lv_img_01:
                //重拍
                position = 0;
                paishe();
                break;
            case R.id.lv_img_02:
                //重拍
                position = 1;
                paishe();
                break;

            case R.id.lv_button_up:
                // File.length is 0 for a file that doesn't exist, so a cancelled capture (path
                // cleared) or one never taken blocks the upload. cc2 starts empty, so both photos
                // are always required.
                if (new File(cc).length() == 0) {
                    OtherTools.shortToast("请重拍第一张图片");
                    return;
                }
                if (new File(cc2).length() == 0) {
                    OtherTools.shortToast("请重拍第二张图片");
                    return;
                }
                // Shown before either branch; every response path of both requests dismisses it.
                please_wait_dialog.show();
                if (isCollectImg) {
                    List<File> list = new ArrayList<>();
                    // Both photos go through SaveBitmapLvsetongdao, and the paths it returns are
                    // what gets uploaded as the photo list.
                    list.add(new File(OtherTools.SaveBitmapLvsetongdao(cc)));
                    list.add(new File(OtherTools.SaveBitmapLvsetongdao(cc2)));
                    // Compression runs once: the compressed path replaces photo_url and
                    // is_first_compress turns false, so a resubmit after a failed response reuses
                    // the same JPEG and head file. If photo_url is empty the flag stays true and
                    // nothing is compressed.
                    if (is_first_compress) {
                        //第一张图片压成jpg格式
                        if (photo_url != null && !photo_url.equals("")) {
                            File file = new File(photo_url);
                            try {
                                photo_url = new Compressor(this)
                                        .setQuality(90)
                                        .setCompressFormat(Bitmap.CompressFormat.JPEG)
                                        .compressToFile(file).getPath();
                                // The head bytes are decoded to a Bitmap and saved to a file,
                                // which is sent as the ocrHeadPhoto part.
                                if (people.getHead_img()!=null&&people.getHead_img().length!=0) {
                                    head_url = OtherTools.saveMyBitmap(BitmapFactory.decodeByteArray(people.getHead_img(), 0, people.getHead_img().length));
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            // Set even when compression threw, so that step is not tried again on
                            // the next submit.
                            is_first_compress = false;
                        }
                    }
                    // The literal 1 and the testInputInformation fields go with the three
                    // multipart groups; the user id comes from KKConfig.user.
                    kanKanService.lvsetongdao_collect(
                            OtherTools.getMultipartBodyPart(head_url, "ocrHeadPhoto"),
                            OtherTools.getMultipartBodyPart(photo_url, "ocrTotalPhoto"),
                            OtherTools.getMultipartBodyPartLists(list, "photo"), 1,
                            testInputInformation.getEn_name(), testInputInformation.getEn_ID(), testInputInformation.getMy_province01(),
                            testInputInformation.getMy_city01(), testInputInformation.getMy_district01(), testInputInformation.getMy_towns(),
                            testInputInformation.getMy_village(), testInputInformation.getPhone01(), testInputInformation.getCompany(),
                            testInputInformation.getStyle(), testInputInformation.getSign(), KKConfig.user.getId())
                            .enqueue(new Callback<ClassInfo<String>>() {
                        @Override
                        public void onResponse(Call<ClassInfo<String>> call, Response<ClassInfo<String>> response) {
                            please_wait_dialog.dismiss();
                            // A 2xx reply with code 0 is then split on the bak value.
                            if (response.isSuccessful() && response.errorBody() == null) {
                                int code = response.body().getCode();
                                if (code == 0) {
                                    String bak = response.body().getBak();
                                    // A bak of "0" or "1" sends the user back to the information
                                    // entry screen and closes this one; any other bak counts as
                                    // success.
                                    if (bak.equals("0") || bak.equals("1")) {
                                        //bak为0或1时需要重新采集
                                        OtherTools.longToast("请重新采集！");
                                        Intent intent = new Intent(GrennChannelActivity.this, InputSimpleInformationActivity.class);
                                        startActivity(intent);
                                        finish();
                                    } else {
                                        try {
                                            //成功弹出界面
                                            tuichu = new Dialog_Collect_Success(GrennChannelActivity.this, GrennChannelActivity.this, AES.Decrypt(testInputInformation.getEn_name(), "YOUR_AES_KEY"), KKConfig.address);
                                            tuichu.show();
                                        } catch (Exception e) {
                                        }
                                    }
                                } else {
                                    OtherTools.shortToast(OtherTools.getStatusString(code));
                                }
                            } else {
                                try {
                                    // Non-2xx replies show the raw error body text in the toast.
                                    OtherTools.shortToast("请求异常:" + response.errorBody().string());
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<ClassInfo<String>> call, Throwable t) {
                            please_wait_dialog.dismiss();
                            OtherTools.shortToast(KKConfig.MyApplication.getString(R.string.failure));
                        }
                    });
                } else {
                    if (only_one) {
                        lvsetongdao_verify();
                    } else {
                        OtherTools.shortToast("请不要重复点击!");
                    }
                }

                break;
            default:
        }
    }

    /*
    上传两张照片进行绿色通道认证
     */
    private void lvsetongdao_verify() {
        // Cleared before sending so that taps during the request only get a toast. It is set back
        // to true on failure, on codes 1012 and 4, on other unknown codes and on non-2xx replies,
        // but stays false after codes 0, 42 and 28.
        only_one = false;
        Map<String, RequestBody> map = new HashMap<>();
        // Text parts are built with a null media type; flag is always 1 and the other fields come
        // from KKConfig.people.
        map.put("flag", RequestBody.create(null, String.valueOf(1)));
        map.put("name", RequestBody.create(null, String.valueOf(KKConfig.people.getName())));
        map.put("identityNumber", RequestBody.create(null, String.valueOf(KKConfig.people.getID())));
        map.put("sign", RequestBody.create(null, String.valueOf(KKConfig.people.getSign())));
        map.put("id", RequestBody.create(null, String.valueOf(KKConfig.people.getSql_id())));

        List<File> list = new ArrayList<>();
        list.add(new File(OtherTools.SaveBitmapLvsetongdao(cc)));
        list.add(new File(OtherTools.SaveBitmapLvsetongdao(cc2)));

        // The first photo is sent alone as "photo" and again, with the second, in "photoList";
        // SaveBitmapLvsetongdao runs on cc twice in this method.
        kanKanService.lvsetongdao_verify(
                OtherTools.getMultipartBodyPart(OtherTools.SaveBitmapLvsetongdao(cc), "photo"), map,
                OtherTools.getMultipartBodyPartLists(list, "photoList"))
                .enqueue(new Callback<ClassInfo<String>>() {
            @Override
            public void onResponse(Call<ClassInfo<String>> call, Response<ClassInfo<String>> response) {
                if (response.isSuccessful() && response.errorBody() == null) {
                    ClassInfo<String> body = response.body();
                    int code = body.getCode();
                    if (code == 0) {
                        // The returned result string is forwarded as img02 to SuccessActivity.
                        String imgHeadString = body.getResult();
                        //认证成功,跳转成功界面
                        Intent intent = new Intent(GrennChannelActivity.this, SuccessActivity.class);
                        intent.putExtra("name_verify", KKConfig.people.getName());
                        //把图片地址传过去
                        intent.putExtra("img02", imgHeadString);
                        if (isLvSeTongDao == 12345) {
                            //加个标识,如果是绿色通道,是要上传图片的
                            intent.putExtra("img01", cc);
                        }
                        intent.addFlags(8888);
                        // Records the success time on KKConfig.cerificationSuccess, with three
                        // spaces between the date and the time.
                        KKConfig.cerificationSuccess.setTime(new SimpleDateFormat("yyyy-MM-dd   HH:mm:ss").format(new Date()));
                        startActivity(intent);
                    } else if (code == 1012 || code == 4) {
                        only_one = true;
                        dialog_verify_fail.show();
                        OtherTools.longToast(OtherTools.getStatusString(code));
                    } else if (code == 42) {
                        // After the toast GPSActivity is started, and this screen stays open
                        // underneath.
                        OtherTools.longToast("请使用绿色通道方式认证！");
                        startActivity(new Intent(GrennChannelActivity.this, GPSActivity.class));
                    } else if (code == 28) {
                        //弹框提示信息 您正在审核中,请耐心等待.
                        Dialog_Exit_Current_Account dialog = new Dialog_Exit_Current_Account(GrennChannelActivity.this, new Dialog_Exit_Current_Account.OnClickBtnListener() {
                            @Override
                            public void sure(int whichButton) {

                            }

                            @Override
                            public void sure() {
                                startActivity(new Intent(GrennChannelActivity.this, MainActivity.class));
                                finish();
                            }

                            @Override
                            public void cancle() {
                                startActivity(new Intent(GrennChannelActivity.this, MainActivity.class));
                                finish();
                            }
                        }, "信息正在审核中,请耐心等待!", "确定", false);
                        dialog.setCanceledOnTouchOutside(true);
                        dialog.show();
                    } else {
                        only_one = true;
                        OtherTools.longToast(OtherTools.getStatusString(code));
                    }
                } else {
                    only_one = true;
                    OtherTools.shortToast(KKConfig.MyApplication.getString(R.string.return_error));
                }
                // Runs after every branch above, so the progress dialog always closes on a reply.
                please_wait_dialog.dismiss();
            }

            @Override
            public void onFailure(Call<ClassInfo<String>> call, Throwable t) {
                OtherTools.shortToast("网络错误!");
                please_wait_dialog.dismiss();
                only_one = true;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0:
                // position decides which preview refreshes, so it must not change between
                // starting the camera and getting the result.
                if (resultCode == RESULT_OK) {
                    // A successful capture has already been written to the path set in useCamera,
                    // so reloading that path refreshes the preview.
                    if (position == 0) {
                        Glide.with(this).load(cc).into(mLvImg01);
                    } else {
                        Glide.with(this).load(cc2).into(mLvImg02);
                    }
                } else {
                    if (position == 0) {
                        OtherTools.shortToast("请重拍第一张照片!");
                        // Clearing the path makes the submit check reject this photo until it is
                        // taken again.
                        cc = "";
                    } else {
                        OtherTools.shortToast("请重拍第二张照片!");
                        cc2 = "";
                    }
                }
                break;
            case 101:
                // A result of 100 from InAuth2BackActivity closes this screen as well.
                if (resultCode == 100) {
                    finish();
                }
                break;
        }
    }

    //重拍,照相
    void paishe() {
        // The camera opens only after the permission check succeeds; a denied permission does
        // nothing here.
        String permission = Manifest.permission.CAMERA;
        AppPermissionRequest.getInstanse().checkPermission(this, new PermissionResult() {
            @Override
            public void onSuccess() {
                OtherTools.longToast("请拍摄人脸照！");
                // Request code 0 routes the camera result to the first case of onActivityResult.
                startActivityForResult(useCamera(), 0);
            }

            @Override
            public void onFail() {

            }
        }, permission);
    }

    // 调用照相机
    public Intent useCamera() {
        // Creates a timestamp-named .jpg in the app's external "kankan" folder and stores its path
        // in cc or cc2 by position before the camera writes it. From Android N a FileProvider
        // content URI is used, since file URIs passed to other apps are rejected there; older
        // versions get a plain file URI.
        Intent intent2 = new Intent("android.media.action.IMAGE_CAPTURE");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss");
        // Names have one-second resolution, so two captures within the same second get the same
        // file name.
        String fileName = sdf.format(new Date()) + ".jpg";
        if (position == 0) {
            File file;
            file = MyApplication.sMyApplication.getExternalFilesDir("kankan");
            assert file != null;
            cc = file.getAbsolutePath() + "/" + fileName;
            intent2.putExtra(MediaStore.EXTRA_OUTPUT, Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? FileProvider.getUriForFile(getApplicationContext(), getPackageName() + ".fileprovider", new File(cc)) : Uri.fromFile(new File(cc)));
        } else {
            File file;
            file = MyApplication.sMyApplication.getExternalFilesDir("kankan");
            assert file != null;
            cc2 = file.getAbsolutePath() + "/" + fileName;
            intent2.putExtra(MediaStore.EXTRA_OUTPUT, Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? FileProvider.getUriForFile(getApplicationContext(), getPackageName() + ".fileprovider", new File(cc2)) : Uri.fromFile(new File(cc2)));
        }
        return intent2;
    }

    @Override
    public void fanhuishouye() {
        // Home button of the success dialog: opens ActivityGroup and closes this screen.
        startActivity(new Intent(GrennChannelActivity.this, ActivityGroup.class));
        finish();
    }

    //友盟分享
    private UMShareListenerImp umShareListener = new UMShareListenerImp();  //友盟回调

    @Override
    public void weixin() {
        // Shares the app page to the WEIXIN target, with a message that includes KKConfig.address,
        // then opens ActivityGroup and closes this screen right after starting the share.
        new UMShareActionImp(this, "http://android.myapp.com/myapp/detail.htm?apkName=com.zenratix.kankanlife&ADTAG=mobile",
                R.drawable.about_logo, "看看社保", "我在家乡" + KKConfig.address + "可以刷脸进行社保认证了。足不出村，足不出户；轻松认证，放心领钱！看看社保，科技惠民，科技便民，人工智能走入寻常百姓家。",
                SHARE_MEDIA.WEIXIN, umShareListener).toShare();
        OtherActivityUtil.toOtherActivity(this, ActivityGroup.class);
        finish();
    }

    @Override
    public void pengyouquan() {
        // Same as weixin, but shares to the WEIXIN_CIRCLE target.
        new UMShareActionImp(this, "http://android.myapp.com/myapp/detail.htm?apkName=com.zenratix.kankanlife&ADTAG=mobile",
                R.drawable.about_logo, "看看社保", "我在家乡" + KKConfig.address + "可以刷脸进行社保认证了。足不出村，足不出户；轻松认证，放心领钱！看看社保，科技惠民，科技便民，人工智能走入寻常百姓家。",
                SHARE_MEDIA.WEIXIN_CIRCLE, umShareListener).toShare();
        OtherActivityUtil.toOtherActivity(this, ActivityGroup.class);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Outside collect mode, a first back press (repeat count 0) opens InAuth2BackActivity like
        // the return button and is consumed; other keys and repeats return false. In collect mode
        // the key is passed to the base handler and false is returned.
        if (!isCollectImg) {
            if (keyCode == KeyEvent.KEYCODE_BACK
                    && event.getRepeatCount() == 0) {
                Intent intent = new Intent(this, InAuth2BackActivity.class);
                intent.putExtra("key", 10);
                startActivityForResult(intent, 101);
            } else {
                return false;
            }
            return true;
        } else {
            super.onKeyDown(keyCode, event);
        }
        return false;
    }
}
