/*
 * Changes only how the text is displayed: each lowercase letter is drawn as its uppercase
 * counterpart, while getText() still returns what was typed.
 */
package com.zenratix.kankanlife.civil.utils;

import android.text.method.ReplacementTransformationMethod;

/**
 * 身份证输入框: 小写字母显示为大写(x → X)
 */
public class TransInformation extends ReplacementTransformationMethod {

    private static final char[] LOWER = "abcdefghijklmnopqrstuvwxyz".toCharArray();
    private static final char[] UPPER = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

    @Override
    protected char[] getOriginal() {
        return LOWER;
    }

    @Override
    protected char[] getReplacement() {
        return UPPER;
    }
}
