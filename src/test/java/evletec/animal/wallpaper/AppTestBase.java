/*
 * Shared Robolectric base. Before each test it starts a MockWebServer, points ApiClient at it
 * through the "api.base.url" property, installs default JSON for categories, wallpapers and app
 * control, and clears the app's static state. Helpers build JSON rows and PNGs, step the main
 * looper while network replies arrive on real threads, and read what screens started or showed.
 * Tests may reassign categories, wallpapers or appControl at any time, because the dispatcher
 * reads these fields on each request.
 */
package evletec.animal.wallpaper;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import evletec.animal.wallpaper.Ads.MyIntertitialAds;
import evletec.animal.wallpaper.Api.Mydb;
import evletec.animal.wallpaper.DataGet.DataGet;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * Runs the app against a local MockWebServer that answers the API with each test's own JSON and
 * serves solid-colour PNGs at /img/RRGGBB.png. The app's static state is reset before each test.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTestBase {
    protected MockWebServer server;
    /** Each POST the app made, as "file.php body". */
    protected final List<String> posts = new CopyOnWriteArrayList<>();
    /**
     * Reply bodies for the GET endpoints. Setting one to null makes that endpoint answer 500.
     */
    protected String categories, wallpapers, appControl;

    @Before
    public void startServer() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                // The last path segment: "/img/c62828.png" gives "c62828.png", and
                // "/getAnimalCategory.php" gives "getAnimalCategory.php".
                String file = path.substring(path.lastIndexOf('/') + 1);
                if (path.startsWith("/img/")) {
                    // The colour is the file name without ".png", so the picture served matches
                    // the rgb that was passed to img.
                    return new MockResponse().setBody(new Buffer().write(png(Color.parseColor("#" + file.replace(".png", "")))));
                } else if ("POST".equals(request.getMethod())) {
                    // Records the endpoint file and the raw form body, e.g.
                    // "wallpaperSetAnimal.php id=12", and replies with the text "1".
                    posts.add(file + " " + request.getBody().readUtf8());
                    return new MockResponse().setBody("1");
                }
                // Any GET other than the two named files gets the app control body.
                String body = file.equals("getAnimalCategory.php") ? categories
                        : file.equals("getAnimalWallpaper.php") ? wallpapers : appControl;
                return body == null ? new MockResponse().setResponseCode(500) : new MockResponse().setBody(body);
            }
        });
        server.start();
        // This must be set before the app builds a Retrofit, since ApiClient reads the property
        // each time. server.url("/") ends in a slash, as a Retrofit base URL requires.
        System.setProperty("api.base.url", server.url("/").toString());
        categories = "[" + category("1", "Lion", "ffc107") + "," + category("2", "Tiger", "ff5722") + "]";
        wallpapers = "[" + wallpaper("11", "Lion", "c62828", "5", "2", "1") + "," + wallpaper("21", "Tiger", "2e7d32", "1", "0", "0") + ","
                + wallpaper("12", "Lion", "1565c0", "7", "3", "4") + "," + wallpaper("13", "lion", "6a1b9a", "0", "0", "0") + "]";
        // The app's own row, "animal" with code 1, comes first, and another app's row with code 9
        // follows it.
        appControl = "[" + appRow("animal", "1") + "," + appRow("other", "9") + "]";

        // These lists, ad ids, favourites, splash values, grid styles and the interstitial are
        // static and outlive a test in the same JVM, so each test starts from empty here.
        DataGet.list_animalPhoto.clear();
        DataGet.list_animalCategory.clear();
        DataGet.liveBanarAd_id = DataGet.liveIntertititalAd_id = DataGet.liverewardAd_id = DataGet.liveNativeAd_id = null;
        Mydb.favoriteList.clear();
        SplashScreen.newVersionCode = 0;
        SplashScreen.appControlBody = null;
        AnimalCategory.gridStyle = FavorityView.gridStyle = 0;
        MyIntertitialAds.mInterstitialAd = null;
    }

    @After
    public void stopServer() throws Exception {
        // Shuts down Glide's shared instance so that image loads from one test don't carry into
        // the next.
        Glide.tearDown();
        server.shutdown();
    }

    protected String img(String rgb) {
        return server.url("/img/" + rgb + ".png").toString();
    }

    private String category(String id, String name, String rgb) {
        return "{\"id\":\"" + id + "\",\"animal_name\":\"" + name + "\",\"img_url\":\"" + img(rgb) + "\"}";
    }

    private String wallpaper(String id, String category, String rgb, String downloads, String favorites, String setImages) {
        return "{\"id\":\"" + id + "\",\"date\":\"2024-01-01\",\"category\":\"" + category + "\",\"img_url\":\"" + img(rgb)
                + "\",\"downloads\":\"" + downloads + "\",\"favorites\":\"" + favorites + "\",\"set_images\":\"" + setImages + "\"}";
    }

    protected String appRow(String app, String code) {
        // The banner id is padded with spaces, while DataRulesTest expects "animal-banner" without
        // them.
        return "{\"app\":\"" + app + "\",\"url\":\"http://store/" + app + "\",\"code\":\"" + code + "\",\"banar_id\":\" " + app
                + "-banner \",\"intertitial_id\":\"" + app + "-inter\",\"reward_id\":\"" + app + "-reward\",\"native_id\":\"" + app
                + "-native\",\"app_id\":\"" + app + "-app\"}";
    }

    /** Whether the picture's middle has the colour, give or take what JPEG and scaling change. */
    protected static boolean shows(Bitmap bitmap, String rgb) {
        // Sums the per-channel differences. For example, a pixel of (20, 100, 190) against 1565c0,
        // which is (21, 101, 192), gives 1 + 1 + 2 = 4, well under 12.
        int pixel = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2), expected = Color.parseColor("#" + rgb);
        return Math.abs(Color.red(pixel) - Color.red(expected)) + Math.abs(Color.green(pixel) - Color.green(expected))
                + Math.abs(Color.blue(pixel) - Color.blue(expected)) < 12;
    }

    static byte[] png(int color) {
        // A 64×64 bitmap of one colour, compressed as lossless PNG, so every pixel keeps the exact
        // colour.
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** Runs the main looper in short steps of fake and real time until done holds; fails after 15 s. */
    protected static void idleUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Each pass moves the fake clock 1 ms so that due main-looper tasks run, then sleeps 5
            // ms of real time so OkHttp's threads can deliver replies before the next check.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Fetches the server's wallpapers and categories as the screens do. */
    protected static void loadData() {
        DataGet.callAnimalPhoto();
        DataGet.callGetAnimalCategory();
        idleUntil(() -> !DataGet.list_animalPhoto.isEmpty() && !DataGet.list_animalCategory.isEmpty());
    }

    /** The next activity that activity started, past the system's permission requests. */
    protected static Intent nextStarted(Activity activity) {
        Intent intent;
        do {
            intent = shadowOf(activity).getNextStartedActivity();
        } while (intent != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction()));
        return intent;
    }

    /** Taps the view and runs what the tap posted, such as a dialog button's listener. */
    protected static void click(View view) {
        // Fails if the view has no click listener.
        assertTrue(view.performClick());
        // Runs what the click posted, such as a dialog button's listener.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static Dialog shownDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Fails when no dialog was shown or the latest one has been dismissed.
        assertTrue(dialog != null && dialog.isShowing());
        return dialog;
    }

    protected static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** The pager's page on screen, or null before the pager is laid out. */
    protected static View currentPage(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The child whose left edge equals the pager's scroll offset is on screen; the width
            // check skips children not yet laid out.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX() && pager.getChildAt(i).getWidth() > 0) {
                return pager.getChildAt(i);
            }
        }
        return null;
    }
}
