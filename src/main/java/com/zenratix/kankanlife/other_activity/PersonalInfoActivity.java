/*
 * Shows and edits the signed-in user's profile. onCreate loads the cached User from SPUtil and
 * fills the avatar, nickname and real-name status, then init fetches the remaining fields from the
 * server. Picker dialogs and the date picker change only the on-screen labels and set isClick.
 * When isClick is set, leaving by back key or the return row sends every label with upPersonalInfo
 * before finishing. Avatar changes are separate: a gallery or camera image is uploaded at once by
 * sendRequest, and the updated User is pushed to MineFragment.observer, as is also done after a
 * nickname change.
 */
package com.zenratix.kankanlife.other_activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DatePicker;

import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoActivity;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.activity.RealNameActivity;
import com.zenratix.kankanlife.activity.RealNameResultActivity;
import com.zenratix.kankanlife.app.AppPermissionRequest;
import com.zenratix.kankanlife.app.MyApplication;
import com.zenratix.kankanlife.app.PermissionResult;
import com.zenratix.kankanlife.custom.Dialog_Bottom_Address;
import com.zenratix.kankanlife.custom.Dialog_Select_Head_List;
import com.zenratix.kankanlife.dialog.PersonalInfoDialog;
import com.zenratix.kankanlife.entity.AdVert;
import com.zenratix.kankanlife.entity.PersonalInfoBean;
import com.zenratix.kankanlife.entity.User;
import com.zenratix.kankanlife.fragment.MineFragment;
import com.zenratix.kankanlife.service.UserService;
import com.zenratix.kankanlife.utils.DES;
import com.zenratix.kankanlife.utils.GlideUtil;
import com.zenratix.kankanlife.utils.ImageUtil;
import com.zenratix.kankanlife.utils.LogUtils;
import com.zenratix.kankanlife.utils.OCRUtils;
import com.zenratix.kankanlife.utils.OkhttpPost;
import com.zenratix.kankanlife.utils.OtherTools;
import com.zenratix.kankanlife.utils.RetrofitManager;
import com.zenratix.kankanlife.utils.SPUtil;
import com.zenratix.kankanlife.utils.SimpleBaseTask;
import com.zenratix.silentliveface.ImageProcess;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

import rx.Observable;
import rx.Subscriber;

public class PersonalInfoActivity extends TakePhotoActivity {

    @BindView(R.id.head_image)
    ImageView mHeadImage;
    @BindView(R.id.nicheng_detail)
    TextView mNichengDetail;
    @BindView(R.id.shiming_detail)
    TextView mShimingDetail;
    @BindView(R.id.xingbie_detail)
    TextView mXingbieDetail;
    @BindView(R.id.shengxiao_detail)
    TextView mShengxiaoDetail;
    @BindView(R.id.xingzuo_detail)
    TextView mXingzuoDetail;
    @BindView(R.id.chusheng_detail)
    TextView mChushengDetail;
    @BindView(R.id.xueli_detail)
    TextView mXueliDetail;
    @BindView(R.id.zhiye_detail)
    TextView mZhiyeDetail;
    @BindView(R.id.diqu_detail)
    TextView mDiquDetail;
    @BindView(R.id.re_05)
    RelativeLayout mRe05;
    @BindView(R.id.re_06)
    RelativeLayout mRe06;
    /**
     * Province, city and county from the address dialog; they stay null unless that dialog was
     * confirmed in this session, and upLoadInfo sends them as they are.
     */
    private String mCity,mPro,mCounty;
    /**
     * Non-empty only for a verified user; the re_10 handler parses it as a JSON object with
     * "idcard" and "name" keys.
     */
    private String mRealName;
    private UserService mUserService;
    private User mUser;
    private TakePhoto takePhoto;
    private CompressConfig compressConfig;
    private DatePicker mPicker;
    /**
     * Path returned by OCRUtils when the camera is launched; onActivityResult reads it back for
     * the openCamera request, so it must be set before that result arrives.
     */
    private String localCameraPath;

