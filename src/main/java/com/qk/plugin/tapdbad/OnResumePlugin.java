package com.qk.plugin.tapdbad;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.plugin.IPlugin;
import com.evsanor.sdk.EvsaNor;

public class OnResumePlugin implements IPlugin {
    private static final String TAG = "qk.plugin.tapdbad";

    @Override
    public void callPlugin(Object... args) {
        Log.d(TAG, "OnResumePlugin");

        // args[0] must be the Activity being resumed; an empty array or another type throws here
        // before EvsaNor is told.
        Activity activity = (Activity) args[0];
        EvsaNor.onResume(activity);
        Log.d(TAG, "EvsaNor.onResume() activity====" + activity);

    }

}
