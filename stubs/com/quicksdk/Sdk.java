// Stand-in for the channel SDK's core: init, exit (which always succeeds), the flag of its own exit
// dialog (it has none), and the plugin host, which runs the IPlugin class that the manifest's
// meta-data "quicksdk.plugin.<event>" names.
package com.quicksdk;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.quicksdk.plugin.IPlugin;

public class Sdk {
    public interface ExitNotifier {
        void onSuccess();
    }

    private static final String TAG = "quicksdk";
    private static final Sdk instance = new Sdk();
    private ExitNotifier exitNotifier;

    public static Sdk getInstance() {
        return instance;
    }

    public void setExitNotifier(ExitNotifier notifier) {
        exitNotifier = notifier;
    }

    public void init(Activity activity) {
        Log.d(TAG, "init " + activity.getPackageName());
    }

    public boolean showsExitDialog() {
        return false;
    }

    public void exit(Activity activity) {
        exitNotifier.onSuccess();
    }

    public void onResume(Activity activity) {
        callPlugin(activity, "onResume", activity);
    }

    public void onStop(Activity activity) {
        callPlugin(activity, "onStop", activity);
    }

    static void callPlugin(Activity activity, String event, Object... args) {
        try {
            Bundle meta = activity.getPackageManager().getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA).metaData;
            String name = meta == null ? null : meta.getString("quicksdk.plugin." + event);
            if (name != null) {
                ((IPlugin) Class.forName(name).getDeclaredConstructor().newInstance()).callPlugin(args);
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            Log.e(TAG, "plugin " + event, e);
        }
    }
}
