package banner;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import appopen.OpenAd;

import request.AdLoadRequest;

/** Stand-in for the ad SDK's banner view: a load puts a plain "Ad" of its size in it. */
public class AdView extends FrameLayout {

    private AdSize adSize;
    public String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * This stub checks neither the size nor the unit id, unlike the Google Mobile Ads AdView,
     * which throws IllegalStateException when either is unset.
     */
    public void loadAd(AdLoadRequest request) {
        OpenAd.deliver(getContext(), request, () -> new TextView(getContext()), ad -> {
            float density = getResources().getDisplayMetrics().density;
            ad.setText("Ad");
            ad.setGravity(Gravity.CENTER);
            ad.setBackgroundColor(Color.LTGRAY);
            removeAllViews();
            addView(ad, new LayoutParams((int) (adSize.width * density), (int) (adSize.height * density)));
        }, error -> Log.w("AdView", "Banner failed to load: " + error));
    }
}
