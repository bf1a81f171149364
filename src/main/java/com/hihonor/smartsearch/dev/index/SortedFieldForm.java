package com.hihonor.smartsearch.dev.index;

/**
 * A stored field that results can be sorted by; not searched.
 */
public class SortedFieldForm extends IndexForm {
    /** Stored (128) and sorted (256) bits of the field type mask. */
    public static final int TYPE_STORED_SORTED = 128 | 256;

    public SortedFieldForm(String indexFieldName) {
        super(indexFieldName, false, false, TYPE_STORED_SORTED);
    }
}
