/*
 * Collects a person's identity-card details in a form: name, ID number, birth date, gender,
 * nation, phone and household address. The form can be filled by typing, by camera or gallery OCR
 * through two chained dialogs and OCRAsyncTask, or from a PequestOfflineUploadParam passed in the
 * arguments. Once the ID field holds a well-formed number, a watcher derives the birth date and
 * gender from it, encrypts it and asks the server whether this person was collected before. If so,
 * the stored record is mapped into a PequestOfflineUploadParam and pushed to this form, to three
 * sibling fragments found by tag, and to the host activity.
 */
package com.zenratix.kankanlife.personal_collection;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.app.AppPermissionRequest;
import com.zenratix.kankanlife.app.MyApplication;
import com.zenratix.kankanlife.app.PermissionResult;
import com.zenratix.kankanlife.custom.Dialog_Exit_Current_Account;
import com.zenratix.kankanlife.custom.MyProgressDialog;
import com.zenratix.kankanlife.entity.People;
import com.zenratix.kankanlife.mine.LeftMenu;
import com.zenratix.kankanlife.mine.SelfDialog;
import com.zenratix.kankanlife.utils.AES;
import com.zenratix.kankanlife.utils.OtherTools;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the address callback so the household-address picker started from certi_add_res can
 * write its result back into this form.
 */
public class CertificatesFragment extends Fragment implements Hoster_Address_checked.GetAddressId {

    @BindView(R.id.certi_name)
    EditText certiName;
    @BindView(R.id.certi_num)
    EditText certiNum;
    @BindView(R.id.certi_age)
    EditText certiAge;
    @BindView(R.id.certi_add_res)
    EditText certiAddRes;
    @BindView(R.id.gender_yes)
    RadioButton genderYes;
    @BindView(R.id.gender_no)
    RadioButton genderNo;
    @BindView(R.id.certi_telphone)
    EditText certiTelphone;
    @BindView(R.id.certi_nation)
    EditText certiNation;

    @BindView(R.id.certi_layout)
    LinearLayout certiLayout;

    @BindView(R.id.certi_sv)
    ScrollView certiSv;


    /**
     * Path built for a gallery pick in onActivityResult; the OCR itself is given the picture's own
     * path from the media store.
     */
    private File file;
    private int gender_type;
    private People people;
    /**
     * Path of the latest camera capture. useCamera2 sets it before the camera opens, and both the
     * request-0 result and a successful OCR read it. It stays empty until the first capture.
     */
    private String photo_url = "";
    Unbinder unbinder;
    private MyProgressDialog please_wait_dialog;
    private Dialog_Exit_Current_Account openAlbum;//拍照或相册选择dialog
    private Dialog_Exit_Current_Account openPicIDDialog;//打开拍照询问dialog


    /**
     * Set in onCreateView and cleared in onDetach, so it is null before the first view is made and
     * after the fragment leaves its activity.
     */
    public static CertificatesFragment instance;

    private String success_photo_url;//ocr成功图片的路径

    /**
     * Record read from the arguments under the key "outLineObject"; init copies it into the form
     * when present.
     */
    private PequestOfflineUploadParam outLineObject;

    private String cid;//城市id
    private String coid;//县id

    private List<String> nation_list;//民族列表

    /**
     * Encrypted form of the last ID that passed the pattern check, sent as "idcard" by selectID.
     * It keeps its earlier value if encryption throws.
     */
    private String aes_id;

    private My_reques my_reques;

    /**
     * These three sibling fragments are looked up by tag only after the server reports an existing
     * record.
     */
    private BasicInfor basicInfor;

    private EmploymentFragment employmentFragment;

