/*
 * Shows an app open ad when the whole app returns to the foreground, and fetches one when none is
 * ready. The constructor registers the manager for three things: per-activity callbacks, which
 * keep currentActivity pointing at the latest started or resumed activity; process-wide lifecycle
 * events, which trigger onActivityResumed(); and connectivity broadcasts. loadAd() requests an ad
 * with a 5-second timeout and passes this manager to the load callback. isAdAvailable() uses
 * appOpenAd and loadTime to decide whether a cached ad is still usable, and static flags let other
 * code block a display or skip one resume.
 */
package com.torreren.housemapdesign.Ads;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.torreren.housemapdesign.Activities.SplashActivity;
import com.as.housemap.designcreator.floorplan.R;
import com.google.android.gms.internal.ads.fb_2;

import receivers.NetworkChangeReceiver;

import fullscreen.FullScreenCallback;

import request.AdLoadRequest;

import loadcallback.AppOpenLoadCallback;

import appopen.OpenAd;

import java.util.Date;

import builder.RequestBuilder;

import requestdata.RequestParams;

import config.AppConfig;

/**
 * Prefetches App Open Ads.
 */
public class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    public static boolean isFullScreenAdShowing;
    /**
     * While true, each return to the foreground may show an ad; when set false, the next return
     * shows nothing and resets it to true, so exactly one return is skipped.
     */
    public static boolean skipResumeAd = true;
    public final AppConfig appConfig;
    public Activity currentActivity;
    public final AppController appController;

    public AppOpenManager(final AppController appController, AppConfig appConfig) {
        this.appController = appController;
        this.appController.registerActivityLifecycleCallbacks(this);
        this.appConfig = appConfig;
        // Process-level ON_RESUME fires once when the app as a whole comes to the foreground, not
        // on every switch between activities.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        BroadcastReceiver networkChangeReceiver = new NetworkChangeReceiver(this, 3);
        appController.registerReceiver(networkChangeReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

    }

    /**
     * LifecycleObserver method that shows the app open ad when the app moves to foreground.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onActivityResumed() {
        // No ad is shown over the splash screen, or when ads are removed or app open ads are
        // suppressed, and in these cases no load is started either.
        if (currentActivity instanceof SplashActivity || AppController.adsRemoved || AppController.appOpenSuppressed) {
            return;
        }

        if (skipResumeAd) {
            // If another full-screen ad is up, or the cached ad is missing or older than four
            // hours, a fresh load starts instead so that an ad may be ready on a later return.
            if (!isFullScreenAdShowing && isAdAvailable() && appOpenAd != null) {
                Log.d("771_AppOpenManager__", "Will show ad.");
                final FullScreenCallback fullScreenContentCallback =
                        new FullScreenCallback(this, 3);
                if (!AppController.adsRemoved) {
                    OpenAd ad = appOpenAd;
                    if (ad != null) {
                        ((fb_2) ad).b.c = fullScreenContentCallback;
                        ad.show(currentActivity);
                    }
                }
            } else {
                Log.d("771_AppOpenManager__", "Can not show ad.");
                loadAd();
            }
        } else {
            skipResumeAd = true;
        }

    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // An empty implementation of Application.ActivityLifecycleCallbacks.onActivityCreated().
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        currentActivity = activity;

    }

    @Override
    public final void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        isFullScreenAdShowing = false;
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        // An empty implementation of Application.ActivityLifecycleCallbacks.onActivityPaused().
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        // An empty implementation of Application.ActivityLifecycleCallbacks.onActivitySaveInstanceState().
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        // Cleared when any activity is destroyed, whichever one it was, so a later show relies on
        // a start or resume callback to set it again.
        currentActivity = null;
    }

    public long loadTime = 0;
    public OpenAd appOpenAd = null;

    public final void loadAd() {
        // Do not load an ad if an unexpired one is already available.
        if (isAdAvailable()) {
            return;
        }

        RequestBuilder builder = new RequestBuilder(11);
        ((RequestParams) builder.params).timeoutMillis = 5000;

        AdLoadRequest mRequest = new AdLoadRequest(builder);
        // The ad unit id comes from a string resource, and the callback receives both this manager
        // and the request.
        OpenAd.load(
                this.appController,
                this.appController.getString(R.string.admob_startup_hf),
                mRequest, new AppOpenLoadCallback(this, mRequest, 0));
    }

    /** An ad counts as available for four hours after it was loaded. */
    public final boolean isAdAvailable() {
        // Four hours is 14,400,000 ms, so an ad loaded at loadTime = 1,000 stays available while
        // the current time is below 14,401,000.
        return appOpenAd != null && (new Date().getTime() - this.loadTime < 1000 * 60 * 60 * 4);
    }

}
