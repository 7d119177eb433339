/*
 * Lets the user pick an address level by level: province, city, district, town, village. Each
 * level's list is fetched from the server only after its parent is chosen. A tap on a level button
 * clears lower levels, then sends the parent's DES-encrypted ID and name plus an Md5Util value
 * over them. On a code-0 reply it fills a name-to-ID map and shows a SelectView for that button.
 * Later taps read the parent button's text back as the key into that map, so levels must be chosen
 * top-down. Intent extras select three modes: "choose" filters lists and opens ChaoyangActivity,
 * "goods" stops at town and blocks back, and the default returns every ID as a result.
 */
package com.zenratix.kankanlife.card_collection;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.custom.Dialog_Exit_Current_Account;
import com.zenratix.kankanlife.custom.SelectView;
import com.zenratix.kankanlife.entity.Area_City;
import com.zenratix.kankanlife.entity.Area_District;
import com.zenratix.kankanlife.entity.Area_Province;
import com.zenratix.kankanlife.entity.Area_Town;
import com.zenratix.kankanlife.entity.Area_Village;
import com.zenratix.kankanlife.entity.ClassInfo;
import com.zenratix.kankanlife.service.OtherService;
import com.zenratix.kankanlife.utils.BaseActivity;
import com.zenratix.kankanlife.utils.DES;
import com.zenratix.kankanlife.utils.MIUIUtils;
import com.zenratix.kankanlife.utils.Md5Util;
import com.zenratix.kankanlife.utils.OtherTools;
import com.zenratix.kankanlife.utils.RetrofitManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AreaSelectActivity extends BaseActivity {
    @BindView(R.id.id_card_return)
    TextView mIdCardReturn;
    @BindView(R.id.input_province)
    Button provinceButton;
    @BindView(R.id.input_city)
    Button cityButton;
    @BindView(R.id.input_district)
    Button districtButton;
    @BindView(R.id.input_towns)
    Button townButton;
    @BindView(R.id.input_village)
    Button villageButton;
    @BindView(R.id.area_button)
    Button mAreaButton;
    @BindView(R.id.lin04)
    LinearLayout mLin04;
    @BindView(R.id.lin05)
    LinearLayout mLin05;
    @BindView(R.id.title_name)
    TextView mTitleName;
    /**
     * Name-to-ID maps, one per level, each null until its level's fetch succeeds with code 0.
     * Values are ID strings. A duplicate name within a level keeps only the last ID, while both
     * names still appear in the list.
     */
    private HashMap<Object, Object> province_mp, city_mp, district_mp, towns_mp, village_mp;
    /**
     * Each ID is resolved only when the next level down is requested, by looking up the parent
     * button's text in that parent's map.
     */
    private String province_id, city_id, district_id, towns_id;
    private OtherService otherService;
    private Call<ClassInfo<List<Area_Province>>> call_provinces;
    /**
     * Mode flags copied from the launching intent; they are only ever compared with the literal
     * strings "choose" and "goods".
     */
    private String choose,goods;

    /**
     * Views are bound before initData because initData writes to the bound title and row views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_area_select);
        ButterKnife.bind(this);
        setWindows();
        // On MIUI a MIUI-specific light status bar call is used; otherwise the other helper is
        // called.
        if (MIUIUtils.isMIUI()) {
            MIUIUtils.MIUISetStatusBarLightMode(this, true);
        } else {
            setAndroidNativeLightStatusBar(this, true);
        }
        initData();
    }

    /**
     * Creates the Retrofit service first, because every level request in onClick goes through it.
     * The three flags are tested independently, so if more than one is set, the last matching
     * block decides the title.
     */
    private void initData() {
        otherService = RetrofitManager.getInstance().create(OtherService.class);
        Intent intent = getIntent();
        choose = intent.getStringExtra("choose");
        String jigou = intent.getStringExtra("jigou");
        goods = intent.getStringExtra("goods");
        // "choose" mode hides the lin04 and lin05 rows and shows a notice. Of its callbacks, only
        // cancle does anything: it finishes this activity.
        if(choose!=null && choose.equals("choose")){
            mTitleName.setText("请选择采集地址");
            mLin04.setVisibility(View.GONE);
            mLin05.setVisibility(View.GONE);
            final Dialog_Exit_Current_Account exit_current_account = new Dialog_Exit_Current_Account(
                    this, new Dialog_Exit_Current_Account.OnClickBtnListener() {
                @Override
                public void sure() {

                }

                @Override
                public void cancle() {
                    finish();
                }

                @Override
                public void sure(int position) {

                }
            }, "注意!\n" +
                    "此功能为\"社保实体卡\"信息采集,目前仅支持\"辽宁省、甘肃省\",请确认您是否继续使用该功能!",
                    "继续", "不需要");
            // Neither an outside tap nor back can dismiss the notice, so the user has to answer
            // through its buttons.
            exit_current_account.setCanceledOnTouchOutside(false);
            exit_current_account.setCancelable(false);
            exit_current_account.show();
        }
        if (jigou != null && jigou.equals("jigou")) {
            mTitleName.setText("请选择所属机构");
        }
        // "goods" mode hides lin05 and the return control. onKeyDown also swallows back, so
        // area_button's finish() is the way out.
        if (goods != null && goods.equals("goods")){
            mTitleName.setText("请选择收货地区");
            mLin05.setVisibility(View.GONE);
            mIdCardReturn.setVisibility(View.GONE);
        }
    }

    /**
     * One handler for every bound control. The province, city and district cases clear their own
     * button and every lower one. The town case clears only the village, and the village case
     * clears nothing.
     */
    @OnClick({R.id.id_card_return, R.id.input_province, R.id.input_city, R.id.input_district,
            R.id.input_towns, R.id.input_village, R.id.area_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_card_return:
                finish();
                break;
            case R.id.input_province:
                // Drops the previous province map; it is rebuilt only if the new request returns
                // code 0.
                if (province_mp != null) {
                    province_mp.clear();
                    province_mp = null;
                }
                provinceButton.setText(null);
                cityButton.setText(null);
                districtButton.setText(null);
                townButton.setText(null);
                villageButton.setText(null);
                // The province list takes no parameters, unlike every lower level.
                call_provinces = otherService.getProvince();
                call_provinces.enqueue(new Callback<ClassInfo<List<Area_Province>>>() {
                    @Override
                    public void onResponse(Call<ClassInfo<List<Area_Province>>> call, Response<ClassInfo<List<Area_Province>>> response) {
                        // Network failures, non-2xx replies and nonzero codes are all ignored
                        // without feedback. The button stays empty and province_mp stays null.
                        if (response.isSuccessful()) {
                            ClassInfo<List<Area_Province>> provinces = response.body();
                            if (provinces.getCode() == 0) {
                                province_mp = new HashMap<>();
                                List<String> provincesList = new ArrayList<>();
                                List<Area_Province> sf = provinces.getResult();
                                // In "choose" mode only the two named provinces are offered,
                                // matched by exact name; the other modes take every entry.
                                if(choose!=null && choose.equals("choose")){
                                    for(Area_Province provide_pro:sf){
                                        String province_name = provide_pro.getProvice_name();
                                        if(province_name.equals("辽宁省") || province_name.equals("甘肃省")) {
                                            provincesList.add(province_name);
                                            // IDs are stored as strings ("" + id, so 21 becomes
                                            // "21"), which lets the later (String) casts succeed.
                                            province_mp.put(provide_pro.getProvice_name(), "" + provide_pro.getProvice_id());
                                        }
                                    }
                                }else{
                                    for (Area_Province province : sf) {
                                        provincesList.add(province.getProvice_name());
                                        province_mp.put(province.getProvice_name(), "" + province.getProvice_id());
                                    }
                                }
                                // Later cases read provinceButton's text back as the key into
                                // province_mp.
                                new SelectView(AreaSelectActivity.this, provincesList, provinceButton, "选择省").show();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ClassInfo<List<Area_Province>>> call, Throwable t) {
                    }
                });
                break;
            case R.id.input_city:
                if (city_mp != null) {
                    city_mp.clear();
                    city_mp = null;
                }
                cityButton.setText(null);
                districtButton.setText(null);
                townButton.setText(null);
                villageButton.setText(null);
                // An empty province stops here with a toast, before any map lookup.
                String provinceStr = provinceButton.getText().toString();
                if (provinceStr.length() == 0) {
                    OtherTools.shortToast("请选择上级行政区域!");
                    return;
                }
                // A name that is not a key in province_mp yields a null province_id, and that null
                // is what reaches DES.encrypt.
                province_id = (String) province_mp.get(provinceStr);
                Call<ClassInfo<List<Area_City>>> ciytCall = null;
                // The same encrypted ID and name go both as request fields and into Md5Util, next
                // to their field names in matching order. The constant 1 is passed unchanged with
                // every lower-level request.
                try {
                    ciytCall = otherService.getCtiys(DES.encrypt(province_id),
                            DES.encrypt(provinceStr), 1,
                            Md5Util.getMD5String(new String[]{"province_id", "province_name"},
                                    new String[]{DES.encrypt(province_id), DES.encrypt(provinceStr)}));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ciytCall.enqueue(new Callback<ClassInfo<List<Area_City>>>() {
                    @Override
                    public void onResponse(Call<ClassInfo<List<Area_City>>> call, Response<ClassInfo<List<Area_City>>> response) {
                        if (response.isSuccessful()) {
                            ClassInfo<List<Area_City>> area_cities = response.body();
                            if (area_cities.getCode() == 0) {
                                List<Area_City> c = area_cities.getResult();
                                city_mp = new HashMap<>();
                                List<String> cityList = new ArrayList<>();
                                // In "choose" mode the city list is cut to the two named cities,
                                // again matched by exact name.
                                if(choose!=null && choose.equals("choose")){
                                    for(Area_City area_city:c){
                                        String city_name = area_city.getCity_name();
                                        if(city_name.equals("朝阳市") || city_name.equals("庆阳市")){
                                            cityList.add(city_name);
                                            city_mp.put(area_city.getCity_name(), "" + area_city.getCity_id());
                                        }
                                    }
                                }else{
                                    for (Area_City area_city : c) {
                                        cityList.add(area_city.getCity_name());
                                        city_mp.put(area_city.getCity_name(), "" + area_city.getCity_id());
                                    }
                                }
                                new SelectView(AreaSelectActivity.this, cityList, cityButton, "选择市").show();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ClassInfo<List<Area_City>>> call, Throwable t) {
                    }
                });
                break;
            case R.id.input_district:
                // District names are never filtered, in any mode.
                if (district_mp != null) {
                    district_mp.clear();
                    district_mp = null;
                }
                districtButton.setText(null);
                townButton.setText(null);
                villageButton.setText(null);
                String cityStr = cityButton.getText().toString();
                if (cityStr.length() == 0) {
                    OtherTools.shortToast("请选择上级行政区域!");
                    return;
                }
                city_id = (String) city_mp.get(cityStr);
                // Here the whole call, enqueue included, sits inside the try, so an exception from
                // encryption or hashing simply skips the request.
                try {
                    otherService.getDistricts(DES.encrypt(city_id),
                            DES.encrypt(cityStr), 1,
                            Md5Util.getMD5String(new String[]{"city_id", "city_name"},
                                    new String[]{DES.encrypt(city_id), DES.encrypt(cityStr)}))
                            .enqueue(new Callback<ClassInfo<List<Area_District>>>() {
                                @Override
                                public void onResponse(Call<ClassInfo<List<Area_District>>> call, Response<ClassInfo<List<Area_District>>> response) {
                                    if (response.isSuccessful()) {
                                        ClassInfo<List<Area_District>> area_districts = response.body();
                                        if (area_districts.getCode() == 0) {
                                            List<Area_District> d = area_districts.getResult();
                                            district_mp = new HashMap<>();
                                            List<String> districtList = new ArrayList<>();
                                            for (Area_District area_district : d) {
                                                districtList.add(area_district.getCounty_name());
                                                // Keys are county names and values county IDs; those
                                                // names and IDs are what the town request sends as
                                                // county_name and county_id.
                                                district_mp.put(area_district.getCounty_name(), "" + area_district.getCounty_id());
                                            }
                                            new SelectView(AreaSelectActivity.this, districtList, districtButton, "选择区").show();
                                        }
                                    }
                                }

                                @Override
                                public void onFailure(Call<ClassInfo<List<Area_District>>> call, Throwable t) {
                                }
                            });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.input_towns:
                // Only the village text is cleared; towns_mp is not cleared here but replaced
                // whole when the town fetch succeeds.
                villageButton.setText(null);
                String districtStr = districtButton.getText().toString();
                if (districtStr.length() == 0) {
                    OtherTools.shortToast("请选择上级行政区域!");
                    return;
                }
                // The district text must exactly match a key from the last successful district
                // fetch.
                district_id = (String) district_mp.get(districtStr);
                try {
                    // The town request signs the fields county_id and county_name, in that order,
                    // matching the values array.
                    otherService.getTowns(DES.encrypt(district_id), DES.encrypt(districtStr), 1,
                            Md5Util.getMD5String(new String[]{"county_id", "county_name"},
                                    new String[]{DES.encrypt(district_id), DES.encrypt(districtStr)}))
                            .enqueue(new Callback<ClassInfo<List<Area_Town>>>() {
                                @Override
                                public void onResponse(Call<ClassInfo<List<Area_Town>>> call, Response<ClassInfo<List<Area_Town>>> response) {
                                    if (response.isSuccessful()) {
                                        ClassInfo<List<Area_Town>> towns = response.body();
                                        if (towns.getCode() == 0) {
                                            List<Area_Town> t = towns.getResult();
                                            towns_mp = new HashMap<>();
                                            List<String> townsList = new ArrayList<>();
                                            for (Area_Town town : t) {
                                                townsList.add(town.getTown_name());
                                                towns_mp.put(town.getTown_name(), "" + town.getTown_id());
                                            }
                                            new SelectView(AreaSelectActivity.this, townsList, townButton, "选择乡镇").show();
                                        }
                                    }
                                }

                                @Override
                                public void onFailure(Call<ClassInfo<List<Area_Town>>> call, Throwable t) {
                                }
                            });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.input_village:
                // The village is the lowest level, so nothing is cleared before fetching.
                String townStr = townButton.getText().toString();
                if (townStr.length() == 0) {
                    OtherTools.shortToast("请选择上级行政区域!");
                    return;
                }
                // towns_id is fixed here from the town text; the default-mode result returns this
                // value.
                towns_id = (String) towns_mp.get(townStr);
                try {
                    otherService.getVillages(DES.encrypt(towns_id), DES.encrypt(townStr), 1,
                            Md5Util.getMD5String(new String[]{"town_id", "town_name"},
                                    new String[]{DES.encrypt(towns_id), DES.encrypt(townStr)}))
                            .enqueue(new Callback<ClassInfo<List<Area_Village>>>() {
                                @Override
                                public void onResponse(Call<ClassInfo<List<Area_Village>>> call, Response<ClassInfo<List<Area_Village>>> response) {
                                    if (response.isSuccessful()) {
                                        ClassInfo<List<Area_Village>> villages = response.body();
                                        if (villages.getCode() == 0) {
                                            List<Area_Village> v = villages.getResult();
                                            village_mp = new HashMap<>();
                                            List<String> villageList = new ArrayList<>();
                                            // village_mp is read only by area_button in default
                                            // mode, to turn the chosen village name into its ID.
                                            for (Area_Village village : v) {
                                                villageList.add(village.getVillage_name());
                                                village_mp.put(village.getVillage_name(), "" + village.getVillage_id());
                                            }
                                            new SelectView(AreaSelectActivity.this, villageList, villageButton, "选择村委会").show();
                                        }
                                    }
                                }

                                @Override
                                public void onFailure(Call<ClassInfo<List<Area_Village>>> call, Throwable t) {
                                }
                            });
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            // How much must be chosen depends on mode: "choose" needs a district, "goods" a town,
            // and the default a village.
            case R.id.area_button:
                if (choose != null && choose.equals("choose")) {
                    String districtSele = districtButton.getText().toString();
                    if (districtSele.equals("")) {
                        OtherTools.shortToast("请选择完整的地址!");
                        return;
                    }
                    // Only the province name is passed on, through a static field of
                    // RetrofitCollect, before ChaoyangActivity starts. This activity is not
                    // finished.
                    RetrofitCollect.chooseArea = provinceButton.getText().toString();
                    startActivity(new Intent(AreaSelectActivity.this, ChaoyangActivity.class));
                }else if(goods!=null && goods.equals("goods")){
                    String towns = townButton.getText().toString();
                    if (towns.length() == 0) {
                        OtherTools.shortToast("请选择完整的地址!");
                        return;
                    }
                    // "goods" mode finishes without setResult, so a caller waiting for a result
                    // gets RESULT_CANCELED and no data.
                    finish();
                } else {
                    String villageStr = villageButton.getText().toString();
                    if (villageStr.length() == 0) {
                        OtherTools.shortToast("请选择完整的地址!");
                        return;
                    }
                    // village_id is looked up only now; the other four IDs were stored when their
                    // child level was requested.
                    String village_id = (String) village_mp.get(villageStr);
                    Intent intent = new Intent();
                    intent.putExtra("province_id", province_id);
                    intent.putExtra("city_id", city_id);
                    intent.putExtra("district_id", district_id);
                    intent.putExtra("towns_id", towns_id);
                    intent.putExtra("village_id", village_id);
                    // The five names are joined with no separator. For example, names "P", "C",
                    // "D", "T", "V" give "PCDTV".
                    String choose_now = provinceButton.getText().toString() + cityButton.getText().toString()
                            + districtButton.getText().toString() + townButton.getText().toString()
                            + villageButton.getText().toString();
                    intent.putExtra("choose_now", choose_now);
                    // Callers must test for result code 101. The intent carries the five IDs as
                    // strings and the joined name under choose_now.
                    setResult(101, intent);
                    finish();
                }
        }
    }

    /**
     * In "goods" mode, back and home key presses are swallowed so they don't close the screen. In
     * every other mode the keys, like all other keys, pass to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            if (goods!=null && goods.equals("goods")) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
