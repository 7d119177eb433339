/*
 * Declares the Retrofit HTTP endpoints of the piggybank package: each abstract method maps to one
 * POST, with its query, form-field, body and header values taken from the arguments. Paths without
 * a prefix resolve against the base URL of the Retrofit instance that builds the implementation,
 * while paths written as url + path are absolute and go to that address instead. Most calls return
 * Call<TestHe>; a few return AlreadyBuyBean, EssCardListBean or a raw ResponseBody. A returned
 * Call sends nothing until it is executed or enqueued; PropertyAdapter, for example, hands the
 * Call from orderQuery to RequestManager.requestPost.
 */
package com.zenratix.kankanlife.piggybank.bankinterface;

import com.zenratix.kankanlife.entity.EssCardListBean;
import com.zenratix.kankanlife.mine.TestHe;
import com.zenratix.kankanlife.piggybank.bean.AlreadyBuyBean;

import java.math.BigDecimal;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit creates the implementation at runtime, so every method needs an HTTP method annotation
 * and annotated parameters, or calling it fails.
 */
public interface BankInterface {

    /**
     * Interface fields are implicitly public static final, so this constant is folded into every
     * annotation built as url + path at compile time. Those annotations form absolute URLs that
     * override the base URL.
     */
    String url = "https://web.example:444/";

            String chang = "http://172.16.10.18:8017/";

    String liu = "https://ssdcard.example:8066/socialsecurity/remote/";

    @POST("pigbank/banner/isdispaly")
    Call<TestHe> BannerIsdispaly(@Query("tel") String tel);

    /**
     * Returns the raw ResponseBody rather than a parsed bean, so the caller must read and close
     * it. type is a boxed Integer, and a null argument drops that query parameter.
     */
    @POST("pigbank/notice/record")
    Call<ResponseBody> RecordNotice(@Query("type") Integer type, @Query("phone") String phone, @Query("areaProvince") String areaProvince,
                                    @Query("areaCity") String areaCity, @Query("areaCounty") String areaCounty, @Query("systemType") String systemType);

    /**
     * amount is a BigDecimal, converted to its toString form as a query value; a null argument
     * omits the parameter.
     */
    @POST("pigbank/notice/save")
    Call<ResponseBody> saveNotice(@Query("activetype") Integer activetype, @Query("telephone") String telephone,
                                  @Query("amount") BigDecimal amount,
                                  @Query("areaProvince") String areaProvince, @Query("areaCity") String areaCity, @Query("areaCounty") String areaCounty
            , @Query("systemType") String systemType);
    //获取产品列表
    @POST("account/product")
    Call<TestHe> productList(@Header("token") String token);

    //根据卡号查询账户
    @POST("query/account")
    Call<TestHe> queryAccount(@Query("cardNo") String cardNo, @Header("token") String token);

    //发送短信验证
    @POST("user/sms")
    Call<TestHe> sms(@Query("accNo") String accNo,
                     @Query("name") String name, @Query("tel") String tel, @Header("token") String token);

    @FormUrlEncoded
    @POST("upload/auth")
    Call<TestHe> authFile(@Field("base64") String base, @Query("loginId") String id,
                          @Query("name") String text, @Header("token") String token);

    //实名认证并开户
    @POST("open/account")
    Call<TestHe> openAccount(@Query("address") String address, @Query("authority") String authority, @Query("birthDate") String birthDate,
                             @Query("buscd") String buscd, @Query("cardNo") String cardNo,
                             @Query("deviceNo") String deviceNo, @Query("geoLocation") String geoLocation, @Query("idNo") String idNo, @Query("locations") String locations,
                             @Query("mobileNo") String mobileNo,
                             @Query("name") String name, @Query("nationality") String nationality, @Query("product") String product,
                             @Query("riskLel") String riskLel, @Query("riskYn") String riskYn,
                             @Query("rsource") String rsource, @Query("sex") String sex,
                             @Query("smsFlag") String smsFlag, @Query("userId") String userId, @Query("validCode") String validCode, @Query("bank") String bank,
                             @Query("validity") String validity, @Header("token") String token);

