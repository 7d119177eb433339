/*
 * Centred wrap-content dialog with a close control that just dismisses, and a background area that
 * reports a tap to its listener and then dismisses.
 */
package com.zenratix.kankanlife.custom;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import butterknife.OnClick;

import com.zenratix.kankanlife.R;

public class CattleDialog extends AbstractDialog {
    private OnClickBtnListener mOnClickBtnListener;
    private Context context;

    public CattleDialog(Context context, OnClickBtnListener mOnClickBtnListener) {
        super(context, R.style.dialog_orders);
        this.mOnClickBtnListener = mOnClickBtnListener;
        this.context = context;
    }

    @Override
    protected void initView() {
        // Both dimensions wrap content; the zero fractions are unused because isDefaultSize is
        // false.
        initDialogView(context, Gravity.CENTER, false, 0, 0, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void abstractSetContentView() {
        setContentView(R.layout.cattle_dialog);
    }

    @OnClick({R.id.cattle_dialog_close, R.id.cattle_dialog_bkg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cattle_dialog_close:
                dismiss();
                break;
            case R.id.cattle_dialog_bkg:
                // With no listener, a tap on the background does nothing and the dialog stays
                // open, leaving the close control as the only way to dismiss it.
                if (null != mOnClickBtnListener) {
                    mOnClickBtnListener.click();
                    dismiss();
                }
                break;
            default:
                break;
        }
    }

    public interface OnClickBtnListener {
        void click();
    }
}
