/*
 * Runs a step-by-step personal information collection form. The steps are certificate data, basic
 * info, then employment or unemployment details chosen by BasicInfor.work_type, then needs, then a
 * signature or photo of the person collected, then the collector's signature. All seven fragments
 * are added once in init and swapped with hide/show. personal_type holds the current step, so the
 * next and return buttons know which validator to run or which earlier fragment to show. Online,
 * each step is posted through My_reques and advances only when the server replies with state 0.
 * Offline, each step copies its values into pequestOfflineUploadParam, which commitafter
 * serializes with Gson and writes to a file. Steps share data through the "certi"
 * SharedPreferences (region ids, encrypted ID, baseId) and through static fields that BasicInfor,
 * EmploymentFragment and NeedInforFragment set.
 */
package com.zenratix.kankanlife.personal_collection;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zenratix.kankanlife.KKConfig;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.app.MyApplication;
import com.zenratix.kankanlife.custom.MyProgressDialog;
import com.zenratix.kankanlife.entity.User;
import com.zenratix.kankanlife.mine.GsonUtil;
import com.zenratix.kankanlife.mine.MyAutograph;
import com.zenratix.kankanlife.mine.SelfDialog;
import com.zenratix.kankanlife.mine.test;
import com.zenratix.kankanlife.utils.AES;
import com.zenratix.kankanlife.utils.OtherTools;
import com.zenratix.kankanlife.utils.OtherUtils;
import com.zenratix.kankanlife.utils.StatusBarCompat;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The four callback interfaces feed values in from outside the click flow. getmenu and getworktype
 * receive picks for the industry and work-type fields. SendPhotoUrl receives a photo path from
 * SignFragment. sendObject receives a stored offline record, and its work type and industry ids
 * are pulled out of it.
 */
public class MyPersonal_collect_Activity extends AppCompatActivity implements GetMenuId, Get_Work_Type, SignFragment.CallBackUrl, Reproduction {
    /**
     * Return button. Its clicks go to onViewClicked, which shows the previous step, or finishes
     * the screen when the step is 0.
     */
    @BindView(R.id.myperson_return)
    TextView mypersonReturn;
    /**
     * The title switches to the signature headings at steps 6 and 7, and goes back to the form
     * heading when the user returns from step 6 to step 4.
     */
    @BindView(R.id.myperson_title_name)
    TextView mypersonTitleName;

    @BindView(R.id.myperson_collect_layout)
    LinearLayout mypersonCollectLayout;


    /**
     * Education text read from the basic-info form. Its 1-based position in strings, found with
     * getIndex, selects standard_code.
     */
    private String edu_lv;
    /**
     * Code taken from standard_list at the chosen education position. It is sent as an int online
     * and stored as text in the offline record.
     */
    private String standard_code;
    /**
     * Encrypted ID number. It is set in certi_Request1 and written to the "certi" preferences
     * after the first step. commitafter reads it back from there before the final upload.
     */
    private String aesid;
    /**
     * Collector signature view, found in commit(). Its bitmap is recycled after a successful
     * upload or offline save, so commit() must have run before those paths.
     */
    private MyAutograph caiji;
    private TextView certi_add_res;
    private String address1;
    private EditText certi_num;
    private TextView train_lv_text;
    private EditText work_intention;
    private EditText idea_money;
    private EditText unemployment_reason;
    /**
     * Retrofit service created in onCreate. Every online step enqueues a call on it, so the step
     * changes inside the response callback, not in the click handler.
     */
    private My_reques my_reques;
    private EditText do_myself_intent;
    private EditText basic_info_graduation;
    private EditText basic_info_graduation_date;
    private EditText certi_nation;
    private EditText basic_info_culture;
    private RadioButton town_rb;
    private EditText certi_name;
    private EditText shebaoCard_num;
    private EditText permanent_address;

    private EditText master_name;
    private EditText master_id;
    /**
     * Copied from EmploymentFragment.isTrain. A value of 0 means nothing was chosen and fails the
     * employment completeness check.
     */
    private byte isTrain;
    private String address;
    private String outlineName;
    private String work_type;
    private EditText self_work_address_text;
    private EditText self_work_money_text;
    private EditText certi_age;
    private EditText self_chuangye_time_text;
    private File dir;
    private EditText self_people_num;
    private String aesmastername;
    private String aesmasterid;
    private String workmoney;
    /**
     * Household type: 0 until a radio is checked, then 10 for town and 20 for country. It is not
     * reset between passes, so an earlier choice stays if neither radio is checked later.
     */
    private int registerResidence_type;
    /**
     * Employment mode copied from EmploymentFragment.style. The values 10, 21 and 22 each require
     * their own set of fields. Online, any other value returns without leaving the step.
     */
    private int style;
    /**
     * Text label for localarea 1, 2 or 3. For any other localarea it keeps its previous text,
     * which starts as "".
     */
    private String localareaText = "";
    private String nation_type_code;
    private String creatwork;
    private String workertime;
    private EditText basic_info_major;
    private EditText basic_info_zhicheng;
    private FragmentManager supportFragmentManager;
    private SignFragment signFragment;
    private Sign_1Fragment sign1Fragment;
    /**
     * Graduation date as a yyyyMMdd number, or null when the field is left empty. The null passes
     * unchanged into both the online request and the offline record.
     */
    private Integer graduationDate;
    private EditText train_work1;
    private EditText political_outlook;
    /**
     * Social insurance choice: 1 with, 2 without, 0 until chosen. A value of 0 fails the
     * basic-info completeness check.
     */
    private int Insurance_type;
    private String workway;
    private String jiuyenum;
    private String linghuojiuye;
    private RadioButton gender_yes;
    private RadioButton gender_no;
    private RadioButton insurance_yes;
    private RadioButton insurance_no;
    private RadioButton pinkun_yes;
    private RadioButton pinkun_no;
    private RadioButton hetong_yes;
    private RadioButton hetong_no;
    private String hopemoney;
    private String gongsiname;
    private String workphone;
    private List<String> strings;
    private List<String> polist;
    private List<String> ziyelv;
    private RadioButton country_rb;
    private EditText certi_telphone;
    private List<String> nation_list1;
    private List<String> zichenglv;
    private List<String> zicheng_lv_code_list;
    private List<String> major_tachnology_list;
    private List<String> major_tachnology_code_list;
    private List<String> education_majorlist;
    private List<String> education_major_codelist;
    private List<String> standard_list;
    private List<String> flexStylelist;
    private List<String> flexType_codelist;
    private List<String> employeechannellist;
    private List<String> employeechannel_codelist;
    /**
     * Employment channel code found by getListIndex just before the employment upload. It is null
     * when the field is empty or its text matches no label.
     */
    private Integer employeechannellistIndex;
    /**
     * Flexible-work code found the same way. It is null for an empty or unmatched field.
     */
    private Integer flexlistIndex;
    private List<String> nation_list;
    /**
     * Path of the saved signature of the person collected, written in beicaiji. commitafter
     * replaces it with photo_one1 when that is set.
     */
    private String photo_one;
    /**
     * Collector signature path, written in commit(). A null value makes commitafter ask for a
     * signature and stay on step 7.
     */
    private String photo_two;
    /**
     * Photo path delivered through SendPhotoUrl. When set, it lets beicaiji continue without a
     * drawn signature, and it takes priority over photo_one in commitafter.
     */
    private String photo_one1;
    /**
     * Index into the nation lists found by prefix match in certi_Request1. It keeps the value from
     * the previous pass when nothing matches, which is 0 on the first pass.
     */
    private byte nation_type;
    private EditText flex_work_way_text;
    private MyProgressDialog please_wait_dialog_04;
    /**
     * Taken from the "isOnline" extra, defaulting to true. It decides between per-step server
     * calls and the single offline JSON file.
     */
    private boolean isOnline;
    /**
     * Offline record built up step by step. init replaces it with a new empty object, so the
     * record passed in the intent reaches only the fragments, as their arguments.
     */
    private PequestOfflineUploadParam pequestOfflineUploadParam;
    private String self_register_timeStr;
    private List<String> master_relationShip_list;
    private String master_relationShip_str;
    /**
     * Industry id. A value of 0 means nothing was picked, so employRequest parses the field text
     * instead. sendObject sets 9999 for a stored value starting with "null", and that value blocks
     * the upload.
     */
    private int linyuId;
    private User mUser;

    /**
     * Id of the logged-in user, taken from KKConfig.user. Otherwise it comes from the "loginId"
     * preferences, where a missing entry gives 0.
     */
    private int loginId;
    /**
     * Gender: 0 until a radio is checked, then 1 or 2. A value of 0 fails the certificate
     * completeness check.
     */
    private byte gender_type;
    private EditText self_work_way_text;

    private EditText self_work_gongzhong_text;

    private EditText unit_work_phone;
    private EditText self_work_lingyu_text;
    private EditText self_name;
    /**
     * Birth date as a yyyyMMdd int, for example 19900102. It is built in certi_Request1.
     */
    private int birthday;
    private String aesname;
    private String aestel;
    private String othertext;
    /**
     * Labor count used only by the offline employment branch. Empty text gives 0.
     */
    private int jiuyecount;
    /**
     * Labor count sent in the online employment upload. Empty text gives 0.
     */
    private int laborcount;
    /**
     * Work-type id. "" means no pick arrived, so the field text is used instead. "9999" comes from
     * sendObject and blocks the upload until the type is picked again.
     */
    private String worktypeId = "";
    /**
     * Copied from NeedInforFragment.needWork_type. A value of 0 fails the check when need type 1
     * is selected.
     */
    private int needWork_type;
    /**
     * Expected salary parsed from idea_money. It keeps its previous value when the field is empty.
     * Online it is sent as money * 100, so 3000 becomes "300000".
     */
    private int money;
    private String train_style;
    /**
     * Contract choice: 1 signed, 2 not signed, 3 when neither radio is checked. onCreate starts it
     * at 3.
     */
    private int hetong_type;
    /**
     * Poverty-household choice: 1 yes, 2 no. A value of 0 stops the basic-info step with a toast.
     */
    private int pinkun_type;


    //控制流程的标识位
    private int personal_type;
    /**
     * The five form fragments share myperson_ll_container, and the two signature fragments share
     * myperson_rl_layout. All seven stay added for the life of the activity, and only their
     * visibility changes.
     */
    private CertificatesFragment certificatesFragment;
    private BasicInfor basicInfoFragment;
    private EmploymentFragment mF3;
    private UnEmploymentFragment mF4;
    private NeedInforFragment mF5;
    private FragmentTransaction fragmentTransaction;
    /**
     * Tags used with findFragmentByTag to reach each fragment's views. getmenu and getworktype
     * look up the literal "EmploymentFragment", which equals TAG3, so renaming one requires
     * renaming the other.
     */
    private static final String TAG1 = "CertificatesFragment";
    private static final String TAG2 = "BasicInfor";
    private static final String TAG3 = "EmploymentFragment";
    private static final String TAG4 = "UnEmploymentFragment";
    private static final String TAG5 = "NeedInforFragment";
    private static final String TAG6 = "SignFragment";
    private static final String TAG7 = "Sign_1Fragment";

