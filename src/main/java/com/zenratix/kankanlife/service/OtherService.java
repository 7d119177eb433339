/*
 * Retrofit declarations for an area cascade, information collection with photos, feedback,
 * identity lookups, user updates, and contact and device reporting. Relative paths resolve against
 * the base URL of the Retrofit instance that builds this interface; getNews2 alone takes a
 * caller-given address. Each area level below province is queried with the id and name of a place
 * one level up, plus a flag and a sign the caller computes. Most replies are wrapped in ClassInfo,
 * but updateUserPhone, getContactInfo, upAppInfo and getNews2 return a raw ResponseBody that the
 * caller must read and close.
 */
package com.zenratix.kankanlife.service;

import com.zenratix.kankanlife.entity.Area_City;
import com.zenratix.kankanlife.entity.Area_District;
import com.zenratix.kankanlife.entity.Area_Province;
import com.zenratix.kankanlife.entity.Area_Town;
import com.zenratix.kankanlife.entity.Area_Village;
import com.zenratix.kankanlife.entity.ClassInfo;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Area, collection, feedback and device endpoints of the social-security backend
 * (RetrofitManager.getInstance()). The area levels use the same paths as AreaService.
 */
public interface OtherService {

    /**
     * Top of the cascade: a POST with no parameters and an empty body.
     */
    @POST("kankan/province")
    Call<ClassInfo<List<Area_Province>>> getProvince();

    /**
     * POST with every value in the query string; flag and sign are passed through unchanged, so
     * the caller must compute sign to match whatever the server checks.
     */
    @POST("kankan/city")
    Call<ClassInfo<List<Area_City>>> getCtiys(@Query("province_id") String province_id,
                                              @Query("province_name") String province_name,
                                              @Query("flag") int flag,
                                              @Query("sign") String sign);

    /**
     * Same pattern one level down, keyed by city id and name instead of province.
     */
    @POST("kankan/county")
    Call<ClassInfo<List<Area_District>>> getDistricts(@Query("city_id") String city_id,
                                                      @Query("city_name") String city_name,
                                                      @Query("flag") int flag,
                                                      @Query("sign") String sign);

    /**
     * Town level, keyed by county id and name.
     */
    @POST("kankan/town")
    Call<ClassInfo<List<Area_Town>>> getTowns(@Query("county_id") String county_id,
                                              @Query("county_name") String county_name,
                                              @Query("flag") int flag,
                                              @Query("sign") String sign);

    /**
     * Bottom of the cascade, keyed by town id and name.
     */
    @POST("kankan/village")
    Call<ClassInfo<List<Area_Village>>> getVillages(@Query("town_id") String town_id,
                                                    @Query("town_name") String town_name,
                                                    @Query("flag") int flag,
                                                    @Query("sign") String sign);

    /**
     * Multipart: the two single photo parts come first, then the array, which Retrofit sends as
     * one part per element. A null part is left out of the body. All identity, address and phone
     * values ride in the query string, not in the multipart body, so they appear in the request
     * URL.
     */
    @Multipart
    @POST("kankan/insertInfo")
    Call<ClassInfo<String>> insertInfo(@Part MultipartBody.Part ocrHeadPhoto,
                                       @Part MultipartBody.Part ocrTotalPhoto,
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
                                       @Query("userId") int userId);

    /**
     * Feedback with pictures: each element of parts becomes one body part, and the thirteen text
     * and number values go in the query.
     */
    @Multipart
    @POST("kankan/adviceInfo")
    Call<ClassInfo<String>> adviceInfo(@Query("user_id") int user_id, @Query("title_name") String title_name,
                                       @Query("content_text") String content_text, @Query("advice_type") int advice_type,
                                       @Part MultipartBody.Part[] parts, @Query("contact_style") String contact_style,
                                       @Query("frommodel") int frommodel, @Query("mobile_model") String mobile_model,
                                       @Query("mobile_maker") String mobile_maker, @Query("mobile_system") String mobile_system,
                                       @Query("version_no") String version_no, @Query("net_state") int net_state,
                                       @Query("fromApp") int fromApp);

