/*
 * Lets the user pick a five-level address (province, city, county, town, village) one level at a
 * time, then saves the names and their ids to the "certi" preferences and opens
 * Enterprice_Collect_Activity. Clicking a level field clears the fields below it, looks up the
 * parent's id and asks the server for that level's list through the My_reques service. A
 * successful reply fills a name-to-id map and shows a LeftMenu of the names. The maps start null,
 * so until a level's list has loaded in this screen, its id comes from the ids saved by an earlier
 * submit. Submitting needs all five fields filled and resolves each id the same way, from the map
 * or from the saved value.
 */
package com.zenratix.kankanlife.mine;

import android.content.Intent;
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
import com.zenratix.kankanlife.personal_collection.MyRetrofit;
import com.zenratix.kankanlife.personal_collection.My_reques;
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

// 地址分类选择页面
public class Enterprice_Address_check extends BaseActivity {

    /**
     * The popup most recently built for a level; it is replaced on each successful list load and
     * is only shown, never read back here.
     */
    private LeftMenu leftMenu;
    /**
     * Province name to province id (as a String), filled when the province list loads; it is null
     * until then, and a null map makes the code fall back to the saved "enter_pid".
     */
    private Map mp;
    /**
     * The first four are the parent ids sent in the next list request; pid through vid are the
     * five ids resolved on submit. All are Strings and may be null when a name is not found.
     */
    private String prov_id, city_id, county_id, town_id, pid, cid, coid, tid, vid;// 省份id
    private My_reques my_reques;
    /**
     * Trimmed parent names read just before a child list request and used as keys into the parent
     * level's map.
     */
    private String pros_tr, city_tr, county_tr;
    private Retrofit retrofit;
    /**
     * Name-to-id maps for the lower four levels, each rebuilt from scratch on every successful
     * load of its level; a null map means that level's name came from preferences rather than from
     * a load in this screen.
     */
    private HashMap<Object, Object> city_mp, county_mp, town_mp, village_mp;
    /**
     * Preferences file "certi" that carries the selected names and ids between visits; read in
     * onCreate and on fallback, written only on submit.
     */
    private SharedPreferences certi;

