/*
 * Converts BigPicMessage objects to and from JSON objects keyed messageTitle, messageContent,
 * picUrl and linkList, passing each value to an adapter taken from the given Moshi instance.
 * fromJson accepts the keys in any order and records in a bit mask which ones it saw. With all
 * four present it calls the four-argument constructor; otherwise it calls a reflected constructor
 * that also receives the mask. toJson writes all four keys in one fixed order, and the cached
 * reflected constructor is the only field that changes after construction.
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
public final class BigPicMessageJsonAdapter extends JsonAdapter {
    public BigPicMessageJsonAdapter(Moshi moshi) {
        // The order of names here fixes what selectName returns: 0 for messageTitle through 3 for
        // linkList, matching the switch cases and the mask bits below.
        JsonReader.Options of = JsonReader.Options.of("messageTitle", "messageContent", "picUrl", "linkList");
        this.options = of;
        JsonAdapter adapter = moshi.adapter(MessageTitle.class, Collections.emptySet(), "messageTitle");
        this.messageTitleAdapter = adapter;
        JsonAdapter adapter2 = moshi.adapter(MessageContentDetail.class, Collections.emptySet(), "messageContent");
        this.messageContentDetailAdapter = adapter2;
        JsonAdapter adapter3 = moshi.adapter(String.class, Collections.emptySet(), "picUrl");
        this.picUrlAdapter = adapter3;
        JsonAdapter adapter4 = moshi.adapter(Types.newParameterizedType(List.class, PushLinkInfo.class), Collections.emptySet(), "linkList");
        this.linkListAdapter = adapter4;
    }

    public final JsonReader.Options options;
    /**
     * Looked up on the first read that lacks a key, then reused; volatile so other threads see the
     * stored value, and two racing threads just store the same lookup result.
     */
    public volatile Constructor constructorRef;
    public final JsonAdapter messageTitleAdapter;
    public final JsonAdapter messageContentDetailAdapter;
    public final JsonAdapter picUrlAdapter;
    public final JsonAdapter linkListAdapter;


    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        try {
            reader.beginObject();
            // All bits start set; bit n is cleared when the key at index n is read.
            int mask0 = -1;
            MessageTitle messageTitle = null;
            MessageContentDetail messageContentDetail = null;
            String picUrl = null;
            List linkList = null;
            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    case -1:
                        // Unknown keys are skipped together with their values, so extra fields
                        // don't fail the read.
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        messageTitle = (MessageTitle) this.messageTitleAdapter.fromJson(reader);
                        // Clearing the same bit twice changes nothing, so a repeated key leaves
                        // the mask as it was while its later value overwrites the earlier one.
                        mask0 &= -2;
                        break;
                    case 1:
                        messageContentDetail = (MessageContentDetail) this.messageContentDetailAdapter.fromJson(reader);
                        mask0 &= -3;
                        break;
                    case 2:
                        picUrl = (String) this.picUrlAdapter.fromJson(reader);
                        mask0 &= -5;
                        break;
                    case 3:
                        linkList = (List) this.linkListAdapter.fromJson(reader);
                        mask0 &= -9;
                        break;
                    default:
                        break;
                }
            }
            reader.endObject();
            // All properties present: use the primary constructor, otherwise the defaults constructor with the mask
            if (mask0 == -16) {
                return new BigPicMessage(messageTitle, messageContentDetail, picUrl, linkList);
            }
            Constructor localConstructor = this.constructorRef;
            if (localConstructor == null) {
                // Parameters are the four property types, then an int for the mask, then Moshi's
                // constructor marker type.
                localConstructor = BigPicMessage.class.getDeclaredConstructor(MessageTitle.class, MessageContentDetail.class, String.class, List.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = localConstructor;
            }
            // Example: reading only messageTitle and picUrl gives -1 & -2 & -5 = -6, whose
            // still-set bits 1 and 3 mark messageContent and linkList as absent; the final null
            // fills the marker parameter.
            Object newInstance = localConstructor.newInstance(messageTitle, messageContentDetail, picUrl, linkList, mask0, null);
            return (BigPicMessage) newInstance;
        } catch (Throwable thrown) {
            // Reflection errors and adapter failures alike are rethrown as they are, without
            // wrapping and without being declared.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, Object object) throws IOException {
        BigPicMessage value = (BigPicMessage) object;
        // Null is rejected before any output, so the writer never receives a half-written object.
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("messageTitle");
        this.messageTitleAdapter.toJson(writer, value.getMessageTitle());
        writer.name("messageContent");
        this.messageContentDetailAdapter.toJson(writer, value.getMessageContent());
        writer.name("picUrl");
        this.picUrlAdapter.toJson(writer, value.getPicUrl());
        writer.name("linkList");
        this.linkListAdapter.toJson(writer, value.getLinkList());
        writer.endObject();
    }

    @Override
    public final String toString() {
        return "GeneratedJsonAdapter(BigPicMessage)";
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
