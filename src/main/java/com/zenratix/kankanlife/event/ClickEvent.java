/*
 * Maps each entry name to a screen. Many methods start an Activity at once, through
 * OtherActivityUtil or through an Intent built here. Others first call OtherTools.isLoginSuccess
 * and go no further when it returns false. Still others fetch data first and start the screen only
 * from a success callback, so those methods return before anything opens. Several names share one
 * private helper: toLittleVideo, toCertificationRecord or toGoldScreen. Names without a screen go
 * to noTarget.
 */
package com.zenratix.kankanlife.event;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zenratix.kankanlife.EventManager;
import com.zenratix.kankanlife.KKConfig;
import com.zenratix.kankanlife.activity.ActivityGroup;
import com.zenratix.kankanlife.activity.DiDiOilActivity;
import com.zenratix.kankanlife.activity.ESSCardActivity;
import com.zenratix.kankanlife.activity.GovernmentActivity;
import com.zenratix.kankanlife.activity.MainActivity;
import com.zenratix.kankanlife.activity.SuccessActivityCheck;
import com.zenratix.kankanlife.allowance.AdvanceAgeModelCheckActivity;
import com.zenratix.kankanlife.allowance.CivilAffairs;
import com.zenratix.kankanlife.civil.CivilAffairsQuery;
import com.zenratix.kankanlife.custom.PersonalGoldInfo;
import com.zenratix.kankanlife.entity.GpsBean;
import com.zenratix.kankanlife.entity.PublishClass;
import com.zenratix.kankanlife.entity.User;
import com.zenratix.kankanlife.fragment.HomeFragmentModelImp;
import com.zenratix.kankanlife.inter_face.ForeignAccessImp;
import com.zenratix.kankanlife.inter_face.ForeignObject;
import com.zenratix.kankanlife.inter_face.ForeignToken;
import com.zenratix.kankanlife.inter_face.LuckDrawActivityModelImp;
import com.zenratix.kankanlife.mine.GsonUtil;
import com.zenratix.kankanlife.mine.TestHe;
import com.zenratix.kankanlife.other_activity.CertificationRecordActivity;
import com.zenratix.kankanlife.other_activity.GoldExchangeToWxActivity;
import com.zenratix.kankanlife.other_activity.LittleVideoActivity;
import com.zenratix.kankanlife.other_activity.MindWZActivity;
import com.zenratix.kankanlife.other_activity.PersonalInfoActivity;
import com.zenratix.kankanlife.other_activity.PersonalRankCenterActivity;
import com.zenratix.kankanlife.other_activity.PersonalRankGoldActivity;
import com.zenratix.kankanlife.other_activity.PhoneRechargeActivity;
import com.zenratix.kankanlife.other_activity.PublishListActivity;
import com.zenratix.kankanlife.other_activity.SocialSecurityPaymentActivity;
import com.zenratix.kankanlife.piggybank.PiggyBankActivity;
import com.zenratix.kankanlife.query.JobActivity;
import com.zenratix.kankanlife.service.News2Money;
import com.zenratix.kankanlife.service.OtherService;
import com.zenratix.kankanlife.service.PublishInformationService;
import com.zenratix.kankanlife.service.UserService;
import com.zenratix.kankanlife.utils.BaseTask;
import com.zenratix.kankanlife.utils.GpsUtil;
import com.zenratix.kankanlife.utils.LogUtils;
import com.zenratix.kankanlife.utils.OtherActivityUtil;
import com.zenratix.kankanlife.utils.OtherTools;
import com.zenratix.kankanlife.utils.RetrofitManager;
import com.zenratix.kankanlife.video.LittilVideo;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Targets of the app's named entries. InvokeMethod calls the public no-argument method whose name
 * a menu item, a push, an H5 page or a local fallback gives; each opens the screen its label names.
 */
public class ClickEvent {

    /**
     * The Intents built here add no FLAG_ACTIVITY_NEW_TASK, so this should be an Activity context;
     * starting an activity from a non-Activity context without that flag throws. The same context
     * is also handed to the helper models created below.
     */
    private final Context mContext;

