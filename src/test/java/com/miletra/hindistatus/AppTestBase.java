package com.miletra.hindistatus;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.miletra.hindistatus.Utils.Constants;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/** Puts the app's process-wide state back as a new process has it, and waits for the main looper. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    @Before
    public void newProcess() throws Exception {
        Field instance = DatabaseAccess.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        SpashActivity.mainActivityStarted = 0;
        SpashActivity.ads = false;
        SpashActivity.adtype = "admob";
        Constants.IS_Admob_Native_AdsOn = "0";
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean() || System.currentTimeMillis() > end) {
                return;
            }
            Thread.sleep(20);
        }
    }

    /** Creates, starts and shows the activity, then lays it out. */
    static <T extends Activity> T show(Class<T> activityClass, Intent intent) {
        T activity = Robolectric.buildActivity(activityClass, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static Intent nextStartedActivity() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
