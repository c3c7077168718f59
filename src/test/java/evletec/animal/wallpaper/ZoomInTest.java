/*
 * Drives the ZoomIn pager under Robolectric: opening at a position, pinch zoom, the back-press
 * counter in shared preferences, the favourite heart, setting the wallpaper, downloading and
 * sharing. openPager builds the screen the way a grid tap starts it and stores its ViewPager in
 * the pager field. page, pageText and pageImage all read that field, so they work only after
 * openPager, and always on the pager opened last. For "animal", MainActivity is first built on
 * Lion, as a grid would be before the tap. For "wishlist", the caller must save and read
 * favourites first.
 */
package evletec.animal.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowWallpaperManager;

import java.io.File;

import evletec.animal.wallpaper.Api.Mydb;

public class ZoomInTest extends AppTestBase {
    private final Application app = RuntimeEnvironment.getApplication();
    private ViewPager pager;

    /** Opens the pager as the grids do, on the "Lion" wallpapers (ids 11 and 12) or the favourites. */
    private ZoomIn openPager(String catName, int position) {
        if (catName.equals("animal")) {
            loadData();
            Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("animalName", "Lion")).setup();
        }
        Intent intent = new Intent(app, ZoomIn.class).putExtra("position", position).putExtra("catName", catName);
        ZoomIn zoom = Robolectric.buildActivity(ZoomIn.class, intent).setup().get();
        pager = zoom.findViewById(R.id.idViewPager_zoomin);
        // Waits for the current page and for its image's drawable, so no test acts on a page whose
        // image has not arrived.
        idleUntil(() -> page() != null && ((ImageView) page().findViewById(R.id.idTouchview_pagerItem)).getDrawable() != null);
        return zoom;
    }

    private View page() {
        return currentPage(pager);
    }

    private String pageText(int id) {
        return ((TextView) page().findViewById(id)).getText().toString();
    }

    @Test
    public void pagerOpensOnTheTappedWallpaperWithItsCounts() {
        ZoomIn zoom = openPager("animal", 1);
        // The three counts are read from the page at position 1, which is the wallpaper with id 12
        // in the loaded Lion data.
        assertEquals(1, pager.getCurrentItem());
        assertEquals("Lion", ((TextView) zoom.findViewById(R.id.idPageName_ZoomIn)).getText().toString());
        assertEquals("7", pageText(R.id.idSetDownlaods));
        assertEquals("3", pageText(R.id.idSetFavoritesTV));
        assertEquals("4", pageText(R.id.idSetWallpaperTV));
    }

    /**
     * Builds one finger event with a pointer per x value, all at y 200. Pointer ids run 0, 1, … in
     * order, so each pointer's index equals its id. The event goes straight to the view's
     * dispatchTouchEvent.
     */
    private static void touch(View view, int action, float... xs) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[xs.length];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xs.length];
        for (int i = 0; i < xs.length; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xs[i];
            coords[i].y = 200;
            coords[i].pressure = 1;
        }
        long now = SystemClock.uptimeMillis();
        // After coords come metaState 0, buttonState 0, x and y precision 1, deviceId 0, edgeFlags
        // 0, the touch-screen source and flags 0.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, xs.length, properties, coords, 0, 0, 1, 1, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0));
    }

    /**
     * Only the X scale of the image matrix is read; the pinch test compares it before and after
     * the gesture.
     */
    private static float scale(ImageView view) {
        float[] values = new float[9];
        view.getImageMatrix().getValues(values);
        return values[Matrix.MSCALE_X];
    }

    @Test
    public void pinchZoomsThePage() {
        openPager("animal", 0);
        ImageView image = page().findViewById(R.id.idTouchview_pagerItem);
        float fitted = scale(image);
        touch(image, MotionEvent.ACTION_DOWN, 60);
        // The pointer index 1 is shifted into the action, so a second finger lands at x 260 while
        // the first stays at 60, a gap of 200 px.
        touch(image, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 60, 260);
        // The fingers move apart 30 px each per step, so the gap goes 200, 260, 320 px. That is
        // 1.6 times the start gap, well above the 1.2 factor asserted.
        touch(image, MotionEvent.ACTION_MOVE, 30, 290);
        touch(image, MotionEvent.ACTION_MOVE, 0, 320);
        assertTrue(scale(image) > fitted * 1.2f);
    }

    @Test
    public void tenthBackResetsTheCount() {
        SharedPreferences prefs = app.getSharedPreferences("animal", Context.MODE_PRIVATE);
        // commit writes before it returns, so the stored 8 is in place before the screen is built.
        prefs.edit().putInt("10times", 8).commit();
        ZoomIn ninth = openPager("animal", 0);
        // The first back press takes the stored count from 8 to 9 and finishes the screen.
        ninth.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(9, prefs.getInt("10times", -1));
        assertTrue(ninth.isFinishing());

        ZoomIn tenth = openPager("animal", 0);
        // This press would make 10; instead the count is expected back at 0, and the screen still
        // finishes.
        tenth.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(0, prefs.getInt("10times", -1));
        assertTrue(tenth.isFinishing());
    }

    /** Asks the database itself, leaving the app's shared favourites list as the app left it. */
    private boolean isFavourite(String url) {
        try (Cursor cursor = new Mydb(app).getReadableDatabase().rawQuery("SELECT * FROM animal WHERE URL = ?", new String[]{url})) {
            // Any matching row counts, so a URL stored twice still reads as a favourite.
            return cursor.getCount() > 0;
        }
    }

    @Test
    public void heartAddsAndRemovesFavourites() {
        Mydb mydb = new Mydb(app);
        // Only id 11 starts saved. The heart on position 1 (id 12) therefore first adds, and the
        // heart on position 0 first removes.
        mydb.insertData(img("c62828"), "11");
        mydb.readData();
        openPager("animal", 1);
        click(page().findViewById(R.id.btnHeart));
        assertTrue(isFavourite(img("1565c0")));
        // Waits until the post reporting the new favourite for id 12 has been recorded in posts.
        idleUntil(() -> posts.contains("favoritesAnimal.php id=12"));
        click(page().findViewById(R.id.btnHeart));
        assertFalse(isFavourite(img("1565c0")));

        // Reopening on the already saved id 11 checks the reverse order: the first tap removes it,
        // the second adds it back.
        openPager("animal", 0);
        click(page().findViewById(R.id.btnHeart));
        assertFalse(isFavourite(img("c62828")));
        click(page().findViewById(R.id.btnHeart));
        assertTrue(isFavourite(img("c62828")));

        // Id 12 is saved again so that the favourites pager opens with two pages.
        mydb.insertData(img("1565c0"), "12");
        mydb.readData();
        openPager("wishlist", 0);
        assertEquals(2, pager.getAdapter().getCount());
        // In the favourites pager the heart removes the page itself: the count drops from 2 to 1
        // and the URL of id 12 leaves the database.
        click(page().findViewById(R.id.btnHeart));
        assertEquals(1, pager.getAdapter().getCount());
        assertFalse(isFavourite(img("1565c0")));
        // Waits for the pager to show the remaining favourite, so the next tap hits that page
        // rather than the one just removed.
        idleUntil(() -> page() != null && shows(pageImage(), "c62828"));
        click(page().findViewById(R.id.btnHeart));
        // Removing the last favourite leaves the pager with no pages.
        assertEquals(0, pager.getAdapter().getCount());
        assertFalse(isFavourite(img("c62828")));
    }

    private Bitmap pageImage() {
        Drawable drawable = ((ImageView) page().findViewById(R.id.idTouchview_pagerItem)).getDrawable();
        // A drawable that is not a bitmap yields a blank 1x1 bitmap, so callers never get null.
        return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
    }

    private void setWallpaper(int option) {
        click(page().findViewById(R.id.idSetWallpaper_itemPagerview));
        // Opens the set-wallpaper dialog, then taps the option whose id is passed: lock screen,
        // home screen or both.
        click(shownDialog().findViewById(option));
    }

    @Test
    public void setWallpaperAppliesTheImageToTheChosenScreens() {
        // The shadow keeps one bitmap per flag, so lock and home screens can be checked
        // separately.
        ShadowWallpaperManager wallpapers = shadowOf(WallpaperManager.getInstance(app));
        openPager("animal", 1);
        setWallpaper(R.id.id_dialogLockScreenLV);
        idleUntil(() -> wallpapers.getBitmap(WallpaperManager.FLAG_LOCK) != null);
        assertTrue(shows(wallpapers.getBitmap(WallpaperManager.FLAG_LOCK), "1565c0"));
        // Choosing the lock screen alone must leave the home-screen bitmap unset.
        assertNull(wallpapers.getBitmap(WallpaperManager.FLAG_SYSTEM));
        idleUntil(() -> posts.contains("wallpaperSetAnimal.php id=12"));

        setWallpaper(R.id.id_dialogHomeScreenLV);
        idleUntil(() -> wallpapers.getBitmap(WallpaperManager.FLAG_SYSTEM) != null);

        // After reset, the wait for both bitmaps below cannot be met by bitmaps left over from the
        // two earlier choices.
        ShadowWallpaperManager.reset();
        setWallpaper(R.id.id_dialogBothScreenLV);
        idleUntil(() -> wallpapers.getBitmap(WallpaperManager.FLAG_SYSTEM) != null && wallpapers.getBitmap(WallpaperManager.FLAG_LOCK) != null);
    }

    @Test
    public void downloadSavesTheJpegOnlyOnYes() {
        // The expected target is AnimalWallpaper/animal_<id>.jpg under the public Pictures folder,
        // here for id 12.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "AnimalWallpaper/animal_12.jpg");
        openPager("animal", 1);
        click(page().findViewById(R.id.idImgDownload_itemPagerview));
        AlertDialog ask = (AlertDialog) shownDialog();
        assertEquals("Are You Want To Download Images ?", text(ask, android.R.id.message));
        // Answering no must write nothing.
        click(ask.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertFalse(file.exists());

        click(page().findViewById(R.id.idImgDownload_itemPagerview));
        click(((AlertDialog) shownDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // The saved file must decode to the page's image and be handed to the media scanner.
        assertTrue(shows(BitmapFactory.decodeFile(file.getPath()), "1565c0"));
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(file.getPath()));
    }

    @Test
    public void shareSendsTheImageThroughTheFileProvider() {
        ZoomIn zoom = openPager("animal", 1);
        click(page().findViewById(R.id.idItem_imageShare));
        // Sharing starts a chooser that wraps an ACTION_SEND intent. Its stream must be the
        // FileProvider URI shared_images/share.jpg, and the file below, images/share.jpg in the
        // cache folder, must hold the page's image.
        Intent chooser = nextStarted(zoom);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://evletec.animal.wallpaper.provider/shared_images/share.jpg", uri.toString());
        assertTrue(shows(BitmapFactory.decodeFile(new File(app.getCacheDir(), "images/share.jpg").getPath()), "1565c0"));
    }
}
