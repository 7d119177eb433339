/*
 * Lets the user pick a five-level address (province, city, county, town, village) plus a door
 * number, then stores it and passes it on. Tapping a level's field clears the fields below it and
 * asks the server, through Retrofit, for that level's entries under the ID of the level above.
 * Each reply fills a name-to-ID map and a name list shown in a LeftMenu. The maps start null, so a
 * level not fetched in this session takes its ID from the "certi" preferences saved by an earlier
 * submit. Submit requires all five names, saves names and IDs there, calls basic.get and closes.
 */
package com.zenratix.kankanlife.personal_collection;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.mine.LeftMenu;
import com.zenratix.kankanlife.mine.My_ProviceBean;
import com.zenratix.kankanlife.mine.My_citysBean;
import com.zenratix.kankanlife.mine.My_countBean;
import com.zenratix.kankanlife.mine.My_townsBean;
import com.zenratix.kankanlife.mine.My_villageBean;
import com.zenratix.kankanlife.mine.SelfDialog;
import com.zenratix.kankanlife.utils.BaseActivity;
import com.zenratix.kankanlife.utils.OtherTools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Activity that holds the selection state. ButterKnife sets the widget fields in onCreate, so they
 * are null until bind has run.
 */
public class Person_Check_Address extends BaseActivity {
    @BindView(R.id.test_provice_bt)
    EditText testProviceBt;
    @BindView(R.id.test_city_bt)
    EditText testCityBt;
    @BindView(R.id.test_county_bt)
    EditText testCountyBt;
    @BindView(R.id.test_town_bt)
    EditText testTownBt;
    @BindView(R.id.test_village_bt)
    EditText testVillageBt;
    @BindView(R.id.address_comit)
    Button addressComit;
    @BindView(R.id.test_provice)
    TextView testProvice;
    @BindView(R.id.test_city)
    TextView testCity;
    @BindView(R.id.test_county)
    TextView testCounty;
    @BindView(R.id.test_town)
    TextView testTown;
    @BindView(R.id.test_village)
    TextView testVillage;
    @BindView(R.id.enterprice_collect_return)
    TextView enterpriceCollectReturn;
    @BindView(R.id.enterprice_title_name)
    TextView enterpriceTitleName;
    @BindView(R.id.enterprice_collect_titleble)
    RelativeLayout enterpriceCollectTitleble;
    @BindView(R.id.door_number)
    TextView doorNumber;
    @BindView(R.id.door_number_et)
    EditText doorNumberEt;
    /**
     * Retrofit client and the My_reques service created from it in onCreate; every list request
     * below goes through my_reques.
     */
    private Retrofit retrofit;
    private My_reques my_reques;
    /**
     * Latest list menu; each list reply replaces the reference with a new LeftMenu.
     */
    private LeftMenu leftMenu;
    /**
     * Province name-to-ID map, null until a province list has been received, then rebuilt from
     * scratch on every successful reply. If two entries share a name, the later ID wins in the map
     * while both names still appear in the menu list.
     */
    private Map mp;
    /**
     * Province name read from its field and the ID resolved from it, both set just before the city
     * list is requested.
     */
    private String pros_tr;
    private String prov_id;
    private String city_tr;
    /**
     * The city, county, town and village maps follow the same rule as mp: null until their level
     * is fetched, then keyed by the shown name with the ID as a String value.
     */
    private HashMap<Object, Object> city_mp;
    private String city_id;
    private HashMap<Object, Object> county_mp;
    private String county_id;
    private HashMap<Object, Object> town_mp;
    private String town_id;
    private HashMap<Object, Object> village_mp;
    /**
     * Private preferences file "certi" holding the host_* names and IDs from the last submit; read
     * in onCreate and used as the fallback ID source.
     */
    private SharedPreferences certi;

