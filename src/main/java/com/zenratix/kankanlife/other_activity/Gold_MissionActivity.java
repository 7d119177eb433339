/*
 * Runs the gold-centre screen. On creation it loads the signed-in user, then requests the four
 * quick reward tasks, the week's check-in status, the task list and the coin balance, and it
 * preloads banner ads for the double-reward dialog. Network callbacks write shared fields
 * (mGoldCenterBeanResult, goldMissionStatus, goldTaskList, list), and the click handlers read
 * those fields later, so a handler that runs before its response arrives sees the initial values.
 * Coin-granting requests are signed with getSign or Md5Util over the same values they send.
 * Reward-video tasks, reward doubling and make-up check-ins all go through RewardVideoAd, which
 * calls the server only after the ad SDK verifies the reward.
 */
package com.zenratix.kankanlife.other_activity;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.activity.LuckDrawActivity;
import com.zenratix.kankanlife.adapter.DayMissionAdapter;
import com.zenratix.kankanlife.adapter.DaySignAdapter;
import com.zenratix.kankanlife.custom.Dialog_ShowGold;
import com.zenratix.kankanlife.custom.Dialog_sign_success;
import com.zenratix.kankanlife.custom.DoubleGoldDialog;
import com.zenratix.kankanlife.custom.GoldCenterWechatDialog;
import com.zenratix.kankanlife.custom.GoldMissionStatus;
import com.zenratix.kankanlife.custom.GoldSignBuQDialog;
import com.zenratix.kankanlife.custom.PersonalGoldInfo;
import com.zenratix.kankanlife.entity.GoldCenterBean;
import com.zenratix.kankanlife.entity.GoldCenterTaskBean;
import com.zenratix.kankanlife.entity.ScoreResultBean;
import com.zenratix.kankanlife.entity.User;
import com.zenratix.kankanlife.event.InvokeMethod;
import com.zenratix.kankanlife.fragment.HomeFragmentModelImp;
import com.zenratix.kankanlife.inter_face.ForeignAccessImp;
import com.zenratix.kankanlife.inter_face.ForeignToken;
import com.zenratix.kankanlife.inter_face.LuckDrawActivityModelImp;
import com.zenratix.kankanlife.mine.GsonUtil;
import com.zenratix.kankanlife.query.ThreadUtil;
import com.zenratix.kankanlife.utils.BaseActivity;
import com.zenratix.kankanlife.utils.LogUtils;
import com.zenratix.kankanlife.utils.Md5Util;
import com.zenratix.kankanlife.utils.NotifyUtil;
import com.zenratix.kankanlife.utils.OkhttpPost;
import com.zenratix.kankanlife.utils.OtherActivityUtil;
import com.zenratix.kankanlife.utils.OtherTools;
import com.zenratix.kankanlife.utils.SPUtil;
import com.zenratix.kankanlife.utils.ScreenUtil;
import com.zenratix.kankanlife.video.LittilVideo;
import com.zenratix.kankanlife.video.VideoGoldBean;
import com.zenratix.kankanlife.wallet.BubbleLayout;
import com.zenratix.kankanlife.web.NoTitleWebViewActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Gold_MissionActivity extends BaseActivity {

    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.can_use_gold)
    TextView mCanUseGold;
    @BindView(R.id.sign_view)
    RecyclerView mSignView;
    @BindView(R.id.mission_01)
    TextView mMission01;
    @BindView(R.id.mission_02)
    TextView mMission02;
    @BindView(R.id.mission_03)
    TextView mMission03;
    @BindView(R.id.mission_04)
    TextView mMission04;
    @BindView(R.id.mission_view)
    RecyclerView mMissionView;
    /**
     * Seven day labels, Monday first, handed to DaySignAdapter. The server's currentDayofWeek is
     * 1-based with 1 as the first day, so label i belongs to day i + 1.
     */
    private String[] weekStr = new String[]{"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
    private String[] mission_title = new String[]{
            "关注\"看看社保\"公众号",
            "打开APP推送权限",
            "邀请好友",
            "关注\"看看认证\"公众号",
            "浏览\"云闪付\"活动"};
    private DaySignAdapter daySignAdapter;
    private DayMissionAdapter missionAdapter;
    private User mUser;
    /**
     * Banner ads preloaded by initAd. The field stays null until a load succeeds and is passed
     * unchanged to DoubleGoldDialog.
     */
    private List<TTNativeExpressAd> mAdList;
    private int[] mark = new int[]{0, 0};
    private boolean enabled; //通知权限是否打开
    /**
     * Quick-task entries from initSign. Entry i drives signImage[i] and the mission_0(i+1) click,
     * and getSignGold does nothing while the field is still null.
     */
    private List<GoldCenterBean.ResultBean> mGoldCenterBeanResult;
    /**
     * Holds mission_01 to mission_04 in that order, so index 0 to 3 here matches the positions
     * used by dealImage and getSignGold.
     */
    private TextView[] signImage;
    /**
     * Starts as an empty bean and is replaced by the server's weekly status. In dateTaskStatus,
     * index currentDayofWeek - 1 is today and currentDayofWeek - 2 is yesterday; both are updated
     * locally after a check-in.
     */
    private GoldMissionStatus.ResultBean goldMissionStatus = new GoldMissionStatus.ResultBean();
    @BindView(R.id.jinri_gold)
    TextView mJinriGold;
    @BindView(R.id.leiji_gold)
    TextView mLeijiGold;
    @BindView(R.id.day_sign_button)
    Button mDaySignButton;
    /**
     * A raw list that holds at most the one status object DaySignAdapter draws. Every update
     * clears it, re-adds goldMissionStatus and notifies the adapter.
     */
    private ArrayList list = new ArrayList();
    /**
     * Set to the row tapped last. The 102 dialog callback and switchByTitle read it after the tap.
     */
    private GoldCenterTaskBean.TaskstatusBean mTaskstatusBean; //金币任务bean
    /**
     * The list instance is shared with DayMissionAdapter, so responses change its contents in
     * place and never replace the reference.
     */
    private ArrayList<GoldCenterTaskBean.TaskstatusBean> goldTaskList = new ArrayList<>();
    @BindView(R.id.sign_custom_bubble)
    BubbleLayout mSignCustomBubble;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gold_mission);
        ButterKnife.bind(this);
        // initView must run first: it loads mUser and starts initSign. If no user is stored it
        // finishes the activity and leaves mUser null, which is why the early return below skips
        // the calls that read it.
        initView();
        //未登录时已跳转登录页
        if (mUser == null) {
            return;
        }
        // initData attaches the adapters before newsToMoney fills the balance. initAd only
        // prepares ads for the later double-reward dialog.
        initData();
        newsToMoney();
        initAd();
    }

    /**
     * Requests two square express banner ads through the ad SDK. The result is only stored, never
     * shown here.
     */
    private void initAd() {
        TTAdManager ttAdManager = TTAdSdk.getAdManager();
        TTAdNative ttAdNative = ttAdManager.createAdNative(this);
        //请求广告
        double screenWidth = ScreenUtil.getScreenWidth(this);
        // The side is 65% of the screen width, converted from px to dp. For example, a 1080 px
        // wide screen gives 702 px before conversion.
        int wdpx = ScreenUtil.px2dp(this, (float) (screenWidth * 0.65));
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_BANNER_CODE_ID")
                .setSupportDeepLink(true)
                .setAdCount(2)
                .setExpressViewAcceptedSize(wdpx, wdpx) //期望模板广告view的size,单位dp
                .build();
        // Load errors are ignored, and a null list is not stored, so mAdList can still be null
        // when the dialog opens.
        ttAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {

            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads != null) {
                    mAdList = ads;
                }
            }
        });
    }

    private void initData() {
        // Both adapters are bound to the field lists, which later callbacks mutate in place before
        // calling notifyDataSetChanged.
        daySignAdapter = new DaySignAdapter(this, weekStr, list);
        mSignView.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayout = new LinearLayoutManager(this);
        linearLayout.setOrientation(LinearLayoutManager.HORIZONTAL);
        mSignView.setLayoutManager(linearLayout);
        mSignView.setAdapter(daySignAdapter);

        missionAdapter = new DayMissionAdapter(this, goldTaskList);
        LinearLayoutManager linearLayout2 = new LinearLayoutManager(this);
        mMissionView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mMissionView.setLayoutManager(linearLayout2);
        mMissionView.setAdapter(missionAdapter);

        //请求任务
        Call goldCenterTask = news2Money.getGoldCenterTask(mUser.getId(), mUser.getTelphone(), 1, "kksb", OtherTools.getVersionCode(this), System.currentTimeMillis());
        // Loads the task rows. Only code 0 replaces goldTaskList; any other code leaves the list
        // as it was.
        OkhttpPost<GoldCenterTaskBean> okhttpPost = new OkhttpPost<>(goldCenterTask);
        okhttpPost.postRequest(new OkhttpPost.successResponse<GoldCenterTaskBean>() {
            @Override
            public void success(GoldCenterTaskBean data) {
                if (data.getCode() == 0) {
                    List<GoldCenterTaskBean.TaskstatusBean> result = data.getResult();
                    goldTaskList.clear();
                    goldTaskList.addAll(result);
                    missionAdapter.notifyDataSetChanged();
                }
            }
        }, false);

        enabled = NotifyUtil.isNotificationEnabled(this);
        // Routes a tapped task by its eventFlag and then reports completion. Flags other than 101
        // to 105 only reach the report step below.
        missionAdapter.setOnItemClickListener(new DayMissionAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                mTaskstatusBean = goldTaskList.get(position);
                int eventFlag = mTaskstatusBean.getEventFlag();
                int taskId = mTaskstatusBean.getTaskId();
                String eventTitle = mTaskstatusBean.getEventTitle();
                String eventParam = mTaskstatusBean.getEventParam();

                switch (eventFlag) {
                    // With a class name in eventParam, the matching activity is started by
                    // reflection. An empty or null eventParam falls back to matching on the title
                    // instead.
                    case 101:
                        if (eventParam != null && !eventParam.equals("")) {
                            try {
                                Class<?> aClass = Class.forName(eventParam);
                                Intent intent = new Intent(Gold_MissionActivity.this, aClass);
                                startActivity(intent);
                            } catch (ClassNotFoundException e) {
                                e.printStackTrace();
                                // A class name that does not resolve is handed to
                                // InvokeMethod.invokeHome with the same string.
                                InvokeMethod.invokeHome(Gold_MissionActivity.this, eventParam);
                            }
                        } else {
                            switchByTitle(eventTitle);
                        }
                        break;
                    case 102: //公众号类型
                        GoldCenterWechatDialog.OnClickBtnListener onClickBtnListener = new GoldCenterWechatDialog.OnClickBtnListener() {
                            @Override
                            public void click() {
                                // Only the dialog button does the work here: it copies eventTitle
                                // for the app and then reports the task, so 102 rows are never
                                // reported on the tap itself.
                                foucsWechat(eventTitle);
                                focusNumberRequest(mTaskstatusBean, "" + taskId);
                            }
                        };
                        GoldCenterWechatDialog wechatDialog = new GoldCenterWechatDialog(Gold_MissionActivity.this,
                                eventParam, onClickBtnListener);
                        wechatDialog.show();
                        break;
                    case 103: //小程序
                        OtherTools.smallProgram(Gold_MissionActivity.this, eventTitle, eventParam);
                        break;
                    case 104: //普通网页
                        OtherActivityUtil.toNormalWebview(Gold_MissionActivity.this, eventTitle, eventParam);
                        break;
                    case 105: //商店应用
                        // eventParam is treated as a package id and opened through a market:
                        // details URI.
                        String str = "market://details?id=" + eventParam;
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(str));
                        startActivity(intent);
                        break;
                }

                // Reports every tapped row except 102 rows, which report from their dialog, and
                // the row titled "浏览小金库". eventTitle must not be null here, because equals is
                // called on it.
                if (eventFlag != 102 && !eventTitle.equals("浏览小金库")) {
                    focusNumberRequest(mTaskstatusBean, "" + taskId);
                }
            }
        });

        //请求签到状态
        HashMap<String, String> params = new HashMap<>();
        // These three values are the signed set for the status request and must match the
        // arguments sent with it.
        params.put("userId", mUser.getId() + "");
        params.put("telephone", mUser.getTelphone());
        params.put("fromModel", "1");
        String sign = "";
        try {
            // If signing throws IOException, sign stays empty and the request is still sent.
            sign = Md5Util.getSignature(params, "YOUR_SIGN_KEY");
        } catch (IOException e) {
            e.printStackTrace();
        }
        news2Money.getuserTaskStatus(mUser.getId(), mUser.getTelphone(), "1", sign).enqueue(new Callback<GoldMissionStatus>() {
            @Override
            public void onResponse(Call<GoldMissionStatus> call, Response<GoldMissionStatus> response) {
                // A response that failed, or that carries an error body, shows a toast and leaves
                // the current status untouched.
                if (!(response.isSuccessful() && response.errorBody() == null)) {
                    OtherTools.shortToast("网络错误!");
                    return;
                }
                GoldMissionStatus status = response.body();
                if (status.getCode() == 0) {
                    goldMissionStatus = status.getResult();
                    //处理补签
                    dealSignBu(goldMissionStatus);
                    list.clear();
                    list.add(goldMissionStatus);
                    daySignAdapter.notifyDataSetChanged();
                    int currentDayofWeek = goldMissionStatus.getCurrentDayofWeek();
                    List<GoldMissionStatus.ResultBean.DateTaskStatusBean> dateTaskStatusBean = goldMissionStatus.getDateTaskStatus();
                    // Picks today's entry. For example, currentDayofWeek 3 reads index 2; status
                    // 302 turns the button into the disabled "已打卡" state.
                    if (dateTaskStatusBean.get(currentDayofWeek - 1).getStatus() == 302) {
                        mDaySignButton.setBackgroundResource(R.drawable.gold_activity_button_has_signshape);
                        mDaySignButton.setText("已打卡");
                        mDaySignButton.setEnabled(false);
                    }
                } else {
                    OtherTools.shortToast(status.getDes());
                }
            }

            @Override
            public void onFailure(Call<GoldMissionStatus> call, Throwable t) {
                OtherTools.shortToast("网络异常!");
            }
        });

        // A make-up check-in starts only when three things hold: today is not the first day, the
        // tapped cell is 304, and yesterday's cell is also 304.
        daySignAdapter.setOnClickListenr(new DaySignAdapter.setOnClick() {
            @Override
            public void onClick(int position) {
                int currentDayofWeek = goldMissionStatus.getCurrentDayofWeek();
                if (currentDayofWeek == 1) { //一周第一天没有可补签的前一天
                    return;
                }
                List<GoldMissionStatus.ResultBean.DateTaskStatusBean> dateTaskStatus = goldMissionStatus.getDateTaskStatus();
                if (dateTaskStatus.get(position).getStatus() != 304) { //点击的不是可补签状态
                    return;
                }
                if (dateTaskStatus.get(currentDayofWeek - 2).getStatus() == 304) { //前一天为可补签状态304
                    GoldSignBuQDialog dialog = new GoldSignBuQDialog(Gold_MissionActivity.this, new GoldSignBuQDialog.OnClickBtnListener() {
                        @Override
                        public void click() {
                            // 999 selects the make-up branch in RewardVideoAd. currentDayofWeek
                            // travels in the position argument, and goldSignbu subtracts 2 from it
                            // to reach yesterday.
                            RewardVideoAd(999, 0, 0, currentDayofWeek);
                        }
                    });
                    dialog.show();
                }
            }
        });

    }

    @SuppressLint("SetTextI18n")
    private void dealSignBu(GoldMissionStatus.ResultBean goldMissionStatus) {
        int currentDayofWeek = goldMissionStatus.getCurrentDayofWeek();
        List<GoldMissionStatus.ResultBean.DateTaskStatusBean> dateTaskStatus = goldMissionStatus.getDateTaskStatus();
        if (currentDayofWeek != 1) { //不是一周第一天
            GoldMissionStatus.ResultBean.DateTaskStatusBean dateTaskStatusBean = dateTaskStatus.get(currentDayofWeek - 2);
            if (dateTaskStatusBean.getStatus() == 301) { //前一天状态为301时显示补签气泡
                // The change is local only. 304 is the status the click handler and goldSignbu
                // test for when offering a make-up.
                dateTaskStatusBean.setStatus(304);  //改状态
                //气泡params设置
                mSignCustomBubble.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams buqian_params = new RelativeLayout.LayoutParams(mSignCustomBubble.getLayoutParams());
                // Divides the width left after 60 dp into six steps and offsets the bubble by one
                // step per day before yesterday. For example, a 1080 px screen at 3 px/dp gives
                // (1080 - 180) / 6 = 150, so on day 4 the left margin is 150 × 2 = 300 px.
                int buqian_width = (ScreenUtil.getScreenWidth(this) - ScreenUtil.dp2px(this, 60)) / 6;
                buqian_params.setMargins(buqian_width * (currentDayofWeek - 2), ScreenUtil.dp2px(this, 165), 0, 0);
                mSignCustomBubble.setLayoutParams(buqian_params);
            } else {
                mSignCustomBubble.setVisibility(View.GONE);
            }
        }
        // Clears any click listener on the bubble; make-up check-ins start from the day cells
        // instead.
        mSignCustomBubble.setOnClickListener(null);
    }

    /**
     * Handles 101 tasks that carry no class name by matching their title. A title that matches no
     * case does nothing.
     */
    private void switchByTitle(String title) {
        switch (title) {
            case "浏览小金库":
                ForeignAccessImp foreignAccess = new ForeignAccessImp(this, mUser);
                // Fetches the page URL asynchronously and opens JDWebActivity only once that URL
                // arrives.
                foreignAccess.getJdUrl(new ForeignToken() {
                    @Override
                    public void getForeignToken(String url) {
                        Intent intent = new Intent(Gold_MissionActivity.this, JDWebActivity.class);
                        intent.putExtra("titlebarName", "小金库");
                        intent.putExtra("url", url);
                        // The "jd" extra is added unless the task is already 304. mTaskstatusBean
                        // is read when the URL arrives, not when the row was tapped.
                        if (mTaskstatusBean.getTaskStatus() != 304) {
                            intent.putExtra("jd", "jd");
                        }
                        // Started with request code 110. onActivityResult only passes the result
                        // to the superclass.
                        startActivityForResult(intent, 110);
                    }
                });
                break;
            case "阅读新闻头条":
                Intent intent = new Intent(this, MoreNewsActivity.class);
                intent.putExtra("type", "热点");
                startActivity(intent);
                break;
            case "看视频送红包":
                Intent intent1 = new Intent(this, LittilVideo.class);
                intent1.putExtra("type", "money");
                startActivity(intent1);
                break;
            case "0元领":
                // Both home-page actions are delegated to HomeFragmentModelImp, which is created
                // fresh for each tap.
                new HomeFragmentModelImp(this).chooseInsurance(100103);
                break;
            case "首页抢红包":
                new HomeFragmentModelImp(this).getHbActivity();
                break;
            case "找工作":
                Intent intent2 = new Intent(this, NoTitleWebViewActivity.class);
                intent2.putExtra("titlebarName", title);
                intent2.putExtra("url", "https://h5.example/appH5/workApp/#/home");
                startActivity(intent2);
                break;
        }
    }

    private void foucsWechat(String event) {
        // If the messaging app is not installed, only a toast is shown, and nothing is copied or
        // launched.
        if (!OtherTools.isApplicationAvilible(this, "com.tencent.mm")) { //判断微信是否安装
            OtherTools.shortToast("请安装微信后重试!");
            return;
        }
        //复制微信号
        ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // Puts the account name on the clipboard so the user can paste it in the other app. A null
        // clipboard service only skips the copy, and the toast still appears.
        if (cmb != null) cmb.setText(event);
        OtherTools.shortToast("微信号已复制!");
        //跳转微信
        Intent intent = new Intent(Intent.ACTION_MAIN);
        // Opens the messaging app's launcher activity by explicit component name rather than
        // through a share intent.
        ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        //用于确保打开的Activity在一个单独的task当中
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setComponent(cmp);
        startActivity(intent);
    }

    //完成任务领取金币接口
    private void focusNumberRequest(GoldCenterTaskBean.TaskstatusBean taskstatusBean, String type) {
        // The task id string is sent as the score type. The same timestamp goes into both the
        // signature and the request, so the two always match.
        long timesTamp = System.currentTimeMillis();
        String sign = getSign(timesTamp, type);
        news2Money.increateScore(mUser.getId(), mUser.getTelphone(), type, timesTamp, sign, "1", "kksb", OtherTools.getVersionCode(this)).enqueue(new Callback<ScoreResultBean>() {
            @Override
            public void onResponse(Call<ScoreResultBean> call, Response<ScoreResultBean> response) {
                // A failed response or an error body only shows a toast. Any code other than 1006
                // is ignored silently.
                if (!(response.isSuccessful() && response.errorBody() == null)) {
                    OtherTools.shortToast("网络错误,稍后再试!");
                    return;
                }
                ScoreResultBean scoreResultBean = response.body();
                if (scoreResultBean.getCode() == 1006) {
                    // Pauses the callback thread for one second before the row is marked and the
                    // list is reordered.
                    SystemClock.sleep(1000);
                    taskstatusBean.setTaskStatus(304);
                    // Sorts rows by taskStatus in descending order, so a row just set to 304 moves
                    // ahead of rows with lower codes such as 301.
                    Collections.sort(goldTaskList, new Comparator<GoldCenterTaskBean.TaskstatusBean>() {
                        @Override
                        public int compare(GoldCenterTaskBean.TaskstatusBean o1, GoldCenterTaskBean.TaskstatusBean o2) {
                            return o2.getTaskStatus() - o1.getTaskStatus();
                        }
                    });
                    missionAdapter.notifyDataSetChanged();
                    //领取成功的弹框
                    int score = scoreResultBean.getResult().getScore();
                    // Skips the dialog if the activity was destroyed while the request was in
                    // flight.
                    if (!isDestroyed()) {
                        new Dialog_ShowGold(Gold_MissionActivity.this, score + "", "任务完成").show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ScoreResultBean> call, Throwable t) {
                LogUtils.info(t.getMessage());
                OtherTools.shortToast(t.getMessage());
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Does nothing beyond the superclass, so the 110 result from the JDWebActivity page
        // changes nothing on this screen.
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void initView() {
        // Sets the status-bar colour, the title and the initial balance from the caller's
        // totalScore extra, which defaults to 0 when absent.
        setWindows("#fa9504");
        mTitleName.setText("金币中心");
        Intent intent = getIntent();
        int totalScore = intent.getIntExtra("totalScore", 0);
        mCanUseGold.setText(totalScore + "");
        // Without a stored user, the screen goes to login and closes itself. signImage and
        // initSign are then never set up.
        mUser = SPUtil.getUserInfo(this);
        if (mUser == null) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return;
        }
        signImage = new TextView[]{mMission01, mMission02, mMission03, mMission04};
        // The quick-task request is made here, before initData, and depends on mUser being
        // non-null.
        initSign();
    }

    private void initSign() {
        // Only code 0 stores the result and draws the four quick-task views.
        Call call = news2Money.initGoldSign(mUser.getId(), 1, OtherTools.getVersionCode(this), "kksb");
        OkhttpPost<GoldCenterBean> okhttpPost = new OkhttpPost<>(call);
        okhttpPost.postRequest(new OkhttpPost.successResponse<GoldCenterBean>() {
            @Override
            public void success(GoldCenterBean data) {
                if (data.getCode() == 0) {
                    mGoldCenterBeanResult = data.getResult();
                    dealImage(mGoldCenterBeanResult);
                }
            }
        }, false);
    }

    private void dealImage(List<GoldCenterBean.ResultBean> result) {
        // Redraws each quick-task view from entry i. Views with status 1 are hidden; the others
        // show taskDec with an icon chosen by taskType.
        for (int i = 0; i < result.size(); i++) {
            GoldCenterBean.ResultBean resultBean = result.get(i);
            int status = resultBean.getStatus();
            int taskType = resultBean.getTaskType();
            // result must have at most four entries, because signImage has exactly four views.
            TextView textView = signImage[i];
            if (status == 1) {
                textView.setVisibility(View.GONE);
            } else {
                textView.setVisibility(View.VISIBLE);
            }
            textView.setText(resultBean.getTaskDec());
            // taskType 60 and 61 each get their own icon, and every other type uses mission_03.
            if (taskType == 60) {
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.mission_02, 0, 0);
            } else if (taskType == 61) {
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.mission_01, 0, 0);
            } else {
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.mission_03, 0, 0);
            }
        }
        // Runs after visibilities are set, because setAnimatiom chooses between start and clear by
        // visibility.
        setAnimatiom();
    }

    private void setAnimatiom() {
        // One Animation instance is shared by every visible view, so all of them shake in step.
        // Hidden views have any running animation cleared.
        Animation shake = AnimationUtils.loadAnimation(this, R.anim.gold_center_anim);
        for (int i = 0; i < signImage.length; i++) {
            TextView textView = signImage[i];
            if (textView.getVisibility() != View.GONE) {
                textView.startAnimation(shake);
            } else {
                textView.clearAnimation();
            }
        }
    }

    @OnClick({R.id.card_return, R.id.gold_detail, R.id.gold_mission_jiantou, R.id.mission_01,
            R.id.mission_02, R.id.mission_03, R.id.mission_04, R.id.day_sign_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.card_return:
                finish();
                break;
            case R.id.gold_detail:
                nextActivity(GoldCenterActivity.class, false, null);
                break;
            case R.id.gold_mission_jiantou:
                Bundle bundle = new Bundle();
                // Passes the balance as the text currently shown, so GoldCenterActivity gets a
                // string rather than a fresh number.
                bundle.putString("totalScore", mCanUseGold.getText().toString());
                nextActivity(GoldCenterActivity.class, false, bundle);
                break;
            case R.id.mission_01:
                getSignGold(0);
                break;
            case R.id.mission_02:
                getSignGold(1);
                break;
            case R.id.mission_03:
                getSignGold(2);
                break;
            case R.id.mission_04:
                getSignGold(3);
                break;
            case R.id.day_sign_button:
                long timeStamp = System.currentTimeMillis();
                // "1004" is the score type for today's check-in and is signed together with the
                // same timestamp.
                String scoreType = "1004";
                String sign = getSign(timeStamp, scoreType);
                news2Money.increateScore(mUser.getId(), mUser.getTelphone(), scoreType, timeStamp, sign, "1", "kksb", OtherTools.getVersionCode(this)).enqueue(new Callback<ScoreResultBean>() {
                    @Override
                    public void onResponse(Call<ScoreResultBean> call, Response<ScoreResultBean> response) {
                        if (!(response.isSuccessful() && response.errorBody() == null)) {
                            OtherTools.shortToast("网络错误,稍后再试!");
                            return;
                        }
                        ScoreResultBean scoreResultBean = response.body();
                        // Only code 1006 counts as checked in. Any other code shows the server's
                        // description, and a 1006 with no result shows a retry toast and changes
                        // nothing.
                        if (scoreResultBean.getCode() == 1006) {
                            ScoreResultBean.ResultBean result = scoreResultBean.getResult();
                            if (result == null) {
                                OtherTools.shortToast("打卡失败,请稍后重试!");
                                return;
                            }
                            int score = result.getScore();
                            new Dialog_sign_success(Gold_MissionActivity.this, "小主加油!连续打卡拿更多", score + "").show();

                            //改签到状态
                            int currentDayofWeek = goldMissionStatus.getCurrentDayofWeek();
                            List<GoldMissionStatus.ResultBean.DateTaskStatusBean> dateTaskStatus = goldMissionStatus.getDateTaskStatus();
                            // Today's entry becomes 302 locally, so the grid matches without a new
                            // status request. If the status list is still null, only the adapter
                            // refresh and button update run.
                            if (dateTaskStatus != null) {
                                dateTaskStatus.get(currentDayofWeek - 1).setStatus(302);
                                dateTaskStatus.get(currentDayofWeek - 1).setDesc("已打卡");
                            }
                            list.clear();
                            list.add(goldMissionStatus);
                            daySignAdapter.notifyDataSetChanged();
                            //按钮设为已打卡
                            mDaySignButton.setBackgroundResource(R.drawable.gold_activity_button_has_signshape);
                            mDaySignButton.setText("已打卡");
                            mDaySignButton.setEnabled(false);
                            //可用金币数值加一个动画
                            String canUseGold = mCanUseGold.getText().toString();
                            // Adds the reward to the shown balance and animates toward the new
                            // total. For example, "120" plus a score of 20 rolls to 140 over 1000
                            // ms. The text must be a plain integer.
                            canUseGold = (Integer.parseInt(canUseGold) + score) + "";
                            startAnimation(mCanUseGold, canUseGold, 1000);
                        } else {
                            OtherTools.shortToast(scoreResultBean.getDes());
                        }
                    }

                    @Override
                    public void onFailure(Call<ScoreResultBean> call, Throwable t) {
                        LogUtils.info(t.getMessage());
                        OtherTools.shortToast(t.getMessage());
                    }
                });
                break;
        }
    }

    /**
     * Grants a make-up check-in after a verified reward video; RewardVideoAd passes "1050" as the
     * score type.
     */
    private void goldSignbu(String scoreType, int position) {
        long timesTamp = System.currentTimeMillis();
        String sign = getSign(timesTamp, scoreType);
        Call call = news2Money.increateScore(mUser.getId(), mUser.getTelphone(), scoreType, timesTamp, sign, "1", "kksb", OtherTools.getVersionCode(this));
        OkhttpPost<ScoreResultBean> okhttpPost = new OkhttpPost<>(call);
        okhttpPost.postRequest(new OkhttpPost.successResponse<ScoreResultBean>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void success(ScoreResultBean data) {
                // On code 1006 the success dialog is shown and the bubble is hidden. Any other
                // code changes nothing on screen.
                if (data.getCode() == 1006) {
                    int score = data.getResult().getScore();
                    new Dialog_sign_success(Gold_MissionActivity.this, "小主加油,连续打卡拿更多", score + "").show();
                    //隐藏气泡显示
                    mSignCustomBubble.setVisibility(View.GONE);
                    //改list状态
                    GoldMissionStatus.ResultBean.DateTaskStatusBean dateTaskStatusBean = goldMissionStatus.getDateTaskStatus().get(position - 2);
                    // position is currentDayofWeek, so position - 2 is yesterday. For example, day
                    // 4 updates index 2 to 302.
                    dateTaskStatusBean.setStatus(302);
                    dateTaskStatusBean.setDesc("已签到");
                    list.clear();
                    list.add(goldMissionStatus);
                    daySignAdapter.notifyDataSetChanged();
                }
            }
        }, false);

    }

    private void getSignGold(int position) {
        // Ignores taps until initSign has stored the entries.
        if (mGoldCenterBeanResult == null) {
            return;
        }
        GoldCenterBean.ResultBean resultBean = mGoldCenterBeanResult.get(position);
        int taskproperty = resultBean.getTaskproperty();
        int taskId = resultBean.getTaskId();
        // 70 grants coins first and then offers to double them by video; 71 plays the video first
        // and pays cash only after verification. Any other value does nothing.
        if (taskproperty == 70) {
            long reqTimesTamp = System.currentTimeMillis();
            HashMap<String, String> params = new HashMap<>();
            params.put("userId", mUser.getId() + "");
            params.put("telephone", mUser.getTelphone());
            params.put("scoreType", taskId + "");
            params.put("reqTimesTamp", reqTimesTamp + "");
            params.put("fromModel", "1");
            String sign = "";
            try {
                // The signed fields match the getVideoGold arguments: the task id as scoreType,
                // the request timestamp and fromModel "1".
                sign = Md5Util.getSignature(params, "YOUR_SIGN_KEY");
            } catch (IOException e) {
                e.printStackTrace();
            }
            Call call = news2Money.getVideoGold(mUser.getId(), mUser.getTelphone(), taskId + "", reqTimesTamp, "1", OtherTools.getVersionCode(this), "kksb", "", sign);
            OkhttpPost<VideoGoldBean> okhttpPost = new OkhttpPost<>(call);
            okhttpPost.postRequest(new OkhttpPost.successResponse<VideoGoldBean>() {
                @Override
                public void success(VideoGoldBean data) {
                    if (data.getCode() == 1006) {
                        // recordId identifies this grant, and the doubling request in
                        // RewardVideoAd sends it back.
                        int recordId = data.getResult().getRecordId();
                        int score = data.getResult().getScore();
                        //标记任务已领取
                        mGoldCenterBeanResult.get(position).setStatus(1);
                        dealImage(mGoldCenterBeanResult);
                        DoubleGoldDialog.OnClickBtnListener onClickBtnListener = new DoubleGoldDialog.OnClickBtnListener() {
                            @Override
                            public void click() {
                                // Passes the ids of this grant through, so the 70 branch of
                                // RewardVideoAd can double this specific record.
                                RewardVideoAd(taskproperty, recordId, taskId, position);
                            }
                        };
                        //广告已提前加载好
                        new DoubleGoldDialog(Gold_MissionActivity.this, score + "", mAdList, onClickBtnListener).show();
                    }
                }
            }, false);
        } else if (taskproperty == 71) {
            // recordId 0 is passed because the 71 branch does not use it.
            RewardVideoAd(taskproperty, 0, taskId, position);
        }
    }

    //加金币接口的签名
    private String getSign(long timesTamp, String scoreType) {
        // Signs the fields that every increateScore call sends. Callers must pass the same
        // timestamp and score type that they put in the request.
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", mUser.getId() + "");
        params.put("telephone", mUser.getTelphone());
        params.put("scoreType", scoreType);
        params.put("reqTimesTamp", timesTamp + "");
        params.put("fromModel", "1");
        String sign = "";
        try {
            // On IOException the empty string is returned and the caller still sends the request.
            sign = Md5Util.getSignature(params, "YOUR_SIGN_KEY");
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sign;
    }


    @Override
    protected void onRestart() {
        // Reloads the balance whenever the screen returns from another activity, for example after
        // a task page.
        super.onRestart();
        newsToMoney();
    }

    /**
     * Rolls the text from its current integer up to s, one frame at a time. Both values must parse
     * as int, or Integer.parseInt throws before the animator is built.
     */
    private void startAnimation(TextView tv, String s, long time) {
        //数字滚动动画
        ValueAnimator goldAnim = ValueAnimator.ofInt(
                Integer.parseInt(tv.getText().toString()),
                Integer.parseInt(s));
        goldAnim.setDuration(time);
        goldAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                tv.setText(valueAnimator.getAnimatedValue().toString());
            }
        });
        goldAnim.start();
    }

    /**
     * Loads the balance into all three counters. When hasGoldCenterDialog is true it also opens
     * LuckDrawActivity with the parsed result.
     */
    private void newsToMoney(boolean hasGoldCenterDialog) {
        news2Money.getpersonintegrals(mUser.getId(), mUser.getTelphone())
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (!(response.isSuccessful() && response.errorBody() == null)) {
                            try {
                                // Only logs the error body and then returns, so the counters keep
                                // their current text.
                                String string = response.errorBody().string();
                                LogUtils.info("错误:" + string);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            return;
                        }
                        try {
                            String string = response.body().string();
                            PersonalGoldInfo personalGoldInfo = GsonUtil.parseJsonToBean(string, PersonalGoldInfo.class);
                            if (personalGoldInfo.getCode() == 0) {
                                PersonalGoldInfo.ResultBean result = personalGoldInfo.getResult();
                                mCanUseGold.setText(result.getTotalScore() + "");
                                mJinriGold.setText(result.getTodaySore() + "");
                                // The cumulative figure is total plus spent. For example, a total
                                // of 300 with 200 spent shows 500.
                                mLeijiGold.setText((result.getTotalScore() + result.getExpendScore()) + "");
                                if (hasGoldCenterDialog) {
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("result", result);
                                    nextActivity(LuckDrawActivity.class, false, bundle);
                                }
                            } else {
                                // A non-zero code resets the available and today's counters to 0
                                // and leaves the cumulative counter as it was.
                                mCanUseGold.setText("0");
                                mJinriGold.setText("0");
                            }
                            LogUtils.info("成功:" + string);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {

                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Refreshes only the available balance. Errors and non-zero codes leave the shown value as it
     * was.
     */
    private void newsToMoney() {
        news2Money.getpersonintegrals(mUser.getId(), mUser.getTelphone())
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (!(response.isSuccessful() && response.errorBody() == null)) {
                            try {
                                String string = response.errorBody().string();
                                LogUtils.info("错误:" + string);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            return;
                        }
                        try {
                            String string = response.body().string();
                            PersonalGoldInfo personalGoldInfo = GsonUtil.parseJsonToBean(string, PersonalGoldInfo.class);
                            if (personalGoldInfo.getCode() == 0) {
                                PersonalGoldInfo.ResultBean result = personalGoldInfo.getResult();
                                int totalScore = result.getTotalScore();
                                mCanUseGold.setText(totalScore + "");
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        LogUtils.info("onFailure:" + t.getMessage());
                    }
                });
    }

    /**
     * Loads one rewarded video and, once the SDK verifies the reward, calls the server according
     * to taskproperty: 71 claims cash for taskId, 70 doubles the grant recordId, and 999 makes up
     * yesterday's check-in for day position.
     */
    private void RewardVideoAd(int taskproperty, int recordId, int taskId, int position) {
        TTAdManager ttAdManager = TTAdSdk.getAdManager();
        TTAdNative mTTAdNative = ttAdManager.createAdNative(this);
        //创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_REWARD_VIDEO_CODE_ID")
                .setSupportDeepLink(true)
                .setAdCount(2)
                .setImageAcceptedSize(1080, 1920)
                //模板广告期望的大小
                .setExpressViewAcceptedSize(1080, 1920)
                .setUserID("")//用户id
                .setOrientation(TTAdConstant.VERTICAL)//期望视频的播放方向
                .setMediaExtra("media_extra") //附加参数
                .build();
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtils.info("error:" + message);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                // The SDK callback may not run on the main thread, so showing the ad is posted to
                // it.
                ThreadUtil.runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        ad.showRewardVideoAd(Gold_MissionActivity.this, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "5");
                    }
                });
                ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        LogUtils.info("onAdShow");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                    }

                    @Override
                    public void onAdClose() {
                        LogUtils.info("播放完毕并手动关闭!送奖励");
                    }

                    @Override
                    public void onVideoComplete() {
                        LogUtils.info("播放完毕!送奖励");
                    }

                    @Override
                    public void onVideoError() {
                        LogUtils.info("error了");
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        LogUtils.info(rewardName + rewardVerify + rewardAmount);
                        // Nothing is granted unless the SDK verifies the reward. Closing,
                        // finishing or failing the video only writes to the log.
                        if (!rewardVerify) {
                            return;
                        }
                        //调用接口发放奖励
                        long reqTimesTamp = System.currentTimeMillis();
                        if (taskproperty == 71) {
                            HashMap<String, String> params = new HashMap<>();
                            params.put("userId", mUser.getId() + "");
                            params.put("telephone", mUser.getTelphone());
                            params.put("taskId", taskId + "");
                            // This request is signed with the key reqStamp and the taskId; getSign
                            // uses reqTimesTamp and scoreType. The values must match the
                            // RewardVideoAd call below.
                            params.put("reqStamp", reqTimesTamp + "");
                            params.put("fromModel", "1");
                            String sign = "";
                            try {
                                sign = Md5Util.getSignature(params, "YOUR_SIGN_KEY");
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            Call call = news2Money.RewardVideoAd(mUser.getId(), mUser.getTelphone(), taskId, reqTimesTamp, "1", OtherTools.getVersionCode(Gold_MissionActivity.this), "kksb", sign);
                            OkhttpPost<VideoGoldBean> okhttpPost = new OkhttpPost<>(call);
                            okhttpPost.postRequest(new OkhttpPost.successResponse<VideoGoldBean>() {
                                @Override
                                public void success(VideoGoldBean data) {
                                    // Code 0 shows the cash amount and hides the quick-task view
                                    // at position by setting its status to 1.
                                    if (data.getCode() == 0) {
                                        String packageMoney = data.getResult().getPackageMoney();
                                        //领取成功的弹框
                                        new LuckDrawActivityModelImp(Gold_MissionActivity.this).showLoginCashResult(packageMoney);
                                        //标记任务已领取
                                        mGoldCenterBeanResult.get(position).setStatus(1);
                                        dealImage(mGoldCenterBeanResult);
                                    }
                                }
                            }, false);
                        } else if (taskproperty == 70) {
                            // Doubling sends the recordId from the earlier getVideoGold grant, and
                            // on 1006 the shown balance is reloaded.
                            Call call = news2Money.DoubleGold(mUser.getId(), taskId, recordId, reqTimesTamp);
                            OkhttpPost<VideoGoldBean> okhttpPost = new OkhttpPost<>(call);
                            okhttpPost.postRequest(new OkhttpPost.successResponse<VideoGoldBean>() {
                                @Override
                                public void success(VideoGoldBean data) {
                                    if (data.getCode() == 1006) {
                                        newsToMoney();
                                    }
                                }
                            }, false);
                        } else if (taskproperty == 999) { //补签
                            // position here is currentDayofWeek, as set by the day-cell click
                            // handler.
                            goldSignbu("1050", position);
                        }
                    }

                    @Override
                    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                    }

                    @Override
                    public void onSkippedVideo() {
                    }

                });
            }

            @Override
            public void onRewardVideoCached() {
                LogUtils.info("onRewardVideoCached");
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {

            }
        });
    }

}
