/*
 * Maps a content URI to a file under one of the named roots in roots. The first path segment names
 * the root and the rest of the path is relative to it. The result is canonicalized and rejected
 * unless it stays inside that root.
 */
package unnamed;

import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

public final class ContentRootResolver {
    public final String authority;
    public final HashMap roots = new HashMap();

    public ContentRootResolver(String str) {
        this.authority = str;
    }

    public final File getFileForUri(Uri uri) {
        String encodedPath = uri.getEncodedPath();
        // 47 is '/', and searching from index 1 skips the leading slash. For example,
        // "/images/a%20b.png" gives tag "images" and path "a b.png". A path with no second slash
        // makes indexOf return -1, and substring then throws.
        int separator = encodedPath.indexOf(47, 1);
        String tag = Uri.decode(encodedPath.substring(1, separator));
        String path = Uri.decode(encodedPath.substring(separator + 1));
        File dir = (File) this.roots.get(tag);
        if (dir == null) {
            throw new IllegalArgumentException("Unable to find configured root for " + uri);
        }
        File file = new File(dir, path);
        try {
            file = file.getCanonicalFile();
        } catch (IOException unused) {
            throw new IllegalArgumentException("Failed to resolve canonical path for " + file);
        }
        // The resolved file must be the root itself or lie inside it, not in a sibling sharing its prefix
        String rootPath = dir.getPath();
        String rootPrefix = rootPath.endsWith(File.separator) ? rootPath : rootPath + File.separator;
        if (file.getPath().equals(rootPath) || file.getPath().startsWith(rootPrefix)) {
            return file;
        }
        throw new SecurityException("Resolved path jumped beyond configured root");
    }
}
