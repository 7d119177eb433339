/*
 * Shows a centered result dialog, sized to 80% of the screen width, with a title and detail text
 * passed to the constructor, and closes it when its button is pressed. The constructor stores the
 * text, and initView applies it to the bound text views.
 */
package com.zenratix.kankanlife.piggybank.service_provides;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.custom.AbstractDialog;
import com.zenratix.kankanlife.utils.ScreenUtil;

/**
 * 申请结果弹框
 */
public class ApplyResultDialog extends AbstractDialog {

    @BindView(R.id.apply_dialog_tips)
    TextView mApplyDialogTips;
    @BindView(R.id.apply_dialog_tips_detail)
    TextView mApplyDialogTipsDetail;
    private String mApplyTips;
    private String mApplyTipsDetail;
    private Context mContext;

    public ApplyResultDialog(Context context, String applyTips, String applyTipDetail) {
        super(context, R.style.dialog_orders);
        mContext = context;
        mApplyTips = applyTips;
        mApplyTipsDetail = applyTipDetail;
    }

    @Override
    protected void initView() {
        // For example, a screen 1080 pixels wide gives a dialog width of 864, since the int cast
        // truncates 1080 * 0.8.
        int screenWidth = ScreenUtil.getScreenWidth(mContext);
        initDialogView(mContext, Gravity.CENTER, false, 0,
                0, (int) (screenWidth * 0.8), LinearLayout.LayoutParams.WRAP_CONTENT);

        mApplyDialogTips.setText(mApplyTips);
        mApplyDialogTipsDetail.setText(mApplyTipsDetail);
    }

    @Override
    protected void abstractSetContentView() {
        setContentView(R.layout.apply_result_dialog);
    }

    @OnClick(R.id.apply_dialog_button)
    public void onViewClicked() {
        // The button's only action is closing the dialog; no result is passed back to the caller.
        dismiss();
    }
}
