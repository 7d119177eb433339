package com.zenratix.kankanlife.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

import com.zenratix.customgt.KKAddSdk;
import com.zenratix.kankanlife.EventManager;
import com.zenratix.kankanlife.KKConfig;
import com.zenratix.kankanlife.activity.ActivityGroup;
import com.zenratix.kankanlife.inter_face.AppSDKInit;
import com.zenratix.kankanlife.utils.SPUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: holds the app context and resources for static use, keeps the open screens
 * for closeActivity(), and starts the app's own report SDK once the privacy terms are accepted.
 */
public class MyApplication extends Application {

    public static MyApplication sMyApplication;
    public static Resources res;

    private static final List<Activity> sActivityList = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        sMyApplication = this;
        res = getResources();
        KKConfig.applicationContext = KKConfig.MyApplication = KKConfig.MyApplication_2 = KKConfig.myApplication = KKConfig.application = KKConfig.appContext = this;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                sActivityList.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
                // Read by ActivityGroup on the next start when the app was not closed through its
                // exit dialog.
                SPUtil.setParam(activity, KKConfig.APP_NO_NORMAL_CLOSE_TAB, System.currentTimeMillis());
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                sActivityList.remove(activity);
            }
        });
        // The SDK starts only after consent: now if it was given on an earlier start, otherwise
        // when the privacy dialog reports it.
        EventManager.getAppSDKInit(new AppSDKInit() {
            @Override
            public void isInit(boolean isInit) {
                if (isInit) {
                    initSdk();
                }
            }
        });
        if (getSharedPreferences(KKConfig.SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE).getInt(KKConfig.privacyAgreementKey, 0) == 1) {
            initSdk();
        }
    }

    private void initSdk() {
        KKAddSdk.init(this);
        KKAddSdk.setBaseUrl(KKConfig.baseAppInfoUrl);
        KKAddSdk.setEventUrl(KKConfig.eventUrl);
        KKAddSdk.setLog(KKConfig.DEBUG);
    }

    /**
     * Finishes every open screen except the tab host, so the caller can go back to the home page.
     */
    public static void closeActivity() {
        for (Activity activity : new ArrayList<>(sActivityList)) {
            if (!(activity instanceof ActivityGroup)) {
                activity.finish();
            }
        }
    }
}
