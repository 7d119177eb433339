/*
 * Callback interface that receives an integer step count.
 */
package com.zenratix.kankanlife.inter_face;

public interface GetStepCount {
    void getStep(int stepCount);
}
