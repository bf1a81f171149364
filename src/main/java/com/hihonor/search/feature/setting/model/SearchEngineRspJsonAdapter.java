/*
 * Moshi adapter between JSON objects and SearchEngineRsp. The constructor builds a five-name
 * options table and two shared adapters. One handles the string fields code, name and url; the
 * other handles the integer fields id and isDefault. fromJson maps each key to a local by its
 * table index, skips unknown keys, and builds the record from whatever it found. No key is
 * required, so a missing key leaves its field null. toJson writes all five keys in table order.
 */
package com.hihonor.search.feature.setting.model;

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

public final class SearchEngineRspJsonAdapter extends JsonAdapter {
    public final JsonReader.Options options;
    /**
     * Serves both id and isDefault, which are declared Integer and may hold null.
     */
    public final JsonAdapter nullableIntAdapter;
    /**
     * Serves code, name and url alike.
     */
    public final JsonAdapter stringAdapter;

    @Override
    public final void toJson(JsonWriter writer, Object value) throws IOException {
        SearchEngineRsp searchEngineRsp = (SearchEngineRsp) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // The record itself must be non-null, but its fields need not be.
        Objects.requireNonNull(searchEngineRsp, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("code");
        this.stringAdapter.toJson(writer, searchEngineRsp.code);
        writer.name("id");
        this.nullableIntAdapter.toJson(writer, searchEngineRsp.id);
        writer.name("isDefault");
        this.nullableIntAdapter.toJson(writer, searchEngineRsp.isDefault);
        writer.name("name");
        this.stringAdapter.toJson(writer, searchEngineRsp.name);
        writer.name("url");
        this.stringAdapter.toJson(writer, searchEngineRsp.url);
        writer.endObject();
    }

    public SearchEngineRspJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = JsonReader.Options.of("code", "id", "isDefault", "name", "url");
        Class<String> cls = String.class;
        EmptySet emptySet = EmptySet.INSTANCE;
        this.stringAdapter = moshi.adapter(cls, emptySet, "code");
        // Requested with Integer.class rather than the primitive int type, so the adapter works on
        // boxed values.
        this.nullableIntAdapter = moshi.adapter(Integer.class, emptySet, "id");
    }

    @Override
    public final SearchEngineRsp fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        String code = null;
        Integer id = null;
        Integer isDefault = null;
        String name = null;
        String url = null;
        while (reader.hasNext()) {
            // The index maps to code, id, isDefault, name, url in that order; changing the list in
            // JsonReader.Options.of shifts every branch.
            int index = reader.selectName(this.options);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            if (index != 3) {
                                if (index == 4) {
                                    url = (String) this.stringAdapter.fromJson(reader);
                                }
                            } else {
                                name = (String) this.stringAdapter.fromJson(reader);
                            }
                        } else {
                            isDefault = (Integer) this.nullableIntAdapter.fromJson(reader);
                        }
                    } else {
                        id = (Integer) this.nullableIntAdapter.fromJson(reader);
                    }
                } else {
                    code = (String) this.stringAdapter.fromJson(reader);
                }
            } else {
                // An unrecognized key is consumed together with its value, so the loop stays
                // aligned on the next key.
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // Unlike LocalSearchEngines, nothing is checked before construction. An empty object {}
        // yields a record of five nulls.
        return new SearchEngineRsp(code, id, isDefault, name, url);
    }

    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(SearchEngineRsp)";
    }
}
