/*
 * Data holder for a response made of a code, a des message and a result. The result carries
 * codestr and a list of detail entries, each with a creation time, a score id, a score value, a
 * source string and a type. Every class holds only fields and plain getters and setters, with no
 * logic or validation. Unset int fields read as 0 and unset references as null.
 */
package com.zenratix.kankanlife.entity;

import java.util.List;

public class AllGoldDetail {

    private String des;
    private ResultBean result;
    private int code;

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

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Nested result: codestr plus the detailInfo list.
     */
    public static class ResultBean {

        private int codestr;
        /**
         * Stays null until setDetailInfo is called, so callers must check it before iterating.
         */
        private List<DetailInfoBean> detailInfo;

        public int getCodestr() {
            return codestr;
        }

        public void setCodestr(int codestr) {
            this.codestr = codestr;
        }

        public List<DetailInfoBean> getDetailInfo() {
            return detailInfo;
        }

        public void setDetailInfo(List<DetailInfoBean> detailInfo) {
            this.detailInfo = detailInfo;
        }

        /**
         * One detail entry. Its accessors use the field names exactly as spelled, including
         * create_time and socre.
         */
        public static class DetailInfoBean {

            private String create_time;
            private int scoreid;
            /**
             * The numeric score value, reached through getSocre and setSocre.
             */
            private int socre;
            private String sourcestr;
            private int typeInfo;

            public int getScoreid() {
                return scoreid;
            }

            public void setScoreid(int scoreid) {
                this.scoreid = scoreid;
            }

            public int getTypeInfo() {
                return typeInfo;
            }

            public void setTypeInfo(int typeInfo) {
                this.typeInfo = typeInfo;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getSourcestr() {
                return sourcestr;
            }

            public void setSourcestr(String sourcestr) {
                this.sourcestr = sourcestr;
            }

            public int getSocre() {
                return socre;
            }

            public void setSocre(int socre) {
                this.socre = socre;
            }
        }
    }
}
