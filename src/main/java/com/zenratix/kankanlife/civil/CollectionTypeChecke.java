/*
 * Collects an insurance type and a five-level address (province, city, county, town, village) from
 * pop-up lists, then submits them with the encrypted user name and ID number. Each list is fetched
 * over Retrofit when its field is tapped. The reply fills a name-to-id map, and the names go to a
 * LeftMenu together with the tapped field. The next level's request looks up its parent's id in
 * that map, using the text now in the parent field, so levels must be picked top down, and tapping
 * one level blanks every field below it. The lookup maps are carried across recreation in the
 * saved state bundle.
 */
package com.zenratix.kankanlife.civil;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.civil.base.BaseActivity;
import com.zenratix.kankanlife.civil.bean.CityBean;
import com.zenratix.kankanlife.civil.bean.CollectionCommit;
import com.zenratix.kankanlife.civil.bean.CollectionTypeBean;
import com.zenratix.kankanlife.civil.bean.CountyBean;
import com.zenratix.kankanlife.civil.bean.ProvinceBean;
import com.zenratix.kankanlife.civil.bean.TownBean;
import com.zenratix.kankanlife.civil.bean.VillageBean;
import com.zenratix.kankanlife.civil.clickUtil.SingleClick;
import com.zenratix.kankanlife.civil.request.Request;
import com.zenratix.kankanlife.civil.utils.AES;
import com.zenratix.kankanlife.civil.utils.NetWorkManager;
import com.zenratix.kankanlife.civil.utils.OtherUtils;
import com.zenratix.kankanlife.civil.utils.ToastUtil;
import com.zenratix.kankanlife.mine.LeftMenu;
import com.zenratix.kankanlife.utils.Constans;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds the bound form fields, the user identity taken from the launching intent, and one lookup
 * map for each list that has a next level or a submitted code.
 */
public class CollectionTypeChecke extends BaseActivity {
    /**
     * 状态栏的颜色
     */
    public static final int status_bar_color = 0xFF086CD6;
    @BindView(R.id.collection_record_return)
    TextView collectionRecordReturn;
    @BindView(R.id.titlebar)
    RelativeLayout titlebar;
    @BindView(R.id.collectiontype)
    EditText collectiontype;
    @BindView(R.id.collectiontypeprovince)
    EditText collectiontypeprovince;
    @BindView(R.id.collectiontypecity)
    EditText collectiontypecity;
    @BindView(R.id.collectiontypecounty)
    EditText collectiontypecounty;
    @BindView(R.id.collectiontypetown)
    EditText collectiontypetown;
    @BindView(R.id.collectiontypevillage)
    EditText collectiontypevillage;
    @BindView(R.id.companyname)
    EditText companyname;
    @BindView(R.id.collection_commit)
    Button collectionCommit;
    /**
     * Retrofit service used for every list query and for the final submission; it is set in
     * onCreate, before any click handler can use it.
     */
    private Request requestLiu;
    /**
     * Plain values from the launching intent; they are AES-encrypted only at submission time.
     */
    private String username;
    private String idnum;
    /**
     * Maps each insurance type name shown in the list to its numeric code; the commit step turns
     * the chosen text back into that code through this map.
     */
    private HashMap<String, Integer> typemap;
    /**
     * Province name to id, used to build the city query; it is replaced whole on each province
     * reply.
     */
    private HashMap<String, Long> provincemap;
    /**
     * City name to id, read by the county query.
     */
    private HashMap<String, Long> cityMap;
    /**
     * County name to id, read by the town query.
     */
    private HashMap<String, Long> countyMap;
    /**
     * Town name to id, read by the village query.
     */
    private HashMap<String, Long> townMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be in place before ButterKnife.bind, which finds every annotated view by
        // id inside it.
        setContentView(R.layout.collectionlayout);
        ButterKnife.bind(this);
        requestLiu = NetWorkManager.getRequestLiu();
        initData();
        // Restored after initData so a recreated screen can still resolve the names already in its
        // fields to ids without refetching; a key missing from the bundle leaves that map null.
        if (savedInstanceState != null) {
            typemap = (HashMap<String, Integer>) savedInstanceState.getSerializable("typemap");
            provincemap = (HashMap<String, Long>) savedInstanceState.getSerializable("provincemap");
            cityMap = (HashMap<String, Long>) savedInstanceState.getSerializable("cityMap");
            countyMap = (HashMap<String, Long>) savedInstanceState.getSerializable("countyMap");
            townMap = (HashMap<String, Long>) savedInstanceState.getSerializable("townMap");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // HashMap is Serializable, so each map is stored whole; a map that was never loaded is
        // stored as null.
        outState.putSerializable("typemap", typemap);
        outState.putSerializable("provincemap", provincemap);
        outState.putSerializable("cityMap", cityMap);
        outState.putSerializable("countyMap", countyMap);
        outState.putSerializable("townMap", townMap);
    }

