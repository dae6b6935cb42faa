package h;

import android.app.Activity;
import android.graphics.Color;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

/**
 * Stand-in for an obfuscated system-bar library: styles an activity's system bars; a() makes the
 * window draw them.
 */
public class h0_2 {

    private final Window window;
    private final WindowInsetsControllerCompat bars;

    public h0_2(Activity activity) {
        window = activity.getWindow();
        bars = WindowCompat.getInsetsController(window, window.getDecorView());
    }

    /** Dark status bar icons. */
    public void j(boolean dark) {
        bars.setAppearanceLightStatusBars(dark);
    }

    public void t() {
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /** Content stays between the bars. */
    public void f() {
        WindowCompat.setDecorFitsSystemWindows(window, true);
    }

    /** Dark navigation bar icons. */
    public void o() {
        bars.setAppearanceLightNavigationBars(true);
    }

    public void a() {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    }
}
