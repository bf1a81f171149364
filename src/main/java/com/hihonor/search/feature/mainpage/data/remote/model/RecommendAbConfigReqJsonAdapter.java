/*
 * Serializes RecommendAbConfigReq to and from JSON; it carries an optional Boolean,
 * isPersonalizedClosed, and an optional list of strings, codeList. The list adapter is requested
 * from Moshi for the parameterized type List<String>, so its elements are read and written as
 * strings without a separate element loop here. fromJson leaves absent keys null and skips unknown
 * ones. toJson writes the Boolean first, then the list.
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

public final class RecommendAbConfigReqJsonAdapter extends JsonAdapter {
    private final Options options;
    private final JsonAdapter nullableBooleanAdapter;
    private final JsonAdapter nullableListOfStringAdapter;

    public RecommendAbConfigReqJsonAdapter(Moshi moshi) {
        this.options = Options.of("isPersonalizedClosed", "codeList");
        // A boxed Boolean lets an absent key or a JSON null stay null instead of turning into
        // false.
        this.nullableBooleanAdapter = moshi.adapter(Boolean.class, EmptySet.INSTANCE, "isPersonalizedClosed");
        // Types.newParameterizedType keeps the String element type, which a plain List.class
        // lookup would lose.
        this.nullableListOfStringAdapter = moshi.adapter(Types.newParameterizedType(List.class, String.class), EmptySet.INSTANCE, "codeList");
    }

    @Override
    public RecommendAbConfigReq fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        Boolean isPersonalizedClosed = null;
        List<String> codeList = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            if (index == -1) {
                reader.skipName();
                reader.skipValue();
            } else if (index != 0) {
                if (index == 1) {
                    // For {"codeList":["a","b"]}, this yields a two-element list and leaves
                    // isPersonalizedClosed null. {"codeList":null} yields a null list, not an
                    // empty one.
                    codeList = (List) this.nullableListOfStringAdapter.fromJson(reader);
                }
            } else {
                isPersonalizedClosed = (Boolean) this.nullableBooleanAdapter.fromJson(reader);
            }
        }
        reader.endObject();
        return new RecommendAbConfigReq(isPersonalizedClosed, codeList);
    }

    public void toJson(JsonWriter writer, RecommendAbConfigReq recommendAbConfigReq) throws IOException {
        Objects.requireNonNull(recommendAbConfigReq, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("isPersonalizedClosed");
        this.nullableBooleanAdapter.toJson(writer, recommendAbConfigReq.isPersonalizedClosed());
        writer.name("codeList");
        this.nullableListOfStringAdapter.toJson(writer, recommendAbConfigReq.getCodeList());
        writer.endObject();
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        toJson(writer, (RecommendAbConfigReq) value);
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(RecommendAbConfigReq)";
    }
}
