/*
 * Lombok generates accessors, equals/hashCode/toString and a constructor (versionCode, system,
 * appName).
 */
package com.zenratix.kankanlife.entity;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class AppInfoBean {

    private int versionCode;
    private String system;
    private String appName;
}
