/*
 * File name filter with two modes. Mode 0 keeps names starting with a given wallpaper name, and
 * any other mode keeps cache files whose names do not start with the current version's cache
 * prefix.
 */
package unnamed;

import kotlin.text.StringsKt;
import java.io.File;
import java.io.FilenameFilter;

public final class WallpaperFileFilter implements FilenameFilter {

    public final int mode;
    public final Object argument;

    @Override
    public final boolean accept(File file, String fileName) {
        boolean result = false;
        switch (mode) {
            case 0: {
                String wallpaperName = (String) argument;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(wallpaperName, "$wallpaperName");
                kotlin.jvm.internal.Intrinsics.checkNotNull(fileName);
                // Case-sensitive prefix match.
                return StringsKt.startsWith(fileName, wallpaperName, false);
            }
            default: {
                Integer axVersion = (Integer) argument;
                kotlin.jvm.internal.Intrinsics.checkNotNull(fileName);
                boolean startsWithCache = StringsKt.startsWith(fileName, "wallpaper_cache_", false);
                // With version 3, wallpaper_cache_2.png passes, while wallpaper_cache_3.png and
                // also wallpaper_cache_31.png are rejected, since the check is a plain prefix
                // match.
                if (startsWithCache && !StringsKt.startsWith(fileName, "wallpaper_cache_" + axVersion, false)) {
                    result = true;
                }
                return result;
            }
        }
    }

    public WallpaperFileFilter(Object argument, int mode) {
        this.mode = mode;
        this.argument = argument;
    }
}
