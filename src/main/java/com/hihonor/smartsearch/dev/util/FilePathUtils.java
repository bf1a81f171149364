package com.hihonor.smartsearch.dev.util;

import java.util.Locale;

/**
 * File path helpers that work on the path text alone (no file system access).
 */
public final class FilePathUtils {
    private FilePathUtils() {
    }

    /** The lower-case extension of the path's last name, without the dot; "" when it has none. */
    public static String getFileType(String filePath) {
        if (filePath == null) {
            return "";
        }
        String name = filePath.substring(filePath.lastIndexOf('/') + 1);
        int index = name.lastIndexOf('.');
        return index < 0 ? "" : name.substring(index + 1).toLowerCase(Locale.ENGLISH);
    }
}
