/*
 * Collects a person's address and verification style before face capture, then opens
 * LiveTestActivity or, by way of the camera, GrennChannelActivity. The address buttons form a
 * cascade of province, city, district, town and village. Each click clears the lower levels and
 * fetches the child list from otherService, sending the DES-encrypted id and name plus an MD5
 * signature. The fetch also fills a name-to-id HashMap that the next level reads. The style field
 * (0, 1 or 2), set by the radio buttons, decides which fields isNull02 requires and how getObject
 * builds the payload. Starting collection validates the fields, saves the selection to
 * SharedPreferences, and then either fills KKConfig.ofCollect (collect_type 66666) or first passes
 * the server check findLibInfo.
 */
package com.zenratix.kankanlife.other_activity;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.zenratix.kankanlife.KKConfig;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.activity.GrennChannelActivity;
import com.zenratix.kankanlife.activity.LiveTestActivity;
import com.zenratix.kankanlife.app.AppPermissionRequest;
import com.zenratix.kankanlife.app.MyApplication;
import com.zenratix.kankanlife.app.PermissionResult;
import com.zenratix.kankanlife.custom.Dialog_Exit_Current_Account;
import com.zenratix.kankanlife.custom.Dialog_Go_Lvsetongdao;
import com.zenratix.kankanlife.custom.Dialog_Select_Area2;
import com.zenratix.kankanlife.custom.Dialog_Select_Area_Manager2;
import com.zenratix.kankanlife.custom.MyProgressDialog;
import com.zenratix.kankanlife.custom.SelectView;
import com.zenratix.kankanlife.entity.Area_City;
import com.zenratix.kankanlife.entity.Area_District;
import com.zenratix.kankanlife.entity.Area_Province;
import com.zenratix.kankanlife.entity.Area_Town;
import com.zenratix.kankanlife.entity.Area_Village;
import com.zenratix.kankanlife.entity.ClassInfo;
import com.zenratix.kankanlife.entity.People;
import com.zenratix.kankanlife.entity.ReturnAdd;
import com.zenratix.kankanlife.entity.TestInputInformation;
import com.zenratix.kankanlife.personal_collection.ChooseDateInterface;
import com.zenratix.kankanlife.personal_collection.ChooseDateUtil;
import com.zenratix.kankanlife.service.OtherService;
import com.zenratix.kankanlife.utils.AES;
import com.zenratix.kankanlife.utils.BaseActivity;
import com.zenratix.kankanlife.utils.BaseTask;
import com.zenratix.kankanlife.utils.CallAreaManager2;
import com.zenratix.kankanlife.utils.DES;
import com.zenratix.kankanlife.utils.Md5Util;
import com.zenratix.kankanlife.utils.OtherTools;
import com.zenratix.kankanlife.utils.RetrofitManager;
import com.zenratix.kankanlife.utils.SimpleBaseTask;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the lvsetongdao dialog's listener so that its confirm button reaches sure_go in this
 * activity.
 */
public class InputInformationActivity extends BaseActivity implements Dialog_Go_Lvsetongdao.OnClickBtnListener {

    @BindView(R.id.titlebar_name)
    TextView titleText;
    @BindView(R.id.input_city)
    Button cityButton;
    @BindView(R.id.input_district)
    Button districtButton;
    @BindView(R.id.input_province)
    Button provinceButton;
    @BindView(R.id.lvsetongdao)
    Button lvsetongdao;
    @BindView(R.id.take_face_photo)
    Button takeFacePhoto;
    @BindView(R.id.style_layout_02_03)
    RelativeLayout style02Layout;
    @BindView(R.id.style_layout_01)
    RelativeLayout style01Layout;
    @BindView(R.id.input_company)
    EditText inputCompany;
    @BindView(R.id.input_towns)
    Button townButton;
    @BindView(R.id.input_village)
    Button villageButton;
    @BindView(R.id.input_style_01)
    RadioButton inputStyle01;
    @BindView(R.id.input_style_02)
    RadioButton inputStyle02;
    @BindView(R.id.input_style_03)
    RadioButton inputStyle03;
    @BindView(R.id.help)
    TextView help;
    @BindView(R.id.check_01)
    CheckBox mCheckBox01;
    @BindView(R.id.check_02)
    RadioButton mCheckBox02;
    @BindView(R.id.check_03)
    RadioButton mCheckBox03;
    @BindView(R.id.check_04)
    RadioButton mCheckBox04;

