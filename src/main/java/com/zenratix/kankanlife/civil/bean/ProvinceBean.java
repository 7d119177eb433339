/*
 * Parses a reply listing provinces by long id and name under a state code. The fields keep the
 * spelling provice because Gson matches JSON keys by field name.
 */
package com.zenratix.kankanlife.civil.bean;

import java.util.List;

public class ProvinceBean {
    private int state;
    private List<ResultBean> result;

    public int getState() {
        return state;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private long provice_id;
        private String provice_name;

        public long getProvice_id() {
            return provice_id;
        }

        public String getProvice_name() {
            return provice_name;
        }
    }
}
