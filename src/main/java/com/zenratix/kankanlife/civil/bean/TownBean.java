/*
 * Parses a reply listing towns by long id and name under a state code. Entries absent from the
 * JSON leave 0 or null.
 */
package com.zenratix.kankanlife.civil.bean;

import java.util.List;

public class TownBean {
    private int state;
    private List<ResultBean> result;

    public int getState() {
        return state;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private long town_id;
        private String town_name;

        public long getTown_id() {
            return town_id;
        }

        public String getTown_name() {
            return town_name;
        }
    }
}
