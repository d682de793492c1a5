package com.solneria.pasticuan.ads.admob;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;

public class Initialize {
    /**
     * Runs the callback once the AdMob SDK reports that it is done.
     */
    public static void SDK(Context context, Runnable callback){
        MobileAds.initialize(context, initializationStatus -> callback.run());
    }
}
