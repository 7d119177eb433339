package com.zenratix.kankanlife.app;

import com.zenratix.kankanlife.fragment.HomeFragmentModelImp;

/**
 * Start-up work that can wait until the tab host shows.
 */
public class AppStartUtil {

    /**
     * Runs on a worker thread: fetches the app's own splash for the next cold start.
     */
    public static void sdkInSunThread() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                new HomeFragmentModelImp(MyApplication.sMyApplication).getSplashAndAdIndex();
            }
        }).start();
    }
}
