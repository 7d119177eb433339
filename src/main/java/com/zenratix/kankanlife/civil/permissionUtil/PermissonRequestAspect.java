/*
 * Intercepts every method annotated with PermissonNeed, asks for its permissions through
 * PermissonRequestActivity, and runs the method body only after approval. On refusal or
 * cancellation it instead calls the host object's methods marked PermissonDenied or
 * PermissonCancle with the request code.
 */
package com.zenratix.kankanlife.civil.permissionUtil;

import android.content.Context;

import com.zenratix.kankanlife.civil.utils.ToastUtil;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class PermissonRequestAspect {


    @Around("methodAnnotated(permissonNeed)")
    public void aroundJoinPoint(final ProceedingJoinPoint joinPoint, PermissonNeed permissonNeed) {
        final Object thisObject = joinPoint.getThis();
        // The intercepted object must be a Context; a static method gives null here, which the
        // check below catches.
        Context context = (Context) thisObject;
        if (context == null || permissonNeed == null) {
            ToastUtil.showToast("条件不符合");
            return;
        }
        String[] permissons = permissonNeed.value();
        PermissonRequestActivity.startPermissonRequest(context, permissons, permissonNeed.requestCode(), new IPermisson() {
            @Override
            public void OnPermissonAgree() {
                try {
                    // The body runs later from this callback, and any value it returns is dropped
                    // because the advice itself returns void.
                    joinPoint.proceed();
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }

            @Override
            public void PermissonDenied(int requestCode) {
                PermissonUtil.invokAnnotation(thisObject, PermissonDenied.class, requestCode);
            }

            @Override
            public void PermissonCancle(int requestCode) {
                PermissonUtil.invokAnnotation(thisObject, PermissonCancle.class, requestCode);
            }
        });
    }

    /**
     * Binds the annotation instance to permissonNeed so the advice can read its permissions and
     * request code.
     */
    @Pointcut("execution(@com.zenratix.kankanlife.civil.permissionUtil.PermissonNeed * *(..))&&@annotation(permissonNeed)")
    public void methodAnnotated(PermissonNeed permissonNeed) {
    }

}
