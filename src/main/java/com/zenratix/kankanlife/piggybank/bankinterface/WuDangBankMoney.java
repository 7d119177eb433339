/*
 * Callback that passes an amount, as a String, to its implementer.
 */
package com.zenratix.kankanlife.piggybank.bankinterface;

public interface WuDangBankMoney {
       void bankMoney(String money);
}
