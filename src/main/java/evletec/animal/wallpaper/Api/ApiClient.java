package evletec.animal.wallpaper.Api;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Builds the Retrofit for ApiInterface. The base URL is the system property "api.base.url", by
 * default the server replacement of stubs/server on this machine.
 */
public class ApiClient {

    public static Retrofit getRetrofit() {
        // Callbacks touch views, so they run on the main thread (Retrofit's own choice on a device
        // only). Scalars comes first, so Call<String> bodies are read as plain text and the lists as JSON.
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("api.base.url", "http://127.0.0.1:8080/"))
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
    }
}
