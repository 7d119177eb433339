/*
 * Enumerates the SMS action kinds, each carrying a string value that getValue() returns. The
 * OpenBankD constants use their own names as values, while the BICAIBANK constants use Chinese
 * labels, so the value may not equal name().
 */
package com.zenratix.kankanlife.piggybank.util;

import java.io.Serializable;

public enum SmsEnumAction implements Serializable {
    OpenBankD_OpenAccount("OpenBankD_OpenAccount"),//开户
    OpenBankD_BindingCard("OpenBankD_BindingCard"),//绑卡
    OpenBankD_Recharge("OpenBankD_Recharge"),//充值
    OpenBankD_UpdBindCard("OpenBankD_UpdBindCard"),//更换绑定的银行卡
    OpenBankD_UpdMobNo("OpenBankD_UpdMobNo"),//更新预留手机号
    OpenBankD_ProPurchase("OpenBankD_ProPurchase"),//产品申购
    OpenBankD_ProRedem("OpenBankD_ProRedem"),//产品赎回
    OpenBankD_Withdraw("OpenBankD_Withdraw"),//提现
    OpenBankD_OpenAccountII("OpenBankD_OpenAccountII"),
    BICAIBANK_PRODUCT("比财产品"),
    BICAIBANK_updateIdCard("比财更新过期证件"),//更新过期身份证的
    BICAIBANK_Open_Account("比财开户"),
    BICAIBANK_AuthNameSms("比财实名短信"),
    BICAIBANK_Buy("比财产品购买"),
    BICAIBANK_Sell("比财产品赎回"),
    BICAIBANK_Recharge("比财产品充值"),
    BICAIBANK_SignApply("比财充值签约"),

    BICAIBANK_Withdrawal("比财产品提现");
    /**
     * Set once by the constructor from the label given in the constant's declaration.
     */
    String value;

    SmsEnumAction(String value) {
        this.value = value;
    }

    /**
     * For example, OpenBankD_Recharge returns "OpenBankD_Recharge", but BICAIBANK_Buy returns its
     * Chinese label, not its name.
     */
    public String getValue() {
        return value;
    }
}