    private UnEmploymentFragment unEmploymentFragment;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.certificatesfragment, container, false);
        // Published before the views are bound, so other code can reach this fragment as soon as
        // its view is being built.
        instance = this;
        unbinder = ButterKnife.bind(this, view);
        if (isAdded()) {
            Bundle bundle = getArguments();
            if (bundle != null) {
                outLineObject = (PequestOfflineUploadParam) bundle.getSerializable("outLineObject");
            }
        }

        // Both ids are null unless stored earlier under the "certi" preferences. selectID sends
        // nothing while either one is null, so the duplicate check is silently off.
        SharedPreferences personal_collect = getActivity().getSharedPreferences("certi",Context.MODE_PRIVATE);
        cid = personal_collect.getString("cid",null);
        coid = personal_collect.getString("coid",null);

        //民族集合
        nation_list = Arrays.asList(MyApplication.res.getStringArray(R.array.nation));

        // init runs before the ID watcher is attached, so filling the ID from outLineObject does
        // not start a server query.
        init();//初始化基础模块

        certiNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both alternatives describe 18 characters: a six-digit area part starting with
                // 1-9, a four-digit year, month, day and a tail. Only the first allows X or x as
                // the last character. A match therefore guarantees that the substring offsets
                // below are in range.
                String regex = "(^[1-9]\\d{5}(18|19|([23]\\d))\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}[0-9Xx]$)|(^[1-9]\\d{5}[1-9]\\d{3}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{4}$)";
                if (certiNum.getText().toString().trim().matches(regex)){
                    // The listener is taken off while the text is rewritten in upper case.
                    // Otherwise the setText would call afterTextChanged again, match again and
                    // recurse without end.
                    certiNum.removeTextChangedListener(this);
                    certiNum.setText(s.toString().toUpperCase());
                    certiNum.setSelection(s.toString().length());
                    certiNum.addTextChangedListener(this);

                    String id = certiNum.getText().toString().trim();
                    // For an ID whose digits 7 to 17 are "19900307123", year is "1990", month
                    // "03", day "07". The 17th character is "3", which is odd, so genderYes is
                    // checked and the field shows "1990年03月07日".
                    String year = id.substring(6,10);
                    String month = id.substring(10,12);
                    String day = id.substring(12,14);
                    int gen = Integer.parseInt(id.substring(16,17));
                    certiAge.setText(year + "年" + month + "月" + day +"日");
                    if (gen%2 == 1){
                        genderYes.setChecked(true);
                        genderNo.setChecked(false);
                    } else {
                        genderNo.setChecked(true);
                        genderYes.setChecked(false);
                    }

                    try {
                        aes_id = AES.Encrypt(id);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The query runs even if encryption threw, using whatever aes_id held before.
                    selectID(cid,coid);
                }
            }
        });
        return view;
    }

    /**
     * Looks up the encrypted ID in the given city and county. Only a successful HTTP reply whose
     * body state is 2010 has any effect. Any other state, and every network failure, leaves the
     * form as it is.
     */
    private void selectID(String open_city_id,String open_county_id) {
        if (open_city_id != null && open_county_id != null){
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("idcard",aes_id);
            hashMap.put("terminal","1");
            hashMap.put("city",open_city_id);
            hashMap.put("county",open_county_id);

            my_reques = MyRetrofit.getInstance().create(My_reques.class);
            my_reques.query_request(hashMap)
                    .enqueue(new Callback<CerFragmentBean>() {
                        @Override
                        public void onResponse(Call<CerFragmentBean> call, Response<CerFragmentBean> response) {
                            if (response.isSuccessful() && response.errorBody() == null){
                                if (2010 == response.body().getState()){

                                    // The dialog is shown but does not block. The mapping and
                                    // filling below run at once, whichever button is chosen later.
                                    // "确定" only closes the dialog, and "取消" finishes the host
                                    // activity.
                                    SelfDialog selfDialog = new SelfDialog(getContext());
                                    selfDialog.setMessage("该用户已采集过，是否修改");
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
                                            getActivity().finish();
                                            selfDialog.dismiss();
                                        }
                                    });


                                    CerFragmentBean.ResultBean bean = response.body().getResult();

                                    CerFragmentBean.ResultBean.TuserBaseinfoBean tuserBaseinfoBean = bean.getTuserBaseinfo();

                                    CerFragmentBean.ResultBean.TuserDetailBean tuserDetailBean = bean.getTuserDetail();

                                    CerFragmentBean.TneveremployedBean tneveremployedBean = bean.getTneveremployed();

                                    CerFragmentBean.ResultBean.TemployeeEntityBean temployeeEntityBean = bean.getTemployeeEntity();

                                    CerFragmentBean.TunEmployeeEntityBean tunEmployeeEntityBean = bean.getTunEmployeeEntity();

                                    // Copies the stored base info, detail, employment,
                                    // unemployment and never-employed parts into one
                                    // PequestOfflineUploadParam. This is the same shape that
                                    // Reproduction and the sibling fragments consume.
                                    PequestOfflineUploadParam pequestOfflineUploadParam = new PequestOfflineUploadParam();
                                    pequestOfflineUploadParam.setName(tuserBaseinfoBean.getRegisterName());
                                    pequestOfflineUploadParam.setTelphone(tuserBaseinfoBean.getTelphone());
                                    pequestOfflineUploadParam.setBirthday(tuserBaseinfoBean.getBirthday());
                                    pequestOfflineUploadParam.setGender(tuserBaseinfoBean.getGender());

                                    // Nation is stored as text, and Reproduction later parses it
                                    // back with Integer.parseInt.
                                    pequestOfflineUploadParam.setNation(tuserBaseinfoBean.getNation() + "");

                                    pequestOfflineUploadParam.setHouseholdRegister(tuserDetailBean.getHouseholdRegister());
                                    pequestOfflineUploadParam.setIsSocialSecurity(tuserDetailBean.getIsSocialSecurity());

                                    pequestOfflineUploadParam.setEducation(tuserDetailBean.getEducation() + "");

                                    pequestOfflineUploadParam.setGraduationTime(tuserDetailBean.getGraduationTime());
                                    pequestOfflineUploadParam.setGraduationSchool(tuserDetailBean.getGraduationSchool());
                                    pequestOfflineUploadParam.setMajor(tuserDetailBean.getMajor());
                                    pequestOfflineUploadParam.setPoliticalOutlook(tuserDetailBean.getPoliticalOutlook());

                                    pequestOfflineUploadParam.setRegisterResidence(tuserDetailBean.getRegisterResidence());
                                    pequestOfflineUploadParam.setGrouptype(tuserDetailBean.getGrouptype());
                                    pequestOfflineUploadParam.setCurrentAddress(tuserDetailBean.getCurrentAddress());
                                    pequestOfflineUploadParam.setEmployState(tuserDetailBean.getEmployState());


                                        if (temployeeEntityBean != null) {
                                            //任职情况
                                            pequestOfflineUploadParam.setWorkMode(temployeeEntityBean.getWorkMode());
                                            pequestOfflineUploadParam.setCompanyName(temployeeEntityBean.getCompanyName());
                                            pequestOfflineUploadParam.setCompanyTel(temployeeEntityBean.getCompanyTel());
                                            pequestOfflineUploadParam.setLaborCount(temployeeEntityBean.getLaborCount());
                                            pequestOfflineUploadParam.setFlexType(temployeeEntityBean.getFlexType());

                                            //时间戳转时间
                                            long employeeTimestamp = temployeeEntityBean.getEmployeeTime();
                                            // The employment time is read as epoch milliseconds.
                                            // Values of 1 or less, and 9999, leave it unset. Any
                                            // other value is formatted with zero padding, for
                                            // example "2018年05月02日".
                                            if (employeeTimestamp > 1 && employeeTimestamp != 9999 && employeeTimestamp != -1) {
                                                Date timeDate = new Date(employeeTimestamp);
                                                pequestOfflineUploadParam.setEmployeeTimeParam(new SimpleDateFormat("yyyy年MM月dd日").format(timeDate));
                                            }

                                            pequestOfflineUploadParam.setEmployeeChannel(temployeeEntityBean.getEmployeeChannel());
                                            pequestOfflineUploadParam.setIncome(temployeeEntityBean.getIncome());

                                            pequestOfflineUploadParam.setIsTrain(temployeeEntityBean.getIsTrain());
                                            pequestOfflineUploadParam.setLocation(temployeeEntityBean.getLocation());

                                            pequestOfflineUploadParam.setWorkType(temployeeEntityBean.getWorkType());
                                            pequestOfflineUploadParam.setIndustryField(temployeeEntityBean.getIndustryField());

                                        }

                                        if (tunEmployeeEntityBean != null) {
                                            //离职情况
                                            long unemployeeTimestamp = tunEmployeeEntityBean.getUnemployeeTime();
                                            // Like the employment time, values of 1 or less, 9999
                                            // and -1 leave the unemployment time unset.
                                            if (unemployeeTimestamp > 1 && unemployeeTimestamp != 9999 && unemployeeTimestamp != -1) {
                                                Date timeDate = new Date(unemployeeTimestamp);
                                                pequestOfflineUploadParam.setUnemployeeTimeParam(new SimpleDateFormat("yyyy年MM月dd日").format(timeDate));
                                            }
                                            pequestOfflineUploadParam.setUnemployeeReason(tunEmployeeEntityBean.getUnemployeeReason());
                                            pequestOfflineUploadParam.setOrginalCompany(tunEmployeeEntityBean.getOrginalCompany());
                                        }

                                        if (temployeeEntityBean != null) {
                                            pequestOfflineUploadParam.setIsNewTown(temployeeEntityBean.getIsNewTown());
                                            pequestOfflineUploadParam.setrgstTime(temployeeEntityBean.getRgstTime());
                                        }

                                        if (tneveremployedBean != null) {
                                            int neverEmploytype = tneveremployedBean.getNeverEmployedtype();
                                            // A never-employed type of 0 is treated as absent and
                                            // not copied.
                                            if (neverEmploytype != 0) {
                                                pequestOfflineUploadParam.setNeverEmployedtype(neverEmploytype);
                                            }
                                        }//从线上抽取信息


                                    // Each sibling must already be attached under exactly this
                                    // tag, or the lookup returns null.
                                    basicInfor = (BasicInfor) getFragmentManager().findFragmentByTag("BasicInfor");
                                    employmentFragment = (EmploymentFragment) getFragmentManager().findFragmentByTag("EmploymentFragment");
                                    unEmploymentFragment = (UnEmploymentFragment) getFragmentManager().findFragmentByTag("UnEmploymentFragment");

                                    MyPersonal_collect_Activity myPersonal_collect_activity = (MyPersonal_collect_Activity) getActivity();





                                    // Fills this fragment's own fields first, then hands the same
                                    // object to the siblings and the host activity.
                                    Reproduction(pequestOfflineUploadParam);


                                    basicInfor.sendObject(pequestOfflineUploadParam);

                                    employmentFragment.sendObject(pequestOfflineUploadParam);

                                    unEmploymentFragment.sendObject(pequestOfflineUploadParam);

                                    myPersonal_collect_activity.sendObject(pequestOfflineUploadParam);

                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<CerFragmentBean> call, Throwable t) {

                        }
                    });
        }
    }

    /**
     * Builds the photo dialogs and then restores any passed-in record. Tapping the name or ID
     * shows openPicIDDialog, and its confirm shows openAlbum. The first button of openAlbum asks
     * for camera permission and starts the camera with request 0. The second opens the gallery
     * with request 2000.
     */
    private void init() {
        this.gender_type = 1;
        please_wait_dialog = new MyProgressDialog(getActivity(), MyApplication.res.getString(R.string.please_wait));
        people = new People();
        openAlbum = new Dialog_Exit_Current_Account(getActivity(), new Dialog_Exit_Current_Account.OnClickBtnListener() {
            @Override
            public void sure() {
                AppPermissionRequest.getInstanse().checkPermission(getActivity(), new PermissionResult() {
                    @Override
                    public void onSuccess() {
                        OtherTools.longToast(MyApplication.res.getString(R.string.please_photoIDCard));
                        // useCamera2 sets photo_url while it builds the intent, so the path is
                        // fixed before the result comes back.
                        startActivityForResult(useCamera2(), 0);//打开相机
                    }

                    @Override
                    public void onFail() {
                    }
                }, Manifest.permission.CAMERA);
            }

            @Override
            public void cancle() {
                openAlbum();

            }

            @Override
            public void sure(int type_id) {

            }
        }, "请选择", "拍照", "相册");
        openPicIDDialog = new Dialog_Exit_Current_Account(getActivity(), new Dialog_Exit_Current_Account.OnClickBtnListener() {
            @Override
            public void sure() {

                openAlbum.show();
            }

            @Override
            public void cancle() {
                // Choosing not to photograph removes the click listeners from the name and ID
                // fields. It also makes them focusable, so they can be typed into directly.
                certiName.setOnClickListener(null);
                certiNum.setOnClickListener(null);
                certiName.setFocusable(true);
                certiNum.setFocusable(true);
                certiName.setFocusableInTouchMode(true);
                certiNum.setFocusableInTouchMode(true);
            }

            @Override
            public void sure(int type_id) {

            }
        }, "是否拍照获取信息！", "确认", "取消");

        // This runs before the ID watcher exists, so the restored ID does not trigger a lookup.
        if (outLineObject != null) {
            Reproduction(outLineObject);
        }

    }

    /**
     * Writes a PequestOfflineUploadParam into the form fields. The phone, name and ID are
     * AES-decrypted first. The birthday, gender, nation and household address are used as stored.
     */
    private void Reproduction(PequestOfflineUploadParam object) {
        int nation_id;

        try {
            // If any decryption throws, the remaining setText calls in this block are skipped. The
            // rest of the method still runs.
            String telphone = AES.Decrypt(object.getTelphone(), "YOUR_AES_KEY");
            String name = AES.Decrypt(object.getName(), "YOUR_AES_KEY");
            if (object.getIdcard() != null) {
                String idcard = AES.Decrypt(object.getIdcard(), "YOUR_AES_KEY");
                // When the watcher is attached and the decrypted ID matches the pattern, this
                // setText fires it as well.
                certiNum.setText(idcard);//身份证
            }
            certiName.setText(name);
            certiTelphone.setText(telphone);

        } catch (Exception e) {
            e.printStackTrace();
        }//身份证、姓名、电话号

        // The birthday is an integer of the form yyyyMMdd. For example, 19900307 gives "1990",
        // "03" and "07". Leading zeros are then dropped, so the field shows "1990年3月7日".
        Integer birthdaypa =       object.getBirthday();
        if (birthdaypa!=null) {
            String str = birthdaypa.toString();

            String year = str.substring(0, 4);

            String month = str.substring(4, 6);

            String day = str.substring(6, 8);

            if ( month.startsWith("0")) {

                month = month.substring(1, 2);
            }
            if (day.startsWith("0")) {

                day = day.substring(1, 2);
            }
            certiAge.setText(year + "年" + month + "月" + day + "日");

        }

        // Gender 1 checks genderYes, the button OCR uses for "男", and 2 checks genderNo. Any other
        // value leaves both buttons as they were.
        if (object.getGender() == 1){
            genderYes.setChecked(true);
            genderNo.setChecked(false);
        }else if (object.getGender() == 2){
            genderYes.setChecked(false);

            genderNo.setChecked(true);
        }//性别

        // Stored nation codes are 1-based, so code 5 reads nation_list entry 4. Codes 97 and 98
        // show "外国血统", and 99 and 100 show "其他".
        nation_id = Integer.parseInt(object.getNation()) - 1;
        if (nation_id == 97 || nation_id == 96){//外国血统
            certiNation.setText("外国血统");
        }else if (nation_id == 99 || nation_id == 98){
            certiNation.setText("其他");
        }else {
            certiNation.setText(nation_list.get(nation_id));
        }//民族

        certiAddRes.setText(object.getHouseholdRegister());//户籍地址
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings. The bound view fields must not be used after this
        // point.
        unbinder.unbind();
    }

    /**
     * Handles taps on the form. Name and ID open the photo prompt, nation opens a list menu, and
     * age opens a date picker. The household address starts the address picker, and each gender
     * button unchecks the other.
     */
    @OnClick({R.id.certi_add_res, R.id.gender_no, R.id.certi_name, R.id.certi_nation, R.id.certi_num, R.id.certi_age, R.id.gender_yes})
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.gender_no:
                if (genderNo.isChecked()){
                    genderNo.setChecked(true);
                    genderYes.setChecked(false);}
                if (!genderNo.isChecked()){
                    genderNo.setChecked(false);
                }
                break;
            case R.id.certi_nation:
                // LeftMenu receives the same nation_list and the nation field, so the choice it
                // offers uses the list that Reproduction indexes into.
                new LeftMenu(getActivity(), nation_list, certiNation,"民族").show();
                break;
            case R.id.certi_name:
                openPicIDDialog.show();
                break;
            case R.id.certi_num:
                openPicIDDialog.show();
                break;
            case R.id.certi_age:
                ChooseDateUtil chooseDateUtil = new ChooseDateUtil();
                // The picker opens at 1 January 1985. A choice of {1990, 3, 7} is written as
                // "1990年3月7日", without zero padding, like Reproduction.
                String[] initDate = new String[]{"1985", "1", "1"};
                //第二个参数为初始时间
                chooseDateUtil.createDialog(getActivity(), initDate, new ChooseDateInterface() {
                    @Override
                    public void sure(int[] data) {
                        certiAge.setText(data[0] + "年" + data[1] + "月" + data[2] + "日");//设置选中的时间
                    }
                });
                break;
            case R.id.gender_yes:
                if (genderYes.isChecked()){
                    genderYes.setChecked(true);
                    genderNo.setChecked(false);
                }
                if (!genderYes.isChecked()){
                    genderYes.setChecked(false);
                }
                break;
            case R.id.certi_add_res:
                // The picker reports back through get(), which this fragment implements. Nothing
                // is read from an activity result here.
                intent = new Intent(getActivity(), Hoster_Address_checked.class);
                startActivity(intent);
                break;
            default:
        }
    }

    /**
     * 调用相机照相
     */
    public Intent useCamera2() {
        // Builds a camera intent that writes a full-size JPEG into the app's external "jiuye"
        // files directory. The file is named from the current time, for example
        // "20240102_153045.jpg".
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        String fileName = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".jpg";
        File sdCardDir = MyApplication.sMyApplication.getExternalFilesDir("jiuye");
        assert sdCardDir != null;
        photo_url = sdCardDir.getAbsolutePath() + "/" + fileName;
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? FileProvider.getUriForFile(getActivity(), "com.zenratix.kankanlife.fileprovider", new File(photo_url)) : Uri.fromFile(new File(photo_url)));
        return intent;
    }


    /**
     * Routes both photo sources into OCR. Request 0 is the camera and needs RESULT_OK. Request
     * 2000 is the gallery and needs a non-null data intent.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Cursor cursor;
        switch (requestCode) {
            // 拍照返回
            case 0:
                // The camera returns no path of its own, so the path saved earlier in photo_url is
                // used.
                if (resultCode == Activity.RESULT_OK) {
                    //相机请求成功就直接ocr识别
                        new OCRAsyncTask(photo_url).execute();

                }
                break;
            // Gallery pick: the picked item's Uri is resolved to a file path through the media
            // store.
            case 2000:
                if (data != null) {
                    File sdCardDir = MyApplication.sMyApplication.getExternalFilesDir("jiuye");
                    assert sdCardDir != null;
                    String fileName = sdCardDir.getAbsolutePath() + "/" + new Date().getTime()
                            + ".jpg";
                    file = new File(fileName);
                    file.getParentFile().mkdirs();
                    Uri uri = data.getData();
                    String[] filePathColumns = {MediaStore.Images.Media.DATA};
                    // Reads the DATA column, which holds the file path for the picked image. OCR
                    // is then run on that path.
                    cursor = getActivity().getContentResolver().query(uri, filePathColumns, null,
                            null, null);
                    cursor.moveToFirst();
                    int colunmIndex = cursor.getColumnIndex(filePathColumns[0]);
                    String picturePath = cursor.getString(colunmIndex);
                    //从相册选取成功就进行ocr识别
                    new OCRAsyncTask(picturePath).execute();
                    cursor.close();
                }
                break;
        }
    }

    //----------------ocr以及识别的得到的属性重新检测焦点
    class OCRAsyncTask extends AsyncTask<String, Void, People> {

        String imagePath;

        /**
         * The image path is given through the constructor. execute() is called with no arguments,
         * so doInBackground reads this field rather than its varargs.
         */
        public OCRAsyncTask(String m) {
            imagePath = m;

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The wait dialog is shown on the UI thread before the OCR starts.
            please_wait_dialog.show();
        }

        @Override
        protected People doInBackground(String... strings) {

            // OCR runs off the main thread. It returns null when nothing is recognised, which
            // onPostExecute handles.
            People people = OtherTools.OCRFORPATH(imagePath, getActivity());
            return people;
        }

        @SuppressLint("SetTextI18n")
        @Override
        protected void onPostExecute(People people) {
            super.onPostExecute(people);

            if (people != null) {

                // Success means a non-null result with a non-empty name. Setting the ID field
                // fires the ID watcher, so a valid ID first derives the birth date and gender and
                // starts the server lookup. The OCR sex and age set afterwards then overwrite the
                // derived values.
                if (!people.getName().equals("")) {


                    //----------------ocr以及识别的得到的属性重新检测焦点
//----------------------------------------------------------------
                    //1.名字
                    certiName.setText(people.getName());//设置姓名
                    //2.身份证
                    certiNum.setText(people.getID());//设置身份证号

                    //地址
                    certiAddRes.setText(people.getAddress());
                    //2.性别
                    if (people.getSex().equals("男")) {
                        genderYes.setChecked(true);
                        genderNo.setChecked(false);
                    } else if (people.getSex().equals("女")) {
                        genderYes.setChecked(false);
                        genderNo.setChecked(true);
                    }
                    //3.民族
                    certiNation.setText(people.getNation());//设置民族
                    //4.出生日期
                    certiAge.setText(people.getAge());//设置出生日期

                    // Only a successful recognition records the photo path.
                    success_photo_url = photo_url;
                    OtherTools.shortToast(MyApplication.res.getString(R.string.ocr_success));//识别成功

                    //ocr获取居民身份证成功，恢复输入框可编辑
                    certiName.setOnClickListener(null);
                    certiNum.setOnClickListener(null);


                    // Recognition also unlocks the address and nation fields for editing, which
                    // the cancel path of the photo prompt does not.
                    certiName.setFocusable(true);
                    certiNum.setFocusable(true);

                    certiAddRes.setFocusable(true);

                    certiNation.setFocusable(true);

                    certiNation.setFocusableInTouchMode(true);
                    certiName.setFocusableInTouchMode(true);
                    certiNum.setFocusableInTouchMode(true);

                    certiAddRes.setFocusableInTouchMode(true);


                    // Each requestFocus call moves focus again, so the address field is the one
                    // left focused.
                    certiNum.requestFocus();
                    certiName.requestFocus();
                    certiAddRes.requestFocus();

                    //----------------------------------------------------------------
                    File mm = new File(photo_url);//获得识别成功的图片路径

                    // The captured image is removed once its data is in the form.
                    mm.delete();//删除已经识别成功的图片
                } else {
                    // An empty name and a null result give different error toasts, and neither
                    // changes the form.
                    OtherTools.shortToast(MyApplication.res.getString(R.string.ocr_error));//识别失败
                    return;
                }
            } else {
                OtherTools.shortToast(MyApplication.res.getString(R.string.ocr_error_null));//识别失败
                return;
            }

        }
    }

    /**
     * Request code 2000 must match the gallery case in onActivityResult.
     */
    public void openAlbum() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, 2000);
    }

    //销毁时将静态实例置为空，防止内存泄漏
    @Override
    public void onDetach() {
        // Cleared before the superclass call, so the static field stops pointing at this fragment
        // once it detaches.
        instance = null;
        super.onDetach();
    }

    /**
     * Receives the address chosen in the picker and replaces whatever the household-address field
     * held. The parts are joined with no separator, for example "A省B市C县D镇E村12号".
     */
    @Override
    public void get(String pid, String cid, String coid, String tid, String vid, String provinceName, String cityName, String countyName, String townName,
                    String villageName, String doorNumber) {

        // Only the five names and the door number are shown. The five ids passed in are not
        // used here.
        certiAddRes.setText(provinceName + cityName + countyName + townName + villageName + doorNumber);

    }
}
