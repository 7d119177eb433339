/*
 * Plain data holder for a list of city records plus a status integer and descript text, with one
 * setter and getter per field and no other logic. Unlike the sibling beans it has no bak field.
 */
package com.zenratix.kankanlife.mine;

import java.util.List;

public class My_citysBean {

    private int state;
    private String descript;
    /**
     * Stays null until setResult is called, and getResult returns this same list reference rather
     * than a copy.
     */
    private List<ResultEntity> result;

    public void setState(int state) {
        this.state = state;
    }

    public void setDescript(String descript) {
        this.descript = descript;
    }

    public void setResult(List<ResultEntity> result) {
        this.result = result;
    }

    public int getState() {
        return state;
    }

    public String getDescript() {
        return descript;
    }

    public List<ResultEntity> getResult() {
        return result;
    }

    public static class ResultEntity {

        private int id;
        /**
         * city_id is a long while id is an int, so values past the int range fit only here.
         */
        private long city_id;
        private String city_name;

        public void setId(int id) {
            this.id = id;
        }

        public void setCity_id(long city_id) {
            this.city_id = city_id;
        }

        public void setCity_name(String city_name) {
            this.city_name = city_name;
        }

        public int getId() {
            return id;
        }

        public long getCity_id() {
            return city_id;
        }

        public String getCity_name() {
            return city_name;
        }
    }
}
