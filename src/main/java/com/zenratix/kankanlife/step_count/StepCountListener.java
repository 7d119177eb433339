/*
 * Callback interface with a single no-argument countStep notification.
 */
package com.zenratix.kankanlife.step_count;

public interface StepCountListener {
    void countStep();

}
