/*
 * Shows a centered dialog with a caller-supplied image. initView starts a TimeCountRefresh built
 * from the time given to the constructor and a 1000 ms step, handing it the minute and second text
 * views and this dialog. The button cancels that timer, if one was created, and dismisses the
 * dialog.
 */
package com.zenratix.kankanlife.custom;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.utils.ScreenUtil;

public class Dialog_hb_wait extends AbstractDialog {
    private Context mContext;
    private int mImageResource;
    private long mTime;
    private TimeCountRefresh mRefresh;


    @BindView(R.id.wait_resource)
    ImageView mWaitResource;
    @BindView(R.id.hb_wait_min)
    TextView mHbWaitMin;
    @BindView(R.id.hb_wait_sec)
    TextView mHbWaitSec;
    @BindView(R.id.hb_wait_button)
    Button mHbWaitButton;

    public Dialog_hb_wait(Context context, int imageResource, long time) {
        super(context, R.style.dialog_orders);
        this.mContext = context;
        this.mImageResource = imageResource;
        this.mTime = time;
    }


    @Override
    protected void initView() {
        initDialogView(mContext, Gravity.CENTER, false, 0.0f, 0.0f, (int) (ScreenUtil.getScreenWidth(mContext) * 0.7f), ViewGroup.LayoutParams.WRAP_CONTENT);
        mWaitResource.setBackgroundResource(mImageResource);
        // mTime is passed on unchanged, and the minute and second views must already be bound
        // before this line.
        mRefresh = new TimeCountRefresh(mTime, 1000L, mHbWaitMin, mHbWaitSec,this);
        mRefresh.start();
    }


    @Override
    protected void abstractSetContentView() {
        setContentView(R.layout.hb_wait_dialog);
    }

    @OnClick(R.id.hb_wait_button)
    public void onViewClicked() {
        // mRefresh stays null if initView has not run, so the check lets the button dismiss the
        // dialog even when no timer exists.
        if (mRefresh!=null){
            mRefresh.cancel();
        }
        dismiss();
    }


}
