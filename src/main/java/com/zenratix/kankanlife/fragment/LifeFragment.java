/*
 * Shows the user's step count from the device step sensors, menu-driven banners and a coin reward
 * button. When the fragment becomes visible, initStep registers one MySensorEventListener, which
 * keeps stepCount, the progress bar, the gold button and the step text current. The click handlers
 * and the EventManager callback read the step back by parsing that text. isVisibleToUser fills the
 * banners through AppShow.dealMenu, and a background loop posts message 1 to handler every five
 * seconds to advance the pager. onDestroy ends that loop and unregisters the sensors.
 */
package com.zenratix.kankanlife.fragment;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenratix.kankanlife.EventManager;
import com.zenratix.kankanlife.KKConfig;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.adapter.LifeRightPagerAdapter;
import com.zenratix.kankanlife.app.AppPermissionRequest;
import com.zenratix.kankanlife.app.PermissionResult;
import com.zenratix.kankanlife.custom.Dialog_ShowGold;
import com.zenratix.kankanlife.custom.NotEnoughStepDailog;
import com.zenratix.kankanlife.custom.StickyScrollView;
import com.zenratix.kankanlife.entity.HomeQhbBean;
import com.zenratix.kankanlife.entity.ScoreResultBean;
import com.zenratix.kankanlife.event.InvokeMethod;
import com.zenratix.kankanlife.inter_face.AppShow;
import com.zenratix.kankanlife.inter_face.GetStepCount;
import com.zenratix.kankanlife.inter_face.SuccessNative;
import com.zenratix.kankanlife.inter_face.TodayListener;
import com.zenratix.kankanlife.other_activity.Gold_MissionActivity;
import com.zenratix.kankanlife.query.ThreadUtil;
import com.zenratix.kankanlife.service.News2Money;
import com.zenratix.kankanlife.step_count.StepHealthActivity;
import com.zenratix.kankanlife.utils.GlideUtil;
import com.zenratix.kankanlife.utils.LogUtils;
import com.zenratix.kankanlife.utils.Md5Util;
import com.zenratix.kankanlife.utils.OkhttpPost;
import com.zenratix.kankanlife.utils.OtherActivityUtil;
import com.zenratix.kankanlife.utils.OtherTools;
import com.zenratix.kankanlife.utils.OtherUtils;
import com.zenratix.kankanlife.utils.RetrofitManager;
import com.zenratix.kankanlife.utils.SPUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

public class LifeFragment extends GroupBaseFragment {
    @BindView(R.id.first_recyclerview)
    RecyclerView mFirstRecyclerview;
    @BindView(R.id.splash_recyclerview)
    RecyclerView mSplashRecyclerview;
    @BindView(R.id.second_recyclerview)
    RecyclerView mSecondRecyclerview;
    @BindView(R.id.life_fragment_gold)
    ImageView mLifeFragmentGold;
    @BindView(R.id.life_fragment_health)
    TextView mLifeFragmentHealth;
    @BindView(R.id.life_fragment_xm)
    ImageView mLifeFragmentXm;
    @BindView(R.id.life_bottom_view)
    RecyclerView lifeBottomView;
    @BindView(R.id.life_super_day)
    ImageView mLifeSuperDay;
    @BindView(R.id.life_super_day_re)
    RelativeLayout mLifeSuperDayRe;
    @BindView(R.id.life_step_count)
    TextView mLifeStepCount;
    @BindView(R.id.life_progressbar)
    ProgressBar mLifeProgressbar;
    @BindView(R.id.life_top_image)
    ImageView mLifeTopImage;
    @BindView(R.id.life_hot_image_01)
    ViewPager mLifeHotImage01;
    @BindView(R.id.life_hot_image_02)
    ImageView mLifeHotImage02;
    @BindView(R.id.life_hot_image_03)
    ImageView mLifeHotImage03;
    @BindView(R.id.lifepager_point)
    LinearLayout mLifepagerPoint;
    @BindView(R.id.life_scrollview)
    StickyScrollView mLifeScrollview;
    @BindView(R.id.life_walk_gif)
    ImageView life_walk_gif;

    /**
     * Created in initFragment and set to null in onDestroy; isVisibleToUser and the first
     * step-counter event both call into it, so it must exist before either runs.
     */
    private LifeFragmentModel mLifeFragmentModel;

