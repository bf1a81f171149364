package unnamed;

import android.net.Uri;
import android.text.TextUtils;

/**
 * Parses a link into a Uri, giving null for a missing or empty link (SearchHistoryGuessController
 * checks a link this way before resolving it).
 */
public final class UriUtils {
    private UriUtils() {
    }

    public static Uri parse(String link) {
        if (TextUtils.isEmpty(link)) {
            return null;
        }
        try {
            return Uri.parse(link);
        } catch (Throwable e) {
            return null;
        }
    }
}
