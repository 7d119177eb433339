/*
 * Callback that hands back a single Base64 string.
 */
package com.zenratix.kankanlife.civil;

public interface CallBackBase64Image {
    //需要返回的参数
    void backBase64(String base64);
}
