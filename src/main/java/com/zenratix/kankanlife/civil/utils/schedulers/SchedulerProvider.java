/*
 * Hands out RxJava schedulers through one lazily created instance. computation() and io() return
 * RxJava's shared pools. ui() returns a scheduler that posts each task to a Handler on the main
 * looper, so its tasks run on the main thread in the order they were posted.
 */
package com.zenratix.kankanlife.civil.utils.schedulers;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import rx.Scheduler;
import rx.schedulers.Schedulers;

/**
 * The app's schedulers: RxJava's computation and io pools, and the Android main thread for ui.
 */
public class SchedulerProvider implements BaseSchedulerProvider {

    private static SchedulerProvider sInstance;

    private final Scheduler mUi;

    private SchedulerProvider() {
        final Handler handler = new Handler(Looper.getMainLooper());
        // The Executor wraps each Runnable in a Handler message rather than running it in place.
        mUi = Schedulers.from(new Executor() {
            @Override
            public void execute(Runnable command) {
                handler.post(command);
            }
        });
    }

    public static synchronized SchedulerProvider getInstance() {
        if (sInstance == null) {
            sInstance = new SchedulerProvider();
        }
        return sInstance;
    }

    @Override
    public Scheduler computation() {
        return Schedulers.computation();
    }

    @Override
    public Scheduler io() {
        return Schedulers.io();
    }

    @Override
    public Scheduler ui() {
        return mUi;
    }
}