    /**
     * One ButterKnife handler covers back, face photo, lvsetongdao, the date box and the five
     * address buttons. Each address case reads its parent button's text and the map built by the
     * parent level, so levels have to be chosen from the top down.
     */
    @OnClick({R.id.input_city, R.id.about_return, R.id.input_district, R.id.input_province, R.id.take_face_photo, R
            .id.lvsetongdao, R.id.check_04, R.id.input_towns, R.id.input_village})
    public void onClick(View view) {
        // Only the city case assigns this variable; the other address cases enqueue their calls
        // inline.
        Call<ClassInfo<List<Area_City>>> call = null;
        switch (view.getId()) {
            case R.id.about_return:
                finish();
                break;
            case R.id.lvsetongdao:
                // Lvsetongdao needs a non-empty photo_url from the previous screen. The flag 12345
                // is later checked in startCollcetFace, which sends the user to the camera instead
                // of goCollectImg.
                if (photo_url != null && photo_url.length() != 0) {
                    isLvSeTongDao = 12345;
                    dialog_go_lvsetongdao.show();
                } else {
                    // Without a photo a confirmation dialog is shown; its sure() closes this
                    // activity, and cancel leaves the user here.
                    new Dialog_Exit_Current_Account(InputInformationActivity.this, new
                            Dialog_Exit_Current_Account.OnClickBtnListener() {

                        @Override
                        public void sure() {
                            finish();
                        }

                        @Override
                        public void cancle() {
                        }

						@Override
						public void sure(int isHasIDPhoto) {

						}
					}, "绿色通道采集需要拍摄身份证!", "确定").show();
				}
				break;
			case R.id.take_face_photo:
				// Resetting the flag to 0 makes a plain face-photo tap take the normal path, even
				// after an earlier lvsetongdao tap set it.
				isLvSeTongDao = 0;
				// startCollcetFace runs only after the camera permission is granted; if it is
				// refused, nothing happens.
				AppPermissionRequest.getInstanse().checkPermission(this, new PermissionResult() {
					@Override
					public void onSuccess() {
						startCollcetFace();
					}

					@Override
					public void onFail() {

					}
				}, Manifest.permission.CAMERA);
				break;
			case R.id.input_province:
				// A new province invalidates every lower level, so their texts are cleared before
				// the list loads.
				cityButton.setText(null);
				districtButton.setText(null);
				townButton.setText(null);
				villageButton.setText(null);
				call_provinces = otherService.getProvince();
				call_provinces.enqueue(new Callback<ClassInfo<List<Area_Province>>>() {
					@Override
					public void onResponse(Call<ClassInfo<List<Area_Province>>> call, Response<ClassInfo<List<Area_Province>>> response) {
						if (response.isSuccessful()) {
							ClassInfo<List<Area_Province>> classInfo = response.body();
							// Only result code 0 is treated as success. Other codes and onFailure
							// do nothing, which leaves the province button as it was.
							if (classInfo.getCode() == 0) {
								List<Area_Province> list = classInfo.getResult();
								// The map is rebuilt on every load. Keys are display names and
								// values are the id as a String; for example, id 11 is stored as
								// "11". A repeated name keeps the last id seen.
								province_mp = new HashMap<>();
								List<String> strings = new ArrayList<>();
								for (Area_Province province : list) {
									strings.add(province.getProvice_name());
									province_mp.put(province.getProvice_name(), province.getProvice_id() + "");
								}
								// SelectView gets the target button and its title from
								// select_area[0]. The next level reads that button's text back to
								// find the chosen name.
								new SelectView(InputInformationActivity.this, strings, provinceButton, select_area[0])
										.show();
							}
						}
					}

					@Override
					public void onFailure(Call<ClassInfo<List<Area_Province>>> call, Throwable t) {

					}
				});
				break;
			case R.id.input_city:
				districtButton.setText(null);
				townButton.setText(null);
				villageButton.setText(null);
				// The chosen name is read from the button, and its id comes from province_mp,
				// which the province case fills.
				String province_name = provinceButton.getText().toString();
				if (province_name.length() == 0) {
					OtherTools.shortToast("请选择上级行政区域!");
					return;
				}
				String province_id = (String) province_mp.get(province_name);
				try {
					// The id and the name are both sent DES-encrypted. The MD5 signature pairs the
					// parameter names with those same encrypted strings, so the signed values must
					// match the sent ones.
					call = otherService.getCtiys(DES.encrypt(province_id), DES.encrypt(province_name), 1, Md5Util
							.getMD5String(new String[]{"province_id", "province_name"}, new String[]{DES.encrypt
							(province_id), DES.encrypt(province_name)}));
				} catch (Exception e) {
					e.printStackTrace();
				}

				call.enqueue(new Callback<ClassInfo<List<Area_City>>>() {
					@Override
					public void onResponse(Call<ClassInfo<List<Area_City>>> call, Response<ClassInfo<List<Area_City>>>
							response) {
						if (response.isSuccessful()) {
							ClassInfo<List<Area_City>> classInfo = response.body();
							if (classInfo.getCode() == 0) {
								List<Area_City> list = classInfo.getResult();
								city_mp = new HashMap<>();
								List<String> strings = new ArrayList<>();
								for (Area_City city : list) {
									strings.add(city.getCity_name());
									city_mp.put(city.getCity_name(), city.getCity_id() + "");
								}
								new SelectView(InputInformationActivity.this, strings, cityButton, select_area[1])
										.show();
							}
						}
					}

					@Override
					public void onFailure(Call<ClassInfo<List<Area_City>>> call, Throwable t) {

					}
				});
				break;
			case R.id.input_district:
				townButton.setText(null);
				villageButton.setText(null);
				String city_name = cityButton.getText().toString();
				if (city_name.length() == 0) {
					OtherTools.shortToast("请选择上级行政区域!");
					return;
				}
				// The city id is resolved through city_mp, which is built when the city list
				// loads.
				String city_id = (String) city_mp.get(city_name);
				try {
					otherService.getDistricts(DES.encrypt(city_id), DES.encrypt(city_name), 1, Md5Util
							.getMD5String(new String[]{"city_id", "city_name"}, new String[]{DES.encrypt(city_id), DES
							.encrypt(city_name)})).enqueue(new Callback<ClassInfo<List<Area_District>>>() {
						@Override
						public void onResponse(Call<ClassInfo<List<Area_District>>> call, Response<ClassInfo<List<Area_District>>>
								response) {
							if (response.isSuccessful()) {
								ClassInfo<List<Area_District>> classInfo = response.body();
								if (classInfo.getCode() == 0) {
									List<Area_District> list = classInfo.getResult();
									district_mp = new HashMap<>();
									List<String> strings = new ArrayList<>();
									for (Area_District district : list) {
										// District entities use county fields, so district_mp is
										// keyed by county name. The town case later looks up that
										// name.
										strings.add(district.getCounty_name());
										district_mp.put(district.getCounty_name(), district.getCounty_id() + "");
									}
									new SelectView(InputInformationActivity.this, strings, districtButton, select_area[2])
											.show();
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
				villageButton.setText(null);
				String qx_name = districtButton.getText().toString();
				if (qx_name.length() == 0) {
					OtherTools.shortToast("请选择上级行政区域!");
					return;
				}
				// The district id comes from district_mp; the town request signs it under the
				// names county_id and county_name.
				String qx_id = (String) district_mp.get(qx_name);
				try {
					otherService.getTowns(DES.encrypt(qx_id), DES.encrypt(qx_name), 1, Md5Util.getMD5String(new String[]{"county_id", "county_name"}, new String[]{DES.encrypt(qx_id), DES.encrypt(qx_name)})).enqueue(new Callback<ClassInfo<List<Area_Town>>>() {
						@Override
						public void onResponse(Call<ClassInfo<List<Area_Town>>> call, Response<ClassInfo<List<Area_Town>>> response) {
							if (response.isSuccessful()) {
								ClassInfo<List<Area_Town>> classInfo = response.body();
								if (classInfo.getCode() == 0) {
									List<Area_Town> list = classInfo.getResult();
									towns_mp = new HashMap<>();
									List<String> strings = new ArrayList<>();
									for (Area_Town town : list) {
										strings.add(town.getTown_name());
										towns_mp.put(town.getTown_name(), town.getTown_id() + "");
									}
									new SelectView(InputInformationActivity.this, strings, townButton, select_area[3])
											.show();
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
				String town_name = townButton.getText().toString();
				if (town_name.length() == 0) {
					OtherTools.shortToast("请选择上级行政区域!");
					return;
				}
				// The town id comes from towns_mp. It is the last map, because the village level
				// has no children.
				String town_id = (String) towns_mp.get(town_name);
				try {
					otherService.getVillages(DES.encrypt(town_id), DES.encrypt(town_name), 1, Md5Util.getMD5String(new String[]{"town_id", "town_name"}, new String[]{DES.encrypt(town_id), DES.encrypt(town_name)})).enqueue(new Callback<ClassInfo<List<Area_Village>>>() {
						@Override
						public void onResponse(Call<ClassInfo<List<Area_Village>>> call, Response<ClassInfo<List<Area_Village>>> response) {
							if (response.isSuccessful()) {
								ClassInfo<List<Area_Village>> classInfo = response.body();
								if (classInfo.getCode() == 0) {
									List<Area_Village> list = classInfo.getResult();
									List<String> strings = new ArrayList<>();
									// No name-to-id map is built here, because no level sits below
									// the village.
									for (Area_Village village : list) {
										strings.add(village.getVillage_name());
									}
									new SelectView(InputInformationActivity.this, strings, villageButton, select_area[4])
											.show();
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
			// The date box opens the date picker only when it is checked after the click.
			case R.id.check_04:
				/**
				 * 时间选择
				 */
				chooseTime();
				break;
		}
    }

	/**
	 * Today's year, month and day as strings, built in onCreate and used as the picker's starting
	 * date.
	 */
	private String[] mTimeList;
	private ChooseDateUtil mDateUtil;
	private String mFormat;

	private void chooseTime() {

		if (mCheckBox04.isChecked()) {

			mDateUtil.createDialog(this, mTimeList, new ChooseDateInterface() {
				@Override
				public void sure(int[] date_select) {

					// Indices 1 and 2 of the picker result hold the month and the day.
					String m = date_select[1] + "";
					String d = date_select[2] + "";
					if (m.length() == 1) {
					}
					if (d.length() == 1) {
					}
				}
			});
		}
	}


	/**
	 * The verification style: 0 needs all five address levels, while 1 and 2 need three levels
	 * plus a company. It is written by setStyleVisibility.
	 */
	private int style = 0;
	private String img_url = "";
	/**
	 * Dialog titles from resources, indexed 0 to 4 from province down to village.
	 */
	private String[] select_area = MyApplication.res.getStringArray(R.array.select_area);
	private Dialog_Select_Area_Manager2 dialog_manager = new Dialog_Select_Area_Manager2();
	private CallAreaManager2 call_manager = new CallAreaManager2();
	/**
	 * Overwritten in init by the success_photo_url extra; a non-empty value enables the
	 * lvsetongdao path.
	 */
	private String photo_url = "";
	private HashMap<Object, Object> city_mp;
	private HashMap<Object, Object> district_mp;
	private HashMap<Object, Object> province_mp;
	private HashMap<Object, Object> towns_mp;
	/**
	 * Absolute path of the camera output file, set in useCamera and forwarded as "cc" in
	 * onActivityResult.
	 */
	private String ccc = "";
	private int method_code = 1111;
	private boolean isHasIDPhoto = false;
	/**
	 * initSelectArea runs only when this list holds 3 or 4 serialized levels.
	 */
	private List<String> select_area_strings = new ArrayList<>();


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_input_information);
		// Views are bound before init, because init reads and writes them.
		ButterKnife.bind(this);

		init();

		// Today's date is formatted with unit characters after the year, month and day, then split
		// on those characters. This yields the year and the zero-padded month and day, such as
		// "05" and "09".
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
		mFormat = sdf.format(new Date(System.currentTimeMillis()));

		String y = mFormat.split("年")[0];
		String m = mFormat.split("年")[1].split("月")[0];
		String d = mFormat.split("年")[1].split("月")[1].split("日")[0];

		mTimeList = new String[]{y, m, d};

		mDateUtil = new ChooseDateUtil();
	}


	private Dialog_Go_Lvsetongdao dialog_go_lvsetongdao;
	private SharedPreferences preferences;
	private SharedPreferences.Editor editor;

	private static final String KEY_PROVINCE_STRING = "province_string_save";
	private static final String KEY_CITY_STRING = "city_string_save";
	private static final String KEY_DISTRICT_STRING = "district_string_save";
	private static final String KEY_TOWN_STRING = "town_string_save";


	void init() {
		dialog_go_lvsetongdao = new Dialog_Go_Lvsetongdao(this, this);
		OtherTools.help(help, this);

		// This preferences file holds the four area keys written by setEditor and the
		// "binding_style" int written after a successful server check.
		preferences = getSharedPreferences("kankanshebao_guide", MODE_PRIVATE);
		editor = preferences.edit();


		intent = getIntent();
		name = intent.getStringExtra("name");
		id = intent.getStringExtra("id");
		phone = intent.getStringExtra("phone");
		// The province list used by initProvincesDialog outside the 66666 mode comes from the
		// caller, not from the server.
		provinces = (List<Area_Province>) intent.getSerializableExtra("list_provinces");
		isNewInsert = intent.getIntExtra("isNewInsert", 0);
		photo_url = intent.getStringExtra("success_photo_url");
		people = (People) intent.getSerializableExtra("people");
		collect_type = getIntent().getIntExtra("collect_type", 0);
		// collect_type 66666 hides the lvsetongdao button. startCollcetFace then skips the server
		// check and fills KKConfig.ofCollect directly.
		if (collect_type == 66666)
			lvsetongdao.setVisibility(View.GONE);

		titleText.setText(MyApplication.res.getString(R.string.socialsecurity_collect));

		please_wait_dialog = new MyProgressDialog(this, MyApplication.res.getString(R.string.please_wait));
		sure_collect_hints = MyApplication.res.getStringArray(R.array.sure_collect_hints);
		// otherService is created before initSelectArea and any click handler, because all of them
		// issue calls through it.
		otherService = RetrofitManager.getInstance().create(OtherService.class);
		please_wait_dialog_03 = new MyProgressDialog(this, MyApplication.res.getString(R.string.collecting));
		please_wait_dialog_04 = new MyProgressDialog(this, MyApplication.res.getString(R.string.dealing_jpgs));
		if (select_area_strings.size() == 3 || select_area_strings.size() == 4) {
			initSelectArea();
		}

		/* 已有地址时回填并锁定 */
		ReturnAdd returnAdd = (ReturnAdd) intent.getSerializableExtra("returnAdd");
		// A returned address is applied only when it has a non-empty city name. Its verify type
		// then replaces style before initBindingStyle runs.
		if (returnAdd != null) {
			if (returnAdd.getCityName() != null && returnAdd.getCityName().length() != 0) {
				style = returnAdd.getVerify_type();
				switch (style) {
					case 0:
						inputStyle01.setChecked(true);
						inputStyle02.setChecked(false);
						inputStyle03.setChecked(false);
						break;
					case 1:
						inputStyle01.setChecked(false);
						inputStyle02.setChecked(true);
						inputStyle03.setChecked(false);
						break;
					case 2:
						inputStyle01.setChecked(false);
						inputStyle02.setChecked(false);
						inputStyle03.setChecked(true);
						break;
				}

				// Town, village and company may be null in a returned address, so each is set only
				// when present.
				provinceButton.setText(returnAdd.getProvinceName());
				cityButton.setText(returnAdd.getCityName());
				districtButton.setText(returnAdd.getCountryName());
				if (returnAdd.getTownName() != null) {
					townButton.setText(returnAdd.getTownName());
				}
				if (returnAdd.getVillageName() != null) {
					villageButton.setText(returnAdd.getVillageName());
				}
				if (returnAdd.getCompanyName() != null) {
					inputCompany.setText(returnAdd.getCompanyName());
				}

				// Clearing the listeners that ButterKnife attached stops the cascade, so a
				// returned address cannot be edited. The radio buttons are disabled for the same
				// reason.
				provinceButton.setOnClickListener(null);
				provinceButton.setFocusableInTouchMode(false);
				cityButton.setOnClickListener(null);
				cityButton.setFocusableInTouchMode(false);
				districtButton.setOnClickListener(null);
				districtButton.setFocusableInTouchMode(false);
				townButton.setOnClickListener(null);
				townButton.setFocusableInTouchMode(false);
				villageButton.setOnClickListener(null);
				villageButton.setFocusableInTouchMode(false);
				inputCompany.setOnClickListener(null);
				inputCompany.setFocusableInTouchMode(false);

				inputStyle01.setEnabled(false);
				inputStyle02.setEnabled(false);
				inputStyle03.setEnabled(false);

			}
		}

		// Applies style to the radio buttons and layouts, both when no address was returned and
		// when a returned verify type was set above.
		initBindingStyle();

	}

	/**
	 * Restores the saved province, city and district (and the town when there are four entries)
	 * into KKConfig and onto the buttons. It also pre-registers each child-list call in
	 * call_manager: cities from the province, districts from the city, towns from the district and
	 * villages from the town. Any exception, such as unreadable serialized data, is printed and
	 * stops the remaining steps.
	 */
	void initSelectArea() {
		try {
			KKConfig.input_select_province = (Area_Province) OtherTools.deSerialization(select_area_strings.get(0));
			KKConfig.input_select_city = (Area_City) OtherTools.deSerialization(select_area_strings.get(1));
			KKConfig.input_select_district = (Area_District) OtherTools.deSerialization(select_area_strings.get(2));
			provinceButton.setText(KKConfig.input_select_province.getProvice_name());
			cityButton.setText(KKConfig.input_select_city.getCity_name());
			districtButton.setText(KKConfig.input_select_district.getCounty_name());


			// Every id is turned into a String with + "" before DES encryption, matching the form
			// used by the click handlers.
			String pid = DES.encrypt(KKConfig.input_select_province.getProvice_id() + "");
			String pname = DES.encrypt(KKConfig.input_select_province.getProvice_name());
			String cid = DES.encrypt(KKConfig.input_select_city.getCity_id() + "");
			String cname = DES.encrypt(KKConfig.input_select_city.getCity_name());
			String did = DES.encrypt(KKConfig.input_select_district.getCounty_id() + "");
			String dname = DES.encrypt(KKConfig.input_select_district.getCounty_name());


			Call<ClassInfo<List<Area_District>>> call_districts = otherService.getDistricts(cid,
					cname, 1, Md5Util.getMD5String(new String[]{"city_id", "city_name"}, new
							String[]{cid, cname}));
			call_manager.setCall(call_districts, Area_District.class);
			Call<ClassInfo<List<Area_Town>>> call_towns = otherService.getTowns(did, dname, 1, Md5Util
					.getMD5String(new String[]{"county_id", "county_name"}, new String[]{did, dname}));
			call_manager.setCall(call_towns, Area_Town.class);
			Call<ClassInfo<List<Area_City>>> call_cities = otherService.getCtiys(pid, pname, 1,
					Md5Util.getMD5String(new String[]{"province_id", "province_name"}, new String[]{pid,
							pname}));
			call_manager.setCall(call_cities, Area_City.class);

			if (select_area_strings.size() == 4) {
				KKConfig.input_select_town = (Area_Town) OtherTools.deSerialization(select_area_strings.get(3));
				townButton.setText(KKConfig.input_select_town.getTown_name());

				String tid = DES.encrypt(KKConfig.input_select_town.getTown_id() + "");
				String tname = DES.encrypt(KKConfig.input_select_town.getTown_name());
				Call<ClassInfo<List<Area_Village>>> call_villages = otherService.getVillages(tid, tname, 1, Md5Util
						.getMD5String(new String[]{"town_id", "town_name"}, new String[]{tid, tname}));
				call_manager.setCall(call_villages, Area_Village.class);


			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/*
	* 保存选择的行政区域
	* */
	void saveSelectArea(int binding_type) {

		// Style 0 stores the town as well. Styles 1 and 2 store an empty town, since those styles
		// do not require one.
		try {
			switch (binding_type) {
				case 0:
					setEditor(OtherTools.serialize(KKConfig.input_select_province),
							OtherTools.serialize(KKConfig.input_select_city),
							OtherTools.serialize(KKConfig.input_select_district),
							OtherTools.serialize(KKConfig.input_select_town)
					);
					break;
				case 1:
					setEditor(OtherTools.serialize(KKConfig.input_select_province),
							OtherTools.serialize(KKConfig.input_select_city),
							OtherTools.serialize(KKConfig.input_select_district),
							""
					);
					break;
				case 2:
					setEditor(OtherTools.serialize(KKConfig.input_select_province),
							OtherTools.serialize(KKConfig.input_select_city),
							OtherTools.serialize(KKConfig.input_select_district),
							""
					);
					break;

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * All four keys are written together and commit() saves them before returning, so a later
	 * initSelectArea sees a consistent set.
	 */
	void setEditor(String province, String city, String district, String town) {
		editor.putString(KEY_PROVINCE_STRING, province);
		editor.putString(KEY_CITY_STRING, city);
		editor.putString(KEY_DISTRICT_STRING, district);
		editor.putString(KEY_TOWN_STRING, town);
		editor.commit();
	}


	/*
	* 设置录入信息的内容
	* */
	void initBindingStyle() {
		// Any style outside 0 to 2 falls back to checking the first radio button.
		switch (style) {
			case 0:
				inputStyle01.setChecked(true);
				inputStyle02.setChecked(false);
				inputStyle03.setChecked(false);
				break;
			case 1:
				inputStyle01.setChecked(false);
				inputStyle02.setChecked(true);
				inputStyle03.setChecked(false);
				break;
			case 2:
				inputStyle01.setChecked(false);
				inputStyle02.setChecked(false);
				inputStyle03.setChecked(true);
				break;
			default:
				inputStyle01.setChecked(true);
				inputStyle02.setChecked(false);
				inputStyle03.setChecked(false);
				break;
		}

		setStyleVisibility(style);
	}

	private People people;
	private int isNewInsert = 0;
	private String name = "";
	private String id = "";
	private String phone = "";
	private Call<ClassInfo<String>> call_verifyNameID;
	private OtherService otherService;
	private MyProgressDialog please_wait_dialog;
	private MyProgressDialog please_wait_dialog_03;
	private MyProgressDialog please_wait_dialog_04;
	private Intent intent;
	private String[] sure_collect_hints;
	private int collect_type = 0;


	/**
	 * Runs after the camera permission is granted, from the face-photo tap or from sure_go.
	 * Nothing proceeds unless isNull02 accepts the required fields for the current style.
	 */
	void startCollcetFace() {
		if (collect_type == 66666) {
			if (isNull02()) {

				saveSelectArea(style);

				// In the 66666 mode the current button texts, style, company, user id and flag 1
				// are copied into KKConfig.ofCollect before LiveTestActivity starts. KKConfig.user
				// must already be set.
				KKConfig.ofCollect.setProvince_name(provinceButton.getText().toString());
				KKConfig.ofCollect.setCity_name(cityButton.getText().toString());
				KKConfig.ofCollect.setCounty_name(districtButton.getText().toString());

				KKConfig.ofCollect.setTown_name(townButton.getText().toString());
				KKConfig.ofCollect.setVillage_name(villageButton.getText().toString());
				KKConfig.ofCollect.setVerify_type(style);
				KKConfig.ofCollect.setCompany_name(inputCompany.getText().toString());
				KKConfig.ofCollect.setUserId(KKConfig.user.getId());
				KKConfig.ofCollect.setFlag(1);
				Intent intent = new Intent(InputInformationActivity.this, LiveTestActivity.class);
				intent.putExtra("collect_type", 66666);
				intent.addFlags(1003);
				startActivity(intent);
			}

		} else {
			try {
				if (isNull02()) {

					saveSelectArea(style);

					// The server check sends the AES-encrypted id and name, the DES-encrypted
					// address texts, isNewInsert and style. Collection continues only when the
					// result code is 0.
					call_verifyNameID = otherService.findLibInfo(AES.Encrypt(id), AES.Encrypt(name),
							DES.encrypt(provinceButton.getText().toString()),
							DES.encrypt(cityButton.getText().toString()),
							DES.encrypt(districtButton.getText().toString()),
							DES.encrypt(townButton.getText().toString()),
							DES.encrypt(villageButton.getText().toString()),
							isNewInsert,
							style
					);
					new SimpleBaseTask<>(call_verifyNameID).simpleHandleResponse(new SimpleBaseTask
							.ResponseListener() {

						@Override
						public void onSuccess(Object o) {
							ClassInfo response = (ClassInfo) o;
							if (response.getCode() == 0) {
								// The binding style is saved only after the server accepts the
								// data.
								editor.putInt("binding_style", style);
								editor.commit();
								// The three names are joined with no separator between them.
								KKConfig.address = provinceButton.getText().toString() + (cityButton.getText()
										.toString() + districtButton.getText()
										.toString());
								//绿色通道 启动拍照
								if (isLvSeTongDao == 12345) {
									AppPermissionRequest.getInstanse().checkPermission(InputInformationActivity.this,
											new PermissionResult() {
												@Override
												public void onSuccess() {
													OtherTools.longToast("请拍摄人脸照！");
													startActivityForResult(useCamera(), 0);
												}

												@Override
												public void onFail() {

												}
											}, Manifest.permission.CAMERA);
								} else {
									goCollectImg();
								}
							} else {
								// A non-zero code is turned into a message by
								// OtherTools.getStatusString and shown to the user.
								OtherTools.longToast(OtherTools.getStatusString(response.getCode()));
							}
						}
					}, null);

				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}


	/**
	 * The photo and person extras are attached only when photo_url is non-empty. The payload from
	 * getObject is always added.
	 */
	void goCollectImg() {
		KKConfig.customProvince = provinceButton.getText().toString();
		Intent intent = new Intent(InputInformationActivity.this, LiveTestActivity.class);
		// 绿色通道照片路径
		if (photo_url != null && !photo_url.equals("")) {
			intent.putExtra("photo_url", photo_url);
			intent.putExtra("people", people);
		}
		intent.putExtra("testInputInformation", getObject());
		intent.addFlags(1003);
		startActivity(intent);
	}


	/**
	 * A generic level picker that returns early if a higher level is empty. The stored call is
	 * cloned because a Retrofit Call can be executed only once, and cloning lets call_manager keep
	 * the original for reuse. On success it builds a Dialog_Select_Area2, whose onCalls clears the
	 * lower levels and registers a fresh call for that level.
	 */
	public <T, M> void select_my_area(Call<ClassInfo<List<T>>> call, final Dialog_Select_Area_Manager2
			dialog_manager, final Class<M> clazz, final String my_title, final Button my_btn) {
		if (!isStartCall(my_btn)) {
			return;
		}
		Call<ClassInfo<List<T>>> call_clone = call.clone();
		new BaseTask<>(call_clone).handleResponse(new BaseTask.ResponseListener() {
			@Override
			public void onSuccess(Object o) {
				List<T> list = (List<T>) o;
				// The dialog is keyed by the class of the first element, so the list must hold at
				// least one entry.
				dialog_manager.setDialog(new Dialog_Select_Area2<T>(InputInformationActivity.this, my_title, list, my_btn,
						new Dialog_Select_Area2.CallsListener() {

							@Override
							public void onCalls() {
								try {
									clean(my_btn);
									// Each branch rebuilds that level's call from its parent's
									// selection in KKConfig; for example, Area_Town uses
									// input_select_district's id and name.
									switch (clazz.getSimpleName()) {
										case "Area_District":

											String pid = DES.encrypt(KKConfig.input_select_city.getCity_id() + "");
											String pname = DES.encrypt(KKConfig.input_select_city.getCity_name());
											call_manager.setCall(otherService.getDistricts(pid, pname, 1, Md5Util
													.getMD5String(new String[]{"city_id", "city_name"}, new
															String[]{pid, pname})), clazz);

											break;
										case "Area_Town":
											String pid1 = DES.encrypt(KKConfig.input_select_district.getCounty_id()
													+ "");
											String pname1 = DES.encrypt(KKConfig.input_select_district.getCounty_name
													());
											call_manager.setCall(otherService.getTowns(pid1, pname1, 1, Md5Util
															.getMD5String(new String[]{"county_id", "county_name"}, new
																			String[]{pid1, pname1}))
													, clazz);

											break;
										case "Area_Village":

											String pid2 = DES.encrypt(KKConfig.input_select_town.getTown_id() + "");
											String pname2 = DES.encrypt(KKConfig.input_select_town.getTown_name());
											call_manager.setCall(otherService.getVillages(pid2, pname2, 1, Md5Util
															.getMD5String(new String[]{"town_id", "town_name"}, new
																			String[]{pid2, pname2}))
													, clazz);

											break;
									}

								} catch (Exception e) {
									e.printStackTrace();
								}

							}
						}), list.get(0).getClass());
				dialog_manager.getDialog(list.get(0).getClass()).show();
			}
		}, null);
	}

	private Call<ClassInfo<List<Area_Province>>> call_provinces;
	private List<Area_Province> provinces;

	/**
	 * In the 66666 mode the provinces are fetched from the server; otherwise the list passed
	 * through the intent is used. In both branches, choosing a province clears the lower buttons
	 * and registers the city call for it in call_manager.
	 */
	void initProvincesDialog(final Button btn) {
		if (collect_type == 66666) {
			call_provinces = otherService.getProvince();
			new BaseTask<>(call_provinces).handleResponse(new BaseTask.ResponseListener() {
				@Override
				public void onSuccess(Object o) {
					provinces = (List<Area_Province>) o;
					dialog_manager.setDialog(new Dialog_Select_Area2<Area_Province>(InputInformationActivity.this,
							select_area[0], provinces, btn, new Dialog_Select_Area2.CallsListener() {
						@Override
						public void onCalls() {
							try {
								clean(btn);
								String pid = DES.encrypt(KKConfig.input_select_province.getProvice_id() + "");
								String pname = DES.encrypt(KKConfig.input_select_province.getProvice_name());
								Call<ClassInfo<List<Area_City>>> call = otherService.getCtiys(pid, pname, 1
										, Md5Util.getMD5String(new String[]{"province_id", "province_name"}, new String[]{pid, pname}));
								call_manager.setCall(call, Area_City.class);
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}), Area_Province.class);
					dialog_manager.getDialog(Area_Province.class).show();
				}
			}, null);
		} else {
			dialog_manager.setDialog(new Dialog_Select_Area2<Area_Province>(InputInformationActivity.this, select_area[0],
					provinces, btn, new Dialog_Select_Area2.CallsListener() {
				@Override
				public void onCalls() {
					try {
						clean(btn);
						String pid = DES.encrypt(KKConfig.input_select_province.getProvice_id() + "");
						String pname = DES.encrypt(KKConfig.input_select_province.getProvice_name());
						Call<ClassInfo<List<Area_City>>> call = otherService.getCtiys(pid, pname, 1, Md5Util
								.getMD5String(new String[]{"province_id", "province_name"}, new String[]{pid, pname}));
						call_manager.setCall(call, Area_City.class);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}), Area_Province.class);
			dialog_manager.getDialog(Area_Province.class).show();
		}
	}

	/**
	 * Checking one radio button also unchecks a sibling, which fires this handler again. Acting
	 * only when isChecked is true avoids applying the wrong style.
	 */
	@OnCheckedChanged({R.id.input_style_01, R.id.input_style_02, R.id.input_style_03})
	public void onCheckedChanged(RadioButton button, boolean isChecked) {
		switch (button.getId()) {
			case R.id.input_style_01:

				if (isChecked)
					setStyleVisibility(0);
				break;
			case R.id.input_style_02:
				if (isChecked)
					setStyleVisibility(1);
				break;
			case R.id.input_style_03:
				if (isChecked)
					setStyleVisibility(2);
				break;
		}
	}

	/**
	 * Checks that every level above the given button has text. The province button has no case, so
	 * it always passes.
	 */
	boolean isStartCall(Button button) {
		boolean isSelectLast = true;
		switch (button.getId()) {
			case R.id.input_city:
				isSelectLast = areButtonsFilled(provinceButton);
				break;
			case R.id.input_district:
				isSelectLast = areButtonsFilled(provinceButton, cityButton);
				break;
			case R.id.input_towns:
				isSelectLast = areButtonsFilled(provinceButton, cityButton, districtButton);
				break;
			case R.id.input_village:
				isSelectLast = areButtonsFilled(provinceButton, cityButton, districtButton, townButton);
				break;

		}
		if (!isSelectLast) {
			OtherTools.shortToast(MyApplication.res.getString(R.string.please_select_last_area));
		}
		return isSelectLast;
	}

	/**
	 * Stores the style even when the value is outside 0 to 2; in that case the layouts stay as
	 * they were.
	 */
	void setStyleVisibility(int style) {
		this.style = style;

		switch (style) {
			case 0:
				style01Layout.setVisibility(View.VISIBLE);
				style02Layout.setVisibility(View.GONE);
				break;
			case 1:
			case 2:
				style01Layout.setVisibility(View.GONE);
				style02Layout.setVisibility(View.VISIBLE);
				break;
			default:
				break;
		}
	}

	/**
	 * Clears only the levels below the given button. The village has nothing below it and so has
	 * no case.
	 */
	void clean(Button button) {
		switch (button.getId()) {
			case R.id.input_province:
				clearButtonTexts(cityButton, districtButton, townButton, villageButton);
				break;
			case R.id.input_city:
				clearButtonTexts(districtButton, townButton, villageButton);
				break;
			case R.id.input_district:
				clearButtonTexts(townButton, villageButton);
				break;
			case R.id.input_towns:
				clearButtonTexts(villageButton);
				break;
		}
	}

	void clearButtonTexts(Button... buttons) {
		for (Button button : buttons) {
			button.setText("");
		}
	}


	/**
	 * Returns true when the fields required by the style are filled: all five levels for style 0,
	 * or three levels plus the inputCompany check for styles 1 and 2. Any other style passes
	 * without checks.
	 */
	boolean isNull02() {
		if (style == 0) {
			if (areButtonsFilled(provinceButton, cityButton, districtButton, townButton, villageButton))
				return true;
			else {
				OtherTools.shortToast(sure_collect_hints[1]);
				return false;
			}
		} else if (style == 1 || style == 2) {
			if (areButtonsFilled(provinceButton, cityButton, districtButton) && OtherTools.isNull(inputCompany))
				return true;
			else {
				OtherTools.shortToast(sure_collect_hints[1]);
				return false;
			}
		}
		return true;
	}

	/**
	 * Empty text counts as unfilled. Called with no buttons, it returns true.
	 */
	boolean areButtonsFilled(Button... buttons) {
		for (Button button : buttons) {
			if (button.getText().toString().equals(""))
				return false;
		}
		return true;
	}

	/**
	 * The output file is named from the current time, for example yyyyMMdd_HHmmss.jpg, inside the
	 * app's external "kankan" directory. Its path is kept in ccc for onActivityResult.
	 */
	public Intent useCamera() {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss");
		String filename = sdf.format(new Date()) + ".jpg";
		File fileDir = new File(MyApplication.sMyApplication.getExternalFilesDir("kankan")
				.getAbsolutePath());
		ccc = fileDir.getAbsolutePath() + "/" + filename;

		Uri imageUri;
		// From Android N on, a file URI cannot be handed to another app, so a FileProvider content
		// URI is used instead. Its authority string has to match a provider declared for the app.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			imageUri = FileProvider.getUriForFile(getApplicationContext(),
					"com.zenratix.kankanlife.fileprovider",
					new File(ccc));
		} else {
			imageUri = Uri.fromFile(new File(ccc));
		}
		intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
		return intent;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request 0 is the lvsetongdao camera shot. When it succeeds, the photo path, flag, person
		// and payload are passed to GrennChannelActivity.
		switch (requestCode) {
			case 0:
				if (resultCode == RESULT_OK) {
					Intent intent = new Intent(this, GrennChannelActivity.class);
					intent.putExtra("isLvSeTongDao", isLvSeTongDao);
					intent.putExtra("cc", ccc);
					intent.putExtra("photo_url", photo_url);
					intent.putExtra("people", people);
					intent.putExtra("testInputInformation", getObject());
					intent.putExtra("isCollectImg", true);
					startActivity(intent);
				}
				break;
			// Request 11111 resets isHasIDPhoto and clears the company field.
			case 11111:
				if (resultCode == RESULT_OK) {
					isHasIDPhoto = false;

					setEditTextNull(inputCompany);
				}
		}
	}


	/**
	 * 弹窗选择确定按钮
	 **/
	@Override
	public void sure_go() {
		// Reached from the lvsetongdao dialog after the tap set the flag to 12345, so
		// startCollcetFace takes the camera branch.
		AppPermissionRequest.getInstanse().checkPermission(this, new PermissionResult() {
			@Override
			public void onSuccess() {
				startCollcetFace();
			}

			@Override
			public void onFail() {

			}
		}, Manifest.permission.CAMERA);
	}

	/**
	 * 0 means the normal face path; 12345 means the lvsetongdao path.
	 */
	private int isLvSeTongDao = 0;

	/**
	 * Builds the payload from the current style. Style 0 includes the town and village, type 0 and
	 * an empty company. Styles 1 and 2 send empty town and village, the style and the encrypted
	 * company. The MD5 signature pairs identityNumber and name with their AES-encrypted values.
	 * The method returns null for a style outside 0 to 2 or when encryption throws.
	 */
	TestInputInformation getObject() {
		TestInputInformation testInputInformation = null;
		try {
			switch (style) {
				case 0:
					String name01 = AES.Encrypt(name);
					String id01 = AES.Encrypt(id);
					String md5Str01 = Md5Util.getMD5String(new String[]{"identityNumber", "name"},
							new String[]{id01, name01});
					String pid01 = DES.encrypt(provinceButton.getText().toString());
					String cid01 = DES.encrypt(cityButton.getText().toString());
					String did01 = DES.encrypt(districtButton.getText().toString());
					String tid01 = DES.encrypt(townButton.getText().toString());
					String vid01 = DES.encrypt(villageButton.getText().toString());
					String phone01 = DES.encrypt(phone);
					testInputInformation = new TestInputInformation(name01, id01, md5Str01, pid01, cid01, did01,
							tid01, vid01, phone01, 0, "");
					break;
				case 1:
				case 2:
					String name02 = AES.Encrypt(name);
					String id02 = AES.Encrypt(id);
					String md5Str02= Md5Util.getMD5String(new String[]{"identityNumber", "name"},
							new String[]{id02, name02});
					String pid02 = DES.encrypt(provinceButton.getText().toString());
					String cid02 = DES.encrypt(cityButton.getText().toString());
					String did02 = DES.encrypt(districtButton.getText().toString());
					String phone02 = DES.encrypt(phone);
					String companyName02 = DES.encrypt(inputCompany.getText().toString());
					testInputInformation = new TestInputInformation(name02, id02,md5Str02,
							pid02, cid02, did02, "", "", phone02, style, companyName02);
					break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return testInputInformation;
	}

	void setEditTextNull(EditText... editTexts) {
		for (EditText editText : editTexts) {
			editText.setText("");
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The three progress dialogs created in init are dismissed here.
		please_wait_dialog_03.dismiss();
		please_wait_dialog_04.dismiss();
		please_wait_dialog.dismiss();
	}
}
