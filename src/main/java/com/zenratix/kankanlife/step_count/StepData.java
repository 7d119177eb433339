/*
 * One day's row in the step database; StepService finds today's row by comparing today with the
 * current date string.
 */
package com.zenratix.kankanlife.step_count;

public class StepData {
    private int id;
    private String today;
    /**
     * Count kept as decimal text, which StepService reads back with Integer.parseInt.
     */
    private String step;
    private String totalStep;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getToday() {
        return today;
    }

    public void setToday(String today) {
        this.today = today;
    }

    public String getStep() {
        return step;
    }

    public void setStep(String step) {
        this.step = step;
    }

    public void setTotalStep(String totalStep) {
        this.totalStep = totalStep;
    }
}
