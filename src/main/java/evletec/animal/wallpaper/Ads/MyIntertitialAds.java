/*
 * Loads one interstitial ad into a shared static slot and shows it on demand. loadAd picks the ad
 * unit id, requests an ad and stores the result in mInterstitialAd when the asynchronous load
 * callback fires. showAd shows the ad only when that slot is filled. Before showing, it attaches a
 * full-screen callback that empties the slot once the ad is dismissed or fails to show. Nothing
 * here reloads after a show, so a caller must call loadAd again before the next showAd can find an
 * ad.
 */
package evletec.animal.wallpaper.Ads;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import evletec.animal.wallpaper.DataGet.DataGet;
import evletec.animal.wallpaper.R;

public class MyIntertitialAds {
    private static final String TAG = "MyIntertitialAds";
    /**
     * Overwritten on every loadAd call, so the server id replaces a resource fallback once DataGet
     * has received it.
     */
    private static String liveIntertititalAd_id;

    public static InterstitialAd mInterstitialAd;
    public Activity activity;

    public static void loadAd(Activity activity) {
          // The id from the server's app control data wins. The string resource is used only while
          // that id is still null, for example when loadAd runs before DataGet.callAppControl has
          // answered.
          liveIntertititalAd_id = DataGet.liveIntertititalAd_id;
        if (liveIntertititalAd_id == null && activity != null) {
            liveIntertititalAd_id = activity.getString(R.string.interstitialAd_live);
        }

        try {
            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(activity, liveIntertititalAd_id, adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(InterstitialAd interstitialAd) {
                            // Set asynchronously, so a showAd call made right after loadAd usually
                            // still finds null here.
                            mInterstitialAd = interstitialAd;
                            Log.d(TAG, "onAdLoaded");
                            Log.e("LoadAds-", "onAdLoaded:-- " + interstitialAd);

                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            Log.d(TAG, loadAdError.getMessage());
                            Log.e("LoadAds-", "onAdFailedToLoad:-- " + loadAdError);

                            // Clearing the slot makes showAd log "not ready" instead of showing an
                            // ad that is no longer there.
                            mInterstitialAd = null;
                        }
                    });
        } catch (Exception e) {
            Log.e(TAG, "loadAd: " + e.getMessage());

        }
    }

    public static void setFullScreenContentCallback() {
        if (mInterstitialAd == null) {
            return;
        }
        mInterstitialAd.setFullScreenContentCallback(
                new FullScreenContentCallback() {
                    @Override
                    public void onAdClicked() {
                        // Called when a click is recorded for an ad.
                        Log.d(TAG, "Ad was clicked.");
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when ad is dismissed.
                        // Set the ad reference to null so you don't show the ad a second time.
                        Log.d(TAG, "Ad dismissed fullscreen content.");
                        // After this, showAd finds no ad until loadAd succeeds again, because
                        // unlike the rewarded ad no reload is started here.
                        mInterstitialAd = null;
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Called when ad fails to show.
                        Log.e(TAG, "Ad failed to show fullscreen content.");

                        mInterstitialAd = null;
                    }

                    @Override
                    public void onAdImpression() {
                        // Called when an impression is recorded for an ad.
                        Log.d(TAG, "Ad recorded an impression.");
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Called when ad is shown.
                        Log.d(TAG, "Ad showed fullscreen content.");
                    }
                });
    }

    public static void showAd(Activity activity) {
        try {
            if (mInterstitialAd != null) {
                // The callback is attached just before each show, so the handlers that clear the
                // slot are in place for this exact ad instance.
                setFullScreenContentCallback();//call call back method
                mInterstitialAd.show(activity);
                Log.e("LoadAds-", "showAd: - Ads is shoing");
            } else {
                Log.d(TAG, "The interstitial ad wasn't ready yet.");
                Log.e("LoadAds-", "showAd: - Ads is not showing");

            }
        } catch (Exception e) {
            Log.e(TAG, "showAd: " + e.getMessage());

        }

    }
}
