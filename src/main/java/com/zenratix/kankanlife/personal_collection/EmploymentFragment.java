/*
 * Shows and fills an employment form with three modes: unit employment (style 10), self-employment
 * (21) and flexible employment (22). Each mode shows or hides its own inputs. onCreateView
 * inflates the layout, loads the option lists from app resources and binds views and click
 * handlers through ButterKnife. onActivityCreated resets the static selection fields, applies the
 * unit-mode layout, then replays any record passed in the arguments. employReproduction copies a
 * PequestOfflineUploadParam into the widgets and static fields, and sendObject reaches the same
 * path from outside. Clicks update the radio pairs and the static style, isTrain and mIsNewHere
 * values, or open date pickers and list menus.
 */
package com.zenratix.kankanlife.personal_collection;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.app.MyApplication;
import com.zenratix.kankanlife.mine.LeftMenu;
import com.zenratix.kankanlife.mine.Two_Lv_Menu;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class EmploymentFragment extends Fragment implements Reproduction {
    @BindView(R.id.work_unit)
    RadioButton workUnit;
    /**
     * mWork_unit, mWork_self and mWork_flex are found by the same ids that ButterKnife binds to
     * workUnit, workSelf and workFlex in the same root, so each pair refers to one view.
     * self_people_num and selfPeopleNum are paired the same way.
     */
    private EditText self_people_num;
    private RadioButton mWork_unit;
    private RadioButton mWork_self;
    private RadioButton mWork_flex;
    @BindView(R.id.work_self)
    RadioButton workSelf;
    @BindView(R.id.work_flex)
    RadioButton workFlex;
    @BindView(R.id.unit_photo_title)
    TextView unitPhoneTitle;
    @BindView(R.id.self_get_train)
    RadioButton selfGetTrain;
    @BindView(R.id.self_no_train)
    RadioButton selfNoTrain;
    @BindView(R.id.new_city_add)
    RadioButton newCityAdd;
    @BindView(R.id.not_city_add)
    RadioButton notCityAdd;
    @BindView(R.id.work_unit_name)
    TextView workUnitName;
    @BindView(R.id.unit_work_phone)
    EditText unitWorkPhoto;
    @BindView(R.id.self_name)
    EditText selfName;
    @BindView(R.id.self_register_time)
    EditText selfRegisterTime;
    @BindView(R.id.self_people_num)
    EditText selfPeopleNum;
    @BindView(R.id.self_register_title)
    TextView selfRegisterTitle;
    @BindView(R.id.self_people_num_text)
    TextView selfPeopleNumText;
    @BindView(R.id.work_style1)
    ScrollView workStyle1;
    @BindView(R.id.chuangye_title)
    TextView chuangyeTitle;
    @BindView(R.id.self_chuangye_time_text)
    TextView selfChuangyeTimeText;
    @BindView(R.id.self_chuangye_time)
    LinearLayout selfChuangyeTime;
    @BindView(R.id.flex_work_title)
    TextView flexWorkTitle;
    @BindView(R.id.flex_work_way)
    EditText flexWorkWayText;
    LinearLayout selfWorkAddress;
    @BindView(R.id.self_work_lingyu)
    EditText self_work_lingyu;
    @BindView(R.id.self_work_gongzhong_text)
    EditText selfWorkGongzhongText;
    private FragmentActivity mActivity;
    //总收入
    @BindView(R.id.self_work_money_text)
    EditText selfWorkMoneyText;
    @BindView(R.id.self_work_money)
    LinearLayout selfWorkMoney;
    //就业渠道
    @BindView(R.id.self_work_way)
    EditText selfWorkWay;
    @BindView(R.id.self_work_address_text)
    EditText selfWorkAddressText;
    private List<String> employListWaylist;
    private List<String> flexStylelist;
    private ChooseDateUtil mChooseDateUtil;
    private PequestOfflineUploadParam outLineObject;
    /**
     * These literal entries are only a starting value; onCreateView replaces the array with
     * R.array.employeechannel before the list is built from it.
     */
    String[] employListWay = {"自主就业", "自助创业", "人社部门组织", "劳务中介机构组织", "其他渠道"};
    //灵活就业的渠道
    String[] flexStyle = {};
    //行业名称
    private List<String> industry_list;
    //工种
    private List<String> type_work_list;
    /**
     * Static, so one value is shared by every instance of the fragment: 0 after onActivityCreated,
     * then 10, 21 or 22 once a mode is clicked or replayed.
     */
    public static int style;
    /**
     * Encoded as 0 for unset, 1 for attended training, 2 for did not attend.
     */
    public static byte isTrain;
    /**
     * Uses the same encoding: 0 for unset, 1 for new to the city, 2 for not new.
     */
    public static int mIsNewHere;

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The ButterKnife fields stay null until bind runs below, so setInit and
        // employReproduction must not run before this method returns.
        View root = inflater.inflate(R.layout.employment_fragment,container,false);
        mWork_unit = (RadioButton) root.findViewById(R.id.work_unit);
        mWork_self = (RadioButton) root.findViewById(R.id.work_self);
        mWork_flex = (RadioButton) root.findViewById(R.id.work_flex);
        self_people_num = (EditText) root.findViewById(R.id.self_people_num);
        mActivity = getActivity();
        // The resource arrays are wrapped as fixed-size lists. Their order matters because
        // employReproduction maps stored codes to entries by position.
        employListWay = MyApplication.res.getStringArray(R.array.employeechannel);
        employListWaylist = Arrays.asList(employListWay);
        flexStyle = MyApplication.res.getStringArray(R.array.flexType);
        flexStylelist = Arrays.asList(flexStyle);
        String[] industry_str = MyApplication.res.getStringArray(R.array.industry);
        industry_list = Arrays.asList(industry_str);
        String[] type_work_str = MyApplication.res.getStringArray(R.array.type_work);
        type_work_list = Arrays.asList(type_work_str);
        String[] flexTypeStr = MyApplication.res.getStringArray(R.array.flexType);
        flexStylelist = Arrays.asList(flexTypeStr);
        mChooseDateUtil = new ChooseDateUtil();
        // Besides filling the @BindView fields, bind attaches onClick to every id in the @OnClick
        // list.
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // These fields are static, so resetting them here clears values left by an earlier
        // instance of the form.
        style = 0;
        isTrain = 0;
        mIsNewHere = 0;
        // The form starts in the unit-employment layout, and a replayed record may switch it
        // afterwards.
        setInit();
        chuangyeTitle.setText("* 就业时间:");
        selfChuangyeTimeText.setHint("选择就业时间");

        //获取从其它页面传过来的对象
        if (isAdded()) {
            // The record is read under the key "outLineObject2". When there are no arguments or no
            // such entry, the form keeps its blank unit layout.
            Bundle bundle = this.getArguments();
            if (bundle != null) {
                outLineObject = (PequestOfflineUploadParam) bundle.getSerializable("outLineObject2");
            }
        }
        if (null != outLineObject) {
            employReproduction(outLineObject);
        }
    }
    private void employReproduction(PequestOfflineUploadParam object) {
        // This local style hides the static field of the same name, so the mode assignments below
        // use this.style to reach the static one.
        int style = object.getWorkMode();
        // Codes 1 or 10, 2 or 21, and 3 or 22 each pick one mode. Any other value leaves the
        // layout and style as they were.
        switch (style) {
            case 10:
            case 1:
                this.style = 10;
                // performClick goes through onClick's work_unit branch, which reapplies setInit,
                // the time title and hint, and style = 10.
                workUnit.performClick();
                workSelf.setChecked(false);
                workFlex.setChecked(false);
                break;
            case 21:
            case 2:
                // The workSelf click below runs the same visibility steps again in onClick. The
                // later setChecked(false) calls act on views that the branch has already
                // unchecked.
                mWork_self.setChecked(true);
                mWork_flex.setChecked(false);
                mWork_unit.setChecked(false);
                workUnitName.setVisibility(View.VISIBLE);
                selfName.setVisibility(View.VISIBLE);
                selfPeopleNum.setVisibility(View.VISIBLE);
                selfPeopleNumText.setVisibility(View.VISIBLE);
                unitPhoneTitle.setVisibility(View.GONE);
                unitWorkPhoto.setVisibility(View.GONE);
                flexWorkTitle.setVisibility(View.GONE);
                flexWorkWayText.setVisibility(View.GONE);
                selfRegisterTime.setVisibility(View.VISIBLE);
                selfRegisterTitle.setVisibility(View.VISIBLE);
                chuangyeTitle.setText("* 创业时间:");
                selfChuangyeTimeText.setHint("选择创业时间");
                this.style = 21;
                workSelf.performClick();
                workUnit.setChecked(false);
                workFlex.setChecked(false);
                break;
            case 22:
            case 3:
                mWork_flex.setChecked(true);
                mWork_unit.setChecked(false);
                mWork_self.setChecked(false);
                chuangyeTitle.setText("* 就业时间:");
                selfChuangyeTimeText.setHint("选择就业时间");
                flexWorkWayText.setVisibility(View.VISIBLE);
                flexWorkTitle.setVisibility(View.VISIBLE);
                workUnitName.setVisibility(View.GONE);
                selfName.setVisibility(View.GONE);
                unitPhoneTitle.setVisibility(View.GONE);
                unitWorkPhoto.setVisibility(View.GONE);
                selfPeopleNumText.setVisibility(View.GONE);
                selfPeopleNum.setVisibility(View.GONE);
                selfRegisterTime.setVisibility(View.GONE);
                selfRegisterTitle.setVisibility(View.GONE);
                this.style = 22;
                workSelf.setChecked(false);
                workUnit.setChecked(false);
                workFlex.performClick();

                break;
        }

        //就业渠道
        Integer employeeChannel = object.getEmployeeChannel();

        // A null, 0 or -1 value means no channel. 9 shows a fixed label. Other values are 1-based
        // positions that are shown only when getEmployState() is 1: channel 3 gives
        // employListWaylist.get(2), the third entry of R.array.employeechannel. A value larger
        // than the list size throws IndexOutOfBoundsException.
        if (employeeChannel != null && employeeChannel != 0 && employeeChannel != -1) {
            if (9 == employeeChannel) {
                selfWorkWay.setText("其他");
            }else{
                if (employeeChannel != -1) {
                    if (object.getEmployState() == 1) {
                        selfWorkWay.setText(employListWaylist.get(employeeChannel - 1));
                    }
                }
            }
        }

        Integer flexStyle = object.getFlexType();

        // Uses the same scheme against flexStylelist, so flexible type 2 reads index 1.
        if (flexStyle != null && flexStyle !=0 && flexStyle != -1) {
            if (flexStyle == 9) {
                flexWorkWayText.setText("其他");
            }else{
                if (flexStyle != -1) {
                    if (object.getEmployState() == 1) {
                        flexWorkWayText.setText(flexStylelist.get(flexStyle - 1));
                    }
                }
            }
        }

        //单位名称
        selfName.setText(object.getCompanyName());
        //注册时间
        String registTime = object.getrgstTime();
        // The stored time is epoch milliseconds in text form. Strings of two characters or fewer
        // are skipped, and non-numeric text makes Long.parseLong throw NumberFormatException. The
        // date is formatted in the default time zone with the month and day padded to two digits.
        if (registTime != null && registTime.length() > 2) {
            long registTime_l = Long.parseLong(registTime);
            Date date1 = new Date(registTime_l);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
            String registerStr = sdf.format(date1);
            selfRegisterTime.setText(registerStr);
        }
        //联系电话
        unitWorkPhoto.setText(object.getCompanyTel());
        //就业人数
        self_people_num.setText("" + object.getLaborCount());
        //自主创业时间
        String employStrTime = object.getEmployeeTimeParam();
        // The stored text is shown as is, without the reformatting applied to the registration
        // time.
        selfChuangyeTimeText.setText(employStrTime);
        //总收入
        selfWorkMoneyText.setText("" + object.getIncome());
        //是否参加过培训
        int isTrain = object.getIsTrain();
        // Only 1 and 2 change the radios and the static field. Any other value keeps what the
        // reset or earlier clicks left.
        if (isTrain == 1) {
            this.isTrain = 1;
            selfGetTrain.setChecked(true);
        } else if (isTrain == 2) {
            this.isTrain = 2;
            selfNoTrain.setChecked(true);
        }
        selfWorkAddressText.setText(object.getLocation());

        //是否是新來本城
        int newHere = object.getIsNewTown();
        // As with training, only 1 and 2 are applied, and other codes leave both radios and
        // mIsNewHere unchanged.
        if(newHere == 1){
            newCityAdd.setChecked(true);
            //是新来的市民
            this.mIsNewHere = 1;
        } else if(newHere == 2){
            notCityAdd.setChecked(true);
            //不是新来的市民
            this.mIsNewHere = 2;
        }
        //工种与所属行业
        String workType = object.getWorkType();
        String industryField = object.getIndustryField();

        String work_string = "";
        // Only the first comma-separated part is shown, so "a,b" displays "a". Values of one
        // character or fewer leave the field untouched.
        if(null != workType && workType.length() > 1) {
            work_string = workType.split(",")[0];
            selfWorkGongzhongText.setText(work_string);
        }
        String line_string = "";
        if(null != industryField && industryField.length() > 1) {
            line_string = industryField.split(",")[0];
            self_work_lingyu.setText(line_string);
        }
    }

    /**
     * Sets the unit-mode layout: unit name and phone are visible, while headcount, registration
     * time and flexible-type inputs are hidden. The work_unit click reapplies it.
     */
    private void setInit() {
        workUnitName.setVisibility(View.VISIBLE);
        selfName.setVisibility(View.VISIBLE);
        unitPhoneTitle.setVisibility(View.VISIBLE);
        unitWorkPhoto.setVisibility(View.VISIBLE);
        selfPeopleNum.setVisibility(View.GONE);
        selfPeopleNumText.setVisibility(View.GONE);
        selfRegisterTitle.setVisibility(View.GONE);
        selfRegisterTime.setVisibility(View.GONE);
        flexWorkTitle.setVisibility(View.GONE);
        flexWorkWayText.setVisibility(View.GONE);
    }
    @OnClick({2131300798, 2131300794, 2131300792, 2131300093, 2131297295, 2131300085, 2131300086, 2131300107,
            2131300105, 2131300087, 2131300090, 2131300101, 2131300103, 2131300104, 2131300091, 2131299345, 2131299394})
    public void onClick(View view) {
        // Each branch either opens a picker or keeps a radio pair consistent by checking one
        // button, unchecking its partner and storing the code in the matching static field.
        switch (view.getId()) {
            case R.id.self_chuangye_time_text:
                String[] val_chuangye = {"2010","1","1"};
                // The seed is passed as strings. The callback writes the chosen int triple without
                // padding, so {2015, 6, 3} becomes "2015年6月3日", unlike the padded format used when
                // replaying a registration time.
                mChooseDateUtil.createDialog(mActivity, val_chuangye, new ChooseDateInterface() {
                    @Override
                    public void sure(int[] value) {
                        selfChuangyeTimeText.setText(value[0] + "年" +value[1] + "月" + value[2] + "日");
                    }
                });
                break;
            case R.id.self_work_way:
                // The menu receives the channel list, the field that shows the choice, and a
                // title.
                LeftMenu leftMenu = new LeftMenu(getActivity(), employListWaylist, selfWorkWay, "就业渠道");
                leftMenu.show();
                break;
            case R.id.self_work_gongzhong_text:
                // This menu gets only the list, with no target field, unlike the industry menu
                // below, which is given self_work_lingyu.
                Two_Lv_Menu_WorkType work_type_way = new Two_Lv_Menu_WorkType(getActivity(), type_work_list);
                work_type_way.showPopBtn(800, 480);
                break;
            case R.id.self_work_lingyu:
                Two_Lv_Menu work_lv = new Two_Lv_Menu(getActivity(), industry_list, self_work_lingyu);
                work_lv.showPopBtn(800, 480);
                break;
            case R.id.flex_work_way:
                // Works like the channel menu, using the flexible-type list and its own field.
                LeftMenu leftMenuflex = new LeftMenu(getActivity(), flexStylelist, flexWorkWayText, "灵活就业类型");
                leftMenuflex.show();
                break;
            case R.id.self_register_time:
                // Same picker as the start time, with a different seed and target field.
                String[] val = {"2000","1","1"};
                mChooseDateUtil.createDialog(mActivity, val, new ChooseDateInterface() {
                    @Override
                    public void sure(int[] value) {
                        selfRegisterTime.setText(value[0] + "年" +value[1] + "月" + value[2] + "日");
                    }
                });
                break;
            case R.id.new_city_add:
                newCityAdd.setChecked(true);
                notCityAdd.setChecked(false);
                mIsNewHere = 1;
                break;
            case R.id.not_city_add:
                newCityAdd.setChecked(false);
                notCityAdd.setChecked(true);
                mIsNewHere = 2;
                break;
            // The mode branches only switch visibility. Hidden inputs keep their text, so values
            // entered in one mode are still present after switching to another.
            case R.id.work_unit:
                mWork_unit.setChecked(true);
                mWork_self.setChecked(false);
                mWork_flex.setChecked(false);
                setInit();
                chuangyeTitle.setText("* 就业时间:");
                selfChuangyeTimeText.setHint("选择就业时间");
                style = 10;
                break;
            case R.id.work_self:
                mWork_self.setChecked(true);
                mWork_flex.setChecked(false);
                mWork_unit.setChecked(false);
                workUnitName.setVisibility(View.VISIBLE);
                selfName.setVisibility(View.VISIBLE);
                selfPeopleNum.setVisibility(View.VISIBLE);
                selfPeopleNumText.setVisibility(View.VISIBLE);
                unitPhoneTitle.setVisibility(View.GONE);
                unitWorkPhoto.setVisibility(View.GONE);
                flexWorkTitle.setVisibility(View.GONE);
                flexWorkWayText.setVisibility(View.GONE);
                selfRegisterTime.setVisibility(View.VISIBLE);
                selfRegisterTitle.setVisibility(View.VISIBLE);
                chuangyeTitle.setText("* 创业时间:");
                selfChuangyeTimeText.setHint("选择创业时间");
                style = 21;
                break;
            case R.id.work_flex:
                mWork_flex.setChecked(true);
                mWork_unit.setChecked(false);
                mWork_self.setChecked(false);
                chuangyeTitle.setText("* 就业时间:");
                selfChuangyeTimeText.setHint("选择就业时间");
                flexWorkWayText.setVisibility(View.VISIBLE);
                flexWorkTitle.setVisibility(View.VISIBLE);
                workUnitName.setVisibility(View.GONE);
                selfName.setVisibility(View.GONE);
                unitPhoneTitle.setVisibility(View.GONE);
                unitWorkPhoto.setVisibility(View.GONE);
                selfPeopleNumText.setVisibility(View.GONE);
                selfPeopleNum.setVisibility(View.GONE);
                selfRegisterTime.setVisibility(View.GONE);
                selfRegisterTitle.setVisibility(View.GONE);
                style = 22;
                break;
            // The training pair is kept exclusive by hand and stores 1 or 2 in the static isTrain.
            case R.id.self_get_train:
                selfGetTrain.setChecked(true);
                selfNoTrain.setChecked(false);
                isTrain = 1;
                break;
            case R.id.self_no_train:
                selfGetTrain.setChecked(false);
                selfNoTrain.setChecked(true);
                isTrain = 2;
                break;
            default:
                break;
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void sendObject(PequestOfflineUploadParam uploadObject) {
        employReproduction(uploadObject);
    }

}
