/*
 * Shows the photos from an earlier capture step and sends them either for identity verification or
 * for collection. In the default mode, InitAsyncTask reads a face photo path and three more paths
 * from the intent into four thumbnails, the user picks one into style, and verify uploads that
 * photo as "photo" with the others as "photoList". With isCollectImg set, start and sure_go first
 * query payment state for the ID number in t. SubmitPublishAsyncTask then compresses the ID photo
 * and either uploads everything or, when collect_type is 66666, writes a row to a local SQLite
 * table instead. When isLvSeTongDao is 12345, two camera shots whose paths live in cc and cc2 take
 * the place of the thumbnails, and position decides which one the next shot fills. Fields such as
 * only_one, order, photo_url and head_url are shared by click handlers, network callbacks and the
 * two AsyncTasks, and only the doInBackground bodies write them off the main thread.
 */
package com.zenratix.kankanlife.activity;

import com.zenratix.kankanlife.auth.PeopleVerifyActivity;
import android.Manifest;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zenratix.kankanlife.KKConfig;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.app.AppPermissionRequest;
import com.zenratix.kankanlife.app.MyApplication;
import com.zenratix.kankanlife.app.PermissionResult;
import com.zenratix.kankanlife.custom.Dialog_Collect_Success;
import com.zenratix.kankanlife.custom.Dialog_Exit_Current_Account;
import com.zenratix.kankanlife.custom.Dialog_Verify_Fail;
import com.zenratix.kankanlife.custom.Dialog_Yidicaiji;
import com.zenratix.kankanlife.custom.MyProgressDialog;
import com.zenratix.kankanlife.entity.ClassInfo;
import com.zenratix.kankanlife.entity.Order;
import com.zenratix.kankanlife.entity.People;
import com.zenratix.kankanlife.entity.TestInputInformation;
import com.zenratix.kankanlife.entity.User;
import com.zenratix.kankanlife.other_activity.InputSimpleInformationActivity;
import com.zenratix.kankanlife.other_activity.LoginActivity;
import com.zenratix.kankanlife.other_activity.OffLineCollectActivity;
import com.zenratix.kankanlife.service.KanKanService;
import com.zenratix.kankanlife.service.OtherService;
import com.zenratix.kankanlife.service.PayService;
import com.zenratix.kankanlife.thirdclass.UMShareListenerImp;
import com.zenratix.kankanlife.utils.AES;
import com.zenratix.kankanlife.utils.BaseActivity;
import com.zenratix.kankanlife.utils.LogUtils;
import com.zenratix.kankanlife.utils.NetUtil;
import com.zenratix.kankanlife.utils.OtherTools;
import com.zenratix.kankanlife.utils.RetrofitManager;
import com.zenratix.kankanlife.utils.SPUtil;
import com.zenratix.kankanlife.utils.ScreenUtil;
import com.zenratix.kankanlife.wxapi.WXPayEntryActivity;

import id.zelory.compressor.Compressor;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.Observable;

/**
 * 活体检测
 */
public class LiveTestAfterActivity extends BaseActivity implements Dialog_Collect_Success.OnClickBtnListener, Dialog_Yidicaiji.OnClickBtnListener {

    /**
     * Filled from the "verify_photo_filepath" extra by InitAsyncTask or onNewIntent, and null
     * until then or when the extra is missing. In the default mode it is part of every upload,
     * either as the main photo (style 2) or inside the photo list.
     */
    private String mVerify_photo_filepath;// 人脸截取照片
    /**
     * Read from the "mImagePath01" to "mImagePath03" extras at the same points as
     * mVerify_photo_filepath. Together with it they are the four photos loaded into head01 to
     * head04.
     */
    private String mPath01, mPath02, mPath03;// 场景照片01,02,03
    /**
     * Starts as the launching intent. For request 1, onActivityResult replaces it with the
     * returned data so that InitAsyncTask reads the paths from that result instead.
     */
    private Intent intent;
    // 通用
    private MyProgressDialog please_wait_dialog_03, please_wait_dialog_04;
    private MyProgressDialog please_wait_dialog_05;
    /**
     * Shown while SubmitPublishAsyncTask runs. It is dismissed after the offline insert, when the
     * upload answers or fails, or when building the upload throws.
     */
    private MyProgressDialog please_wait_dialog_06;
    private DisplayMetrics metrics;
    private WindowManager wm;
    /**
     * Width and height of each thumbnail, so that two squares and three 15 px gaps fill one row.
     * Example: a 1080 px wide screen gives (1080 - 45) / 2 = 517, because integer division drops
     * the half, and the row takes 45 + 2 × 517 = 1079 px.
     */
    private int head_width;

    private KanKanService kanKanService;
    private OtherService otherService;
    private PayService payService;
    /**
     * Built again by verify on each attempt, and enqueued only when a network is present.
     */
    private Call<ClassInfo<String>> call;
    /**
     * Payment-state query for the ID number in t, built once in init, and only in collect mode
     * with collect_type other than 66666. start sends a clone each time because a Retrofit Call
     * can be executed only once.
     */
    private Call<ClassInfo<Order>> pay_call_01;
    /**
     * Built in start after a 1017 answer, from that order's number and the ID number. sure_go
     * clones it, so sure_go needs start to have gone through the 1017 case first.
     */
    private Call<ClassInfo<String>> get_WxPayStatus;
    /**
     * Upload request built in SubmitPublishAsyncTask.onPostExecute from one of three endpoint
     * choices.
     */
    private Call<ClassInfo<String>> yoxi;
    /**
     * Order returned with code 1017. sure_go checks that it has a non-empty number before passing
     * it to WXPayEntryActivity.
     */
    private Order order;
    private Observable observable;

