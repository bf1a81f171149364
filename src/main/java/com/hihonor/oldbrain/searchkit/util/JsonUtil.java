/*
 * Wraps Gson and org.json so that the parsing errors each method catches are logged and turned
 * into Optional.empty(), null, an empty array or a shorter list. Every call gets a fresh Gson from
 * getGson, so no converter state is shared between calls. The list readers convert element by
 * element, dropping elements that fail to map while keeping the rest.
 */
package com.hihonor.oldbrain.searchkit.util;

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
import java.util.Iterator;
import java.util.List;
import java.util.Optional;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtil {

    private static final String TAG = "JsonUtil";

    private JsonUtil() {
    }

    public static Gson getGson() {
        return new Gson();
    }

    /**
     * Optional.empty() covers both a syntax error and Gson returning null, as it does for a null
     * or JSON-null element.
     */
    public static <T> Optional<T> jsonToBean(JsonElement jsonElement, Class<T> clazz) {
        try {
            return Optional.ofNullable(getGson().fromJson(jsonElement, clazz));
        } catch (JsonSyntaxException exception) {
            Logger.error(TAG, "JsonSyntaxException in jsonToBean for class");
        }
        return Optional.empty();
    }

    /**
     * Null or empty content makes Gson return null, which also gives Optional.empty().
     */
    public static <T> Optional<T> jsonToBean(String content, Class<T> clazz) {
        try {
            return Optional.ofNullable(getGson().fromJson(content, clazz));
        } catch (JsonSyntaxException exception) {
            Logger.error(TAG, "JsonSyntaxException in jsonToBean for class");
        }
        return Optional.empty();
    }

    /**
     * Catches JsonParseException, the parent of JsonSyntaxException, so I/O errors during parsing
     * also become Optional.empty().
     */
    public static <T> Optional<T> jsonToBean(String content, Type typeToken) {
        try {
            return Optional.ofNullable(getGson().fromJson(content, typeToken));
        } catch (JsonParseException exception) {
            Logger.error(TAG, "JsonSyntaxException in jsonToBean for typeToken");
        }
        return Optional.empty();
    }

    /**
     * Each element is serialized with Gson and re-parsed as an org.json JSONObject; an element
     * whose JSON is not an object, such as "a" serialized as "\"a\"", throws JSONException and is
     * left out, so ["a"] gives "[]". A null or empty list gives "" rather than "[]".
     */
    public static String listToJson(List list) {
        if (list == null || list.isEmpty()) {
            return "";
        }
        JSONArray jsonArray = new JSONArray();
        int length = list.size();
        for (int i = 0; i < length; i++) {
            String javaBean = beanToJson(list.get(i));
            try {
                jsonArray.put(new JSONObject(javaBean));
            } catch (JSONException e) {
                Logger.error(TAG, "JSONException");
            }
        }
        return jsonArray.toString();
    }

    /**
     * Null class or empty text gives an immutable empty list, otherwise a new mutable one. Text
     * that is not a JSON array throws IllegalStateException at getAsJsonArray and gives an empty
     * list; an element that fails to map is skipped, so "[{...},\"x\"]" for a bean class keeps
     * only the first.
     */
    public static <T> List<T> fromJsonArray(String jsonString, Class<T> clazz) {
        if (clazz == null || TextUtils.isEmpty(jsonString)) {
            return Collections.emptyList();
        }
        List<T> objectList = new ArrayList<>();
        try {
            Iterator iterator;
            iterator = JsonParser.parseString(jsonString).getAsJsonArray().iterator();
            while (iterator.hasNext()) {
                JsonElement element = (JsonElement)iterator.next();
                try {
                    objectList.add(getGson().fromJson(element, clazz));
                } catch (JsonSyntaxException exception) {
                    Logger.error(TAG, "add JsonSyntaxException in fromJsonArray");
                }
            }
        } catch (JsonSyntaxException | JsonIOException | NumberFormatException
                | IllegalStateException exception) {
            Logger.error(TAG, "Exception in fromJsonArray");
        }
        return objectList;
    }

    /**
     * Same element mapping for an already parsed tree; an element that is not an array gives an
     * empty list without logging.
     */
    public static <T> List<T> fromJsonArray(JsonElement jsonArray, Class<T> clazz) {
        if (clazz == null || jsonArray == null) {
            return Collections.emptyList();
        }
        List<T> objectList = new ArrayList<>();
        if (jsonArray.isJsonArray()) {
            Iterator iterator = jsonArray.getAsJsonArray().iterator();
            while (iterator.hasNext()) {
                JsonElement element = (JsonElement)iterator.next();
                try {
                    objectList.add(getGson().fromJson(element, clazz));
                } catch (JsonSyntaxException exception) {
                    Logger.error(TAG, "add JsonSyntaxException in fromJsonArray");
                }
            }
        }
        return objectList;
    }

    /**
     * Maps each element with the given type; elements that fail are skipped as in fromJsonArray,
     * and input that is not an array gives an empty list.
     */
    public static <T> List<T> jsonToBeanList(String gsonStr, Type typeToken) {
        List<T> objectList = new ArrayList<>();
        try {
            JsonParser parser = new JsonParser();
            Iterator iterator = parser.parse(gsonStr).getAsJsonArray().iterator();
            while (iterator.hasNext()) {
                JsonElement element = (JsonElement)iterator.next();
                try {
                    objectList.add(getGson().fromJson(element, typeToken));
                } catch (JsonSyntaxException exception) {
                    Logger.error(TAG, "JsonSyntaxException in jsonToBean for typeToken");
                }
            }
        } catch (JsonSyntaxException | NumberFormatException | IllegalStateException exception) {
            Logger.error(TAG, "Exception in fromJsonArray");
        }
        return objectList;
    }

    public static <T> String beanToJson(T clazz) {
        Gson gson = getGson();
        return gson.toJson(clazz);
    }

    /**
     * Returns the parsed array itself; the prepared empty array is returned only when the text is
     * malformed or not an array.
     */
    public static JsonArray getJsonArray(String jsonString) {
        JsonArray jsonArray = new JsonArray();
        try {
            return JsonParser.parseString(jsonString).getAsJsonArray();
        } catch (JsonParseException | IllegalStateException exception) {
            Logger.debug(TAG, "parse JsonArray fail");
        }
        return jsonArray;
    }

    /**
     * Gives null instead of throwing for a null array or an index outside 0..size-1; for a
     * three-element array, index 3 gives null.
     */
    public static JsonElement getJsonArrayElement(JsonArray array, int index) {
        if (array == null) {
            return null;
        }
        if (index < 0 || index >= array.size()) {
            return null;
        }
        return array.get(index);
    }

    /**
     * Empty text, malformed text, or text that parses to something other than an object, such as
     * "[1]", gives Optional.empty().
     */
    public static Optional<JsonObject> getJsonObject(String jsonString) {
        if (TextUtils.isEmpty(jsonString)) {
            return Optional.empty();
        }
        try {
            return Optional.ofNullable(JsonParser.parseString(jsonString).getAsJsonObject());
        } catch (JsonParseException | IllegalStateException exception) {
            Logger.error(TAG, "parse JsonObject get error.");
        }
        return Optional.empty();
    }

    /**
     * Gives null on failure and has no empty check: "" parses to JSON null, getAsJsonObject throws
     * IllegalStateException, and the result is null, which ConvertUtils tests for.
     */
    public static JsonObject parseJson(String jsonStr) {
        JsonObject jsonObject = null;
        try {
            jsonObject = JsonParser.parseString(jsonStr).getAsJsonObject();
        } catch (JsonParseException | IllegalStateException exception) {
            Logger.error(TAG, "parseJson err.");
        }
        return jsonObject;
    }
}