    public ClickEvent(Context context) {
        mContext = context;
    }

    //电子社保卡 (the screen sends a user who is not logged in to login)
    public void homeOne1() {
        OtherActivityUtil.toOtherActivity(mContext, ESSCardActivity.class);
    }

    //社保认证
    public void homeOne2() {
        OtherActivityUtil.toNeedLoginActivity(mContext, MainActivity.class);
    }

    //补贴认证
    public void homeOne3() {
        OtherActivityUtil.toOtherActivity(mContext, CivilAffairs.class);
    }

    //医保卡: the electronic medical-insurance card in Alipay
    public void homeOne4() {
        // Hands a fixed external-app URI to toSpecialUri; no screen of this app is opened.
        OtherActivityUtil.toSpecialUri(mContext, "alipays://platformapi/startapp?appId=20000067&url=https%3A%2F%2Frender.alipay.com%2Fp%2Fs%2Fmedical-card-online%2Fwww%2Findex.html%3FchInfo%3DPDA01B01C01D00%26__webview_options__%3D");
    }

    //政务便民
    public void homeTwo1() {
        OtherActivityUtil.toNeedLoginActivity(mContext, GovernmentActivity.class);
    }

    //找工作 / 工作简历
    public void homeTwo3() {
        OtherActivityUtil.toOtherActivity(mContext, JobActivity.class);
    }

    //看病买药
    public void homeTwo4() {
        OtherActivityUtil.toOtherActivity(mContext, MindWZActivity.class);
    }

    //社保计算器
    public void homeTwo5() {
        OtherActivityUtil.toWXPayWebview(mContext, "社保计算器", "http://www.wodeshebao.com/calc/index.html");
    }

    //限时优惠
    public void homeTwo6() {
        OtherActivityUtil.toWXPayWebview(mContext, "限时优惠", "https://mobile.yangkeduo.com/duo_cms_mall.html?pid=YOUR_PID&cpsSign=YOUR_CPS_SIGN&_x_ddjb_act=%7B%22st%22%3A%223%22%7D&duoduo_type=2");
    }

    //加油便宜 (the screen sends a user who is not logged in to login)
    public void homeTwoOil() {
        OtherActivityUtil.toOtherActivity(mContext, DiDiOilActivity.class);
    }

    //平价药房
    public void homeTwoPMYF() {
        // With a false login check nothing happens. Otherwise the page address is fetched with
        // KKConfig.user, and the web view opens only when getForeignToken delivers the address.
        if (OtherTools.isLoginSuccess(mContext)) {
            new ForeignAccessImp(mContext, KKConfig.user).getKadUrl(new ForeignToken() {
                @Override
                public void getForeignToken(String url) {
                    OtherActivityUtil.toBCWebview(mContext, "平价药房", url);
                }
            });
        }
    }

    //平价药房
    public void healthPrescription() {
        // This is a second entry name for the same page, so both names behave the same way,
        // including the login check.
        homeTwoPMYF();
    }

    //智能问诊
    public void homeTwoZNWZ() {
        OtherActivityUtil.toWXPayWebview(mContext, "智能问诊", KKConfig.wenzhen);
    }

    //赚金币 (the photo studio's "not enough gold" dialog, home banner 1)
    public void homeThree2() {
        OtherActivityUtil.toGoldSign(mContext);
    }

    //抢红包
    public void homeThree3() {
        // Delegates to HomeFragmentModelImp.getHbActivity, which starts QHBActivity only after a
        // true login check.
        new HomeFragmentModelImp(mContext).getHbActivity();
    }

    //存钱罐 / 人气理财: the products page's URL first, then the screen with it and the account tab
    public void homeThree4() {
        if (OtherTools.isLoginSuccess(mContext)) {
            new ForeignAccessImp(mContext, KKConfig.user).getYbUrl(new ForeignObject() {
                @Override
                public void getForeignObject(TestHe test) {
                    Intent intent = new Intent(mContext, PiggyBankActivity.class);
                    // getResult is cast to String, so the reply must carry text there; any other
                    // type throws ClassCastException before the screen starts.
                    intent.putExtra("result", (String) test.getResult());
                    intent.putExtra("bc_param", true);
                    mContext.startActivity(intent);
                }
            });
        }
    }

