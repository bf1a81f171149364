package com.hihonor.smartsearch.dev.util;

/**
 * Typed access to a tagged union's variant.
 */
public final class TaggedUnionUtils {
    private TaggedUnionUtils() {
    }

    /** Returns the union's value as the variant kind; fails if the union holds another kind. */
    @SuppressWarnings("unchecked")
    public static <T, Tag extends Enum<?>> T get(TaggedUnion<Tag, ?> union, Tag kind) {
        if (union.kind() != kind) {
            throw new IllegalStateException("Cannot get '" + kind + "' variant: current variant is '"
                + union.kind() + "'.");
        }
        return (T) union.get();
    }
}
