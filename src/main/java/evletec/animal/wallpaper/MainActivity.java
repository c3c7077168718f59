/*
 * Shows the wallpapers of one animal category in a grid of two or three columns, with a banner ad.
 * onCreate reads the category from the launching intent's "animalName" extra. It copies the
 * matching entries of DataGet.list_animalPhoto into the static animalList, sets the title and
 * builds the grid through setView, which also passes Mydb.favoriteList to Adaptor_AnimalView. The
 * column count is kept in the static gridStyle. Back presses, from the toolbar arrow or the
 * system, end in finish().
 */
package evletec.animal.wallpaper;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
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

import evletec.animal.wallpaper.Adaptors.Adaptor_AnimalView;
import evletec.animal.wallpaper.Api.Mydb;
import evletec.animal.wallpaper.DataGet.DataGet;
import evletec.animal.wallpaper.DataGet.ViewAndroid15;
import evletec.animal.wallpaper.ModelData.ModelData_AnimallWallpaper;

public class MainActivity extends AppCompatActivity {

    private RecyclerView idCatRecyclerview_InCatagory;
    /**
     * Static, so when the intent carries no extras the title reuses the name from an earlier
     * launch in this process.
     */
    public static String animalName;
    private TextView idCatagoryName, idNotification_count;
    private String catName = "";
    /**
     * Shared by every MainActivity instance in the process and independent of
     * FavorityView.gridStyle.
     */
    public static int gridStyle = 0;
    private ImageView idGridImageView, idBack;
    private ImageButton idMyFavorite_Wallpaper;
    private List<ModelData_AnimallWallpaper> favoritList = new ArrayList<>();

    private Toolbar idMenuDot_toolbar;
    private Adaptor_AnimalView myAdaptor;
    /**
     * Static list that getAnimalList refills on each launch with extras; every adapter that
     * setView creates receives this same list.
     */
    public static List<ModelData_AnimallWallpaper> animalList = new ArrayList<>();
    private LinearLayout banarAdViewContainer;
    private AdView banner_Adview;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        idCatRecyclerview_InCatagory = findViewById(R.id.idCatRecyclerview_InCatagory);
        idCatagoryName = findViewById(R.id.idCatagoryName);
        idGridImageView = findViewById(R.id.idGridImageView);
        idMyFavorite_Wallpaper = findViewById(R.id.idMyFavorite_Wallpaper);
        idMenuDot_toolbar = findViewById(R.id.idMenuDot_toolbar);
        idNotification_count = findViewById(R.id.idNotification_count);
        idBack = findViewById(R.id.idBack);

        ViewAndroid15.viewOnAndroid15(this);

        try {
            banner_Adview = findViewById(R.id.adViewMain);
            AdRequest adRequest = new AdRequest.Builder().build();
            banner_Adview.loadAd(adRequest);
        }catch (Exception e){
            Log.e("bannerads-","onCreate: "+e.getMessage());
        }

        // The name and the list are refreshed only when extras exist; otherwise both keep their
        // earlier static values.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {

            animalName = bundle.getString("animalName");

            getAnimalList(animalName);

        }
        // With the name "Cat" this reads "Cat Wallpaper".
        idCatagoryName.setText(animalName + " Wallpaper");


        // 0 means no column count chosen yet; default to two columns
        if (gridStyle == 0) {
            gridStyle = 2;
            setView(gridStyle);
        } else {
            setView(gridStyle);
        }

        idGridImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles between two and three columns; any other value goes to two.
                if (gridStyle == 2) {
                    gridStyle = 3;
                } else {
                    gridStyle = 2;
                }
                setView(gridStyle);
            }
        });

        idBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through the dispatcher, so the callback registered below runs and finishes
                // the activity.
                getOnBackPressedDispatcher().onBackPressed();

            }
        });

        // The enabled callback is tied to this activity's lifecycle and takes over back presses
        // while the activity is started, replacing the default handling with a plain finish().
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {

                finish();



            }
        });



    }


    /**
     * Scans the whole photo list and keeps the items whose category equals the name exactly, case
     * included, in their original order. For example, categories Cat, Dog, Cat with the name "Cat"
     * keep the first and third items. Clearing first stops items from an earlier category staying
     * in the static list.
     */
    private void getAnimalList(String animalName) {
        animalList.clear();
        for (int j = 0; j < DataGet.list_animalPhoto.size(); j++) {
            if (animalName.equals(DataGet.list_animalPhoto.get(j).getCategory())) {
                animalList.add(DataGet.list_animalPhoto.get(j));
            }
        }

    }

    /**
     * Rebuilds the adapter and the layout manager with the given column count, passing animalList,
     * Mydb.favoriteList and the label "animal". Failures are only logged, under an "onStart"
     * message.
     */
    private void setView(int style) {
        try {

            catName = "animal";
            myAdaptor = new Adaptor_AnimalView(this, animalList, Mydb.favoriteList, catName);
            GridLayoutManager layoutManager = new GridLayoutManager(this, style);
            idCatRecyclerview_InCatagory.setLayoutManager(layoutManager);
            idCatRecyclerview_InCatagory.setAdapter(myAdaptor);
            myAdaptor.notifyDataSetChanged();
        } catch (Exception e) {
            Log.e("TAG", "onStart: " + e.getMessage());

        }
    }

}
