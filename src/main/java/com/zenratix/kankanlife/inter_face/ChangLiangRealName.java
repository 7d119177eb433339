/*
 * The real-name check's result is delivered as a single boolean through cLRealName.
 */
package com.zenratix.kankanlife.inter_face;

/*
 * 类的作用：常亮实名接口回调
 */
public interface ChangLiangRealName {
    void cLRealName(boolean flag);
}
