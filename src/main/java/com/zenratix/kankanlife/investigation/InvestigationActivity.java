/*
 * Lets the user pick one of seven payment tiers, spread over seven radio groups, and passes the
 * choice on to GradeSignActivity. onCreate inflates the layout, binds the views and sets the
 * title. It then preselects a tier from the "grade" extra and shows the "address" extra. The
 * chosen tier lives as a string in check, which both setGrade and the radio-button clicks write.
 * The confirm button reads check and refuses to go on while it is empty.
 */
package com.zenratix.kankanlife.investigation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.utils.BaseActivity;
import com.zenratix.kankanlife.utils.LogUtils;
import com.zenratix.kankanlife.utils.OtherTools;

/**
 * 缴费档次选择页面
 */

public class InvestigationActivity extends BaseActivity {


    @BindView(com.zenratix.kankanlife.R.id.about_return)
    TextView mCardReturn;
    @BindView(com.zenratix.kankanlife.R.id.titlebar_name)
    TextView mTitleName;
    @BindView(com.zenratix.kankanlife.R.id.grade_address)
    TextView mGradeAddress;
    @BindView(com.zenratix.kankanlife.R.id.canbao_re)
    RelativeLayout mCanbaoRe;
    @BindView(com.zenratix.kankanlife.R.id.comfirm_grade_button)
    Button mComfirmGradeButton;
    @BindView(com.zenratix.kankanlife.R.id.rb_01)
    RadioButton mRb01;
    @BindView(com.zenratix.kankanlife.R.id.rb_02)
    RadioButton mRb02;
    @BindView(com.zenratix.kankanlife.R.id.rb_03)
    RadioButton mRb03;
    @BindView(com.zenratix.kankanlife.R.id.rb_04)
    RadioButton mRb04;
    @BindView(com.zenratix.kankanlife.R.id.rb_05)
    RadioButton mRb05;
    @BindView(com.zenratix.kankanlife.R.id.rb_06)
    RadioButton mRb06;
    @BindView(com.zenratix.kankanlife.R.id.rb_07)
    RadioButton mRb07;
    @BindView(com.zenratix.kankanlife.R.id.rg_01)
    RadioGroup mRg01;
    @BindView(com.zenratix.kankanlife.R.id.rg_02)
    RadioGroup mRg02;
    @BindView(com.zenratix.kankanlife.R.id.rg_03)
    RadioGroup mRg03;
    @BindView(com.zenratix.kankanlife.R.id.rg_04)
    RadioGroup mRg04;
    @BindView(com.zenratix.kankanlife.R.id.rg_05)
    RadioGroup mRg05;
    @BindView(com.zenratix.kankanlife.R.id.rg_06)
    RadioGroup mRg06;
    @BindView(com.zenratix.kankanlife.R.id.rg_07)
    RadioGroup mRg07;

