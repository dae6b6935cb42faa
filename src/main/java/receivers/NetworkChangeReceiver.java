package receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.torreren.housemapdesign.Ads.AppOpenManager;

/** Loads an app-open ad when the network comes back. */
public class NetworkChangeReceiver extends BroadcastReceiver {

    private final AppOpenManager manager;

    /** kind: 3, the one use, is the app-open manager's receiver. */
    public NetworkChangeReceiver(AppOpenManager manager, int kind) {
        this.manager = manager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (network != null && network.isConnected()) {
            manager.loadAd();
        }
    }
}
