package com.hihonor.smartsearch.dev.index;

/**
 * A file field (IFile): the file is sent to the search service and stored with the document.
 */
public class FileFieldForm extends IndexForm {
    /** File-value bit of the field type mask, set together with the stored bit (128). */
    public static final int TYPE_FILE = 32;

    public FileFieldForm(String indexFieldName) {
        super(indexFieldName, false, false, TYPE_FILE | 128);
    }
}
