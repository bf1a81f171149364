/*
 * Immutable value describing an image by URI, name, path, size, title and subtitle, built from a
 * UriBundleBuilder and convertible back to one. equals and hashCode delegate to isSameSpec and
 * computeHash, which compare and hash the same seven fields, so equal specs always hash alike.
 */
package unnamed;

import android.net.Uri;
import kotlin.jvm.internal.Intrinsics;

public final class ImageSpec {
    public final Uri uri;
    public final String name;
    public final String path;
    public final int width;
    public final int height;
    public final String title;
    public final String subtitle;

    /**
     * Copies the builder's fields once; uri is dereferenced by isSameSpec and computeHash, so a
     * null uri makes those throw.
     */
    public ImageSpec(UriBundleBuilder builder) {
        this.uri = builder.uri;
        this.name = builder.name;
        this.path = builder.path;
        this.width = builder.width;
        this.height = builder.height;
        this.title = builder.title;
        this.subtitle = builder.subtitle;
    }

    /**
     * Returns a fresh builder holding this spec's values, so callers can change the copy and build
     * a new spec without touching this one.
     */
    public final UriBundleBuilder toBuilder() {
        UriBundleBuilder builder = new UriBundleBuilder();

        builder.uri = uri;
        builder.name = name;
        builder.path = path;
        builder.width = width;
        builder.height = height;
        builder.title = title;
        builder.subtitle = subtitle;

        return builder;
    }

    public final boolean isSameSpec(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ImageSpec)) {
            return false;
        }

        ImageSpec spec = (ImageSpec) other;
        Uri uri1 = spec.uri;
        // uri is compared with equals on this side, while the other strings use the null-tolerant
        // areEqual, so two null titles count as equal.
        if (!this.uri.equals(uri1)
                || !Intrinsics.areEqual(this.name, spec.name)
                || !Intrinsics.areEqual(this.path, spec.path)
                || this.width != spec.width
                || this.height != spec.height
                || !Intrinsics.areEqual(this.title, spec.title)
                || !Intrinsics.areEqual(this.subtitle, spec.subtitle)
        ) {
            return false;
        }
        return true;
    }

    public final int computeHash() {
        // Folds each field in with multiplier 31, with null strings contributing 0; e.g. a null
        // name adds nothing beyond multiplying the uri hash by 31.
        int result = uri.hashCode();
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (path != null ? path.hashCode() : 0);
        result = 31 * result + width;
        result = 31 * result + height;
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (subtitle != null ? subtitle.hashCode() : 0);
        return result;
    }

    @Override
    public final boolean equals(Object other) {
        return this.isSameSpec(other);
    }

    @Override
    public final int hashCode() {
        return this.computeHash();
    }
}
