/*
 * Counts how many people have been collected for an address and an optional date the user picks.
 * The user picks the address one level at a time. Each level's field fetches its options from the
 * server through the My_reques Retrofit service, using the id that the parent level's name maps
 * to, and a LeftMenu opens on that field. The name-to-id maps built by those fetches are shared
 * fields. On submit they turn the displayed names back into city, county, town and village ids.
 * Submitting sends those ids, a user id and the date to queryDate, then shows the returned count
 * in an alert dialog, with a progress dialog covering the wait.
 */
package com.zenratix.kankanlife.query;

import android.app.AlertDialog;
import android.content.DialogInterface;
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

import com.zenratix.kankanlife.KKConfig;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.custom.MyProgressDialog;
import com.zenratix.kankanlife.entity.User;
import com.zenratix.kankanlife.mine.Enterprice_Collect_Activity;
import com.zenratix.kankanlife.mine.LeftMenu;
import com.zenratix.kankanlife.mine.My_ProviceBean;
import com.zenratix.kankanlife.mine.My_citysBean;
import com.zenratix.kankanlife.mine.My_countBean;
import com.zenratix.kankanlife.mine.My_townsBean;
import com.zenratix.kankanlife.mine.My_villageBean;
import com.zenratix.kankanlife.mine.test;
import com.zenratix.kankanlife.personal_collection.ChooseDateInterface;
import com.zenratix.kankanlife.personal_collection.ChooseDateUtil;
import com.zenratix.kankanlife.personal_collection.MyRetrofit;
import com.zenratix.kankanlife.personal_collection.My_reques;
import com.zenratix.kankanlife.utils.BaseActivity;
import com.zenratix.kankanlife.utils.OtherTools;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

//查询
public class QueryDateActivity extends BaseActivity {

