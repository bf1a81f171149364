/*
 * Moshi adapter that maps AbResult to and from a JSON object with three optional string keys:
 * code, algoId and abTestResult. The constructor builds the key table once and obtains one String
 * adapter from the Moshi instance. fromJson matches each key to an index in that table, and toJson
 * writes the three names in a fixed order. Unknown keys are skipped, and an absent key leaves its
 * field null.
 */
package com.hihonor.search.feature.mainpage.data.remote.model;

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

public final class AbResultJsonAdapter extends JsonAdapter {
    /**
     * A single String adapter serves all three fields; whatever it returns, null included, is
     * stored unchanged.
     */
    private final JsonAdapter nullableStringAdapter;
    /**
     * Table positions drive fromJson: 0 is code, 1 is algoId, 2 is abTestResult, so reordering
     * names means changing those branches.
     */
    private final JsonReader.Options options;

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(AbResult)";
    }

    public AbResultJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options selectOptions = JsonReader.Options.of("code", "algoId", "abTestResult");
        this.options = selectOptions;
        JsonAdapter stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "code");
        this.nullableStringAdapter = stringAdapter;
    }

    @Override
    public AbResult fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        String code = null;
        String algoId = null;
        String abTestResult = null;
        // Keys may come in any order; if a key repeats, the later value overwrites the earlier
        // one.
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            if (index != -1) {
                if (index == 0) {
                    code = (String) this.nullableStringAdapter.fromJson(reader);
                } else if (index == 1) {
                    algoId = (String) this.nullableStringAdapter.fromJson(reader);
                } else if (index == 2) {
                    abTestResult = (String) this.nullableStringAdapter.fromJson(reader);
                }
            } else {
                // selectName gave -1 for an unknown key, so both the name and its whole value are
                // consumed before the loop reads the next key.
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // Example: {"code":"0","x":1} yields AbResult("0", null, null).
        return new AbResult(code, algoId, abTestResult);
    }

    public void toJson(JsonWriter writer, AbResult abResult) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null AbResult is rejected here; callers needing null output must wrap this adapter
        // with nullSafe.
        Objects.requireNonNull(abResult, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("code");
        this.nullableStringAdapter.toJson(writer, abResult.getCode());
        writer.name("algoId");
        this.nullableStringAdapter.toJson(writer, abResult.getAlgoId());
        writer.name("abTestResult");
        this.nullableStringAdapter.toJson(writer, abResult.getAbTestResult());
        writer.endObject();
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        // Untyped entry point Moshi calls; it casts and delegates, so an argument of another type
        // throws ClassCastException.
        toJson(writer, (AbResult) value);
    }
}
