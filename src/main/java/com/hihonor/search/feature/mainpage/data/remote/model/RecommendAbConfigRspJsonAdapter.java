/*
 * Converts RecommendAbConfigRsp, a wrapper around an optional list of AbResult under the single
 * key abResult, between JSON and the object. Element conversion is delegated to whatever adapter
 * Moshi supplies for AbResult inside the List<AbResult> adapter obtained at construction. This
 * class handles only the enclosing object.
 */
package com.hihonor.search.feature.mainpage.data.remote.model;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

import kotlin.collections.EmptySet;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.Types;

public final class RecommendAbConfigRspJsonAdapter extends JsonAdapter {
    private final Options options;
    private final JsonAdapter nullableListOfAbResultAdapter;

    public RecommendAbConfigRspJsonAdapter(Moshi moshi) {
        this.options = Options.of("abResult");
        // The parameterized type makes Moshi resolve an AbResult adapter for the elements. That
        // lookup happens once, when this adapter is built, and the result is kept in the field.
        this.nullableListOfAbResultAdapter = moshi.adapter(Types.newParameterizedType(List.class, AbResult.class), EmptySet.INSTANCE, "abResult");
    }

    @Override
    public RecommendAbConfigRsp fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        List<AbResult> abResult = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            if (index == -1) {
                reader.skipName();
                reader.skipValue();
            } else if (index == 0) {
                // With only one name in the table, index 0 is the sole possible match.
                // {"abResult":[],"other":1} gives an empty list and skips other, while a missing
                // abResult gives null.
                abResult = (List) this.nullableListOfAbResultAdapter.fromJson(reader);
            }
        }
        reader.endObject();
        return new RecommendAbConfigRsp(abResult);
    }

    public void toJson(JsonWriter writer, RecommendAbConfigRsp recommendAbConfigRsp) throws IOException {
        Objects.requireNonNull(recommendAbConfigRsp, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("abResult");
        this.nullableListOfAbResultAdapter.toJson(writer, recommendAbConfigRsp.getAbResult());
        writer.endObject();
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        toJson(writer, (RecommendAbConfigRsp) value);
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(RecommendAbConfigRsp)";
    }
}
