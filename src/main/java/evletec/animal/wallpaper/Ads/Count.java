/*
 * Sends fire-and-forget counter POSTs for a wallpaper id. Each public method wraps the id in a
 * one-entry form map through idField and hands the Retrofit call to post, which enqueues it so the
 * caller never waits. Anything thrown while the call is being built is caught and logged in that
 * method. The server's reply or a network failure only reaches the log, inside post's callback.
 */
package evletec.animal.wallpaper.Ads;

import android.util.Log;

import java.util.HashMap;

import evletec.animal.wallpaper.Api.ApiClient;
import evletec.animal.wallpaper.Api.ApiInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reports to the server that a wallpaper was set or made a favourite, the way SplashScreen
 * reports an open. Failures are only logged.
 */
public class Count {

    public static void count_WallpaperSet(String id) {
        try {
            post(ApiClient.getRetrofit().create(ApiInterface.class).count_WallpaperSet(idField(id)));
        } catch (Exception e) {
            Log.e("TAG", "count_WallpaperSet: " + e.getMessage());
        }
    }

    public static void count_favorites(String id) {
        try {
            post(ApiClient.getRetrofit().create(ApiInterface.class).count_favorites(idField(id)));
        } catch (Exception e) {
            Log.e("TAG", "count_favorites: " + e.getMessage());
        }
    }

    /**
     * Builds the form body with the single key "id". For wallpaper 12, CropImagTest sees this
     * arrive as "id=12".
     */
    private static HashMap<String, String> idField(String id) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("id", id);
        return hashMap;
    }

    /**
     * enqueue returns at once and sends the request on a background thread. ApiClient's callback
     * executor runs both callbacks on the main thread. Both branches only log, so a lost count is
     * never retried.
     */
    private static void post(Call<String> call) {
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.e("countError---", "onResponse: " + response.toString());
            }

            @Override
            public void onFailure(Call<String> call, Throwable th) {
                Log.e("countError---", "onFailure: " + th.getMessage());
            }
        });
    }
}
