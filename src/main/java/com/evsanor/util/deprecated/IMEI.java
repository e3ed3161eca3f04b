/*
 * Returns a hardware telephony identifier, or null when the phone-state permission is not granted,
 * no telephony service is available, or no identifier passes the length check. Below Android O it
 * reads the legacy device ID; from O onward it prefers the IMEI and falls back to the MEID.
 */
package com.evsanor.util.deprecated;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;

public class IMEI {
    @SuppressLint("NewApi")
    public static String getIMEI(Context context) {
        String imei = null;
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return imei;
        }
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm == null) {
            return imei;
        }
        // getImei and getMeid exist only from Android O, hence this version split and the NewApi
        // suppression above.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            imei = tm.getDeviceId();
            if (imei == null || imei.length() == 0 || imei.length() > 256) {
                return null;
            }
            return imei;
        }
        String imei1 = tm.getImei();
        String meid = tm.getMeid();
        if (imei1 != null && imei1.length() != 0 && imei1.length() <= 256) {
            return imei1;
        }
        if (meid == null || meid.length() == 0 || meid.length() > 256) {
            return imei;
        }
        return meid;
    }
}
