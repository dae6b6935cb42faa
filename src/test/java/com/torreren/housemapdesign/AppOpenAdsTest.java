/*
 * Runs the app-open ads through one Robolectric process: after boot and opening home it waits for
 * both the AppOpenManager and MaxAppOpenManager ads to load, then checks that a return to the
 * foreground shows both, that dismissing reloads, that an ad over four hours old is replaced
 * rather than shown, that with skipResumeAd cleared a return shows nothing and leaves it set, that
 * the splash screen leaves the cached ad alone, and that a connectivity broadcast loads a new one.
 */
package com.torreren.housemapdesign;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.ConnectivityManager;

import com.applovin.mediation.ads.MaxAppOpenAd;
import com.google.android.gms.internal.ads.fb_2;
import com.torreren.housemapdesign.Activities.HomeActivityNew;
import com.torreren.housemapdesign.Activities.SplashActivity;
import com.torreren.housemapdesign.Ads.AppController;
import com.torreren.housemapdesign.Ads.AppOpenManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * One test: ProcessLifecycleOwner is a process-wide singleton that follows only the first
 * application of its JVM (surefire gives each test class a JVM of its own).
 */
@RunWith(RobolectricTestRunner.class)
public class AppOpenAdsTest {

    /**
     * Backgrounds the screen, waits with a condition that is never met, then brings it back so the
     * process-wide lifecycle sees a return to the foreground.
     */
    private static void returnToForeground(ActivityController<?> screen) {
        screen.pause().stop();
        Host.settle(() -> false, 80);
        screen.start().resume();
        Host.settle(() -> false, 5);
    }

    @Test
    public void returnsToTheForegroundLoadThenShowAppOpenAds() {
        Host.boot();
        AppController app = (AppController) RuntimeEnvironment.getApplication();
        AppOpenManager ads = app.appOpenManager;
        MaxAppOpenAd max = app.maxAppOpenManager.appOpenAd;
        ActivityController<HomeActivityNew> home = Host.open(HomeActivityNew.class, new Intent());
        Host.settle(() -> ads.appOpenAd != null && max.isReady(), 50);
        assertNotNull(ads.appOpenAd);
        assertTrue(max.isReady());
        assertFalse(AppOpenManager.isFullScreenAdShowing);

        // Kept so its dialog can be checked and it can be compared with the reloaded ad.
        fb_2 first = (fb_2) ads.appOpenAd;
        returnToForeground(home);
        assertTrue(first.dialog.isShowing());
        assertTrue(AppOpenManager.isFullScreenAdShowing);
        assertTrue(max.dialog.isShowing());
        first.dialog.dismiss();
        max.dialog.dismiss();
        Host.settle(() -> ads.appOpenAd != null && max.isReady(), 50);
        assertFalse(AppOpenManager.isFullScreenAdShowing);
        assertNotSame(first, ads.appOpenAd);
        assertTrue(max.isReady());

        fb_2 stale = (fb_2) ads.appOpenAd;
        // Moves the load time back 14,400,001 ms, one millisecond past four hours, so the cached
        // ad is expected to be dropped unshown and replaced.
        ads.loadTime -= 4 * 60 * 60 * 1000 + 1;
        returnToForeground(home);
        Host.settle(() -> ads.appOpenAd != stale, 50);
        assertNull(stale.dialog);
        assertNotSame(stale, ads.appOpenAd);

        fb_2 fresh = (fb_2) ads.appOpenAd;
        AppOpenManager.skipResumeAd = false;
        returnToForeground(home);
        assertNull(fresh.dialog);
        assertTrue(AppOpenManager.skipResumeAd);
        home.pause().stop();
        Host.settle(() -> false, 80);
        // Opening the splash screen, which hands over to home, must neither show nor replace the
        // cached ad.
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertSame(fresh, ads.appOpenAd);

        ads.appOpenAd = null;
        // The broadcast is expected to reach NetworkChangeReceiver, which loads only while the
        // active network is connected.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Host.settle(() -> ads.appOpenAd != null, 50);
        assertNotNull(ads.appOpenAd);
    }
}
