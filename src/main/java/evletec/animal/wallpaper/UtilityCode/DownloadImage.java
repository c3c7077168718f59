package evletec.animal.wallpaper.UtilityCode;

import android.app.Activity;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Saves a wallpaper into the device's pictures folder, where the gallery finds it.
 */
public class DownloadImage {

    /**
     * Writes the bitmap as Pictures/AnimalWallpaper/animal_ID.jpg, has the media scanner add it and
     * tells the user with a toast. A wallpaper saved again replaces its file.
     */
    public static void imgDownloadFromBitmap(Activity activity, Bitmap bitmap, String id) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "AnimalWallpaper");
        File file = new File(dir, "animal_" + id + ".jpg");
        try {
            dir.mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            }
            MediaScannerConnection.scanFile(activity, new String[]{file.getPath()}, new String[]{"image/jpeg"}, null);
            Toast.makeText(activity, "Image Downloaded", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Log.e("download-", "imgDownloadFromBitmap: " + e.getMessage());
            Toast.makeText(activity, "Download Failed", Toast.LENGTH_SHORT).show();
        }
    }
}
