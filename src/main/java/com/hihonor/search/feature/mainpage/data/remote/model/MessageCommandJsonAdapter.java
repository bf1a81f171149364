/*
 * Converts MessageCommand objects to and from JSON objects with the keys index, head and body.
 * Each value is read and written by an adapter that the Moshi instance supplies at construction.
 * fromJson reads the object's names once and clears one bit of an int mask for each key it sees.
 * When every key appeared it calls the three-argument constructor; otherwise it calls a Kotlin
 * defaults constructor, which it finds by reflection and caches in a volatile field. toJson writes
 * the three keys in a fixed order.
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

public final class MessageCommandJsonAdapter extends JsonAdapter {
    /**
     * Looked up the first time an object arrives without every key, then reused; volatile so that
     * a constructor stored by one thread is visible to other threads.
     */
    private volatile Constructor<MessageCommand> constructorRef;
    /**
     * selectName returns a name's position in this list, so 0 means index, 1 means head and 2
     * means body, while -1 means a name that is not listed.
     */
    private final Options options = Options.of("index", "head", "body");
    private final JsonAdapter nullableIntAdapter;
    private final JsonAdapter nullableMessageCommandHeadAdapter;
    private final JsonAdapter nullableStringAdapter;

    public MessageCommandJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        Class<Integer> type = Integer.class;
        EmptySet annotations = EmptySet.INSTANCE;
        nullableIntAdapter = moshi.adapter(type, annotations, "index");
        nullableMessageCommandHeadAdapter = moshi.adapter(MessageCommandHead.class, annotations, "head");
        nullableStringAdapter = moshi.adapter(String.class, annotations, "body");
    }

    @Override
    public MessageCommand fromJson(JsonReader reader) {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            // All bits start set, and reading index, head or body clears bit 0, 1 or 2, so a low
            // bit that is still set marks a key that never appeared.
            int mask = -1;
            Integer index = null;
            MessageCommandHead head = null;
            String body = null;
            while (reader.hasNext()) {
                int selected = reader.selectName(options);
                if (selected != -1) {
                    if (selected != 0) {
                        if (selected != 1) {
                            if (selected != 2) {
                                continue;
                            }
                            body = (String) nullableStringAdapter.fromJson(reader);
                            mask &= ~4;
                            continue;
                        }
                        head = (MessageCommandHead) nullableMessageCommandHeadAdapter.fromJson(reader);
                        mask &= ~2;
                        continue;
                    }
                    index = (Integer) nullableIntAdapter.fromJson(reader);
                    mask &= ~1;
                    continue;
                }
                // An unknown key has its name and its value consumed together, so the reader is
                // left on the next name.
                reader.skipName();
                reader.skipValue();
            }
            reader.endObject();
            // -8 is -1 with bits 0 to 2 cleared, which happens only when all three keys were seen,
            // even if some held JSON null; a key that repeats in the input keeps its last value.
            if (mask == -8) {
                return new MessageCommand(index, head, body);
            }
            Constructor<MessageCommand> constructorRef = this.constructorRef;
            if (constructorRef == null) {
                constructorRef = MessageCommand.class
                        .getDeclaredConstructor(Integer.class, MessageCommandHead.class, String.class, int.class, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = constructorRef;
                Intrinsics.checkNotNullExpressionValue(constructorRef, "MessageCommand::class.ja\u2026his.constructorRef = it }");
            }
            // For input that holds only index and body, the mask is -1 & ~1 & ~4 = -6, so bit 1
            // stays set and the defaults constructor gives head its declared default rather than
            // null.
            Object result = constructorRef.newInstance(index, head, body, mask, null);
            Intrinsics.checkNotNullExpressionValue(result, "localConstructor.newInst\u2026torMarker */ null\n      )");
            return (MessageCommand) result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public void toJson(JsonWriter writer, MessageCommand command) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null command fails here with a NullPointerException that carries this message, so
        // nullable values need the adapter wrapped by nullSafe().
        Objects.requireNonNull(command, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("index");
        nullableIntAdapter.toJson(writer, command.getIndex());
        writer.name("head");
        nullableMessageCommandHeadAdapter.toJson(writer, command.getHead());
        writer.name("body");
        nullableStringAdapter.toJson(writer, command.getBody());
        writer.endObject();
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        toJson(writer, (MessageCommand) value);
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(MessageCommand)";
    }

    /**
     * The unchecked cast hides the exception's static type, so any Throwable, checked or not, is
     * thrown as it is, while callers still write throw rethrow(...) to satisfy the compiler.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
