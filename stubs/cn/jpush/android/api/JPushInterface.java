// Stand-in for the push service SDK (not served by any registry here, and a push service is not
// rebuilt): lets the app's start-up run; it registers with no push server.
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

public class JPushInterface {
    private static boolean debugMode;

    public static void setDebugMode(boolean enable) {
        debugMode = enable;
    }

    public static void init(Context context) {
        if (debugMode) {
            Log.d("JPushInterface", "init " + context.getPackageName() + ": stand-in, no push server");
        }
    }
}
