// Stand-in for the AdMob SDK (com.google.android.gms:play-services-ads), which is not served here: no network, no real ads.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * What the stand-in's interstitial and rewarded ads share: loading hands a new ad to the callback
 * on the main thread, and showing runs the content callback's showed, impression and dismissed in
 * turn on the main thread, so a callback set just after show is still called.
 */
public abstract class FullScreenAd {
    private FullScreenContentCallback fullScreenContentCallback;

    protected static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public void setFullScreenContentCallback(FullScreenContentCallback fullScreenContentCallback) {
        this.fullScreenContentCallback = fullScreenContentCallback;
    }

    protected void showContent(final Runnable whileShown) {
        post(new Runnable() {
            @Override
            public void run() {
                FullScreenContentCallback callback = fullScreenContentCallback;
                if (callback != null) {
                    callback.onAdShowedFullScreenContent();
                    callback.onAdImpression();
                }
                whileShown.run();
                if (callback != null) {
                    callback.onAdDismissedFullScreenContent();
                }
            }
        });
    }
}
