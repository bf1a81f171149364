/*
 * Converts OutlineContent to and from a JSON object with a single required key, contentId.
 * fromJson needs neither a mask nor a reflective constructor: it rejects a null or absent
 * contentId and otherwise calls the one-argument constructor. Both rejections come from Moshi's
 * Util helpers as exceptions that carry the reader's path.
 */
package com.hihonor.search.feature.mainpage.data.remote.model;

import java.io.IOException;
import java.util.Objects;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.internal.Util;

public final class OutlineContentJsonAdapter extends JsonAdapter {
    private final Options options = Options.of("contentId");
    private final JsonAdapter stringAdapter;

    public OutlineContentJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "contentId");
    }

    @Override
    public OutlineContent fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        String contentId = null;
        while (reader.hasNext()) {
            int selected = reader.selectName(options);
            if (selected != -1) {
                if (selected != 0) {
                    continue;
                }
                // The String adapter returns null for a JSON null, so the check that follows is
                // what enforces a non-null contentId.
                contentId = (String) stringAdapter.fromJson(reader);
                if (contentId == null) {
                    throw Util.unexpectedNull("contentId", "contentId", reader);
                }
                continue;
            }
            reader.skipName();
            reader.skipValue();
        }
        reader.endObject();
        // Reached when the key never appeared, for example with an empty object {}.
        if (contentId == null) {
            throw Util.missingProperty("contentId", "contentId", reader);
        }
        return new OutlineContent(contentId);
    }

    public void toJson(JsonWriter writer, OutlineContent content) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(content, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("contentId");
        // Writes the stored id as it is; this is the only key in the output.
        stringAdapter.toJson(writer, content.getContentId());
        writer.endObject();
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        toJson(writer, (OutlineContent) value);
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(OutlineContent)";
    }
}
