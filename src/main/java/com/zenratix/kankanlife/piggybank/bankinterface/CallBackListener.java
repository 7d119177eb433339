package com.zenratix.kankanlife.piggybank.bankinterface;

public interface CallBackListener {
    /**
     * Receives a response as a raw string. Callers parse it themselves, as PropertyAdapter does
     * with GsonUtil.
     */
    void callListener(String result);
}
