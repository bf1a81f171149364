package com.hihonor.intellianalytics.utils.tools;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.hihonor.intellianalytics.utils.log.RunLog;

import java.util.Optional;

/**
 * gson转bean工具类
 *
 */
public final class GsonUtils {

    private static final String TAG = "GsonUtils";

    private GsonUtils() {
    }

    /**
     * Builds a new Gson on each call, so callers share no serializer state.
     */
    public static Gson createInstanceByDefault() {
        return new Gson();
    }

    /**
     * parseObjectToStr
     * @param object Object
     * @return JSON string, or empty if object is null
     */
    public static <T> Optional<String> parseObjectToStr(T object) {
        // A null object yields an empty Optional rather than the JSON text "null".
        if (object == null) {
            RunLog.e(TAG, "object is null");
            return Optional.empty();
        }
        return Optional.of(createInstanceByDefault().toJson(object));
    }

    /**
     * parseStrToObject
     * @param jsonStr JSON string
     * @param clazz target class
     * @return parsed object, or empty on null input or parse failure
     */
    public static <T> Optional<T> parseStrToObject(String jsonStr, Class<T> clazz) {
        if (jsonStr == null) {
            RunLog.e(TAG, "parseStrToObject jsonStr is null");
            return Optional.empty();
        }
        if (clazz == null) {
            RunLog.e(TAG, "parseStrToObject clazz is null");
            return Optional.empty();
        }
        // Stays null when parsing fails or when Gson returns null for input such as an empty
        // string, so both cases come back as an empty Optional.
        T t = null;
        try {
            t = createInstanceByDefault().fromJson(jsonStr, clazz);
        } catch (JsonSyntaxException | NumberFormatException e) {
            RunLog.e(TAG, "parseStrToObject Exception: " + e.getMessage());
        }
        return Optional.ofNullable(t);
    }
}
