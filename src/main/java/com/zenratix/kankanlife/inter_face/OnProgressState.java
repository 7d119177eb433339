/*
 * Single-method callback that delivers an integer state to its implementer.
 */
package com.zenratix.kankanlife.inter_face;

public interface OnProgressState {
    void setOnProgressState(int state);
}
