/*
 * Wraps Gson and org.json to convert between JSON text, Gson trees, beans and lists. Each call
 * builds a fresh Gson through getGson. Parse failures are caught and logged instead of thrown, and
 * the caller gets an empty Optional, an empty list, an empty JsonArray, null or an empty string.
 * The list conversions skip single elements that fail to bind and keep the rest.
 */
package com.hihonor.brain.searchkit.util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * JsonUtil json解析工具类
 *
 */
public class JsonUtil {
    private static final String TAG = "JsonUtil";

    private JsonUtil() {

    }

    public static <T> String beanToJson(T obj) {
        return getGson().toJson(obj);
    }

    /**
     * Returns a new instance on every call, so no configuration or state is shared between
     * conversions.
     */
    public static Gson getGson() {
        return new Gson();
    }

    /**
     * Empty when Gson throws JsonSyntaxException or yields null, as it does for a JsonNull input.
     */
    public static <T> Optional<T> jsonToBean(JsonElement json, Class<T> cls) {
        Optional<T> optional = Optional.empty();
        try {
            return Optional.ofNullable(getGson().fromJson(json, cls));
        } catch (JsonSyntaxException e) {
            Logger.error(TAG, "JsonSyntaxException in jsonToBean for class");
            return optional;
        }
    }

    /**
     * A null or empty string makes Gson return null, which also ends up as an empty Optional.
     */
    public static <T> Optional<T> jsonToBean(String jsonStr, Class<T> cls) {
        try {
            return Optional.ofNullable(getGson().fromJson(jsonStr, cls));
        } catch (JsonSyntaxException e) {
            Logger.error(TAG, "JsonSyntaxException in jsonToBean for class");
        }
        return Optional.empty();
    }

    /**
     * json字符串转换成对象
     *
     * @param jsonStr json字符串
     * @param type    支持两种，一种通过反射获取type，一种通过类的type method
     */
    public static <T> Optional<T> jsonToBean(String jsonStr, Type type) {
        Optional<T> optional = Optional.empty();
        try {
            return Optional.ofNullable(getGson().fromJson(jsonStr, type));
        } catch (JsonParseException e) {
            Logger.error(TAG, "JsonSyntaxException in jsonToBean for typeToken");
            return optional;
        }
    }

    /**
     * jsonToBeanList
     *
     * @param jsonStr json字符串
     * @param type    支持两种，一种通过反射获取type，一种通过类的type method
     * @return 返回list
     */
    public static <T> List<T> jsonToBeanList(String jsonStr, Type type) {
        List<T> list = new ArrayList<>();
        try {
            // A string whose root is not an array makes getAsJsonArray throw
            // IllegalStateException, which the outer catch turns into an empty list.
            JsonArray jsonArray = new JsonParser().parse(jsonStr).getAsJsonArray();
            for (JsonElement jsonElement : jsonArray) {
                try {
                    // A failing element is logged and skipped. For [{...}, "bad", {...}] bound to
                    // a bean class, the list keeps the two objects.
                    list.add(getGson().fromJson(jsonElement, type));
                } catch (JsonSyntaxException e) {
                    Logger.error(TAG, "JsonSyntaxException in jsonToBean for typeToken");
                }
            }
            return list;
        } catch (JsonSyntaxException | NumberFormatException | IllegalStateException e) {
            Logger.error(TAG, "Exception in fromJsonArray");
        }
        return list;
    }

    public static <T> List<T> fromJsonArray(JsonElement jsonElement, Class<T> cls) {
        if (cls == null || jsonElement == null) {
            // Null inputs get the immutable Collections.emptyList(), while every other path
            // returns a mutable ArrayList, so callers must not assume they can add to the result.
            return Collections.emptyList();
        }
        List<T> list = new ArrayList<>();
        // A non-array element, such as a single object, gives an empty list rather than a one-item
        // list.
        if (jsonElement.isJsonArray()) {
            JsonArray jsonArray = jsonElement.getAsJsonArray();
            for (JsonElement element : jsonArray) {
                try {
                    list.add(getGson().fromJson(element, cls));
                } catch (JsonSyntaxException e) {
                    Logger.error(TAG, "add JsonSyntaxException in fromJsonArray");
                }
            }
        }
        return list;
    }

    /**
     * Returns a new empty JsonArray when the text is malformed or its root is not an array; this
     * failure is logged only at debug level.
     */
    public static JsonArray getJsonArray(String json) {
        JsonArray jsonArray = new JsonArray();
        try {
            return JsonParser.parseString(json).getAsJsonArray();
        } catch (JsonParseException | IllegalStateException e) {
            Logger.debug(TAG, "parse JsonArray fail");
            return jsonArray;
        }
    }

    public static <T> List<T> fromJsonArray(String jsonStr, Class<T> cls) {
        // Null or empty text returns the immutable empty list without parsing.
        if (cls == null || TextUtils.isEmpty(jsonStr)) {
            return Collections.emptyList();
        }
        List<T> list = new ArrayList<>();
        try {
            JsonArray jsonArray = JsonParser.parseString(jsonStr).getAsJsonArray();
            for (JsonElement jsonElement : jsonArray) {
                try {
                    list.add(getGson().fromJson(jsonElement, cls));
                } catch (JsonSyntaxException e) {
                    Logger.error(TAG, "add JsonSyntaxException in fromJsonArray");
                }
            }
            return list;
        } catch (JsonSyntaxException | JsonIOException | NumberFormatException | IllegalStateException e) {
            Logger.error(TAG, "Exception in fromJsonArray");
        }
        return list;
    }

    /**
     * Bounds-checked lookup: with a 3-element array, index 3 or -1 returns null instead of
     * throwing. A stored JsonNull element is returned as is, not as null.
     */
    public static JsonElement getJsonArrayElement(JsonArray array, int index) {
        if (array == null) {
            return null;
        }
        if (index >= 0 && index < array.size()) {
            return array.get(index);
        }
        return null;
    }

    /**
     * Returns null rather than an Optional when the text is malformed or its root is not an
     * object, such as "[1]". The ConvertUtils getters check for this null.
     */
    public static JsonObject parseJson(String json) {
        try {
            return JsonParser.parseString(json).getAsJsonObject();
        } catch (JsonParseException | IllegalStateException e) {
            Logger.error(TAG, "parseJson err.");
            return null;
        }
    }

    /**
     * Unlike parseJson, this checks for null or empty text first, and every failure comes back as
     * an empty Optional.
     */
    public static Optional<JsonObject> getJsonObject(String json) {
        if (TextUtils.isEmpty(json)) {
            return Optional.empty();
        }

        try {
            return Optional.ofNullable(JsonParser.parseString(json).getAsJsonObject());
        } catch (JsonParseException | IllegalStateException e) {
            Logger.error(TAG, "parse JsonObject get error.");
            return Optional.empty();
        }
    }

    /**
     * Each item is serialized by Gson and reparsed as a JSONObject, so only items that become JSON
     * objects are kept. An item that serializes to a primitive, an array or null throws
     * JSONException and is left out. Null or empty input gives "", not "[]".
     */
    public static String listToJson(List list) {
        if (list == null || list.isEmpty()) {
            return "";
        }
        JSONArray jsonArray = new JSONArray();
        int length = list.size();

        for (int i = 0; i < length; i++) {
            String json = getGson().toJson(list.get(i));
            try {
                jsonArray.put(new JSONObject(json));
            } catch (JSONException e) {
                Logger.error(TAG, "JSONException");
            }
        }
        return jsonArray.toString();
    }
}
