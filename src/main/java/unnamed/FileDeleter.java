/*
 * Empties a directory tree depth first while keeping the directory itself, and exposes a shared
 * US-ASCII charset.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;

public abstract class FileDeleter {
    public static final Charset US_ASCII = Charset.forName("US-ASCII");

    static {
        Charset.forName("UTF-8");
    }

    public static void deleteRecursively(File file) throws IOException {
        // listFiles returns null when file is not a directory or cannot be listed, which leads to
        // the exception at the bottom.
        File[] list = file.listFiles();
        if (list != null) {
            for (File file2 : list) {
                // Subdirectories are emptied before their delete because a non-empty directory
                // cannot be deleted; the first failure aborts, and entries already removed stay
                // gone.
                if (file2.isDirectory()) {
                    deleteRecursively(file2);
                }
                if (!file2.delete()) {
                    StringBuilder stringBuilder = new StringBuilder("failed to delete file: ");
                    stringBuilder.append(file2);
                    throw new IOException(stringBuilder.toString());
                }
            }
            return;
        }
        StringBuilder stringBuilder2 = new StringBuilder("not a readable directory: ");
        stringBuilder2.append(file);
        throw new IOException(stringBuilder2.toString());
    }
}
