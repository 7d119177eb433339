/*
 * A centered modal dialog with a fixed layout and two buttons: close just dismisses it, while open
 * calls back through setOnViewClick and then dismisses. Once shown, the back key and outside taps
 * cannot close it.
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

public class ActivityDialogShow extends AbstractDialog {
    private Context mContext;
    /**
     * Caller's handler for the open button; it may be null.
     */
    private setOnViewClick mSetOnViewClick;

    public ActivityDialogShow(Context context, setOnViewClick mSetOnViewClick) {
        super(context, R.style.dialog_orders);
        this.mContext = context;
        this.mSetOnViewClick = mSetOnViewClick;
    }



    @Override
    protected void initView() {
        // Width is 80% of the screen width, truncated to int, so a 1080 px screen gives 864;
        // height wraps the content.
        initDialogView(mContext, Gravity.CENTER, false, 0, 0,
                (int) (ScreenUtil.getScreenWidth(mContext) * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void show() {
        super.show();
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void abstractSetContentView() {
        setContentView(R.layout.dialog_activity_show);
    }


    @OnClick({R.id.bank_activity_close, R.id.bank_activity_open})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bank_activity_close:
                dismiss();
                break;
            case R.id.bank_activity_open:
                // The callback runs before dismiss; with a null listener this button does nothing
                // and the dialog stays up.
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
