/*
 * Feeds a ViewPager with full-screen wallpaper pages, each showing one image from either the main
 * list or, when catName is "wishlist", the favourites list. instantiateItem inflates a page, loads
 * its image with Glide and wires five buttons. Set wallpaper opens a screen-choice dialog that
 * leads to setWallpaper, and download opens a confirm dialog that saves the shown bitmap. The
 * heart adds or removes a favourite through Mydb, share sends the shown image, and crop opens
 * CropImag. The dialogs, the clicked url and id, and the last inflated page's views live in fields
 * shared by all pages, so each dialog is built just before it is shown.
 */
package evletec.animal.wallpaper.Adaptors;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import evletec.animal.wallpaper.Ads.Count;
import evletec.animal.wallpaper.Ads.MyIntertitialAds;
import evletec.animal.wallpaper.Ads.MyRewardAds;
import evletec.animal.wallpaper.Api.Mydb;
import evletec.animal.wallpaper.CropImag;
import evletec.animal.wallpaper.ModelData.ModelData_AnimallWallpaper;
import evletec.animal.wallpaper.R;
import evletec.animal.wallpaper.UtilityCode.DownloadImage;
import evletec.animal.wallpaper.UtilityCode.GetBitmap;
import evletec.animal.wallpaper.UtilityCode.ShareImage;
import evletec.animal.wallpaper.UtilityCode.TouchImageView;
import evletec.animal.wallpaper.ZoomIn;

public class PagerAdaptor_imges extends PagerAdapter {

    /**
     * Selects the data source everywhere: the value "wishlist" uses favoritelist and hides the
     * counters, and any other value uses list.
     */
    String catName;
    private LinearLayout idView_details;

    private String imgId;
    /**
     * Rebuilt by call_imgDownloadDicalog on each download tap and shown by the caller right after.
     */
    private AlertDialog imageDownloadDialog;
    private String downloadId;
    private WallpaperManager wallpaperManager;
    /**
     * Replaced by showDialog on each set-wallpaper tap; setWallpaper dismisses whichever dialog
     * this holds once its bitmap is applied.
     */
    private Dialog screenDialog;

    private InterstitialAd mInterstitialAd;
    private AdRequest adRequest_rewardAds;
    private RewardedAd rewardedAd;
    private AdRequest adRequest_intertitialAds_imgDownload;

    private ProgressDialog progressDialog;

    private String clickID;
    private String clickUrl;
    private String url;
    /**
     * Shared by every page and overwritten by each instantiateItem and heart tap, so it only
     * reflects the page last touched.
     */
    private boolean isFavorite = false;
    private ImageView idItem_cropImg;
    private TextView idSetWallpaperTV;
    private TextView idSetDownlaods;
    private TextView idSetFavoritesTV;
    /**
     * Screen code picked in the wallpaper dialog: "a" for lock screen, "b" for home screen, "ab"
     * for both.
     */
    private String setscreenMsg = "";

    Activity activity;
    private List<ModelData_AnimallWallpaper> list;
    private List<ModelData_AnimallWallpaper> favoritelist;
    /**
     * Holds the most recently inflated page; each instantiateItem overwrites it before returning
     * it.
     */
    private View view;

    /**
     * Keeps the caller's lists by reference, so removals made here and refills done through Mydb
     * are what getCount sees.
     */
    public PagerAdaptor_imges(ZoomIn activity, List<ModelData_AnimallWallpaper> list, List<ModelData_AnimallWallpaper> favoritelist, String catName) {
        this.activity = activity;
        this.list = list;
        this.favoritelist = favoritelist;
        this.catName = catName;
    }

