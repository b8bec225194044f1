/*
 * Starts the app through its launcher intent under Robolectric and checks what the splash screen
 * does in each network and ad setup. Online, including over Wi-Fi alone and after an ad error
 * under the "facebook" ad type, it must start MainActivity and finish. Offline, it must stay and
 * show a toast.
 */
package com.miletra.hindistatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

public class AppStartTest extends AppTestBase {

    /**
     * Checks that the manifest's launcher is the splash, then builds it through create, start and
     * resume. It then runs the main looper's pending tasks, so work posted during start-up has
     * happened before the caller asserts.
     */
    private ActivityController<SpashActivity> launch() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(SpashActivity.class.getName(), launcher.getComponent().getClassName());
        ActivityController<SpashActivity> splash = Robolectric.buildActivity(SpashActivity.class, launcher).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return splash;
    }

    @Test
    public void onlineTheSplashHandsOnToMainActivityWhenNoAdFills() {
        ActivityController<SpashActivity> splash = launch();
        assertEquals(MainActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
        assertTrue(splash.get().isFinishing());
        // With no ad filled, the splash's static ads flag stays false; AppTestBase resets it
        // before each test.
        assertFalse(SpashActivity.ads);
    }

    @Test
    public void aDeviceWithoutMobileRadioStartsOnWifi() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null mobile entry checks that the splash copes when the device reports no mobile
        // network at all.
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        launch();
        assertEquals(MainActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void facebookErrorSwitchesToAdmobAndStillReachesMainActivity() {
        // This is static state that AppTestBase resets to "admob"; after the ad error the splash
        // is expected to have set it back to "admob".
        SpashActivity.adtype = "facebook";
        ActivityController<SpashActivity> splash = launch();
        assertEquals("admob", SpashActivity.adtype);
        assertEquals(MainActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
        assertTrue(splash.get().isFinishing());
    }

    @Test
    public void offlineTheSplashStaysAndAsksForAConnection() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        for (int type : new int[]{ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI}) {
            // Reporting both network types as disconnected is what makes this the offline case.
            shadowOf(connectivity).setNetworkInfo(type, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                    type, 0, true, NetworkInfo.State.DISCONNECTED));
        }
        ActivityController<SpashActivity> splash = launch();
        assertEquals("Please check your internet connection And Restart App", ShadowToast.getTextOfLatestToast());
        // Null here means that no activity was started at all.
        assertNull(nextStartedActivity());
        assertFalse(splash.get().isFinishing());
    }
}
