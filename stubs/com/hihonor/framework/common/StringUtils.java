// Stand-in for the device maker's network framework common library class StringUtils, which no registry serves: string helpers: anonymizeMessage masks digits and letters after the first few characters.
package com.hihonor.framework.common;

public final class StringUtils {
    private StringUtils() {
    }

    public static String anonymizeMessage(String message) {
        if (message == null) {
            return "";
        }
        StringBuilder out = new StringBuilder(message.length());
        for (int i = 0; i < message.length(); i++) {
            char c = message.charAt(i);
            out.append(i >= 4 && Character.isLetterOrDigit(c) ? '*' : c);
        }
        return out.toString();
    }
}
