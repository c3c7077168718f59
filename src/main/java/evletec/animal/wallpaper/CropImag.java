/*
 * Displays one wallpaper image and lets the user crop it, set it as wallpaper, share it or save
 * it. The image address and id arrive as intent extras. Glide shows the original image while UCrop
 * is launched at once on the same URI. onActivityResult swaps in the cropped file when the crop
 * succeeds. Every action in the bottom dialog works on whatever drawable idCropImageView currently
 * holds, so that view is the state they share. The wallpaper and download actions also report
 * downloadId to Count or DownloadImage and then show an interstitial.
 */
package evletec.animal.wallpaper;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import evletec.animal.wallpaper.Ads.Count;
import evletec.animal.wallpaper.Ads.MyIntertitialAds;
import evletec.animal.wallpaper.DataGet.ViewAndroid15;
import evletec.animal.wallpaper.UtilityCode.DownloadImage;
import evletec.animal.wallpaper.UtilityCode.ShareImage;
import evletec.animal.wallpaper.UtilityCode.TouchImageView;

public class CropImag extends AppCompatActivity {

    /**
     * Holds either the Glide-loaded original or the crop result, and its drawable is the source
     * for the wallpaper, share and download actions.
     */
    private TouchImageView idCropImageView;
    private AppCompatButton idChooesOption;
    private Dialog dialog;
    private Uri imgUri;
    private Bitmap bitmap;
    private ImageView idBackArrow_zoomView;
    private FileOutputStream outputStream;
    private BitmapDrawable drawable;
    private String imgUrl;
    /**
     * Read from the "ID" extra, and passed to Count.count_WallpaperSet and DownloadImage as the
     * image's id.
     */
    private String downloadId;
    private String downloads;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_imag);

        idCropImageView = findViewById(R.id.idCropImageView);
        idChooesOption = findViewById(R.id.idChooesOption);
        idBackArrow_zoomView = findViewById(R.id.idBackArrow_zoomView);

        MobileAds.initialize(CropImag.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        ViewAndroid15.viewOnAndroid15(CropImag.this);

        Intent intent = getIntent();
        // The extras are read only when the intent carries any. Otherwise imgUrl and imgUri stay
        // null.
        if (intent.getExtras() != null) {
            imgUrl = intent.getStringExtra("DATA");
            downloadId = intent.getStringExtra("ID");
            downloads = intent.getStringExtra("Downloads");
            imgUri = Uri.parse(imgUrl);
            Log.e("img", "onCreate: " + imgUri);
        }
        // The original image is shown right away. A successful crop later replaces it in
        // onActivityResult.
        Glide.with(this)
                .asBitmap()
                .load(imgUri)
                .into(idCropImageView);
        // The crop screen opens as soon as this activity is created, before the user touches
        // anything.
        startCropImage(imgUri);
        idChooesOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // showDialog builds a new dialog on each tap, so it must run before dialog is
                // shown or its window is used. The window is then set to full width, with a
                // transparent background, the slide animation and bottom gravity.
                showDialog();
                dialog.show();
                dialog.getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                dialog.getWindow().setGravity(Gravity.BOTTOM);
            }
        });

        //.........back Arrow call ........
        idBackArrow_zoomView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getOnBackPressedDispatcher().onBackPressed();
            }
        });

    }

    /**
     * Creates a new non-cancelable bottom sheet and wires its seven actions. Cancel and every
     * action that succeeds dismiss it.
     */
    private void showDialog() {
        dialog = new Dialog(CropImag.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.item_botom_dialog);
        dialog.setCancelable(false);
        LinearLayout idSetHomeScreenLayout = dialog.findViewById(R.id.idSetHomeScreen);
        LinearLayout idSetLockScreenLayout = dialog.findViewById(R.id.idSetLockScreen);
        LinearLayout idSetBothScreenLayout = dialog.findViewById(R.id.idSetBothScreen);
        LinearLayout idShareImageLayout = dialog.findViewById(R.id.idShareImage);
        LinearLayout idImgDownloadLayout = dialog.findViewById(R.id.idImgDownload);
        TextView idText_cancel = dialog.findViewById(R.id.idText_cancel);
        LinearLayout idCropImage = dialog.findViewById(R.id.idCropImage);

        idText_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        //....set on homeScreen......
        idSetHomeScreenLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    WallpaperManager wallpaperManager = WallpaperManager.getInstance(getApplicationContext());
                    // The current drawable is cast to BitmapDrawable. When it is null, nothing is
                    // set and only a log line is written.
                    drawable = (BitmapDrawable) idCropImageView.getDrawable();
                    if (drawable != null) {
                        bitmap = drawable.getBitmap();
                        // The null crop hint uses the whole bitmap, true allows backup, and
                        // FLAG_SYSTEM limits the change to the home screen. If an IOException
                        // occurs, the dismiss, count and ad below are skipped.
                        wallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_SYSTEM);
                        dialog.dismiss();
                        Toast.makeText(CropImag.this, "Wallpaper set successfully!", Toast.LENGTH_SHORT).show();
                        //...........Wallpaper set on Home screen Count-------------------------------
                        Count.count_WallpaperSet(downloadId);
                        MyIntertitialAds.showAd(CropImag.this);
                    } else {
                        Log.e("TAG", "onClick:bitmap is null ");
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });

        //............set on lockScreen......
        idSetLockScreenLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    WallpaperManager wallpaperManager = WallpaperManager.getInstance(getApplicationContext());
                    drawable = (BitmapDrawable) idCropImageView.getDrawable();
                    if (drawable != null) {
                        bitmap = drawable.getBitmap();
                        // FLAG_LOCK applies the bitmap to the lock screen only. Otherwise this
                        // follows the same steps as the home-screen action.
                        wallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK);
                        dialog.dismiss();
                        Toast.makeText(CropImag.this, "Wallpaper set successfully!", Toast.LENGTH_SHORT).show();
                        Count.count_WallpaperSet(downloadId);
                        MyIntertitialAds.showAd(CropImag.this);
                    } else {
                        Log.e("TAG", "onClick:bitmap is null ");
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        });

        //............set on bothScreen......
        idSetBothScreenLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    WallpaperManager wallpaperManager = WallpaperManager.getInstance(getApplicationContext());
                    drawable = (BitmapDrawable) idCropImageView.getDrawable();
                    if (drawable != null) {
                        bitmap = drawable.getBitmap();
                        // The single-argument setBitmap sets the bitmap as the system wallpaper.
                        // This is the action meant for both screens.
                        wallpaperManager.setBitmap(bitmap);
                        dialog.dismiss();
                        Toast.makeText(CropImag.this, "Wallpaper set successfully!", Toast.LENGTH_SHORT).show();
                        Count.count_WallpaperSet(downloadId);
                        MyIntertitialAds.showAd(CropImag.this);
                    } else {
                        Log.e("TAG", "onClick:bitmap is null ");
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });

        //............set on shareImage......
        idShareImageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Shares the image currently shown in the view. A failure is logged and the
                    // dialog stays open.
                    ShareImage.shareImageFromImagview(CropImag.this, idCropImageView);
                    dialog.dismiss();
                } catch (Exception e) {
                    Log.e("TAG", "intertiticialAdrequest: " + e.getMessage());
                }
            }
        });

        //............set on crop image......
        idCropImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the view and crops again from imgUri, so a recrop starts from the
                // original image rather than from the last crop.
                idCropImageView.setImageDrawable(null);
                startCropImage(imgUri);
                dialog.dismiss();
            }
        });

        //............set on img Download.......
        idImgDownloadLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saves the image shown in the view. The dialog closes and the ad is shown whether
                // or not the save succeeded.
                downloadImagview(idCropImageView);
                dialog.dismiss();
                MyIntertitialAds.showAd(CropImag.this);
            }
        });

        dialog.create();
        //........back arrow call.......
        idBackArrow_zoomView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getOnBackPressedDispatcher().onBackPressed();
            }
        });

    }

    /**
     * Does nothing when the view is null. A null bitmap, or a null drawable that throws on the
     * cast, leads to the "No image loaded" toast and nothing is saved.
     */
    private void downloadImagview(TouchImageView idCropImageView) {

        if (idCropImageView != null) {
            try {
                // A null drawable throws inside this try: nothing is saved and the user is told.
                bitmap = ((BitmapDrawable) idCropImageView.getDrawable()).getBitmap();
                if (bitmap == null) {
                    Toast.makeText(CropImag.this, "No image loaded", Toast.LENGTH_SHORT).show();
                    return;
                }
                DownloadImage.imgDownloadFromBitmap(CropImag.this,bitmap,downloadId);
            } catch (Exception e) {
                Log.e("-getBitmap", "imgDownloadFromBitmap: " + e.getMessage());
                Toast.makeText(CropImag.this, "No image loaded", Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * Sends the media-scanner broadcast for the given URI so that the file shows up in media
     * listings.
     */
    private static void scanFile(Context context, Uri uri) {
        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        scanIntent.setData(uri);
        context.sendBroadcast(scanIntent);
    }


    //..........start crop process...................................
    private void startCropImage(Uri sourceUri) {
        // Every crop writes to the same file in the cache directory, so each result overwrites the
        // one before it.
        Uri destinationUri = Uri.fromFile(new File(getCacheDir(), "croppedImage.jpg"));

        UCrop.Options options = new UCrop.Options();

        UCrop.of(sourceUri, destinationUri)
                .withOptions(options)
                .withMaxResultSize(2000, 2000)
                .start(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The view is updated only for this request code with RESULT_OK and a non-null output URI.
        // A cancelled crop leaves the Glide-loaded original in place.
        if (requestCode == UCrop.REQUEST_CROP && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                final Uri resultUri = UCrop.getOutput(data);
                if (resultUri != null) {
                    idCropImageView.setImageURI(resultUri);
                }
            }
        }
        // A crop error only prints its stack trace. The image shown stays unchanged.
        if (resultCode == UCrop.RESULT_ERROR && data != null) {
            final Throwable cropError = UCrop.getError(data);
            if (cropError != null) {
                cropError.printStackTrace(); // Handle the error
            }
        }
    }

}
