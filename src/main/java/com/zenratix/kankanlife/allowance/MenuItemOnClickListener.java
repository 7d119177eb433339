/*
 * Binds a click to the BottomMenuFragment and MenuItem it was built with, so subclasses get the
 * item back in onClickMenuItem without looking it up.
 */
package com.zenratix.kankanlife.allowance;

import android.view.View;

/**
 * 底部菜单项的点击：先关闭菜单，再把点中的菜单项交给 onClickMenuItem
 */
public abstract class MenuItemOnClickListener implements View.OnClickListener {

    private BottomMenuFragment bottomMenuFragment;
    private MenuItem menuItem;

    public MenuItemOnClickListener(BottomMenuFragment bottomMenuFragment, MenuItem menuItem) {
        this.bottomMenuFragment = bottomMenuFragment;
        this.menuItem = menuItem;
    }

    @Override
    public void onClick(View v) {
        // A null fragment, or one not currently visible, is not dismissed, and the handler still
        // runs.
        if (bottomMenuFragment != null && bottomMenuFragment.isVisible()) {
            bottomMenuFragment.dismiss();
        }
        onClickMenuItem(v, menuItem);
    }

    public abstract void onClickMenuItem(View v, MenuItem menuItem);
}
