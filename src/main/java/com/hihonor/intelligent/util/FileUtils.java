package com.hihonor.intelligent.util;

import android.content.res.AssetManager;
import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Optional;
import java.util.Properties;

/** The voice kit's file reads: a properties asset, and a small text file such as its URL configuration. */
public final class FileUtils {
    private static final String TAG = "FileUtils";

    private FileUtils() {
    }

    /** The properties in asset [name], or null when the asset is missing or unreadable. */
    public static Properties loadAssetsProperties(AssetManager assets, String name) {
        if (assets == null || name == null) {
            return null;
        }
        try (InputStream in = assets.open(name)) {
            Properties properties = new Properties();
            properties.load(in);
            return properties;
        } catch (IOException e) {
            LogUtil.warning(TAG, "load asset properties fail: " + name);
            return null;
        }
    }

    /** The UTF-8 text of the file at [path], or empty when it doesn't exist or can't be read. */
    public static Optional<String> readUrlConfigFile(String path) {
        if (path == null) {
            return Optional.empty();
        }
        File file = new File(path);
        if (!file.isFile()) {
            return Optional.empty();
        }
        try {
            return Optional.of(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        } catch (IOException e) {
            LogUtil.warning(TAG, "read url config fail");
            return Optional.empty();
        }
    }

    /** The file system path of a file uri, or null for another kind of uri. */
    public static String getUriPath(Uri uri) {
        return uri == null || !"file".equals(uri.getScheme()) ? null : uri.getPath();
    }

    /** The file a file uri names, or null when it names no readable file. */
    public static File uriToFile(Uri uri) {
        String path = getUriPath(uri);
        if (path == null) {
            return null;
        }
        File file = new File(path);
        return file.isFile() ? file : null;
    }
}
