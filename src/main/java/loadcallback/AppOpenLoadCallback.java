package loadcallback;

import android.util.Log;

import appopen.OpenAd;

import com.torreren.housemapdesign.Ads.AppOpenManager;

import java.util.Date;

import request.AdLoadRequest;

/** Keeps a loaded app-open ad with its load time. */
public class AppOpenLoadCallback extends OpenAd.LoadCallback {

    private final AppOpenManager manager;
    private final AdLoadRequest request;

    /** kind: 0, the one use, is the app-open load. */
    public AppOpenLoadCallback(AppOpenManager manager, AdLoadRequest request, int kind) {
        this.manager = manager;
        this.request = request;
    }

    @Override
    public void onAdLoaded(OpenAd ad) {
        manager.appOpenAd = ad;
        manager.loadTime = new Date().getTime();
    }

    @Override
    public void onAdFailedToLoad(String error) {
        Log.d("771_AppOpenManager__", "Load failed (timeout " + request.params.timeoutMillis + " ms): " + error);
    }
}
