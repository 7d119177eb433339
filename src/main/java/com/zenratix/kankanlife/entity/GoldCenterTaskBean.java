/*
 * Models a task-list reply for a gold center: a code and description plus a list of task entries.
 * Each task carries its id, status code and status text, a score, an icon URL and event fields
 * (type name, flag, title, description and a parameter string). Besides these plain values, each
 * task can also hold one ad object of each of the two imported SDK types, attached through
 * setters. Every accessor reads or writes a single field and stores references as given.
 */
package com.zenratix.kankanlife.entity;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.kwad.sdk.api.KsFeedAd;

import java.io.Serializable;
import java.util.List;

public class GoldCenterTaskBean implements Serializable {

    private int code;
    private String des;
    /**
     * Null until set; the setter keeps the caller's list reference, so later edits to that list
     * show through getResult.
     */
    private List<TaskstatusBean> result;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public List<TaskstatusBean> getResult() {
        return result;
    }

    public void setResult(List<TaskstatusBean> result) {
        this.result = result;
    }

    /**
     * Static nested, so task entries can be created without an outer GoldCenterTaskBean instance.
     */
    public static class TaskstatusBean {

        private int taskId;
        /**
         * The int status code is paired with taskStatusDes, its text form; nothing here keeps the
         * two in step.
         */
        private int taskStatus;
        private int sourceScore;
        private String icoUrl;
        private String taskStatusDes;
        private String eventTypeName;
        /**
         * An int flag beside a free-form eventParam string; neither is interpreted in this class.
         */
        private int eventFlag;
        private String eventTitle;
        private String eventDes;
        private String eventParam;
        /**
         * Unlike the other fields, these two hold live ad objects of the imported SDK types rather
         * than strings or numbers, and stay null until their setters are called.
         */
        private KsFeedAd mKsFeedAd;
        private TTNativeExpressAd mTTNativeExpressAd;

        /**
         * The property name comes from the accessor, TTNativeExpressAd, not from the field
         * mTTNativeExpressAd.
         */
        public TTNativeExpressAd getTTNativeExpressAd() {
            return mTTNativeExpressAd;
        }

        /**
         * The parameter shares its name with its type, which Java allows; inside this method the
         * name means the parameter.
         */
        public void setTTNativeExpressAd(TTNativeExpressAd TTNativeExpressAd) {
            this.mTTNativeExpressAd = TTNativeExpressAd;
        }

        public String getIcoUrl() {
            return icoUrl;
        }

        public void setIcoUrl(String icoUrl) {
            this.icoUrl = icoUrl;
        }

        public String getTaskStatusDes() {
            return taskStatusDes;
        }

        public void setTaskStatusDes(String taskStatusDes) {
            this.taskStatusDes = taskStatusDes;
        }

        /**
         * Like the other ad accessor, the name drops the m prefix of the field, giving the
         * property name ksFeedAd.
         */
        public KsFeedAd getKsFeedAd() {
            return mKsFeedAd;
        }

        public void setKsFeedAd(KsFeedAd ksFeedAd) {
            this.mKsFeedAd = ksFeedAd;
        }


        public int getTaskStatus() {
            return taskStatus;
        }

        public void setTaskStatus(int taskStatus) {
            this.taskStatus = taskStatus;
        }

        public int getTaskId() {
            return taskId;
        }

        public void setTaskId(int taskId) {
            this.taskId = taskId;
        }

        public int getSourceScore() {
            return sourceScore;
        }

        public void setSourceScore(int sourceScore) {
            this.sourceScore = sourceScore;
        }

        public String getEventTypeName() {
            return eventTypeName;
        }

        public void setEventTypeName(String eventTypeName) {
            this.eventTypeName = eventTypeName;
        }

        public int getEventFlag() {
            return eventFlag;
        }

        public void setEventFlag(int eventFlag) {
            this.eventFlag = eventFlag;
        }

        public String getEventTitle() {
            return eventTitle;
        }

        public void setEventTitle(String eventTitle) {
            this.eventTitle = eventTitle;
        }

        public String getEventDes() {
            return eventDes;
        }

        public void setEventDes(String eventDes) {
            this.eventDes = eventDes;
        }

        public String getEventParam() {
            return eventParam;
        }

        public void setEventParam(String eventParam) {
            this.eventParam = eventParam;
        }
    }
}
