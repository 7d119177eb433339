/*
 * Callback that receives a single boolean initialization flag.
 */
package com.zenratix.kankanlife.inter_face;

public interface AppSDKInit {
    void isInit(boolean isInit);
}
