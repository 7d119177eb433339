/*
 * Generic envelope for wallet replies: a numeric state, a describe message and a typed result,
 * with toString printing all three through the result's own toString.
 */
package com.zenratix.kankanlife.wallet;

public class WalletResponse<T> {
    private int state;
    private String describe;
    private T result;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getDescribe() {
        return describe;
    }

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "WalletResponse{state=" + state + ", describe=" + describe + ", result=" + result + "}";
    }
}
