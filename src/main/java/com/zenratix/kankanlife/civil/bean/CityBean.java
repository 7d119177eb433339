/*
 * Parses a reply listing cities, each with a long id and a name, under a state code. Fields absent
 * from the JSON stay 0 or null.
 */
package com.zenratix.kankanlife.civil.bean;

import java.util.List;

public class CityBean {
    private int state;
    private List<ResultBean> result;

    public int getState() {
        return state;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private long city_id;
        private String city_name;

        public long getCity_id() {
            return city_id;
        }

        public String getCity_name() {
            return city_name;
        }
    }
}
