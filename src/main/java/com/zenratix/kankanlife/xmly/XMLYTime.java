/*
 * Callback with one method, setTime, which takes a play position as an int.
 */
package com.zenratix.kankanlife.xmly;

public interface XMLYTime {
    void setTime(int playCurrPositon);
}
