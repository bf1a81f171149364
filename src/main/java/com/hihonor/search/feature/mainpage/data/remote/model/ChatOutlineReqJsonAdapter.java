/*
 * Converts ChatOutlineReq objects to and from JSON objects with the keys contentInfo, device and
 * aiType, handing each value to an adapter taken from the Moshi instance given to the constructor.
 * fromJson accepts the keys in any order and rejects explicit nulls. After the object closes it
 * requires contentInfo and device, while aiType may be absent. A bitmask records whether aiType
 * was read: if it was, the plain three-argument constructor is called, and if not, a constructor
 * looked up by reflection and cached receives the mask so ChatOutlineReq fills in its own default.
 * toJson always writes all three keys in a fixed order.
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

public final class ChatOutlineReqJsonAdapter extends JsonAdapter<ChatOutlineReq> {
    /**
     * Filled lazily by the first fromJson call that lacks aiType; volatile so a constructor found
     * by one thread is visible to later calls on others, although two threads may each do the
     * lookup once.
     */
    private volatile Constructor<ChatOutlineReq> constructorRef;
    private final JsonAdapter<OutlineContent> outlineContentAdapter;
    private final JsonAdapter<ChatDevice> chatDeviceAdapter;
    private final JsonAdapter<Integer> intAdapter;

    /**
     * The key order fixes the indexes selectName returns (0 contentInfo, 1 device, 2 aiType), so
     * reordering it means changing the branches in fromJson.
     */
    private final Options options;

    public ChatOutlineReqJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = Options.of("contentInfo", "device", "aiType");
        EmptySet noAnnotations = EmptySet.INSTANCE;
        this.outlineContentAdapter = moshi.adapter(OutlineContent.class, noAnnotations, "contentInfo");
        this.chatDeviceAdapter = moshi.adapter(ChatDevice.class, noAnnotations, "device");
        this.intAdapter = moshi.adapter(Integer.TYPE, noAnnotations, "aiType");
    }

    @Override // com.squareup.moshi.JsonAdapter
    public ChatOutlineReq fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        // Only a placeholder: when aiType never appears, the mask makes the default-taking
        // constructor ignore this 0.
        Integer aiType = 0;
        reader.beginObject();
        // Starts with every bit set; bit 2 (value 4) stands for aiType and is cleared only when
        // aiType is read, so -1 & -5 = -5 means aiType was present.
        int i = -1;
        OutlineContent outlineContent = null;
        ChatDevice chatDevice = null;
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped with their values; a repeated known key is read
            // again and the later value replaces the earlier one.
            int index = reader.selectName(this.options);
            if (index != -1) {
                if (index == 0) {
                    outlineContent = this.outlineContentAdapter.fromJson(reader);
                    if (outlineContent == null) {
                        throw Util.unexpectedNull("contentInfo", "contentInfo", reader);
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
        // aiType is the only parameter tracked in the mask, so -5 means every argument is known
        // and the ordinary constructor can be used without reflection.
        if (i == -5) {
            if (outlineContent == null) {
                throw Util.missingProperty("contentInfo", "contentInfo", reader);
            } else if (chatDevice != null) {
                return new ChatOutlineReq(outlineContent, chatDevice, aiType.intValue());
            } else {
                throw Util.missingProperty("device", "device", reader);
            }
        } else {
            try {
                Constructor<ChatOutlineReq> constructor = this.constructorRef;
                if (constructor == null) {
                    // Kotlin's synthetic default-argument constructor: the three values, then the
                    // int mask, then a marker parameter that is passed as null.
                    constructor = ChatOutlineReq.class.getDeclaredConstructor(OutlineContent.class, ChatDevice.class, Integer.TYPE, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                    this.constructorRef = constructor;
                    Intrinsics.checkNotNullExpressionValue(constructor, "ChatOutlineReq::class.ja\u2026his.constructorRef = it }");
                }
                Object[] args = new Object[5];
                // The required properties are checked again here because this path runs whenever
                // aiType is missing, whatever else was read.
                if (outlineContent == null) {
                    throw Util.missingProperty("contentInfo", "contentInfo", reader);
                }
                args[0] = outlineContent;
                if (chatDevice == null) {
                    throw Util.missingProperty("device", "device", reader);
                }
                args[1] = chatDevice;
                args[2] = aiType;
                // With aiType missing, i is still -1, so bit 2 is set and the constructor uses its
                // default instead of args[2].
                args[3] = Integer.valueOf(i);
                args[4] = null;
                ChatOutlineReq newInstance = constructor.newInstance(args);
                Intrinsics.checkNotNullExpressionValue(newInstance, "localConstructor.newInst\u2026torMarker */ null\n      )");
                return newInstance;
            } catch (ReflectiveOperationException e) {
                // sneakyThrow throws by itself; the throw keyword only tells the compiler this
                // branch ends.
                throw sneakyThrow(e);
            }
        }
    }

    @Override // com.squareup.moshi.JsonAdapter
    public void toJson(JsonWriter writer, ChatOutlineReq chatOutlineReq) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null value is rejected; a place where this type may be null needs the adapter wrapped
        // with nullSafe().
        Objects.requireNonNull(chatOutlineReq, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("contentInfo");
        this.outlineContentAdapter.toJson(writer, chatOutlineReq.getContentInfo());
        writer.name("device");
        this.chatDeviceAdapter.toJson(writer, chatOutlineReq.getDevice());
        writer.name("aiType");
        // aiType is written even when it equals its default, so a round trip produces the same
        // three keys.
        this.intAdapter.toJson(writer, Integer.valueOf(chatOutlineReq.getAiType()));
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(ChatOutlineReq)";
    }

    // Rethrows a checked reflection exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
