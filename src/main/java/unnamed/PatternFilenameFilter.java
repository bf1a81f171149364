/*
 * Filename filter that accepts a name only when the whole name matches the stored pattern; the
 * directory argument is never consulted.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;
import java.util.regex.Pattern;

public final class PatternFilenameFilter implements FilenameFilter {

    public final int mode;
    public final Pattern pattern;

    public PatternFilenameFilter(Pattern pattern, int mode) {
        this.mode = mode;

        // Mode 1 rejects a null pattern at construction. Other modes store any value, so a null
        // pattern throws NullPointerException at the first accept instead.
        switch (mode) {
            case 1: {

                if (pattern != null) {

                    this.pattern = pattern;

                } else {
                    throw new NullPointerException();
                }

                break;
            }
            default:
                this.pattern = pattern;
                break;
        }
    }

    @Override
    public final boolean accept(File file, String str) {
        boolean z;

        // Both branches use matches(), which requires the entire name to match, not just a
        // substring.
        switch (this.mode) {

            case 0:
                z = this.pattern.matcher(str).matches();
                break;
            default: {
                Pattern pattern = this.pattern;
                z = pattern.matcher(str).matches();
                break;
            }
        }
        return z;
    }

}
