/*
 * Collects a job applicant's name, sex, birthday and province/city/county, optionally filled in
 * from a photographed ID card, then submits them and opens the page URL returned by the server.
 * The address pickers are chained: a province list fills mp, which getCity uses to turn the chosen
 * province name into an id; the city list fills city_mp, which getCounty uses the same way. The
 * ID-card path runs a camera permission check, a capture to mPhotoUrl, and then OCRAsyncTask,
 * which writes name, birthday, sex, ID number and address into the form. On submit, one of two
 * request variants is picked depending on whether OCR supplied an ID number.
 */
package com.zenratix.kankanlife.query;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenratix.kankanlife.KKConfig;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.activity.ActivityGroup;
import com.zenratix.kankanlife.app.AppPermissionRequest;
import com.zenratix.kankanlife.app.MyApplication;
import com.zenratix.kankanlife.app.PermissionResult;
import com.zenratix.kankanlife.custom.MyProgressDialog;
import com.zenratix.kankanlife.entity.People;
import com.zenratix.kankanlife.entity.User;
import com.zenratix.kankanlife.mine.GsonUtil;
import com.zenratix.kankanlife.mine.LeftMenu;
import com.zenratix.kankanlife.mine.My_ProviceBean;
import com.zenratix.kankanlife.mine.My_citysBean;
import com.zenratix.kankanlife.mine.My_countBean;
import com.zenratix.kankanlife.mine.TestHe;
import com.zenratix.kankanlife.other_activity.CommonWebActivity;
import com.zenratix.kankanlife.personal_collection.ChooseDateInterface;
import com.zenratix.kankanlife.personal_collection.ChooseDateUtil;
import com.zenratix.kankanlife.personal_collection.MyRetrofit;
import com.zenratix.kankanlife.personal_collection.My_reques;
import com.zenratix.kankanlife.utils.DES;
import com.zenratix.kankanlife.utils.LogUtils;
import com.zenratix.kankanlife.utils.OtherTools;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Form state is spread across the bound views and the fields below; the submit branch of onClick
 * reads all of it at once.
 */
public class JobActivity extends AppCompatActivity {

