/*
 * Reports the card outcome to implementers as a single boolean flag.
 */
package com.zenratix.kankanlife.inter_face;

/*
 * 类的作用：ess卡回调
 */
public interface EssCardLisener {
    void essCard(boolean flag);
}
