/*
 * Declares the app's HTTP endpoints as a Retrofit service interface: Retrofit generates the
 * implementation, and each method returns a Call that sends nothing until the caller executes or
 * enqueues it. Relative paths resolve against the base URL given when the Retrofit instance is
 * built, while the @Url methods take their whole address from the caller. Calls that need
 * authorisation take the token as a @Header argument on each call. Bodies are parsed into the
 * named bean types by the converter registered on that instance; ResponseBody methods return the
 * raw bytes.
 */
package com.zenratix.kankanlife.civil.request;

import com.zenratix.kankanlife.allowance.JinTieFaFangBean;
import com.zenratix.kankanlife.allowance.bean.AdvanceAgeModelBean;
import com.zenratix.kankanlife.civil.bean.CityBean;
import com.zenratix.kankanlife.civil.bean.Civil_QueryID;
import com.zenratix.kankanlife.civil.bean.CollectionCommit;
import com.zenratix.kankanlife.civil.bean.CollectionTypeBean;
import com.zenratix.kankanlife.civil.bean.CountyBean;
import com.zenratix.kankanlife.civil.bean.FaceLiveSuccessBean;
import com.zenratix.kankanlife.civil.bean.KKTokenBean;
import com.zenratix.kankanlife.civil.bean.ModeBean;
import com.zenratix.kankanlife.civil.bean.ProvinceBean;
import com.zenratix.kankanlife.civil.bean.RecordResultBean;
import com.zenratix.kankanlife.civil.bean.ShenBaoAddressBean;
import com.zenratix.kankanlife.civil.bean.ShenLingBean;
import com.zenratix.kankanlife.civil.bean.TownBean;
import com.zenratix.kankanlife.civil.bean.VillageBean;
import com.zenratix.kankanlife.entity.CertificationRecord;
import com.zenratix.kankanlife.entity.ClassInfo;
import com.zenratix.kankanlife.entity.IdPhotoBean;
import com.zenratix.kankanlife.xmly.bean.HistoryAlbumsBean;
import com.zenratix.kankanlife.xmly.bean.HistoryTracksBean;
import com.zenratix.kankanlife.xmly.bean.UserChannelListBean;
import com.zenratix.kankanlife.xmly.bean.VFDataBean;
import com.zenratix.kankanlife.xmly.bean.XMLYSelfAlbumsBean;

