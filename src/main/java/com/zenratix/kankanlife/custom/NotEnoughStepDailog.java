/*
 * Dialog that shows the not_enough_step layout centered at three quarters of the screen width and
 * closes itself when i_know is tapped.
 */
package com.zenratix.kankanlife.custom;

import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;

import butterknife.OnClick;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.utils.ScreenUtil;

public class NotEnoughStepDailog extends AbstractDialog {
    private Context mContext;

    public NotEnoughStepDailog(Context context) {
        super(context, R.style.dialog_orders);
        mContext = context;
    }


    @Override
    protected void initView() {
        // Width is cast to int after scaling, e.g. a 1080 px screen gives 810; height wraps the
        // content.
        initDialogView(mContext, Gravity.CENTER, false, 0, 0, (int) (0.75 * ScreenUtil.getScreenWidth(mContext)), WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void abstractSetContentView() {
        setContentView(R.layout.not_enough_step);
    }



    @OnClick({R.id.i_know})
    public void onViewClicked() {
        dismiss();
    }
}
