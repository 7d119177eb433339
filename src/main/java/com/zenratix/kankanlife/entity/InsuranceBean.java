/*
 * Holds a list of entries whose only value is a pageName string.
 */
package com.zenratix.kankanlife.entity;

import java.util.List;

public class InsuranceBean {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String pageName;

        public String getPageName() {
            return pageName;
        }
    }
}
