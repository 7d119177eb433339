/*
 * Maps a reward-activity query reply: a code and description at the top, and a nested result
 * holding an activity status, a next play time and a list of per-activity counters. The nested
 * static classes follow the nesting of the sample in the class comment, and their field names
 * match its keys. Each toString calls the toString of the objects it holds, so printing the outer
 * object gives one line for the whole tree.
 */
package com.zenratix.kankanlife.entity;

import java.util.List;

public class QueryRewardState {
    /**
     * code : 0
     * des : 成功
     * result : {"activelist":[{"activeId":1,"isclick":false,"totalcount":15,"currentcount":0,"activeName":"赚话费"},{"activeId":2,"isclick":false,"totalcount":5,"currentcount":0,"activeName":"赢大奖"},{"activeId":3,"isclick":false,"totalcount":2,"currentcount":0,"activeName":"拆金蛋"}],"nextPlayTime":0}
     */

    private int code;
    /**
     * Text that comes with code; stored as given and null until set.
     */
    private String des;
    /**
     * Null until set; toString then prints the word null in its place.
     */
    private ResultBean result;

    @Override
    public String toString() {
        // String concatenation turns a null des or result into the text null, so this never throws
        // on unset fields.
        return "QueryRewardState{" +
                "code=" + code +
                ", des='" + des + '\'' +
                ", result=" + result +
                '}';
    }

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

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * A static nested class, so it can be created without an outer QueryRewardState instance.
     */
    public static class ResultBean {
        /**
         * activelist : [{"activeId":1,"isclick":false,"totalcount":15,"currentcount":0,"activeName":"赚话费"},{"activeId":2,"isclick":false,"totalcount":5,"currentcount":0,"activeName":"赢大奖"},{"activeId":3,"isclick":false,"totalcount":2,"currentcount":0,"activeName":"拆金蛋"}]
         * nextPlayTime : 0
         */

        private int status;//0 活动未开始 1 活动进行中 2 活动已结束
        private long nextPlayTime;
        /**
         * The setter keeps the caller's list without a copy, and the getter hands back that same
         * list, so changes through either reference are shared.
         */
        private List<ActivelistBean> activelist;

        @Override
        public String toString() {
            // Prints status, which the sample reply above does not contain; an absent status stays
            // 0.
            return "ResultBean{" +
                    "status=" + status +
                    ", nextPlayTime=" + nextPlayTime +
                    ", activelist=" + activelist +
                    '}';
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public long getNextPlayTime() {
            return nextPlayTime;
        }

        public void setNextPlayTime(long nextPlayTime) {
            this.nextPlayTime = nextPlayTime;
        }

        public List<ActivelistBean> getActivelist() {
            return activelist;
        }

        public void setActivelist(List<ActivelistBean> activelist) {
            this.activelist = activelist;
        }

        /**
         * One activity entry. currentcount and totalcount are stored independently, and nothing
         * here keeps currentcount at or below totalcount (the sample has 0 of 15).
         */
        public static class ActivelistBean {
            /**
             * activeId : 1
             * isclick : false
             * totalcount : 15
             * currentcount : 0
             * activeName : 赚话费
             */

            private int activeId;
            private boolean isclick;
            private int totalcount;
            private int currentcount;
            private String activeName;

            @Override
            public String toString() {
                return "ActivelistBean{" +
                        "activeId=" + activeId +
                        ", isclick=" + isclick +
                        ", totalcount=" + totalcount +
                        ", currentcount=" + currentcount +
                        ", activeName='" + activeName + '\'' +
                        '}';
            }

            public int getActiveId() {
                return activeId;
            }

            public void setActiveId(int activeId) {
                this.activeId = activeId;
            }

            /**
             * The boolean field is named isclick, so its getter takes the form isIsclick and
             * setIsclick pairs with it.
             */
            public boolean isIsclick() {
                return isclick;
            }

            public void setIsclick(boolean isclick) {
                this.isclick = isclick;
            }

            public int getTotalcount() {
                return totalcount;
            }

            public void setTotalcount(int totalcount) {
                this.totalcount = totalcount;
            }

            public int getCurrentcount() {
                return currentcount;
            }

            public void setCurrentcount(int currentcount) {
                this.currentcount = currentcount;
            }

            public String getActiveName() {
                return activeName;
            }

            public void setActiveName(String activeName) {
                this.activeName = activeName;
            }
        }
    }
}
