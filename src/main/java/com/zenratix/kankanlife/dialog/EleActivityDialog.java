/*
 * Shows a near-full-width banner at the top of the screen announcing an amount built from an
 * integer value. It closes itself 3.5 seconds after each show. A tag selects preset wording, and
 * the companion binding class fills the text views and routes the single button to onClick.
 * onClick runs the caller's callback and closes the banner.
 */
package com.zenratix.kankanlife.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.custom.AbstractDialog;
import com.zenratix.kankanlife.utils.ScreenUtil;

import java.util.Timer;
import java.util.TimerTask;

public class EleActivityDialog extends AbstractDialog {

    @BindView(R.id.text_center_01)
    TextView mTextCenter01;
    @BindView(R.id.text_center_02)
    TextView mTextCenter02;
    @BindView(R.id.text_center_03)
    TextView mTextCenter03;
    @BindView(R.id.text_center_04)
    TextView mTextCenter04;
    @BindView(R.id.text_bottom)
    TextView mTextBottom;
    /**
     * Selects the wording; only 618 is handled, and other values keep the layout's texts.
     */
    private int mTag;
    /**
     * Digits appended to the amount prefix shown in mTextCenter03.
     */
    private int mValue;
    private Context mContext;
    private SetOnClick mSetOnClick;
    public EleActivityDialog(Context context, int value, SetOnClick setOnClick , int tag) {
        super(context, R.style.readnews_dialog_orders);
        this.mContext = context;
        mValue = value;
        mSetOnClick = setOnClick;
        mTag = tag;
    }

    @Override
    protected void initView() {

        // Width is 95% of the reported screen width: a width of 1080 gives 1026.
        initDialogView(mContext, Gravity.TOP, false,
                0f, 0f, (int) (ScreenUtil.getScreenWidth(mContext) * 0.95), ViewGroup.LayoutParams.WRAP_CONTENT);

        // The value is appended as text after the prefix, so 5 shows as 0.05 but 12 shows as
        // 0.012, not 0.12.
        mTextCenter03.setText("0.0" + mValue);

        if (mTag == 618){
            mTextCenter01.setText("每日分享电费活动,");
            mTextCenter02.setText("得");
            mTextCenter04.setText("元现金红包~");
            mTextBottom.setText("呼朋唤友拿更多现金奖励!");
        }

    }

    @Override
    protected void abstractSetContentView() {
        setContentView(R.layout.dialog_ele_acivity);
    }

    @OnClick(R.id.ele_button)
    public void onClick() {
        // Without a callback, the button neither acts nor closes the banner; the timer still
        // closes it.
        if (mSetOnClick != null){
            mSetOnClick.click();
            dismiss();
        }
    }

    @Override
    public void show() {
        super.show();
        // closes the dialog automatically after 3.5 seconds
        final Timer timer = new Timer();
        // Each show call creates a new Timer, and cancel ends that timer's thread after its single
        // run.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                dismiss();
            }
        }, 3500);
    }

    public interface SetOnClick {
        void click();
    }
}
