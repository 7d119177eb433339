/*
 * Parses a reply listing counties, each with a long id and a name, under a state code. Entries
 * absent from the JSON leave 0 or null.
 */
package com.zenratix.kankanlife.civil.bean;

import java.util.List;

public class CountyBean {
    private int state;
    private List<ResultBean> result;

    public int getState() {
        return state;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private long county_id;
        private String county_name;

        public long getCounty_id() {
            return county_id;
        }

        public String getCounty_name() {
            return county_name;
        }
    }
}
