/*
 * Loads a rewarded ad into a static field and shows it, keeping one ad ready by reloading after
 * each use. loadRewardedAd resolves the ad unit id, requests an ad and stores it in rewardedAd
 * when the load callback fires. showRewardedAd shows the ad only if one is present. It installs
 * callbacks that clear the field and call loadRewardedAd again with the same activity when the ad
 * is dismissed or fails to show. Calling show before any load has finished only logs that the ad
 * is not ready.
 */
package evletec.animal.wallpaper.Ads;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import evletec.animal.wallpaper.DataGet.DataGet;
import evletec.animal.wallpaper.R;

public class MyRewardAds {
    public Activity activity;
    private static RewardedAd rewardedAd;
    private static AdRequest adRequest_rewardAds;
    private static String liverewardAd_id;

    public static void loadRewardedAd(Activity activity) {
        try {
                // The server id from DataGet comes first, and the reward_live string resource is
                // the fallback while the app control response has not set one. With a null
                // activity at this point, the getString call throws inside the try and is only
                // logged, so no load starts.
                liverewardAd_id = DataGet.liverewardAd_id;
            if (liverewardAd_id == null) {
                liverewardAd_id = activity.getString(R.string.reward_live);
            }
            // Kept in a static field, so each load replaces the previous request object.
            adRequest_rewardAds = new AdRequest.Builder().build();

            RewardedAd.load(activity, liverewardAd_id,
                    adRequest_rewardAds, new RewardedAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            super.onAdFailedToLoad(loadAdError);
                            Log.d("TAG-FAIL", loadAdError.toString());
                            Log.e("rewareAds-", "onAdFailedToLoad: ");

                            rewardedAd = null;
                        }

                        @Override
                        public void onAdLoaded(RewardedAd ad) {
                            super.onAdLoaded(rewardedAd);
                            // Stored only on success, so after a failed load rewardedAd stays null
                            // and a show attempt just logs.
                            rewardedAd = ad;
                            Log.d("TAG", "Ad was loaded.");
                            Log.e("rewareAds-", "onAdLoad and show: ");

                        }
                    });
        } catch (Exception e) {
            Log.e("TAG", "rewardAdsRequest: " + e.getMessage());

        }
    }

    public static void showRewardedAd(Activity activity) {

        if (rewardedAd != null) {

            // Set before show, so a failed or dismissed show clears the used ad and reloads.
            rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdClicked() {
                    // Called when a click is recorded for an ad.
                    Log.d("TAG", "Ad was clicked.");
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    // Called when ad is dismissed.
                    // Set the ad reference to null so the ad isn't shown a second time, then load a new one.
                    Log.d("TAG", "Ad dismissed fullscreen content.");
                    rewardedAd = null;
                    // The reload uses the activity passed to showRewardedAd, which this callback
                    // keeps referenced until the ad is dismissed or fails.
                    loadRewardedAd(activity);

                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // Called when ad fails to show.
                    Log.e("TAG", "Ad failed to show fullscreen content.");
                    rewardedAd = null;
                    loadRewardedAd(activity);

                }

                @Override
                public void onAdImpression() {
                    // Called when an impression is recorded for an ad.
                    Log.d("TAG", "Ad recorded an impression.");
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // Called when ad is shown.
                    Log.d("TAG", "Ad showed fullscreen content.");
                }
            });
            rewardedAd.show(activity, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(RewardItem rewardItem) {

                }
            });


        } else {
            // Nothing is queued here, so the ad shows only on a later call made after a load has
            // completed.
            Log.d("TAG", "The rewarded ad wasn't ready yet.");

        }
    }


}
