// Stand-in for the voice access SDK's file helper (com.hihonor.voiceaccess.utils.tools), which no
// registry serves: reads a file of the app's assets into the caller's handler, and a text file of
// the device into a string (empty when the file is missing).
package com.hihonor.voiceaccess.utils.tools;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Optional;

public final class FileManager {
    /** Reads one opened file; the stream is closed after it returns. */
    public interface StreamHandler {
        void handle(InputStream inputStream) throws IOException;
    }

    private final Context context;

    public FileManager(Context context) {
        this.context = context;
    }

    /** Opens assets/fileName and hands it to handler; a missing context or file throws IOException. */
    public void read(String fileName, StreamHandler handler) throws IOException {
        if (context == null) {
            throw new IOException("no context");
        }
        try (InputStream in = context.getAssets().open(fileName)) {
            handler.handle(in);
        }
    }

    /** The UTF-8 text of the file at path, or empty when it does not exist. */
    public Optional<String> readUrlConfigFile(String path) throws IOException {
        File file = new File(path);
        if (!file.isFile()) {
            return Optional.empty();
        }
        return Optional.of(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }
}
