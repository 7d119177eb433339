/*
 * Models a banner response: a state code, a description and a serializable list of
 * banner-and-target-URL entries.
 */
package com.zenratix.kankanlife.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class OilBannerBean implements Serializable {

    private int state;
    private String describe;
    private List<ResultBean> result;

    @Data
    public static class ResultBean implements Serializable {

        private String banner;
        private String targetUrl;
    }
}
