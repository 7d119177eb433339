/*
 * Wraps the requests behind the "mine" page and turns their results into cached preferences,
 * static app state and view changes. Every method reads the user id, stored phone and account type
 * from the User passed in at construction, and uses the Context for preferences, toasts and
 * starting screens. Most requests go through OkhttpPost with a success callback. Later screens
 * depend on what these callbacks write to SPUtil keys or to EventManager and Constans.
 * getAlreadyCount chains a real-name lookup into a count request whose argument depends on the
 * first result. mineCenterBanner shares one list between the pager adapter, its click handler and
 * the menu callback that refills it.
 */
package com.zenratix.kankanlife.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.mob.pushsdk.MobPush;
import com.zenratix.kankanlife.EventManager;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.activity.RealNameActivity;
import com.zenratix.kankanlife.activity.RealNameResultActivity;
import com.zenratix.kankanlife.adapter.MineViewPagerAdapter;
import com.zenratix.kankanlife.civil.bean.KKTokenBean;
import com.zenratix.kankanlife.civil.request.Request;
import com.zenratix.kankanlife.civil.utils.ToastUtil;
import com.zenratix.kankanlife.custom.KKTipDialog;
import com.zenratix.kankanlife.entity.AlreadyCountBean;
import com.zenratix.kankanlife.entity.AuthResult;
import com.zenratix.kankanlife.entity.HomeQhbBean;
import com.zenratix.kankanlife.entity.User;
import com.zenratix.kankanlife.event.InvokeMethod;
import com.zenratix.kankanlife.inter_face.AppShow;
import com.zenratix.kankanlife.inter_face.ForeignToken;
import com.zenratix.kankanlife.inter_face.SuccessNative;
import com.zenratix.kankanlife.mine.GsonUtil;
import com.zenratix.kankanlife.mine.TestHe;
import com.zenratix.kankanlife.piggybank.RequestManager;
import com.zenratix.kankanlife.piggybank.bankinterface.BiCaiInterface;
import com.zenratix.kankanlife.piggybank.bean.MyAllMoneyBean;
import com.zenratix.kankanlife.piggybank.service_provides.bean.ActivityBusinessBean;
import com.zenratix.kankanlife.piggybank.util.BCUtils;
import com.zenratix.kankanlife.service.KanKanService;
import com.zenratix.kankanlife.service.News2Money;
import com.zenratix.kankanlife.service.UserService;
import com.zenratix.kankanlife.utils.Constans;
import com.zenratix.kankanlife.utils.DES;
import com.zenratix.kankanlife.utils.GpsUtil;
import com.zenratix.kankanlife.utils.LogUtils;
import com.zenratix.kankanlife.utils.NotifyUtil;
import com.zenratix.kankanlife.utils.OkhttpPost;
import com.zenratix.kankanlife.utils.OtherActivityUtil;
import com.zenratix.kankanlife.utils.OtherTools;
import com.zenratix.kankanlife.utils.RetrofitManager;
import com.zenratix.kankanlife.utils.SPUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The type Mine fragment model imp.
 */
public class MineFragmentModelImp implements MineFragmentModel {
    /**
     * Used for preferences, toasts, dialogs and startActivity; checkNotify casts it to Activity,
     * so it must be an Activity when that dialog can appear.
     */
    private Context mContext;
    /**
     * Holds the id, the stored phone and the account type that every request here sends; telephone
     * is DES-encrypted and is decrypted only where a call needs it plain.
     */
    private User mUser;

    /**
     * Instantiates a new Mine fragment model imp.
     *
     * @param mContext the m context
     * @param mUser    the m user
     */
    public MineFragmentModelImp(Context mContext, User mUser) {
        this.mContext = mContext;
        this.mUser = mUser;
    }

