/*
 * Drives the app end to end under Robolectric. It builds Splash, waits for the first activity
 * Splash starts, and then builds each started activity with its own intent. Each screen runs for
 * half a simulated second, and then its visible texts and any latest toast are printed. If the
 * screen started nothing, the launcher clicks the first visible view that has a click listener,
 * searching depth first, and waits again. The loop ends when a screen starts nothing and offers
 * nothing to click, or when the wait runs out.
 */
package com.solrezo.Scho;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The app's host: launches Splash as Android would, starts each activity that the app starts,
 * prints every screen, and taps the first thing a screen offers to go on. Left out of the test
 * run; the README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher extends AppTestBase {

    @Test
    public void launch() throws Exception {
        Activity screen = Robolectric.buildActivity(Splash.class).setup().get();
        // Each 50 ms looper step is followed by 50 ms of real sleep, so the looper's clock keeps
        // pace with wall time while Splash's request is answered.
        Intent next = runUntilStarted(screen, 50);
        print(screen);
        while (next != null) {
            screen = Robolectric.buildActivity(Class.forName(startedClass(next)).asSubclass(Activity.class), next).setup().get();
            // Lets posted work, such as ad callbacks and timers, run before the screen is checked
            // for a started activity.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
            next = shadowOf(screen).getNextStartedActivity();
            print(screen);
            // A screen that has already started something is not tapped, so the next round opens
            // the started screen instead.
            View first = next == null ? firstClickable(screen.getWindow().getDecorView()) : null;
            if (first != null) {
                System.out.println("  tap: " + text(first));
                first.performClick();
                next = runUntilStarted(screen, 50);
            }
        }
    }

    private static void print(Activity screen) {
        System.out.println("== " + screen.getClass().getSimpleName());
        printTexts(screen.getWindow().getDecorView());
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
            ShadowToast.reset();
        }
    }

    /**
     * A hidden view is skipped together with its whole subtree; both GONE and INVISIBLE count as
     * hidden.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static View firstClickable(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // A parent with its own listener is returned before its children are searched, so the tap
        // lands on the outer view, for example a row container rather than its title.
        if (view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = firstClickable(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String text(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        // For a group, only the first child is read, recursing through nested groups; an empty
        // group has no child at index 0, so the result is "".
        return view instanceof ViewGroup ? text(((ViewGroup) view).getChildAt(0)) : "";
    }
}
