package com.zenratix.kankanlife.entity;

import java.util.List;

public class LoginResultBean {


    /**
     * msg : 登录成功！
     * code : 200
     * data : 见 DataBean
     */

    public String msg;
    public String code;
    public DataBean data;


    @Override
    public String toString() {
        return "LoginResultBean{" +
                "msg='" + msg + '\'' +
                ", code='" + code + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Non-static inner class: each instance needs an enclosing LoginResultBean and cannot be
     * created without one.
     */
    public class DataBean {
        /**
         * userToken : YOUR_USER_TOKEN
         * openId : YOUR_OPEN_ID
         * groupName : JXJD
         * cartSize : 0
         * follow : 0
         * partyId : 10000
         * roles : []
         * statusId : 200
         * productList : ["100011","100010","1001"]
         * websiteId : HOMEWEB
         * newUser : false
         * phoneStatus : 0
         */

        public String userToken;
        public String openId;
        public String groupName;
        public int cartSize;
        public String follow;
        public String partyId;
        /**
         * Raw List types leave elements unchecked, so the sample's string IDs come back as plain
         * Objects that need casts.
         */
        public List roles;
        public String statusId;
        public List productList;
        public String websiteId;
        public boolean newUser;
        public String phoneStatus;
    }
}
