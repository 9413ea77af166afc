/*
 * Supplies two executors. The disk executor has a single thread, so its tasks run one at a time in
 * the order they were submitted. The main-thread executor posts tasks to the main looper.
 */
package com.zallario.fapi.copa.predictor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * One background thread for the database, and the main thread.
 */
@Singleton
public class AppExecutors {
    private final Executor diskIO;
    private final Executor mainThread;

    @Inject
    public AppExecutors() {
        diskIO = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());
        // Each task is queued on the main looper, so it runs later even when execute is called on
        // the main thread.
        mainThread = handler::post;
    }

    public Executor diskIO() {
        return diskIO;
    }

    public Executor mainThread() {
        return mainThread;
    }
}
