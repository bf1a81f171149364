/*
 * The four fields are final and set once by the constructor, and the getters return them as
 * stored; getConfigItems hands out the same list object, so a caller that changes that list
 * changes the body's list.
 */
package com.hihonor.hm.remoteconfigcore.net;

import com.hihonor.hm.remoteconfigcore.db.ConfigItem;

import java.util.List;

/**
 * The remote-config response (ResponseBodyDeserializer builds it): service status code and
 * message, the config items and their version.
 */
public class ConfigResponseBody {
    private final int statusCode;
    private final String statusMessage;
    private final List<ConfigItem> configItems;
    private final int configVersion;

    /**
     * Values are kept as given, with no checks: a null message or item list stays null, and any
     * status code or version is accepted.
     */
    public ConfigResponseBody(int statusCode, String statusMessage, List<ConfigItem> configItems, int configVersion) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
        this.configItems = configItems;
        this.configVersion = configVersion;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public List<ConfigItem> getConfigItems() {
        return configItems;
    }

    public int getConfigVersion() {
        return configVersion;
    }
}
