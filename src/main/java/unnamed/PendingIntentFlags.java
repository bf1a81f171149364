/*
 * Picks PendingIntent.FLAG_MUTABLE once at class load on API S and later, or on API R preview
 * builds whose single-letter codename lies from S to Z; otherwise 0.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Build;

public abstract class PendingIntentFlags {
    public static final int MUTABLE_FLAG;

    static {
        int i = Build.VERSION.SDK_INT;
        MUTABLE_FLAG = i >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : (i < Build.VERSION_CODES.R || Build.VERSION.CODENAME.length() != 1 || Build.VERSION.CODENAME.charAt(0) < 'S' || Build.VERSION.CODENAME.charAt(0) > 'Z') ? 0 : PendingIntent.FLAG_MUTABLE;
    }
}
