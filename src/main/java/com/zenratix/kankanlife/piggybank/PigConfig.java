/*
 * Holds static values shared across the piggy bank screens: a mutable token and number, an
 * agreement page address, and an ordered array of supported bank logo drawables.
 */
package com.zenratix.kankanlife.piggybank;

import com.zenratix.kankanlife.R;

public class PigConfig {
    public static String token = "";
    public static String num;
    public static final String about_WUDANG_Bank = "http://agreement.example/agreement/partner_bank.html";
    public static int[] support_bank_logo = {
            R.drawable.bank_logo_05,
            R.drawable.bank_logo_06,
            R.drawable.bank_logo_09,
            R.drawable.bank_logo_ms,
            R.drawable.bank_logo_10,
            R.drawable.bank_logo_14,
            R.drawable.bank_wudang
    };
}
