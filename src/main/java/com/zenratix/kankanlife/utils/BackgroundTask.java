/*
 * Runs one job off the main thread and reports back on the main thread. startTask calls
 * onPreExecute on the main thread and hands doInBackground to a five-thread pool owned by the
 * instance. It then posts the result to onPostExecute through a main-looper Handler and shuts the
 * pool down. Because of that shutdown, each instance can start only once: a second startTask would
 * have its submit rejected.
 */
package com.zenratix.kankanlife.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 使用BackgroundTask在后台进行耗时任务
 **/

public abstract class BackgroundTask<Result> {

    private final Handler handler;

    private final Context context;

    private final ExecutorService THREAD_POOL_EXECUTOR;

    private interface Callback<Result> {
        /**
         * 获取完成调用
         */
        void onComplete(Result result);
    }

    /**
     * @param context 一些操作的context
     */
    public BackgroundTask(Context context) {
        this.context = context;
        handler = new Handler(Looper.getMainLooper());
        THREAD_POOL_EXECUTOR = Executors.newFixedThreadPool(5);
    }

    /**
     * 设置回调函数
     *
     * @param callable 主要执行后台任务的函数
     * @param callback 完成时间的回到函数
     */
    private void executeAsync(final Callable<Result> callable, final Callback<Result> callback) {
        THREAD_POOL_EXECUTOR.submit(new Runnable() {
            @Override
            public void run() {
                // An exception from doInBackground is printed and the result stays null, so
                // onPostExecute still runs and must accept null.
                Result result = null;
                try {
                    result = callable.call();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final Result finalResult = result;
                runUI(new Runnable() {
                    @Override
                    public void run() {
                        callback.onComplete(finalResult);
                    }
                });
            }
        });
    }

    /**
     * 执行UI回调
     */
    private void runUI(Runnable runnable) {
        // Pool threads are never the main thread, so results are always posted; a call already on
        // the main thread runs at once.
        if (Thread.currentThread() != context.getMainLooper().getThread()) {
            handler.post(runnable);
        } else {
            runnable.run();
        }
    }

    /**
     * 关闭线程
     */
    public void shutdown() {
        THREAD_POOL_EXECUTOR.shutdown();
    }

    /**
     * 作为接口，启动，开始后台任务
     */
    public void startTask() {
        // If startTask is called off the main thread, onPreExecute is only posted, so
        // doInBackground may begin before it runs. Calling from the main thread keeps the order.
        runUI(new Runnable() {
            @Override
            public void run() {
                onPreExecute();
            }
        });

        // doInBackground is called with no arguments, so its params array is always empty here.
        executeAsync(new Callable<Result>() {
            @Override
            public Result call() {
                return doInBackground();
            }
        }, new Callback<Result>() {
            @Override
            public void onComplete(Result result) {
                onPostExecute(result);
                shutdown();
            }
        });
    }

    /**
     * 要建立@Override覆盖这个函数，让他继承接口实现任务
     *
     * @return Result
     */
    protected abstract Result doInBackground(String... params);

    /**
     * 执行任务之前需要的分发
     */
    protected abstract void onPreExecute();

    /**
     * 执行任务后需要的.
     */
    protected abstract void onPostExecute(Result result);
}
