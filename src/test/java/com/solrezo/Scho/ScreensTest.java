/*
 * Tests the four screens under Robolectric with ConstantData set directly, so no configuration
 * server runs. Each test starts the home, tip list, steps list or details screen, drains the main
 * looper so that ad answers arrive, and then checks the rows, the ad views or the intent a tap
 * starts. A tap waits for the interstitial flow of the network named in adsType to finish before
 * the started intent is read.
 */
package com.solrezo.Scho;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest extends AppTestBase {

    /**
     * The AdMob network and two tips are restored before each test, because ConstantData's fields
     * are static and keep any values an earlier test set.
     */
    @Before
    public void configure() throws Exception {
        ConstantData.adsType = "admob";
        ConstantData.admobinterstitialAds = "admob-inter-1";
        ConstantData.admobbannerAdsId = "admob-banner-1";
        ConstantData.admobnativeAds = "admob-native-1";
        ConstantData.guidData = new JSONArray("[{\"title\": \"First\", \"details\": \"one\"},"
                + " {\"title\": \"Second\", \"details\": \"two\"}]");
    }

    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        // Running the posted ad answers here gives banners and native ads their text before any
        // assertion reads them.
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    /**
     * Reads the laid-out child views rather than the adapter, so the result is what the list
     * actually shows.
     */
    private static List<String> rows(Activity list) {
        RecyclerView recyclerView = list.findViewById(R.id.recyclerView);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            titles.add(((TextView) recyclerView.getChildAt(i).findViewById(R.id.tvGuideTitle)).getText().toString());
        }
        return titles;
    }

    /** Taps the row and returns what the screen starts once the interstitial is over. */
    private static Intent tap(Activity list, int row) throws InterruptedException {
        RecyclerView recyclerView = list.findViewById(R.id.recyclerView);
        recyclerView.getChildAt(row).findViewById(R.id.layListBtn).performClick();
        return runUntilStarted(list);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void homeButtonOpensTipList() {
        HomeActivity home = start(HomeActivity.class, null);
        home.findViewById(R.id.btnStart).performClick();

        assertEquals(TipListActivity.class.getName(), startedClass(shadowOf(home).getNextStartedActivity()));
    }

    @Test
    public void tipListShowsTitlesAndAds() {
        TipListActivity list = start(TipListActivity.class, null);

        assertEquals(List.of("First", "Second"), rows(list));
        // The banner and native views used here show their unit ids, so these strings prove which
        // id each slot loaded.
        assertEquals("AdMob banner admob-banner-1", ((TextView) ((ViewGroup) list.findViewById(R.id.layAds)).getChildAt(0)).getText().toString());
        assertEquals("AdMob native ad admob-native-1", text(list, R.id.my_template));
    }

    @Test
    public void tipListTapOpensStepsWithTappedPosOnEachNetwork() throws Exception {
        ConstantData.maxinterstitialAds = "max-inter-1";
        ConstantData.unityGameId = "unity-game-1";
        ConstantData.unityinterstitialAds = "unity-inter-1";
        ConstantData.isMAX_NativeON_with_otherNetwork = "false";
        // Row 1 is tapped under each network, and each time the steps screen must open with pos 1,
        // whichever interstitial path runs.
        for (String adsType : new String[] {"face", "unity", "admob", "iron"}) {
            ConstantData.adsType = adsType;
            Intent next = tap(start(TipListActivity.class, null), 1);

            assertEquals(adsType, TipListActivity2.class.getName(), startedClass(next));
            assertEquals(adsType, 1, next.getIntExtra("pos", -1));
        }

        // Offline, IronSource requests no ad and the next screen opens at once.
        goOffline();
        // adsType is still "iron" from the loop's last pass, which is what sends this tap down the
        // offline IronSource path.
        assertEquals(TipListActivity2.class.getName(), startedClass(tap(start(TipListActivity.class, null), 1)));
        // This catches a loading dialog that was opened on the offline path and never closed.
        assertFalse(anyDialogOpen());
    }

    @Test
    public void stepsListShowsFourStepsAndOpensDetailsWithSamePos() throws Exception {
        TipListActivity2 steps = start(TipListActivity2.class, new Intent().putExtra("pos", 1));

        // The steps screen shows four fixed rows for any pos; tapping row 3 must pass on pos 1,
        // the tip index, not the row index.
        assertEquals(List.of("Step 1", "Step 2", "Step 3", "Step 4"), rows(steps));
        Intent next = tap(steps, 3);
        assertEquals(GuideDetailsActivity.class.getName(), startedClass(next));
        assertEquals(1, next.getIntExtra("pos", -1));

        ConstantData.adsType = "iron";
        goOffline();
        // Started with no intent, so the steps screen gets pos's default; only the started class
        // is checked.
        assertEquals(GuideDetailsActivity.class.getName(), startedClass(tap(start(TipListActivity2.class, null), 0)));
        assertFalse(anyDialogOpen());
    }

    @Test
    public void detailsShowTheTipAtPos() {
        GuideDetailsActivity details = start(GuideDetailsActivity.class, new Intent().putExtra("pos", 1));

        // pos 1 selects the second of the two tips set in configure.
        assertEquals("Second", text(details, R.id.tvTitle));
        assertEquals("two", text(details, R.id.tvDetails));
    }

    @Test
    public void maxNativeAdJoinsOtherNetworksOnlyWhenSwitchedOn() {
        ConstantData.maxnativeAds = "max-native-1";
        for (String adsType : new String[] {"unity", "iron"}) {
            ConstantData.adsType = adsType;
            for (String on : new String[] {"true", "false"}) {
                ConstantData.isMAX_NativeON_with_otherNetwork = on;
                TipListActivity list = start(TipListActivity.class, null);
                ViewGroup container = list.findViewById(R.id.native_ad_container);

                // For both unity and iron, the native container must hold one view when the switch
                // is "true" and none when it is "false".
                assertEquals(adsType + on, on.equals("true") ? 1 : 0, container.getChildCount());
            }
        }
    }
}