    /**
     * Makes the request only if today's stamp differs from the stored "AuthSuccessTime" and the
     * "checkAuthSuccess" flag is still false. As long as the flag stays true, no more requests are
     * made.
     */
    @Override
    public void checkAuthSuccessState() {
        // The date text is compared with the stored stamp, so the stamp changes once per calendar
        // day.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        final String yyyyMMdd = sdf.format(new Date());
        //服务商授权成功记录
        if (!((String) (SPUtil.getParam(mContext, "AuthSuccessTime", ""))).equals(yyyyMMdd) &&
                !(boolean) SPUtil.getParam(mContext, "checkAuthSuccess", false)) {
            // Sends the phone exactly as stored on the user, without the DES.decrypt step that
            // reFlash applies.
            Call<AuthResult> authSuccess = RetrofitManager.getInstance().create(UserService.class).authSuccess(mUser.getId(), 1, mUser.getTelphone());
            OkhttpPost<AuthResult> authResultOkhttpPost = new OkhttpPost<>(authSuccess);
            authResultOkhttpPost.postRequest(new OkhttpPost.successResponse<AuthResult>() {
                @Override
                public void success(AuthResult result) {
                    int code = result.getCode();
                    // Both markers are written before the code is checked, so a response with a
                    // non-zero code also stops further checks.
                    SPUtil.setParam(mContext, "AuthSuccessTime", yyyyMMdd);
                    SPUtil.setParam(mContext, "checkAuthSuccess", true);
                    LogUtils.info(result.toString());
                    if (code == 0) {
                        List<AuthResult.ResultBean> resultBeans = result.getResult();
                        if (resultBeans != null && resultBeans.size() > 0) {
                            // The list is stored per user; for user id 42 the key becomes
                            // "auth_success42". An empty or null list leaves any earlier value in
                            // place.
                            SPUtil.setParam(mContext, "auth_success" + mUser.getId(), GsonUtil.getBeanToJson(resultBeans));
                        }
                    }
                }
            }, false);
        }
    }


    /**
     * 更新token
     */
    @Override
    public void reFlash() {
        // Publishes the current user through the static Constans holder before the token request,
        // so other code can see it at once.
        Constans.user = mUser;
        String telphone = DES.decrypt(mUser.getTelphone());
        int id = mUser.getId();
        // Uses the civil package's RetrofitManager with its own base address, not the app-level
        // RetrofitManager the other methods here use.
        Request request = com.zenratix.kankanlife.civil.utils.RetrofitManager.getInstance("https://h5.app.example/").create(Request.class);
        Call<KKTokenBean> token = request.getToken(id, telphone, mUser.getAccount_type());
        token.enqueue(new Callback<KKTokenBean>() {
            @Override
            public void onResponse(Call<KKTokenBean> call, Response<KKTokenBean> response) {
                if (response.isSuccessful() && response != null) {
                    // A state of 200 replaces the static Constans.TOKEN that later requests read.
                    // Any other state shows the server's describe text and keeps the old token.
                    if (response.body().getState() == 200) {
                        Constans.TOKEN = response.body().getResult();
                    } else {
                        ToastUtil.showToast(response.body().getDescribe());
                    }
                }
            }

            @Override
            public void onFailure(Call<KKTokenBean> call, Throwable t) {
                // Network or parsing failures only show the throwable's message; the token stays
                // unchanged.
                ToastUtil.showToast(t.getMessage());
            }
        });

    }

    /**
     * 绑定账号
     */
    @Override
    public void bindAlias() {
        //绑定自己账号
        MobPush.setAlias("kksb_" + mUser.getId());
    }


