/*
 * Moshi adapter that reads a JSON object with name and code keys into an OAIDCpBean and writes one
 * back out. A single string adapter, built once in the constructor, serves both fields. fromJson
 * uses the options table to map each key to a field, skips keys it does not know, and leaves a
 * field null when its key is absent. toJson always writes name before code.
 */
package com.hihonor.search.feature.privacyprotocol.data.network.model;

import kotlin.jvm.internal.Intrinsics;
import java.io.IOException;
import java.util.Objects;

import unnamed.CommonUtils;
import kotlin.collections.EmptySet;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

public final class OAIDCpBeanJsonAdapter extends JsonAdapter {
    /**
     * Must list the names in the order the fromJson branches expect: name at index 0 and code at
     * index 1.
     */
    public final JsonReader.Options options;
    public final JsonAdapter stringAdapter;

    public OAIDCpBeanJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = JsonReader.Options.of("name", "code");
        this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "name");
    }

    @Override
    public final OAIDCpBean fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        String name = null;
        String code = null;
        while (reader.hasNext()) {
            // Index 0 is name and 1 is code, following the order in JsonReader.Options.of.
            int index = reader.selectName(options);
            if (index != -1) {
                if (index != 0) {
                    if (index == 1) {
                        code = (String) stringAdapter.fromJson(reader);
                    }
                } else {
                    name = (String) stringAdapter.fromJson(reader);
                }
            } else {
                // An unknown key is consumed whole, including any nested object or array, so
                // parsing resumes at the next key.
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // No field is required. An empty object {} produces a bean with both fields null.
        return new OAIDCpBean(name, code);
    }

    @Override
    public final void toJson(JsonWriter writer, Object value) throws IOException {
        OAIDCpBean oAIDCpBean = (OAIDCpBean) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Rejects a null bean before any output is written, so the writer is left unchanged.
        Objects.requireNonNull(oAIDCpBean, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("name");
        stringAdapter.toJson(writer, oAIDCpBean.name);
        writer.name("code");
        stringAdapter.toJson(writer, oAIDCpBean.code);
        writer.endObject();
    }

    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(OAIDCpBean)";
    }
}
