/*
 * Retrofit declarations for account work: several sign-in forms, verification codes, registration,
 * password reset, sign-off, profile reads and updates, unread state, and certification and
 * collection records. Three further calls go to full addresses the caller supplies. The
 * form-encoded methods send values as an application/x-www-form-urlencoded body; the rest, though
 * mostly POST, carry theirs in the query string. Callers get unstarted Calls to execute or
 * enqueue. Replies are either beans decoded by the instance's converter or raw ResponseBody to
 * read and close.
 */
package com.zenratix.kankanlife.service;

import com.zenratix.kankanlife.entity.AdVert;
import com.zenratix.kankanlife.entity.AuthResult;
import com.zenratix.kankanlife.entity.CertificationRecord;
import com.zenratix.kankanlife.entity.ClassInfo;
import com.zenratix.kankanlife.entity.CollectRecord;
import com.zenratix.kankanlife.entity.IpBean;
import com.zenratix.kankanlife.entity.PersonalInfoBean;
import com.zenratix.kankanlife.entity.SinaWeatherBean;
import com.zenratix.kankanlife.entity.TencentWeatherBean;
import com.zenratix.kankanlife.entity.UnreadStateBean;
import com.zenratix.kankanlife.entity.User;
import com.zenratix.kankanlife.entity.UserLogin;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Account endpoints of the social-security backend (RetrofitManager.getInstance()). Phone numbers
 * and codes arrive DES-encrypted by the callers. The weather and IP calls take full URLs.
 */
public interface UserService {

    /**
     * Takes the same eight fields and reply type as wechatLogin, so only the path differs; a field
     * added to one is not sent by the other.
     */
    @FormUrlEncoded
    @POST("user/login")
    Call<UserLogin> login(@Field("account") String account, @Field("password") String password,
                          @Field("uid") String uid, @Field("loginType") int loginType,
                          @Field("authName") String authName, @Field("accountName") String accountName,
                          @Field("sign") String sign, @Field("iconurl") String iconurl);

    @FormUrlEncoded
    @POST("user/wechatLogin")
    Call<UserLogin> wechatLogin(@Field("account") String account, @Field("password") String password,
                                @Field("uid") String uid, @Field("loginType") int loginType,
                                @Field("authName") String authName, @Field("accountName") String accountName,
                                @Field("sign") String sign, @Field("iconurl") String iconurl);

    /**
     * All eight values are strings and the reply is ClassInfo<User>, unlike the UserLogin of
     * login.
     */
    @FormUrlEncoded
    @POST("user/miaoYanLogin")
    Call<ClassInfo<User>> miaoYanLogin(@Field("appKey") String appKey, @Field("appSecret") String appSecret,
                                       @Field("channel") String channel, @Field("fromModel") String fromModel,
                                       @Field("timestamp") String timestamp, @Field("opToken") String opToken,
                                       @Field("token") String token, @Field("operator") String operator);

    /**
     * Twenty-two form fields; loginType is a String here but an int in login, though both reach
     * the server as text. A null field is left out of the form rather than sent empty.
     */
    @FormUrlEncoded
    @POST("user/miaoYanBindWechat")
    Call<UserLogin> miaoYanBindWechat(@Field("id") int id, @Field("uid") String uid, @Field("loginType") String loginType,
                                      @Field("authName") String authName, @Field("iconurl") String iconurl,
                                      @Field("accountName") String accountName, @Field("sign") String sign,
                                      @Field("appKey") String appKey, @Field("appSecret") String appSecret,
                                      @Field("md5") String md5, @Field("timestamp") String timestamp,
                                      @Field("telphone") String telphone, @Field("channel") String channel,
                                      @Field("code") String code, @Field("type") String type,
                                      @Field("fromModel") String fromModel, @Field("ext1") String ext1,
                                      @Field("ext2") String ext2, @Field("ext3") String ext3,
                                      @Field("opToken") String opToken, @Field("token") String token,
                                      @Field("operator") String operator);

    /**
     * type and id are ints written as decimal text; the raw reply is left for the caller to
     * interpret.
     */
    @FormUrlEncoded
    @POST("user/getVerificationcode")
    Call<ResponseBody> getVerificationcode(@Field("telphone") String telphone, @Field("type") int type,
                                           @Field("id") int id, @Field("uid") String uid);

