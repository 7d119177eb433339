/*
 * Holds one activity task's fields alongside user, telephone, URL and token values, with Lombok
 * generating accessors, equals, hashCode and toString.
 */
package com.zenratix.kankanlife.entity;

import lombok.Data;

@Data
public class OctoberActivityBean {

    private String taskId;
    private String taskName;
    private String taskDesc;
    private int isPerform;
    private int eventType;
    private String redirectUrl;
    private Object taskDetail;
    private String telephone;
    private int userId;
    private String octoberUrl;
    private String token;
}
