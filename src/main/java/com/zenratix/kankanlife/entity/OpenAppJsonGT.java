/*
 * Serializable holder of four public String fields, each null until assigned.
 */
package com.zenratix.kankanlife.entity;

import java.io.Serializable;

public class OpenAppJsonGT implements Serializable {
    public String title;
    public String content;
    public String url;
    public String push_type;
}