import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface Request {
    //获取后台返回的mode
    @GET("renshe/mode")
    Call<ModeBean> getMode();

    //获取token信息
    @GET("renshe/user/token")
    Call<KKTokenBean> getToken(@Query("loginId") Integer userId, @Query("telephone") String phone, @Query("accountType") Integer accountType);

    //给后台上传人脸识别成功的照片
    @FormUrlEncoded
    @POST("renshe/record/auth")
    Call<FaceLiveSuccessBean> commitData(@Query("addressRelation") String addressRelation,
                                         @Query("fromModel") Integer fromModel,
                                         @Query("identityNumber") String identityNumber,
                                         @Field("indentityFacePhoto") String indentityFacePhoto,
                                         @Query("lal") String lal,
                                         @Query("libid") Long libid,
                                         @Query("nowAddress") String nowAddress,
                                         @Query("telphone") String telphone,
                                         @Query("verifytype") String verifytype,
                                         @Header("token") String token,
                                         @Field("recordPhotos") List<String> recordPhotos,
                                         @Field("scores") List<Double> scores);

    /**
     * Posts to the same endpoint as commitData but without the scores field. Each list element
     * becomes its own form pair, so two photos send recordPhotos=a&recordPhotos=b; identity,
     * address and verification data go in the query string while the photos go in the form body.
     */
    @FormUrlEncoded
    @POST("renshe/record/auth")
    Call<FaceLiveSuccessBean> commitData1(@Query("addressRelation") String addressRelation,
                                          @Query("fromModel") Integer fromModel,
                                          @Query("identityNumber") String identityNumber,
                                          @Field("indentityFacePhoto") String indentityFacePhoto,
                                          @Query("lal") String lal,
                                          @Query("libid") Long libid,
                                          @Query("nowAddress") String nowAddress,
                                          @Query("telphone") String telphone,
                                          @Query("verifytype") String verifytype,
                                          @Header("token") String token,
                                          @Field("recordPhotos") List<String> recordPhotos);


    /**
     * The caller passes the complete target address and the query parameters are appended to it,
     * so an address that already carries a query string ends up with both.
     */
    @GET
    Call<ResponseBody> sendWX_MSG(@Url String url, @Query("name") String name,
                                  @Query("pre") String pre, @Query("result") String result,
                                  @Query("telephone") String phone, @Query("url") String shareUrl);


    //给后台上传身份证正反面照片
    @FormUrlEncoded
    @POST("renshe/record/idcardpic")
    Call<ResponseBody> addIdcardPhoto(@Field("idcardFront") String idcardFront, @Field("idcardBack") String idcardBack,
                                      @Field("recordId") Long recordId, @Header("token") String token);

    /**
     * This and the following region lookups share one shape: the caller builds the whole address,
     * and only the bean type the body is parsed into differs between them.
     */
    @GET
    Call<CollectionTypeBean> gettype(@Url String url);

    @GET
    Call<ProvinceBean> getProvince(@Url String url);

    @GET
    Call<CityBean> getCity(@Url String url);

    @GET
    Call<CountyBean> getCounty(@Url String url);

    @GET
    Call<TownBean> getTown(@Url String url);

    @GET
    Call<VillageBean> getVillage(@Url String url);

    //查询身份证信息
    @GET("renshe/record/auth")
    Call<Civil_QueryID> quierIDCard(@Query("idcard") String idcard, @Header("token") String token);

    //提交采集信息
    @POST("renshe/record/user")
    Call<CollectionCommit> commitCollectData(@Query("name") String name,
                                             @Query("identityNumber") String identityNumber,
                                             @Query("verifytype") Integer verifytype,
                                             @Query("provinceName") String provinceName,
                                             @Query("cityName") String cityName,
                                             @Query("countryName") String countyName,
                                             @Query("townName") String townName,
                                             @Query("villageName") String villageName,
                                             @Query("companyName") String companyName,
                                             @Query("indentityFacePhoto") String indentityFacePhoto,
                                             @Header("token") String token);

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path in
     * the base URL; with a base ending in /api/ the request goes to /renshe/record/examinereocrd
     * rather than /api/renshe/record/examinereocrd.
     */
    @GET("/renshe/record/examinereocrd")
    Call<ShenLingBean> shenLing(@Query("userId") Integer userId,
                                @Query("identityNumber") String identityNumber,
                                @Query("verifyType") String type, @Header("token") String token);

    //根据行政区码获取地址
    @GET("renshe/idcardcode")
    Call<ShenBaoAddressBean> getShenBaoAddress(@Query("code") String code, @Header("token") String token);

    //获取认证记录结果
    @GET("renshe/login/records")
    Call<RecordResultBean> getRecordResult(@Query("idCard") String idCard, @Query("verifyType") String verifyType, @Query("matchState") String matchState, @Header("token") String token);

    @GET("renshe/login/playRecords")
    Call<JinTieFaFangBean> faFang(@Query("idCard") String idCard, @Header("token") String token);

    /**
     * Sends the caller-built RequestBody unchanged, so its media type is set by the caller; the
     * two cartoon requests below take the same body, and the VIP one names an absolute address
     * that replaces the base URL entirely.
     */
    @POST("id_photo/")
    Call<IdPhotoBean> getPhoto(@Body RequestBody requestBody);

    //VIP请求
    @POST("https://test4.example/face/cartoon_vip/")
    Call<IdPhotoBean> vipCartoonPhoto(@Body RequestBody requestBody);

    //非VIP请求
    @POST("cartoon/")
    Call<IdPhotoBean> getCartoonPhoto(@Body RequestBody requestBody);

    /**
     * Returns the body undecoded; the caller must read and close it to release the connection.
     */
    @GET
    Call<ResponseBody> getWXToken(@Url String url);

    /**
     * Root-relative like shenLing; workType and verifyType are boxed, so passing null omits them
     * from the query.
     */
    @GET("/renshe/reg/gaoling")
    Call<AdvanceAgeModelBean> advanceAge(@Query("identityNumber") String identityNumber, @Query("provinceName") String provinceName, @Query("cityName") String cityName, @Query("countryName") String countryName, @Header("token") String token, @Query("workType") Integer workType, @Query("verifyType") Integer verifyType);

    /**
     * userId and page are primitives and so are always sent, and unlike most endpoints here this
     * one takes no token header.
     */
    @POST("kankan/myCertificationRecord")
    Call<ClassInfo<List<CertificationRecord>>> myCertificationRecord(@Query("userId") int userId, @Query("page") int page, @Query("provinceName") String provinceName);

    /**
     * Both history lookups use POST but put the phone number in the query string and send no body.
     */
    @POST("history/select/albums")
    Call<HistoryAlbumsBean> albums(@Query("phone") String phone);

    @POST("history/select/listens")
    Call<HistoryTracksBean> tracks(@Query("phone") String phone);

    /**
     * The save and both delete calls send caller-built bodies and return the raw response for the
     * caller to check.
     */
    @POST("history/save")
    Call<ResponseBody> save(@Body RequestBody body);

    @POST("history/del/listen")
    Call<ResponseBody> deleteTrack(@Body RequestBody body);

    @POST("history/del/album")
    Call<ResponseBody> delete(@Body RequestBody body);

    /**
     * rankType, and isPaid and count below, are sent as strings, so the caller formats any numbers
     * itself.
     */
    @GET("ximalaya/playtop/list")
    Call<VFDataBean> getHotblum(@Query("rankType") String rankType);


    @GET("ximalaya/operationCollectedAlbums")
    Call<XMLYSelfAlbumsBean> getSelfAlbums(@Query("isPaid") String isPaid, @Query("count") String count);


    @GET("xmly/channels/list")
    Call<UserChannelListBean> getUserChannelList(@Query("loginId") Integer loginId);

    /**
     * The channel selection travels as one query value, so the caller joins the ids into that
     * single string before calling.
     */
    @POST("xmly/channels/save")
    Call<ResponseBody> saveUserChannelList(@Query("loginId") Integer loginId, @Query("channels") String channelIds);

}
