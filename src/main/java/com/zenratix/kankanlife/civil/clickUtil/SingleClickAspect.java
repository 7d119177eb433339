package com.zenratix.kankanlife.civil.clickUtil;

import android.view.View;

import java.lang.reflect.Method;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;

/**
 * <pre>
 *     des   : 防快速点击 Aspect
 */
@Aspect
public class SingleClickAspect {

    private static final long DEFAULT_TIME_INTERVAL = 5 * 1000;

    /**
     * Wraps every method annotated with SingleClick; returning without proceed() means the
     * annotated method body never runs.
     */
    @Around("methodAnnotated()")
    public void aroundJoinPoint(ProceedingJoinPoint joinPoint) throws Throwable {
        View targetView = null;
        //获取注解方法的参数
        for (Object arg : joinPoint.getArgs()) {
            // Only the first View argument is used for the interval check; any later View
            // arguments are ignored.
            if (arg instanceof View) {
                //点击事件的参数是View 所以只要是点击事件，拿到的就是此View
                targetView = (View) arg;
                break;
            }
        }

        /*
            当targetView为空的时候有两种可能：
                1、该注解方法的参数不一定都是只有一个参数，也有多个参数的时候
                2、此防快速点击注解是用在非点击事件中
            两种情况都不能对targetView做任何处理，所以这里是需要判空处理
         */
        if (targetView == null) {
            // With no View argument the annotated method is dropped entirely rather than run
            // without throttling.
            return;
        }

        MethodSignature signature = (MethodSignature) joinPoint.getSignature();
        //获取注解方法
        Method method = signature.getMethod();
        //判断该方法是否有SingleClick的注解
        if (!method.isAnnotationPresent(SingleClick.class)) {
            return;
        }

        //获取方法的SingleClick注解
        SingleClick annotation = method.getAnnotation(SingleClick.class);
        //获取注解的值
        long value = annotation.value();
        //根据注解的value值判断两次点击间隔时间
        if (!XClickUtil.isFastDoubleClick(targetView, value)) {
            //判断是否快速点击，不是快速点击就往下执行被注解修饰的方法
            joinPoint.proceed();
        }
    }


    /**
     * Matches execution of any method carrying SingleClick, with any return type and any
     * arguments.
     */
    @Pointcut("execution(@com.zenratix.kankanlife.civil.clickUtil.SingleClick * *(..))")
    public void methodAnnotated() {
    }
}
