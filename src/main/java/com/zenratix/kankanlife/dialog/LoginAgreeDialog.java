/*
 * Shows a centred two-button dialog. The agree button calls the caller's agree callback and closes
 * the dialog, while the cancel button only closes it.
 */
package com.zenratix.kankanlife.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.custom.AbstractDialog;
import com.zenratix.kankanlife.utils.ScreenUtil;

public class LoginAgreeDialog extends AbstractDialog {
    private Context mContext;
    private onClick mOnClick;

    public LoginAgreeDialog(Context context, onClick onClick){
        super(context, R.style.dialog_orders);
        this.mContext = context;
        this.mOnClick = onClick;
    }

    @Override
    protected void initView() {
        // Width is 80% of the reported screen width, truncated: a width of 1080 gives 864.
        int width = (int) (ScreenUtil.getScreenWidth(mContext) * 0.8);
        initDialogView(mContext, Gravity.CENTER, false, 0f, 0f, width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void abstractSetContentView() {
        setContentView(R.layout.dialog_login_agree);
    }


    @OnClick({R.id.dialog_login_agree, R.id.dialog_login_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_login_agree:
                // If no callback was given, the agree button leaves the dialog open.
                if (mOnClick != null) {
                    mOnClick.agree();
                    dismiss();
                }
                break;

            // Cancel closes the dialog without calling the callback.
            case R.id.dialog_login_cancel:
                dismiss();
        }
    }

    public interface onClick {
        void agree();
    }

}
