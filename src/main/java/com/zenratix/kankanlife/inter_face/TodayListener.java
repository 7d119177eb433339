/*
 * Callback that receives a GetStepCount object to initialise from.
 */
package com.zenratix.kankanlife.inter_face;

public interface TodayListener {
    void initStep(GetStepCount getStepCount);
}
