// Stand-in for the channel SDK's application: the SDK it would set up at process start is not here.
package com.quicksdk;

import android.app.Application;

public class QuickSdkApplication extends Application {
}
