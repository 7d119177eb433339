// Stand-in for the Ximalaya open SDK's BaseRequest (com.ximalaya.ting.android.opensdk.datatrasfer): holds the response-parser callback type.
package com.ximalaya.ting.android.opensdk.datatrasfer;

public class BaseRequest {
    public interface IRequestCallBack<T> {
        T success(String json) throws Exception;
    }
}
