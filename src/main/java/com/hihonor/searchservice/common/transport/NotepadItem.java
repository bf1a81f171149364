/*
 * Describes a notepad record that adds a document id to the common fields. The id is written
 * through CommonSchema's put and listed in getNotepadSchema ahead of the CommonItem forms. The
 * static initializer registers the GsonEx adapter the same way MusicItem does.
 */
package com.hihonor.searchservice.common.transport;

import com.hihonor.smartsearch.dev.index.IndexData;
import com.hihonor.smartsearch.dev.index.IndexForm;
import com.hihonor.smartsearch.dev.index.StringFieldForm;
import com.hihonor.smartsearch.dev.util.json.GsonEx;

import java.util.ArrayList;
import java.util.List;

public final class NotepadItem extends CommonSchema<NotepadItem> {
    public static final String DOCUMENT_ID = "document_id";

    private static final long serialVersionUID = 0L;

    static {
        GsonEx.registerTypeAdapter(NotepadItem.class, IndexData.D_SERIALIZER);
    }

    public NotepadItem() { }

    @Override
    public NotepadItem self() {
        return this;
    }

    /**
     * Construct record.
     *
     * @param data index data
     */
    public NotepadItem(IndexData data) {
        super(data);
    }

    /**
     * Returns the key name "document_id", not any record's value; being static, it reads no
     * instance data.
     */
    public static String getDocumentId() {
        return DOCUMENT_ID;
    }

    /**
     * notes schema.
     *
     * @return list of index forms
     */
    public static List<IndexForm> getNotepadSchema() {
        List<IndexForm> indexForms = new ArrayList<>();
        // Store.YES with Search.NO keeps the id in the record without making it a search field.
        indexForms.add(new StringFieldForm(DOCUMENT_ID, IndexForm.Store.YES, IndexForm.Search.NO));
        indexForms.addAll(CommonItem.getCommonSchema());
        return indexForms;
    }

    public NotepadItem setDocumentId(String documentId) {
        super.put(DOCUMENT_ID, documentId);
        return this;
    }
}
