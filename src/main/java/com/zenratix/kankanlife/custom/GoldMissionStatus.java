/*
 * Holds a reply with a code, a description and a result. The result has a day-of-week number and a
 * list of task-status entries, each with a status, a description and a score.
 */
package com.zenratix.kankanlife.custom;

import java.util.List;

public class GoldMissionStatus {
    private int code;
    private String des;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public String getDes() {
        return des;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private int currentDayofWeek;
        private List<DateTaskStatusBean> dateTaskStatus;

        public int getCurrentDayofWeek() {
            return currentDayofWeek;
        }

        public List<DateTaskStatusBean> getDateTaskStatus() {
            // Returns the list held in the field itself, so changes made through it, or through an
            // entry's setStatus and setDesc, alter this object.
            return dateTaskStatus;
        }

        public static class DateTaskStatusBean {
            private int status;
            private String desc;
            private int sourceScore;

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public int getSourceScore() {
                return sourceScore;
            }
        }
    }
}
