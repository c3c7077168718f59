package evletec.animal.wallpaper.DataGet;

import android.app.Activity;
import android.graphics.Insets;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

/**
 * From Android 15 (API 35) on, windows may draw behind the system bars: the screen's content view
 * then takes the bars' insets as its padding. Below 35 nothing changes.
 */
public class ViewAndroid15 {

    public static void viewOnAndroid15(Activity activity) {
        if (Build.VERSION.SDK_INT < 35) {
            return;
        }
        View content = activity.findViewById(android.R.id.content);
        content.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
            @Override
            public WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
                Insets bars = windowInsets.getInsets(WindowInsets.Type.systemBars());
                view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
                return windowInsets;
            }
        });
        content.requestApplyInsets();
    }
}
