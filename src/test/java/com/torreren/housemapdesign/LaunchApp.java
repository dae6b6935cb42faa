package com.torreren.housemapdesign;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as the device would: from the manifest's launcher, or, given -Dactivity=NAME
 * (and -DdesPath=..., -DisEdit=true), that activity by intent. Prints the activity that ends up
 * open and what its screen holds.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        Host.boot();
        String name = System.getProperty("activity");
        Intent intent = name == null
                ? RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName())
                : new Intent().setClassName(RuntimeEnvironment.getApplication(), name)
                        .putExtra("desPath", System.getProperty("desPath"))
                        .putExtra("isEdit", Boolean.getBoolean("isEdit"));
        Activity activity = null;
        while (intent != null) {
            System.out.println("Opening " + intent.getComponent().getClassName());
            activity = Host.open(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).get();
            intent = shadowOf(activity).getNextStartedActivity();
        }
        Host.settle(() -> false, 100);
        System.out.println("Open: " + activity.getClass().getName() + (activity.isFinishing() ? " (finishing)" : ""));
        print(activity.getWindow().getDecorView(), "");
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = view.getId() > 0 && view.getId() >>> 24 == 0x7f ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text + " " + view.getWidth() + "x" + view.getHeight());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
