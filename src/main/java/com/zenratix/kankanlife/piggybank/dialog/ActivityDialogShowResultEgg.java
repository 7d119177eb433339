/*
 * A centered, non-cancelable dialog that reports a result as counts of two reward items plus an
 * activity time. All of these are passed to the constructor and written into four bound TextViews
 * in initView. The action button forwards to the setOnViewClick callback and then dismisses, while
 * the close button only dismisses. The view fields are filled by
 * ActivityDialogShowResultEgg_ViewBinding, so they must be bound before initView runs.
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

public class ActivityDialogShowResultEgg extends AbstractDialog {
    @BindView(R.id.activity_result_egg)
    TextView mActivityResultEgg;
    @BindView(R.id.activity_result_oil)
    TextView mActivityResultOil;
    @BindView(R.id.result_money_descrip)
    TextView mResultMoneyDescrip;
    @BindView(R.id.result_money_time)
    TextView mResultMoneyTime;
    private Context mContext;
    private setOnViewClick mSetOnViewClick;
    private String activeTime;
    private int eggNum;
    /**
     * Second count, shown next to eggNum in both its own label and the description line.
     */
    private int iolnum;

    public ActivityDialogShowResultEgg(Context context, String time, int egg, int iol,
                                       setOnViewClick mSetOnViewClick) {
        super(context, R.style.dialog_orders);
        this.mContext = context;
        this.mSetOnViewClick = mSetOnViewClick;
        this.activeTime = time;
        this.eggNum = egg;
        this.iolnum = iol;
    }



    @Override
    protected void initView() {
        // Width is 90% of the screen width, truncated, so a 720 px screen gives 648.
        initDialogView(mContext, Gravity.CENTER, false, 0, 0,
                (int) (ScreenUtil.getScreenWidth(mContext) * 0.9), ViewGroup.LayoutParams.WRAP_CONTENT);
        mActivityResultEgg.setText(eggNum + "个鸡蛋");
        mActivityResultOil.setText(iolnum + "桶油");
        // The description reuses both counts: eggNum 3 and iolnum 2 put 3 and 2 into the same
        // fixed sentence.
        mResultMoneyDescrip.setText("存定期最高送" + eggNum + "个鸡蛋" + "和" + iolnum + "桶油");
        mResultMoneyTime.setText("活动时间:" + activeTime);
    }

    @Override
    protected void abstractSetContentView() {
        setContentView(R.layout.dialog_activity_show_result_egg);
    }

    @Override
    public void show() {
        super.show();
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @OnClick({R.id.bank_activity_close, R.id.dialog_activity_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bank_activity_close:
                dismiss();
                break;
            case R.id.dialog_activity_button:
                // With a null listener this button does nothing, and the dialog stays open.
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

}
