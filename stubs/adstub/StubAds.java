// Stand-in helper shared by the ad SDK stand-ins in stubs/; it is part of no SDK.
package adstub;

import android.os.Handler;
import android.os.Looper;

/**
 * What the stand-ins share: an id that is empty or "null" fails, and every answer is posted to the
 * main looper, never given inside the call that asked for it.
 */
public final class StubAds {

    private StubAds() {
    }

    public static boolean fails(String id) {
        return id == null || id.isEmpty() || id.equals("null");
    }

    public static String why(String what, String id) {
        return "No ad: the " + what + " \"" + id + "\" is empty or null";
    }

    public static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
