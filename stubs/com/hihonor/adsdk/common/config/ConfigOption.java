// Stand-in for the ad SDK's configuration option (com.hihonor.adsdk), which no registry serves (the ad SDK is not
// rebuilt): an option's key, its default value and the SDK's flag for it, as SdkConfig declares them; no file reads one.
package com.hihonor.adsdk.common.config;

public final class ConfigOption<T> {
    public final String key;
    public final T defaultValue;
    public final boolean flag;

    public ConfigOption(String key, T defaultValue, boolean flag) {
        this.key = key;
        this.defaultValue = defaultValue;
        this.flag = flag;
    }
}
