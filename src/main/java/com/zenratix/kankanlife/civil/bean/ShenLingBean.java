/*
 * Parses a list of applications, each with the person's name, ID number, verification type, data
 * state and a list of review steps. Each step gives a role, an examine state, a time and a remark,
 * all as strings. Steps stay in the order the JSON lists them, since nothing here sorts them.
 */
package com.zenratix.kankanlife.civil.bean;

import java.util.List;

public class ShenLingBean {
    private int state;
    private String describe;
    private List<ResultBean> result;

    public int getState() {
        return state;
    }

    public String getDescribe() {
        return describe;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String personName;
        private String identityNumber;
        private String verifyType;
        private String dataState;
        /**
         * Null, not an empty list, when the JSON has no progresses entry, so a caller must check
         * it before iterating.
         */
        private List<ProgressesBean> progresses;

        public String getPersonName() {
            return personName;
        }

        public String getIdentityNumber() {
            return identityNumber;
        }

        public String getVerifyType() {
            return verifyType;
        }

        public String getDataState() {
            return dataState;
        }

        public List<ProgressesBean> getProgresses() {
            return progresses;
        }

        public static class ProgressesBean {
            private String role;
            private String examineState;
            private String examineTime;
            private String examineRemark;

            public String getRole() {
                return role;
            }

            public String getExamineState() {
                return examineState;
            }

            public String getExamineTime() {
                return examineTime;
            }

            public String getExamineRemark() {
                return examineRemark;
            }
        }
    }
}
