/*
 * Runs the screen where a user picks one of three binding styles and submits an area and phone
 * number, plus a company name for styles 1 and 2. Each style has its own panel of cascading area
 * buttons: province, city and district, with town and village added for style 0. Each area button
 * after the province runs a Retrofit call stored in CallAreaManager under an entity class and a
 * slot, then opens a Dialog_Select_Area. A choice in that dialog clears the lower buttons and
 * stores the request for the next level. On submit the chosen KKConfig entities are written to
 * SharedPreferences and restored on the next launch. The request is then sent, and a zero result
 * code opens GPSActivity.
 */
package com.zenratix.kankanlife.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.zenratix.kankanlife.KKConfig;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.app.MyApplication;
import com.zenratix.kankanlife.custom.Dialog_Select_Area;
import com.zenratix.kankanlife.custom.Dialog_Select_Area_Manager;
import com.zenratix.kankanlife.custom.MyProgressDialog;
import com.zenratix.kankanlife.entity.Area_City;
import com.zenratix.kankanlife.entity.Area_District;
import com.zenratix.kankanlife.entity.Area_Province;
import com.zenratix.kankanlife.entity.Area_Town;
import com.zenratix.kankanlife.entity.Area_Village;
import com.zenratix.kankanlife.entity.ClassInfo;
import com.zenratix.kankanlife.entity.People;
import com.zenratix.kankanlife.service.AreaService;
import com.zenratix.kankanlife.service.KanKanService;
import com.zenratix.kankanlife.utils.BaseActivity;
import com.zenratix.kankanlife.utils.BaseTask;
import com.zenratix.kankanlife.utils.CallAreaManager;
import com.zenratix.kankanlife.utils.DES;
import com.zenratix.kankanlife.utils.Md5Util;
import com.zenratix.kankanlife.utils.NetUtil;
import com.zenratix.kankanlife.utils.OtherTools;
import com.zenratix.kankanlife.utils.RetrofitManager;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 绑定区域页面
 */
public class Style_AreaActivity extends BaseActivity {

    /**
     * Index of the active panel: 0, 1 or 2. getEditor reads it from preferences, isShow overwrites
     * it, and afterTextChanged and the submit buttons read it.
     */
    private int style = 0;

    /**
     * Dialog titles by level. Index 0 is used for provinces, 1 for cities, 2 for districts, 3 for
     * towns and 4 for villages.
     */
    private String[] select_area = MyApplication.res.getStringArray(R.array.select_area);//选择区域提示数组
    /**
     * Holds the selection dialogs, each registered and fetched by the entity class of its list. A
     * newer dialog for the same class is registered through setDialog before it is shown.
     */
    private Dialog_Select_Area_Manager dialog_manager = new Dialog_Select_Area_Manager();//选择区域Dialog管理类
    /**
     * Holds prepared area requests keyed by entity class and slot. City and district lists use
     * slots 1 to 3, one for each panel. Town and village lists only exist for panel 0 and use slot
     * 0.
     */
    private CallAreaManager call_manager = new CallAreaManager();//三级联动选择管理类
    /**
     * Used by hasCityIsProvince. A province name that contains any of these entries is treated as
     * its own city in setPeople.
     */
    private String[] citys_is_provinces = MyApplication.res.getStringArray(R.array.citys_is_provinces);
    /**
     * Cleared just before a bind request is built. It is set back to true when the device is
     * offline, and in both onResponse and onFailure, so a second tap only shows a toast while a
     * request is pending.
     */
    private boolean onlyOneBindingArea = true;    //请求返回前防止多次提交
    /**
     * Filled by getEditor in province, city, district, town order, with empty values skipped. A
     * size of 3 or 4 triggers initSelectArea.
     */
    private List<String> select_area_strings = new ArrayList<String>();//List选择的区域（SharedPreferences保存的）
    /**
     * Makes the photo compression and head-image export in bindingArea run once per activity
     * instance, so a repeated submit reuses the files already prepared.
     */
    private boolean is_first_compress = true;// 是否首次压缩
    /**
     * Still encrypted as received in the intent. init decrypts it only to prefill the phone
     * fields.
     */
    private String phoneNum = "";
    private MyProgressDialog please_wait_dialog;//请稍后对话框

    private KanKanService kanKanService;   //服务器API
    private AreaService areaService;       //服务器API
    private Intent intent;

    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;

    /**
     * Starts as the path from the intent. After the first submit it is replaced by the compressed
     * file's path, and bindingArea2 is chosen whenever it is non-empty.
     */
    private String photo_url;   // 总图
    /**
     * Stays null unless the people extra carries non-empty head image bytes, which bindingArea
     * decodes and saves.
     */
    private String head_url;   // 头像
    /**
     * In the shown code this intent object is read only for its head image bytes. Every request
     * field comes from KKConfig.people instead.
     */
    private People people;
    @BindView(R.id.style_group)
    RadioGroup styleGroup;
    @BindView(R.id.style_01)
    RadioButton style01;
    @BindView(R.id.style_02)
    RadioButton style02;
    @BindView(R.id.style_03)
    RadioButton style03;

