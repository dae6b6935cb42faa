package com.google.android.gms.internal.measurement;

import android.app.Activity;

import androidx.core.view.WindowCompat;

/**
 * Stand-in for an obfuscated system-bar helper: the shade of the navigation bar's icons.
 */
public final class v1_2 {

    /** Dark navigation bar icons when true, light ones when false. */
    public static void n(Activity activity, boolean darkIcons) {
        WindowCompat.getInsetsController(activity.getWindow(), activity.getWindow().getDecorView()).setAppearanceLightNavigationBars(darkIcons);
    }
}
