/*
 * Value key that pairs a URI with the notify-for-descendants flag, so the same URI registered with
 * and without descendants gives two distinct keys.
 */
package unnamed;

import android.net.Uri;

public final class UriObserverKey {
    public final Uri uri;

    public final boolean notifyForDescendants;

    public UriObserverKey(boolean notifyForDescendants, Uri uri) {
        this.uri = uri;
        this.notifyForDescendants = notifyForDescendants;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // This uses an exact class comparison rather than instanceof. uri must be non-null, or
        // equals and hashCode throw.
        if (obj != null && UriObserverKey.class == obj.getClass()) {
            UriObserverKey uriObserverKey = (UriObserverKey) obj;
            return this.notifyForDescendants == uriObserverKey.notifyForDescendants && this.uri.equals(uriObserverKey.uri);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // For example, a uri hash of 10 gives 310 without descendants and 311 with them.
        return (this.uri.hashCode() * 31) + (this.notifyForDescendants ? 1 : 0);
    }
}
