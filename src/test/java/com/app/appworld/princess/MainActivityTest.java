/*
 * Robolectric tests drive MainActivity: each starts it through start(), clicks a view or presses
 * back, then takes the intent the activity started and checks its action, data and extras. Store
 * links are checked twice: once normally, where the market scheme opens, and once after
 * storeMissing, where only the web page can open. Resource ids are looked up by name with id(), so
 * the loops can walk numbered cards, images and dialog entries.
 */
package com.app.appworld.princess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Running the main looper's pending tasks lets the ad load posted by InterstitialAd.loadAd
        // finish and call its listener before any test asserts on it.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static int id(MainActivity activity, String name, String type) {
        // getIdentifier returns 0 when no resource has that name. The image loop below relies on
        // this to stop.
        return activity.getResources().getIdentifier(name, type, activity.getPackageName());
    }

    /** Makes a missing store app throw, as on a device without one, while a browser takes http. */
    private static void storeMissing(MainActivity activity) {
        ComponentName browser = new ComponentName("test.browser", "test.browser.Browser");
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(browser, web);
        // With activity checking on, starting an intent that no activity resolves throws
        // ActivityNotFoundException. A market link has no handler, but an http link resolves to
        // the browser registered above.
        shadowOf(activity.getApplication()).checkActivities(true);
    }

    private static void assertStore(Intent intent, String scheme, String storeId) {
        // For storeId X, "market" expects the market details URI for X, and any other scheme
        // expects the store's web details page ending in id=X.
        String prefix = scheme.equals("market") ? "market://details?id=" : "http://play.google.com/store/apps/details?id=";
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse(prefix + storeId), intent.getData());
    }

    @Test
    public void opensWithFifteenCardsAndTheMenu() {
        MainActivity activity = start();
        for (int n = 1; n <= 15; n++) {
            CardView card = activity.findViewById(id(activity, "card_" + n, "id"));
            assertTrue(card.isShown());
            // The card's first child is its label, so card n must read "Category n".
            assertEquals("Category " + n, ((TextView) card.getChildAt(0)).getText().toString());
        }
        assertTrue(activity.findViewById(R.id.action_share).isShown());
        assertTrue(activity.findViewById(R.id.action_rate).isShown());
    }

    @Test
    public void interstitialIsShownOnceLoaded() {
        MainActivity activity = start();
        // Exactly one log line means show() ran once after the load finished. isLoaded is then
        // false because show() clears the loaded flag.
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
        assertEquals("showing interstitial stand-in-interstitial",
                ShadowLog.getLogsForTag("InterstitialAd").get(0).msg);
        assertFalse(activity.mInterstitialAd.isLoaded());
    }

    @Test
    public void eachCardOpensItsCategoryNumberedFirstAndZeroLast() {
        MainActivity activity = start();
        for (int n = 1; n <= 15; n++) {
            List<Integer> expected = new ArrayList<>();
            // Counts up from image{n}_1 until a name has no resource, then expects image{n}_0
            // last. For category 9, image9_1 to image9_13 plus image9_0 gives the 14 ids the
            // viewer test expects.
            for (int i = 1; id(activity, "image" + n + "_" + i, "drawable") != 0; i++) {
                expected.add(id(activity, "image" + n + "_" + i, "drawable"));
            }
            expected.add(id(activity, "image" + n + "_0", "drawable"));

            activity.findViewById(id(activity, "card_" + n, "id")).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass reads only the
            // intent this card's click started.
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(ViewImageActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(expected, intent.getIntegerArrayListExtra("filePathStrings"));
            // array_size must match the list length, because the viewer takes its page count from
            // it.
            assertEquals(expected.size(), intent.getIntExtra("array_size", -1));
        }
    }

    @Test
    public void shareOffersAChooserOfTheAppText() {
        MainActivity activity = start();
        activity.findViewById(R.id.action_share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share via", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Princess", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Princess\n\nDownload Princess "
                        + "https://play.google.com/store/apps/details?id=com.app.appworld.princess",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void rateOpensTheStoreOrElseTheWebPage() {
        MainActivity activity = start();
        activity.findViewById(R.id.action_rate).performClick();
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertStore(market, "market", "com.app.appworld.princess");
        // The store page must not stay in the back stack once the user leaves it.
        assertTrue((market.getFlags() & Intent.FLAG_ACTIVITY_NO_HISTORY) != 0);

        // From here a market intent throws, and the test expects the same click to open the web
        // page instead.
        storeMissing(activity);
        activity.findViewById(R.id.action_rate).performClick();
        assertStore(shadowOf(activity).getNextStartedActivity(), "http", "com.app.appworld.princess");
    }

    @Test
    public void backShowsTheExitDialogWhoseEntriesOpenTheirStorePages() {
        MainActivity activity = start();
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Back shows the dialog rather than finishing the activity.
        assertFalse(activity.isFinishing());

        List<String> storeIds = Arrays.asList("com.example.app1", "com.example.app2", "com.example.app3", "com.example.app4");
        for (int n = 1; n <= 4; n++) {
            dialog.findViewById(id(activity, "app_" + n, "id")).performClick();
            // Entries app_1 to app_4 map in order to the four store ids above.
            assertStore(shadowOf(activity).getNextStartedActivity(), "market", storeIds.get(n - 1));
        }
        dialog.findViewById(R.id.btn_rate).performClick();
        assertStore(shadowOf(activity).getNextStartedActivity(), "market", "com.app.appworld.princess");

        storeMissing(activity);
        // Dialog entries fall back to the web page in the same way as the rate action.
        dialog.findViewById(R.id.app_1).performClick();
        assertStore(shadowOf(activity).getNextStartedActivity(), "http", "com.example.app1");

        dialog.findViewById(R.id.btn_exit).performClick();
        // Only the exit button finishes the activity.
        assertTrue(activity.isFinishing());
    }
}
