package com.fennoria.ywkjee;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Waiting under Robolectric for what the app does off the main thread (the splash's worker thread, HTTP calls)
 * and hands back to the main looper; used by the tests and the start.
 */
public final class Await {

    private Await() {
    }

    /** The next activity the app started, waiting up to maxMs while the main looper runs; null if none. */
    public static Intent startedActivity(long maxMs) throws InterruptedException {
        long end = System.currentTimeMillis() + maxMs;
        while (true) {
            ShadowLooper.idleMainLooper();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null || System.currentTimeMillis() > end) {
                return next;
            }
            step();
        }
    }

    /** The next activity the app started within 5 s, which must be of the class. */
    public static Intent startedActivity(Class<? extends Activity> expected) throws InterruptedException {
        Intent next = startedActivity(5000);
        assertNotNull("no screen opened, expected " + expected.getSimpleName(), next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Starts the activity an intent names, and gives its first requests time to finish. */
    public static Activity open(Intent intent) throws Exception {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return open(cls, intent).get();
    }

    /** The next started activity, which must be of the class, set up and given time for its first requests; its controller. */
    public static <T extends Activity> ActivityController<T> openStarted(Class<T> expected) throws InterruptedException {
        return open(expected, startedActivity(expected));
    }

    private static <T extends Activity> ActivityController<T> open(Class<T> cls, Intent intent) throws InterruptedException {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        until(() -> false, 1500);
        return controller;
    }

    /** The toast that follows the action (run after the main looper, as ButterKnife's click listeners take one click per pass). */
    public static String toastAfter(Runnable action) throws InterruptedException {
        ShadowLooper.idleMainLooper();
        ShadowToast.reset();
        action.run();
        until(() -> ShadowToast.getTextOfLatestToast() != null, 5000);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Runs the main looper until the condition holds; false if it still does not after maxMs. */
    public static boolean until(BooleanSupplier condition, long maxMs) throws InterruptedException {
        long end = System.currentTimeMillis() + maxMs;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            step();
        }
        return true;
    }

    private static void step() throws InterruptedException {
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
