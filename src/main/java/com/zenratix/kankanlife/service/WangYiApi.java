/*
 * Fetches any URL with GET and returns the raw, unparsed response body.
 */
package com.zenratix.kankanlife.service;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface WangYiApi {
    @GET
    Call<ResponseBody> getWangYiNews(@Url String url);
}
