/*
 * Stores and reads a few values in a preferences file named by a fixed prefix plus the current
 * process name, so each process keeps its own copy. Access tokens are encrypted with
 * AesEncryptorForToken before they are stored and decrypted when read. A missing or undecryptable
 * token reads back as an empty string. The other values are longs that read back as 0 when absent.
 * Every accessor builds the file name through getCurrentProcessName, which resolves the process
 * name once and keeps it in a static field.
 */
package com.hihonor.intellianalytics.utils.tools;

import android.app.Application;
import android.text.TextUtils;

import com.hihonor.intellianalytics.utils.EnvironmentUtil;
import com.hihonor.intellianalytics.utils.encrypt.AesEncryptorForToken;
import com.hihonor.intellianalytics.utils.log.RunLog;

public class AccessConfigSpUtils {

    /**
     * Prefix of the preferences file name; the process name is appended, so a process named
     * "app:worker" uses "IA_config_app:worker".
     */
    private static final String SP_NAME_OF_CONFIG = "IA_config_";

    /**
     * Empty until the first lookup; after that every call reuses the cached name.
     */
    private static String currentProcessName = "";

    private static final String TAG = "AccessConfigSpUtils";

    public static String getAccessToken(String accessTokenKeySuffix) {
        String encryptedResult = SpUtils.getPrefString(EnvironmentUtil.getAppContext(),
                SP_NAME_OF_CONFIG + getCurrentProcessName(),
                "authByPki_accessToken_" + accessTokenKeySuffix, null);
        // A token never stored, or stored as empty by storeAccessToken, returns empty without
        // trying to decrypt.
        if (TextUtils.isEmpty(encryptedResult)) {
            return "";
        }
        // A failed decryption also yields empty, so callers cannot tell a missing token from an
        // unreadable one.
        return new AesEncryptorForToken().decrypt(encryptedResult).orElse("");
    }

    private static String getCurrentProcessName() {
        if (TextUtils.isEmpty(currentProcessName)) {
            RunLog.w(TAG, "getCurrentProcessName empty");
            // Application.getProcessName needs API level 28 or later.
            currentProcessName = Application.getProcessName();
        }
        RunLog.i(TAG, "CurrentProcessName: " + currentProcessName);
        return currentProcessName;
    }

    /**
     * 0 means no version has been stored for this process.
     */
    public static long getPreAppVersion() {
        return SpUtils.getPrefLong(EnvironmentUtil.getAppContext(),
                SP_NAME_OF_CONFIG + getCurrentProcessName(), "authByPki_pre_app_v", 0L);
    }

    public static long getPreCertInvalidTime() {
        return SpUtils.getPrefLong(EnvironmentUtil.getAppContext(),
                SP_NAME_OF_CONFIG + getCurrentProcessName(), "authByPki_certInvalid", 0L);
    }

    public static long getPreSecReqTime() {
        return SpUtils
                .getPrefLong(EnvironmentUtil.getAppContext(), SP_NAME_OF_CONFIG + getCurrentProcessName(),
                        "authByPki_secReqTime", 0L);
    }

    public static void putPreCertInvalidTime(long certInvalidTime) {
        SpUtils.storePrefLong(EnvironmentUtil.getAppContext(), SP_NAME_OF_CONFIG + getCurrentProcessName(),
                "authByPki_certInvalid", certInvalidTime);
    }

    public static void putPreSecReqTime(long secReqTime) {
        SpUtils.storePrefLong(EnvironmentUtil.getAppContext(), SP_NAME_OF_CONFIG + getCurrentProcessName(),
                "authByPki_secReqTime", secReqTime);
    }

    /**
     * The suffix picks which token slot is written; getAccessToken must be called with the same
     * suffix to read it back.
     */
    public static void storeAccessToken(String accessToken, String accessTokenKeySuffix) {
        String encryptedResult = "";
        // A null or empty token, or one that fails to encrypt, is stored as an empty string, which
        // getAccessToken reads back as empty, so this clears the slot.
        if (!TextUtils.isEmpty(accessToken)) {
            encryptedResult = new AesEncryptorForToken().encrypt(accessToken).orElse("");
        }
        SpUtils.storePrefString(EnvironmentUtil.getAppContext(),
                SP_NAME_OF_CONFIG + getCurrentProcessName(), "authByPki_accessToken_" + accessTokenKeySuffix,
                encryptedResult);
    }

    public static void storePreAppVersion(long preAppV) {
        SpUtils.storePrefLong(EnvironmentUtil.getAppContext(), SP_NAME_OF_CONFIG + getCurrentProcessName(),
                "authByPki_pre_app_v", preAppV);
    }
}
