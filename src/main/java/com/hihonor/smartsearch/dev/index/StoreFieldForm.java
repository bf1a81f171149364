package com.hihonor.smartsearch.dev.index;

/**
 * A field that is only stored with the document: not indexed, not searched.
 */
public class StoreFieldForm extends IndexForm {
    /** Stored bit of the field type mask (as in StringFieldForm.TYPE_STORED). */
    public static final int TYPE_STORED = 128;

    public StoreFieldForm(String indexFieldName) {
        super(indexFieldName, false, false, TYPE_STORED);
    }
}
