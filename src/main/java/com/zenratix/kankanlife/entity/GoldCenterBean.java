/*
 * Holds a response code and a list of task entries, each with taskId, taskType, taskproperty, a
 * taskDec text and a status. status is the only field with a setter, so it is the only value code
 * can change after an entry is built.
 */
package com.zenratix.kankanlife.entity;

import java.util.List;

public class GoldCenterBean {
    private int code;
    private List<ResultBean> result;

    public int getCode() {
        return code;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private int taskId;
        private int taskType;
        private int taskproperty;
        private String taskDec;
        private int status;

        public int getTaskId() {
            return taskId;
        }

        public int getTaskType() {
            return taskType;
        }

        public int getTaskproperty() {
            return taskproperty;
        }

        public String getTaskDec() {
            return taskDec;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
