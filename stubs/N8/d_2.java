package N8;

import M8.a_2;
import M8.b_2;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.core.view.WindowCompat;

/**
 * Stand-in for an obfuscated system-bar library: applies bar styles to an activity's window.
 */
public final class d_2 {

    /** Lets the window draw the bars' backgrounds itself. */
    public static void h(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    }

    public static void o(Activity activity, b_2 config) {
        Window window = activity.getWindow();
        WindowCompat.setDecorFitsSystemWindows(window, !config.a);
        window.setStatusBarColor(color(activity, config.b));
        window.setNavigationBarColor(color(activity, config.d));
        if (Build.VERSION.SDK_INT >= 29) {
            window.setStatusBarContrastEnforced(config.c);
            window.setNavigationBarContrastEnforced(config.c);
        }
    }

    /** Dark status bar icons when true, light ones when false. */
    public static void c(Activity activity, boolean darkIcons) {
        WindowCompat.getInsetsController(activity.getWindow(), activity.getWindow().getDecorView()).setAppearanceLightStatusBars(darkIcons);
    }

    private static int color(Activity activity, a_2 style) {
        boolean night = (activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
        return night && style.b != 0 ? ContextCompat.getColor(activity, style.b) : style.a;
    }
}
