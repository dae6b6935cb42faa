package com.torreren.housemapdesign;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.startup.InitializationProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Plays the device's part for tests and LaunchApp: the manifest's provider, intents, time. */
public final class Host {

    /** What the device does before any activity: the manifest's startup provider. */
    public static void boot() {
        Robolectric.setupContentProvider(InitializationProvider.class);
    }

    public static <T extends Activity> ActivityController<T> open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup();
        settle(() -> false, 5);
        return controller;
    }

    /** Runs the main looper, its clock and the background threads until done, for at most steps of 10 ms. */
    public static void settle(BooleanSupplier done, int steps) {
        for (int i = 0; i < steps && !done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
