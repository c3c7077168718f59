/*
 * Robolectric tests of the splash screen's start-up paths. When the app-control row's code
 * matches, the splash counts the open and moves to the categories after 3 s. A higher code shows
 * an update dialog linking to the store. With no matching row, a failed reply or a dead server,
 * the splash still moves on, and with no network a dialog finishes it.
 */
package evletec.animal.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

public class SplashScreenTest extends AppTestBase {

    private SplashScreen startAndAwaitAppControl() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // App control arrives asynchronously, so the test waits until its body is stored before
        // checking what the splash did with it.
        idleUntil(() -> SplashScreen.appControlBody != null);
        return splash;
    }

    @Test
    public void sameVersionCountsTheOpenAndOpensTheCategoriesAfterThreeSeconds() {
        SplashScreen splash = startAndAwaitAppControl();
        // The open is posted as "openCount=1", and nothing has been started yet because the 3 s
        // delay has not passed.
        idleUntil(() -> posts.contains("daily_visitAnimal.php openCount=1"));
        assertNull(nextStarted(splash));

        // Moving the fake clock 3 s fires the delayed start of the category screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(AnimalCategory.class.getName(), nextStarted(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // appUrl is the url of the row named "animal".
        assertEquals("http://store/animal", SplashScreen.appUrl);
    }

    @Test
    public void higherVersionAsksForTheUpdateAndOpensTheStore() {
        // Code 5 is above the default row's code 1, and the dialog shows it.
        appControl = "[" + appRow("animal", "5") + "]";
        SplashScreen splash = startAndAwaitAppControl();
        AlertDialog dialog = (AlertDialog) shownDialog();
        assertEquals("Update New Version  5", text(dialog, android.R.id.message));

        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        Intent store = nextStarted(splash);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("http://store/animal", store.getDataString());
    }

    @Test
    public void withNoMatchingAppRowTheSplashGoesOn() {
        // Only another app's row is present, so no version check applies and the splash goes on.
        appControl = "[" + appRow("other", "9") + "]";
        SplashScreen splash = startAndAwaitAppControl();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(AnimalCategory.class.getName(), nextStarted(splash).getComponent().getClassName());
    }

    /** Idles the main looper in 3 s steps until the splash starts another activity. */
    private static Intent awaitNextStarted(SplashScreen splash) {
        idleUntil(() -> {
            // Each pass moves the fake clock 3 s, enough for the splash delay, while idleUntil's
            // sleeps let the failed request complete in real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            return shadowOf(splash).peekNextStartedActivity() != null;
        });
        return nextStarted(splash);
    }

    @Test
    public void whenTheAppControlReplyHasNoBodyOrFailsTheSplashGoesOn() throws Exception {
        // First a 500 reply; after shutdown below, a connection failure. The splash moves on in
        // both cases.
        appControl = null;
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        assertEquals(AnimalCategory.class.getName(), awaitNextStarted(splash).getComponent().getClassName());

        server.shutdown();
        splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        assertEquals(AnimalCategory.class.getName(), awaitNextStarted(splash).getComponent().getClassName());
    }

    @Test
    public void withNoNetworkTheDialogsYesFinishes() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the splash shows its connection dialog instead of loading, and
        // the dialog's positive button finishes the screen.
        shadowOf(cm).setActiveNetworkInfo(null);
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        AlertDialog dialog = (AlertDialog) shownDialog();
        assertEquals("Active Your Internet Connection  ", text(dialog, android.R.id.message));

        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(splash.isFinishing());
    }
}