    //头条
    public void homeTT() {
        // homeTT and lifeTT pass the same title, so they open the same list. Only the title string
        // tells the toLittleVideo callers apart.
        toLittleVideo("热点新闻");
    }

    //头条
    public void lifeTT() {
        toLittleVideo("热点新闻");
    }

    //更多推荐: 长量基金
    public void moreCljj() {
        toLittleVideo("长量基金");
    }

    //社区 / 问答专区
    public void goForum() {
        toLittleVideo("社区");
    }

    //照相馆
    public void lifeZJZ() {
        if (OtherTools.isLoginSuccess(mContext)) {
            // This runs only when isLoginSuccess returns true; otherwise the method does nothing
            // further.
            OtherActivityUtil.toOtherActivity(mContext, SuccessActivityCheck.class);
        }
    }

    //认证查询
    public void moreRZCX() {
        // moreRZCX, govRZCX, mineAuthList and homeNewAuthRecord all end in toCertificationRecord,
        // so a change there affects four entry names.
        toCertificationRecord();
    }

    //认证查询 (政务便民)
    public void govRZCX() {
        toCertificationRecord();
    }

    //我的认证列表
    public void mineAuthList() {
        toCertificationRecord();
    }

    //认证记录
    public void homeNewAuthRecord() {
        toCertificationRecord();
    }

    //缴社保
    public void miniPaySocial() {
        OtherActivityUtil.toOtherActivity(mContext, SocialSecurityPaymentActivity.class);
    }

    //免费发布
    public void freePublishH5() {
        // PublishListActivity reads the top categories from "get_list"
        PublishInformationService service = RetrofitManager.getInstance().create(PublishInformationService.class);
        // No error listener is passed, so the screen starts only from onSuccess.
        new BaseTask<List<PublishClass>>(service.getSuperCatalog()).handleResponse(new BaseTask.ResponseListener<List<PublishClass>>() {
            @Override
            public void onSuccess(List<PublishClass> result) {
                Intent intent = new Intent(mContext, PublishListActivity.class);
                // The list is copied into an ArrayList, which is Serializable whatever list type
                // the reply used. A null result becomes an empty list, so the screen still opens
                // with no categories.
                intent.putExtra("get_list", new ArrayList<>(result == null ? new ArrayList<PublishClass>() : result));
                mContext.startActivity(intent);
            }
        }, null);
    }

    //优惠充值
    public void prepaidSeptember() {
        OtherActivityUtil.toOtherActivity(mContext, PhoneRechargeActivity.class);
    }

    //金币兑换
    public void goldExchangeMall() {
        // goldExchangeMall, mineGoldRank and mineEarnRank share toGoldScreen and differ only in
        // the target class.
        toGoldScreen(GoldExchangeToWxActivity.class);
    }

    //金币抽奖
    public void mineLucky() {
        new LuckDrawActivityModelImp(mContext).toLuckDrawActivity();
    }

    //推荐给好友
    public void mineInvitationFriend() {
        if (OtherTools.isLoginSuccess(mContext)) {
            // The invite page opens only after a true login check, like the other account pages
            // here.
            OtherActivityUtil.toWXPayWebview(mContext, "邀请好友", KKConfig.INVITATION_FRIEND);
        }
    }

    //金币排行
    public void mineGoldRank() {
        toGoldScreen(PersonalRankGoldActivity.class);
    }

    //收益排行
    public void mineEarnRank() {
        toGoldScreen(PersonalRankCenterActivity.class);
    }

    //个人信息
    public void minePersonalInfo() {
        OtherActivityUtil.toNeedLoginActivity(mContext, PersonalInfoActivity.class);
    }

    //前往首页赚钱: the video tab of the tab host
    public void homeVideo() {
        // Stores pager index 1 in EventManager before the tab host starts, so the value is already
        // set when ActivityGroup comes up.
        EventManager.setPagerItem(1);
        OtherActivityUtil.toOtherActivity(mContext, ActivityGroup.class);
    }

