/*
 * Collects the final card-application details (institution, service bank, industry, occupation and
 * a work type) and uploads them with the values carried in from the previous screen. onCreate
 * binds the views, styles the hints and locks the four text fields against typing, then builds the
 * choice lists and a three-level region picker. onClick opens those choosers or records the work
 * type; on the next button it validates, parses the carried values and sends everything through
 * the CardCollet service. The shared static RetrofitCollect.chooseArea decides which banks are
 * offered, how the institution is picked and which screen follows a successful upload.
 */
package com.zenratix.kankanlife.card_collection;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.custom.MyProgressDialog;
import com.zenratix.kankanlife.mine.LeftMenu;
import com.zenratix.kankanlife.utils.BaseActivity;
import com.zenratix.kankanlife.utils.LogUtils;
import com.zenratix.kankanlife.utils.MIUIUtils;
import com.zenratix.kankanlife.utils.OtherTools;
import com.youth.picker.PickerView;
import com.youth.picker.entity.PickerData;
import com.youth.picker.listener.OnPickerClickListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OtherInfoActivity extends BaseActivity {

    @BindView(R.id.id_card_return)
    TextView mIdCardReturn;
    @BindView(R.id.comfirm_jigou)
    EditText mComfirmJigou;
    @BindView(R.id.work_01)
    TextView mWork01;
    @BindView(R.id.work_02)
    TextView mWork02;
    @BindView(R.id.work_03)
    TextView mWork03;
    @BindView(R.id.comfirm_bank)
    EditText mComfirmBank;
    @BindView(R.id.comfirm_hangye)
    EditText mComfirmHangye;
    @BindView(R.id.comfirm_zhiye)
    EditText mComfirmZhiye;
    @BindView(R.id.other_button_next)
    Button mOtherButtonNext;

    /**
     * Work-type code sent with the upload: 1, 2 or 9, depending on which of the three work buttons
     * was tapped last. It starts at 1, so if no button is tapped the upload sends 1.
     */
    private Integer work = 1;

    private Intent mIntent;
    /**
     * Extras from the previous screen. It is null when the launching Intent had no "bundle" extra,
     * and the next button checks for that before reading any key.
     */
    private Bundle mBundle;
    private LeftMenu mHangyeList;
    private LeftMenu mZhiyeList;
    /**
     * Last institution text returned by AreaSelectActivity, copied into the institution field.
     */
    private String mChoose_now;
    private CardCollet mCollet;
    /**
     * Shown only once validation has passed. Both the response callback and the failure callback
     * dismiss it.
     */
    private MyProgressDialog mDialog;
    /**
     * Built once in initData and reused on every tap of the institution field in areas other than
     * "甘肃省".
     */
    private PickerView pickerView;
    private LeftMenu mBankList;
    private LeftMenu mJigouList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_info);
        // Binding has to come first because initView styles the bound fields and initData passes
        // them to the LeftMenu lists; without it those fields would still be null.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initData() {
        mIntent = this.getIntent();
        // getBundleExtra returns null when the extra is absent, and that null is kept as is.
        mBundle = mIntent.getBundleExtra("bundle");
        mDialog = new MyProgressDialog(this, "请稍后...");
        // The upload service is created from RetrofitCollect's shared instance, so it uses that
        // instance's configuration.
        mCollet = RetrofitCollect.getInstance().create(CardCollet.class);

        PickerData data = new PickerData();
        // The bank list depends on the chosen area: "甘肃省" offers a single bank and every other
        // area offers three. Each LeftMenu is given the EditText it serves and a title.
        if (RetrofitCollect.chooseArea.equals("甘肃省")) {
            mBankList = new LeftMenu(OtherInfoActivity.this, new ArrayList<String>(){{add("农业银行");}}, mComfirmBank, "银行");
        }else {
            mBankList = new LeftMenu(OtherInfoActivity.this, new ArrayList<String>(){{add("朝阳银行");add("建设银行");add("工商银行");}}, mComfirmBank, "银行");
        }
        // The picker has three levels. The first level lists the top names. The second-level map
        // is keyed by a first-level name. The third-level map is keyed by a second-level name, and
        // only the three districts under "朝阳市市区" have entries there.
        data.setFirstDatas(new String[]{"朝阳市市区", "朝阳县", "喀左县", "建平县", "北票市", "凌源市"});
        HashMap<String, String[]> map = new HashMap<>();
        map.put("朝阳市市区", new String[]{"双塔区", "龙城区", "朝阳经济技术开发区"});
        map.put("朝阳县", new String[]{"二十家子镇", "根德乡", "松岭门乡", "西营子乡", "七道岭乡", "东大屯乡", "柳城镇", "北四家乡", "木头城子镇", "黑牛乡", "王营子乡", "长在营子乡", "瓦房子镇", "羊山镇", "南双庙乡", "六家子镇", "尚志乡", "胜利乡", "贾家店农场", "东大道乡", "杨树湾乡", "波罗赤镇", "乌兰河硕乡", "台子乡", "北沟门乡", "古山子乡", "大庙镇", "西五家乡"});
        map.put("建平县", new String[]{"红山街道办事处", "富山街道办事处", "万寿街道办事处", "铁南街道办事处", "朱碌科镇", "喀喇沁镇", "建平镇", "廿家子镇", "黑水镇", "沙海镇", "深井镇", "榆树林子镇", "青松岭乡", "杨树岭乡", "马厂镇", "罗福沟乡", "哈拉道口镇", "老官地镇", "烧锅营子乡", "昌隆镇", "太平庄乡", "白山乡", "奎德素镇", "张家营子镇", "小塘镇", "三家镇", "义成功乡", "国营八家畜牧农场", "国营热水畜牧农场", "青峰山乡", "叶柏寿街道办事处"});
        map.put("喀左县", new String[]{"大城子镇", "山咀子镇", "南公营子镇", "南哨镇", "公营子镇", "兴隆庄乡", "中三家镇", "水泉乡", "卧虎沟乡", "草场乡", "尤杖子乡", "大营子乡", "东哨乡", "十二德堡乡", "六官营子镇", "坤都营子乡", "甘招乡", "羊角沟乡", "白塔子镇", "老爷庙镇", "平房子镇", "北公营子冶金工业园区", "官大海农场", "大城子镇街道办事处"});
        map.put("北票市", new String[]{"哈尔脑乡", "龙潭乡", "东官营乡", "西官营镇", "娄家店乡", "北四家乡", "三宝乡", "黒城子镇", "台吉营乡", "北塔子乡", "长皋乡", "常河营乡", "小塔子乡", "马友营乡", "上园镇", "三宝营乡", "大三家乡", "大板镇", "巴图营乡", "南八家乡", "章吉营乡", "泉巨勇乡", "宝国老镇", "蒙古营乡", "凉水河乡", "下府经济开发区", "台吉镇", "五间房镇", "兴顺德农场", "大黑山特别行政管理区", "南山管理区", "冠山管理区", "城关管理区", "桥北管理区", "双河管理区", "台吉管理区", "三宝管理区"});
        map.put("凌源市", new String[]{"南街街道", "北街街道", "凌北街道", "东城街道", "红山街道", "小城子镇", "宋杖子镇", "三十家子镇", "刘杖子乡", "北炉乡", "牛营子乡", "松岭子镇", "刀尔登镇", "沟门子镇", "三家子乡", "四合当镇", "四官营子镇", "佛爷洞乡", "三道河子乡", "万元店镇", "大王杖子乡", "杨杖子镇", "城关街道", "兴源街道", "热水汤街道", "前进乡", "大河北乡", "瓦房店乡", "乌兰白镇", "河坎子乡"});
        data.setSecondDatas(map);
        HashMap<String, String[]> map2 = new HashMap<>();
        map2.put("双塔区", new String[]{"桃花吐镇", "他拉皋镇", "长宝乡", "孙家湾乡", "凌凤街道", "龙山街道", "燕都街道", "站南街道", "燕北街道办事处", "前进街道办事处", "红旗街道办事处", "光明街道办事处", "北塔街道办事处", "南塔街道办事处"});
        map2.put("龙城区", new String[]{"西大营子镇", "七道泉子镇", "召都巴镇", "大平房镇", "边杖子乡", "联合乡", "马山街道", "半拉山街道", "海龙街道", "龙泉街道", "向阳街道", "新华街道"});
        map2.put("朝阳经济技术开发区", new String[]{"朝阳经济技术开发区龙泉街道办事处"});
        data.setThirdDatas(map2);
        data.setHeight(800);
        // The picker opens with the first top-level entry selected.
        data.setInitSelectText("朝阳市市区");
        pickerView = new PickerView(this, data);

        // Industry choices, offered for the industry field.
        mHangyeList = new LeftMenu(OtherInfoActivity.this, new ArrayList<String>(){{
            add("邮电通讯行业");
            add("房地产行业");
            add("交通运输业");
            add("法律/司法行业");
            add("文化/娱乐/体育");
            add("媒介/广告行业");
            add("科研/教育业");
            add("医疗行业");
            add("计算机/网络行业");
            add("商业贸易行业");
            add("财政行业");
            add("税务行业");
            add("咨询行业");
            add("社会服务行业");
            add("旅游/饭店行业");
            add("部队系统");
            add("证券行业");
            add("银行业");
            add("保险业");
            add("其他金融行业");
            add("采矿业");
            add("建筑业");
            add("工业");
            add("制造业");
            add("水电气工供应机关团队");
            add("农林牧渔");
            add("其他");}}, mComfirmHangye, "行业");

        // Occupation choices, offered for the occupation field.
        mZhiyeList = new LeftMenu(OtherInfoActivity.this, new ArrayList<String>(){{
            add("公务员");
            add("企业单位员工");
            add("公司员工");
            add("军人警察");
            add("工人");
            add("农民");
            add("管理人员");
            add("技术人员");
            add("私营业主");
            add("文体明星");
            add("自由职业者");
            add("无业");}}, mComfirmZhiye, "职业");

    }

    private void initView() {
        // Sets a white window and turns on light status-bar mode (dark icons). MIUI needs its own
        // call; other systems use the native override below.
        setWindows("#ffffff");
        if (MIUIUtils.isMIUI()) {
            MIUIUtils.MIUISetStatusBarLightMode(this, true);
        } else {
            setAndroidNativeLightStatusBar(this, true);
        }
        // Each hint gets the same small fixed size through setEditText.
        setEditText(mComfirmJigou, "请选择所属机构");
        setEditText(mComfirmBank, "请选择服务银行");
        setEditText(mComfirmHangye, "请选择所属行业");
        setEditText(mComfirmZhiye, "请选择所属职业");
        // With touch focus off, a tap never focuses the field or raises the keyboard. The tap
        // reaches onClick instead, so these fields are filled only by the lists, the picker or an
        // activity result.
        mComfirmBank.setFocusableInTouchMode(false);
        mComfirmHangye.setFocusableInTouchMode(false);
        mComfirmJigou.setFocusableInTouchMode(false);
        mComfirmZhiye.setFocusableInTouchMode(false);
    }

    @OnClick({R.id.other_button_next,R.id.id_card_return, R.id.comfirm_jigou, R.id.comfirm_bank, R.id.comfirm_hangye, R.id.comfirm_zhiye, R.id.work_01, R.id.work_02, R.id.work_03})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_card_return:
                finish();
                break;
            case R.id.comfirm_jigou:
                // In the "甘肃省" area the institution comes from AreaSelectActivity, started with
                // request code 101. Its answer lands in onActivityResult.
                if (RetrofitCollect.chooseArea.equals("甘肃省")) {
                        Intent intent = new Intent(OtherInfoActivity.this, AreaSelectActivity.class);
                        intent.putExtra("jigou", "jigou");
                        startActivityForResult(intent, 101);
                } else {
                    // Elsewhere the region picker is anchored to the field. Tapping an item writes
                    // the selected text and closes the picker; confirming writes the text and
                    // leaves dismissal to the picker.
                    pickerView.show(mComfirmJigou);
                    pickerView.setOnPickerClickListener(new OnPickerClickListener() {
                        @Override
                        public void OnPickerClick(PickerData data) {
                            if (data != null) {
                                mComfirmJigou.setText(data.getSelectText());
                                pickerView.dismiss();
                            }
                        }

                        @Override
                        public void OnPickerConfirmClick(PickerData data) {
                            if (data != null) {
                                mComfirmJigou.setText(data.getSelectText());
                            }
                        }
                    });
                }
                break;
            case R.id.comfirm_bank:
                mBankList.show();
                break;
            case R.id.comfirm_hangye:
                mHangyeList.show();
                break;
            case R.id.comfirm_zhiye:
                mZhiyeList.show();
                break;
            // Each work button sets its code, gives itself the highlighted background and white
            // text, and resets the other two to the selector background and gray text. For
            // example, tapping work_03 makes the upload send 9.
            case R.id.work_01:
                work = 1;
                mWork01.setBackgroundResource(R.drawable.btn_ocr);
                mWork02.setBackgroundResource(R.drawable.btn_look_contact_ways_selector);
                mWork03.setBackgroundResource(R.drawable.btn_look_contact_ways_selector);
                mWork01.setTextColor(Color.WHITE);
                mWork02.setTextColor(Color.GRAY);
                mWork03.setTextColor(Color.GRAY);
                break;
            case R.id.work_02:
                work = 2;
                mWork02.setBackgroundResource(R.drawable.btn_ocr);
                mWork01.setBackgroundResource(R.drawable.btn_look_contact_ways_selector);
                mWork03.setBackgroundResource(R.drawable.btn_look_contact_ways_selector);
                mWork02.setTextColor(Color.WHITE);
                mWork01.setTextColor(Color.GRAY);
                mWork03.setTextColor(Color.GRAY);
                break;
            case R.id.work_03:
                work = 9;
                mWork03.setBackgroundResource(R.drawable.btn_ocr);
                mWork02.setBackgroundResource(R.drawable.btn_look_contact_ways_selector);
                mWork01.setBackgroundResource(R.drawable.btn_look_contact_ways_selector);
                mWork03.setTextColor(Color.WHITE);
                mWork02.setTextColor(Color.GRAY);
                mWork01.setTextColor(Color.GRAY);
                break;
            // Checks run in order: bundle present, institution non-empty, bank non-empty. The
            // first failure shows a toast and stops. Industry and occupation are sent as they
            // stand, which may be empty.
            case R.id.other_button_next:
                if (mBundle == null) {
                    OtherTools.shortToast("数据获取失败,请返回重试!");
                    return;
                }
                String jigou = mComfirmJigou.getText().toString();
                if (jigou.equals("")) {
                    OtherTools.shortToast("请填写所属机构!");
                    return;
                }
                String bank = mComfirmBank.getText().toString();
                if (bank.equals("")) {
                    OtherTools.shortToast("请填写服务银行!");
                    return;
                }
                // Maps the chosen bank name to a number. Each name the bank lists can produce has
                // a case here; any other text leaves bank_num null, and null is sent.
                Integer bank_num = null;
                switch (bank) {
                    case "朝阳银行":
                        bank_num = 96667;
                        break;
                    case "建设银行":
                        bank_num = 95533;
                        break;
                    case "农业银行":
                        bank_num = 95599;
                        break;
                    case "工商银行":
                        bank_num = 95588;
                        break;
                }
                String hangye = mComfirmHangye.getText().toString();
                String zhiye = mComfirmZhiye.getText().toString();

                // Each key defaults to "" when missing, so the strings are never null. The numeric
                // ones are checked by the parse below.
                String huji = mBundle.getString("huji","");
                String phone = mBundle.getString("phone","");
                String liudong = mBundle.getString("now_address","");
                String jianhu = mBundle.getString("jianhu","");
                String jianhu_id = mBundle.getString("jianhu_id","");
                String detail = mBundle.getString("detail", "");
                String code = mBundle.getString("code", "");
                String email = mBundle.getString("email","");
                String p_id = mBundle.getString("mProvince_id","");
                String city_id = mBundle.getString("mCity_id","");
                String county_id = mBundle.getString("mDistrict_id","");
                String town_id = mBundle.getString("mTowns_id","");
                String street_id = mBundle.getString("mVillage_id","");
                // huji and the five region ids must be numeric strings; the bundle defaults are
                // "", so a missing key is reported here, before the dialog is shown.
                int huji_num;
                long p_num, city_num, county_num, town_num, street_num;
                try {
                    huji_num = Integer.parseInt(huji);
                    p_num = Long.parseLong(p_id);
                    city_num = Long.parseLong(city_id);
                    county_num = Long.parseLong(county_id);
                    town_num = Long.parseLong(town_id);
                    street_num = Long.parseLong(street_id);
                } catch (NumberFormatException e) {
                    OtherTools.shortToast("数据获取失败,请返回重试!");
                    return;
                }
                // The dialog opens only after every early return has passed, so a validation
                // failure never leaves it showing.
                mDialog.show();
                // The arguments are positional: the nulls fill slots this screen does not set, and
                // the order must match the CardCollet method. The token, record id and user id
                // come from RetrofitCollect's shared static fields. enqueue runs the call in the
                // background, and Retrofit on Android delivers the callbacks on the main thread,
                // so they can touch views and toasts.
                mCollet.upData(RetrofitCollect.mAccessToken, RetrofitCollect.id, null, null, null, null, null,
                        phone,null, huji_num,
                        p_num, city_num, county_num, town_num, street_num,
                        detail,bank_num, work, RetrofitCollect.uesr_id, code, email, jianhu,jianhu_id,
                        null,null, hangye, jigou, zhiye).enqueue(new Callback<ResultBean>() {
                    @Override
                    public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {
                        // Success needs both a 2xx status and no error body. State 200 moves on to
                        // TwoPicTakeActivity for "甘肃省" and to HandByCardActivity otherwise. State
                        // 500 shows the server's description as is; any other state shows it with
                        // an error prefix.
                        if (response.errorBody() == null && response.isSuccessful()) {
                            ResultBean body = response.body();
                            if (body.getState() == 200) {
                                if (RetrofitCollect.chooseArea.equals("甘肃省")) {
                                    nextActivity(TwoPicTakeActivity.class, false, null);
                                }else {
                                    nextActivity(HandByCardActivity.class, false, null);
                                }
                            }else if (body.getState() == 500){
                                OtherTools.shortToast(body.getDescribe());
                            } else {
                                OtherTools.shortToast("错误:"+body.getDescribe());
                            }
                        }else {
                            // In the HTTP-error branch the error body is read as text for the log;
                            // that read can throw IOException, which is only printed.
                            try {
                                LogUtils.info( response.errorBody().string()+":错误原因");
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            OtherTools.shortToast("网络请求失败!");
                        }
                        // Runs after every branch of the response handling, so the dialog closes
                        // whether the upload moved on or failed.
                        mDialog.dismiss();
                    }

                    @Override
                    public void onFailure(Call<ResultBean> call, Throwable t) {
                        // Reached when no HTTP response arrived at all, for example on a
                        // connection failure. Only a generic network toast is shown.
                        mDialog.dismiss();
                        OtherTools.shortToast("网络异常!");
                    }
                });
                break;
        }
    }

    /**
     * With dark true, the light-status-bar flag gives dark icons on the white bar, and
     * layout-fullscreen lets content draw beneath the bar. With false, the light flag is dropped
     * and the layout is kept stable and fullscreen.
     */
    @Override
    protected void setAndroidNativeLightStatusBar(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        if (dark) {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    /**
     * 设置输入框提示内容
     */
    private void setEditText(EditText editText, String hintString) {
        // The size span covers the whole hint: 13 with dip set to true means 13dp. The hint is
        // wrapped as an immutable SpannedString; typed text keeps the EditText's own size.
        SpannableString ss = new SpannableString(hintString);
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(13, true);
        ss.setSpan(ass, 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        editText.setHint(new SpannedString(ss));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The branch depends on the result code, not the request code. Result 101 with data puts
        // the "choose_now" string into the institution field. Any other result code, such as a
        // cancel, clears the field.
        switch (resultCode) {
            case 101:
                if (data != null) {
                    mChoose_now = data.getStringExtra("choose_now");
                    mComfirmJigou.setText(mChoose_now);
                }
                break;
            default:
                mComfirmJigou.setText("");
        }
    }
}
