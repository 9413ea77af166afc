package com.zallario.fapi.copa.predictor;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.zallario.fapi.copa.predictor.db.AppDatabase;
import com.zallario.fapi.copa.predictor.di.AppModule_ProvideDbFactory;
import com.zallario.fapi.copa.predictor.di.AppModule_Proxy;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

/**
 * Waiting for the app's main looper and background threads, and reading what it shows or stores.
 */
public final class TestSupport {
    private static final ExecutorService disk = Executors.newSingleThreadExecutor();

    private TestSupport() {
    }

    /** Runs the main looper until the condition holds, failing after the timeout. */
    public static void idleUntil(BooleanSupplier condition, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            Thread.sleep(50);
        }
    }

    /** Runs the main looper for a while, letting background work post its results. */
    public static void idleFor(long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        } while (System.currentTimeMillis() < end);
    }

    /** Room refuses queries on the main thread, which is the test's thread. */
    public static <T> T onDisk(Callable<T> work) throws Exception {
        return disk.submit(work).get();
    }

    /** A second handle on the app's database file, opened by the app's own setup. */
    public static AppDatabase database() {
        return AppModule_ProvideDbFactory.provideDb(AppModule_Proxy.newInstance(),
                RuntimeEnvironment.getApplication());
    }

    /** The texts of every shown TextView below the view, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return texts;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) texts.addAll(texts(group.getChildAt(i)));
        }
        return texts;
    }
}
