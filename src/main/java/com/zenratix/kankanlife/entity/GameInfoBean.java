/*
 * Models a game-info reply: a code and description plus a nested result holding a factory code and
 * an account-info string, each with a plain getter and setter. Only the outer class overrides
 * toString, so the nested result prints with the default Object form of class name and hash.
 */
package com.zenratix.kankanlife.entity;

public class GameInfoBean {

    private int code;
    private String des;
    private resultBean result;

    /**
     * With code 1, des "ok" and a set result, the output is GameInfoBean{code=1, des='ok',
     * result=} followed by the nested class name and hash code.
     */
    @Override
    public String toString() {
        return "GameInfoBean{" +
                "code=" + code +
                ", des='" + des + '\'' +
                ", result=" + result +
                '}';
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public resultBean getResult() {
        return result;
    }

    public void setResult(resultBean result) {
        this.result = result;
    }

    public static class resultBean {

        private int factoryCode;
        /**
         * Account info is kept as one opaque string; nothing here parses it.
         */
        private String gameAccountInfo;

        public int getFactoryCode() {
            return factoryCode;
        }

        public void setFactoryCode(int factoryCode) {
            this.factoryCode = factoryCode;
        }

        public String getGameAccountInfo() {
            return gameAccountInfo;
        }

        public void setGameAccountInfo(String gameAccountInfo) {
            this.gameAccountInfo = gameAccountInfo;
        }
    }
}
