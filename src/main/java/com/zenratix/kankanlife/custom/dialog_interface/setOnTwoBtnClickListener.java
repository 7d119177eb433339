/*
 * Declares two no-argument callbacks, one for each of two buttons.
 */
package com.zenratix.kankanlife.custom.dialog_interface;

public interface setOnTwoBtnClickListener {
    void onLeftOrTopListener();

    void onRightOrBottomListener();
}
