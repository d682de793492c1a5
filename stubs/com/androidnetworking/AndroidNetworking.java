// Stand-in for the Fast Android Networking library (not served by any registry): only the members
// that the app calls. Requests are plain HttpURLConnection GETs, see ANRequest.
package com.androidnetworking;

import android.content.Context;

import com.androidnetworking.common.ANRequest;

public class AndroidNetworking {

    public static void initialize(Context context) {
        ANRequest.start();
    }

    public static ANRequest get(String url) {
        return new ANRequest(url);
    }
}
