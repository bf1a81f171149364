/*
 * Converts ImgCoverEC objects to and from JSON with Moshi, using the keys imgType, imgUrl and
 * imgSpecs, each holding an optional string. fromJson matches keys against a prebuilt name table,
 * collects the values in locals and builds the object when the JSON object closes. toJson writes
 * the same three keys in that fixed order. Both directions share one string adapter obtained from
 * the Moshi instance at construction.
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

public final class ImgCoverECJsonAdapter extends JsonAdapter {
    /**
     * Positions 0, 1 and 2 in this table are the numbers fromJson branches on, so reordering the
     * names without also changing the branches would swap properties.
     */
    private final Options options;
    private final JsonAdapter nullableStringAdapter;

    public ImgCoverECJsonAdapter(Moshi moshi) {
        this.options = Options.of("imgType", "imgUrl", "imgSpecs");
        this.nullableStringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "imgType");
    }

    @Override
    public ImgCoverEC fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        String imgType = null;
        String imgUrl = null;
        String imgSpecs = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            // selectName does not consume a key that matches none of the names. Both its name and
            // its whole value, nested or not, must therefore be skipped before the next key is
            // read.
            if (index == -1) {
                reader.skipName();
                reader.skipValue();
            } else if (index != 0) {
                if (index != 1) {
                    if (index == 2) {
                        imgSpecs = (String) this.nullableStringAdapter.fromJson(reader);
                    }
                } else {
                    imgUrl = (String) this.nullableStringAdapter.fromJson(reader);
                }
            } else {
                imgType = (String) this.nullableStringAdapter.fromJson(reader);
            }
        }
        reader.endObject();
        // Missing keys stay null, and a repeated key keeps its last value. For example,
        // {"imgType":"a","imgType":"b"} gives imgType b, with imgUrl and imgSpecs both null.
        return new ImgCoverEC(imgType, imgUrl, imgSpecs);
    }

    public void toJson(JsonWriter writer, ImgCoverEC imgCoverEC) throws IOException {
        Objects.requireNonNull(imgCoverEC, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("imgType");
        this.nullableStringAdapter.toJson(writer, imgCoverEC.getImgType());
        writer.name("imgUrl");
        this.nullableStringAdapter.toJson(writer, imgCoverEC.getImgUrl());
        writer.name("imgSpecs");
        this.nullableStringAdapter.toJson(writer, imgCoverEC.getImgSpecs());
        writer.endObject();
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        toJson(writer, (ImgCoverEC) value);
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(ImgCoverEC)";
    }
}
