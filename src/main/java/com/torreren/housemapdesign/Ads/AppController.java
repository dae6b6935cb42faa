package com.torreren.housemapdesign.Ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.FrameLayout;

import com.applovin.sdk.AppLovinSdk;
import com.as.housemap.designcreator.floorplan.R;

import appopen.FullScreenContentCallback;

import banner.AdSize;
import banner.AdView;

import builder.RequestBuilder;

import config.AppConfig;

import interstitial.InterstitialAd;

import request.AdLoadRequest;

/**
 * The application: starts the app-open ads and serves the banner and the interstitial.
 */
public class AppController extends Application {

    /** Nothing in this app buys or unlocks, so these stay false and ads show. */
    public static boolean adsRemoved = false;
    public static boolean appOpenSuppressed = false;
    public static boolean isPremium = false;
    public static int screenCount = 0;
    /** An interstitial shows on every adFrequency-th screen. */
    public static int adFrequency = 3;
    public static InterstitialAd interstitialAd;
    public AppOpenManager appOpenManager;
    public MaxAppOpenManager maxAppOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();
        AppLovinSdk.getInstance(this).initializeSdk();
        appOpenManager = new AppOpenManager(this, new AppConfig());
        maxAppOpenManager = new MaxAppOpenManager(this);
        loadInterstitial(this);
    }

    /** A banner as wide as the screen. */
    public static AdSize getAdSize() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return new AdSize((int) (metrics.widthPixels / metrics.density), 50);
    }

    public static void loadBanner(Activity activity, FrameLayout container, AdSize adSize) {
        AdView banner = new AdView(activity);
        banner.setAdSize(adSize);
        banner.setAdUnitId(activity.getString(R.string.admob_banner));
        container.removeAllViews();
        container.addView(banner);
        banner.loadAd(new AdLoadRequest(new RequestBuilder(11)));
    }

    public static void loadInterstitial(Context context) {
        InterstitialAd.load(context, context.getString(R.string.admob_interstitial), new AdLoadRequest(new RequestBuilder(11)),
                new InterstitialAd.LoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(String error) {
                        Log.w("AppController", "Interstitial failed to load: " + error);
                    }
                });
    }

    /**
     * Shows the loaded interstitial and loads the next one; afterAd, when given, runs once the ad
     * closes, or at once when none is ready.
     */
    public static void showInterstitial(Activity activity, Runnable afterAd) {
        InterstitialAd ad = interstitialAd;
        if (ad == null) {
            if (afterAd != null) {
                afterAd.run();
            }
            return;
        }
        interstitialAd = null;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                if (afterAd != null) {
                    afterAd.run();
                }
            }
        });
        ad.show(activity);
        loadInterstitial(activity.getApplicationContext());
    }
}
