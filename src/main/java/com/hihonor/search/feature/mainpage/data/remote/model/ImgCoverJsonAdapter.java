/*
 * Maps ImgCover to and from a JSON object whose three optional string keys are imgType,
 * imgCoverUrl and imgSpecs. Reading walks the object key by key, stores each recognised value in a
 * local and constructs ImgCover after endObject. Writing emits the three names in that order. One
 * string adapter from the supplied Moshi instance handles every property.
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

public final class ImgCoverJsonAdapter extends JsonAdapter {
    private final Options options;
    private final JsonAdapter nullableStringAdapter;

    public ImgCoverJsonAdapter(Moshi moshi) {
        this.options = Options.of("imgType", "imgCoverUrl", "imgSpecs");
        // The same null-tolerant String adapter is reused for imgCoverUrl and imgSpecs as well as
        // for imgType.
        this.nullableStringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "imgType");
    }

    /**
     * Expects the reader to be positioned at a JSON object. A top-level null or any other token
     * makes beginObject throw, so null input is handled only if this adapter is wrapped with
     * nullSafe().
     */
    @Override
    public ImgCover fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        String imgType = null;
        String imgCoverUrl = null;
        String imgSpecs = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            if (index == -1) {
                reader.skipName();
                reader.skipValue();
            } else if (index != 0) {
                if (index != 1) {
                    if (index == 2) {
                        imgSpecs = (String) this.nullableStringAdapter.fromJson(reader);
                    }
                } else {
                    imgCoverUrl = (String) this.nullableStringAdapter.fromJson(reader);
                }
            } else {
                imgType = (String) this.nullableStringAdapter.fromJson(reader);
            }
        }
        reader.endObject();
        return new ImgCover(imgType, imgCoverUrl, imgSpecs);
    }

    public void toJson(JsonWriter writer, ImgCover imgCover) throws IOException {
        // A null ImgCover throws NullPointerException here. Whether a null property keeps its key
        // in the output depends on the writer's serializeNulls setting.
        Objects.requireNonNull(imgCover, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("imgType");
        this.nullableStringAdapter.toJson(writer, imgCover.getImgType());
        writer.name("imgCoverUrl");
        this.nullableStringAdapter.toJson(writer, imgCover.getImgCoverUrl());
        writer.name("imgSpecs");
        this.nullableStringAdapter.toJson(writer, imgCover.getImgSpecs());
        writer.endObject();
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        toJson(writer, (ImgCover) value);
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(ImgCover)";
    }
}
