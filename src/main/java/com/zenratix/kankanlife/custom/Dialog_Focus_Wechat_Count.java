/*
 * Shows a centered dialog, sized from 85% of the screen width, where a tap on either of two views
 * runs the click callback and closes the dialog, and a tap on the close view only closes it.
 * show() moves the window by a sixth of the screen height before displaying it.
 */
package com.zenratix.kankanlife.custom;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.utils.ScreenUtil;

/**
 * 描述：关注微信公众号
 */
public class Dialog_Focus_Wechat_Count extends AbstractDialog {

    private Context context;
    private Dialog_Focus_Wechat_Count.OnClickBtnListener mOnClickBtnListener;

    public Dialog_Focus_Wechat_Count(Context context, OnClickBtnListener listener) {
        super(context, R.style.dialog_orders);
        mOnClickBtnListener = listener;
        this.context = context;
    }

    @Override
    protected void initView() {
        initDialogView(context, Gravity.CENTER, false, 0, 0, (int) (ScreenUtil.getScreenWidth(context) * 0.85f), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void abstractSetContentView() {
        setContentView(R.layout.focus_wechat_count_dialog);
    }

    @Override
    public void show() {
        // Set before super.show() so the window is first laid out with it; a 1920-pixel-high
        // screen gives a vertical offset of 320.
        getWindow().getAttributes().y = ScreenUtil.getScreenHeight(context)/6;
        super.show();
    }

    @OnClick({R.id.button_wechat, R.id.close_wechat,R.id.re_01})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.button_wechat:
            case R.id.re_01:
                // The callback is optional; the dialog closes either way.
                if (mOnClickBtnListener != null) {
                    mOnClickBtnListener.click();
                }
                dismiss();
                break;
            case R.id.close_wechat:
                dismiss();
                break;
        }
    }

    public interface OnClickBtnListener {
        void click();
    }
}
