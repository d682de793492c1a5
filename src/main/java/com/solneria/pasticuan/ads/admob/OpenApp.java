/*
 * Registers itself for activity lifecycle callbacks as soon as it is constructed and holds at most
 * one loaded ad. fetchAd starts a load only when none is running and none is waiting. Success
 * stores the ad, while failure just clears the flag, so the next activity start tries again. On
 * each start, a waiting ad is shown once and dropped before a new fetch begins.
 */
package com.solneria.pasticuan.ads.admob;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.solneria.pasticuan.config.Settings;

/**
 * Shows a loaded app-open ad over each activity of the app that starts, then fetches the next.
 */
public class OpenApp implements Application.ActivityLifecycleCallbacks {
    private final Application application;
    private AppOpenAd appOpenAd;
    /**
     * True from the start of a load until either callback runs; it keeps repeated activity starts
     * from overlapping loads.
     */
    private boolean isLoading;

    public OpenApp(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
    }

    public void fetchAd() {
        if (isLoading || appOpenAd != null) {
            return;
        }
        isLoading = true;
        // Settings.app_open is read here, not in the constructor, which runs before the config
        // has arrived.
        AppOpenAd.load(application, Settings.app_open, new AdRequest.Builder().build(),
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        appOpenAd = ad;
                        isLoading = false;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        isLoading = false;
                    }
                });
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (appOpenAd != null) {
            appOpenAd.show(activity);
            // Cleared right after showing, so the same ad is never shown twice and fetchAd below
            // is allowed to load a new one.
            appOpenAd = null;
        }
        // Runs on every start; while a load is running it returns at once.
        fetchAd();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityResumed(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivityStopped(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    @Override
    public void onActivityDestroyed(Activity activity) {}
}
