/*
 * Reply holding an int state and a result whose only value is baseId; missing values read 0, or
 * null for result.
 */
package com.zenratix.kankanlife.personal_collection;

public class CertiBean {
    private int state;
    private ResultBean result;

    public int getState() {
        return state;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private int baseId;

        public int getBaseId() {
            return baseId;
        }
    }
}
