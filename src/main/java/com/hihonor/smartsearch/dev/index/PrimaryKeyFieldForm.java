package com.hihonor.smartsearch.dev.index;

/**
 * The document's primary key: a stored, searchable string field.
 */
public class PrimaryKeyFieldForm extends IndexForm {
    public PrimaryKeyFieldForm(String indexFieldName) {
        super(indexFieldName, true, true, StringFieldForm.TYPE_STORED);
    }
}