    /**
     * 查询当前定位活动信息
     */
    @Override
    public void BcActiActivityInfo() {

        // Location fields default to empty strings, so the request is still sent when GpsUtil has
        // no fix.
        String savePhoneProvince = "";
        String savePhoneCity = "";
        String savePhoneDistrict = "";
        if (GpsUtil.getGpsInfo() != null) {
            savePhoneProvince = GpsUtil.getGpsInfo().getProvice();
            savePhoneCity = GpsUtil.getGpsInfo().getCity();
            savePhoneDistrict = GpsUtil.getGpsInfo().getSubLocality();
        }

        // Sends the fixed arguments 704, "1" and "kksb" plus the app version code as text.
        Call<ActivityBusinessBean> activityInfo = RetrofitManager.getInstance2().create(News2Money.class).getActivityInfo(704, savePhoneProvince, savePhoneCity, savePhoneDistrict, 1 + "", "kksb", OtherTools.getVersionCode(mContext) + "");
        OkhttpPost<ActivityBusinessBean> activityBusinessBeanOkhttpPost = new OkhttpPost<>(activityInfo);
        activityBusinessBeanOkhttpPost.postRequest(new OkhttpPost.successResponse<ActivityBusinessBean>() {
            @Override
            public void success(ActivityBusinessBean bean) {
                // Caches the whole response as JSON under "704_activity" for other screens to
                // read.
                SPUtil.setParam(mContext, "704_activity", GsonUtil.getBeanToJson(bean));
                LogUtils.info(bean.toString());

            }
        }, false);
    }


