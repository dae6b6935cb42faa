package com.torreren.housemapdesign.Ads;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAppOpenAd;
import com.applovin.sdk.AppLovinSdk;
import com.as.housemap.designcreator.floorplan.R;

/**
 * Prefetches App Open Ads.
 */
public class MaxAppOpenManager implements LifecycleObserver, MaxAdListener {

    /**
     * A single ad object is reused for every load and show.
     */
    public final MaxAppOpenAd appOpenAd;
    public final Context context;

    public MaxAppOpenManager(Context context) {

        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        this.context = context;

        appOpenAd = new MaxAppOpenAd(context.getResources().getString(R.string.max_appOpen), context);
        // The listener is attached before the first load so that load's callbacks arrive here.
        appOpenAd.setListener(this);

        // Load the first ad
        appOpenAd.loadAd();
    }

    /**
     * LifecycleObserver method that shows the app open ad when the app moves to foreground.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        if (AppController.adsRemoved){
            return;
        }

        // Does nothing until the AppLovin SDK reports it is initialized.
        if (appOpenAd != null && AppLovinSdk.getInstance(context).isInitialized()) {
            if (appOpenAd.isReady()) {
                appOpenAd.showAd("test_placement");
            } else {
                // Not ready yet, so start a load for the next time the app comes to the
                // foreground.
                appOpenAd.loadAd();
            }
        }

    }

    @Override
    public final void onAdLoaded(final MaxAd ad) {

    }

    /**
     * No retry here; the next onStart triggers another load.
     */
    @Override
    public final void onAdLoadFailed(final String adUnitId, final MaxError error) {
        // AppOpen ad failed to load

    }

    @Override
    public final void onAdDisplayed(final MaxAd ad) {
    }

    /**
     * Reloading after hide keeps an ad queued for the next foreground.
     */
    @Override
    public final void onAdHidden(final MaxAd ad) {
        // AppOpen ad is hidden. Pre-load the next AppOpen ad.
        appOpenAd.loadAd();
    }

    @Override
    public final void onAdClicked(final MaxAd ad) {
    }

    @Override
    public final void onAdDisplayFailed(final MaxAd ad, final MaxError error) {
        // AppOpen ad failed to display. Load the next ad.
        appOpenAd.loadAd();
    }

}
