// Stand-in for the ad-tracking SDK: no tracking server is here, so it logs what it is told under
// the tag "EvsaNor".
package com.evsanor.sdk;

import android.app.Activity;
import android.util.Log;

public class EvsaNor {
    private static final String TAG = "EvsaNor";

    public static void onResume(Activity activity) {
        Log.i(TAG, "onResume " + activity.getClass().getSimpleName());
    }

    public static void onStop(Activity activity) {
        Log.i(TAG, "onStop " + activity.getClass().getSimpleName());
    }

    public static void setLevel(int level) {
        Log.i(TAG, "setLevel " + level);
    }

    public static void setServer(String server) {
        Log.i(TAG, "setServer " + server);
    }
}
