/*
 * Builds an AdMob banner view for Settings.banner_ad, adds it to the given layout, then requests
 * an ad and forwards the load result to the OnListener.
 */
package com.solneria.pasticuan.ads.admob;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.solneria.pasticuan.ads.OnListener;
import com.solneria.pasticuan.config.Settings;

public class Banner {
    public static void GET(Activity activity, RelativeLayout layout, OnListener onListener){
        AdView adView = new AdView(activity);
        adView.setAdUnitId(Settings.banner_ad);
        adView.setAdSize(AdSize.BANNER);
        // The view is added before any result arrives, so it stays in the layout as a child even
        // when loading fails; a fallback view added later sits after it.
        layout.addView(adView);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                onListener.succeed();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                onListener.failed();
            }
        });
        // Loading starts only after the listener is attached, so neither outcome can be missed.
        adView.loadAd(new AdRequest.Builder().build());
    }
}
