/*
 * Serializable object tree for a response: the outer bean holds an int code, a String des and a
 * ResultBean; ResultBean holds an int codestr and two lists whose elements, ExpendListBean and
 * DetailInfoBean, carry the same four fields as News2MBean. Every level implements Serializable,
 * so the whole tree can be serialized together as long as the list objects set into it are
 * serializable too.
 */
package com.zenratix.kankanlife.custom;

import java.io.Serializable;
import java.util.List;

public class NewsListBean implements Serializable {

    /**
     * Stays 0 if never set, so a missing value can't be told apart from 0 here.
     */
    private int code;
    /**
     * Null until setResult runs; read getResult() and then its lists with null checks at each
     * level.
     */
    private ResultBean result;
    private String des;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    /**
     * Static nested, so it can be built without an outer NewsListBean.
     */
    public static class ResultBean implements Serializable{

        private int codestr;
        /**
         * Stores the caller's list by reference; the getter hands the same list back, so changes
         * made through either side show in this bean.
         */
        private List<ExpendListBean> expendList;
        private List<DetailInfoBean> detailInfo;

        public int getCodestr() {
            return codestr;
        }

        public void setCodestr(int codestr) {
            this.codestr = codestr;
        }

        public List<ExpendListBean> getExpendList() {
            return expendList;
        }

        public void setExpendList(List<ExpendListBean> expendList) {
            this.expendList = expendList;
        }

        public List<DetailInfoBean> getDetailInfo() {
            return detailInfo;
        }

        public void setDetailInfo(List<DetailInfoBean> detailInfo) {
            this.detailInfo = detailInfo;
        }

        /**
         * Same fields as DetailInfoBean but a separate type, so items of one list can't be put in
         * the other.
         */
        public static class ExpendListBean implements Serializable{

            private int scoreid;
            private int socre;
            private String create_time;
            private String sourcestr;

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public int getScoreid() {
                return scoreid;
            }

            public void setScoreid(int scoreid) {
                this.scoreid = scoreid;
            }

            public int getSocre() {
                return socre;
            }

            public void setSocre(int socre) {
                this.socre = socre;
            }

            public String getSourcestr() {
                return sourcestr;
            }

            public void setSourcestr(String sourcestr) {
                this.sourcestr = sourcestr;
            }
        }

        public static class DetailInfoBean implements Serializable{

            private int scoreid;
            private int socre;
            private String create_time;
            private String sourcestr;

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public int getScoreid() {
                return scoreid;
            }

            public void setScoreid(int scoreid) {
                this.scoreid = scoreid;
            }

            public int getSocre() {
                return socre;
            }

            public void setSocre(int socre) {
                this.socre = socre;
            }

            public String getSourcestr() {
                return sourcestr;
            }

            public void setSourcestr(String sourcestr) {
                this.sourcestr = sourcestr;
            }
        }
    }
}
