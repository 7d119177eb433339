/*
 * Shows four face images passed in the launch intent, lets the user pick one, and submits it with
 * identity data to the verification service. onCreate binds the views, then initView sizes the
 * squares and creates the progress dialog, then initData loads the images and builds the service.
 * Tapping a head records its position in style and shows only that head's background frame.
 * start_verify uploads the chosen image as the single photo and the other three as a list. The
 * server's result code decides between the success screen, a failure dialog, a redirect or a plain
 * message.
 */
package com.zenratix.kankanlife.activity;

import com.zenratix.kankanlife.auth.PeopleVerifyActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zenratix.kankanlife.KKConfig;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.custom.Dialog_Exit_Current_Account;
import com.zenratix.kankanlife.custom.Dialog_Verify_Fail;
import com.zenratix.kankanlife.custom.MyProgressDialog;
import com.zenratix.kankanlife.entity.ClassInfo;
import com.zenratix.kankanlife.service.KanKanService;
import com.zenratix.kankanlife.utils.BaseActivity;
import com.zenratix.kankanlife.utils.OtherTools;
import com.zenratix.kankanlife.utils.RetrofitManager;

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

public class LiveTestPreviewActivity extends BaseActivity {

    /**
     * Position 1 to 4 of the chosen head, matching head01..head04; it starts at 4, so the image in
     * head04 is submitted as the photo if the user never taps a head.
     */
    private int style = 4;
    @BindView(R.id.head_01)
    ImageView head01;
    @BindView(R.id.head_02)
    ImageView head02;
    @BindView(R.id.head_03)
    ImageView head03;
    @BindView(R.id.head_04)
    ImageView head04;

    /**
     * Backgrounds in the listed order; changeSelectHead and the margin code index this list 0..3
     * to pair each entry with head01..head04.
     */
    @BindViews({
            R.id.head_bg_01,
            R.id.head_bg_02,
            R.id.head_bg_03,
            R.id.head_bg_04})
    List<ImageView> headBgs;


    /**
     * Paths read from the intent in initData: mVerify_photo_filepath is displayed in head01 and
     * mPath01..mPath03 in head02..head04, an order that verify depends on.
     */
    private String mPath01;

    private String mPath02;

    private String mPath03;
    private String mVerify_photo_filepath;


    /**
     * Side length in pixels shared by all eight squares, computed once in initView.
     */
    private int head_width;

    private KanKanService kanKanService;


