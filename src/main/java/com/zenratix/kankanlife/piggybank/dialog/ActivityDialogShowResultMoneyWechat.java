/*
 * A centered, non-cancelable dialog that shows a money amount and an image that Glide loads from a
 * URL. deal formats the amount by trimming a lone zero fraction, and initView writes it to a bound
 * TextView. The views come from ActivityDialogShowResultMoneyWechat_ViewBinding and must be bound
 * first. The action button calls the setOnViewClick callback and then dismisses, while the close
 * button only dismisses.
 */
package com.zenratix.kankanlife.piggybank.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.custom.AbstractDialog;
import com.zenratix.kankanlife.utils.ScreenUtil;

public class ActivityDialogShowResultMoneyWechat extends AbstractDialog {
    @BindView(R.id.result_money_number)
    TextView mResultMoneyNumber;
    @BindView(R.id.egg_wechat)
    ImageView mEggWechat;
    private Context mContext;
    private setOnViewClick mSetOnViewClick;
    private double activeMoney;
    private String activeUrl;


    public ActivityDialogShowResultMoneyWechat(Context context, double money, String url,
                                               setOnViewClick mSetOnViewClick) {
        super(context, R.style.dialog_orders);
        this.mContext = context;
        this.mSetOnViewClick = mSetOnViewClick;
        this.activeMoney = money;
        this.activeUrl = url;
    }


    @Override
    protected void initView() {
        // Width is 90% of the screen width, truncated to int; height wraps the content.
        initDialogView(mContext, Gravity.CENTER, false, 0, 0,
                (int) (ScreenUtil.getScreenWidth(mContext) * 0.9), ViewGroup.LayoutParams.WRAP_CONTENT);
        // Concatenation renders the double like Double.toString: 7.0 gives "7.0", which deal turns
        // into "7", while 7.25 stays "7.25".
        mResultMoneyNumber.setText(deal(activeMoney + ""));
        // The placeholder drawable shows until the image at activeUrl has loaded.
        Glide.with(mContext).load(activeUrl).placeholder(R.drawable.bank_activity_wechat_icon).into(mEggWechat);
    }

    @Override
    public void show() {
        super.show();
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void abstractSetContentView() {
        setContentView(R.layout.dialog_activity_show_result_money_wechat);
    }


    @OnClick({R.id.bank_activity_close, R.id.dialog_activity_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bank_activity_close:
                dismiss();
                break;
            case R.id.dialog_activity_button:
                // With a null listener the tap neither calls back nor dismisses.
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
        // Null or empty input returns an empty string.
        if (null == data || data.equals(""))
            return ret;
        if (data.contains(".")) {
            // The dot is regex-escaped; "0.5" splits into "0" and "5", a one-digit non-zero
            // fraction, so the input is kept.
            String[] str = data.split("\\.");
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
