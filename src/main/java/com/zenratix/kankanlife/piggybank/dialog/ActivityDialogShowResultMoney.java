/*
 * A centered, non-cancelable dialog that shows a money amount and an activity time. deal turns the
 * double amount into text by trimming a lone zero fraction, and the amount appears both on its own
 * and inside a description sentence. The views come from ActivityDialogShowResultMoney_ViewBinding
 * and must be bound before initView reads them. The action button runs the setOnViewClick callback
 * and then dismisses, while the close button only dismisses.
 */
package com.zenratix.kankanlife.piggybank.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.custom.AbstractDialog;
import com.zenratix.kankanlife.utils.ScreenUtil;

public class ActivityDialogShowResultMoney extends AbstractDialog {
    @BindView(R.id.result_money_number)
    TextView mResultMoneyNumber;
    @BindView(R.id.result_money_time)
    TextView mResultMoneyTime;
    @BindView(R.id.result_money_descrip)
    TextView mResultMoneyDescrip;
    private Context mContext;
    private setOnViewClick mSetOnViewClick;
    private double activeMoney;
    private String activeTime;


    public ActivityDialogShowResultMoney(Context context, double money, String time,
                                         setOnViewClick mSetOnViewClick) {
        super(context, R.style.dialog_orders);
        this.mContext = context;
        this.mSetOnViewClick = mSetOnViewClick;
        this.activeMoney = money;
        this.activeTime = time;
    }


    @Override
    protected void initView() {
        initDialogView(mContext, Gravity.CENTER, false, 0, 0,
                (int) (ScreenUtil.getScreenWidth(mContext) * 0.9), ViewGroup.LayoutParams.WRAP_CONTENT);
        // Concatenation yields the Double.toString form: 12.5 becomes "12.5", and 8.0 becomes
        // "8.0" before deal trims it to "8".
        mResultMoneyNumber.setText(deal(activeMoney + ""));
        mResultMoneyTime.setText("活动时间:" + activeTime);
        mResultMoneyDescrip.setText("存定期返红包,累计最高领" + deal(activeMoney + "") + "元");
    }

    @Override
    public void show() {
        super.show();
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void abstractSetContentView() {
        setContentView(R.layout.dialog_activity_show_result_money);
    }


    @OnClick({R.id.bank_activity_close, R.id.dialog_activity_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bank_activity_close:
                dismiss();
                break;
            case R.id.dialog_activity_button:
                // With no listener this tap leaves the dialog open.
                if (mSetOnViewClick != null) {
                    mSetOnViewClick.onViewClick();
                    dismiss();
                }
                break;
            default:
                break;
        }
    }

    public interface setOnViewClick {
        void onViewClick();

    }

    // Drops a single "0" fraction digit, e.g. "5.0" becomes "5".
    private String deal(String data) {
        String ret = "";
        // Null or empty input yields an empty string.
        if (null == data || data.equals(""))
            return ret;
        if (data.contains(".")) {
            // The dot is escaped because split takes a regex; "12.25" splits into "12" and "25"
            // and, with its two-digit fraction, is returned whole.
            String[] str = data.split("\\.");
            // A value in exponent form such as "1.0E7" has the fraction part "0E7", which is
            // longer than one character, so it comes back unchanged.
            if (str[1].length() == 1) {
                if (str[1].equals("0")) {
                    ret = str[0];
                } else {
                    ret = data;
                }
            } else {
                ret = data;
            }

        } else {
            ret = data;
        }
        return ret;
    }

}
