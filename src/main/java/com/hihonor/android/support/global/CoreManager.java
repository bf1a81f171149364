package com.hihonor.android.support.global;

import android.content.Context;

import com.hihonor.android.support.SupportReq;
import com.hihonor.android.support.bean.NewSuggestionConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * The support module's shared state: its settings ({@link #config}, set by SupportSDK.init), the
 * feedback form settings for questions and for suggestions, the scene it runs in, the online
 * service address and the components the support server enables. No support server is reached
 * here, so the form settings and the online address stay unset and no component is enabled.
 */
public final class CoreManager {

    public static SupportReq config;

    public static Context mContext;

    /** Form settings of a question (problem) report and of a suggestion. */
    public static NewSuggestionConfig questionConfig;

    public static NewSuggestionConfig suggestionConfig;

    /** The host scene ("clipApp" gets its own accent colours). */
    public static String useScene;

    public static boolean alwaysInDarkMode;

    private static String onlineUrl;

    private static String emailSupportLanguage;

    private static final Map<String, Object> COMPONENTS_CONFIG = new HashMap<>();

    private CoreManager() {
    }

    /** Address of the online service: an e-mail address, a web page or a hotline number. */
    public static String getOnlineUrl() {
        return onlineUrl;
    }

    public static boolean isEmail() {
        return onlineUrl != null && onlineUrl.contains("@");
    }

    public static boolean isUrl() {
        return onlineUrl != null && (onlineUrl.startsWith("http://") || onlineUrl.startsWith("https://"));
    }

    public static String getEmailSupportLanguage() {
        return emailSupportLanguage;
    }

    /** Component tag -> its settings, as the support server enables them. */
    public static Map<String, Object> getComponentsConfig() {
        return COMPONENTS_CONFIG;
    }
}
