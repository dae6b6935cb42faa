package h;

import android.app.Activity;
import android.graphics.Color;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

/**
 * Stand-in for an obfuscated system-bar library: a bar configuration, collected and then applied
 * to the window by a().
 */
public class h0_2 {

    private final Activity activity;
    private boolean darkStatusIcons;
    private boolean transparentStatusBar;
    private boolean fitsSystemWindows;
    private boolean darkNavigationIcons;

    public h0_2(Activity activity) {
        this.activity = activity;
    }

    /** Dark status bar icons. */
    public void j(boolean dark) {
        darkStatusIcons = dark;
    }

    public void t() {
        transparentStatusBar = true;
    }

    /** Content stays below the status bar and above the navigation bar. */
    public void f() {
        fitsSystemWindows = true;
    }

    /** Dark navigation bar icons. */
    public void o() {
        darkNavigationIcons = true;
    }

    public void a() {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (transparentStatusBar) {
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        WindowCompat.setDecorFitsSystemWindows(window, fitsSystemWindows);
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(window, window.getDecorView());
        controller.setAppearanceLightStatusBars(darkStatusIcons);
        controller.setAppearanceLightNavigationBars(darkNavigationIcons);
    }
}
