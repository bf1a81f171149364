package com.hihonor.smartsearch.dev.index;

/**
 * A float vector field (embedding), searched by knn queries.
 */
public class VectorFieldForm extends IndexForm {
    /** Vector-value bit of the field type mask. */
    public static final int TYPE_VECTOR = 16;

    public VectorFieldForm(String indexFieldName, Store store, Search isSearch) {
        super(indexFieldName, false, isSearch == Search.YES, TYPE_VECTOR | (store == Store.YES ? 128 : 0));
    }
}
