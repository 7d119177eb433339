/*
 * Single-method callback that delivers a string value to its implementer.
 */
package com.zenratix.kankanlife.inter_face;

public interface OnGoldNumberChange {
    void setOnGoldNumberChange(String trim);
}
