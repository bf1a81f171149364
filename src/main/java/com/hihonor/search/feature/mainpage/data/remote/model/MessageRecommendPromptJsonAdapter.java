/*
 * Converts MessageRecommendPrompt objects to and from a JSON object with the single key text.
 * fromJson reads every name, keeps text if it appears and skips every other name. It calls the
 * one-argument constructor only when text was seen; otherwise it passes a mask to a Kotlin
 * defaults constructor, which it caches after the first reflective lookup. toJson writes the text
 * key alone.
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

public final class MessageRecommendPromptJsonAdapter extends JsonAdapter {
    private volatile Constructor<MessageRecommendPrompt> constructorRef;
    private final Options options = Options.of("text");
    private final JsonAdapter nullableStringAdapter;

    public MessageRecommendPromptJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        nullableStringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "text");
    }

    @Override
    public MessageRecommendPrompt fromJson(JsonReader reader) {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            // Only bit 0 matters: it is cleared once text is read, even when the value is JSON
            // null.
            int mask = -1;
            String text = null;
            while (reader.hasNext()) {
                int selected = reader.selectName(options);
                if (selected != -1) {
                    if (selected != 0) {
                        continue;
                    }
                    text = (String) nullableStringAdapter.fromJson(reader);
                    mask &= ~1;
                    continue;
                }
                // Other keys in a prompt object are dropped, so extra server fields do not break
                // parsing.
                reader.skipName();
                reader.skipValue();
            }
            reader.endObject();
            // -2 is -1 with bit 0 cleared, meaning text was present.
            if (mask == -2) {
                return new MessageRecommendPrompt(text);
            }
            Constructor<MessageRecommendPrompt> constructorRef = this.constructorRef;
            if (constructorRef == null) {
                constructorRef = MessageRecommendPrompt.class.getDeclaredConstructor(String.class, int.class, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = constructorRef;
                Intrinsics.checkNotNullExpressionValue(constructorRef, "MessageRecommendPrompt::\u2026his.constructorRef = it }");
            }
            // For an empty object {}, the mask stays -1, so bit 0 is set and text takes its Kotlin
            // default rather than null.
            Object result = constructorRef.newInstance(text, mask, null);
            Intrinsics.checkNotNullExpressionValue(result, "localConstructor.newInst\u2026torMarker */ null\n      )");
            return (MessageRecommendPrompt) result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public void toJson(JsonWriter writer, MessageRecommendPrompt prompt) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null prompt fails here with a NullPointerException carrying this message; callers that
        // may pass null must use nullSafe().
        Objects.requireNonNull(prompt, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("text");
        nullableStringAdapter.toJson(writer, prompt.getText());
        writer.endObject();
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        // This bridge casts the value, so a value of another type throws ClassCastException.
        toJson(writer, (MessageRecommendPrompt) value);
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(MessageRecommendPrompt)";
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
