/*
 * Lets a collector pick a five-level address (province, city, county, town, village) from server
 * lists, and saves the chosen names and IDs to the "certi" preferences before opening
 * MyPersonal_collect_Activity. It also manages records saved offline as .txt files in the app's
 * external "jiuye" folder. Each address field's click clears the levels below it and resolves the
 * parent's ID, from the name-to-ID map of the last fetch at that level or, if that level was never
 * fetched on this screen, from "certi". It then asks the server for the children. commit()
 * resolves all five IDs the same way and stores them with the names. The offline panel can reopen
 * the first saved record, start a new offline record, or upload every saved record at once,
 * deleting files the server accepts and showing a tally when the last reply arrives.
 */
package com.zenratix.kankanlife.mine;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zenratix.kankanlife.KKConfig;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.animation.StepArcView;
import com.zenratix.kankanlife.app.MyApplication;
import com.zenratix.kankanlife.custom.MyProgressDialog;
import com.zenratix.kankanlife.personal_collection.GetDirFiles;
import com.zenratix.kankanlife.personal_collection.MyPersonal_collect_Activity;
import com.zenratix.kankanlife.personal_collection.MyRetrofit;
import com.zenratix.kankanlife.personal_collection.My_reques;
import com.zenratix.kankanlife.personal_collection.PequestOfflineUploadParam;
import com.zenratix.kankanlife.personal_collection.SaveFileUtils;
import com.zenratix.kankanlife.utils.BaseActivity;
import com.zenratix.kankanlife.utils.OtherTools;

