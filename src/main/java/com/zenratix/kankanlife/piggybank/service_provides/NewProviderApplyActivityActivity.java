/*
 * Shows the outcome of a service-provider application passed in through the launching Intent and
 * offers the next step for that outcome. onCreate inflates the layout, binds the views and hands
 * the Intent to initData. initData reads the serialized ResultBean under "detail", keeps it and
 * its audit status in fields, and sets labels and visibilities for that status. onViewClicked
 * later reads those two fields to choose where the result button leads, so initData must run
 * before any click. Both the title-bar return view and the hardware back key open ActivityGroup
 * and close this screen.
 */
package com.zenratix.kankanlife.piggybank.service_provides;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.activity.ActivityGroup;
import com.zenratix.kankanlife.piggybank.service_provides.bean.NewProviderQueryBean;
import com.zenratix.kankanlife.utils.BaseActivity;
import com.zenratix.kankanlife.utils.OtherActivityUtil;
import com.zenratix.kankanlife.utils.OtherUtils;

public class NewProviderApplyActivityActivity extends BaseActivity {

    @BindView(R.id.about_return)
    TextView mAboutReturn;
    @BindView(R.id.titlebar_name)
    TextView mTitlebarName;
    @BindView(R.id.apply_result_white_image)
    ImageView mApplyResultWhiteImage;
    @BindView(R.id.apply_result_text)
    TextView mApplyResultText;
    @BindView(R.id.apply_result_text_detail)
    TextView mApplyResultTextDetail;
    @BindView(R.id.apply_style)
    TextView mApplyStyle;
    @BindView(R.id.apply_address)
    TextView mApplyAddress;
    @BindView(R.id.apply_time)
    TextView mApplyTime;
    @BindView(R.id.apply_state)
    TextView mApplyState;
    @BindView(R.id.apply_name)
    TextView mApplyName;
    @BindView(R.id.apply_birthday)
    TextView mApplyBirthday;
    @BindView(R.id.apply_id)
    TextView mApplyId;
    @BindView(R.id.apply_live_address)
    TextView mApplyLiveAddress;
    @BindView(R.id.apply_phone)
    TextView mApplyPhone;
    @BindView(R.id.apply_wechat)
    TextView mApplyWechat;
    @BindView(R.id.apply_result_button)
    Button mApplyResultButton;
    @BindView(R.id.apply_failed_image_style)
    ImageView mApplyFailedImageStyle;
    @BindView(R.id.apply_bottom_tips)
    TextView mApplyBottomTips;
    /**
     * Audit status copied from mDetail in initData; the handlers below compare it against the
     * codes "0" to "3".
     */
    private String mAuditStatus;
    private NewProviderQueryBean.ResultBean mDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_provider_apply_activity);
        ButterKnife.bind(this);
        // Title reads "Application result"; it is set after binding, since mTitlebarName is null
        // until ButterKnife.bind runs.
        mTitlebarName.setText("申请结果");

        initData(getIntent());
    }

    /**
     * Both ids reach this method through the binding class, which wraps each view's listener in a
     * debouncing listener.
     */
    @OnClick({R.id.about_return, R.id.apply_result_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.about_return:
                OtherActivityUtil.toOtherActivity(this, ActivityGroup.class);
                finish();
                break;
            case R.id.apply_result_button:
                // Status "0" (under review) and "3" reopen the detail form with the same bean so
                // the user can edit it, while "1" (approved) opens the web view with the record id
                // and agency level. Status "2" hides this button in initData, so a tap never
                // reaches here with that status.
                if (mAuditStatus.equals("0") || mAuditStatus.equals("3")) {
                    //修改申请详情
                    Intent intent = new Intent(this, NewProviderDetailActivity.class);
                    intent.putExtra("detail", mDetail);
                    startActivity(intent);
                } else if (mAuditStatus.equals("1")) {
                    //审核通过，进入web
                    int id = mDetail.getId();
                    int level = mDetail.getAgencyLevel();
                    Intent intent = new Intent(this, NewProviderWebviewActivity.class);
                    intent.putExtra("id", id);
                    intent.putExtra("level", level);
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first KEYCODE_BACK event acts, so holding the key does not start ActivityGroup
        // repeatedly; returning true consumes the event so the default back handling does not also
        // run.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            OtherActivityUtil.toOtherActivity(this, ActivityGroup.class);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initData(Intent intent) {
        // Callers must put a NewProviderQueryBean.ResultBean under "detail"; every line below
        // reads from it.
        mDetail = (NewProviderQueryBean.ResultBean) intent.getSerializableExtra("detail");
        mAuditStatus = mDetail.getAuditStatus();
        final int agencyLevel = mDetail.getAgencyLevel();

        // Each branch sets the status label, headline and button text. "1", "2" and any other code
        // also hide the white image and bottom tips, and "2" and the fallback show the audit
        // reason as the detail text.
        if (mAuditStatus.equals("0")) {
            mApplyState.setText("审核状态: 审核中");
            mApplyResultText.setText("审核中");
            mApplyResultButton.setText("修改申请");
        } else if (mAuditStatus.equals("1")) {
            mApplyState.setText("审核状态: 审核通过");
            mApplyResultText.setText("审核通过");
            mApplyResultTextDetail.setText("恭喜您审核通过!");
            mApplyResultWhiteImage.setVisibility(View.GONE);
            mApplyResultButton.setText("服务中心");
            mApplyBottomTips.setVisibility(View.GONE);
        } else if (mAuditStatus.equals("2")) {
            mApplyState.setText("审核状态: 审核失败");
            mApplyResultText.setText("审核失败");
            mApplyResultTextDetail.setText(mDetail.getAuditReason());
            mApplyResultWhiteImage.setVisibility(View.GONE);
            mApplyFailedImageStyle.setVisibility(View.VISIBLE);
            mApplyResultButton.setVisibility(View.GONE);
            mApplyBottomTips.setVisibility(View.GONE);

            // A failed audit also pops a dialog with the reason, on top of the on-screen text,
            // each time initData runs.
            ApplyResultDialog dialog = new ApplyResultDialog(this, "审核失败", mDetail.getAuditReason());
            dialog.show();
        } else {
            mApplyState.setText("审核状态: 条件不足");
            mApplyResultText.setText("条件不足");
            mApplyResultTextDetail.setText(mDetail.getAuditReason());
            mApplyResultWhiteImage.setVisibility(View.GONE);
            // The fallback (for example "3") swaps in the no-condition drawable for the failure
            // image, and its button leads back to the form via onViewClicked.
            mApplyFailedImageStyle.setBackgroundResource(R.drawable.apply_no_condition_image);
            mApplyFailedImageStyle.setVisibility(View.VISIBLE);
            mApplyResultButton.setText("修改并重新申请");
            mApplyBottomTips.setVisibility(View.GONE);
        }
        // Level 100 is labelled a second-level application, 101 a first-level one, and any other
        // level an ordinary one.
        if (agencyLevel == 100) {
            mApplyStyle.setText("二级服务商申请");
        } else if (agencyLevel == 101) {
            mApplyStyle.setText("一级服务商申请");
        } else {
            mApplyStyle.setText("普通服务商申请");
        }
        // Town and village may be null. Replacing them with "" keeps the text free of "null":
        // province "A", city "B", county "C", town null and village null give "负责区域: ABC".
        String hasTown = mDetail.getServiceAreaTown();
        if (hasTown == null) {
            hasTown = "";
        }
        String hasVillage = mDetail.getServiceAreaVillage();
        if (hasVillage == null) {
            hasVillage = "";
        }
        mApplyAddress.setText("负责区域: " + mDetail.getServiceAreaProvince() + mDetail.getServiceAreaCity() + mDetail.getServiceAreaCounty() + hasTown + hasVillage);
        // The application-time label shows the audit time; both dates on this screen are formatted
        // by OtherUtils.getDate.
        mApplyTime.setText("申请时间: " + OtherUtils.getDate(mDetail.getAuditTime()));
        mApplyName.setText("姓名: " + mDetail.getName());
        mApplyBirthday.setText("出生日期: " + OtherUtils.getDate(mDetail.getBirthday()));
        mApplyId.setText("身份证号: " + mDetail.getIdcard());
        mApplyLiveAddress.setText("常住地址: " + mDetail.getResidentialAddress());
        mApplyPhone.setText("手机号码: " + mDetail.getPhone());
        mApplyWechat.setText("微信账号: " + mDetail.getWechatNo());
    }
}