    //看视频送红包
    public void homeVideoMoney() {
        // Unlike toLittleVideo, this opens LittilVideo with a "type" extra of "money" instead of a
        // title.
        Intent intent = new Intent(mContext, LittilVideo.class);
        intent.putExtra("type", "money");
        mContext.startActivity(intent);
    }

    //在线客服
    public void weChatService() {
        OtherActivityUtil.toWXPayWebview(mContext, "在线客服", KKConfig.Qv_KEFU);
    }

    //借钱存钱: JD 小金库
    public void borrowAndSave() {
        new HomeFragmentModelImp(mContext).chooseJd();
    }

    //申报查询
    public void govSBCX() {
        Intent intent = new Intent(mContext, CivilAffairsQuery.class);
        // fromtype is put as an int, so the receiving screen must read it with getIntExtra, not as
        // a string.
        intent.putExtra("fromtype", 1);
        mContext.startActivity(intent);
    }

    //补贴登记
    public void govBTDJ() {
        Intent intent = new Intent(mContext, AdvanceAgeModelCheckActivity.class);
        intent.putExtra("title", "补贴登记");
        mContext.startActivity(intent);
    }

    //社保机构
    public void govSBJG() {
        // The city comes from the last GPS info when there is one. When getGpsInfo returns null,
        // or the info has no city, a fixed default city is used, so the page address always
        // carries a city.
        GpsBean gpsInfo = GpsUtil.getGpsInfo();
        String city = gpsInfo != null ? gpsInfo.getCity() : null;
        if (city == null) {
            city = "北京市";
        }
        OtherActivityUtil.toNormalWebview(mContext, "社保机构", "http://h5.example/appH5/government/lib/ssi.html?city=" + city);
    }

    //医院
    public void govYY() {
        OtherActivityUtil.toWXPayWebview(mContext, "医院挂号", KKConfig.guahao);
    }

    //海外医疗
    public void healthOverseas() {
        if (OtherTools.isLoginSuccess(mContext)) {
            // The page opens only after a true login check; the address then carries
            // KKConfig.user.getId() as loginId.
            OtherActivityUtil.toNormalWebview(mContext, "海外医疗", "http://www.zhonghuijia.cn?channel=kankan&loginId=" + KKConfig.user.getId());
        }
    }

    //大病筹款
    public void homeDBCK() {
        OtherActivityUtil.toWXPayWebview(mContext, "大病筹款", "https://www.shuidichou.com/tf/ads/business/register?channel=BD_cooperation_index_kankanshebao");
    }

    //站长福利
    public void activityZZ() {
        // Each method from here to freaEggActivity does nothing but call noTarget with its own
        // name, so tapping any of them shows the same toast.
        noTarget("activityZZ");
    }

    //救助热线
    public void govJZRX() {
        noTarget("govJZRX");
    }

    //养老院
    public void govYLY() {
        noTarget("govYLY");
    }

    public void healthFamily() {
        noTarget("healthFamily");
    }

    public void healthApparatus() {
        noTarget("healthApparatus");
    }

    public void healthNourishing() {
        noTarget("healthNourishing");
    }

    public void healthMan() {
        noTarget("healthMan");
    }

    public void healthWoman() {
        noTarget("healthWoman");
    }

    //电费券
    public void payElectricity() {
        noTarget("payElectricity");
    }

    public void freaEggActivity() {
        noTarget("freaEggActivity");
    }

    /**
     * For names whose screen is not in the app: the server menu normally supplies these.
     */
    private void noTarget(String name) {
        // The entry name is logged so that a menu naming an unmapped entry can be traced; the user
        // sees only the fixed toast.
        LogUtils.info("ClickEvent no target:" + name);
        OtherTools.shortToast("暂未开放!");
    }

    /**
     * Shared by homeTT, lifeTT, moreCljj and goForum. LittleVideoActivity gets only the "title"
     * extra, which is what tells these four entries apart.
     */
    private void toLittleVideo(String title) {
        Intent intent = new Intent(mContext, LittleVideoActivity.class);
        intent.putExtra("title", title);
        mContext.startActivity(intent);
    }

