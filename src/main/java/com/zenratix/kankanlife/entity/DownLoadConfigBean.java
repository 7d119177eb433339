/*
 * Wraps a download-config reply: a state, a description and a nested result with file, URL,
 * version and a market flag.
 */
package com.zenratix.kankanlife.entity;

import lombok.Data;

@Data
public class DownLoadConfigBean {

    private int state;
    private String describe;
    private resultBean result;

    /**
     * The lowercase class name resultBean is also the declared type of the result field.
     */
    @Data
    public static class resultBean {

        private String fileName;
        private String url;
        private String versionCode;
        private String msg;
        private boolean useMarket;

    }
}
