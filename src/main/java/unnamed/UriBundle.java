/*
 * Immutable value holding a URI, a width and a height, plus optional title, subtitle, cache key
 * and MIME type. It is built from a UriBundleBuilder and can be turned back into one. Equality and
 * hashing cover all seven fields in the same order, so equal bundles hash equally. uri must be
 * non-null for both equals and hashCode, since both call methods on it directly; the strings may
 * be null.
 */
package unnamed;

import android.net.Uri;
import kotlin.jvm.internal.Intrinsics;

public final class UriBundle {
    public final String cacheKey;

    public final String mimeType;
    public final String subtitle;
    public final String title;

    public final Uri uri;
    public final int width;
    public final int height;

    /**
     * Copies the builder's fields, so later changes to the builder do not reach this bundle.
     */
    public UriBundle(UriBundleBuilder uriBundleBuilder) {
        this.uri = uriBundleBuilder.uri;
        this.title = uriBundleBuilder.title;
        this.subtitle = uriBundleBuilder.subtitle;
        this.width = uriBundleBuilder.width;
        this.height = uriBundleBuilder.height;
        this.cacheKey = uriBundleBuilder.cacheKey;
        this.mimeType = uriBundleBuilder.mimeType;
    }

    /**
     * Returns a fresh builder seeded with every field, so edits to it leave this bundle untouched.
     */
    public UriBundleBuilder toBuilder() {
        UriBundleBuilder uriBundleBuilder = new UriBundleBuilder();
        uriBundleBuilder.uri = this.uri;
        uriBundleBuilder.title = this.title;
        uriBundleBuilder.subtitle = this.subtitle;
        uriBundleBuilder.width = this.width;
        uriBundleBuilder.height = this.height;
        uriBundleBuilder.cacheKey = this.cacheKey;
        uriBundleBuilder.mimeType = this.mimeType;
        return uriBundleBuilder;
    }

    public boolean isEqualTo(Object obj) {
        if (this == obj) {
            return true;
        }
        // UriBundle is final, so this rejects every other type, and null fails it too.
        if (!(obj instanceof UriBundle)) {
            return false;
        }
        UriBundle uriBundle = (UriBundle) obj;
        // Strings are compared null-safely, so two null titles count as equal.
        return (this.uri.equals(uriBundle.uri) && Intrinsics.areEqual(this.title, uriBundle.title) && Intrinsics.areEqual(this.subtitle, uriBundle.subtitle)) && (this.width == uriBundle.width && this.height == uriBundle.height) && Intrinsics.areEqual(this.cacheKey, uriBundle.cacheKey) && Intrinsics.areEqual(this.mimeType, uriBundle.mimeType);
    }

    public int computeHash() {
        // Uses the usual multiply-by-31 fold; for example, uri hash 1, null strings, width 2 and
        // height 3 give 31, 961, 29791, 923586, 28631166 and finally 887566146. Larger values wrap
        // in int arithmetic.
        int hashCode = this.uri.hashCode() * 31;
        String str = this.title;
        int iHashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        String str2 = this.subtitle;
        int iHashCode2 = (((((iHashCode + (str2 != null ? str2.hashCode() : 0)) * 31) + this.width) * 31) + this.height) * 31;
        String str3 = this.cacheKey;
        int iHashCode3 = (iHashCode2 + (str3 != null ? str3.hashCode() : 0)) * 31;
        String str4 = this.mimeType;
        return iHashCode3 + (str4 != null ? str4.hashCode() : 0);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        return isEqualTo(obj);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return computeHash();
    }
}
