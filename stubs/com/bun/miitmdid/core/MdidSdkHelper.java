// Stand-in for the device-id service: the device's OAID is its Settings.Secure value "oaid"; a device
// without one reports no support. Answers at once and returns 0, or -1 without support.
package com.bun.miitmdid.core;

import android.content.Context;
import android.provider.Settings;

import com.bun.supplier.IIdentifierListener;

public class MdidSdkHelper {
    public static int InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
        String oaid = Settings.Secure.getString(context.getContentResolver(), "oaid");
        if (oaid == null) {
            listener.OnSupport(false, null);
            return -1;
        }
        listener.OnSupport(true, () -> oaid);
        return 0;
    }
}
