/*
 * Opens a classpath resource as a stream, returns null when the resource is not found, and
 * rethrows any failure unchecked.
 */
package unnamed;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import kotlin.jvm.internal.Intrinsics;

public final class ResourceLoaderKt {
    public static InputStream openResource(String str) {
        try {
            Intrinsics.checkNotNullParameter(str, "path");
            ClassLoader classLoader = ResourceLoaderKt.class.getClassLoader();
            // With no class loader for this class, it falls back to the system loader, which also
            // returns null for a missing resource.
            if (classLoader == null) {
                return ClassLoader.getSystemResourceAsStream(str);
            }
            URL resource = classLoader.getResource(str);
            if (resource == null) {
                return null;
            }
            URLConnection openConnection = resource.openConnection();
            // Turns off URL caching, so each call reads through its own connection instead of a
            // shared cached one.
            openConnection.setUseCaches(false);
            return openConnection.getInputStream();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions such as IOException without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
