/*
 * Reads and writes LabelList as a JSON object with two optional string keys, name and color,
 * through one shared Moshi String adapter. fromJson keeps the last value seen for each key, skips
 * any other key together with its value, and leaves absent keys null. toJson writes name, then
 * color.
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

public final class LabelListJsonAdapter extends JsonAdapter {
    private final Options options;
    private final JsonAdapter nullableStringAdapter;

    public LabelListJsonAdapter(Moshi moshi) {
        // In fromJson, index 0 is name and index 1 is color, matching this argument order.
        this.options = Options.of("name", "color");
        this.nullableStringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "name");
    }

    @Override
    public LabelList fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        String name = null;
        String color = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            if (index == -1) {
                reader.skipName();
                reader.skipValue();
            } else if (index != 0) {
                if (index == 1) {
                    // A JSON null for color is accepted and stored as null rather than rejected.
                    // For example, {"name":"x","color":null} yields color null.
                    color = (String) this.nullableStringAdapter.fromJson(reader);
                }
            } else {
                name = (String) this.nullableStringAdapter.fromJson(reader);
            }
        }
        reader.endObject();
        return new LabelList(name, color);
    }

    public void toJson(JsonWriter writer, LabelList labelList) throws IOException {
        // A null LabelList fails with NullPointerException before any token is written, so the
        // writer is left untouched.
        Objects.requireNonNull(labelList, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("name");
        this.nullableStringAdapter.toJson(writer, labelList.getName());
        writer.name("color");
        this.nullableStringAdapter.toJson(writer, labelList.getColor());
        writer.endObject();
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        toJson(writer, (LabelList) value);
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(LabelList)";
    }
}
