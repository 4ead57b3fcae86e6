package com.solrezo.Scho;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;

import config.ConfigServer;

/**
 * Serves the stub configuration to the app and runs the main looper as the host would.
 */
abstract class AppTestBase {

    /**
     * serve overwrites this field, so stop the server before serving again.
     */
    private HttpServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /**
     * Serves stubs/ads.json, each pair of strings replaced, and points the app at it.
     */
    void serve(String... replacements) throws Exception {
        String config = new String(Files.readAllBytes(Paths.get("stubs/ads.json")), "UTF-8");
        // Replacements come in pairs, old then new, and each replaces every occurrence; an odd
        // count throws on the last.
        for (int i = 0; i < replacements.length; i += 2) {
            config = config.replace(replacements[i], replacements[i + 1]);
        }
        Path file = Files.createTempFile("ads", ".json");
        Files.write(file, config.getBytes("UTF-8"));
        file.toFile().deleteOnExit();
        server = ConfigServer.start(0, file);
        // The URL uses the port the server actually got.
        ConstantData.adsJson = "http://localhost:" + server.getAddress().getPort() + "/ads.json";
    }

    /**
     * Runs the main looper until the screen starts an activity, with the looper's clock five
     * times faster than the real one; returns the started intent, or null when time is up.
     */
    static Intent runUntilStarted(Activity screen) throws InterruptedException {
        return runUntilStarted(screen, 10);
    }

    /**
     * Runs the main looper in steps of 50 ms, sleeping the given real milliseconds after each,
     * for 2000 steps at most.
     */
    static Intent runUntilStarted(Activity screen, int sleepMillis) throws InterruptedException {
        // 2000 steps give 100 s of looper time; at 10 ms sleep, about 20 s of real time.
        for (int step = 0; step < 2000; step++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            Intent started = shadowOf(screen).getNextStartedActivity();
            if (started != null) {
                return started;
            }
            Thread.sleep(sleepMillis);
        }
        return null;
    }

    static void goOffline() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network makes connectivity checks report offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
    }

    static String startedClass(Intent intent) {
        // Null gives null; an intent without a component throws.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    static boolean anyDialogOpen() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Dismissed dialogs stay in the shown list, so each is checked.
            if (dialog.isShowing()) {
                return true;
            }
        }
        return false;
    }
}