    @BindView(R.id.titlebar_name)
    TextView titlebarName;
    @BindView(R.id.help)
    TextView help;
    // 重新验证按钮
    @BindView(R.id.again_verify)
    Button againVerify;
    // 开始验证按钮
    @BindView(R.id.start_verify)
    Button startVerify;
    @BindView(R.id.head_01)
    ImageView head01;
    @BindView(R.id.head_02)
    ImageView head02;
    @BindView(R.id.head_03)
    ImageView head03;
    @BindView(R.id.head_04)
    ImageView head04;
    /**
     * Selection highlights in the same order as head01 to head04. changeSelectHead shows only the
     * one at index style - 1.
     */
    @BindViews({R.id.head_bg_01, R.id.head_bg_02, R.id.head_bg_03, R.id.head_bg_04})
    List<ImageView> headBgs;
    @BindView(R.id.heads_lin)
    RelativeLayout headsLin;
    @BindView(R.id.select_heads_hint)
    LinearLayout selectHeadsHint;
    @BindView(R.id.layout_live_test_after)
    RelativeLayout layoutLiveTestAfter;
    @BindView(R.id.lvsetongdao_img01)
    ImageView lvsetongdaoImg01;
    @BindView(R.id.pic_02)
    ImageView pic_02;
    @BindView(R.id.right)
    ImageView right;
    @BindView(R.id.lvsetongdao_img02)
    ImageView lvsetongdaoImg02;
    @BindView(R.id.lvsetongdaos_lin)
    LinearLayout lvsetongdaosLin;
    @BindView(R.id.lvsetongdao_img)
    ImageView lvsetongdaoImg;
    @BindView(R.id.lvse_all)
    LinearLayout lvseAll;
    @BindView(R.id.lvsetongdaobg)
    ImageView mLvsetongdaobg;
    @BindView(R.id.lvsetongdao_lin)
    RelativeLayout lvsetongdaoLin;


    /**
     * Resolved when the activity object is constructed, so MyApplication.res must already be set
     * by then. hasCityIsProvince matches addresses against these entries.
     */
    private String[] citys_is_provinces = MyApplication.res.getStringArray(R.array.citys_is_provinces);

