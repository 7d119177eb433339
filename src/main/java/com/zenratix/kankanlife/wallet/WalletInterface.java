/*
 * Declares the wallet backend's HTTP calls for Retrofit, every one of them a POST to a relative
 * path. All calls except checkLogin return the raw ResponseBody, which the caller reads and
 * decodes itself; WalletBillActivity, for example, parses orders into a WalletResponse and
 * Base64-decodes its result. checkLogin asks Retrofit to convert the body into WalletResponse,
 * which needs a matching converter on the Retrofit instance. Every call except checkLogin sends an
 * accessToken header. The randTn taken by several calls is documented as the random transaction
 * serial number that getRandom's description says it fetches.
 */
package com.zenratix.kankanlife.wallet;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface WalletInterface {

    /**
     * 获取随机交易流水号
     */
    @POST("login/get/random")
    Call<ResponseBody> getRandom(@Query("loginTel") String loginTel,
                                 @Header("accessToken") String token);

    /**
     * 账户开户
     *
     * @param acctNo      账号
     * @param acctName    户名
     * @param idNo        身份证号
     * @param idAddress   身份证地址
     * @param idDateStart 身份证生效时间
     * @param idDateEnd   身份证失效时间
     * @param phoneNo     电话号码
     * @param termType    终端类型
     * @param loginTel    手机号
     */
    @POST("login/open/account")
    Call<ResponseBody> openAccount(@Query("acctNo") String acctNo,
                                   @Query("acctName") String acctName,
                                   @Query("idNo") String idNo,
                                   @Query("idAddress") String idAddress,
                                   @Query("idDateStart") String idDateStart,
                                   @Query("idDateEnd") String idDateEnd,
                                   @Query("phoneNo") String phoneNo,
                                   @Query("termType") String termType,
                                   @Query("loginTel") String loginTel,
                                   @Header("accessToken") String token,
                                   @Query("ocpCode") String ocpCode,//职业代码
                                   @Query("ocpName") String ocpName,//职业名称
                                   @Query("company") String company,//从业单位
                                   @Query("ocpType") String ocpType//从业类型
    );

    /**
     * 上送影像件
     *
     * @param attOne   附件一
     * @param attTwo   附件二
     */
    @FormUrlEncoded
    @POST("login/upload/CallImage")
    Call<ResponseBody> uploadImage(@Field("attOne") String attOne,
                                   @Field("attTwo") String attTwo,
                                   @Query("fileTypeOne") String fileTypeOne,
                                   @Query("fileTypeTwo") String fileTypeTwo,
                                   @Query("oriTn") String oriTn,
                                   @Query("loginTel") String loginTel,
                                   @Header("accessToken") String token);

    /**
     * 账户确认
     *
     * @param randTn     随机交易流水号
     * @param pin        密码
     * @param pinConfirm 第二次输入密码
     * @param oriTn      原交易流水号
     * @param smsTn      短信流水号
     * @param verifyCode 短信验证码
     */
    @POST("login/account/confirm")
    Call<ResponseBody> accountConfirm(@Query("randTn") String randTn,
                                      @Query("pin") String pin,
                                      @Query("pinConfirm") String pinConfirm,
                                      @Query("oriTn") String oriTn,
                                      @Query("smsTn") String smsTn,
                                      @Query("verifyCode") String verifyCode,
                                      @Query("loginTel") String loginTel,
                                      @Header("accessToken") String token,
                                      @Query("fileTypeOne") String fileTypeOne,
                                      @Query("fileTypeTwo") String fileTypeTwo,
                                      @Query("oriOne") String oriOne,
                                      @Query("oriTwo") String oriTwo);



    /**
     * 获取短信验证码
     */
    @POST("login/get/message")
    Call<ResponseBody> getMessage(@Query("phoneNo") String phoneNo,//电话号码
                                  @Query("bizInfo") String bizInfo,//业务类型
                                  @Query("loginTel") String loginTel,
                                  @Header("accessToken") String token,
                                  @Query("contractNo") String contractNo);

    /**
     * 入零钱包
     *
     * @param contractNo  合同编号
     * @param transAmount 交易金额
     * @param randTn      随机交易流水号
     * @param pin         密码
     * @param remark      备注
     * @param termType    终端类型
     */
    @POST("login/entry/king")
    Call<ResponseBody> entryKing(@Query("contractNo") String contractNo,
                                 @Query("transAmount") String transAmount,
                                 @Query("randTn") String randTn,
                                 @Query("pin") String pin,
                                 @Query("remark") String remark,
                                 @Query("termType") String termType,
                                 @Query("loginTel") String loginTel,
                                 @Header("accessToken") String token);

    /**
     * 出零钱包
     *
     * @param contractNo  合同编号
     * @param transAmount 交易金额
     * @param randTn      随机交易流水号
     * @param pin         密码
     * @param termType    终端类型
     */
    @POST("login/out/king")
    Call<ResponseBody> outKing(@Query("contractNo") String contractNo,
                               @Query("transAmount") String transAmount,
                               @Query("randTn") String randTn,
                               @Query("pin") String pin,
                               @Query("termType") String termType,
                               @Query("loginTel") String loginTel,
                               @Header("accessToken") String token);

    /**
     * 查询交易信息
     *
     * @param oriTn    原交易流水号
     */
    @POST("login/query/transaction")
    Call<ResponseBody> transaction(@Query("loginTel") String loginTel,
                                   @Header("accessToken") String token,
                                   @Query("oriTn") String oriTn);

    /**
     * 账户查询
     *
     * @param contractNo 合同编号
     */
    @POST("login/query/account")
    Call<ResponseBody> queryAccount(@Query("contractNo") String contractNo,
                                    @Query("loginTel") String loginTel,
                                    @Header("accessToken") String token);

    /**
     * Sends only loginTel as a query value plus the accessToken header to login/change/card, and
     * returns the raw body.
     */
    @POST("login/change/card")
    Call<ResponseBody> noZero(@Query("loginTel") String loginTel,
                              @Header("accessToken") String token);

    /**
     * Same parameters as noZero, posted to login/change/confirm; the body is returned unparsed.
     */
    @POST("login/change/confirm")
    Call<ResponseBody> noZeroConfirm(@Query("loginTel") String loginTel,
                                     @Header("accessToken") String token);

    /**
     * @param contractNo 合同编号
     * @param randTn     随机交易流水号
     * @param pin        密码
     * @param smsTn      短信流水号
     * @param verifyCode 短信验证码
     * @param acctNo     卡号
     */
    @POST("login/change/zero")
    Call<ResponseBody> zero(@Query("loginTel") String loginTel,
                            @Header("accessToken") String token,
                            @Query("contractNo") String contractNo,
                            @Query("randTn") String randTn,
                            @Query("pin") String pin,
                            @Query("smsTn") String smsTn,
                            @Query("verifyCode") String verifyCode,
                            @Query("acctNo") String acctNo);

    /**
     * 零钱包账单查询
     *
     * @param contractNo 合同编号
     */
    @POST("login/query/orders")
    Call<ResponseBody> orders(@Query("contractNo") String contractNo,
                              @Header("accessToken") String token,
                              @Query("loginTel") String loginTel,
                              @Query("beginDate") String beginDate,//查询开始时间（格式 yyyyMMdd）
                              @Query("endDate") String endDate,//查询结束时间（格式 yyyyMMdd）
                              @Query("startPage") int startPage,//起始页
                              @Query("queryNum") int queryNum);//查询条数

    /**
     * 查询卡类型
     *
     * @param acctNo 卡号
     */
    @POST("login/query/cardType")
    Call<ResponseBody> queryCard(@Query("acctNo") String acctNo,
                                 @Header("accessToken") String token);

    /**
     * 查看后台是否登录
     */
    @POST("please/login")
    Call<WalletResponse> checkLogin(@Query("loginTel") String loginTel,
                                    @Query("loginId") int loginId);
}
