// Stand-in for Firebase In-App Messaging's logger, on android.util.Log.
package common;

import android.util.Log;

public class Logger {

    public static void info(String message) {
        Log.i("FIAM.Headless", message);
    }

    public static void debug(String message) {
        Log.d("FIAM.Headless", message);
    }
}
