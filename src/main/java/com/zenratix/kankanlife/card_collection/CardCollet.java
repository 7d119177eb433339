/*
 * Declares the HTTP calls the card collection screens make through Retrofit; a client built
 * elsewhere turns each method into a Call that callers enqueue. Every call is a POST, every method
 * except pleaseLogin sends an accessToken header, and the response comes back either parsed as
 * ResultBean or as a raw ResponseBody.
 */
package com.zenratix.kankanlife.card_collection;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface CardCollet {


    /**
     * Unlike the other calls this one sends no token header and hands back the body unparsed.
     */
    @POST("please/login")
    Call<ResponseBody> pleaseLogin(
            @Query("loginTel") String loginTel,
            @Query("loginId") Integer loginId
    );

    ////获取’账号‘信息
    @POST("login/allInfo")
    Call<ResultBean> allInfo(
            @Header("accessToken") String accessToken,
            @Query("idcard") String idcard,
            @Query("operateid") Integer operateid
    );
    /*
    * 获取当前用户识别数
    * */
    @POST("login/count")
    Call<ResultBean> queryCount(
            @Header("accessToken") String accessToken,
            @Query("operateid") Integer operateid
    );

    //小:照片上传
    @FormUrlEncoded
    @POST("login/CallImage")
    Call<ResultBean> upImage(
            @Header("accessToken") String accessToken,
            @Query("idcard") String idcard,
            @Query("type") String type,
            @Field("photo") String front_photo,
            @Field("photo02") String back_phono,
            @Query("bak_01") String bak01
    );

    //小：上传个人信息
    @POST("login/update")
    Call<ResultBean> upData(
            @Header("accessToken") String accessToken,
            @Query("idcard") String idcard,
            @Query("name") String name,
            @Query("sex") Integer sex,
            @Query("nation") String nation,
            @Query("signorganization") String signorganization,
            @Query("certificatevalidity") String certificatevalidity,
            @Query("contactnumber") String contactnumber,
            @Query("homeaddress") String homeaddress,
            @Query("accountcharacter") Integer accountcharacter,
            @Query("provincecode") Long provincecode,
            @Query("citycode") Long citycode,
            @Query("countrycode") Long countrycode,
            @Query("towncode") Long towncode,
            @Query("valliagecode") Long valliagecode,
            @Query("groupInfo") String groupInfo,
            @Query("bankservice") Integer bankservice,
            @Query("personalstate") Integer personalstate,
            @Query("operateid") Integer operateid,
            @Query("postalcode") String postalcode,
            @Query("email") String email,
            @Query("guardianname") String guardianname,
            @Query("guardianno") String guardianno,
            @Query("companyname") String companyname,
            @Query("companyCode") String companyCode,
            @Query("industry") String industry,
            @Query("mechanism") String mechanism,
            @Query("organization") String organization
    );

    //查询照片
    @POST("login/queryImages")
    Call<ResponseBody> queryImages(
            @Header("accessToken") String accessToken,
            @Query("idcard") String idcard
    );
}
