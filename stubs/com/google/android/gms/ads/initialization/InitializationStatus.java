// Stand-in for the AdMob SDK's start-up status (see MobileAds).
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