    /**
     * Certification records need the province list and a default province: the located one, the
     * user's own, or the one of the phone number.
     */
    private void toCertificationRecord() {
        // Returns at once when the login check fails; otherwise the province list is fetched
        // before any screen starts.
        if (!OtherTools.isLoginSuccess(mContext)) {
            return;
        }
        // Captured once, so both callbacks below use the user that was current at the tap, even if
        // KKConfig.user is replaced before the replies arrive.
        final User user = KKConfig.user;
        Call provinceCall = RetrofitManager.getInstance().create(OtherService.class).getProvince();
        // BaseTask is used with raw types, so data arrives as an Object and is cast to
        // Serializable for the extra. The province reply must therefore be a serializable type, or
        // the cast throws.
        new BaseTask<>(provinceCall).handleResponse(new BaseTask.ResponseListener() {
            @Override
            public void onSuccess(Object data) {
                final Intent intent = new Intent(mContext, CertificationRecordActivity.class);
                intent.putExtra("list_provinces", (Serializable) data);
                // At each step an empty string counts as missing. For example, a located province
                // of "" and a user province of "" both fall through to the phone lookup, which
                // costs a second request.
                if (KKConfig.location_province_name != null && !KKConfig.location_province_name.equals("")) {
                    intent.putExtra("default_province_name", KKConfig.location_province_name);
                    mContext.startActivity(intent);
                } else if (user.getProvinceName() != null && !user.getProvinceName().equals("")) {
                    intent.putExtra("default_province_name", user.getProvinceName());
                    mContext.startActivity(intent);
                } else {
                    // In this branch the screen starts only after the second reply. That reply is
                    // cast to String, so a non-String value throws before startActivity.
                    Call nameCall = RetrofitManager.getInstance().create(UserService.class).getProvinceNamebyNum(user.getTelphone());
                    new BaseTask<>(nameCall).handleResponse(new BaseTask.ResponseListener() {
                        @Override
                        public void onSuccess(Object provinceName) {
                            intent.putExtra("default_province_name", (String) provinceName);
                            mContext.startActivity(intent);
                        }
                    }, null);
                }
            }
        }, null);
    }

    /**
     * Gold screens need the user's gold info: passed as "goldResult", and its total as
     * "totalScore" in the "bundle" extra.
     */
    private void toGoldScreen(final Class cls) {
        if (!OtherTools.isLoginSuccess(mContext)) {
            return;
        }
        // This path uses getInstance2 and a plain enqueue instead of BaseTask, so the HTTP check,
        // the parsing and the code check are all done here. On Android, Retrofit delivers these
        // callbacks on the main thread by default.
        RetrofitManager.getInstance2().create(News2Money.class).getpersonintegrals(KKConfig.user.getId(), KKConfig.user.getTelphone()).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Only a successful HTTP status with no error body gets parsed. Any other reply is
                // dropped without a message.
                if (response.isSuccessful() && response.errorBody() == null) {
                    try {
                        // body().string() reads the response stream once and can throw
                        // IOException; that is caught below, and no screen opens.
                        PersonalGoldInfo personalGoldInfo = GsonUtil.parseJsonToBean(response.body().string(), PersonalGoldInfo.class);
                        // A code of 0 together with a result is the only case that starts the
                        // screen. A code of 1, or a null result, leaves the user where they are.
                        if (personalGoldInfo.getCode() == 0 && personalGoldInfo.getResult() != null) {
                            PersonalGoldInfo.ResultBean result = personalGoldInfo.getResult();
                            Intent intent = new Intent(mContext, cls);
                            // The result object goes as its own extra, and its total score is
                            // repeated as text inside "bundle"; a total of 120 arrives as "120".
                            intent.putExtra("goldResult", result);
                            Bundle bundle = new Bundle();
                            bundle.putString("totalScore", result.getTotalScore() + "");
                            intent.putExtra("bundle", bundle);
                            mContext.startActivity(intent);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A network failure is only logged: there is no toast and no retry.
                LogUtils.info("http_error:" + t.getMessage());
            }
        });
    }
}
