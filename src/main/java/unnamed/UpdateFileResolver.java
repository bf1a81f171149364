package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.IOException;

/**
 * Turns a content URI of the account update provider (UpdateProvider) into its file: the URI's path
 * is taken under the app's cache directory, and a path that leaves that directory is refused, as
 * a file provider does. Used by UpdateProvider.
 */
public final class UpdateFileResolver {
    public Context appContext;

    public File getFileForUri(Uri uri) {
        File root = appContext.getCacheDir();
        String path = uri.getPath() == null ? "" : uri.getPath();
        try {
            File rootDir = root.getCanonicalFile();
            File file = new File(rootDir, path).getCanonicalFile();
            if (!file.getPath().startsWith(rootDir.getPath() + File.separator)) {
                throw new SecurityException("Resolved path jumped beyond root");
            }
            return file;
        } catch (IOException e) {
            throw new IllegalArgumentException("Failed to resolve canonical path for " + path);
        }
    }
}
