/*
 * Reads and writes TextCover as a JSON object holding one optional string under the key text,
 * using a String adapter from the Moshi instance. Other keys are skipped on input.
 */
package com.hihonor.search.feature.mainpage.data.remote.model;

import java.io.IOException;
import java.util.Objects;

import kotlin.collections.EmptySet;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonReader.Options;

public final class TextCoverJsonAdapter extends JsonAdapter {
    private final Options options;
    private final JsonAdapter nullableStringAdapter;

    public TextCoverJsonAdapter(Moshi moshi) {
        this.options = Options.of("text");
        this.nullableStringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "text");
    }

    @Override
    public TextCover fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        String text = null;
        while (reader.hasNext()) {
            // A repeated text key overwrites the earlier value, and {} produces a TextCover whose
            // text is null.
            int index = reader.selectName(this.options);
            if (index == -1) {
                reader.skipName();
                reader.skipValue();
            } else if (index == 0) {
                text = (String) this.nullableStringAdapter.fromJson(reader);
            }
        }
        reader.endObject();
        return new TextCover(text);
    }

    public void toJson(JsonWriter writer, TextCover textCover) throws IOException {
        // A null TextCover throws NullPointerException before anything is written. A null text is
        // passed to the adapter, and its key is kept or dropped according to the writer's
        // serializeNulls setting.
        Objects.requireNonNull(textCover, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("text");
        this.nullableStringAdapter.toJson(writer, textCover.getText());
        writer.endObject();
    }

    /**
     * Casts the untyped value, so passing any other type throws ClassCastException.
     */
    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        toJson(writer, (TextCover) value);
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(TextCover)";
    }
}
