/*
 * Runs as a test that opens the app and prints what is on screen. It builds the launcher intent,
 * or one for a named activity, and then follows each activity the opened one starts until none
 * starts another. It lets the main looper run for up to one more second, then prints the last
 * activity's class and its visible view tree, one indented line per view.
 */
package com.torreren.housemapdesign;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as the device would, from the manifest's launcher, or with -Dactivity=NAME (and
 * -DdesPath=..., -DisEdit=true) that activity by intent; prints the activity left open and its views.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        Host.boot();
        Context app = RuntimeEnvironment.getApplication();
        String name = System.getProperty("activity");
        // An absent desPath property gives a null extra; isEdit is true only when its property
        // reads true, ignoring case.
        Intent intent = name == null ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                : new Intent().setClassName(app, name).putExtra("desPath", System.getProperty("desPath")).putExtra("isEdit", Boolean.getBoolean("isEdit"));
        Activity activity = null;
        // When an activity starts nothing, the next intent is null and the loop ends with activity
        // holding the last one opened.
        for (; intent != null; intent = shadowOf(activity).getNextStartedActivity()) {
            activity = Host.open(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).get();
        }
        Host.settle(() -> false, 100);
        System.out.println("Open: " + activity.getClass().getName());
        print(activity.getWindow().getDecorView(), "");
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Ids whose top byte is 0x7f are the app's own resources, so only they get a name;
        // framework ids and views without an id print none.
        String id = view.getId() >>> 24 == 0x7f ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text + " " + view.getWidth() + "x" + view.getHeight());
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i), indent + "  ");
        }
    }
}