    @BindView(R.id.address_comit)
    Button addressComit;
    @BindView(R.id.enterprice_collect_return)
    TextView enterpriceCollectReturn;
    @BindView(R.id.enterprice_collect_titleble)
    RelativeLayout enterpriceCollectTitleble;
    @BindView(R.id.enterprice_title_name)
    TextView enterpriceTitleName;
    @BindView(R.id.test_city)
    TextView testCity;
    /**
     * Each *_bt field holds the chosen name for one level and is also the click target that opens
     * that level's list; the plain TextViews are only bound here.
     */
    @BindView(R.id.test_city_bt)
    EditText testCityBt;
    @BindView(R.id.test_county)
    TextView testCounty;
    @BindView(R.id.test_county_bt)
    EditText testCountyBt;
    @BindView(R.id.test_provice)
    TextView testProvice;
    @BindView(R.id.test_provice_bt)
    EditText testProviceBt;
    @BindView(R.id.test_town)
    TextView testTown;
    @BindView(R.id.test_town_bt)
    EditText testTownBt;
    @BindView(R.id.test_village)
    TextView testVillage;
    @BindView(R.id.test_village_bt)
    EditText testVillageBt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.enterprice_checkaddress_layout);
        // Binding must follow setContentView so the annotated fields resolve to views in this
        // layout; using them before this line would hit null fields.
        ButterKnife.bind(this);

        // One Retrofit instance from MyRetrofit backs the My_reques service used by every list
        // request on this screen.
        retrofit = MyRetrofit.getInstance();
        my_reques = retrofit.create(My_reques.class);

        certi = getSharedPreferences("certi", MODE_PRIVATE);
        // Restores the names from the last submit, defaulting to empty text; their ids are not
        // loaded here but read on demand, since the maps are still null.
        testProviceBt.setText(certi.getString("enter_pname", ""));
        testCityBt.setText(certi.getString("enter_cname", ""));
        testCountyBt.setText(certi.getString("enter_coname", ""));
        testTownBt.setText(certi.getString("enter_tname", ""));
        testVillageBt.setText(certi.getString("enter_vname", ""));
    }

    /**
     * Single click handler for the five level fields, the submit button and the return view,
     * dispatching on the view id.
     */
    @OnClick({R.id.address_comit, R.id.test_city_bt, R.id.test_county_bt, R.id.test_provice_bt, R.id.test_town_bt, R.id.test_village_bt, R.id.enterprice_collect_return})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Submit: if any of the five trimmed names is empty, a SelfDialog is shown and nothing
            // is saved; otherwise ids are resolved, everything is stored and this screen is
            // replaced.
            case R.id.address_comit:
                //提交省市县乡村信息  并跳转到信息录入页面
                //首先判断是否填写完整

                if (testProviceBt.getText().toString().trim().length() == 0 || testCityBt.getText().toString().trim().length() == 0
                        || testCountyBt.getText().toString().trim().length() == 0 || testTownBt.getText().toString().trim().length() == 0
                        || testVillageBt.getText().toString().trim().length() == 0) {
                    // Both dialog buttons only dismiss it, so the user stays on this screen with
                    // the fields unchanged.
                    final SelfDialog selfDialog = new SelfDialog(Enterprice_Address_check.this);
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

                } else {

                    //首先获取五个级别的area_id  根据内部点击对应拿到对应的id
                    if (mp != null) {
                        // For each level, the loaded map wins when present and is keyed by the
                        // field's trimmed text; text that is not a key gives null. Without a map,
                        // the id saved by the previous submit is reused, so reopening the screen
                        // and submitting without touching any field keeps all five saved ids
                        // unchanged.
                        pid = (String) mp.get(testProviceBt.getText().toString().trim());
                    } else {
                        pid = certi.getString("enter_pid", null);
                    }
                    if (city_mp != null) {
                        cid = (String) city_mp.get(testCityBt.getText().toString().trim());
                    } else {
                        cid = certi.getString("enter_cid", null);
                    }

                    if (county_mp != null) {
                        coid = (String) county_mp.get(testCountyBt.getText().toString().trim());
                    } else {
                        coid = certi.getString("enter_coid", null);

                    }

                    if (town_mp != null) {
                        tid = (String) town_mp.get(testTownBt.getText().toString().trim());
                    } else {
                        tid = certi.getString("enter_tid", null);
                    }
                    if (village_mp != null) {
                        vid = (String) village_mp.get(testVillageBt.getText().toString().trim());
                    } else {
                        vid = certi.getString("enter_vid", null);
                    }

                    // Names and ids are written together so that the next visit's pre-filled names
                    // and fallback ids stay in step.
                    SharedPreferences.Editor editor = certi.edit();
                    editor.putString("enter_pname", testProviceBt.getText().toString().trim());
                    editor.putString("enter_cname", testCityBt.getText().toString().trim());
                    editor.putString("enter_coname", testCountyBt.getText().toString().trim());
                    editor.putString("enter_tname", testTownBt.getText().toString().trim());
                    editor.putString("enter_vname", testVillageBt.getText().toString().trim());

                    editor.putString("enter_pid", pid);
                    editor.putString("enter_cid", cid);
                    editor.putString("enter_coid", coid);
                    editor.putString("enter_tid", tid);
                    editor.putString("enter_vid", vid);
                    // commit writes synchronously, so the values are stored before the next screen
                    // is started.
                    editor.commit();


                    startActivity(new Intent(Enterprice_Address_check.this, Enterprice_Collect_Activity.class));
                    // finish takes this screen off the back stack, so going back from the collect
                    // screen does not land here.
                    finish();

                }
                break;
            // The return view just closes the screen without saving anything.
            case R.id.enterprice_collect_return:
                finish();
                break;
            // City: clearing county, town and village first keeps lower names from belonging to a
            // different parent; the province field is left as is.
            case R.id.test_city_bt:
                //清空下级地址
                testCountyBt.setText(null);
                testTownBt.setText(null);
                testVillageBt.setText(null);

                pros_tr = testProviceBt.getText().toString().trim();

                // With no province name, a toast asks for the upper level and no request is made.
                if (pros_tr != null && pros_tr.length() != 0) {
                    if (mp == null) {
                        // mp is null when the province list has not loaded in this screen, so the
                        // saved province id is used; once it has loaded, the id is mapped from the
                        // name in the province field.
                        prov_id = certi.getString("enter_pid", null);//级联录入之前
                    } else {
                        prov_id = (String) mp.get(pros_tr);
                    }

                    // The request is asynchronous: the list and popup appear only in onResponse,
                    // and the cleared lower fields stay empty if it fails.
                    Call<My_citysBean> ctiys = my_reques.getCtiys(prov_id);
                    ctiys.enqueue(new Callback<My_citysBean>() {
                        @Override
                        public void onResponse(Call<My_citysBean> call, Response<My_citysBean> response) {
                            //判断请求响应是否成功
                            if (response.isSuccessful() && response.errorBody() == null) {
                                // State 0 is treated as success; any other state is turned into a
                                // message by OtherTools.getStatusString and shown as a short
                                // toast, leaving city_mp as it was.
                                int state = response.body().getState();
                                if (state == 0) {
                                    // city_mp is replaced only on success. For example, two cities
                                    // with ids 11 and 12 give {name1:"11", name2:"12"}. A repeated
                                    // name keeps the later id, while the popup list still shows
                                    // both entries.
                                    city_mp = new HashMap<>();
                                    List<String> liscity = new ArrayList<String>();
                                    List<My_citysBean.ResultEntity> result = response.body().getResult();
                                    for (int i = 0; i < result.size(); i++) {
                                        String city_name = result.get(i).getCity_name();
                                        // Appending "" gives the id's String form, since all maps
                                        // and preferences here store ids as Strings.
                                        String cid2 = result.get(i).getCity_id() + "";
                                        city_mp.put(city_name, cid2);
                                        liscity.add(city_name);

                                    }
                                    // LeftMenu gets the names in server order, the field for this
                                    // level and the label shown for it.
                                    leftMenu = new LeftMenu(Enterprice_Address_check.this, liscity, testCityBt, "市");


                                    leftMenu.show();
                                } else {
                                    String statusString = OtherTools.getStatusString(state);
                                    OtherTools.shortToast(statusString);
                                }
                            } else {
                                // A non-success HTTP response is only printed with its code; the
                                // user sees nothing.
                                System.out.println("错误码-->" + response.code());
                            }
                        }

                        @Override
                        public void onFailure(Call<My_citysBean> call, Throwable t) {
                            // Network or conversion failures show a generic toast.
                            Toast.makeText(getApplicationContext(), "请求失败", Toast.LENGTH_SHORT).show();
                        }
                    });
                } else {
                    Toast.makeText(getApplicationContext(), "请先选择上级地址", Toast.LENGTH_SHORT).show();
                }

                break;
            // County: clears town and village, then requires both the province and city names
            // before requesting; either one missing gives the same toast.
            case R.id.test_county_bt:
                testTownBt.setText(null);
                testVillageBt.setText(null);
                city_tr = testCityBt.getText().toString().trim();
                if (testProviceBt.getText().toString().trim() == null || testProviceBt.getText().toString().trim().length() == 0) {
                    Toast.makeText(getApplicationContext(), "请先选择上级地址", Toast.LENGTH_SHORT).show();
                } else {
                    if (city_tr.trim() == null || city_tr.length() == 0) {
                        Toast.makeText(getApplicationContext(), "请先选择上级地址", Toast.LENGTH_SHORT).show();
                    } else {

                        // Same fallback as the city case, one level down: the saved "enter_cid"
                        // when city_mp is null, otherwise the id mapped from the city field's
                        // name.
                        if (city_mp == null) {
                            city_id = certi.getString("enter_cid", null);
                        } else {
                            city_id = (String) city_mp.get(city_tr);
                        }


                        // The callback mirrors the city one; on state 0, county_mp is rebuilt and
                        // the popup is labelled "县".
                        Call<My_countBean> county = my_reques.getCounty(city_id);

                        county.enqueue(new Callback<My_countBean>() {
                            @Override
                            public void onResponse(Call<My_countBean> call, Response<My_countBean> response) {
                                //判断请求响应是否成功
                                if (response.isSuccessful() && response.errorBody() == null) {
                                    int state = response.body().getState();
                                    if (state == 0) {
                                        county_mp = new HashMap<>();
                                        List<String> listcounty = new ArrayList<String>();
                                        List<My_countBean.ResultEntity> result = response.body().getResult();

                                        for (int i = 0; i < result.size(); i++) {
                                            String cotyname = result.get(i).getCounty_name();
                                            String cid3 = result.get(i).getCounty_id() + "";
                                            county_mp.put(cotyname, cid3);
                                            listcounty.add(cotyname);

                                        }
                                        leftMenu = new LeftMenu(Enterprice_Address_check.this, listcounty, testCountyBt, "县");

                                        leftMenu.show();
                                    } else {
                                        String statusString = OtherTools.getStatusString(state);
                                        OtherTools.shortToast(statusString);
                                    }
                                } else {
                                    System.out.println("错误码-->" + response.code());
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
            // Province: the top level has no parent, so it clears all four lower fields and
            // requests the full province list without any check.
            case R.id.test_provice_bt:
                testCityBt.setText(null);
                testCountyBt.setText(null);
                testTownBt.setText(null);
                testVillageBt.setText(null);
                Call<My_ProviceBean> province = my_reques.getProvince();
                province.enqueue(new Callback<My_ProviceBean>() {
                    @Override
                    public void onResponse(Call<My_ProviceBean> call, Response<My_ProviceBean> response) {
                        //判断请求响应是否成功
                        if (response.isSuccessful() && response.errorBody() == null) {
                            int state = response.body().getState();
                            if (state == 0) {
                                List<My_ProviceBean.ResultEntity> result = response.body().getResult();
                                // mp is only assigned here, so after the first successful load,
                                // province id lookups for the rest of this screen use this map
                                // instead of the saved id.
                                mp = new HashMap<>();
                                List<String> lispro = new ArrayList<String>();

                                for (int i = 0; i < result.size(); i++) {
                                    String provice_name = result.get(i).getProvice_name();
                                    String pid1 = result.get(i).getProvice_id() + "";
                                    mp.put(provice_name, pid1);
                                    lispro.add(provice_name);
                                }
                                leftMenu = new LeftMenu(Enterprice_Address_check.this, lispro, testProviceBt, "省");

                                leftMenu.show();
                            } else {
                                String statusString = OtherTools.getStatusString(state);
                                OtherTools.shortToast(statusString);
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
            // Town: only the village field is cleared; the province, city and county names must
            // all be non-empty.
            case R.id.test_town_bt:
                testVillageBt.setText(null);
                county_tr = testCountyBt.getText().toString().trim();

                if (testProviceBt.getText().toString().trim() == null || testProviceBt.getText().toString().trim().length() == 0) {
                    Toast.makeText(getApplicationContext(), "请先选择上级地址", Toast.LENGTH_SHORT).show();
                } else {
                    if (testCityBt.getText().toString().trim() == null || testCityBt.getText().toString().trim().length() == 0) {
                        Toast.makeText(getApplicationContext(), "请先选择上级地址", Toast.LENGTH_SHORT).show();
                    } else {
                        if (county_tr == null || county_tr.length() == 0) {
                            Toast.makeText(getApplicationContext(), "请先选择上级地址", Toast.LENGTH_SHORT).show();
                        } else {

                            // Falls back to the saved "enter_coid" when county_mp is null,
                            // otherwise maps the county field's name.
                            if (county_mp == null) {
                                county_id = certi.getString("enter_coid", null);
                            } else {
                                county_id = (String) county_mp.get(county_tr);
                            }

                            // On success, town_mp is rebuilt and the names are shown under the "镇"
                            // label; other states and failures are reported as in the city case.
                            Call<My_townsBean> towns = my_reques.getTowns(county_id);
                            towns.enqueue(new Callback<My_townsBean>() {
                                @Override
                                public void onResponse(Call<My_townsBean> call, Response<My_townsBean> response) {
                                    //判断请求响应是否成功
                                    if (response.isSuccessful() && response.errorBody() == null) {
                                        int state = response.body().getState();
                                        if (state == 0) {
                                            town_mp = new HashMap<>();
                                            List<String> lisitown = new ArrayList<String>();
                                            List<My_townsBean.ResultEntity> result = response.body().getResult();
                                            for (int i = 0; i < result.size(); i++) {
                                                String town_name = result.get(i).getTown_name();
                                                String cid4 = result.get(i).getTown_id() + "";
                                                town_mp.put(town_name, cid4);
                                                lisitown.add(town_name);
                                            }
                                            leftMenu = new LeftMenu(Enterprice_Address_check.this, lisitown, testTownBt, "镇");

                                            leftMenu.show();
                                        } else {
                                            String statusString = OtherTools.getStatusString(state);
                                            OtherTools.shortToast(statusString);
                                        }
                                    } else {
                                        System.out.println("错误码-->" + response.code());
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
            // Village: there is nothing below it to clear, and all four upper names must be
            // present before the request.
            case R.id.test_village_bt:
                String town_tr = testTownBt.getText().toString().trim();
                if (testProviceBt.getText().toString().trim() == null || testProviceBt.getText().toString().trim().length() == 0) {
                    Toast.makeText(getApplicationContext(), "请先选择上级地址", Toast.LENGTH_SHORT).show();
                } else {
                    if (testCityBt.getText().toString().trim().trim() == null || testCityBt.getText().toString().trim().length() == 0) {
                        Toast.makeText(getApplicationContext(), "请先选择上级地址", Toast.LENGTH_SHORT).show();

                    } else {
                        if (testCountyBt.getText().toString().trim().trim() == null || testCountyBt.getText().toString().trim().length() == 0) {
                            Toast.makeText(getApplicationContext(), "请先选择上级地址", Toast.LENGTH_SHORT).show();
                        } else {
                            // An empty town name blocks the request with the same toast as the
                            // other levels.
                            if (town_tr.trim().length() == 0 || town_tr.length() == 0) {
                                Toast.makeText(getApplicationContext(), "请先选择上级地址", Toast.LENGTH_SHORT).show();
                            } else {


                                // The saved "enter_tid" is used until the town list has loaded in
                                // this screen.
                                if (town_mp == null) {
                                    town_id = certi.getString("enter_tid", null);
                                } else {
                                    town_id = (String) town_mp.get(town_tr);
                                }

                                Call<My_villageBean> villages = my_reques.getVillages(town_id);
                                villages.enqueue(new Callback<My_villageBean>() {
                                    @Override
                                    public void onResponse(Call<My_villageBean> call, Response<My_villageBean> response) {
                                        //判断请求响应是否成功
                                        if (response.isSuccessful() && response.errorBody() == null) {
                                            int state = response.body().getState();
                                            if (state == 0) {
                                                // village_mp is the map the submit step reads for
                                                // vid, keyed by village name like the others.
                                                village_mp = new HashMap<>();
                                                List<String> lisivillage = new ArrayList<String>();
                                                List<My_villageBean.ResultEntity> result = response.body().getResult();
                                                for (int i = 0; i < result.size(); i++) {
                                                    String village_name = result.get(i).getVillage_name();
                                                    String cid4 = result.get(i).getVillage_id() + "";
                                                    village_mp.put(village_name, cid4);
                                                    lisivillage.add(village_name);
                                                }

                                                // The village popup uses the label "村(街道)".
                                                leftMenu = new LeftMenu(Enterprice_Address_check.this, lisivillage, testVillageBt, "村(街道)");
                                                leftMenu.show();
                                            } else {
                                                String statusString = OtherTools.getStatusString(state);
                                                OtherTools.shortToast(statusString);
                                            }
                                        } else {
                                            System.out.println("错误码-->" + response.code());
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<My_villageBean> call, Throwable t) {
                                        Toast.makeText(getApplicationContext(), "请求失败", Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }
                        }
                    }
                }
                break;
        }
    }

    /**
     * Only delegates to BaseActivity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