    @Override
    public int getCount() {
        // For example, with catName "wishlist" and three favourites the pager shows three pages,
        // whatever list holds.
        if (!catName.equals("wishlist")) {
            int listSize = list.size();
            Log.e("listSize", "getItemCount: " + listSize);
            return listSize;
        } else {
            int listSize = favoritelist.size();
            Log.e("listSizeFavorite-", "getItemCount: " + listSize);
            return listSize;
        }
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as its key, so an identity comparison is
        // enough.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup vg, final int position) {
        view = LayoutInflater.from(activity).inflate(R.layout.item_pagerview_imagezoomin, vg, false);


        // Called for every page; the listener does nothing, so page setup does not wait for
        // initialization to finish.
        MobileAds.initialize(activity, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        Log.e("minterticialRequiest-", "instantiateItem: " + mInterstitialAd);


        final TouchImageView pagerItem_mainImageView = view.findViewById(R.id.idTouchview_pagerItem);
        AppCompatButton idSetWallpaper_itemPagerview = view.findViewById(R.id.idSetWallpaper_itemPagerview);
        ImageButton idImgDownload_itemPagerview = view.findViewById(R.id.idImgDownload_itemPagerview);
        ImageButton btnHeart = view.findViewById(R.id.btnHeart);
        ImageButton idItem_imageShare = view.findViewById(R.id.idItem_imageShare);
        idItem_cropImg = view.findViewById(R.id.idItem_cropImg);
        idSetWallpaperTV = view.findViewById(R.id.idSetWallpaperTV);
        idSetDownlaods = view.findViewById(R.id.idSetDownlaods);
        idSetFavoritesTV = view.findViewById(R.id.idSetFavoritesTV);
        idView_details = view.findViewById(R.id.idView_details);


        // In the main list the heart shows whether this image's url is already in favoritelist,
        // and the three counters show the item's downloads, favourites and wallpaper-set counts.
        if (!catName.equals("wishlist")) {
            isFavorite = matchwithFavorite(list.get(position).getImg_url());
            idSetDownlaods.setText(list.get(position).getDownloads());
            idSetFavoritesTV.setText(list.get(position).getFavorites());
            idSetWallpaperTV.setText(list.get(position).getSet_images());


            if (isFavorite) {
                btnHeart.setImageResource(R.drawable.heartfill);

                try {
                    Glide.with(activity)
                            .asBitmap()
                            .load(Uri.parse(list.get(position).getImg_url()))
                            .into(pagerItem_mainImageView);

                    // An interstitial is loaded and shown on every tenth page: positions 0, 10, 20
                    // and so on.
                    if (position % 10 == 0) {
                        MyIntertitialAds.loadAd(activity);
                        MyIntertitialAds.showAd(activity);
                    }

                } catch (Exception e) {
                    Log.e("glide", "instantiateItem: " + e.getMessage());
                }


            } else {
                btnHeart.setImageResource(R.drawable.heart);
                try {
                    // Glide loads asynchronously into the TouchImageView, so the image may still
                    // be missing when the buttons below are first tapped.
                    Glide.with(activity).asBitmap().load(Uri.parse(list.get(position).getImg_url())).into(pagerItem_mainImageView);

                    if (position % 10 == 0) {
                        MyIntertitialAds.loadAd(activity);
                        MyIntertitialAds.showAd(activity);
                    }

                } catch (Exception e) {
                    Log.e("glide", "instantiateItem: " + e.getMessage());
                }
            }
        } else {// end catName If condition

            btnHeart.setImageResource(R.drawable.heartfill);
            // Wishlist pages hide the counters panel and always show a filled heart.
            idView_details.setVisibility(View.GONE);

            try {
                Glide.with(activity).asBitmap().load(Uri.parse(favoritelist.get(position).getImg_url())).into(pagerItem_mainImageView);

                if (position % 10 == 0) {
                    MyIntertitialAds.loadAd(activity);
                    MyIntertitialAds.showAd(activity);
                }
            } catch (Exception e) {
                Log.e("glide", "instantiateItem: " + e.getMessage());
            }

        }//end catName else


        idSetWallpaper_itemPagerview.setOnClickListener(new View.OnClickListener() {
            // Each listener owns a Handler bound to the main thread and passes it through
            // showDialog and passwallpaperMSG; each message it handles advances progressDialog by
            // 10.
            @SuppressLint("HandlerLeak")
            final
            Handler handle = new Handler() {
                @Override
                public void handleMessage(@NonNull Message msg) {
                    super.handleMessage(msg);
                    progressDialog.incrementProgressBy(10);
                }
            };

            @Override
            public void onClick(View v) {

                // The interstitial is loaded now so setWallpaper can show it after a successful
                // set.
                MyIntertitialAds.loadAd(activity);

                if (!catName.equals("wishlist")) {
                    clickUrl = list.get(position).getImg_url();//path online://
                    clickID = list.get(position).getId();
                } else {
                    clickUrl = favoritelist.get(position).getImg_url();//path online://
                    clickID = favoritelist.get(position).getId();
                }

                // showDialog must run first: it replaces screenDialog, which the next line then
                // shows.
                showDialog(handle, clickUrl, clickID);
                screenDialog.show();

            }
        });

        idImgDownload_itemPagerview.setOnClickListener(new View.OnClickListener() {

            @SuppressLint("HandlerLeak")
            final
            Handler handle = new Handler() {
                @Override
                public void handleMessage(@NonNull Message msg) {
                    super.handleMessage(msg);
                    progressDialog.incrementProgressBy(10);
                }
            };

            @Override
            public void onClick(View v) {

                // The rewarded ad is requested here so it can be shown when the user confirms the
                // download.
                MyRewardAds.loadRewardedAd(activity);

                if (!catName.equals("wishlist")) {
                    downloadId = list.get(position).getId();
                } else {
                    downloadId = favoritelist.get(position).getId();
                }


                // The dialog is built with this page's image view, so the saved bitmap is the one
                // on screen for this page.
                call_imgDownloadDicalog(downloadId, pagerItem_mainImageView);
                imageDownloadDialog.show();

            }
        });

        btnHeart.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // If the chosen list is empty, url and imgId keep whatever an earlier tap set.
                if (!catName.equals("wishlist")) {
                    if (!list.isEmpty()) {
                        url = list.get(position).getImg_url();//path online://
                        imgId = list.get(position).getId();
                    }
                } else {
                    if (!favoritelist.isEmpty()) {
                        url = favoritelist.get(position).getImg_url();//path online://
                        imgId = favoritelist.get(position).getId();
                        Log.e("Img-id-", "onClick: " + imgId);
                    }
                }


                // Recomputed on each tap rather than read from the shared field, because another
                // page may have set it and favoritelist may have changed since.
                isFavorite = matchwithFavorite(url);

                if (isFavorite) {

                    Mydb mydb = new Mydb(activity);
                    // deleteItem returns a count; zero means no row matched the url, which is
                    // reported as Failed.
                    int index = mydb.deleteItem(url);

                    if (index > 0) {
                        if (catName.equals("wishlist")) {
                            // Only the wishlist view drops the page. getItemPosition then has
                            // notifyDataSetChanged rebuild the live pages, so each one captures
                            // its new position.
                            favoritelist.remove(position);
                            notifyDataSetChanged();
                        } else {
                            mydb.readData();
                        }
                        Toast.makeText(activity, "Remove", Toast.LENGTH_SHORT).show();
                        btnHeart.setImageResource(R.drawable.heart);
                    } else {
                        Toast.makeText(activity, "Failed", Toast.LENGTH_SHORT).show();
                    }

                } else {

                    Mydb mydb = new Mydb(activity);
                    String result = mydb.insertData(url, imgId);
                    // Refills favoritelist (Mydb's shared list), so the next tap finds the new
                    // favourite.
                    mydb.readData();
                    Toast.makeText(activity, result + "", Toast.LENGTH_SHORT).show();
                    Log.e("Img-id-", "onClick: " + imgId);
                    btnHeart.setImageResource(R.drawable.heartfill);
                    Count.count_favorites(imgId);
                    // Outside the wishlist, getItemPosition keeps existing pages, so the heart
                    // icon set above is what updates this view.
                    notifyDataSetChanged();
                }

            }
        });

        idItem_imageShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    // Shares whatever drawable the page's image view currently holds; errors such
                    // as an image that has not loaded yet are only logged.
                    ShareImage.shareImageFromImagview(activity, pagerItem_mainImageView);

                } catch (Exception e) {
                    Log.e("TAG", "intertiticialAdrequest: " + e.getMessage());
                }

            }
        });

        idItem_cropImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Opens the crop screen with the image url, id and download count in the DATA, ID
                // and Downloads extras; the wishlist branch reads the same fields from
                // favoritelist.
                if (!catName.equals("wishlist")) {
                    String clickUrl = list.get(position).getImg_url();
                    String imgId = list.get(position).getId();
                    String downloads = list.get(position).getDownloads();

                    Intent intent = new Intent(activity, CropImag.class);
                    intent.putExtra("DATA", clickUrl);
                    intent.putExtra("ID", imgId);
                    intent.putExtra("Downloads", downloads);
                    activity.startActivity(intent);

                } else {

                    String clickUrl = favoritelist.get(position).getImg_url();
                    String imgId = favoritelist.get(position).getId();
                    String downloads = favoritelist.get(position).getDownloads();

                    Intent intent = new Intent(activity, CropImag.class);
                    intent.putExtra("DATA", clickUrl);
                    intent.putExtra("ID", imgId);
                    intent.putExtra("Downloads", downloads);
                    activity.startActivity(intent);
                }
            }
        });

        // The page is added to the container before being returned, as PagerAdapter expects of
        // instantiateItem.
        vg.addView(view);
        return view;
    }

    /**
     * Scans favoritelist in order, comparing url with each entry's image url, and stops at the
     * first match; an empty list gives false. url must be non-null, since equals is called on it.
     */
    private boolean matchwithFavorite(String url) {
        boolean check = false;
        for (int i = 0; i < favoritelist.size(); i++) {
            if (url.equals(favoritelist.get(i).getImg_url())) {
                check = true;
                break;
            }
        }
        return check;
    }


    @Override
    public int getItemPosition(Object object) {
        // A wishlist removal shifts the later pages, so their views are rebuilt.
        return catName.equals("wishlist") ? POSITION_NONE : super.getItemPosition(object);
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    /**
     * Fetches the bitmap on a worker thread, then applies it on the main thread through a Handler
     * on the main looper, so the dialog, toast and ad calls run on the UI thread.
     */
    private void setWallpaper(final String img_url, String screenMsg, String clickID) {

        wallpaperManager = WallpaperManager.getInstance(activity.getApplicationContext());
        // A fresh single-thread executor per call; the shutdown below lets the queued task run to
        // completion and then ends the thread.
        ExecutorService service = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());


        service.execute(new Runnable() {
            @Override
            public void run() {

                // Fetched on the worker thread; a null result makes the main-thread step do
                // nothing, so the dialog stays open and nothing is counted.
                final Bitmap bitmap = GetBitmap.getbitmapFromUrl(activity, img_url);


                handler.post(new Runnable() {
                    @Override
                    public void run() {

                        if (bitmap != null) {

                            // Code "a" sets only the lock screen and "b" only the home screen,
                            // each from the full bitmap (null crop rect) with backup allowed; any
                            // other code, such as "ab", takes the one-argument setBitmap.
                            if (screenMsg.equals("a")) {
                                try {
                                    wallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    return;
                                }
                            } else if (screenMsg.equals("b")) {
                                try {
                                    wallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_SYSTEM);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    return;
                                }

                            } else {
                                try {
                                    wallpaperManager.setBitmap(bitmap);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    return;
                                }
                            }

                            // The dialog is dismissed, the set is counted and the ad is shown only
                            // when a bitmap was obtained and applied; a failed apply leaves the
                            // dialog open.
                            screenDialog.dismiss();
                            Toast.makeText(activity, "Wallpaper set successfully!", Toast.LENGTH_SHORT).show();
                            Count.count_WallpaperSet(clickID);
                            MyIntertitialAds.showAd(activity);

                        }

                    }
                });
            }
        });
        service.shutdown();

    }

    /**
     * Builds a fresh dialog for this tap: each of the three rows stores its screen code in
     * setscreenMsg and starts setWallpaper, while Cancel only dismisses. The caller shows it.
     */
    private void showDialog(Handler handle, String clickUrl, String clickID) {

        screenDialog = new Dialog(activity);
        screenDialog.setContentView(R.layout.dialog_wallpaper);
        // Not cancelable, so a back press or an outside tap cannot close it; only Cancel or a
        // successful set does.
        screenDialog.setCancelable(false);

        LinearLayout id_dialogLockScreenLV = screenDialog.findViewById(R.id.id_dialogLockScreenLV);
        LinearLayout id_dialogHomeScreenLV = screenDialog.findViewById(R.id.id_dialogHomeScreenLV);
        LinearLayout id_dialogBothScreenLV = screenDialog.findViewById(R.id.id_dialogBothScreenLV);
        TextView idDialogCancel = screenDialog.findViewById(R.id.idDialogCancel);


        // A row tap does not close the dialog itself; it stays up until setWallpaper finishes with
        // a bitmap.
        id_dialogLockScreenLV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                setscreenMsg = "a";
                passwallpaperMSG(setscreenMsg, handle, clickUrl, clickID);
            }
        });
        id_dialogHomeScreenLV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setscreenMsg = "b";
                passwallpaperMSG(setscreenMsg, handle, clickUrl, clickID);
            }
        });
        id_dialogBothScreenLV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setscreenMsg = "ab";
                passwallpaperMSG(setscreenMsg, handle, clickUrl, clickID);
            }
        });
        idDialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                screenDialog.dismiss();

            }
        });

        screenDialog.create();
    }

    /**
     * Both catName cases forward the same url, screen code and id to setWallpaper.
     */
    private void passwallpaperMSG(String setscreenMsg, Handler handle, String clickUrl, String clickID) {

        if (!catName.equals("wishlist")) {
            setWallpaper(clickUrl, setscreenMsg, clickID);
        } else {
            setWallpaper(clickUrl, setscreenMsg, clickID);
        }
    }

    @Override
    public void destroyItem(@NonNull ViewGroup vg, int position, @NonNull Object object) {
        // The page root from instantiateItem is cast to FrameLayout, so the page layout's root
        // must be one.
        vg.removeView((FrameLayout) object);
    }


    /**
     * Builds the confirm dialog only and stores it in imageDownloadDialog; the caller shows it.
     * The positive button shows the rewarded ad and saves the displayed bitmap, and the negative
     * button just dismisses.
     */
    private void call_imgDownloadDicalog(String downloadId, TouchImageView pagerItem_mainImageView) {


        imageDownloadDialog = new AlertDialog.Builder(activity)
                .setCancelable(false)
                .setTitle("Download Image")
                .setMessage("Are You Want To Download Images ?")
                .setIcon(R.drawable.logo_512x512)
                .setPositiveButton("Yes (Show Ads)", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        imageDownloadDialog.dismiss();

                        try {

                            // The save below runs straight after this call in the same click,
                            // without waiting for the ad to close or reward.
                            MyRewardAds.showRewardedAd(activity);

                            try {

                                // If the image has not finished loading, the drawable may be null
                                // or not a BitmapDrawable. The exception is caught below, logged
                                // and told to the user.
                                BitmapDrawable drawable = (BitmapDrawable) pagerItem_mainImageView.getDrawable();

                                Bitmap bitmap = drawable.getBitmap();

                                if (bitmap != null) {
                                    // Passes the on-screen bitmap and the item id to
                                    // DownloadImage, which does the saving.
                                    DownloadImage.imgDownloadFromBitmap(activity, bitmap, downloadId);

                                } else {
                                    Toast.makeText(activity, "No image loaded", Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                Log.e("-getBitmap", "imgDownloadFromBitmap: " + e.getMessage());
                                Toast.makeText(activity, "No image loaded", Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                            // This outer catch covers only the ad call; failures while reading the
                            // drawable are caught and reported by the inner block.
                            Log.e("TAG", "onClick: " + e.getMessage());
                        }
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        imageDownloadDialog.dismiss();
                    }
                })
                .create();
    }

}
