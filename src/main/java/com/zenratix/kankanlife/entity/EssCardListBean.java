/*
 * Holds a list of entries, each a name and idcard string; getResult returns the stored list
 * itself, or null when none was set.
 */
package com.zenratix.kankanlife.entity;

import java.util.List;

public class EssCardListBean {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String name;
        private String idcard;

        public String getName() {
            return name;
        }

        public String getIdcard() {
            return idcard;
        }
    }
}
