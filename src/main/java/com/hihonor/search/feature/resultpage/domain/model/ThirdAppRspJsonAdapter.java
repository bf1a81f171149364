/*
 * Converts ThirdAppRsp to and from a JSON object holding two lists of ThirdAppItem, recommendList
 * and fallbackList, through Moshi. One list adapter, built once in the constructor, reads and
 * writes both lists and delegates each element to Moshi's ThirdAppItem adapter. fromJson records
 * which of the two names appeared in a bitmask and chooses between the plain constructor and a
 * cached reflective one that fills in defaults. toJson always writes both lists in a fixed order.
 */
package com.hihonor.search.feature.resultpage.domain.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.List;
import java.util.Objects;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;

public final class ThirdAppRspJsonAdapter extends JsonAdapter<ThirdAppRsp> {
    /**
     * Constructor with the extra int and marker parameters, resolved by reflection on the first
     * read that misses a list and kept for later reads; volatile makes the stored value visible
     * across threads.
     */
    public volatile Constructor<ThirdAppRsp> constructorRef;
    /**
     * selectName returns 0 for recommendList and 1 for fallbackList, matching the branches in
     * fromJson.
     */
    public final JsonReader.Options options;
    public final JsonAdapter<List<ThirdAppItem>> listAdapter;

    public ThirdAppRspJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options options = JsonReader.Options.of("recommendList", "fallbackList");
        Intrinsics.checkNotNullExpressionValue(options, "of(\"recommendList\", \"fallbackList\")");
        this.options = options;
        // The parameterized type List<ThirdAppItem> makes Moshi build a list adapter whose
        // elements go through the ThirdAppItem adapter.
        JsonAdapter<List<ThirdAppItem>> adapter = moshi.adapter(Types.newParameterizedType(List.class, ThirdAppItem.class), EmptySet.INSTANCE, "recommendList");
        Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(Types.newP…tySet(), \"recommendList\")");
        this.listAdapter = adapter;
    }

    @Override
    public final ThirdAppRsp fromJson(JsonReader reader) throws IOException {
        try {
            int defaultsMask;
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            // Each property read clears its bit; remaining bits select constructor defaults
            int mask = -1;
            // Raw List locals hold what listAdapter returns, which is List<ThirdAppItem>.
            List recommendList = null;
            List fallbackList = null;
            while (reader.hasNext()) {
                int index = reader.selectName(this.options);
                // Unrecognised names are skipped with their entire value, so extra properties in a
                // response are ignored.
                if (index == -1) {
                    reader.skipName();
                    reader.skipValue();
                } else if (index == 0) {
                    recommendList = this.listAdapter.fromJson(reader);
                    mask &= -2;
                } else if (index == 1) {
                    fallbackList = this.listAdapter.fromJson(reader);
                    // An explicit JSON null clears the bit too, so the constructor receives null
                    // instead of the default list; a repeated name keeps the last list read.
                    mask &= -3;
                }
            }
            reader.endObject();
            // Clearing bits 0 and 1 from -1 yields -4, so the plain constructor runs only when
            // both lists were named in the JSON.
            if (mask == -4) {
                return new ThirdAppRsp(recommendList, fallbackList);
            }
            Constructor<ThirdAppRsp> constructor = this.constructorRef;
            if (constructor == null) {
                defaultsMask = mask;
                // Example: JSON with only fallbackList gives mask -1 & -3 = -3, whose bit 0 stays
                // set so recommendList takes its default.
                constructor = ThirdAppRsp.class.getDeclaredConstructor(List.class, List.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = constructor;
                Intrinsics.checkNotNullExpressionValue(constructor, "ThirdAppRsp::class.java.…his.constructorRef = it }");
            } else {
                defaultsMask = mask;
            }
            // The null argument fills the marker parameter; arguments with their bit set are
            // replaced by defaults.
            ThirdAppRsp rsp = constructor.newInstance(recommendList, fallbackList, Integer.valueOf(defaultsMask), null);
            Intrinsics.checkNotNullExpressionValue(rsp, "localConstructor.newInst…torMarker */ null\n      )");
            return rsp;
        } catch (Throwable e) {
            // Any failure, checked reflection exceptions included, is rethrown as the same object.
            throw sneakyThrow(e);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, ThirdAppRsp thirdAppRsp) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null response throws NullPointerException instead of being written as JSON null.
        Objects.requireNonNull(thirdAppRsp, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("recommendList");
        // Both names are written even when a list was absent from the JSON the object was read
        // from.
        this.listAdapter.toJson(writer, thirdAppRsp.getRecommendList());
        writer.name("fallbackList");
        this.listAdapter.toJson(writer, thirdAppRsp.getFallbackList());
        writer.endObject();
    }

    @Override
    public final String toString() {
        // Fixed label naming the handled type.
        return "GeneratedJsonAdapter(ThirdAppRsp)";
    }

    // Rethrows checked reflection exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked Throwable leave without a throws clause naming it.
        throw (T) thrown;
    }
}
