/*
 * Loading hands OpenAd.deliver a factory for this ad plus the callback's success and failure
 * methods.
 */
package interstitial;

import android.content.Context;

import appopen.FullScreenContentCallback;
import appopen.OpenAd;

import com.google.android.gms.internal.ads.fb_2;

import request.AdLoadRequest;

/** Stand-in for the ad SDK's interstitial: loaded like the app-open ad and shown the same way. */
public class InterstitialAd extends fb_2 {

    public InterstitialAd(String unitId) {
        super(unitId);
    }

    public static void load(Context context, String unitId, AdLoadRequest request, LoadCallback callback) {
        OpenAd.deliver(context, request, () -> new InterstitialAd(unitId), callback::onAdLoaded, callback::onAdFailedToLoad);
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        b.c = callback;
    }

    public abstract static class LoadCallback {

        public abstract void onAdLoaded(InterstitialAd ad);

        public abstract void onAdFailedToLoad(String error);
    }
}
