/*
 * Lombok data class whose generated constructor takes (versionName, versionCode).
 */
package com.zenratix.kankanlife.entity;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class AppVersionBean {

    private String versionName;
    private int versionCode;

}