    /**
     * Two-field sign-in whose reply is ClassInfo<User>, the same shape as miaoYanLogin.
     */
    @FormUrlEncoded
    @POST("user/convenientLogin")
    Call<ClassInfo<User>> convenientLogin(@Field("telphone") String telphone, @Field("code") String code);

    /**
     * Seven form fields tying a phone number and code to an account given by uid, loginType and
     * id.
     */
    @FormUrlEncoded
    @POST("user/bindPhone")
    Call<UserLogin> bindPhone(@Field("telphone") String telphone, @Field("code") String code,
                              @Field("uid") String uid, @Field("loginType") int loginType, @Field("id") int id,
                              @Field("iconurl") String iconurl, @Field("accountName") String accountName);

    /**
     * Raw ResponseBody reply, so success or failure must be read from the body text by the caller.
     */
    @FormUrlEncoded
    @POST("user/register")
    Call<ResponseBody> register(@Field("telphone") String telphone, @Field("code") String code,
                                @Field("password") String password, @Field("fromModel") int fromModel);

    @FormUrlEncoded
    @POST("user/forgetPassword")
    Call<ResponseBody> forgetPassword(@Field("telphone") String telphone, @Field("password") String password,
                                      @Field("code") String code);

    /**
     * Not form-encoded: the three values travel in the query of a bodiless POST.
     */
    @POST("user/loginOff")
    Call<ResponseBody> loginOff(@Query("userId") int userId, @Query("telphone") String telphone,
                                @Query("fromModel") int fromModel);

    /**
     * Profile read keyed by userId and phone number, decoded into PersonalInfoBean.
     */
    @POST("user/getPersonalInfo")
    Call<PersonalInfoBean> getPersonalInfo(@Query("userId") int userId, @Query("telphone") String telphone);

    /**
     * Eleven profile values in the query; the reply is decoded as AdVert, so a server response
     * that does not match that shape fails to convert.
     */
    @POST("user/upPersonalInfo")
    Call<AdVert> upPersonalInfo(@Query("userId") int userId, @Query("telphone") String telphone,
                                @Query("sex") String sex, @Query("zodiac") String zodiac,
                                @Query("constellation") String constellation, @Query("provincename") String provincename,
                                @Query("cityname") String cityname, @Query("countryname") String countryname,
                                @Query("profession") String profession, @Query("education") String education,
                                @Query("birthStr") String birthStr);

    /**
     * The photo is the only body part; all text values, function included, go in the query.
     */
    @Multipart
    @POST("user/updateUserInfo")
    Call<ResponseBody> updateUserInfo(@Query("type") int type, @Query("userId") int userId,
                                      @Query("cusName") String cusName, @Query("telphone") String telphone,
                                      @Query("provinceName") String provinceName, @Query("function") String function,
                                      @Part MultipartBody.Part photo);

    @POST("user/getUnreadState")
    Call<UnreadStateBean> getUnreadState(@Query("userId") int userId);

    /**
     * Looks up a province name from a phone number; the name arrives inside ClassInfo<String>.
     */
    @POST("user/getProvinceNamebyNum")
    Call<ClassInfo<String>> getProvinceNamebyNum(@Query("telphone") String telphone);

    @POST("user/authSuccess")
    Call<AuthResult> authSuccess(@Query("userId") int userId, @Query("fromModel") int fromModel,
                                 @Query("telphone") String telphone);

    /**
     * page selects a page of records; filtering by provinceName and userId is done on the server.
     */
    @POST("kankan/myCertificationRecord")
    Call<ClassInfo<List<CertificationRecord>>> myCertificationRecord(@Query("userId") int userId, @Query("page") int page,
                                                                     @Query("provinceName") String provinceName);

    /**
     * Same paging pattern as myCertificationRecord, with the phone number added.
     */
    @POST("kankan/myCollectRecords")
    Call<ClassInfo<List<CollectRecord>>> getMyCollectRecords(@Query("telphone") String telphone, @Query("page") int page,
                                                             @Query("provinceName") String provinceName,
                                                             @Query("userId") int userId);

    /**
     * Full caller-given address; the reply must match SinaWeatherBean or conversion fails.
     */
    @GET
    Call<SinaWeatherBean> getWeather(@Url String url);

    /**
     * Full caller-given address decoded into IpBean.
     */
    @GET
    Call<IpBean> getIp(@Url String url);

    /**
     * Same as getWeather but decoded into TencentWeatherBean, so each weather address must be
     * paired with its matching method.
     */
    @GET
    Call<TencentWeatherBean> getTCWeather(@Url String url);
}
