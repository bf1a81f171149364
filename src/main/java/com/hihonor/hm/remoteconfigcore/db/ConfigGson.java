/*
 * Provides one shared Gson instance that parses ConfigItem values through a registered custom
 * deserializer.
 */
package com.hihonor.hm.remoteconfigcore.db;

import com.google.gson.Gson;

public abstract class ConfigGson {
    public static final Gson GSON = new Gson().newBuilder()
            .registerTypeAdapter(ConfigItem.class, new ConfigItem$Companion$ConfigValueDeserializer(0))
            .create();
}