    @BindView(R.id.job_return) TextView jobReturn;
    @BindView(R.id.job_title_name) TextView jobTitleName;
    @BindView(R.id.job_titleble) RelativeLayout jobTitleble;
    @BindView(R.id.job_name) EditText jobName;
    @BindView(R.id.job_nan) RadioButton jobNan;
    @BindView(R.id.job_nv) RadioButton jobNv;
    @BindView(R.id.job_birthday) EditText jobBirthday;
    @BindView(R.id.job_provice) EditText jobProvice;
    @BindView(R.id.job_city) EditText jobCity;
    @BindView(R.id.job_county) EditText jobCounty;
    @BindView(R.id.job_next) Button jobNext;
    @BindView(R.id.test_provice) TextView testProvice;
    @BindView(R.id.test_city) TextView testCity;
    @BindView(R.id.test_county) TextView testCounty;
    /**
     * Maps each province display name to its id as a string; stays null until getProvice succeeds,
     * and getCity refuses to run while it is null.
     */
    private HashMap<Object, Object> mp;  //获取省份
    /**
     * Replaced on each successful getCity call, so getCounty always resolves against the latest
     * city list; getCounty refuses to run while it is null.
     */
    private HashMap<Object, Object> city_mp; //获取城市
    private HashMap<Object, Object> county_mp; //获取区县
    /**
     * Set only by OCR; when null or empty, submit uses getJobNoId, otherwise getJobWithId with
     * this value passed through DES.encrypt.
     */
    private String jobIdNum;
    /**
     * Address read from the ID card by OCR; it is sent only with the getJobWithId variant.
     */
    private String jobAddress;
    private Retrofit retrofit;
    private My_reques my_reques;
    private MyProgressDialog please_wait_dialog;
    private LeftMenu leftMenu;
    /**
     * Passed as the first argument of both submit requests.
     */
    private String jobUrl = "http://203.0.113.10:8081/wuba/save";
    /**
     * Initial date shown by the birthday picker, held as strings: year 1990, month 1, day 1.
     */
    private String[] mData;
    private ChooseDateUtil mChooseDateUtil;
    /**
     * 0 means no choice yet, which checkAll rejects.
     */
    private int jobSex; //1 = 男   2 = 女
    /**
     * Absolute path of the photo file; useCamera sets it before the camera starts, and
     * onActivityResult reads it to run OCR on the captured image.
     */
    private String mPhotoUrl;
    /**
     * Taken from KKConfig.user in initData; when non-null it supplies both the base id and the
     * phone number sent on submit.
     */
    private User mUser;
    /**
     * Fallback sources for the base id when no user is held, checked in this order: baseId, then
     * loginId.
     */
    private SharedPreferences baseId;
    private SharedPreferences loginId;
    /**
     * App version code, sent with both submit variants.
     */
    private int mVersionCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job);
        // Must come after setContentView, because the bound views and the @OnClick handler are
        // looked up in the inflated layout.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initData() {
        retrofit = MyRetrofit.getInstance();
        my_reques = retrofit.create(My_reques.class);
        mUser = KKConfig.user;
        baseId = getSharedPreferences("baseId", MODE_PRIVATE);
        loginId = getSharedPreferences("loginId", MODE_PRIVATE);
        // Default picker date, year first, then month and day.
        mData = new String[]{"1990", "1", "1"};
        mChooseDateUtil = new ChooseDateUtil();
        mVersionCode = OtherTools.getVersionCode(this);
    }

    private void initView() {
        // Shown by OCRAsyncTask before recognition and dismissed afterwards, and also in
        // onDestroy.
        please_wait_dialog = new MyProgressDialog(this, MyApplication.res.getString(R.string.please_wait));
    }

    /**
     * One handler serves every listed view; the switch dispatches on the clicked view's id.
     */
    @OnClick({R.id.job_next, R.id.job_provice, R.id.job_city, R.id.job_county, R.id.job_name, R.id.job_nan, R.id.job_nv, R.id.job_return, R.id.job_birthday})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.job_return:
                finish();
                Intent intent = new Intent(this, ActivityGroup.class);
                break;
            case R.id.job_birthday:
                mChooseDateUtil.createDialog(this, mData, new ChooseDateInterface() {
                    @Override
                    public void sure(int[] mTimes) {
                        // Month and day are zero-padded to two digits; e.g. {1995, 3, 7} gives
                        // "3"→"03" and "7"→"07", so the field reads 1995年03月07日.
                        String months = mTimes[1] + "";
                        String days = mTimes[2] + "";
                        months = months.length() == 1 ? "0" + months : months;
                        days = days.length() == 1 ? "0" + days : days;
                        jobBirthday.setText(mTimes[0] + "年" + months + "月" + days + "日");
                    }
                });
                break;
            case R.id.job_name:
                // Tapping the name field first offers to fill the form from a photo of the ID
                // card.
                AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                dialog.setTitle("");
                dialog.setMessage("是否拍摄身份证录入信息?");
                dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        CheckIdCard();
                    }
                });
                dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Declining makes the name editable by touch and drops its click listener,
                        // so later taps edit the text instead of showing this prompt again.
                        jobName.setFocusableInTouchMode(true);
                        jobName.setOnClickListener(null);
                    }
                });
                dialog.show();
                break;
            case R.id.job_nan:
                // The two radio buttons are kept mutually exclusive by hand, and the sex code is
                // recorded for submit.
                jobNan.setChecked(true);
                jobNv.setChecked(false);
                jobSex = 1;
                break;
            case R.id.job_nv:
                jobNan.setChecked(false);
                jobNv.setChecked(true);
                jobSex = 2;
                break;
            case R.id.job_county:
                getCounty();
                break;
            case R.id.job_city:
                // A new city may not contain the old county, so the county is cleared before
                // picking.
                jobCounty.setText(null);
                getCity();
                break;
            case R.id.job_provice:
                // A new province invalidates both lower levels, so both are cleared before
                // picking.
                jobCity.setText(null);
                jobCounty.setText(null);
                getProvice();
                break;
            case R.id.job_next:
                // checkAll shows its own toast, so this returns without any further message.
                if (!checkAll()) return;
                // The base id comes from the held user first (which also supplies tel), otherwise
                // from the baseId preference, otherwise from loginId; e.g. no user, baseId 0,
                // loginId 42 gives baseid 42 and an empty tel, and if all are absent the id stays
                // 0.
                int baseid = 0;
                String tel = "";
                if (mUser != null) {
                    baseid = mUser.getId();
                    tel = mUser.getTelphone();
                } else if (baseId.getInt("baseId", 0) != 0) {
                    baseid = baseId.getInt("baseId", 0);
                } else if (loginId.getInt("loginId", 0) != 0) {
                    baseid = loginId.getInt("loginId", 0);
                }
                // Without an OCR-read ID number, the request carries neither ID nor address.
                if (jobIdNum == null || jobIdNum.length() == 0) {
                    my_reques.getJobNoId(jobUrl, baseid, tel, jobBirthday.getText().toString(), jobName.getText().toString(),
                            jobSex, jobProvice.getText().toString(), jobCity.getText().toString(), jobCounty.getText().toString(),
                            1, mVersionCode).enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            if (response.isSuccessful()) {
                                String str = null;
                                try {
                                    // The body can be read only once; on an IOException the
                                    // callback returns without any user feedback.
                                    str = response.body().string();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    return;
                                }
                                // State 200 means the result is a URL string that is opened in the
                                // web activity, after which this form closes; states 500 and 400
                                // show the server's descript text as a toast.
                                TestHe test = GsonUtil.parseJsonToBean(str, TestHe.class);
                                if (test.getState() == 200) {
                                    String result = (String) test.getResult();
                                    LogUtils.info(result);
                                    startWebIntent("58速聘", result);
                                    finish();
                                }
                                if (test.getState() == 500) {
                                    // The toast is posted through ThreadUtil.runOnUIThread so it
                                    // runs on the UI thread.
                                    ThreadUtil.runOnUIThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            OtherTools.shortToast(test.getDescript());
                                        }
                                    });
                                }
                                if (test.getState() == 400) {
                                    ThreadUtil.runOnUIThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            OtherTools.shortToast(test.getDescript());
                                        }
                                    });
                                }
                            }

                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            // A transport failure (no response at all) gets a generic network
                            // message.
                            ThreadUtil.runOnUIThread(new Runnable() {
                                @Override
                                public void run() {
                                    OtherTools.shortToast("请检查网络!");
                                }
                            });
                        }
                    });
                } else {
                    // The try also covers DES.encrypt, so if encryption throws, the exception is
                    // printed and no request is sent.
                    try {
                        my_reques.getJobWithId(jobUrl, baseid, tel, jobBirthday.getText().toString(), jobName.getText().toString(),
                                jobSex, jobProvice.getText().toString(), jobCity.getText().toString(), jobCounty.getText().toString(),
                                1, jobAddress, DES.encrypt(jobIdNum), mVersionCode).enqueue(new Callback<ResponseBody>() {
                            @Override
                            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                if (response.isSuccessful()) {
                                    String str = null;
                                    try {
                                        str = response.body().string();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                        return;
                                    }
                                    // Response states are handled exactly as in the no-ID branch
                                    // above.
                                    TestHe test = GsonUtil.parseJsonToBean(str, TestHe.class);
                                    if (test.getState() == 200) {
                                        String result = (String) test.getResult();
                                        LogUtils.info(result);
                                        startWebIntent("58速聘", result);
                                        finish();
                                    }
                                    if (test.getState() == 500) {
                                        ThreadUtil.runOnUIThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                OtherTools.shortToast(test.getDescript());
                                            }
                                        });
                                    }
                                    if (test.getState() == 400) {
                                        ThreadUtil.runOnUIThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                OtherTools.shortToast(test.getDescript());
                                            }
                                        });
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<ResponseBody> call, Throwable t) {
                                ThreadUtil.runOnUIThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        OtherTools.shortToast("请检查网络!");
                                    }
                                });
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                break;
            default:
                break;
        }
    }

    /**
     * Returns false, after a toast, if any text field is empty or no sex is chosen; fields filled
     * by OCR or the pickers count as filled.
     */
    private boolean checkAll() {
        if (jobName.getText() == null ||
                jobBirthday.getText() == null ||
                jobProvice.getText() == null ||
                jobCity.getText() == null ||
                jobCounty.getText() == null
                || jobName.length() == 0
                || jobBirthday.length() == 0
                || jobProvice.length() == 0
                || jobCity.length() == 0
                || jobCounty.length() == 0
                || jobSex == 0
        ) {
            OtherTools.shortToast("请检查是否填写完整!");
            return false;
        }
        return true;
    }

    /**
     * Needs province and city text plus city_mp from an earlier city pick; the city's id is looked
     * up by its trimmed text, and a name that is not a key yields a null id that is passed on
     * unchanged.
     */
    private void getCounty() {
        if (jobProvice.getText() == null || jobProvice.getText().length() == 0) {
            OtherTools.shortToast("请选择上级目录!");
            return;
        }
        if (jobCity.getText() == null || jobCity.getText().length() == 0 || city_mp == null) {
            OtherTools.shortToast("请选择上级目录!");
            return;
        }
        String id = (String) city_mp.get(jobCity.getText().toString().trim());
        Call<My_countBean> call = my_reques.getCounty(id);
        call.enqueue(new Callback<My_countBean>() {
            @Override
            public void onResponse(Call<My_countBean> call, Response<My_countBean> response) {
                // In these lookup responses, state 0 means success; any other value is turned into
                // a message by OtherTools.getStatusString.
                if (response.isSuccessful() && response.errorBody() == null) {
                    int state = response.body().getState();
                    if (state == 0) {
                        // Built fresh each time; if two counties share a name, the later id wins
                        // in the map while both names appear in the list.
                        county_mp = new HashMap<>();
                        List<String> mTest = new ArrayList<>();
                        List<My_countBean.ResultEntity> result = response.body().getResult();
                        for (int i = 0; i < result.size(); i++) {
                            String county_name = result.get(i).getCounty_name();
                            String county_id = result.get(i).getCounty_id() + "";
                            county_mp.put(county_name, county_id);
                            mTest.add(county_name);
                        }
                        // The picker receives the names in response order and the jobCounty field
                        // it is tied to.
                        leftMenu = new LeftMenu(JobActivity.this, mTest, jobCounty, "区县");
                        leftMenu.show();
                    } else {
                        OtherTools.shortToast(OtherTools.getStatusString(state));
                    }
                }else {
                    // Unsuccessful HTTP responses are only logged with their status code.
                    System.out.println("错误码-->" + response.code());
                }
            }

            @Override
            public void onFailure(Call<My_countBean> call, Throwable t) {
            }
        });
    }

    /**
     * Needs province text and mp from an earlier province pick; the province's id is looked up by
     * its trimmed text.
     */
    private void getCity() {
        if (jobProvice.getText() == null || jobProvice.getText().length() == 0 || mp == null) {
            OtherTools.shortToast("请选择上级目录!");
            return;
        }
        String id = (String) mp.get(jobProvice.getText().toString().trim());
        Call<My_citysBean> call = my_reques.getCtiys(id);
        call.enqueue(new Callback<My_citysBean>() {
            @Override
            public void onResponse(Call<My_citysBean> call, Response<My_citysBean> response) {
                if (response.isSuccessful() && response.errorBody() == null) {
                    int state = response.body().getState();
                    if (state == 0) {
                        // Rebuilt for every fetched city list, so stale ids from another province
                        // do not remain.
                        city_mp = new HashMap<>();
                        List<String> mTest = new ArrayList<>();
                        List<My_citysBean.ResultEntity> results = response.body().getResult();
                        for (int i = 0; i < results.size(); i++) {
                            String city_name = results.get(i).getCity_name();
                            String city_id = results.get(i).getCity_id() + "";
                            city_mp.put(city_name, city_id);
                            mTest.add(city_name);
                        }
                        leftMenu = new LeftMenu(JobActivity.this, mTest, jobCity, "城市");
                        leftMenu.show();
                    } else {
                        OtherTools.shortToast(OtherTools.getStatusString(state));
                    }
                } else {
                    System.out.println("错误码-->" + response.code());
                }
            }

            @Override
            public void onFailure(Call<My_citysBean> call, Throwable t) {
            }
        });
    }

    /**
     * Has no precondition and refetches the full province list on every tap.
     */
    private void getProvice() {
        Call<My_ProviceBean> call = my_reques.getProvince();
        call.enqueue(new Callback<My_ProviceBean>() {
            @Override
            public void onResponse(Call<My_ProviceBean> call, Response<My_ProviceBean> response) {
                if (response.isSuccessful() && response.errorBody() == null) {
                    int state = response.body().getState();
                    if (state == 0) {
                        List<My_ProviceBean.ResultEntity> result = response.body().getResult();
                        // Each id is stored as a string by appending it to ""; e.g. an id of 11
                        // becomes "11", which getCity later passes to getCtiys.
                        mp = new HashMap<>();
                        List<String> mTest = new ArrayList<>();
                        for (int i = 0; i < result.size(); i++) {
                            String provice_name = result.get(i).getProvice_name();
                            String providence_id = result.get(i).getProvice_id() + "";
                            mp.put(provice_name, providence_id);
                            mTest.add(provice_name);
                        }
                        leftMenu = new LeftMenu(JobActivity.this, mTest, jobProvice, "省份");
                        leftMenu.show();
                    } else {
                        OtherTools.shortToast(OtherTools.getStatusString(state));
                    }
                }else {
                    System.out.println("错误码-->" + response.code());
                }
            }

            @Override
            public void onFailure(Call<My_ProviceBean> call, Throwable t) {
            }
        });

    }

    /**
     * Requests CAMERA permission through AppPermissionRequest; when granted, it shows a hint and
     * starts the camera with request code 0, which onActivityResult matches. A denial does
     * nothing.
     */
    private void CheckIdCard() {
        AppPermissionRequest.getInstanse().checkPermission(this, new PermissionResult() {
            @Override
            public void onSuccess() {
                OtherTools.longToast(MyApplication.res.getString(R.string.please_photoIDCard));
                LogUtils.info("开始拍身份证!");
                startActivityForResult(useCamera(), 0);
            }

            @Override
            public void onFail() {

            }
        }, Manifest.permission.CAMERA);
    }

    /**
     * The file name is the current time in yyyyMMdd_HHmmss form plus .jpg, placed in the app's
     * external files directory "kankan"; EXTRA_OUTPUT tells the camera to write the full image
     * there.
     */
    private Intent useCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
        String fileName = dateFormat.format(new Date());
        fileName = fileName + ".jpg";
        final File captureFile = MyApplication.sMyApplication.getExternalFilesDir("kankan");
        mPhotoUrl = captureFile.getAbsolutePath() + "/" + fileName;
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(getApplicationContext(), "com.zenratix.kankanlife.fileprovider", new File(mPhotoUrl));
        } else {
            uri = Uri.fromFile(new File(mPhotoUrl));
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        return intent;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent image) {
        super.onActivityResult(requestCode, resultCode, image);
        // Only a successful capture with request code 0 triggers OCR; a cancelled capture leaves
        // the form unchanged.
        if (requestCode == 0) {
            if (resultCode == RESULT_OK) {
                new OCRAsyncTask(mPhotoUrl).execute();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the progress dialog from outliving the activity if the activity is
        // destroyed while it is showing.
        please_wait_dialog.dismiss();
        mChooseDateUtil = null;
    }

    /**
     * Inner class, so it can read and write the activity's views and fields; the image path comes
     * from the constructor because execute() is called with no params.
     */
    class OCRAsyncTask extends AsyncTask<String, Void, People> {
        String path;

        public OCRAsyncTask(String path) {
            this.path = path;
        }

        @Override
        protected People doInBackground(String... params) {
            // Recognition runs on the background thread, off the UI thread.
            People people = OtherTools.OCRFORPATH(path, JobActivity.this);
            return people;
        }

        @Override
        protected void onPostExecute(People people) {
            super.onPostExecute(people);
            please_wait_dialog.dismiss();
            // A null result and a result with an empty name show different error toasts; only a
            // named result fills the form.
            if (people != null) {
                if (!people.getName().equals("")) {
                    jobName.setText(people.getName());
                    jobBirthday.setText(people.getAge());
                    jobIdNum = people.getID();
                    jobAddress = people.getAddress();
                    String gender = people.getSex();
                    // Sex is set only for an exact match of 男 or 女; any other value leaves the
                    // earlier choice in jobSex.
                    if (gender.equals("男")) {
                        jobNan.setChecked(true);
                        jobNv.setChecked(false);
                        jobSex = 1;
                    }
                    if (gender.equals("女")) {
                        jobNan.setChecked(false);
                        jobNv.setChecked(true);
                        jobSex = 2;
                    }
                    // After filling, name and birthday become editable by touch so OCR mistakes
                    // can be corrected.
                    jobName.setFocusableInTouchMode(true);
                    jobBirthday.setFocusableInTouchMode(true);
                    OtherTools.shortToast(MyApplication.res.getString(R.string.ocr_success));
                } else {
                    OtherTools.shortToast(MyApplication.res.getString(R.string.ocr_error));
                }
            } else {
                OtherTools.shortToast(MyApplication.res.getString(R.string.ocr_error_null));
            }
        }

        @Override
        protected void onPreExecute() {
            // The wait dialog appears before recognition starts and stays until onPostExecute.
            please_wait_dialog.show();
            super.onPreExecute();
        }
    }

    /**
     * CommonWebActivity receives the page through the "url" extra and its title through
     * "titlebarName".
     */
    void startWebIntent(String webTitle, String webURL) {
        Intent intent = new Intent(this, CommonWebActivity.class);
        intent.putExtra("url", webURL);
        intent.putExtra("titlebarName", webTitle);
        startActivity(intent);
    }
}