    /**
     * Reads the identity extras; an extra that is absent yields null.
     */
    private void initData() {
        Intent intent = getIntent();
        username = intent.getStringExtra("username");
        idnum = intent.getStringExtra("idnum");
        String photourl = intent.getStringExtra("idcardphoto");

    }

    @SingleClick(2000)
    @OnClick({R.id.collection_record_return, R.id.collectiontype, R.id.collectiontypeprovince, R.id.collectiontypecity, R.id.collectiontypecounty, R.id.collectiontypetown, R.id.collectiontypevillage, R.id.collection_commit})
    public void onViewClicked(View view) {
        // Each address case clears only the fields below it before requesting its own list, so a
        // lower name chosen under the old parent cannot stay on screen and later be looked up or
        // submitted.
        switch (view.getId()) {
            case R.id.collection_record_return://返回
                finish();
                break;
            // The type list is not part of the address chain, so choosing it clears nothing.
            case R.id.collectiontype://选择参保类型
                getCollectionType();
                break;
            case R.id.collectiontypeprovince://选择省份
                collectiontypecity.setText(null);  //清空市
                collectiontypecounty.setText(null);  //清空县
                collectiontypetown.setText(null);  //清空镇
                collectiontypevillage.setText(null);  //清空村
                getProvinceData();
                break;
            case R.id.collectiontypecity://选择城市
                collectiontypecounty.setText(null);  //清空县
                collectiontypetown.setText(null);  //清空镇
                collectiontypevillage.setText(null);  //清空村
                getCityData();
                break;
            case R.id.collectiontypecounty://选择县
                collectiontypetown.setText(null);  //清空镇
                collectiontypevillage.setText(null);  //清空村
                getCountyData();
                break;
            case R.id.collectiontypetown://选择镇
                collectiontypevillage.setText(null);  //清空村
                getTownData();
                break;
            // Village is the lowest level, so there is nothing below it to clear.
            case R.id.collectiontypevillage://选择村
                getVillageData();
                break;
            // The six fields are checked in a fixed order and the first empty one stops the commit
            // with its own prompt; for example, with type and province filled but city empty, only
            // the city prompt appears and no request is sent.
            case R.id.collection_commit:
                //提交数据
                String collectTypeString = OtherUtils.getEdittext(collectiontype);
                String collectProvinceString = OtherUtils.getEdittext(collectiontypeprovince);
                String collectCtiyString = OtherUtils.getEdittext(collectiontypecity);
                String collectCountyString = OtherUtils.getEdittext(collectiontypecounty);
                String collectTownString = OtherUtils.getEdittext(collectiontypetown);
                String collectVillageString = OtherUtils.getEdittext(collectiontypevillage);
                if (OtherUtils.isEmpty(collectTypeString)) {
                    ToastUtil.showToast("请选择参保类型");
                    return;
                }
                if (OtherUtils.isEmpty(collectProvinceString)) {
                    ToastUtil.showToast("请选择省");
                    return;
                }
                if (OtherUtils.isEmpty(collectCtiyString)) {
                    ToastUtil.showToast("请选择市");
                    return;
                }
                if (OtherUtils.isEmpty(collectCountyString)) {
                    ToastUtil.showToast("请选择县");
                    return;
                }
                if (OtherUtils.isEmpty(collectTownString)) {
                    ToastUtil.showToast("请选择镇");
                    return;
                }
                if (OtherUtils.isEmpty(collectVillageString)) {
                    ToastUtil.showToast("请选择村");
                    return;
                }

                //根据参保类型，来获取所对应的id好出来
                Integer typeid = typemap.get(collectTypeString);
                // Only the type is sent as a code; the five address levels go as their displayed
                // names. Any exception from encryption or from building the call lands in the
                // catch below, and then nothing is sent.
                try {
                    String usernameAES = AES.Encrypt(username);
                    String idnumAES = AES.Encrypt(idnum);
                    // The two empty strings and the token fill the remaining parameters of
                    // commitCollectData in their declared order.
                    Call<CollectionCommit> call = requestLiu.commitCollectData(usernameAES, idnumAES, typeid, collectProvinceString, collectCtiyString, collectCountyString, collectTownString, collectVillageString, "", "", Constans.TOKEN);
                    call.enqueue(new Callback<CollectionCommit>() {
                        @Override
                        public void onResponse(Call<CollectionCommit> call, Response<CollectionCommit> response) {
                            if (response.isSuccessful()) {
                                if (response != null) {
                                    // An HTTP success is not enough on its own: the body's state
                                    // must also be 200 before the screen closes. Any other state
                                    // shows the server's description and leaves the form as it is.
                                    if (response.body().getState() == 200) {
                                        //采集成功后关闭页面
                                        ToastUtil.showToast("采集成功");
                                        finish();
                                    } else {
                                        //提交失败，提示服务端返回的描述
                                        String describe = response.body().getDescribe();
                                        ToastUtil.showToast(describe);
                                    }
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<CollectionCommit> call, Throwable t) {

                        }
                    });
                } catch (Exception e) {
                    // A failure here only prints the trace; the user sees no message.
                    e.printStackTrace();
                }
                break;
        }
    }


    //获取参保类型
    private void getCollectionType() {
        String url = "http://h5.example/renshe/dic?dictype=verify";
        // The call is asynchronous, so typemap is set only later, when a reply with state 200
        // arrives; until then a commit has no type map to read.
        requestLiu.gettype(url).enqueue(new Callback<CollectionTypeBean>() {
            @Override
            public void onResponse(Call<CollectionTypeBean> call, Response<CollectionTypeBean> response) {
                if (response.isSuccessful()) {
                    if (response != null) {
                        if (response.body().getState() == 200) {
                            //参保类型名称列表
                            List<String> stringList = new ArrayList<>();
                            //保存类型ID 和类型名称之间的关系  根据点击的类型名称 获取ID
                            typemap = new HashMap<>();

                            // Because typemap is rebuilt on every successful reply, codes from an
                            // earlier list never linger.
                            List<CollectionTypeBean.ResultBean> result = response.body().getResult();
                            // Names keep reply order in the list, but if two entries share a name,
                            // the later code wins in the map; for example, values A=1, B=2, A=3
                            // give the list A, B, A and the map A→3, B→2.
                            for (int i = 0; i < result.size(); i++) {
                                String value = result.get(i).getValue();
                                stringList.add(value);
                                typemap.put(value, result.get(i).getCode());
                            }
                            //生成弹出窗口
                            LeftMenu leftMenu = new LeftMenu(CollectionTypeChecke.this, stringList, collectiontype, "参保类型");
                            // The menu receives the list and the type field, and the commit step
                            // later reads that field's text back.
                            leftMenu.show();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<CollectionTypeBean> call, Throwable t) {
                // An I/O or response-conversion failure shows the throwable's message as a toast.
                ToastUtil.showToast(t.getMessage());
            }
        });
    }


    //获取省级消息
    private void getProvinceData() {
        // The province list needs no parent id, so the query has no parameter and the reply's
        // result list is used directly.
        String url = "http://rsaddr.example/query/province";
        Call<ProvinceBean> province = requestLiu.getProvince(url);
        province.enqueue(new Callback<ProvinceBean>() {
            @Override
            public void onResponse(Call<ProvinceBean> call, Response<ProvinceBean> response) {
                if (response.isSuccessful()) {
                    if (response != null) {
                        List<ProvinceBean.ResultBean> result = response.body().getResult();
                        List<String> stringList = new ArrayList<>();
                        // Rebuilt on each reply; getCityData later reads the id stored here for
                        // the province name in the field.
                        provincemap = new HashMap<>();
                        for (int i = 0; i < result.size(); i++) {
                            ProvinceBean.ResultBean resultBean = result.get(i);
                            String provice_name = resultBean.getProvice_name();
                            long provice_id = resultBean.getProvice_id();
                            stringList.add(provice_name);
                            provincemap.put(provice_name, provice_id);
                        }
                        LeftMenu leftMenu = new LeftMenu(CollectionTypeChecke.this, stringList, collectiontypeprovince, "省份");
                        leftMenu.show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ProvinceBean> call, Throwable t) {
                ToastUtil.showToast(t.getMessage());
            }
        });
    }

    //获取村
    private void getVillageData() {
        //利用点击编辑框，来获取镇的名称
        String town_string = OtherUtils.getEdittext(collectiontypetown);
        // A town name is required first; an empty field stops here with a prompt and no request.
        if (OtherUtils.isEmpty(town_string)) {
            ToastUtil.showToast("请选择镇");
            return;
        }
        //根据镇的名称来获取对应的ID
        Long town_id = townMap.get(town_string);
        // The town id is appended as the query value, so a town shown as X that townMap maps to 42
        // produces town_id=42.
        String url = "http://rsaddr.example/query/village?town_id=" + town_id;
        Call<VillageBean> village = requestLiu.getVillage(url);
        village.enqueue(new Callback<VillageBean>() {
            @Override
            public void onResponse(Call<VillageBean> call, Response<VillageBean> response) {
                if (response.isSuccessful()) {
                    if (response != null) {
                        if (response.body().getState() == 200) {
                            List<VillageBean.ResultBean> result = response.body().getResult();
                            //保存获取的村级名字
                            List<String> stringList = new ArrayList<>();
                            //根据村的名字获取对应的ID
                            HashMap<String, Integer> villageMap = new HashMap<>();
                            // Village is the last level: the commit sends its name, so no later
                            // step reads an id for it.
                            for (int i = 0; i < result.size(); i++) {
                                VillageBean.ResultBean resultBean = result.get(i);
                                String village_name = resultBean.getVillage_name();
                                int village_id = resultBean.getVillage_id();
                                stringList.add(village_name);
                                villageMap.put(village_name, village_id);
                            }
                            //生成弹出菜单
                            LeftMenu leftMenu = new LeftMenu(CollectionTypeChecke.this, stringList, collectiontypevillage, "村");
                            leftMenu.show();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<VillageBean> call, Throwable t) {

            }
        });
    }

    //获取镇
    private void getTownData() {
        // Reads the county field's text; an empty field means no county has been chosen yet.
        String county_string = OtherUtils.getEdittext(collectiontypecounty);
        if (OtherUtils.isEmpty(county_string)) {
            ToastUtil.showToast("请选择县");
            return;
        }
        //根据对应县的名字  获取县的ID
        Long county_id = countyMap.get(county_string);
        // The id comes from countyMap as filled by the most recent county reply.
        String url = "http://rsaddr.example/query/town?county_id=" + county_id;
        Call<TownBean> call = requestLiu.getTown(url);
        call.enqueue(new Callback<TownBean>() {
            @Override
            public void onResponse(Call<TownBean> call, Response<TownBean> response) {
                if (response.isSuccessful()) {
                    if (response != null) {
                        if (response.body().getState() == 200) {
                            List<TownBean.ResultBean> result = response.body().getResult();
                            List<String> stringList = new ArrayList<>();
                            //保存镇的名字所对应的ID
                            townMap = new HashMap<>();
                            // getVillageData resolves the chosen town name against the townMap
                            // rebuilt here, so the town field and this map come from the same
                            // reply.
                            for (int i = 0; i < result.size(); i++) {
                                TownBean.ResultBean resultBean = result.get(i);
                                String townName = resultBean.getTown_name();
                                long town_id = resultBean.getTown_id();
                                stringList.add(townName);
                                townMap.put(townName, town_id);
                            }
                            //生成弹窗
                            LeftMenu leftMenu = new LeftMenu(CollectionTypeChecke.this, stringList, collectiontypetown, "镇");
                            leftMenu.show();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<TownBean> call, Throwable t) {

            }
        });
    }

    //获取县
    private void getCountyData() {
        //从编辑框中获取对应的市的名字
        String city_string = OtherUtils.getEdittext(collectiontypecity);
        // A city must be chosen before counties can be requested; an empty field stops here with a
        // prompt.
        if (OtherUtils.isEmpty(city_string)) {
            ToastUtil.showToast("请选择市");
            return;
        }
        //根据城市名字获取对应的市ID
        Long city_id = cityMap.get(city_string);
        // The county query carries the city id that cityMap holds for the city name now in the
        // field.
        String url = "http://rsaddr.example/query/county?city_id=" + city_id;
        Call<CountyBean> call = requestLiu.getCounty(url);
        call.enqueue(new Callback<CountyBean>() {
            @Override
            public void onResponse(Call<CountyBean> call, Response<CountyBean> response) {
                if (response.isSuccessful()) {
                    if (response != null) {
                        if (response.body().getState() == 200) {
                            List<CountyBean.ResultBean> result = response.body().getResult();
                            //保存县的名字
                            List<String> countries = new ArrayList<>();
                            //保存县的id  保存县的名字所对应的ID，保存在集合中
                            countyMap = new HashMap<>();
                            // countyMap is rebuilt from this reply, which getTownData depends on
                            // for its lookup.
                            for (int i = 0; i < result.size(); i++) {
                                CountyBean.ResultBean resultBean = result.get(i);
                                String county_name = resultBean.getCounty_name();
                                long id = resultBean.getCounty_id();
                                countries.add(county_name);
                                countyMap.put(county_name, id);
                            }
                            //生成弹出消息
                            LeftMenu leftMenu = new LeftMenu(CollectionTypeChecke.this, countries, collectiontypecounty, "县");
                            leftMenu.show();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<CountyBean> call, Throwable t) {

            }
        });
    }

    //获取市
    private void getCityData() {
        // The city request depends on the province field and provincemap filled by the province
        // reply.
        String provice = OtherUtils.getEdittext(collectiontypeprovince);
        //首先判断省级是否填写好
        if (OtherUtils.isEmpty(provice)) {
            ToastUtil.showToast("请选择省份信息");
            return;
        }
        // For example, a province field reading P that provincemap maps to 11 gives provice_id=11.
        String url = "http://rsaddr.example/query/city?provice_id=" + provincemap.get(provice);
        Call<CityBean> call = requestLiu.getCity(url);
        call.enqueue(new Callback<CityBean>() {
            @Override
            public void onResponse(Call<CityBean> call, Response<CityBean> response) {
                if (response.isSuccessful()) {
                    if (response != null) {
                        if (response.body().getState() == 200) {
                            //用来装载市级名字的列表
                            List<String> list = new ArrayList<>();
                            //存储的是市级ID和 请求的名字进行联系
                            cityMap = new HashMap<>();
                            List<CityBean.ResultBean> result = response.body().getResult();
                            // cityMap is rebuilt here, and getCountyData resolves the chosen city
                            // name against it.
                            for (int i = 0; i < result.size(); i++) {
                                CityBean.ResultBean resultBean = result.get(i);
                                String city_name = resultBean.getCity_name();
                                long city_id = resultBean.getCity_id();
                                list.add(city_name);
                                //存储市级名字和ID的关系
                                cityMap.put(city_name, city_id);
                            }
                            //生成弹出框
                            LeftMenu leftMenu = new LeftMenu(CollectionTypeChecke.this, list, collectiontypecity, "市");
                            leftMenu.show();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<CityBean> call, Throwable t) {
                // A failed city request shows the throwable's message as a toast.
                ToastUtil.showToast(t.getMessage());
            }
        });
    }

}
