/*
 * Shows a full-width result sheet after a request has been submitted. It stamps the current time,
 * picks heading and hint texts from the style string, and runs the caller's callback when the
 * button is tapped.
 */
package com.zenratix.kankanlife.piggybank.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.custom.AbstractDialog;
import com.zenratix.kankanlife.utils.OtherUtils;

public class OutCashResultDialog extends AbstractDialog {
    @BindView(R.id.cash_out_time)
    TextView mCashOutTime;
    @BindView(R.id.out_cash_dialog_button)
    Button mOutCashDialogButton;
    @BindView(R.id.text_01)
    TextView mText01;
    @BindView(R.id.text_02)
    TextView mText02;

    private setOnClick mSetOnClick;
    private Context context;
    private String mStyle;//充值，提现

    public interface setOnClick {
        void onClick();
    }

    /**
     * style must be non-null, because initView calls equals on it.
     */
    public OutCashResultDialog(Context context,String style, setOnClick mSetOnClick) {
        super(context, R.style.dialog_orders);
        this.context = context;
        this.mSetOnClick = mSetOnClick;
        this.mStyle = style;
    }

    @Override
    protected void initView() {
        initDialogView(context, Gravity.BOTTOM, false, 1.0f, 0.8f, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The time is taken when initView runs, not when the dialog is constructed.
        String today = OtherUtils.getTodayDetailTime();
        mCashOutTime.setText(today);
        // Any style other than the two handled strings leaves both texts as the layout defines
        // them.
        if(mStyle.equals("充值")){
            mText01.setText("充值处理中");
            mText02.setText("充值申请已提交,等待银行处理");
        }else if(mStyle.equals("提现")){
            mText01.setText("提现处理中");
            mText02.setText("提现申请已提交,等待银行处理");
        }
    }

    @Override
    protected void abstractSetContentView() {
        setContentView(R.layout.out_cash_result_dialog);
    }

    @OnClick(R.id.out_cash_dialog_button)
    public void onViewClicked() {
        // Without a callback, the button neither notifies nor dismisses; with one, the callback
        // runs first.
        if(mSetOnClick!= null){
            mSetOnClick.onClick();
            dismiss();
        }
    }
}
