/*
 * Single-method callback that delivers an AccountDetailBean to its implementer.
 */
package com.zenratix.kankanlife.piggybank.bankinterface;

import com.zenratix.kankanlife.piggybank.bean.AccountDetailBean;

public interface AccountCardNo {
    void cardNo(AccountDetailBean bean);
}
