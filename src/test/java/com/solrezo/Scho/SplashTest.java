/*
 * Tests Splash against a local HTTP server that serves stubs/ads.json, with strings replaced where
 * a case needs different values. The cases cover parsing the configuration into ConstantData, the
 * progress bar reaching 100, opening HomeActivity after each network's interstitial, and opening
 * it anyway when the ad id, the request or the configuration fails. Each case builds Splash fresh
 * and runs the main looper until Splash starts an activity.
 */
package com.solrezo.Scho;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ironsource.mediationsdk.IronSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashTest extends AppTestBase {

    private static final String HOME = HomeActivity.class.getName();

    private Splash launch() {
        return Robolectric.buildActivity(Splash.class).setup().get();
    }

    @Test
    public void fetchesConfigurationAndCountsToHundred() throws Exception {
        // The file is served unchanged, so the values asserted below are the ones in
        // stubs/ads.json.
        serve();
        Splash splash = launch();
        runUntilStarted(splash);

        assertEquals("face", ConstantData.adsType);
        assertEquals("unity-game-1", ConstantData.unityGameId);
        assertEquals("iron-key-1", ConstantData.ironsourceId);
        assertEquals("max-inter-1", ConstantData.maxinterstitialAds);
        assertEquals("admob-native-1", ConstantData.admobnativeAds);
        assertEquals("Plan your day", ConstantData.guidData.getJSONObject(0).getString("title"));
        assertEquals("Current NETWORK:face", ShadowToast.getTextOfLatestToast());

        ProgressBar bar = splash.findViewById(R.id.pbSplash);
        // Allows up to 100 rounds of 100 ms real sleep, about ten seconds, for the bar to reach
        // 100, and stops early once it does.
        for (int step = 0; step < 100 && bar.getProgress() < 100; step++) {
            Thread.sleep(100);
            shadowOf(getMainLooper()).idle();
        }
        assertEquals(100, bar.getProgress());
        assertEquals("loading 100", ((TextView) splash.findViewById(R.id.loading)).getText().toString());
    }

    @Test
    public void opensHomeAfterEachNetworksInterstitial() throws Exception {
        for (String adsType : new String[] {"face", "unity", "admob", "iron"}) {
            ShadowLog.clear();
            // Swaps the adsType value, for example "face" for "unity", so one configuration file
            // serves all four networks.
            serve("\"adsType\": \"face\"", "\"adsType\": \"" + adsType + "\"");
            Splash splash = launch();

            assertEquals(adsType, HOME, startedClass(runUntilStarted(splash)));
            // IronSource's Splash finishes only once the shown ad closes; the others log the show.
            assertTrue(adsType, splash.isFinishing());
            assertTrue(adsType, adsType.equals("iron") || ShadowLog.getLogsForTag("TAG").stream()
                    .anyMatch(log -> log.msg.equals("The ad was shown.")));
            assertFalse(adsType, anyDialogOpen());
            // Stops this pass's server so that the next serve starts a fresh one; the @After
            // stopServer then finds null and does nothing.
            stopServer();
        }
    }

    @Test
    public void failingAdIdStillOpensHome() throws Exception {
        // An empty MAX interstitial id makes the ad load fail; HomeActivity must still open and
        // the dialog must close.
        serve("\"max_interstital\": \"max-inter-1\"", "\"max_interstital\": \"\"");

        assertEquals(HOME, startedClass(runUntilStarted(launch())));
        assertFalse(anyDialogOpen());
    }

    /** Runs in a sandbox of its own, so ConstantData starts as in a new process. */
    @Test
    @Config(instrumentedPackages = "com.solrezo.Scho")
    public void failedRequestOrEmptyConfigurationOpensHomeAtOnce() throws Exception {
        serve();
        // Stopping the server right after serving leaves adsJson pointing at a closed port, so
        // Splash's request fails.
        stopServer();

        assertEquals(HOME, startedClass(runUntilStarted(launch())));
        TipListActivity list = Robolectric.buildActivity(TipListActivity.class).setup().get();
        // Zero rows shows that guidData kept its empty starting value after the failed request.
        assertEquals(0, ((RecyclerView) list.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        // The replacement makes ADS_STATION an empty array and moves the real entries under
        // "unused", so Splash finds no first element.
        serve("\"ADS_STATION\": [", "\"ADS_STATION\": [], \"unused\": [");
        assertEquals(HOME, startedClass(runUntilStarted(launch())));
    }

    @Test
    public void ironSourceFallbackOpensHomeOnceWhenNoAdAnswersInTime() throws Exception {
        // Connectivity is off for both passes, so the test relies on Splash's timed fallback to
        // open HomeActivity.
        goOffline();
        for (String key : new String[] {"iron-key-1", ""}) {
            // Each pass sets adsType to iron and sets the IronSource key to "iron-key-1" or to an
            // empty string.
            serve("\"adsType\": \"face\"", "\"adsType\": \"iron\"", "\"iron-key-1\"", "\"" + key + "\"");
            ShadowToast.reset();
            Splash splash = launch();
            // Waits up to 1000 rounds of 10 ms for Splash's first toast; the fallback delay is
            // measured from that point.
            for (int step = 0; step < 1000 && ShadowToast.getLatestToast() == null; step++) {
                Thread.sleep(10);
                shadowOf(getMainLooper()).idle();
            }

            // Nothing may start by 6.9 simulated seconds, but HomeActivity must start by 7.1
            // seconds, which brackets the fallback delay between the two.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(6900));
            assertEquals(null, shadowOf(splash).getNextStartedActivity());
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
            assertEquals(HOME, startedClass(shadowOf(splash).getNextStartedActivity()));
            assertFalse(anyDialogOpen());

            // The ad is ready (or fails, with no key) only after the fallback opened HomeActivity.
            IronSource.loadInterstitial();
            shadowOf(getMainLooper()).idle();
            // A late ready or failure after the fallback must start nothing more, so HomeActivity
            // opens once per pass; the key labels which pass failed.
            assertEquals(key, null, shadowOf(splash).getNextStartedActivity());
            stopServer();
        }
    }
}