    //人脸识别validCode
    @FormUrlEncoded
    @POST("action/face")
    Call<TestHe> actionFace(@Query("idNo") String idNo, @Query("name") String name, @Query("userId") String userId,
                            @Field("videoStr") String validCode, @Header("token") String token);

    //人脸识别ocr
    @FormUrlEncoded
    @POST("user/ocr")
    Call<TestHe> ocr(@Field("backImg") String backImg, @Field("frontImg") String frontImg, @Query("userId") String userId, @Header("token") String token);

    //实名认证
    @POST(url + "elec/realname/auth")
    Call<TestHe> realName(@Query("idcard") String idCard, @Query("name") String name);

    /**
     * explain : 查询账户信息
     **/
    @POST("query/account/use/tel")
    Call<TestHe> queryUserId(@Query("bankName") String url, @Query("id") Integer id,
                             @Query("tel") String tel, @Header("token") String token);

    //查询我的产品
    @POST("account/orders/phone")
    Call<AlreadyBuyBean> accountOrders(@Query("tel") String tel, @Header("token") String token);
    //按loginId查询我的产品
    @POST("account/orders")
    Call<AlreadyBuyBean> accountOldOrders(@Query("loginId") Integer tel, @Header("token") String token);

    /**
     * @param : accNo 客户账户
     */
    @POST("account/balance")
    Call<TestHe> accountBalance(@Query("accNo") String url, @Header("token") String token);

    /**
     * @param : acctNo      客户账户
     * @param: startDate   开始交易日期yyyy-MM-dd
     * @param: endDate     结束交易日期yyyy-MM-dd
     */
    @POST("account/transaction")
    Call<TestHe> accountTransaction(@Query("acctNo") String url, @Query("startDate") String startDate, @Query("endDate") String endDate, @Header("token") String token);

    /**
     * Takes a ready-made RequestBody, so the caller chooses its content type and encoding; the url
     * prefix sends the request to the absolute address with no token header.
     */
    @POST(url + "auth/user/info")
    Call<TestHe> authRealName(@Body RequestBody body);

    //校验手机号实名状态
    @FormUrlEncoded
    @POST(url + "auth/tel/check")
    Call<TestHe> checkRealName(@Field("tel") String tel, @Field("timestamp") String timestamp, @Field("nonce") String nonce,
                               @Field("sign") String sign);

    /**
     * Uses the same body-based pattern as authRealName, posted to a different absolute path.
     */
    @POST(url + "auth/elec/info")
    Call<TestHe> authCardRealName(@Body RequestBody body);

    /**
     * Posts to an absolute url-prefixed path; like the other url-prefixed calls here, it carries
     * no token header.
     */
    @POST(url + "elec/bind/del")
    Call<TestHe> bindDel(@Query("loginPhone") String loginPhone, @Query("idcard") String idcard);

    /**
     * loginId is a boxed Integer, so passing null leaves it out of the query rather than sending a
     * value.
     */
    @POST(url + "elec/bind/card")
    Call<TestHe> bindCard(@Query("idcard") String idcard, @Query("loginPhone") String loginPhone, @Query("name") String name, @Query("loginId") Integer loginId);

    /**
     * The Retrofit converter parses the reply straight into EssCardListBean instead of the TestHe
     * type that most calls return.
     */
    @POST(url + "elec/bind/list")
    Call<EssCardListBean> essBindList(@Query("phone") String loginPhone);

    /**
     * elecCard and name are sent as query parameters of a POST to the absolute url-prefixed
     * address.
     */
    @POST(url + "elec/card/token")
    Call<TestHe> essToken(@Query("elecCard") String elecCard, @Query("name") String name);

    //验证银行是否开户
    @POST("query/isOpened")
    Call<TestHe> isOpened(@Query("bankName") String url, @Query("tel") String tel, @Header("token") String token);

