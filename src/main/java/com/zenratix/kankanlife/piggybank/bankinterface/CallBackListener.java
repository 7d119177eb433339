package com.zenratix.kankanlife.piggybank.bankinterface;

public interface CallBackListener {
    /**
     * Receives a response as a raw string. Callers parse it themselves, as PropertyAdapter does
     * with GsonUtil.
     */
    void callListener(String result);

    /**
     * Told instead when no result comes: a state other than 200, an HTTP error or a network
     * failure.
     */
    default void failed() {
    }
}
