/*
 * Runs a six-step wizard that collects a work unit's registration details and two handwritten
 * signatures, then uploads them in one request. The static counter type holds the current step,
 * from 0 to 5. Each press of the next button checks the visible step's required fields, copies
 * them into fields and shows the next layout, and the back button undoes one step or closes the
 * screen at step 0. Step 0 first asks the server about the unit; for one already entered, the form
 * can be prefilled from the reply, with its encrypted personal fields decrypted. Steps 4 and 5
 * save each signature pad to a timestamped JPEG, and SubmitPublishAsyncTask then sends the text
 * fields, the AES-encrypted name and phone values and both images.
 */
package com.zenratix.kankanlife.mine;

import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenratix.kankanlife.KKConfig;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.app.MyApplication;
import com.zenratix.kankanlife.custom.MyProgressDialog;
import com.zenratix.kankanlife.entity.User;
import com.zenratix.kankanlife.personal_collection.GetMenuId;
import com.zenratix.kankanlife.personal_collection.MyRetrofit;
import com.zenratix.kankanlife.personal_collection.My_reques;
import com.zenratix.kankanlife.utils.AES;
import com.zenratix.kankanlife.utils.BaseActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 采集信息
 */
public class Enterprice_Collect_Activity extends BaseActivity implements View.OnClickListener, GetMenuId {


	private ScrollView enterprice_sv;                                           //全局布局
	private TextView enterprice_collect_return;                                 //返回按钮
	/**
	 * Text inputs of steps 0 to 3; steps 1 to 3 read them once when the next button is pressed,
	 * and submission reads some of them again directly.
	 */
	private EditText enterprice_name, enterprice_num, enterprice_zuzhi_num, enterprice_gongshang_num;
	private EditText enterprice_enterprice_type, enterprice_representative, enterprice_representative_tel, enterprice_ship, enterprice_Contacts, enterprice_Internet, enterprice_Email;
	private EditText enterprice_Economic_type, enterprice_industry, enterprice_personal_count, enterprice_business;
	private EditText enterprice_tel_address, enterprice_Contacts_tel, enterprice_fax;
	/**
	 * Step containers: bb_layout is step 0, cc_layout step 1, dd_layout step 2 and ee_layout step
	 * 3; aa_layout wraps the form and is hidden during the signature steps 4 and 5.
	 */
	private LinearLayout aa_layout, bb_layout, cc_layout, dd_layout, ee_layout;
	/**
	 * Two yes/no pairs kept mutually exclusive by onClick; their checked state becomes human_type
	 * and dispatchtype at step 2.
	 */
	private RadioButton human_yes, human_no, dispatch_yes, dispatch_no;
	private Button enterprice_next_bt, Enterprice_photo_clear, Enterprice_photo_clear_self;
	private LeftMenu leftMenu;
	/**
	 * my_convers is the signature pad of step 4 and my_convers_sef that of step 5; each is saved
	 * to a file only after it reports a touch.
	 */
	private MyAutograph my_convers, my_convers_sef;
	private ImageView bg_iv;                                   //背景
	private TextView enterprice_title_name;                 //标题栏名称 “单位被采集人签字”  “采集人签字”
	/**
	 * Step indicators for steps 0 to 3; a step not yet reached is drawn at alpha 0.5 and a reached
	 * one at 1.0, set by the next and back handlers.
	 */
	@BindView(R.id.ll_check1)
	TextView llCheck1;
	@BindView(R.id.ll_check2)
	TextView llCheck2;
	@BindView(R.id.ll_check3)
	TextView llCheck3;
	@BindView(R.id.ll_check4)
	TextView llCheck4;
	/**
	 * Retrofit service created in init and used both for the step 0 lookup and for the final
	 * upload.
	 */
	private My_reques my_reques;
	/**
	 * Region ids read from the "certi" preferences in init and passed unchanged to getData.
	 */
	private String coid;//村/居委会id
	private String tid;//镇id
	private String cid;//市id
	private String pid;//省id
	private String vid;//县id

	/**
	 * Joined region names from the same preferences, sent as the registered address.
	 */
	private String registAddress;//注册地址
	private String tongyi_num;//统一信用代码
	private MyProgressDialog please_wait_dialog_04;
	private String name;//单位名称
	private String enterprice_type;//单位类型
	private String representative;//法定代表人
	private String representative_tel;//代表人手机号