    /**
     * Request codes for the gallery and the camera; both differ from 1, which onActivityResult
     * reserves for the nickname screen.
     */
    private final int openPic = 110;
    private final int openCamera = 111;
    /**
     * Per-month cutoff day for getConstellation; index 0 is January, and a day before the cutoff
     * still belongs to the previous sign.
     */
    private static final int[] dayArr = new int[] { 20, 19, 21, 20, 21, 22, 23, 23,
            23, 24, 23, 22 };
    /**
     * Thirteen entries with the same sign at both ends, so index month (up to 12) is always valid
     * and late December wraps to the first sign.
     */
    private static final String[] constellationArr = new String[] { "摩羯座", "水瓶座",
            "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座",
            "射手座", "摩羯座" };
    /**
     * Fixed option lists shown by PersonalInfoDialog; the chosen string is put straight into a
     * label and later uploaded verbatim.
     */
    private String[] XINGBIE = {"男", "女", "保密"};
    private String[] ZHIYE = {"IT互联网", "文化传媒", "金融", "教育培训", "医疗生物", "政府组织",
            "工业制造", "餐饮出行", "服务业", "其他"};
    private String[] XUELI = {"初中以下", "初中", "中专", "高中", "大专", "本科", "硕士及以上"};

    /**
     * 弹出上下文框的点击事件监听
     */
    private Dialog_Select_Head_List.OnClickBtnListener mOnClickBtnListener = new Dialog_Select_Head_List.OnClickBtnListener() {
        // Opens the system image picker after the storage permission is granted; the picked image
        // returns to onActivityResult under openPic. A denied permission does nothing.
        @Override
        public void photoAlbum(int type) {
            /**
             * 选择相册
             */
            AppPermissionRequest.getInstanse().checkPermission(PersonalInfoActivity.this, new PermissionResult() {
                @Override
                public void onSuccess() {
                    Intent imagePk = new Intent(Intent.ACTION_PICK);
                    imagePk.setType("image/*");
                    // FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET makes the picker activity be dropped if
                    // the task is reset, for example when it is relaunched from the launcher.
                    imagePk.setFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                    startActivityForResult(imagePk, openPic);
                }

                @Override
                public void onFail() {

                }
            }, Manifest.permission.WRITE_EXTERNAL_STORAGE);


        }

        // Launches the camera after the CAMERA permission is granted and remembers the output
        // path, which onActivityResult compresses and uploads under openCamera.
        @Override
        public void takePhoto(int type) {
            /**
             * 拍照
             */
            AppPermissionRequest.getInstanse().checkPermission(PersonalInfoActivity.this, new PermissionResult() {
                @Override
                public void onSuccess() {
                    localCameraPath = OCRUtils.openLocalCamera(PersonalInfoActivity.this, openCamera);
                }

                @Override
                public void onFail() {

                }
            }, Manifest.permission.CAMERA);

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_info);
        ButterKnife.bind(this);
        // The cached user must be loaded before initView and init, because both read its id,
        // phone, photo and name.
        mUser = SPUtil.getUserInfo(this);
        initView();
        init();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            mRealName = intent.getStringExtra("realName");
            if (mRealName != null && !mRealName.equals("")) {
                mShimingDetail.setText("已实名");
            } else {
                mShimingDetail.setText("未实名");
            }
        }
    }

    /**
     * Sets up the photo helper, window style, the initial labels and the date picker. It also
     * creates mUserService, which init uses right after this method.
     */
    private void initView() {
        Intent intent = getIntent();
        takePhoto = getTakePhoto();
        compressConfig = new CompressConfig.Builder()
                .setMaxSize(200 * 1024)
                .setMaxPixel(1000)
                .create();
        setWindows();
        // Loads the avatar cropped to a circle, with the default head drawable as placeholder.
        GlideUtil.loadNormal(this,mUser.getPhoto(), mHeadImage, GlideUtil.cropCircleImage(this),R.drawable.account_default_head);
        // The stored customer name is kept encrypted and is decrypted with DES only for display.
        mNichengDetail.setText(DES.decrypt(mUser.getCus_name()));
        mRealName = intent.getStringExtra("realName");
        if (mRealName != null && !mRealName.equals("")) {
            mShimingDetail.setText("已实名");
        } else {
            mShimingDetail.setText("未实名");
        }
        mPicker = new DatePicker(this, DatePicker.YEAR_MONTH_DAY);
        // The range runs from 1900-01-01 to today, which matches getSX's lower bound, so a picked
        // year never yields "未知".
        mPicker.setRangeStart(1900, 1, 1);//开始范围
        Date d = new Date();//结束范围
        int year = getYear(d);
        int month = getMonth(d);
        int day = getDay(d);
        // Today's date is split into numbers by the helpers below; "MM" is 1-based, as setRangeEnd
        // expects. On 2024-03-05 this gives 2024, 3 and 5.
        mPicker.setRangeEnd(year, month, day);
        mPicker.setTextColor(Color.parseColor("#7c7c7c"));
        mPicker.setTextSize(20);
        //Retrofit  OKHttp
        mUserService = RetrofitManager.getInstance().create(UserService.class);
    }

    /**
     * Each helper formats the date with one pattern and parses the text as an int, so leading
     * zeros vanish ("05" becomes 5).
     */
    private int getYear(Date d) {
        int year = Integer.parseInt(new SimpleDateFormat("yyyy").format(d));
        return year;
    }

    private int getMonth(Date d) {
        int month = Integer.parseInt(new SimpleDateFormat("MM").format(d));
        return month;
    }

    private int getDay(Date d) {
        int day = Integer.parseInt(new SimpleDateFormat("dd").format(d));
        return day;
    }

    /**
     * 初始化数据
     */
    private void init() {
        // Fetches the server copy of the profile. Fields are only filled when the response code is
        // 0; otherwise the labels keep their layout defaults.
        Call<PersonalInfoBean> call = mUserService.getPersonalInfo(mUser.getId(), mUser.getTelphone());
        new OkhttpPost<PersonalInfoBean>(call).postRequest(new OkhttpPost.successResponse<PersonalInfoBean>() {
            @Override
            public void success(PersonalInfoBean response) {
                if (response.getCode() == 0) {
                    PersonalInfoBean.ResultBean result = response.getResult();
                    mXingbieDetail.setText(result.getSex());
                    String bir = result.getBirthStr();
                    // The rows re_05 and re_06 are shown only when a birth date exists; picking a
                    // date reveals them as well.
                    if (bir != null && !bir.equals("")) {
                        mChushengDetail.setText(bir);
                        mRe05.setVisibility(View.VISIBLE);
                        mRe06.setVisibility(View.VISIBLE);
                    }
                    mXingzuoDetail.setText(result.getConstellation());
                    mShengxiaoDetail.setText(result.getZodiac());
                    mChushengDetail.setText(result.getBirthStr());
                    mXueliDetail.setText(result.getEducation());
                    mZhiyeDetail.setText(result.getProfession());
                    // isNull turns missing parts into empty strings so the region label never
                    // shows "null"; for example, a province and city with no county show just the
                    // two names joined.
                    mDiquDetail.setText(isNull(result.getProvincename()) + isNull(result.getCityname()) + isNull(result.getCountryname()));
                }
            }
        }, false);

    }

    /**
     * 向服务器提交表单信息
     */
    private void upLoadInfo() {
        // Sends the current label texts, not separate model fields, so whatever a label shows
        // (including server values loaded by init) is resubmitted.
        Call call = mUserService.upPersonalInfo(
                mUser.getId(), mUser.getTelphone(), mXingbieDetail.getText().toString(),
                mShengxiaoDetail.getText().toString(), mXingzuoDetail.getText().toString(),
                mPro,mCity,mCounty,
                mZhiyeDetail.getText().toString(),
                mXueliDetail.getText().toString(), mChushengDetail.getText().toString());
        new OkhttpPost<AdVert>(call).postRequest(new OkhttpPost.successResponse<AdVert>() {
            @Override
            public void success(AdVert response) {
                if (response.getCode() == 0) {
                    AdVert.ResultBean result = response.getResult();
                    // A non-zero plusScore is returned to the caller under result code 1122 with
                    // extra "PlusScore". The activity finishes once the response arrives, whatever
                    // its code.
                    if (result != null && result.getPlusScore() != 0) {
                        int plusScore = result.getPlusScore();
                        Intent intent = new Intent();
                        intent.putExtra("PlusScore", plusScore);
                        setResult(1122, intent);
                    }
                    finish();
                } else {
                    finish();
                }

            }
        },false);

    }

    /**
     * Set by every picker callback; it decides whether leaving the screen uploads first or just
     * finishes.
     */
    private boolean isClick = false;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The repeat-count check lets only the first back event of a held key start an upload.
        // Returning true consumes the key, so the activity closes later from upLoadInfo's
        // callback.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (isClick) {
                upLoadInfo();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.personal_return, R.id.re_01, R.id.re_02, R.id.re_03, R.id.re_04, R.id.re_05, R.id.re_06, R.id.re_07, R.id.re_08, R.id.re_09, R.id.re_10})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Same rule as the back key: upload and let the response close the screen, or finish
            // at once if nothing changed.
            case R.id.personal_return: {
                if (isClick) {
                    upLoadInfo();
                } else {
                    finish();
                }
            }
            break;
            case R.id.re_01: {
                //设置头像一行的点击事件
                Dialog_Select_Head_List dialog_Select_Head_List = new Dialog_Select_Head_List(this, mOnClickBtnListener);
                dialog_Select_Head_List.show();
            }
            break;

            // The nickname screen is started with request code 1; a result code of 1 there makes
            // onActivityResult reload the user.
            case R.id.re_02: {
                //设置个人昵称一行的点击事件
                Intent intent = new Intent(this, UpdateCusNameActivity.class);
                startActivityForResult(intent, 1);
            }
            break;

            case R.id.re_03: {
                //设置个人性别一行的点击事件
                PersonalInfoDialog dialog = new PersonalInfoDialog(PersonalInfoActivity.this, XINGBIE, new PersonalInfoDialog.onClickTitle() {
                    @Override
                    public void clickTitle(String name) {
                        isClick = true;
                        mXingbieDetail.setText(name);
                    }
                });
                dialog.show();
            }
            break;
            case R.id.re_04:
                //设置个人出生年月一行的点击事件
                mPicker.show();
                // On a pick, the month and day give the constellation and the year gives the
                // zodiac animal. The birth label is rebuilt as year-month-day from the picker's
                // strings.
                mPicker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                    @Override
                    public void onDatePicked(String year, String month, String day) {
                        isClick = true;
                        int monthValue = Integer.parseInt(month);
                        int dayValue = Integer.parseInt(day);
                        String xing = getConstellation(monthValue, dayValue);
                        mRe05.setVisibility(View.VISIBLE);
                        mRe06.setVisibility(View.VISIBLE);
                        mXingzuoDetail.setText(xing);
                        int yearValue = Integer.parseInt(year);
                        String xiao = getSX(yearValue);
                        mShengxiaoDetail.setText(xiao);
                        mChushengDetail.setText(year + "-" + month + "-" + day);
                    }
                });
                break;
            case R.id.re_07:
                //设置个人地区一行的点击事件
                new Dialog_Bottom_Address(this, new Dialog_Bottom_Address.OnClickBtnListener() {
                    @Override
                    public void click(String mPro, String mCity, String mCounty) {
                        isClick = true;
                        PersonalInfoActivity.this.mPro = mPro;
                        PersonalInfoActivity.this.mCity = mCity;
                        PersonalInfoActivity.this.mCounty = mCounty;
                        LogUtils.info(mPro + mCity + mCounty);
                        mDiquDetail.setText(mPro + mCity + mCounty);
                    }
                }).show();
                break;

            case R.id.re_08: {
                //个人职业一行的点击事件
                PersonalInfoDialog dialog = new PersonalInfoDialog(PersonalInfoActivity.this, ZHIYE, new PersonalInfoDialog.onClickTitle() {
                    @Override
                    public void clickTitle(String name) {
                        isClick = true;
                        mZhiyeDetail.setText(name);
                    }
                });
                dialog.show();
            }
            break;
            case R.id.re_09: {
                //设置个人学历一行的点击事件
                PersonalInfoDialog dialog = new PersonalInfoDialog(PersonalInfoActivity.this, XUELI, new PersonalInfoDialog.onClickTitle() {
                    @Override
                    public void clickTitle(String name) {
                        isClick = true;
                        mXueliDetail.setText(name);
                    }
                });
                dialog.show();
            }
            break;
            // re_05 and re_06 are bound above but have no case here, so tapping them does nothing.
            case R.id.re_10:
                //设置个人实名一行的点击事件
                if (mRealName != null && !mRealName.equals("")) {
                    try {
                        JSONObject object = new JSONObject(mRealName);
                        Intent intent = new Intent(this, RealNameResultActivity.class);
                        intent.putExtra("id", object.getString("idcard"));
                        intent.putExtra("name", object.getString("name"));
                        startActivity(intent);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    String auth = "PersonalInfo";
                    Intent toReal = new Intent(this, RealNameActivity.class);
                    toReal.putExtra("auth", auth);
                    startActivity(toReal);
                }
                break;
        }
    }

    /**
     * month must be 1 to 12, or an index is out of bounds. For March 15, dayArr[2] is 21 and 15 <
     * 21, giving constellationArr[2] "双鱼座". For December 25, dayArr[11] is 22 and 25 ≥ 22, giving
     * constellationArr[12] "摩羯座".
     */
    public static String getConstellation(int month, int day) {
        return day < dayArr[month - 1] ? constellationArr[month - 1] : constellationArr[month];
    }

    /**
     * Counts whole calendar years from 1900, which maps to "鼠", and wraps every 12. For 2024:
     * (2024 - 1900) % 12 = 124 % 12 = 4, giving "龙".
     */
    public static String getSX(int year) {
        if (year < 1900) {
            return "未知";
        }
        int start = 1900;
        final String[] Animals = new String[]{"鼠", "牛", "虎", "兔", "龙", "蛇", "马", "羊", "猴", "鸡", "狗", "猪"};

        year = (year - start) % Animals.length;
        return Animals[year]; // 返回生肖,0-11，对应数组0-11
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String img = null;
        // Request code 1 is the nickname screen; any other code is a photo source handled in the
        // branch below.
        if (requestCode != 1) {
            if (requestCode == openPic) {
                // A cancelled gallery pick comes back with null data and is ignored; the gallery
                // branch does not check resultCode.
                if (data == null) {
                    return;
                } else {
                    Uri uri = data.getData();
                    if (uri == null) {
                        OtherTools.shortToast("图片加载失败!");
                        return;
                    }

                    img = ImageUtil.getRealPathFromUri(this, uri);
                    // The type check is a case-sensitive substring match on the resolved path, so
                    // an upper-case extension such as ".JPG" is rejected with a toast.
                    if (isContains(img)) {
                        // HEIC files are decoded and rewritten as a JPEG at quality 95 under a new
                        // path before upload. Any exception there ends in an "unsupported type"
                        // toast.
                        if (img.contains(".heic")) {
                            try {
                                Bitmap bitmap = BitmapFactory.decodeFile(img);
                                String newFilePath = OtherTools.getNewFilePath();
                                ImageProcess.CompressBmp2JpegFile(bitmap, newFilePath, 95, 720, 1280);
                                LogUtils.info(newFilePath);
                                sendRequest(newFilePath);
                            } catch (Exception e) {
                                LogUtils.info(e.getMessage());
                                OtherTools.shortToast("暂不支持此类型");
                            }
                        } else {
                            try {
                                sendRequest(img);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    } else {
                        OtherTools.shortToast("暂不支持此类型");
                    }
                }
            } else if (requestCode == openCamera && resultCode == RESULT_OK) {
                Bitmap bitmap = OtherTools.YaSuoBitmap(localCameraPath);
                String saveMyBitmap = OtherTools.saveMyBitmap(bitmap);
                sendRequest(saveMyBitmap);
            }
        } else {
            if (resultCode == 1) {
                mUser = SPUtil.getUserInfo(this);
                mNichengDetail.setText(DES.decrypt(mUser.getCus_name()));
                // Emits the reloaded user once and completes, so MineFragment can refresh its
                // header when its observer is registered.
                Observable<User> mInfoObservable= Observable.create(new Observable.OnSubscribe<User>() {
                    @Override
                    public void call(Subscriber<? super User> subscriber) {
                        //在此处理要发出的数据
                        subscriber.onNext(mUser);
                        subscriber.onCompleted();
                    }
                });

                if (MineFragment.observer!=null){mInfoObservable.subscribe(MineFragment.observer);}

            }
        }
    }

    @Override
    public void takeCancel() {
        super.takeCancel();
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
    }

    /**
     * TakePhoto callback: the compressed file is uploaded when the library made one, otherwise the
     * original.
     */
    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        TImage image = result.getImage();
        String compressPath = image.getCompressPath();
        if (compressPath != null) {
            sendRequest(compressPath);
        } else {
            sendRequest(image.getOriginalPath());
        }
    }

    private void sendRequest(final String imagePath) {
        // Uploads only the image as the multipart "photo" part; the leading 1 and the empty
        // strings are passed as fixed values for the other fields.
        Call<ResponseBody> call = mUserService.updateUserInfo(
                1,mUser.getId() ,"", "", "", "",
                OtherTools.getMultipartBodyPart(imagePath,"photo"));
        new SimpleBaseTask<ResponseBody>(call).simpleHandleResponse(new SimpleBaseTask.ResponseListener<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody response) {
                try {
                    // The body is read as raw JSON; only "code" is checked, and any other code is
                    // shown through getStatusString.
                    JSONObject object = new JSONObject(response.string());
                    int code = object.getInt("code");
                    if (code == 0) {
                        OtherTools.shortToast(MyApplication.res.getString(R.string.update_success));
                        // The local file path becomes the user's photo, so the avatar reloads from
                        // disk and MineFragment receives that same path.
                        mUser.setPhoto(imagePath);

                        if (mUser != null) {
                            GlideUtil.loadNormal(PersonalInfoActivity.this,mUser.getPhoto(), mHeadImage, GlideUtil.cropCircleImage(PersonalInfoActivity.this),R.drawable.account_default_head);
                        }
                        Observable<User> mInfoObservable= Observable.create(new Observable.OnSubscribe<User>() {
                            @Override
                            public void call(Subscriber<? super User> subscriber) {
                                //在此处理要发出的数据
                                subscriber.onNext(mUser);
                                subscriber.onCompleted();
                            }
                        });

                        if (MineFragment.observer!=null){mInfoObservable.subscribe(MineFragment.observer);}

                    } else {
                        OtherTools.shortToast(OtherTools.getStatusString(code));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        },null);
    }

    Uri getImgPath() {
        File imgDir = MyApplication.sMyApplication.getExternalFilesDir("kankan");
        String imgPath = imgDir.getAbsolutePath();
        String imgName = System.currentTimeMillis() + ".jpg";
        File file = new File(imgPath, "/" + imgName);
        if (!file.getParentFile().exists()) {//判断文件存放目录是否存在
            file.getParentFile().mkdirs();
        }
        return Uri.fromFile(file);
    }

    private boolean isContains(String img) {
        return img.contains(".jpg") || img.contains(".gif") || img.contains(".png")
                || img.contains(".bmp") || img.contains(".jpeg") || img.contains(".webp") || img.contains(".heic");
    }

    /**
     * 剪裁图片功能
     */
    private CropOptions getCropOptions() {
        CropOptions.Builder builder = new CropOptions.Builder();
        builder.setWithOwnCrop(false);
        builder.setAspectX(1);
        builder.setAspectY(1);
        return builder.create();
    }

    /**
     * 设置Windows属性
     */
    protected void setWindows() {
        // On Lollipop and later the layout extends under a transparent status bar; on KitKat the
        // translucent-status flag is added to the existing flags instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                // Translucent status bar
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            } else {
                Window window = getWindow();
                WindowManager.LayoutParams attributes = window.getAttributes();
                int flagTranslucentStatus = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
                attributes.flags = flagTranslucentStatus | attributes.flags;
                window.setAttributes(attributes);
            }
        }
    }

    /**
     * Maps null to an empty string so the address parts can be joined safely.
     */
    private String isNull(String str) {
        return str == null ? "" : str;
    }
}
