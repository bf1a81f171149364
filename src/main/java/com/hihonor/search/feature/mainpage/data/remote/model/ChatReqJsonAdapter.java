/*
 * Reads and writes ChatReq as a JSON object with messageList, lang, device and aiType, using
 * adapters from the supplied Moshi instance, including one for List<ChatMessageReq> built from a
 * parameterized type. fromJson takes keys in any order, skips unknown ones and throws on an
 * explicit null for any known key. messageList, lang and device must all appear; aiType may be
 * left out. A bitmask notes whether aiType was seen: when it was, the public four-argument
 * constructor runs, and otherwise a cached reflective constructor receives the mask so ChatReq's
 * own default for aiType applies. toJson writes the four keys in a fixed order.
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
import unnamed.TypeUtils;
import com.squareup.moshi.internal.Util;

public final class ChatReqJsonAdapter extends JsonAdapter<ChatReq> {
    /**
     * Cached after the first lookup by a fromJson call without aiType; volatile publishes it to
     * other threads, though concurrent first calls may each look it up.
     */
    private volatile Constructor<ChatReq> constructorRef;
    private final JsonAdapter<List<ChatMessageReq>> listOfChatMessageReqAdapter;
    private final JsonAdapter<String> stringAdapter;
    private final JsonAdapter<ChatDevice> chatDeviceAdapter;
    private final JsonAdapter<Integer> intAdapter;

    /**
     * Index order here (0 messageList, 1 lang, 2 device, 3 aiType) must match the branches in
     * fromJson and the mask bit used for aiType.
     */
    private final Options options;

    public ChatReqJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = Options.of("messageList", "lang", "device", "aiType");
        // The element type must be given explicitly because List.class alone carries no type
        // argument, and Moshi needs it to pick the adapter for each ChatMessageReq.
        ParameterizedType parameterizedType = TypeUtils.parameterizedType(List.class, ChatMessageReq.class);
        EmptySet noAnnotations = EmptySet.INSTANCE;
        this.listOfChatMessageReqAdapter = moshi.adapter(parameterizedType, noAnnotations, "messageList");
        this.stringAdapter = moshi.adapter(String.class, noAnnotations, "lang");
        this.chatDeviceAdapter = moshi.adapter(ChatDevice.class, noAnnotations, "device");
        this.intAdapter = moshi.adapter(Integer.TYPE, noAnnotations, "aiType");
    }

    @Override // com.squareup.moshi.JsonAdapter
    public ChatReq fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        // Placeholder that matters only when aiType is read; otherwise the mask makes the
        // constructor replace it.
        Integer aiType = 0;
        reader.beginObject();
        // All bits start set; aiType is the fourth parameter, so its flag is bit 3 (value 8),
        // cleared by -1 & -9 = -9 when the key is read.
        int i = -1;
        List<ChatMessageReq> list = null;
        String lang = null;
        ChatDevice chatDevice = null;
        while (reader.hasNext()) {
            // Returns -1 for unknown names; a known key repeated in the input is parsed again and
            // its last value wins.
            int index = reader.selectName(this.options);
            if (index != -1) {
                if (index == 0) {
                    list = this.listOfChatMessageReqAdapter.fromJson(reader);
                    if (list == null) {
                        throw Util.unexpectedNull("messageList", "messageList", reader);
                    }
                } else if (index == 1) {
                    lang = this.stringAdapter.fromJson(reader);
                    if (lang == null) {
                        throw Util.unexpectedNull("lang", "lang", reader);
                    }
                } else if (index == 2) {
                    chatDevice = this.chatDeviceAdapter.fromJson(reader);
                    if (chatDevice == null) {
                        throw Util.unexpectedNull("device", "device", reader);
                    }
                } else if (index == 3) {
                    aiType = this.intAdapter.fromJson(reader);
                    if (aiType == null) {
                        throw Util.unexpectedNull("aiType", "aiType", reader);
                    }
                    i &= -9;
                }
            } else {
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // Only aiType is tracked, so a mask of -9 means all four values came from the input and
        // the direct constructor suffices.
        if (i == -9) {
            if (list == null) {
                throw Util.missingProperty("messageList", "messageList", reader);
            } else if (lang == null) {
                throw Util.missingProperty("lang", "lang", reader);
            } else if (chatDevice != null) {
                return new ChatReq(list, lang, chatDevice, aiType.intValue());
            } else {
                throw Util.missingProperty("device", "device", reader);
            }
        } else {
            try {
                Constructor<ChatReq> constructor = this.constructorRef;
                if (constructor == null) {
                    // Kotlin's synthetic constructor for default arguments: four values, an int
                    // mask, then a marker parameter passed as null.
                    constructor = ChatReq.class.getDeclaredConstructor(List.class, String.class, ChatDevice.class, Integer.TYPE, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                    this.constructorRef = constructor;
                    Intrinsics.checkNotNullExpressionValue(constructor, "ChatReq::class.java.getD\u2026his.constructorRef = it }");
                }
                Object[] args = new Object[6];
                // These checks repeat the direct path's because this branch is reached whenever
                // aiType is absent, with required keys possibly missing too.
                if (list == null) {
                    throw Util.missingProperty("messageList", "messageList", reader);
                }
                args[0] = list;
                if (lang == null) {
                    throw Util.missingProperty("lang", "lang", reader);
                }
                args[1] = lang;
                if (chatDevice == null) {
                    throw Util.missingProperty("device", "device", reader);
                }
                args[2] = chatDevice;
                args[3] = aiType;
                // For example, input without aiType leaves i at -1, bit 3 stays set, and ChatReq
                // uses its default rather than the 0 in args[3].
                args[4] = Integer.valueOf(i);
                args[5] = null;
                ChatReq newInstance = constructor.newInstance(args);
                Intrinsics.checkNotNullExpressionValue(newInstance, "localConstructor.newInst\u2026torMarker */ null\n      )");
                return newInstance;
            } catch (ReflectiveOperationException e) {
                // The helper throws the exception itself; the throw keyword only tells the
                // compiler this branch does not fall through.
                throw sneakyThrow(e);
            }
        }
    }

    @Override // com.squareup.moshi.JsonAdapter
    public void toJson(JsonWriter writer, ChatReq chatReq) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Refuses null; callers that may hold a null ChatReq must use nullSafe() on this adapter.
        Objects.requireNonNull(chatReq, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("messageList");
        this.listOfChatMessageReqAdapter.toJson(writer, chatReq.getMessageList());
        writer.name("lang");
        this.stringAdapter.toJson(writer, chatReq.getLang());
        writer.name("device");
        this.chatDeviceAdapter.toJson(writer, chatReq.getDevice());
        writer.name("aiType");
        // aiType is always written, so output carries it even when the object holds the default.
        this.intAdapter.toJson(writer, Integer.valueOf(chatReq.getAiType()));
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(ChatReq)";
    }

    // Rethrows a checked reflection exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
