/*
 * Retrofit declarations; each method returns an unstarted Call, so nothing is sent until the
 * caller runs execute or enqueue. Relative paths resolve against the base URL of whichever
 * Retrofit instance builds this interface. An @Url argument replaces that base when it is a full
 * address. GET methods put their parameters in the query string, and @FormUrlEncoded POSTs put
 * theirs in a form body. Retrofit leaves a null String query or field value out of the request
 * instead of sending it empty.
 */
package com.zenratix.kankanlife.service;

import com.zenratix.kankanlife.KKConfig;
import com.zenratix.kankanlife.entity.ClassInfo;
import com.zenratix.kankanlife.entity.ModeBean;
import com.zenratix.kankanlife.entity.NewNewsBean;
import com.zenratix.kankanlife.entity.News;
import com.zenratix.kankanlife.entity.YsfRecordBean;
import com.zenratix.kankanlife.mine.TestHe;
import com.zenratix.kankanlife.partnership.PartnerBean;

import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * News, notices and partner/third-party link endpoints. Most calls take the full URL from the
 * caller; the news lists go to KKConfig.newsUrl, the notices to the client's base URL.
 */
public interface InformationService {

    /**
     * The body goes out exactly as the caller built it, content type included; the reply stays a
     * raw ResponseBody the caller must read and close.
     */
    @POST("kankan/noticeMsg")
    Call<ResponseBody> noticeMsg(@Body RequestBody body);

    /**
     * Banner items of an activity index.
     */
    @POST("kankan/getNews")
    Call<ClassInfo<List<News>>> getNews(@Query("activeIndex") int activeIndex, @Query("provinceName") String provinceName,
                                        @Query("cityName") String cityName, @Query("fromSys") int fromSys,
                                        @Query("fromApp") String fromApp, @Query("versionCode") int versionCode);

    /**
     * The annotation needs a compile-time constant, so KKConfig.newsUrl must be one; the path is
     * plain concatenation, so newsUrl must end in "/" for "home" to form its own segment.
     */
    @POST(KKConfig.newsUrl + "home")
    Call<NewNewsBean> getNewNewsHome(@Body RequestBody body);

    /**
     * Same base as getNewNewsHome with the list segment; both decode into NewNewsBean, so a change
     * to that reply shape affects both.
     */
    @POST(KKConfig.newsUrl + "list")
    Call<NewNewsBean> getNewNews1(@Body RequestBody body);

    @GET
    Call<ModeBean> chooseNewsAd(@Url String url);

    @GET
    Call<TestHe> getToken(@Url String url, @Query("loginId") int loginId, @Query("telephone") String telephone);

    /**
     * Sends the same four values as postAiDaUrl, but in the query string of a GET instead of a
     * form body.
     */
    @GET
    Call<TestHe> getAiDaUrl(@Url String url, @Query("userId") int userId, @Query("phone") String phone,
                            @Query("androidId") String androidId, @Query("token") String token);

    @FormUrlEncoded
    @POST
    Call<TestHe> postAiDaUrl(@Url String url, @Field("userId") int userId, @Field("phone") String phone,
                             @Field("androidId") String androidId, @Field("token") String token);

    @GET
    Call<TestHe> getBicaiUrl(@Url String url, @Query("phone") String phone, @Query("token") String token,
                             @Query("userId") int userId);

    /**
     * Differs from getBicaiUrl only in sending a string orgId where that call sends the int
     * userId.
     */
    @GET
    Call<TestHe> getBicaiOrgUrl(@Url String url, @Query("phone") String phone, @Query("token") String token,
                                @Query("orgId") String orgId);

    @GET
    Call<TestHe> getGuaHaoUrl(@Url String url, @Query("userId") int userId, @Query("phone") String phone);

    @GET
    Call<TestHe> getXMYB(@Url String url, @Query("name") String name, @Query("token") String token,
                         @Query("userId") int userId);

    @GET
    Call<TestHe> getKadUrl(@Url String url, @Query("phone") String phone);

    @GET
    Call<TestHe> getNewKadUrl(@Url String url, @Query("name") String name, @Query("phone") String phone,
                              @Query("userId") int userId, @Query("cardType") int cardType);

    @GET
    Call<TestHe> getMovieUrl(@Url String url, @Query("phone") String phone, @Query("userId") int userId);

    /**
     * versionCode is a String here, while getNews takes it as an int; both reach the server as
     * query text.
     */
    @GET
    Call<TestHe> getYbUrl(@Url String url, @Query("phone") String phone, @Query("userId") int userId,
                          @Query("versionCode") String versionCode, @Query("system") String system);

    /**
     * Form-encoded POST with two fields; the address again comes entirely from the caller.
     */
    @FormUrlEncoded
    @POST
    Call<TestHe> postHaodaifu(@Url String url, @Field("userId") int userId, @Field("phone") String phone);

    @GET
    Call<TestHe> chooseWallet(@Url String url, @Query("tel") String tel, @Query("province") String province,
                              @Query("type") String type);

    @GET
    Call<TestHe> showActivity(@Url String url, @Query("verifyType") int verifyType);

    @GET
    Call<YsfRecordBean> ysfRecord(@Url String url, @Query("phone") String phone);

    @GET
    Call<PartnerBean> queryPartner(@Url String url, @Query("phone") String phone);

    /**
     * Nine string fields in one form body, the two amounts included, so numeric formatting of the
     * limits is left to the caller.
     */
    @FormUrlEncoded
    @POST
    Call<PartnerBean> addPartner(@Url String url, @Field("name") String name, @Field("nation") String nation,
                                 @Field("idCard") String idCard, @Field("address") String address,
                                 @Field("signal") String signal, @Field("phone") String phone,
                                 @Field("downLimitAmount") String downLimitAmount,
                                 @Field("upLimitAmount") String upLimitAmount, @Field("remarks") String remarks);

    /**
     * The file travels as a single form string field, not a multipart part, so the caller must
     * turn the image into text first; the same holds for upPartnerLiveImages.
     */
    @FormUrlEncoded
    @POST
    Call<PartnerBean> upPartnerImage(@Url String url, @Field("file") String file);

    @FormUrlEncoded
    @POST
    Call<PartnerBean> upPartnerLiveImages(@Url String url, @Field("file") String file);
}
