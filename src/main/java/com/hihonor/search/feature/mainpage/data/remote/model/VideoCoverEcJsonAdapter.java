/*
 * Maps VideoCoverEc to and from a JSON object with three optional string keys: videoType, videoUrl
 * and videoSpecs. fromJson scans the object once, routes each recognised key by its index in the
 * name table to a local, skips the rest and builds the object after endObject. toJson writes the
 * three keys back in the same order. A single String adapter from Moshi serves all three
 * properties.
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

public final class VideoCoverEcJsonAdapter extends JsonAdapter {
    private final Options options;
    private final JsonAdapter nullableStringAdapter;

    public VideoCoverEcJsonAdapter(Moshi moshi) {
        // Index 0 is videoType, 1 is videoUrl and 2 is videoSpecs, and the nested branches in
        // fromJson depend on this order.
        this.options = Options.of("videoType", "videoUrl", "videoSpecs");
        this.nullableStringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "videoType");
    }

    @Override
    public VideoCoverEc fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        String videoType = null;
        String videoUrl = null;
        String videoSpecs = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            // selectName neither matches nor consumes an unknown key, so skipName and skipValue
            // together step over the key and its value.
            if (index == -1) {
                reader.skipName();
                reader.skipValue();
            } else if (index != 0) {
                if (index != 1) {
                    if (index == 2) {
                        videoSpecs = (String) this.nullableStringAdapter.fromJson(reader);
                    }
                } else {
                    videoUrl = (String) this.nullableStringAdapter.fromJson(reader);
                }
            } else {
                videoType = (String) this.nullableStringAdapter.fromJson(reader);
            }
        }
        reader.endObject();
        // For {"videoUrl":"u","videoUrl":null}, the later null wins, so videoUrl is null, as are
        // the two absent properties.
        return new VideoCoverEc(videoType, videoUrl, videoSpecs);
    }

    public void toJson(JsonWriter writer, VideoCoverEc videoCoverEc) throws IOException {
        Objects.requireNonNull(videoCoverEc, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("videoType");
        this.nullableStringAdapter.toJson(writer, videoCoverEc.getVideoType());
        writer.name("videoUrl");
        this.nullableStringAdapter.toJson(writer, videoCoverEc.getVideoUrl());
        writer.name("videoSpecs");
        this.nullableStringAdapter.toJson(writer, videoCoverEc.getVideoSpecs());
        writer.endObject();
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        toJson(writer, (VideoCoverEc) value);
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(VideoCoverEc)";
    }
}