import java.io.File;
import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class CheckAddress extends BaseActivity {

    @BindView(R.id.test_provice_bt)
    EditText testProviceBt;
    @BindView(R.id.test_city_bt)
    EditText testCityBt;
    @BindView(R.id.test_county)
    TextView testCounty;
    TextView testVillage;
    @BindView(R.id.test_county_bt)
    EditText testCountyBt;
    @BindView(R.id.test_town)
    TextView testTown;
    @BindView(R.id.test_town_bt)
    EditText testTownBt;
    @BindView(R.id.test_city)
    TextView testCity;
    @BindView(R.id.test_village_bt)
    EditText testVillageBt;
    @BindView(R.id.test_provice)
    TextView testProvice;
    private LeftMenu leftMenu;
    /**
     * Name-to-ID maps for city, county, town and village, each rebuilt from scratch on a
     * successful fetch of that level. A null map means that level was never fetched on this
     * screen, and lookups then fall back to the IDs stored in certi.
     */
    private HashMap<Object, Object> county_mp, town_mp, village_mp, city_mp;
    /**
     * Province name-to-ID map. It holds only the three provinces the province fetch keeps, and
     * follows the same null rule as the other level maps.
     */
    private Map mp;
    private My_reques my_reques;
    /**
     * Trimmed text of the province, city and county fields, read just before a child fetch, plus
     * the city ID resolved for the county fetch.
     */
    private String pros_tr, city_tr, county_tr, city_id;
    /**
     * Level IDs resolved in commit() and written to certi under the same keys. Any of them is null
     * when the field's name is not a key of its map.
     */
    private String pid, cid, coid, tid, vid;
    /**
     * Preferences named "certi" holding the last committed address. Names are under pname, cname,
     * coname, tname and vname, IDs under pid, cid, coid, tid and vid, and the joined names under
     * registAddress.
     */
    private SharedPreferences certi;
    /**
     * Parent IDs sent with the town and village fetches respectively.
     */
    private String county_id, town_id;
    private Retrofit retrofit;
    private TextView online_switch;
    /**
     * True while the online panel is shown. It starts true in init() and is flipped on each
     * online_switch click.
     */
    private boolean switch_onlineORoutline;
    private RelativeLayout outline_layout;
    private LinearLayout online_layout;

    @BindView(R.id.outline_collect)
    Button outlineCollect;
    @BindView(R.id.outline_comimt)
    Button outlineComimt;
    /**
     * Arc view given the number of saved offline .txt records, both on resume and after each
     * upload deletes a record.
     */
    private StepArcView my_sv;

    /**
     * Per-submit reply tallies, reset at the start of outLine_Request. count is for state 0,
     * count1 for 2010, count2 for 2002, count3 for 9999 and count4 for 2001; any other state adds
     * to none of them.
     */
    private int count, count1, count2, count3, count4;
    /** Requests of the current offline submit whose reply has not come yet. */
    private int pending;
    private MyProgressDialog please_wait_dialog_04;
    /**
     * Sent as the "isOnline" extra only when starting a new offline record, where it is set to
     * false first.
     */
    private boolean isOnLine;
    @BindView(R.id.address_comit)
    Button addressComit;
    /**
     * Logged-in user id, taken from KKConfig.user or else from the "loginId" preference. A value
     * of 0 is treated as no valid login, which blocks both commit and new offline records.
     */
    private int loginId;
    @BindView(R.id.address_outline_echoed)
    Button addressOutlineEchoed;

    @BindView(R.id.enterprice_collect_return)
    TextView enterpriceCollectReturn;
    @BindView(R.id.enterprice_title_name)
    TextView enterpriceTitleName;
    @BindView(R.id.enterprice_collect_titleble)
    RelativeLayout enterpriceCollectTitleble;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.checkaddress_layout);
        // Binding must come before init(), which writes into the bound EditTexts. The service
        // interface is created here so that it exists before any click can send a request.
        ButterKnife.bind(this);
        isOnLine = true;
        retrofit = MyRetrofit.getInstance();
        my_reques = retrofit.create(My_reques.class);
        certi = getSharedPreferences("certi", Context.MODE_PRIVATE);
        please_wait_dialog_04 = new MyProgressDialog(this, MyApplication.res.getString(R.string.collecting));
        init();
    }

    /**
     * Prefills the five fields from certi, so a returning user sees the last committed address;
     * missing keys give empty text. The ID maps stay null, so until a level is refetched its ID is
     * read back from certi.
     */
    private void init() {
        testProviceBt.setText(certi.getString("pname", ""));
        testCityBt.setText(certi.getString("cname", ""));
        testCountyBt.setText(certi.getString("coname", ""));
        testTownBt.setText(certi.getString("tname", ""));
        testVillageBt.setText(certi.getString("vname", ""));
        online_switch = findViewById(R.id.online_switch);
        outline_layout = findViewById(R.id.outline_layout);
        online_layout = findViewById(R.id.online_layout);
        my_sv = findViewById(R.id.my_sv);
        // Because this starts true, the first online_switch click hides the online panel and shows
        // the offline one.
        switch_onlineORoutline = true;
    }

    @Override
    protected void onResume() {

        // Recounts the saved records every time the screen comes back, so records added on the
        // collection screen show on the arc. GetDirFiles filters the app-specific "jiuye" folder
        // to .txt files, one file per saved record, and a null or empty list sets the count to 0.
        File file = MyApplication.sMyApplication.getExternalFilesDir("jiuye");
        List<File> allFiles = GetDirFiles.getAllFiles(file.getAbsolutePath(), ".txt");

        if (allFiles != null && allFiles.size() != 0) {
            my_sv.setCurrentCount(300, allFiles.size());
        } else {
            my_sv.setCurrentCount(300, 0);
        }
        super.onResume();
    }

    @OnClick({R.id.address_comit, R.id.address_outline_echoed, R.id.test_provice_bt, R.id.test_city_bt, R.id.test_county_bt,
            R.id.test_town_bt, R.id.test_village_bt, R.id.enterprice_collect_return,
            R.id.outline_collect, R.id.outline_comimt, R.id.online_switch})
    public void onViewClicked(View view) {
        // One handler for all bound clicks, dispatched on view id. A return inside a case leaves
        // the whole method, not just the case.
        switch (view.getId()) {

            case R.id.address_comit://确认信息
                commit();
                break;

            // Reopens the first .txt record in the order GetDirFiles returns them. The stored JSON
            // is parsed with Gson, selected fields are copied into a fresh object, and that object
            // and the file's path are passed to MyPersonal_collect_Activity as extras.
            case R.id.address_outline_echoed:
                File file1 = MyApplication.sMyApplication.getExternalFilesDir("jiuye");
                List<File> allFiles1 = GetDirFiles.getAllFiles(file1.getAbsolutePath(), ".txt");
                if (allFiles1 != null && allFiles1.size() != 0) {
                    String name = allFiles1.get(0).getAbsolutePath();
                    SaveFileUtils saveFileUtils = new SaveFileUtils(this);
                    try {
                        String s = saveFileUtils.loadData(name);
                        PequestOfflineUploadParam requestOfflineUploadParam =
                                new Gson().fromJson(s, PequestOfflineUploadParam.class);
                        // Only the fields set below travel with the intent. The stored record's
                        // province, city, county, town, village, loginId, Str2, pinkun_type and
                        // hetong_type are not copied into p.
                        PequestOfflineUploadParam p = new PequestOfflineUploadParam();
                        p.setName(requestOfflineUploadParam.getName());
                        p.setIdcard(requestOfflineUploadParam.getIdcard());
                        p.setTelphone(requestOfflineUploadParam.getTelphone());
                        p.setBirthday(requestOfflineUploadParam.getBirthday());
                        p.setGender(requestOfflineUploadParam.getGender());
                        p.setNation(requestOfflineUploadParam.getNation());
                        p.setHouseholdRegister(requestOfflineUploadParam.getHouseholdRegister());
                        p.setIsSocialSecurity(requestOfflineUploadParam.getIsSocialSecurity());
                        p.setEducation(requestOfflineUploadParam.getEducation());
                        p.setGraduationTime(requestOfflineUploadParam.getGraduationTime());
                        p.setGraduationSchool(requestOfflineUploadParam.getGraduationSchool());
                        p.setMajor(requestOfflineUploadParam.getMajor());
                        p.setPoliticalOutlook(requestOfflineUploadParam.getPoliticalOutlook());

                        p.setRegisterResidence(requestOfflineUploadParam.getRegisterResidence());
                        p.setGrouptype(requestOfflineUploadParam.getGrouptype());
                        p.setCurrentAddress(requestOfflineUploadParam.getCurrentAddress());
                        p.setEmployState(requestOfflineUploadParam.getEmployState());
                        p.setWorkMode(requestOfflineUploadParam.getWorkMode());
                        p.setCompanyName(requestOfflineUploadParam.getCompanyName());
                        p.setCompanyTel(requestOfflineUploadParam.getCompanyTel());
                        p.setLaborCount(requestOfflineUploadParam.getLaborCount());
                        p.setFlexType(requestOfflineUploadParam.getFlexType());
                        p.setEmployeeTimeParam(requestOfflineUploadParam.getEmployeeTimeParam());
                        p.setEmployeeChannel(requestOfflineUploadParam.getEmployeeChannel());
                        p.setIncome(requestOfflineUploadParam.getIncome());
                        p.setIsTrain(requestOfflineUploadParam.getIsTrain());
                        p.setLocation(requestOfflineUploadParam.getLocation());
                        p.setWorkType(requestOfflineUploadParam.getWorkType());
                        p.setIndustryField(requestOfflineUploadParam.getIndustryField());
                        p.setUnemployeeTimeParam(requestOfflineUploadParam.getUnemployeeTimeParam());
                        p.setUnemployeeReason(requestOfflineUploadParam.getUnemployeeReason());
                        p.setEduWorkCommand(requestOfflineUploadParam.getEduWorkCommand());
                        p.setWorkIntend(requestOfflineUploadParam.getWorkIntend());
                        p.setDreamWorkAddress(requestOfflineUploadParam.getDreamWorkAddress());
                        p.setDreamAddress(requestOfflineUploadParam.getDreamAddress());
                        p.setDreamSalary(requestOfflineUploadParam.getDreamSalary());
                        p.setWorkStyle(requestOfflineUploadParam.getWorkStyle());
                        p.setWorkerType(requestOfflineUploadParam.getWorkerType());
                        p.setEduGrade(requestOfflineUploadParam.getEduGrade());
                        p.setCreateCompanyIntend(requestOfflineUploadParam.getCreateCompanyIntend());
                        p.setNeverEmployedtype(requestOfflineUploadParam.getNeverEmployedtype());
                        p.setIsNewTown(requestOfflineUploadParam.getIsNewTown());
                        p.setStr1(requestOfflineUploadParam.getStr1());
                        // This intent carries no isOnline extra, unlike the new-record path.
                        Intent intent3 = new Intent(this, MyPersonal_collect_Activity.class);
                        intent3.putExtra("outLineObject", p);
                        intent3.putExtra("outlineName", name);
                        startActivity(intent3);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    // With no saved record, a dialog says so; both of its buttons only dismiss it.
                    final SelfDialog selfDialog = new SelfDialog(this);
                    selfDialog.setMessage("当前没有离线数据");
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
                            selfDialog.dismiss();
                        }
                    });
                }
                break;


            case R.id.enterprice_collect_return:
                finish();
                break;

            // Swaps which panel is visible and relabels the switch with the mode the next click
            // will switch to.
            case R.id.online_switch://离线采集和在线采集切换

                if (switch_onlineORoutline) {
                    online_layout.setVisibility(View.GONE);
                    outline_layout.setVisibility(View.VISIBLE);
                    switch_onlineORoutline = false;
                    online_switch.setText("在线采集");
                } else {
                    online_layout.setVisibility(View.VISIBLE);
                    outline_layout.setVisibility(View.GONE);

                    switch_onlineORoutline = true;
                    online_switch.setText("离线采集");
                }

                break;

            case R.id.outline_collect://新增离线
                // A new offline record needs a nonzero login id, resolved the same way as in
                // commit(). For example, with no KKConfig.user and no stored "loginId", the id is
                // 0, so the dialog is shown and the return below leaves without navigating.
                if (KKConfig.user != null) {
                    loginId = KKConfig.user.getId();
                } else {
                    SharedPreferences share = getSharedPreferences("loginId", Context.MODE_PRIVATE);
                    loginId = share.getInt("loginId", 0);
                }
                if (loginId == 0) {
                    final SelfDialog selfDialog = new SelfDialog(CheckAddress.this);
                    selfDialog.setMessage("登录账户已失效，请退出重新登录");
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
                            selfDialog.dismiss();

                        }
                    });
                    return;
                }
                // The collection screen gets isOnline false, and this screen finishes, so going
                // back from the collection screen does not return here.
                Intent intent = new Intent(CheckAddress.this, MyPersonal_collect_Activity.class);
                isOnLine = false;
                intent.putExtra("isOnline", isOnLine);
                startActivity(intent);
                this.finish();

                break;

            case R.id.outline_comimt://离线提交

                // Counts the records in the same folder and filter used by onResume. The
                // confirmation message shows that count, and only the confirm button sends the
                // counted list to outLine_Request.
                File file = MyApplication.sMyApplication.getExternalFilesDir("jiuye");
                List<File> allFiles = GetDirFiles.getAllFiles(file.getAbsolutePath(), ".txt");
                if (allFiles != null && allFiles.size() != 0) {
                    SelfDialog selfDialog = new SelfDialog(this);
                    selfDialog.setMessage("当前离线数据" + allFiles.size() + "条，是否提交");
                    selfDialog.show();
                    selfDialog.setYesOnclickListener("确定", new SelfDialog.onYesOnclickListener() {
                        @Override
                        public void onYesClick() {
                            outLine_Request(allFiles);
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
                    final SelfDialog selfDialog = new SelfDialog(CheckAddress.this);
                    selfDialog.setMessage("当前没有离线数据");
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
                            selfDialog.dismiss();

                        }
                    });
                }
                break;

            // Picking a province first clears the four lower fields, since their IDs belong to the
            // old province and each lower click refuses to run while a parent field is empty.
            case R.id.test_provice_bt://省
                testCityBt.setText(null);
                testCountyBt.setText(null);
                testTownBt.setText(null);
                testVillageBt.setText(null);
                // Retrofit calls onResponse for any HTTP reply and onFailure only for transport
                // errors. Within a reply, body state 0 marks success, and any other state shows
                // the message OtherTools maps it to.
                my_reques.getProvince().enqueue(new Callback<My_ProviceBean>() {
                    @Override
                    public void onResponse(Call<My_ProviceBean> call, Response<My_ProviceBean> response) {
                        if (response.isSuccessful() && response.errorBody() == null) {
                            int state = response.body().getState();
                            if (0 == state) {//说明访问到了服务器，并且网络正常
                                List<My_ProviceBean.ResultEntity> result = response.body().getResult();
                                mp = new HashMap<>();
                                // The list keeps the order of the server's result, so the menu
                                // shows the kept provinces in the order the server sent them.
                                List provce_list = new ArrayList<>();
                                for (int i = 0; i < result.size(); i++) {
                                    String pname = result.get(i).getProvice_name();
                                    String pid = "" + result.get(i).getProvice_id();
                                    // Only these three province names enter mp and the menu; every
                                    // other province in the reply is dropped. After a fetch, a
                                    // stored province outside these three is therefore not a key
                                    // of mp.
                                    if (pname.equals("贵州省") || pname.equals("河北省") || pname.equals("黑龙江省")) {
                                        mp.put(pname, pid);
                                        provce_list.add(pname);
                                    }
                                }

                                // A fresh LeftMenu is built per fetch from the name list and the
                                // target field. The name that ends up in the field is the key
                                // later used to look its ID up in mp.
                                leftMenu = new LeftMenu(CheckAddress.this, provce_list, testProviceBt, "省");
                                leftMenu.show();
                            } else {//失败
                                OtherTools.shortToast(OtherTools.getStatusString(state));
                            }

                        } else {
                            // A non-2xx reply only prints its HTTP code; the user sees no message.
                            System.out.println("错误码-->" + response.code());
                        }
                    }

                    @Override
                    public void onFailure(Call<My_ProviceBean> call, Throwable t) {
                        // Unlike the lower levels, every province fetch failure shows a toast, not
                        // only timeouts and refused connections.
                        Toast.makeText(getApplicationContext(), "请求失败", Toast.LENGTH_SHORT).show();
                    }
                });


                break;
            case R.id.test_city_bt://市
                testCountyBt.setText(null);
                testTownBt.setText(null);
                testVillageBt.setText(null);
                // The city fetch needs province text; county, town and village are cleared first
                // for the same reason as in the province case.
                pros_tr = testProviceBt.getText().toString().trim();
                if (pros_tr == null || pros_tr.length() == 0) {
                    Toast.makeText(getApplicationContext(), "请先选择上级地址", Toast.LENGTH_SHORT).show();
                    break;
                }

                // pid2 is the stored "pid" when no province list has been fetched on this screen,
                // for example when the name was prefilled from "certi". It is null when mp has no
                // entry for the text.
                String pid2 = certi.getString("pid", "");
                // Example: certi holds pid "12" and the prefilled province was never refetched, so
                // mp is null and the request sends "12". Once provinces have been fetched on this
                // screen, the ID comes only from mp, even when the name is unchanged.
                if (mp != null) {

                    pid2 = (String) mp.get(pros_tr);
                }
                my_reques.getCtiys(pid2).enqueue(new Callback<My_citysBean>() {
                    @Override
                    public void onResponse(Call<My_citysBean> call, Response<My_citysBean> response) {
                        if (response.isSuccessful() && response.errorBody() == null) {
                            int state = response.body().getState();
                            if (0 == state) {//说明访问到了服务器，并且网络正常
                                // city_mp is replaced only on state 0, so after a failed fetch the
                                // previous city map, if any, still serves the county click and
                                // commit().
                                city_mp = new HashMap<>();
                                List provce_citys = new ArrayList<>();
                                List<My_citysBean.ResultEntity> result = response.body().getResult();
                                for (int i = 0; i < result.size(); i++) {
                                    String cname = result.get(i).getCity_name();
                                    // Each ID is turned into a String with "" +, so every map
                                    // value is a String, which the (String) casts at lookup rely
                                    // on.
                                    String city_id = "" + result.get(i).getCity_id();
                                    city_mp.put(cname, city_id);
                                    provce_citys.add(cname);
                                }
                                leftMenu = new LeftMenu(CheckAddress.this, provce_citys, testCityBt, "市");
                                leftMenu.show();
                            } else {//失败
                                OtherTools.shortToast(OtherTools.getStatusString(state));
                            }

                        } else {
                            System.out.println("错误码-->" + response.code());
                        }
                    }

                    @Override
                    public void onFailure(Call<My_citysBean> call, Throwable t) {
                        // Failures other than timeouts or refused connections pass without any
                        // message.
                        if (t instanceof TimeoutException
                                || t instanceof SocketTimeoutException
                                || t instanceof ConnectException) {
                            OtherTools.shortToast("请求超时");
                        }
                    }
                });

                break;
            case R.id.test_county_bt://县
                testTownBt.setText(null);
                testVillageBt.setText(null);
                // The county fetch needs both province and city text. The city ID comes from
                // city_mp when any city list was fetched on this screen, otherwise from the stored
                // cid, which is null if no address was ever committed.
                city_tr = testCityBt.getText().toString().trim();
                if (testProviceBt.getText().toString().trim() == null || testProviceBt.getText().toString().trim().length() == 0) {
                    Toast.makeText(getApplicationContext(), "请先选择上级地址", Toast.LENGTH_SHORT).show();
                    break;
                }
                if (city_tr == null || city_tr.length() == 0) {
                    Toast.makeText(getApplicationContext(), "请先选择上级地址", Toast.LENGTH_SHORT).show();
                    break;
                }
                // Example: the screen opens with saved names and stored cid "5". A county tap
                // before any city fetch sends "5". After the user taps the city field and the list
                // arrives, city_mp exists and the ID is whatever it maps the field's name to.
                if (city_mp == null) {
                    city_id = certi.getString("cid", null);
                } else {

                    city_id = (String) city_mp.get(city_tr);
                }
                my_reques.getCounty(city_id).enqueue(new Callback<My_countBean>() {
                    @Override
                    public void onResponse(Call<My_countBean> call, Response<My_countBean> response) {
                        if (response.isSuccessful() && response.errorBody() == null) {
                            int state = response.body().getState();
                            if (0 == state) {//说明访问到了服务器，并且网络正常
                                county_mp = new HashMap<>();
                                List provce_countys = new ArrayList<>();
                                List<My_countBean.ResultEntity> result = response.body().getResult();
                                for (int i = 0; i < result.size(); i++) {
                                    String county_name = result.get(i).getCounty_name();
                                    String county_id = "" + result.get(i).getCounty_id();
                                    county_mp.put(county_name, county_id);
                                    provce_countys.add(county_name);
                                }

                                leftMenu = new LeftMenu(CheckAddress.this, provce_countys, testCountyBt, "县");
                                leftMenu.show();
                            } else {//失败
                                OtherTools.shortToast(OtherTools.getStatusString(state));
                            }

                        } else {
                            System.out.println("错误码-->" + response.code());
                        }
                    }

                    @Override
                    public void onFailure(Call<My_countBean> call, Throwable t) {
                        if (t instanceof TimeoutException
                                || t instanceof SocketTimeoutException
                                || t instanceof ConnectException) {
                            OtherTools.shortToast("请求超时");
                        }
                    }
                });

                break;

            case R.id.test_town_bt://乡
                testVillageBt.setText(null);
                // Same pattern one level down: it needs province, city and county text, and
                // resolves the county ID from county_mp or the stored coid.
                county_tr = testCountyBt.getText().toString().trim();
                if (testProviceBt.getText().toString().trim() == null || testProviceBt.getText().toString().trim().length() == 0) {
                    Toast.makeText(getApplicationContext(), "请先选择上级地址", Toast.LENGTH_SHORT).show();
                    break;
                }
                if (testCityBt.getText().toString().trim() == null || testCityBt.getText().toString().trim().length() == 0) {
                    Toast.makeText(getApplicationContext(), "请先选择上级地址", Toast.LENGTH_SHORT).show();
                    break;
                }
                if (county_tr == null || county_tr.length() == 0) {
                    Toast.makeText(getApplicationContext(), "请先选择上级地址", Toast.LENGTH_SHORT).show();
                    break;
                }

                if (county_mp == null) {
                    county_id = certi.getString("coid", null);
                } else {
                    county_id = (String) county_mp.get(county_tr);
                }
                my_reques.getTowns(county_id).enqueue(new Callback<My_townsBean>() {
                    @Override
                    public void onResponse(Call<My_townsBean> call, Response<My_townsBean> response) {
                        if (response.isSuccessful() && response.errorBody() == null) {
                            int state = response.body().getState();
                            if (0 == state) {//说明访问到了服务器，并且网络正常
                                town_mp = new HashMap<>();
                                List provce_towns = new ArrayList<>();
                                List<My_townsBean.ResultEntity> result = response.body().getResult();
                                for (int i = 0; i < result.size(); i++) {
                                    String town_name = result.get(i).getTown_name();
                                    String town_id = "" + result.get(i).getTown_id();
                                    town_mp.put(town_name, town_id);
                                    provce_towns.add(town_name);
                                }

                                leftMenu = new LeftMenu(CheckAddress.this, provce_towns, testTownBt, "镇");
                                leftMenu.show();
                            } else {//失败
                                OtherTools.shortToast(OtherTools.getStatusString(state));
                            }

                        } else {
                            System.out.println("错误码-->" + response.code());
                        }
                    }

                    @Override
                    public void onFailure(Call<My_townsBean> call, Throwable t) {
                        if (t instanceof TimeoutException
                                || t instanceof SocketTimeoutException
                                || t instanceof ConnectException) {
                            OtherTools.shortToast("请求超时");
                        }
                    }
                });

                break;
            case R.id.test_village_bt://村（街道）
                // The village fetch needs all four upper fields. Nothing is cleared here because
                // no level lies below the village.
                String town_tr = testTownBt.getText().toString().trim();
                if (testProviceBt.getText().toString().trim() == null || testProviceBt.getText().toString().trim().length() == 0) {
                    Toast.makeText(getApplicationContext(), "请先选择上级地址", Toast.LENGTH_SHORT).show();
                    break;
                }
                if (testCityBt.getText().toString().trim().trim() == null || testCityBt.getText().toString().trim().length() == 0) {
                    Toast.makeText(getApplicationContext(), "请先选择上级地址", Toast.LENGTH_SHORT).show();
                    break;
                }
                if (testCountyBt.getText().toString().trim().trim() == null || testCountyBt.getText().toString().trim().length() == 0) {
                    Toast.makeText(getApplicationContext(), "请先选择上级地址", Toast.LENGTH_SHORT).show();
                    break;
                }
                if (town_tr.trim().length() == 0 || town_tr == null || town_tr.length() == 0) {
                    Toast.makeText(getApplicationContext(), "请先选择上级地址", Toast.LENGTH_SHORT).show();
                    break;
                }
                // The town ID comes from town_mp when towns were fetched on this screen, otherwise
                // from the stored tid.
                if (town_mp == null) {
                    town_id = certi.getString("tid", null);
                } else {

                    town_id = (String) town_mp.get(town_tr);
                }
                my_reques.getVillages(town_id).enqueue(new Callback<My_villageBean>() {
                    @Override
                    public void onResponse(Call<My_villageBean> call, Response<My_villageBean> response) {
                        if (response.isSuccessful() && response.errorBody() == null) {
                            int state = response.body().getState();
                            if (0 == state) {//说明访问到了服务器，并且网络正常
                                // village_mp is read only by commit(), which uses it to resolve
                                // vid from the village field's text.
                                village_mp = new HashMap<>();
                                List provce_towns = new ArrayList<>();
                                List<My_villageBean.ResultEntity> result = response.body().getResult();
                                for (int i = 0; i < result.size(); i++) {
                                    String village_name = result.get(i).getVillage_name();
                                    String village_id = "" + result.get(i).getVillage_id();
                                    village_mp.put(village_name, village_id);
                                    provce_towns.add(village_name);
                                }

                                leftMenu = new LeftMenu(CheckAddress.this, provce_towns, testVillageBt, "村(街道)");
                                leftMenu.show();
                            } else {//失败
                                OtherTools.shortToast(OtherTools.getStatusString(state));
                            }

                        } else {
                            System.out.println("错误码-->" + response.code());
                        }
                    }

                    @Override
                    public void onFailure(Call<My_villageBean> call, Throwable t) {
                        if (t instanceof TimeoutException
                                || t instanceof SocketTimeoutException
                                || t instanceof ConnectException) {
                            OtherTools.shortToast("请求超时");
                        }
                    }
                });

                break;
            default:
                break;
        }
    }

    /**
     * Saves the chosen address and opens the collection screen. The login check comes first, then
     * all five fields must be non-empty; if either check fails, a dialog is shown and nothing is
     * written.
     */
    private void commit() {//确认信息
        if (KKConfig.user != null) {
            loginId = KKConfig.user.getId();
        } else {
            SharedPreferences share = getSharedPreferences("loginId", Context.MODE_PRIVATE);
            loginId = share.getInt("loginId", 0);
        }
        if (loginId == 0) {
            final SelfDialog selfDialog = new SelfDialog(CheckAddress.this);
            selfDialog.setMessage("登录账户已失效，请退出重新登录");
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
                    selfDialog.dismiss();

                }
            });
            return;
        }

        if (testProviceBt.getText().toString().trim().length() == 0 || testCityBt.getText().toString().trim().length() == 0 ||
                testCountyBt.getText().toString().trim().length() == 0 || testTownBt.getText().toString().trim().length() == 0 ||
                testVillageBt.getText().toString().trim().length() == 0) {
            final SelfDialog selfDialog = new SelfDialog(CheckAddress.this);
            selfDialog.setMessage("请确认信息填写完整");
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
                    selfDialog.dismiss();
                }
            });
            return;
        }
        // Each ID comes from its level's map when that level was fetched on this screen, otherwise
        // from the stored value. For example, if only villages were fetched, vid comes from
        // village_mp while pid, cid, coid and tid are the stored ones.
        if (mp != null) {
            pid = (String) mp.get(testProviceBt.getText().toString().trim());
        } else {
            pid = certi.getString("pid", null);
        }
        if (city_mp != null) {
            cid = (String) city_mp.get(testCityBt.getText().toString().trim());
        } else {
            cid = certi.getString("cid", null);
        }
        if (county_mp != null) {
            coid = (String) county_mp.get(testCountyBt.getText().toString().trim());
        } else {
            coid = certi.getString("coid", null);
        }
        if (town_mp != null) {
            tid = (String) town_mp.get(testTownBt.getText().toString().trim());
        } else {
            tid = certi.getString("tid", null);
        }
        if (village_mp != null) {
            vid = (String) village_mp.get(testVillageBt.getText().toString().trim());
        } else {
            vid = certi.getString("vid", null);
        }

        SharedPreferences.Editor edit = certi.edit();
        // Names are saved trimmed, and registAddress joins them with no separator: "A", "B", "C",
        // "D" and "E" give "ABCDE".
        edit.putString("registAddress", testProviceBt.getText().toString().trim()
                + testCityBt.getText().toString().trim()
                + testCountyBt.getText().toString().trim()
                + testTownBt.getText().toString().trim()
                + testVillageBt.getText().toString().trim());
        edit.putString("pname", testProviceBt.getText().toString().trim());
        edit.putString("cname", testCityBt.getText().toString().trim());
        edit.putString("coname", testCountyBt.getText().toString().trim());
        edit.putString("tname", testTownBt.getText().toString().trim());
        edit.putString("vname", testVillageBt.getText().toString().trim());

        // Under the SharedPreferences contract, putString with a null value removes the key, so a
        // null ID leaves that key absent after the commit.
        edit.putString("pid", pid);
        edit.putString("cid", cid);
        edit.putString("coid", coid);
        edit.putString("tid", tid);
        edit.putString("vid", vid);
        // commit() writes synchronously and returns only after the write, so the values are stored
        // before the next screen is started.
        edit.commit();
        // Started without the isOnline extra, unlike the new offline record path; this screen then
        // finishes.
        Intent intent1 = new Intent(CheckAddress.this, MyPersonal_collect_Activity.class);
        startActivity(intent1);
        finish();
    }

    /**
     * Uploads each saved record in its own asynchronous request. The tallies and pending are reset
     * first, so the summary describes only this submit.
     */
    private void outLine_Request(List<File> files) {

        please_wait_dialog_04.show();
        please_wait_dialog_04.dismiss();
        SaveFileUtils saveFileUtils = new SaveFileUtils(CheckAddress.this);
        Gson gson = new Gson();
        count = 0;
        count1 = 0;
        count2 = 0;
        count3 = 0;
        count4 = 0;
        pending = 0;
        for (int i = 0; i < files.size(); i++) {
            File file = files.get(i);
            String name1 = file.getAbsolutePath();
            try {
                // A read failure is caught at the bottom of the loop and skips the file before
                // pending is raised, so it appears in no tally.
                String s = saveFileUtils.loadData(name1);

                PequestOfflineUploadParam requestOfflineUploadParam = gson.fromJson(s, PequestOfflineUploadParam.class);
                // Gson gives null for empty input, and a null record stops the loop with a toast.
                // Records before it are already sent and still reach the summary when pending
                // returns to zero; records after it are not sent.
                if (requestOfflineUploadParam == null) {
                    Toast.makeText(this, "未知错误,请退出重试", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Every stored field is read into a local and passed by position to
                // outLine_request, so the argument order there must match the service method's
                // parameter order.
                String province = requestOfflineUploadParam.getProvince();
                String city = requestOfflineUploadParam.getCity();
                String county = requestOfflineUploadParam.getCounty();
                String town = requestOfflineUploadParam.getTown();
                String village = requestOfflineUploadParam.getVillage();
                String name = requestOfflineUploadParam.getName();
                int loginId = requestOfflineUploadParam.getLoginId();
                String idcard = requestOfflineUploadParam.getIdcard();
                String telphone = requestOfflineUploadParam.getTelphone();
                Integer birthday = requestOfflineUploadParam.getBirthday();
                int gender = requestOfflineUploadParam.getGender();
                String nation = requestOfflineUploadParam.getNation();
                String household = requestOfflineUploadParam.getHouseholdRegister();
                int isSocialSecurity = requestOfflineUploadParam.getIsSocialSecurity();
                String education = requestOfflineUploadParam.getEducation();
                Integer graduationTime = requestOfflineUploadParam.getGraduationTime();
                String graduationSchool = requestOfflineUploadParam.getGraduationSchool();
                String major = requestOfflineUploadParam.getMajor();
                int politicalOutlook = requestOfflineUploadParam.getPoliticalOutlook();
                int registerResidence = requestOfflineUploadParam.getRegisterResidence();
                String grouptype = requestOfflineUploadParam.getGrouptype();
                String currentAddress = requestOfflineUploadParam.getCurrentAddress();
                int employState = requestOfflineUploadParam.getEmployState();
                int workMode = requestOfflineUploadParam.getWorkMode();
                String companyName = requestOfflineUploadParam.getCompanyName();
                String companyTel = requestOfflineUploadParam.getCompanyTel();
                int laborCount = requestOfflineUploadParam.getLaborCount();
                Integer flexType = requestOfflineUploadParam.getFlexType();
                String employeeTimeParam = requestOfflineUploadParam.getEmployeeTimeParam();
                Integer employeeChannel = requestOfflineUploadParam.getEmployeeChannel();
                double income = requestOfflineUploadParam.getIncome();
                int isTrain = requestOfflineUploadParam.getIsTrain();
                String location = requestOfflineUploadParam.getLocation();
                String workType = requestOfflineUploadParam.getWorkType();
                String industryField = requestOfflineUploadParam.getIndustryField();
                String unemployeeTimeParam = requestOfflineUploadParam.getUnemployeeTimeParam();
                Integer unemployeeReason = requestOfflineUploadParam.getUnemployeeReason();
                int eduWorkCommand = requestOfflineUploadParam.getEduWorkCommand();
                String workIntend = requestOfflineUploadParam.getWorkIntend();
                int dreamWorkAddress = requestOfflineUploadParam.getDreamWorkAddress();
                String dreamAddress = requestOfflineUploadParam.getDreamAddress();
                int dreamSalary = requestOfflineUploadParam.getDreamSalary();
                int workStyle = requestOfflineUploadParam.getWorkStyle();
                String workerType = requestOfflineUploadParam.getWorkerType();
                int eduGrade = requestOfflineUploadParam.getEduGrade();
                String createCompanyIntend = requestOfflineUploadParam.getCreateCompanyIntend();
                int neverEmployedtype = requestOfflineUploadParam.getNeverEmployedtype();
                String imgPathSelf = requestOfflineUploadParam.getStr1();
                String imgPathCollect = requestOfflineUploadParam.getStr2();
                int isNewTown = requestOfflineUploadParam.getIsNewTown();
                Integer pinkun_type = requestOfflineUploadParam.getPinkun_type();
                Integer hetong_type = requestOfflineUploadParam.getHetong_type();
                // Counted before it is sent; the replies come on the main thread after this loop.
                pending++;
                // The constant "1" is passed as it stands, and neverEmployedtype is sent as a
                // string. The photo paths Str1 and Str2 become multipart parts named
                // selfSignaturePhoto and collectorPhoto through OtherTools.
                my_reques.outLine_request(pinkun_type, hetong_type, province, city, county, town, village, "1",
                        name, loginId, idcard, telphone, birthday, gender, nation,
                        household, isSocialSecurity, education, graduationTime, graduationSchool, major,
                        politicalOutlook, registerResidence, grouptype, currentAddress,
                        employState, workMode, companyName, companyTel, laborCount, flexType, employeeTimeParam, employeeChannel,
                        income, isTrain, location, workType, industryField, unemployeeTimeParam, unemployeeReason, eduWorkCommand, workIntend,
                        dreamWorkAddress, dreamAddress, dreamSalary, workStyle, workerType, eduGrade,
                        createCompanyIntend, "" + neverEmployedtype, OtherTools.getMultipartBodyPart(imgPathSelf, "selfSignaturePhoto"),
                        OtherTools.getMultipartBodyPart(imgPathCollect, "collectorPhoto"), isNewTown).enqueue(new Callback<test>() {
                    @Override
                    public void onResponse(Call<test> call, Response<test> response) {
                        // Decremented before any check, so every HTTP reply, whatever its state,
                        // moves pending toward zero.
                        pending--;
                        if (response.isSuccessful() && response.errorBody() == null) {
                            int state = response.body().getState();
                            // On state 0 both photos and the record file are deleted, so an
                            // accepted record is not uploaded again on the next submit.
                            if (0 == state) {//说明访问到了服务器，并且网络正常
                                //删除照片以及数据文件
                                String imgPathSelf = requestOfflineUploadParam.getStr1();
                                String imgPathCollect = requestOfflineUploadParam.getStr2();
                                // file and requestOfflineUploadParam are per-iteration locals
                                // captured by this callback. Each reply therefore deletes the
                                // files of its own record, even though replies can arrive in any
                                // order.
                                File ff = new File(imgPathSelf);
                                File ff2 = new File(imgPathCollect);
                                ff.delete();
                                ff2.delete();
                                file.delete();
                                // The arc shows the .txt records still left in the folder after
                                // this delete, as onResume counts them.
                                my_sv.setCurrentCount(300, GetDirFiles.getAllFiles(file.getParent(), ".txt").size());
                                count++;

                            }
                            // State 2010 is handled like success for the files: both photos and
                            // the record are deleted. It is tallied in count1, which the summary
                            // adds to the success figure and also lists as repeated.
                            if (state == 2010) {
                                String imgPathSelf = requestOfflineUploadParam.getStr1();
                                String imgPathCollect = requestOfflineUploadParam.getStr2();
                                File ff = new File(imgPathSelf);
                                File ff2 = new File(imgPathCollect);
                                ff.delete();
                                ff2.delete();
                                file.delete();
                                my_sv.setCurrentCount(300, GetDirFiles.getAllFiles(file.getParent(), ".txt").size());
                                count1++;
                            }
                            // States 2002, 9999 and 2001 leave the record and its photos on disk,
                            // so those records are sent again on the next submit.
                            if (state == 2002) {
                                count2++;
                            }

                            if (state == 9999) {
                                count3++;
                            }
                            if (state == 2001) {
                                count4++;
                            }
                            // The summary dialog is triggered by the last reply to arrive, whichever
                            // file it is for, so every reply of this submit is counted in it.
                            if (pending == 0) {
                                please_wait_dialog_04.dismiss();
                                final SelfDialog selfDialog = new SelfDialog(CheckAddress.this);
                                // Example: five records answered 0, 0, 2010, 2002 and 9999 give
                                // count 2, count1 1, count2 1, count3 1 and count4 0. The message
                                // then reports 3 successes, 1 repeated, 1 empty, 1 system error
                                // and 0 database failures.
                                selfDialog.setMessage("离线提交完成，成功" + (count + count1) + "条，重复" + count1 + "条,数据为空" + count2 +
                                        "条，系统异常" + count3 + "条，数据库操作失败" + count4 + "条");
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
                                        selfDialog.dismiss();
                                    }
                                });
                            }

                        }
                    }

                    // A transport failure leaves every tally unchanged. If it is the last reply
                    // to arrive, the summary dialog is never shown. Only timeouts and refused
                    // connections get the timeout toast; anything else shows the throwable's
                    // message.
                    @Override
                    public void onFailure(Call<test> call, Throwable t) {
                        // Counts the failed call as answered, so pending stays in step with the
                        // number of requests sent.
                        pending--;
                        if (t instanceof TimeoutException
                                || t instanceof SocketTimeoutException
                                || t instanceof ConnectException) {
                            OtherTools.shortToast("请求超时");
                        } else {
                            OtherTools.longToast("未知错误，错误类型:" + t.getMessage());
                        }
                    }
                });
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
