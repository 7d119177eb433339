/*
 * The check outcome is passed to implementers as one boolean through isBankZero.
 */
package com.zenratix.kankanlife.inter_face;

/*
 * 类的作用：银行卡检查结果回调
 */
public interface CheckBankZero {
    void isBankZero(boolean flag);
}
