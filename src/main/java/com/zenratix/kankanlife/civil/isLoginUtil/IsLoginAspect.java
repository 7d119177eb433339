/*
 * Wraps every method annotated @IsLogin with around advice: it takes the first View argument and
 * runs the method only when there is one and IsLoginUtil.isLogin() is true; otherwise the call is
 * skipped without running the body.
 */
package com.zenratix.kankanlife.civil.isLoginUtil;

import android.view.View;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

/**
 * <pre>
 *     des   :  登陆判断
 */
@Aspect
public class IsLoginAspect {
    @Around("methodAnnotated()")
    public void aroundJoinPoint(ProceedingJoinPoint joinPoint) throws Throwable {
        View targetView = null;
        //获取注解方法的参数
        for (Object arg : joinPoint.getArgs()) {
            if (arg instanceof View) {
                targetView = (View) arg;
                break;
            }
        }


        // An annotated method called with no View argument never runs its body.
        if (targetView == null) {
            return;
        }



        //判断是否登录如果没有登录不会走onClick,如果登录了向下执行onClick
        if(IsLoginUtil.isLogin()){
            joinPoint.proceed();
        }
    }


    @Pointcut("execution(@com.zenratix.kankanlife.civil.isLoginUtil.IsLogin * *(..))")
    public void methodAnnotated() {
    }
}
