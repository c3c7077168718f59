/*
 * Shows the saved favorite wallpapers from Mydb.favoriteList in a grid of two or three columns,
 * with a banner ad above it. onCreate finds the views and builds the grid once. onResume builds it
 * again with a fresh Adaptor_AnimalView each time the screen comes back, but only while a network
 * is active; otherwise it shows a toast. The column count lives in the static gridStyle, so a
 * choice made here carries over the next time this screen opens in the same process. It is
 * separate from MainActivity.gridStyle.
 */
package evletec.animal.wallpaper;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.List;

import evletec.animal.wallpaper.Adaptors.Adaptor_AnimalView;
import evletec.animal.wallpaper.Api.Mydb;
import evletec.animal.wallpaper.DataGet.DataGet;
import evletec.animal.wallpaper.DataGet.ViewAndroid15;
import evletec.animal.wallpaper.ModelData.ModelData_AnimallWallpaper;

public class FavorityView extends AppCompatActivity {

    private RecyclerView idFavCatRecyclerview_InCatagory;
    private TextView idFavCatagoryName;
    /**
     * Kept static so the column choice outlives a single activity instance; 0 means unset, and 2
     * and 3 are the only values the code assigns.
     */
    public static int gridStyle = 0;
    private ImageView idBackArrow_catView;
    private String catName = "";
    private ImageView idGridImageView;
    private AdView banner_Adview;
    private List<ModelData_AnimallWallpaper> favoritList = new ArrayList<>();



    private Adaptor_AnimalView myAdaptor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favority_view);

        // The completion listener is empty and nothing waits on it, so the banner request below is
        // sent right away.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
// A missing ad view or a failed ad request is only logged, so the rest of onCreate still runs.
try {
    banner_Adview = findViewById(R.id.adViewFavoite);
    AdRequest adRequest = new AdRequest.Builder().build();
    banner_Adview.loadAd(adRequest);
}catch (Exception e){
    Log.e("bannerads-","onCreate: "+e.getMessage());
}

        ViewAndroid15.viewOnAndroid15(this);
        idFavCatRecyclerview_InCatagory = findViewById(R.id.idFavCatRecyclerview_InCatagory);
        idFavCatagoryName = findViewById(R.id.idFavCatagoryName);
        idBackArrow_catView = findViewById(R.id.idBackArrow_catView);
        idGridImageView = findViewById(R.id.idGridImageView);
        idFavCatagoryName.setText("MyFavorite Photo");

        // 0 means no column count chosen yet; default to two columns
        if (gridStyle == 0) {
            gridStyle = 2;
            setFavoriteView(gridStyle);
        } else {
            setFavoriteView(gridStyle);
        }

        idGridImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles between two and three columns; any other value, such as a leftover 0,
                // goes to two.
                if (gridStyle == 2) {
                    gridStyle = 3;
                } else {
                    gridStyle = 2;
                }
                setFavoriteView(gridStyle);
            }
        });

        idBackArrow_catView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This activity registers no back callback, so the click falls through to the
                // default back handling.
                getOnBackPressedDispatcher().onBackPressed();
            }
        });


    }

    /**
     * Builds a new adapter and a new layout manager on each call rather than changing the span
     * count. The adapter gets null as its first list, Mydb.favoriteList and the label "wishlist".
     */
    private void setFavoriteView(int style) {
        try {

            catName = "wishlist";
            myAdaptor = new Adaptor_AnimalView(this, null, Mydb.favoriteList, catName);
            GridLayoutManager layoutManager = new GridLayoutManager(this, style);
            idFavCatRecyclerview_InCatagory.setLayoutManager(layoutManager);
            idFavCatRecyclerview_InCatagory.setAdapter(myAdaptor);
            myAdaptor.notifyDataSetChanged();
        } catch (Exception e) {
            // If building the grid throws, the error is only logged and the RecyclerView keeps
            // whatever adapter it already had.
            Log.e("TAG", "setFavoriteView: " + e.getMessage());

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs right after onCreate and on every return. With a network, the grid is rebuilt
        // with the chosen gridStyle.
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active; the rebuild is then skipped
        // and the grid built in onCreate stays in place.
        if (activeNetwork != null) {

            try {

                catName = "wishlist";
                myAdaptor = new Adaptor_AnimalView(this, null, Mydb.favoriteList, catName);
                GridLayoutManager layoutManager = new GridLayoutManager(this, gridStyle);
                idFavCatRecyclerview_InCatagory.setLayoutManager(layoutManager);
                idFavCatRecyclerview_InCatagory.setAdapter(myAdaptor);

                myAdaptor.notifyDataSetChanged();
            } catch (Exception e) {
                Log.e("TAG", "onResume: " + e.getMessage());
            }

        } else {
            Toast.makeText(this, "Check Internet", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onStart() {
        // Called before super.onStart, so it runs on every start of this screen, ahead of onResume
        // rebuilding the grid.
        DataGet.callAnimalPhoto();
        super.onStart();
    }
}
