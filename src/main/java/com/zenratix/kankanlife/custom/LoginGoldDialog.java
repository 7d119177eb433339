/*
 * Shows a centered dialog 70% of the screen width whose top text comes from the business type,
 * with a confirm button and a close icon. One handler takes both clicks and picks the action by
 * view id: confirm runs the caller's listener and then dismisses, while close only dismisses. The
 * @BindView fields are set by LoginGoldDialog_ViewBinding, which must run before initView reads
 * mLoginGoldTopText.
 */
package com.zenratix.kankanlife.custom;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.custom.dialog_interface.setOnOneBtnClickListener;
import com.zenratix.kankanlife.utils.BusinessTypeEnum;
import com.zenratix.kankanlife.utils.ScreenUtil;

public class LoginGoldDialog extends AbstractDialog {

    @BindView(R.id.login_gold_top_text)
    TextView mLoginGoldTopText;
    @BindView(R.id.login_gold_btn)
    Button mLoginGoldBtn;
    @BindView(R.id.login_gold_close)
    ImageView mLoginGoldClose;
    private Context mContext;
    private BusinessTypeEnum mBusinessTypeEnum;
    private setOnOneBtnClickListener mSetOnLoginGoldBtnClickListener;

    public LoginGoldDialog(Context context, BusinessTypeEnum businessTypeEnum, setOnOneBtnClickListener listener) {
        super(context, R.style.dialog_orders);
        this.mContext = context;
        this.mBusinessTypeEnum = businessTypeEnum;
        this.mSetOnLoginGoldBtnClickListener = listener;
    }

    @Override
    protected void initView() {

        // The width is truncated to an int, for example 0.7 × 720 px gives 504 px; the height
        // wraps the content.
        initDialogView(mContext, Gravity.CENTER, false, 0, 0, (int) (ScreenUtil.getScreenWidth(mContext) * 0.7f), ViewGroup.LayoutParams.WRAP_CONTENT);

        // getValue's result goes straight to setText; a null business type throws here.
        mLoginGoldTopText.setText(mBusinessTypeEnum.getValue());


    }

    @Override
    protected void abstractSetContentView() {
        setContentView(R.layout.login_gold_dialog);
    }

    @OnClick({R.id.login_gold_btn, R.id.login_gold_close})
    public void onViewClicked(View view) {
        // Only the two ids bound to this handler arrive here; any other id falls through and
        // nothing happens.
        switch (view.getId()) {
            case R.id.login_gold_btn:

                // The listener runs before dismiss; with a null listener the confirm button acts
                // like close.
                if (mSetOnLoginGoldBtnClickListener != null) {
                    mSetOnLoginGoldBtnClickListener.onOneBtnClickListener();
                }

                dismiss();

                break;

            case R.id.login_gold_close:
                dismiss();
                break;
        }
    }
}
