// Stand-in for the device maker's framework extension FluencyDetectorManagerEx (com.hihonor.android.*, on the device only), which no registry serves: the jank (fluency) detector of the system; no detector runs here, so begin and end record nothing.
package com.hihonor.android.fluency;

import android.view.View;

public final class FluencyDetectorManagerEx {
    public static final class ConfigurationEx {
        private final int backType;
        private final View view;
        private String tag;
        private long timeout;

        private ConfigurationEx(int backType, View view) {
            this.backType = backType;
            this.view = view;
        }

        public static ConfigurationEx withView(int backType, View view) {
            return new ConfigurationEx(backType, view);
        }

        public ConfigurationEx setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public ConfigurationEx setTimeout(long timeout) {
            this.timeout = timeout;
            return this;
        }
    }

    private FluencyDetectorManagerEx() {
    }

    public static void begin(int type, ConfigurationEx configuration) {
    }

    public static void end(int type) {
    }
}
