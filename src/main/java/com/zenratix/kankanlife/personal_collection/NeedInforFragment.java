/*
 * Collects a person's need information: which of four need kinds applies, where and how they want
 * to work, the salary they hope for, training details and business intent. onCreateView inflates
 * the layout, binds views through ButterKnife and resets the three static selection codes to their
 * defaults. When the arguments hold a PequestOfflineUploadParam under "outLineObject3", it then
 * copies that record's values back into the widgets. onClick keeps each group of radio buttons
 * exclusive by hand and writes the chosen code into need_type, localarea or needWork_type. These
 * fields are public static, so other code can read the current choice without a reference to the
 * fragment, and whichever instance ran last decides their values.
 */
package com.zenratix.kankanlife.personal_collection;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.app.MyApplication;
import com.zenratix.kankanlife.mine.LeftMenu;

import java.util.Arrays;
import java.util.List;

/**
 * Each selection is held twice, as the checked state of its buttons and as a numeric code in a
 * static field. Restoring saved data and user clicks both set the same codes, 1 to 4, and 0 means
 * nothing chosen.
 */
public class NeedInforFragment extends Fragment {
    // 需求类型
    public static int need_type;
    /**
     * 需求类型
     */
    @BindView(R.id.look_work)
    RadioButton lookWork;
    @BindView(R.id.train_work)
    RadioButton trainWork;
    @BindView(R.id.self_work)
    RadioButton selfWork;
    @BindView(R.id.no_need)
    RadioButton noNeed;
    /**
     * Only one of the three need panels is shown at a time, matching need_type 1, 2 or 3;
     * need_type 4 hides all three.
     */
    @BindView(R.id.need_one) //寻找工作
    LinearLayout needOne;
    @BindView(R.id.need_two)    //寻找培训
    LinearLayout needTwo;
    @BindView(R.id.need_three)  //自己开店
    LinearLayout needThree;
    @BindView(R.id.work_intention)
    EditText workIntention;

    /**
     * 1为本地，2为省内，3为省外
     */
    @BindView(R.id.local_area)
    RadioButton localArea;
    @BindView(R.id.province_in)
    RadioButton provinceIn;
    @BindView(R.id.province_out)
    RadioButton provinceOut;
    /**
     * Zero means no area was chosen; onCreateView resets it to 0 and onClick or the restore step
     * sets 1, 2 or 3.
     */
    public static int localarea;
    @BindView(R.id.choose_out_province)
    EditText chooseOutProvince;

    @BindView(R.id.idea_money)
    EditText ideaMoney;

    /**
     * 工作类型
     */
    @BindView(R.id.full_time)
    RadioButton fullTime;
    @BindView(R.id.half_time)
    RadioButton halfTime;
    @BindView(R.id.shixi_time)
    RadioButton shixiTime;
    /**
     * Uses 0 for none, 1 for fullTime, 2 for halfTime, 3 for shixiTime and 4 for linshiTime, as
     * set in onClick.
     */
    public static int needWork_type;
    @BindView(R.id.linshi_time)
    RadioButton linshiTime;
    @BindView(R.id.train_style)
    LinearLayout trainStyle;
    @BindView(R.id.train_level)
    LinearLayout trainLevel;
    @BindView(R.id.train_style_text)
    EditText trainStyleText;
    @BindView(R.id.train_level_text)
    TextView trainLevelText;
    @BindView(R.id.do_myself_intent)
    EditText doMyselfIntent;

