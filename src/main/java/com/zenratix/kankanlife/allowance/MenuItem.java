/*
 * Holds a menu entry's label and the listener to run when it is tapped. BottomMenuFragment lists
 * these entries, and MenuItemOnClickListener closes the menu before handling the tap.
 */
package com.zenratix.kankanlife.allowance;

public class MenuItem {
    private String text;
    private MenuItemOnClickListener menuItemOnClickListener;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public MenuItemOnClickListener getMenuItemOnClickListener() {
        return menuItemOnClickListener;
    }

    public void setMenuItemOnClickListener(MenuItemOnClickListener menuItemOnClickListener) {
        this.menuItemOnClickListener = menuItemOnClickListener;
    }
}
