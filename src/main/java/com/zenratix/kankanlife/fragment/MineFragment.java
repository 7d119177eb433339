/*
 * Builds the account screen. It binds the layout and fills two grids, a shortcut grid and a
 * four-column settings grid, and opens other screens when items are tapped; each item is either a
 * fixed built-in position or a menu entry supplied by the server. After onActivityCreated creates
 * the preferences editor and calls initFragment, the static observer takes a logged-in User,
 * stores it in KKConfig, fills the header, loads gold figures and unread state, starts the banner
 * auto-scroll thread and passes the user on to HomeFragment.observer. onStart refreshes the gold
 * and unread data each time the screen starts while a user is set, and onActivityResult handles
 * profile edits and logout. The preferences editor, goldInfoResult, mJson and bannerGeneration are
 * shared across these paths, and onDestroy bumps bannerGeneration to end the scroll loop.
 */
package com.zenratix.kankanlife.fragment;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenratix.customgt.KKAddSdk;
import com.zenratix.kankanlife.EventManager;
import com.zenratix.kankanlife.KKConfig;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.activity.AboutActivity;
import com.zenratix.kankanlife.activity.ActivityGroup;
import com.zenratix.kankanlife.activity.LuckDrawActivity;
import com.zenratix.kankanlife.activity.RealNameActivity;
import com.zenratix.kankanlife.activity.RealNameResultActivity;
import com.zenratix.kankanlife.adapter.MineCenterRecyclerAdapter;
import com.zenratix.kankanlife.adapter.MineRecyclerBottomAdapter;
import com.zenratix.kankanlife.custom.AppResult;
import com.zenratix.kankanlife.custom.Dialog_ShowGold;
import com.zenratix.kankanlife.custom.PersonalGoldInfo;
import com.zenratix.kankanlife.entity.Area_Province;
import com.zenratix.kankanlife.entity.CertificationRecord;
import com.zenratix.kankanlife.entity.ClassInfo;
import com.zenratix.kankanlife.entity.HomeQhbBean;
import com.zenratix.kankanlife.entity.UnreadStateBean;
import com.zenratix.kankanlife.entity.User;
import com.zenratix.kankanlife.event.InvokeMethod;
import com.zenratix.kankanlife.inter_face.AppShow;
import com.zenratix.kankanlife.inter_face.GetStepCount;
import com.zenratix.kankanlife.inter_face.IsRealName;
import com.zenratix.kankanlife.inter_face.SuccessActivityModelImp;
import com.zenratix.kankanlife.inter_face.SuccessNative;
import com.zenratix.kankanlife.mine.GsonUtil;
import com.zenratix.kankanlife.mine.TestHe;
import com.zenratix.kankanlife.other_activity.CertificationRecordActivity;
import com.zenratix.kankanlife.other_activity.FeedBackActivity;
import com.zenratix.kankanlife.other_activity.GoldPrizeActivity;
import com.zenratix.kankanlife.other_activity.GoldTodayProfitActivity;
import com.zenratix.kankanlife.other_activity.Gold_MissionActivity;
import com.zenratix.kankanlife.other_activity.PersonalDataActivity;
import com.zenratix.kankanlife.other_activity.PersonalInfoActivity;
import com.zenratix.kankanlife.other_activity.PersonalRankCenterActivity;
import com.zenratix.kankanlife.other_activity.PersonalRankGoldActivity;
import com.zenratix.kankanlife.other_activity.PersonalRankListActivity;
import com.zenratix.kankanlife.piggybank.RequestManager;
import com.zenratix.kankanlife.query.ThreadUtil;
import com.zenratix.kankanlife.service.News2Money;
import com.zenratix.kankanlife.service.OtherService;
import com.zenratix.kankanlife.service.UserService;
import com.zenratix.kankanlife.step_count.StepHealthActivity;
import com.zenratix.kankanlife.utils.BaseTask;
import com.zenratix.kankanlife.utils.BusinessTypeEnum;
import com.zenratix.kankanlife.utils.CensusUtils;
import com.zenratix.kankanlife.utils.Constans;
import com.zenratix.kankanlife.utils.DES;
import com.zenratix.kankanlife.utils.GlideUtil;
import com.zenratix.kankanlife.utils.GpsUtil;
import com.zenratix.kankanlife.utils.LogUtils;
import com.zenratix.kankanlife.utils.NetUtil;
import com.zenratix.kankanlife.utils.OkhttpPost;
import com.zenratix.kankanlife.utils.OtherActivityUtil;
import com.zenratix.kankanlife.utils.OtherTools;
import com.zenratix.kankanlife.utils.RetrofitManager;
import com.zenratix.kankanlife.utils.SPUtil;
import com.zenratix.kankanlife.utils.ScreenUtil;
import com.zenratix.kankanlife.web.InvitationFriendActivity;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.Subscription;

/**
 * 我的页面
 */

public class MineFragment extends Fragment {

