/*
 * Wraps a state code and a result whose orgList is an untyped list of Object, so a reader must
 * cast each element before using it.
 */
package com.zenratix.kankanlife.piggybank.bicai;

import java.util.List;

public class BCBankOrgListBean {
    private int state;
    private ResultBean result;

    public int getState() {
        return state;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private List<Object> orgList;

        public List<Object> getOrgList() {
            return orgList;
        }
    }
}
