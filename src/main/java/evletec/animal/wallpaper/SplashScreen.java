/*
 * Runs the launch screen: it checks for an active network, reads the installed version code, pings
 * a daily-visit endpoint, and asks the server for a list of app-control entries. The entry whose
 * app name matches DataGet.currnetAppName supplies a store URL and a newer version code, both kept
 * in static fields. newupdate then compares the two version codes and either shows a blocking
 * update dialog or opens AnimalCategory after three seconds. Each onStart also starts the DataGet
 * loads, whether or not a network was found.
 */
package evletec.animal.wallpaper;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import evletec.animal.wallpaper.Api.ApiClient;
import evletec.animal.wallpaper.Api.ApiInterface;
import evletec.animal.wallpaper.DataGet.DataGet;
import evletec.animal.wallpaper.ModelData.AppControlData;

import me.ibrahimsn.lib.CirclesLoadingView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashScreen extends AppCompatActivity {
    /**
     * Filled by getVersioncode; stays at its default 0 if the package lookup fails.
     */
    public static int Cversion;
    public static int currentVersioncode;
    /**
     * Stays 0 unless a server entry matches, and 0 is never greater than a real installed code, so
     * the splash then goes on to the categories.
     */
    public static int newVersionCode;
    private AlertDialog alertDialog;
    private AlertDialog checkInternet_Dialog;
    private CirclesLoadingView idProgressbar;
    /**
     * Replaced wholesale by the response body, so it can become null after a failed reply.
     */
    public static List<AppControlData> appControlBody = new ArrayList<>();
    /**
     * Defaults to the store page and is overwritten by the matching entry's URL before the UPDATE
     * button uses it.
     */
    public static String appUrl = "https://play.google.com/store/apps/details?id=evletec.animal.wallpaper";

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Full screen without a title bar
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash_screen);
        this.idProgressbar = findViewById(R.id.idProgressbar);
        // On no network checkInternet returns before callAppControl, so its dialog is the only way
        // out of the splash.
        checkInternet();
        countOpenApp();
    }

    /**
     * Sends openCount as the string "1" on every launch; the reply is only logged, and a setup
     * exception is caught so launch goes on.
     */
    private void countOpenApp() {
        try {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("openCount", String.valueOf(1));
            ApiClient.getRetrofit().create(ApiInterface.class).visitedDaily_Animal(hashMap).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    Log.e("visitsError---", "onFailure: " + response.toString());
                }

                @Override
                public void onFailure(Call<String> call, Throwable th) {
                    Log.e("visitsError---", "onFailure: " + th.getMessage());
                }
            });
        } catch (Exception e) {
            Log.e("TAG", "onCreate: " + e.getMessage());
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs each time the activity becomes visible, so these loads repeat on each
        // return to this screen.
        DataGet.callAnimalPhoto();
        DataGet.callAppControl();
        DataGet.callGetAnimalCategory();
    }

    private void checkInternet() {
        // Only a missing active network is tested here; a network that exists but is not yet
        // connected passes through.
        if (((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo() == null) {
            Toast.makeText(this, "Check Internet", Toast.LENGTH_SHORT).show();
            dialog_checkInternet();
            this.checkInternet_Dialog.show();
            return;
        }
        // Must be set before callAppControl, because newupdate compares against it.
        currentVersioncode = getVersioncode();
        callAppControl();
    }

    private void dialog_checkInternet() {
        // Not cancelable, so YES is the only exit, and it closes the app's splash instead of
        // retrying.
        this.checkInternet_Dialog = new AlertDialog.Builder(this).setTitle("Check Internet Connection ").setMessage("Active Your Internet Connection  ").setIcon(R.drawable.ic_baseline_mobiledata_off_24).setCancelable(false).setPositiveButton("YES", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                SplashScreen.this.checkInternet_Dialog.dismiss();
                SplashScreen.this.finish();
            }
        }).create();
    }

    public int getVersioncode() {
        try {
            // On NameNotFoundException Cversion keeps its previous value, 0 on first use.
            Cversion = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("Packagename", "getVersioncode: " + e.getMessage());
        }
        return Cversion;
    }

    private void dialog(int i) {
        // The version number i is only shown in the message; if no app can open the store URL the
        // tap does nothing.
        this.alertDialog = new AlertDialog.Builder(this).setTitle("Animal Wallpaper ").setMessage("Update New Version  " + i).setIcon(R.drawable.logo_512x512).setCancelable(false).setPositiveButton("UPDATE", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                try {
                    SplashScreen.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(SplashScreen.appUrl)));
                } catch (ActivityNotFoundException e) {
                }
            }
        }).create();
    }

    private void newupdate() {
        try {
            // For example, installed 5 and server "7" shows the dialog; server "5" or no match
            // waits and opens the categories.
            if (newVersionCode > currentVersioncode) {
                dialog(newVersionCode);
                this.alertDialog.show();
            } else {
                // Retrofit on Android delivers callbacks on the main thread, so this Handler posts
                // to the main looper.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(SplashScreen.this, AnimalCategory.class);
                        SplashScreen.this.startActivity(intent);
                        // Finishing removes the splash from the back stack, so Back from the
                        // categories does not return here.
                        SplashScreen.this.finish();
                    }
                }, 3000L);
            }
        } catch (Exception e) {
            Log.e("TAG-", "onDataChange: " + e.getMessage());
        }
    }

    public void callAppControl() {
        // The executor only enqueues the call, which is itself asynchronous; shutdown lets its
        // thread end once that task has run.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    ApiClient.getRetrofit().create(ApiInterface.class).getAppCodeData().enqueue(new Callback<List<AppControlData>>() {
                        @Override
                        public void onResponse(Call<List<AppControlData>> call, Response<List<AppControlData>> response) {
                            // A null body (an error status or an empty reply) matches no entry,
                            // and newupdate still leads on.
                            SplashScreen.appControlBody = response.body();
                            if (SplashScreen.appControlBody != null) {
                                for (int i = 0; i < SplashScreen.appControlBody.size(); i++) {
                                    // The loop does not stop at a match, so when several entries
                                    // share the app name the last one wins.
                                    if (SplashScreen.appControlBody.get(i).getApp().equals(DataGet.currnetAppName)) {
                                        SplashScreen.appUrl = SplashScreen.appControlBody.get(i).getUrl();
                                        // The code arrives as text and is trimmed before parsing,
                                        // so " 12 " becomes 12.
                                        SplashScreen.newVersionCode = Integer.parseInt(SplashScreen.appControlBody.get(i).getCode().trim());
                                        Log.e("versioncode-", "onResponse: " + SplashScreen.newVersionCode + "-" + SplashScreen.appUrl);
                                    }
                                }
                            }
                            SplashScreen.this.newupdate();
                        }

                        @Override
                        public void onFailure(Call<List<AppControlData>> call, Throwable th) {
                            Log.e("TAG", "onFailure: " + th.getMessage());
                            // As with no matching entry, the splash goes on to the categories.
                            SplashScreen.this.newupdate();
                        }
                    });
                } catch (Exception e) {
                    Log.e("TAG", "callAppControl: " + e.getMessage());
                }
            }
        });
        executor.shutdown();
    }
}
