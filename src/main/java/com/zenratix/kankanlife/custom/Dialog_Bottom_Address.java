/*
 * Shows a bottom-anchored dialog where the user drills down through four address levels (province,
 * city, district and town), all picked from one shared ListView. Each getXxxList method posts a
 * request through OkhttpPost. On a response with code 0 it refills address_list and rebuilds the
 * name-to-id map for that level, and all but the province loader also advance point. The list's
 * click handler reads point to decide which level the tapped name belongs to and which request to
 * send next. The header TextViews hold the chosen names, and tapping one of the first three rolls
 * the selection back to that level. Picking a town ends the flow: the names go to EventManager and
 * the listener, and the dialog is dismissed.
 */
package com.zenratix.kankanlife.custom;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.zenratix.kankanlife.EventManager;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.entity.Area_City;
import com.zenratix.kankanlife.entity.Area_District;
import com.zenratix.kankanlife.entity.Area_Province;
import com.zenratix.kankanlife.entity.Area_Town;
import com.zenratix.kankanlife.entity.ClassInfo;
import com.zenratix.kankanlife.service.OtherService;
import com.zenratix.kankanlife.utils.DES;
import com.zenratix.kankanlife.utils.Md5Util;
import com.zenratix.kankanlife.utils.OkhttpPost;
import com.zenratix.kankanlife.utils.RetrofitManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

public class Dialog_Bottom_Address extends Dialog {

    /**
     * Receives the first three chosen names once a town is picked; it may be null, which the click
     * handler checks before calling it.
     */
    private OnClickBtnListener mOnClickBtnListener;

    /**
     * Stored as given; initDialogHeight uses it for the window service, and onCreate passes it to
     * the adapter.
     */
    private Context context;

    @BindView(R.id.close_address)
    ImageView mCloseAddress;
    @BindView(R.id.one_address)
    TextView mOneAddress;
    @BindView(R.id.two_address)
    TextView mTwoAddress;
    @BindView(R.id.three_address)
    TextView mThreeAddress;
    @BindView(R.id.four_address)
    TextView mFourAddress;
    @BindView(R.id.address_list)
    ListView mAddressList;
    private OtherService otherService;
    /**
     * Maps a province name as shown in the list to its id as a string. It is filled only by
     * getProvinceList and read by getCityList, so a name that is not a key yields a null id there.
     */
    private HashMap<Object, Object> province_mp;
    /**
     * City name to id string, filled by getCityList and read by getDistrictsList to build the
     * district request.
     */
    private HashMap<Object, Object> city_mp;
    /**
     * District name to id string, filled by getDistrictsList and read by getTownList to build the
     * town request.
     */
    private HashMap<Object, Object> districts_map;
    private HashMap<Object, Object> towns_mp;
    /**
     * Built over address_list. Each refill changes that list in place and then calls
     * notifyDataSetChanged, rather than handing the adapter a new list.
     */
    private BottomDialogAdapter adapter;
    // 当前选择的层级：0 省，1 市，2 区县，3 乡镇
    private int point = 0;
    /**
     * Holds the names of whichever level is shown. Every successful response clears it before
     * adding, so names from different levels never sit in it together.
     */
    private ArrayList address_list = new ArrayList();

