/*
 * Marks a method whose body may run only after the listed permissions are granted; requestCode
 * defaults to 200.
 */
package com.zenratix.kankanlife.civil.permissionUtil;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface PermissonNeed {
    String[] value();

    int requestCode() default 200;
}
