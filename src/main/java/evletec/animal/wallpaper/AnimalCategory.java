/*
 * Shows the grid of animal categories and is the app's exit point. The grid is built from static
 * lists held by DataGet and the favorites held by Mydb. onCreate binds the views, starts ads,
 * requests permissions and builds the grid through setView. Later taps on the grid icon rebuild
 * the grid with a different column count. onStart and onResume reload favorites from Mydb and
 * start the DataGet fetches, and onResume also refreshes the favorite-count badge. Both the back
 * press and the logout menu item first rebuild the confirmation dialog through logout() and then
 * show it.
 */
package evletec.animal.wallpaper;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.List;

import evletec.animal.wallpaper.Adaptors.Adaptor_AnimalCategory;
import evletec.animal.wallpaper.Ads.MyIntertitialAds;
import evletec.animal.wallpaper.Api.Mydb;
import evletec.animal.wallpaper.DataGet.DataGet;
import evletec.animal.wallpaper.DataGet.ViewAndroid15;
import evletec.animal.wallpaper.ModelData.ModelData_AnimallWallpaper;

public class AnimalCategory extends AppCompatActivity {


    private List<ModelData_AnimallWallpaper> favoritList = new ArrayList<>();
    /**
     * Static, so the chosen column count is shared by every instance and survives recreation of
     * this activity while the process lives. 0 means not chosen yet.
     */
    public static int gridStyle;
    private AdView banner_Adview;
    private ImageView idGridImageView;
    private ImageButton idMyFavorite_Wallpaper;
    private RecyclerView idRecyclerview_AnimalCat;
    private TextView idCatagoryName;
    private Adaptor_AnimalCategory myAdaptor;
    private LinearLayout banarAdViewContainer;
    private TextView idNotification_count;


    private Toolbar idMenuDot_toolbar;


    private Mydb mydb;
    private AlertDialog logoutDialog;

    /**
     * onRequestPermissionsResult reads grantResults by position in this same order, so reordering
     * this array changes which result lands in which local there.
     */
    String[] permission = new String[]{

            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.INTERNET,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.CHANGE_WIFI_STATE,
            Manifest.permission.SET_WALLPAPER};


