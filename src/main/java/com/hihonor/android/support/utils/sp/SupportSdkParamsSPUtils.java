/*
 * Persists the SupportReq setup parameters and a dark-mode flag in one private SharedPreferences
 * file, so they can be rebuilt later without the caller supplying them again. saveSupportReq
 * writes eight string fields. getSupportReq reads the same eight keys back into a new SupportReq
 * through its builder. The dark-mode flag lives in the same file but is saved and read only
 * through its own pair of methods.
 */
package com.hihonor.android.support.utils.sp;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.hihonor.android.support.SupportReq;

/**
 * SupportReq初始化参数的SharedPreferences存取
 */
public class SupportSdkParamsSPUtils {

    public static final String TAG = "SupportSdkParamsSPUtils";

    /**
     * 请求文件名
     */
    private static final String REQ_SP_FILE_NAME = "support_sdk_params";

    private static final String APP_CODE = "appCode";

    private static final String APP_KEY = "appKey";

    private static final String LANGUAGE_CODE = "languageCode";

    private static final String DEFAULT_LANGUAGE_CODE = "defaultLanguageCode";

    private static final String COUNTRY_CODE = "countryCode";

    private static final String LOG_PATH = "logPath";

    /**
     * 微搜地址
     */
    private static final String SUPPORT_SERVER_URL = "supportServerUrl";

    /**
     * HA地址
     */
    private static final String HA_SDK_SERVER = "haSdkServer";

    /**
     * 暗黑模式
     */
    private static final String ALWAYS_IN_DARK_MODE = "alwaysInDarkMode";

    /**
     * 空字符
     */
    private static final String EMPTY_STRING = "";


    /**
     * @param context 上下文
     * @return SupportReq 请求参数
     */
    public static SupportReq getSupportReq(Context context) {
        Log.i(TAG, "getSupportReq from sp");
        // Keys that were never saved come back as empty strings rather than null, so on first use
        // the SupportReq is built entirely from empty strings.
        SharedPreferences requestSp = context.getSharedPreferences(REQ_SP_FILE_NAME, Context.MODE_PRIVATE);
        SupportReq.Builder builder = new SupportReq.Builder()
                .setAppCode(requestSp.getString(APP_CODE, EMPTY_STRING))
                .setAppKey(requestSp.getString(APP_KEY, EMPTY_STRING))
                .setCountryCode(requestSp.getString(COUNTRY_CODE, EMPTY_STRING))
                .setLanguageCode(requestSp.getString(LANGUAGE_CODE, EMPTY_STRING))
                .setDefaultLanguageCode(requestSp.getString(DEFAULT_LANGUAGE_CODE, EMPTY_STRING))
                .setSupportServerUrl(requestSp.getString(SUPPORT_SERVER_URL, EMPTY_STRING))
                .setHaSdkServer(requestSp.getString(HA_SDK_SERVER, EMPTY_STRING))
                .setLogPath(requestSp.getString(LOG_PATH, EMPTY_STRING));
        return builder.build();
    }

    /**
     * @param context    上下文
     * @param supportReq 配置信息
     */
    public static void saveSupportReq(Context context, SupportReq supportReq) {
        Log.i(TAG, "saveSupportReq to sp");
        SharedPreferences requestSp = context.getSharedPreferences(REQ_SP_FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = requestSp.edit();
        // Every field is written on each save. A null getter result removes that key, and
        // getSupportReq then reads it back as an empty string.
        editor.putString(APP_CODE, supportReq.getAppCode());
        editor.putString(APP_KEY, supportReq.getAppKey());
        editor.putString(LANGUAGE_CODE, supportReq.getLanguageCode());
        editor.putString(DEFAULT_LANGUAGE_CODE, supportReq.getDefaultLanguageCode());
        editor.putString(COUNTRY_CODE, supportReq.getCountryCode());
        editor.putString(SUPPORT_SERVER_URL, supportReq.getSupportServerUrl());
        editor.putString(LOG_PATH, supportReq.getLogPath());
        editor.putString(HA_SDK_SERVER, supportReq.getHaSdkServer());
        // apply updates the in-memory values at once and writes to disk asynchronously. A
        // getSupportReq right after this sees the new values, but a process crash before the write
        // can lose them.
        editor.apply();
    }

    /**
     * @param context 上下文
     * @return 是否强制使用暗黑模式
     */
    public static boolean getAlwaysInDarkMode(Context context) {
        Log.i(TAG, "saveAlwaysInDarkMode to sp");
        SharedPreferences requestSp = context.getSharedPreferences(REQ_SP_FILE_NAME, Context.MODE_PRIVATE);
        // Returns false when the flag was never saved.
        return requestSp.getBoolean(ALWAYS_IN_DARK_MODE, false);
    }

    /**
     * @param context        上下文
     * @param alwaysInLumina 是否强制使用暗黑模式
     */
    public static void saveAlwaysInDarkMode(Context context, boolean alwaysInLumina) {
        Log.i(TAG, "saveAlwaysInDarkMode to sp");
        SharedPreferences requestSp = context.getSharedPreferences(REQ_SP_FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = requestSp.edit();
        editor.putBoolean(ALWAYS_IN_DARK_MODE, alwaysInLumina);
        editor.apply();
    }
}
