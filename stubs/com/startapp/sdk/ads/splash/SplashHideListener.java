// Stand-in for the Start.io ad SDK's splash listener (see StartAppAd).
package com.startapp.sdk.ads.splash;

public interface SplashHideListener {

    void splashHidden();
}
