// Stand-in for the device maker's framework extension SettingsEx (com.hihonor.android.*, on the device only), which no registry serves: per-user settings reads; this device has one user, so they read the caller settings provider.
package com.hihonor.android.provider;

import android.content.ContentResolver;
import android.provider.Settings;

public final class SettingsEx {
    private SettingsEx() {
    }

    public static final class Secure {
        private Secure() {
        }

        public static int getIntForUser(ContentResolver resolver, String name, int def, int userId) {
            return Settings.Secure.getInt(resolver, name, def);
        }
    }

    public static final class System {
        private System() {
        }

        public static int getIntForUser(ContentResolver resolver, String name, int def, int userId) {
            return Settings.System.getInt(resolver, name, def);
        }
    }
}
