/*
 * Masks a string for logging by replacing with "*" every character whose index is a multiple of 3,
 * or every character when the string has three or fewer characters.
 */
package com.hihonor.voiceaccess.utils;

/**
 * String util
 */
public class StringUtil {

    /**
     * 统一脱敏操作
     *
     * @param str 需要脱敏的字符串
     * @return 脱敏后的字符串
     */
    public static String getSecureString(String str) {
        try {
            if (null == str || str.length() == 0) {
                return "";
            }
            StringBuilder secureStr = new StringBuilder();
            // For example, "abcdef" becomes "*bc*ef" (indexes 0 and 3 masked), while "abc" becomes
            // "***". Null or empty input returns an empty string.
            if (str.length() > 3) {
                for (int i = 0; i < str.length(); i++) {
                    if (i % 3 != 0) {
                        secureStr.append(str.charAt(i));
                    } else {
                        secureStr.append("*");
                    }
                }
            } else {
                for (int i = 0; i < str.length(); i++) {
                    secureStr.append("*");
                }
            }

            return secureStr.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
