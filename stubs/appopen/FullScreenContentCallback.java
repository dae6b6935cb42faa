package appopen;

/** Stand-in for the ad SDK's full-screen callback: hears when a full-screen ad shows and goes. */
public abstract class FullScreenContentCallback {

    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(String error) {
    }
}