    @POST("kankan/adviceInfo")
    Call<ClassInfo<String>> adviceInfoNopPic(@Query("user_id") int user_id, @Query("title_name") String title_name,
                                             @Query("content_text") String content_text, @Query("advice_type") int advice_type,
                                             @Query("contact_style") String contact_style,
                                             @Query("frommodel") int frommodel, @Query("mobile_model") String mobile_model,
                                             @Query("mobile_maker") String mobile_maker, @Query("mobile_system") String mobile_system,
                                             @Query("version_no") String version_no, @Query("net_state") int net_state,
                                             @Query("fromApp") int fromApp);

    /**
     * isNewInsert and verify_type are ints sent as decimal text; with no multipart, the POST body
     * is empty.
     */
    @POST("kankan/findLibInfo")
    Call<ClassInfo<String>> findLibInfo(@Query("identityNumber") String identityNumber, @Query("name") String name,
                                        @Query("province_name") String province_name, @Query("city_name") String city_name,
                                        @Query("county_name") String county_name, @Query("town_name") String town_name,
                                        @Query("village_name") String village_name, @Query("isNewInsert") int isNewInsert,
                                        @Query("verify_type") int verify_type);

    /**
     * Shares its path with findLibInfo_simple2; this variant adds ocrHeadPhoto as the only
     * multipart part, while the query carries the same six values.
     */
    @Multipart
    @POST("kankan/findLibInfoSimple")
    Call<ClassInfo<String>> findLibInfo_simple(@Query("flag") int flag, @Query("identityNumber") String identityNumber,
                                               @Query("name") String name, @Query("phone_number") String phone_number,
                                               @Query("userId") int userId, @Query("versionCode") int versionCode,
                                               @Part MultipartBody.Part ocrHeadPhoto);

    /**
     * Query-only twin of findLibInfo_simple with no photo part.
     */
    @POST("kankan/findLibInfoSimple")
    Call<ClassInfo<String>> findLibInfo_simple2(@Query("flag") int flag, @Query("identityNumber") String identityNumber,
                                                @Query("name") String name, @Query("phone_number") String phone_number,
                                                @Query("userId") int userId, @Query("versionCode") int versionCode);

    /**
     * pro_code is sent as a string, so any leading zeros in a code survive.
     */
    @POST("kankan/updateUserName")
    Call<ClassInfo<String>> updateUserName(@Query("name") String name, @Query("identityNumber") String identityNumber,
                                           @Query("pro_code") String pro_code);

    /**
     * The reply is a raw ResponseBody rather than ClassInfo, so the caller parses the result
     * itself.
     */
    @POST("kankan/updateUserPhone")
    Call<ResponseBody> updateUserPhone(@Query("userId") int userId, @Query("flag") int flag,
                                       @Query("identityNumber") String identityNumber, @Query("name") String name,
                                       @Query("phone_number") String phone_number);

    /**
     * contacts is one string parameter, so the caller must serialize a whole list into it; since
     * it rides in the query, a long list lengthens the URL itself.
     */
    @POST("user/contactInfo")
    Call<ResponseBody> getContactInfo(@Query("userId") int userId, @Query("type") String type,
                                      @Query("contacts") String contacts);

    /**
     * Device details go in the query; like the other raw-reply calls, the caller must close the
     * ResponseBody.
     */
    @POST("user/upAppInfo")
    Call<ResponseBody> upAppInfo(@Query("userId") int userId, @Query("fromModel") int fromModel,
                                 @Query("insight") String insight, @Query("brand") String brand,
                                 @Query("model") String model, @Query("device") String device,
                                 @Query("deviceToken") String deviceToken);

    /**
     * The passed address is resolved against the base URL, so a full URL replaces the base and a
     * relative one is appended to it.
     */
    @GET
    Call<ResponseBody> getNews2(@Url String url);
}
