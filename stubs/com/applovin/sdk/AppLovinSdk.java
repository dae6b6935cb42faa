package com.applovin.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

/**
 * Stand-in for the AppLovin SDK (it can't run here): one per application; once initialized it
 * knows the activity on top, where full-screen ads show.
 */
public class AppLovinSdk implements Application.ActivityLifecycleCallbacks {

    private static AppLovinSdk instance;
    private final Application application;
    private boolean initialized;
    public Activity topActivity;

    private AppLovinSdk(Application application) {
        this.application = application;
    }

    public static synchronized AppLovinSdk getInstance(Context context) {
        Context application = context.getApplicationContext();
        if (instance == null || instance.application != application) {
            instance = new AppLovinSdk((Application) application);
        }
        return instance;
    }

    /**
     * Initialization here is immediate and only starts tracking activities, unlike the AppLovin
     * SDK, which initializes in the background.
     */
    public void initializeSdk() {
        if (!initialized) {
            application.registerActivityLifecycleCallbacks(this);
            initialized = true;
        }
    }

    public boolean isInitialized() {
        return initialized;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        topActivity = activity;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (topActivity == activity) {
            topActivity = null;
        }
    }

    @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }
    @Override public void onActivityResumed(Activity activity) { }
    @Override public void onActivityPaused(Activity activity) { }
    @Override public void onActivityStopped(Activity activity) { }
    @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
}