    /**
     * @param : acctNo      客户账户
     * @param: amount      购买金额
     * @param: idNo        身份证号
     * @param: name        姓名
     * @param: smsCode     验证码
     * @param: smsSeq      验证码序列号
     * @param: tel         手机号
     * @param: proCode     商品号
     * @param: bank        银行ID
     * @param: userId      客户流水号
     * @param: order       客户订单号
     */
    @POST("buy/product")
    Call<TestHe> buyProduct(@Query("acctNo") String acctNo, @Query("amount") String amount, @Query("bank") String bank, @Query("idNo") String idNo
            , @Query("name") String name, @Query("order") String order, @Query("proCode") String proCode, @Query("smsCode") String smsCode, @Query("smsSeq") String smsSeq,
                                    @Query("tel") String tel, @Query("userId") String userId, @Header("token") String token);

    /**
     * @param : acctNo       赎回账号
     * @param: amount       赎回金额
     * @param: order        要赎回的原订单
     * @param: redemOrder   赎回单子
     */
    @POST("reduce/product")
    Call<TestHe> reduceProduct(@Query("acctNo") String url, @Query("amount") String amount, @Query("order") String order,
                               @Query("orderId") String orderId, @Query("redemOrder") String redemOrder, @Query("smsCode") String smsCode, @Query("smsSeq") String smsSeq,
                               @Query("tel") String tel, @Header("token") String token);
    /**
     * @param : cardBind     卡号
     * @param: idNo         身份证号
     * @param: name         姓名
     * @param: smsCode      验证码
     * @param: smsSeq       验证码序列号
     */
    @POST("change/tel")
    Call<TestHe> changeTel(@Query("acctNo") String acctNo, @Query("cardBind") String cardBind, @Query("idNo") String idNo,
                           @Query("name") String name, @Query("smsCode") String smsCode, @Query("smsSeq") String smsSeq,
                           @Query("tel") String tel, @Header("token") String token);

    /**
     * Takes the same parameters as changeTel plus newCardBind; all of them go as query values
     * except the token, which is sent as a header.
     */
    @POST("change/card")
    Call<TestHe> changeCard(@Query("acctNo") String acctNo, @Query("cardBind") String cardBind, @Query("idNo") String idNo,
                            @Query("name") String name, @Query("newCardBind") String newCardBind, @Query("smsCode") String smsCode,
                            @Query("smsSeq") String smsSeq, @Query("tel") String tel, @Header("token") String token);

    //发送开户短信验证码
    @POST("mob/sms")
    Call<TestHe> openAccountSms(@Query("tel") String tel, @Header("token") String token);

    //进账
    @POST("account/increase")
    Call<TestHe> accountIncrease(@Query("acctNo") String acctNo, @Query("amount") String amount, @Query("cardBind") String cardBind, @Query("idNo") String idNo
            , @Query("name") String name, @Query("smsCode") String smsCode, @Query("smsSeq") String smsSeq, @Query("tel") String tel, @Header("token") String token);

    //出账
    @POST("account/decrease")
    Call<TestHe> accountDecrease(@Query("acctNo") String acctNo, @Query("amount") String amount, @Query("cardBind") String cardBind, @Query("idNo") String idNo
            , @Query("name") String name, @Query("smsCode") String smsCode, @Query("smsSeq") String smsSeq, @Query("tel") String tel, @Header("token") String token);

    //人脸读唇
    @POST("read/confidence")
    Call<TestHe> liveScore();


    /**
     * @param : acctNo       客户账户
     * @param: orderNo    客户订单编号
     */
    @POST("interest/query")
    Call<TestHe> interestQuery(@Query("acctNo") String acctNo, @Query("orderNo") String OrderNo, @Header("token") String token);

    /**
     * @param : acctNo       客户账户
     * @param: order        客户订单号
     */
    @POST("transaction/query")
    Call<TestHe> transactionQuery(@Query("acctNo") String acctNo, @Query("order") String order, @Header("token") String token);

    /**
     * @param : acctNo       赎回账号
     * @param: order        原订单
     * 查询订单购买详情
     */
    @POST("order/query")
    Call<TestHe> orderQuery(@Query("acctNo") String acctNo, @Query("order") String order, @Header("token") String token);

}
