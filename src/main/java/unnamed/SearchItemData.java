/*
 * Mutable holder for a search item's title, Uri and extras Bundle, with no validation.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;

public final class SearchItemData {

    public Bundle mExtras;
    public String title;
    public Uri uri;
}
