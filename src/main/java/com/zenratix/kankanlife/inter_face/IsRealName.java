/*
 * Callback interface that receives one message string through isInit.
 */
package com.zenratix.kankanlife.inter_face;

public interface IsRealName {
    void isInit(String msg);
}
