/*
 * Collects an applicant's name and ID number, checks them, and then looks up the province, city
 * and county from the first six ID digits. An address dialog opens with those names, and the user
 * can change each level through picker menus filled from the network. Confirming the dialog checks
 * the age bracket, encrypts the ID and uploads the record; on success it opens
 * AdvancedAgeCollectionActivity with the names, their region ids and any scanned ID-card image.
 * The three name-to-id maps and the dialog field are shared by all these callbacks, so a dialog
 * must exist before any picker or confirm action runs. A separate OCR path fills the name and ID
 * fields from a camera scan, after the camera permission is granted.
 */
package com.zenratix.kankanlife.allowance;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.idcard.TFieldID;
import com.idcard.TengineID;
import com.turui.android.activity.CameraActivity;
import com.turui.engine.InfoCollection;
import com.zenratix.kankanlife.EventManager;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.activity.ActivityGroup;
import com.zenratix.kankanlife.allowance.bean.AdvanceAgeModelBean;
import com.zenratix.kankanlife.allowance.bean.ThreeAddressBean;
import com.zenratix.kankanlife.app.AppPermissionRequest;
import com.zenratix.kankanlife.app.PermissionResult;
import com.zenratix.kankanlife.civil.bean.CityBean;
import com.zenratix.kankanlife.civil.bean.CountyBean;
import com.zenratix.kankanlife.civil.bean.ProvinceBean;
import com.zenratix.kankanlife.civil.bean.ShenBaoAddressBean;
import com.zenratix.kankanlife.civil.request.Request;
import com.zenratix.kankanlife.civil.utils.AES;
import com.zenratix.kankanlife.civil.utils.CameraUtils;
import com.zenratix.kankanlife.civil.utils.NetWorkManager;
import com.zenratix.kankanlife.civil.utils.OtherUtils;
import com.zenratix.kankanlife.civil.utils.ToastUtil;
import com.zenratix.kankanlife.utils.AgeUtil;
import com.zenratix.kankanlife.utils.BasicActivity;
import com.zenratix.kankanlife.utils.Constans;
import com.zenratix.kksocialsecurity.OCR;
import com.youth.picker.entity.PickerData;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 预先申报老人--第一个页面
 */

public class AdvanceAgeModelCheckActivity extends BasicActivity {


    @BindView(R.id.advanceagemodel_return)//返回及业务名称
            TextView advanceagemodelReturn;
    @BindView(R.id.advance_title)
    TextView advanceTitle;
    @BindView(R.id.advancemodel_name_layout)//姓名
            RelativeLayout advancemodelNameLayout;
    @BindView(R.id.advancemodel_edit_name)
    EditText advancemodelEditName;
    @BindView(R.id.advancemodel_idnum_edit)
    EditText advancemodelIdnumEdit;
    @BindView(R.id.advancemodel_civil_layout)//身份证号码控件
            RelativeLayout advancemodelCivilLayout;
    @BindView(R.id.advanceage_next)//下一步
            Button advanceageNext;
    @BindView(R.id.advancemodel_ocr)//身份证识别
            Button advancemodelOcr;
    /**
     * The address dialog currently shown, replaced on every showAddressDialog call. The picker
     * callbacks and next() read its attend_pro, attend_ci and attend_coun text views, so those
     * views hold the chosen region names.
     */
    private Dialog_Attend dialog_attend;
    private PickerData data;
    private Request requestLiu;
    /**
     * Age bracket set in next(): 1 for ages 60 to 79, 0 for 80 and above. It is sent in the upload
     * and passed on as the "ageType" extra.
     */
    private int ageType;
    /**
     * String form of the compressed ID-card photo from the last successful scan. It stays null if
     * no scan was done, and it is passed on as the "img" extra.
     */
    private String imageData;
    /**
     * ID number after AES encryption, as sent by the upload call. next() sets it just before the
     * call.
     */
    private String encryptIdNO;
    /**
     * Maps from a displayed region name to its id. The prefix lookup and every picker list fill
     * them; getCity and getCounty read them to build their queries, and next() reads them to send
     * the codes. A repeated name overwrites the earlier id.
     */
    private HashMap<String, Long> provincemap,cityMap, countyMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {//第一个页面
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must follow setContentView, and initTitle must follow bind, because the
        // bound views only exist once the layout is inflated.
        setContentView(R.layout.advanceagemodel);
        //注册butterknife
        ButterKnife.bind(this);
        //沉浸式支持
        this.setStatusBarCompat();

        initNet();  //初始化请求网络类
        initTitle();//初始化头文件标题
        // The maps are created before any click can reach callbacks that write into them.
        initMap();//初始化地址名称表


    }

