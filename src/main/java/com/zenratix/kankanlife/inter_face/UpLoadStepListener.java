/*
 * Callback that reports one boolean result through loadListener.
 */
package com.zenratix.kankanlife.inter_face;

public interface UpLoadStepListener {
    void loadListener(boolean b);
}
