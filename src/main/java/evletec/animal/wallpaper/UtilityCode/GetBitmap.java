package evletec.animal.wallpaper.UtilityCode;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.InputStream;
import java.net.URL;

/**
 * Fetches an image over the network. It blocks, so it must be called off the main thread.
 */
public class GetBitmap {

    /**
     * Returns the decoded image at url, or null when it can't be fetched or decoded.
     */
    public static Bitmap getbitmapFromUrl(Activity activity, String url) {
        try (InputStream in = new URL(url).openStream()) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            Log.e("getBitmap-", "getbitmapFromUrl: " + e.getMessage());
            return null;
        }
    }
}
