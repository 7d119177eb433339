/*
 * Serializable data holder with a state code, a description and a result that pairs an integer
 * isPopUp field with a nested record of pop-up details; Lombok's @Data writes every accessor.
 */
package com.zenratix.kankanlife.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class SplashBean implements Serializable {


    private int state;
    private String describe;
    private ResultBean result;

    @Data
    public static class ResultBean implements Serializable {
        /**
         * Because this is an int, Lombok names its getter getIsPopUp().
         */
        private int isPopUp;
        private PopUpInfoBean popUpInfo;

        @Data
        public static class PopUpInfoBean implements Serializable {

            private long id;
            private String popName;
            private String popDesc;
            private String popUrl;
            private String popImg;
            private int popType;
            private int eventFlag;
            private String eventParam;
            private int isLogin;
            private String version;
            private int terminalType;
            private String sourceApp;
            private int executeFrequency;
            private Object standbyField;
            private int isValid;
            private String createTime;
            private String updateTime;
            /**
             * For a boolean named isPop, Lombok generates isPop() and setPop(), not getIsPop(),
             * which matters to name-based mappers.
             */
            private boolean isPop;

        }
    }


}
