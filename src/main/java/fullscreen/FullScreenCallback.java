package fullscreen;

import appopen.FullScreenContentCallback;

import com.torreren.housemapdesign.Ads.AppOpenManager;

/** Keeps AppOpenManager's flag and cache right while its ad shows and after. */
public class FullScreenCallback extends FullScreenContentCallback {

    private final AppOpenManager manager;

    /** kind: 3, the one use, is the app-open ad. */
    public FullScreenCallback(AppOpenManager manager, int kind) {
        this.manager = manager;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AppOpenManager.isFullScreenAdShowing = true;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        manager.appOpenAd = null;
        AppOpenManager.isFullScreenAdShowing = false;
        manager.loadAd();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(String error) {
        onAdDismissedFullScreenContent();
    }
}