    /**
     * setView sets this to "animalCategory" and passes it to the adaptor.
     */
    private String catName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_animal_category);
        // The completion callback is empty, so the banner request below does not wait for
        // initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });


        idRecyclerview_AnimalCat = findViewById(R.id.idRecyclerview_AnimalCat);
        idCatagoryName = findViewById(R.id.idCatagoryName);
        idGridImageView = findViewById(R.id.idGridImageView);
        idMyFavorite_Wallpaper = findViewById(R.id.idMyFavorite_Wallpaper);
        idMenuDot_toolbar = findViewById(R.id.idMenuDot_toolbar);
        idNotification_count = findViewById(R.id.idNotification_count);


        mydb = new Mydb(AnimalCategory.this);

        idCatagoryName.setText("Animal Category");


        // Request code 200 is the value that onRequestPermissionsResult matches on.
        requestPermissions(permission, 200);
        changeAppId();
        ViewAndroid15.viewOnAndroid15(AnimalCategory.this);

        // A failure while finding or loading the banner is only logged, so the rest of onCreate
        // still runs.
        try {
            banner_Adview = findViewById(R.id.adViewAnimalCat);
            AdRequest adRequestBanner = new AdRequest.Builder().build();
            banner_Adview.loadAd(adRequestBanner);
        } catch (Exception e) {
            Log.e("bannerads-", "onCreate: " + e.getMessage());
        }


        //....intertitial ad request***********
        MyIntertitialAds.loadAd(AnimalCategory.this);


        //......recyclerview individual photo list view--------------------------------
        if (gridStyle == 0) {
            // On the first creation in the process, gridStyle is still 0 and becomes 2 columns.
            // Later creations reuse whatever style was last chosen.
            gridStyle = 2;
            setView(gridStyle);
        } else {
            setView(gridStyle);
        }

        idGridImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles the column count: 2 becomes 3, and any other value becomes 2. setView
                // then rebuilds both the adapter and the layout manager.
                if (gridStyle == 2) {
                    gridStyle = 3;
                } else {
                    gridStyle = 2;
                }
                setView(gridStyle);
            }
        });

        setSupportActionBar(idMenuDot_toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Animal Wallpaper");
        }

        idMyFavorite_Wallpaper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent icall = new Intent(AnimalCategory.this, FavorityView.class);
                startActivity(icall);
            }
        });

        // Handle the back press event
        getOnBackPressedDispatcher().addCallback(AnimalCategory.this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // logout() creates a new dialog on each call, so it must run before show(). On the
                // first back press logoutDialog would otherwise still be null.
                logout();
                logoutDialog.show();
            }
        });
    }// end oncreate .......

    /**
     * Reads the ad application id from the manifest metadata, falling back to the test id string.
     * When DataGet.liveAppId is set, it writes that value into the same metadata bundle and logs
     * the old and new values.
     */
    private void changeAppId() {
        try {
            // Get the ApplicationInfo object associated with your app
            ApplicationInfo appInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);

            // Access the metadata bundle
            Bundle metaData = appInfo.metaData;
            String before = metaData.getString("com.google.android.gms.ads.APPLICATION_ID", getString(R.string.appId_Test));

            // Change the value of the metadata item
            if (DataGet.liveAppId != null) {
                metaData.putString("com.google.android.gms.ads.APPLICATION_ID", DataGet.liveAppId);
                String after = metaData.getString("com.google.android.gms.ads.APPLICATION_ID");
                Log.d("MetaData-", "Updated value: " + after + "\n" + before);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_dots, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();

        // Share sends SplashScreen.appUrl as plain text through a chooser. Rate opens that same
        // URL, and more apps opens a store developer page.
        if (id == R.id.dotmenu_shareApp) {
            Intent shareInt = new Intent(Intent.ACTION_SEND);
            shareInt.setType("text/plain");
            String shareSubBody = "Animal Wallpaper";
            shareInt.putExtra(Intent.EXTRA_SUBJECT, shareSubBody);
            shareInt.putExtra(Intent.EXTRA_TEXT, SplashScreen.appUrl);
            startActivity(Intent.createChooser(shareInt, "Share Via"));
        } else if (id == R.id.dotmenu_rateUs) {
            Intent callRate = new Intent(Intent.ACTION_VIEW, Uri.parse(SplashScreen.appUrl));
            startActivity(callRate);
        } else if (id == R.id.dotmenu_moreApp) {
            Intent callRate = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/dev?id=DEVELOPER_ID_PLACEHOLDER"));
            startActivity(callRate);
        }


        // This is a separate if rather than part of the chain above, and like the other items it
        // still falls through to the super call.
        if (id == R.id.dotmenu_logout) {
            logout();
            logoutDialog.show();
        }


        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Each result is copied by position into a local variable. If the array holds fewer than
        // seven entries, the index throws, and the catch logs the exception.
        if (requestCode == 200) {
            try {
                int READ_STORAGE_PERMISSION = grantResults[0];
                int WRITE_STORAGE_PERMISSION = grantResults[1];
                int INTERNET_PERMISSION = grantResults[2];
                int NetworkStatePermission = grantResults[3];
                int WIFI_StatePermission = grantResults[4];
                int ChangeWIFIStatePermission = grantResults[5];
                int SET_WALLPAPER = grantResults[6];
            } catch (Exception e) {
                Log.e("TAG", "onStart: " + e.getMessage());
            }
        }
    }


    /**
     * Creates a new adaptor on every call from the current DataGet lists and Mydb.favoriteList, so
     * a toggle also picks up freshly fetched data. It also creates a new GridLayoutManager with
     * style columns. Any exception is logged, and the previous grid is left in place.
     */
    private void setView(int style) {
        try {
            catName = "animalCategory";
            myAdaptor = new Adaptor_AnimalCategory(AnimalCategory.this, DataGet.list_animalCategory, DataGet.list_animalPhoto, Mydb.favoriteList,catName);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(AnimalCategory.this, style);
            idRecyclerview_AnimalCat.setLayoutManager(gridLayoutManager);
            idRecyclerview_AnimalCat.setAdapter(myAdaptor);
            myAdaptor.notifyDataSetChanged();
        } catch (Exception e) {
            Log.e("TAG", "onStart: " + e.getMessage());
        }

    }

    private void logout() {

        // The dialog is not cancelable, so only Yes or No closes it. Yes first tries the
        // interstitial and then calls finishAffinity, which closes this activity and those below
        // it in the task. No only dismisses the dialog.
        logoutDialog = new AlertDialog.Builder(AnimalCategory.this)
                .setCancelable(false)
                .setTitle("Logout")
                .setMessage("Are You Want To Exit ?")
                .setIcon(R.drawable.logo_512x512)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        logoutDialog.dismiss();

                        try {
                            MyIntertitialAds.showAd(AnimalCategory.this);
                        } catch (Exception e) {
                            Log.e("TAG", "onClick: " + e.getMessage());
                        }

                        finishAffinity();
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        logoutDialog.dismiss();
                    }
                })
                .create();

    }

    @Override
    protected void onStart() {
        super.onStart();

        try {
            // Reloads favorites and starts the photo, app control and category fetches. Because
            // one try covers all four calls, a failure in any of them skips the calls after it.
            favoritList = mydb.readData();
            DataGet.callAnimalPhoto();
            DataGet.callAppControl();
            DataGet.callGetAnimalCategory();
        } catch (Exception e) {
            Log.e("TAG", "onStart: " + e.getMessage());
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

        // The toast appears only when there is no active network. The loading below runs either
        // way.
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo == null) {
            Toast.makeText(AnimalCategory.this, "Check Internet", Toast.LENGTH_SHORT).show();
        }

        try {
            favoritList = mydb.readData();
            // The badge count comes from Mydb's static size accessor, not from favoritList, and it
            // is read after readData.
            int favoriteCount = Mydb.getFavoriteList_size();
            idNotification_count.setText(String.valueOf(favoriteCount));

            // onResume repeats the photo and category fetches but not callAppControl, which only
            // onStart makes.
            DataGet.callAnimalPhoto();

            DataGet.callGetAnimalCategory();
        } catch (Exception e) {
            Log.e("TAG", "onStart: " + e.getMessage());
        }
    }
}