    /**
     * Province names offered by the chooseOutProvince dialog; the tapped row index i selects
     * mProvince[i].
     */
    private String[] mProvince;
    /**
     * One builder is reused; each tap on chooseOutProvince resets its title and items before
     * showing it again.
     */
    private AlertDialog.Builder mListDialog;
    /**
     * Training level names; a stored eduGrade is a 1-based position in this list.
     */
    private List<String> peixun_lv;
    private FragmentActivity mActivity;
    /**
     * The saved record to restore; it stays null when there are no arguments or the key is absent,
     * and then the restore step is skipped.
     */
    private PequestOfflineUploadParam outLineObject;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.needinfor_fragment, container, false);
        // Binding must run before any @BindView field is touched, otherwise the lines below would
        // hit null fields.
        ButterKnife.bind(this, view);
        // Defaults: look for work is selected with its panel shown, while area and work type are
        // 0, meaning not chosen.
        lookWork.setChecked(true);
        need_type = 1;
        localarea = 0;
        needWork_type = 0;
        needOne.setVisibility(View.VISIBLE);
        mActivity = getActivity();
        mProvince = MyApplication.res.getStringArray(R.array.AreaCode);
        peixun_lv = Arrays.asList(getActivity().getApplicationContext().getResources().getStringArray(R.array.peixun));

        mListDialog = new AlertDialog.Builder(mActivity);
        // Looked up directly from the inflated view; this is the same widget as the ideaMoney
        // field.
        EditText idea_money = (EditText) view.findViewById(R.id.idea_money);

        // Arguments are read only while the fragment is attached to an activity.
        if (isAdded()) {
            Bundle arguments = getArguments();
            if (arguments != null) {
                // getSerializable returns null when the key is missing, which leaves outLineObject
                // null.
                outLineObject = (PequestOfflineUploadParam) arguments.getSerializable("outLineObject3");
            }
        }
        if (outLineObject != null) {
            // The stored value uses the same 1 to 4 codes as need_type; any other value keeps the
            // defaults set above.
            final int eduWorkCommand = outLineObject.getEduWorkCommand();
            if (eduWorkCommand == 1) {
                // performClick sends the click through the bound listener to onClick, and the
                // lines after it set the same state directly, so the result does not rely on that
                // click being delivered.
                lookWork.performClick();
                need_type = 1;
                lookWork.setChecked(true);
                trainWork.setChecked(false);
                selfWork.setChecked(false);
                noNeed.setChecked(false);
            } else if (eduWorkCommand == 2) {
                need_type = 2;
                trainWork.performClick();
                lookWork.setChecked(false);
                trainWork.setChecked(true);
                selfWork.setChecked(false);
                noNeed.setChecked(false);

                lookWork.setChecked(false);
                trainWork.setChecked(true);
                selfWork.setChecked(false);
                noNeed.setChecked(false);
                // For training, only the second panel is visible.
                needOne.setVisibility(View.GONE);
                needTwo.setVisibility(View.VISIBLE);
                needThree.setVisibility(View.GONE);
            } else if (eduWorkCommand == 3) {
                need_type = 3;
                lookWork.setChecked(false);
                trainWork.setChecked(false);
                selfWork.setChecked(true);
                noNeed.setChecked(false);
                selfWork.performClick();
                lookWork.setChecked(false);
                trainWork.setChecked(false);
                selfWork.setChecked(true);
                noNeed.setChecked(false);
                needOne.setVisibility(View.GONE);
                needTwo.setVisibility(View.GONE);
                needThree.setVisibility(View.VISIBLE);
            } else if (eduWorkCommand == 4) {
                need_type = 4;
                noNeed.performClick();
                lookWork.setChecked(false);
                trainWork.setChecked(false);
                selfWork.setChecked(false);
                noNeed.setChecked(true);

                lookWork.setChecked(false);
                trainWork.setChecked(false);
                selfWork.setChecked(false);
                noNeed.setChecked(true);
                needOne.setVisibility(View.GONE);
                needTwo.setVisibility(View.GONE);
                needThree.setVisibility(View.GONE);
            }
            // Free-text fields are copied from the record unchanged.
            trainStyleText.setText(outLineObject.getWorkerType());
            workIntention.setText(outLineObject.getWorkIntend());

            // Checks the radio and enables chooseOutProvince only for out of province, as onClick does.
            int dreamWorkAddress = outLineObject.getDreamWorkAddress();
            if (dreamWorkAddress == 1) {
                localarea = 1;
                localArea.setChecked(true);
                provinceIn.setChecked(false);
                provinceOut.setChecked(false);
                chooseOutProvince.setEnabled(false);
            } else if (dreamWorkAddress == 2) {
                localarea = 2;
                localArea.setChecked(false);
                provinceIn.setChecked(true);
                provinceOut.setChecked(false);
                chooseOutProvince.setEnabled(false);
            } else if (dreamWorkAddress == 3) {
                localarea = 3;
                localArea.setChecked(false);
                provinceIn.setChecked(false);
                provinceOut.setChecked(true);
                chooseOutProvince.setEnabled(true);
            }

            // Appending "" turns the stored salary into its string form for the EditText.
            idea_money.setText(outLineObject.getDreamSalary() + "");
            // A grade of 0 means none, so the text is left alone. Grade n shows entry n-1, for
            // example grade 2 shows the second level. A grade larger than the list size throws
            // IndexOutOfBoundsException.
            if (outLineObject.getEduGrade() != 0) {
                trainLevelText.setText(peixun_lv.get(outLineObject.getEduGrade() - 1));
            }

            doMyselfIntent.setText(outLineObject.getCreateCompanyIntend());

            // Codes 1 to 4 match needWork_type; any other value leaves it at 0 with no work type
            // button checked.
            int workStyle = outLineObject.getWorkStyle();
            if (workStyle == 1) {
                fullTime.performClick();
                needWork_type = 1;
            } else if (workStyle == 2) {
                halfTime.performClick();
                needWork_type = 2;
            } else if (workStyle == 3) {
                needWork_type = 3;
                shixiTime.performClick();
            } else if (workStyle == 4) {
                needWork_type = 4;
                linshiTime.performClick();
            }
        }

        return view;
    }

    /**
     * ButterKnife's generated binding routes clicks on each listed id to this one method.
     */
    @OnClick({R.id.look_work, R.id.train_work, R.id.self_work, R.id.no_need, R.id.local_area, R.id.province_in, R.id.province_out, R.id.full_time, R.id.half_time, R.id.shixi_time, R.id.linshi_time, R.id.train_style, R.id.train_level, R.id.choose_out_province})
    public void onClick(View view) {
        // Each case sets every button in its group explicitly, so exactly one stays checked and
        // the matching static code is updated.
        switch (view.getId()) {
            case R.id.look_work:
                need_type = 1;
                lookWork.setChecked(true);
                trainWork.setChecked(false);
                selfWork.setChecked(false);
                noNeed.setChecked(false);
                needOne.setVisibility(View.VISIBLE);
                needTwo.setVisibility(View.GONE);
                needThree.setVisibility(View.GONE);
                break;
            case R.id.train_work:
                need_type = 2;
                lookWork.setChecked(false);
                trainWork.setChecked(true);
                selfWork.setChecked(false);
                noNeed.setChecked(false);
                needOne.setVisibility(View.GONE);
                needTwo.setVisibility(View.VISIBLE);
                needThree.setVisibility(View.GONE);
                break;
            case R.id.self_work:
                need_type = 3;
                lookWork.setChecked(false);
                trainWork.setChecked(false);
                selfWork.setChecked(true);
                noNeed.setChecked(false);
                needOne.setVisibility(View.GONE);
                needTwo.setVisibility(View.GONE);
                needThree.setVisibility(View.VISIBLE);
                break;
            case R.id.no_need:
                need_type = 4;
                lookWork.setChecked(false);
                trainWork.setChecked(false);
                selfWork.setChecked(false);
                noNeed.setChecked(true);
                needOne.setVisibility(View.GONE);
                needTwo.setVisibility(View.GONE);
                needThree.setVisibility(View.GONE);
                break;
            case R.id.local_area:
                localarea = 1;
                localArea.setChecked(true);
                provinceIn.setChecked(false);
                provinceOut.setChecked(false);
                // The province field is enabled only for out of province; disabling it keeps any
                // text already chosen.
                chooseOutProvince.setEnabled(false);
                break;
            case R.id.province_in:
                localarea = 2;
                localArea.setChecked(false);
                provinceIn.setChecked(true);
                provinceOut.setChecked(false);
                chooseOutProvince.setEnabled(false);
                break;
            case R.id.province_out:
                localarea = 3;
                localArea.setChecked(false);
                provinceIn.setChecked(false);
                provinceOut.setChecked(true);
                chooseOutProvince.setEnabled(true);
                break;
            case R.id.full_time:
                fullTime.setChecked(true);
                halfTime.setChecked(false);
                shixiTime.setChecked(false);
                linshiTime.setChecked(false);
                needWork_type = 1;
                break;
            case R.id.half_time:
                fullTime.setChecked(false);
                halfTime.setChecked(true);
                shixiTime.setChecked(false);
                linshiTime.setChecked(false);
                needWork_type = 2;
                break;
            case R.id.shixi_time:
                fullTime.setChecked(false);
                halfTime.setChecked(false);
                shixiTime.setChecked(true);
                linshiTime.setChecked(false);
                needWork_type = 3;
                break;
            case R.id.linshi_time:
                fullTime.setChecked(false);
                halfTime.setChecked(false);
                shixiTime.setChecked(false);
                linshiTime.setChecked(true);
                needWork_type = 4;
                break;
            case R.id.train_level:
                // LeftMenu is given the training level list, the trainLevelText view and a title.
                LeftMenu leftMenu = new LeftMenu(getActivity(), peixun_lv, trainLevelText, "培训等级");
                leftMenu.show();
                break;
            case R.id.choose_out_province:
                mListDialog.setTitle("选择省份");
                // setItems replaces the previous list and listener; the callback writes the tapped
                // name, for example i = 0 gives the first name in mProvince.
                mListDialog.setItems(mProvince, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        chooseOutProvince.setText(mProvince[i]);
                    }
                });
                mListDialog.show();
                break;
        }

    }

}
