/*
 * A PopupWindow subclass that keeps the content view's Context and, on every dismiss, sets the
 * hosting activity window's alpha back to fully opaque (1.0) after the normal dismissal.
 */
package com.zenratix.kankanlife.view;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class CustomPopupWindow extends PopupWindow {

    private Context mContext;

    public CustomPopupWindow(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
        // Kept for setBackgroundAlpha, which casts it to Activity, so the content view must be
        // inflated from an Activity context.
        this.mContext = contentView.getContext();
    }

    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        setBackgroundAlpha(1.0f, mContext);
    }

    private void setBackgroundAlpha(float alpha, Context ctx) {
        Activity activity = (Activity) ctx;
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }

}
