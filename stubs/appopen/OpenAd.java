package appopen;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.ads.fb_2;

import java.util.function.Consumer;
import java.util.function.Supplier;

import request.AdLoadRequest;

/**
 * Stand-in for the ad SDK's app-open ad (the SDK can't run here): loads a plain ad
 * asynchronously, on the main looper, and shows it full screen.
 */
public abstract class OpenAd {

    /** Loading takes this long; a request whose timeout is shorter fails. */
    public static final int LOAD_MILLIS = 100;

    public abstract void show(Activity activity);

    public static void load(Context context, String unitId, AdLoadRequest request, LoadCallback callback) {
        deliver(context, request, () -> new fb_2(unitId), callback::onAdLoaded, callback::onAdFailedToLoad);
    }

    /** Hands a new ad to loaded after the load time, or a reason to failed. */
    public static <T> void deliver(Context context, AdLoadRequest request, Supplier<T> ad, Consumer<T> loaded, Consumer<String> failed) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (request.params.timeoutMillis < LOAD_MILLIS) {
                failed.accept("Timeout");
            } else if (network == null || !network.isConnected()) {
                failed.accept("No network");
            } else {
                loaded.accept(ad.get());
            }
        }, LOAD_MILLIS);
    }

    public abstract static class LoadCallback {

        public abstract void onAdLoaded(OpenAd ad);

        public abstract void onAdFailedToLoad(String error);
    }
}
