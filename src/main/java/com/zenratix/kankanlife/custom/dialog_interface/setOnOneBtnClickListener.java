/*
 * Declares a single no-argument callback for a one-button click.
 */
package com.zenratix.kankanlife.custom.dialog_interface;

public interface setOnOneBtnClickListener {
    void onOneBtnClickListener();
}
