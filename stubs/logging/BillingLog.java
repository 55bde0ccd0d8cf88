// Stand-in for Play Billing's logger, on android.util.Log.
package logging;

import android.util.Log;

public class BillingLog {

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }
}
