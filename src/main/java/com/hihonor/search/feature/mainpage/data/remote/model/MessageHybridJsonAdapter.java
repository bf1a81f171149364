/*
 * Converts MessageHybrid objects to and from JSON objects with the keys commands, recommendPrompts
 * and text. The two list values go through List adapters built with Types.newParameterizedType, so
 * each element is handled by the adapter Moshi resolves for MessageCommand or
 * MessageRecommendPrompt. fromJson records in an int mask which keys appeared. It then calls the
 * three-argument constructor, or, when a key is missing, a Kotlin defaults constructor that is
 * cached after its first reflective lookup. toJson writes all three keys in order.
 */
package com.hihonor.search.feature.mainpage.data.remote.model;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.util.List;
import java.util.Objects;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

public final class MessageHybridJsonAdapter extends JsonAdapter {
    private volatile Constructor<MessageHybrid> constructorRef;
    private final Options options = Options.of("commands", "recommendPrompts", "text");
    private final JsonAdapter nullableListOfMessageCommandAdapter;
    private final JsonAdapter nullableListOfMessageRecommendPromptAdapter;
    private final JsonAdapter nullableStringAdapter;

    public MessageHybridJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // The parameterized type makes Moshi return an adapter for a list of MessageCommand
        // instead of one for a raw List.
        ParameterizedType type = Types.newParameterizedType(List.class, MessageCommand.class);
        EmptySet annotations = EmptySet.INSTANCE;
        nullableListOfMessageCommandAdapter = moshi.adapter(type, annotations, "commands");
        nullableListOfMessageRecommendPromptAdapter = moshi.adapter(Types.newParameterizedType(List.class, MessageRecommendPrompt.class), annotations,
                "recommendPrompts");
        nullableStringAdapter = moshi.adapter(String.class, annotations, "text");
    }

    @Override
    public MessageHybrid fromJson(JsonReader reader) {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            // Bits 0, 1 and 2 stand for commands, recommendPrompts and text, and each is cleared
            // once its key is read, so a set low bit marks an absent key.
            int mask = -1;
            List commands = null;
            List recommendPrompts = null;
            String text = null;
            while (reader.hasNext()) {
                int selected = reader.selectName(options);
                if (selected != -1) {
                    if (selected != 0) {
                        if (selected != 1) {
                            if (selected != 2) {
                                continue;
                            }
                            text = (String) nullableStringAdapter.fromJson(reader);
                            mask &= ~4;
                            continue;
                        }
                        recommendPrompts = (List) nullableListOfMessageRecommendPromptAdapter.fromJson(reader);
                        mask &= ~2;
                        continue;
                    }
                    commands = (List) nullableListOfMessageCommandAdapter.fromJson(reader);
                    mask &= ~1;
                    continue;
                }
                // Names outside the options list are skipped together with their values, including
                // any nested arrays or objects.
                reader.skipName();
                reader.skipValue();
            }
            reader.endObject();
            // -8 means all three keys were present; an explicit JSON null still counts as present
            // and reaches the constructor as null.
            if (mask == -8) {
                return new MessageHybrid(commands, recommendPrompts, text);
            }
            Constructor<MessageHybrid> constructorRef = this.constructorRef;
            if (constructorRef == null) {
                constructorRef = MessageHybrid.class
                        .getDeclaredConstructor(List.class, List.class, String.class, int.class, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = constructorRef;
                Intrinsics.checkNotNullExpressionValue(constructorRef, "MessageHybrid::class.jav\u2026his.constructorRef = it }");
            }
            // For input holding only text, the mask is -1 & ~4 = -5, so bits 0 and 1 stay set and
            // commands and recommendPrompts take their Kotlin defaults.
            Object result = constructorRef.newInstance(commands, recommendPrompts, text, mask, null);
            Intrinsics.checkNotNullExpressionValue(result, "localConstructor.newInst\u2026torMarker */ null\n      )");
            return (MessageHybrid) result;
        } catch (Throwable thrown) {
            // Exceptions from the readers, from the reflective lookup or from the constructor
            // itself pass out unchanged, including checked ones that fromJson does not declare.
            throw rethrow(thrown);
        }
    }

    public void toJson(JsonWriter writer, MessageHybrid hybrid) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null hybrid fails here with a NullPointerException carrying this message; callers that
        // may pass null must wrap the adapter with nullSafe().
        Objects.requireNonNull(hybrid, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("commands");
        nullableListOfMessageCommandAdapter.toJson(writer, hybrid.getCommands());
        writer.name("recommendPrompts");
        nullableListOfMessageRecommendPromptAdapter.toJson(writer, hybrid.getRecommendPrompts());
        writer.name("text");
        nullableStringAdapter.toJson(writer, hybrid.getText());
        writer.endObject();
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        // This bridge casts the value, so passing anything other than a MessageHybrid throws
        // ClassCastException before any output is written.
        toJson(writer, (MessageHybrid) value);
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(MessageHybrid)";
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
