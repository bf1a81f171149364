package com.hihonor.oldbrain.search.utils;

import java.io.File;

/**
 * File checks of the search kit (used by its callers, the gallery searches of SearchTask and
 * PackageSearchRunnable): whether an indexed file is still on the device.
 */
public final class FileUtils {
    private FileUtils() {
    }

    /** True when path names an existing file; a null or empty path is none. */
    public static boolean fileExist(String path) {
        return path != null && !path.isEmpty() && new File(path).exists();
    }
}
