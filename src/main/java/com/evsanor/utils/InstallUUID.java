/*
 * Gives a per-install random UUID kept in default shared preferences, making and storing a new one
 * when none is stored or the stored value fails the 36-character pattern.
 */
package com.evsanor.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.UUID;

public class InstallUUID {
    private static String KEY = "evsanor_install_uuid";
    private static String UUID_REGEX = "^[0-9a-fA-F-]{36}$";

    public static String getUUID(Context context) {
        String uuid;
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        if (prefs != null) {
            uuid = prefs.getString(KEY, null);
            if (uuid == null || !uuid.matches(UUID_REGEX)) {
                uuid = UUID.randomUUID().toString();
                // commit writes synchronously, so the value is saved before it is returned.
                prefs.edit().putString(KEY, uuid).commit();
            }
        } else {
            uuid = UUID.randomUUID().toString();
        }
        return uuid;
    }
}
