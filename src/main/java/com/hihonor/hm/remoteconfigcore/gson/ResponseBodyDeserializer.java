/*
 * Parses a config response into ConfigResponseBody. code and msg are required, version is optional
 * and defaults to 0, and every element of the data array is parsed into a ConfigItem through the
 * shared ConfigGson, so its registered ConfigItem deserializer applies. A missing code or msg
 * makes get return null, and the resulting exception propagates to the caller.
 */
package com.hihonor.hm.remoteconfigcore.gson;

import android.util.Log;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.hihonor.hm.remoteconfigcore.db.ConfigGson;
import com.hihonor.hm.remoteconfigcore.db.ConfigItem;
import com.hihonor.hm.remoteconfigcore.net.ConfigResponseBody;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ResponseBodyDeserializer implements JsonDeserializer<ConfigResponseBody> {
    @Override
    public ConfigResponseBody deserialize(JsonElement json, Type typeOfT,
                                          JsonDeserializationContext context) {
        JsonObject object = json.getAsJsonObject();
        // 解析code
        int code = object.get("code").getAsInt();
        // 解析message
        String message = object.get("msg").getAsString();
        // 解析 version
        int version = 0;
        // A missing or JSON-null version keeps 0; a present value must be numeric.
        if (object.has("version") && !object.get("version").isJsonNull()) {
            version = object.get("version").getAsInt();
        }
        // 解析data
        List<ConfigItem> data = new ArrayList<>();
        JsonElement jsonDataList = object.get("data");
        // A missing or non-array data field gives an empty list, never null.
        if (jsonDataList != null && jsonDataList.isJsonArray()) {
            JsonArray jsonArray = jsonDataList.getAsJsonArray();
            // 解析数组
            for (JsonElement element : jsonArray) {
                // Each element is turned back into text and parsed with ConfigGson.GSON rather
                // than the passed context, so the ConfigItem adapter registered there is used.
                String itemJson = element.toString();
                ConfigItem item = new ConfigItem();
                try {
                    item = ConfigGson.GSON.fromJson(itemJson, ConfigItem.class);
                } catch (JsonSyntaxException e) {
                    Log.e("ConfigValues", "Json parsing exception", e);
                }
                // The item is added even after a syntax error, so it stays a default ConfigItem
                // and the list keeps one entry per array element.
                data.add(item);
            }
        }
        return new ConfigResponseBody(code, message, data, version);
    }
}