    /**
     * Created in initView, shown when verify starts, and dismissed in both callbacks and again in
     * onDestroy.
     */
    private MyProgressDialog dialog;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes a dialog that an unfinished request may have left showing when the activity is
        // destroyed.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_test_preview);
        // Binding has to come before initView, which reads head01..head04 and headBgs.
        ButterKnife.bind(this);
        initView();
        initData();
    }


    @OnClick({
            R.id.head_01,
            R.id.head_02,
            R.id.head_03,
            R.id.head_04,
            R.id.about_return,
            R.id.again_verify,
            R.id.start_verify,


    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.about_return:
                finish();
                break;
            case R.id.head_01:

                changeSelectHead(1);

                break;
            case R.id.head_02:

                changeSelectHead(2);


                break;
            case R.id.head_03:

                changeSelectHead(3);


                break;
            case R.id.head_04:

                changeSelectHead(4);


                break;

            // Sets the shared KKConfig.front to 1 before relaunching LiveTestActivity; finishing
            // removes this screen from the back stack.
            case R.id.again_verify:
                //重新选择
                KKConfig.front = 1;

                Intent mIntent = new Intent(this, LiveTestActivity.class);
                mIntent.addFlags(1002);
                startActivity(mIntent);
                finish();

                break;
            case R.id.start_verify:

                verify();
                break;

            default:
                break;
        }
    }

    /**
     * Builds the multipart request: five text parts from KKConfig.people, one file part named
     * photo and a list part named photoList. The head chosen by style supplies the photo and the
     * other three go in the list. For example, style 2 sends mPath01 (shown in head02) as photo
     * and the verify photo, mPath02 and mPath03 as photoList. dialog must already exist, since it
     * is shown first.
     */
    private void verify() {
        dialog.show();
        Map<String, RequestBody> map = new HashMap<>();
        // A RequestBody with a null media type carries each value as raw text; String.valueOf
        // turns each getter result into that text.
        map.put("flag", RequestBody.create(null, String.valueOf(1)));
        map.put("name", RequestBody.create(null, String.valueOf(KKConfig.people.getName())));
        map.put("identityNumber", RequestBody.create(null, String.valueOf(KKConfig.people.getID())));
        map.put("sign", RequestBody.create(null, String.valueOf(KKConfig.people.getSign())));
        map.put("id", RequestBody.create(null, String.valueOf(KKConfig.people.getSql_id())));
        String verify_photo_path = "";
        List<File> multiparts = new ArrayList<>();
        // the selected head is sent as "photo", the other three as "photoList"
        switch (style) {
            case 1:
                verify_photo_path = mVerify_photo_filepath;
                multiparts.add(new File(mPath01));
                multiparts.add(new File(mPath02));
                multiparts.add(new File(mPath03));
                break;
            case 2:
                verify_photo_path = mPath01;
                multiparts.add(new File(mVerify_photo_filepath));
                multiparts.add(new File(mPath02));
                multiparts.add(new File(mPath03));
                break;
            case 3:
                verify_photo_path = mPath02;
                multiparts.add(new File(mVerify_photo_filepath));
                multiparts.add(new File(mPath01));
                multiparts.add(new File(mPath03));
                break;
            case 4:
                verify_photo_path = mPath03;
                multiparts.add(new File(mVerify_photo_filepath));
                multiparts.add(new File(mPath01));
                multiparts.add(new File(mPath02));
                break;
        }
        // Copied into an effectively final local because the anonymous callback reads it; it is
        // later passed on as img01 or to PeopleVerifyActivity.
        String finalVerify_photo_path = verify_photo_path;
        // The call runs asynchronously. On Android, Retrofit delivers both callbacks on the main
        // thread, so they may show dialogs and start activities.
        kanKanService.submit(OtherTools.getMultipartBodyPart(verify_photo_path, "photo"), map, OtherTools.getMultipartBodyPartLists(multiparts, "photoList")
        ).enqueue(new Callback<ClassInfo<String>>() {
            @Override
            public void onResponse(Call<ClassInfo<String>> call, Response<ClassInfo<String>> response) {
                
                // Only a successful response with no error body is read as ClassInfo, and its code
                // selects the branch. Every other response falls to the error-body toast below.
                if (response.isSuccessful() && response.errorBody() == null) {
                    ClassInfo<String> classInfo = response.body();
                    int errorNumber = classInfo.getCode();
                    switch (errorNumber) {
                        // Success: passes the name, the server result as img02 and the submitted
                        // photo path as img01 to SuccessActivity. It then stamps
                        // KKConfig.cerificationSuccess with the current time and finishes.
                        case 0: {
                            Intent sIntent = new Intent(LiveTestPreviewActivity.this, SuccessActivity.class);
                            sIntent.putExtra("name_verify", KKConfig.people.getName());
                            String img02 = classInfo.getResult();
                            sIntent.putExtra("img02", img02);
                            sIntent.putExtra("img01", finalVerify_photo_path);

                            sIntent.addFlags(8888);

                            // The pattern puts three spaces between the date and time parts, and
                            // that exact text is what gets stored.
                            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd   HH:mm:ss");//设置日期格式
                            Date date = new Date();
                            String time = df.format(date);
                            KKConfig.cerificationSuccess.setTime(time);

                            startActivity(sIntent);
                            finish();

                            break;
                        }
                        // 1012 has no body of its own and falls through to 4, so both codes get
                        // the same failure dialog and toast.
                        case 1012:

                        case 4: {
                            // set opens PeopleVerifyActivity with the submitted photo path and
                            // leaves this screen open. audit relaunches capture the same way the
                            // again_verify button does.
                            Dialog_Verify_Fail dialog_verify_fail = new Dialog_Verify_Fail(LiveTestPreviewActivity.this, new Dialog_Verify_Fail.OnClickBtnListener() {
                                @Override
                                public void set() {
                                    Intent mIntent = new Intent(LiveTestPreviewActivity.this, PeopleVerifyActivity.class);
                                    mIntent.putExtra("verify_photo_filepath", finalVerify_photo_path);
                                    startActivity(mIntent);
                                }

                                @Override
                                public void audit() {

                                    //重新选择
                                    KKConfig.front = 1;

                                    Intent mIntent = new Intent(LiveTestPreviewActivity.this, LiveTestActivity.class);
                                    mIntent.addFlags(1002);
                                    startActivity(mIntent);
                                    finish();
                                }
                            });
                            dialog_verify_fail.show();
                            // The toast appears alongside the dialog, using the message that
                            // OtherTools maps to this code.
                            String errorText = OtherTools.getStatusString(errorNumber);
                            OtherTools.longToast(errorText);
                            break;
                        }

                        // Shows a fixed message and opens GPSActivity without finishing, so this
                        // screen stays in the back stack.
                        case 42: {
                            String errorText = "请使用绿色通道方式认证！";
                            OtherTools.longToast(errorText);

                            Intent mIntent = new Intent(LiveTestPreviewActivity.this, GPSActivity.class);
                            startActivity(mIntent);
                            break;
                        }
                        // Both dialog buttons open MainActivity and finish this screen; the int
                        // variant of sure does nothing. setCanceledOnTouchOutside lets a tap
                        // outside close the dialog.
                        case 28: {
                            String message = "信息正在审核中,请耐心等待!";


                            Dialog_Exit_Current_Account dialog_exit_current_account = new Dialog_Exit_Current_Account(LiveTestPreviewActivity.this, new Dialog_Exit_Current_Account.OnClickBtnListener() {
                                @Override
                                public void sure(int picId_02) {

                                }

                                @Override
                                public void sure() {
                                    startActivity(new Intent(LiveTestPreviewActivity.this, MainActivity.class));
                                    finish();

                                }

                                @Override
                                public void cancle() {
                                    startActivity(new Intent(LiveTestPreviewActivity.this, MainActivity.class));
                                    finish();
                                }
                            }, message, "确定", false);
                            dialog_exit_current_account.setCanceledOnTouchOutside(true);
                            dialog_exit_current_account.show();

                            break;
                        }

                        // Any other code only shows its mapped message; the user stays here and
                        // can pick again.
                        default: {
                            String errorText = OtherTools.getStatusString(errorNumber);
                            OtherTools.longToast(errorText);
                            break;
                        }
                    }

                } else {
                    // For a failed response, the error body text is appended to a fixed prefix and
                    // shown; it stays empty if reading the body throws.
                    String errorText = "";
                    try {
                        errorText = response.errorBody().string();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    errorText = "网络错误 " + errorText;
                    OtherTools.shortToast(errorText);
                }
                // Dismissed after every branch, including those that started another activity or
                // finished this one.
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<ClassInfo<String>> call, Throwable t) {
                // Transport failure: shows the throwable's message and closes the progress dialog;
                // no retry is made.
                OtherTools.shortToast("网络异常:" + t.getMessage());
                dialog.dismiss();

            }

        });

    }

    private void initData() {

        Intent mIntent = getIntent();
        // The four paths come from the launching intent. head01 shows the verify photo and
        // head02..head04 show images 01..03, which is the order verify maps through style.
        mVerify_photo_filepath = mIntent.getStringExtra("verify_photo_filepath");
        mPath01 = mIntent.getStringExtra("mImagePath01");
        mPath02 = mIntent.getStringExtra("mImagePath02");
        mPath03 = mIntent.getStringExtra("mImagePath03");

        Glide.with(this).load(mVerify_photo_filepath).into(head01);
        Glide.with(this).load(mPath01).into(head02);
        Glide.with(this).load(mPath02).into(head03);
        Glide.with(this).load(mPath03).into(head04);
        // The service is created here, before any click can reach verify, which uses it.
        kanKanService = RetrofitManager.getInstance().create(KanKanService.class);

    }

    private void initView() {
        WindowManager systemService = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        systemService.getDefaultDisplay().getMetrics(metrics);
        // Two squares per row with three 15 px gaps: on a 1080 px wide screen, (1080 - 45) / 2 =
        // 517 after integer division.
        head_width = (metrics.widthPixels - 15 * 3) / 2;
        init_LayoutParams(head01, head02, head03, head04,
                headBgs.get(0), headBgs.get(1), headBgs.get(2), headBgs.get(3));

        dialog = new MyProgressDialog(this, "上传中比对中...");
    }

    /**
     * Makes each view a head_width square, then sets margins. The left column gets 15 left and
     * top; the right column also gets 15 right, so one row spans 15+517+15+517+15 = 1079 px on a
     * 1080 px screen.
     */
    private void init_LayoutParams(ImageView... Views) {
        for (ImageView view : Views) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.width = head_width;
            layoutParams.height = head_width;
            view.setLayoutParams(layoutParams);
        }
        setMargins(15, 15, 0, 0, head01, head03, headBgs.get(0), headBgs.get(2));
        setMargins(15, 15, 15, 0, head02, head04, headBgs.get(1), headBgs.get(3));
    }

    /**
     * Margins apply only when a view's layout params support them; other views are skipped without
     * notice. requestLayout makes the new margins take effect.
     */
    private void setMargins(int left, int top, int right, int bottom, View... view) {
        for (View v : view) {
            if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) v.getLayoutParams()).setMargins(left, top, right, bottom);
                v.requestLayout();
            }
        }
    }

    /**
     * Stores the position and makes only the matching background visible. For example, style 3
     * shows headBgs index 2 and hides 0, 1 and 3. GONE, unlike INVISIBLE, also removes the hidden
     * frames from layout.
     */
    private void changeSelectHead(int style) {
        this.style = style;
        for (int i = 0; i < headBgs.size(); i++) {
            if (this.style == (i + 1)) {
                headBgs.get(i).setVisibility(View.VISIBLE);
            } else {
                headBgs.get(i).setVisibility(View.GONE);
            }
        }
    }

}
