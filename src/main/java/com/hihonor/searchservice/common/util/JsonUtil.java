/*
 * Static helpers convert between JSON text, Gson trees and Java objects through one shared Gson
 * instance. Parsing helpers absorb bad input instead of throwing. Depending on the method, they
 * log and return an empty Optional, an empty list or array, a caller-given default, an empty
 * string or null. Key lookups read a field only when the target is a JsonObject and the value has
 * the expected JSON kind.
 */
package com.hihonor.searchservice.common.util;

import com.hihonor.smartsearch.dev.util.TextUtils;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSyntaxException;
import com.hihonor.smartsearch.dev.util.json.GsonEx;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;

import unnamed.AppLog2;
import unnamed.TagLogger;

public class JsonUtil {
    private static final String TAG = "JsonUtil";

    /**
     * Unlike the Type overload, malformed input is not caught here, so a JsonSyntaxException
     * reaches the caller.
     */
    public static <T> T jsonToBean(String json, Class<T> clazz) throws JsonSyntaxException {
        return getGson().fromJson(json, clazz);
    }

    /**
     * Empty text and parse failures both yield an empty Optional, and catching JsonParseException
     * also covers JsonSyntaxException. JSON that Gson maps to null, such as the literal null, also
     * ends as empty through ofNullable.
     */
    public static <T> Optional<T> jsonToBean(String content, Type typeToken) {
        if (TextUtils.isEmpty(content)) {
            AppLog2.logError(TagLogger.withTag(TAG, "TextUtils.isEmpty "));
            return Optional.empty();
        }
        Optional<T> optional = Optional.empty();
        try {
            optional = Optional.ofNullable(getGson().fromJson(content, typeToken));
        } catch (JsonParseException jse) {
            AppLog2.logError(TagLogger.withTag(TAG, "JsonSyntaxException in jsonToBean for typeToken"));
        }
        return optional;
    }

    public static <T> String beanToJson(T bean) {
        return getGson().toJson(bean);
    }

    public static <T> List<T> fromJsonArray(JsonElement jsonElement, Class<T> clazz) {
        // Null arguments give an immutable empty list, while a non-array element gives a fresh
        // empty list.
        if (clazz == null || jsonElement == null) {
            return Collections.emptyList();
        }
        List<T> resp = new ArrayList<>();
        if (!jsonElement.isJsonArray()) {
            return resp;
        }
        JsonArray array = jsonElement.getAsJsonArray();
        Gson gson = getGson();
        // Elements that fail to convert are logged and skipped, so the result can be shorter than
        // the array. Three elements with a bad second one give two results, and positions no
        // longer match.
        for (JsonElement element : array) {
            try {
                resp.add(gson.fromJson(element, clazz));
            } catch (JsonSyntaxException e) {
                AppLog2.logError(TAG, "add JsonSyntaxException in fromJsonArray");
            }
        }
        return resp;
    }

    /**
     * 根据key获取JsonElement中的int值
     *
     * @param targetElement  查询对象
     * @param key            查询key
     * @param defaultNum 默认查找失败返回的值
     * @return int 查询到的值
     */
    public static int getIntValueByKey(JsonElement targetElement, String key, int defaultNum) {
        if (!(targetElement instanceof JsonObject) || com.hihonor.smartsearch.dev.util.TextUtils.isEmpty(key)) {
            return defaultNum;
        }
        // A missing key, JSON null, an object or an array all fall back to the default. A text
        // primitive is parsed, so "42" gives 42, while "abc" or true gives the default via
        // NumberFormatException.
        JsonElement element = targetElement.getAsJsonObject().get(key);
        if (!(element instanceof JsonPrimitive)) {
            return defaultNum;
        }
        try {
            return element.getAsInt();
        } catch (NumberFormatException e) {
            TagLogger.logError(TAG, "getIntValueByKey NumberFormatException");
            return defaultNum;
        }
    }

    public static float getFloatValueByKey(JsonElement targetElement, String key, float defaultNum) {
        if (!(targetElement instanceof JsonObject) || com.hihonor.smartsearch.dev.util.TextUtils.isEmpty(key)) {
            return defaultNum;
        }
        JsonElement element = targetElement.getAsJsonObject().get(key);
        if (!(element instanceof JsonPrimitive)) {
            return defaultNum;
        }
        try {
            return element.getAsFloat();
        } catch (NumberFormatException e) {
            TagLogger.logError(TAG, "getFloatValueByKey NumberFormatException");
            return defaultNum;
        }
    }

    /**
     * 根据key获取JsonElement中的string值
     *
     * @param targetElement 查询对象
     * @param key           查询key
     * @return string 查询到的值
     */
    public static String getStringValueByKey(JsonElement targetElement, String key) {
        if (!(targetElement instanceof JsonObject) || com.hihonor.smartsearch.dev.util.TextUtils.isEmpty(key)) {
            return "";
        }
        // Numbers and booleans come back as their text, so 5 gives "5". A missing key, JSON null,
        // an object or an array give an empty string.
        JsonElement element = targetElement.getAsJsonObject().get(key);
        if (!(element instanceof JsonPrimitive)) {
            return "";
        }
        return element.getAsString();
    }

    /**
     * Every helper here goes through this accessor, so all conversions share GsonEx's
     * configuration.
     */
    public static Gson getGson() {
        return GsonEx.getGson();
    }

    public static JsonArray getJsonArray(String string) {
        // This empty array is the fallback for malformed text, or for a top level that is not an
        // array, where getAsJsonArray throws IllegalStateException. The failure is logged only
        // when debug logging is on.
        JsonArray jsonArray = new JsonArray();
        try {
            return JsonParser.parseString(string).getAsJsonArray();
        } catch (JsonParseException | IllegalStateException e) {
            String message = TagLogger.withTag(TAG, "parse JsonArray fail");
            // priority 3 is the debug level
            if (TagLogger.isDebug) {
                AppLog2.logger.log(3, message);
            }
        }
        return jsonArray;
    }

    public static Optional<JsonArray> getJsonArrayByKey(JsonObject object, String key) {
        if (object == null || com.hihonor.smartsearch.dev.util.TextUtils.isEmpty(key)) {
            return Optional.empty();
        }
        // The array held inside the object is returned, so edits through the Optional change the
        // object.
        JsonElement element = object.get(key);
        if (!(element instanceof JsonArray)) {
            return Optional.empty();
        }
        return Optional.of(element.getAsJsonArray());
    }

    /**
     * 获取JsonObject中的String字段值，若出现异常直接返回空
     *
     * @param object 查询对象
     * @param key key值
     * @return String 查询到的值
     */
    public static String getStrFormJson(JsonObject object, String key) {
        if (object == null) {
            return "";
        }
        String value = "";
        try {
            // JSON null, objects, and arrays without exactly one element make getAsString throw,
            // which is caught, so they give an empty string. A one-element array gives that
            // element's text.
            JsonElement element = object.get(key);
            if (element != null) {
                value = element.getAsString();
            }
        } catch (ClassCastException | IllegalStateException | UnsupportedOperationException ex) {
            TagLogger.logError(TAG, "getStrFormJson Exception");
        }
        return value;
    }

    /**
     * Empty text, malformed JSON or a top level that is not an object returns null rather than an
     * Optional, so callers must check for null.
     */
    public static JsonObject parseJson(String data) {
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        JsonObject resObj = null;
        try {
            resObj = JsonParser.parseString(data).getAsJsonObject();
        } catch (JsonParseException | IllegalStateException e) {
            AppLog2.logError(TagLogger.withTag(TAG, "parseJson err."));
        }
        return resObj;
    }
}
