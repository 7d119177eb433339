/*
 * Holds a result made of a status int, a result_64 string and an error message, each reached
 * through a plain getter and setter; nothing validates, defaults or converts the values, so unset
 * strings stay null and status stays 0.
 */
package com.zenratix.kankanlife.entity;

public class IdPhotoBean {

    /**
     * status : 0
     * result_64 : result_type 1|2 时返回，result_type 3 时不返回
     * error_info : 失败返回说明
     */

    private int status;
    private String result_64;
    private String error_info;

    public String getError_info() {
        return error_info;
    }

    public void setError_info(String error_info) {
        this.error_info = error_info;
    }

    public void setResult_64(String result_64) {
        this.result_64 = result_64;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getResult_64() {
        return result_64;
    }

    public int getStatus() {
        return status;
    }
}
