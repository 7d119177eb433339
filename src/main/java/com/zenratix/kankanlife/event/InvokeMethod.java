/*
 * Builds a ClickEvent for the given context and runs its no-argument method named by methodName
 * through reflection.
 */
package com.zenratix.kankanlife.event;

import android.content.Context;

import com.zenratix.kankanlife.utils.LogUtils;

import java.lang.reflect.Method;

public class InvokeMethod {

    /**
     * 调用点击事件方法
     * @param context:上下文
     * @param methodName:方法名
     */
    public static void invokeHome(Context context,String methodName){
        ClickEvent event = new ClickEvent(context);
        Class clazz = event.getClass();
        try {
            // getDeclaredMethod finds only a parameterless method declared on ClickEvent itself. A
            // missing method or an error thrown inside it is logged and printed here, not
            // rethrown.
            Method method = clazz.getDeclaredMethod(methodName);
            method.invoke(event);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.info("invokeError:"+e.getMessage());
        }
    }
}
