package com.zenratix.kankanlife.inter_face;

/**
 * Called with name, ID number, quick-authentication flag and channel for a user whose real-name
 * check succeeded.
 */
public interface MainActivityAuthSuccessPeople {
    /**
     * 实名成功人群
     */
    void authSuccess(String name, String idCard, boolean authFast, int channel);
}
