/*
 * Reports a login exactly when OtherUtils.isEmpty judges Constans.user not empty; IsLoginAspect
 * gates annotated clicks on it.
 */
package com.zenratix.kankanlife.civil.isLoginUtil;

import com.zenratix.kankanlife.civil.utils.OtherUtils;
import com.zenratix.kankanlife.utils.Constans;

/**
 * <pre>
 *     des   : 登录判断工具
 */
public class IsLoginUtil {

    /**
     * 判断Constans.user是否为空 判断用户是否登陆
     */
    public static boolean isLogin(){
        if(OtherUtils.isEmpty(Constans.user)){
            return false;
        }
        return true;
    }

}
