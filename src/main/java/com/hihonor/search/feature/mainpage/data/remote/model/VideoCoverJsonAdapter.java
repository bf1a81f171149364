/*
 * Converts between VideoCover values and JSON objects with the keys videoType, videoCoverUrl and
 * videoSpecs, through Moshi. The constructor builds a name table and one string adapter that all
 * three fields share. fromJson walks the object key by key and fills whichever local matches.
 * toJson writes the same three keys back in a fixed order. Unknown keys are skipped, and a key
 * that never appears leaves its field null.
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

public final class VideoCoverJsonAdapter extends JsonAdapter {
    /**
     * Name table matched against each incoming key. Its order sets the indexes that fromJson
     * branches on.
     */
    private final JsonReader.Options options;
    private final JsonAdapter nullableStringAdapter;

    public VideoCoverJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = JsonReader.Options.of("videoType", "videoCoverUrl", "videoSpecs");
        // One adapter serves all three fields because each one is a String. The last argument is
        // the property name Moshi uses when it reports a problem with this adapter.
        this.nullableStringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "videoType");
    }

    @Override
    public VideoCover fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        String videoType = null;
        String videoCoverUrl = null;
        String videoSpecs = null;
        while (reader.hasNext()) {
            // The index follows the order given to JsonReader.Options.of, so reordering those names
            // changes which variable each branch fills.
            int index = reader.selectName(options);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index == 2) {
                            videoSpecs = (String) nullableStringAdapter.fromJson(reader);
                        }
                    } else {
                        videoCoverUrl = (String) nullableStringAdapter.fromJson(reader);
                    }
                } else {
                    videoType = (String) nullableStringAdapter.fromJson(reader);
                }
            } else {
                // selectName returned -1 for a key that is not in the table. Both its name and its
                // value must be consumed before the loop can read the next key.
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // A key missing from the input reaches this constructor as null. For example,
        // {"videoType":"a"} yields a cover with a null URL and null specs.
        return new VideoCover(videoType, videoCoverUrl, videoSpecs);
    }

    public void toJson(JsonWriter writer, VideoCover cover) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null cover throws here before anything is written. Only the cover must be non-null;
        // the three fields it holds may be null.
        Objects.requireNonNull(cover, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("videoType");
        nullableStringAdapter.toJson(writer, cover.getVideoType());
        writer.name("videoCoverUrl");
        nullableStringAdapter.toJson(writer, cover.getVideoCoverUrl());
        writer.name("videoSpecs");
        nullableStringAdapter.toJson(writer, cover.getVideoSpecs());
        writer.endObject();
    }

    // Routes the untyped adapter call to the typed writer above.
    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        // A value of any other type fails here with ClassCastException.
        toJson(writer, (VideoCover) value);
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(VideoCover)";
    }
}
