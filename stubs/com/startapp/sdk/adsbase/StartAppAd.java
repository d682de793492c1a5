// Stand-in for the Start.io ad SDK, an ad service that is not rebuilt: it shows no splash ad and
// reports the splash hidden on the main thread.
package com.startapp.sdk.adsbase;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.startapp.sdk.ads.splash.SplashConfig;
import com.startapp.sdk.ads.splash.SplashHideListener;
import com.startapp.sdk.adsbase.model.AdPreferences;

public class StartAppAd {

    public static void disableSplash() {
    }

    public static void showSplash(Activity activity, Bundle savedInstanceState, SplashConfig config,
                                  AdPreferences preferences, SplashHideListener listener) {
        new Handler(Looper.getMainLooper()).post(listener::splashHidden);
    }
}
