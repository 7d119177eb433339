/*
 * Serializable data holder with a status, an error string and a result carrying two lists of
 * province, type and URL entries.
 */
package com.zenratix.kankanlife.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class SocialPayBean implements Serializable {

    private String err_info;
    private int status;
    private ResultBean result;

    @Data
    public static class ResultBean implements Serializable {
        /**
         * Both lists share one entry type, and either stays null until it is set.
         */
        private List<PayBean> hot;
        private List<PayBean> all;

        @Data
        public static class PayBean implements Serializable {
            private String province;
            private int type;
            private String url;
        }
    }
}
