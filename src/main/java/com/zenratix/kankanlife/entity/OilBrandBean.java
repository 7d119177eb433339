/*
 * Models a brand response: state, description and a list of brand entries.
 */
package com.zenratix.kankanlife.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class OilBrandBean implements Serializable {

    private int state;
    private String describe;
    private List<ResultBean> result;

    @Data
    public static class ResultBean implements Serializable {

        private String gasBrandName;
        private String gasBrandType;
        /**
         * For a boolean named this way, Lombok generates isChecked() and setChecked(), not
         * isIsChecked().
         */
        private boolean isChecked = true; // 默认 true
    }
}
