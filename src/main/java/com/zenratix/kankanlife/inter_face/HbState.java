/*
 * Callback interface that receives a single boolean flag.
 */
package com.zenratix.kankanlife.inter_face;

public interface HbState {
    void hbState(boolean isHb);
}
