/*
 * Full-screen pager that opens on the wallpaper tapped in a list and shows banner and rewarded
 * ads. onCreate reads the "position" and "catName" extras, builds a PagerAdaptor_imges from the
 * shared MainActivity.animalList and Mydb.favoriteList, jumps to the tapped page and sets a title
 * by mode. Leaving goes through one back callback, reached by both the system back action and the
 * on-screen arrow, which counts exits in SharedPreferences and takes the rewarded-ad path once the
 * stored count reaches 9. catName must arrive in the extras, since equals is called on it without
 * a null check.
 */
package evletec.animal.wallpaper;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.rewarded.RewardedAd;

import java.util.List;

import evletec.animal.wallpaper.Adaptors.PagerAdaptor_imges;
import evletec.animal.wallpaper.Ads.MyRewardAds;
import evletec.animal.wallpaper.Api.Mydb;
import evletec.animal.wallpaper.DataGet.ViewAndroid15;
import evletec.animal.wallpaper.ModelData.ModelData_AnimallWallpaper;
import evletec.animal.wallpaper.UtilityCode.CheckInternet;

public class ZoomIn extends AppCompatActivity {
    // for Reward Ads
    private SharedPreferences animal_SharePreference ;
    /**
     * Exit count read from and written back to the "10times" preference.
     */
    private int showTime_intAds;
    private static RewardedAd rewardedAd;
    private AdRequest adRequest_rewardAds;


    // for Pager Adaptor
    private ViewPager idViewPager_zoomin;
    private PagerAdaptor_imges pagerAdaptor_imges;
    // for PageName
    private TextView idPageName_ZoomIn;
    private  String catName;
    private ImageView idBackArrow_zoomView;
    private AdView banner_Adview;
    /**
     * Page index from the "position" extra, 0 when absent; applied only after the adapter is set.
     */
    private int currentPostion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zoom_in);

        CheckInternet.checkInternet(ZoomIn.this);

        // admob SDK check ads initialization
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            // Completion is ignored; the banner request below is made without waiting for it.
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        ViewAndroid15.viewOnAndroid15(ZoomIn.this);

        // for banner ads
        try {
            // If the banner view is missing or loading throws, the error is logged under
            // "bannerads-" and the screen still opens.
            banner_Adview = findViewById(R.id.adViewZoom);
            AdRequest adRequest = new AdRequest.Builder().build();
            banner_Adview.loadAd(adRequest);
        } catch (Exception e) {
            Log.e("bannerads-", "onCreate: " + e.getMessage());
        }

        // for View pager
        idViewPager_zoomin = findViewById(R.id.idViewPager_zoomin);
        idPageName_ZoomIn = findViewById(R.id.idPageName_ZoomIn);
        idBackArrow_zoomView = findViewById(R.id.idBackArrow_zoomView);

        // for get data by intent
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Without extras currentPostion stays 0 and catName stays null.
            currentPostion = bundle.getInt("position",0);
            catName = bundle.getString("catName");
        }
        // Both modes hand the pager the same two lists; only catName and the title differ. Any
        // other catName leaves the pager without an adapter and the title unset.
        if (catName.equals("animal")){
            callPagerAdaptor(MainActivity.animalList,Mydb.favoriteList,catName);
            //set pagename
            idPageName_ZoomIn.setText(MainActivity.animalName);
        }else if (catName.equals("wishlist")) {
            callPagerAdaptor(MainActivity.animalList, Mydb.favoriteList, catName);
            idPageName_ZoomIn.setText("My Favorite Animal");
        }
        idBackArrow_zoomView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes the arrow through the dispatcher so it runs the same counting callback as
                // the system back action.
                getOnBackPressedDispatcher().onBackPressed();
            }
        });
        // Registered as enabled, so it takes over the default back behaviour; each branch ends
        // with finish.
        getOnBackPressedDispatcher().addCallback(ZoomIn.this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                animal_SharePreference = getSharedPreferences("animal", MODE_PRIVATE);
                showTime_intAds = animal_SharePreference.getInt("10times", 0);

                // Trace: stored values 0 to 8 are raised by one and saved, so nine exits from 0
                // leave 9; the tenth exit finds 9, saves 0 and goes to the rewarded ad.
                if (showTime_intAds==9){
                    //call reward ads
                    SharedPreferences.Editor editor = animal_SharePreference.edit();
                    editor.putInt("10times", 0);
                    editor.apply();

                    // The ad is loaded and then shown through MyRewardAds with this activity, just
                    // before the activity finishes.
                    MyRewardAds.loadRewardedAd(ZoomIn.this);
                    MyRewardAds.showRewardedAd(ZoomIn.this);
                    showTime_intAds=1;
                    finish();
                }else {
                    animal_SharePreference = getSharedPreferences("animal", MODE_PRIVATE);
                    SharedPreferences.Editor editor = animal_SharePreference.edit();
                    // Counts this exit; apply writes the new value to disk asynchronously.
                    showTime_intAds +=1;
                    editor.putInt("10times", showTime_intAds);
                    editor.apply();
                    finish();
                }

            }
        });
    }

    /**
     * setCurrentItem comes after setAdapter, because the pager has no pages to move to before it
     * has an adapter; a thrown exception is logged under "TAG".
     */
    private void callPagerAdaptor(List<ModelData_AnimallWallpaper> animalList, List<ModelData_AnimallWallpaper> favoriteList, String catName) {
        try {
            pagerAdaptor_imges = new PagerAdaptor_imges(ZoomIn.this, animalList,favoriteList,catName);
            idViewPager_zoomin.setAdapter(pagerAdaptor_imges);
            idViewPager_zoomin.setCurrentItem(currentPostion);
        }catch (Exception e){
            Log.e("TAG", "callPagerAdaptor: "+e.getMessage() );
        }
    }

}