    //选中的缴费档次
    private String check = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_investigation);
        // Binding must come after setContentView, because the lookups search the inflated layout.
        // It must come before initView and initData, which use the bound fields. A required view
        // missing from the layout makes this call throw.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    /**
     * 读取传入的地址和档次
     */
    private void initData() {
        Intent i = getIntent();
        String address = i.getStringExtra("address");
        String grade = i.getStringExtra("grade");
        // A null "grade" extra leaves check empty. For example, "800" checks mRb04 and sets check
        // to "800".
        setGrade(grade);
        // With no "address" extra, the view keeps whatever text the layout gave it.
        if (address != null) {
            mGradeAddress.setText(address);
        }
    }

    private void initView() {
        mTitleName.setText("缴费档次");
    }

    /**
     * One handler serves all nine clickable views. The binding class wires each of them to this
     * method, and the switch tells them apart by view id.
     */
    @OnClick({R.id.about_return, R.id.comfirm_grade_button, R.id.rb_01, R.id.rb_02,
            R.id.rb_03, R.id.rb_04, R.id.rb_05, R.id.rb_06, R.id.rb_07})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.about_return:
                finish();
                break;
            case R.id.comfirm_grade_button:
                // Navigation is blocked until a tier is set, either by a tap or by a recognised
                // "grade" extra.
                if (check.equals("")) {
                    OtherTools.shortToast("您还没选择缴费档次呢!");
                } else {
                    Intent i = new Intent(InvestigationActivity.this, GradeSignActivity.class);
                    // The tier string travels under the key "check". This activity is not
                    // finished, so it stays behind the new screen.
                    i.putExtra("check", check);
                    startActivity(i);
                }
                break;
            case R.id.rb_01:
                // Each tier case checks its own button and clears every group except the one with
                // the matching number. It then stores its tier string. For example, tapping rb_05
                // clears mRg01 to mRg04, mRg06 and mRg07, and sets check to "1000".
                mRb01.setChecked(true);
                mRg02.clearCheck();
                mRg03.clearCheck();
                mRg04.clearCheck();
                mRg05.clearCheck();
                mRg06.clearCheck();
                mRg07.clearCheck();
                check = "200";
                LogUtils.info("" + check);
                break;
            case R.id.rb_02:
                mRb02.setChecked(true);
                mRg01.clearCheck();
                mRg03.clearCheck();
                mRg04.clearCheck();
                mRg05.clearCheck();
                mRg06.clearCheck();
                mRg07.clearCheck();
                check = "300";
                break;
            case R.id.rb_03:
                mRb03.setChecked(true);
                mRg02.clearCheck();
                mRg01.clearCheck();
                mRg04.clearCheck();
                mRg05.clearCheck();
                mRg06.clearCheck();
                mRg07.clearCheck();
                check = "500";
                break;
            case R.id.rb_04:
                mRb04.setChecked(true);
                mRg02.clearCheck();
                mRg03.clearCheck();
                mRg01.clearCheck();
                mRg05.clearCheck();
                mRg06.clearCheck();
                mRg07.clearCheck();
                check = "800";
                break;
            case R.id.rb_05:
                mRb05.setChecked(true);
                mRg02.clearCheck();
                mRg03.clearCheck();
                mRg04.clearCheck();
                mRg01.clearCheck();
                mRg06.clearCheck();
                mRg07.clearCheck();
                check = "1000";
                break;
            case R.id.rb_06:
                mRb06.setChecked(true);
                mRg02.clearCheck();
                mRg03.clearCheck();
                mRg04.clearCheck();
                mRg05.clearCheck();
                mRg01.clearCheck();
                mRg07.clearCheck();
                check = "2000";
                break;
            case R.id.rb_07:
                mRb07.setChecked(true);
                mRg02.clearCheck();
                mRg03.clearCheck();
                mRg04.clearCheck();
                mRg05.clearCheck();
                mRg06.clearCheck();
                mRg01.clearCheck();
                check = "3000";
                break;
            default:
                break;
        }
    }

    /**
     * Maps a tier string to its radio button and copies the string into check. An unknown string
     * empties check, while null leaves check as it was. Unlike onClick, it only checks the
     * matching button and does not clear the other groups.
     */
    public void setGrade(String grade) {
        if (grade != null) {
            switch (grade) {
                case "200":
                    mRb01.setChecked(true);
                    check = grade;
                    break;
                case "300":
                    mRb02.setChecked(true);
                    check = grade;
                    break;
                case "500":
                    mRb03.setChecked(true);
                    check = grade;
                    break;
                case "800":
                    mRb04.setChecked(true);
                    check = grade;
                    break;
                case "1000":
                    mRb05.setChecked(true);
                    check = grade;
                    break;
                case "2000":
                    mRb06.setChecked(true);
                    check = grade;
                    break;
                case "3000":
                    mRb07.setChecked(true);
                    check = grade;
                    break;
                default:
                    // An unmatched value such as "400" also wipes any tier stored before this
                    // call.
                    check = "";
                    break;

            }
        }
    }
}