    /**
     * Taken from getActivity() in onCreate, so it is null until then; every later callback uses it
     * as the Context for intents, preferences and SPUtil.
     */
    private Context mContext;
    /**
     * Real-name JSON delivered by EventManager.getIsRealName in initFragment. It is null when no
     * record was returned, which the settings tap at position 1 uses to choose between the result
     * screen and the entry screen.
     */
    private String mJson;

    @BindView(R.id.account_head)
    ImageView accountHead;
    @BindView(R.id.account_name)
    TextView accountName;
    @BindView(R.id.account_tel)
    TextView mAccountTel;
    @BindView(R.id.account_layout)
    RelativeLayout accountLayout;
    @BindView(R.id.earn_gold)
    public TextView mEarnGold;
    @BindView(R.id.mine_gold)
    TextView mMineGold;
    @BindView(R.id.mine_today_gold)
    TextView mMineTodayGold;
    @BindView(R.id.mine_today_profit)
    TextView mMineTodayProfit;
    @BindView(R.id.mine_gold_re)
    RelativeLayout mMineGoldRe;
    @BindView(R.id.mine_today_gold_re)
    RelativeLayout mMineTodayGoldRe;
    @BindView(R.id.mine_gridview_four)
    RecyclerView mMineGridviewFour;
    @BindView(R.id.mine_viewpager)
    ViewPager mMineViewpager;
    @BindView(R.id.mine_recyclerview_bottom)
    RecyclerView mMineRecyclerviewBottom;
    @BindView(R.id.real_name_image)
    ImageView real_name_image;

    /**
     * Latest gold summary from newsToMoney. It stays null until the first successful response, so
     * the tap handlers check it or pass it on as it is.
     */
    private PersonalGoldInfo.ResultBean goldInfoResult;
    /**
     * Rebuilt on each login or logout to push a single User (or null) to HomeFragment.observer;
     * the resulting subscription is kept so onDestroy can unsubscribe it.
     */
    private Observable observable;
    private Subscription subscription;
    /**
     * Token for the banner scroll thread. Each login takes a new value and onDestroy increments
     * it, so any loop whose captured value no longer matches exits and stops posting page turns.
     */
    private volatile int bannerGeneration;
    private String province_name = "";
    /**
     * Backed by the "kankanshebao_guide" preferences file, created in onActivityCreated. Login
     * caches account and password here, logout blanks them, and the upload result writes the
     * "AppTime" key here.
     */
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;
    private MineCenterRecyclerAdapter mineRecyclerAdapter;

    //我的中间四个按钮
    private String[] mine_item_title = {"健康统计", "金币抽奖", "我的奖品", "邀请好友"};
    /**
     * Drawables for the shortcut grid, matched by index to mine_item_title; the grid's column
     * count is the title array's length, so 4 here.
     */
    private int[] mine_item_pic = {R.drawable.mine_pic_01, R.drawable.mine_pic_02, R.drawable.mine_pic_03, R.drawable.mine_pic_04};
    //底部按钮的标题和图片
    private String[] mine_bottom_title = {"个人信息", "实名认证", "我的资产", "收益排行榜", "社保认证记录", "工作简历", "推荐给好友", "意见反馈", "设置", "关于"};
    /**
     * Ten drawables matched by index to mine_bottom_title. Laid out in four columns they fill rows
     * of 4, 4 and 2, and the tap handler's position cases 0 to 9 follow this same order.
     */
    private int[] mine_bottom_image = {R.drawable.mine_bottom_01, R.drawable.mine_bottom_02, R.drawable.mine_bottom_03, R.drawable.mine_bottom_04, R.drawable.mine_bottom_05, R.drawable.mine_bottom_06, R.drawable.mine_bottom_07, R.drawable.mine_bottom_08, R.drawable.mine_bottom_09, R.drawable.mine_bottom_10};
    private OtherService otherService;
    private View mView;
    /**
     * Server menu entries for the shortcut grid. The adapter holds this same list, so clearing and
     * refilling it and then calling notifyDataSetChanged updates the grid without a new adapter.
     */
    private List<HomeQhbBean.ResultBean> mMineCenterList = new ArrayList<>();
    private UserService userService;
    /**
     * Server menu entries for the settings grid, filled by the "MineBottom" menu callback and
     * shared with bottomAdapter in the same way.
     */
    private List<HomeQhbBean.ResultBean> mResult = new ArrayList<>();
    /**
     * Built once in initFragment. Each tap on the certification-record item replaces it with
     * clone(), because a Retrofit Call can be executed only once.
     */
    private Call<ClassInfo<List<Area_Province>>> call_provinces;
    private Call<ClassInfo<List<CertificationRecord>>> call_certificationRecords;
    private News2Money news2Money;

    /**
     * One-element holder for the unread flag: cheakUnreadState sets it to 1 or 0, and it is passed
     * as the "tips" extra when the feedback screen opens.
     */
    private int[] tips = {0};

    private Call<ClassInfo<String>> call_province_name;


