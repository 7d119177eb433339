// Stand-in for JsBridge's CallBackFunction (com.github.lzyzsd.jsbridge).
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {
    void onCallBack(String data);
}
