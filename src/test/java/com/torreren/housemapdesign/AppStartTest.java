/*
 * Checks, under Robolectric, how the app starts: the manifest's launcher intent names
 * SplashActivity, the application object is AppController, the splash starts HomeActivityNew and
 * finishes, and the home and sketch screens inflate layouts rooted in a ConstraintLayout, with
 * home also styling its system bars. Each test first runs Host.boot so startup initializers are in
 * place before Host.open builds and resumes an activity and then runs its main looper for up to 50
 * ms.
 */
package com.torreren.housemapdesign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.view.Window;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.as.housemap.designcreator.floorplan.R;
import com.torreren.housemapdesign.Activities.HomeActivityNew;
import com.torreren.housemapdesign.Activities.SketchToAiActivity;
import com.torreren.housemapdesign.Activities.SplashActivity;
import com.torreren.housemapdesign.Ads.AppController;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Before
    public void boot() {
        Host.boot();
    }

    @Test
    public void launcherOpensHome() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        assertTrue(RuntimeEnvironment.getApplication() instanceof AppController);
        // Robolectric records activities started from here instead of launching them, so the next
        // started intent is read back from the splash's shadow.
        Activity splash = Host.open(SplashActivity.class, launch).get();
        assertEquals(HomeActivityNew.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void homeShowsItsLayoutWithStyledBars() {
        Activity home = Host.open(HomeActivityNew.class, new Intent()).get();
        // Compares the generated id with a fixed number, so this fails whenever resource
        // generation gives this layout another id.
        assertEquals(2131492910, R.layout.activity_home);
        // The first child of android.R.id.content is the root view set by setContentView.
        assertTrue(((ViewGroup) home.findViewById(android.R.id.content)).getChildAt(0) instanceof ConstraintLayout);
        Window window = home.getWindow();
        assertEquals(0xFEFFFFFF, window.getStatusBarColor());
        WindowInsetsControllerCompat bars = WindowCompat.getInsetsController(window, window.getDecorView());
        // A light status bar appearance means dark icons; the navigation bar is expected to keep
        // light icons.
        assertTrue(bars.isAppearanceLightStatusBars());
        assertFalse(bars.isAppearanceLightNavigationBars());
    }

    @Test
    public void sketchShowsItsLayout() {
        Activity sketch = Host.open(SketchToAiActivity.class, new Intent()).get();
        assertEquals(2131492921, R.layout.activity_sketch_to_ai);
        assertTrue(((ViewGroup) sketch.findViewById(android.R.id.content)).getChildAt(0) instanceof ConstraintLayout);
    }
}
