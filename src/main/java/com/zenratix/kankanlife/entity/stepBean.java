/*
 * Models a reply made of an int code, a des text, and a result with an int id and a share count.
 * Both levels have a toString, so a whole reply logs as one line.
 */
package com.zenratix.kankanlife.entity;

public class stepBean {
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

    @Override
    public String toString() {
        return "stepBean{code=" + code + ", des=" + des + ", result=" + result + "}";
    }

    public static class ResultBean {
        private int id;
        private int shareNum;

        public int getId() {
            return id;
        }

        /**
         * shareNum is a primitive int, so it reads 0 when the reply leaves it out.
         */
        public int getShareNum() {
            return shareNum;
        }

        @Override
        public String toString() {
            return "ResultBean{id=" + id + ", shareNum=" + shareNum + "}";
        }
    }
}
