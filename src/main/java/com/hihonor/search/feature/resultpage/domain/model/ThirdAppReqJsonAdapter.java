/*
 * Converts ThirdAppReq to and from a JSON object with the properties query, intent and tInfo
 * through Moshi. The constructor prepares the name table, a String adapter shared by query and
 * intent, and an adapter for the nested TerminalInfo object. fromJson collects whichever
 * properties appear and marks them in a bitmask. With all three present it calls the plain
 * constructor; otherwise it uses a lazily cached reflective constructor that applies defaults for
 * the missing ones. toJson always emits the three properties in a fixed order.
 */
package com.hihonor.search.feature.resultpage.domain.model;

import com.hihonor.search.feature.mainpage.data.remote.model.TerminalInfo;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Objects;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;

public final class ThirdAppReqJsonAdapter extends JsonAdapter<ThirdAppReq> {
    /**
     * Cached constructor with the trailing int and marker parameters, found by reflection on the
     * first incomplete read; volatile publishes it to other threads.
     */
    public volatile Constructor<ThirdAppReq> constructorRef;
    /**
     * Index 0, 1 and 2 from selectName correspond to query, intent and tInfo in this order, which
     * fromJson's branches rely on.
     */
    public final JsonReader.Options options;
    public final JsonAdapter<String> stringAdapter;
    public final JsonAdapter<TerminalInfo> terminalInfoAdapter;

    public ThirdAppReqJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options options = JsonReader.Options.of("query", "intent", "tInfo");
        Intrinsics.checkNotNullExpressionValue(options, "of(\"query\", \"intent\", \"tInfo\")");
        this.options = options;
        JsonAdapter<String> adapter = moshi.adapter(String.class, EmptySet.INSTANCE, "query");
        Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(String::cl…     emptySet(), \"query\")");
        this.stringAdapter = adapter;
        // The tInfo value is a nested object, so its whole subtree is read and written by whatever
        // adapter Moshi supplies for TerminalInfo.
        JsonAdapter<TerminalInfo> adapter2 = moshi.adapter(TerminalInfo.class, EmptySet.INSTANCE, "tInfo");
        Intrinsics.checkNotNullExpressionValue(adapter2, "moshi.adapter(TerminalIn…ava, emptySet(), \"tInfo\")");
        this.terminalInfoAdapter = adapter2;
    }

    @Override
    public final ThirdAppReq fromJson(JsonReader reader) throws IOException {
        try {
            int defaultsMask;
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            // Each property read clears its bit; remaining bits select constructor defaults
            int mask = -1;
            String query = null;
            String intent = null;
            TerminalInfo terminalInfo = null;
            while (reader.hasNext()) {
                int index = reader.selectName(this.options);
                // Unknown names return -1 and are skipped together with their value, nested
                // objects included.
                if (index == -1) {
                    reader.skipName();
                    reader.skipValue();
                } else if (index == 0) {
                    query = this.stringAdapter.fromJson(reader);
                    mask &= -2;
                } else if (index == 1) {
                    intent = this.stringAdapter.fromJson(reader);
                    mask &= -3;
                } else if (index == 2) {
                    terminalInfo = this.terminalInfoAdapter.fromJson(reader);
                    // A JSON null still clears the bit, so null is passed through rather than
                    // replaced by a default; a repeated name keeps the last value.
                    mask &= -5;
                }
            }
            reader.endObject();
            // Clearing bits 0, 1 and 2 from -1 gives -8, so this path is taken only when all three
            // properties were present.
            if (mask == -8) {
                return new ThirdAppReq(query, intent, terminalInfo);
            }
            Constructor<ThirdAppReq> constructor = this.constructorRef;
            if (constructor == null) {
                defaultsMask = mask;
                // Example: JSON with only query gives mask -1 & -2 = -2, leaving bits 1 and 2 set
                // so intent and tInfo take their defaults.
                constructor = ThirdAppReq.class.getDeclaredConstructor(String.class, String.class, TerminalInfo.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = constructor;
                Intrinsics.checkNotNullExpressionValue(constructor, "ThirdAppReq::class.java.…his.constructorRef = it }");
            } else {
                defaultsMask = mask;
            }
            // The mask decides which arguments the constructor ignores; the null fills the marker
            // parameter.
            ThirdAppReq req = constructor.newInstance(query, intent, terminalInfo, Integer.valueOf(defaultsMask), null);
            Intrinsics.checkNotNullExpressionValue(req, "localConstructor.newInst…torMarker */ null\n      )");
            return req;
        } catch (Throwable e) {
            // Exceptions from reading or from reflection, checked ones included, propagate
            // unchanged.
            throw sneakyThrow(e);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, ThirdAppReq thirdAppReq) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null request fails here with NullPointerException; callers that need JSON null must
        // wrap the adapter in nullSafe.
        Objects.requireNonNull(thirdAppReq, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        // Properties are written in the same order as the options table, whatever order they had
        // when read.
        writer.beginObject();
        writer.name("query");
        this.stringAdapter.toJson(writer, thirdAppReq.getQuery());
        writer.name("intent");
        this.stringAdapter.toJson(writer, thirdAppReq.getIntent());
        writer.name("tInfo");
        this.terminalInfoAdapter.toJson(writer, thirdAppReq.getTInfo());
        writer.endObject();
    }

    @Override
    public final String toString() {
        // Fixed label naming the handled type.
        return "GeneratedJsonAdapter(ThirdAppReq)";
    }

    // Rethrows checked reflection exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The generic cast is unchecked, so the Throwable is thrown unchanged without being
        // declared.
        throw (T) thrown;
    }
}
