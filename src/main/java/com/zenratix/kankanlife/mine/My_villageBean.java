/*
 * Plain data holder for a list of village records together with status, descript and an untyped
 * bak value. The accessors do nothing beyond storing and returning fields, and ResultEntity holds
 * one row's id, village_id and village_name.
 */
package com.zenratix.kankanlife.mine;

import java.util.List;

public class My_villageBean {

    private int state;
    private String descript;
    /**
     * Typed as Object, so any value can be stored and callers must cast it.
     */
    private Object bak;
    /**
     * Null until setResult is called, so callers that iterate getResult must handle null.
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
         * Stored as long, unlike the int id next to it.
         */
        private long village_id;
        private String village_name;

        public void setId(int id) {
            this.id = id;
        }

        public void setVillage_id(long village_id) {
            this.village_id = village_id;
        }

        public void setVillage_name(String village_name) {
            this.village_name = village_name;
        }

        public int getId() {
            return id;
        }

        public long getVillage_id() {
            return village_id;
        }

        public String getVillage_name() {
            return village_name;
        }
    }
}
