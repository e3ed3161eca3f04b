package com.qk.plugin.tapdbad;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.plugin.IPlugin;
import com.evsanor.sdk.EvsaNor;

public class OnStopPlugin implements IPlugin {
    private static final String TAG = "qk.plugin.tapdbad";

    @Override
    public void callPlugin(Object... args) {
        Log.d(TAG, "OnStopPlugin");

        // args[0] must be the Activity being stopped; an empty array or another type throws before
        // EvsaNor.onStop runs.
        Activity activity = (Activity) args[0];
        EvsaNor.onStop(activity);
        Log.d(TAG, "EvsaNor.onStop() activity====" + activity);

    }

}
