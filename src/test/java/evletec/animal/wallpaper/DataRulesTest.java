/*
 * Checks the favourites store's rules and DataGet's handling of server replies. Favourites are
 * unique by image URL and read back newest first. A failed wallpaper fetch leaves the cached list
 * as it was. Ad ids are taken only from the app-control row named for this app.
 */
package evletec.animal.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import evletec.animal.wallpaper.Api.Mydb;
import evletec.animal.wallpaper.DataGet.DataGet;
import evletec.animal.wallpaper.ModelData.ModelData_AnimallWallpaper;

public class DataRulesTest extends AppTestBase {

    @Test
    public void favouritesAreUniqueByUrlNewestFirst() {
        Mydb mydb = new Mydb(RuntimeEnvironment.getApplication());
        assertEquals("Add to Favorite", mydb.insertData("http://a", "1"));
        // The URL alone decides duplicates, so a different id is still refused.
        assertEquals("Item Already Added", mydb.insertData("http://a", "9"));
        mydb.insertData("http://b", "2");

        List<ModelData_AnimallWallpaper> favourites = mydb.readData();
        assertEquals(2, favourites.size());
        assertEquals("2", favourites.get(0).getId());
        assertEquals("http://a", favourites.get(1).getImg_url());
        // deleteItem returns the number of rows removed: 0 for an unknown URL, 1 for a stored one.
        assertEquals(0, mydb.deleteItem("http://unknown"));
        assertEquals(1, mydb.deleteItem("http://a"));
    }

    @Test
    public void failedFetchKeepsTheListsAndOnlyTheAppsRowSetsAdIds() {
        loadData();
        // A null body makes the server answer 500 for the wallpaper list.
        wallpapers = null;
        DataGet.callAnimalPhoto();
        idleUntil(() -> DataGet.animalBody == null);
        // The four wallpapers loaded earlier survive the failed fetch.
        assertEquals(4, DataGet.list_animalPhoto.size());

        appControl = "[" + appRow("other", "9") + "]";
        // Cleared so the wait below sees this call's reply and not an older one.
        DataGet.appControlBody = null;
        DataGet.callAppControl();
        idleUntil(() -> DataGet.appControlBody != null);
        // No row is named for this app, so no banner id is set.
        assertNull(DataGet.liveBanarAd_id);

        appControl = "[" + appRow("animal", "1") + "," + appRow("other", "9") + "]";
        DataGet.callAppControl();
        idleUntil(() -> DataGet.liveBanarAd_id != null);
        // The banner id comes back without the spaces the row padded it with.
        assertEquals("animal-banner", DataGet.liveBanarAd_id);
        // The app id also comes from the app's own row, never from the other app's row.
        assertEquals("animal-app", DataGet.liveAppId);
    }
}