    /**
     * Runs on the main looper. Message 0 moves the banner ViewPager forward one page and is posted
     * only by the background loop started at login.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                mMineViewpager.setCurrentItem(mMineViewpager.getCurrentItem() + 1);
            }
        }
    };


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // mContext must be set here, before onActivityCreated, because the preferences and
        // initFragment both depend on it.
        super.onCreate(savedInstanceState);
        mContext = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_mine, container, false);
        // Binds the @BindView fields to this view. initFragment runs later in onActivityCreated
        // and uses those fields, so the binding has to happen first.
        ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The editor is created before initFragment, since the observer and the logout branch of
        // onActivityResult both write through it.
        preferences = mContext.getSharedPreferences("kankanshebao_guide", Context.MODE_PRIVATE);
        editor = preferences.edit();
        initFragment();
    }

    /**
     * Asks the user service for the unread state of the current user and keeps 1 in tips[0] only
     * when the code is 0 and newUnread is exactly 1; every other response leaves 0. It needs
     * KKConfig.user and userService to be set, so it is called only after login and from onStart.
     */
    private void cheakUnreadState() {
        Call unreadState = userService.getUnreadState(KKConfig.user.getId());
        new OkhttpPost<>(unreadState).postRequest(new OkhttpPost.successResponse() {
            @Override
            public void success(Object data) {
                UnreadStateBean unreadStateBean = (UnreadStateBean) data;
                if (unreadStateBean.getCode() == 0) {
                    int newUnread = unreadStateBean.getResult().getNewUnread();
                    if (newUnread == 1) {
                        tips[0] = newUnread;
                    } else {
                        tips[0] = 0;
                    }
                } else {
                    tips[0] = 0;
                }
            }
        }, false);

    }

