/*
 * Lets the user pick a five-level address, from province down to village. Each level's list is
 * fetched over Retrofit using the id of the level above and offered through LeftMenu. Every fetch
 * rebuilds a name-to-id map for its level, and later steps turn a field's text back into an id
 * through that map. When a level was not fetched on this screen, they fall back to ids saved in
 * the certi preferences instead. Picking a higher level clears every field below it. Confirming
 * needs all five names; it saves the names and ids, passes them with the door number to the
 * CertificatesFragment instance captured at creation, and closes the screen.
 */
package com.zenratix.kankanlife.personal_collection;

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

public class Hoster_Address_checked extends BaseActivity {

    @BindView(R.id.enterprice_collect_return)
    TextView enterpriceCollectReturn;//返回关闭当前页面
    @BindView(R.id.enterprice_collect_titleble)
    RelativeLayout enterpriceCollectTitleble;
    @BindView(R.id.enterprice_title_name)
    TextView enterpriceTitleName;
    @BindView(R.id.door_number)
    TextView doorNumber;
    @BindView(R.id.door_number_et)
    EditText doorNumberEt;
    @BindView(R.id.address_comit)
    Button addressComit;
    @BindView(R.id.test_provice)
    TextView testProvice;
    @BindView(R.id.test_provice_bt)
    EditText testProviceBt;
    @BindView(R.id.test_city)
    TextView testCity;
    @BindView(R.id.test_city_bt)
    EditText testCityBt;
    @BindView(R.id.test_county)
    TextView testCounty;
    @BindView(R.id.test_county_bt)
    EditText testCountyBt;
    @BindView(R.id.test_town)
    TextView testTown;
    @BindView(R.id.test_town_bt)
    EditText testTownBt;
    @BindView(R.id.test_village)
    TextView testVillage;
    @BindView(R.id.test_village_bt)
    EditText testVillageBt;

