/*
 * Converts ChatChoice to and from JSON with the keys finishReason and message. The nested message
 * object goes to Moshi's adapter for Message and the reason to a nullable String adapter. fromJson
 * reads keys in any order and clears one mask bit for each key found. With both keys present it
 * uses the two-argument constructor; otherwise it calls a lazily cached reflective constructor
 * that fills the missing properties with defaults.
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

public final class ChatChoiceJsonAdapter extends JsonAdapter<ChatChoice> {
    private final JsonAdapter<String> nullableStringAdapter;

    private final JsonAdapter<Message> nullableMessageAdapter;

    /**
     * Index 0 is finishReason and 1 is message; fromJson's branches rely on this order.
     */
    private final Options options = Options.of(
        "finishReason", "message");

    /**
     * Holds the mask-taking constructor after the first object that lacks a key.
     */
    private volatile Constructor<ChatChoice> constructorRef;

    public ChatChoiceJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        EmptySet emptySet = EmptySet.INSTANCE;
        this.nullableStringAdapter = moshi.adapter(String.class, emptySet, "finishReason");
        // Rules for the nested object belong to the Message adapter; its exceptions come out of
        // fromJson unchanged.
        this.nullableMessageAdapter = moshi.adapter(Message.class, emptySet, "message");
    }

    @Override
    public void toJson(JsonWriter writer, ChatChoice value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("finishReason");
        this.nullableStringAdapter.toJson(writer, value.getFinishReason());
        writer.name("message");
        // The nested Message is written by its own adapter as the value of the message key.
        this.nullableMessageAdapter.toJson(writer, value.getMessage());
        writer.endObject();
    }

    @Override
    public ChatChoice fromJson(JsonReader reader) {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            // Each cleared bit marks a property that was read; the others take their default values.
            int mask0 = -1;
            String finishReason = null;
            Message message = null;
            while (reader.hasNext()) {
                int selectName = reader.selectName(this.options);
                if (selectName != -1) {
                    if (selectName == 0) {
                        finishReason = this.nullableStringAdapter.fromJson(reader);
                        mask0 = (mask0 & -2);
                    }
                    if (selectName == 1) {
                        message = this.nullableMessageAdapter.fromJson(reader);
                        mask0 = (mask0 & -3);
                    }
                } else {
                    // An unmatched name is still unread after selectName returns -1, so both the
                    // name and its value must be skipped.
                    reader.skipName();
                    reader.skipValue();
                }
            }
            reader.endObject();
            // -4 is -1 with bits 0 and 1 cleared, meaning both keys were read. Example: only
            // message present gives -1 & -3 = -3, which takes the reflective path.
            if (mask0 == -4) {
                return new ChatChoice(finishReason, message);
            }
            Constructor<ChatChoice> constructor = this.constructorRef;
            if (constructor == null) {
                // The signature is both properties, the int mask and the marker class of the
                // defaults constructor.
                constructor = ChatChoice.class.getDeclaredConstructor(String.class, Message.class,
                                                                      Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = constructor;
                Intrinsics.checkNotNullExpressionValue(constructor, "ChatChoice::class.java.g…his.constructorRef = it }");
            }
            // Set bits in the mask select defaults for the absent properties; the final null fills
            // the marker slot.
            ChatChoice newInstance = constructor.newInstance(finishReason, message, Integer.valueOf(
                mask0), null);
            Intrinsics.checkNotNullExpressionValue(newInstance, "localConstructor.newInst…torMarker */ null\n      )");
            return newInstance;
        } catch (Throwable throwable) {
            // Checked exceptions are rethrown without wrapping or declaration.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(ChatChoice)";
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
