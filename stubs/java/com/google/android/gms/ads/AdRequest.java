// Stand-in for the AdMob SDK (com.google.android.gms:play-services-ads), which is not served here: no network, no real ads.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
