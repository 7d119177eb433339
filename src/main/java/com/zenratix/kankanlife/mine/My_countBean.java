/*
 * Plain data holder for a list of county records, named as they stand, together with status,
 * descript and an untyped bak value. The accessors only store and return fields, and ResultEntity
 * holds one row's id, county_id and county_name.
 */
package com.zenratix.kankanlife.mine;

import java.util.List;

public class My_countBean {

    private int state;
    private String descript;
    private Object bak;
    /**
     * setResult stores the given list reference, so later changes to that list show through
     * getResult.
     */
    private List<ResultEntity> result;

    public void setState(int state) {
        this.state = state;
    }

    public void setDescript(String descript) {
        this.descript = descript;
    }

    public void setBak(Object bak) {
        this.bak = bak;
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

    public Object getBak() {
        return bak;
    }

    public List<ResultEntity> getResult() {
        return result;
    }

    public static class ResultEntity {

        private int id;
        /**
         * Held as long, unlike the int id beside it.
         */
        private long county_id;
        private String county_name;

        public void setId(int id) {
            this.id = id;
        }

        public void setCounty_id(long county_id) {
            this.county_id = county_id;
        }

        public void setCounty_name(String county_name) {
            this.county_name = county_name;
        }

        public int getId() {
            return id;
        }

        public long getCounty_id() {
            return county_id;
        }

        public String getCounty_name() {
            return county_name;
        }
    }
}
