/*
 * Shows a centred success dialog that cannot be cancelled, with a confirm button and a close view.
 * The confirm button hands control back to the caller through the setOnViewClick callback, and the
 * close view only dismisses. The layout comes from abstractSetContentView and the window sizing
 * from initView.
 */
package com.zenratix.kankanlife.piggybank.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.custom.AbstractDialog;
import com.zenratix.kankanlife.utils.ScreenUtil;

public class ActivityDialogSignSuccess extends AbstractDialog {

    private Context mContext;
    private setOnViewClick mSetOnViewClick;

    public ActivityDialogSignSuccess(Context context,
                                     setOnViewClick setOnViewClick) {
        super(context, R.style.dialog_orders);
        mContext = context;
        mSetOnViewClick = setOnViewClick;
    }

    @Override
    protected void initView() {
        // Centered, 80% of the screen width
        initDialogView(mContext, Gravity.CENTER, false, 0f, 0f,
                (int) (ScreenUtil.getScreenWidth(mContext) * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);

    }

    @Override
    public void show() {
        super.show();
        // The cancel flags are set after super.show(), so back presses and outside touches do not
        // close the dialog; the confirm and close views are the ways to close it from the UI.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void abstractSetContentView() {
        setContentView(R.layout.dialog_activity_sign_success);
    }

    @OnClick({R.id.dialog_activity_button, R.id.bank_activity_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Dismissal sits inside the null check, so without a callback the confirm button
            // leaves the dialog open; with one, the callback runs before the dialog dismisses.
            case R.id.dialog_activity_button:
                if (mSetOnViewClick != null) {
                    mSetOnViewClick.onViewClick();
                    dismiss();
                }
                break;

            case R.id.bank_activity_close:
                dismiss();
                break;

            default:
                break;
        }
    }

    /**
     * Callback run when the confirm button is tapped, just before the dialog dismisses itself.
     */
    public interface setOnViewClick {
        void onViewClick();
    }

}