    @BindView(R.id.enterprice_collect_return)
    TextView enterpriceCollectReturn;
    @BindView(R.id.enterprice_title_name)
    TextView enterpriceTitleName;
    @BindView(R.id.queryDate_input)
    EditText queryDateInput;
    @BindView(R.id.address_comit)
    Button addressComit;
    private Enterprice_Collect_Activity collect_activity;
    /**
     * Server ids of the chosen city, county, town and village. Name lookups in the level handlers
     * and in submit set them. When the map for a level is still null, its id keeps whatever value
     * it held before.
     */
    private String city_id, county_id, town_id, village_id;
    /**
     * Private preference files; the submit handler falls back on the ints stored in them when no
     * user is held in memory.
     */
    private SharedPreferences loginId, baseId;
    /**
     * Name-to-id maps, one per level, each built anew on a successful fetch of that level. They
     * stay null until the first fetch. Clearing the text fields does not clear them, so they can
     * still hold entries from an earlier parent.
     */
    private HashMap<Object, Object> city_mp, county_mp, town_mp, village_mp;
    private Retrofit retrofit;
    /**
     * Retrofit service created from the shared MyRetrofit instance in initDate; every server call
     * on this screen is enqueued through it.
     */
    private My_reques my_reques;
    /**
     * The most recently shown picker; each successful fetch replaces it with a new LeftMenu bound
     * to the field being chosen.
     */
    private LeftMenu leftMenu;
    /**
     * Province name to id, holding only the provinces that the province handler keeps; the city
     * handler refuses to fetch while this is null.
     */
    private Map provinceMap;
    /**
     * Text read from the province, city and county fields when a child level is requested, plus
     * the province id looked up from that text.
     */
    private String prov_id, city_tr, county_tr, pros_tr;
    /**
     * One builder reused for every result dialog; each show() creates a dialog from its latest
     * title and message.
     */
    private AlertDialog.Builder mDialog;
    /**
     * Wait dialog shown while the count query runs and dismissed in both of that query's
     * callbacks.
     */
    private MyProgressDialog please_wait_dialog;
    @BindView(R.id.test_provice)
    TextView testProvice;
    @BindView(R.id.test_city_bt)
    EditText testCityBt;
    @BindView(R.id.test_provice_bt)
    EditText testProviceBt;
    @BindView(R.id.test_city)
    TextView testCity;
    @BindView(R.id.test_county_bt)
    EditText testCountyBt;
    @BindView(R.id.test_county)
    TextView testCounty;
    @BindView(R.id.test_town_bt)
    EditText testTownBt;
    @BindView(R.id.test_town)
    TextView testTown;
    @BindView(R.id.test_village_bt)
    EditText testVillageBt;
    @BindView(R.id.test_village)
    TextView testVillage;
    @BindView(R.id.enterprice_collect_titleble)
    RelativeLayout enterpriceCollectTitleble;
    /**
     * Static, so it is shared by every instance; reassigned from KKConfig.user in each initDate
     * and may be null, in which case submit falls back on the stored ids.
     */
    public static User mUser;
    private ChooseDateUtil mChooseDateUtil;
    private String dateText;
    /**
     * Today's year, month and day as strings, split out of dateText and handed to the date picker
     * dialog.
     */
    private String[] mList;
    /**
     * Date text sent with the count query; it is set to null when the field is empty, so a blank
     * field and a missing date are treated the same way.
     */
    private String queryDate = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.queryaddress_layout);
        // Binding has to happen before any click can arrive, because every branch of onViewClicked
        // reads injected views.
        ButterKnife.bind(this);
        initDate();

    }


    private void initDate() {
        retrofit = MyRetrofit.getInstance();
        mDialog = new AlertDialog.Builder(this);
        please_wait_dialog = new MyProgressDialog(this, "正在查询中…… ");
        // Creates the typed service proxy; its methods return Call objects that the click handlers
        // enqueue asynchronously.
        my_reques = retrofit.create(My_reques.class);
        baseId = getSharedPreferences("baseId", MODE_PRIVATE);
        loginId = getSharedPreferences("loginId", MODE_PRIVATE);
        // Stores the current user's id under baseId, so that a later submit made while no user is
        // in memory can still find an id.
        SharedPreferences.Editor edit = baseId.edit();
        mUser = KKConfig.user;
        if (mUser != null) {
            edit.putInt("baseId", mUser.getId());
        }
        // commit writes synchronously and also runs when there is no user; in that case nothing is
        // put, and any id stored earlier stays in place.
        edit.commit();

        long time = new Date().getTime();
        // Same layout as the text the picker writes into queryDateInput: the year, month and day,
        // each followed by 年, 月 or 日.
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
        dateText = sDateFormat.format(time);
        // Splitting on 年 gives the year and the rest; splitting the rest on 月 and then on 日
        // isolates month and day. Month and day keep the zero padding from MM and dd, so month
        // three comes out as "03".
        String[] split = dateText.split("年");
        String y = split[0];
        String[] split2 = split[1].split("月");
        String m = split2[0];
        String d = split2[1].split("日")[0];
        mList = new String[]{y, m, d};
        // 时间工具类
        mChooseDateUtil = new ChooseDateUtil();
    }

    /**
     * One handler for all eight clickable views; ButterKnife routes each listed id here and the
     * switch dispatches on the view id.
     */
    @OnClick({R.id.enterprice_collect_return, R.id.address_comit, R.id.test_provice_bt, R.id.test_city_bt, R.id.test_county_bt, R.id.test_town_bt, R.id.test_village_bt, R.id.queryDate_input})
    public void onViewClicked(View view) {
        int id = view.getId();
        switch (id) {
            // 选择时间
            case R.id.queryDate_input:
                // A picker is created on every tap; its sure callback receives the chosen year,
                // month and day as ints, in that order.
                mChooseDateUtil.createDialog(QueryDateActivity.this, mList, new ChooseDateInterface() {
                    @Override
                    public void sure(int[] values) {
                        String m = values[1] + "";
                        String d = values[2] + "";
                        // An int loses its leading zero, so a single-digit month or day is padded:
                        // values 3 and 7 become "03" and "07", matching the format used in
                        // initDate.
                        int mLen = m.length();
                        int dLen = d.length();
                        // 月
                        if (mLen == 1) {
                            m = "0" + m;
                        }
                        // 日
                        if (dLen == 1) {
                            d = "0" + d;
                        }
                        // 显示日期
                        queryDateInput.setText(values[0] + "年" + m + "月" + d + "日");

                    }
                });
                break;
            case R.id.enterprice_collect_return:
                finish();
                break;
            case R.id.address_comit:
                // The four names are read exactly as displayed; the maps built by the level
                // handlers turn them into ids below.
                String city_name = testCityBt.getText().toString().trim();
                String county_name = testCountyBt.getText().toString().trim();
                String town_name = testTownBt.getText().toString().trim();
                String village_name = testVillageBt.getText().toString().trim();
                queryDate = queryDateInput.getText().toString().trim();
                // An empty date field means no date filter, so queryDate becomes null instead of
                // an empty string.
                if (queryDate.length() == 0) {
                    queryDate = null;
                }
                // HashMap.get returns null for a name that is not a key, including an empty field,
                // so a blank level is sent as a null id.
                if (county_mp != null) {
                    county_id = (String) county_mp.get(county_name);
                }
                if (town_mp != null) {
                    town_id = (String) town_mp.get(town_name);
                }
                if (city_mp != null) {
                    city_id = (String) city_mp.get(city_name);

                }
                // The user id is chosen in this order: the in-memory user, then the baseId
                // preference, then loginId. It stays 0 when none is set, since 0 is also the
                // preference default.
                int uid = 0;
                if (mUser != null) {
                    uid = mUser.getId();
                } else {
                    if (baseId.getInt("baseId", 0) != 0) {
                        uid = baseId.getInt("baseId", 0);
                    } else if (loginId.getInt("loginId", 0) != 0) {

                        uid = loginId.getInt("loginId", 0);
                    }
                }
                // Only the city is required here; the county, town, village and date may all be
                // left empty.
                if (city_name.length() == 0 || city_name == null) {
                    OtherTools.shortToast("请选择完整的地址!");
                } else {
                    // Unlike the other levels, the village id is looked up only after the city
                    // check passes.
                    if (village_mp != null) {
                        village_id = (String) village_mp.get(village_name);
                    }

                    // Shown before the call is enqueued; both onResponse and onFailure dismiss it.
                    please_wait_dialog.show();
                    my_reques.queryDate(uid, city_id, county_id, town_id, village_id, queryDate).enqueue(new Callback<test>() {
                        @Override
                        public void onResponse(Call<test> call, Response<test> response) {
                            please_wait_dialog.dismiss();
                            // Retrofit gives a null body for a non-2xx response, so that case is
                            // reported as a failed query.
                            test body = response.body();
                            if (body == null) {
                                OtherTools.shortToast("查询失败!");
                                return;
                            }
                            int state = body.getState();
                            // Only state 0 shows a result; any other state just leaves the wait
                            // dialog dismissed, with no message.
                            if (state == 0) {
                                // The result is turned into text and cut at the first dot, so a
                                // value that renders as "12.0" is shown as 12 people.
                                String[] split = (body.getResult() + "").split("\\.");
                                mDialog.setTitle("查询结果:");

                                mDialog.setMessage("已经成功采集了" + split[0] + "人");
                                // The confirm button's listener is empty, so pressing it only
                                // closes the dialog.
                                mDialog.setPositiveButton("确认",
                                        new DialogInterface.OnClickListener() {

                                            @Override
                                            public void onClick(DialogInterface arg0, int arg1) {
                                            }
                                        });
                                mDialog.show();
                                please_wait_dialog.dismiss();
                            }
                        }

                        @Override
                        public void onFailure(Call<test> call, Throwable t) {
                            please_wait_dialog.dismiss();
                            OtherTools.shortToast("查询失败!");
                        }
                    });
                }

                break;

            case R.id.test_provice_bt:
                // Choosing a new province blanks every lower level, because their names belonged
                // to the old province.
                testCityBt.setText(null);
                testCountyBt.setText(null);
                testTownBt.setText(null);
                testVillageBt.setText(null);
                my_reques.getProvince().enqueue(new Callback<My_ProviceBean>() {
                    @Override
                    public void onResponse(Call<My_ProviceBean> call, Response<My_ProviceBean> response) {
                        // The body is parsed only for a 2xx status; any other code is printed to
                        // System.out and no picker appears.
                        if (response.isSuccessful() && response.errorBody() == null) {
                            int state = response.body().getState();
                            if (state == 0) {
                                List<My_ProviceBean.ResultEntity> result = response.body().getResult();
                                provinceMap = new HashMap();
                                List<String> ls = new ArrayList<>();
                                for (int i = 0; i < result.size(); i++) {
                                    String provice_name = result.get(i).getProvice_name();
                                    String provice_id = result.get(i).getProvice_id() + "";
                                    // Only three provinces, matched by exact name, go into both
                                    // the map and the list offered in the picker; every other
                                    // province in the response is dropped.
                                    if (provice_name.equals("贵州省") || provice_name.equals("河北省") || provice_name.equals("黑龙江省")) {
                                        provinceMap.put(provice_name, provice_id);
                                        ls.add(provice_name);
                                    }
                                }
                                // testProviceBt is handed to the picker, and the city handler
                                // later reads its text as the key into provinceMap.
                                leftMenu = new LeftMenu(QueryDateActivity.this, ls, testProviceBt, "省");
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
                        System.out.print("请求失败");
                    }
                });
                break;

            case R.id.test_city_bt:
                // Blanks the three levels below city before a new city list is requested.
                testCountyBt.setText(null);
                testTownBt.setText(null);
                testVillageBt.setText(null);
                pros_tr = testProviceBt.getText().toString().trim();
                // Needs both a province name and the province map; the id then comes from that
                // name, and it is null if the text is not a key.
                if (pros_tr.equals("") || provinceMap == null) {
                    Toast.makeText(getApplicationContext(), "请先选择上级地址", Toast.LENGTH_SHORT).show();
                } else {
                    prov_id = (String) provinceMap.get(pros_tr);
                    my_reques.getCtiys(prov_id).enqueue(new Callback<My_citysBean>() {
                        @Override
                        public void onResponse(Call<My_citysBean> call, Response<My_citysBean> response) {
                            if (response.isSuccessful() && response.errorBody() == null) {
                                int state = response.body().getState();
                                if (state == 0) {
                                    // The old map is replaced only on state 0, so a fetch that
                                    // fails leaves the previous city entries in place.
                                    city_mp = new HashMap();
                                    List<String> ls = new ArrayList<>();
                                    List<My_citysBean.ResultEntity> result = response.body().getResult();
                                    for (int i = 0; i < result.size(); i++) {
                                        String city_name = result.get(i).getCity_name();
                                        String city_id = result.get(i).getCity_id() + "";
                                        city_mp.put(city_name, city_id);
                                        ls.add(city_name);
                                    }
                                    leftMenu = new LeftMenu(QueryDateActivity.this, ls, testCityBt, "市");
                                    leftMenu.show();
                                } else {
                                    OtherTools.shortToast(OtherTools.getStatusString(state));
                                }
                            } else {
                                System.out.println("错误码-->" + response.code());
                            }
                        }

                        // On a network failure nothing is shown and city_mp keeps its previous
                        // contents.
                        @Override
                        public void onFailure(Call<My_citysBean> call, Throwable t) {

                        }
                    });
                }

                break;
            case R.id.test_county_bt:
                testTownBt.setText(null);
                testVillageBt.setText(null);
                city_tr = testCityBt.getText().toString().trim();
                // Both the province and the city must be filled, and the city map must exist,
                // before the county list is fetched; each gap shows the same prompt.
                if (testProviceBt.getText().toString().trim() == null || testProviceBt.getText().toString().trim().length() == 0) {
                    Toast.makeText(getApplicationContext(), "请先选择上级地址", Toast.LENGTH_SHORT).show();
                } else {
                    if (city_tr.trim() == null || city_tr.length() == 0 || city_mp == null) {
                        Toast.makeText(getApplicationContext(), "请先选择上级地址", Toast.LENGTH_SHORT).show();
                    } else {
                        // The city id comes from the city field's current text and overwrites any
                        // id set earlier.
                        city_id = (String) city_mp.get(city_tr);
                        my_reques.getCounty(city_id).enqueue(new Callback<My_countBean>() {
                            @Override
                            public void onResponse(Call<My_countBean> call, Response<My_countBean> response) {
                                if (response.isSuccessful() && response.errorBody() == null) {
                                    int state = response.body().getState();
                                    if (state == 0) {
                                        List<My_countBean.ResultEntity> result = response.body().getResult();
                                        // Rebuilt only on state 0; submit later reads this map to
                                        // turn the county name into county_id.
                                        county_mp = new HashMap();
                                        List<String> ls = new ArrayList<>();

                                        for (int i = 0; i < result.size(); i++) {
                                            String county_name = result.get(i).getCounty_name();
                                            String county_id = result.get(i).getCounty_id() + "";
                                            county_mp.put(county_name, county_id);
                                            ls.add(county_name);
                                        }
                                        // The county picker fills testCountyBt, whose text the
                                        // town handler reads as the key into county_mp.
                                        leftMenu = new LeftMenu(QueryDateActivity.this, ls, testCountyBt, "乡");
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

                            }
                        });

                    }
                }
                break;
            case R.id.test_town_bt:
                testVillageBt.setText(null);
                // Read before the checks; it is the county name that is looked up in county_mp to
                // get the id for the town request.
                county_tr = testCountyBt.getText().toString().trim();
                if (testProviceBt.getText().toString().trim() == null || testProviceBt.getText().toString().trim().length() == 0) {
                    Toast.makeText(getApplicationContext(), "请先选择上级地址", Toast.LENGTH_SHORT).show();
                } else {
                    if (testCityBt.getText().toString().trim() == null || testCityBt.getText().toString().trim().length() == 0) {
                        Toast.makeText(getApplicationContext(), "请先选择上级地址", Toast.LENGTH_SHORT).show();
                    } else {
                        // The town list needs the province and city text, plus a county name and
                        // the county map.
                        if (county_tr == null || county_tr.length() == 0 || county_mp == null) {
                            Toast.makeText(getApplicationContext(), "请先选择上级地址", Toast.LENGTH_SHORT).show();
                        } else {
                            // Overwrites county_id with the id for the displayed county name, or
                            // null if that name is not a key.
                            county_id = (String) county_mp.get(county_tr);
                            my_reques.getTowns(county_id).enqueue(new Callback<My_townsBean>() {
                                @Override
                                public void onResponse(Call<My_townsBean> call, Response<My_townsBean> response) {
                                    if (response.isSuccessful() && response.errorBody() == null) {
                                        int state = response.body().getState();
                                        if (state == 0) {
                                            // A new town map replaces the old one only on state 0;
                                            // the village handler and submit both read it.
                                            town_mp = new HashMap();
                                            List<String> ls = new ArrayList<>();
                                            List<My_townsBean.ResultEntity> result = response.body().getResult();
                                            for (int i = 0; i < result.size(); i++) {
                                                String town_name = result.get(i).getTown_name();
                                                String town_id = result.get(i).getTown_id() + "";
                                                town_mp.put(town_name, town_id);
                                                ls.add(town_name);
                                            }
                                            // testTownBt receives the picker, and its text is
                                            // later used as the key into town_mp.
                                            leftMenu = new LeftMenu(QueryDateActivity.this, ls, testTownBt, "镇");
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

                                }
                            });
                        }
                    }
                }
                break;
            case R.id.test_village_bt:
                // The village list needs all four upper levels filled and the town map built; each
                // missing piece gives the same prompt.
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
                            if (town_tr.trim().length() == 0 || town_tr.length() == 0 || town_mp == null) {
                                Toast.makeText(getApplicationContext(), "请先选择上级地址", Toast.LENGTH_SHORT).show();
                            } else {
                                // Overwrites town_id from the displayed town name before the
                                // village request is enqueued.
                                town_id = (String) town_mp.get(town_tr);
                                my_reques.getVillages(town_id).enqueue(new Callback<My_villageBean>() {
                                    @Override
                                    public void onResponse(Call<My_villageBean> call, Response<My_villageBean> response) {
                                        if (response.isSuccessful() && response.errorBody() == null) {
                                            int state = response.body().getState();
                                            if (state == 0) {
                                                // village_mp is only read in submit, where it turns
                                                // the chosen village name into village_id.
                                                village_mp = new HashMap();
                                                List<String> ls = new ArrayList<>();
                                                List<My_villageBean.ResultEntity> result = response.body().getResult();
                                                for (int i = 0; i < result.size(); i++) {
                                                    String village_name = result.get(i).getVillage_name();
                                                    String village_id = result.get(i).getVillage_id() + "";
                                                    village_mp.put(village_name, village_id);
                                                    ls.add(village_name);
                                                }
                                                leftMenu = new LeftMenu(QueryDateActivity.this, ls, testVillageBt, "村(街道)");
                                                leftMenu.show();
                                            } else {
                                                OtherTools.shortToast(OtherTools.getStatusString(state));
                                            }
                                        } else {
                                            System.out.println("错误码-->" + response.code());
                                        }
                                    }

                                    // A network failure leaves village_mp as it was and shows
                                    // nothing.
                                    @Override
                                    public void onFailure(Call<My_villageBean> call, Throwable t) {

                                    }
                                });
                            }
                        }
                    }
                }

                break;
        }
    }
}
