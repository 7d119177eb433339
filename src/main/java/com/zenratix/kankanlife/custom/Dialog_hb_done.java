/*
 * Shows a centered dialog with an image chosen by the caller and a button that only dismisses it.
 * It relies on AbstractDialog for content setup and window placement.
 */
package com.zenratix.kankanlife.custom;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.utils.ScreenUtil;

public class Dialog_hb_done extends AbstractDialog {
    private Context mContext;
    private int mImageResource;
    @BindView(R.id.wait_resource)
    ImageView mWaitResource;
    @BindView(R.id.hb_done_button)
    Button mHbDoneButton;

    public Dialog_hb_done(Context context, int imageResource) {
        super(context, R.style.dialog_orders);
        this.mContext = context;
        this.mImageResource = imageResource;
    }

    @Override
    protected void initView() {
        // The width is 70% of ScreenUtil.getScreenWidth(mContext), truncated to an int; for a
        // value of 1080 that gives 756, and the height is left at WRAP_CONTENT.
        initDialogView(mContext, Gravity.CENTER, false, 0.0f, 0.0f, (int) (ScreenUtil.getScreenWidth(mContext) * 0.7f), ViewGroup.LayoutParams.WRAP_CONTENT);
        // mWaitResource must already be bound when this runs, otherwise the call fails on a null
        // field.
        mWaitResource.setBackgroundResource(mImageResource);
    }


    @Override
    protected void abstractSetContentView() {
        setContentView(R.layout.hb_done_dialog);
    }


    @OnClick(R.id.hb_done_button)
    public void onViewClicked() {
        dismiss();
    }
}
