/*
 * Single-method callback that passes an integer index to its implementer.
 */
package com.zenratix.kankanlife.inter_face;

public interface SetPagerItem {
    void pagerItem(int witch);
}
