/*
 * Declares Retrofit calls for identity checks, address binding, a green-channel flow that collects
 * and verifies people, and counting or recording verifications. Image uploads go as multipart
 * parts, while most plain values stay in the URL query. verifyID and bingdingGps instead send form
 * fields in the body, and two calls take their text values as a part map the caller builds. Most
 * calls parse into ClassInfo holding a String, and the count and green-channel display calls parse
 * into AlreadyCountBean. Both bindingArea variants hit the same path, one with front and back
 * images and one without.
 */
package com.zenratix.kankanlife.service;

import com.zenratix.kankanlife.entity.AlreadyCountBean;
import com.zenratix.kankanlife.entity.ClassInfo;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

/**
 * Retrofit builds the implementation at runtime from these annotations, and a request is sent only
 * when its Call is executed or enqueued. Each Call runs once, so a retry needs a clone. Retrofit
 * skips a null Part, so a missing image leaves its part out rather than failing, and each element
 * of a Part array becomes its own part. A PartMap must be non-null and hold no null values, or
 * Retrofit throws while building the request.
 */
public interface KanKanService {
    /**
     * 证件人工审核
     */
    @Multipart
    @POST("kankan/manualVerification")
    Call<ClassInfo<String>> manualVerification(@Part MultipartBody.Part id_front,
                                               @Part MultipartBody.Part id_back,
                                               @Query("flag") int flag,
                                               @Query("id") String id,
                                               @Query("identityNumber") String identityNumber,
                                               @Query("name") String name);

    /**
     * 绿色通道地理信息采集
     */
    @Multipart
    @POST("kankan/greenChannelInsert")
    Call<ClassInfo<String>> lvsetongdao_collect(@Part MultipartBody.Part id_front,
                                                @Part MultipartBody.Part id_back,
                                                @Part MultipartBody.Part[] parts,
                                                @Query("flag") int flag,
                                                @Query("name") String name,
                                                @Query("identityNumber") String identityNumber,
                                                @Query("province_name") String province_name,
                                                @Query("city_name") String city_name,
                                                @Query("county_name") String county_name,
                                                @Query("town_name") String town_name,
                                                @Query("village_name") String village_name,
                                                @Query("phone_number") String phone_number,
                                                @Query("company_name") String company_name,
                                                @Query("verify_type") int verify_type,
                                                @Query("sign") String sign,
                                                @Query("userId") int id);

    /**
     * 绿色通道核验
     */
    @Multipart
    @POST("kankan/greenChannelVerify")
    Call<ClassInfo<String>> lvsetongdao_verify(@Part MultipartBody.Part id_front,
                                               @PartMap Map<String, RequestBody> partMap,
                                               @Part MultipartBody.Part[] parts);

    /**
     * 实名认证
     */
    @FormUrlEncoded
    @POST("kankan/verify")
    Call<ClassInfo<String>> verifyID(@Field("name") String name,
                                     @Field("identityNumber") String identityNumber,
                                     @Field("sign") String sign,
                                     @Field("flag") int flag,
                                     @Field("userId") int id);

    /**
     * Sends the address binding as form fields in the request body. address_relation is an int
     * code and now_address a text address, sent with id and phone beside the name and identity
     * number. Retrofit drops a field whose String value is null, so a null phone leaves out
     * phone_number, while the int fields are always sent.
     */
    @FormUrlEncoded
    @POST("kankan/addressRelation")
    Call<ClassInfo<String>> bingdingGps(@Field("flag") int flag,
                                        @Field("name") String name,
                                        @Field("identityNumber") String identityNumber,
                                        @Field("address_relation") int address_relation,
                                        @Field("now_address") String now_address,
                                        @Field("sign") String sign,
                                        @Field("id") String id,
                                        @Field("phone_number") String phone);

    /**
     * 绑定个人地区信息
     */
    @POST("kankan/verifyAddress")
    Call<ClassInfo<String>> bindingArea(@Query("flag") int flag,
                                        @Query("name") String name,
                                        @Query("identityNumber") String identityNumber,
                                        @Query("province_name") String province_name,
                                        @Query("city_name") String city_name,
                                        @Query("county_name") String county_name,
                                        @Query("town_name") String town_name,
                                        @Query("village_name") String village_name,
                                        @Query("phone_number") String phone_number,
                                        @Query("company_name") String company_name,
                                        @Query("verify_type") int verify_type,
                                        @Query("sign") String sign,
                                        @Query("id") String id,
                                        @Query("userId") int userId);

    /**
     * 绑定个人地区信息（带图片）
     */
    @Multipart
    @POST("kankan/verifyAddress")
    Call<ClassInfo<String>> bindingArea2(@Query("flag") int flag,
                                         @Query("name") String name,
                                         @Query("identityNumber") String identityNumber,
                                         @Query("province_name") String province_name,
                                         @Query("city_name") String city_name,
                                         @Query("county_name") String county_name,
                                         @Query("town_name") String town_name,
                                         @Query("village_name") String village_name,
                                         @Query("phone_number") String phone_number,
                                         @Query("company_name") String company_name,
                                         @Query("verify_type") int verify_type,
                                         @Query("sign") String sign,
                                         @Query("id") String id,
                                         @Query("userId") int userId,
                                         @Part MultipartBody.Part front,
                                         @Part MultipartBody.Part back);

    /**
     * 照片审核
     */
    @Multipart
    @POST("kankan/verifyPhoto")
    Call<ClassInfo<String>> submit(@Part MultipartBody.Part id_front,
                                   @PartMap Map<String, RequestBody> partMap,
                                   @Part MultipartBody.Part[] parts);

    /**
     * 查证次数
     */
    @POST("verify/getAlreadyCount")
    Call<AlreadyCountBean> getAlreadyCount(@Query("accountType") String accountType,
                                           @Query("userId") int userId,
                                           @Query("telephone") String telephone,
                                           @Query("iscert") String isCert);

    /**
     * 认证信息入库
     */
    @POST("verify/insertCerRecord")
    Call<ClassInfo<String>> insertCerRecord(@Query("personName") String personName,
                                            @Query("identityNumber") String identityNumber,
                                            @Query("certificationStatus") String certificationStatus,
                                            @Query("userId") int userId,
                                            @Query("telephone") String telephone);

    /**
     * verifyType is a boxed Integer, unlike the int type values elsewhere, so passing null leaves
     * it out of the query instead of sending a number. All values go in the query and the POST
     * carries no body. The reply is parsed into AlreadyCountBean, the same type getAlreadyCount
     * uses.
     */
    @POST("display/isCerGreenChannelShow")
    Call<AlreadyCountBean> showGreen(@Query("provinceName") String provinceName,
                                     @Query("cityName") String cityName,
                                     @Query("countryName") String countryName,
                                     @Query("verifyType") Integer verifyType,
                                     @Query("fromApp") String fromApp);
}
