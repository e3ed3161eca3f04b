/*
 * Fetches the OAID through the mdid library: preInit loads the library, then get starts the SDK
 * with a fresh listener and waits up to 100 ms on a semaphore that OnSupport releases. Whatever
 * the callback stored is read after the wait, and an all-zero OAID becomes null.
 */
package com.evsanor.utils;

import android.content.Context;
import android.util.Log;

import com.bun.miitmdid.core.JLibrary;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.supplier.IIdentifierListener;
import com.bun.supplier.IdSupplier;

import java.util.Arrays;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

public class OAIDUtil implements IIdentifierListener {
    private static final String TAG = OAIDUtil.class.getSimpleName();

    // only 100 ms
    private static final long OAID_TIMEOUT = 100;

    private static String[] OAID_EXCLUDED = new String[]{"00000000-0000-0000-0000-000000000000"};

    private static String OAID = null;

    private Semaphore oaidPreparedSem = new Semaphore(0);
    private String oaid;

    public static void preInit(Context context) {
        try {
            JLibrary.InitEntry(context.getApplicationContext());
        } catch (Exception e) {
            Log.e(TAG, "Unable init OAID lib. " + e.getMessage());
        }
    }

    public static String get(Context context) throws Throwable {
        final OAIDUtil oaidObj = new OAIDUtil();
        int errorCode = oaidObj.init(context);
        Log.e(TAG, " get errorCode = " + errorCode);
        // The tryAcquire result is ignored: after a timeout the oaid field may still be null, so
        // get returns null.
        oaidObj.oaidPreparedSem.tryAcquire(OAID_TIMEOUT, TimeUnit.MILLISECONDS);

        OAID = oaidObj.oaid;

        if (OAID != null && Arrays.asList(OAID_EXCLUDED).contains(OAID)) {
            OAID = null;
        }

        return OAID;
    }

    @Override
    public void OnSupport(boolean isSupport, IdSupplier idSupplier) {
        if (isSupport && idSupplier != null) {
            oaid = idSupplier.getOAID();
        }
        // Released even when unsupported, so a waiting get returns without using its full timeout.
        oaidPreparedSem.release();
    }

    private int init(Context context) {
        return MdidSdkHelper.InitSdk(context, true, this);
    }

}
