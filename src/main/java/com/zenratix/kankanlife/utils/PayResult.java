/*
 * Holds the two fields read from the Alipay result map; a null map leaves both null.
 */
package com.zenratix.kankanlife.utils;

import java.util.Map;

/**
 * 支付宝支付结果(payV2 返回的 Map)
 */
public class PayResult {

    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        // A key absent from the map also gives null.
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    /**
     * "9000" means paid.
     */
    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