    /**
     * Name-to-id maps for province, city, county, town and village. Each stays null until its
     * level's list loads successfully and is replaced whole on every later load. A null map tells
     * the code to read the saved id from certi instead.
     */
    private Map mp;
    private HashMap<Object, Object> city_mp;
    private HashMap<Object, Object>  county_mp;
    private HashMap<Object, Object>  town_mp;
    private HashMap<Object, Object>  village_mp;
    private String city_tr;
    private String county_tr;
    private String pros_tr;
    /**
     * Built once in onCreate. The province lookup takes no argument, and each lower lookup takes
     * the id of the level above; all run asynchronously through enqueue.
     */
    private My_reques my_reques;
    /**
     * pid, cid, coid, tid and vid hold the ids resolved at confirmation, while prov_id, city_id,
     * county_id and town_id hold the parent id sent with each list request.
     */
    private String pid;//省份id
    private String prov_id;//省份id
    private String cid;//城呢市id
    private String city_id;//城市id
    private String coid;//城呢县id
    private String county_id;//县级id
    /**
     * Holds the last confirmed address as name keys (host_pname … host_vname) and id keys
     * (host_pid … host_vid). It prefills the fields and supplies ids for any level whose map is
     * still null.
     */
    private SharedPreferences certi;
    private String tid;
    private String town_id;
    private String vid;
    private Retrofit retrofit;
    /**
     * Read once from the static CertificatesFragment.instance and never reassigned. If it is null
     * when the screen opens, confirming still saves the address but shows an error and closes
     * without delivering it.
     */
    private CertificatesFragment instance;
    /**
     * Replaced by a new menu on every successful list load; only the latest one is referenced.
     */
    private LeftMenu leftMenu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.checkaddress_layout2);
        ButterKnife.bind(this);
        instance = CertificatesFragment.instance;
        retrofit = MyRetrofit.getInstance();
        my_reques = retrofit.create(My_reques.class);
        certi = getSharedPreferences("certi", MODE_PRIVATE);

        // Only saved names are prefilled here. The matching ids are read from certi later, while
        // the corresponding map is still null.
        testProviceBt.setText(certi.getString("host_pname", ""));
        testCityBt.setText(certi.getString("host_cname", ""));
        testCountyBt.setText(certi.getString("host_coname", ""));
        testTownBt.setText(certi.getString("host_tname", ""));
        testVillageBt.setText(certi.getString("host_vname", ""));
    }

    @OnClick({R.id.enterprice_collect_return, R.id.test_provice_bt, R.id.test_city_bt, R.id.test_county_bt, R.id.test_town_bt, R.id.test_village_bt, R.id.address_comit})
    public void onViewClicked(View v){
        // Each branch runs synchronously only up to enqueue, and the results arrive later in the
        // callbacks. Fields cleared in a branch therefore stay empty until a new value is chosen,
        // even if the request fails.
        switch (v.getId()){
            case R.id.enterprice_collect_return://返回上一级
                finish();
                break;
            case R.id.test_provice_bt://省
                // A new province makes the lower levels invalid, so their fields are emptied
                // before the request. Their maps are kept until those levels are loaded again.
                testCityBt.setText(null);
                testCountyBt.setText(null);
                testTownBt.setText(null);
                testVillageBt.setText(null);
                Call<My_ProviceBean> call = my_reques.getProvince();
                call.enqueue(new Callback<My_ProviceBean>() {
                    @Override
                    public void onResponse(Call<My_ProviceBean> call, Response<My_ProviceBean> response) {
                        // Only an HTTP success with no error body reaches the state check. The
                        // code treats state 0 as success, shows any other state as a toast through
                        // OtherTools, and only prints HTTP failures to standard output.
                        if (response.isSuccessful() && response.errorBody() == null) {
                            int state = response.body().getState();
                            if (state == 0) {
                                List<My_ProviceBean.ResultEntity> result = response.body().getResult();
                                // A fresh map on each load drops names from any earlier list. If
                                // two entries share a name, the map keeps the id of the later one,
                                // while the list shows the name twice.
                                mp = new HashMap();
                                List list = new ArrayList();
                                for (int i = 0; i < result.size(); i++) {
                                    String provice_name = result.get(i).getProvice_name();
                                    // Concatenating with an empty string turns the id into a
                                    // String, so map values have the same type as the ids stored
                                    // in certi and can be cast back with (String).
                                    String provice_id = result.get(i).getProvice_id() + "";
                                    mp.put(provice_name, provice_id);
                                    list.add(provice_name);
                                }
                                // The menu gets the names in server order, the field they belong
                                // to, and the level label as its title.
                                leftMenu = new LeftMenu(Hoster_Address_checked.this, list, testProviceBt, "省");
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
                        // A network or parsing failure shows a generic toast; the province field
                        // keeps its text and the cleared lower fields stay empty.
                        Toast.makeText(getApplicationContext(), "请求失败", Toast.LENGTH_SHORT).show();
                    }
                });
                break;
            case R.id.test_city_bt: //城市选择
                testCountyBt.setText(null);
                testTownBt.setText(null);
                testVillageBt.setText(null);

                // The province text is the lookup key for the parent id, so a blank field stops
                // here with a toast. The return leaves the whole method, and no request is sent.
                pros_tr = testProviceBt.getText().toString().trim();
                if(pros_tr==null || pros_tr.length()==0){
                    Toast.makeText(getApplicationContext(), "请先选择上级地址", Toast.LENGTH_SHORT).show();
                    return;
                }else {
                    // With no province list loaded on this screen, the field still holds the saved
                    // name, so the saved host_pid is sent. Otherwise the text is looked up in mp,
                    // which returns null for a name that is not one of the loaded keys.
                    if(mp==null)
                    {
                        prov_id = certi.getString("host_pid", null);
                    }else
                    {
                        prov_id = (String) mp.get(pros_tr);
                    }

                    Call<My_citysBean> call2 = my_reques.getCtiys(prov_id);
                    call2.enqueue(new Callback<My_citysBean>() {
                        @Override
                        public void onResponse(Call<My_citysBean> call, Response<My_citysBean> response) {
                            if (response.isSuccessful() && response.errorBody() == null) {
                                int state = response.body().getState();
                                if (state == 0) {
                                    // The city map is read by the county step and at confirmation
                                    // to turn the city field's text into an id.
                                    city_mp = new HashMap();
                                    List data = new ArrayList();
                                    List<My_citysBean.ResultEntity> result1 = response.body().getResult();
                                    for (int i = 0; i < result1.size(); i++) {
                                        String city_name = result1.get(i).getCity_name();
                                        String city_id = result1.get(i).getCity_id() + "";
                                        city_mp.put(city_name, city_id);
                                        data.add(city_name);
                                    }
                                    leftMenu = new LeftMenu(Hoster_Address_checked.this, data, testCityBt, "市");
                                    leftMenu.show();
                                } else {
                                    OtherTools.shortToast(OtherTools.getStatusString(state));
                                }
                            } else {
                                System.out.println("错误码-->" + response.code());
                            }
                        }
                        // A message is shown on failure, and the lower fields stay cleared.
                        @Override
                        public void onFailure(Call<My_citysBean> call, Throwable t) {
                            Toast.makeText(getApplicationContext(), "请求失败", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
                break;
            case R.id.test_county_bt://县级选择
                testTownBt.setText(null);
                testVillageBt.setText(null);
                city_tr = testCityBt.getText().toString().trim();

                // Ancestor fields are checked from province downward, and the first blank one
                // stops the step with the same toast before any request.
                if(testProviceBt.getText().toString().trim() == null || testProviceBt.getText().toString().trim().length()==0)
                {
                    Toast.makeText(getApplicationContext(), "请先选择上级地址", Toast.LENGTH_SHORT).show();
                    return;
                }else if(city_tr.trim()==null || city_tr.length()==0){
                    Toast.makeText(getApplicationContext(), "请先选择上级地址", Toast.LENGTH_SHORT).show();
                    return;
                }else {
                    // Same fallback as for the province: the saved host_cid when no city list was
                    // loaded here, otherwise the id mapped from the city field's text.
                    if(city_mp==null)
                    {
                        city_id = certi.getString("host_cid", null);
                    }else{
                        city_id = (String) city_mp.get(city_tr);
                    }
                    Call<My_countBean> call3 = my_reques.getCounty(city_id);
                    call3.enqueue(new Callback<My_countBean>() {
                        //请求到县级的值
                        @Override
                        public void onResponse(Call<My_countBean> call, Response<My_countBean> response) {
                            if (response.isSuccessful() && response.errorBody() == null) {
                                int state = response.body().getState();
                                if (state == 0) {
                                    county_mp = new HashMap();
                                    List data2 = new ArrayList();
                                    List<My_countBean.ResultEntity> result2 = response.body().getResult();

                                    for (int i = 0; i < result2.size(); i++) {
                                        String county_name = result2.get(i).getCounty_name();
                                        String county_id = result2.get(i).getCounty_id() + "";
                                        county_mp.put(county_name, county_id);
                                        data2.add(county_name);
                                    }
                                    leftMenu = new LeftMenu(Hoster_Address_checked.this, data2, testCountyBt, "县");
                                    leftMenu.show();
                                } else {
                                    OtherTools.shortToast(OtherTools.getStatusString(state));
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
                break;
            case R.id.test_town_bt://乡选择
                testVillageBt.setText(null);
                county_tr = testCountyBt.getText().toString().trim();
                // In this chain the last two branches assign county_id. The request below runs
                // after the chain only when none of the earlier branches returned.
                if (testProviceBt.getText().toString().trim() == null || testProviceBt.getText().toString().trim().length() == 0) {
                    Toast.makeText(getApplicationContext(), "请先选择上级地址", Toast.LENGTH_SHORT).show();
                    return;
                } else if (testCityBt.getText().toString().trim() == null || testCityBt.getText().toString().trim().length() == 0) {
                    Toast.makeText(getApplicationContext(), "请先选择上级地址", Toast.LENGTH_SHORT).show();
                    return;
                } else if (county_tr == null || county_tr.length() == 0) {
                    Toast.makeText(getApplicationContext(), "请先选择上级地址", Toast.LENGTH_SHORT).show();
                    return;
                } else if (county_mp == null) {
                    county_id = certi.getString("host_coid", null);
                } else {
                    county_id = (String) county_mp.get(county_tr);
                }
                Call<My_townsBean> call4 = my_reques.getTowns(county_id);
                call4.enqueue(new Callback<My_townsBean>() {
                    @Override
                    public void onResponse(Call<My_townsBean> call, Response<My_townsBean> response) {
                        if (response.isSuccessful() && response.errorBody() == null) {
                            int state = response.body().getState();
                            if (state == 0) {
                                town_mp = new HashMap();
                                List data3 = new ArrayList();
                                List<My_townsBean.ResultEntity> result3 = response.body().getResult();
                                for (int i = 0; i < result3.size(); i++) {
                                    String town_name = result3.get(i).getTown_name();
                                    String town_id = result3.get(i).getTown_id() + "";
                                    town_mp.put(town_name, town_id);
                                    data3.add(town_name);
                                }
                                leftMenu = new LeftMenu(Hoster_Address_checked.this, data3, testTownBt, "镇");
                                leftMenu.show();
                            } else {
                                OtherTools.shortToast(OtherTools.getStatusString(state));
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
                break;
            case R.id.test_village_bt: //村选择
                // The town text is read before the checks; a blank town is the last condition
                // tested before the village list is requested.
                String town_tr = testTownBt.getText().toString().trim();

                if(testProviceBt.getText().toString().trim()==null ||testProviceBt.getText().toString().trim().length()==0)
                {
                    Toast.makeText(getApplicationContext(), "请先选择上级地址", Toast.LENGTH_SHORT).show();
                    return;
                }else  if(testCityBt.getText().toString().trim().trim()==null ||testCityBt.getText().toString().trim().length()==0)
                {
                    Toast.makeText(getApplicationContext(), "请先选择上级地址", Toast.LENGTH_SHORT).show();
                    return;
                }else  if(testCountyBt.getText().toString().trim().trim()==null ||testCountyBt.getText().toString().trim().length()==0)
                {
                    Toast.makeText(getApplicationContext(), "请先选择上级地址", Toast.LENGTH_SHORT).show();
                    return;
                }else if(town_tr.trim().length()==0 || town_tr.length()==0)
                {
                    Toast.makeText(getApplicationContext(), "请先选择上级地址", Toast.LENGTH_SHORT).show();
                    return;
                }else {
                    // Without a loaded town list, the saved host_tid is sent. Otherwise the town
                    // field's text is mapped, and an unknown name gives a null id.
                    if(town_mp==null)
                    {
                        town_id = certi.getString("host_tid", null);
                    }else{
                        town_id = (String) town_mp.get(town_tr);
                    }
                    Call<My_villageBean> call5 = my_reques.getVillages(town_id);
                    call5.enqueue(new Callback<My_villageBean>() {
                        @Override
                        public void onResponse(Call<My_villageBean> call, Response<My_villageBean> response) {
                            if (response.isSuccessful() && response.errorBody() == null) {
                                int state = response.body().getState();
                                if (state == 0) {
                                    // The village map is read only at confirmation, to resolve vid
                                    // from the village field.
                                    village_mp = new HashMap();
                                    List data4 = new ArrayList();
                                    List<My_villageBean.ResultEntity> result4 = response.body().getResult();
                                    for (int i = 0; i < result4.size(); i++) {
                                        String village_name = result4.get(i).getVillage_name();
                                        String village_id = result4.get(i).getVillage_id() + "";
                                        village_mp.put(village_name, village_id);
                                        data4.add(village_name);
                                    }
                                    leftMenu = new LeftMenu(Hoster_Address_checked.this, data4, testVillageBt, "村(街道)");
                                    leftMenu.show();
                                } else {
                                    OtherTools.shortToast(OtherTools.getStatusString(state));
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
                break;
            case R.id.address_comit://确定按钮
                // All five level fields must be non-blank. The door number is not checked and may
                // be empty.
                if (testProviceBt.getText().toString().trim().length() == 0 || testCityBt.getText().toString().trim().length() == 0
                        || testCountyBt.getText().toString().trim().length() == 0 || testTownBt.getText().toString().trim().length() == 0
                        || testVillageBt.getText().toString().trim().length() == 0) {
                    // The dialog only informs the user: both buttons just dismiss it, and the
                    // method returns without saving anything.
                    SelfDialog selfDialog = new SelfDialog(this);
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
                }else {
                    // Each id comes from its level's map if that level was loaded on this screen,
                    // otherwise from the saved preference. For example, opening the screen and
                    // re-picking only the village loads just village_mp, so vid is mapped from the
                    // new name while pid, cid, coid and tid keep their saved values.
                    if(mp!=null){
                        pid = (String) mp.get(testProviceBt.getText().toString().trim());
                    }else {
                        pid = certi.getString("host_pid", null);
                    }
                    if(city_mp!=null)
                    {
                        cid = (String) city_mp.get(testCityBt.getText().toString().trim());
                     }else {
                        cid = certi.getString("host_cid", null);
                    }
                    if(county_mp!=null)
                    {
                        coid = (String) county_mp.get(testCountyBt.getText().toString().trim());
                    }else {
                        coid = certi.getString("host_coid", null);
                    }
                    if(town_mp!=null){
                        tid = (String) town_mp.get(testTownBt.getText().toString().trim());
                    }else {
                        tid = certi.getString("host_tid", null);
                    }
                    if(village_mp!=null)
                    {
                        vid = (String) village_mp.get(testVillageBt.getText().toString().trim());
                    }else {
                        vid = certi.getString("host_vid", null);
                    }

                    // Names and ids are stored together so the next visit can prefill the names
                    // and still resolve every id without loading any list. The door number is not
                    // stored.
                    SharedPreferences.Editor edit = certi.edit();
                    edit.putString("host_pname",testProviceBt.getText().toString().trim());
                    edit.putString("host_cname",testCityBt.getText().toString().trim());
                    edit.putString("host_coname",testCountyBt.getText().toString().trim());
                    edit.putString("host_tname",testTownBt.getText().toString().trim());
                    edit.putString("host_vname",testVillageBt.getText().toString().trim());
                    edit.putString("host_pid",pid);

                    edit.putString("host_cid",cid);
                    edit.putString("host_coid",coid);
                    edit.putString("host_tid",tid);
                    edit.putString("host_vid",vid);
                    // commit writes synchronously, so the saved address is in place before the
                    // fragment is notified or the screen closes, and also on the error path below.
                    edit.commit();
                    // Reaching this check means the preferences are already written; a null
                    // instance only skips delivery to the fragment.
                    if(instance==null){
                        Toast.makeText(Hoster_Address_checked.this, "未知错误，请重试", Toast.LENGTH_SHORT).show();
                        finish();
                        return;
                    }
                    // Arguments follow the same order as GetAddressId.get: the five ids, then the
                    // five names, then the door number.
                    instance.get(pid, cid, coid, tid,vid, testProviceBt.getText().toString().trim(), testCityBt.getText().toString().trim(),
                            testCountyBt.getText().toString().trim(), testTownBt.getText().toString().trim(), testVillageBt.getText().toString().trim(), doorNumberEt.getText().toString().trim());
                    finish();
                }

                break;
        }

    }

    /**
     * Contract for receiving a confirmed address as strings: five ids from province to village,
     * the matching five names, then the door number. An id can be null when its name was not a key
     * in the loaded map, or when no saved id exists.
     */
    public interface GetAddressId{
         void get(String pid,String cid,String coid,String tid,String vid,String provinceName,String cityName,String countyName,String townName,String villageName,String doorNumber);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
