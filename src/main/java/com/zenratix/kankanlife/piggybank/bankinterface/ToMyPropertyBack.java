/*
 * Callback that carries one boolean flag, isFirstOpenAccount, to its implementer.
 */
package com.zenratix.kankanlife.piggybank.bankinterface;

public interface ToMyPropertyBack {
    void myPropertyBack(boolean isFirstOpenAccount);
}
