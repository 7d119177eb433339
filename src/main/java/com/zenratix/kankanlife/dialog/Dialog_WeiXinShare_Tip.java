/*
 * Shows a full-width sheet pinned to the bottom of the screen with two share buttons. Each button
 * reports its choice through OnClickBtnListener and then closes the sheet, with clicks reaching
 * onViewClicked through the companion binding class.
 */
package com.zenratix.kankanlife.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.custom.AbstractDialog;

public class Dialog_WeiXinShare_Tip extends AbstractDialog {
    private OnClickBtnListener mOnClickBtnListener;
    private Context context;

    public Dialog_WeiXinShare_Tip(Context context, OnClickBtnListener clickBtnListener) {
        super(context, R.style.dialog_orders);
        mOnClickBtnListener = clickBtnListener;
        this.context = context;
    }

    @Override
    protected void initView() {
        // The width is MATCH_PARENT, so the sheet spans the full screen width.
        initDialogView(context, Gravity.BOTTOM, false, 0f, 0f,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void abstractSetContentView() {
        setContentView(R.layout.dialog_weixin_share_tip);
    }

    /**
     * One handler serves both buttons and dispatches on view id.
     */
    @OnClick({R.id.share_friend, R.id.share_circle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.share_friend:
                // Without a listener, neither button closes the sheet, because dismiss sits inside
                // the null check.
                if (mOnClickBtnListener != null) {
                    mOnClickBtnListener.friend();
                    dismiss();
                }
                break;
            case R.id.share_circle:
                if (mOnClickBtnListener != null) {
                    mOnClickBtnListener.circle();
                    dismiss();
                }
                break;
        }
    }

    /**
     * friend and circle each belong to one of the two share buttons, and a single accepted tap
     * calls exactly one of them.
     */
    public interface OnClickBtnListener {
        void friend();

        void circle();
    }
}
