/*
 * Picks one device identifier: a validated Android ID, else a validated advertising ID, else a
 * fresh random UUID, so the result is never null.
 */
package com.evsanor.utils;

import java.util.Arrays;
import java.util.UUID;

public class EvsaNorId {
    private static String[] AAIDS_EXCLUDED = new String[]{"00000000-0000-0000-0000-000000000000", "ffffffff-ffff-ffff-ffff-ffffffffffff"};
    private static String AAID_REGEX = "^[0-9a-fA-F-]{36}$";

    private static String[] ANIDS_EXCLUDED = new String[]{"0000000000000000", "ffffffffffffffff"};
    private static String ANID_REGEX = "^[0-9a-zA-Z]{8,16}$";
    private static int ANID_LENGTH = 16;

    public static String getEvsaNorId(String AAID, String ANID) {
        if (ANID != null) {
            if (!ANID.matches(ANID_REGEX)) {
                ANID = null;
            } else {
                // An 8 to 15 character ID is left-padded with zeros to 16, e.g. "abc12345" becomes
                // "00000000abc12345", so it lines up with the 16-character excluded values.
                int len = ANID.length();
                if (len < ANID_LENGTH) {
                    for (int i = 0 ; i < ANID_LENGTH - len; i++) {
                        ANID = "0" + ANID;
                    }
                }
                // Padding runs before this check, so a short all-zero ID such as "00000000" is
                // also rejected.
                if (Arrays.asList(ANIDS_EXCLUDED).contains(ANID)) {
                    ANID = null;
                }
            }
        }

        if (AAID != null) {
            // The advertising ID must be exactly 36 hex digits or dashes and not an excluded
            // value; it is used as given, without padding.
            if (!AAID.matches(AAID_REGEX) || Arrays.asList(AAIDS_EXCLUDED).contains(AAID)) {
                AAID = null;
            }
        }

        if (ANID == null) {
            if (AAID != null) {
                ANID = AAID;
            } else {
                ANID = UUID.randomUUID().toString();
            }
        }


        return ANID;
    }
}
