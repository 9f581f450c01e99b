/*
 * Host stand-in: the device's settings. As on a device, a name that moved from Settings.System to
 * Settings.Secure (android_id among them) is read from Settings.Secure, and the device has an
 * android_id: a random 64-bit hex id made on first read.
 */
package com.zalvolio.host.device;

import android.content.ContentResolver;
import android.provider.Settings;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSettings;

import java.security.SecureRandom;
import java.util.Set;

@Implements(Settings.System.class)
public class ShadowDeviceSettings extends ShadowSettings.ShadowSystem {
    @Implementation
    @SuppressWarnings("unchecked")
    protected static String getStringForUser(ContentResolver cr, String name, int userHandle) {
        boolean moved = Settings.Secure.ANDROID_ID.equals(name);
        try {
            java.lang.reflect.Field f = Settings.System.class.getDeclaredField("MOVED_TO_SECURE");
            f.setAccessible(true);
            moved |= ((Set<String>) f.get(null)).contains(name);
        } catch (ReflectiveOperationException ignored) {
        }
        if (!moved) return ShadowSettings.ShadowSystem.getStringForUser(cr, name, userHandle);
        // For a name moved to Settings.Secure this reads the calling user's value, so `userHandle`
        // is ignored; Android's own `Settings.System.getStringForUser` reads Settings.Secure for
        // the given user.
        String value = Settings.Secure.getString(cr, name);
        if (value == null && Settings.Secure.ANDROID_ID.equals(name)) {
            value = Long.toHexString(new SecureRandom().nextLong());
            Settings.Secure.putString(cr, name, value);
        }
        return value;
    }
}
