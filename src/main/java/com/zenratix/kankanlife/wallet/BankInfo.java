/*
 * Write-only pair of bank name and card number; toString is the only way to read both values back.
 */
package com.zenratix.kankanlife.wallet;

public class BankInfo {
    private String bank_name;
    private String bank_num;

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public void setBank_num(String bank_num) {
        this.bank_num = bank_num;
    }

    @Override
    public String toString() {
        return "BankInfo{bank_name=" + bank_name + ", bank_num=" + bank_num + "}";
    }
}
