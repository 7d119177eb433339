/*
 * Shows and edits a person's basic details in a form fragment. onCreateView inflates and binds the
 * layout, resets the shared static state, loads the option lists from resources, and then, if the
 * arguments hold a PequestOfflineUploadParam under "outLineObject1", fills the form from it
 * through basicReproduction. sendObject runs the same fill later on demand. Clicks open pickers, a
 * date dialog or an address activity whose result arrives through get. The employment radio
 * buttons keep the static work_type at 1, 2 or 3, and the static instance points at the fragment
 * whose view was created most recently until onDetach.
 */
package com.zenratix.kankanlife.personal_collection;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.app.MyApplication;
import com.zenratix.kankanlife.mine.AdressMenu;
import com.zenratix.kankanlife.mine.LeftMenu;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Implements two callbacks: get receives an address from the address picker, and sendObject
 * refills the form from a record.
 */
public class BasicInfor extends Fragment implements Person_Check_Address.GetAddressId, Reproduction {
    /**
     * Static, so it is shared by every instance. Each new view clears it, basicReproduction adds
     * the raw grouptype string as a key, and the group click clears it again.
     */
    public static HashMap<String, String> objectObjectHashMap = new HashMap<>();
    @BindView(R.id.Permanent_Address)
    EditText PermanentAddress;
    @BindView(R.id.country_rb)
    RadioButton countryRb;
    @BindView(R.id.town_rb)
    RadioButton townRb;
    @BindView(R.id.master_name)
    EditText masterName;
    @BindView(R.id.master_ID)
    EditText masterID;
    @BindView(R.id.master_relationShip)
    EditText masterRelationShip;
    @BindView(R.id.shebaoCard_num)
    EditText shebaoCardNum;
    @BindView(R.id.Insurance_yes)
    RadioButton InsuranceYes;
    @BindView(R.id.Insurance_no)
    RadioButton InsuranceNo;
    @BindView(R.id.basic_info_graduation_date)
    EditText basicInfoGraduationDate;
    @BindView(R.id.basic_info_graduation)
    EditText basicInfoGraduation;
    @BindView(R.id.basic_info_major)
    EditText basicInfoMajor;
    @BindView(R.id.basic_info_Culture)
    EditText basicInfoCulture;
    @BindView(R.id.Political_outlook)
    EditText PoliticalOutlook;
    @BindView(R.id.pinkun_yes)
    RadioButton pinkunYes;
    @BindView(R.id.pinkun_no)
    RadioButton pinkunNo;
    @BindView(R.id.on_work_rb)
    RadioButton onWorkRb;
    @BindView(R.id.unwork_rb)
    RadioButton unworkRb;
    @BindView(R.id.other_rb)
    RadioButton otherRb;
    @BindView(R.id.certi_layout)
    LinearLayout certiLayout;
    @BindView(R.id.certi_sv)
    ScrollView certiSv;
    @BindView(R.id.other_edt)
    EditText otherEdt;
    @BindView(R.id.basic_info_group)
    EditText basicInfoGroup;
    @BindView(R.id.hetong_yes)
    RadioButton hetongYes;
    @BindView(R.id.hetong_no)
    RadioButton hetongNo;
    @BindView(R.id.basic_info_zige)
    EditText basicInfoZige;
    @BindView(R.id.basic_info_zige_level)
    EditText basicInfoZigeLevel;
    @BindView(R.id.basic_info_zhicheng_level)
    EditText basicInfoZhichengLevel;
    @BindView(R.id.basic_info_zhicheng)
    EditText basicInfoZhicheng;
    /**
     * Set in onCreateView and used in onDestroyView, which assumes onCreateView ran first.
     */
    Unbinder unbinder;
    /**
     * Static, so every instance shares it, and the view created last decides its value: 1 for
     * on_work_rb, 2 for unwork_rb, 3 for other_rb.
     */
    public static int work_type;
    //政治面貌
    private List<String> polist;
    private List<String> groups;
    /**
     * standardlist and standard_codelist are read as parallel arrays, and so are
     * education_major_list and education_major_code_list. basicReproduction finds a code's index
     * in one list and shows the entry at the same index in the other, so each pair must stay the
     * same length and order.
     */
    private List<String> standardlist;
    private List<String> standard_codelist;
    private List<String> zhiyezigelist;
    private List<String> zicheng_lvlist;
    private List<String> major_tachnology_list;
    private List<String> otherlv, master_relationShip_list;

