package com.hihonor.smartsearch.dev.util;

/**
 * A value that is one of several variants: kind names the variant, get returns it.
 */
public interface TaggedUnion<Tag extends Enum<?>, BaseType> {
    Tag kind();

    BaseType get();
}