	private String economic_type;//经济类型
	/**
	 * Option lists loaded in init: list holds unit types, list1 subordination, list2 economic
	 * types, list3 industries and list4 staff sizes. The server codes for them are 1-based
	 * positions in these lists.
	 */
	private  List<String> list1;
	private  List<String> list2;
	private  List<String> list3;
	private  List<String> list4;
	private  List<String> list;
	private String industry;//所属行业
	private String personal_count;//单位人数
	private String business;//营业执照号
	private String tel_address;//通信地址
	private String contacts;//联系人
	private String contacts_tel;//手机号
	private  String fax;//传真
	private  String internet;//互联网网址
	private String email;//邮箱
	/**
	 * Radio codes sent at submission: 1 for yes, 2 for no, and 0 if neither button of the pair was
	 * checked.
	 */
	private int human_type;//是否聘请外部劳务
	private int dispatchtype;//是否劳务派遣
	/**
	 * Industry code received through getmenu and sent unchanged; it is 0 until a selection
	 * arrives.
	 */
	private int industryType;//所属行业类型
	/**
	 * Absolute file path of the step 4 signature image; beicaijiFileName is its timestamped name.
	 */
	private String beicaijiss;//被采集人签字
	private String beicaijiFileName;
	/**
	 * Absolute file path of the step 5 signature image, built the same way as the step 4 one.
	 */
	private String caijiSignaturePath;//采集人签字路径
	private String caijiFileName;
	/**
	 * Encrypted values filled only in onPostExecute, right before the upload request is built.
	 */
	private String aesenterprice_representative;//法定代表人姓名加密AES
	private String aesenterprice_representative_tel;//法定代表人电话加密AES
	private String aescontacts_tel;//合同联系人手机号码AES加密
	/**
	 * Current step, 0 to 5. It is static, so it is shared by every instance of this activity, and
	 * onCreate resets it to 0 for that reason.
	 */
	private static int type;
	private User mUser;
	/**
	 * Plain values decrypted from the step 0 reply when the user chooses to edit an existing unit;
	 * they are only used to fill the inputs.
	 */
	private String decryptphone;//法定代表人手机号解密
	private String contact_telphone;//合同联系人手机号解密
	/**
	 * Sent to getData as is: 0 by default, and set to 1 once the user confirms editing a unit the
	 * server reports as already entered.
	 */
	private int whetherInsert;


	//enterprice_representative 法定代表人姓名enterprice_representative_tel法定代表人电话 enterprice_personal_count 单位人员规模 enterprice_Contacts_tel合同联系人手机号 enterprice_Contacts 联系人姓名 enterprice_enterprice_type单位类型

	@OnClick({R.id.ll_check1, R.id.ll_check2, R.id.ll_check3, R.id.ll_check4})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.ll_check2:

				break;
			case R.id.ll_check3:

				break;
			case R.id.ll_check4:

				break;
			case R.id.ll_check1:

