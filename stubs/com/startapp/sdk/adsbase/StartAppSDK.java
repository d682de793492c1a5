// Stand-in for the Start.io ad SDK, an ad service that is not rebuilt: it starts nothing.
package com.startapp.sdk.adsbase;

import android.content.Context;

public class StartAppSDK {

    public static void init(Context context, String appId, boolean returnAdsEnabled) {
    }
}
