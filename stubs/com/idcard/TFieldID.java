// Stand-in for the Turui OCR engine's result fields.
package com.idcard;

public enum TFieldID {
    NAME, NUM, SEX, FOLK, BIRTHDAY, ADDRESS, ISSUE, PERIOD, TBANK_NAME, TBANK_NUM
}
