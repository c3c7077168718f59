/*
 * Checks under Robolectric that the category grid and the favourites grid list the expected
 * wallpapers, and that tapping an item starts ZoomIn with its position and a catName naming the
 * list it came from. Both tests go through tapItem, which waits for the tapped row to be laid out
 * before clicking it.
 */
package evletec.animal.wallpaper;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import evletec.animal.wallpaper.Api.Mydb;

public class WallpaperGridTest extends AppTestBase {

    /** Taps the grid's item at position and returns the ZoomIn intent it started. */
    private static Intent tapItem(Activity screen, int gridId, int position) {
        RecyclerView grid = screen.findViewById(gridId);
        // The holder exists only once the grid has laid the row out; looked up earlier it is null,
        // and the click below would fail.
        idleUntil(() -> grid.findViewHolderForAdapterPosition(position) != null);
        click(grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.idImage_TIV));
        Intent zoom = nextStarted(screen);
        assertEquals(ZoomIn.class.getName(), zoom.getComponent().getClassName());
        // A default of -1 makes a missing extra fail the test instead of passing for position 0.
        assertEquals(position, zoom.getIntExtra("position", -1));
        return zoom;
    }

    @Test
    public void categoryScreenShowsOnlyThatCategorysWallpapers() {
        loadData();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("animalName", "Lion");
        MainActivity screen = Robolectric.buildActivity(MainActivity.class, intent).setup().get();

        assertEquals("Lion Wallpaper", ((TextView) screen.findViewById(R.id.idCatagoryName)).getText().toString());
        assertEquals(2, ((RecyclerView) screen.findViewById(R.id.idCatRecyclerview_InCatagory)).getAdapter().getItemCount());
        // Ties the tapped position to a known entry: index 1 of the static list must be the
        // wallpaper with id 12.
        assertEquals("12", MainActivity.animalList.get(1).getId());
        assertEquals("animal", tapItem(screen, R.id.idCatRecyclerview_InCatagory, 1).getStringExtra("catName"));
    }

    @Test
    public void favouritesScreenShowsTheSavedFavourites() {
        Mydb mydb = new Mydb(RuntimeEnvironment.getApplication());
        mydb.insertData(img("c62828"), "11");
        mydb.insertData(img("1565c0"), "12");
        mydb.readData();
        ActivityController<FavorityView> controller = Robolectric.buildActivity(FavorityView.class).setup();
        FavorityView screen = controller.get();

        assertEquals(2, ((RecyclerView) screen.findViewById(R.id.idFavCatRecyclerview_InCatagory)).getAdapter().getItemCount());
        assertEquals("wishlist", tapItem(screen, R.id.idFavCatRecyclerview_InCatagory, 0).getStringExtra("catName"));

        // Tapping the grid-mode button and then pausing and resuming must leave three columns, so
        // the chosen layout has to survive onResume.
        click(screen.findViewById(R.id.idGridImageView));
        controller.pause().resume();
        RecyclerView grid = screen.findViewById(R.id.idFavCatRecyclerview_InCatagory);
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
    }
}
