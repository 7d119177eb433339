package com.zenratix.kankanlife.wallet;

import java.util.HashMap;
import java.util.Map;

/**
 * Bank name and card type looked up from the first six digits (the issuer prefix) of a card
 * number. The table holds debit-card prefixes of the banks in R.array.support_bank_list; any other
 * number gives "" for both.
 */
public class BankInfoBean {
    private static final Map<String, String> BANKS = new HashMap<>();

    static {
        put("中国工商银行", "622202", "622208", "621225", "621226");
        put("中国农业银行", "622848", "622845");
        put("中国建设银行", "621700", "622700", "436742");
        put("中国民生银行", "622622", "622615");
        put("中国银行", "621660", "621661", "621663", "456351");
        put("招商银行", "622588", "622580", "621483", "621485", "621486");
    }

    private static void put(String bankName, String... prefixes) {
        for (String prefix : prefixes) {
            BANKS.put(prefix, bankName);
        }
    }

    private String bankName = "";
    private String cardType = "";

    public BankInfoBean(String cardNumber) {
        if (cardNumber == null) {
            return;
        }
        String number = cardNumber.replace(" ", "");
        if (number.length() < 6) {
            return;
        }
        String name = BANKS.get(number.substring(0, 6));
        if (name != null) {
            bankName = name;
            cardType = "借记卡";
        }
    }

    public String getBankName() {
        return bankName;
    }

    public String getCardType() {
        return cardType;
    }
}
