package com.google.android.gms.internal.play_billing;

import android.app.Activity;

import h.h0_2;

/**
 * Stand-in for an obfuscated system-bar helper: starts a bar configuration for an activity.
 */
public final class j0_2 {

    public static h0_2 D(Activity activity) {
        return new h0_2(activity);
    }
}
