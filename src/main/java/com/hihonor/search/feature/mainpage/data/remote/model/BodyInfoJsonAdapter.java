/*
 * Moshi adapter for BodyInfo, whose only JSON key is displayTemplates, a list of
 * BodyDisplayTemplates. The list is read and written through a parameterized list adapter from
 * Moshi. While reading, a single mask bit records whether the key was present. If it was, BodyInfo
 * is constructed directly. If it was not, a cached reflective call to the defaults constructor
 * lets the list's default value apply.
 */
package com.hihonor.search.feature.mainpage.data.remote.model;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.List;
import java.util.Objects;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

public final class BodyInfoJsonAdapter extends JsonAdapter<BodyInfo> {
    private volatile Constructor<BodyInfo> constructorRef;
    private final JsonAdapter<List<BodyDisplayTemplates>> nullableListOfBodyDisplayTemplatesAdapter;
    private final JsonReader.Options options;

    public BodyInfoJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = JsonReader.Options.of("displayTemplates");
        // The parameterized List<BodyDisplayTemplates> type lets Moshi choose an element adapter
        // for the list contents.
        this.nullableListOfBodyDisplayTemplatesAdapter = moshi.adapter(Types.newParameterizedType(List.class, BodyDisplayTemplates.class), EmptySet.INSTANCE, "displayTemplates");
    }

    @Override
    public BodyInfo fromJson(JsonReader jsonReader) {
        try {
            Intrinsics.checkNotNullParameter(jsonReader, "reader");
            jsonReader.beginObject();
            List list = null;
            // Bit 0 stays set until displayTemplates is read; i &= -2 clears it.
            int i = -1;
            while (jsonReader.hasNext()) {
                int selectName = jsonReader.selectName(this.options);
                if (selectName == -1) {
                    jsonReader.skipName();
                    // Unrecognised keys and their values are discarded.
                    jsonReader.skipValue();
                } else if (selectName == 0) {
                    // A JSON null list is accepted and still marks the key as present.
                    list = (List) this.nullableListOfBodyDisplayTemplatesAdapter.fromJson(jsonReader);
                    i &= -2;
                }
            }
            jsonReader.endObject();
            // -2 means bit 0 was cleared, so the key was seen. An empty object {} leaves i at -1
            // and takes the reflective path.
            if (i == -2) {
                return new BodyInfo(list);
            }
            Constructor constructor = this.constructorRef;
            // The (List, int, marker) constructor is looked up on first use and then reused
            // through constructorRef.
            if (constructor == null) {
                Class cls = BodyInfo.class;
                constructor = cls.getDeclaredConstructor(new Class[]{List.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER});
                this.constructorRef = constructor;
                Intrinsics.checkNotNullExpressionValue(constructor, "BodyInfo::class.java.get\u2026his.constructorRef = it }");
            }
            // With mask -1 the single parameter takes its default, and the null list passed here
            // is ignored.
            Object newInstance = constructor.newInstance(new Object[]{list, Integer.valueOf(i), null});
            Intrinsics.checkNotNullExpressionValue(newInstance, "localConstructor.newInst\u2026torMarker */ null\n      )");
            return (BodyInfo) newInstance;
        } catch (Throwable e) {
            // Errors propagate as thrown, without being wrapped in a runtime exception.
            throw sneakyThrow(e);
        }
    }

    @Override
    public void toJson(JsonWriter jsonWriter, BodyInfo bodyInfo) throws IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // Writing fails fast on a null BodyInfo instead of emitting JSON null.
        Objects.requireNonNull(bodyInfo, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        jsonWriter.beginObject();
        jsonWriter.name("displayTemplates");
        this.nullableListOfBodyDisplayTemplatesAdapter.toJson(jsonWriter, bodyInfo.getDisplayTemplates());
        jsonWriter.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(BodyInfo)";
    }

    // Rethrows checked exceptions from reflection and reading without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
