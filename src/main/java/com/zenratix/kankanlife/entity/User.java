package com.zenratix.kankanlife.entity;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 个人信息实体类
 */
@EqualsAndHashCode
@Data
public class User  implements Serializable {
    private int id;
    private String telphone;
    private String cus_name;
    private int account_type;
    private int account_status;
    private String cus_password;
    private String photo;
    private String provinceName;//地区
    private String token;
    private String function;
    private int loginType = 0;

}
