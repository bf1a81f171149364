/*
 * Keeps a cache of access tokens in a per-process SharedPreferences file named "IA_config_" plus
 * the process name, stored under keys "authByPki_accessToken_" plus the token. initAccessToken
 * deletes that key, and isNeedRemoveCachedToken reports whether it holds a non-empty value. Both
 * open the file through getSharedPreferences, which prefers device-protected storage. It yields an
 * empty Optional when the context is null or opening fails, and the callers then do nothing or
 * return false.
 */
package com.hihonor.intelligent.kit.utils;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.hihonor.intellianalytics.utils.EnvironmentUtil;
import com.hihonor.intelligent.util.LogUtil;
import com.hihonor.intelligent.util.StringUtil;

import java.util.Optional;

public class BaseUtils {
    private static final String TAG = "BaseUtils";

    /**
     * An empty value means the name is not resolved yet. If the lookup comes back null or empty,
     * it is repeated on the next call.
     */
    private static String currentProcessName = "";

    /**
     * remove the cached access token
     *
     * @param token token
     */
    public static void initAccessToken(String token) {
        // The commit result from removePrefString is discarded, so a failed removal is not
        // reported to the caller.
        removePrefString(EnvironmentUtil.getAppContext(), "IA_config_" + getCurrentProcessName(),
                "authByPki_accessToken_" + token);
    }

    private static String getCurrentProcessName() {
        if (TextUtils.isEmpty(currentProcessName)) {
            currentProcessName = Application.getProcessName();
        }
        // This logs on every call, not only when the name is first resolved.
        LogUtil.info(TAG, "CurrentProcessName: " + currentProcessName);
        return currentProcessName;
    }

    /**
     * Only null and zero length count as empty, so a whitespace string such as " " is not empty.
     */
    public static final boolean isEmpty(String content) {
        if (content == null) {
            return true;
        } else {
            return content.length() == 0;
        }
    }

    /**
     * get shared preferences
     *
     * @param context  context
     * @param fileName file name
     * @return optional of SharedPreferences
     */
    private static Optional<SharedPreferences> getSharedPreferences(Context context, String fileName) {
        SharedPreferences preferences = null;
        if (context == null) {
            LogUtil.error(TAG, "context is null at getSharedPreferences");
            return Optional.empty();
        }
        // Device-protected storage can be read before the user unlocks the device. If no such
        // context is returned, the original context is used instead.
        Context storageContext = context.createDeviceProtectedStorageContext();
        if (storageContext == null) {
            LogUtil.error(TAG, "storageContext is null at getSharedPreferences");
        } else {
            context = storageContext;
        }
        try {
            // An IllegalStateException here leaves preferences null, which becomes an empty
            // Optional.
            preferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        } catch (IllegalStateException e) {
            LogUtil.error(TAG, "getSharedPreferences occur IllegalStateException");
        }
        return Optional.ofNullable(preferences);
    }

    /**
     * check if cached token needs to be removed
     *
     * @param token token
     * @return true if removal needed, false otherwise
     */
    public static boolean isNeedRemoveCachedToken(String token) {
        Context context = EnvironmentUtil.getAppContext();
        SharedPreferences preferences = getSharedPreferences(context,
                "IA_config_" + getCurrentProcessName()).orElse(null);
        if (preferences == null) {
            LogUtil.error(TAG, "preferences is null at storePrefString");
            return false;
        }
        // A missing key returns the default "", so it gives false. Any stored non-empty string
        // gives true.
        String value = preferences.getString("authByPki_accessToken_" + token, "");
        LogUtil.info(TAG, "value is empty: " + StringUtil.isEmpty(value));
        return !StringUtil.isEmpty(value);
    }

    /**
     * remove a key from the given preferences file
     *
     * @param context context
     * @param name    name
     * @param key     key
     * @return whether operation succeeded
     */
    private static boolean removePrefString(Context context, String name, String key) {
        SharedPreferences preferences = getSharedPreferences(context, name).orElse(null);
        if (preferences == null) {
            LogUtil.error(TAG, "preferences is null at storePrefString");
            return false;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove(key);
        // commit writes synchronously and returns whether the write reached storage.
        return editor.commit();
    }

}
