/*
 * Adds a new startapp SDK banner view to the given layout; no load result is reported back.
 */
package com.solneria.pasticuan.ads.start_io;

import android.content.Context;
import android.widget.RelativeLayout;

public class Banner {
    public static void GET(Context context, RelativeLayout layout){
        layout.addView(new com.startapp.sdk.ads.banner.Banner(context));
    }
}
