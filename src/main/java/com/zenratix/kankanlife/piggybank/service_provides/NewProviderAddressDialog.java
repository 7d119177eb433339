/*
 * Bottom-anchored dialog that walks the user down a chain of area levels: province, city,
 * district, town, village. It shows one level at a time in a single list. Tapping an item writes
 * it into a header label, requests the next level using the id mapped to that name, and advances
 * point. Tapping a header rewinds to its level. mClassType decides how deep the chain goes; at the
 * last level the chosen names go to the callback and the dialog closes. One list, mArrayList, is
 * shared with the adapter and refilled by each server response.
 */
package com.zenratix.kankanlife.piggybank.service_provides;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.custom.AbstractDialog;
import com.zenratix.kankanlife.entity.Area_City;
import com.zenratix.kankanlife.entity.Area_District;
import com.zenratix.kankanlife.entity.Area_Province;
import com.zenratix.kankanlife.entity.Area_Town;
import com.zenratix.kankanlife.entity.Area_Village;
import com.zenratix.kankanlife.entity.ClassInfo;
import com.zenratix.kankanlife.service.OtherService;
import com.zenratix.kankanlife.utils.DES;
import com.zenratix.kankanlife.utils.Md5Util;
import com.zenratix.kankanlife.utils.OkhttpPost;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

public class NewProviderAddressDialog extends AbstractDialog {


    @BindView(R.id.close_dialog)
    ImageView mCloseDialog;
    @BindView(R.id.address_01)
    TextView mAddress01;
    @BindView(R.id.address_02)
    TextView mAddress02;
    @BindView(R.id.address_03)
    TextView mAddress03;
    @BindView(R.id.address_04)
    TextView mAddress04;
    @BindView(R.id.address_recyclerview)
    RecyclerView mAddressRecyclerview;
    private OtherService mOtherService;
    private ArrayList<String> mArrayList = new ArrayList<>();
    private NewProviderAddressDialogAdapter mNewProviderAddressDialogAdapter;
    private Context mContext;
    /**
     * The level currently shown: 0 provinces, 1 cities, 2 districts, 3 towns, 4 villages.
     * itemClick branches on it and onViewClicked resets it.
     */
    private int point = 0;
    /**
     * Each level map goes from a displayed name to its id as a string. The next request looks the
     * id up by the tapped name, so a map must be filled before its names can be tapped. If a name
     * appears twice, only the last id put is kept.
     */
    private HashMap<Object, Object> province_mp;
    private HashMap<Object, Object> city_mp;
    private HashMap<Object, Object> districts_map;
    private HashMap<Object, Object> towns_mp;
    private HashMap<Object, Object> villages_mp;
    /**
     * Compared with 100 and 101 in itemClick to end the chain after the district or the town
     * level. Any other value runs all five levels.
     */
    private int mClassType;

    public NewProviderAddressDialog(Context context, int classType, OtherService otherService, setOnAddressValue setOnAdressValue) {
        super(context, R.style.dialog_orders);
        mContext = context;
        mClassType = classType;
        mOtherService = otherService;
        mSetOnAddressValue = setOnAdressValue;
    }

