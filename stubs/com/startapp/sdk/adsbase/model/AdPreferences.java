// Stand-in for the Start.io ad SDK's ad preferences (see StartAppAd).
package com.startapp.sdk.adsbase.model;

public class AdPreferences {
}
