package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.widget.TextView;

import appopen.FullScreenContentCallback;
import appopen.OpenAd;

/**
 * Stand-in for the ad SDK's loaded full-screen ad: shows once, as a plain full-screen "Ad" that a
 * tap or back closes. b.c holds the full-screen callback.
 */
public class fb_2 extends OpenAd {

    public static class Callbacks {
        public FullScreenContentCallback c;
    }

    public final Callbacks b = new Callbacks();
    public final String unitId;
    public Dialog dialog;

    public fb_2(String unitId) {
        this.unitId = unitId;
    }

    @Override
    public void show(Activity activity) {
        FullScreenContentCallback callback = b.c != null ? b.c : new FullScreenContentCallback() { };
        if (dialog != null || activity == null || activity.isFinishing()) {
            callback.onAdFailedToShowFullScreenContent(dialog != null ? "The ad was shown already" : "No activity");
            return;
        }
        dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView ad = new TextView(activity);
        ad.setText("Ad");
        ad.setGravity(Gravity.CENTER);
        ad.setOnClickListener(view -> dialog.dismiss());
        dialog.setContentView(ad);
        dialog.setOnDismissListener(d -> callback.onAdDismissedFullScreenContent());
        dialog.show();
        callback.onAdShowedFullScreenContent();
    }
}
