/*
 * Parses a reply listing villages by id and name under a state code. The id is an int where the
 * other area beans use long, so a JSON id beyond the int range fails to parse.
 */
package com.zenratix.kankanlife.civil.bean;

import java.util.List;

public class VillageBean {
    private int state;
    private List<ResultBean> result;

    public int getState() {
        return state;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private int village_id;
        private String village_name;

        public int getVillage_id() {
            return village_id;
        }

        public String getVillage_name() {
            return village_name;
        }
    }
}
