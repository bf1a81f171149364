/*
 * Reads and writes MessageCommandHead as a JSON object with namespace and name, both strings that
 * may be null. fromJson accepts an explicit null for either key and skips unknown keys. Each key
 * that appears clears its own bit in a mask. When both keys were present, the two-argument
 * constructor is called directly, and otherwise a cached reflective constructor receives the mask
 * so MessageCommandHead supplies defaults for the keys that were left out. toJson always writes
 * both keys, emitting null where a value is null.
 */
package com.hihonor.search.feature.mainpage.data.remote.model;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Objects;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.internal.Util;

public final class MessageCommandHeadJsonAdapter extends JsonAdapter<MessageCommandHead> {
    /**
     * Looked up once when a key is first missing; volatile so the cached constructor reaches other
     * threads, though racing first calls may each look it up.
     */
    private volatile Constructor<MessageCommandHead> constructorRef;
    /**
     * One adapter serves both keys; unlike the other adapters its results are not checked for
     * null.
     */
    private final JsonAdapter<String> nullableStringAdapter;

    private final Options options;

    public MessageCommandHeadJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Index 0 is namespace and 1 is name, matching bits 0 and 1 of the mask in fromJson.
        this.options = Options.of("namespace", "name");
        this.nullableStringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "namespace");
    }

    @Override // com.squareup.moshi.JsonAdapter
    public MessageCommandHead fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        // Bit 0 (value 1) flags namespace and bit 1 (value 2) flags name; both set means both
        // still need defaults.
        int i = -1;
        String namespace = null;
        String name = null;
        while (reader.hasNext()) {
            // Unknown keys return -1 and are skipped; a repeated key keeps its last value.
            int index = reader.selectName(this.options);
            if (index != -1) {
                if (index == 0) {
                    namespace = this.nullableStringAdapter.fromJson(reader);
                    // The bit clears even when the value read is null, so an explicit null stays
                    // null instead of being replaced by the default.
                    i &= -2;
                } else if (index == 1) {
                    name = this.nullableStringAdapter.fromJson(reader);
                    i &= -3;
                }
            } else {
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // -1 & -2 & -3 = -4, reached only when both keys appeared, so no default is needed and
        // reflection is avoided.
        if (i == -4) {
            return new MessageCommandHead(namespace, name);
        }
        try {
            Constructor<MessageCommandHead> constructor = this.constructorRef;
            if (constructor == null) {
                // Kotlin's synthetic constructor for default arguments: both strings, the int
                // mask, then a marker parameter passed as null.
                constructor = MessageCommandHead.class.getDeclaredConstructor(String.class, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = constructor;
                Intrinsics.checkNotNullExpressionValue(constructor, "MessageCommandHead::clas\u2026his.constructorRef = it }");
            }
            // For example, input with only name gives -1 & -3 = -3, leaving bit 0 set, so the
            // default replaces the null namespace argument.
            MessageCommandHead newInstance = constructor.newInstance(namespace, name, Integer.valueOf(i), null);
            Intrinsics.checkNotNullExpressionValue(newInstance, "localConstructor.newInst\u2026torMarker */ null\n      )");
            return newInstance;
        } catch (ReflectiveOperationException e) {
            throw sneakyThrow(e);
        }
    }

    @Override // com.squareup.moshi.JsonAdapter
    public void toJson(JsonWriter writer, MessageCommandHead messageCommandHead) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // The object itself must be non-null even though its fields may be null; use nullSafe()
        // for nullable values.
        Objects.requireNonNull(messageCommandHead, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("namespace");
        this.nullableStringAdapter.toJson(writer, messageCommandHead.getNamespace());
        writer.name("name");
        this.nullableStringAdapter.toJson(writer, messageCommandHead.getName());
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(MessageCommandHead)";
    }

    // Rethrows a checked reflection exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
