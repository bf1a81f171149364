/*
 * Serializes EndChatReq to and from a JSON object with session, device and aiType, using a Session
 * adapter, a ChatDevice adapter and an int adapter obtained from Moshi. fromJson reads keys in any
 * order, skips unknown ones and throws if a known key holds null. session and device are required,
 * while aiType may be absent. A bitmask tracks aiType: when aiType was read, the three-argument
 * constructor is called directly, and when it was not, a reflectively found and cached constructor
 * is passed the mask so EndChatReq applies its default. toJson writes all three keys in a fixed
 * order.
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

public final class EndChatReqJsonAdapter extends JsonAdapter<EndChatReq> {
    /**
     * Set on the first fromJson call that needs the default path; volatile so other threads reuse
     * it, though simultaneous first calls may each look it up.
     */
    private volatile Constructor<EndChatReq> constructorRef;
    private final JsonAdapter<Session> sessionAdapter;
    private final JsonAdapter<ChatDevice> chatDeviceAdapter;
    private final JsonAdapter<Integer> intAdapter;

    /**
     * Indexes follow this order (0 session, 1 device, 2 aiType) and are relied on by the branches
     * and the mask bit in fromJson.
     */
    private final Options options;

    public EndChatReqJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = Options.of("session", "device", "aiType");
        EmptySet noAnnotations = EmptySet.INSTANCE;
        this.sessionAdapter = moshi.adapter(Session.class, noAnnotations, "session");
        this.chatDeviceAdapter = moshi.adapter(ChatDevice.class, noAnnotations, "device");
        this.intAdapter = moshi.adapter(Integer.TYPE, noAnnotations, "aiType");
    }

    @Override // com.squareup.moshi.JsonAdapter
    public EndChatReq fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        // Value is irrelevant unless aiType is read; on the default path the mask overrides it.
        Integer aiType = 0;
        reader.beginObject();
        // Every bit set at first; clearing bit 2 (value 4) records that aiType was read, giving -1
        // & -5 = -5.
        int i = -1;
        Session session = null;
        ChatDevice chatDevice = null;
        while (reader.hasNext()) {
            // Unmatched names return -1 and are skipped; a known key appearing twice ends with its
            // last value.
            int index = reader.selectName(this.options);
            if (index != -1) {
                if (index == 0) {
                    session = this.sessionAdapter.fromJson(reader);
                    if (session == null) {
                        throw Util.unexpectedNull("session", "session", reader);
                    }
                } else if (index == 1) {
                    chatDevice = this.chatDeviceAdapter.fromJson(reader);
                    if (chatDevice == null) {
                        throw Util.unexpectedNull("device", "device", reader);
                    }
                } else if (index == 2) {
                    aiType = this.intAdapter.fromJson(reader);
                    if (aiType == null) {
                        throw Util.unexpectedNull("aiType", "aiType", reader);
                    }
                    i &= -5;
                }
            } else {
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // Only aiType contributes to the mask, so -5 means nothing needs a default and no
        // reflection is used.
        if (i == -5) {
            if (session == null) {
                throw Util.missingProperty("session", "session", reader);
            } else if (chatDevice != null) {
                return new EndChatReq(session, chatDevice, aiType.intValue());
            } else {
                throw Util.missingProperty("device", "device", reader);
            }
        } else {
            try {
                Constructor<EndChatReq> constructor = this.constructorRef;
                if (constructor == null) {
                    // Kotlin's synthetic default-argument constructor: the three values, the int
                    // mask, then a marker parameter supplied as null.
                    constructor = EndChatReq.class.getDeclaredConstructor(Session.class, ChatDevice.class, Integer.TYPE, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                    this.constructorRef = constructor;
                    Intrinsics.checkNotNullExpressionValue(constructor, "EndChatReq::class.java.g\u2026his.constructorRef = it }");
                }
                Object[] args = new Object[5];
                // Required keys are still checked, since this path is chosen only by aiType's
                // absence.
                if (session == null) {
                    throw Util.missingProperty("session", "session", reader);
                }
                args[0] = session;
                if (chatDevice == null) {
                    throw Util.missingProperty("device", "device", reader);
                }
                args[1] = chatDevice;
                args[2] = aiType;
                // Without aiType the mask stays -1, bit 2 is set, and EndChatReq substitutes its
                // default for args[2].
                args[3] = Integer.valueOf(i);
                args[4] = null;
                EndChatReq newInstance = constructor.newInstance(args);
                Intrinsics.checkNotNullExpressionValue(newInstance, "localConstructor.newInst\u2026torMarker */ null\n      )");
                return newInstance;
            } catch (ReflectiveOperationException e) {
                // The helper throws; the throw keyword only marks this branch as ending for the
                // compiler.
                throw sneakyThrow(e);
            }
        }
    }

    @Override // com.squareup.moshi.JsonAdapter
    public void toJson(JsonWriter writer, EndChatReq endChatReq) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Null input is refused; wrap the adapter with nullSafe() where the value may be null.
        Objects.requireNonNull(endChatReq, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("session");
        this.sessionAdapter.toJson(writer, endChatReq.getSession());
        writer.name("device");
        this.chatDeviceAdapter.toJson(writer, endChatReq.getDevice());
        writer.name("aiType");
        // aiType is emitted on every write, default or not.
        this.intAdapter.toJson(writer, Integer.valueOf(endChatReq.getAiType()));
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(EndChatReq)";
    }

    // Rethrows a checked reflection exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
