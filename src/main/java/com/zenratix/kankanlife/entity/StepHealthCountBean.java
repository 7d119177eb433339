/*
 * Models a reply made of an int code and a list of daily step records. Each record has an int step
 * count and its day and week labels as text.
 */
package com.zenratix.kankanlife.entity;

import java.util.List;

public class StepHealthCountBean {
    private int code;
    private List<ResultBean> result;

    public int getCode() {
        return code;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private int stepCount;
        private String dayStr;
        private String weekStr;

        /**
         * stepCount is a primitive, so a record that lacks the value reads as 0 rather than null.
         */
        public int getStepCount() {
            return stepCount;
        }

        public String getDayStr() {
            return dayStr;
        }

        public String getWeekStr() {
            return weekStr;
        }
    }
}
