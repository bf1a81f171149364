/*
 * Converts ChatMessage to and from JSON with the keys session, isEnd and choice, nesting the
 * Session and ChatChoice adapters that Moshi provides and a nullable Boolean adapter for isEnd.
 * fromJson clears one mask bit for each key found. When all three are present it uses the plain
 * constructor; otherwise a cached reflective constructor applies defaults to the absent ones.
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

public final class ChatMessageJsonAdapter extends JsonAdapter<ChatMessage> {
    private final JsonAdapter<Session> nullableSessionAdapter;

    private final JsonAdapter<Boolean> nullableBooleanAdapter;

    private final JsonAdapter<ChatChoice> nullableChatChoiceAdapter;

    /**
     * Index order is session 0, isEnd 1 and choice 2, matching the branches in fromJson.
     */
    private final Options options = Options.of(
        "session", "isEnd", "choice");

    /**
     * Set once the first object missing a key has been read.
     */
    private volatile Constructor<ChatMessage> constructorRef;

    public ChatMessageJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        EmptySet emptySet = EmptySet.INSTANCE;
        this.nullableSessionAdapter = moshi.adapter(Session.class, emptySet, "session");
        // Boxed Boolean, so isEnd may be JSON null or absent; only the mask tells those two cases
        // apart.
        this.nullableBooleanAdapter = moshi.adapter(Boolean.class, emptySet, "isEnd");
        this.nullableChatChoiceAdapter = moshi.adapter(ChatChoice.class, emptySet, "choice");
    }

    @Override
    public void toJson(JsonWriter writer, ChatMessage value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("session");
        this.nullableSessionAdapter.toJson(writer, value.getSession());
        writer.name("isEnd");
        // isEnd() returns the boxed flag, which may be null.
        this.nullableBooleanAdapter.toJson(writer, value.isEnd());
        writer.name("choice");
        this.nullableChatChoiceAdapter.toJson(writer, value.getChoice());
        writer.endObject();
    }

    @Override
    public ChatMessage fromJson(JsonReader reader) {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            // Each cleared bit marks a property that was read; the others take their default values.
            int mask0 = -1;
            Session session = null;
            Boolean isEnd = null;
            ChatChoice choice = null;
            while (reader.hasNext()) {
                int selectName = reader.selectName(this.options);
                if (selectName != -1) {
                    if (selectName == 0) {
                        session = this.nullableSessionAdapter.fromJson(reader);
                        mask0 = (mask0 & -2);
                    }
                    if (selectName == 1) {
                        isEnd = this.nullableBooleanAdapter.fromJson(reader);
                        // isEnd clears bit 1 (-1 & -3 = -3 when it is the only key); session
                        // clears bit 0 and choice bit 2.
                        mask0 = (mask0 & -3);
                    }
                    if (selectName == 2) {
                        choice = this.nullableChatChoiceAdapter.fromJson(reader);
                        mask0 = (mask0 & -5);
                    }
                } else {
                    reader.skipName();
                    reader.skipValue();
                }
            }
            reader.endObject();
            // -8 means bits 0 to 2 are all cleared. Example: session and choice without isEnd give
            // -1 & -2 & -5 = -6, so isEnd takes its default through reflection.
            if (mask0 == -8) {
                return new ChatMessage(session, isEnd, choice);
            }
            Constructor<ChatMessage> constructor = this.constructorRef;
            if (constructor == null) {
                // The signature is the three properties, the int mask and the marker class; a
                // mismatch throws NoSuchMethodException.
                constructor = ChatMessage.class.getDeclaredConstructor(Session.class, Boolean.class,
                                                                       ChatChoice.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = constructor;
                Intrinsics.checkNotNullExpressionValue(constructor, "ChatMessage::class.java.…his.constructorRef = it }");
            }
            // The mask marks which arguments the constructor replaces with defaults; the trailing
            // null fills the marker parameter.
            ChatMessage newInstance = constructor.newInstance(session, isEnd, choice, Integer.valueOf(
                mask0), null);
            Intrinsics.checkNotNullExpressionValue(newInstance, "localConstructor.newInst…torMarker */ null\n      )");
            return newInstance;
        } catch (Throwable throwable) {
            // Checked exceptions from reading or reflection propagate unchanged.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(ChatMessage)";
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
