package com.zenratix.kankanlife.step_count;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.utils.OtherUtils;

import java.util.List;

/**
 * Counts today's steps from the step counter sensor, keeps them in the StepCountDb record of the
 * day and reports each change to the registered UpdateUiCallBack. Bound through StepBinder.
 */
public class StepService extends Service implements SensorEventListener {
    private final StepBinder stepBinder = new StepBinder();
    private UpdateUiCallBack mCallback;
    private SensorManager mSensorManager;
    private StepData mTodayData;
    private int mStepCount;
    //上一次传感器的累计步数, -1 before the first event
    private int mLastCounter = -1;

    public class StepBinder extends Binder {
        public StepService getService() {
            return StepService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        //设置service为前台服务，提高优先级
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("step_service", "Step count",
                    NotificationManager.IMPORTANCE_LOW);
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(channel);
            startForeground(5596, new Notification.Builder(this, "step_service")
                    .setSmallIcon(R.drawable.ic_launcher)
                    .build());
        }
        if (DbUtils.getLiteOrm() == null) {
            DbUtils.createDb(this, "StepCountDb");
        }
        loadToday();
        mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        Sensor counter = mSensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        if (counter != null) {
            mSensorManager.registerListener(this, counter, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    /**
     * Takes today's record from the database, or starts one at 0 steps.
     */
    private void loadToday() {
        String today = OtherUtils.getTodayDate();
        mTodayData = null;
        List<StepData> list = DbUtils.getQueryAll(StepData.class);
        for (StepData data : list) {
            if (today.equals(data.getToday())) {
                mTodayData = data;
            }
        }
        if (mTodayData == null) {
            mTodayData = new StepData();
            mTodayData.setToday(today);
            mTodayData.setStep("0");
            DbUtils.insert(mTodayData);
        }
        mStepCount = Integer.parseInt(mTodayData.getStep());
    }

    @Override
    public IBinder onBind(Intent intent) {
        return stepBinder;
    }

    public void registerCallback(UpdateUiCallBack callBack) {
        mCallback = callBack;
        mCallback.updateUi(mStepCount);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        int counter = (int) event.values[0];
        if (!OtherUtils.getTodayDate().equals(mTodayData.getToday())) {
            loadToday();
        }
        // The sensor counts from boot, so only the increase since the last event is added; after a
        // reboot the counter is lower and the new value is only taken as the next base.
        if (mLastCounter >= 0 && counter > mLastCounter) {
            mStepCount += counter - mLastCounter;
            mTodayData.setStep(mStepCount + "");
            DbUtils.update(mTodayData);
            if (mCallback != null) {
                mCallback.updateUi(mStepCount);
            }
        }
        mLastCounter = counter;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onDestroy() {
        mSensorManager.unregisterListener(this);
        // KeepAliveService starts this service again when it hears this.
        Intent intentBro = new Intent();
        intentBro.setAction("com.zenratix.kankanlife.ServiceTwoKilled");
        sendBroadcast(intentBro);
        super.onDestroy();
    }
}
