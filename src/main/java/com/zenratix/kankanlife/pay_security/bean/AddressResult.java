/*
 * Gson target whose data is a list of entries with an int id, pid and isCity and a name; Gson
 * fills the private fields by name.
 */
package com.zenratix.kankanlife.pay_security.bean;

import java.util.List;

public class AddressResult {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private int pid;
        private String name;
        private int isCity;

        public int getId() {
            return id;
        }

        public int getPid() {
            return pid;
        }

        public String getName() {
            return name;
        }

        public int getIsCity() {
            return isCity;
        }
    }
}
