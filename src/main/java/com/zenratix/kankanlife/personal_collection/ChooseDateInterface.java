/*
 * Callback that receives the chosen values as one int array.
 */
package com.zenratix.kankanlife.personal_collection;

public interface ChooseDateInterface {

    void sure(int[] params);
}
