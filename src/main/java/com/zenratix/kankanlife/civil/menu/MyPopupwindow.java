package com.zenratix.kankanlife.civil.menu;

import android.view.View;
import android.widget.PopupWindow;

/**
 * PopupWindow used by the filter menus; shown with showAsDropDown under their anchor.
 */
public class MyPopupwindow extends PopupWindow {

    public MyPopupwindow(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
    }
}
