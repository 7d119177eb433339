/*
 * Reads the state once in onCreate into applyResult, which picks the message and button text. The
 * same field later decides what a click does: in state 203 the button also opens
 * NewPartnerActivity, and both clickable views close this screen.
 */
package com.zenratix.kankanlife.partnership;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.utils.BaseActivity;
import com.zenratix.kankanlife.utils.OtherActivityUtil;

/**
 * State of the partner application from "applyResult" in the "bundle" extra: 202 under review,
 * 203 refused (the user may apply again); without it the state is unknown.
 */
public class ApplyResultActivity extends BaseActivity {

    @BindView(R.id.titlebar_name)
    TextView mTitlebarName;
    @BindView(R.id.apply_result_text)
    TextView mApplyResultText;
    @BindView(R.id.apply_result_button)
    Button mApplyResultButton;
    /**
     * Stays 0 when the bundle or key is missing, which falls into the unknown-state branch.
     */
    private int applyResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_result);
        // Binding must come after setContentView so the bound views exist.
        ButterKnife.bind(this);
        mTitlebarName.setText("申请结果");
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // getInt returns 0 for an absent key, so a bundle without "applyResult" also shows the
        // failure text.
        if (bundle != null) applyResult = bundle.getInt("applyResult");
        if (applyResult == 202) {
            mApplyResultText.setText("您的合伙人申请已提交,正在审核中,请耐心等待!");
            mApplyResultButton.setText("确定");
        } else if (applyResult == 203) {
            mApplyResultText.setText("很抱歉,您的合伙人申请未通过审核。");
            mApplyResultButton.setText("重新申请");
        } else {
            mApplyResultText.setText("查询申请状态失败,请稍后再试!");
            mApplyResultButton.setText("确定");
        }
    }

    @OnClick({R.id.about_return, R.id.apply_result_button})
    public void onViewClicked(View view) {
        // The return arrow, or the button in any other state, only closes the screen.
        if (view.getId() == R.id.apply_result_button && applyResult == 203) {
            OtherActivityUtil.toOtherActivity(this, NewPartnerActivity.class);
        }
        // Closing after starting the form means back from the form skips this screen.
        finish();
    }
}
