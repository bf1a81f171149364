package com.hihonor.hianalytics.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the hianalytics SDK's {@code com.hihonor.hianalytics.util.StreamUtils} (the maker's outside analytics
 * SDK, which no registry serves): reads a stream to its end as UTF-8 text, in chunks of the given size.
 */
public final class StreamUtils {
    private StreamUtils() {
    }

    public static String readToString(InputStream inputStream, int bufferSize) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[bufferSize];
        int read;
        while ((read = inputStream.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
