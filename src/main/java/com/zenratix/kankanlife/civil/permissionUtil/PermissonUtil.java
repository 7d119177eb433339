/*
 * Static, stateless helpers for the permission flow: checking grants, reading request results,
 * deciding whether to show a rationale, and reflectively calling the handler methods marked
 * PermissonDenied or PermissonCancle.
 */
package com.zenratix.kankanlife.civil.permissionUtil;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class PermissonUtil {

    /**
     * 是否拥有相应的权限
     *
     * @param context
     * @param permisson
     * @return
     */
    public static boolean hasSelfPermisson(Context context, String permisson) {
        int flag = ActivityCompat.checkSelfPermission(context, permisson);
        return flag == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 是否拥有权限组中的全部权限
     *
     * @param context
     * @param permissons
     */

    public static boolean hasSelfPermissons(Context context, String... permissons) {
        // Stops at the first missing permission; an empty list returns true.
        for (String permisson : permissons) {
            if (!hasSelfPermisson(context, permisson)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 是否拥有权限
     *
     * @param grantResults
     * @return
     */
    public static boolean verifyPermissons(int... grantResults) {
        // An empty result array counts as a refusal, so a request whose results come back empty is
        // never treated as granted.
        if (grantResults.length == 0) {
            return false;
        }
        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 当前权限或权限组是否需要显示申请的原因
     */
    public static boolean shouldShowPermissonRationale(Activity context, String... permissons) {
        // True as soon as any one permission needs a rationale; none needing one, or an empty
        // list, gives false.
        for (String permisson : permissons) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(context, permisson)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 调用反射
     *
     * @param object
     * @param clazz
     */
    public static void invokAnnotation(Object object, Class clazz, int requestCode) {
        // Only methods declared on the object's own class are searched, so handlers inherited from
        // a superclass are not found.
        Method[] methods = object.getClass().getDeclaredMethods();
        if (methods.length == 0) {
            return;
        }
        for (Method method : methods) {
            if (method.isAnnotationPresent(clazz)) {
                // Only the parameter count is checked; requestCode is boxed for invoke, so the
                // single parameter must accept an int.
                if (method.getParameterTypes().length != 1) {

                    throw new RuntimeException("有且仅有一个int参数");
                }
                method.setAccessible(true);
                // Every annotated method is called in turn; an exception thrown inside a handler
                // is printed and the loop goes on.
                try {
                    method.invoke(object, requestCode);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
