/*
 * Shows today's step count against a 5000-step goal and lets the user claim a coin reward or share
 * a help link. On the first step-counter sensor event, the raw counter is reconciled with a
 * per-day row in the local database and the resulting count is uploaded. The server reply supplies
 * the friends' help steps (zhuliStep) and a record id; the help steps are added to the shown
 * total, which drives the progress bar and button state. When conn is bound to StepService, its
 * callback pushes new counts through the same display rules. Sensor listening follows onResume and
 * onPause.
 */
package com.zenratix.kankanlife.step_count;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.app.MyApplication;
import com.zenratix.kankanlife.custom.CustomToast;
import com.zenratix.kankanlife.entity.ScoreResultBean;
import com.zenratix.kankanlife.entity.User;
import com.zenratix.kankanlife.entity.stepBean;
import com.zenratix.kankanlife.other_activity.LoginActivity;
import com.zenratix.kankanlife.thirdclass.UMShareActionImp;
import com.zenratix.kankanlife.thirdclass.UMShareListenerImp;
import com.zenratix.kankanlife.utils.BaseActivity;
import com.zenratix.kankanlife.utils.LogUtils;
import com.zenratix.kankanlife.utils.Md5Util;
import com.zenratix.kankanlife.utils.OkhttpPost;
import com.zenratix.kankanlife.utils.OtherTools;
import com.zenratix.kankanlife.utils.OtherUtils;
import com.zenratix.kankanlife.utils.SPUtil;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class StepCountActivity extends BaseActivity {
    @BindView(R.id.step_number)
    TextView mStepNumber;
    @BindView(R.id.step_icon)
    ImageView mStepIcon;
    @BindView(R.id.step_progressbar)
    ProgressBar mStepProgressbar;
    @BindView(R.id.remain_step)
    TextView mRemainStep;
    @BindView(R.id.step_unable_button)
    Button mStepUnableButton;
    @BindView(R.id.step_enable_button)
    Button mStepEnableButton;

    private SensorManager mSensorManager;
    private MySensorEventListener mListener;
    /**
     * Steps still missing to reach 5000, recomputed each time a total below 5000 is shown.
     */
    private int remainStep = 0;
    /**
     * Server record id from the last upload answered with code 0 or 2006; it is sent as recordid
     * in the share link and stays 0 until such a reply arrives.
     */
    private int stepId;
    /**
     * Help steps reported by the server as shareNum; added to the device count for display and
     * subtracted again before any re-upload.
     */
    private int zhuliStep = 0;
    /**
     * Latest TYPE_STEP_COUNTER value, the sensor's total since boot, truncated to int.
     */
    private int mStepCounter;
    /**
     * Number of TYPE_STEP_DETECTOR events with value 1.0 since this activity was created; it only
     * appears in the log.
     */
    private long mStepDetector;
    /**
     * Set once the server answers 2006 and never cleared in this instance, so service updates then
     * always show the completed state whatever the count.
     */
    private boolean mAlreadyReceived;
    private User mUser;
    private boolean isBind;
    /**
     * When bound to StepService, registers a callback that applies the goal rules to each pushed
     * count; the already-received flag takes priority, and a total of 5000 or more pins the
     * progress at 5000.
     */
    ServiceConnection conn = new ServiceConnection() {
        public void onServiceDisconnected(ComponentName name) {
            LogUtils.info("断开连接的组件名称:" + name);
        }

        public void onServiceConnected(ComponentName name, IBinder service) {
            StepService stepService = ((StepService.StepBinder) service).getService();
            stepService.registerCallback(new UpdateUiCallBack() {
                @Override
                public void updateUi(int stepCount) {
                    // Example: the service reports 3200 and zhuliStep is 300, so 3500 is shown,
                    // the progress is 3500 and the button says 1500 steps are missing.
                    int finalStep = stepCount + zhuliStep;
                    mStepNumber.setText(finalStep + "");
                    if (mAlreadyReceived) {
                        mRemainStep.setText("提示：恭喜您今日任务已完成，明天再接再厉！");
                        mStepProgressbar.setProgress(5000);
                        mStepUnableButton.setEnabled(false);
                        mStepUnableButton.setBackgroundResource(R.drawable.step_button_unable);
                        mStepUnableButton.setText("恭喜已达标,金币领取成功");
                    } else if (finalStep < 5000) {
                        mStepProgressbar.setProgress(finalStep);
                        remainStep = 5000 - finalStep;
                        mStepUnableButton.setEnabled(false);
                        mStepUnableButton.setBackgroundResource(R.drawable.step_button_unable);
                        mStepUnableButton.setText("还差" + remainStep + "步可领100金币");
                        mRemainStep.setText("提示:还差" + remainStep + "步才能领金币,赶快邀请好友助力吧!");
                    } else {
                        //可以领步数了
                        mStepProgressbar.setProgress(5000);
                        mStepUnableButton.setEnabled(true);
                        mRemainStep.setText("提示：恭喜您步数已达标，可以领取金币啦!");
                        mStepUnableButton.setBackgroundResource(R.drawable.step_button_enable);
                        mStepUnableButton.setText("立即领取金币");
                    }
                }
            });
        }
    };
    private UMShareListenerImp umShareListener = new UMShareListenerImp();
    private boolean startThread = true;
    private List<StepData> stepDatas;
    /**
     * True until the first step-counter event consumes it, so the database sync and upload run
     * once per activity instance.
     */
    private boolean upDateStep = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_step_count);
        ButterKnife.bind(this);
        setWindows("#19ab6f");
        // The listener is created here but only registered in onResume.
        mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        mListener = new MySensorEventListener();
        mUser = SPUtil.getUserInfo(this);
        // Without a saved user, the login screen is opened and this one is finished.
        if (mUser == null) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        }
        initSer();
    }

    /**
     * Uploads the device step count without help steps and redraws the screen from the reply. The
     * shown total is step plus the returned shareNum. Reply code 0 shows normal progress, 2006
     * marks today's reward as already claimed, 2002 toasts that device time differs from network
     * time, and any other code shows the server's description.
     */
    private void updataStep(int step) {
        Map<String, String> param = new HashMap<>();
        long reqStamp = System.currentTimeMillis();
        param.put("userid", mUser.getId() + "");
        param.put("telephone", mUser.getTelphone());
        param.put("stepNum", step + "");
        param.put("reqStamp", reqStamp + "");
        // The signature covers the same four values that upStep sends, with reqStamp taken from
        // the current millis.
        String sign = "";
        try {
            sign = Md5Util.getSignature(param, "SIGN_KEY_PLACEHOLDER");
        } catch (IOException e) {
            e.printStackTrace();
        }
        Call call = news2Money.upStep(mUser.getId(), mUser.getTelphone(), step, sign, reqStamp);
        new OkhttpPost<>(call).postRequest(new OkhttpPost.successResponse() {
            @Override
            public void success(Object o) {
                stepBean bean = (stepBean) o;
                LogUtils.info(bean.toString());
                int code = bean.getCode();
                stepBean.ResultBean result = bean.getResult();
                if (code == 0) {
                    zhuliStep = result.getShareNum();
                    stepId = result.getId();
                    // Example: step 4800 plus shareNum 400 gives 5200, which is not below 5000, so
                    // the claim button is enabled.
                    int finalStep = step + zhuliStep;
                    mStepNumber.setText(finalStep + "");
                    if (finalStep < 5000) {
                        mStepProgressbar.setProgress(finalStep);
                        remainStep = 5000 - finalStep;
                        mStepUnableButton.setEnabled(false);
                        mStepUnableButton.setBackgroundResource(R.drawable.step_button_unable);
                        mStepUnableButton.setText("还差" + remainStep + "步可领100金币");
                        mRemainStep.setText("提示:还差" + remainStep + "步才能领金币,赶快邀请好友助力吧!");
                    } else {
                        //可以领步数了
                        mRemainStep.setText("提示：恭喜您步数已达标，可以领取金币啦！");
                        mStepProgressbar.setProgress(finalStep);
                        mStepUnableButton.setEnabled(true);
                        mStepUnableButton.setBackgroundResource(R.drawable.step_button_enable);
                        mStepUnableButton.setText("立即领取金币");
                    }
                } else if (code == 2006) {
                    // Remembered so that later service updates keep the completed state.
                    mAlreadyReceived = true;
                    zhuliStep = result.getShareNum();
                    stepId = result.getId();
                    int finalStep = step + zhuliStep;
                    mStepNumber.setText(finalStep + "");
                    mRemainStep.setText("提示：恭喜您今日任务已完成，明天再接再厉！");
                    mStepProgressbar.setProgress(5000);
                    mStepUnableButton.setEnabled(false);
                    mStepUnableButton.setBackgroundResource(R.drawable.step_button_unable);
                    mStepUnableButton.setText("恭喜已达标,金币领取成功");
                } else if (code == 2002) {
                    OtherTools.shortToast("当前时间与网络时间不一致!");
                } else {
                    OtherTools.shortToast(bean.getDes());
                }
            }
        }, true);
    }

    private void initSer() {
        Intent intent1 = new Intent(this, StepService.class);
        int sdkInt = Build.VERSION.SDK_INT;
    }

    /**
     * One handler for the four views bound by ButterKnife; the view id selects back, claim, share
     * or refresh.
     */
    @OnClick({R.id.about_return, R.id.step_unable_button, R.id.step_enable_button, R.id.reflash_re})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.about_return:
                finish();
                break;
            case R.id.step_unable_button:
                // Claim request: asks the server to add score type 1013 for this user, signed over
                // the same five values it sends.
                long reqTime2 = System.currentTimeMillis();
                Map<String, String> param = new HashMap<>();
                param.put("userId", mUser.getId() + "");
                param.put("telephone", mUser.getTelphone());
                param.put("scoreType", "1013");
                param.put("reqTimesTamp", reqTime2 + "");
                param.put("fromModel", "1");
                String sign2 = "";
                try {
                    sign2 = Md5Util.getSignature(param, "SIGN_KEY_PLACEHOLDER");
                } catch (IOException e) {
                    e.printStackTrace();
                }
                Call call2 = news2Money.increateScore(mUser.getId(), mUser.getTelphone(), "1013", reqTime2, sign2,
                        "1", "kksb", OtherTools.getVersionCode(this));
                new OkhttpPost<>(call2).postRequest(new OkhttpPost.successResponse() {
                    @Override
                    public void success(Object o) {
                        ScoreResultBean bean = (ScoreResultBean) o;
                        // 1006 means the reward was granted; any other code is shown as already
                        // received.
                        if (bean.getCode() == 1006) {
                            CustomToast.showToast(StepCountActivity.this, "\n恭喜\n获得了100金币!", R.drawable.cancle_toast);
                            // The shown text must parse as an integer. Subtracting zhuliStep
                            // recovers the device count: for example, 5200 shown with 400 help
                            // steps re-uploads 4800, and the reply redraws the screen.
                            int mysteps = Integer.parseInt(mStepNumber.getText().toString().trim());
                            updataStep(mysteps - zhuliStep);
                        } else {
                            CustomToast.showToast(StepCountActivity.this, MyApplication.res.getString(R.string.already_received), R.drawable.cancle_toast);
                        }
                    }
                }, true);
                break;
            case R.id.step_enable_button:
                // The share link carries the user id, the phone number, the last record id and a
                // timestamp, and is shared to WeChat through UMShareActionImp.
                String url = "http://share.example/lesson/award/step/step.html?userid=" + mUser.getId() + "&telephone=" + mUser.getTelphone() + "&recordid=" + stepId + "&reqStamp=" + System.currentTimeMillis();
                new UMShareActionImp(StepCountActivity.this, url, R.drawable.about_logo, "你知道吗？走路也能抽大奖哦~", "我离大奖就差几步了，赶快来帮我助力吧", SHARE_MEDIA.WEIXIN, umShareListener).toShare();
                break;
            case R.id.reflash_re:
                // Same re-upload as after a claim; the 300 ms sleep blocks the UI thread before
                // the refresh toast appears.
                int mysteps = Integer.parseInt(mStepNumber.getText().toString().trim());
                updataStep(mysteps - zhuliStep);
                SystemClock.sleep(300);
                OtherTools.shortToast("数据已刷新!");
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinds only when isBind is set, since unbinding a connection that was never bound
        // throws.
        if (isBind) {
            unbindService(conn);
        }
        // Unregistering again after onPause has no further effect.
        mSensorManager.unregisterListener(mListener);
    }

    /**
     * Formats the current time as yyyy-MM-dd in the default locale.
     */
    private String getTodayDate() {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return dateFormat.format(date);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both step sensors feed the same listener, which tells them apart by sensor type.
        mSensorManager.registerListener(mListener, mSensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR), SensorManager.SENSOR_DELAY_NORMAL);
        mSensorManager.registerListener(mListener, mSensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER), SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops sensor delivery while the screen is hidden; steps taken meanwhile are still in the
        // counter's boot total on the next event.
        mSensorManager.unregisterListener(mListener);
    }

    /**
     * Receives both step sensors. Detector events only increment mStepDetector, while counter
     * events store the boot total and, the first time, reconcile it with today's database row and
     * upload it.
     */
    class MySensorEventListener implements SensorEventListener {
        @Override
        public void onSensorChanged(SensorEvent event) {
            if (event.sensor.getType() == Sensor.TYPE_STEP_DETECTOR) {
                // The detector reports 1.0 for each detected step.
                if (event.values[0] == 1.0) {
                    // 计步
                    mStepDetector++;
                }
            } else if (event.sensor.getType() == Sensor.TYPE_STEP_COUNTER) {
                // 获取传感器历史计步
                mStepCounter = (int) event.values[0];
                if (upDateStep) {
                    upDateStep = false;
                    // The database is opened on first use under the name StepCountDb.
                    if (DbUtils.getLiteOrm() == null) {
                        DbUtils.createDb(StepCountActivity.this, "StepCountDb");
                    }
                    List dataBeans = DbUtils.getQueryAll(StepData.class);
                    boolean hasToday = false;
                    if (dataBeans != null && dataBeans.size() > 0) {
                        // Scans all stored rows for those whose date equals today.
                        for (int i = 0; i < dataBeans.size(); i++) {
                            StepData data = (StepData) dataBeans.get(i);
                            if (OtherUtils.getTodayDate().equals(data.getToday())) {
                                hasToday = true;
                                LogUtils.info("today");
                                int local = Integer.parseInt(data.getStep());
                                // A stored step of 0 is replaced by a value derived from the raw
                                // counter through getEveryDayStep plus 7, keeping the row id so
                                // that update overwrites that row; a non-zero stored value is
                                // shown unchanged.
                                if (local == 0) {
                                    StepData stepData = new StepData();
                                    stepData.setStep((OtherUtils.getEveryDayStep(mStepCounter) + 7) + "");
                                    stepData.setTotalStep(mStepCounter + "");
                                    stepData.setToday(OtherUtils.getTodayDate());
                                    stepData.setId(data.getId());
                                    DbUtils.update(stepData);
                                    mStepNumber.setText(stepData.getStep());
                                } else {
                                    mStepNumber.setText(local + "");
                                }
                            }
                        }
                    }
                    // No row for today yet: a new row stores today's date, the raw counter as
                    // totalStep and the derived step.
                    if (!hasToday) {
                        StepData stepData = new StepData();
                        stepData.setToday(OtherUtils.getTodayDate());
                        stepData.setTotalStep(mStepCounter + "");
                        stepData.setStep((OtherUtils.getEveryDayStep(mStepCounter) + 7) + "");
                        DbUtils.insert(stepData);
                        mStepNumber.setText(stepData.getStep());
                    }
                    // Uploads whatever is now shown, either the stored value or the derived one.
                    updataStep(Integer.parseInt(mStepNumber.getText().toString()));
                }

            }
            // Runs for every event from either sensor.
            LogUtils.info(String.format("设备检测到您当前走了%d步，自开机以来总数为%d步", mStepDetector, mStepCounter));
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    }
}
