/*
 * Starts StartAppSDK with the build's app ID, but only when the Settings switch allows it.
 */
package com.solneria.pasticuan.ads.start_io;

import android.content.Context;

import com.solneria.pasticuan.BuildConfig;
import com.solneria.pasticuan.config.Settings;
import com.startapp.sdk.adsbase.StartAppSDK;

public class Initialize {
    public static void SDK(Context context){
        // This flag is false until a remote config response sets it.
        if (Settings.on_of_s) {
            StartAppSDK.init(context, BuildConfig.ID_APP_START_IO, false);
        }

    }
}
