/*
 * Moshi adapter for LocalSearchEngines in which both keys, time and data, are required. fromJson
 * reads time through a long adapter and data through a List<SearchEngineRsp> adapter. It throws as
 * soon as either value is JSON null. After the object closes, it also throws if either key never
 * appeared. toJson writes time first, then data.
 */
package com.hihonor.search.feature.setting.model;

import kotlin.jvm.internal.Intrinsics;
import java.io.IOException;
import java.util.List;
import java.util.Objects;

import unnamed.CommonUtils;
import kotlin.collections.EmptySet;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.internal.Util;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

public final class LocalSearchEnginesJsonAdapter extends JsonAdapter {
    public final JsonReader.Options options;
    public final JsonAdapter listAdapter;
    public final JsonAdapter longAdapter;

    @Override
    public final void toJson(JsonWriter writer, Object value) throws IOException {
        LocalSearchEngines localSearchEngines = (LocalSearchEngines) value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(localSearchEngines, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("time");
        // Boxed because the adapter works on objects.
        this.longAdapter.toJson(writer, Long.valueOf(localSearchEngines.time));
        writer.name("data");
        this.listAdapter.toJson(writer, localSearchEngines.data);
        writer.endObject();
    }

    public LocalSearchEnginesJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = JsonReader.Options.of("time", "data");
        // Long.TYPE requests the adapter for primitive long. Its result still comes back boxed,
        // and fromJson relies on that.
        Class<Long> cls = Long.TYPE;
        EmptySet emptySet = EmptySet.INSTANCE;
        this.longAdapter = moshi.adapter(cls, emptySet, "time");
        // Types.newParameterizedType builds the full List<SearchEngineRsp> type, so Moshi resolves
        // a SearchEngineRsp adapter for each element instead of reading entries as plain maps.
        this.listAdapter = moshi.adapter(Types.newParameterizedType(List.class, SearchEngineRsp.class), emptySet, "data");
    }

    @Override
    public final LocalSearchEngines fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        // Boxed so that null can mean the key has not been seen yet. The checks after endObject
        // depend on this.
        Long time = null;
        List data = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            if (index != -1) {
                if (index != 0) {
                    if (index == 1) {
                        data = (List) this.listAdapter.fromJson(reader);
                        if (data == null) {
                            // A data value that is present but null fails here. A data key that is
                            // missing entirely fails later, with missingProperty.
                            throw Util.unexpectedNull("data_", "data", reader);
                        }
                    }
                } else {
                    time = (Long) this.longAdapter.fromJson(reader);
                    if (time == null) {
                        throw Util.unexpectedNull("time", "time", reader);
                    }
                }
            } else {
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // time is checked before data, so an empty object {} reports the missing time property.
        if (time == null) {
            throw Util.missingProperty("time", "time", reader);
        } else if (data != null) {
            return new LocalSearchEngines(time.longValue(), data);
        } else {
            throw Util.missingProperty("data_", "data", reader);
        }
    }

    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(LocalSearchEngines)";
    }
}
