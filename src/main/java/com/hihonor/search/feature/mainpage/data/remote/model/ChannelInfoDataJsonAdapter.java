/*
 * Moshi adapter that maps ChannelInfoData to and from a JSON object in which all four keys are
 * mandatory: id, appName, packageName and channelId. fromJson fails in two ways. A key present
 * with a null value raises unexpectedNull at once. A key never seen raises missingProperty after
 * the object closes. Only when all four values are non-null does it build the object with id
 * unboxed to int. toJson writes the four keys in table order.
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
import com.squareup.moshi.internal.Util;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

public final class ChannelInfoDataJsonAdapter extends JsonAdapter {
    /**
     * Obtained for the primitive int type, matching the int id field of ChannelInfoData.
     */
    private final JsonAdapter intAdapter;
    private final JsonReader.Options options;
    /**
     * One String adapter reads and writes appName, packageName and channelId.
     */
    private final JsonAdapter stringAdapter;

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(ChannelInfoData)";
    }

    public ChannelInfoDataJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Positions: 0 id, 1 appName, 2 packageName, 3 channelId; the nested branches below test
        // these indices in turn.
        JsonReader.Options selectOptions = JsonReader.Options.of("id", "appName", "packageName", "channelId");
        this.options = selectOptions;
        JsonAdapter idAdapter = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "id");
        this.intAdapter = idAdapter;
        JsonAdapter textAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "appName");
        this.stringAdapter = textAdapter;
    }

    @Override
    public ChannelInfoData fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        Integer num = null;
        String appName = null;
        String packageName = null;
        String channelId = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            // The nested inequalities select the branch for the key's index; each branch assigns
            // the value and throws straight away if it is null.
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            // Index 3 is checked explicitly, so any other index falls through
                            // without reading a value.
                            if (index == 3 && (channelId = (String) this.stringAdapter.fromJson(reader)) == null) {
                                throw Util.unexpectedNull("channelId", "channelId", reader);
                            }
                        } else if ((packageName = (String) this.stringAdapter.fromJson(reader)) == null) {
                            throw Util.unexpectedNull("packageName", "packageName", reader);
                        }
                    } else if ((appName = (String) this.stringAdapter.fromJson(reader)) == null) {
                        throw Util.unexpectedNull("appName", "appName", reader);
                    }
                } else if ((num = (Integer) this.intAdapter.fromJson(reader)) == null) {
                    throw Util.unexpectedNull("id", "id", reader);
                }
            } else {
                // Unknown keys are skipped with their values, so extra server fields do not break
                // parsing.
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // Missing keys are checked in a fixed order and only the first is reported; for example,
        // {"id":1,"appName":"a"} fails naming packageName.
        if (num == null) {
            throw Util.missingProperty("id", "id", reader);
        } else if (appName == null) {
            throw Util.missingProperty("appName", "appName", reader);
        } else if (packageName == null) {
            throw Util.missingProperty("packageName", "packageName", reader);
        } else if (channelId != null) {
            return new ChannelInfoData(num.intValue(), appName, packageName, channelId);
        } else {
            throw Util.missingProperty("channelId", "channelId", reader);
        }
    }

    public void toJson(JsonWriter writer, ChannelInfoData channelInfoData) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(channelInfoData, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("id");
        // The int id is boxed because the adapter takes an Object.
        this.intAdapter.toJson(writer, Integer.valueOf(channelInfoData.getId()));
        writer.name("appName");
        this.stringAdapter.toJson(writer, channelInfoData.getAppName());
        writer.name("packageName");
        this.stringAdapter.toJson(writer, channelInfoData.getPackageName());
        writer.name("channelId");
        this.stringAdapter.toJson(writer, channelInfoData.getChannelId());
        writer.endObject();
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        // Untyped entry point; the cast throws ClassCastException for other types.
        toJson(writer, (ChannelInfoData) value);
    }
}
