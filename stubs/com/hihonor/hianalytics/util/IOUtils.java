package com.hihonor.hianalytics.util;

import java.io.Closeable;
import java.io.IOException;
import java.net.HttpURLConnection;

/**
 * Stand-in for the hianalytics SDK's {@code com.hihonor.hianalytics.util.IOUtils} (the maker's outside analytics SDK,
 * which no registry serves): closes a stream or disconnects a connection, ignoring null and close failures.
 */
public final class IOUtils {
    private IOUtils() {
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                // nothing to do: the stream is dropped either way
            }
        }
    }

    public static void closeQuietly(HttpURLConnection connection) {
        if (connection != null) {
            connection.disconnect();
        }
    }
}
