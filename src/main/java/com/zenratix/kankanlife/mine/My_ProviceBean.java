/*
 * Plain data holder for a list of provice records with a status integer, a descript text and an
 * untyped bak value. Each field has one setter and one getter and nothing else, and the nested
 * ResultEntity carries one row's id, provice_id and provice_name.
 */
package com.zenratix.kankanlife.mine;

import java.util.List;

public class My_ProviceBean {

    private int state;
    private String descript;
    /**
     * Typed as Object, so callers must check or cast whatever value it holds.
     */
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

    /**
     * Static nested, so it can be built without an enclosing My_ProviceBean instance.
     */
    public static class ResultEntity {

        private int id;
        private int provice_id;
        private String provice_name;

        public void setId(int id) {
            this.id = id;
        }

        public void setProvice_id(int provice_id) {
            this.provice_id = provice_id;
        }

        public void setProvice_name(String provice_name) {
            this.provice_name = provice_name;
        }

        public int getId() {
            return id;
        }

        public int getProvice_id() {
            return provice_id;
        }

        public String getProvice_name() {
            return provice_name;
        }
    }
}