    /**
     * Set to this activity in init.
     */
    public Context mcontext;//上下文
    @BindView(R.id.myperson_rl_layout)
    RelativeLayout mypersonRlLayout;
    @BindView(R.id.myperson_ll_container)
    FrameLayout mypersonLlContainer;
    @BindView(R.id.ll_title1)
    TextView llTitle1;
    @BindView(R.id.ll_title2)
    TextView llTitle2;
    @BindView(R.id.ll_title3)
    TextView llTitle3;
    @BindView(R.id.ll_title4)
    TextView llTitle4;
    /**
     * Next button. Its clicks run the validator for the current step in onViewClicked.
     */
    @BindView(R.id.personal_collect_next_bt)
    Button personalCollectNextBt;
    @BindView(R.id.myperson_collect_titleble)
    RelativeLayout mypersonCollectTitleble;
    @BindView(R.id.myperson_bg_iv)
    ImageView mypersonBgIv;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mypersonal_collect_layout);
        ButterKnife.bind(this);
        // The status bar colour is changed only on API 22 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            StatusBarCompat.compat(this, 0xff086cd6);
        }

        // Choice fields start at 0, meaning nothing chosen, which the validators reject.
        // hetong_type starts at 3, the same "neither checked" value basicinfo_request assigns.
        registerResidence_type = 0;

        personal_type = 0;
        Insurance_type = 0;
        pinkun_type = 0;
        hetong_type = 3;
        gender_type = 0;
        nation_type = 0;
        // One service instance, shared by every request method in this activity.
        my_reques = MyRetrofit.getInstance().create(My_reques.class);
        // When no user is held here, init falls back to the saved "loginId" preference.
        mUser = KKConfig.user;
        init();

    }

    private void init() {
        // The intent may carry "outLineObject" (a stored record to edit), "outlineName" (the path
        // of its file, deleted after a successful upload) and "isOnline".
        Intent i = getIntent();

        // This local variable hides the field of the same name. The record it holds is only handed
        // to the fragments below.
        PequestOfflineUploadParam pequestOfflineUploadParam = (PequestOfflineUploadParam) i.getSerializableExtra("outLineObject");
        outlineName = i.getStringExtra("outlineName");
        // The first title is highlighted and the other three are greyed, matching step 0.
        llTitle1.setTextColor(getResources().getColor(R.color.background_titlebar));
        llTitle2.setTextColor(getResources().getColor(R.color.fast_mail_name));
        llTitle3.setTextColor(getResources().getColor(R.color.fast_mail_name));
        llTitle4.setTextColor(getResources().getColor(R.color.fast_mail_name));
        // The user's id is preferred. The saved preference is used only when KKConfig.user is
        // null.
        if (mUser != null) {
            loginId = mUser.getId();
        } else {
            SharedPreferences sp = getSharedPreferences("loginId", MODE_PRIVATE);
            loginId = sp.getInt("loginId", 0);
        }

        // String-array resources are turned into lists for getIndex and getListIndex. Each label
        // list is paired by position with its _code list, so the two arrays must keep the same
        // order and length.
        peuxunlist = Arrays.asList(MyApplication.res.getStringArray(R.array.peixun));
        strings = Arrays.asList(MyApplication.res.getStringArray(R.array.standard));
        polist = Arrays.asList(MyApplication.res.getStringArray(R.array.politicalStatus));
        ziyelv = Arrays.asList(MyApplication.res.getStringArray(R.array.zhiyezige));
        zichenglv = Arrays.asList(MyApplication.res.getStringArray(R.array.zicheng_lv));
        zicheng_lv_code_list = Arrays.asList(MyApplication.res.getStringArray(R.array.zicheng_lv_code));
        major_tachnology_list = Arrays.asList(MyApplication.res.getStringArray(R.array.major_tachnology));
        major_tachnology_code_list = Arrays.asList(MyApplication.res.getStringArray(R.array.major_tachnology_code));
        education_majorlist = Arrays.asList(MyApplication.res.getStringArray(R.array.education_major));
        education_major_codelist = Arrays.asList(MyApplication.res.getStringArray(R.array.education_major_code));
        standard_list = Arrays.asList(MyApplication.res.getStringArray(R.array.standard_code));
        flexStylelist = Arrays.asList(MyApplication.res.getStringArray(R.array.flexType));
        flexType_codelist = Arrays.asList(MyApplication.res.getStringArray(R.array.flexType_code));
        employeechannellist = Arrays.asList(MyApplication.res.getStringArray(R.array.employeechannel));
        employeechannel_codelist = Arrays.asList(MyApplication.res.getStringArray(R.array.employeechannel_code));
        // getIndex on this list sends the relationship as a 1-based position, so "配偶" is sent as 2
        // and text not in the list as 0.
        master_relationShip_list = Arrays.asList(new String[]{"自己", "配偶", "孩子", "父母", "兄弟", "叔叔", "子孙", "姐妹"});

        please_wait_dialog_04 = new MyProgressDialog(MyPersonal_collect_Activity.this, MyApplication.res.getString(R.string.collecting));
        mcontext = this;

        //初始化所有的fragment
        supportFragmentManager = getSupportFragmentManager();
        // One transaction adds all seven fragments and hides all but certificatesFragment. Later
        // steps can then find each fragment by tag and read its views even while it is hidden.
        fragmentTransaction = supportFragmentManager.beginTransaction();
        certificatesFragment = new CertificatesFragment();
        basicInfoFragment = new BasicInfor();
        mF3 = new EmploymentFragment();
        mF4 = new UnEmploymentFragment();
        mF5 = new NeedInforFragment();
        signFragment = new SignFragment();
        sign1Fragment = new Sign_1Fragment();
        // Each fragment receives the same stored record under its own key, from "outLineObject" to
        // "outLineObject5", so it can prefill its fields. sign1Fragment receives no arguments.
        if (pequestOfflineUploadParam != null) {
            Bundle args1 = new Bundle();
            args1.putSerializable("outLineObject", pequestOfflineUploadParam);
            Bundle args2 = new Bundle();
            args2.putSerializable("outLineObject1", pequestOfflineUploadParam);
            Bundle args3 = new Bundle();
            args3.putSerializable("outLineObject2", pequestOfflineUploadParam);
            Bundle args5 = new Bundle();
            args5.putSerializable("outLineObject3", pequestOfflineUploadParam);
            Bundle args4 = new Bundle();
            args4.putSerializable("outLineObject4", pequestOfflineUploadParam);
            Bundle args6 = new Bundle();
            args6.putSerializable("outLineObject5", pequestOfflineUploadParam);
            certificatesFragment.setArguments(args1);
            basicInfoFragment.setArguments(args2);
            mF3.setArguments(args3);
            mF5.setArguments(args5);
            mF4.setArguments(args4);
            signFragment.setArguments(args6);
        }
        fragmentTransaction.add(R.id.myperson_ll_container, certificatesFragment, TAG1);
        fragmentTransaction.add(R.id.myperson_ll_container, basicInfoFragment, TAG2);
        fragmentTransaction.add(R.id.myperson_ll_container, mF3, TAG3);
        fragmentTransaction.add(R.id.myperson_ll_container, mF4, TAG4);
        fragmentTransaction.add(R.id.myperson_ll_container, mF5, TAG5);
        fragmentTransaction.add(R.id.myperson_rl_layout, signFragment, TAG6);
        fragmentTransaction.add(R.id.myperson_rl_layout, sign1Fragment, TAG7);
        fragmentTransaction.hide(sign1Fragment);
        fragmentTransaction.hide(signFragment);
        fragmentTransaction.hide(mF5);
        fragmentTransaction.hide(mF4);
        fragmentTransaction.hide(basicInfoFragment);
        fragmentTransaction.hide(mF3);
        fragmentTransaction.show(certificatesFragment);
        fragmentTransaction.commit();
        // Without the extra, the screen runs in online mode.
        isOnline = i.getBooleanExtra("isOnline", true);
        // The offline record starts empty. Each offline step adds its fields, and commitafter
        // saves the result.
        this.pequestOfflineUploadParam = new PequestOfflineUploadParam();
    }

    /**
     * personal_type values: 0 certificate, 1 basic info, 2 employment, 3 unemployment, 4 needs, 6
     * signature or photo of the person collected, 7 collector signature. No step uses 5.
     */
    @OnClick({R.id.myperson_return, R.id.personal_collect_next_bt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.myperson_return:
                // Step 0 has no earlier screen, so return closes the activity.
                if (personal_type == 0) {//证件信息
                    finish();
                } else if (personal_type == 1) {
                    //基本信息返回证件信息
                    ChangeTitle(llTitle2, false);
                    FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.hide(basicInfoFragment);
                    fragmentTransaction.show(certificatesFragment);
                    fragmentTransaction.commit();
                    personal_type = 0;
                } else if (personal_type == 2) {
                    //就业返回基本信息
                    ChangeTitle(llTitle3, false);
                    FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.show(basicInfoFragment);
                    fragmentTransaction.hide(mF3);
                    fragmentTransaction.commit();
                    personal_type = 1;
                } else if (personal_type == 3) {
                    //失业返回基本信息
                    ChangeTitle(llTitle3, false);
                    FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.hide(mF4);
                    fragmentTransaction.show(basicInfoFragment);
                    fragmentTransaction.commit();
                    personal_type = 1;
                } else if (personal_type == 4) {
                    //需求信息返回上一步
                    ChangeTitle(llTitle4, false);
                    // From step 4, the previous screen depends on BasicInfor.work_type: 2 goes to
                    // unemployment (step 3), 1 to employment (step 2), 3 to basic info (step 1).
                    // This mirrors the forward path, where work type 3 jumps straight to needs.
                    // For any other value, step 4 stays shown.
                    if (BasicInfor.work_type == 2) {//返回失业界面
                        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.show(mF4);
                        fragmentTransaction.hide(mF5);
                        fragmentTransaction.commit();
                        personal_type = 3;
                    }
                    if (BasicInfor.work_type == 1) {//返回就业界面
                        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.show(mF3);
                        fragmentTransaction.hide(mF5);
                        fragmentTransaction.commit();
                        personal_type = 2;
                    }
                    if (BasicInfor.work_type == 3) {
                        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.show(basicInfoFragment);
                        fragmentTransaction.hide(mF5);
                        fragmentTransaction.commit();
                        personal_type = 1;
                    }

                } else if (personal_type == 7) {//采集人签字返回被采集人
                    FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.show(signFragment);
                    fragmentTransaction.hide(sign1Fragment);
                    fragmentTransaction.commit();
                    mypersonTitleName.setText("被采集人图片");//更改标题
                    personal_type = 6;
                } else if (personal_type == 6) {//被采集人返回需求信息
                    ChangeTitle(llTitle3, false);
                    FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.show(mF5);
                    fragmentTransaction.hide(signFragment);
                    fragmentTransaction.commit();
                    personal_type = 4;//到需求信息界面
                    mypersonTitleName.setText("个人信息采集");
                }
                break;
            // Steps 2 and 3 run only when BasicInfor.work_type matches them (1 for employment, 2
            // for unemployment). Any other combination ignores the click.
            case R.id.personal_collect_next_bt:
                if (personal_type == 0) {//证件信息
                    certi_Request1();

                    //基本信息
                } else if (personal_type == 1) {
                    basicinfo_request();
                    //就业
                } else if (BasicInfor.work_type == 1 && personal_type == 2) {
                    employ_Request();
                    //失业
                } else if (BasicInfor.work_type == 2 && personal_type == 3) {
                    unemploy_request();
                } else if (personal_type == 4) {
                    employ_need_Request();
                    //被采集人
                } else if (personal_type == 6) {
                    beicaiji();
                } else if (personal_type == 7) {
                    //采集人签字后提交
                    commitafter();
                }
                break;
        }
    }

    /**
     * Final step. It saves the collector signature through commit(), then either uploads
     * everything online or writes the offline record to a file. beicaiji must already have run,
     * because the success paths recycle the bitmaps of both viewById and caiji.
     */
    private void commitafter() {
        commit();
        //有回传的照片时优先使用

        if (photo_one1 != null) {
            // A path from SendPhotoUrl overrides the drawn signature of the person collected.
            photo_one = photo_one1;
        }
        // photo_two is null when the collector drew nothing, or when saving the drawing failed.
        // The screen stays on step 7 until a signature exists.
        if (photo_two == null) {
            SelfDialog dialog_05 = new SelfDialog(MyPersonal_collect_Activity.this);
            dialog_05.setMessage("请签字");
            dialog_05.show();
            dialog_05.setYesOnclickListener("确定", new SelfDialog.onYesOnclickListener() {
                @Override
                public void onYesClick() {
                    dialog_05.dismiss();
                }
            });
            dialog_05.setNoOnclickListener("取消", new SelfDialog.onNoOnclickListener() {
                @Override
                public void onNoClick() {
                    dialog_05.dismiss();
                }
            });

        } else if (isOnline) {//联网去联网的请求
            // Region ids and the encrypted ID come from the "certi" preferences written in earlier
            // steps. baseId falls back to 0 when no certificate response stored one.
            SharedPreferences sp = getSharedPreferences("certi", MODE_PRIVATE);
            aesid = sp.getString("aesid", null);
            String cid = sp.getString("cid", null);
            String coid = sp.getString("coid", null);
            String tid = sp.getString("tid", null);
            int baseId = sp.getInt("baseId", 0);

            // localarea was copied from NeedInforFragment in employ_need_Request, so the label is
            // rebuilt here from that value.
            if (localarea == 1) {
                localareaText = "本地";
            } else if (localarea == 2) {
                localareaText = "省内";
            } else if (localarea == 3) {
                localareaText = "省外";
            }
            // Work type 1 uploads employment and need data in one call, 2 uploads the needs only,
            // and 3 adds the position of the "other" type. All three calls attach both signature
            // files.
            if (BasicInfor.work_type == 1) {//就业
                employRequest(cid, coid, tid, baseId);
            } else if (BasicInfor.work_type == 2) {//失业
                please_wait_dialog_04.show();
                please_wait_dialog_04.dismiss();
                needRequest(cid, coid, tid, baseId);
            } else if (BasicInfor.work_type == 3) {//其他
                String[] otherArrays = getResources().getStringArray(R.array.other);
                List<String> otherList = Arrays.asList(otherArrays);
                //存的是就业类型的下标
                int index = getIndex(otherList, othertext);
                please_wait_dialog_04.show();
                please_wait_dialog_04.dismiss();
                otherRequest(cid, coid, tid, baseId, index);
            }


        } else {//离线采集
            // Offline, nothing is sent. The remaining fields are added to the record, and the
            // whole record is written out as JSON.
            String[] otherArrays = getResources().getStringArray(R.array.other);
            List<String> otherList = Arrays.asList(otherArrays);
            //离线保存json，不做网络请求

            SharedPreferences sp = getSharedPreferences("certi", MODE_PRIVATE);
            String cid = sp.getString("cid", null);
            String coid = sp.getString("coid", null);
            String tid = sp.getString("tid", null);
            String vid = sp.getString("vid", null);
            // The province is always the fixed code "520". City, county, town and village come
            // from the "certi" preferences.
            pequestOfflineUploadParam.setProvince("520");
            pequestOfflineUploadParam.setCity(cid);
            pequestOfflineUploadParam.setCounty(coid);
            pequestOfflineUploadParam.setTown(tid);
            pequestOfflineUploadParam.setVillage(vid);
            pequestOfflineUploadParam.setLoginId(loginId);
            pequestOfflineUploadParam.setFlag(1);
            pequestOfflineUploadParam.setNeverEmployedtype(getIndex(otherList, othertext));//没有工作人的类型

            pequestOfflineUploadParam.setStr1(photo_one);//被采集人签名或照片
            pequestOfflineUploadParam.setStr2(photo_two);//采集人签名


            // Gson serializes the whole record, including every field the earlier offline steps
            // set.
            String json = new Gson().toJson(pequestOfflineUploadParam);
            SaveFileUtils saveFileUtils = new SaveFileUtils(MyPersonal_collect_Activity.this);

            try {
                // A non-empty returned path counts as a successful save. An IOException shows a
                // toast and leaves the screen on step 7.
                String path = saveFileUtils.saveData(json);


                if (path.length() != 0) {//离线保存成功
                    SelfDialog dialog1 = new SelfDialog(MyPersonal_collect_Activity.this);
                    dialog1.setMessage("离线采集完成");
                    dialog1.show();
                    dialog1.setYesOnclickListener("确定", new SelfDialog.onYesOnclickListener() {
                        @Override
                        public void onYesClick() {
                            // Both signature views were found earlier, in beicaiji and commit().
                            // Their bitmaps are recycled before the screen closes.
                            caiji.recycleBitmap();
                            viewById.recycleBitmap();
                            dialog1.dismiss();
                            finish();
                        }
                    });
                    dialog1.setNoOnclickListener("取消", new SelfDialog.onNoOnclickListener() {
                        @Override
                        public void onNoClick() {
                            dialog1.dismiss();
                            finish();
                        }
                    });

                } else {
                    // The failure message includes the JSON text. Yes only closes the dialog,
                    // while No also finishes the screen.
                    SelfDialog selfDialog = new SelfDialog(this);
                    selfDialog.setMessage("离线数据保存失败，请检查是否填写完整" + json);
                    selfDialog.show();
                    selfDialog.setYesOnclickListener("确定", new SelfDialog.onYesOnclickListener() {
                        @Override
                        public void onYesClick() {
                            selfDialog.dismiss();
                        }
                    });
                    selfDialog.setNoOnclickListener("取消", new SelfDialog.onNoOnclickListener() {
                        @Override
                        public void onNoClick() {
                            finish();
                            selfDialog.dismiss();
                        }
                    });
                }
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(this, "离线数据保存失败", Toast.LENGTH_SHORT).show();
            }


        }

    }


    /**
     * Upload for the "other" work type. It carries the chosen "other" position, the need fields
     * and both signature files, with the expected salary sent as money * 100 and the training
     * level as its 1-based position in peixun_lv.
     */
    private void otherRequest(String cid, String coid, String tid, int baseId, int index) {
        //存的是就业类型的index
        my_reques.oTher_request(1, aesid, baseId, loginId, cid, coid, tid, OtherTools.getMultipartBodyPart(photo_one, "selfSignaturePhoto"), OtherTools.getMultipartBodyPart(photo_two, "collectorPhoto"), index, NeedInforFragment.need_type, work_intention.getText().toString().trim(), localarea, localareaText, money * 100 + "", needWork_type, train_style, getIndex(peixun_lv, train_lv), creatwork)
                .enqueue(new Callback<test>() {
                    @Override
                    public void onResponse(Call<test> call, Response<test> response) {
                        please_wait_dialog_04.dismiss();
                        // An unsuccessful HTTP reply, or one with an error body, does nothing
                        // further, so the user stays on step 7 and can press next again.
                        if (response.isSuccessful() && response.errorBody() == null) {
                            int state = response.body().getState();

                            // State 0 is treated as success. 9999 shows a dialog whose Yes
                            // finishes the screen. Any other state is passed to
                            // ExceptionUtil.inString.
                            if (state == 0) {
                                caiji.recycleBitmap();
                                viewById.recycleBitmap();
                                // When the screen was opened with an outlineName, that stored
                                // .txt file, the record just uploaded, is deleted after a
                                // successful upload.
                                if (outlineName != null) {
                                    File externalFilesDir = MyApplication.sMyApplication.getExternalFilesDir("jiuye");
                                    String dir = externalFilesDir.getAbsolutePath() + "/";
                                    List<File> allFiles = GetDirFiles.getAllFiles(dir, ".txt");
                                    File remove = new File(outlineName);
                                    remove.delete();
                                }
                                SelfDialog selfDialog = new SelfDialog(MyPersonal_collect_Activity.this);
                                selfDialog.setMessage("采集完成");
                                selfDialog.show();

                                selfDialog.setYesOnclickListener("确定", new SelfDialog.onYesOnclickListener() {
                                    @Override
                                    public void onYesClick() {
                                        selfDialog.dismiss();
                                        finish();
                                    }
                                });
                                selfDialog.setNoOnclickListener("取消", new SelfDialog.onNoOnclickListener() {
                                    @Override
                                    public void onNoClick() {
                                        selfDialog.dismiss();
                                        finish();
                                    }
                                });
                            } else if (state == 9999) {
                                SelfDialog selfDialog = new SelfDialog(MyPersonal_collect_Activity.this);
                                selfDialog.setMessage("系统错误，请退出重试");
                                selfDialog.show();
                                selfDialog.setYesOnclickListener("确定", new SelfDialog.onYesOnclickListener() {
                                    @Override
                                    public void onYesClick() {
                                        finish();
                                        selfDialog.dismiss();
                                    }
                                });
                                selfDialog.setNoOnclickListener("取消", new SelfDialog.onNoOnclickListener() {
                                    @Override
                                    public void onNoClick() {
                                        selfDialog.dismiss();
                                    }
                                });
                            } else {
                                ExceptionUtil.inString(state, MyPersonal_collect_Activity.this);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<test> call, Throwable t) {
                        // A transport failure only closes the progress dialog and leaves the
                        // screen on step 7.
                        please_wait_dialog_04.dismiss();
                    }
                });
    }


    /**
     * Upload for the unemployed path. The unemployment details were already sent in step 3, so
     * this call carries only the need fields and both signatures, together with baseId and the
     * encrypted ID.
     */
    private void needRequest(String cid, String coid, String tid, int baseId) {
        my_reques.needRequest(baseId, NeedInforFragment.need_type, work_intention.getText().toString().trim(), localarea, localareaText, money * 100 + "", needWork_type, train_style, getIndex(peixun_lv, train_lv), creatwork, cid, coid, tid, OtherTools.getMultipartBodyPart(photo_one, "selfSignaturePhoto"), OtherTools.getMultipartBodyPart(photo_two, "collectorPhoto"), 1, aesid, loginId).enqueue(new Callback<test>() {
            @Override
            public void onResponse(Call<test> call, Response<test> response) {
                please_wait_dialog_04.dismiss();
                if (response.isSuccessful() && response.errorBody() == null) {
                    int state = response.body().getState();

                    // On state 0, the stored record file named by outlineName is deleted, the
                    // signature bitmaps are recycled, and a completion dialog closes the screen.
                    if (state == 0) {
                        if (outlineName != null) {
                            File externalFilesDir = MyApplication.sMyApplication.getExternalFilesDir("jiuye");
                            String dir = externalFilesDir.getAbsolutePath() + "/";
                            List<File> allFiles = GetDirFiles.getAllFiles(dir, ".txt");
                            File remove = new File(outlineName);
                            remove.delete();
                        }
                        caiji.recycleBitmap();
                        viewById.recycleBitmap();
                        SelfDialog selfDialog = new SelfDialog(MyPersonal_collect_Activity.this);
                        selfDialog.setMessage("采集完成");
                        selfDialog.show();
                        selfDialog.setYesOnclickListener("确定", new SelfDialog.onYesOnclickListener() {
                            @Override
                            public void onYesClick() {
                                selfDialog.dismiss();
                                finish();
                            }
                        });
                        selfDialog.setNoOnclickListener("取消", new SelfDialog.onNoOnclickListener() {
                            @Override
                            public void onNoClick() {
                                selfDialog.dismiss();
                                finish();
                            }
                        });
                    } else if (state == 9999) {
                        SelfDialog selfDialog = new SelfDialog(MyPersonal_collect_Activity.this);
                        selfDialog.setMessage("网络异常，请稍后再试");
                        selfDialog.show();
                        selfDialog.setYesOnclickListener("确定", new SelfDialog.onYesOnclickListener() {
                            @Override
                            public void onYesClick() {
                                finish();
                                selfDialog.dismiss();
                            }
                        });
                        selfDialog.setNoOnclickListener("取消", new SelfDialog.onNoOnclickListener() {
                            @Override
                            public void onNoClick() {
                                selfDialog.dismiss();
                            }
                        });
                    } else {
                        ExceptionUtil.inString(state, MyPersonal_collect_Activity.this);
                    }
                }
            }

            @Override
            public void onFailure(Call<test> call, Throwable t) {
                please_wait_dialog_04.dismiss();
            }
        });

    }

    /**
     * Upload for the employed path. It sends employment and need fields together with both
     * signatures in a single call.
     */
    private void employRequest(String cid, String coid, String tid, int baseId) {
        // "9999" and 9999 come from sendObject when a stored record held no usable id. The upload
        // waits until the user picks the work type or industry again.
        if (worktypeId.equals("9999")) {
            Toast.makeText(this, "请修改工种类型", Toast.LENGTH_LONG).show();
            return;
        }

        if (9999 == linyuId) {
            Toast.makeText(this, "请修改行业类型", Toast.LENGTH_LONG).show();
            return;
        }

        //所有的信息
        flexlistIndex = getListIndex(flexStylelist, flexType_codelist, flex_work_way_text);
        employeechannellistIndex = getListIndex(employeechannellist, employeechannel_codelist, self_work_way_text);
        String companyName = self_name.getText().toString().trim();
        String companyPhone = unit_work_phone.getText().toString().trim();
        // With no pick from getworktype, the work-type field text itself is sent as the id.
        if (worktypeId.isEmpty()) {
            Fragment fragment = supportFragmentManager.findFragmentByTag(TAG3);
            View view = fragment.getView();
            EditText self_work_gongzhong_text = view.findViewById(R.id.self_work_gongzhong_text);
            worktypeId = self_work_gongzhong_text.getText().toString().trim();
        }

        // With no pick from getmenu, the industry field text is parsed as an int. Text that is not
        // a number throws NumberFormatException.
        if (linyuId == 0) {
            Fragment fragment = supportFragmentManager.findFragmentByTag(TAG3);
            View view = fragment.getView();
            EditText self_work_lingyu = view.findViewById(R.id.self_work_lingyu);
            String trim = self_work_lingyu.getText().toString().trim();
            linyuId = Integer.parseInt(trim);
        }
        please_wait_dialog_04.show();
        please_wait_dialog_04.dismiss();
        // EmploymentFragment.mIsNewHere and NeedInforFragment.need_type are read at send time, so
        // they reflect the fragments' current state.
        my_reques.upLoadEmployment(1, aesid, style, companyName, companyPhone, laborcount, self_register_timeStr, flexlistIndex, workertime, employeechannellistIndex, workmoney, isTrain, self_work_address_text.getText().toString().trim(), worktypeId, "" + linyuId, cid, coid, tid, baseId, OtherTools.getMultipartBodyPart(photo_one, "selfSignaturePhoto"), OtherTools.getMultipartBodyPart(photo_two, "collectorPhoto"), loginId, EmploymentFragment.mIsNewHere, NeedInforFragment.need_type, work_intention.getText().toString().trim(), localarea, localareaText, money * 100 + "", needWork_type, train_style, getIndex(peixun_lv, train_lv), creatwork).enqueue(new Callback<test>() {
            @Override
            public void onResponse(Call<test> call, Response<test> response) {
                if (response.isSuccessful() && response.errorBody() == null) {
                    int state = response.body().getState();
                    please_wait_dialog_04.dismiss();
                    if (state == 0) {
                        caiji.recycleBitmap();
                        viewById.recycleBitmap();
                        if (outlineName != null) {
                            File externalFilesDir = MyApplication.sMyApplication.getExternalFilesDir("jiuye");
                            String dir = externalFilesDir.getAbsolutePath() + "/";
                            List<File> allFiles = GetDirFiles.getAllFiles(dir, ".txt");
                            File remove = new File(outlineName);
                            remove.delete();
                        }
                        SelfDialog selfDialog = new SelfDialog(MyPersonal_collect_Activity.this);
                        selfDialog.setMessage("采集完成");
                        selfDialog.show();
                        selfDialog.setYesOnclickListener("确定", new SelfDialog.onYesOnclickListener() {
                            @Override
                            public void onYesClick() {
                                selfDialog.dismiss();
                                finish();
                            }
                        });
                        selfDialog.setNoOnclickListener("取消", new SelfDialog.onNoOnclickListener() {
                            @Override
                            public void onNoClick() {
                                selfDialog.dismiss();
                                finish();
                            }
                        });

                        // On success, the employment fragment is made visible behind the
                        // completion dialog, which finishes the screen on either button.
                        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.hide(mF5);
                        fragmentTransaction.hide(mF4);
                        fragmentTransaction.hide(certificatesFragment);
                        fragmentTransaction.hide(basicInfoFragment);
                        fragmentTransaction.show(mF3);
                        fragmentTransaction.commit();

                    } else if (state == 9999) {
                        // State 9999 shows a dialog whose Yes finishes the screen, and any other
                        // non-zero state goes to ExceptionUtil.inString.
                        SelfDialog selfDialog = new SelfDialog(MyPersonal_collect_Activity.this);
                        selfDialog.setMessage("网络异常，请稍后再试");
                        selfDialog.show();
                        selfDialog.setYesOnclickListener("确定", new SelfDialog.onYesOnclickListener() {
                            @Override
                            public void onYesClick() {
                                finish();
                                selfDialog.dismiss();
                            }
                        });
                        selfDialog.setNoOnclickListener("取消", new SelfDialog.onNoOnclickListener() {
                            @Override
                            public void onNoClick() {
                                selfDialog.dismiss();
                            }
                        });
                    } else {
                        ExceptionUtil.inString(state, MyPersonal_collect_Activity.this);
                    }
                }
            }

            @Override
            public void onFailure(Call<test> call, Throwable t) {
                please_wait_dialog_04.dismiss();
            }
        });
    }

    /**
     * Signature view of the person collected. It is set in beicaiji and recycled after a
     * successful upload or offline save.
     */
    private MyAutograph viewById;

    /**
     * Step 6. It accepts either a drawn signature, which is saved as a JPEG, or a photo path from
     * SendPhotoUrl, and then moves to the collector signature at step 7.
     */
    private void beicaiji() {
        Fragment signFragment = supportFragmentManager.findFragmentByTag(TAG6);
        View view = signFragment.getView();
        viewById = view.findViewById(R.id.sign_beicaiji);

        // The output folder is the app's external files folder "jiuye", which is also where stored
        // offline records are listed.
        File file = MyApplication.sMyApplication.getExternalFilesDir("jiuye");
        String absolutePath = file.getAbsolutePath() + "/";
        dir = new File(absolutePath);
        if (!dir.exists()) {
            dir.mkdir();
        }
        // getTouched reports whether anything was drawn. An untouched view is not saved, so an
        // empty image never replaces a photo path.
        boolean touched = viewById.getTouched();
        if (touched) {
            try {
                File personal_collect1 = MyApplication.sMyApplication.getExternalFilesDir("jiuye");
                // The file name is the current time in milliseconds, for example
                // 1700000000000.jpg, so each save gets a new file.
                photo_one = personal_collect1.getAbsolutePath() + "/" + ((new Date()).getTime()) + ".jpg";
                viewById.save(photo_one);
            } catch (IOException e) {
                e.printStackTrace();
                photo_one = null;
                // If saving fails but a photo path already arrived, the flow continues with that
                // photo. Otherwise a toast is shown and the screen stays on step 6.
                if (photo_one1 == null) {
                    Toast.makeText(this, "签名保存失败", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.hide(this.signFragment);
            fragmentTransaction.show(sign1Fragment);
            fragmentTransaction.commit();
            personal_type = 7;
            mypersonTitleName.setText("采集人签字");
        } else if (photo_one1 != null) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.hide(this.signFragment);
            fragmentTransaction.show(sign1Fragment);
            fragmentTransaction.commit();
            personal_type = 7;
            mypersonTitleName.setText("采集人签字");
        } else {
            // With neither a drawing nor a photo, the dialog asks for one and the step stays at 6.
            SelfDialog dialog_05 = new SelfDialog(MyPersonal_collect_Activity.this);
            dialog_05.setMessage("请拍照或者签字");
            dialog_05.show();
            dialog_05.setYesOnclickListener("确定", new SelfDialog.onYesOnclickListener() {
                @Override
                public void onYesClick() {
                    dialog_05.dismiss();
                }
            });
            dialog_05.setNoOnclickListener("取消", new SelfDialog.onNoOnclickListener() {
                @Override
                public void onNoClick() {
                    dialog_05.dismiss();
                }
            });
        }
    }

    /**
     * Saves the collector signature from sign1Fragment into a timestamped JPEG and points
     * photo_two at it. If nothing was drawn, photo_two keeps its previous value. A save failure
     * sets it to null.
     */
    private void commit() {
        Fragment signfragment1 = supportFragmentManager.findFragmentByTag(TAG7);
        View view1 = signfragment1.getView();
        caiji = view1.findViewById(R.id.sign_caiji);
        boolean touched1 = caiji.getTouched();
        if (touched1) {
            try {
                File personal_collect1 = MyApplication.sMyApplication.getExternalFilesDir("jiuye");
                photo_two = personal_collect1.getAbsolutePath() + "/" + ((new Date()).getTime()) + ".jpg";
                caiji.save(photo_two);
            } catch (IOException e) {
                e.printStackTrace();
                photo_two = null;
            }
        }
    }

    /**
     * Step 0. Reads the identity fields and encrypts name, phone and ID. It then checks, in order:
     * name format, isValidId, completeness, ID pattern, phone pattern and date format. The
     * first failure shows a message and stays on the step.
     */
    private void certi_Request1() {

        //拿到fragment的view，对所有的id进行赋值和拿值
        Fragment certificatesFragment = supportFragmentManager.findFragmentByTag(TAG1);
        // Views are looked up again on every click, so the fields always hold the fragment's
        // current widgets.
        View view1 = certificatesFragment.getView();
        certi_name = view1.findViewById(R.id.certi_name);
        String certiName = certi_name.getText().toString().trim();
        certi_num = view1.findViewById(R.id.certi_num);
        String certiNum = certi_num.getText().toString().trim();
        certi_age = view1.findViewById(R.id.certi_age);
        String certiAge = certi_age.getText().toString().trim();
        gender_yes = view1.findViewById(R.id.gender_yes);
        gender_no = view1.findViewById(R.id.gender_no);
        certi_nation = view1.findViewById(R.id.certi_nation);
        String certiNation = certi_nation.getText().toString().trim();
        certi_telphone = view1.findViewById(R.id.certi_telphone);
        String certiTelphone = certi_telphone.getText().toString().trim();
        certi_add_res = view1.findViewById(R.id.certi_add_res);
        address1 = certi_add_res.getText().toString().trim();


        // Encryption runs before any validation, so the encrypted values are ready for both the
        // online call and the offline record. A failure is only printed, and the fields keep their
        // earlier values.
        try {
            aesname = AES.Encrypt(certiName);
            aestel = AES.Encrypt(certiTelphone);
            aesid = AES.Encrypt(certiNum);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Checked separately, so gender_type stays at its previous value when neither radio is
        // checked (0 on the first pass).
        if (gender_yes.isChecked()) {
            gender_type = 1;
        }
        if (gender_no.isChecked()) {
            gender_type = 2;
        }
        String[] ss = this.getApplicationContext().getResources().getStringArray(R.array.nation);
        String[] ss1 = getApplicationContext().getResources().getStringArray(R.array.nation_code);
        nation_list = Arrays.asList(ss);
        nation_list1 = Arrays.asList(ss1);


        // The last nation label that starts with the entered text wins. Entering "汉" matches an
        // entry "汉族", and its position selects the code in nation_list1.
        for (byte i = 0; i < nation_list.size(); i++) {
            if (nation_list.get(i).startsWith(certiNation)) {
                nation_type = i;
            }
        }
        // The code list is read at the same position as the label list, so nation and nation_code
        // must line up entry for entry.
        nation_type_code = nation_list1.get(nation_type);


        // The name must be two or more characters in the range U+4E00 to U+9FA5. Latin letters,
        // digits, spaces or a single character fail.
        if (!certiName.matches("[\\u4e00-\\u9fa5]{2,}")) {
            SelfDialog dialog_05 = new SelfDialog(MyPersonal_collect_Activity.this);
            dialog_05.setMessage("姓名格式错误");
            dialog_05.show();
            dialog_05.setYesOnclickListener("确定", new SelfDialog.onYesOnclickListener() {
                @Override
                public void onYesClick() {
                    dialog_05.dismiss();
                }
            });
            dialog_05.setNoOnclickListener("取消", new SelfDialog.onNoOnclickListener() {
                @Override
                public void onNoClick() {
                    dialog_05.dismiss();
                }
            });
            return;
        }
        if ((!OtherUtils.isValidId(certiNum))) {
            Toast.makeText(MyPersonal_collect_Activity.this, "身份证格式错误,请检查!", Toast.LENGTH_SHORT).show();
            return;
        }
        // trim() never returns null, so these checks effectively test for empty text. gender_type
        // 0 means no gender chosen.
        if (certiName == null || certiName.length() == 0
                || certiNum == null || certiNum.length() == 0
                || certiAge == null || certiAge.length() == 0
                || gender_type == 0                                                              //性别默认值设为0
                || certiNation.length() == 0
                || certiTelphone == null || certiTelphone.length() == 0
                || address1 == null || address1.length() == 0) {

            SelfDialog dialog_05 = new SelfDialog(MyPersonal_collect_Activity.this);
            dialog_05.setMessage("请确认信息已填写完整");
            dialog_05.show();
            dialog_05.setYesOnclickListener("确定", new SelfDialog.onYesOnclickListener() {
                @Override
                public void onYesClick() {
                    dialog_05.dismiss();
                }
            });
            dialog_05.setNoOnclickListener("取消", new SelfDialog.onNoOnclickListener() {
                @Override
                public void onNoClick() {
                    dialog_05.dismiss();
                }
            });
            return;
        }
        //检查身份证
        String regex = "(^[1-9]\\d{5}(18|19|([23]\\d))\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}[0-9Xx]$)|" + "(^[1-9]\\d{5}[1-9]\\d{3}" + "((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{4}$)";

        if (!certiNum.matches(regex)) {
            SelfDialog dialog_05 = new SelfDialog(MyPersonal_collect_Activity.this);
            dialog_05.setMessage("身份证格式错误！");
            dialog_05.show();
            dialog_05.setYesOnclickListener("确定", new SelfDialog.onYesOnclickListener() {
                @Override
                public void onYesClick() {
                    dialog_05.dismiss();
                }
            });
            dialog_05.setNoOnclickListener("取消", new SelfDialog.onNoOnclickListener() {
                @Override
                public void onNoClick() {
                    dialog_05.dismiss();
                }
            });
            return;
        }
        //检查电话号码
        String tel = "(^((13[0-9])|(15[0-9])|(16[6])|(19[8-9])|(18[0-9])|(17[0-8])|(147))\\d{8}$)";
        if (!certiTelphone.matches(tel)) {
            SelfDialog dialog_05 = new SelfDialog(MyPersonal_collect_Activity.this);
            dialog_05.setMessage("电话号码错误！");
            dialog_05.show();
            dialog_05.setYesOnclickListener("确定", new SelfDialog.onYesOnclickListener() {
                @Override
                public void onYesClick() {
                    dialog_05.dismiss();
                }
            });
            dialog_05.setNoOnclickListener("取消", new SelfDialog.onNoOnclickListener() {
                @Override
                public void onNoClick() {
                    dialog_05.dismiss();
                }
            });
            return;
        }

        Date snum = null;
        // The date text must contain 年, 月 and 日 and parse as yyyy年MM月dd日. SimpleDateFormat is
        // lenient by default, so 1990年13月01日 parses as 1991-01-01 instead of failing.
        if (certiAge.contains("年") && certiAge.contains("月") && certiAge.contains("日")) {
            try {
                //日期对象
                SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy年MM月dd日");
                snum = sdf1.parse(certiAge);

            } catch (ParseException e) {
                e.printStackTrace();
                Toast.makeText(this, "日期格式错误", Toast.LENGTH_SHORT).show();
                return;
            }
        } else {
            SelfDialog dialog_05 = new SelfDialog(MyPersonal_collect_Activity.this);
            dialog_05.setMessage("日期格式错误");
            dialog_05.show();
            dialog_05.setYesOnclickListener("确定", new SelfDialog.onYesOnclickListener() {
                @Override
                public void onYesClick() {
                    dialog_05.dismiss();
                }
            });
            dialog_05.setNoOnclickListener("取消", new SelfDialog.onNoOnclickListener() {
                @Override
                public void onNoClick() {
                    dialog_05.dismiss();
                }
            });
            return;
        }

        //按 yyyy MM dd 拼成数字
        SimpleDateFormat yyyy1 = new SimpleDateFormat("yyyy");
        SimpleDateFormat MM1 = new SimpleDateFormat("MM");
        SimpleDateFormat dd1 = new SimpleDateFormat("dd");
        String year = yyyy1.format(snum);
        String mm = MM1.format(snum);
        String dd = dd1.format(snum);
        String da = year + mm + dd;
        birthday = Integer.parseInt(da);


        // City, county and town ids saved earlier in the "certi" preferences. They are null when
        // absent.
        SharedPreferences sp = getSharedPreferences("certi", MODE_PRIVATE);
        String cid = sp.getString("cid", null);
        String coid = sp.getString("coid", null);
        String tid = sp.getString("tid", null);

        // Online, the step advances only inside personal_one's callback on state 0. Offline, it
        // advances at once and copies the certificate fields into the record.
        if (isOnline) {
            personal_one(address1, birthday, sp, cid, coid, tid);
        } else if (!isOnline) {
            llTitle1.setTextColor(getResources().getColor(R.color.background_titlebar));
            ChangeTitle(llTitle2, true);
            personal_type = 1;
            //写入aesid，基本信息采集时使用
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("aesid", this.aesid);
            editor.commit();
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.hide(certificatesFragment);
            fragmentTransaction.show(basicInfoFragment);
            fragmentTransaction.commit();

            pequestOfflineUploadParam.setName(aesname);
            pequestOfflineUploadParam.setIdcard(aesid);
            pequestOfflineUploadParam.setTelphone(aestel);
            pequestOfflineUploadParam.setBirthday(birthday);
            pequestOfflineUploadParam.setGender(gender_type);
            pequestOfflineUploadParam.setNation(nation_type_code);
            pequestOfflineUploadParam.setHouseholdRegister(address1);
            //到第二个界面
        }
    }

    /**
     * Sends the certificate data. State 0 stores baseId and aesid and moves to basic info. 9999
     * offers to quit. 2010 reports this person as already collected and ends the flow. In that
     * case, when opened with outlineName, that stored .txt file is deleted.
     */
    private void personal_one(String address, int birthday, SharedPreferences sp, String cid, String coid, String tid) {
        please_wait_dialog_04.show();
        please_wait_dialog_04.dismiss();
        // All identity fields are sent in encrypted form, and the birth date is sent as the
        // yyyyMMdd int.
        my_reques.requestCerti(aestel, address, aesname, aesid, birthday, gender_type, nation_type_code, "1", cid, coid, tid, loginId).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful() && response.errorBody() == null) {
                    please_wait_dialog_04.dismiss();
                    try {
                        SharedPreferences.Editor edit = sp.edit();
                        // The body is read once as a string and parsed into CertiBean with
                        // GsonUtil.
                        String string = response.body().string();
                        CertiBean certiBean = GsonUtil.parseJsonToBean(string, CertiBean.class);
                        //获取返回的错误码
                        int state = certiBean.getState();
                        if (state == 0) {
                            llTitle1.setTextColor(getResources().getColor(R.color.background_titlebar));
                            ChangeTitle(llTitle2, true);
                            // baseId and aesid are stored for basicinfo_request and commitafter,
                            // which read them back from "certi".
                            edit.putInt("baseId", certiBean.getResult().getBaseId());
                            edit.putString("aesid", aesid);
                            edit.commit();
                            personal_type = 1;
                            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                            fragmentTransaction.hide(certificatesFragment);
                            fragmentTransaction.show(basicInfoFragment);
                            fragmentTransaction.commit();

                        } else if (state == 9999) {
                            SelfDialog dialog_05 = new SelfDialog(MyPersonal_collect_Activity.this);
                            dialog_05.setMessage("访问失败，请稍后重试");
                            dialog_05.show();
                            dialog_05.setYesOnclickListener("确定", new SelfDialog.onYesOnclickListener() {
                                @Override
                                public void onYesClick() {
                                    finish();
                                    dialog_05.dismiss();
                                }
                            });
                            dialog_05.setNoOnclickListener("取消", new SelfDialog.onNoOnclickListener() {
                                @Override
                                public void onNoClick() {
                                    dialog_05.dismiss();
                                }
                            });
                        } else if (state == 2010) {
                            SelfDialog dialog_05 = new SelfDialog(MyPersonal_collect_Activity.this);
                            dialog_05.setMessage("用户采集完毕");
                            dialog_05.show();
                            dialog_05.setYesOnclickListener("确定", new SelfDialog.onYesOnclickListener() {
                                @Override
                                public void onYesClick() {
                                    dialog_05.dismiss();
                                    finish();
                                }
                            });
                            dialog_05.setNoOnclickListener("取消", new SelfDialog.onNoOnclickListener() {
                                @Override
                                public void onNoClick() {
                                    dialog_05.dismiss();
                                    finish();
                                }
                            });
                            if (outlineName != null) {
                                File externalFilesDir = MyApplication.sMyApplication.getExternalFilesDir("jiuye");
                                String dir = externalFilesDir.getAbsolutePath() + "/";
                                List<File> allFiles = GetDirFiles.getAllFiles(dir, ".txt");
                                File remove = new File(outlineName);
                                remove.delete();
                                // Clearing outlineName stops any later path from deleting the file
                                // again.
                                outlineName = null;
                            }

                        }
                    } catch (IOException e) {
                        // A read failure is only printed, so the screen stays on step 0.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A transport failure only closes the progress dialog, and the step stays at 0.
                please_wait_dialog_04.dismiss();
            }
        });
    }

    /**
     * Step 4. It reads the needs form, checks the fields that NeedInforFragment.need_type
     * requires, moves to step 6 on success, and copies the need fields into the offline record.
     */
    private void employ_need_Request() {
        Fragment needFragment = supportFragmentManager.findFragmentByTag(TAG5);
        View view3 = needFragment.getView();
        //期望工作地区
        localarea = NeedInforFragment.localarea;
        //工作方式
        needWork_type = NeedInforFragment.needWork_type;
        // Work intention, salary, training and startup fields are kept in fields, because the
        // final upload methods read them again at step 7.
        work_intention = view3.findViewById(R.id.work_intention);
        idea_money = view3.findViewById(R.id.idea_money);
        this.hopemoney = idea_money.getText().toString().trim();
        // An empty salary field leaves money at its previous value (0 on the first pass).
        // Non-numeric text throws NumberFormatException.
        if (hopemoney.length() != 0) {
            this.money = Integer.parseInt(hopemoney);
        }
        train_lv_text = view3.findViewById(R.id.train_level_text);
        this.train_lv = train_lv_text.getText().toString().trim();
        train_work1 = view3.findViewById(R.id.train_style_text);
        train_style = train_work1.getText().toString().trim();
        do_myself_intent = view3.findViewById(R.id.do_myself_intent);
        this.creatwork = do_myself_intent.getText().toString().trim();
        // peixun_lv is assigned only here. The final requests call getIndex(peixun_lv, train_lv),
        // so this step must run before commitafter.
        peixun_lv = Arrays.asList(getApplicationContext().getResources().getStringArray(R.array.peixun));
        //需求类型
        if (NeedInforFragment.need_type == 1) {

            // Need type 1 requires a work intention, an area, a salary and a work mode. localarea
            // and needWork_type are 0 until chosen.
            if ((work_intention.getText().toString().trim() == null || work_intention.getText().toString().trim().length() == 0 || localarea == 0 || (hopemoney != null & hopemoney.length() == 0) || needWork_type == 0)) {
                SelfDialog dialog_05 = new SelfDialog(MyPersonal_collect_Activity.this);
                dialog_05.setMessage("请检查信息是否填写完整");
                dialog_05.show();
                dialog_05.setYesOnclickListener("确定", new SelfDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        dialog_05.dismiss();
                    }
                });
                dialog_05.setNoOnclickListener("取消", new SelfDialog.onNoOnclickListener() {
                    @Override
                    public void onNoClick() {
                        dialog_05.dismiss();
                    }
                });
            } else {
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.show(signFragment);
                fragmentTransaction.hide(mF5);
                fragmentTransaction.commit();
                personal_type = 6;
                mypersonTitleName.setText("被采集人图片");//更改标题
            }

        } else if (NeedInforFragment.need_type == 2) {
            //培训
            if (train_style.length() == 0 || getIndex(peuxunlist, train_lv)==0) {
                // Training needs a training style and a level found in the peixun list. A level of
                // 0 means the text matched no entry.
                SelfDialog dialog_05 = new SelfDialog(MyPersonal_collect_Activity.this);
                dialog_05.setMessage("请检查信息是否填写完整");
                dialog_05.show();
                dialog_05.setYesOnclickListener("确定", new SelfDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        dialog_05.dismiss();
                    }
                });
                dialog_05.setNoOnclickListener("取消", new SelfDialog.onNoOnclickListener() {
                    @Override
                    public void onNoClick() {
                        dialog_05.dismiss();
                    }
                });
            } else {
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.show(signFragment);
                fragmentTransaction.hide(mF5);
                fragmentTransaction.commit();
                personal_type = 6;
                mypersonTitleName.setText("被采集人图片");//更改标题
            }
        } else if (NeedInforFragment.need_type == 3) {
            //自己创业
            if (creatwork == null || creatwork.length() == 0) {
                // Starting a business needs only the intent text.
                SelfDialog dialog_05 = new SelfDialog(MyPersonal_collect_Activity.this);
                dialog_05.setMessage("请检查信息是否填写完整");
                dialog_05.show();
                dialog_05.setYesOnclickListener("确定", new SelfDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        dialog_05.dismiss();
                    }
                });
                dialog_05.setNoOnclickListener("取消", new SelfDialog.onNoOnclickListener() {
                    @Override
                    public void onNoClick() {
                        dialog_05.dismiss();
                    }
                });
            } else {
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.show(signFragment);
                fragmentTransaction.hide(mF5);
                fragmentTransaction.commit();
                personal_type = 6;
                mypersonTitleName.setText("被采集人图片");//更改标题
            }
        } else if (NeedInforFragment.need_type == 4) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.show(signFragment);
            fragmentTransaction.hide(mF5);
            fragmentTransaction.commit();
            personal_type = 6;
            mypersonTitleName.setText("被采集人图片");//更改标题
        }


        // These writes run whether or not validation passed. A failed pass writes values that the
        // next pass overwrites.
        pequestOfflineUploadParam.setEduWorkCommand(NeedInforFragment.need_type);
        pequestOfflineUploadParam.setWorkIntend(work_intention.getText().toString().trim());
        pequestOfflineUploadParam.setDreamWorkAddress(NeedInforFragment.localarea);
        // Same mapping as in commitafter: 1, 2 and 3 map to "本地", "省内" and "省外". Other values keep
        // the previous label.
        if (localarea == 1) {
            localareaText = "本地";
        } else if (localarea == 2) {
            localareaText = "省内";
        } else if (localarea == 3) {
            localareaText = "省外";
        }
        pequestOfflineUploadParam.setDreamAddress(localareaText);
        // The offline record stores the salary unscaled, while online calls send money * 100.
        pequestOfflineUploadParam.setDreamSalary(money);
        pequestOfflineUploadParam.setWorkStyle(NeedInforFragment.needWork_type);
        pequestOfflineUploadParam.setWorkerType(train_style);
        // The training level is stored as its 1-based position in peixun_lv, with 0 when not
        // found.
        pequestOfflineUploadParam.setEduGrade(getIndex(peixun_lv, train_lv));
        pequestOfflineUploadParam.setCreateCompanyIntend(creatwork);


    }

    /**
     * Step 3. It validates the unemployment reason, time and previous unit, then posts them online
     * or stores them offline. Either way, on success it moves to the needs screen at step 4.
     */
    private void unemploy_request() {
        Fragment unEmploymentFragment = supportFragmentManager.findFragmentByTag(TAG4);
        View view2 = unEmploymentFragment.getView();
        List<String> unemployment_List1 = Arrays.asList(getApplicationContext().getResources().getStringArray(R.array.lossjobreason));
        List<String> unemployment_List2 = Arrays.asList(getApplicationContext().getResources().getStringArray(R.array.lossjobreason_code));
        unemployment_reason = view2.findViewById(R.id.unemployment_reason);
        String reasonText = unemployment_reason.getText().toString().trim();
        EditText unemployment_time = view2.findViewById(R.id.unemployment_time);
        String time = unemployment_time.getText().toString().trim();
        EditText unemployment_unit = view2.findViewById(R.id.unemployment_unit);

        // This local aesid hides the field and comes from the preferences that step 0 wrote.
        SharedPreferences sp = getSharedPreferences("certi", MODE_PRIVATE);
        String aesid = sp.getString("aesid", null);
        String cid = sp.getString("cid", null);
        String coid = sp.getString("coid", null);
        String tid = sp.getString("tid", null);
        // Reason, time and previous unit are all required. trim() never yields null, so this is an
        // emptiness check.
        if (reasonText.length() == 0 || unemployment_unit.getText().toString().trim() == null || unemployment_unit.getText().toString().trim().length() == 0 || time.length() == 0) {
            SelfDialog dialog_05 = new SelfDialog(MyPersonal_collect_Activity.this);
            dialog_05.setMessage("请确认信息填写完整");
            dialog_05.show();
            dialog_05.setYesOnclickListener("确定", new SelfDialog.onYesOnclickListener() {
                @Override
                public void onYesClick() {
                    dialog_05.dismiss();
                }
            });
            dialog_05.setNoOnclickListener("取消", new SelfDialog.onNoOnclickListener() {
                @Override
                public void onNoClick() {
                    dialog_05.dismiss();
                }
            });
            return;
        }
        // Online, the step advances only on state 0 in personal_Request4. Offline, it advances at
        // once.
        if (isOnline) {

            personal_Request4(unemployment_List2, unemployment_List1, reasonText, time, unemployment_unit, aesid, cid, coid, tid);
        } else {
            llTitle1.setTextColor(getResources().getColor(R.color.background_titlebar));
            ChangeTitle(llTitle2, true);
            ChangeTitle(llTitle3, true);
            ChangeTitle(llTitle4, true);
            personal_type = 4;
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.hide(mF4);
            fragmentTransaction.show(mF5);
            fragmentTransaction.commit();

            pequestOfflineUploadParam.setUnemployeeTimeParam(time);
            // The reason is stored as the code paired with its label in lossjobreason_code, or
            // null when the text matches no label.
            pequestOfflineUploadParam.setUnemployeeReason(getListIndex(unemployment_List1, unemployment_List2, unemployment_reason));


        }
    }

    /**
     * Posts the unemployment details. The reason code is looked up from unemployment_reason's
     * current text through the label/code pair.
     */
    private void personal_Request4(List<String> unemployment_List2, List<String> unemployment_List1, String reasonText, String time, EditText unemployment_unit, String aesid, String cid, String coid, String tid) {
        my_reques.upLoadUnEmployment(1, aesid, getListIndex(unemployment_List1, unemployment_List2, unemployment_reason), time, unemployment_unit.getText().toString().trim(), 0, cid, coid, tid).enqueue(new Callback<test>() {
            @Override
            public void onResponse(Call<test> call, Response<test> response) {
                if (response.isSuccessful() && response.errorBody() == null) {
                    int state = response.body().getState();

                    // On state 0, titles two to four are highlighted, because unemployment leads
                    // straight to the needs screen.
                    if (state == 0) {

                        //跳到需求信息界面
                        llTitle1.setTextColor(getResources().getColor(R.color.background_titlebar));
                        ChangeTitle(llTitle2, true); //标题栏显示为已填写状态
                        ChangeTitle(llTitle3, true); //标题栏显示为已填写状态
                        ChangeTitle(llTitle4, true); //标题栏显示为已填写状态
                        personal_type = 4;
                        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                        fragmentTransaction.hide(mF4);
                        fragmentTransaction.show(mF5);
                        fragmentTransaction.commit();
                    } else if (state == 9999) {
                        SelfDialog selfDialog = new SelfDialog(MyPersonal_collect_Activity.this);
                        selfDialog.setMessage("网络异常，请稍后再试");
                        selfDialog.show();
                        selfDialog.setYesOnclickListener("确定", new SelfDialog.onYesOnclickListener() {
                            @Override
                            public void onYesClick() {
                                finish();
                                selfDialog.dismiss();
                            }
                        });
                        selfDialog.setNoOnclickListener("取消", new SelfDialog.onNoOnclickListener() {
                            @Override
                            public void onNoClick() {
                                selfDialog.dismiss();
                            }
                        });
                    } else {
                        ExceptionUtil.inString(state, MyPersonal_collect_Activity.this);
                    }
                }
            }

            // A transport failure is ignored, so the screen stays on step 3 with no message.
            @Override
            public void onFailure(Call<test> call, Throwable t) {
            }
        });
    }

    /**
     * Step 2. It reads the employment form and checks the fields common to every mode, then the
     * extra fields for style 10, 21 or 22. It moves to the needs screen, and offline it writes the
     * employment fields into the record.
     */
    private void employ_Request() {
        Fragment EmployFragment = supportFragmentManager.findFragmentByTag(TAG3);
        View view2 = EmployFragment.getView();
        // style and isTrain are static fields that EmploymentFragment sets when the user chooses
        // them.
        style = EmploymentFragment.style;
        isTrain = EmploymentFragment.isTrain;
        self_name = view2.findViewById(R.id.self_name);
        gongsiname = self_name.getText().toString().trim();

        unit_work_phone = view2.findViewById(R.id.unit_work_phone);
        workphone = unit_work_phone.getText().toString().trim();
        self_people_num = view2.findViewById(R.id.self_people_num);


        jiuyenum = self_people_num.getText().toString().trim();//获取的值可是空
        // Empty text gives 0 workers. Non-numeric text throws NumberFormatException.
        if (jiuyenum.length() == 0) {
            laborcount = 0;
        } else {
            laborcount = Integer.parseInt(jiuyenum);
        }

        EditText self_register_time = view2.findViewById(R.id.self_register_time);
        self_register_timeStr = self_register_time.getText().toString().trim();


        flex_work_way_text = view2.findViewById(R.id.flex_work_way);
        linghuojiuye = flex_work_way_text.getText().toString().trim();
        self_chuangye_time_text = view2.findViewById(R.id.self_chuangye_time_text);
        workertime = self_chuangye_time_text.getText().toString().trim();
        self_work_gongzhong_text = view2.findViewById(R.id.self_work_gongzhong_text);
        work_type = self_work_gongzhong_text.getText().toString().trim();
        self_work_money_text = view2.findViewById(R.id.self_work_money_text);
        workmoney = self_work_money_text.getText().toString().trim();
        self_work_address_text = view2.findViewById(R.id.self_work_address_text);
        address = self_work_address_text.getText().toString().trim();
        self_work_way_text = view2.findViewById(R.id.self_work_way);
        workway = self_work_way_text.getText().toString().trim();
        self_work_lingyu_text = view2.findViewById(R.id.self_work_lingyu);


        // Channel, work type, address, salary and the training choice are required in every mode.
        if (workway == null || workway.length() == 0
                || work_type == null || work_type.length() == 0
                || address == null || address.length() == 0
                || isTrain == 0
                || workmoney == null || workmoney.length() == 0

        ) {
            SelfDialog dialog_05 = new SelfDialog(MyPersonal_collect_Activity.this);
            dialog_05.setMessage("请确认带*号的都已填写");
            dialog_05.show();
            dialog_05.setYesOnclickListener("确定", new SelfDialog.onYesOnclickListener() {
                @Override
                public void onYesClick() {
                    dialog_05.dismiss();
                }
            });
            dialog_05.setNoOnclickListener("取消", new SelfDialog.onNoOnclickListener() {
                @Override
                public void onNoClick() {
                    dialog_05.dismiss();
                }
            });
            return;
        }

        if (isOnline) {
            // Online also requires the industry field, because employRequest parses it when no id
            // was picked.
            if (self_work_lingyu_text.getText() == null || self_work_lingyu_text.getText().toString().trim().length() == 0
            ) {
                SelfDialog dialog_05 = new SelfDialog(MyPersonal_collect_Activity.this);
                dialog_05.setMessage("请确认带*号的都已填写");
                dialog_05.show();
                dialog_05.setYesOnclickListener("确定", new SelfDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        dialog_05.dismiss();
                    }
                });
                dialog_05.setNoOnclickListener("取消", new SelfDialog.onNoOnclickListener() {
                    @Override
                    public void onNoClick() {
                        dialog_05.dismiss();
                    }
                });
                return;

            }
            // Style 10 needs company name, company phone and the new-town choice (mIsNewHere 0
            // means unchosen). The workertime checks pass for empty text, because trim() never
            // returns null.
            if (style == 10) {
                if (gongsiname == null || gongsiname.length() == 0
                        || workphone == null || workphone.length() == 0
                        || workertime == null
                        || EmploymentFragment.mIsNewHere == 0) {
                    SelfDialog dialog_05 = new SelfDialog(MyPersonal_collect_Activity.this);
                    dialog_05.setMessage("请确认带*号的都已填写");
                    dialog_05.show();
                    dialog_05.setYesOnclickListener("确定", new SelfDialog.onYesOnclickListener() {
                        @Override
                        public void onYesClick() {
                            dialog_05.dismiss();
                        }
                    });
                    dialog_05.setNoOnclickListener("取消", new SelfDialog.onNoOnclickListener() {
                        @Override
                        public void onNoClick() {
                            dialog_05.dismiss();
                        }
                    });
                    return;
                }
                //检查电话
                String regex = "(^(0?(13[0-9]|15[012356789]|17[013678]|18[0-9]|14[57])[0-9]{8})" +
                        "|(400|800)([0-9\\\\-]{7,10})|(([0-9]{4}|[0-9]{3})(-| )?)?([0-9]{7,8})((-| |转)*([0-9]{1,4}))?$)";
                if (!workphone.matches(regex)) {
                    SelfDialog dialog_05 = new SelfDialog(MyPersonal_collect_Activity.this);
                    dialog_05.setMessage("电话号码错误！");
                    dialog_05.show();
                    dialog_05.setYesOnclickListener("确定", new SelfDialog.onYesOnclickListener() {
                        @Override
                        public void onYesClick() {
                            dialog_05.dismiss();
                        }
                    });
                    dialog_05.setNoOnclickListener("取消", new SelfDialog.onNoOnclickListener() {
                        @Override
                        public void onNoClick() {
                            dialog_05.dismiss();
                        }
                    });
                    return;
                }
            } else if (style == 21) {
                // Style 21 needs a company name and a worker count.
                if (gongsiname == null || gongsiname.length() == 0
                        || jiuyenum == null || jiuyenum.length() == 0
                        || workertime == null) {
                    SelfDialog dialog_05 = new SelfDialog(MyPersonal_collect_Activity.this);
                    dialog_05.setMessage("请确认带*号的都已填写");
                    dialog_05.show();
                    dialog_05.setYesOnclickListener("确定", new SelfDialog.onYesOnclickListener() {
                        @Override
                        public void onYesClick() {
                            dialog_05.dismiss();
                        }
                    });
                    dialog_05.setNoOnclickListener("取消", new SelfDialog.onNoOnclickListener() {
                        @Override
                        public void onNoClick() {
                            dialog_05.dismiss();
                        }
                    });
                    return;
                }
            } else if (style == 22) {
                // Style 22 needs the flexible-work type.
                if (linghuojiuye == null || linghuojiuye.length() == 0
                        || workertime == null) {
                    SelfDialog dialog_05 = new SelfDialog(MyPersonal_collect_Activity.this);
                    dialog_05.setMessage("请确认带*号的都已填写");
                    dialog_05.show();
                    dialog_05.setYesOnclickListener("确定", new SelfDialog.onYesOnclickListener() {
                        @Override
                        public void onYesClick() {
                            dialog_05.dismiss();
                        }
                    });
                    dialog_05.setNoOnclickListener("取消", new SelfDialog.onNoOnclickListener() {
                        @Override
                        public void onNoClick() {
                            dialog_05.dismiss();
                        }
                    });
                    return;
                }
            } else {
                // Any other style leaves the screen on step 2 without a message.
                return;
            }

            // All checks passed, so the needs screen at step 4 is shown.
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.show(mF5);
            fragmentTransaction.hide(mF3);
            ChangeTitle(llTitle4, true);
            fragmentTransaction.commit();
            personal_type = 4;
        } else {//离线
            // The work mode is written before validation, so it is set even when the step does not
            // advance.
            pequestOfflineUploadParam.setWorkMode(style);
            if (style == 10) {

                if (gongsiname == null || gongsiname.length() == 0
                        || workphone == null || workphone.length() == 0
                        || workertime == null) {
                    SelfDialog dialog_05 = new SelfDialog(MyPersonal_collect_Activity.this);
                    dialog_05.setMessage("请确认带*号的都已填写");
                    dialog_05.show();
                    dialog_05.setYesOnclickListener("确定", new SelfDialog.onYesOnclickListener() {
                        @Override
                        public void onYesClick() {
                            dialog_05.dismiss();
                        }
                    });
                    dialog_05.setNoOnclickListener("取消", new SelfDialog.onNoOnclickListener() {
                        @Override
                        public void onNoClick() {
                            dialog_05.dismiss();
                        }
                    });
                } else {
                    //检查电话
                    String regex = "(^(13[0-9]|14[5|7]|15[0|1|2|3|5|6|7|8|9]|18[0|1|2|3|5|6|7|8|9])\\d{8}$)|(\\d{3}\\d{8}|\\d{4}\\d{7})";

                    if (!workphone.matches(regex)) {
                        SelfDialog dialog_05 = new SelfDialog(MyPersonal_collect_Activity.this);
                        dialog_05.setMessage("电话号码错误！");
                        dialog_05.show();
                        dialog_05.setYesOnclickListener("确定", new SelfDialog.onYesOnclickListener() {
                            @Override
                            public void onYesClick() {
                                dialog_05.dismiss();
                            }
                        });
                        dialog_05.setNoOnclickListener("取消", new SelfDialog.onNoOnclickListener() {
                            @Override
                            public void onNoClick() {
                                dialog_05.dismiss();
                            }
                        });
                        return;
                    }
                    FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.show(mF5);
                    fragmentTransaction.hide(mF3);
                    fragmentTransaction.commit();
                    personal_type = 4;
                }
            } else if (style == 21) {

                if (gongsiname == null || gongsiname.length() == 0
                        || jiuyenum == null || jiuyenum.length() == 0
                        || workertime == null) {
                    SelfDialog dialog_05 = new SelfDialog(MyPersonal_collect_Activity.this);
                    dialog_05.setMessage("请确认带*号的都已填写");
                    dialog_05.show();
                    dialog_05.setYesOnclickListener("确定", new SelfDialog.onYesOnclickListener() {
                        @Override
                        public void onYesClick() {
                            dialog_05.dismiss();
                        }
                    });
                    dialog_05.setNoOnclickListener("取消", new SelfDialog.onNoOnclickListener() {
                        @Override
                        public void onNoClick() {
                            dialog_05.dismiss();
                        }
                    });
                } else {
                    FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.show(mF5);
                    fragmentTransaction.hide(mF3);
                    fragmentTransaction.commit();
                    personal_type = 4;
                }
            } else if (style == 22) {

                if (linghuojiuye == null || linghuojiuye.length() == 0
                        || workertime == null) {
                    SelfDialog dialog_05 = new SelfDialog(MyPersonal_collect_Activity.this);
                    dialog_05.setMessage("请确认带*号的都已填写");
                    dialog_05.show();
                    dialog_05.setYesOnclickListener("确定", new SelfDialog.onYesOnclickListener() {
                        @Override
                        public void onYesClick() {
                            dialog_05.dismiss();
                        }
                    });
                    dialog_05.setNoOnclickListener("取消", new SelfDialog.onNoOnclickListener() {
                        @Override
                        public void onNoClick() {
                            dialog_05.dismiss();
                        }
                    });
                } else {
                    FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.show(mF5);
                    fragmentTransaction.hide(mF3);
                    fragmentTransaction.commit();
                    personal_type = 4;
                }
            }
            // These writes run after the style branches in every case, so the record is filled
            // even when a dialog kept the screen on step 2. Only a phone mismatch returns before
            // this point.
            pequestOfflineUploadParam.setCompanyName(gongsiname);
            pequestOfflineUploadParam.setCompanyTel(workphone);
            // Empty text gives 0 workers, otherwise the text is parsed as an int.
            if (jiuyenum.length() != 0) {
                jiuyecount = Integer.parseInt(jiuyenum);
            } else {
                jiuyecount = 0;
            }
            pequestOfflineUploadParam.setLaborCount(jiuyecount);
            // The flexible-work and channel codes are the code entries paired with the matching
            // labels, or null when there is no match.
            pequestOfflineUploadParam.setFlexType(getListIndex(flexStylelist, flexType_codelist, flex_work_way_text));
            pequestOfflineUploadParam.setEmployeeTimeParam(workertime);
            pequestOfflineUploadParam.setrgstTime(self_register_time.getText().toString().trim());
            pequestOfflineUploadParam.setEmployeeChannel(getListIndex(employeechannellist, employeechannel_codelist, self_work_way_text));
            // workmoney is non-empty here because of the common check. Non-numeric text throws
            // NumberFormatException.
            pequestOfflineUploadParam.setIncome(Double.parseDouble(workmoney));
            pequestOfflineUploadParam.setIsTrain(isTrain);
            pequestOfflineUploadParam.setLocation(address);

            //工种类型
            if (worktypeId.isEmpty()) {
                // With no pick from getworktype, the field text is stored as the work type.
                Fragment fragment = supportFragmentManager.findFragmentByTag(TAG3);
                View view = fragment.getView();
                EditText self_work_gongzhong_text = view.findViewById(R.id.self_work_gongzhong_text);
                worktypeId = self_work_gongzhong_text.getText().toString().trim();
            }
            pequestOfflineUploadParam.setWorkType(worktypeId);
            //所属行业
            pequestOfflineUploadParam.setIndustryField(self_work_lingyu_text.getText().toString().trim());
            pequestOfflineUploadParam.setIsNewTown(EmploymentFragment.mIsNewHere);
        }
    }

    /**
     * Step 1. It reads the basic-info form, maps its radios to codes, and checks completeness,
     * dates, key groups and education. Online it posts the data; offline it fills the record. It
     * then routes to employment, unemployment or needs by BasicInfor.work_type.
     */
    private void basicinfo_request() {
        Fragment basicFragment = supportFragmentManager.findFragmentByTag(TAG2);
        View view3 = basicFragment.getView();
        town_rb = view3.findViewById(R.id.town_rb);
        country_rb = view3.findViewById(R.id.country_rb);
        insurance_yes = view3.findViewById(R.id.Insurance_yes);
        insurance_no = view3.findViewById(R.id.Insurance_no);
        //是否贫困户
        pinkun_yes = view3.findViewById(R.id.pinkun_yes);
        pinkun_no = view3.findViewById(R.id.pinkun_no);
        //是否签订劳务合同
        hetong_yes = view3.findViewById(R.id.hetong_yes);
        hetong_no = view3.findViewById(R.id.hetong_no);
        //社保卡号
        shebaoCard_num = view3.findViewById(R.id.shebaoCard_num);
        String shebaoCard = shebaoCard_num.getText().toString().trim();
        master_name = view3.findViewById(R.id.master_name);

        master_id = view3.findViewById(R.id.master_ID);
        permanent_address = view3.findViewById(R.id.Permanent_Address);
        String permanent = permanent_address.getText().toString().trim();
        political_outlook = view3.findViewById(R.id.Political_outlook);
        EditText basic_info_group = view3.findViewById(R.id.basic_info_group);
        basic_info_culture = view3.findViewById(R.id.basic_info_Culture);
        EditText other_edt = view3.findViewById(R.id.other_edt);
        this.othertext = other_edt.getText().toString().trim();
        edu_lv = basic_info_culture.getText().toString().trim();
        basic_info_graduation = view3.findViewById(R.id.basic_info_graduation);
        String basic_info_school = basic_info_graduation.getText().toString().trim();
        basic_info_major = view3.findViewById(R.id.basic_info_major);
        basic_info_graduation_date = view3.findViewById(R.id.basic_info_graduation_date);
        EditText basic_info_zige = view3.findViewById(R.id.basic_info_zige);
        String basic_info_ziges = basic_info_zige.getText().toString().trim();
        EditText basic_info_zige_level = view3.findViewById(R.id.basic_info_zige_level);
        // The qualification level text is not trimmed, so getIndex compares it exactly as typed.
        String basic_info_zige_levels = basic_info_zige_level.getText().toString();
        //专业技术
        basic_info_zhicheng = view3.findViewById(R.id.basic_info_zhicheng);

        EditText master_relationship = view3.findViewById(R.id.master_relationShip);
        master_relationShip_str = master_relationship.getText().toString().trim();

        EditText basic_info_zhicheng_level = view3.findViewById(R.id.basic_info_zhicheng_level);
        // Each choice is set only when one of its radios is checked. Otherwise the value from the
        // previous pass remains.
        if (town_rb.isChecked()) {//城镇户口
            registerResidence_type = 10;
        } else if (country_rb.isChecked()) {//农村户口
            registerResidence_type = 20;
        }
        //判断五险的类型
        if (insurance_yes.isChecked()) {//有五险
            Insurance_type = 1;
        } else if (insurance_no.isChecked()) {//无五险
            Insurance_type = 2;
        }
        if (pinkun_yes.isChecked()) {//贫困户
            pinkun_type = 1;
        } else if (pinkun_no.isChecked()) {//非贫困户
            pinkun_type = 2;
        }
        // hetong_type is always reassigned, with 3 when neither radio is checked.
        if (hetong_yes.isChecked()) {//签订劳务合同
            hetong_type = 1;
        } else if (hetong_no.isChecked()) {//没签订
            hetong_type = 2;
        } else {
            hetong_type = 3;//未知
        }


        // The poverty choice is checked first, before the general completeness dialog.
        if (pinkun_type == 0) {
            Toast.makeText(this, "请选择是否为贫困户", Toast.LENGTH_SHORT).show();
            return;
        }

        // aesid and baseId come from the certificate step, and the region ids from the "certi"
        // preferences.
        SharedPreferences sp = getSharedPreferences("certi", MODE_PRIVATE);
        String aesid = sp.getString("aesid", null);
        int baseId = sp.getInt("baseId", 0);
        sp.getString("pid", null);
        String cid = sp.getString("cid", null);

        String coid = sp.getString("coid", null);
        String tid = sp.getString("tid", null);
        String vid = sp.getString("vid", null);

        String graduationtime = basic_info_graduation_date.getText().toString().trim();
        // Household type, insurance, political status, the key-group field, the work type and the
        // current address are all required.
        if (registerResidence_type == 0 || Insurance_type == 0
                || political_outlook.getText().length() == 0
                || basic_info_group.getText().toString().trim().length() == 0
                || BasicInfor.work_type == 0
                || permanent_address.getText().toString().trim() == null || permanent_address.getText().toString().trim().length() == 0
                ) {
            SelfDialog dialog_05 = new SelfDialog(MyPersonal_collect_Activity.this);
            dialog_05.setMessage("请检查信息是否填写完整");
            dialog_05.show();
            dialog_05.setYesOnclickListener("确定", new SelfDialog.onYesOnclickListener() {
                @Override
                public void onYesClick() {
                    dialog_05.dismiss();
                }
            });
            dialog_05.setNoOnclickListener("取消", new SelfDialog.onNoOnclickListener() {
                @Override
                public void onNoClick() {
                    dialog_05.dismiss();
                }
            });
            return;
        }

        Date date = null;
        // Work type 3 also requires the "other" field, because otherRequest sends its position in
        // R.array.other.
        if (BasicInfor.work_type == 3 && othertext.length() == 0) {
            SelfDialog dialog_05 = new SelfDialog(MyPersonal_collect_Activity.this);
            dialog_05.setMessage("请选择其他的就业类型");
            dialog_05.show();
            dialog_05.setYesOnclickListener("确定", new SelfDialog.onYesOnclickListener() {
                @Override
                public void onYesClick() {
                    dialog_05.dismiss();
                }
            });
            dialog_05.setNoOnclickListener("取消", new SelfDialog.onNoOnclickListener() {
                @Override
                public void onNoClick() {
                    dialog_05.dismiss();
                }
            });
            return;
        }

        // The graduation date is optional, but when filled it must parse as yyyy年MM月dd日. Leniency
        // applies here as well, so an out-of-range month rolls into the next year.
        if (graduationtime.length() != 0) {
            if (graduationtime.contains("年") && graduationtime.contains("月") && graduationtime.contains("日")) {
                try {
                    //日期对象
                    SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy年MM月dd日");
                    date = sdf1.parse(graduationtime);


                } catch (ParseException e) {
                    e.printStackTrace();
                    Toast.makeText(this, "日期格式错误", Toast.LENGTH_SHORT).show();
                    return;
                }
            } else {
                SelfDialog dialog_05 = new SelfDialog(MyPersonal_collect_Activity.this);
                dialog_05.setMessage("日期格式错误");
                dialog_05.show();
                dialog_05.setYesOnclickListener("确定", new SelfDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        dialog_05.dismiss();
                    }
                });
                dialog_05.setNoOnclickListener("取消", new SelfDialog.onNoOnclickListener() {
                    @Override
                    public void onNoClick() {
                        dialog_05.dismiss();
                    }
                });
                return;
            }

            //按 yyyy MM dd 拼成数字
            SimpleDateFormat yyyy = new SimpleDateFormat("yyyy");
            SimpleDateFormat MM = new SimpleDateFormat("MM");
            SimpleDateFormat dd = new SimpleDateFormat("dd");
            String year = yyyy.format(date);
            String mm = MM.format(date);
            String day_01 = dd.format(date);
            String date_int = year + mm + day_01;
            // Joined like the birth date: 2012年6月30日 becomes "2012" + "06" + "30", which gives
            // 20120630.
            graduationDate = Integer.parseInt(date_int);

        } else {
            graduationDate = null;
        }

        // getGroupType joins the selected key-group keys. An empty result asks the user to choose
        // again.
        String group = getGroupType();
        if (group.length() < 1) {
            SelfDialog dialog_05 = new SelfDialog(MyPersonal_collect_Activity.this);
            dialog_05.setMessage("请重新选择重点群体");
            dialog_05.show();
            dialog_05.setYesOnclickListener("确定", new SelfDialog.onYesOnclickListener() {
                @Override
                public void onYesClick() {
                    dialog_05.dismiss();
                }
            });
            dialog_05.setNoOnclickListener("取消", new SelfDialog.onNoOnclickListener() {
                @Override
                public void onNoClick() {
                    dialog_05.dismiss();
                }
            });
            return;
        }


        // Education positions 1 to 4 require school, major and graduation date. Position 0 also
        // enters this branch, so with those fields empty the school toast appears before the
        // education toast below.
        if (5 > getIndex(strings, edu_lv)) {
            if (basic_info_graduation.getText().toString().trim().length() == 0 || graduationtime.length() == 0 || basic_info_major.getText().toString().trim().length() == 0) {
                Toast.makeText(getApplicationContext(), "请填写学校或专业以及毕业时间", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        if (getIndex(strings, edu_lv) == 0) {
            Toast.makeText(getApplicationContext(), "请选择文化程度", Toast.LENGTH_SHORT).show();
            return;
        }
        // getIndex is 1-based and 0 was rejected just above, so subtracting 1 selects the matching
        // entry of standard_list. For example, position 5 reads standard_list.get(4).
        standard_code = standard_list.get(getIndex(strings, edu_lv) - 1);

        // The head-of-household name and ID are encrypted only when filled. Empty fields are sent
        // as "".
        if (master_name.getText().toString().trim().length() != 0) {
            try {
                aesmastername = AES.Encrypt(master_name.getText().toString().trim());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            aesmastername = "";
        }
        //master_id
        if (master_id.getText().toString().trim().length() != 0) {
            try {
                aesmasterid = AES.Encrypt(master_id.getText().toString().trim());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            aesmasterid = "";
        }

        if (isOnline) {
            //所属专业和专业技术能力
            Integer majorCode = getListIndex(education_majorlist, education_major_codelist, basic_info_major);
            Integer technologyCode = getListIndex(major_tachnology_list, major_tachnology_code_list, basic_info_zhicheng);
            String major = majorCode == null ? "" : "" + majorCode;
            String technology = technologyCode == null ? "" : "" + technologyCode;

            // Text fields that fail getIndex are sent as 0. Integer.parseInt(standard_code) throws
            // if the standard_code entry is not numeric.
            my_reques.requestBasicInfo(baseId, aesid, 1, registerResidence_type, Insurance_type, shebaoCard, aesmastername, aesmasterid, getIndex(master_relationShip_list, master_relationShip_str), "520", cid, coid, tid, vid, getIndex(polist, political_outlook.getText().toString()), group, Integer.parseInt(standard_code), basic_info_school, major, graduationDate, basic_info_ziges, getIndex(ziyelv, basic_info_zige_levels), technology, getListIndex(zichenglv, zicheng_lv_code_list, basic_info_zhicheng_level), permanent, BasicInfor.work_type, pinkun_type, hetong_type).enqueue(new Callback<test>() {
                @Override
                public void onResponse(Call<test> call, Response<test> response) {
                    if (response.isSuccessful() && response.errorBody() == null) {
                        int state = response.body().getState();

                        if (state == 0) {
                            llTitle1.setTextColor(getResources().getColor(R.color.background_titlebar));
                            ChangeTitle(llTitle2, true); //标题栏显示为已填写状态
                            ChangeTitle(llTitle3, true); //标题栏显示为已填写状态
                            llTitle4.setTextColor(getResources().getColor(R.color.fast_mail_name));
                            // Routing: work type 1 goes to employment (step 2), 2 to unemployment
                            // (step 3), 3 to needs (step 4), matching the return button's mapping
                            // from step 4.
                            if (BasicInfor.work_type == 1) {//就业
                                personal_type = 2;
                                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                                fragmentTransaction.hide(basicInfoFragment);
                                fragmentTransaction.show(mF3);
                                fragmentTransaction.commit();
                            }

                            if (BasicInfor.work_type == 2) {//失业
                                personal_type = 3;
                                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                                fragmentTransaction.hide(basicInfoFragment);
                                fragmentTransaction.show(mF4);
                                fragmentTransaction.commit();
                            }

                            if (BasicInfor.work_type == 3) {//其他
                                personal_type = 4;
                                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                                fragmentTransaction.hide(basicInfoFragment);
                                fragmentTransaction.show(mF5);
                                fragmentTransaction.commit();
                            }
                        } else if (state == 9999) {
                            SelfDialog selfDialog = new SelfDialog(MyPersonal_collect_Activity.this);
                            selfDialog.setMessage("网络异常，请稍后再试");
                            selfDialog.show();
                            selfDialog.setYesOnclickListener("确定", new SelfDialog.onYesOnclickListener() {
                                @Override
                                public void onYesClick() {
                                    finish();
                                    selfDialog.dismiss();
                                }
                            });
                            selfDialog.setNoOnclickListener("取消", new SelfDialog.onNoOnclickListener() {
                                @Override
                                public void onNoClick() {
                                    selfDialog.dismiss();
                                }
                            });
                        } else {
                            ExceptionUtil.inString(state, MyPersonal_collect_Activity.this);
                        }
                    }
                }

                // A transport failure is ignored, so the screen stays on step 1.
                @Override
                public void onFailure(Call<test> call, Throwable t) {
                }
            });
        } else if (!isOnline) {
            //离线
            llTitle1.setTextColor(getResources().getColor(R.color.background_titlebar));
            ChangeTitle(llTitle2, true); //标题栏显示为已填写状态
            ChangeTitle(llTitle3, true); //标题栏显示为已填写状态
            llTitle4.setTextColor(getResources().getColor(R.color.fast_mail_name));

            pequestOfflineUploadParam.setIsSocialSecurity(Insurance_type);
            // The radios are read again here and give the same result as above, since nothing
            // changed them in between.
            if (pinkun_yes.isChecked()) {//贫困户
                pinkun_type = 1;
            } else if (pinkun_no.isChecked()) {//非贫困户
                pinkun_type = 2;
            }

            if (hetong_yes.isChecked()) {//签订劳务合同
                hetong_type = 1;
            } else if (hetong_no.isChecked()) {//没签订
                hetong_type = 2;
            } else {
                hetong_type = 3;//未知
            }

            if (pinkun_type == 0) {
                Toast.makeText(this, "请选择是否为贫困户", Toast.LENGTH_SHORT).show();
                return;
            }


            pequestOfflineUploadParam.setPinkun_type(pinkun_type);
            pequestOfflineUploadParam.setHetong_type(hetong_type);


            pequestOfflineUploadParam.setEducation(standard_code);
            pequestOfflineUploadParam.setGraduationTime(graduationDate);
            pequestOfflineUploadParam.setGraduationSchool(basic_info_graduation.getText().toString().trim());

            // The major is stored as its code in text form, or "" when the field matches no label.
            if (getListIndex(education_majorlist, education_major_codelist, basic_info_major) != null) {
                pequestOfflineUploadParam.setMajor(getListIndex(education_majorlist, education_major_codelist, basic_info_major) + "");
            } else {
                pequestOfflineUploadParam.setMajor("");
            }
            pequestOfflineUploadParam.setPoliticalOutlook(getIndex(polist, political_outlook.getText().toString()));
            pequestOfflineUploadParam.setRegisterResidence(registerResidence_type);
            pequestOfflineUploadParam.setGrouptype(group);
            pequestOfflineUploadParam.setCurrentAddress(permanent_address.getText().toString().trim());

            // The work type is stored so the offline record keeps which follow-up screen applied.
            pequestOfflineUploadParam.setEmployState(BasicInfor.work_type);

            if (BasicInfor.work_type == 1) {//就业
                personal_type = 2;
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.hide(basicInfoFragment);
                fragmentTransaction.show(mF3);
                fragmentTransaction.commit();
            }

            if (BasicInfor.work_type == 2) {//失业
                personal_type = 3;
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.hide(basicInfoFragment);
                fragmentTransaction.show(mF4);
                fragmentTransaction.commit();
            }

            if (BasicInfor.work_type == 3) {//其他
                personal_type = 4;
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.hide(basicInfoFragment);
                fragmentTransaction.show(mF5);
                fragmentTransaction.commit();
            }

        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private List<String> peixun_lv;
    private List<String> peuxunlist;

    /**
     * Joins the keys of BasicInfor.objectObjectHashMap with commas. Keys "a" and "b" give "a,b" or
     * "b,a", since HashMap has no fixed order. A null or empty map gives "".
     */
    private String getGroupType() {
        HashMap<String, String> objectObjectHashMap = BasicInfor.objectObjectHashMap;
        if (objectObjectHashMap == null) {
            return "";
        }
        Iterator<Map.Entry<String, String>> iterator = objectObjectHashMap.entrySet().iterator();
        StringBuffer stringBuffer = new StringBuffer();
        while (iterator.hasNext()) {
            Map.Entry<String, String> next = iterator.next();
            String key = next.getKey();
            stringBuffer.append(key);
            stringBuffer.append(",");
        }
        String group = "";
        group += stringBuffer;
        // The final comma is removed. "a,b," becomes "a,b".
        if (group.length() > 0) {
            group = group.substring(0, group.length() - 1);
        }
        return group;

    }

    /**
     * need_type is static in NeedInforFragment, so it is reset to 0 here to keep the next
     * collection screen from starting with an old need type.
     */
    @Override
    protected void onDestroy() {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
        NeedInforFragment.need_type = 0;

        fragmentTransaction.remove(mF5);
        fragmentTransaction.remove(mF4);
        fragmentTransaction.remove(mF3);
        fragmentTransaction.remove(basicInfoFragment);
        fragmentTransaction.remove(certificatesFragment);
        fragmentTransaction.remove(signFragment);
        fragmentTransaction.remove(sign1Fragment);
        super.onDestroy();
    }

    /**
     * Callback for the industry picker. It shows the label in the employment fragment and keeps
     * the id that employRequest sends, so the field text is not parsed.
     */
    @Override
    public void getmenu(String lingyu, int id) {
        Fragment fragment = supportFragmentManager.findFragmentByTag("EmploymentFragment");
        View view = fragment.getView();
        EditText self_work_lingyu = view.findViewById(R.id.self_work_lingyu);
        self_work_lingyu.setText(lingyu);
        linyuId = id;
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);


    }

    @Override
    public void onBackPressed() {
        onStateNotSaved();
        super.onBackPressed();
    }

    /**
     * Returns the 1-based position of the last element equal to str, or 0 when there is none. For
     * ["a","b","c"] and "b" it returns 2. A null str also returns 0.
     */
    public int getIndex(List list, String str) {
        int index = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(str)) {
                index = i + 1;
            }
        }
        return index;
    }

    /**
     * Finds the last label equal to the field text (not trimmed) and returns the code at the same
     * position, parsed as an int. Labels ["x","y"] with codes ["10","20"] and text "y" give 20.
     * Empty or unmatched text gives null, and a non-numeric code throws.
     */
    public Integer getListIndex(List<String> labels, List<String> codes, EditText editText) {
        int index = -1;
        Integer code = null;
        String text = editText.getText().toString();
        if (text.length() != 0) {
            for (int i = 0; i < labels.size(); i++) {
                if (labels.get(i).equals(text)) {
                    index = i;
                }
            }
            if (index >= 0) {
                code = Integer.parseInt(codes.get(index));
            }
        }
        return code;
    }

    /**
     * Training level text from the needs screen. Its position in peixun_lv is what gets sent.
     */
    private String train_lv;
    /**
     * Desired area copied from NeedInforFragment.localarea: 1, 2 and 3 map to the area labels, and
     * 0 means not chosen.
     */
    private int localarea;


    /**
     * The photo path from SignFragment is held apart from photo_one so that a drawn signature
     * saved later cannot overwrite it before commitafter gives it priority.
     */
    @Override
    public void SendPhotoUrl(String path) {
        this.photo_one1 = path;
    }

    /**
     * Callback for the work-type picker. It fills the employment field and stores the id, which
     * takes priority over the field text.
     */
    @Override
    public void getworktype(String worktype, String workid) {
        Fragment fragment = supportFragmentManager.findFragmentByTag("EmploymentFragment");
        View view = fragment.getView();
        EditText self_work_gongzhong_text = view.findViewById(R.id.self_work_gongzhong_text);
        self_work_gongzhong_text.setText(worktype);
        worktypeId = workid;
    }

    /**
     * true marks a title as done, with the highlight colour and the blue arrow. false returns it
     * to the grey colour and plain arrow.
     */
    public void ChangeTitle(TextView textView, boolean flag) {
        if (flag) {
            textView.setTextColor(getResources().getColor(R.color.background_titlebar));
            Drawable drawable = getResources().getDrawable(R.drawable.progress_arrow_blue);//标题栏图标设置为蓝色
            // setCompoundDrawables draws only drawables that have bounds, so the bounds are set to
            // the drawable's minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(drawable, null, null, null);
        } else {
            textView.setTextColor(getResources().getColor(R.color.fast_mail_name));
            Drawable drawable = getResources().getDrawable(R.drawable.progress_arrow);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(drawable, null, null, null);
        }
    }

    /**
     * Reads a stored record's work type and industry, each held as "label,id". "x,12" yields id
     * "12" and "x,7" yields linyuId 7. A first part equal to the text "null" sets 9999, which
     * makes employRequest ask for a new pick. Values without a comma, or shorter than two
     * characters, leave the ids unchanged.
     */
    @Override
    public void sendObject(PequestOfflineUploadParam pequestOfflineUploadParam) {
        String worktype = pequestOfflineUploadParam.getWorkType();
        if (worktype != null && worktype.length() > 1) {
            if (worktype.contains(",")) {
                String[] split = worktype.split(",");
                if (split[0].equals("null")) {
                    worktypeId = "9999";
                } else {
                    worktypeId = split[1];
                }
            }
        }
        String industryField = pequestOfflineUploadParam.getIndustryField();
        if (industryField != null && industryField.length() > 1) {
            if (industryField.contains(",")) {
                String[] split = industryField.split(",");
                if (split[0].equals("null")) {
                    linyuId = 9999;
                } else {
                    linyuId = Integer.parseInt(split[1]);
                }
            }
        }
    }
}