    /**
     * The no-argument Handler uses the looper of the thread that creates the fragment, so pager
     * changes run on the UI thread even though the messages come from the background banner loop.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what == 1) {
                // The item index only ever grows and is never wrapped here; onPageSelected maps it
                // back to a dot with a modulo.
                mLifeHotImage01.setCurrentItem(mLifeHotImage01.getCurrentItem()+1);
            }
        }
    };

    private List<Fragment> fragments = new ArrayList<>();
    /**
     * The same list instance is handed to LifeRightPagerAdapter, so it is refilled in place and
     * never replaced.
     */
    private List<HomeQhbBean.ResultBean> pagerList = new ArrayList<>();
    /**
     * One dot per banner; each dot's tag holds its banner index, which onPageSelected compares
     * against.
     */
    private List<ImageView> mPagerpointList = new ArrayList<>();


    private SensorManager mSensorManager;
    private MySensorEventListener mListener;
    /**
     * Last cumulative reading from TYPE_STEP_COUNTER, kept so the next event can work out how many
     * steps were added.
     */
    private int mStepCounter;
    /**
     * Number of TYPE_STEP_DETECTOR events, each counting one step.
     */
    private long mStepDetector;
    /**
     * Step total shown in mLifeStepCount and used to drive the progress bar.
     */
    private int stepCount;
    /**
     * Steps added between the last two counter readings.
     */
    private int moveCount;
    /**
     * True until the first counter event arrives, which sets the baseline.
     */
    private boolean upDateStep = true;
    /**
     * Volatile because the background banner loop reads it while the UI thread writes it.
     */
    private volatile boolean mBannerRunning;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.frament_life, container, false);
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        GlideUtil.loadGif(getActivity(), R.drawable.life_walk_gif, life_walk_gif);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs on every change to visible; initStep returns early once a listener exists, so
        // sensors are registered only once.
        if (isVisibleToUser == true) {
            // On Android Q (API 29) and above, step sensors need the ACTIVITY_RECOGNITION runtime
            // permission.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                AppPermissionRequest.getInstanse().checkPermission(getActivity(), new PermissionResult() {
                    @Override
                    public void onSuccess() {
                        initStep();
                    }

                    @Override
                    public void onFail() {

                    }
                }, "android.permission.ACTIVITY_RECOGNITION");
            } else {
                initStep();
            }
        }
    }

    private void initStep() {
        if (mListener != null) {
            return;
        }
        mSensorManager = (SensorManager) mContext.getSystemService(Context.SENSOR_SERVICE);
        mListener = new MySensorEventListener();
        if (mSensorManager != null) {
            // Both sensors feed the same listener, which tells them apart by sensor type.
            Sensor defaultSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR);
            mSensorManager.registerListener(mListener, defaultSensor, SensorManager.SENSOR_DELAY_UI);

            Sensor TYPESTEP = mSensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);

            // The result of this registration is only logged.
            boolean register = mSensorManager.registerListener(mListener, TYPESTEP, SensorManager.SENSOR_DELAY_UI);
            LogUtils.info("TYPE_STEP_COUNTER:"+register);
        }
    }

    @Override
    protected void isVisibleToUser() {
        // Rebuilds the left and right banners each time the fragment is shown.
        initLifeView();

        AppShow.getInstance().dealMenu("LifeCenterBanner", new AppShow.CallBack() {
            @Override
            public void back(HomeQhbBean bean) {
                // Only a state of 200 with at least one item shows the container; the first item
                // supplies the icon and the click target.
                if (bean.getState() == 200) {
                    final List<HomeQhbBean.ResultBean> result = bean.getResult();
                    if (result != null && result.size() > 0) {
                        mLifeSuperDayRe.setVisibility(View.VISIBLE);
                        final HomeQhbBean.ResultBean resultBean = result.get(0);
                        String menuIcon = resultBean.getMenuIcon();
                        GlideUtil.loadNormal(mContext, "http://assets.example/" + menuIcon, mLifeSuperDay);
                        // This replaces the OnClickListener ButterKnife set for life_super_day, so
                        // once data arrives the onViewClicked case for it no longer runs.
                        mLifeSuperDay.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                new SuccessNative(mContext).getNative(resultBean);
                            }
                        });
                    }
                }
            }
        });
        mLifeFragmentModel.initRecyclerView(mFirstRecyclerview, mSecondRecyclerview);
        // Answers step requests from EventManager with the number currently shown, parsed from the
        // step text.
        EventManager.getStep(new TodayListener() {
            @Override
            public void initStep(GetStepCount getStepCount) {
                getStepCount.getStep(Integer.parseInt(mLifeStepCount.getText().toString()));
            }
        });
    }

    @Override
    protected void initFragment() {
        // Builds the splash and bottom lists once, before any visibility callback uses the model.
        mLifeFragmentModel = new LifeFragmentModelImp(mContext);
        mLifeFragmentModel.initSplashView(mSplashRecyclerview);
        mLifeFragmentModel.creatBottomView(lifeBottomView);
    }

    /**
     * Wires the auto-scrolling right pager and its dot indicator, then fills the two left images
     * from the "LifeLeftPager" menu.
     */
    private void initLifeView() {
        //轮播图

        final LifeRightPagerAdapter lifeRightPagerAdapter = new LifeRightPagerAdapter(mContext, pagerList);
        mLifeHotImage01.setAdapter(lifeRightPagerAdapter);
        // Configured banners open through SuccessNative; a null item falls back by position, with
        // 0 opening the lifeTT home page and 1 the calendar web page.
        lifeRightPagerAdapter.setBannerOnClick(new LifeRightPagerAdapter.bannerOnClick() {
            @Override
            public void onClick(int position, HomeQhbBean.ResultBean resultBean) {
               if(resultBean != null){
                   new SuccessNative(mContext).getNative(resultBean);
               }else if(position == 0){
                   InvokeMethod.invokeHome(mContext, "lifeTT");
               }else if(position == 1){
                   OtherActivityUtil.toWXPayWebview(mContext, "万年历", "https://h5.example/appH5/calendar/#/");
               }
            }
        });


        AppShow.getInstance().dealMenu("LifeRightPager", new AppShow.CallBack() {
            @Override
            public void back(HomeQhbBean bean) {
                if (bean.getState() == 200) {
                    List<HomeQhbBean.ResultBean> result = bean.getResult();
                    if (result != null && result.size() > 0) {
                        // Clearing and refilling keeps the list instance the adapter holds, so
                        // notifyDataSetChanged picks up the new items.
                        pagerList.clear();
                        pagerList.addAll(result);
                        lifeRightPagerAdapter.notifyDataSetChanged();
                        // Dots and auto-scrolling are set up only when there are two or more
                        // banners.
                        if (result.size() > 1) {

                            // Old dots are removed first, so a repeated callback does not stack a
                            // second row.
                            mPagerpointList.clear();
                            mLifepagerPoint.removeAllViews();
                            int index = 0;
                            for (HomeQhbBean.ResultBean resultBean : pagerList) {
                                ImageView pointImage = new ImageView(mContext);
                                // The gray dot marks the selected page; page 0 starts selected.
                                if(index == 0){
                                    pointImage.setBackgroundResource(R.drawable.view_pager_point_gray);
                                }else{
                                    pointImage.setBackgroundResource(R.drawable.view_pager_point_white);
                                }
                                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                pointImage.setTag(index);
                                params.rightMargin = 10;
                                pointImage.setLayoutParams(params);
                                mLifepagerPoint.addView(pointImage);
                                ++index;
                                mPagerpointList.add(pointImage);
                            }

                            // The flag keeps a single background loop alive even when this
                            // callback fires again.
                            if (!mBannerRunning) {
                                mBannerRunning = true;
                                ThreadUtil.runOnSubThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        while(mBannerRunning){
                                            // Every 5000 ms it asks the handler to move one page
                                            // on. After onDestroy clears the flag, the loop exits
                                            // on its next check, at most one sleep later.
                                            SystemClock.sleep(5000);
                                            handler.sendEmptyMessage(1);
                                        }
                                    }
                                });
                            }
                        }
                    }
                }
            }
        });

        mLifeHotImage01.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {

                // Grays the dot whose tag equals position modulo the dot count. For example, with
                // 3 dots, position 4 gives 4 % 3 = 1, so the second dot is gray and the others are
                // white.
                if(mPagerpointList != null && mPagerpointList.size() > 0){
                    for (int index = 0; index < mPagerpointList.size() ; index++) {
                        ImageView imageView = mPagerpointList.get(index);
                        int tag = (int) imageView.getTag();
                        if(tag == position % mPagerpointList.size()){
                            imageView.setBackgroundResource(R.drawable.view_pager_point_gray);
                        }else{
                            imageView.setBackgroundResource(R.drawable.view_pager_point_white);
                        }
                    }

                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Needs at least two items: the first goes to life_hot_image_02 and the second to
        // life_hot_image_03; with fewer, both images keep their earlier state.
        AppShow.getInstance().dealMenu("LifeLeftPager", new AppShow.CallBack() {
            @Override
            public void back(HomeQhbBean bean) {
                if (bean.getState() == 200) {
                    List<HomeQhbBean.ResultBean> result = bean.getResult();
                    if (result != null && result.size() >= 2) {
                        final HomeQhbBean.ResultBean newsBean = result.get(0);
                        final HomeQhbBean.ResultBean moreBean = result.get(1);
                        String menuIcon = newsBean.getMenuIcon();
                        GlideUtil.loadNormal(mContext, "http://assets.example/" + menuIcon, mLifeHotImage02);
                        // This replaces the ButterKnife click listener on this view, so after data
                        // arrives the lifeTT case in onViewClicked is bypassed; the same applies
                        // to life_hot_image_03.
                        mLifeHotImage02.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                new SuccessNative(mContext).getNative(newsBean);
                            }
                        });
                        String menuIcon2 = moreBean.getMenuIcon();
                        GlideUtil.loadNormal(mContext, "http://assets.example/" + menuIcon2, mLifeHotImage03);
                        mLifeHotImage03.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                new SuccessNative(mContext).getNative(moreBean);
                            }
                        });
                    }
                }
            }
        });
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Fallback handlers for views that have no data-driven listener yet; the step cases read the
     * count from the step text written by the sensor listener.
     */
    @OnClick({R.id.life_fragment_gold, R.id.life_fragment_health, R.id.life_super_day,
            R.id.life_hot_image_02, R.id.life_hot_image_03, R.id.life_top_image})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.life_fragment_gold://记步领金币
                // Gold and health actions run only for a logged-in user.
                if (OtherTools.isLoginSuccess(mContext)) {
                    int step = Integer.parseInt(mLifeStepCount.getText().toString());
                    // Below 5000 steps, the first tap of a day stores today's date and shows the
                    // not-enough-steps dialog; later taps that day open the mission screen.
                    if (step < 5000) {
                        String today = OtherUtils.getTodayDate();
                        String oldDate = (String) SPUtil.getParam(mContext, "today", "");
                        if (today.equals(oldDate)) {
                            Intent missionIntent = new Intent(mContext, Gold_MissionActivity.class);
                            startActivity(missionIntent);
                        } else {
                            SPUtil.setParam(mContext, "today", today);
                            new NotEnoughStepDailog(mContext).show();
                        }
                    } else {
                        // The same nowTime goes into the signed map and into the request, so the
                        // signature covers the values that are actually sent.
                        long nowTime = System.currentTimeMillis();
                        String md5 = "";
                        HashMap<String, String> map = new HashMap<>();
                        map.put("userId", "" + KKConfig.user.getId());
                        map.put("telephone", KKConfig.user.getTelphone());
                        map.put("scoreType", "1013");
                        map.put("reqTimesTamp", "" + nowTime);
                        map.put("fromModel", "1");
                        try {
                            // If signing throws, md5 stays empty and the request is still sent.
                            md5 = Md5Util.getSignature(map, "YOUR_SIGN_KEY");
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        Call<ScoreResultBean> call = RetrofitManager.getInstance2().create(News2Money.class)
                                .increateScore(KKConfig.user.getId(), KKConfig.user.getTelphone(), "1013",
                                        nowTime, md5, "1", "kksb", OtherTools.getVersionCode(mContext));
                        new OkhttpPost<ScoreResultBean>(call).postRequest(new OkhttpPost.successResponse() {

                            @Override
                            public void success(Object o) {
                                ScoreResultBean score = (ScoreResultBean) o;
                                // Only code 1006 counts as a new award, shown as 100 coins; any
                                // other code is treated as already claimed and sends the user to
                                // missions.
                                if (score.getCode() == 1006) {//领取成功
                                    new Dialog_ShowGold(mContext, "100", "走路").show();
                                } else {//领取过了
                                    OtherTools.shortToast("当日已领过金币了,看看其他任务吧!");
                                    Intent missionIntent = new Intent(mContext, Gold_MissionActivity.class);
                                    startActivity(missionIntent);
                                }
                            }
                        },true);
                    }
                }
                break;
            case R.id.life_fragment_health://步数详情
                if (OtherTools.isLoginSuccess(mContext)) {
                    // StepHealthActivity receives the shown count in the "stepNumber" extra.
                    int stepNum = Integer.parseInt(mLifeStepCount.getText().toString());
                    Intent intent = new Intent(mContext, StepHealthActivity.class);
                    intent.putExtra("stepNumber", stepNum);
                    startActivity(intent);
                }
                break;
            case R.id.life_super_day://超级日
                OtherActivityUtil.toWXPayWebview(mContext, "福利活动", "https://h5.example/appH5/newshare/index.html#/");
                break;
            case R.id.life_hot_image_02:
                InvokeMethod.invokeHome(mContext, "lifeTT");
                break;
            case R.id.life_hot_image_03://更多推荐
                InvokeMethod.invokeHome(mContext, "moreCljj");
                break;
            case R.id.life_top_image:
                // Only logs; the click is consumed so it does not reach views underneath.
                LogUtils.info("覆盖!");
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Stops the banner loop and drops any pending page message, so the handler no longer
        // touches the pager after destruction.
        mBannerRunning = false;
        handler.removeMessages(1);
        if (mSensorManager != null) {// 注销传感器监听
            // Unregisters this listener from both step sensors at once.
            mSensorManager.unregisterListener(mListener);
        }
        if (mLifeFragmentModel != null) {
            // Clearing the model means a step-counter baseline event arriving after this point
            // would hit a null model.
            mLifeFragmentModel = null;
        }
        super.onDestroy();
    }

    /**
     * Merges two sources: TYPE_STEP_DETECTOR reports single steps, and TYPE_STEP_COUNTER reports
     * the total since boot.
     */
    class MySensorEventListener implements SensorEventListener {

        @Override
        public void onSensorChanged(SensorEvent event) {
            if (event.sensor.getType() == Sensor.TYPE_STEP_DETECTOR) {
                // A detector event carries 1.0 for each detected step.
                if (event.values[0] == 1.0f) {
                    //sensor侦测用户新增了一步
                    mStepDetector += 1;
                }
            } else if (event.sensor.getType() == Sensor.TYPE_STEP_COUNTER) {
                //sensor侦测到步数自开机以来的总和
                int counter = (int) event.values[0];
                // The first counter event fixes the baseline: today's steps from
                // OtherUtils.getEveryDayStep plus any detector steps seen so far. That value is
                // pushed to the model once.
                if (upDateStep) {
                    mStepCounter = counter;
                    upDateStep = false;
                    stepCount = (int) (OtherUtils.getEveryDayStep(counter) + mStepDetector);
                    mLifeFragmentModel.initStepCount(stepCount);
                }
                // Delta from the previous reading. For example, baseline 12000 gives moveCount 0;
                // a next reading of 12005 gives 5, and stepCount grows by 5.
                moveCount = counter - mStepCounter;
                mStepCounter = counter;
                //步数进度条
                if (stepCount >= 10000) {
                    mLifeProgressbar.setProgress(10000);
                } else {
                    mLifeProgressbar.setProgress(stepCount);
                }
                // The gold button becomes visible at 5000 steps and is never hidden again here.
                if (stepCount >= 5000) {
                    mLifeFragmentGold.setVisibility(View.VISIBLE);
                }
                stepCount += moveCount;
            }
            // Runs for both sensor types; after the baseline, detector events change only
            // mStepDetector, not the shown total.
            mLifeStepCount.setText(stepCount + "");

            LogUtils.info(String.format("life_fragment:设备检测到您当前走了%d步，自开机以来总数为%d步", mStepDetector, mStepCounter));
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
            LogUtils.info("name:" + sensor.getName() + "/" + accuracy);
        }

    }

    /**
     * Serves the fragments list with empty page titles.
     */
    class ContentPagerAdapter extends FragmentPagerAdapter {

        public ContentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return "";
        }
    }

}
