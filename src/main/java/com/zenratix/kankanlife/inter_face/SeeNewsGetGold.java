/*
 * Single-method callback that passes a title string to its implementer.
 */
package com.zenratix.kankanlife.inter_face;

public interface SeeNewsGetGold {
    void getGoldScore(String title);
}