    /**
     * Only stores its arguments; the views and the service do not exist until onCreate runs.
     */
    public Dialog_Bottom_Address(  Context context, OnClickBtnListener listener) {
        super(context, R.style.dialog_orders);
        this.mOnClickBtnListener = listener;
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bottom_address_dialog);
        ButterKnife.bind(this);
        // Created here, so none of the request methods below may run before onCreate.
        otherService = RetrofitManager.getInstance().create(OtherService.class);
        // Sets gravity and size before the first draw; it must follow setContentView because it
        // looks the layout up by id.
        initDialogHeight();
        adapter = new BottomDialogAdapter(address_list,context,"one");
        mAddressList.setAdapter(adapter);
        // Starts at the province level; point is already 0 from its initializer.
        getProvinceList();
        // Dispatches on point, the level currently shown. A request advances point only when its
        // response arrives with code 0, so after a failed request the list and level stay as they
        // were and a tap repeats the same step.
        adapter.setOnListClickListener(new BottomDialogAdapter.onListClickListener() {
            @Override
            public void onCliclListener(String name) {
                if (point==0) {
                    // The header changes at once, before the cities arrive.
                    getCityList(name);
                    mOneAddress.setText(name);
                }else if (point == 1){
                    mTwoAddress.setText(name);
                    getDistrictsList(name);
                }else if (point == 2){
                    mThreeAddress.setText(name);
                    getTownList(name);
                }else if (point == 3){
                    // At the town level the four names are joined; for example province A, city B,
                    // district C and town D give "ABCD" for EventManager, while the listener
                    // receives only A, B and C.
                    String oneheard = mOneAddress.getText().toString();
                    String twoheard = mTwoAddress.getText().toString();
                    String threeheard = mThreeAddress.getText().toString();
                    String fourheard = name;
                    EventManager.setGoldNumber(oneheard+twoheard+threeheard+fourheard);
                    if (mOnClickBtnListener!=null) {
                        mOnClickBtnListener.click(oneheard, twoheard, threeheard);
                    }
                    // Dismissed after the callback returns, so the listener runs while the dialog
                    // is still showing.
                    Dialog_Bottom_Address.this.dismiss();
                }
            }
        });
    }

    /**
     * Loads towns for the tapped district. The district id is looked up in districts_map by name,
     * and both id and name go through DES.encrypt. The same encrypted pair, under the key names
     * county_id and county_name, feeds Md5Util.getMD5String for the last argument.
     */
    private void getTownList(String name) {
        try {
            final Call<ClassInfo<List<Area_Town>>> towns = otherService.getTowns(DES.encrypt((String) districts_map.get(name)), DES.encrypt(name), 1, Md5Util.getMD5String(new String[]{"county_id", "county_name"}, new String[]{DES.encrypt((String) districts_map.get(name)), DES.encrypt(name)}));
            new OkhttpPost<ClassInfo<List<Area_Town>>>(towns).postRequest(new OkhttpPost.successResponse() {
                @Override
                public void success(Object result) {
                    ClassInfo<List<Area_Town>> info = (ClassInfo<List<Area_Town>>) result;
                    // Any other code leaves the list, the maps and point unchanged.
                    if (info.getCode() == 0) {
                        List<Area_Town> info1 = info.getResult();
                        towns_mp = new HashMap<>();
                        towns_mp.clear();
                        address_list.clear();
                        for (Area_Town area_town:info1) {
                            address_list.add(area_town.getTown_name());
                            towns_mp.put(area_town.getTown_name(),""+area_town.getTown_id());
                        }
                        adapter.notifyDataSetChanged();
                        // Set after the list is refilled, so the next tap is read as a town pick.
                        point = 3;
                    }
                }
            },false);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Same pattern one level up: the city id from city_mp and the city name, under city_id and
     * city_name, load the districts and move point to 2.
     */
    private void getDistrictsList(String name) {
        try {
            final Call<ClassInfo<List<Area_District>>> districts = otherService.getDistricts(DES.encrypt((String) city_mp.get(name)), DES.encrypt(name), 1, Md5Util.getMD5String(new String[]{"city_id", "city_name"}, new String[]{DES.encrypt((String) city_mp.get(name)), DES.encrypt(name)}));
            new OkhttpPost<ClassInfo<List<Area_District>>>(districts).postRequest(new OkhttpPost.successResponse() {
                @Override
                public void success(Object result) {
                    ClassInfo<List<Area_District>> info = (ClassInfo<List<Area_District>>) result;
                    if (info.getCode() == 0) {
                        List<Area_District> info1 = info.getResult();
                        districts_map = new HashMap<>();
                        districts_map.clear();
                        address_list.clear();
                        for (Area_District area_district :info1) {
                            address_list.add(area_district.getCounty_name());
                            districts_map.put(area_district.getCounty_name(),""+area_district.getCounty_id());
                        }
                        adapter.notifyDataSetChanged();
                        point = 2;
                    }
                }
            },false);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * First step after a province is picked: it uses province_mp and the key names province_id and
     * province_name, and moves point to 1 on success.
     */
    private void getCityList(String name) {
        try {
            final Call<ClassInfo<List<Area_City>>> ctiys = otherService.getCtiys(DES.encrypt((String) province_mp.get(name)), DES.encrypt(name), 1, Md5Util.getMD5String(new String[]{"province_id", "province_name"}, new String[]{DES.encrypt((String) province_mp.get(name)), DES.encrypt(name)}));
            new OkhttpPost<ClassInfo<List<Area_City>>>(ctiys).postRequest(new OkhttpPost.successResponse() {
                @Override
                public void success(Object result) {
                    ClassInfo<List<Area_City>> info = (ClassInfo<List<Area_City>>) result;
                    if (info.getCode() == 0) {
                        List<Area_City> info1 = info.getResult();
                        city_mp = new HashMap<>();
                        city_mp.clear();
                        address_list.clear();
                        for (Area_City area_city:info1) {
                            address_list.add(area_city.getCity_name());
                            city_mp.put(area_city.getCity_name(),""+area_city.getCity_id());
                        }
                        adapter.notifyDataSetChanged();
                        point = 1;
                    }
                }
            },false);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Needs no arguments or signature. On code 0 it refills the list and province_mp but leaves
     * point alone, so point comes from its initializer or from the province header click.
     */
    private void getProvinceList() {

        final Call<ClassInfo<List<Area_Province>>> province = otherService.getProvince();
        new OkhttpPost<ClassInfo<List<Area_Province>>>(province).postRequest(new OkhttpPost.successResponse() {
            @Override
            public void success(Object result) {
                ClassInfo<List<Area_Province>> info = (ClassInfo<List<Area_Province>>) result;
                if (info.getCode() == 0) {
                    List<Area_Province> info1 = info.getResult();
                    province_mp = new HashMap<>();
                    address_list.clear();
                    province_mp.clear();
                    for (Area_Province area_province:info1) {
                        address_list.add(area_province.getProvice_name());
                        province_mp.put(area_province.getProvice_name(),""+area_province.getProvice_id());
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        },false);
    }

    /**
     * 底部显示，高度为屏幕高度的五分之三
     */
    private DisplayMetrics metrics;
    private WindowManager wm;
    private ViewTreeObserver vto;
    private RelativeLayout dialog_layout;

    /**
     * Anchors the window to the bottom and, on each pre-draw pass of the root layout, sizes it to
     * full width by heightPixels / 5 * 3. The division runs first on integers, so 1920 gives 384 *
     * 3 = 1152, and 1922 gives the same 1152.
     */
    void initDialogHeight() {
        wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        dialog_layout = (RelativeLayout) findViewById(R.id.exit_account_dialog);
        vto = dialog_layout.getViewTreeObserver();
        // The listener is never removed and returns true, so the size is reapplied before every
        // draw and drawing always goes ahead.
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            public boolean onPreDraw() {
                getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, metrics.heightPixels / 5 * 3);
                return true;
            }
        });
    }

    /**
     * Receives the province, city and district names in that order.
     */
    public interface OnClickBtnListener {
        void click(String oneheard, String twoheard, String threeheard);
    }

    /**
     * Tapping a header rolls back to its level: it clears the headers below it, sets point, and
     * reloads that level from the parent name still shown.
     */
    @OnClick({R.id.close_address, R.id.one_address, R.id.two_address, R.id.three_address, R.id.four_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close_address:
                Dialog_Bottom_Address.this.dismiss();
                break;
            // The first header gets its placeholder text back, and the province list is fetched
            // again.
            case R.id.one_address:
                    point = 0;
                    mOneAddress.setText("省份");
                    mTwoAddress.setText("");
                    mThreeAddress.setText("");
                    mFourAddress.setText("");
                    getProvinceList();
                break;
            case R.id.two_address:
                point = 1;
                mTwoAddress.setText("");
                mThreeAddress.setText("");
                mFourAddress.setText("");
                // Relies on mOneAddress still holding a province name that is a key of
                // province_mp.
                getCityList(mOneAddress.getText().toString());
                break;
            case R.id.three_address:
                point = 2;
                mThreeAddress.setText("");
                mFourAddress.setText("");
                // Relies on the city name in mTwoAddress being a key of city_mp.
                getDistrictsList(mTwoAddress.getText().toString());
                break;
            case R.id.four_address:
                break;
        }
    }

    /**
     * Runs after either the city or the district header changes, and rechecks both. An empty
     * header is disabled, and a disabled TextView performs no click, so it cannot start a reload
     * with an empty parent name; a filled header is enabled again.
     */
    @OnTextChanged(value = {R.id.two_address, R.id.three_address},
            callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged(Editable editable) {
        if (mTwoAddress.getText().toString().equals("")) {
            mTwoAddress.setEnabled(false);
        }else {
            mTwoAddress.setEnabled(true);
        }
        if (mThreeAddress.getText().toString().equals("")) {
            mThreeAddress.setEnabled(false);
        }else {
            mThreeAddress.setEnabled(true);
        }
    }
}
