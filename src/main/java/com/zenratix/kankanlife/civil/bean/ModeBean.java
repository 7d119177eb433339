/*
 * Parses a reply with a state code and a result holding a score plus a field of any JSON shape.
 */
package com.zenratix.kankanlife.civil.bean;

public class ModeBean {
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
         * A Float, so a missing aliveScore is null rather than 0, and a caller must check it
         * before unboxing.
         */
        private Float aliveScore;
        private Object authdec;

        public Float getAliveScore() {
            return aliveScore;
        }

        public Object getAuthdec() {
            return authdec;
        }
    }
}
