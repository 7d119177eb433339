package com.zenratix.kankanlife.query;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 主线程与子线程执行任务
 */
public class ThreadUtil {

    private static final Handler sHandler = new Handler(Looper.getMainLooper());
    private static final ExecutorService sExecutor = Executors.newCachedThreadPool();

    /**
     * Posts the task to the main thread.
     */
    public static void runOnUIThread(Runnable task) {
        sHandler.post(task);
    }

    /**
     * Runs the task on a pooled background thread.
     */
    public static void runOnSubThread(Runnable task) {
        sExecutor.execute(task);
    }
}
