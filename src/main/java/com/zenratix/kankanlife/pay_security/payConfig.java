/*
 * Static shared state; the pay screens send key and canbaoId with their requests.
 */
package com.zenratix.kankanlife.pay_security;

import com.zenratix.kankanlife.pay_security.bean.LoginResult;
import java.util.List;

public class payConfig {
    public static String key;
    public static int canbaoId;
    public static List<LoginResult.DataBean.UserListBean> userList;
}
