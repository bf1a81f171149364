/*
 * Converts ChatDevice to and from a JSON object whose single key, timeZone, must hold a non-null
 * string. Unlike the mask-based adapters above, it has no defaults path: it builds ChatDevice
 * directly and fails when the value is null or the key is missing.
 */
package com.hihonor.search.feature.mainpage.data.remote.model;

import java.io.IOException;
import java.util.Objects;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.internal.Util;

public final class ChatDeviceJsonAdapter extends JsonAdapter<ChatDevice> {
    /**
     * Non-nullable adapter; fromJson also checks each value it returns for null.
     */
    private final JsonAdapter<String> stringAdapter;

    private final Options options = Options.of("timeZone");

    public ChatDeviceJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        EmptySet emptySet = EmptySet.INSTANCE;
        this.stringAdapter = moshi.adapter(String.class, emptySet, "timeZone");
    }

    @Override
    public void toJson(JsonWriter writer, ChatDevice value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("timeZone");
        this.stringAdapter.toJson(writer, value.getTimeZone());
        writer.endObject();
    }

    @Override
    public ChatDevice fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        String timeZone = null;
        while (reader.hasNext()) {
            int selectName = reader.selectName(this.options);
            if (selectName != -1) {
                if (selectName == 0) {
                    timeZone = this.stringAdapter.fromJson(reader);
                    // A JSON null fails with JsonDataException naming the property and the
                    // reader's current path.
                    if (timeZone == null) {
                        throw Util.unexpectedNull("timeZone", "timeZone", reader);
                    }
                }
            } else {
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // timeZone stays null only if the key never appeared, because a null value has already
        // thrown above; an empty object {} therefore ends in missingProperty.
        if (timeZone != null) {
            return new ChatDevice(timeZone);
        }
        throw Util.missingProperty("timeZone", "timeZone", reader);
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(ChatDevice)";
    }
}
