package evletec.animal.wallpaper.UtilityCode;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.Toast;

/**
 * Tells the user when there is no active network, as the other screens do.
 */
public class CheckInternet {

    public static void checkInternet(Activity activity) {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm.getActiveNetworkInfo() == null) {
            Toast.makeText(activity, "Check Internet", Toast.LENGTH_SHORT).show();
        }
    }
}
