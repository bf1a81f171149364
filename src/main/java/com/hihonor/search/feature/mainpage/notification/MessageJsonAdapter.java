/*
 * Converts Message objects to and from JSON objects keyed messageTitle, messageSubTitle,
 * messageContent, styleCode and linkList, each value read and written by an adapter obtained from
 * the given Moshi instance, with linkList typed as a list of PushLinkInfo. fromJson reads keys in
 * any order and clears one mask bit per key seen. It then builds the result with the five-argument
 * constructor if all five arrived, or else with a reflected constructor that also takes the mask.
 * toJson writes the five keys in a fixed order, and after construction only the cached reflected
 * constructor changes.
 */
package com.hihonor.search.feature.mainpage.notification;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

@SuppressWarnings("all")
public final class MessageJsonAdapter extends JsonAdapter {
    public MessageJsonAdapter(Moshi moshi) {
        // Index order here drives fromJson: selectName returns 0 to 4 in this order, and case n
        // clears bit n of the mask.
        JsonReader.Options of = JsonReader.Options.of("messageTitle", "messageSubTitle", "messageContent", "styleCode", "linkList");
        this.options = of;
        JsonAdapter adapter = moshi.adapter(MessageTitle.class, Collections.emptySet(), "messageTitle");
        this.messageTitleAdapter = adapter;
        JsonAdapter adapter2 = moshi.adapter(MessageSubTitle.class, Collections.emptySet(), "messageSubTitle");
        this.messageSubTitleAdapter = adapter2;
        JsonAdapter adapter3 = moshi.adapter(MessageContentDetail.class, Collections.emptySet(), "messageContent");
        this.messageContentDetailAdapter = adapter3;
        JsonAdapter adapter4 = moshi.adapter(String.class, Collections.emptySet(), "styleCode");
        this.styleCodeAdapter = adapter4;
        JsonAdapter adapter5 = moshi.adapter(Types.newParameterizedType(List.class, PushLinkInfo.class), Collections.emptySet(), "linkList");
        this.linkListAdapter = adapter5;
    }

    public final JsonReader.Options options;
    /**
     * Set lazily on the first incomplete read; being volatile lets later reads on any thread reuse
     * it instead of repeating the lookup.
     */
    public volatile Constructor constructorRef;
    public final JsonAdapter messageTitleAdapter;
    public final JsonAdapter messageSubTitleAdapter;
    public final JsonAdapter messageContentDetailAdapter;
    public final JsonAdapter styleCodeAdapter;
    public final JsonAdapter linkListAdapter;


    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        try {
            reader.beginObject();
            // The five low bits are in use, one per key, and all start set.
            int mask0 = -1;
            MessageTitle messageTitle = null;
            MessageSubTitle messageSubTitle = null;
            MessageContentDetail messageContentDetail = null;
            String styleCode = null;
            List linkList = null;
            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    case -1:
                        // Unrecognised keys are consumed with their values and leave the mask
                        // untouched.
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        messageTitle = (MessageTitle) this.messageTitleAdapter.fromJson(reader);
                        mask0 &= -2;
                        break;
                    case 1:
                        messageSubTitle = (MessageSubTitle) this.messageSubTitleAdapter.fromJson(reader);
                        mask0 &= -3;
                        break;
                    case 2:
                        messageContentDetail = (MessageContentDetail) this.messageContentDetailAdapter.fromJson(reader);
                        mask0 &= -5;
                        break;
                    case 3:
                        styleCode = (String) this.styleCodeAdapter.fromJson(reader);
                        mask0 &= -9;
                        break;
                    case 4:
                        linkList = (List) this.linkListAdapter.fromJson(reader);
                        // Once all five keys are read the five low bits are clear: -1 with 31
                        // removed gives -32, the value tested below.
                        mask0 &= -17;
                        break;
                    default:
                        break;
                }
            }
            // Must run before returning so the reader is positioned after this object for its
            // caller.
            reader.endObject();
            // All properties present: use the primary constructor, otherwise the defaults constructor with the mask
            if (mask0 == -32) {
                return new Message(messageTitle, messageSubTitle, messageContentDetail, styleCode, linkList);
            }
            // Example: input holding only styleCode clears bit 3 alone, giving -9; the other four
            // bits stay set to mark their keys as missing, and those four arguments arrive as
            // null.
            Constructor localConstructor = this.constructorRef;
            if (localConstructor == null) {
                // Signature: the five property types, an int for the mask, then Moshi's marker
                // type.
                localConstructor = Message.class.getDeclaredConstructor(MessageTitle.class, MessageSubTitle.class, MessageContentDetail.class, String.class, List.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = localConstructor;
            }
            // The trailing null fills the marker argument.
            Object newInstance = localConstructor.newInstance(messageTitle, messageSubTitle, messageContentDetail, styleCode, linkList, mask0, null);
            return (Message) newInstance;
        } catch (Throwable thrown) {
            // Rethrows checked and unchecked failures unchanged.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, Object object) throws IOException {
        Message value = (Message) object;
        // Null input fails fast with NullPointerException, before the writer opens an object.
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        // Each name is written even when its property is null; what follows it then depends on the
        // nested adapter and the writer.
        writer.name("messageTitle");
        this.messageTitleAdapter.toJson(writer, value.getMessageTitle());
        writer.name("messageSubTitle");
        this.messageSubTitleAdapter.toJson(writer, value.getMessageSubTitle());
        writer.name("messageContent");
        this.messageContentDetailAdapter.toJson(writer, value.getMessageContent());
        writer.name("styleCode");
        this.styleCodeAdapter.toJson(writer, value.getStyleCode());
        writer.name("linkList");
        this.linkListAdapter.toJson(writer, value.getLinkList());
        writer.endObject();
    }

    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(Message)";
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
