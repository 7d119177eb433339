/*
 * Validates bank card numbers with the Luhn check-digit rule. checkBankCard requires 7 to 19
 * digits, computes the expected check digit from all but the last digit with getBankCardCheckCode,
 * and compares it with the last digit. A null number throws rather than returning false.
 */
package com.zenratix.kankanlife.utils;

/**
 * 银行卡工具类
 */
public class BankCardUtils {

    /**
     * 验证银行卡号是否有效（7到19位数字，末位为Luhm校验位）
     */
    public static boolean checkBankCard(String cardId) {

        // 是否为空判断
        if (cardId.equals("")) {
            return false;
        }

        // 是否由数字组成
        if (!cardId.matches("\\d{7,19}")) {
            return false;
        }

        char bit = getBankCardCheckCode(cardId.substring(0, cardId.length() - 1));
        if (bit == 'N') {
            return false;
        }

        // 校验码验证
        return cardId.charAt(cardId.length() - 1) == bit;
    }


    /**
     * 从不含校验位的银行卡卡号采用 Luhm 校验算法获得校验位
     *
     * @param nonCheckCodeBankCard 不含校验位的银行卡卡号
     * @return Luhm 校验位
     */
    private static char getBankCardCheckCode(String nonCheckCodeBankCard){

        if (nonCheckCodeBankCard == null || nonCheckCodeBankCard.trim().length() == 0
                || !nonCheckCodeBankCard.matches("\\d+")) {
            //如果传的不是数据返回N
            return 'N';
        }
        char[] chs = nonCheckCodeBankCard.trim().toCharArray();
        int luhmSum = 0;
        // Digits are walked from the right, and every other one, starting with the rightmost, is
        // doubled with its two digits summed, because the check digit appended later takes the
        // undoubled position. For 7992739871 the sum is 67, so the check digit is 10 - 7 = 3, and
        // 79927398713 passes.
        for (int i = chs.length - 1, j = 0; i >= 0; i--, j++) {
            int k = chs[i] - '0';
            if (j % 2 == 0) {
                k *= 2;
                k = k / 10 + k % 10;
            }
            luhmSum += k;
        }
        // A sum ending in 0 gives '0' rather than 10.
        return (luhmSum % 10 == 0) ? '0' : (char) ((10 - luhmSum % 10) + '0');
    }







    /**
     * luhm算法验证
     *
     * @param ccNumber 卡号
     * @return 结果
     */
    private static boolean check(String ccNumber) {
        int j = 1;
        int n;
        if (!ccNumber.matches("\\d{7,19}")) {
            return false;
        } else {
            int s1 = 0, s2 = 0;
            j = 1;
            n = 0;
            for (int i = ccNumber.length() - 1; i >= 0; i -= 2) {
                s1 += Integer.valueOf(String.valueOf(ccNumber.charAt(i)));
            }
            for (int i = ccNumber.length() - 2; i >= 0; i -= 2) {
                n = Integer.valueOf(String.valueOf(ccNumber.charAt(i))).intValue();
                n *= 2;
                s2 += n % 9;
            }
            if ((s1 + s2) % 10 == 0) {
                j = 0;
            }
        }
        return j == 0 ? true : false;
    }


}
