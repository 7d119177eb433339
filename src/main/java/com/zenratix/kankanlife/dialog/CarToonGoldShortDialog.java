/*
 * Shows a centred dialog with an action button and a close view. The button calls
 * InvokeMethod.invokeHome with a fixed key and then dismisses the dialog; the close view only
 * dismisses it.
 */
package com.zenratix.kankanlife.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.custom.AbstractDialog;
import com.zenratix.kankanlife.event.InvokeMethod;
import com.zenratix.kankanlife.utils.ScreenUtil;

public class CarToonGoldShortDialog extends AbstractDialog {

    private Context mContext;

    public CarToonGoldShortDialog(Context context) {
        super(context, R.style.dialog_orders);
        this.mContext = context;
    }

    @Override
    protected void initView() {
        // Width is 75% of the screen width, so a 1080 px screen gives 810 px.
        initDialogView(mContext, Gravity.CENTER, false, 0, 0, (int) (ScreenUtil.getScreenWidth(mContext) * 0.75F), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void abstractSetContentView() {
        setContentView(R.layout.dialog_car_toon_short_gold);
    }

    /**
     * Both ids route here, and the view's id selects the branch. Any other id does nothing.
     */
    @OnClick({R.id.button, R.id.close})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.button) {
            InvokeMethod.invokeHome(mContext, "homeThree2");
            dismiss();
        } else if (id == R.id.close) {
            dismiss();
        }
    }

    public interface onClick {
        void click(int type);
    }
}