    public static BasicInfor instance = null;

    private List<String> education_major_list, education_major_code_list;

    /**
     * Taken from the arguments and never cleared, so each recreated view fills again from the same
     * record.
     */
    private PequestOfflineUploadParam outLineObject;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.basicinforfragment, container, false);
        instance = this;
        // Bound before anything below touches a view field. Calling setChecked before this line
        // would hit a null field.
        unbinder = ButterKnife.bind(this, view);
        // Every new view starts on employment state 1 and with no key group. Restored data below
        // may override both.
        work_type = 1;
        objectObjectHashMap.clear();
        onWorkRb.setChecked(true);
        //政治面貌
        polist = Arrays.asList(MyApplication.res.getStringArray(R.array.politicalStatus));
        groups = Arrays.asList(MyApplication.res.getStringArray(R.array.focusGroups));
        standardlist = Arrays.asList(MyApplication.res.getStringArray(R.array.standard));
        standard_codelist = Arrays.asList(MyApplication.res.getStringArray(R.array.standard_code));
        zhiyezigelist = Arrays.asList(MyApplication.res.getStringArray(R.array.zhiyezige));
        zicheng_lvlist = Arrays.asList(MyApplication.res.getStringArray(R.array.zicheng_lv));
        major_tachnology_list = Arrays.asList(MyApplication.res.getStringArray(R.array.major_tachnology));
        education_major_code_list = Arrays.asList(MyApplication.res.getStringArray(R.array.education_major_code));
        education_major_list = Arrays.asList(MyApplication.res.getStringArray(R.array.education_major));
        otherlv = Arrays.asList(MyApplication.res.getStringArray(R.array.other));
        // The only option list built inline rather than read from resources. It has eight fixed
        // entries.
        master_relationShip_list = Arrays.asList("自己", "配偶", "孩子", "父母", "兄弟", "叔", "孙子", "姐妹");
        // Arguments are read only while the fragment is attached. Otherwise outLineObject keeps
        // whatever an earlier view read.
        if (isAdded()) {
            Bundle bundle = getArguments();
            if (bundle != null) {
                outLineObject = (PequestOfflineUploadParam) bundle.getSerializable("outLineObject1");
            }
        }
        // Must come after binding and after all lists are loaded, because basicReproduction writes
        // to the bound views and indexes into those lists.
        if (outLineObject != null) {
            basicReproduction(outLineObject);
        }
        return view;
    }


    /**
     * Copies one record into the widgets. A value that matches no known code leaves its widget as
     * it was, so a second call through sendObject can leave text from the first call in place.
     */
    private void basicReproduction(PequestOfflineUploadParam pequestOfflineUploadParam) {
        //是否参与社保
        int isSocialSecurity = pequestOfflineUploadParam.getIsSocialSecurity();
        // 1 checks yes. Both 2 and 0 check no. Any other value leaves both buttons unchanged.
        if (isSocialSecurity == 1) {
            InsuranceYes.setChecked(true);
            InsuranceNo.setChecked(false);
        } else if (isSocialSecurity == 2 || isSocialSecurity == 0) {
            InsuranceNo.setChecked(true);
            InsuranceYes.setChecked(false);
        }

        //文化程度
        for (int i = 0; i < standard_codelist.size(); i++) {
            if (standard_codelist.get(i).equals(pequestOfflineUploadParam.getEducation())) {
                String standard = standardlist.get(i);
                basicInfoCulture.setText(standard);
            }
        }

        //毕业时间
        Integer graduationTime = pequestOfflineUploadParam.getGraduationTime();
        // The null check comes first so that unboxing for the != 0 test cannot throw. The value
        // must have at least eight digits laid out as year, month, day, or substring throws.
        if (graduationTime != null && graduationTime != 0) {
            String time = graduationTime.toString();
            String year = time.substring(0, 4);
            String month = time.substring(4, 6);
            // Drops one leading zero. For example, 20190605 splits into "2019", "06" and "05" and
            // is shown as 2019年6月5日, the same form the date dialog writes.
            if (month.startsWith("0")) {
                month = month.substring(1, 2);
            }
            String day = time.substring(6, 8);
            if (day.startsWith("0")) {
                day = day.substring(1, 2);
            }
            basicInfoGraduationDate.setText(year + "年" + month + "月" + day + "日");
        }


        //毕业院校
        basicInfoGraduation.setText(pequestOfflineUploadParam.getGraduationSchool());
        //所学专业
        Integer major1 = null;
        String major = pequestOfflineUploadParam.getMajor();
        for (int i = 0; i < education_major_code_list.size(); i++) {
            if (education_major_code_list.get(i).equals(major)) {
                major1 = i;
            }
        }
        if (major1 != null) {
            basicInfoMajor.setText(education_major_list.get(major1));
        }
        //重点群体
        String grouptype = pequestOfflineUploadParam.getGrouptype();
        // grouptype must not be null here. Only the first comma-separated entry is shown. With a
        // colon, the text after the first colon is shown with the suffix 级伤残, so "3:2,5" shows
        // 2级伤残. Without a colon, the entry must parse as an int from 1 to groups.size(), so "4,7"
        // shows groups.get(3). Anything else throws.
        if (grouptype.length() > 0) {
            String substring = grouptype.split(",")[0];
            if (substring.contains(":")) {
                String s = substring.split(":")[1];
                basicInfoGroup.setText(s + "级伤残");
            } else {
                int grouptype1 = Integer.parseInt(substring);
                String group = groups.get(grouptype1 - 1);
                basicInfoGroup.setText(group);
            }

            // The whole raw string, not just the shown entry, becomes the key.
            objectObjectHashMap.put(grouptype, "");
        }

        //政治面貌
        if (pequestOfflineUploadParam.getPoliticalOutlook() != 0) {
            PoliticalOutlook.setText(polist.get(pequestOfflineUploadParam.getPoliticalOutlook() - 1));
        }

        //户籍 农村/城镇
        int registerResidence = pequestOfflineUploadParam.getRegisterResidence();
        // 10 checks the town button and 20 the country button. Any other value changes neither.
        if (registerResidence == 10) {
            townRb.setChecked(true);
        } else if (registerResidence == 20) {
            countryRb.setChecked(true);
        }

        //就业状态
        int employState = pequestOfflineUploadParam.getEmployState();
        // Mirrors onClick: each known state checks one button and sets work_type to match. Any
        // other value leaves work_type at its current value, which is 1 right after a new view is
        // created.
        if (employState == 1) {
            onWorkRb.setChecked(true);
            unworkRb.setChecked(false);
            otherRb.setChecked(false);
            work_type = 1;
        } else if (employState == 2) {
            unworkRb.setChecked(true);
            onWorkRb.setChecked(false);
            otherRb.setChecked(false);
            work_type = 2;
        } else if (employState == 3) {
            otherEdt.setVisibility(View.VISIBLE);
            // 1-based into otherlv, with 0 leaving otherEdt's text as it was.
            int neverEmployedtype = pequestOfflineUploadParam.getNeverEmployedtype();
            if (neverEmployedtype != 0) {
                String s = otherlv.get(neverEmployedtype - 1);
                otherEdt.setText(s);
            }
            onWorkRb.setChecked(false);
            unworkRb.setChecked(false);
            otherRb.setChecked(true);
            work_type = 3;
        }

        //详细地址
        PermanentAddress.setText(pequestOfflineUploadParam.getCurrentAddress());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the view fields are released, so get or sendObject must not be called until
        // a new view is created.
        unbinder.unbind();
    }

    /**
     * Each picker receives the option list, the EditText it was built for and a title. Picker
     * cases open nothing else and change no shared state, except the group case.
     */
    @OnClick({R.id.basic_info_graduation_date, R.id.Permanent_Address, R.id.basic_info_major, R.id.Insurance_yes,
            R.id.Insurance_no, R.id.Political_outlook, R.id.basic_info_Culture, R.id.basic_info_group, R.id.basic_info_zige,
            R.id.basic_info_zige_level, R.id.basic_info_zhicheng_level, R.id.basic_info_zhicheng, R.id.country_rb,
            R.id.town_rb, R.id.pinkun_yes, R.id.pinkun_no, R.id.hetong_yes, R.id.hetong_no, R.id.master_relationShip
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //毕业时间
            case R.id.basic_info_graduation_date:
                ChooseDateUtil dateUtil = new ChooseDateUtil();
                // The dialog always starts at 2010, 6, 15, whatever the field currently shows.
                String[] initDate = new String[]{"2010", "6", "15"};
                dateUtil.createDialog(getActivity(), initDate, new ChooseDateInterface() {
                    @Override
                    public void sure(int[] date) {
                        // The values are ints, so they carry no leading zeros. {2018, 7, 1}
                        // becomes 2018年7月1日.
                        basicInfoGraduationDate.setText(date[0] + "年" + date[1] + "月" + date[2] + "日");
                    }
                });
                break;

            case R.id.Permanent_Address:
                // This fragment implements that activity's GetAddressId interface, and get below
                // fills the address field.
                startActivity(new Intent(getActivity(), Person_Check_Address.class));
                break;
            case R.id.master_relationShip:
                LeftMenu leftMenu1 = new LeftMenu(getActivity(), master_relationShip_list, masterRelationShip, "与户主关系");
                leftMenu1.show();
                break;
            case R.id.basic_info_zhicheng:
                LeftMenu leftMenu4 = new LeftMenu(getActivity(), major_tachnology_list, basicInfoZhicheng, "专业技术职务");
                leftMenu4.show();
                break;
            case R.id.basic_info_major:
                // Reads the same array as education_major_list, but fresh from this fragment's
                // resources at each click.
                List<String> major = Arrays.asList(this.getResources().getStringArray(R.array.education_major));
                LeftMenu leftMenu2 = new LeftMenu(getActivity(), major, basicInfoMajor, "专业");
                leftMenu2.show();
                break;
            case R.id.basic_info_zige_level:
                LeftMenu leftMenu5 = new LeftMenu(getActivity(), zhiyezigelist, basicInfoZigeLevel, "职业资格等级");
                leftMenu5.show();
                break;
            case R.id.basic_info_zhicheng_level:
                LeftMenu leftMenu6 = new LeftMenu(getActivity(), zicheng_lvlist, basicInfoZhichengLevel, "职称等级");
                leftMenu6.show();
                break;
            case R.id.basic_info_group:
                // Clears the shared map and the text before opening the picker, so the key added
                // by basicReproduction is dropped and the picker starts from an empty map.
                objectObjectHashMap.clear();
                basicInfoGroup.setText("");
                AdressMenu adressMenu = new AdressMenu(getActivity(), groups, basicInfoGroup, "重点群体", objectObjectHashMap);
                adressMenu.show();
                break;
            //文化程度
            case R.id.basic_info_Culture:
                LeftMenu leftMenu3 = new LeftMenu(getActivity(), standardlist, basicInfoCulture, "文化程度");
                leftMenu3.show();
                break;
            //政治面貌
            case R.id.Political_outlook:
                LeftMenu leftMenu = new LeftMenu(getActivity(), polist, PoliticalOutlook, "政治面貌");
                leftMenu.show();
                break;

            //户籍 城镇 农村
            case R.id.town_rb:
                // Checking town unchecks country, and country_rb below does the reverse, so at
                // most one stays checked. The same pattern keeps pinkun and hetong exclusive.
                if (townRb.isChecked()) {
                    townRb.setChecked(true);
                    countryRb.setChecked(false);
                }
                if (!townRb.isChecked()) {
                    townRb.setChecked(false);
                }
                break;
            case R.id.country_rb:
                if (countryRb.isChecked()) {
                    countryRb.setChecked(true);
                    townRb.setChecked(false);
                }
                if (!countryRb.isChecked()) {
                    countryRb.setChecked(false);
                }
                break;
            //重点 是否
            case R.id.pinkun_yes:
                if (pinkunYes.isChecked()) {
                    pinkunYes.setChecked(true);
                    pinkunNo.setChecked(false);
                }
                if (!pinkunYes.isChecked()) {
                    pinkunYes.setChecked(false);
                }
                break;
            case R.id.pinkun_no:
                if (pinkunNo.isChecked()) {
                    pinkunYes.setChecked(false);
                    pinkunNo.setChecked(true);
                }
                if (!pinkunNo.isChecked()) {
                    pinkunNo.setChecked(false);
                }
                break;
            //是否参与社保
            case R.id.Insurance_yes:
                // Unlike the pairs around it, the insurance buttons are forced: each click checks
                // the clicked one and unchecks the other, whatever the state was before.
                InsuranceYes.setChecked(true);
                InsuranceNo.setChecked(false);
                break;
            case R.id.Insurance_no:
                InsuranceYes.setChecked(false);
                InsuranceNo.setChecked(true);
                break;
            //合同是否
            case R.id.hetong_yes:
                if (hetongYes.isChecked()) {
                    hetongYes.setChecked(true);
                    hetongNo.setChecked(false);
                }
                if (!hetongYes.isChecked()) {
                    hetongYes.setChecked(false);
                }
                break;
            case R.id.hetong_no:
                if (hetongNo.isChecked()) {
                    hetongYes.setChecked(false);
                    hetongNo.setChecked(true);
                }
                if (!hetongNo.isChecked()) {
                    hetongNo.setChecked(false);
                }
                break;
        }
    }

    @Override
    public void onDetach() {
        // Cleared only here, so between onDestroyView and onDetach the static still points at this
        // fragment while its views are unbound.
        instance = null;
        super.onDetach();
    }


    /**
     * A null name part is concatenated as the text "null".
     */
    @Override
    public void get(String pid, String cid, String coid, String tid, String vid, String province, String city, String county, String town, String village, String doorNumber) {
        // Only the five names and the door number are joined, with no separator. The five ids are
        // ignored.
        PermanentAddress.setText(province + city + county + town + village + doorNumber);
    }

    /**
     * Each employment button checks itself, unchecks the other two and sets work_type. otherEdt is
     * shown only for other_rb. Clicking otherEdt reopens its picker without changing work_type.
     */
    @OnClick({R.id.on_work_rb, R.id.other_edt, R.id.other_rb, R.id.unwork_rb})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.on_work_rb:
                onWorkRb.setChecked(true);
                unworkRb.setChecked(false);
                otherRb.setChecked(false);
                otherEdt.setVisibility(View.GONE);
                work_type = 1;
                break;
            case R.id.other_rb:
                onWorkRb.setChecked(false);
                unworkRb.setChecked(false);
                otherRb.setChecked(true);
                otherEdt.setVisibility(View.VISIBLE);
                LeftMenu leftMenu3 = new LeftMenu(getActivity(), otherlv, otherEdt, "其他类型");
                leftMenu3.show();
                work_type = 3;
                break;
            case R.id.other_edt:
                LeftMenu leftMenu2 = new LeftMenu(getActivity(), otherlv, otherEdt, "其他类型");
                leftMenu2.show();
                break;
            case R.id.unwork_rb:
                onWorkRb.setChecked(false);
                unworkRb.setChecked(true);
                otherRb.setChecked(false);
                otherEdt.setVisibility(View.GONE);
                work_type = 2;
                break;
        }
    }

    @Override
    public void sendObject(PequestOfflineUploadParam pequestOfflineUploadParam) {
        // Runs the same fill as onCreateView, so it needs bound views and loaded lists. It does
        // not clear objectObjectHashMap first, so keys from an earlier fill remain.
        basicReproduction(pequestOfflineUploadParam);
    }
}
