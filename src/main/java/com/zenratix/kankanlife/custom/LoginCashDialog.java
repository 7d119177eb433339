/*
 * Shows a centered dialog 70% of the screen width with one button that runs the caller's listener
 * and then closes the dialog. The constructor only stores the context, business type and listener.
 * mLoginGoldDay is filled by LoginCashDialog_ViewBinding, so the binding must run before initView
 * reads that field. Only AuthSuccessScoreType replaces the layout's text.
 */
package com.zenratix.kankanlife.custom;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.custom.dialog_interface.setOnOneBtnClickListener;
import com.zenratix.kankanlife.utils.BusinessTypeEnum;
import com.zenratix.kankanlife.utils.ScreenUtil;

public class LoginCashDialog extends AbstractDialog {

    @BindView(R.id.login_gold_day)
    TextView mLoginGoldDay;
    private Context mContext;
    private BusinessTypeEnum mBusinessTypeEnum;
    private setOnOneBtnClickListener mSetOnOneBtnClickListener;

    public LoginCashDialog(Context context, BusinessTypeEnum businessTypeEnum, setOnOneBtnClickListener listener) {
        super(context, R.style.dialog_orders);
        this.mContext = context;
        this.mBusinessTypeEnum = businessTypeEnum;
        this.mSetOnOneBtnClickListener = listener;
    }

    @Override
    protected void initView() {

        // The width is truncated to an int, so a 1080 px screen gives 756 px; the height wraps the
        // content.
        initDialogView(mContext, Gravity.CENTER, false, 0, 0, (int) (ScreenUtil.getScreenWidth(mContext) * 0.7f), ViewGroup.LayoutParams.WRAP_CONTENT);

        // mBusinessTypeEnum must be non-null, because equals is called on it; every other type
        // keeps the text set in the layout.
        if (mBusinessTypeEnum.equals(BusinessTypeEnum.AuthSuccessScoreType)) {
            mLoginGoldDay.setText("恭喜您认证成功,\n看看社保赠您一份随机现金红包");
        }

    }

    @Override
    protected void abstractSetContentView() {
        setContentView(R.layout.login_cash_dialog);
    }

    @OnClick(R.id.login_gold_open)
    public void onViewClicked() {

        // The listener runs before dismiss, so it sees the dialog still showing; with a null
        // listener the button only closes the dialog.
        if (mSetOnOneBtnClickListener != null) {
            mSetOnOneBtnClickListener.onOneBtnClickListener();
        }

        dismiss();

    }
}
