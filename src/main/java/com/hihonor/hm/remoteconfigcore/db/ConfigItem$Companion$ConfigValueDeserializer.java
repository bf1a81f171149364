package com.hihonor.hm.remoteconfigcore.db;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

/**
 * Reads one config item of the response (ConfigGson): its key, group and value under the names of
 * the RemoteConfigs columns (configKey, configValue, groupName); a value that is an object or an
 * array is kept as its JSON text, since the table stores the value as a string.
 */
public final class ConfigItem$Companion$ConfigValueDeserializer implements JsonDeserializer<ConfigItem> {
    public ConfigItem$Companion$ConfigValueDeserializer(int kind) {
    }

    @Override
    public ConfigItem deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        JsonObject object = json.getAsJsonObject();
        ConfigItem item = new ConfigItem();
        item.setKey(text(object.get("configKey")));
        item.setValue(text(object.get("configValue")));
        item.setGroupName(text(object.get("groupName")));
        return item;
    }

    private static String text(JsonElement element) {
        if (element == null || element.isJsonNull()) {
            return null;
        }
        return element.isJsonPrimitive() ? element.getAsString() : element.toString();
    }
}