    /**
     * 初始化地址名称表
     */
    private void initMap() {
        provincemap = new HashMap<>();
        cityMap = new HashMap<>();
        countyMap = new HashMap<>();
    }

    /**
     * 初始化标题
     */
    private void initTitle() {
        // The title text comes from the launching intent's "title" extra.
        String tilte = getIntent().getStringExtra("title");
        advanceTitle.setText(tilte);

    }

    /**
     * 初始化网络请求类
     */
    private void initNet() {
        requestLiu = NetWorkManager.getRequestLiu();
    }

    @OnClick({R.id.advanceage_next, R.id.advanceagemodel_right, R.id.advanceagemodel_return,
            R.id.bl_mylife, R.id.advancemodel_ocr, R.id.bl_record_query})
    public void onViewClicked(View view) {
        Intent intent;
        // One handler serves all six buttons, chosen by view id. The record-query button and the
        // right-hand button both open ShenBaoActivity.
        switch (view.getId()) {
            case R.id.bl_record_query://跳转申报记录界面
                intent = new Intent(AdvanceAgeModelCheckActivity.this, ShenBaoActivity.class);
                startActivity(intent);
                break;
            case R.id.advanceage_next://下一页按钮
                String name = OtherUtils.getEdittext(advancemodelEditName);//获取姓名
                // Each check shows a toast and stops before any request, so an invalid entry never
                // reaches the address lookup.
                if (OtherUtils.isEmpty(name)) {
                    ToastUtil.showToast("姓名不能为空");
                    return;
                }

                String idnum = OtherUtils.getEdittext(advancemodelIdnumEdit);//获取身份证号码
                boolean validId = OtherUtils.isValidId(idnum);
                if (!validId) {
                    ToastUtil.showToast("身份证号码有误，请重新输入");
                    return;
                }

                // Only the first six characters of the validated ID go to the lookup; for an ID
                // beginning "123456", the request sends "123456".
                String idL = idnum.substring(0, 6);

                //根据身份证前六位获取地址
                NetWorkManager.getRequestLiu().getShenBaoAddress(idL, Constans.TOKEN).enqueue(new Callback<ShenBaoAddressBean>() {
                    @Override
                    public void onResponse(Call<ShenBaoAddressBean> call, Response<ShenBaoAddressBean> response) {
                        // A state of 200 preselects the looked-up names and records their ids. A
                        // state of 700 goes to OtherUtils.notLogin. Any other state still opens
                        // the dialog, with blank names for the user to pick by hand.
                        if (response.isSuccessful() && response != null) {
                            ShenBaoAddressBean body = response.body();
                            int state1 = body.getState();
                            if (state1 == 200) {
                                ShenBaoAddressBean.ResultBean result = body.getResult();
                                String provincename = result.getProvincename();//省
                                Long provinceid = result.getProvinceid();
                                String cityname = result.getCityname();//市
                                long cityid = result.getCityid();
                                String countryname = result.getCountryname();//县
                                long countryid = result.getCountryid();
                                // The names go into the dialog through ThreeAddressBean, while
                                // their ids go into the maps under the same names. next() can then
                                // turn a confirmed name back into a code.
                                ThreeAddressBean threeAddressBean = new ThreeAddressBean();
                                threeAddressBean.setProvince(provincename);
                                threeAddressBean.setCity(cityname);
                                threeAddressBean.setCounty(countryname);

                                //将地区id保存map
                                provincemap.put(provincename, provinceid);
                                cityMap.put(cityname, cityid);
                                countyMap.put(countryname, countryid);

                                // The validated idnum is captured for the dialog, so the confirm
                                // button submits this ID even if the edit text changes later. The
                                // name, by contrast, is read again from the edit text in next().
                                showAddressDialog(idnum, threeAddressBean);

                            } else if (state1 == 700) {
                                OtherUtils.notLogin(getApplicationContext());
                            } else {
                                ThreeAddressBean threeAddressBean = new ThreeAddressBean();
                                threeAddressBean.setProvince("");
                                threeAddressBean.setCity("");
                                threeAddressBean.setCounty("");
                                showAddressDialog(idnum, threeAddressBean);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ShenBaoAddressBean> call, Throwable t) {
                        // On a transport failure the message is only printed, and no dialog opens.
                        String msg = t.getMessage();
                        System.out.println(msg);

                    }
                });

                break;
            case R.id.advanceagemodel_right://申报记录查询按钮
                intent = new Intent(AdvanceAgeModelCheckActivity.this, ShenBaoActivity.class);
                startActivity(intent);
                break;

            case R.id.advanceagemodel_return://返回
                AdvanceAgeModelCheckActivity.this.finish();
                break;

            case R.id.bl_mylife:
                // Returns to ActivityGroup with the "life" extra, then tells EventManager to
                // select pager item 2.
                intent = new Intent(AdvanceAgeModelCheckActivity.this, ActivityGroup.class);
                intent.putExtra("life","life");
                startActivity(intent);
                EventManager.setPagerItem(2);
                break;
            case R.id.advancemodel_ocr:
                // The camera permission is checked first. OCR starts only in onSuccess, and a
                // refusal leaves the screen unchanged.
                AppPermissionRequest.getInstanse().checkPermission(this, new PermissionResult() {
                    @Override
                    public void onSuccess() {
                        startOCR();
                    }

                    @Override
                    public void onFail() {

                    }
                }, Manifest.permission.CAMERA);

                break;
        }
    }

    /**
     * Builds a new dialog on each call. Its four callbacks drive the pickers and the final submit.
     */
    private void showAddressDialog(String idnum, ThreeAddressBean threeAddressBean) {

        dialog_attend = new Dialog_Attend(AdvanceAgeModelCheckActivity.this, new Dialog_Attend.AttendClickListener() {
            @Override
            public void province() {
                getProvince();
                // A new province makes the city and county choices stale, so both are cleared. The
                // clearing happens right after the province request is queued, before its list
                // arrives.
                TextView attend_coun = dialog_attend.findViewById(R.id.attend_coun);
                TextView attend_ci = dialog_attend.findViewById(R.id.attend_ci);
                attend_coun.setText(null);
                attend_ci.setText(null);

            }

            @Override
            public void city() {
                getCity();
                TextView attend_coun = dialog_attend.findViewById(R.id.attend_coun);
                // A new city makes the county stale, so only the county is cleared.
                attend_coun.setText(null);
            }

            @Override
            public void county() {
                getCounty();
            }

            @Override
            public void bt() {
                next(idnum);
            }
        }, threeAddressBean);
        dialog_attend.show();
    }

    private void next(String idnum) {
        // The dialog is dismissed first. Its text views are then read through the dialog object to
        // get the confirmed names.
        dialog_attend.dismiss();
        String name = OtherUtils.getEdittext(advancemodelEditName);
        TextView dialog_pro = this.dialog_attend.findViewById(R.id.attend_pro);
        TextView dialog_ci = this.dialog_attend.findViewById(R.id.attend_ci);
        TextView dialog_coun = this.dialog_attend.findViewById(R.id.attend_coun);
        // Spaces are stripped from each name before the emptiness check and before use as map keys
        // and request values, so a field of only spaces counts as empty.
        final String proname = dialog_pro.getText().toString().replace(" ", "");
        final String cityname = dialog_ci.getText().toString().replaceAll(" ", "");
        final String countyname = dialog_coun.getText().toString().replace(" ", "");
        // If any value is empty, the method returns without a message, and the dialog stays
        // closed.
        if (OtherUtils.isEmpty(name) ||
                OtherUtils.isEmpty(idnum) ||
                OtherUtils.isEmpty(proname) ||
                OtherUtils.isEmpty(cityname) ||
                OtherUtils.isEmpty(countyname)) {
            return;
        }

        //判断年龄段
        int age = AgeUtil.ageInMonth(idnum);//获取年龄
        if (age < 60) {
            ToastUtil.showToast("未到年龄，不可登记");
            return;
        }
        if (age < 80) {
            ageType = 1;
        } else if (age >= 80) {
            ageType = 0;
        }

        // If encryption throws, only the stack trace is printed, and the upload goes ahead with
        // the field's earlier value (null if it was never set).
        try {
            encryptIdNO = AES.Encrypt(idnum);
        } catch (Exception e) {
            e.printStackTrace();
        }

        //上传信息
        Call<AdvanceAgeModelBean> advanceAgeModelBeanCall = requestLiu.advanceAge(encryptIdNO,
                proname, cityname, countyname, Constans.TOKEN, ageType, 10);
        // The upload sends the encrypted ID, the three names, the token, ageType and the constant
        // 10.
        advanceAgeModelBeanCall.enqueue(new Callback<AdvanceAgeModelBean>() {
            @Override
            public void onResponse(Call<AdvanceAgeModelBean> call, Response<AdvanceAgeModelBean> response) {
                if (response.isSuccessful() && response != null) {
                    AdvanceAgeModelBean advanceAgeModelBean = response.body();
                    String describe = advanceAgeModelBean.getDescribe();
                    int state = advanceAgeModelBean.getState();
                    // On state 200, the result string from the server is passed on as "urlend"
                    // with the other extras. State 700 goes to the not-logged-in handling, and any
                    // other state shows the server's describe text.
                    if (state == 200) {
                        String urlend = advanceAgeModelBean.getResult();
                        Intent intent = new Intent(AdvanceAgeModelCheckActivity.this, AdvancedAgeCollectionActivity.class);
                        intent.putExtra("name", name);//身份证名称
                        intent.putExtra("idnum", idnum);//身份证号码
                        intent.putExtra("proname", proname);//省
                        intent.putExtra("cityname", cityname);//市
                        intent.putExtra("countyname", countyname);//县
                        intent.putExtra("ageType", ageType);//age段
                        if (OtherUtils.isEmpty(countyMap)) {
                            AdvanceAgeModelCheckActivity.this.finish();
                        }
                        // The codes are looked up by the exact names confirmed in the dialog. A
                        // name that never entered a map yields a null extra.
                        Long aLong = countyMap.get(countyname);
                        Long aLong1 = provincemap.get(proname);
                        Long aLong2 = cityMap.get(cityname);
                        intent.putExtra("proCode", aLong1);//省
                        intent.putExtra("cityCode", aLong2);//市
                        intent.putExtra("countyCode", aLong);//县
                        intent.putExtra("img", imageData);//身份证正面
                        intent.putExtra("urlend", urlend);//请求返回的url
                        startActivity(intent);
                    } else if (state == 700) {
                        OtherUtils.notLogin(getApplicationContext());
                    } else {
                        ToastUtil.showToast(describe);
                    }
                } else {
                    // On a non-success HTTP response, the raw error body text is shown as a toast.
                    try {
                        ToastUtil.showToast(response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<AdvanceAgeModelBean> call, Throwable t) {
                String message1 = t.getMessage();
                ToastUtil.showToast(message1);


            }
        });
    }

    /**
     * 从网络获取省
     */
    private void getProvince() {
        // Fetches the full province list from a fixed query address. Each entry's name and id go
        // into provincemap, and each also becomes a bottom-menu item.
        Call<ProvinceBean> province = requestLiu.getProvince("http://address-service.example/query/province");
        province.enqueue(new Callback<ProvinceBean>() {
            @Override
            public void onResponse(Call<ProvinceBean> call, Response<ProvinceBean> response) {
                if (response.isSuccessful() && response != null) {
                    List<ProvinceBean.ResultBean> result = response.body().getResult();
                    List<MenuItem> menuItems = new ArrayList<>();
                    BottomMenuFragment bottomMenuFragment = new BottomMenuFragment();
                    for (int i = 0; i < result.size(); i++) {
                        ProvinceBean.ResultBean resultBean = result.get(i);
                        // The id is stored before the menu is shown, so getCity can find the id
                        // for any name the user can pick.
                        provincemap.put(resultBean.getProvice_name(), resultBean.getProvice_id());
                        MenuItem menuItem = new MenuItem();
                        menuItem.setText(resultBean.getProvice_name());
                        menuItem.setMenuItemOnClickListener(new MenuItemOnClickListener(bottomMenuFragment, menuItem) {
                            @Override
                            public void onClickMenuItem(View v, MenuItem menuItem) {
                                // Picking an item only writes its name into the dialog's province
                                // view. The city and county views were already cleared when this
                                // picker was opened.
                                TextView attend_pro = dialog_attend.findViewById(R.id.attend_pro);
                                attend_pro.setText(menuItem.getText());
                            }
                        });
                        menuItems.add(menuItem);
                    }
                    bottomMenuFragment.setMenuItems(menuItems);
                    bottomMenuFragment.show(getSupportFragmentManager(), "province");
                } else {
                    try {
                        ToastUtil.showToast(response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ProvinceBean> call, Throwable t) {
                String message = t.getMessage();
                ToastUtil.showToast(message);
            }
        });
    }

    private void getCity() {
        // A city list needs a province id, so an empty province view stops with a toast. The id is
        // looked up by the stripped province name and appended as the provice_id query value.
        TextView attend_pro = dialog_attend.findViewById(R.id.attend_pro);
        String pro = attend_pro.getText().toString().replace(" ", "");
        if (OtherUtils.isEmpty(pro)) {
            ToastUtil.showToast("请先选择省份");
            return;
        }
        Long aLong = provincemap.get(pro);
        // If the name is missing from provincemap, aLong is null, and string concatenation puts
        // the text "null" into the query.
        Call<CityBean> city = requestLiu.getCity("http://address-service.example/query/city?provice_id=" + aLong);
        city.enqueue(new Callback<CityBean>() {
            @Override
            public void onResponse(Call<CityBean> call, Response<CityBean> response) {
                if (response.isSuccessful() && response != null) {
                    CityBean body = response.body();
                    int state = body.getState();
                    // A menu appears only for state 200. Other states, non-success responses and
                    // failures show no menu; failures show their message as a toast.
                    if (state == 200) {
                        List<MenuItem> menuItems = new ArrayList<>();
                        List<CityBean.ResultBean> result = body.getResult();
                        BottomMenuFragment bottomMenuFragment = new BottomMenuFragment();
                        for (int i = 0; i < result.size(); i++) {
                            CityBean.ResultBean resultBean = result.get(i);
                            String city_name = resultBean.getCity_name();
                            long city_id = resultBean.getCity_id();
                            // City ids are stored under their names here, so getCounty and next()
                            // can resolve the chosen city.
                            cityMap.put(city_name, city_id);
                            MenuItem menuItem = new MenuItem();
                            menuItem.setText(resultBean.getCity_name());
                            menuItem.setMenuItemOnClickListener(new MenuItemOnClickListener(bottomMenuFragment, menuItem) {
                                @Override
                                public void onClickMenuItem(View v, MenuItem menuItem) {
                                    TextView attend_ci = dialog_attend.findViewById(R.id.attend_ci);
                                    attend_ci.setText(menuItem.getText());
                                }
                            });
                            menuItems.add(menuItem);
                        }
                        bottomMenuFragment.setMenuItems(menuItems);
                        bottomMenuFragment.show(getSupportFragmentManager(), "city");

                    }
                }
            }

            @Override
            public void onFailure(Call<CityBean> call, Throwable t) {
                String message = t.getMessage();
                ToastUtil.showToast(message);

            }
        });
    }

    private void getCounty() {
        // Same pattern as getCity, one level down. It needs a chosen city, resolves its id through
        // cityMap, and appends it as the city_id query value.
        TextView attend_ci = dialog_attend.findViewById(R.id.attend_ci);
        String city = attend_ci.getText().toString().replace(" ", "");
        if (OtherUtils.isEmpty(city)) {
            ToastUtil.showToast("请选择市");
            return;
        }

        Long aLong = cityMap.get(city);
        Call<CountyBean> county = requestLiu.getCounty("http://address-service.example/query/county?city_id=" + aLong);
        county.enqueue(new Callback<CountyBean>() {
            @Override
            public void onResponse(Call<CountyBean> call, Response<CountyBean> response) {
                if (response.isSuccessful() && response != null) {
                    CountyBean body = response.body();
                    int state = body.getState();
                    // Only state 200 builds the county menu, and each county name is mapped to its
                    // id before the menu is shown.
                    if (state == 200) {
                        List<CountyBean.ResultBean> result = body.getResult();
                        List<MenuItem> menuItems = new ArrayList<>();
                        BottomMenuFragment bottomMenuFragment = new BottomMenuFragment();
                        for (int i = 0; i < result.size(); i++) {
                            CountyBean.ResultBean resultBean = result.get(i);
                            String county_name = resultBean.getCounty_name();
                            countyMap.put(county_name, resultBean.getCounty_id());
                            MenuItem menuItem = new MenuItem();
                            menuItem.setText(resultBean.getCounty_name());
                            menuItem.setMenuItemOnClickListener(new MenuItemOnClickListener(bottomMenuFragment, menuItem) {
                                @Override
                                public void onClickMenuItem(View v, MenuItem menuItem) {
                                    TextView attend_coun = dialog_attend.findViewById(R.id.attend_coun);
                                    attend_coun.setText(menuItem.getText());
                                }
                            });
                            menuItems.add(menuItem);
                        }
                        bottomMenuFragment.setMenuItems(menuItems);
                        bottomMenuFragment.show(getSupportFragmentManager(), "county");
                    }
                }

            }

            @Override
            public void onFailure(Call<CountyBean> call, Throwable t) {

            }
        });
    }

    // OCR开始识别
    private void startOCR() {
        // Starts ID-card recognition with the TIDCARD2 engine. The scan result returns through
        // onActivityResult.
        OCR.getOCRinfo(this, TengineID.TIDCARD2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // ID-card result, which needs a non-null InfoCollection under the "info" extra. The
            // name and ID fields are filled only when both values are non-null; otherwise a toast
            // asks for a new photo.
            case 600: // 识别身份证返回
                if (data != null) {
                    Bundle extras = data.getExtras();
                    InfoCollection info = (InfoCollection) extras.getSerializable("info");

                    if (info == null) {
                        return;
                    }
                    String name = info.getFieldString(TFieldID.NAME);//获取name
                    String num = info.getFieldString(TFieldID.NUM);//获取num
                    // The photo is read from CameraActivity's static takeBitmap, not from the
                    // result intent.
                    Bitmap takeBitmap = CameraActivity.takeBitmap;

                    if (name != null && num != null) {
                        advancemodelEditName.setText(name);
                        advancemodelIdnumEdit.setText(num);

                        // Without a bitmap, the text fields keep the scanned values, but imageData
                        // is not updated, and a toast asks for a retake. With one, the bitmap is
                        // compressed and turned into the string kept in imageData.
                        if (OtherUtils.isEmpty(takeBitmap)) {
                            ToastUtil.showToast("请重新拍摄");
                        } else {
                            Bitmap bitmap = CameraUtils.YaSuoIdCardBitmap(takeBitmap);
                            imageData = OtherUtils.getString(bitmap);
                        }

                    } else {
                        ToastUtil.showToast("识别错误，请重新拍摄身份证");
                        return;
                    }

                }
                break;
            // Bank-card result: the number and name are read and only printed, and no field or
            // state changes.
            case 605: // 识别银行卡返回
                if (data != null) {
                    Bundle extras = data.getExtras();
                    InfoCollection info = (InfoCollection) extras.getSerializable("info");
                    String num = info.getFieldString(TFieldID.TBANK_NUM);
                    String name = info.getFieldString(TFieldID.TBANK_NAME);
                    System.out.println(num + "      " + name);
                }
                break;
        }
    }
}
