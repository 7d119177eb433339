/*
 * A centered dialog, 80% of the screen width and wrap-content high, with one button. A tap on the
 * button calls the listener and then dismisses the dialog.
 */
package com.zenratix.kankanlife.custom;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.utils.ScreenUtil;

public class GoldSignBuQDialog extends AbstractDialog{
    private OnClickBtnListener mOnClickBtnListener;
    private Context context;

    public GoldSignBuQDialog(Context context , OnClickBtnListener mOnClickBtnListener) {
        super(context, R.style.dialog_orders);
        this.mOnClickBtnListener = mOnClickBtnListener;
        this.context = context;
    }


    @Override
    protected void initView() {
        // For example, a 1080 px wide screen gives 1080 × 0.8 = 864 px.
        int width = (int) (ScreenUtil.getScreenWidth(context) * 0.8f);
        initDialogView(context, Gravity.CENTER, false, 0f, 0f, width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }



    @Override
    protected void abstractSetContentView() {
        setContentView(R.layout.gold_sign_bu_dialog);
    }

    @OnClick(R.id.gold_sign_buqian)
    public void onClick() {
        // Without a listener the tap does nothing and the dialog stays open.
        if (null != mOnClickBtnListener) {
            mOnClickBtnListener.click();
            dismiss();
        }
    }




    //接口回调
    public interface OnClickBtnListener{
        void click();
    }
}
