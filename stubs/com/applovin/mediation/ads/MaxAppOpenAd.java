package com.applovin.mediation.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinSdk;

/**
 * Stand-in for AppLovin MAX's app-open ad: a load readies a plain ad on the main looper; showAd
 * shows it over the top activity until a tap or back hides it.
 */
public class MaxAppOpenAd {

    public static final int LOAD_MILLIS = 100;
    private final MaxAd ad;
    private final Context context;
    private MaxAdListener listener;
    private boolean ready;
    public Dialog dialog;

    public MaxAppOpenAd(String adUnitId, Context context) {
        ad = new MaxAd(adUnitId);
        this.context = context;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    /**
     * Loading never fails here: it makes no network call and always reports onAdLoaded after
     * LOAD_MILLIS, unlike AppLovin MAX, which requests an ad over the network and can call
     * onAdLoadFailed.
     */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            ready = true;
            listener.onAdLoaded(ad);
        }, LOAD_MILLIS);
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd(String placement) {
        Activity activity = AppLovinSdk.getInstance(context).topActivity;
        if (!ready || activity == null) {
            listener.onAdDisplayFailed(ad, new MaxError(ready ? "No activity to show " + placement : "Ad not ready"));
            return;
        }
        ready = false;
        TextView view = new TextView(activity);
        view.setText("Ad");
        dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(view);
        view.setOnClickListener(v -> {
            listener.onAdClicked(ad);
            dialog.dismiss();
        });
        dialog.setOnDismissListener(d -> listener.onAdHidden(ad));
        dialog.show();
        listener.onAdDisplayed(ad);
    }
}
