/*
 * Retrofit endpoints for grade records. getPayGrade looks up a card's grade through query
 * parameters. updateGradeAndImage posts the two images as form fields, while the card, new grade
 * and ids travel in the query string.
 */
package com.zenratix.kankanlife.investigation;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface GradeInterface {
    /**
     * 获取当前身份证等级
     */
    @GET("payGrade/getPayGrade")
    Call<ResponseBody> getPayGrade(@Query("idcard") String idcard, @Query("name") String name);


    /**
     * 更新身份证等级
     */
    @FormUrlEncoded
    @POST("payGrade/updateGradeAndImage")
    Call<ResponseBody> updateGradeAndImage(@Query("idcard") String idcard, @Query("newGrade") String newGrade,
                                           @Field("image1") String image1, @Field("image2") String image2, @Query("operateId") int operateId, @Query("frommodel") int frommodel);

}
