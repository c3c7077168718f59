package evletec.animal.wallpaper.UtilityCode;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shares the picture an ImageView shows through the app's FileProvider (xml/file_paths).
 */
public class ShareImage {

    /**
     * Writes the view's bitmap to cache/images/share.jpg and opens a chooser to send it. Throws
     * when the view shows no bitmap; the callers catch and log that.
     */
    public static void shareImageFromImagview(Activity activity, ImageView imageView) throws IOException {
        Bitmap bitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
        File dir = new File(activity.getCacheDir(), "images");
        dir.mkdirs();
        File file = new File(dir, "share.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);
        Intent shareInt = new Intent(Intent.ACTION_SEND);
        shareInt.setType("image/jpeg");
        shareInt.putExtra(Intent.EXTRA_STREAM, uri);
        shareInt.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(shareInt, "Share Image"));
    }
}
