package com.zenratix.kankanlife.inter_face;

/**
 * Called with photo, name, face flag and age for a user whose real-name check succeeded.
 */
public interface MainActivityAuthSuccessPeople {
    /**
     * 实名成功人群
     */
    void authSuccess(String photoUrl, String name, boolean isFace, int age);
}
