/*
 * Declares the Retrofit endpoints for provider lookup, registration, retry, binding to a superior
 * provider, and file upload. Each path is built on the absolute url constant, so the client's base
 * URL does not change where they go.
 */
package com.zenratix.kankanlife.piggybank.service_provides;

import com.zenratix.kankanlife.mine.TestHe;
import com.zenratix.kankanlife.piggybank.service_provides.bean.NewProviderUpFileBean;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface NewProvider {
    String url = "https://service.example:444/";



    /**
     * 服务商查询
     */
    @POST(url+"agent/info/select")
    Call<TestHe> providerQuery(@Query("userPhone") String userPhone);

    /**
     * 服务商注册
     */
    @POST(url+"agent/info/regist")
    Call<NewProviderUpFileBean> providerRegist(@Body RequestBody requestBody);
    /**
     * 服务商上传文件
     */
    @FormUrlEncoded
    @POST(url+"agent/uploadfile")
    Call<NewProviderUpFileBean> providerUpFile(@Field("fileBaseStr") String fileBaseStr);

    /**
     * 申请服务商进行重试
     */
    @POST(url+"agent/info/reset")
    Call<NewProviderUpFileBean> providerReset(@Body RequestBody requestBody);
    /**
     * 绑定上级服务商
     */
    @POST(url+"agent/bind/save")
    Call<NewProviderUpFileBean> agentBind(@Body RequestBody requestBody);
}