    /**
     * 获取已打开次数，是否实名，设置实名点击逻辑
     *
     * @param headImageView the head image view
     */
    @Override
    public void getAlreadyCount(ImageView headImageView) {
        // Hands the real-name check to HomeFragmentModelImp; everything below runs inside its
        // callback, after that answer arrives.
        HomeFragmentModelImp homeFragmentModelImp = new HomeFragmentModelImp(mContext);
        homeFragmentModelImp.checkRealName(new ForeignToken() {
            @Override
            public void getForeignToken(String json) {
                // Starts as "1" (not verified) and becomes "2" when state is 200. The count
                // request below sends this value, so it must run after this branch.
                String s2 = "1";
                TestHe testHe = GsonUtil.parseJsonToBean(json, TestHe.class);
                if (testHe.getState() == 200) {//是实名
                    //存储并传递是否实名字符串
                    String Json = testHe.getResult().toString();
                    SPUtil.setParam(mContext, "iscert", "2");
                    EventManager.setIsRealName(Json);
                    s2 = "2";
                    // The listener captures the result JSON and parses it on every tap. If the
                    // idcard or name field is missing, a JSONException is caught and printed and
                    // no screen opens.
                    headImageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                JSONObject jsonObject = new JSONObject(Json);
                                Intent intent = new Intent(mContext, RealNameResultActivity.class);
                                String idcard = jsonObject.getString("idcard");
                                intent.putExtra("id", idcard);
                                intent.putExtra("name", jsonObject.getString("name"));
                                mContext.startActivity(intent);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });

                    headImageView.setBackgroundResource(R.drawable.real_name_head);
                } else {
                    //不是实名   要去实名认证
                    EventManager.setIsRealName(null);
                    // For unverified users the head image, "iscert" = "1" and the click target all
                    // point to the real-name flow, tagged with auth "mine".
                    headImageView.setBackgroundResource(R.drawable.un_real_name_head);
                    SPUtil.setParam(mContext, "iscert", "1");
                    headImageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mContext, RealNameActivity.class);
                            intent.putExtra("auth", "mine");
                            mContext.startActivity(intent);
                        }
                    });
                }

                //Retrofit
                Call<AlreadyCountBean> countBeanCall = RetrofitManager.getInstance().create(KanKanService.class).getAlreadyCount(mUser.getAccount_type() + "", mUser.getId(), mUser.getTelphone(), s2);
                // Posted only after the branch above has chosen s2 and bound the head image's
                // click handler.
                OkhttpPost<AlreadyCountBean> countBeanOkhttpPost = new OkhttpPost<>(countBeanCall);
                countBeanOkhttpPost.postRequest(new OkhttpPost.successResponse<AlreadyCountBean>() {
                                                    @Override
                                                    public void success(AlreadyCountBean alreadyCountBean) {
                                                        if (alreadyCountBean.getCode() == 0) {
                                                            AlreadyCountBean.resultBean result = alreadyCountBean.getResult();
                                                            int alreadyCount = result.getAlreadyCount();
                                                            int maxcount = result.getMaxcount();
                                                            // Stores the three counts under keys suffixed with
                                                            // the user id, for example "authAlreadyCount42",
                                                            // "authMaxCount42" and "certRealNameCount42".
                                                            SPUtil.setParam(mContext, "authAlreadyCount" + mUser.getId(), alreadyCount);
                                                            SPUtil.setParam(mContext, "authMaxCount" + mUser.getId(), maxcount);
                                                            SPUtil.setParam(mContext, "certRealNameCount" + mUser.getId(), result.getCertRealNameCount());
                                                        }
                                                    }
                                                }, false
                );
            }
        });

    }


    /**
     * 获取一次全部的qhb
     */
    @Override
    public void getQhb() {
        BiCaiInterface biCaiInterface = RequestManager.creatBC();
        HashMap<String, Object> map = new HashMap<>();
        map.put("configName", "QiangHongBao");
        map.put("appName", "kksb");
        map.put("version", OtherTools.getVersionCode(mContext) + "");
        map.put("systemType", "Android");
        // The map is serialized to a JSON body with a UTF-8 JSON media type, not sent as form
        // fields.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), GsonUtil.parseMapToJson(map));
        Call<HomeQhbBean> qhb = biCaiInterface.qhb(body);
        OkhttpPost<HomeQhbBean> homeQhbBeanOkhttpPost = new OkhttpPost<>(qhb);
        homeQhbBeanOkhttpPost.postRequest(new OkhttpPost.successResponse<HomeQhbBean>() {
            @Override
            public void success(HomeQhbBean bean) {
                if (bean.getState() == 200) {
                    // A state of 200 overwrites "homeThree3" with the result list as JSON; other
                    // states keep the earlier cache.
                    String s = GsonUtil.parseListToJson(bean.getResult());
                    SPUtil.setParam(mContext, "homeThree3", s);
                }
            }
        }, false);


    }


    /**
     * 请求我的顶部banner
     *
     * @param mineViewpager the mine viewpager
     */
    @Override
    public void mineCenterBanner(ViewPager mineViewpager) {
        // The adapter, the click handler and the menu callback all hold this one list. It is later
        // refilled in place with clear/addAll, so the adapter sees new items after
        // notifyDataSetChanged.
        List<HomeQhbBean.ResultBean> mBeens = new ArrayList<>();
        MineViewPagerAdapter pagerAdapter = new MineViewPagerAdapter(mContext, mBeens);
        mineViewpager.setAdapter(pagerAdapter);
        pagerAdapter.setViewPagerClick(new MineViewPagerAdapter.viewPagerClick() {
            @Override
            public void click(int pos, HomeQhbBean.ResultBean resultBean) {
                if (resultBean != null) {
                    // Opens the tapped entry, taken from the shared list by position, through
                    // SuccessNative.
                    new SuccessNative(mContext).getNative(mBeens.get(pos));
                } else {
                    // When the adapter reports no item, only position 0 reacts, opening the gold
                    // exchange mall through InvokeMethod.
                    if (pos == 0) {
                        InvokeMethod.invokeHome(mContext, "goldExchangeMall");
                    }

                }
            }
        });

        //控制功能是否开放
        AppShow.getInstance().dealMenu("MineCenterPager", new AppShow.CallBack() {
            @Override
            public void back(HomeQhbBean qhb) {
                // Replaces the pages only when state is 200 and the result is non-empty. An empty
                // result leaves the current pages as they are.
                if (qhb.getState() == 200) {
                    List<HomeQhbBean.ResultBean> resultBean = qhb.getResult();
                    if (resultBean != null && resultBean.size() > 0) {
                        mBeens.clear();
                        mBeens.addAll(resultBean);
                        pagerAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }


    /**
     * 检测通知是否开启
     */
    @Override
    public void checkNotify() {
        // Does nothing when notifications are enabled, so "notifytime" is only written while they
        // are off.
        boolean show = NotifyUtil.isNotificationEnabled(mContext);
        LogUtils.info("打开通知:" + show);
        if (!show) {
            final long notifyTime = System.currentTimeMillis();
            // With no stored time, the default is now, so the first check gives a duration of 0
            // and shows no dialog.
            long time = (long) SPUtil.getParam(mContext, "notifytime", notifyTime);
            long duration = notifyTime - time;
            // 1000*60*60*10 = 36,000,000 ms, which is 10 hours. For example, a check 11 hours
            // after the stored time shows the dialog; one 9 hours after does not.
            if (duration >= 1000 * 60 * 60 * 10) {
                final KKTipDialog customDialog = new KKTipDialog(mContext, new KKTipDialog.OnClickBtnListener() {
                    @Override
                    public void sure() {
                        // Needs mContext to be an Activity to open the system notification
                        // settings.
                        NotifyUtil.gotoNotificationSetting((Activity) mContext);
                    }

                    @Override
                    public void cancel() {

                    }
                }, "取消", "打开通知", "打开通知,第一讯息不错过!");
                customDialog.show();
            }
            // The time is reset on every check while notifications are off, even without a dialog,
            // so the 10-hour window is measured from the last check, not the last dialog.
            SPUtil.setParam(mContext, "notifytime", notifyTime);
        }

    }

    @Override
    public void h5OpenAppClass() {
    }

    @Override
    public void checkBank() {
        HashMap<String, Object> params = new HashMap<>();

        // This endpoint takes the phone in plain form, so it is decrypted here and wrapped by
        // BCUtils.getBody.
        params.put("loginPhoneNum", DES.decrypt(mUser.getTelphone()));
        Call<MyAllMoneyBean> allAmount = RequestManager.creatBC().allAmount(BCUtils.getBody(mContext, params));
        OkhttpPost<MyAllMoneyBean> myAllMoneyBeanOkhttpPost = new OkhttpPost<>(allAmount);
        myAllMoneyBeanOkhttpPost.postRequest(new OkhttpPost.successResponse<MyAllMoneyBean>() {
            @Override
            public void success(MyAllMoneyBean moneyBean) {
                if (moneyBean.getState() == 200) {
                    String sumAmount = moneyBean.getResult().getSumAmount();
                    // A null sumAmount counts as "0". For example, "12.50" parses to 12.5 > 0 and
                    // marks the user as holding funds.
                    double v = Double.parseDouble(sumAmount == null ? "0" : sumAmount);
                    if (v > 0) {
                        EventManager.setCheckBankZero(false);
                        // Writes the per-user flag, for example "42bank" for id 42, alongside the
                        // EventManager zero-balance state. Both are set in each branch so they
                        // stay consistent.
                        SPUtil.setParam(mContext, mUser.getId() + "bank", true);
                    } else {
                        EventManager.setCheckBankZero(true);
                        SPUtil.setParam(mContext, mUser.getId() + "bank", false);
                    }
                }
            }
        }, false);


    }

    public void goldExchange() {
        // One timestamp value goes into the params and is also passed to getOilHeader, so the
        // header is built from the same timestamp the params carry.
        long timestamp = System.currentTimeMillis();
        HashMap<String, Object> params = new HashMap<>();
        params.put("uid", mUser.getId());
        params.put("tel", DES.decrypt(mUser.getTelphone()));
        params.put("timestamp", timestamp);
        Map<String, String> header = OtherTools.getOilHeader(params, timestamp);
        // Sends the user id and decrypted phone together with the computed header.
        Call<TestHe> url = RequestManager.creatBC().needRequest("https://web.store.example:444/jgstore/get/url", mUser.getId(), DES.decrypt(mUser.getTelphone()), header);
        OkhttpPost<TestHe> testHeOkhttpPost = new OkhttpPost<>(url);
        testHeOkhttpPost.postRequest(new OkhttpPost.successResponse<TestHe>() {
            @Override
            public void success(TestHe testHe) {
                if (testHe.getState() == 200) {
                    // On state 200, the result is opened as the page address in a web view titled
                    // "金币兑换".
                    OtherActivityUtil.toWXPayWebview(mContext, "金币兑换", testHe.getResult().toString());
                }
            }
        }, false);
    }
}
