// Stand-in for the device maker's framework extension Build (com.hihonor.android.*, on the device only), which no registry serves: the maker build constants; MAGIC_SDK_INT is read from the ro.build.magic_api_level property (0 where unset).
package com.hihonor.android.os;

import android.os.SystemProperties;

public final class Build {
    private Build() {
    }

    public static final class VERSION {
        public static final int MAGIC_SDK_INT = SystemProperties.getInt("ro.build.magic_api_level", 0);

        private VERSION() {
        }
    }
}
