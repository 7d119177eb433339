/*
 * Callback that receives a progress value as one int.
 */
package com.zenratix.kankanlife.inter_face;

public interface UpdateProgress {
    void progress(int progress);
}
