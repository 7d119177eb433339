package com.zenratix.kankanlife.piggybank.bankinterface;

/**
 * Like CallBackListener, but the result arrives as an untyped Object.
 */
public interface BCCallBackListener {
    void callListener(Object result);

    /**
     * Told instead when no result comes: an HTTP error or a network failure.
     */
    default void failed() {
    }
}
