/*
 * Converts Message objects to and from JSON objects with the keys role, contentType, content and
 * hybridContent. The three string values share one String adapter, and hybridContent is read and
 * written through the MessageHybrid adapter, so a whole nested message body goes through that
 * chain. fromJson uses an int mask to track which of the four keys appeared. With all four present
 * it calls the plain constructor; otherwise it calls the Kotlin defaults constructor, which is
 * looked up once by reflection and cached.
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

public final class MessageJsonAdapter extends JsonAdapter {
    private volatile Constructor<Message> constructorRef;
    /**
     * selectName returns 0 to 3 for these names in this order, and -1 for any other name.
     */
    private final Options options = Options.of("role", "contentType", "content", "hybridContent");
    private final JsonAdapter nullableStringAdapter;
    private final JsonAdapter nullableMessageHybridAdapter;

    public MessageJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        Class<String> type = String.class;
        EmptySet annotations = EmptySet.INSTANCE;
        // This one String adapter is reused for role, contentType and content, because all three
        // are plain nullable strings.
        nullableStringAdapter = moshi.adapter(type, annotations, "role");
        nullableMessageHybridAdapter = moshi.adapter(MessageHybrid.class, annotations, "hybridContent");
    }

    @Override
    public Message fromJson(JsonReader reader) {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            // Bits 0 to 3 match role, contentType, content and hybridContent; each bit is cleared
            // when its key is read.
            int mask = -1;
            String role = null;
            String contentType = null;
            String content = null;
            MessageHybrid hybridContent = null;
            while (reader.hasNext()) {
                int selected = reader.selectName(options);
                if (selected != -1) {
                    if (selected != 0) {
                        if (selected != 1) {
                            if (selected != 2) {
                                if (selected != 3) {
                                    continue;
                                }
                                // The nested object is decoded by the MessageHybrid adapter, which
                                // in turn reads its command and prompt lists through their own
                                // adapters.
                                hybridContent = (MessageHybrid) nullableMessageHybridAdapter.fromJson(reader);
                                mask &= ~8;
                                continue;
                            }
                            content = (String) nullableStringAdapter.fromJson(reader);
                            mask &= ~4;
                            continue;
                        }
                        contentType = (String) nullableStringAdapter.fromJson(reader);
                        mask &= ~2;
                        continue;
                    }
                    role = (String) nullableStringAdapter.fromJson(reader);
                    mask &= ~1;
                    continue;
                }
                reader.skipName();
                reader.skipValue();
            }
            reader.endObject();
            // -16 is -1 with bits 0 to 3 cleared, so every key was present and no default is
            // needed.
            if (mask == -16) {
                return new Message(role, contentType, content, hybridContent);
            }
            Constructor<Message> constructorRef = this.constructorRef;
            if (constructorRef == null) {
                constructorRef = Message.class
                        .getDeclaredConstructor(String.class, String.class, String.class, MessageHybrid.class,
                        int.class, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = constructorRef;
                Intrinsics.checkNotNullExpressionValue(constructorRef, "Message::class.java.getD\u2026his.constructorRef = it }");
            }
            // For input with only role and content, the mask is -1 & ~1 & ~4 = -6, so bits 1 and 3
            // stay set and contentType and hybridContent take their defaults.
            Object result = constructorRef.newInstance(role, contentType, content, hybridContent, mask, null);
            Intrinsics.checkNotNullExpressionValue(result, "localConstructor.newInst\u2026torMarker */ null\n      )");
            return (Message) result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public void toJson(JsonWriter writer, Message message) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(message, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("role");
        nullableStringAdapter.toJson(writer, message.getRole());
        writer.name("contentType");
        nullableStringAdapter.toJson(writer, message.getContentType());
        writer.name("content");
        nullableStringAdapter.toJson(writer, message.getContent());
        writer.name("hybridContent");
        // The nested value is written as a full object by the MessageHybrid adapter; whether a
        // null field appears in the output depends on the writer's serializeNulls setting.
        nullableMessageHybridAdapter.toJson(writer, message.getHybridContent());
        writer.endObject();
    }

    @Override
    public void toJson(JsonWriter writer, Object value) throws IOException {
        // This bridge casts the value, so a value of another type throws ClassCastException.
        toJson(writer, (Message) value);
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(Message)";
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
