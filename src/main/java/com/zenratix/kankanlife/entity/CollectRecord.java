/*
 * Read-only record of a name, identityNumber, a createTime string, an int data_state and a
 * description. With no setters or value constructor, fields are filled by deserialization.
 */
package com.zenratix.kankanlife.entity;

public class CollectRecord {
    private String name;
    private String identityNumber;
    private String createTime;
    private int data_state;
    private String description;

    public String getName() {
        return name;
    }

    public String getIdentityNumber() {
        return identityNumber;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getData_state() {
        return data_state;
    }

    public String getDescription() {
        return description;
    }
}