    @Override
    protected void initView() {
        initDialogView(mContext, Gravity.BOTTOM, true, 1f, 0.60f, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mAddressRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter holds this same mArrayList, so each success callback only clears and refills
        // it and then calls notifyDataSetChanged.
        mNewProviderAddressDialogAdapter = new NewProviderAddressDialogAdapter(mContext, mArrayList);
        mAddressRecyclerview.setAdapter(mNewProviderAddressDialogAdapter);
        getProvinceList();
        mNewProviderAddressDialogAdapter.setItemClickListener(new NewProviderAddressDialogAdapter.OnitemClickListener() {
            @Override
            public void itemClick(String data) {
                // Example with mClassType 101. A province tap moves 0 to 1 and requests cities. A
                // city tap moves 1 to 2 and requests districts. A district tap moves 2 to 3 and
                // requests towns. A town tap at 3 ends the chain: the callback gets the three
                // header texts, the town, and an empty village.
                if (point == 0) {
                    getCityList(data);
                    mAddress01.setText(data);
                    point = 1;
                } else if (point == 1) {
                    mAddress02.setText(data);
                    getDistrictsList(data);
                    point = 2;
                } else if (point == 2) {
                    // With 100 the district tap is the last step. The callback gets empty town and
                    // village strings, and header 03 is never written.
                    if (mClassType == 100) {
                        dismiss();
                        if (mSetOnAddressValue != null) {
                            mSetOnAddressValue.onAddressValue(mAddress01.getText().toString(), mAddress02.getText().toString(), data, "", "");
                        }
                    } else {
                        mAddress03.setText(data);
                        getTownList(data);
                        point = 3;
                    }
                } else if (point == 3) {
                    if (mClassType == 101) {
                        dismiss();
                        if (mSetOnAddressValue != null) {
                            mSetOnAddressValue.onAddressValue(mAddress01.getText().toString(), mAddress02.getText().toString(), mAddress03.getText().toString(), data, "");
                        }
                    } else {
                        mAddress04.setText(data);
                        getVillagesList(data);
                        point = 4;
                    }
                } else if (point == 4) {
                    // Deepest level: the village name comes from the tap and the other four names
                    // come from the headers.
                    if (mSetOnAddressValue != null) {
                        mSetOnAddressValue.onAddressValue(mAddress01.getText().toString(), mAddress02.getText().toString(), mAddress03.getText().toString(), mAddress04.getText().toString(), data);
                    }
                    dismiss();
                }
            }
        });
    }



    @Override
    protected void abstractSetContentView() {
        setContentView(R.layout.newprovider_address_dialog);
    }


    /**
     * Tapping a header rewinds to its level. It clears its own label and every lower one, then
     * reloads the list from the parent header's text. For example, tapping address_03 sets point
     * to 2 and requests the districts of the city in address_02.
     */
    @OnClick({R.id.close_dialog, R.id.address_01, R.id.address_02, R.id.address_03, R.id.address_04})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close_dialog:
                dismiss();
                break;
            case R.id.address_01:
                point = 0;
                // The first header gets prompt text back rather than being left empty.
                mAddress01.setText("选择省份");
                mAddress02.setText("");
                mAddress03.setText("");
                mAddress04.setText("");
                getProvinceList();
                break;
            case R.id.address_02:
                point = 1;
                mAddress02.setText("");
                mAddress03.setText("");
                mAddress04.setText("");
                // The parent name is read back from its header and looked up in province_mp, so
                // that map must still hold the name.
                getCityList(mAddress01.getText().toString());
                break;
            case R.id.address_03:
                point = 2;
                mAddress03.setText("");
                mAddress04.setText("");
                getDistrictsList(mAddress02.getText().toString());
                break;
            case R.id.address_04:
                point = 3;
                mAddress04.setText("");
                getTownList(mAddress03.getText().toString());
                break;
        }
    }

    private void getProvinceList() {
        Call province = mOtherService.getProvince();
        new OkhttpPost<ClassInfo>(province).postRequest(new OkhttpPost.successResponse<ClassInfo>() {
            @Override
            public void success(ClassInfo data) {
                // Only a code of 0 updates the list; any other code leaves the list as it was.
                if (data.getCode() == 0) {
                    List<Area_Province> result = (List<Area_Province>) data.getResult();
                    // A new map per response, so names from an earlier load of this level no
                    // longer resolve.
                    province_mp = new HashMap<>();
                    mArrayList.clear();
                    province_mp.clear();
                    for (Area_Province area_province : result) {
                        mArrayList.add(area_province.getProvice_name());
                        province_mp.put(area_province.getProvice_name(), area_province.getProvice_id() + "");
                    }
                    mNewProviderAddressDialogAdapter.notifyDataSetChanged();
                }
            }
        }, false);
    }

    private void getCityList(String provincename) {
        try {
            // The province id and name are each DES-encrypted. The same two encrypted values,
            // paired with the names province_id and province_name, are passed to Md5Util to build
            // the last argument.
            Call ctiys = mOtherService.getCtiys(DES.encrypt((String) province_mp.get(provincename)), DES.encrypt(provincename), 1, Md5Util.getMD5String(new String[]{"province_id", "province_name"}, new String[]{DES.encrypt((String) province_mp.get(provincename)), DES.encrypt(provincename)}));
            new OkhttpPost<ClassInfo>(ctiys).postRequest(new OkhttpPost.successResponse<ClassInfo>() {
                @Override
                public void success(ClassInfo data) {
                    if (data.getCode() == 0) {
                        List<Area_City> result = (List<Area_City>) data.getResult();
                        city_mp = new HashMap<>();
                        city_mp.clear();
                        mArrayList.clear();
                        for (Area_City area_city : result) {
                            mArrayList.add(area_city.getCity_name());
                            city_mp.put(area_city.getCity_name(), area_city.getCity_id() + "");
                        }
                        mNewProviderAddressDialogAdapter.notifyDataSetChanged();
                    }
                }
            }, false);
        } catch (Exception e) {
            // Any exception thrown while building or posting the request is printed, and the list
            // keeps its current items.
            e.printStackTrace();
            point = 0;
        }

    }

    private void getDistrictsList(String cityname) {
        try {
            // Same scheme as getCityList with city_id and city_name; the id comes from city_mp.
            Call districts = mOtherService.getDistricts(DES.encrypt((String) city_mp.get(cityname)), DES.encrypt(cityname), 1, Md5Util.getMD5String(new String[]{"city_id", "city_name"}, new String[]{DES.encrypt((String) city_mp.get(cityname)), DES.encrypt(cityname)}));
            new OkhttpPost<ClassInfo>(districts).postRequest(new OkhttpPost.successResponse<ClassInfo>() {
                @Override
                public void success(ClassInfo data) {
                    if (data.getCode() == 0) {
                        List<Area_District> result = (List<Area_District>) data.getResult();
                        districts_map = new HashMap<>();
                        districts_map.clear();
                        mArrayList.clear();
                        for (Area_District area_district : result) {
                            mArrayList.add(area_district.getCounty_name());
                            districts_map.put(area_district.getCounty_name(), area_district.getCounty_id() + "");
                        }
                        mNewProviderAddressDialogAdapter.notifyDataSetChanged();
                    }
                }
            }, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void getTownList(String countyname) {
        try {
            // Same scheme with county_id and county_name. The keys are the county names stored in
            // districts_map from the district list.
            Call towns = mOtherService.getTowns(DES.encrypt((String) districts_map.get(countyname)), DES.encrypt(countyname), 1, Md5Util.getMD5String(new String[]{"county_id", "county_name"}, new String[]{DES.encrypt((String) districts_map.get(countyname)), DES.encrypt(countyname)}));
            new OkhttpPost<ClassInfo>(towns).postRequest(new OkhttpPost.successResponse<ClassInfo>() {
                @Override
                public void success(ClassInfo data) {
                    if (data.getCode() == 0) {
                        List<Area_Town> result = (List<Area_Town>) data.getResult();
                        towns_mp = new HashMap<>();
                        towns_mp.clear();
                        mArrayList.clear();
                        for (Area_Town area_town : result) {
                            mArrayList.add(area_town.getTown_name());
                            towns_mp.put(area_town.getTown_name(), area_town.getTown_id() + "");
                        }
                        mNewProviderAddressDialogAdapter.notifyDataSetChanged();
                    }
                }
            }, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void getVillagesList(String townname) {
        try {
            // Same scheme with town_id and town_name, looked up in towns_mp. This is the last
            // request in the chain.
            Call villages = mOtherService.getVillages(DES.encrypt((String) towns_mp.get(townname)), DES.encrypt(townname), 1, Md5Util.getMD5String(new String[]{"town_id", "town_name"}, new String[]{DES.encrypt((String) towns_mp.get(townname)), DES.encrypt(townname)}));
            new OkhttpPost<ClassInfo>(villages).postRequest(new OkhttpPost.successResponse<ClassInfo>() {
                @Override
                public void success(ClassInfo data) {
                    if (data.getCode() == 0) {
                        List<Area_Village> result = (List<Area_Village>) data.getResult();
                        villages_mp = new HashMap<>();
                        villages_mp.clear();
                        mArrayList.clear();
                        for (Area_Village area_village : result) {
                            mArrayList.add(area_village.getVillage_name());
                            villages_mp.put(area_village.getVillage_name(), area_village.getVillage_id() + "");
                        }
                        mNewProviderAddressDialogAdapter.notifyDataSetChanged();
                    }
                }
            }, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Set only through the constructor. Every use is null-checked, so with a null callback the
     * dialog still closes at the final level.
     */
    private setOnAddressValue mSetOnAddressValue;

    /**
     * Receives the chosen names from province down to village. Levels beyond the depth set by the
     * class type arrive as empty strings.
     */
    public interface setOnAddressValue {
        void onAddressValue(String province, String cityname, String districtsname, String townsname, String villagesname);
    }
}