    /**
     * IDs resolved at submit time for each level, then written to preferences and passed to
     * basic.get.
     */
    private String pid;
    private String cid;
    private String coid;
    private String tid;
    private String vid;
    private String county_tr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.checkaddress_layout1);
        ButterKnife.bind(this);
        // basic is read from the static BasicInfor.instance when the screen is created; submit
        // calls get on this reference.
        basic=BasicInfor.instance;
        retrofit = MyRetrofit.getInstance();
        my_reques = retrofit.create(My_reques.class);
        certi = getSharedPreferences("certi", Context.MODE_PRIVATE);
        // Prefill each field with the name saved by the last submit, or an empty string on first
        // use; the matching IDs stay in preferences and are used while the maps are null.
        testProviceBt.setText(certi.getString("host_pname", ""));
        testCityBt.setText(certi.getString("host_cname", ""));
        testCountyBt.setText(certi.getString("host_coname", ""));
        testTownBt.setText(certi.getString("host_tname", ""));
        testVillageBt.setText(certi.getString("host_vname", ""));
    }
    private BasicInfor basic;



    /**
     * One handler for all clickable views, dispatched on the view ID. The list callbacks run after
     * this method returns, so any fields cleared here are already empty when a list appears.
     */
    @OnClick({R.id.address_comit, R.id.test_provice_bt, R.id.test_city_bt, R.id.test_county_bt, R.id.test_town_bt, R.id.test_village_bt,R.id.enterprice_collect_return})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Back arrow in the title bar closes the screen without saving anything.
            case R.id.enterprice_collect_return:
                finish();
                break;
            case R.id.address_comit:
                // Submit needs all five level names to be non-blank after trimming; the door
                // number is not checked and may be empty.
                if (testProviceBt.getText().toString().trim().length() != 0 && testCityBt.getText().toString().trim().length() != 0 && testCountyBt.getText().toString().trim().length() != 0
                        && testTownBt.getText().toString().trim().length() != 0 && testVillageBt.getText().toString().trim().length() != 0) {
                    // Each ID comes from the map of the latest list reply, looked up by the name
                    // now in the field, or from the saved ID if that level was never fetched in
                    // this session. Example: the user reopens the screen and re-picks only the
                    // village, so mp through town_mp are null and pid through tid come from
                    // host_pid through host_tid, while vid is looked up in village_mp. A name that
                    // is not a key in the map yields null.
                    if (mp != null) {
                        pid = (String) mp.get(testProviceBt.getText().toString().trim());
                    } else {
                        pid = certi.getString("host_pid", null);
                    }

                    if (city_mp != null) {
                        cid = (String) city_mp.get(testCityBt.getText().toString().trim());
                    } else {
                        cid = certi.getString("host_cid", null);
                    }

                    if (county_mp != null) {
                        coid = (String) county_mp.get(testCountyBt.getText().toString().trim());
                    } else {
                        coid = certi.getString("host_coid", null);
                    }

                    if (town_mp != null) {
                        tid = (String) town_mp.get(testTownBt.getText().toString().trim());
                    } else {
                        tid = certi.getString("host_tid", null);
                    }
                    if (village_mp != null) {
                        vid = (String) village_mp.get(testVillageBt.getText().toString().trim());
                    } else {
                        vid = certi.getString("host_vid", null);
                    }

                    // Names and IDs are saved together so the next opening can show the names and
                    // still resolve IDs without fetching any list.
                    SharedPreferences.Editor edit = certi.edit();
                    edit.putString("host_pname", testProviceBt.getText().toString().trim());
                    edit.putString("host_cname", testCityBt.getText().toString().trim());
                    edit.putString("host_coname", testCountyBt.getText().toString().trim());
                    edit.putString("host_tname", testTownBt.getText().toString().trim());
                    edit.putString("host_vname", testVillageBt.getText().toString().trim());
                    edit.putString("host_pid", pid);
                    edit.putString("host_cid", cid);
                    edit.putString("host_coid", coid);
                    edit.putString("host_tid", tid);
                    edit.putString("host_vid", vid);
                    // commit writes synchronously, so the values are stored before basic.get runs
                    // and the activity finishes.
                    edit.commit();
                    // Passes the five IDs, the five names and the door number in the order
                    // declared by GetAddressId.get.
                    basic.get(pid,cid,coid,tid,vid,testProviceBt.getText().toString().trim(),testCityBt.getText().toString().trim(),
                            testCountyBt.getText().toString().trim(),testTownBt.getText().toString().trim(),testVillageBt.getText().toString().trim(),doorNumberEt.getText().toString().trim());
                    finish();
                } else {
                    // Any blank level opens a dialog asking the user to complete the information;
                    // both buttons only dismiss it, and the screen stays open.
                    final SelfDialog selfDialog = new SelfDialog(this);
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
                }
                break;
            case R.id.test_provice_bt:
                // A new province makes every lower level stale, so city, county, town and village
                // are cleared before the province list is requested.
                testCityBt.setText(null);
                testCountyBt.setText(null);
                testTownBt.setText(null);
                testVillageBt.setText(null);
                my_reques.getProvince().enqueue(new Callback<My_ProviceBean>() {
                    @Override
                    public void onResponse(Call<My_ProviceBean> call, Response<My_ProviceBean> response) {
                        // Only a successful HTTP reply with state 0 builds the list. A non-zero
                        // state is shown as a toast through OtherTools, an HTTP error is only
                        // printed with its code, and a transport failure shows a "request failed"
                        // toast.
                        if (response.isSuccessful() && response.errorBody() == null) {
                            int state = response.body().getState();
                            if (state == 0) {
                                List<My_ProviceBean.ResultEntity> result = response.body().getResult();
                                mp = new HashMap();
                                List data = new ArrayList();
                                for (int i = 0; i < result.size(); i++) {
                                    String provice_name = result.get(i).getProvice_name();
                                    // Appending "" turns the ID into its String form, because the
                                    // maps hold IDs as Strings and submit casts the looked-up
                                    // values to String.
                                    String s = result.get(i).getProvice_id() + "";
                                    mp.put(provice_name, s);
                                    data.add(provice_name);
                                }
                                // The menu gets the name list, the field to fill and the level
                                // label ("省" here); the map built above is what later turns the
                                // chosen name back into an ID.
                                leftMenu = new LeftMenu(Person_Check_Address.this, data, testProviceBt, "省");
                                leftMenu.show();
                            } else {
                                OtherTools.shortToast(OtherTools.getStatusString(state));
                            }
                        } else {
                            System.out.println("错误码-->" + response.code());
                        }
                    }

                    @Override
                    public void onFailure(Call<My_ProviceBean> call, Throwable t) {
                        Toast.makeText(getApplicationContext(), "请求失败", Toast.LENGTH_SHORT).show();
                    }
                });
                break;
            case R.id.test_city_bt:
                // The lower fields are cleared even when the province check below fails and no
                // request is sent.
                testCountyBt.setText(null);
                testTownBt.setText(null);
                testVillageBt.setText(null);
                pros_tr = testProviceBt.getText().toString().trim();
                // A blank province shows a "choose the higher level first" toast and sends no city
                // request.
                if (pros_tr == null || pros_tr.length() == 0) {
                    Toast.makeText(getApplicationContext(), "请先选择上级地址", Toast.LENGTH_SHORT).show();
                } else {
                    // Province ID from mp when the province list was fetched in this session,
                    // otherwise the saved host_pid.
                    if (mp == null) {
                        prov_id = certi.getString("host_pid", null);
                    } else {
                        prov_id = (String) mp.get(pros_tr);
                    }
                    my_reques.getCtiys(prov_id).enqueue(new Callback<My_citysBean>() {
                        @Override
                        public void onResponse(Call<My_citysBean> call, Response<My_citysBean> response) {
                            if (response.isSuccessful() && response.errorBody() == null) {
                                int state = response.body().getState();
                                if (state == 0) {
                                    // Same reply handling as the province list; fills city_mp and
                                    // opens the menu labeled "市".
                                    city_mp = new HashMap();
                                    List data = new ArrayList();
                                    List<My_citysBean.ResultEntity> result = response.body().getResult();
                                    for (int i = 0; i < result.size(); i++) {
                                        String city_name = result.get(i).getCity_name();
                                        String s = result.get(i).getCity_id() + "";
                                        city_mp.put(city_name, s);
                                        data.add(city_name);
                                    }
                                    leftMenu = new LeftMenu(Person_Check_Address.this, data, testCityBt, "市");
                                    leftMenu.show();
                                } else {
                                    OtherTools.shortToast(OtherTools.getStatusString(state));
                                }
                            } else {
                                System.out.println("错误码-->" + response.code() + "");
                            }
                        }

                        // On failure a message is shown and the county, town and village fields
                        // stay cleared.
                        @Override
                        public void onFailure(Call<My_citysBean> call, Throwable t) {
                            Toast.makeText(getApplicationContext(), "请求失败", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
                break;
            case R.id.test_county_bt:
                // The county list needs both province and city to be non-blank, and each missing
                // level gives the same toast; town and village are cleared first.
                testTownBt.setText(null);
                testVillageBt.setText(null);
                city_tr = testCityBt.getText().toString().trim();
                if ((testProviceBt.getText().toString().trim()) == null || testProviceBt.getText().toString().trim().length() == 0) {
                    Toast.makeText(getApplicationContext(), "请先选择上级地址", Toast.LENGTH_SHORT).show();
                } else {
                    if ((city_tr.trim()) == null || city_tr.length() == 0) {
                        Toast.makeText(getApplicationContext(), "请先选择上级地址", Toast.LENGTH_SHORT).show();
                    } else {
                        // City ID resolved the same way as the province ID: city_mp when fetched,
                        // otherwise host_cid.
                        if (city_mp == null) {
                            city_id = certi.getString("host_cid", null);
                        } else {
                            city_id = (String) city_mp.get(city_tr);
                        }

                        my_reques.getCounty(city_id).enqueue(new Callback<My_countBean>() {
                            @Override
                            public void onResponse(Call<My_countBean> call, Response<My_countBean> response) {
                                if (response.isSuccessful() && response.errorBody() == null) {
                                    int state = response.body().getState();
                                    if (state == 0) {
                                        // county_mp is rebuilt for the "县" menu and is the map
                                        // submit uses for coid.
                                        county_mp = new HashMap();
                                        List data = new ArrayList();
                                        List<My_countBean.ResultEntity> result = response.body().getResult();
                                        for (int i = 0; i < result.size(); i++) {
                                            String county_name = result.get(i).getCounty_name();
                                            String s = result.get(i).getCounty_id() + "";
                                            county_mp.put(county_name, s);
                                            data.add(county_name);
                                        }
                                        leftMenu = new LeftMenu(Person_Check_Address.this, data, testCountyBt, "县");
                                        leftMenu.show();
                                    } else {
                                        OtherTools.shortToast(OtherTools.getStatusString(state));
                                    }
                                } else {
                                    System.out.println("错误码-->" + response.code() + "");
                                }
                            }

                            @Override
                            public void onFailure(Call<My_countBean> call, Throwable t) {
                                Toast.makeText(getApplicationContext(), "请求失败", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }
                break;
            case R.id.test_town_bt:
                // The town list requires province, city and county, checked top down; only the
                // village field is cleared.
                testVillageBt.setText(null);
                county_tr = testCountyBt.getText().toString().trim();
                if ((testProviceBt.getText().toString().trim()) == null || testProviceBt.getText().toString().trim().length() == 0) {
                    Toast.makeText(getApplicationContext(), "请先选择上级地址", Toast.LENGTH_SHORT).show();
                } else {
                    if ((testCityBt.getText().toString().trim()) == null || testCityBt.getText().toString().trim().length() == 0) {
                        Toast.makeText(getApplicationContext(), "请先选择上级地址", Toast.LENGTH_SHORT).show();
                    } else {
                        if (county_tr == null || county_tr.length() == 0) {
                            Toast.makeText(getApplicationContext(), "请先选择上级地址", Toast.LENGTH_SHORT).show();
                        } else {
                            // County ID from county_mp when fetched, otherwise the saved
                            // host_coid.
                            if (county_mp == null) {
                                county_id = certi.getString("host_coid", null);
                            } else {
                                county_id = (String) county_mp.get(county_tr);
                            }
                            my_reques.getTowns(county_id).enqueue(new Callback<My_townsBean>() {
                                @Override
                                public void onResponse(Call<My_townsBean> call, Response<My_townsBean> response) {
                                    if (response.isSuccessful() && response.errorBody() == null) {
                                        int state = response.body().getState();
                                        if (state == 0) {
                                            // town_mp is rebuilt for the "镇" menu and is the map
                                            // submit uses for tid.
                                            town_mp = new HashMap();
                                            List data = new ArrayList();
                                            List<My_townsBean.ResultEntity> result = response.body().getResult();
                                            for (int i = 0; i < result.size(); i++) {
                                                String town_name = result.get(i).getTown_name();
                                                String s = result.get(i).getTown_id() + "";
                                                town_mp.put(town_name, s);
                                                data.add(town_name);
                                            }
                                            leftMenu = new LeftMenu(Person_Check_Address.this, data, testTownBt, "镇");
                                            leftMenu.show();
                                        } else {
                                            OtherTools.shortToast(OtherTools.getStatusString(state));
                                        }
                                    } else {
                                        System.out.println("错误码-->" + response.code() + "");
                                    }
                                }

                                @Override
                                public void onFailure(Call<My_townsBean> call, Throwable t) {
                                    Toast.makeText(getApplicationContext(), "请求失败", Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    }
                }
                break;
            case R.id.test_village_bt:
                // The village is the last level, so nothing is cleared here; the list needs
                // province, city, county and town names, checked in that order.
                String s = testTownBt.getText().toString().trim();
                if ((testProviceBt.getText().toString().trim()) == null || testProviceBt.getText().toString().trim().length() == 0) {
                    Toast.makeText(getApplicationContext(), "请先选择上级地址", Toast.LENGTH_SHORT).show();
                } else {
                    if ((testCityBt.getText().toString().trim().trim()) == null || testCityBt.getText().toString().trim().length() == 0) {
                        Toast.makeText(getApplicationContext(), "请先选择上级地址", Toast.LENGTH_SHORT).show();
                    } else {
                        if ((testCountyBt.getText().toString().trim().trim()) == null || testCountyBt.getText().toString().trim().length() == 0) {
                            Toast.makeText(getApplicationContext(), "请先选择上级地址", Toast.LENGTH_SHORT).show();
                        } else {
                            // A blank town name shows the toast in the else branch below;
                            // otherwise the town ID is resolved from town_mp or host_tid.
                            if (s.trim().length() != 0) {
                                if (s.length() != 0) {
                                    if (town_mp == null) {
                                        town_id = certi.getString("host_tid", null);
                                    } else {
                                        town_id = (String) town_mp.get(s);
                                    }
                                    my_reques.getVillages(town_id).enqueue(new Callback<My_villageBean>() {
                                        @Override
                                        public void onResponse(Call<My_villageBean> call, Response<My_villageBean> response) {
                                            if (response.isSuccessful() && response.errorBody() == null) {
                                                int state = response.body().getState();
                                                if (state == 0) {
                                                    // village_mp is the map submit uses to turn the
                                                    // chosen village name into vid.
                                                    village_mp = new HashMap();
                                                    List data = new ArrayList();
                                                    List<My_villageBean.ResultEntity> result = response.body().getResult();
                                                    for (int i = 0; i < result.size(); i++) {
                                                        String village_name = result.get(i).getVillage_name();
                                                        String s = result.get(i).getVillage_id() + "";
                                                        village_mp.put(village_name, s);
                                                        data.add(village_name);
                                                    }
                                                    // Same menu construction as the other levels, with
                                                    // the label "村(街道)".
                                                    leftMenu = new LeftMenu(Person_Check_Address.this, data, testVillageBt, "村(街道)");
                                                    leftMenu.show();
                                                } else {
                                                    OtherTools.shortToast(OtherTools.getStatusString(state));
                                                }
                                            } else {
                                                System.out.println("错误码-->" + response.code() + "");
                                            }
                                        }

                                        @Override
                                        public void onFailure(Call<My_villageBean> call, Throwable t) {
                                            Toast.makeText(getApplicationContext(), "请求失败", Toast.LENGTH_SHORT).show();
                                        }
                                    });

                                }
                            } else {
                                Toast.makeText(getApplicationContext(), "请先选择上级地址", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }
                break;
        }
    }

  /**
   * Callback shape for a finished address: five IDs, five names and the door number, in the same
   * order that submit passes them to basic.get.
   */
  public  interface GetAddressId {
        void get(String pid, String cid, String coid, String tid, String vid, String province, String city,
                 String county, String town, String village, String doorNumber);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
