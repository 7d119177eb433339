/*
 * Marks the handler method called with the request code when a permission request is cancelled.
 */
package com.zenratix.kankanlife.civil.permissionUtil;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface PermissonCancle {
}
