/*
 * Robolectric tests of the category screen against AppTestBase's mock server. They check that the
 * grid is built from the fetched categories, that the badge shows the number of favourites, and
 * that the grid icon toggles the column count. They also check the intents started by taps and
 * menu items, and that the exit dialog finishes the screen only on its positive button.
 */
package evletec.animal.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import evletec.animal.wallpaper.Adaptors.Adaptor_AnimalCategory;
import evletec.animal.wallpaper.Api.Mydb;
import evletec.animal.wallpaper.DataGet.DataGet;

public class AnimalCategoryTest extends AppTestBase {

    @Test
    public void gridShowsTheServersCategoriesAndLeadsOn() {
        // The lists are filled before the activity starts. The two favourites inserted next are
        // what the badge below counts.
        loadData();
        new Mydb(RuntimeEnvironment.getApplication()).insertData(img("c62828"), "11");
        new Mydb(RuntimeEnvironment.getApplication()).insertData(img("1565c0"), "12");
        AnimalCategory screen = Robolectric.buildActivity(AnimalCategory.class).setup().get();
        RecyclerView grid = screen.findViewById(R.id.idRecyclerview_AnimalCat);
        // Rows bind only after layout and posted work on the main looper have run, so the test
        // idles until position 0 has a holder.
        idleUntil(() -> grid.findViewHolderForAdapterPosition(0) != null);
        assertEquals(2, grid.getAdapter().getItemCount());
        RecyclerView.ViewHolder lion = grid.findViewHolderForAdapterPosition(0);
        // Lion is first because the server's category JSON lists Lion before Tiger.
        assertEquals("Lion", ((TextView) lion.itemView.findViewById(R.id.idCategory_TextView)).getText().toString());
        assertEquals("2", ((TextView) screen.findViewById(R.id.idNotification_count)).getText().toString());

        // AppTestBase resets gridStyle, so the grid starts with 2 columns; each tap on the grid
        // icon switches between 2 and 3.
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        click(screen.findViewById(R.id.idGridImageView));
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        click(screen.findViewById(R.id.idGridImageView));
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());

        click(screen.findViewById(R.id.idMyFavorite_Wallpaper));
        assertEquals(FavorityView.class.getName(), nextStarted(screen).getComponent().getClassName());
        // Tapping a category opens MainActivity with the category's name as "animalName".
        click(lion.itemView.findViewById(R.id.idImage_TIV));
        Intent category = nextStarted(screen);
        assertEquals(MainActivity.class.getName(), category.getComponent().getClassName());
        assertEquals("Lion", category.getStringExtra("animalName"));
    }

    @Test
    public void wishlistRowsOpenTheTappedFavourite() {
        loadData();
        Mydb mydb = new Mydb(RuntimeEnvironment.getApplication());
        mydb.insertData(img("c62828"), "11");
        mydb.insertData(img("1565c0"), "12");
        mydb.insertData(img("2e7d32"), "21");
        AnimalCategory screen = Robolectric.buildActivity(AnimalCategory.class).setup().get();
        // Consumes any activity the screen started while setting up, so the intent checked below
        // comes from the tap.
        nextStarted(screen);
        RecyclerView grid = screen.findViewById(R.id.idRecyclerview_AnimalCat);
        // An adaptor in "wishlist" mode backed by Mydb.favoriteList makes the rows stand for
        // favourites, three here after the three inserts.
        grid.setAdapter(new Adaptor_AnimalCategory(screen, DataGet.list_animalCategory, DataGet.list_animalPhoto, Mydb.favoriteList, "wishlist"));
        idleUntil(() -> grid.findViewHolderForAdapterPosition(2) != null);

        click(grid.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.idImage_TIV));
        Intent zoom = nextStarted(screen);
        assertEquals(ZoomIn.class.getName(), zoom.getComponent().getClassName());
        // The tapped row's index and the "wishlist" mode travel to ZoomIn as extras.
        assertEquals(2, zoom.getIntExtra("position", -1));
        assertEquals("wishlist", zoom.getStringExtra("catName"));
    }

    @Test
    public void optionsMenuSharesRatesAndExitsOnlyOnYes() {
        AnimalCategory screen = Robolectric.buildActivity(AnimalCategory.class).setup().get();
        nextStarted(screen);

        shadowOf(screen).clickMenuItem(R.id.dotmenu_shareApp);
        // Sharing goes through a chooser, so the ACTION_SEND intent carrying the store link sits
        // in the chooser's EXTRA_INTENT.
        Intent share = nextStarted(screen).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(SplashScreen.appUrl, share.getStringExtra(Intent.EXTRA_TEXT));
        shadowOf(screen).clickMenuItem(R.id.dotmenu_rateUs);
        assertEquals(SplashScreen.appUrl, nextStarted(screen).getDataString());
        shadowOf(screen).clickMenuItem(R.id.dotmenu_moreApp);
        // Only the prefix of the developer page link is checked.
        assertTrue(nextStarted(screen).getDataString().startsWith("https://play.google.com/store/apps/dev?id="));

        // Back opens the exit confirmation. The negative button only closes it and leaves the
        // screen running.
        screen.getOnBackPressedDispatcher().onBackPressed();
        AlertDialog exit = (AlertDialog) shownDialog();
        assertEquals("Are You Want To Exit ?", text(exit, android.R.id.message));
        click(exit.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertFalse(exit.isShowing());
        assertFalse(screen.isFinishing());

        // The logout item opens the same kind of dialog, and its positive button finishes the
        // screen.
        shadowOf(screen).clickMenuItem(R.id.dotmenu_logout);
        click(((AlertDialog) shownDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(screen.isFinishing());
    }
}
