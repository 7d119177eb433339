/*
 * Backs the authentication-success screen. It sends a notification and loads a bottom menu,
 * records the person locally, claims reward points and shows matching feedback, loads an ID-card
 * photo, posts a certification record and falls back to a default banner image. Methods read
 * shared state from KKConfig (people, cerificationSuccess) and keep two pieces of their own:
 * mResult, the list the bottom adapter draws from, and mExpressAd, the banner ad that destroyAd
 * releases. Requests go through Retrofit service interfaces wrapped in OkhttpPost, and results are
 * acted on only inside the success callbacks.
 */
package com.zenratix.kankanlife.inter_face;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.google.gson.reflect.TypeToken;
import com.zenratix.kankanlife.EventManager;
import com.zenratix.kankanlife.KKConfig;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.activity.ActivityGroup;
import com.zenratix.kankanlife.adapter.AuthSuccessBottomAdapter;
import com.zenratix.kankanlife.custom.CustomToast;
import com.zenratix.kankanlife.custom.Dialog_Focus_Wechat_Count;
import com.zenratix.kankanlife.custom.Dialog_ShowGold;
import com.zenratix.kankanlife.custom.dialog_interface.setOnOneBtnClickListener;
import com.zenratix.kankanlife.entity.AuthSuccessPeople;
import com.zenratix.kankanlife.entity.ClassInfo;
import com.zenratix.kankanlife.entity.HomeQhbBean;
import com.zenratix.kankanlife.entity.People;
import com.zenratix.kankanlife.entity.ScoreResultBean;
import com.zenratix.kankanlife.entity.User;
import com.zenratix.kankanlife.fragment.HomeFragment;
import com.zenratix.kankanlife.mine.GsonUtil;
import com.zenratix.kankanlife.mine.TestHe;
import com.zenratix.kankanlife.service.KanKanService;
import com.zenratix.kankanlife.service.News2Money;
import com.zenratix.kankanlife.utils.AES;
import com.zenratix.kankanlife.utils.BusinessTypeEnum;
import com.zenratix.kankanlife.utils.CensusUtils;
import com.zenratix.kankanlife.utils.LogUtils;
import com.zenratix.kankanlife.utils.Md5Util;
import com.zenratix.kankanlife.utils.OkhttpPost;
import com.zenratix.kankanlife.utils.OtherTools;
import com.zenratix.kankanlife.utils.RetrofitManager;
import com.zenratix.kankanlife.utils.SPUtil;
import com.zenratix.kankanlife.utils.ScreenUtil;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

import rx.Observable;
import rx.Subscriber;

public class SuccessActivityModelImp implements SuccessActivityModel {

    /**
     * Used for dialogs, preferences, image loading and starting activities; csjBanner's dislike
     * callback casts it to Activity, so that path needs an Activity context.
     */
    private Context mContext;
    private Dialog_Focus_Wechat_Count wechatCount;
    /**
     * Banner ad kept from the last successful csjBanner load so destroyAd can release it; null
     * until then.
     */
    private TTNativeExpressAd mExpressAd;
    private int pushTime;
    /**
     * Backing list shared with the bottom-menu adapter; it is refilled in place, so the adapter
     * keeps holding the same instance.
     */
    List<HomeQhbBean.ResultBean> mResult = new ArrayList<>();

    public SuccessActivityModelImp(Context context) {
        mContext = context;
    }

