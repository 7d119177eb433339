package com.zenratix.kankanlife.step_count;

/**
 * StepService calls this with today's step count each time it changes.
 */
public interface UpdateUiCallBack {
    void updateUi(int stepCount);
}
