package com.zenratix.kankanlife.civil.utils;

import com.zenratix.kankanlife.civil.request.Request;

/**
 * The civil-affairs Request service on the plain and on the TLS address of the same host.
 */
public class NetWorkManager {
    private static Request requestLiu = null;
    private static Request requestLiu1 = null;

    public static synchronized Request getRequestLiu() {
        if (requestLiu == null) {
            requestLiu = RetrofitManager.getInstance("http://h5.service.example/").create(Request.class);
        }
        return requestLiu;
    }

    public static synchronized Request getRequestLiu1() {
        if (requestLiu1 == null) {
            requestLiu1 = RetrofitManager.getInstance("https://h5.service.example/").create(Request.class);
        }
        return requestLiu1;
    }
}
