/*
 * Reply of BiCaiInterface.bcWelfare: a state code and one ResultBean with a start and end time and
 * a list of CriterionBean tiers, each holding a minimum amount, award text and status.
 */
package com.zenratix.kankanlife.piggybank.bean;

import java.util.List;

public class BcWelfareBean {
    private int state;
    private ResultBean result;

    public int getState() {
        return state;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * The times are kept as strings; nothing here parses them.
         */
        private String startTime;
        private String endTime;
        private List<CriterionBean> criterion;

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public List<CriterionBean> getCriterion() {
            return criterion;
        }

        public static class CriterionBean {
            /**
             * The int fields read as 0 when they are absent from the reply.
             */
            private int minAmount;
            private String AWardInfo;
            private int status;

            public int getMinAmount() {
                return minAmount;
            }

            public String getAWardInfo() {
                return AWardInfo;
            }

            public int getStatus() {
                return status;
            }
        }
    }
}
