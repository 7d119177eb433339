/*
 * Callback that receives an upload's result string from upLoadImage; an empty string means the
 * state was not 200.
 */
package com.zenratix.kankanlife.partnership;

public interface UpImageDataResult {
    void dataResult(String result);
}
