/*
 * Gson target for a reply whose data holds userList, a list of users with an id, user_name and
 * id_card. The underscored fields match the JSON keys, and payConfig.userList keeps this user
 * type.
 */
package com.zenratix.kankanlife.pay_security.bean;

import java.util.List;

public class LoginResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<UserListBean> userList;

        public List<UserListBean> getUserList() {
            return userList;
        }

        public static class UserListBean {
            private int id;
            private String user_name;
            private String id_card;

            public int getId() {
                return id;
            }

            public String getUser_name() {
                return user_name;
            }

            public String getId_card() {
                return id_card;
            }
        }
    }
}