    @BindView(R.id.province)
    Button province;
    @BindView(R.id.city)
    Button city;
    @BindView(R.id.district)
    Button district;
    @BindView(R.id.towns)
    Button towns;
    @BindView(R.id.village)
    Button village;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.area_layout_01)
    RelativeLayout areaLayout01;
    @BindView(R.id.province2)
    Button province2;
    @BindView(R.id.city2)
    Button city2;
    @BindView(R.id.district2)
    Button district2;
    @BindView(R.id.phone2)
    EditText phone2;
    @BindView(R.id.company)
    EditText company;
    @BindView(R.id.area_layout_02)
    RelativeLayout areaLayout02;
    @BindView(R.id.province3)
    Button province3;
    @BindView(R.id.city3)
    Button city3;
    @BindView(R.id.district3)
    Button district3;
    @BindView(R.id.phone3)
    EditText phone3;
    @BindView(R.id.company2)
    EditText company2;
    @BindView(R.id.area_layout_03)
    RelativeLayout areaLayout03;
    @BindView(R.id.area_ok)
    Button areaOk;
    @BindView(R.id.area_ok2)
    Button areaOk2;
    @BindView(R.id.area_ok3)
    Button areaOk3;
    @BindView(R.id.titlebar_name)
    TextView titlebarName;
    @BindView(R.id.help)
    TextView help;
    /**
     * The province dialog is built straight from this list from the intent, so no network request
     * is made for provinces.
     */
    private List<Area_Province> provinces;
    /**
     * Both are composed from the submitted panel's button texts at submit time and copied to
     * KKConfig.cerificationSuccess only on a zero result code.
     */
    private String shebaojv01 = "";
    private String shebaojv02 = "";
    @BindView(R.id.lin06)
    LinearLayout lin06;


    /**
     * bind must run before init, because init writes into the bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_style_area);
        ButterKnife.bind(this);
        init();
    }


    /**
     * Reads the intent extras, prefills the phone fields, and creates the progress dialog and both
     * Retrofit services. getEditor runs before the size check and initBindingStyle because it
     * fills select_area_strings and sets style, and both steps depend on those.
     */
    void init() {
        titlebarName.setText(MyApplication.res.getText(R.string.titlebar_name_01));
        OtherTools.help(help, this);
        intent = getIntent();
        // Preference file shared by getEditor, setEditor and the binding_style write after a
        // successful submit.
        preferences = getSharedPreferences("kankanshebao_guide", Context.MODE_PRIVATE);
        editor = preferences.edit();
        people = (People) intent.getSerializableExtra("people");
        provinces = (List<Area_Province>) intent.getSerializableExtra("list_provinces");
        phoneNum = intent.getStringExtra("phoneNum");
        // The three phone fields are filled only when both the encrypted extra and its decrypted
        // text are non-empty. Otherwise they keep their layout defaults.
        if (phoneNum != null && !phoneNum.equals("")) {
            String phone_string = DES.decrypt(phoneNum);
            if (phone_string != null && !phone_string.equals("")) {
                phone.setText(phone_string);
                phone2.setText(phone_string);
                phone3.setText(phone_string);
            }
        }
        //请稍后对话框
        please_wait_dialog = new MyProgressDialog(this, MyApplication.res.getString(R.string.please_wait));
        //OCR获取的总图路径
        photo_url = intent.getStringExtra("photo_url");
        //接口服务
        areaService = RetrofitManager.getInstance().create(AreaService.class);
        kanKanService = RetrofitManager.getInstance().create(KanKanService.class);
        //获取SP
        getEditor();
        // Three entries mean province, city and district were saved, as for styles 1 and 2, which
        // store an empty town. Four entries add the town from style 0. With fewer entries nothing
        // is restored and every area button starts empty.
        if (select_area_strings.size() == 3 || select_area_strings.size() == 4)
            initSelectArea();
        // Runs after any restore so the saved style decides which panel is visible when the screen
        // opens.
        initBindingStyle();
    }

    /**
     * Checks the radio button matching style, falling back to the first one for any other value.
     * The closing isShow call then sets the panel and submit-button visibility and stores the
     * style again.
     */
    void initBindingStyle() {
        switch (style) {
            case 0:
                style01.setChecked(true);
                style02.setChecked(false);
                style03.setChecked(false);
                break;
            case 1:
                style01.setChecked(false);
                style02.setChecked(true);
                style03.setChecked(false);
                break;
            case 2:
                style01.setChecked(false);
                style02.setChecked(false);
                style03.setChecked(true);
                break;
            default:
                style01.setChecked(true);
                style02.setChecked(false);
                style03.setChecked(false);
                break;
        }
        isShow(style);
    }

    //初始化之前选择的区域
    void initSelectArea() {
        // Rebuilds the previous selection into all three panels regardless of which style saved
        // it. Each panel gets its own deserialized objects. It then registers the requests for the
        // lists one level below each restored value. The requests are only stored here, and they
        // run when the matching button is tapped in select_my_area.
        try {
            //恢复保存的省份城市地区镇
            // 初始化选择全局
            KKConfig.select_province = (Area_Province) (OtherTools.deSerialization(select_area_strings.get(0)));
            KKConfig.select_city = (Area_City) (OtherTools.deSerialization(select_area_strings.get(1)));
            KKConfig.select_district = (Area_District) (OtherTools.deSerialization(select_area_strings.get(2)));

            KKConfig.select_province2 = (Area_Province) (OtherTools.deSerialization(select_area_strings.get(0)));
            KKConfig.select_city2 = (Area_City) (OtherTools.deSerialization(select_area_strings.get(1)));
            KKConfig.select_district2 = (Area_District) (OtherTools.deSerialization(select_area_strings.get(2)));

            KKConfig.select_province3 = (Area_Province) (OtherTools.deSerialization(select_area_strings.get(0)));
            KKConfig.select_city3 = (Area_City) (OtherTools.deSerialization(select_area_strings.get(1)));
            KKConfig.select_district3 = (Area_District) (OtherTools.deSerialization(select_area_strings.get(2)));

            // These setText calls fire afterTextChanged, so the submit button of the current style
            // is re-evaluated as each value is restored.
            province.setText(KKConfig.select_province.getProvice_name());
            city.setText(KKConfig.select_city.getCity_name());
            district.setText(KKConfig.select_district.getCounty_name());

            province2.setText(KKConfig.select_province2.getProvice_name());
            city2.setText(KKConfig.select_city2.getCity_name());
            district2.setText(KKConfig.select_district2.getCounty_name());

            province3.setText(KKConfig.select_province3.getProvice_name());
            city3.setText(KKConfig.select_city3.getCity_name());
            district3.setText(KKConfig.select_district3.getCounty_name());

            //请求参数加密
            String dsa_province_id = DES.encrypt(String.valueOf(KKConfig.select_province.getProvice_id()));
            // The same encrypted id and name pairs feed every request below. The last argument of
            // each request is an MD5 from Md5Util built from the parameter names and their
            // encrypted values.
            String dsa_province_name = DES.encrypt(KKConfig.select_province.getProvice_name());
            String dsa_city_id = DES.encrypt(String.valueOf(KKConfig.select_city.getCity_id()));
            String dsa_city_name = DES.encrypt(KKConfig.select_city.getCity_name());
            String dsa_county_id = DES.encrypt(String.valueOf(KKConfig.select_district.getCounty_id()));
            String dsa_county_name = DES.encrypt(KKConfig.select_district.getCounty_name());
            //获取区县

            call_manager.setCall(areaService.getDistricts(dsa_city_id, dsa_city_name, 1,
                            Md5Util.getMD5String(
                                    new String[]{
                                            "city_id",
                                            "city_name"},
                                    new String[]{
                                            dsa_city_id,
                                            dsa_city_name})),
                    Area_District.class, 1);
            // The district request for the restored city is registered again under slots 2 and 3,
            // so the district buttons of panels 2 and 3 have a list to show as well.
            call_manager.setCall(areaService.getDistricts(dsa_city_id, dsa_city_name, 1,
                            Md5Util.getMD5String(
                                    new String[]{
                                            "city_id",
                                            "city_name"},
                                    new String[]{
                                            dsa_city_id,
                                            dsa_city_name})),
                    Area_District.class, 2);
            call_manager.setCall(areaService.getDistricts(dsa_city_id, dsa_city_name, 1,
                            Md5Util.getMD5String(
                                    new String[]{"city_id",
                                            "city_name"},
                                    new String[]{dsa_city_id,
                                            dsa_city_name})),
                    Area_District.class, 3);

            //获取下一级街道
            call_manager.setCall(areaService.getTowns(dsa_county_id, dsa_county_name, 1,
                            Md5Util.getMD5String(
                                    new String[]{"county_id",
                                            "county_name"},
                                    new String[]{
                                            dsa_county_id,
                                            dsa_county_name})),
                    Area_Town.class, 0);

            // 获取下一级城市
            call_manager.setCall(areaService.getCtiys(dsa_province_id, dsa_province_name, 1,
                            Md5Util.getMD5String(
                                    new String[]{"province_id",
                                            "province_name"},
                                    new String[]{dsa_province_id,
                                            dsa_province_name})),
                    Area_City.class, 1);
            // The city list for the restored province is registered for slots 2 and 3, matching
            // slot 1 just above.
            call_manager.setCall(areaService.getCtiys(dsa_province_id, dsa_province_name, 1,
                            Md5Util.getMD5String(
                                    new String[]{"province_id",
                                            "province_name"},
                                    new String[]{dsa_province_id,
                                            dsa_province_name})),
                    Area_City.class, 2);
            call_manager.setCall(areaService.getCtiys(dsa_province_id, dsa_province_name, 1,
                            Md5Util.getMD5String(
                                    new String[]{"province_id",
                                            "province_name"},
                                    new String[]{dsa_province_id,
                                            dsa_province_name})),
                    Area_City.class, 3);

            // Only a style-0 save produces a fourth entry. Its town is restored into the towns
            // button and the village list request goes into slot 0. The village is never saved, so
            // the village button stays empty and the style-0 submit stays disabled until a village
            // is picked.
            if (select_area_strings.size() == 4) {
                KKConfig.select_town = (Area_Town) (OtherTools.deSerialization(select_area_strings.get(3)));
                towns.setText(KKConfig.select_town.getTown_name());

                String dsa_town_id = DES.encrypt(String.valueOf(KKConfig.select_town.getTown_id()));
                String dsa_town_name = DES.encrypt(KKConfig.select_town.getTown_name());
                call_manager.setCall(areaService.getVillages(dsa_town_id, dsa_town_name, 1,
                                Md5Util.getMD5String(
                                        new String[]{"town_id",
                                                "town_name"},
                                        new String[]{dsa_town_id,
                                                dsa_town_name})),
                        Area_Village.class, 0);
            }

        } catch (Exception e) {
            // Any failure, such as a deserialization error, is only printed. Buttons set before
            // the failure keep their text, and the requests registered so far remain.
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the progress dialog in case the screen is destroyed while a bind request is still
        // pending.
        please_wait_dialog.dismiss();
    }

    @OnTextChanged(value = {
            R.id.company,
            R.id.company2,
            R.id.province,
            R.id.province2,
            R.id.province3,
            R.id.city,
            R.id.city2,
            R.id.city3,
            R.id.district,
            R.id.district2,
            R.id.district3,
            R.id.towns,
            R.id.village,
    }, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged(Editable editable) {

        // Only the submit button of the current style is updated. Style 0 needs all five area
        // buttons filled. Styles 1 and 2 need province, city, district and the company field. For
        // example, with style 1 and the three area buttons set but company empty, area_ok2 is
        // disabled and gets the no-click background. The phone fields are not watched, so the
        // phone number is checked only on submit by isPhoneLegal.
        switch (style) {
            case 0:
                if (areButtonsFilled(province, city, district, towns, village)) {
                    areaOk.setEnabled(true);
                    areaOk.setBackgroundResource(R.drawable.btn_style_area_activity);
                } else {
                    areaOk.setEnabled(false);
                    areaOk.setBackgroundResource(R.drawable.btn_noclick_style_area_activity);
                }
                break;
            case 1:
                if (areButtonsFilled(province2, city2, district2) && !company.getText().toString().equals("")) {
                    areaOk2.setEnabled(true);
                    areaOk2.setBackgroundResource(R.drawable.btn_style_area_activity);
                } else {
                    areaOk2.setEnabled(false);
                    areaOk2.setBackgroundResource(R.drawable.btn_noclick_style_area_activity);
                }
                break;
            case 2:
                if (areButtonsFilled(province3, city3, district3) && !company2.getText().toString().equals("")) {
                    areaOk3.setEnabled(true);
                    areaOk3.setBackgroundResource(R.drawable.btn_style_area_activity);
                } else {
                    areaOk3.setEnabled(false);
                    areaOk3.setBackgroundResource(R.drawable.btn_noclick_style_area_activity);
                }
                break;
        }
    }

    @OnClick(value = {
            R.id.about_return,
            R.id.province,
            R.id.city,
            R.id.district,
            R.id.towns,
            R.id.village,
            R.id.province2,
            R.id.city2,
            R.id.district2,
            R.id.province3,
            R.id.city3,
            R.id.district3,
            R.id.area_ok,
            R.id.area_ok2,
            R.id.area_ok3})
    public void onClick(View view) {
        // Province buttons open the local province dialog. Every other area button runs the stored
        // request for its level and slot. The class argument names the level below, and onCalls
        // uses it to choose which request to prepare next. It is null for village, district2 and
        // district3, which have no lower level in this screen.
        switch (view.getId()) {
            case R.id.about_return:
                finish();
                break;
            case R.id.province:
                initProvincesDialog(province);
                break;
            case R.id.city:
                select_my_area(call_manager.getCall(Area_City.class, 1), dialog_manager, Area_District.class, select_area[1], city);
                break;
            case R.id.district:
                select_my_area(call_manager.getCall(Area_District.class, 1), dialog_manager, Area_Town.class, select_area[2], district);
                break;
            case R.id.towns:
                select_my_area(call_manager.getCall(Area_Town.class, 0), dialog_manager, Area_Village.class, select_area[3], towns);
                break;
            case R.id.village:
                select_my_area(call_manager.getCall(Area_Village.class, 0), dialog_manager, null, select_area[4], village);
                break;
            case R.id.province2:
                initProvincesDialog(province2);
                break;
            case R.id.city2:
                select_my_area(call_manager.getCall(Area_City.class, 2), dialog_manager, Area_District.class, select_area[1], city2);
                break;
            case R.id.district2:
                select_my_area(call_manager.getCall(Area_District.class, 2), dialog_manager, null, select_area[2], district2);
                break;
            case R.id.province3:
                initProvincesDialog(province3);
                break;
            case R.id.city3:
                select_my_area(call_manager.getCall(Area_City.class, 3), dialog_manager, Area_District.class, select_area[1], city3);
                break;
            case R.id.district3:
                select_my_area(call_manager.getCall(Area_District.class, 3), dialog_manager, null, select_area[2], district3);
                break;
            // Each submit button checks the phone field of the current style and then binds with
            // its own fixed index. Only the visible submit button can be tapped, and it always
            // matches style.
            case R.id.area_ok:
                if (isPhoneLegal(style)) bindingArea(0);
                break;
            case R.id.area_ok2:
                if (isPhoneLegal(style)) bindingArea(1);
                break;
            case R.id.area_ok3:
                if (isPhoneLegal(style)) bindingArea(2);
                break;

        }
    }

    /**
     * Holds the last request built by bindingArea so the enqueue step after the switch can send
     * whichever variant was chosen.
     */
    private Call<ClassInfo<String>> call_bindingArea;

    // 提交选择的地区与电话号码
    void bindingArea(int style) {
        // The parameter shadows the style field and selects which panel's values are sent. The
        // selection is saved first. The photo is prepared once, the request is built per panel,
        // and then it is sent only when the network is available.
        try {
            if (onlyOneBindingArea) {
                please_wait_dialog.show();
                //保存选择的省份城市地区镇
                saveSelectArea(style);
                // Runs only on the first submit and only when an OCR photo path was passed in.
                if (is_first_compress &&
                        photo_url != null && !photo_url.equals("")) {// 首次压缩
                    final File file = new File(photo_url);
                    try {
                        // Writes a JPEG copy at quality 90. From here on photo_url points at the
                        // compressed file rather than the original.
                        photo_url = new Compressor(this)
                                .setQuality(90)
                                .setCompressFormat(Bitmap.CompressFormat.JPEG)
                                .compressToFile(file).getPath();
                        // The head image is decoded and saved only when the byte array is
                        // non-empty. Otherwise head_url stays null.
                        if (people.getHead_img() != null && people.getHead_img().length != 0) {
                            head_url = OtherTools.saveMyBitmap(BitmapFactory.decodeByteArray(people.getHead_img(), 0, people.getHead_img().length));
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // Cleared after the attempt whether or not an IOException was thrown, so
                    // compression is never retried. After a failure photo_url keeps the original
                    // path.
                    is_first_compress = false;
                }
                onlyOneBindingArea = false;
                switch (style) {
                    case 0:
                        // Style 0 sends all five area levels encrypted and an empty company
                        // string. setPeople, customProvince and the shebaojv fields take their
                        // values from this panel's button texts.
                        String province_string = DES.encrypt(province.getText().toString());
                        String city_string = DES.encrypt(city.getText().toString());
                        String district_string = DES.encrypt(district.getText().toString());
                        String town_string = DES.encrypt(towns.getText().toString());
                        String village_string = DES.encrypt(village.getText().toString());
                        String phoneString = DES.encrypt(phone.getText().toString());
                        String company_string = "";
                        setPeople(province, city);
                        KKConfig.customProvince = province.getText().toString();
                        // shebaojv01 is the province text followed by the city text, and
                        // shebaojv02 is the district text alone. The bureau suffix is added to it
                        // only on success.
                        shebaojv01 = province.getText().toString() + city.getText().toString();
                        shebaojv02 = district.getText().toString();
                        // With a photo, bindingArea2 is used and also attaches the compressed
                        // photo and the head image as multipart parts named ocrTotalPhoto and
                        // ocrHeadPhoto. Without a photo, bindingArea sends the text fields only.
                        if (photo_url != null && !photo_url.equals("")) {
                            call_bindingArea = kanKanService.bindingArea2(1,
                                    KKConfig.people.getName(),
                                    KKConfig.people.getID(),
                                    province_string,
                                    city_string,
                                    district_string,
                                    town_string,
                                    village_string,
                                    phoneString,
                                    company_string,
                                    style,
                                    KKConfig.people.getSign(),
                                    KKConfig.people.getSql_id(),
                                    KKConfig.user.getId(),
                                    OtherTools.getMultipartBodyPart(photo_url, "ocrTotalPhoto"),
                                    OtherTools.getMultipartBodyPart(head_url, "ocrHeadPhoto"));
                        } else {
                            call_bindingArea = kanKanService.bindingArea(1,
                                    KKConfig.people.getName(),
                                    KKConfig.people.getID(),
                                    province_string,
                                    city_string,
                                    district_string,
                                    town_string,
                                    village_string,
                                    phoneString,
                                    company_string,
                                    style,
                                    KKConfig.people.getSign(),
                                    KKConfig.people.getSql_id(),
                                    KKConfig.user.getId());
                        }
                        break;
                    case 1:
                        // Styles 1 and 2 send empty town and village strings and an encrypted
                        // company name taken from their own company field.
                        province_string = DES.encrypt(province2.getText().toString());
                        city_string = DES.encrypt(city2.getText().toString());
                        district_string = DES.encrypt(district2.getText().toString());
                        town_string = "";
                        village_string = "";
                        phoneString = DES.encrypt(phone2.getText().toString());
                        company_string = DES.encrypt(company.getText().toString());
                        setPeople(province2, city2);
                        KKConfig.customProvince = province2.getText().toString();
                        shebaojv01 = province2.getText().toString() + city2.getText().toString();
                        shebaojv02 = district2.getText().toString();

                        if (photo_url != null && !photo_url.equals("")) {
                            call_bindingArea = kanKanService.bindingArea2(1,
                                    KKConfig.people.getName(),
                                    KKConfig.people.getID(),
                                    province_string,
                                    city_string,
                                    district_string,
                                    town_string,
                                    village_string,
                                    phoneString,
                                    company_string,
                                    style,
                                    KKConfig.people.getSign(),
                                    KKConfig.people.getSql_id(),
                                    KKConfig.user.getId(),
                                    OtherTools.getMultipartBodyPart(photo_url, "ocrTotalPhoto"),
                                    OtherTools.getMultipartBodyPart(head_url, "ocrHeadPhoto"));
                        } else {
                            call_bindingArea = kanKanService.bindingArea(1,
                                    KKConfig.people.getName(),
                                    KKConfig.people.getID(),
                                    province_string,
                                    city_string,
                                    district_string,
                                    town_string,
                                    village_string,
                                    phoneString,
                                    company_string,
                                    style,
                                    KKConfig.people.getSign(),
                                    KKConfig.people.getSql_id(),
                                    KKConfig.user.getId());
                        }
                        break;
                    case 2:
                        // Same as style 1 but reads panel 3's buttons, phone3 and company2.
                        province_string = DES.encrypt(province3.getText().toString());
                        city_string = DES.encrypt(city3.getText().toString());
                        district_string = DES.encrypt(district3.getText().toString());
                        town_string = "";
                        village_string = "";
                        phoneString = DES.encrypt(phone3.getText().toString());
                        company_string = DES.encrypt(company2.getText().toString());
                        setPeople(province3, city3);
                        KKConfig.customProvince = province3.getText().toString();
                        shebaojv01 = province3.getText().toString() + city3.getText().toString();
                        shebaojv02 = district3.getText().toString();
                        if (photo_url != null && !photo_url.equals("")) {
                            call_bindingArea = kanKanService.bindingArea2(1,
                                    KKConfig.people.getName(),
                                    KKConfig.people.getID(),
                                    province_string,
                                    city_string,
                                    district_string,
                                    town_string,
                                    village_string,
                                    phoneString,
                                    company_string,
                                    style,
                                    KKConfig.people.getSign(),
                                    KKConfig.people.getSql_id(),
                                    KKConfig.user.getId(),
                                    OtherTools.getMultipartBodyPart(photo_url, "ocrTotalPhoto"),
                                    OtherTools.getMultipartBodyPart(head_url, "ocrHeadPhoto")
                            );
                        } else {
                            call_bindingArea = kanKanService.bindingArea(1,
                                    KKConfig.people.getName(),
                                    KKConfig.people.getID(),
                                    province_string,
                                    city_string,
                                    district_string,
                                    town_string,
                                    village_string,
                                    phoneString,
                                    company_string,
                                    style,
                                    KKConfig.people.getSign(),
                                    KKConfig.people.getSql_id(),
                                    KKConfig.user.getId());
                        }
                        break;
                }
                // A network state of -1 is treated as offline. The request is not enqueued, the
                // toast is shown, and the resubmit guard and progress dialog are reset so the user
                // can retry.
                if (NetUtil.getNetWorkState(KKConfig.MyApplication_2) == -1) {
                    OtherTools.shortToast(MyApplication.res.getString(R.string.not_connect_web));
                    onlyOneBindingArea = true;
                    please_wait_dialog.dismiss();
                } else {
                    // Sent asynchronously. Both callbacks first restore the resubmit guard and
                    // close the progress dialog.
                    call_bindingArea.enqueue(new Callback<ClassInfo<String>>() {
                        @Override
                        public void onResponse(Call<ClassInfo<String>> call, Response<ClassInfo<String>> response) {
                            onlyOneBindingArea = true;
                            please_wait_dialog.dismiss();
                            // Only an HTTP success with no error body is read. Any other response
                            // just closes the dialog without a message.
                            if (response.isSuccessful() && response.errorBody() == null) {
                                ClassInfo<String> info = response.body();
                                int status = info.getCode();
                                // A code of 0 is success. The returned bak value becomes the
                                // person's sql_id, and the style is saved so the same panel opens
                                // on the next launch.
                                if (status == 0) {
                                    KKConfig.people.setSql_id(info.getBak());
                                    OtherTools.shortToast(MyApplication.res.getString(R.string.verifyArea_success));
                                    editor.putInt("binding_style", style);
                                    editor.commit();
                                    KKConfig.cerificationSuccess.setShebaojv01(shebaojv01);
                                    // The district text gets the bureau suffix before it is stored
                                    // for later screens. GPSActivity is then started, while this
                                    // activity stays on the back stack.
                                    KKConfig.cerificationSuccess.setShebaojv02(shebaojv02 + "人力资源和社会保障局");

                                    Intent intent = new Intent(Style_AreaActivity.this, GPSActivity.class);
                                    startActivity(intent);
                                    //界面跳转
                                } else {
                                    // A non-zero code is turned into a message by
                                    // OtherTools.getStatusString and shown as a toast, and the
                                    // user stays on this screen.
                                    OtherTools.shortToast(OtherTools.getStatusString(status));
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<ClassInfo<String>> call, Throwable e) {
                            onlyOneBindingArea = true;
                            please_wait_dialog.dismiss();
                            // A transport failure shows a generic failure toast, and the restored
                            // guard lets the user submit again.
                            OtherTools.shortToast(KKConfig.MyApplication_2.getString(R.string.failure));
                        }
                    });
                }
            } else { // 已经提交过接口
                OtherTools.shortToast(MyApplication.res.getString(R.string.please_do_not_submit));
            }
        } catch (Exception e) {
            // Any exception while preparing or building the request, such as a missing KKConfig
            // entry, closes the dialog and the activity and shows a long system-error toast.
            please_wait_dialog.dismiss();
            e.printStackTrace();
            this.finish();
            OtherTools.longToast("系统异常！");
        }
    }

    /**
     * Only style 0 stores a town. Styles 1 and 2 store an empty town string, which getEditor
     * skips, so they restore as three entries. The village is never stored. If serialization
     * throws, nothing is written and the error is only printed.
     */
    void saveSelectArea(int style) {
        try {
            switch (style) {
                case 0:
                    setEditor(OtherTools.serialize(KKConfig.select_province),
                            OtherTools.serialize(KKConfig.select_city),
                            OtherTools.serialize(KKConfig.select_district),
                            OtherTools.serialize(KKConfig.select_town));
                    break;
                case 1:
                    setEditor(OtherTools.serialize(KKConfig.select_province2),
                            OtherTools.serialize(KKConfig.select_city2),
                            OtherTools.serialize(KKConfig.select_district2),
                            "");
                    break;
                case 2:
                    setEditor(OtherTools.serialize(KKConfig.select_province3),
                            OtherTools.serialize(KKConfig.select_city3),
                            OtherTools.serialize(KKConfig.select_district3),
                            "");
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes all four keys together and commits synchronously, so a value written for an earlier
     * style is always overwritten, with "" in the case of the town.
     */
    void setEditor(String province_string_save,
                   String city_string_save,
                   String district_string_save,
                   String town_string_save) {
        editor.putString("province_string_save", province_string_save);
        editor.putString("city_string_save", city_string_save);
        editor.putString("district_string_save", district_string_save);
        editor.putString("town_string_save", town_string_save);
        editor.commit();
    }

    /**
     * Reads the four saved strings and the binding style, which defaults to 0. Empty strings are
     * skipped, so list positions depend on which keys hold data. For example, saved province, city
     * and district with an empty town give a list of three, and initSelectArea reads indexes 0 to
     * 2 as province, city and district.
     */
    void getEditor() {
        String province_string_save = preferences.getString("province_string_save", "");
        String city_string_save = preferences.getString("city_string_save", "");
        String district_string_save = preferences.getString("district_string_save", "");
        String town_string_save = preferences.getString("town_string_save", "");
        style = preferences.getInt("binding_style", 0);
        if (province_string_save != null && !province_string_save.equals(""))
            select_area_strings.add(province_string_save);
        if (city_string_save != null && !city_string_save.equals(""))
            select_area_strings.add(city_string_save);
        if (district_string_save != null && !district_string_save.equals(""))
            select_area_strings.add(district_string_save);
        if (town_string_save != null && !town_string_save.equals(""))
            select_area_strings.add(town_string_save);
    }

    /**
     * Guards on the upper levels being filled, then clones the stored request because a Retrofit
     * Call can be executed only once. Cloning lets the same button be tapped many times. BaseTask
     * delivers the list. An empty list shows nothing. Otherwise a dialog is registered under the
     * class of the first item and shown.
     */
    public <T, M> void select_my_area(Call<ClassInfo<List<T>>> call, Dialog_Select_Area_Manager dialog_manager, Class<M> clazz, String my_title, Button my_btn) {
        if (!isStartCall(my_btn)) return;
        call = call.clone();
        new BaseTask<>(call).handleResponse(new BaseTask.ResponseListener() {
            @Override
            public void onSuccess(Object obj) {
                List<T> lists = (List<T>) obj;
                // Returning here leaves the button unchanged and shows no dialog.
                if (lists.isEmpty()) return;
                dialog_manager.setDialog(new Dialog_Select_Area(Style_AreaActivity.this, my_title,
                        lists, my_btn, new Dialog_Select_Area.CallsListener() {
                    @Override
                    public void onCalls() {
                        try {
                            // Clearing the lower buttons first keeps stale child values from being
                            // submitted with the new parent. The cleared texts also disable the
                            // submit button through afterTextChanged.
                            clean(my_btn);
                            // The next level is chosen by the simple name of the class passed from
                            // onClick. District requests go to the slot of whichever city button
                            // was used. Town and village requests only follow panel 0's selections
                            // and use slot 0.
                            switch (clazz.getSimpleName()) {
                                case "Area_District":
                                    String dsa_id = "";
                                    String dsa_name = "";
                                    switch (my_btn.getId()) {
                                        case R.id.city:
                                            dsa_id = DES.encrypt(String.valueOf(KKConfig.select_city.getCity_id()));
                                            dsa_name = DES.encrypt(KKConfig.select_city.getCity_name());
                                            call_manager.setCall(areaService.getDistricts(dsa_id, dsa_name, 1,
                                                            Md5Util.getMD5String(
                                                                    new String[]{"city_id",
                                                                            "city_name"},
                                                                    new String[]{dsa_id,
                                                                            dsa_name})),
                                                    clazz, 1);
                                            break;
                                        case R.id.city2:
                                            dsa_id = DES.encrypt(String.valueOf(KKConfig.select_city2.getCity_id()));
                                            dsa_name = DES.encrypt(KKConfig.select_city2.getCity_name());
                                            call_manager.setCall(areaService.getDistricts(dsa_id, dsa_name, 1,
                                                            Md5Util.getMD5String(
                                                                    new String[]{"city_id",
                                                                            "city_name"},
                                                                    new String[]{dsa_id,
                                                                            dsa_name})),
                                                    clazz, 2);
                                            break;
                                        case R.id.city3:
                                            dsa_id = DES.encrypt(String.valueOf(KKConfig.select_city3.getCity_id()));
                                            dsa_name = DES.encrypt(KKConfig.select_city3.getCity_name());
                                            call_manager.setCall(areaService.getDistricts(dsa_id, dsa_name, 1,
                                                            Md5Util.getMD5String(
                                                                    new String[]{"city_id",
                                                                            "city_name"},
                                                                    new String[]{dsa_id,
                                                                            dsa_name})),
                                                    clazz, 3);
                                            break;
                                    }
                                    break;
                                case "Area_Town":
                                    // Only the district button of panel 0 passes Area_Town, so its
                                    // slot is always 0 and it reads panel 0's district from
                                    // KKConfig.
                                    dsa_id = DES.encrypt(String.valueOf(KKConfig.select_district.getCounty_id()));
                                    dsa_name = DES.encrypt(KKConfig.select_district.getCounty_name());
                                    call_manager.setCall(areaService.getTowns(dsa_id, dsa_name, 1,
                                                    Md5Util.getMD5String(
                                                            new String[]{"county_id",
                                                                    "county_name"},
                                                            new String[]{dsa_id,
                                                                    dsa_name})),
                                            clazz, 0);
                                    break;
                                case "Area_Village":
                                    dsa_id = DES.encrypt(String.valueOf(KKConfig.select_town.getTown_id()));
                                    dsa_name = DES.encrypt(KKConfig.select_town.getTown_name());
                                    call_manager.setCall(areaService.getVillages(dsa_id, dsa_name, 1,
                                                    Md5Util.getMD5String(
                                                            new String[]{"town_id",
                                                                    "town_name"},
                                                            new String[]{dsa_id,
                                                                    dsa_name})),
                                            clazz, 0);
                                    break;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }), lists.get(0).getClass());
                // Shows the dialog just registered for this list's item class.
                dialog_manager.getDialog(lists.get(0).getClass()).show();
            }
        }, null);
    }

    //弹出省份选择框
    void initProvincesDialog(Button my_btn) {
        // The list comes straight from the intent. After a choice, onCalls clears the lower
        // buttons and stores the city request for the slot matching the province button: 1, 2 or
        // 3.
        dialog_manager.setDialog(new Dialog_Select_Area(Style_AreaActivity.this, select_area[0], provinces, my_btn, new Dialog_Select_Area.CallsListener() {
            @Override
            public void onCalls() {
                try {
                    clean(my_btn);
                    switch (my_btn.getId()) {
                        case R.id.province:
                            String dsa_id = DES.encrypt(String.valueOf(KKConfig.select_province.getProvice_id()));
                            String dsa_name = DES.encrypt(KKConfig.select_province.getProvice_name());
                            call_manager.setCall(areaService.getCtiys(dsa_id, dsa_name, 1,
                                            Md5Util.getMD5String(
                                                    new String[]{"province_id",
                                                            "province_name"},
                                                    new String[]{dsa_id,
                                                            dsa_name})),
                                    Area_City.class, 1);
                            break;
                        case R.id.province2:
                            dsa_id = DES.encrypt(String.valueOf(KKConfig.select_province2.getProvice_id()));
                            dsa_name = DES.encrypt(KKConfig.select_province2.getProvice_name());
                            call_manager.setCall(areaService.getCtiys(dsa_id, dsa_name, 1,
                                            Md5Util.getMD5String(
                                                    new String[]{"province_id",
                                                            "province_name"},
                                                    new String[]{dsa_id,
                                                            dsa_name})),
                                    Area_City.class, 2);
                            break;
                        case R.id.province3:
                            dsa_id = DES.encrypt(String.valueOf(KKConfig.select_province3.getProvice_id()));
                            dsa_name = DES.encrypt(KKConfig.select_province3.getProvice_name());
                            call_manager.setCall(areaService.getCtiys(dsa_id, dsa_name, 1,
                                            Md5Util.getMD5String(
                                                    new String[]{"province_id",
                                                            "province_name"},
                                                    new String[]{dsa_id,
                                                            dsa_name})),
                                    Area_City.class, 3);
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }), Area_Province.class);
        dialog_manager.getDialog(Area_Province.class).show();

    }


    @OnCheckedChanged(value = {
            R.id.style_01,
            R.id.style_02,
            R.id.style_03
    })
    public void onCheckedChanged(RadioButton button, boolean isChecked) {
        // Only the event for the newly checked button acts. The unchecked partner's event is
        // ignored, so isShow runs once per switch. Switching panels does not re-run
        // afterTextChanged, so each submit button keeps the state from its panel's last text
        // change.
        switch (button.getId()) {
            case R.id.style_01:
                if (isChecked) {
                    isShow(0);
                }
                break;
            case R.id.style_02:
                if (isChecked) {
                    isShow(1);
                }
                break;
            case R.id.style_03:
                if (isChecked) {
                    isShow(2);
                }
                break;
        }
    }

    void isShow(int style) {
        // Stores the style first so later text changes and submits use the new panel. For a value
        // outside 0 to 2 only the field changes and visibility stays as it was.
        this.style = style;
        switch (style) {
            case 0:
                areaLayout01.setVisibility(View.VISIBLE);
                areaLayout02.setVisibility(View.GONE);
                areaLayout03.setVisibility(View.GONE);
                areaOk.setVisibility(View.VISIBLE);
                areaOk2.setVisibility(View.GONE);
                areaOk3.setVisibility(View.GONE);
                break;
            case 1:
                areaLayout01.setVisibility(View.GONE);
                areaLayout02.setVisibility(View.VISIBLE);
                areaLayout03.setVisibility(View.GONE);
                areaOk.setVisibility(View.GONE);
                areaOk2.setVisibility(View.VISIBLE);
                areaOk3.setVisibility(View.GONE);
                break;
            case 2:
                areaLayout01.setVisibility(View.GONE);
                areaLayout02.setVisibility(View.GONE);
                areaLayout03.setVisibility(View.VISIBLE);
                areaOk.setVisibility(View.GONE);
                areaOk2.setVisibility(View.GONE);
                areaOk3.setVisibility(View.VISIBLE);
                break;
        }
    }

    //设置控件为空
    void clean(Button my_btn) {
        // Empties every level below the button that was just chosen. For example, a new province
        // in panel 0 empties city, district, towns and village. Village, district2 and district3
        // have no lower level, so they are not listed here.
        switch (my_btn.getId()) {
            case R.id.province:
                setButtonNull(city, district, towns, village);
                break;
            case R.id.city:
                setButtonNull(district, towns, village);
                break;
            case R.id.district:
                setButtonNull(towns, village);
                break;
            case R.id.towns:
                setButtonNull(village);
                break;
            case R.id.province2:
                setButtonNull(city2, district2);
                break;
            case R.id.city2:
                setButtonNull(district2);
                break;
            case R.id.province3:
                setButtonNull(city3, district3);
                break;
            case R.id.city3:
                setButtonNull(district3);
                break;
        }
    }

    /**
     * Each emptied button fires afterTextChanged, which recomputes the submit button state.
     */
    void setButtonNull(Button... my_btns) {
        for (Button my_btn : my_btns) {
            my_btn.setText("");
        }
    }

    /**
     * Allows a list request only when every level above the tapped button has text. For example,
     * tapping towns while district is empty shows the select-previous toast and returns false.
     * Province buttons and unknown ids stay true.
     */
    boolean isStartCall(Button my_btn) {
        boolean isStart = true;
        switch (my_btn.getId()) {
            case R.id.city:
                isStart = areButtonsFilled(province);
                break;
            case R.id.district:
                isStart = areButtonsFilled(province, city);
                break;
            case R.id.towns:
                isStart = areButtonsFilled(province, city, district);
                break;
            case R.id.village:
                isStart = areButtonsFilled(province, city, district, towns);
                break;
            case R.id.city2:
                isStart = areButtonsFilled(province2);
                break;
            case R.id.district2:
                isStart = areButtonsFilled(province2, city2);
                break;
            case R.id.city3:
                isStart = areButtonsFilled(province3);
                break;
            case R.id.district3:
                isStart = areButtonsFilled(province3, city3);
                break;
        }
        if (!isStart) OtherTools.shortToast(MyApplication.res.getString(R.string.please_select_last_area));
        return isStart;
    }

    /**
     * Any button with empty text makes this false. With no arguments it returns true.
     */
    boolean areButtonsFilled(Button... my_btns) {
        for (Button my_btn : my_btns) {
            if (my_btn.getText().toString().equals("")) return false;
        }
        return true;
    }

    //人力资源社保局数 --> 省/市
    void setPeople(Button province, Button city) {
        // The last character of the province and city texts is dropped before they are stored. For
        // example, a three-character province text keeps its first two characters. When the
        // province matches citys_is_provinces, the trimmed province is also used as the city and
        // the address is the province text alone. Otherwise the address is the province text
        // followed by the city text.
        String province_string = province.getText().toString();
        String city_string = city.getText().toString();
        KKConfig.people.setProvince(province_string.substring(0, province_string.length() - 1));
        if (hasCityIsProvince(province_string)) {
            KKConfig.people.setCity(province_string.substring(0, province_string.length() - 1));
            KKConfig.people.setAddress(province_string);
        } else {
            KKConfig.people.setCity(city_string.substring(0, city_string.length() - 1));
            KKConfig.people.setAddress(province_string + city_string);
        }
    }

    // 是否包含
    boolean hasCityIsProvince(String province_name) {
        // Matches by substring, so any listed entry found anywhere in the name is enough and the
        // first match returns true.
        for (String str : citys_is_provinces) {
            if (province_name.contains(str)) return true;
        }
        return false;
    }

    /**
     * Checks the phone field of the given panel with OtherTools.isChinaPhoneLegal2. A style
     * outside 0 to 2 returns true without any check.
     */
    boolean isPhoneLegal(int style) {
        boolean flag = true;
        switch (style) {
            case 0:
                flag = OtherTools.isChinaPhoneLegal2(phone.getText().toString());
                break;
            case 1:
                flag = OtherTools.isChinaPhoneLegal2(phone2.getText().toString());
                break;
            case 2:
                flag = OtherTools.isChinaPhoneLegal2(phone3.getText().toString());
                break;
        }
        return flag;
    }
}
