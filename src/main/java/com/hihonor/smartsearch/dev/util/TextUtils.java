package com.hihonor.smartsearch.dev.util;

/**
 * Text processing tool class.
 *
 */
public class TextUtils {
    /**
     * Full-width converting to half-width.
     *
     * @param input full-width characters
     * @return half-width characters
     */
    public static StringBuilder toHalfWidth(StringBuilder input) {
        if (input == null) {
            return new StringBuilder();
        }
        for (int i = 0; i < input.length(); i++) {
            char ch = input.charAt(i);
            // U+FF01..U+FF5E are the full-width forms of ASCII '!'..'~'. Subtracting 0xFEE0 maps
            // them down, e.g. U+FF21 becomes 'A' (0x41).
            if (ch >= 0xFF01 && ch <= 0xFF5E) {
                ch -= 0xfee0;
                input.setCharAt(i, ch);
            } else if (ch == 0x3000){
                input.setCharAt(i, ' ');
            }
        }
        // The same StringBuilder is edited in place and returned. A null input yields a new empty
        // builder.
        return input;
    }

    /**
     * <p>
     * Full width to half width
     * <p>
     *
     * @param input characters need to be deal with
     * @return half width
     */
    public static String toHalfWidth(String input) {
        if (isEmpty(input)) {
            // Null or empty input is returned as given, so null stays null.
            return input;
        }
        return toHalfWidth(new StringBuilder(input)).toString();
    }

    public static boolean equals(CharSequence cs1, CharSequence cs2) {
        if (cs1 == cs2) {
            return true;
        }
        if (cs1 == null || cs2 == null) {
            return false;
        }
        if (cs1.length() != cs2.length()) {
            return false;
        }
        // With two Strings, String.equals is used. Any other mix is compared one char at a time.
        if (cs1 instanceof String && cs2 instanceof String) {
            return cs1.equals(cs2);
        }
        int length = cs1.length();
        for (int i = 0; i < length; i++) {
            if (cs1.charAt(i) != cs2.charAt(i)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Anonymization: the middle part of the text is replaced by a single asterisk.
     *
     * @param message The input text.
     * @param keep Texts not longer than this are returned unchanged.
     * @return The text s with asterisk anonymized.
     */
    public static String getAnonymizeMessage(String message, int keep) {
        if (message == null || message.isEmpty()) {
            return "";
        }
        String ret = message;
        int messageLength = message.length();
        // A keep of 0 or less never takes this early return for non-empty text.
        if (messageLength <= keep) {
            return ret;
        }
        //need only keep first char
        int keepNum = 1;
        // Only reachable when keep is negative, and it masks the single char entirely.
        if (messageLength == 1) {
            keepNum = 0;
        } else if (messageLength > 6) { // if message length more than 6, keep the first and last three chars
            keepNum = 3;
        }
        try {
            StringBuilder sb = new StringBuilder(message);
            int endNum = messageLength;
            // For length 2, the only char after the first is masked: "ab" becomes "a*". For length
            // 5, "abcde" becomes "a*e".
            if (messageLength != 2) { // if message length is 2, replace everything after the first char
                endNum = messageLength - keepNum;
            }
            // For length 8, keepNum 3 keeps "abc" and "fgh" around one asterisk: "abc*fgh".
            sb.replace(keepNum, endNum, "*");
            ret = sb.toString();
        } catch (StringIndexOutOfBoundsException e) {
            // keep the original text
        }
        return ret;
    }

    public static boolean isEmpty(CharSequence cs) {
        return cs == null || cs.length() == 0;
    }

    public static String maskString(String maskString){
        StringBuilder tempStr = new StringBuilder();
        if (isEmpty(maskString)) {
            return tempStr.toString();
        }
        int maskStringLength = maskString.length();
        if (maskStringLength == 1) {
            // A single char is masked entirely.
            return tempStr.append("*").toString();
        }
        tempStr.append(maskString.charAt(0));
        // Every inner char becomes one asterisk, so the length is preserved: "abcd" becomes
        // "a**d".
        for (int i = 1; i < maskString.length()-1; i++) {
            tempStr.append("*");
        }
        // For length 2 the last char is masked too, giving "a*". Otherwise the last char is kept.
        tempStr.append(maskString.length() == 2 ? "*" : maskString.charAt(maskString.length()-1));
        return tempStr.toString();
    }
}
