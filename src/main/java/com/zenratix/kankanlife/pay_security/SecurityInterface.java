package com.zenratix.kankanlife.pay_security;

import com.zenratix.kankanlife.pay_security.bean.JiaoNaCityResult;
import com.zenratix.kankanlife.pay_security.bean.SbResult;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Insured-person upload for the payment service: the ID card sides, then the person's details.
 */
public interface SecurityInterface {

    /**
     * side 0 is the front, 1 the back. data of the reply is the stored image path.
     */
    @Multipart
    @POST("upload/card/v1")
    Call<SbResult> upIdCard(@Query("key") String key, @Query("idCard") String idCard,
                            @Query("side") int side, @Part MultipartBody.Part file);

    /**
     * data of the reply is a JSON object holding the new person's id.
     */
    @FormUrlEncoded
    @POST("upload/info/v1")
    Call<SbResult> upIdInfo(@Field("key") String key, @Field("id") String id, @Field("idCard") String idCard,
                            @Field("name") String name, @Field("nation") String nation,
                            @Field("gender") int gender, @Field("phone") String phone,
                            @Field("idCardImg") String idCardImg, @Field("idCardImg1") String idCardImg1);

    /**
     * The insurance terms of the insured person's city: charges, months, items and fund limits.
     */
    @FormUrlEncoded
    @POST("shebao/city/v1")
    Call<JiaoNaCityResult> getCityInfo(@Field("key") String key, @Field("id") int id, @Field("hukou_type") int hukouType);

    /**
     * Places an order; data of the reply is the url of its pay page.
     */
    @FormUrlEncoded
    @POST("order/create/v1")
    Call<SbResult> createOrder(@Field("key") String key, @Field("id") int id, @Field("hukou_type") int hukouType,
                               @Field("start_month") int startMonth, @Field("nums") int nums,
                               @Field("first") int first, @Field("new_card") int newCard,
                               @Field("fund") int fund, @Field("fund_first") int fundFirst,
                               @Field("fund_base") String fundBase);

    /**
     * data of the reply is the JSON array of the account's orders, unpaid (status 1) and paid (2).
     */
    @FormUrlEncoded
    @POST("order/list/v1")
    Call<SbResult> buyHistory(@Field("key") String key);
}
