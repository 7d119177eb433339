/*
 * Callback that reports one boolean, passed as opened, to its implementer.
 */
package com.zenratix.kankanlife.piggybank.bankinterface;

public interface CheckAccount {
     void isOpened(boolean opened);
}
