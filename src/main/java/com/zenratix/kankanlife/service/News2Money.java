/*
 * Declares the Retrofit endpoints the app calls for score and gold balances, rewards for reading
 * and watching video, withdrawals and account binding, sharing, lottery, rankings, tasks, games,
 * face checks, step uploads, and several generic calls whose URL is chosen at call time. Retrofit
 * builds an implementation of the interface. Each method returns a Call that sends nothing until
 * the caller executes or enqueues it. Relative paths resolve against the base URL configured where
 * the Retrofit instance is built. An absolute URL in an annotation, or one passed through @Url,
 * replaces that base. The interface keeps no state: callers compute timestamps and sign values and
 * pass them in on each request.
 */
package com.zenratix.kankanlife.service;

import com.zenratix.kankanlife.activity.TestImageActivity;
import com.zenratix.kankanlife.custom.GoldExchangeBean;
import com.zenratix.kankanlife.custom.GoldMissionStatus;
import com.zenratix.kankanlife.custom.ResponseAdd;
import com.zenratix.kankanlife.custom.ShengYangADResponse;
import com.zenratix.kankanlife.entity.AllGoldDetail;
import com.zenratix.kankanlife.entity.AlreadyCountBean;
import com.zenratix.kankanlife.entity.AuthNewInfoBean;
import com.zenratix.kankanlife.entity.AuthNewListBean;
import com.zenratix.kankanlife.entity.AuthNewResultBean;
import com.zenratix.kankanlife.entity.CmGameList;
import com.zenratix.kankanlife.entity.DownLoadConfigBean;
import com.zenratix.kankanlife.entity.FriendBean;
import com.zenratix.kankanlife.entity.GameInfoBean;
import com.zenratix.kankanlife.entity.GameListBean;
import com.zenratix.kankanlife.entity.GoldCenterBean;
import com.zenratix.kankanlife.entity.GoldCenterTaskBean;
import com.zenratix.kankanlife.entity.GoldProfit2Wechat;
import com.zenratix.kankanlife.entity.GoldProfitDetailBean;
import com.zenratix.kankanlife.entity.JuHeNewsBean;
import com.zenratix.kankanlife.entity.LoginResultBean;
import com.zenratix.kankanlife.entity.OrdinaryBean;
import com.zenratix.kankanlife.entity.QueryRewardState;
import com.zenratix.kankanlife.entity.RankCenterListBean;
import com.zenratix.kankanlife.entity.RankGoldCenterBean;
import com.zenratix.kankanlife.entity.ScorePrizeBean;
import com.zenratix.kankanlife.entity.ScoreResultBean;
import com.zenratix.kankanlife.entity.ShareUrlBean;
import com.zenratix.kankanlife.entity.ShareUserBean;
import com.zenratix.kankanlife.entity.SocialPayBean;
import com.zenratix.kankanlife.entity.SplashBean;
import com.zenratix.kankanlife.entity.StepHealthCountBean;
import com.zenratix.kankanlife.entity.ValidateBindResult;
import com.zenratix.kankanlife.entity.stepBean;
import com.zenratix.kankanlife.mine.TestHe;
import com.zenratix.kankanlife.piggybank.service_provides.bean.ActivityBusinessBean;
import com.zenratix.kankanlife.video.MaxProgressBean;
import com.zenratix.kankanlife.video.Video2MoneyBean;
import com.zenratix.kankanlife.video.VideoGoldBean;
import com.zenratix.kankanlife.xmly.bean.XMLYSelfAlbumsBean;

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
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface News2Money {

   /**
    * No converter runs on a raw ResponseBody, so the caller reads the payload itself and must
    * close the body to release the connection. The value goes out under the key telephone, even
    * though the Java parameter is spelled telphone.
    */
   @POST("score/getpersonintegrals")
    Call<ResponseBody> getpersonintegrals(@Query("userId") int uid, @Query("telephone") String telphone);

   /**
    * Both values are primitive ints, so they are always sent. For example, userId 12 and goldNum
    * 500 produce userId=12&goldNum=500 on this path, and the raw body comes back undecoded.
    */
   @POST("score/canExchangeMoney")
    Call<ResponseBody> canExchangeMoney(@Query("userId") int uid, @Query("goldNum") int goldnum);

    /**
     * Shares its path with getVideoGold below. This variant parses the reply as ScoreResultBean
     * and sends versionCode as a primitive int, so it is always present. getVideoGold sends a
     * nullable Integer and a watch record id instead. The method a caller picks decides the
     * response type it gets back.
     */
    @POST("score/increateScore")
    Call<ScoreResultBean> increateScore(@Query("userId") int uid, @Query("telephone") String telphone, @Query("scoreType") String scoreType, @Query("reqTimesTamp") long reqTimesTamp, @Query("sign") String sign, @Query("fromModel") String fromModel, @Query("termalInfo") String termalInfo, @Query("versionCode") int version);


    @POST("news/moneybynews")
    Call<Video2MoneyBean> getVideomoney(@Query("uid") int userId, @Query("telphone") String telphone,
                                        @Query("scoreType") String scoreType,
                                        @Query("watchstarttime") long watchstarttime,
                                        @Query("watchendtime") long watchendtime,
                                        @Query("frommodel") String frommodel,
                                        @Query("versionCode") Integer versionCode,
                                        @Query("termalInfo") String termalInfo,
                                        @Query("wathchRecordId") String wathchRecordId,
                                        @Query("sign") String sign);


    /**
     * The absolute URL in the annotation replaces the base URL, so this request goes to a
     * different host than the relative endpoints. socialPay below does the same, sending ver, os
     * and alipay as query values on a GET.
     */
    @GET("https://stats.example/app/shebao_pay_count")
    Call<ResponseBody> hotPay(@Query("province") String province);

    /**
     * 社保分类
     */
    @GET("https://stats.example/app/get_shebao_pay")
    Call<SocialPayBean> socialPay(@Query("ver") int ver, @Query("os") String os, @Query("alipay") int alipay);

    /**
     * The reply is parsed into VideoGoldBean, the same type that DoubleGold, getVideoGold and
     * consumeScore return, so one result handler can serve all four. The sign string is produced
     * by the caller and passed through unchanged.
     */
    @POST("news/readVideoMoney")
    Call<VideoGoldBean> RewardVideoAd(@Query("userId") int userId, @Query("telephone") String telephone,
                                      @Query("taskId") int taskId,
                                      @Query("reqStamp") long reqStamp,
                                      @Query("fromModel") String fromModel,
                                      @Query("versionCode") Integer versionCode,
                                      @Query("termalInfo") String termalInfo,
                                      @Query("sign") String sign);

    /**
     * 金币翻倍兑换
     */
    @POST("exchargeservice/doubleExcharge")
    Call<VideoGoldBean> DoubleGold(@Query("userId") int userId, @Query("taskid") int taskId,
                                   @Query("recordId") int recordId, @Query("reqStamp") long reqStamp);

    /**
     * Returns the same GoldProfitDetailBean type as gettransaction, but this path also sends
     * telephone alongside userId.
     */
    @POST("userQuery/getTodayProfit")
    Call<GoldProfitDetailBean> getTodayprofit(@Query("userId") int userId, @Query("telephone") String telephone);

    /**
     * fromModel is a String here, while getShareUrl and readNews pass it as an int. An int renders
     * as its decimal text, so both reach the server as plain text in the query.
     */
    @POST("score/getuserTaskStatus")
    Call<GoldMissionStatus> getuserTaskStatus(@Query("userId") int uid, @Query("telephone") String telephone,
                                              @Query("fromModel") String fromModel, @Query("sign") String sign);


    /**
     * 验证提现记录
     */
    @POST("scorePayService/validateCashRecord")
    Call<GoldProfit2Wechat> validateCashRecord(@Query("userId") Integer userId, @Query("telephone") String telephone);


    /**
     * 提现
     */
    @POST("scorepay/cashtowall")
    Call<GoldProfit2Wechat> cashtowall(@Query("userid") Integer userId, @Query("telephone") String telephone, @Query("requestTimeStamp") long requestTimeStamp,
                                       @Query("paystyle") int paystyle, @Query("cashlevel") int cashlevel,
                                       @Query("sign") String sign,
                                       @Query("appIdType") Integer appIdType,
                                       @Query("terminal") String terminal);

    /**
     * Only userId is sent; no telephone, timestamp or sign goes with it.
     */
    @POST("score/gettransaction")
    Call<GoldProfitDetailBean> gettransaction(@Query("userId") int uid);

    /**
     * The configured converter decodes the reply straight into AllGoldDetail. A reply that does
     * not fit that type fails in the converter and reaches an enqueued callback as a failure, not
     * as a response.
     */
    @POST("score/getAllScoreDetail")
    Call<AllGoldDetail> getAllScoreDetail(@Query("userId") int userId);

    /**
     * The user id travels under the key uid here, not userId as on most score paths. Each query
     * key must match what its endpoint expects, so the keys cannot be unified by renaming.
     */
    @POST("score/findtotalscore")
    Call<ResponseBody> findtotalscore(@Query("uid") int uid);

    /**
     * Sends eleven query values describing one reading session: start and end times, page and item
     * heights, the page URL, the event type, and the scrolling distance and time. Retrofit
     * percent-encodes currentPageUrl, so characters such as & and = inside it do not split into
     * extra parameters.
     */
    @POST("news/readnews")
    Call<ResponseBody> readNews(@Query("uid") int uid, @Query("telphone") String telphone, @Query("watchstarttime") long watchstarttime, @Query("watchendtime") long watchendtime, @Query("currentpagetotalheight") int currentpagetotalheight, @Query("currentNewsHeight") int currentNewsHeight, @Query("currentPageUrl") String currentPageUrl, @Query("frommodel") int fromModel, @Query("eventype") int eventype, @Query("slidingdistance") int slidingdistance, @Query("slidingTime") long slidingTime);

    /**
     * This second mapping of score/increateScore is parsed as VideoGoldBean. Unlike increateScore,
     * it carries wathchRecordId and a nullable versionCode that is left out of the query when
     * null.
     */
    @POST("score/increateScore")
    Call<VideoGoldBean> getVideoGold(@Query("userId") int userId, @Query("telephone") String telephone, @Query("scoreType") String scoreType, @Query("reqTimesTamp") long reqTimesTamp, @Query("fromModel") String fromModel, @Query("versionCode") Integer versionCode, @Query("termalInfo") String termalInfo, @Query("wathchRecordId") String wathchRecordId, @Query("sign") String sign);


    @FormUrlEncoded
    @POST("http://points.example:8075/scoreService/shareservice/getShareUrl")
    Call<ShareUrlBean> getShareUrl(@Field("userId") int userId, @Field("telephone") String telephone, @Field("fromModel") int fromModel, @Field("shareType") int shareType, @Field("platform") String platform, @Field("version") int version);

    @GET
    Call<ResponseBody> jiance(@Url String url);

    /**
     * 获取分享接口
     */
    @FormUrlEncoded
    @POST("http://points.example:8075/scoreService/shareservice/getshredusers")
    Call<ShareUserBean> getShareUser(@Field("userId") int userId, @Field("telephone") String telephone, @Field("fromModel") int fromModel, @Field("shareType") int shareType, @Field("platform") String platform, @Field("version") int version);

    /**
     * 抽奖状态
     */
    @POST("http://points.example:8075/scoreService/drawservice/drawStatus")
    Call<ScoreResultBean> drawStatus(@Query("uid") int uid, @Query("eventype") int fromType);

    /**
     * 抽奖接口
     */
    @POST("http://points.example:8075/scoreService/drawservice/plusdraw")
    Call<ScoreResultBean> plusStatus(@Query("uid") int uid, @Query("eventype") int fromType, @Query("telphone") String telphone, @Query("frommodel") int fromModel);


    /**
     * 文件下载接口
     */
    @Streaming
    @GET
    Call<ResponseBody> downLoadFile(@Url String url);

    /**
     * 广告请求
     */

    @POST()
    Call<ShengYangADResponse> getShengYangAD(@Url String url, @Body RequestBody body);


    /**
     * 抽奖列表
     */
    @POST("score/getwinRecord")
    Call<ScorePrizeBean> lotterRecord(@Query("userId") int userId, @Query("telephone") String telephone, @Query("reqTimesTamp") long reqTimesTamp, @Query("sign") String sign);

    /**
     * 实物兑换接口
     * 领奖接口
     */
    @POST("score/excharge")
    Call<ValidateBindResult> truePrize(@Query("userId") int userId, @Query("telphone") String telphone, @Query("requestTimeStamp") long requestTimeStamp, @Query("sysorderNo") String sysorderNo, @Query("sign") String sign, @Query("expressName") String expressName, @Query
            ("expressTelephone") String expressTelephone, @Query("expressAdress") String expressAdress, @Query("remark") String remark);

    /**
     * Same path as truePrize above, but without the express name, telephone, address and remark
     * values. Those keys are absent from the query, not sent empty.
     */
    @POST("score/excharge")
    Call<ValidateBindResult> changeGold(@Query("userId") int userId, @Query("telphone") String telphone, @Query("requestTimeStamp") long requestTimeStamp, @Query("sysorderNo") String sysorderNo, @Query("sign") String sign);

    @POST()
    Call<LoginResultBean> yd(@Url String url, @Body RequestBody body);

    /**
     * The configured converter decodes the reply into XMLYSelfAlbumsBean, so the URL passed in
     * must return a body of that shape.
     */
    @GET
    Call<XMLYSelfAlbumsBean> getSelfAlbums(@Url String url);

    /**
     * 阅读文章不需要参数
     */
    @GET
    Call<JuHeNewsBean> getLifeNews(@Url String url);

    /**
     * 排行榜
     */
    @POST("userservice/getRanking")
    Call<RankCenterListBean> getRank(@Query("userId") int userId, @Query("telephone") String telephone);

    /**
     * Takes the same two query values as getRank, but uses a different path and response type,
     * RankGoldCenterBean.
     */
    @POST("userservice/getScoreRank")
    Call<RankGoldCenterBean> getGoldRank(@Query("userId") int userId, @Query("telephone") String telephone);

    /**
     * 任务中心
     */
    @POST("taskservice/initTaskQuery")
    Call<GoldCenterTaskBean> getGoldCenterTask(@Query("userId") int userId, @Query("telephone") String telephone,
                                               @Query("fromModel") int fromModel, @Query("fromAPP") String fromAPP,
                                               @Query("version") int version, @Query("reqstamp") long reqstamp);

    /**
     * 初始化任务
     */
    @POST("taskservice/initTask")
    Call<GoldCenterBean> initGoldSign(@Query("uid") int userId,@Query("frommodel") int fromModel,@Query("versionCode") int versionCode,@Query("termalInfo") String termalInfo);

    /**
     * 获取配置
     */
    @POST("https://portal.example:444/navigate/get/config")
    Call<DownLoadConfigBean> getConfig(@Body RequestBody body);
    /**
     * APP启动
     */
    @POST("https://portal.example:444/pop/active/user/start/app")
    Call<SplashBean> startApp(@Body RequestBody body);


    /**
     * The caller chooses both the URL and the RequestBody, and that body's media type sets the
     * Content-Type header. The reply is decoded as TestHe, like the other free-URL POSTs below.
     */
    @POST()
    Call<TestHe> getFmBank(@Url String url, @Body RequestBody body);

    /**
     * 获取游戏信息
     */
    @POST("game/getAccountGameInfo")
    Call<GameInfoBean> getAccountGameInfo(@Query("accountGameInfo")String data,@Query("telephone")String telephone,@Query("userId")int userId,@Query("terminal")int terminal,@Query("facotryCode")int facotryCode);
    /**
     * 保存游戏登录信息
     */
    @POST("game/saveGameAccountInfo")
    Call<GameInfoBean> saveGameAccountInfo(@Query("accountGameInfo")String data,@Query("telephone")String telephone,@Query("userId")int userId,@Query("terminal")int terminal,@Query("facotryCode")int facotryCode);
    /**
     * 分享成功给奖励
     */
    @POST("https://campaign.example:388/invite/share/grant_share_award")
    Call<TestHe> eleShareAward618(@Body RequestBody body);
    /**
     * The trailing slash in the annotation is part of the request path and is sent as written.
     * This call mirrors eleShareAward618, which posts the same kind of body to a different host.
     */
    @POST("https://portal.example:444/electric_active/grant_share_award/")
    Call<TestHe> eleShareAward(@Body RequestBody body);
    /**
     * 分享
     */
    @POST("https://campaign.example:388/invite/share/invite_share")
    Call<TestHe> eleUsershare618(@Body RequestBody body);
    /**
     * 分享
     */
    @POST("https://portal.example:444/electric_active/user_share")
    Call<TestHe> eleUsershare(@Body RequestBody body);
    /**
     * 获取游戏列表
     */
    @GET("game/gameList")
    Call<GameListBean> getGameList(@Query("fromModel")int fromModel);
    /**
     * 获取活动信息
     */
    @GET("active/getActiveInfo")
    Call<ActivityBusinessBean> getActivityInfo(@Query("activeIndex")int activeIndex,@Query("provinceName")String provinceName,@Query("cityName")String cityName,@Query("countryName")String countryName,@Query("fromSys")String fromSys,@Query("fromApp")String fromApp,@Query("isplayVersionStr")String isplayVersionStr);

    /**
     * 是否显示认证绿色通道
     */
    @POST("display/isCerGreenChannelShow")
    Call<AlreadyCountBean> showGreen(@Query("provinceName") String provinceName, @Query("cityName")String cityName, @Query("countryName")String countryName, @Query("verifyType")Integer verifyType, @Query("fromApp")String fromApp);

// 1、刷脸认证接口
    @POST("https://mobile.example/renshe/multichannel/auth/compare")
    Call<AuthNewResultBean> newAuthFace(@Body RequestBody requestBody);

    //2、查看认证信息接口
    @POST("https://mobile.example/renshe/multichannel/auth/query")
    Call<AuthNewInfoBean> newAuthQuery(@Body RequestBody requestBody);

    //3、检索记录 列表接口
    @POST("https://mobile.example/renshe/multichannel/auth/record")
    Call<AuthNewListBean> newAuthList(@Body RequestBody requestBody);

    //4、设置手机号
    @POST("https://mobile.example/renshe/multichannel/auth/update/tel")
    Call<OrdinaryBean> updateTel(@Body RequestBody requestBody);
    /**
     * 获取广告
     */
    @POST
    Call<ResponseAdd> getAd(@Url String url, @Body RequestBody body,@Header("Authorization") String token);
    /**
     * 查询奖励视频观看状态
     */
    @POST("score/getrdactivelist")
    Call<QueryRewardState> queryRewardVideoState(@Query("userId")int userId);
    /**
     * 快速绑定时先验证
     */
    @POST("scorepay/validateBind")
    Call<ValidateBindResult> validateBind(@Query("userid") int userId, @Query("telephone") String telephone,
                                          @Query("accounttype") int accounttype,
                                          @Query("fromModel") String fromModel,
                                          @Query("requestTimeStamp") long requestTimeStamp,
                                          @Query("sign") String sign,
                                          @Query("appIdType") Integer appIdType,
                                          @Query("terminal") String terminal);

    /**
     * 绑定快速提现
     */
    @POST("scorepay/accountBind")
    Call<ResponseBody> bindWx(
            @Query("userid") int userId, @Query("screenname") String screenname,
            @Query("iconurl") String wxIcon, @Query("openid") String openid,
            @Query("uid") String uid, @Query("token") String token,
            @Query("telephone") String telephone, @Query("accounttype") int accounttype,
            @Query("fromModel") String fromModel, @Query("requestTimeStamp") long requestTimeStamp,
            @Query("sign") String sign,
            @Query("appIdType") Integer appIdType,
            @Query("terminal") String terminal);


    /**
     * 按记录提现
     */
    @POST("scorepay/cashMoney")
    Call<ValidateBindResult> cashMoney(@Query("userid") Integer userid,
                                       @Query("telephone") String telephone,
                                       @Query("requestTimeStamp") Long requestTimeStamp,
                                       @Query("recordId") Long recordId,
                                       @Query("userorderno") String userorderno,
                                       @Query("giftId") Integer giftId,
                                       @Query("paystyle") Integer paystyle,
                                       @Query("sign") String sign,
                                       @Query("appIdType") Integer appIdType,
                                       @Query("terminal") String terminal);

    /**
     * 金币兑换，申请兑换
     */
    @POST("zenratix/goldToMoney")
    Call<GoldExchangeBean> exchange(
            @Query("opp_id") String opp_id,
            @Query("user_id") Integer userId,
            @Query("goldNum") Integer goldNum,
            @Query("sign") String sign,
            @Query("expend_type") Integer expend_type,
            @Query("expend_memo") Integer expend_memo,
            @Query("source_terminal") Integer source_terminal);


    /**
     * 分享
     */
    @POST("https://campaign.example:388/august/invite/share/invite_share")
    Call<TestHe> augustSure(@Body RequestBody body);
    /**
     * 分享成功给奖励
     */
    @POST("https://campaign.example:388/august/invite/share/grant_share_award")
    Call<TestHe> augustSureAward(@Body RequestBody body);

    /**
     * 获取推荐记录
     */
    @POST("recommendService/getALLRecommendRecord")
    Call<FriendBean> getALLRecommendRecord(@Query("recommendId") int recommendId, @Query("recommendTelphone") String recommendTelphone);

    /**
     * activeType is a boxed Integer, so passing null sends the request with no query value at all.
     * The trailing slash stays part of the relative path.
     */
    @POST("sysinit/AndroidVideoParam/")
    Call<MaxProgressBean> getMaxProgress(@Query("activeType") Integer activeType);

    //分享
    @POST("https://campaign.example:388/experience_share/invite_share")
    Call<TestHe> moneyShare722(@Body RequestBody body);
    //发放分享奖励
    @POST("https://campaign.example:388/experience_share/grant_share_award")
    Call<TestHe> moneySure722(@Body RequestBody body);


    /**
     * 消耗积分
     */
    @POST("3rd/scoreservice/consumeScore")
    Call<VideoGoldBean> consumeScore(@Query("UUId")int UUId,@Query("telephone")String telephone, @Query("plusScore")int plusScore,
                                     @Query("scoreType") Integer scoreType,@Query("fromModel")int fromModel,@Query("versionCode")int versionCode,
                                     @Query("termalInfo")String termalInfo,@Query("orderNo")String orderNo);



    @POST()
    @FormUrlEncoded
    Call<TestHe> wechatimg(@Url String url,@Field("provicename")String provicename,@Field("cityname")String cityname
    ,@Field("countryname")String countryname,@Field("townname")String townname,@Field("verytype")String verytype);

    /**
     * 直接post请求，然后url可以变
     */
    @POST()
    Call<TestHe> octoberPost(@Url String url,@Body RequestBody body,@Header("token") String token);

    /**
     * 通用POST请求
     */
    @POST()
    Call<TestHe> currencyPost(@Url String url,@Body RequestBody body);

    /**
     * 返回字符串，比如ID信息
     */
    @GET()
    Call<TestHe> idCardPhoto(@Url String url, @Query("idCard") String idCard);
    /**
     * 微信通用消息推送
     */
    @GET()
    Call<TestHe> wechatPush(@Url String url, @Query("name") String name, @Query("pre") String pre,
                            @Query("result") String result,@Query("telephone")String telephone,@Query("url") String link);
    /**
     * 批量上传图片
     */
    @POST()
    Call<ResponseBody> dealImage(@Url String url, @Body RequestBody body);


    /**
     * 获取token
     */
    @POST()
    Call<TestImageActivity.Token> token(@Url String url, @Body RequestBody body);

    /**
     * The phone query value is appended to whatever URL the caller passes, after any query string
     * that URL already contains.
     */
    @GET()
    Call<TestHe> getYdUrl(@Url String url, @Query("phone") String phone);

    @GET
    Call<CmGameList> cmGameList(@Url String url);

    /**
     * 获取一周步数
     */
    @POST("walkservice/getWeekStep")
    Call<StepHealthCountBean> getWeekStep(@Query("userid") int userId);

    /**
     * 上传步数
     */
    @POST("walkservice/getstep")
    Call<stepBean> upStep(@Query("userid") int userId, @Query("telephone") String telephone,
                          @Query("stepNum") Integer stepNum, @Query("sign") String sign,
                          @Query("reqStamp") long reqStamp);


}