				break;
		}
	}

	/**
	 * Account phone chosen in onCreate and sent as the last argument of getData.
	 */
	private String phone;
	private String url;

	/**
	 * Wires the views and resets the wizard state when a login phone is available; without one it
	 * only shows a dialog telling the user to log in again, and the views are not looked up, no
	 * listeners are set and init is not called.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.enterprice1_activity);
		ButterKnife.bind(this);
		// The wizard state is reset here because type is static and would otherwise keep the step
		// of an earlier instance.
		whetherInsert = 0;
		type = 0;
		human_type = 0;
		dispatchtype = 0;
		please_wait_dialog_04 = new MyProgressDialog(Enterprice_Collect_Activity.this, MyApplication.res.getString(R.string.collecting));
		SharedPreferences loginId = getSharedPreferences("loginId", MODE_PRIVATE);
		// The in-memory user takes precedence; the phone saved in the "loginId" preferences is
		// used only when that user is null.
		mUser = KKConfig.user;
		if (null != mUser) {
			phone = mUser.getTelphone();
		} else {
			phone = loginId.getString("phone", null);
		}
		if (phone == null) {
			final SelfDialog selfDialog = new SelfDialog(Enterprice_Collect_Activity.this);
			selfDialog.setMessage("登录账户失效 请退出重新登录");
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
			// Every view used by onClick is looked up here, so a screen opened without a phone has
			// no working buttons.
			enterprice_collect_return = findViewById(R.id.enterprice_collect_return);
			my_convers = findViewById(R.id.my_convers);//被采集人签字
			my_convers_sef = findViewById(R.id.my_convers_sef);//采集人签字
			aa_layout = findViewById(R.id.aa_layout);
			enterprice_sv = findViewById(R.id.enterprice_sv);

			bg_iv = findViewById(R.id.bg_iv);

			enterprice_title_name = findViewById(R.id.enterprice_title_name);
			Enterprice_photo_clear = findViewById(R.id.Enterprice_photo_clear);                //清空按钮
			Enterprice_photo_clear_self = findViewById(R.id.Enterprice_photo_clear_self);      //清空按钮

			bb_layout = findViewById(R.id.bb_layout);
			enterprice_name = findViewById(R.id.enterprice_name);
			enterprice_num = findViewById(R.id.enterprice_num);
			enterprice_zuzhi_num = findViewById(R.id.enterprice_zuzhi_num);
			enterprice_gongshang_num = findViewById(R.id.enterprice_gongshang_num);


			cc_layout = findViewById(R.id.cc_layout);
			enterprice_enterprice_type = findViewById(R.id.enterprice_enterprice_type);
			enterprice_representative = findViewById(R.id.enterprice_representative);//法定代表人姓名
			enterprice_representative_tel = findViewById(R.id.enterprice_representative_tel);//电话
			enterprice_ship = findViewById(R.id.enterprice_ship);

			dd_layout = findViewById(R.id.dd_layout);
			human_yes = findViewById(R.id.Human_yes);
			human_no = findViewById(R.id.Human_no);
			dispatch_yes = findViewById(R.id.dispatch_yes);
			dispatch_no = findViewById(R.id.dispatch_no);
			enterprice_Economic_type = findViewById(R.id.enterprice_Economic_type);
			enterprice_industry = findViewById(R.id.enterprice_industry);
			enterprice_personal_count = findViewById(R.id.enterprice_personal_count);
			enterprice_business = findViewById(R.id.enterprice_business);


			ee_layout = findViewById(R.id.ee_layout);
			enterprice_tel_address = findViewById(R.id.enterprice_tel_address);
			enterprice_Contacts = findViewById(R.id.enterprice_Contacts);
			enterprice_Contacts_tel = findViewById(R.id.enterprice_Contacts_tel);
			enterprice_fax = findViewById(R.id.enterprice_fax);
			enterprice_Internet = findViewById(R.id.enterprice_Internet);
			enterprice_Email = findViewById(R.id.enterprice_Email);

			enterprice_next_bt = findViewById(R.id.enterprice_next_bt);                      //下一步按钮


			// The clickable selector inputs open option menus through onClick instead of being
			// typed into.
			enterprice_next_bt.setOnClickListener(this);                                        //监听事件
			enterprice_collect_return.setOnClickListener(this);                                 //监听事件
			enterprice_enterprice_type.setOnClickListener(this);                                //跳转选择左侧菜单项
			enterprice_ship.setOnClickListener(this);
			enterprice_Economic_type.setOnClickListener(this);
			enterprice_industry.setOnClickListener(this);
			enterprice_personal_count.setOnClickListener(this);
			human_yes.setOnClickListener(this);
			human_no.setOnClickListener(this);
			dispatch_yes.setOnClickListener(this);
			dispatch_no.setOnClickListener(this);
			init();
		}
	}

	/**
	 *         * 初始化数据
	 **/
	private void init() {
		// Reads the region chosen earlier, shows step 0 and dims indicators 2 to 4.
		SharedPreferences mSharedPreferences = getSharedPreferences("certi", MODE_PRIVATE);
		pid = mSharedPreferences.getString("enter_pid", null);
		cid = mSharedPreferences.getString("enter_cid", null);
		coid = mSharedPreferences.getString("enter_coid", null);
		tid = mSharedPreferences.getString("enter_tid", null);
		vid = mSharedPreferences.getString("enter_vid", null);
		// Region names are joined with no separator in province, city, coname, tname, vname key
		// order; a missing name adds "", so with only enter_pname and enter_cname present the
		// address is just those two names run together.
		registAddress = mSharedPreferences.getString("enter_pname", "") + mSharedPreferences.getString("enter_cname", "") + mSharedPreferences.getString("enter_coname", "") + mSharedPreferences.getString("enter_tname", "") + mSharedPreferences.getString("enter_vname", "");

		enterprice_sv.setVisibility(View.VISIBLE);
		bg_iv.setVisibility(View.VISIBLE);
		bb_layout.setVisibility(View.VISIBLE);
		cc_layout.setVisibility(View.GONE);
		dd_layout.setVisibility(View.GONE);
		ee_layout.setVisibility(View.GONE);

		my_convers.setVisibility(View.GONE);
		llCheck2.setAlpha(0.5f);
		llCheck3.setAlpha(0.5f);
		llCheck4.setAlpha(0.5f);
		// The service instance is built once here and kept in my_reques.
		my_reques = MyRetrofit.getInstance().create(My_reques.class);

		Enterprice_photo_clear.setOnClickListener(this);
		Enterprice_photo_clear_self.setOnClickListener(this);
		// Arrays.asList gives fixed-size views of the resource arrays, which are only read by
		// index and by getIndex.
		list = Arrays.asList(getApplicationContext().getResources().getStringArray(R.array.enterprise_type));
		list1 = Arrays.asList(getApplicationContext().getResources().getStringArray(R.array.companytype));
		list2 = Arrays.asList(getApplicationContext().getResources().getStringArray(R.array.Economics_type));
		list3 = Arrays.asList(getApplicationContext().getResources().getStringArray(R.array.industry));
		list4 = Arrays.asList(getApplicationContext().getResources().getStringArray(R.array.people_count));


	}

	/**
	 * One handler for every clickable view: the clear buttons, the radio pairs, the option menus,
	 * the back button and the next button, which drives the step machine held in type.
	 */
	@Override
	public void onClick(View v) {


		switch (v.getId()) {


			case R.id.Enterprice_photo_clear:             //被采集认签名部分清空画板
				my_convers.clear();
				break;
			case R.id.Enterprice_photo_clear_self:        //采集人签名部分清空画板
				my_convers_sef.clear();
				break;

			// Each radio handler unchecks the other button of its pair when the clicked one is
			// checked, so at most one of yes or no stays selected.
			case R.id.Human_no:                           //是否聘请外部劳务部分
				if (human_no.isChecked()) {
					human_no.setChecked(true);
					human_yes.setChecked(false);
				}
				if (!human_no.isChecked()) {
					human_no.setChecked(false);

				}
				break;

			case R.id.Human_yes:                           //是否聘请外部劳务部分
				if (human_yes.isChecked()) {
					human_yes.setChecked(true);
					human_no.setChecked(false);
				}
				if (!human_yes.isChecked()) {
					human_yes.setChecked(false);

				}
				break;
			case R.id.dispatch_no:                          //劳务派遣部分
				if (dispatch_no.isChecked()) {
					dispatch_no.setChecked(true);
					dispatch_yes.setChecked(false);
				}
				if (!dispatch_no.isChecked()) {
					dispatch_no.setChecked(false);

				}
				break;
			case R.id.dispatch_yes:                         //劳务派遣部分
				if (dispatch_yes.isChecked()) {
					dispatch_yes.setChecked(true);
					dispatch_no.setChecked(false);
				}
				if (!dispatch_yes.isChecked()) {
					dispatch_yes.setChecked(false);

				}
				break;

			// LeftMenu gets the option list, the input to fill and a title; the other selector
			// cases follow the same pattern with their own list.
			case R.id.enterprice_Economic_type:               //跳转左侧经济类型menu
				leftMenu = new LeftMenu(this, list2, enterprice_Economic_type, "经济类型");
				leftMenu.show();
				break;

			case R.id.enterprice_collect_return:               //返回按钮
				// Each branch lowers type by one and shows the layout of the step being returned
				// to; leaving steps 1 to 3 also dims that step's indicator. At step 0 the screen
				// closes.
				if (type == 0) {
					finish();
				} else if (type == 1) {
					llCheck2.setAlpha(0.5f);
					type--;
					bb_layout.setVisibility(View.VISIBLE);
					cc_layout.setVisibility(View.GONE);
					dd_layout.setVisibility(View.GONE);
					ee_layout.setVisibility(View.GONE);
					my_convers.setVisibility(View.GONE);
					enterprice_next_bt.setText("下一步");
				} else if (type == 2) {
					llCheck3.setAlpha(0.5f);
					type--;
					bb_layout.setVisibility(View.GONE);
					cc_layout.setVisibility(View.VISIBLE);
					dd_layout.setVisibility(View.GONE);
					ee_layout.setVisibility(View.GONE);
					my_convers.setVisibility(View.GONE);
					enterprice_next_bt.setText("下一步");
				} else if (type == 3) {
					llCheck4.setAlpha(0.5f);
					type--;
					bb_layout.setVisibility(View.GONE);
					cc_layout.setVisibility(View.GONE);
					dd_layout.setVisibility(View.VISIBLE);
					ee_layout.setVisibility(View.GONE);
					my_convers.setVisibility(View.GONE);
					enterprice_next_bt.setText("下一步");
				} else if (type == 4) {
					type--;
					bb_layout.setVisibility(View.GONE);
					cc_layout.setVisibility(View.GONE);
					dd_layout.setVisibility(View.GONE);
					ee_layout.setVisibility(View.VISIBLE);
					bg_iv.setVisibility(View.GONE);
					enterprice_sv.setVisibility(View.VISIBLE);
					aa_layout.setVisibility(View.VISIBLE);
					my_convers.setVisibility(View.GONE);
					Enterprice_photo_clear.setVisibility(View.GONE);
					enterprice_next_bt.setText("下一步");
				} else if (type == 5) {
					type--;
					enterprice_title_name.setText("单位被采集人签字");
					enterprice_sv.setVisibility(View.GONE);
					bb_layout.setVisibility(View.GONE);
					cc_layout.setVisibility(View.GONE);
					dd_layout.setVisibility(View.GONE);
					ee_layout.setVisibility(View.GONE);
					bg_iv.setVisibility(View.GONE);
					my_convers.setVisibility(View.VISIBLE);
					Enterprice_photo_clear.setVisibility(View.VISIBLE);
					my_convers_sef.setVisibility(View.GONE);
					Enterprice_photo_clear_self.setVisibility(View.GONE);
					enterprice_next_bt.setText("下一步");
				}

				break;

			case R.id.enterprice_enterprice_type:           //跳转左侧单位类型menu
				leftMenu = new LeftMenu(this, list, enterprice_enterprice_type, "单位类型");
				leftMenu.show();
				break;
			// Industry uses a two-level popup sized 800 by 480 instead of LeftMenu; the chosen
			// code arrives through getmenu.
			case R.id.enterprice_industry:                  //所属行业menu
				Two_Lv_Menu two_lv_menu = new Two_Lv_Menu(this, list3, enterprice_industry);
				two_lv_menu.showPopBtn(800, 480);
				break;
			case R.id.enterprice_next_bt:                   //控制下一步按钮以及每一部分的布局显示和隐藏
				String s1 = "查询中，请稍候";
				// A new wait dialog is made on every press, but only step 0 shows it. The
				// null-body case, states 0, 2003, 2004 and 9999, and onFailure each dismiss it.
				MyProgressDialog myProgressDialog_wait = new MyProgressDialog(Enterprice_Collect_Activity.this, s1);

				if (type == 0) {
					name = enterprice_name.getText().toString();
					tongyi_num = enterprice_num.getText().toString();
					System.out.println(name + " " + tongyi_num);
					// A value of only spaces counts as empty, and the trimmed values are the ones
					// sent to get_one.
					if (name == null || name.trim().length() == 0 || tongyi_num == null || tongyi_num.trim().length() == 0) {
						Toast.makeText(getApplicationContext(), "带*号的为必填项目", Toast.LENGTH_SHORT).show();
					} else {
						myProgressDialog_wait.show();
						System.out.println(name + " " + tongyi_num);
						my_reques.get_one(name.trim(), tongyi_num.trim()).enqueue(new Callback<enterprice_collect_result>() {

							// A null body shows a short error and stays on step 0. Otherwise the
							// state code picks the path: 0 moves to step 1, 2004 offers to edit
							// the existing record, 2003 reports that the unit does not exist, and
							// 9999 offers to close the screen.
							@Override
							public void onResponse(final Call<enterprice_collect_result> call, Response<enterprice_collect_result> response) {
								if (response.body() == null) {
									myProgressDialog_wait.dismiss();
									Toast.makeText(getApplicationContext(), "错误", Toast.LENGTH_SHORT).show();
									return;
								}
								int state = response.body().getState();
								System.out.println(response.body().getResult());
								// Kept final so the confirm listener of the 2004 dialog can read
								// it after this callback returns.
								final enterprice_collect_result.ResultEntity result = response.body().getResult();
								if (state == 0) {
									myProgressDialog_wait.dismiss();
									type++;
									my_convers.setVisibility(View.GONE);
									bb_layout.setVisibility(View.GONE);
									cc_layout.setVisibility(View.VISIBLE);
									dd_layout.setVisibility(View.GONE);
									ee_layout.setVisibility(View.GONE);
									llCheck2.setAlpha(1.0f);
								} else if (state == 2004) {
									myProgressDialog_wait.dismiss();
									final SelfDialog selfDialog = new SelfDialog(Enterprice_Collect_Activity.this);
									selfDialog.setMessage("该公司已录入过信息，是否修改");
									selfDialog.show();
									selfDialog.setYesOnclickListener("确定", new SelfDialog.onYesOnclickListener() {
										@Override
										public void onYesClick() {
											// Confirming both marks the later upload with
											// whetherInsert 1 and moves to step 1 with the inputs
											// filled from the reply.
											whetherInsert = 1;
											type++;
											int enterpriseType = result.getEnterpriseType();//单位类型
											// The economic type comes in the reply as a string and
											// is parsed here; the other codes are already ints.
											int economicType = Integer.parseInt(result.getEconomicType());//经济类型
											String regLegalPerson = result.getRegLegalPerson();//法人姓名加密
											String regLegalPhone = result.getRegLegalPhone();//法人手机号加密
											int enterpriseSize = result.getEnterpriseSize();//单位人员规模
											int resourceService = result.getResourceService();//是否聘请外部劳务
											// If one decryption throws, the exception is printed
											// and the rest of the assignments in this try are
											// skipped, so those fields keep their earlier values.
											try {
												decryptperson = AES.Decrypt(regLegalPerson, "AES_KEY_16_CHARS");
												decryptphone = AES.Decrypt(regLegalPhone, "AES_KEY_16_CHARS");
												contact_telphone = AES.Decrypt(result.getContactTelphone(), "AES_KEY_16_CHARS");

											} catch (Exception e) {
												e.printStackTrace();
											}
											// Only codes 1 and 2 check a radio button; any other
											// value leaves both buttons as they were.
											if (resourceService == 1) {
												human_yes.setChecked(true);
											} else if (resourceService == 2) {
												human_no.setChecked(true);
											}
											// Stored codes are 1-based list positions, so code 3
											// shows list.get(2); a code outside 1 to the list size
											// makes get throw.
											enterprice_enterprice_type.setText(list.get(enterpriseType - 1));//单位类型
											enterprice_Economic_type.setText(list2.get(economicType - 1));//经济类型
											enterprice_representative.setText(decryptperson);
											enterprice_representative_tel.setText(decryptphone);
											enterprice_personal_count.setText(list4.get(enterpriseSize - 1));
											enterprice_tel_address.setText(result.getPostalAddress());
											enterprice_Contacts.setText(result.getContacts());
											enterprice_Contacts_tel.setText(contact_telphone);


											my_convers.setVisibility(View.GONE);
											bb_layout.setVisibility(View.GONE);
											cc_layout.setVisibility(View.VISIBLE);
											dd_layout.setVisibility(View.GONE);
											ee_layout.setVisibility(View.GONE);
											llCheck2.setAlpha(1.0f);

											selfDialog.dismiss();

										}
									});
									selfDialog.setNoOnclickListener("取消", new SelfDialog.onNoOnclickListener() {
										@Override
										public void onNoClick() {
											selfDialog.dismiss();
										}
									});
								} else if (state == 2003) {
									myProgressDialog_wait.dismiss();
									final SelfDialog selfDialog = new SelfDialog(Enterprice_Collect_Activity.this);
									selfDialog.setMessage("此公司不存在");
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
								}
								// 9999 is checked by a separate if, but a state can match only one
								// of these values. Confirming closes the screen, and cancel leaves
								// the user on step 0.
								if (state == 9999) {
									//网络请求失败
									myProgressDialog_wait.dismiss();
									final SelfDialog selfDialog = new SelfDialog(Enterprice_Collect_Activity.this);
									selfDialog.setMessage("网络异常请稍后退出重试");
									selfDialog.show();
									selfDialog.setYesOnclickListener("确定退出", new SelfDialog.onYesOnclickListener() {
										@Override
										public void onYesClick() {
											selfDialog.dismiss();
											finish();
										}
									});
									selfDialog.setNoOnclickListener("取消", new SelfDialog.onNoOnclickListener() {
										@Override
										public void onNoClick() {
											selfDialog.dismiss();
										}
									});
								}

							}

							// Transport failure of the lookup: the dialog offers to close the
							// screen, cancel leaves the user on step 0, and the wait dialog is
							// then dismissed.
							@Override
							public void onFailure(Call<enterprice_collect_result> call, Throwable t) {

								final SelfDialog selfDialog = new SelfDialog(Enterprice_Collect_Activity.this);
								selfDialog.setMessage("错误");
								selfDialog.show();
								selfDialog.setYesOnclickListener("确定退出", new SelfDialog.onYesOnclickListener() {
									@Override
									public void onYesClick() {
										selfDialog.dismiss();
										finish();
									}
								});
								selfDialog.setNoOnclickListener("取消", new SelfDialog.onNoOnclickListener() {
									@Override
									public void onNoClick() {
										selfDialog.dismiss();
									}
								});
								myProgressDialog_wait.dismiss();

							}
						});
					}

				} else if (type == 1) {

					enterprice_type = enterprice_enterprice_type.getText().toString();
					representative = enterprice_representative.getText().toString();
					representative_tel = enterprice_representative_tel.getText().toString();

					// All three values must be non-blank after trimming before step 2 is shown.
					if (enterprice_type.trim().length() == 0 || enterprice_type == null || representative.trim().length() == 0 || representative == null || representative_tel.trim().length() == 0 || representative_tel == null) {
						Toast.makeText(getApplicationContext(), "带*号的为必填项目", Toast.LENGTH_SHORT).show();
					} else {
						type++;
						my_convers.setVisibility(View.GONE);
						bb_layout.setVisibility(View.GONE);
						cc_layout.setVisibility(View.GONE);
						dd_layout.setVisibility(View.VISIBLE);
						ee_layout.setVisibility(View.GONE);
						llCheck3.setAlpha(1.0f);
					}


				} else if (type == 2) {

					economic_type = enterprice_Economic_type.getText().toString();
					industry = enterprice_industry.getText().toString();
					personal_count = enterprice_personal_count.getText().toString();
					business = enterprice_business.getText().toString();
					// flag records whether one of the external-labour radios is checked, which is
					// required; the dispatch pair is optional and leaves dispatchtype at 0 when
					// neither is checked.
					boolean flag = false;
					if (human_yes.isChecked() || human_no.isChecked()) {
						flag = true;
					}

					if (human_yes.isChecked()) {
						human_type = 1;
					} else if (human_no.isChecked()) {

						human_type = 2;
					}
					if (dispatch_yes.isChecked()) {
						dispatchtype = 1;
					} else if (dispatch_no.isChecked()) {
						dispatchtype = 2;
					}

					// For example, economic type, industry and staff size filled with human_no
					// checked gives human_type 2 and moves on, while the same inputs with no
					// labour radio checked leave flag false and only show the toast.
					if (economic_type == null || economic_type.trim().length() == 0 || flag == false || industry == null || industry.trim().length() == 0 || personal_count == null || personal_count.trim().length() == 0) {
						Toast.makeText(getApplicationContext(), "带*号的为必填项目", Toast.LENGTH_SHORT).show();

					} else {
						type++;
						my_convers.setVisibility(View.GONE);
						bb_layout.setVisibility(View.GONE);
						cc_layout.setVisibility(View.GONE);
						dd_layout.setVisibility(View.GONE);
						ee_layout.setVisibility(View.VISIBLE);
						enterprice_next_bt.setText("下一步");

						llCheck4.setAlpha(1.0f);
					}


				} else if (type == 3) {

					// These values are trimmed when read, unlike those of steps 1 and 2, and
					// contacts_tel is the value encrypted at submission.
					tel_address = enterprice_tel_address.getText().toString().trim();
					contacts = enterprice_Contacts.getText().toString().trim();
					contacts_tel = enterprice_Contacts_tel.getText().toString().trim();
					fax = enterprice_fax.getText().toString().trim();
					internet = enterprice_Internet.getText().toString().trim();
					email = enterprice_Email.getText().toString().trim();

					if (tel_address == null || tel_address.length() == 0 || contacts == null || contacts.length() == 0 || contacts_tel == null || contacts_tel.length() == 0) {
						Toast.makeText(getApplicationContext(), "带*号的为必填项目", Toast.LENGTH_SHORT).show();

					} else {
						type++;
						// Moving to step 4 hides the whole form and the background and shows only
						// the unit signature pad and its clear button.
						enterprice_title_name.setText("单位被采集人签字");
						my_convers.setVisibility(View.VISIBLE);
						Enterprice_photo_clear.setVisibility(View.VISIBLE);
						my_convers_sef.setVisibility(View.GONE);
						Enterprice_photo_clear_self.setVisibility(View.GONE);
						aa_layout.setVisibility(View.GONE);

						bg_iv.setVisibility(View.GONE);
						enterprice_sv.setVisibility(View.GONE);
						bb_layout.setVisibility(View.GONE);
						cc_layout.setVisibility(View.GONE);
						dd_layout.setVisibility(View.GONE);
						ee_layout.setVisibility(View.GONE);
					}


				} else if (type == 4) {//生成被采集人签字图片路径，切换为采集人签字

					// The name is the current epoch time in milliseconds plus ".jpg", placed in
					// the app's "kankan" external files directory.
					beicaijiFileName = new Date().getTime() + ".jpg";
					File file = MyApplication.sMyApplication.getExternalFilesDir("kankan");
					beicaijiss = file.getAbsolutePath() + "/" + beicaijiFileName;


					// Without a touch on the pad, type stays 4 and only a reminder is shown.
					if (my_convers.getTouched()) {
						// The signature is saved before the views switch. A save failure stays on
						// this step and tells the user.
						try {
							my_convers.save(beicaijiss);
						} catch (IOException e) {
							e.printStackTrace();
							Toast.makeText(this, "签名保存失败", Toast.LENGTH_SHORT).show();
							return;
						}
						type++;
						enterprice_title_name.setText("采集人签字");
						my_convers.setVisibility(View.GONE);
						Enterprice_photo_clear.setVisibility(View.GONE);
						my_convers_sef.setVisibility(View.VISIBLE);
						Enterprice_photo_clear_self.setVisibility(View.VISIBLE);
						bg_iv.setVisibility(View.GONE);
						enterprice_sv.setVisibility(View.GONE);
						bb_layout.setVisibility(View.GONE);
						cc_layout.setVisibility(View.GONE);
						dd_layout.setVisibility(View.GONE);
						ee_layout.setVisibility(View.GONE);
						aa_layout.setVisibility(View.GONE);
						// The next button now reads as the submit button; every back branch sets
						// its label back to the "next" text.
						enterprice_next_bt.setText("确认提交");
					} else Toast.makeText(this, "您没有签名~", Toast.LENGTH_SHORT).show();
				} else if (type == 5) {//生成采集人签字图片路径并提交
					// Same naming as step 4. The two files differ because the presses that make
					// them happen at different milliseconds.
					caijiFileName = new Date().getTime() + ".jpg";
					File file = MyApplication.sMyApplication.getExternalFilesDir("kankan");
					caijiSignaturePath = file.getAbsolutePath() + "/" + caijiFileName;

					if (my_convers_sef.getTouched()) {
						try {
							my_convers_sef.save(caijiSignaturePath);
						} catch (IOException e) {
							e.printStackTrace();
							Toast.makeText(this, "签名保存失败", Toast.LENGTH_SHORT).show();
							return;
						}
						please_wait_dialog_04.show();
						// Position 0 holds the step 4 signature and position 1 the step 5
						// signature; onPostExecute depends on this order when it names the upload
						// parts.
						photoPaths = new ArrayList<>();
						photoPaths.add(beicaijiss);
						photoPaths.add(caijiSignaturePath);
						List<File> mFiles = new ArrayList<>();
						for (String photoPath : photoPaths) {
							mFiles.add(new File(photoPath));
						}
						System.out.println("3FFFFFFFFFFFF" + caijiSignaturePath + "  " + beicaijiss);
						// The request is built and queued from the task's callbacks. The wait
						// dialog shown just before stays open until the upload callback or the
						// catch in onPostExecute dismisses it.
						new SubmitPublishAsyncTask().execute();
					} else Toast.makeText(this, "您没有签名~", Toast.LENGTH_SHORT).show();


				}

				break;

			case R.id.enterprice_personal_count:   //单位人员规模
				leftMenu = new LeftMenu(this, list4, enterprice_personal_count, "人员规模");
				leftMenu.show();
				break;
			case R.id.enterprice_ship:             //跳转左侧隶属关系menu
				leftMenu = new LeftMenu(this, list1, enterprice_ship, "隶属关系");
				leftMenu.show();
				break;
		}
	}

	/**
	 * Converts a display text back to its 1-based position as a string, the inverse of the
	 * list.get(code - 1) lookup used for prefilling. For the list [A, B, C], "B" gives "2", and a
	 * text that is not in the list gives "0".
	 */
	public String getIndex(List<String> list, String value) {
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).equals(value)) {
				String index = i + 1 + "";
				return index;
			}
		}
		return "0";
	}

	private List<String> photoPaths;  // 图片地址的list

	/**
	 * Receives an industry choice through GetMenuId: the text goes into the industry input and the
	 * code into industryType. The parameter type hides the static step counter, so the step is not
	 * changed.
	 */
	@Override
	public void getmenu(String str, int type) {
		industryType = type;
		enterprice_industry.setText(str);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Turns the two saved signature paths into File objects off the main thread, then on the main
	 * thread builds and queues the multipart upload with all collected fields.
	 */
	class SubmitPublishAsyncTask extends AsyncTask<String, Void, List<File>> {
		/**
		 * Only wraps each path in photoPaths in a File, keeping the order; no file is read here.
		 */
		@Override
		protected List<File> doInBackground(String... params) {
			List<File> mFiles = new ArrayList<>();
			for (String photoPath : photoPaths) {
				mFiles.add(new File(photoPath));
			}
			return mFiles;
		}

		/**
		 * Shows the same wait dialog that step 5 has already shown.
		 */
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			please_wait_dialog_04.show();
		}

		/**
		 * The photoPaths parameter hides the field of the same name and holds the File list from
		 * doInBackground: index 0 is the step 4 image and index 1 the step 5 image.
		 */
		@Override
		protected void onPostExecute(final List<File> photoPaths) {
			super.onPostExecute(photoPaths);


			File file1 = photoPaths.get(1);
			File file2 = photoPaths.get(0);
			// file1 is the step 5 signature and is sent in the part named "collectorPhoto". file2
			// is the step 4 signature, sent as "unitSignaturePhoto".
			RequestBody requestBody1 = RequestBody.create(MediaType.parse("multipart/form-data"), file1);
			MultipartBody.Part picture1 = MultipartBody.Part.createFormData("collectorPhoto", file1.getName(), requestBody1);
			RequestBody requestBody2 = RequestBody.create(MediaType.parse("multipart/form-data"), file2);
			MultipartBody.Part picture2 = MultipartBody.Part.createFormData("unitSignaturePhoto", file2.getName(), requestBody2);
			// Step 3 only advances with non-blank contacts, so this block normally runs. If
			// encryption throws, the AES fields keep null or earlier values and are sent as they
			// are.
			if (contacts.length() != 0) {
				try {
					aescontacts_tel = AES.Encrypt(contacts_tel);
					aesenterprice_representative = AES.Encrypt(enterprice_representative.getText().toString().trim());
					aesenterprice_representative_tel = AES.Encrypt(enterprice_representative_tel.getText().toString());
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The catch dismisses the wait dialog if building or queuing the request throws before
			// a callback can do it.
			try {
				// Unit type, subordination, economic type and staff size are sent as 1-based codes
				// from getIndex. The external-labour and dispatch flags go as "0", "1" or "2", and
				// industryType as a number string. Unit type, economic type and staff size come
				// from the values captured at steps 1 and 2, while the other inputs are read again
				// here.
				my_reques.getData(enterprice_name.getText().toString(), enterprice_num.getText().toString(), enterprice_zuzhi_num.getText().toString(), enterprice_gongshang_num.getText().toString(), getIndex(list, enterprice_type), aesenterprice_representative, aesenterprice_representative_tel, registAddress, pid, cid, coid, tid, vid, getIndex(list1, enterprice_ship.getText().toString().trim()), human_type + "", dispatchtype + "", getIndex(list2, economic_type), industryType + "", business, getIndex(list4, personal_count), tel_address, contacts, aescontacts_tel, enterprice_fax.getText().toString().trim(), enterprice_Internet.getText().toString().trim(), enterprice_Email.getText().toString().trim(), "1", picture1, picture2, whetherInsert, phone).enqueue(new Callback<test>() {
					// The wait dialog is closed first, so every outcome below, including an
					// unhandled state code, leaves the screen usable.
					@Override
					public void onResponse(Call<test> call, Response<test> response) {
						please_wait_dialog_04.dismiss();

						// An HTTP error or error body closes the wait dialog and shows a message.
						// The user stays on step 5 and can press submit again.
						if (!response.isSuccessful() || response.errorBody() != null) {
							Toast.makeText(Enterprice_Collect_Activity.this, "提交失败，请重试", Toast.LENGTH_SHORT).show();
						} else {
							// State 0 shows a success dialog, and either of its buttons closes the
							// screen. Codes 2001 to 2007 show their own message and keep the user
							// on step 5. 9999 offers to close the screen.
							int state = response.body().getState();
							if (state == 0) {//录入成功
								final SelfDialog selfDialog = new SelfDialog(Enterprice_Collect_Activity.this);
								selfDialog.setMessage("采集成功");
								selfDialog.show();
								selfDialog.setYesOnclickListener("确定", new SelfDialog.onYesOnclickListener() {
									@Override
									public void onYesClick() {
										selfDialog.dismiss();
										finish();
									}
								});

								selfDialog.setNoOnclickListener("取消", new SelfDialog.onNoOnclickListener() {
									@Override
									public void onNoClick() {
										selfDialog.dismiss();
										finish();
									}
								});
							} else if (state == 2001) {//数据库操作失败
								final SelfDialog selfDialog = new SelfDialog(Enterprice_Collect_Activity.this);
								selfDialog.setMessage("数据库操作失败");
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
							} else if (state == 2002) {
								//带*号的为必填项目
								final SelfDialog selfDialog = new SelfDialog(Enterprice_Collect_Activity.this);
								selfDialog.setMessage("请确认带*号都已填写");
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
							} else if (state == 2003) {
								final SelfDialog selfDialog = new SelfDialog(Enterprice_Collect_Activity.this);
								selfDialog.setMessage("该公司不存在");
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
							} else if (state == 2004) {//该公司已录入
								final SelfDialog selfDialog = new SelfDialog(Enterprice_Collect_Activity.this);
								selfDialog.setMessage("该公司已录入");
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
							} else if (state == 2005) {//地址没有找到
								final SelfDialog selfDialog = new SelfDialog(Enterprice_Collect_Activity.this);
								selfDialog.setMessage("地址没有找到");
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
							} else if (state == 2006) {//照片为空
								final SelfDialog selfDialog = new SelfDialog(Enterprice_Collect_Activity.this);
								selfDialog.setMessage("照片为空");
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
							} else if (state == 2007) {//数据库创建表失败
								final SelfDialog selfDialog = new SelfDialog(Enterprice_Collect_Activity.this);
								selfDialog.setMessage("数据库创建表失败");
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
							} else if (state == 9999) {
								//网络请求失败
								final SelfDialog selfDialog = new SelfDialog(Enterprice_Collect_Activity.this);
								selfDialog.setMessage("网络异常请稍后退出重试");
								selfDialog.show();
								selfDialog.setYesOnclickListener("确定退出", new SelfDialog.onYesOnclickListener() {
									@Override
									public void onYesClick() {
										selfDialog.dismiss();
										finish();
									}
								});
								selfDialog.setNoOnclickListener("取消", new SelfDialog.onNoOnclickListener() {
									@Override
									public void onNoClick() {
										selfDialog.dismiss();
									}
								});
							}
						}
					}

					// A transport failure closes the wait dialog and shows a message.
					@Override
					public void onFailure(Call<test> call, Throwable t) {
						please_wait_dialog_04.dismiss();
						Toast.makeText(Enterprice_Collect_Activity.this, "提交失败，请重试", Toast.LENGTH_SHORT).show();
					}
				});


			} catch (Exception e) {
				please_wait_dialog_04.dismiss();
				e.printStackTrace();
			}
		}
	}

	/**
	 * Decrypted legal representative name from the step 0 reply, used only to fill the
	 * representative input when editing an existing unit.
	 */
	private String decryptperson;
}
