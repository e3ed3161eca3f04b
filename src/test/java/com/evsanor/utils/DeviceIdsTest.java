/*
 * Checks, under Robolectric, the rules that pick a device id. EvsaNorId prefers a valid ANID over
 * the AAID and otherwise makes a random UUID, and InstallUUID keeps one UUID in the default
 * preferences. IMEI needs the phone-state permission, and OAIDUtil returns the OAID that the
 * device-id helper reports.
 */
package com.evsanor.utils;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.evsanor.util.deprecated.IMEI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTelephonyManager;

@RunWith(RobolectricTestRunner.class)
public class DeviceIdsTest {
    private static final String AAID = "0a1b2c3d-0000-4000-8000-00000000abcd";
    /**
     * Checks only length and allowed characters, so it accepts any 36-character mix of lowercase
     * hex and hyphens.
     */
    private static final String UUID_REGEX = "^[0-9a-f-]{36}$";
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void anidIsPaddedThenExcludedWhenAllZeros() {
        // An 8-character ANID is left-padded with zeros to 16, so "1234abcd" becomes
        // "000000001234abcd".
        assertEquals("000000001234abcd", EvsaNorId.getEvsaNorId(AAID, "1234abcd"));
        assertEquals(AAID, EvsaNorId.getEvsaNorId(AAID, "00000000"));
    }

    @Test
    public void badAnidFallsBackToAaid() {
        // An ANID that is not valid is rejected, and the AAID is returned as it is.
        assertEquals(AAID, EvsaNorId.getEvsaNorId(AAID, "bad-anid!"));
    }

    @Test
    public void excludedAaidIsDroppedCaseSensitively() {
        String upper = "FFFFFFFF-FFFF-FFFF-FFFF-FFFFFFFFFFFF";
        // The uppercase form is returned unchanged, so the exclusion matches only the exact
        // lowercase string.
        assertEquals(upper, EvsaNorId.getEvsaNorId(upper, null));
        String excluded = upper.toLowerCase();
        assertNotEquals(excluded, EvsaNorId.getEvsaNorId(excluded, null));
    }

    @Test
    public void noIdGivesRandomUuid() {
        String first = EvsaNorId.getEvsaNorId(null, null);
        assertTrue(first.matches(UUID_REGEX));
        // When both arguments are invalid, the call falls through to a new random UUID, which
        // differs from the first call's.
        assertNotEquals(first, EvsaNorId.getEvsaNorId("bad", "?"));
    }

    @Test
    public void installUuidIsKeptAndBadStoredValueReplaced() {
        // commit writes synchronously, so getUUID sees the invalid stored value and has to replace
        // it.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("evsanor_install_uuid", "not-a-uuid").commit();
        String uuid = InstallUUID.getUUID(app);
        assertTrue(uuid.matches(UUID_REGEX));
        // The second call returns the same value, which shows that the replacement was stored.
        assertEquals(uuid, InstallUUID.getUUID(app));
    }

    @Test
    public void imeiNeedsPermissionThenFallsBackToMeid() {
        ShadowTelephonyManager telephony = shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE));
        telephony.setImei("356938035643809");
        // READ_PHONE_STATE is not granted yet, so the IMEI stays hidden even though the telephony
        // service has one.
        assertNull(IMEI.getIMEI(app));
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        assertEquals("356938035643809", IMEI.getIMEI(app));
        telephony.setImei("");
        telephony.setMeid("A10000009296F2");
        assertEquals("A10000009296F2", IMEI.getIMEI(app));
        telephony.setMeid("");
        assertNull(IMEI.getIMEI(app));
    }

    @Test
    public void oaidComesFromTheDeviceUnlessAllZerosOrUnsupported() throws Throwable {
        // With no "oaid" setting the helper reports no support, so the result is null.
        assertNull(OAIDUtil.get(app));
        Settings.Secure.putString(app.getContentResolver(), "oaid", "7f3e2a1b-oaid");
        assertEquals("7f3e2a1b-oaid", OAIDUtil.get(app));
        Settings.Secure.putString(app.getContentResolver(), "oaid", "00000000-0000-0000-0000-000000000000");
        assertNull(OAIDUtil.get(app));
    }
}
