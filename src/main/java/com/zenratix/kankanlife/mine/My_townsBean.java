/*
 * Plain data holder for a list of town records with a status integer, descript text and an untyped
 * bak value, each reached through one plain setter and getter. ResultEntity is static nested and
 * keeps one row's id, town_id and town_name.
 */
package com.zenratix.kankanlife.mine;

import java.util.List;

public class My_townsBean {

    /**
     * Defaults to 0 until setState is called, and no range is checked.
     */
    private int state;
    private String descript;
    private Object bak;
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
         * Typed long, so values past the int range of id still fit.
         */
        private long town_id;
        private String town_name;

        public void setId(int id) {
            this.id = id;
        }

        public void setTown_id(long town_id) {
            this.town_id = town_id;
        }

        public void setTown_name(String town_name) {
            this.town_name = town_name;
        }

        public int getId() {
            return id;
        }

        public long getTown_id() {
            return town_id;
        }

        public String getTown_name() {
            return town_name;
        }
    }
}