    /**
     * Passed in collect mode only. Its ID number drives the payment queries and its getters fill
     * every upload field, so those paths need the "testInputInformation" extra.
     */
    private TestInputInformation t;
    /**
     * Passed in collect mode. When it carries head image bytes, the first compression turns them
     * into the head_url file.
     */
    private People people;
    // 人脸图片记录
    private String verify_photo_filepath;
    /**
     * Selects which path verify sends as the main photo. changeSelectHead sets it to 1 to 4 from
     * the head clicks, so with the default 4 mPath03 is sent when the user never taps a thumbnail.
     */
    private int style = 4;
    /**
     * Read from the launching intent in onCreate. When set, it relabels the buttons, ignores
     * thumbnail taps and routes the submit button into the payment-and-upload path instead of
     * verify.
     */
    private boolean isCollectImg = false; // 是否是采集模式
    private Dialog_Collect_Success tuichu;
    private Dialog_Yidicaiji dialog_yidicaiji;
    private User mUser; // global
    /**
     * verify clears it before sending, so repeated taps send one request. It is set back to true
     * on early exits, no network, failure, codes 1012 and 4, other unknown codes and HTTP errors.
     * It is not reset for codes 0, 42 and 28.
     */
    private boolean only_one = true; // 只请求一次
    /**
     * Starts from the "photo_url" extra. The first SubmitPublishAsyncTask run replaces it with the
     * path of a JPEG re-encoded at quality 90, which is sent as "ocrTotalPhoto".
     */
    private String photo_url = ""; // 身份证照片
    /**
     * Stays empty unless people carries head image bytes. While it is empty, the regular upload
     * sends null for both OCR parts.
     */
    private String head_url = "";//身份证的头像
    private Dialog_Verify_Fail dialog_verify_fail;
    /**
     * 66666 selects offline collection: no payment request is built, and SubmitPublishAsyncTask
     * stores the row in a local database instead of uploading.
     */
    private int collect_type = 0; // 收集方式

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_test_after);
        intent = getIntent();
        isCollectImg = intent.getBooleanExtra("isCollectImg", false);
        ButterKnife.bind(this);
        mLvsetongdaobg.setVisibility(View.GONE);
        ScreenUtil.customScreenHeight(this,lvsetongdaoImg,0.667f);
        ScreenUtil.customScreenHeight(this,lvseAll,0.75f);
        // init relies on the views bound by ButterKnife above and on isCollectImg already being
        // read.
        init();
    }

    void init() {
        mUser = SPUtil.getUserInfo(this);
        // Without a stored user the login screen is opened and this activity is finished.
        if (mUser == null) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        }
        titlebarName.setText(MyApplication.res.getText(R.string.titlebar_name_04));
        OtherTools.help(help,this);


        // Retrofit service instances. All of them share the RetrofitManager singleton's
        // configuration.
        otherService = RetrofitManager.getInstance().create(OtherService.class);
        payService = RetrofitManager.getInstance().create(PayService.class);
        // cc comes from the launching intent here and is the first photo of the two-shot mode
        // until useCamera replaces it.
        collect_type = getIntent().getIntExtra("collect_type", 0);
        isLvSeTongDao = getIntent().getIntExtra("isLvSeTongDao",0);
        cc = getIntent().getStringExtra("cc");
        // The two-shot mode hides the retry button and the thumbnail grid, and shows the area for
        // two camera photos.
        if (isLvSeTongDao == 12345){
            layoutLiveTestAfter.setVisibility(View.VISIBLE);
            againVerify.setVisibility(View.GONE);
            headsLin.setVisibility(View.GONE);
            lvsetongdaoLin.setVisibility(View.VISIBLE);
            // Inside this block isLvSeTongDao is 12345, so this test always holds and the single
            // image is hidden in favour of the two-slot row.
            if (isCollectImg||isLvSeTongDao == 12345){
                lvsetongdaoImg.setVisibility(View.GONE);
                lvsetongdaosLin.setVisibility(View.VISIBLE);
                Glide.with(this).load(cc).into(lvsetongdaoImg01);
            }
        }
        // Collect mode hides the fourth highlight, relabels the buttons and title, and takes the
        // ID photo, form data and person from the extras.
        if (isCollectImg) {
            headBgs.get(3).setVisibility(View.GONE);
            startVerify.setText("确认提交");
            againVerify.setText("重新采集");
            titlebarName.setText("人脸采集");
            selectHeadsHint.setVisibility(View.GONE);
            photo_url = intent.getStringExtra("photo_url");
            t = (TestInputInformation) intent.getSerializableExtra("testInputInformation");
            people = (People) intent.getSerializableExtra("people");
            // Only built here. start sends a clone when the submit button is pressed.
            if (collect_type != 66666) pay_call_01 = payService.isIdentityNumberPayed(1, t.getEn_ID(), 1004);
        }
        // 重新验证 或者 确定结果
        dialog_verify_fail = new Dialog_Verify_Fail(LiveTestAfterActivity.this, new Dialog_Verify_Fail.OnClickBtnListener() {

            @Override
            public void set() { // 重新验证
                // In the two-shot mode a retry only retakes the photo at the current position,
                // without leaving this screen.
                if (isLvSeTongDao==12345){
                    paishe();
                }else {
                    KKConfig.front = 1;
                    Intent intent = new Intent(LiveTestAfterActivity.this, LiveTestActivity.class);
                    // The same 1002 flag is added by again_verify outside collect mode, and 1003
                    // marks its collect path.
                    intent.addFlags(1002);//重新验证
                    intent.putExtra("isLvSeTongDao",isLvSeTongDao);
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            public void audit() { // 人工审核
                Intent intent = new Intent(LiveTestAfterActivity.this, PeopleVerifyActivity.class);
                intent.putExtra("verify_photo_filepath", verify_photo_filepath);
                startActivity(intent);
            }
        });
        /*获取系统分辨率*/
        wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        // Example: a screen 720 px wide gives (720 - 45) / 2 = 337 px per thumbnail.
        head_width = (metrics.widthPixels - 45) / 2;
        please_wait_dialog_03 = new MyProgressDialog(LiveTestAfterActivity.this, MyApplication.res.getString(R.string.verifying));
        please_wait_dialog_04 = new MyProgressDialog(LiveTestAfterActivity.this, MyApplication.res.getString(R.string.dealing_jpgs));
        please_wait_dialog_05 = new MyProgressDialog(LiveTestAfterActivity.this, "正在提交人工审核！");
        please_wait_dialog_06 = new MyProgressDialog(LiveTestAfterActivity.this, "正在采集中！");
        // The two-shot mode loads cc into a preview and skips the grid. The other branch sizes the
        // grid, which also starts InitAsyncTask, so the four paths are read only outside the
        // two-shot mode.
        if (isLvSeTongDao == 12345){
            if (isCollectImg){
                mLvsetongdaobg.setVisibility(View.GONE);
                Glide.with(this).load(cc).into(lvsetongdaoImg01);
            }else {
                mLvsetongdaobg.setVisibility(View.GONE);
                Glide.with(this).load(cc).into(lvsetongdaoImg);
            }
        }else {
            init_LayoutParams(head01, head02, head03, head04, headBgs.get(0), headBgs.get(1), headBgs.get(2), headBgs.get(3));
        }
        // Created at the end of init. verify and the upload use it, and both run only later from
        // user actions or callbacks.
        kanKanService = RetrofitManager.getInstance().create(KanKanService.class);
        System.out.println("图片地址时 --》"+cc);
    }

    void init_LayoutParams(ImageView... imageViews) {
        // Each view becomes a head_width square. The left column (head01, head03) gets 15 px left
        // and top margins and the right column also gets 15 px on the right, so a row spans 3 × 15
        // + 2 × head_width.
        for (ImageView i : imageViews) {
            ViewGroup.LayoutParams lp = i.getLayoutParams();
            lp.width = head_width;
            lp.height = head_width;
            i.setLayoutParams(lp);
        }
        setMargins(15, 15, 0, 0, head01, head03, headBgs.get(0), headBgs.get(2));
        setMargins(15, 15, 15, 0, head02, head04, headBgs.get(1), headBgs.get(3));
        // Path loading is chained after the sizing, so the thumbnails are filled only once their
        // squares are set.
        new InitAsyncTask().execute();
    }

    /**
     * 是有含有地级城市
     */
    boolean hasCityIsProvince(String address) {
        // Plain substring test that returns true on the first entry found anywhere in address. An
        // empty array gives false, and a null address throws.
        for (String s : citys_is_provinces) {
            if (address.contains(s)) return true;
        }
        return false;
    }

    /**
     * left,top,right,bottom
     */
    void setMargins(int l, int t, int r, int b, View... views) {
        for (View v : views) {
            // Views whose layout params carry no margins are skipped without error.
            if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) v.getLayoutParams()).setMargins(l, t, r, b);
                v.requestLayout();
            }
        }
    }

    /**
     * 拍摄
     */
    void paishe() {
        // The capture intent is built only after CAMERA permission is granted, and a refusal does
        // nothing. useCamera reads position to choose between cc and cc2, so callers set position
        // before calling.
        AppPermissionRequest.getInstanse().checkPermission(LiveTestAfterActivity.this, new PermissionResult() {
            @Override
            public void onSuccess() {
                OtherTools.longToast("请拍摄人脸照！");
                startActivityForResult(useCamera(), 0);
            }

            @Override
            public void onFail() {
            }
        }, Manifest.permission.CAMERA);
    }

    /**
     * 点击事件
     */
    @OnClick({R.id.about_return, R.id.again_verify, R.id.head_01, R.id.head_02, R.id.head_03, R.id.head_04,
            R.id.start_verify, R.id.lvsetongdao_img01, R.id.right_01, R.id.lvsetongdao_img02, R.id.lvsetongdao_img})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.about_return:
                finish();
                break;
            // Both ways back to LiveTestActivity set KKConfig.front to 1 first. Collect mode sends
            // its form data, person and ID photo back so the capture can be repeated without
            // losing them.
            case R.id.again_verify:
                KKConfig.front = 1;
                Intent intent = new Intent(LiveTestAfterActivity.this, LiveTestActivity.class);
                if (isCollectImg) {
                    intent.putExtra("isCollectImg", true);
                    intent.putExtra("sight", KKConfig.front_m);
                    intent.putExtra("photo_url", photo_url);
                    intent.putExtra("people", people);
                    intent.putExtra("testInputInformation", t);
                    intent.addFlags(1003);
                } else {
                    intent.addFlags(1002);
                }
                intent.putExtra("isLvSeTongDao",isLvSeTongDao);
                startActivity(intent);
                finish();
                break;
            // The first slot and the single preview use position 0 (cc); right_01 and the second
            // slot use position 1 (cc2).
            case R.id.lvsetongdao_img01:
                position = 0;
                paishe();
                break;
            case R.id.right_01:
                position=1;
                paishe();
                break;
            case R.id.lvsetongdao_img02:
                position = 1;
                paishe();
                break;
            case R.id.lvsetongdao_img:
                position = 0;
                paishe();
                break;
            // Thumbnail taps change the selection only outside collect mode.
            case R.id.head_01:
                if (!isCollectImg) changeSelectHead(1);
                break;
            case R.id.head_02:
                if (!isCollectImg) changeSelectHead(2);
                break;
            case R.id.head_03:
                if (!isCollectImg) changeSelectHead(3);
                break;
            case R.id.head_04:
                if (!isCollectImg) changeSelectHead(4);
                break;
            // 开始验证
            case R.id.start_verify:
                // Submitting also requires CAMERA permission. A refusal leaves the screen
                // unchanged.
                AppPermissionRequest.getInstanse().checkPermission(LiveTestAfterActivity.this, new PermissionResult() {
                    @Override
                    public void onSuccess() {
                        startCollectOrVerify();
                    }

                    @Override
                    public void onFail() {
                    }
                }, Manifest.permission.CAMERA);

                break;
        }
    }

    @Override
    public void fanhuishouye() {
        startActivity(new Intent(this, ActivityGroup.class));
        finish();
    }

    @Override
    public void weixin() {
        // Shares a web page with the logo as thumbnail and KKConfig.address inside the description
        // to the WEIXIN platform.
        UMImage image = new UMImage(LiveTestAfterActivity.this, R.drawable.about_logo);//资源文件
        UMWeb web = new UMWeb("http://android.myapp.com/myapp/detail.htm?apkName=com.zenratix.kankanlife&ADTAG=mobile");
        web.setTitle("看看社保");//标题
        web.setThumb(image);  //缩略图
        web.setDescription("\u3000\u3000我在家乡" + KKConfig.address + "可以刷脸进行社保认证了。足不出村，足不出户；轻松认证，放心领钱！\n" +
                "\u3000\u3000看看社保，科技惠民，科技便民，人工智能走入寻常百姓家。");//描述
        // The share is started and the screen is left at once; its outcome only reaches
        // umShareListener.
        new ShareAction(LiveTestAfterActivity.this)
                .withMedia(web)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(umShareListener)
                .share();
        startActivity(new Intent(this, ActivityGroup.class));
        finish();
    }

    @Override
    public void pengyouquan() {
        UMImage image = new UMImage(LiveTestAfterActivity.this, R.drawable.about_logo);//资源文件
        UMWeb web = new UMWeb("http://android.myapp.com/myapp/detail.htm?apkName=com.zenratix.kankanlife&ADTAG=mobile");
        web.setTitle("看看社保");//标题
        web.setThumb(image);  //缩略图
        web.setDescription("\u3000\u3000我在家乡" + KKConfig.address + "可以刷脸进行社保认证了。足不出村，足不出户；轻松认证，放心领钱！\n" +
                "\u3000\u3000看看社保，科技惠民，科技便民，人工智能走入寻常百姓家。");//描述
        new ShareAction(LiveTestAfterActivity.this)
                .withMedia(web)
                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(umShareListener)
                .share();
        startActivity(new Intent(this, ActivityGroup.class));
        finish();
    }

    private UMShareListenerImp umShareListener = new UMShareListenerImp();

    /**
     * Path of the first photo. It comes from the "cc" extra and is replaced by useCamera whenever
     * a shot is started with position 0.
     */
    private String cc = "";

    private void writeLog(File file, String content) {
        // Creates the parent folders and the file if needed, then appends content. Any IOException
        // is only printed, so a failed write leaves the file as it was.
        if (!file.exists()) {
            file.getParentFile().mkdirs();
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        FileWriter fw = null;
        try {
            fw = new FileWriter(file, true);
            BufferedWriter bw = new BufferedWriter(fw);
            bw.write(content);
            bw.flush();
            bw.close();
            fw.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 12345 switches the screen to the two-shot mode. It is read from the launching intent in init
     * and passed on to LiveTestActivity on retry.
     */
    private int isLvSeTongDao = 0;

    void start() {
        // Cloning gives a fresh Call with the same arguments, so the check can be repeated each
        // time submit is pressed.
        pay_call_01 = pay_call_01.clone();
        pay_call_01.enqueue(new Callback<ClassInfo<Order>>() {
            @Override
            public void onResponse(Call<ClassInfo<Order>> call, Response<ClassInfo<Order>> response) {
                // Only a successful HTTP answer without an error body is read. Any other answer
                // just prints the HTTP status code.
                if (response.isSuccessful() && response.errorBody() == null) {
                    final int wResultcode = response.body().getCode();
                    switch (wResultcode) {
                        // 1018 goes straight to SubmitPublishAsyncTask.
                        case 1018:
                            new SubmitPublishAsyncTask().execute();
                            break;
                        // 1017 keeps the order, prepares the status query for it and shows the fee
                        // dialog. Its buttons lead to sure_go.
                        case 1017:
                            // 获取订单
                            order = response.body().getResult();
                            // 检测是否已支付
                            get_WxPayStatus = payService.getWxPayStatus(order.getOrderNo(), t.getEn_ID());
                            dialog_yidicaiji = new Dialog_Yidicaiji(LiveTestAfterActivity.this, LiveTestAfterActivity.this, "一个身份证收" + order.getRealPayMoney() + "元工本费");
                            dialog_yidicaiji.show();
                            break;
                        // Any other code is shown as the text OtherTools maps it to.
                        default:
                            OtherTools.shortToast(OtherTools.getStatusString(wResultcode));
                            break;
                    }
                } else {
                    System.out.println("错误码-->" + response.code());
                }
            }

            @Override
            public void onFailure(Call<ClassInfo<Order>> call, Throwable t) {
                OtherTools.shortToast(KKConfig.MyApplication_2.getString(R.string.failure));
                System.out.println("https测试-->" + t.toString());
            }
        });
    }

    @Override
    public void sure_go() {
        // Sends a clone of the query built in start, so it can be asked again after each fee
        // dialog.
        get_WxPayStatus = get_WxPayStatus.clone();
        get_WxPayStatus.enqueue(new Callback<ClassInfo<String>>() {
            @Override
            public void onResponse(Call<ClassInfo<String>> call, Response<ClassInfo<String>> response) {
                if (response.isSuccessful() && response.errorBody() == null) {
                    final int wResultcode = response.body().getCode();
                    switch (wResultcode) {
                        // 1018 starts the upload, as in start.
                        case 1018:
                            new SubmitPublishAsyncTask().execute();
                            break;
                        // Codes 1024 to 1028 open WXPayEntryActivity for request 1.
                        // onActivityResult then reloads the paths for result 1 or uploads for
                        // result 99999.
                        case 1025:
                        case 1024:
                        case 1026:
                        case 1027:
                        case 1028:
                            // Without an order number, a toast is shown and the payment screen is
                            // not opened.
                            if (order == null || order.getOrderNo() == null || order.getOrderNo().length() == 0) {
                                OtherTools.shortToast("订单生成失败,请重试!");
                                return;
                            }
                            Intent intent = new Intent(LiveTestAfterActivity.this, WXPayEntryActivity.class);
                            intent.putExtra("order", order);
                            intent.putExtra("conditionstr", t.getEn_ID());
                            startActivityForResult(intent, 1);
                            break;
                        default:
                            OtherTools.shortToast(OtherTools.getStatusString(wResultcode));
                            break;
                    }
                } else {
                    System.out.println("错误码-->" + response.code());
                }
            }

            @Override
            public void onFailure(Call<ClassInfo<String>> call, Throwable t) {
                OtherTools.shortToast(KKConfig.MyApplication_2.getString(R.string.failure));
                System.out.println("https测试-->" + t.toString());
            }
        });
    }

    public Intent useCamera() {
        Uri photoUri;
        Intent intent;
        // Builds an ACTION_IMAGE_CAPTURE intent that writes into a file in the app's external
        // "kankan" folder.
        intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        String fileName;
        // The name has one-second resolution. A shot at 14:03:07 ends in "_140307.jpg", and two
        // shots in the same second get the same name.
        fileName = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".jpg";
        File root;
        //照片的命名，目标文件夹下，以当前时间为名字，防止重名
        if (position == 0) {
            root = MyApplication.sMyApplication.getExternalFilesDir("kankan");
            cc = root.getAbsolutePath() + "/" + fileName;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                photoUri = FileProvider.getUriForFile(getApplicationContext(), getPackageName() + ".fileprovider", new File(cc));
            else
                photoUri = Uri.fromFile(new File(cc));
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        } else {
            root = MyApplication.sMyApplication.getExternalFilesDir("kankan");
            cc2 = root.getAbsolutePath() + "/" + fileName;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                photoUri = FileProvider.getUriForFile(getApplicationContext(), getPackageName() + ".fileprovider", new File(cc2));
            else
                photoUri = Uri.fromFile(new File(cc2));
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        }
        return intent;
    }

    /**
     * Cleared after the first run of SubmitPublishAsyncTask so that later runs, for example after
     * payment, do not compress photo_url again.
     */
    private boolean is_first_compress = true; // 是否是第一次压缩

    /**
     * 异步处理 图片
     */
    class SubmitPublishAsyncTask extends AsyncTask<String, Void, List<File>> {

        /**
         * Runs the collection: the file list and the compression happen in doInBackground, and the
         * upload or local insert in onPostExecute.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            please_wait_dialog_06.show();
        }

        /**
         * The list order is the order of the files in the upload and of img01 to img03 in the
         * offline row.
         */
        @Override
        protected List<File> doInBackground(String... strings) {
            // 处理底图
            List<File> fileNewsPhoto = new ArrayList<>();
            // The two-shot mode sends two files made by OtherTools.SaveBitmapLvsetongdao from cc
            // and cc2. Other modes send the four paths, with the face photo first.
            if (isLvSeTongDao==12345){
                fileNewsPhoto.add(new File(OtherTools.SaveBitmapLvsetongdao(cc)));
                fileNewsPhoto.add(new File(OtherTools.SaveBitmapLvsetongdao(cc2)));
            }else {
                fileNewsPhoto.add(new File(mVerify_photo_filepath));
                fileNewsPhoto.add(new File(mPath01));
                fileNewsPhoto.add(new File(mPath02));
                fileNewsPhoto.add(new File(mPath03));
            }

            // 压缩,让其减小体积
            if (is_first_compress && photo_url != null && !photo_url.equals("")) {
                File file = new File(photo_url);
                try {
                    // Compressor writes a new JPEG and photo_url switches to its path. If it
                    // throws, the head image below is not saved either, and the flag still goes
                    // false.
                    photo_url = new Compressor(LiveTestAfterActivity.this).setQuality(90).setCompressFormat(Bitmap.CompressFormat.JPEG).compressToFile(file).getPath();
                    //压缩身份证头像地址
                    if (people.getHead_img() !=null && people.getHead_img().length != 0){
                        // The person's head bytes are decoded to a Bitmap and saved through
                        // OtherTools.saveMyBitmap, whose returned path becomes head_url.
                        head_url = OtherTools.saveMyBitmap(BitmapFactory.decodeByteArray(people.getHead_img(),0,people.getHead_img().length));
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                is_first_compress = false;
            }
            return fileNewsPhoto;
        }

        @Override
        protected void onPostExecute(List<File> fileNewsPhoto) {
            super.onPostExecute(fileNewsPhoto);
            // 66666 saves a row locally instead of uploading, then opens OffLineCollectActivity
            // without finishing this screen.
            if (collect_type == 66666) {

                File root = MyApplication.sMyApplication.getExternalFilesDir("kankandb");
                // The database file lives in the app's external "kankandb" folder and is opened
                // for this one insert and closed right after.
                sqLiteDatabase = SQLiteDatabase.openOrCreateDatabase(root.getAbsolutePath() + "/kankanOf.db", null);
                ContentValues contentValues = new ContentValues();
                contentValues.put("flag", KKConfig.ofCollect.getFlag());
                contentValues.put("name", KKConfig.ofCollect.getName());
                contentValues.put("identityNumber", KKConfig.ofCollect.getIdentityNumber());
                contentValues.put("province_name", KKConfig.ofCollect.getProvince_name());
                contentValues.put("city_name", KKConfig.ofCollect.getCity_name());
                contentValues.put("county_name", KKConfig.ofCollect.getCounty_name());
                contentValues.put("town_name", KKConfig.ofCollect.getTown_name());
                contentValues.put("village_name", KKConfig.ofCollect.getVillage_name());
                contentValues.put("phone_number", KKConfig.ofCollect.getPhone_number());
                contentValues.put("company_name", KKConfig.ofCollect.getCompany_name());
                contentValues.put("verify_type", KKConfig.ofCollect.getVerify_type());
                contentValues.put("userId", KKConfig.ofCollect.getUserId());
                // img01 to img03 take the first three list entries, so this needs at least three
                // files in the list.
                contentValues.put("img01", fileNewsPhoto.get(0).getAbsolutePath());
                contentValues.put("img02", fileNewsPhoto.get(1).getAbsolutePath());
                contentValues.put("img03", fileNewsPhoto.get(2).getAbsolutePath());
                contentValues.put("IdCard_photo_url", KKConfig.ofCollect.getIdCard_photo_url());
                contentValues.put("IdCard_headPhoto_url", KKConfig.ofCollect.getOcrHeadUrl());
                sqLiteDatabase.insert("kktable", null, contentValues);
                sqLiteDatabase.close();
                please_wait_dialog_06.dismiss();

                Intent intent = new Intent(LiveTestAfterActivity.this, OffLineCollectActivity.class);
                startActivity(intent);
            } else {
                // 开网络采集
                try {
                    // The choice is checked in order: the two-shot mode always uses
                    // lvsetongdao_collect with both OCR files; otherwise a non-empty head_url
                    // sends both files and an empty one sends null for both.
                    if (isLvSeTongDao ==12345){
                        yoxi = kanKanService.lvsetongdao_collect(
                                OtherTools.getMultipartBodyPart(head_url, "ocrHeadPhoto"),
                                OtherTools.getMultipartBodyPart(photo_url, "ocrTotalPhoto"),
                                OtherTools.getMultipartBodyPartLists(fileNewsPhoto, "photo"),
                                1,
                                t.getEn_name(),
                                t.getEn_ID(),
                                t.getMy_province01(),
                                t.getMy_city01(),
                                t.getMy_district01(),
                                t.getMy_towns(),
                                t.getMy_village(),
                                t.getPhone01(),
                                t.getCompany(),
                                t.getStyle(),
                                t.getSign(),
                                mUser.getId());
                    }else if (head_url.length()>0){
                        yoxi = otherService.insertInfo(
                                OtherTools.getMultipartBodyPart(head_url, "ocrHeadPhoto"),
                                OtherTools.getMultipartBodyPart(photo_url, "ocrTotalPhoto"),
                                OtherTools.getMultipartBodyPartLists(fileNewsPhoto, "photo"),
                                1,
                                t.getEn_name(),
                                t.getEn_ID(),
                                t.getMy_province01(),
                                t.getMy_city01(),
                                t.getMy_district01(),
                                t.getMy_towns(),
                                t.getMy_village(),
                                t.getPhone01(),
                                t.getCompany(),
                                t.getStyle(),
                                t.getSign(),
                                mUser.getId());
                    }else if (head_url.equals("")){
                        yoxi = otherService.insertInfo(
                                null,
                                null,
                                OtherTools.getMultipartBodyPartLists(fileNewsPhoto, "photo"),
                                1,
                                t.getEn_name(),
                                t.getEn_ID(),
                                t.getMy_province01(),
                                t.getMy_city01(),
                                t.getMy_district01(),
                                t.getMy_towns(),
                                t.getMy_village(),
                                t.getPhone01(),
                                t.getCompany(),
                                t.getStyle(),
                                t.getSign(),
                                mUser.getId());
                    }
                    // Every answer dismisses the progress dialog first.
                    yoxi.enqueue(new Callback<ClassInfo<String>>() {
                        @Override
                        public void onResponse(Call<ClassInfo<String>> call, Response<ClassInfo<String>> response) {
                            please_wait_dialog_06.dismiss();
                            if (response.isSuccessful() && response.errorBody() == null) {
                                int wResultcode = response.body().getCode();
                                switch (wResultcode) {
                                    case 0:
                                        // Code 0 with bak "0" or "1" asks for a new collection and
                                        // returns to InputSimpleInformationActivity. Any other bak
                                        // shows Dialog_Collect_Success.
                                        String bak = response.body().getBak();
                                        if (bak.equals("0")||bak.equals("1")){
                                            OtherTools.longToast("请重新采集！");
                                            Intent intent = new Intent(LiveTestAfterActivity.this,InputSimpleInformationActivity.class);
                                            startActivity(intent);
                                            finish();
                                        }else {
                                            mUser.getAccount_type();
                                            try {
                                                // The name passed to the dialog goes through
                                                // AES.Decrypt first. If that throws, no dialog is
                                                // shown and nothing is reported.
                                                tuichu = new Dialog_Collect_Success(LiveTestAfterActivity.this, LiveTestAfterActivity.this, AES.Decrypt(t.getEn_name(), "AES_KEY_16_BYTES"), KKConfig.address);
                                                tuichu.show();
                                            } catch (Exception e) {

                                            }
                                        }
                                        break;
                                    default:
                                        OtherTools.shortToast(OtherTools.getStatusString(wResultcode));
                                        break;
                                }
                            } else {
                                // HTTP errors show the raw error body text in a toast.
                                try {
                                    OtherTools.shortToast("请求异常:" + response.errorBody().string());
                                } catch (IOException e1) {
                                    e1.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<ClassInfo<String>> call, Throwable t) {
                            please_wait_dialog_06.dismiss();
                            OtherTools.shortToast(KKConfig.MyApplication_2.getString(R.string.failure));
                        }
                    });
                } catch (Exception e) {
                    // Any exception while building the parts or the request only dismisses the
                    // dialog and prints the trace.
                    e.printStackTrace();
                    please_wait_dialog_06.dismiss();
                }
            }
        }
    }

    /**
     * 认证
     */
    void verify() {
        // Guards against a second request while one is pending; see only_one for when it is
        // released.
        if (only_one) {
            only_one = false;
            please_wait_dialog_03.show();
            // Text parts of the request, all taken from KKConfig.people, with flag fixed to 1.
            HashMap<String, RequestBody> params = new HashMap<>();
            params.put("flag", RequestBody.create(null, String.valueOf(1)));
            params.put("name", RequestBody.create(null, String.valueOf(KKConfig.people.getName())));
            params.put("identityNumber", RequestBody.create(null, String.valueOf(KKConfig.people.getID())));
            params.put("sign", RequestBody.create(null, String.valueOf(KKConfig.people.getSign())));
            params.put("id", RequestBody.create(null, String.valueOf(KKConfig.people.getSql_id())));
            List<File> fileNewsPhoto = new ArrayList<>();
            if (isLvSeTongDao==12345){

                // The two-shot mode needs a second photo. An empty cc2, or a file of length 0
                // (File.length also returns 0 for a missing file), stops here and re-enables the
                // button.
                if (cc2.equals("")){
                    OtherTools.shortToast("请拍摄第二张照片!");
                    only_one = true;
                    please_wait_dialog_03.dismiss();
                    return;
                }
                File file = new File(cc2);
                if (file.length()==0){
                    OtherTools.shortToast("请拍摄第二张照片!");
                    only_one = true;
                    please_wait_dialog_03.dismiss();
                    return;
                }
                try{
                    fileNewsPhoto.add(new File(cc2));
                    // The first photo, processed by OtherTools.SaveBitmapLvsetongdao, is sent as
                    // "photo" and cc2 as the only "photoList" entry. Any exception re-enables the
                    // button.
                    call = kanKanService.lvsetongdao_verify(
                            OtherTools.getMultipartBodyPart(OtherTools.SaveBitmapLvsetongdao(cc), "photo"),
                            params,
                            OtherTools.getMultipartBodyPartLists(fileNewsPhoto, "photoList")
                    );
                }catch (Exception v){
                    v.printStackTrace();
                    only_one = true;
                    please_wait_dialog_03.dismiss();
                    return;
                }
            }else {
                // The selected path becomes "photo" and the other three form "photoList". Example:
                // style 3 sends mPath02 as the photo and the face photo, mPath01 and mPath03 as
                // the list.
                switch (style) {
                    case 1:
                        verify_photo_filepath = mPath01;
                        fileNewsPhoto.add(new File(mVerify_photo_filepath));
                        fileNewsPhoto.add(new File(mPath02));
                        fileNewsPhoto.add(new File(mPath03));
                        break;
                    case 2:
                        verify_photo_filepath = mVerify_photo_filepath;
                        fileNewsPhoto.add(new File(mPath01));
                        fileNewsPhoto.add(new File(mPath02));
                        fileNewsPhoto.add(new File(mPath03));
                        break;
                    case 3:
                        verify_photo_filepath = mPath02;
                        fileNewsPhoto.add(new File(mVerify_photo_filepath));
                        fileNewsPhoto.add(new File(mPath01));
                        fileNewsPhoto.add(new File(mPath03));
                        break;
                    case 4:
                        verify_photo_filepath = mPath03;
                        fileNewsPhoto.add(new File(mVerify_photo_filepath));
                        fileNewsPhoto.add(new File(mPath01));
                        fileNewsPhoto.add(new File(mPath02));
                        break;
                }
                call = kanKanService.submit(OtherTools.getMultipartBodyPart(verify_photo_filepath, "photo"),
                        params,
                        OtherTools.getMultipartBodyPartLists(fileNewsPhoto, "photoList")
                );
            }
            // The request is built before this check. With no network (-1) it is never sent, and
            // the dialog and guard are reset.
            if (NetUtil.getNetWorkState(KKConfig.MyApplication_2) == -1) {
                OtherTools.shortToast(MyApplication.res.getString(R.string.not_connect_web));
                if (please_wait_dialog_03 != null && please_wait_dialog_03.isShowing()) {
                    please_wait_dialog_03.dismiss();
                }
                only_one = true;
            } else {
                call.enqueue(new Callback<ClassInfo<String>>() {
                    @Override
                    public void onResponse(Call<ClassInfo<String>> call, Response<ClassInfo<String>> response) {
                        if (please_wait_dialog_03 != null && please_wait_dialog_03.isShowing())
                            please_wait_dialog_03.dismiss();
                        if (response.isSuccessful() && response.errorBody() == null) {
                            ClassInfo<String> body_verify = response.body();
                            int wResultcode = body_verify.getCode();
                            switch (wResultcode) {
                                case 0:
                                    // Code 0 opens SuccessActivity with the returned result as
                                    // img02 and the local photo as img01, and records the current
                                    // time in KKConfig.cerificationSuccess.
                                    Intent intent = new Intent(LiveTestAfterActivity.this, SuccessActivity.class);
                                    intent.putExtra("name_verify", KKConfig.people.getName());
                                    intent.putExtra("img02", body_verify.getResult());//抠图以后的照片
                                    if (isLvSeTongDao==12345){
                                        intent.putExtra("img01",cc); // 截取的照片
                                    }else {
                                        intent.putExtra("img01", verify_photo_filepath); // 截取的照片
                                    }
                                    intent.addFlags(8888);
                                    KKConfig.cerificationSuccess.setTime(new SimpleDateFormat("yyyy-MM-dd   HH:mm:ss").format(new Date()));
                                    startActivity(intent);
                                    break;
                                // 1012 and 4 allow a retry and show the fail dialog along with the
                                // mapped message.
                                case 1012:
                                case 4:
                                    only_one = true;
                                    dialog_verify_fail.show();
                                    OtherTools.longToast(OtherTools.getStatusString(wResultcode));
                                    break;
                                // 42 opens GPSActivity and keeps the guard closed.
                                case 42:
                                    OtherTools.longToast("请使用绿色通道方式认证！");
                                    startActivity(new Intent(LiveTestAfterActivity.this,GPSActivity.class));
                                    break;
                                // 28 shows a waiting message. Both buttons open MainActivity and
                                // finish this screen.
                                case 28:
                                    Dialog_Exit_Current_Account dialog_exit_current_account = new Dialog_Exit_Current_Account(LiveTestAfterActivity.this, new Dialog_Exit_Current_Account.OnClickBtnListener() {
                                        @Override
                                        public void sure() {
                                            startActivity(new Intent(LiveTestAfterActivity.this, MainActivity.class));
                                            finish();
                                        }

                                        @Override
                                        public void cancle() {
                                            startActivity(new Intent(LiveTestAfterActivity.this, MainActivity.class));
                                            finish();
                                        }

                                        @Override
                                        public void sure(int code) {

                                        }
                                    }, "信息正在审核中,请耐心等待!", "确定", false);
                                    dialog_exit_current_account.setCanceledOnTouchOutside(true);
                                    dialog_exit_current_account.show();
                                    break;
                                default:
                                    only_one = true;
                                    OtherTools.longToast(OtherTools.getStatusString(wResultcode));
                                    break;
                            }
                        } else {
                            // HTTP errors only release the guard; the dialog was already dismissed
                            // above.
                            only_one = true;
                        }
                    }

                    @Override
                    public void onFailure(Call<ClassInfo<String>> call, Throwable t) {
                        // Network failure shows a toast, dismisses the dialog and releases the
                        // guard.
                        OtherTools.shortToast(KKConfig.MyApplication_2.getString(R.string.failure));
                        please_wait_dialog_03.dismiss();
                        only_one = true;
                    }
                });
            }
        }
    }

    // 修改选择的头像
    void changeSelectHead(int index) {
        // Stores the choice and shows only the highlight at index - 1. Example: index 2 makes
        // headBgs entry 1 visible and hides entries 0, 2 and 3.
        style = index;
        for (int i = 0; i < headBgs.size(); i++) {
            if (style == (i + 1)) {
                headBgs.get(i).setVisibility(View.VISIBLE);
            } else {
                headBgs.get(i).setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 0 is the camera started by paishe; request 1 is WXPayEntryActivity started by
        // sure_go.
        switch (requestCode) {
            case 0:
                // A cancelled shot leaves the preview unchanged, although cc or cc2 already
                // holds the new path.
                if (resultCode == RESULT_OK) {
                    // Both modes update the preview the same way: position 0 shows cc in the first
                    // slot, and position 1 reveals pic_02 and right and shows cc2 in the second
                    // slot.
                    if (isCollectImg){
                        if (position==0){
                            mLvsetongdaobg.setVisibility(View.GONE);
                            Glide.with(LiveTestAfterActivity.this).load(cc).into(lvsetongdaoImg01);
                        }else {
                            mLvsetongdaobg.setVisibility(View.GONE);
                            pic_02.setVisibility(View.VISIBLE);
                            right.setVisibility(View.VISIBLE);
                            Glide.with(LiveTestAfterActivity.this).load(cc2).into(lvsetongdaoImg02);
                        }
                    }else {
                        if (position==0){
                            mLvsetongdaobg.setVisibility(View.GONE);
                            Glide.with(LiveTestAfterActivity.this).load(cc).into(lvsetongdaoImg01);
                        }else {
                            mLvsetongdaobg.setVisibility(View.GONE);
                            pic_02.setVisibility(View.VISIBLE);
                            right.setVisibility(View.VISIBLE);
                            Glide.with(LiveTestAfterActivity.this).load(cc2).into(lvsetongdaoImg02);
                        }
                    }
                }
                break;
            case 1:
                // Result 1 takes the returned intent as the new path source and reloads the
                // thumbnails; 99999 starts the upload. Other results are ignored.
                if (resultCode == 1) {
                    intent = data;
                    new InitAsyncTask().execute();
                }else if(resultCode==99999){
                    new SubmitPublishAsyncTask().execute();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 0 sends the next camera shot to cc and 1 to cc2. onClick sets it before paishe.
     */
    private int position = 0;
    /**
     * Held only while the offline insert runs, then closed.
     */
    private SQLiteDatabase sqLiteDatabase;
    /**
     * Empty until a second shot is started. Both startCollectOrVerify and verify refuse to go on
     * while it is empty.
     */
    private String cc2 = "";

    @Override
    protected void onDestroy() {
        // All progress dialogs are dismissed so that none stays attached to the window of a
        // destroyed activity.
        please_wait_dialog_03.dismiss();
        please_wait_dialog_04.dismiss();
        please_wait_dialog_05.dismiss();
        please_wait_dialog_06.dismiss();
        if (observable != null && !observable.subscribe().isUnsubscribed())
            observable.subscribe().unsubscribe();
        super.onDestroy();
    }

    /**
     * 开始采集,验证
     */
    void startCollectOrVerify() {
        // Collect mode submits, online after the fee check (start). Otherwise verify runs. In
        // isLvSeTongDao mode only the cc2 string is checked here, not whether its file holds data.
        if (isCollectImg) {
            // 66666 skips the payment check and goes straight to the local save.
            if (collect_type == 66666) {
                // 开始采集
                new SubmitPublishAsyncTask().execute();
            } else {
                if (isLvSeTongDao==12345){
                    if (cc2!=null&&!cc2.equals("")){
                        start();
                    }else {
                        OtherTools.longToast("第二张照片为空！");
                    }
                }else {
                    // 开始采集
                    start();
                }
            }
        } else verify();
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
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A reused activity takes the four paths directly from the new intent. The intent field
        // and the thumbnails are left as they were.
        if (intent != null) {
            mVerify_photo_filepath = intent.getStringExtra("verify_photo_filepath");
            mPath01 = intent.getStringExtra("mImagePath01");
            mPath02 = intent.getStringExtra("mImagePath02");
            mPath03 = intent.getStringExtra("mImagePath03");
            LogUtils.info("newintent");
        }
    }

    /**
     * 初始化照片
     */
    class InitAsyncTask extends AsyncTask<String, Void, String> {
        /**
         * Runs in the order onPreExecute, doInBackground, onPostExecute. It only reads the four
         * extras from the intent field, while please_wait_dialog_04 is shown.
         */
        @Override
        protected String doInBackground(String... strings) {
            mVerify_photo_filepath = intent.getStringExtra("verify_photo_filepath"); // 人脸照片
            mPath01 = intent.getStringExtra("mImagePath01");
            mPath02 = intent.getStringExtra("mImagePath02");
            mPath03 = intent.getStringExtra("mImagePath03");
            return null;
        }

        @Override
        protected void onPostExecute(String i) {
            super.onPostExecute(i);
            // Reveals the content and loads the face photo into head01 and the three scene paths
            // into head02 to head04, then closes the dialog.
            layoutLiveTestAfter.setVisibility(View.VISIBLE);
            Glide.with(LiveTestAfterActivity.this).load(mVerify_photo_filepath).into(head01);
            Glide.with(LiveTestAfterActivity.this).load(mPath01).into(head02);
            Glide.with(LiveTestAfterActivity.this).load(mPath02).into(head03);
            Glide.with(LiveTestAfterActivity.this).load(mPath03).into(head04);
            please_wait_dialog_04.dismiss();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            please_wait_dialog_04.show();
        }
    }
}