    /**
     * Loads the user's gold summary and puts it into the three gold fields. When is is true, which
     * happens only for a tap on the draw shortcut, it then opens LuckDrawActivity with the fresh
     * result, so that screen always starts from current figures.
     */
    private void newsToMoney(boolean is) {
        Call<ResponseBody> personIntegrals = news2Money.getpersonintegrals(KKConfig.user.getId(), KKConfig.user.getTelphone());
        personIntegrals.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A response only counts as success when it is 2xx and has no error body; anything
                // else is just logged, and the fields keep their old text.
                if (response.isSuccessful() && (response.errorBody() == null)) {
                    try {
                        PersonalGoldInfo info = GsonUtil.parseJsonToBean(response.body().string(), PersonalGoldInfo.class);
                        if (info.getCode() == 0) {
                            goldInfoResult = info.getResult();
                            // The total score is formatted by PersonalRankGoldActivity.dealNum
                            // before it is displayed; the other two fields show the server strings
                            // unchanged.
                            String gold = PersonalRankGoldActivity.dealNum(goldInfoResult.getTotalScore());
                            mMineGold.setText(gold);
                            mMineTodayGold.setText(goldInfoResult.getCurrenttotalMoney());
                            String currentDayProfit = goldInfoResult.getCurrentDayProfit();
                            // A missing or empty profit string is shown as "0.00", so the field is
                            // never blank after a successful response.
                            if (currentDayProfit == null || currentDayProfit.equals("")) {
                                currentDayProfit = "0.00";
                            }
                            mMineTodayProfit.setText(currentDayProfit);
                            if (is) {
                                // 满足条件 跳转
                                PersonalGoldInfo.ResultBean resultBean = info.getResult();
                                Bundle bundle = new Bundle();
                                Intent intent = new Intent(getActivity(), LuckDrawActivity.class);
                                // The result bean travels as a Serializable inside a nested Bundle
                                // under the "bundle" extra, keyed "result".
                                bundle.putSerializable("result", resultBean);
                                intent.putExtra("bundle", bundle);

                                MineFragment.this.startActivity(intent);
                            }
                        } else {
                            // A non-zero code resets all three fields to "0" and leaves
                            // goldInfoResult as it was.
                            mMineGold.setText("0");
                            mMineTodayGold.setText("0");
                            mMineTodayProfit.setText("0");
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        LogUtils.info("错误:" + response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable e) {
                LogUtils.info("onFailure:" + e.getMessage());
            }
        });
    }

    /**
     * Assigned in initFragment, and static so that code outside this instance can deliver the
     * logged-in User to it; it holds a reference to this fragment's views and editor.
     */
    public static Observer<User> observer;

    /**
     * Sends device details (model, brand, an id from OtherTools.getMarkId, the MAC address, and
     * the stored "GInsightManager" value Base64-encoded) for the current user, then writes the
     * outcome to "AppTime": the current time on success and 0 on any failure.
     */
    private void upInfo() {
        LogUtils.info("已上传");
        String device = OtherTools.getMarkId(mContext);
        String phone_model = Build.MODEL;
        String brand = Build.BRAND;
        String deviceToken = OtherTools.getMarkId(mContext);
        String mac = NetUtil.getMac(mContext);
        // SPUtil's default of "" means an unset value encodes to an empty Base64 string.
        String insightBase64 = Base64.encodeToString(((String) SPUtil.getParam(mContext, "GInsightManager", "")).getBytes(), Base64.DEFAULT);
        // 这里做了userid存在判断
        if (KKConfig.user != null && KKConfig.user.getId() != 0) {
            // The id value is sent twice, once on its own and once joined with the MAC address by
            // a comma.
            Call<ResponseBody> responseBodyCall = otherService.upAppInfo(KKConfig.user.getId(), 1, insightBase64, brand, phone_model, device, deviceToken + "," + mac);
            responseBodyCall.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                    try {
                        // Each failure path (bad HTTP status, error body, non-zero code, IO error,
                        // network failure) stores AppTime 0, so only a confirmed upload leaves a
                        // real timestamp.
                        if (!response.isSuccessful() || (response.errorBody() != null)) {
                            LogUtils.info("上传失败!");
                            editor.putLong("AppTime", 0);
                            editor.commit();
                            return;
                        }
                        AppResult result = GsonUtil.parseJsonToBean(response.body().string(), AppResult.class);
                        if (result.getCode() == 0) {
                            LogUtils.info("上传完毕");
                            editor.putLong("AppTime", System.currentTimeMillis());
                            editor.commit();
                        } else {
                            editor.putLong("AppTime", 0);
                            editor.commit();
                        }
                    } catch (IOException e) {
                        editor.putLong("AppTime", 0);
                        editor.commit();
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable e) {
                    LogUtils.info(e.getMessage());
                    editor.putLong("AppTime", 0);
                    editor.commit();
                }
            });
        }
    }

    /**
     * Wires taps on the shortcut grid and asks AppShow for the server menu that can replace the
     * built-in items. A non-null bean means the tapped cell is a server entry and goes to
     * SuccessNative; null means a built-in cell, picked by position.
     */
    void setListListener_01() {
        mineRecyclerAdapter.setOnItemClickListener(new MineCenterRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position, HomeQhbBean.ResultBean resultBean) {
                if (resultBean != null) {
                    SuccessNative successNative = new SuccessNative(mContext);
                    successNative.getNative(resultBean);
                } else {
                    switch (position) {
                        case 0:
                            CensusUtils.eventGs("mine_jktj");
                            // The step screen is not opened right away: EventManager calls back
                            // with a step count, and only then does the activity start with it as
                            // "stepNumber".
                            EventManager.setStep(new GetStepCount() {
                                @Override
                                public void getStep(int stepCount) {
                                    Intent intent = new Intent(getActivity(), StepHealthActivity.class);
                                    intent.putExtra("stepNumber", stepCount);
                                    startActivity(intent);
                                }
                            });
                            break;
                        case 1:
                            CensusUtils.eventGs("mine_jbcj");
                            // Passing true makes newsToMoney open the draw screen after its
                            // response, so the tap has no visible effect until the network call
                            // returns.
                            newsToMoney(true);
                            break;
                        case 2:
                            CensusUtils.eventGs("mine_wdjp");
                            startActivity(GoldPrizeActivity.class);
                            break;
                        case 3:
                            CensusUtils.eventGs("mine_yqhy");
                            startActivity(InvitationFriendActivity.class);
                            break;
                        default:
                            break;
                    }
                }
            }
        });

        AppShow.getInstance().dealMenu(KKConfig.user, "WoDeZhongJianMenu", new AppShow.CallBack() {
            @Override
            public void back(HomeQhbBean homeQhbBean) {
                // The list is replaced only when state is 200 and the result is non-empty; an
                // empty or failed reply keeps whatever the grid already shows.
                if (homeQhbBean.getState() == 200) {
                    List<HomeQhbBean.ResultBean> result = homeQhbBean.getResult();
                    if (result != null && result.size() > 0) {
                        mMineCenterList.clear();
                        mMineCenterList.addAll(result);
                        mineRecyclerAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * Overload that takes an activity class and starts it from mContext with no extras; used for
     * the prize and invitation shortcuts.
     */
    void startActivity(Class mclass) {
        Intent intent = new Intent(mContext, mclass);
        startActivity(intent);
    }


    /**
     * Fills the header from KKConfig.user: the decrypted phone with the middle digits masked, the
     * decrypted name, and the avatar cropped to a circle with a default drawable. Any exception is
     * printed and the remaining fields keep their previous content.
     */
    void setHeadAndName() {
        try {
            if (KKConfig.user == null) {
                return;
            }
            String userPic = KKConfig.user.getPhoto();
            String desTel = KKConfig.user.getTelphone();
            String tel = DES.decrypt(desTel);
            // The masking keeps three leading and four trailing digits of an eleven-digit run; for
            // example "12345678901" becomes "123****8901". Text with no such run is shown
            // unchanged.
            String mRegex = "(\\d{3})\\d{4}(\\d{4})";
            String phone = tel.replaceAll(mRegex, "$1****$2");
            mAccountTel.setText(phone);
            String name = DES.decrypt(KKConfig.user.getCus_name());
            accountName.setText(name);
            GlideUtil.loadNormal(mContext, userPic, accountHead, GlideUtil.cropCircleImage(mContext), R.drawable.account_default_head);

            GlideUtil.loadNormal(mContext, KKConfig.user.getPhoto(), accountHead, GlideUtil.cropCircleImage(mContext), R.drawable.account_default_head);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * ButterKnife sends taps on five header and gold views here. goldInfoResult can still be null
     * if no gold response has arrived yet, so only the earn-gold branch checks it before using it.
     */
    @OnClick({R.id.account_head, R.id.mine_gold_re, R.id.mine_today_gold_re, R.id.earn_gold, R.id.today_gold_re})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.account_head:
                CensusUtils.eventGs("mine_account_head");
                intent = new Intent(mContext, PersonalInfoActivity.class);
                intent.putExtra("realName", mJson);
                // Request code 2211 makes onActivityResult show the reward dialog when this screen
                // returns 1122.
                startActivityForResult(intent, 2211);

                break;
            case R.id.earn_gold:
                CensusUtils.eventGs("mine_earn_gold");
                intent = new Intent(mContext, Gold_MissionActivity.class);
                if (goldInfoResult!=null){
                    intent.putExtra("totalScore",this.goldInfoResult.getTotalScore());
                }
                startActivity(intent);
                break;
            case R.id.mine_gold_re:
                CensusUtils.eventGs("mine_gold_use");
                intent = new Intent(mContext, PersonalRankGoldActivity.class);
                // Both gold tiles pass the whole result bean as "goldResult", including null
                // before the first gold response.
                intent.putExtra("goldResult", this.goldInfoResult);
                startActivity(intent);
                break;
            case R.id.mine_today_gold_re:
                CensusUtils.eventGs("mine_money_use");
                intent = new Intent(mContext, PersonalRankListActivity.class);
                intent.putExtra("goldResult", this.goldInfoResult);
                startActivity(intent);
                break;
            case R.id.today_gold_re:
                CensusUtils.eventGs("mine_money_today");
                intent = new Intent(mContext, GoldTodayProfitActivity.class);
                Bundle bundle=new Bundle();
                if (this.goldInfoResult!=null){
                    // This screen gets the full result bean under the key "totalScore", wrapped in
                    // a Bundle that is sent even when it is empty.
                    bundle.putSerializable("totalScore",this.goldInfoResult);
                }
                intent.putExtra("bundle",bundle);
                startActivity(intent);
                break;
            default:
                break;

        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                switch (resultCode) {
                    case 1:
                        setHeadAndName();
                        break;
                    case 2:
                    case 3:
                        // Logout clears the global user and the stored user info, restores the
                        // login avatar, blanks the cached account keys, moves the main pager to
                        // item 0 and removes all WebView cookies.
                        KKConfig.user = null;
                        SPUtil.setUserInfo(mContext, null);
                        accountHead.setImageResource(R.drawable.login);
                        accountName.setVisibility(View.INVISIBLE);
                        editor.putString("password", "");      //登出清除缓存密码密码
                        editor.putString("account", "");        //登出清除缓存帐号
                        editor.putString("uid", "");        //登出清除缓存UID
                        editor.putString("wx_uid", "");        //登出清除缓存微信UID
                        editor.putString("wx_screen_name", "");        //登出清除缓存微信昵称
                        editor.putString("wx_iconurl", "");        //登出清除缓存微信头像Url
                        editor.commit();
                        EventManager.setPagerItem(0);
                        CookieManager.getInstance().removeAllCookie();
                        // HomeFragment is told about the logout by receiving null through its
                        // observer, the same path the login uses to pass a real User.
                        observable = Observable.create(new Observable.OnSubscribe<User>() {
                            @Override
                            public void call(Subscriber<? super User> subscriber) {
                                subscriber.onNext(null);
                                subscriber.onCompleted();
                            }
                        });
                        if (HomeFragment.observer != null) {
                            subscription = observable.subscribe(HomeFragment.observer);
                        }
                        break;
                    case 5:
                        LogUtils.info("5555555555+1111111111");
                        break;
                }
                break;
            case 2211:
                if (resultCode == 1122) {
                    if (data!=null){
                        // The points shown default to 0 when the extra is missing, and the dialog
                        // gets them as a string.
                        int plusScore = data.getIntExtra("PlusScore", 0);

                        Dialog_ShowGold dialog_showGold = new Dialog_ShowGold(mContext, plusScore+"", "填写个人信息");
                        dialog_showGold.show();

                    }
                }
                break;
            case 5:
                LogUtils.info("requestCode+1111111111");
                break;

            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        if (subscription != null) {
            if (!subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
        bannerGeneration++;
        handler.removeMessages(0);
        super.onDestroy();
    }

    /**
     * Sets up both grids, the click handlers, the Retrofit services, the province call and the
     * static login observer. It must run after ButterKnife binding and after the editor exists,
     * and it has to finish before any login reaches observer, because onNext uses userService,
     * otherService and news2Money.
     */
    protected void initFragment() {
        mineRecyclerAdapter = new MineCenterRecyclerAdapter(getActivity(), mine_item_title, mine_item_pic, mMineCenterList);
        // The column count equals the number of built-in titles, so the four shortcuts sit in a
        // single row.
        GridLayoutManager minelayoutManager = new GridLayoutManager(getActivity(), mine_item_title.length, GridLayoutManager.VERTICAL, false);
        mMineGridviewFour.setLayoutManager(minelayoutManager);
        mMineGridviewFour.setAdapter(mineRecyclerAdapter);
        final MineRecyclerBottomAdapter bottomAdapter = new MineRecyclerBottomAdapter(mContext, mine_bottom_title, mine_bottom_image, mResult);
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 4, GridLayoutManager.VERTICAL, false);
        mMineRecyclerviewBottom.setLayoutManager(layoutManager);
        mMineRecyclerviewBottom.setAdapter(bottomAdapter);
        // The real-name JSON is cached in preferences under "mine_personal_real_name", with ""
        // standing in for null, and it is also kept in mJson for the tap handlers.
        EventManager.getIsRealName(new IsRealName() {
            @Override
            public void isInit(String json) {
                if (json != null) {
                    SPUtil.setParam(mContext, "mine_personal_real_name", json);
                } else {
                    SPUtil.setParam(mContext, "mine_personal_real_name", "");
                }
                mJson = json;
            }
        });

        bottomAdapter.setOnItemClickListener(new MineRecyclerBottomAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position, HomeQhbBean.ResultBean resultBean) {
                // A non-null bean comes from the server menu, and its type string decides the
                // action. Type "1001" with content "mineSetting" opens the settings screen for a
                // result; other "1001" content is passed to InvokeMethod.invokeHome. "1002" opens
                // a web view, "1003" reads userId and path from JSON content, and "1005" makes a
                // signed request first.
                if (resultBean != null) {
                    String type = resultBean.getType();
                    String content = resultBean.getContent();
                    String menuName = resultBean.getMenuName();
                    resultBean.getId();

                    if (type.equals("1001")) {
                        if (content.equals("mineSetting")) {
                            startActivityForResult(new Intent(mContext, PersonalDataActivity.class), 1);
                        } else {
                            InvokeMethod.invokeHome(mContext, content);
                        }
                    } else if (type.equals("1002")) {
                        OtherActivityUtil.toWXPayWebview(mContext, menuName, content);
                    } else if (type.equals("1003")) {
                        // Content that is not JSON, or that lacks either key, is only printed, and
                        // nothing opens.
                        try {
                            JSONObject jsonObject = new JSONObject(content);
                            String userId = jsonObject.getString("userId");
                            String path = jsonObject.getString("path");
                            OtherTools.smallProgram(mContext, userId, path);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else if (type.equals("1005")) {
                        // The same timestamp goes into the header parameters and into
                        // getOilHeader, so both sides of the header use one value.
                        long currentTime = System.currentTimeMillis();
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("uid", KKConfig.user.getId());
                        params.put("tel", DES.decrypt(KKConfig.user.getTelphone()));
                        params.put("timestamp", currentTime);
                        Map<String, String> header = OtherTools.getOilHeader(params, currentTime);
                        Call testHeCall = RequestManager.creatBC().needRequest(resultBean.getContent(), KKConfig.user.getId(), DES.decrypt(KKConfig.user.getTelphone()), header);
                        new OkhttpPost<>(testHeCall).postRequest(new OkhttpPost.successResponse() {
                            @Override
                            public void success(Object data) {
                                TestHe call_cs_model = (TestHe) data;
                                // The web view opens only when state is 200, using the result's
                                // string form as the address argument and the menu name as the
                                // title.
                                if (call_cs_model.getState() == 200) {
                                    String result = call_cs_model.getResult().toString();
                                    OtherActivityUtil.toWXPayWebview(mContext, menuName, result);
                                }
                            }
                        }, false);
                    }
                } else {
                    switch (position) {
                        case 0:
                            CensusUtils.eventGs("mine_bottom_01");
                            Intent intent = new Intent(mContext, PersonalInfoActivity.class);
                            intent.putExtra("realName", mJson);
                            startActivityForResult(intent, 2211);
                            break;
                        case 1:
                            CensusUtils.eventGs("mine_bottom_02");
                            // With a real-name record the result screen opens with the record's
                            // "idcard" and "name" values. If parsing fails, nothing opens. Without
                            // a record the entry screen opens with auth "mine".
                            if (mJson != null) {
                                try {
                                    JSONObject jsonObject = new JSONObject(mJson);
                                    Intent intent1 = new Intent(mContext, RealNameResultActivity.class);
                                    intent1.putExtra("id", jsonObject.getString("idcard"));
                                    intent1.putExtra("name", jsonObject.getString("name"));
                                    mContext.startActivity(intent1);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                Intent intent1 = new Intent(mContext, RealNameActivity.class);
                                intent1.putExtra("auth", "mine");
                                mContext.startActivity(intent1);
                            }
                            break;
                        case 2:
                            CensusUtils.eventGs("mine_bottom_03");
                            new HomeFragmentModelImp(mContext).chooseJd();
                            break;
                        case 3:
                            CensusUtils.eventGs("mine_bottom_04");
                            Intent intent2 = new Intent(mContext, PersonalRankCenterActivity.class);
                            intent2.putExtra("goldResult", goldInfoResult);
                            startActivity(intent2);
                            break;
                        case 4:
                            CensusUtils.eventGs("mine_bottom_04");
                            // This item does something only for a logged-in user: it loads the
                            // province list first, then opens the record screen with the list and
                            // a default province name.
                            if (OtherTools.isLoginSuccess(mContext)) {
                                call_provinces = call_provinces.clone();
                                new BaseTask<>(call_provinces).handleResponse(new BaseTask.ResponseListener() {
                                    @Override
                                    public void onSuccess(Object data) {
                                        List list_provinces = (List) data;
                                        final Intent intent_certification_record = new Intent(mContext, CertificationRecordActivity.class);
                                        intent_certification_record.putExtra("list_provinces", (Serializable) list_provinces);
                                        // The default province is taken from the location-derived
                                        // name first, then from the user's stored name. If both
                                        // are empty, it is looked up by phone and saved on the
                                        // user, so later taps skip that request.
                                        if (KKConfig.location_province_name == null || KKConfig.location_province_name.equals("")) {
                                            if (KKConfig.user.getProvinceName() == null || KKConfig.user.getProvinceName().equals("")) {
                                                call_province_name = userService.getProvinceNamebyNum(KKConfig.user.getTelphone());
                                                new BaseTask<>(call_province_name).handleResponse(new BaseTask.ResponseListener() {
                                                    @Override
                                                    public void onSuccess(Object data) {
                                                        province_name = (String) data;
                                                        KKConfig.user.setProvinceName(province_name);
                                                        intent_certification_record.putExtra("default_province_name", province_name);
                                                        startActivity(intent_certification_record);
                                                    }
                                                }, null);
                                            } else {
                                                province_name = KKConfig.user.getProvinceName();
                                                intent_certification_record.putExtra("default_province_name", province_name);
                                                startActivity(intent_certification_record);
                                            }
                                        } else {
                                            province_name = KKConfig.location_province_name;
                                            intent_certification_record.putExtra("default_province_name", province_name);
                                            startActivity(intent_certification_record);
                                        }

                                    }
                                }, null);
                            }
                            break;
                        case 5:
                            CensusUtils.eventGs("mine_bottom_05");
                            //工作简历
                            InvokeMethod.invokeHome(mContext, "homeTwo3");
                            break;
                        case 6:
                            CensusUtils.eventGs("mine_bottom_06");
                            InvokeMethod.invokeHome(mContext, "mineInvitationFriend");
                            break;
                        case 7:
                            CensusUtils.eventGs("mine_bottom_07");
                            //意见反馈
                            Intent feedTent = new Intent(getActivity(), FeedBackActivity.class);
                            // The unread flag set by cheakUnreadState is passed along, 1 when
                            // there is new unread content and 0 otherwise.
                            feedTent.putExtra("tips", tips[0]);
                            startActivity(feedTent);
                            break;
                        case 8:
                            CensusUtils.eventGs("mine_bottom_08");
                            // Request code 1 routes the settings screen's result to the
                            // profile-refresh and logout handling in onActivityResult.
                            startActivityForResult(new Intent(mContext, PersonalDataActivity.class), 1);
                            break;
                        case 9:
                            CensusUtils.eventGs("mine_bottom_09");
                            startActivity(new Intent(mContext, AboutActivity.class));
                            break;
                    }
                }
            }
        });

        AppShow.getInstance().dealMenuList("MineBottom", new AppShow.CallBackList() {
            @Override
            public void back(List<HomeQhbBean.ResultBean> bottom) {
                // The server list always replaces the settings entries, with no state or empty
                // check as the shortcut menu has.
                mResult.clear();
                mResult.addAll(bottom);
                bottomAdapter.notifyDataSetChanged();
            }
        });

        userService = RetrofitManager.getInstance().create(UserService.class);
        otherService = RetrofitManager.getInstance().create(OtherService.class);
        news2Money = RetrofitManager.getInstance2().create(News2Money.class);
        call_provinces = otherService.getProvince();
        // Login pipeline: it saves a non-empty token, hands the user to KKAddSdk.appLogin, sets
        // the global users, redraws the header, caches account and password, notifies
        // HomeFragment, then starts the data loads and the banner. onCompleted and onError do
        // nothing.
        observer = new Observer<User>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(final User user) {

                try {
                    String tk = user.getToken();
                    if (tk != null && !tk.equals("")) {
                        SPUtil.setParam(mContext, "userToken", tk);
                    }
                    KKAddSdk.appLogin(user.getId(), user.getTelphone(), user.getLoginType());
                    KKConfig.user = user;
                    Constans.user = user;
                    accountName.setVisibility(View.VISIBLE);
                    setHeadAndName();
                    editor.putString("account", user.getTelphone());        //缓存登录帐号
                    editor.putString("password", user.getCus_password());   //缓存登录密码
                    editor.commit();
                    observable = Observable.create(new Observable.OnSubscribe<User>() {
                        @Override
                        public void call(Subscriber<? super User> subscriber) {
                            subscriber.onNext(user);
                            subscriber.onCompleted();
                        }
                    });
                    if (HomeFragment.observer != null) {
                        subscription = observable.subscribe(HomeFragment.observer);
                    }

                    // This inner try keeps a failing step from blocking the activeType report
                    // below; any step that throws ends the rest of this block.
                    MineFragmentModel model;
                    try {
                        newsToMoney(false);
                        cheakUnreadState();


                        SPUtil.setUserInfo(mContext, user);
                        model = new MineFragmentModelImp(mContext, user);
                        model.checkAuthSuccessState();
                        model.bindAlias();
                        model.BcActiActivityInfo();
                        model.getAlreadyCount(real_name_image);
                        model.checkNotify();
                        model.checkBank();
                        model.getQhb();
                        // The banner height is one fifth of the screen width, so a 1080-pixel-wide
                        // screen gives a 216-pixel-tall banner.
                        int height = ScreenUtil.getScreenWidth(mContext);
                        int calHeight = height / 5;
                        ScreenUtil.customViewHeight(mContext, mMineViewpager, calHeight);
                        model.mineCenterBanner(mMineViewpager);
                        // 定时翻页中间轮播图
                        final int generation = ++bannerGeneration;
                        ThreadUtil.runOnSubThread(new Runnable() {
                            @Override
                            public void run() {
                                while (generation == bannerGeneration) {
                                    SystemClock.sleep(4700);
                                    // Checked again after the sleep so a loop ended while it slept
                                    // does not turn one more page.
                                    if (generation == bannerGeneration) {
                                        handler.sendEmptyMessage(0);
                                    }
                                }
                            }
                        });
                        //每到一个checkpoint上传最新步数
                        EventManager.setStepUpLoad(true);
                        //发请求加积分
                        SuccessActivityModelImp imp = new SuccessActivityModelImp(mContext);
                        imp.successScore(user.getId(), user.getTelphone(), BusinessTypeEnum.ActivityScoreType);
                    } catch (Exception e) {
                        e.printStackTrace();
                        LogUtils.info(e.getMessage());
                    }
                    // The value stored under "activeType" is reported only when it equals 1007 and
                    // is then reset to 0, so each stored value is sent once. Province, city and
                    // district stay empty without GPS info.
                    int activeType = (int) SPUtil.getParam(mContext, "activeType", 0);
                    if (activeType == 1007) {
                        String province = "";
                        String city = "";
                        String district = "";
                        if (GpsUtil.getGpsInfo() != null) {
                            province = GpsUtil.getGpsInfo().getProvice();
                            city = GpsUtil.getGpsInfo().getCity();
                            district = GpsUtil.getGpsInfo().getSubLocality();
                        }
                        Call activeConfirmType = RequestManager.creat().RecordNotice(activeType, user.getTelphone(), province, city, district, "android");
                        new OkhttpPost<>(activeConfirmType).postRequest(new OkhttpPost.successResponse() {
                            @Override
                            public void success(Object data) {
                                //上传成功与否关系不大
                            }
                        }, false);
                        SPUtil.setParam(mContext, "activeType", 0);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        };
        setListListener_01();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        // Runs on each start while a user is set. Gold earned elsewhere, held in
        // ActivityGroup.gold, is animated onto the displayed total before the server figures are
        // fetched again.
        super.onStart();
        if (KKConfig.user != null) {
            if (ActivityGroup.gold != 0) {
                // The animation counts from the number shown to that number plus the earned gold
                // over one second, so "120" with 30 earned counts up to 150. It relies on the
                // field holding a plain integer string.
                ValueAnimator valueAnimator = ValueAnimator.ofInt(Integer.parseInt(mMineGold.getText().toString()), Integer.parseInt(mMineGold.getText().toString()) + ActivityGroup.gold);
                valueAnimator.setDuration(1000);
                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        mMineGold.setText(animation.getAnimatedValue().toString());

                    }
                });
                valueAnimator.start();
            }
            // Reset so the same amount is not animated again on the next start. The newsToMoney
            // reply that follows overwrites the animated figure with the server value.
            ActivityGroup.gold = 0;
            newsToMoney(false);

            cheakUnreadState();

        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