    @Override
    public void wechatPush(String encryptedName, String telephone, RecyclerView bottom_message) {
        if (pushTime == 1) return;
        String nickName;
        Call call = null;
        // Any failure while decrypting or building the request leaves call null, and the method
        // then stops before touching the RecyclerView.
        try {
            nickName = AES.Decrypt(encryptedName, "AES_KEY_PLACEHOLDER");
            String encode = Uri.encode(nickName, "UTF-8");
            // Link carried in the notification: the record page for this person's sql id, with the
            // URL-encoded decrypted nickname and the success time.
            String push = "http://nginx.vendor.example/authRecord/index.html?vid=" + KKConfig.people.getSql_id() + "&name=" + encode + "&time=" + KKConfig.cerificationSuccess.getTime();
            LogUtils.info(push);
            call = RetrofitManager.getInstance2().create(News2Money.class).wechatPush("http://wechat.vendor.example/app/push0",
                    nickName, "看看生活认证结果", "认证成功", telephone, push);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (call == null) return;
        // The adapter is bound to mResult now, while it may still be empty; the menu request below
        // fills it later.
        AuthSuccessBottomAdapter bottomAdapter = new AuthSuccessBottomAdapter(mContext, mResult);
        bottom_message.setLayoutManager(new LinearLayoutManager(mContext));
        bottom_message.setAdapter(bottomAdapter);
        // The notification reply is only logged; nothing else depends on it.
        new OkhttpPost<TestHe>(call)
                .postRequest(new OkhttpPost.successResponse<TestHe>() {
                    @Override
                    public void success(TestHe object) {
                        LogUtils.info(object.toString());
                    }
                }, false);
        // On state 200 the menu items replace mResult's contents and the adapter is notified; any
        // other state leaves the list as it was.
        AppShow.getInstance().dealMenu("AuthSuccessBottom", back -> {
            if (back.getState() == 200) {
                List<HomeQhbBean.ResultBean> result = back.getResult();
                mResult.clear();
                mResult.addAll(result);
                bottomAdapter.notifyDataSetChanged();
            }
        });
        // Clicks on a non-null item go to SuccessNative, which opens the target that item
        // describes.
        bottomAdapter.setOnItemClickListener(new AuthSuccessBottomAdapter.OnItemClickListener() {
            @Override
            public void onClick(int i, HomeQhbBean.ResultBean resultBean) {
                if (resultBean != null) new SuccessNative(mContext).getNative(resultBean);
            }
        });
    }

    /**
     * Keeps a per-vid list, newest first, of at most five people authenticated on this device,
     * stored as JSON in shared preferences.
     */
    @Override
    public void saveAuthSuccessPeople(int vid) {
        //读取认证成功的人
        String success_people = (String) SPUtil.getParam(mContext, "auth_success_people" + vid, "");
        List<AuthSuccessPeople> authSuccessPeople = GsonUtil.parseJsonToList(success_people, new TypeToken<List<AuthSuccessPeople>>() {
        }.getType());
        // Nothing is saved without a current person; name only takes the decrypted value if
        // Decrypt succeeds, the null check stops the save when Decrypt returns null, and the
        // stored entry keeps the encrypted name from people.
        People people = KKConfig.people;
        if (people == null)return;
        String name = people.getName();
        try {
            name = AES.Decrypt(name, "AES_KEY_PLACEHOLDER");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (name == null)return;
        //本地记录中没有时加到最前面,最多保留5条
        String time = new SimpleDateFormat("yyyyMMdd").format(System.currentTimeMillis());
        AuthSuccessPeople peopleSuccess = new AuthSuccessPeople(people.getID(), people.getName(),time);

        if (authSuccessPeople == null) authSuccessPeople = new ArrayList<>();

        // At five or more entries the one at index 4 is dropped before inserting, so a full list
        // [A,B,C,D,E] plus a new F becomes [F,A,B,C,D]; when checkContains returns true the list
        // is left unchanged.
        if (authSuccessPeople.size() >= 5) {
            if (!GsonUtil.checkContains(authSuccessPeople, peopleSuccess,time)) {
                authSuccessPeople.remove(4);
                authSuccessPeople.add(0, peopleSuccess);
            }
        }else {
            if (!GsonUtil.checkContains(authSuccessPeople, peopleSuccess,time)) {
                authSuccessPeople.add(0,peopleSuccess);
            }
        }
        // The list is written back even when nothing was added.
        SPUtil.setParam(mContext, "auth_success_people" + vid, GsonUtil.getBeanToJson(authSuccessPeople));
    }

    /**
     * Claims a reward for a business type: signs the parameters, sends them, and on code 1006
     * shows cash or gold feedback depending on rewardType.
     */
    @Override
    public void successScore(int userId, String telephone, BusinessTypeEnum businessTypeEnum) {
        long timeTamp = System.currentTimeMillis();
        // Signed fields; timeTamp goes both into this map and into the request, so the signed and
        // sent timestamps are the same value.
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", userId + "");
        map.put("telephone", telephone);
        map.put("scoreType", businessTypeEnum.getValue());
        map.put("reqTimesTamp", timeTamp + "");
        map.put("fromModel", "1");
        String signature;
        try {
            signature = Md5Util.getSignature(map, "SIGN_KEY_PLACEHOLDER");
        } catch (IOException e) {
            e.printStackTrace();
            // A signing failure does not stop the request; it is sent with an empty signature.
            signature = "";
        }
        Call call = RetrofitManager.getInstance2().create(News2Money.class)
                .increateScore(userId, telephone, businessTypeEnum.getValue(), timeTamp, signature,
                        "1", "kksb", OtherTools.getVersionCode(mContext));
        new OkhttpPost<ScoreResultBean>(call)
                .postRequest(new OkhttpPost.successResponse<ScoreResultBean>() {
                    @Override
                    public void success(ScoreResultBean object) {
                        LogUtils.info(object.toString());
                        // Only code 1006 leads to any UI; other codes are only logged.
                        if (object.getCode() == 1006) {
                            ScoreResultBean.ResultBean result1 = object.getResult();
                            // Reward type 3001 is cash: a first dialog is shown, and its button
                            // opens the result dialog with the amount as text, e.g. 0.5 becomes
                            // "0.5".
                            if (result1.getRewardType() == 3001) {
                                //红包类型
                                double rewardMoney = result1.getRewardMoney();
                                LuckDrawActivityModelImp luckDrawActivityModel = new LuckDrawActivityModelImp(mContext);
                                luckDrawActivityModel.showLoginCash(businessTypeEnum, new setOnOneBtnClickListener() {
                                    @Override
                                    public void onOneBtnClickListener() {
                                        luckDrawActivityModel.showLoginCashResult(rewardMoney + "");
                                    }
                                });
                                // For the two reward-video types the red-packet state in
                                // EventManager is set as well.
                                if (businessTypeEnum.equals(BusinessTypeEnum.RewardVideo2002) || businessTypeEnum.equals(BusinessTypeEnum.RewardVideo2004)) {
                                    EventManager.setHbState(true);
                                }
                            } else if (result1.getRewardType() == 3002) {
                                //积分类型
                                if (businessTypeEnum.equals(BusinessTypeEnum.RewardVideoScoreType)) {
                                    // Type 3002 is gold: the video and game types get a gold
                                    // dialog and any other type a toast; the gold number reaches
                                    // EventManager only for the video and auth-success types.
                                    new Dialog_ShowGold(mContext, result1.getScore() + "", "观看视频").show();
                                    EventManager.setGoldNumber(result1.getScore() + "");
                                } else if (businessTypeEnum.equals(BusinessTypeEnum.PlayGameScoreType)) {
                                    new Dialog_ShowGold(mContext, result1.getScore() + "", "玩游戏").show();
                                } else {
                                    CustomToast.showToast(mContext, "\n每日首次认证\n赠送" + result1.getScore() + "金币!", R.drawable.cancle_toast);
                                }
                                if (businessTypeEnum.equals(BusinessTypeEnum.AuthSuccessScoreType)) {
                                    EventManager.setGoldNumber(result1.getScore() + "");
                                }
                            }
                        }
                    }
                }, false);
    }

    @Override
    public void destroyAd() {
        // Only has an effect after csjBanner has stored an ad.
        if (mExpressAd != null) {
            mExpressAd.destroy();
        }
    }

    @Override
    public void authSuccess(ImageView view,User user) {
    }

    /**
     * Fallback for the banner area: a fixed background image that, when tapped, logs an event and
     * opens the luck-draw screen; csjBanner uses it on each load, render or dislike failure.
     */
    @Override
    public void defaultView(FrameLayout fillView) {
        fillView.setBackgroundResource(R.drawable.success_default);
        fillView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CensusUtils.eventGs("success_gold_news");
                LuckDrawActivityModelImp luckDrawActivityModelImp = new LuckDrawActivityModelImp(mContext);
                luckDrawActivityModelImp.toLuckDrawActivity();
            }
        });
    }

    @Override
    public void cardPhoto(String uid, ImageView iv_cardPhoto) {
        // Nothing is loaded for a null uid or for the one fixed uid value compared below.
        if (uid == null){
            return;
        }
        if (uid.equals("DK0H53y2C7N4+jWndMfdPm5I5MaNFahDKbNBmUFhoBg=")){
            return;
        }
        String url = "http://h5.vendor.example/20200513/zjz/query";
        Call<TestHe> call = RetrofitManager.getInstance2().create(News2Money.class)
                .idCardPhoto(url, uid);
        new OkhttpPost<TestHe>(call).postRequest(new OkhttpPost.successResponse<TestHe>() {
            @Override
            public void success(TestHe object) {
                LogUtils.info(object.toString());
                // On state 200 the result is taken as the photo URL and loaded center-cropped into
                // the given ImageView.
                if (object.getState() == 200){
                    String result = (String) object.getResult();
                    Glide.with(mContext).load(result)
                            .centerCrop().into(iv_cardPhoto);
                }
            }
        }, false);
    }

    /**
     * Posts a certification record for KKConfig.people, which must be set because it is
     * dereferenced, together with the given user's id and phone.
     */
    @Override
    public void verifyInsertCerRecord(User user) {
        KanKanService kanKanService = RetrofitManager.getInstance().create(KanKanService.class);
        People people = KKConfig.people;
        Call call = kanKanService.insertCerRecord(people.getName(), people.getID(), "0", user.getId(), user.getTelphone());
        new OkhttpPost<ClassInfo>(call).postRequest(new OkhttpPost.successResponse<ClassInfo>() {
            @Override
            public void success(ClassInfo object) {
                // On code 0 the per-user count stored under authAlreadyCount plus the user id
                // rises by one, e.g. 3 becomes 4, starting from 0 when absent.
                if (object.getCode() == 0) {
                    //本地累计认证次数加1
                    int count = (Integer) SPUtil.getParam(mContext, "authAlreadyCount" + user.getId(), 0);
                    SPUtil.setParam(mContext, "authAlreadyCount" + user.getId(), count + 1);
                    //通知首页刷新用户信息
                    Observable observable = Observable.create(new Observable.OnSubscribe<User>() {
                        @Override
                        public void call(Subscriber<? super User> subscriber) {
                            subscriber.onNext(user);
                            subscriber.onCompleted();
                        }
                    });
                    if (HomeFragment.observer != null) {
                        observable.subscribe(HomeFragment.observer);
                    }
                }
            }
        }, false);
    }

    @Override
    public void showAdBanner(FrameLayout fillView) {
    }

    @Override
    public void back2Home() {
        // Starts ActivityGroup with the AuthBackHome extra set to the same string.
        Intent intent = new Intent(mContext, ActivityGroup.class);
        intent.putExtra("AuthBackHome","AuthBackHome");
        mContext.startActivity(intent);
    }

    /**
     * Loads one express banner ad into fillView; an error, an empty result, a render failure or a
     * dislike choice each put defaultView there instead.
     */
    private void csjBanner(FrameLayout fillView) {
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(mContext);
        // Accepted size is the screen width less 50 px by a height of 150 px, both converted to dp
        // through ScreenUtil.px2dp.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("AD_CODE_ID_PLACEHOLDER")
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(ScreenUtil.px2dp(mContext, (ScreenUtil.getScreenWidth(mContext)-50)), ScreenUtil.px2dp(mContext, 150.0F))
                .setImageAcceptedSize(640, 320)
                .build();

        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {

            @Override
            public void onError(int code, String message) {
                defaultView(fillView);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.size() == 0) {
                    defaultView(fillView);
                    return;
                }
                // Only the first ad is used; it is stored so destroyAd can release it later.
                mExpressAd = ads.get(0);
                mExpressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        defaultView(fillView);
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        //返回view的宽高 单位 dp
                        fillView.removeAllViews();
                        // Old children are cleared first, so the rendered ad becomes the only view
                        // in the container.
                        fillView.addView(view);
                    }
                });
                //用户选择不喜欢原因后，移除广告展示并显示默认图
                mExpressAd.setDislikeCallback((Activity) mContext, new TTAdDislike.DislikeInteractionCallback() {
                    @Override
                    public void onShow() {

                    }

                    @Override
                    public void onSelected(int position, String value, boolean enforce) {
                        LogUtils.info(value);
                        fillView.removeAllViews();
                        defaultView(fillView);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                // Rendering starts only after both listeners are attached, so the render callbacks
                // above receive its result.
                mExpressAd.render();

            }
        });
    }
}
