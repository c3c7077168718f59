/*
 * Drives the crop screen end to end. CropImag shows the image from "DATA" and asks UCropActivity
 * for a result. The test runs that activity for real, presses its crop item and hands the result
 * back. It then checks that the shown picture was replaced by the crop, sets it as home wallpaper
 * and waits for the count POST with the "ID" extra.
 */
package evletec.animal.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;

import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.view.UCropView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

public class CropImagTest extends AppTestBase {

    @Test
    public void cropShowsUCropsResultAndSetsItAsHomeWallpaper() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CropImag.class)
                .putExtra("DATA", img("1565c0")).putExtra("ID", "12").putExtra("Downloads", "7");
        CropImag crop = Robolectric.buildActivity(CropImag.class, intent).setup().get();
        ImageView shown = crop.findViewById(R.id.idCropImageView);
        // The image is fetched from the mock server, so the test waits until the view holds it
        // before keeping the uncropped bitmap.
        idleUntil(() -> shown.getDrawable() != null);
        Bitmap uncropped = ((BitmapDrawable) shown.getDrawable()).getBitmap();

        // The crop request is taken from CropImag and replayed in a real UCropActivity; its input
        // is the same URL the screen shows.
        Intent cropRequest = shadowOf(crop).getNextStartedActivityForResult().intent;
        assertEquals(UCropActivity.class.getName(), cropRequest.getComponent().getClassName());
        assertEquals(img("1565c0"), cropRequest.<Uri>getParcelableExtra(UCrop.EXTRA_INPUT_URI).toString());
        UCropActivity uCrop = Robolectric.buildActivity(UCropActivity.class, cropRequest).setup().get();
        UCropView uCropView = uCrop.findViewById(com.yalantis.ucrop.R.id.ucrop);
        // Cropping needs the image loaded inside UCrop's view, so the menu item is pressed only
        // after that.
        idleUntil(() -> uCropView.getCropImageView().getDrawable() != null);
        shadowOf(uCrop).clickMenuItem(com.yalantis.ucrop.R.id.menu_crop);
        // UCrop saves the crop in the background and finishes with its result, so the test waits
        // for finishing before reading the result code.
        idleUntil(uCrop::isFinishing);
        ShadowActivity result = shadowOf(uCrop);
        assertEquals(Activity.RESULT_OK, result.getResultCode());

        // Hands UCrop's result to CropImag as if it had returned from the activity.
        shadowOf(crop).receiveResult(cropRequest, result.getResultCode(), result.getResultIntent());
        Bitmap cropped = ((BitmapDrawable) shown.getDrawable()).getBitmap();
        // A different bitmap object of the same solid colour shows the view now holds the cropped
        // output, not the original.
        assertNotSame(uncropped, cropped);
        assertTrue(shows(cropped, "1565c0"));

        click(crop.findViewById(R.id.idChooesOption));
        click(shownDialog().findViewById(R.id.idSetHomeScreen));
        // Robolectric's WallpaperManager keeps the bitmap set for each flag, so the system
        // wallpaper can be compared with the crop.
        assertTrue(shadowOf(WallpaperManager.getInstance(crop)).getBitmap(WallpaperManager.FLAG_SYSTEM).sameAs(cropped));
        // The count is posted asynchronously after the wallpaper is set, so the test waits until
        // the server has recorded it.
        idleUntil(() -> posts.contains("wallpaperSetAnimal.php id=12"));
    }
}
