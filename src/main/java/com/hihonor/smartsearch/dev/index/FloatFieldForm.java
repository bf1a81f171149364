package com.hihonor.smartsearch.dev.index;

/**
 * A stored float field.
 */
public class FloatFieldForm extends IndexForm {
    /** Float-value bit of the field type mask, set together with the stored bit (128). */
    public static final int TYPE_FLOAT = 8;

    public FloatFieldForm(String indexFieldName, Search isSearch, Sort sort) {
        super(indexFieldName, false, isSearch == Search.YES, TYPE_FLOAT | 128 | (sort == Sort.YES ? 256 : 0));
    }
}
