/*
 * Converts RightSmallPicMessage objects to and from JSON objects with Moshi. It covers four
 * properties: a title object, a content object, a picture URL string and a list of PushLinkInfo.
 * toJson writes the four in a fixed order through their adapters. fromJson collects them in any
 * order and clears one mask bit per name read. It then picks either the plain constructor or a
 * cached reflective constructor that receives the mask.
 */
package com.hihonor.search.feature.mainpage.notification;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.List;
import java.util.Objects;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;

public final class RightSmallPicMessageJsonAdapter
        extends JsonAdapter<RightSmallPicMessage> {
    /**
     * Built from a parameterized List<PushLinkInfo> type, so each element is converted by the
     * adapter the Moshi instance supplies for PushLinkInfo.
     */
    public final JsonAdapter<List<PushLinkInfo>> listOfPushLinkInfoAdapter;

    public final JsonAdapter<MessageContentDetail>
            messageContentDetailAdapter;

    public final JsonAdapter<MessageTitle> messageTitleAdapter;

    /**
     * Used only for picUrl.
     */
    public final JsonAdapter<String> nullableStringAdapter;

    public final Options options;

    /**
     * Looked up the first time a read lacks a property; volatile so the cached reference is
     * visible across threads.
     */
    public volatile Constructor<RightSmallPicMessage>
            constructorRef;

    public RightSmallPicMessageJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // The index of each name here is the selectName result and mask bit handled in fromJson.
        Options of = Options.of("messageTitle", "messageContent",
                "picUrl", "linkList");
        Intrinsics.checkNotNullExpressionValue(of, "of(\"messageTitle\", \"mess\u2026    \"picUrl\", \"linkList\")");
        this.options = of;
        JsonAdapter<MessageTitle> adapter =
                moshi.adapter(MessageTitle.class, EmptySet.INSTANCE
                        , "messageTitle");
        Intrinsics.checkNotNullExpressionValue(adapter,
                "moshi.adapter(MessageTit\u2026ptySet(), \"messageTitle\")");
        this.messageTitleAdapter = adapter;
        JsonAdapter<MessageContentDetail> adapter2 =
                moshi.adapter(MessageContentDetail.class, EmptySet.INSTANCE
                        , "messageContent");
        Intrinsics.checkNotNullExpressionValue(adapter2,
                "moshi.adapter(MessageCon\u2026ySet(), \"messageContent\")");
        this.messageContentDetailAdapter = adapter2;
        JsonAdapter<String> adapter3 =
                moshi.adapter(String.class, EmptySet.INSTANCE, "picUrl");
        Intrinsics.checkNotNullExpressionValue(adapter3, "moshi.adapter(String::cl\u2026    emptySet(), \"picUrl\")");
        this.nullableStringAdapter = adapter3;
        // A bare List.class would carry no element type, so newParameterizedType is needed for
        // Moshi to know the elements are PushLinkInfo.
        JsonAdapter<List<PushLinkInfo>> adapter4 = moshi.adapter(Types.newParameterizedType(List.class, PushLinkInfo.class)
                , EmptySet.INSTANCE, "linkList");
        Intrinsics.checkNotNullExpressionValue(adapter4,
                "moshi.adapter(Types.newP\u2026  emptySet(), \"linkList\")");
        this.listOfPushLinkInfoAdapter = adapter4;
    }

    @Override
    public void toJson(JsonWriter jsonWriter,
                       RightSmallPicMessage rightSmallPicMessage) throws IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // A null message throws NullPointerException instead of writing a JSON null; wrap the
        // adapter with nullSafe() for that.
        Objects.requireNonNull(rightSmallPicMessage, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        jsonWriter.beginObject();
        jsonWriter.name("messageTitle");
        this.messageTitleAdapter.toJson(jsonWriter,
                rightSmallPicMessage.getMessageTitle());
        jsonWriter
                .name("messageContent");
        this.messageContentDetailAdapter.toJson(jsonWriter,
                rightSmallPicMessage.getMessageContent());
        jsonWriter.name("picUrl");
        this.nullableStringAdapter.toJson(jsonWriter,
                rightSmallPicMessage.getPicUrl());
        jsonWriter.name("linkList");
        this.listOfPushLinkInfoAdapter.toJson(jsonWriter,
                rightSmallPicMessage.getLinkList());
        jsonWriter.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(RightSmallPicMessage)";
    }

    @Override
    public RightSmallPicMessage fromJson(JsonReader jsonReader) throws IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        jsonReader.beginObject();
        // Four mask bits matter here: messageTitle is bit 0 and linkList is bit 3. Each starts set
        // and is cleared when its name is read.
        int i = -1;
        MessageTitle messageTitle = null;
        MessageContentDetail messageContentDetail = null;
        String str = null;
        List<PushLinkInfo> list = null;
        while (jsonReader.hasNext()) {
            // Only -1 or 0 through 3 can come back, since the table holds four names.
            int selectName = jsonReader.selectName(this.options);
            if (selectName != -1) {
                if (selectName == 0) {
                    messageTitle = this.messageTitleAdapter.fromJson(jsonReader);
                    i &= -2;
                } else if (selectName == 1) {
                    messageContentDetail = this.messageContentDetailAdapter.fromJson(jsonReader);
                    i &= -3;
                } else if (selectName == 2) {
                    // A JSON null for picUrl stores null and still clears bit 2, so the property
                    // counts as present.
                    str = this.nullableStringAdapter.fromJson(jsonReader);
                    i &= -5;
                } else if (selectName == 3) {
                    list = this.listOfPushLinkInfoAdapter.fromJson(jsonReader);
                    i &= -9;
                }
            } else {
                // Unknown entries are consumed whole so that hasNext and selectName see the next
                // name.
                jsonReader.skipName();
                jsonReader.skipValue();
            }
        }
        // Closing the object before construction keeps the reader positioned correctly for the
        // caller.
        jsonReader.endObject();
        // Every property was present, so the regular constructor can be used
        if (i == -16) {
            // -16 is -1 with bits 0 to 3 cleared. If only linkList is absent, bit 3 stays set, i
            // is -8, and the reflective path is taken.
            return new RightSmallPicMessage(messageTitle,
            messageContentDetail,
                    str, list);
        }
        // Failures from lookup or construction propagate through sneakyThrow without wrapping;
        // constructor-body exceptions appear inside InvocationTargetException.
        try {
            // Otherwise the synthetic defaults constructor fills in the missing properties
            Constructor<RightSmallPicMessage> constructor = this.constructorRef;
            if (constructor == null) {
                // The four property types, the int mask and the marker type must match the
                // declared constructor, or NoSuchMethodException is thrown.
                Constructor<RightSmallPicMessage> declaredConstructor = RightSmallPicMessage.class.getDeclaredConstructor(
                        MessageTitle.class, MessageContentDetail.class,
                        String.class, List.class, Integer.TYPE,
                        Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = declaredConstructor;
                Intrinsics.checkNotNullExpressionValue(declaredConstructor, "RightSmallPicMessage::cl\u2026his.constructorRef = it }");
                constructor = declaredConstructor;
            }
            // The mask tells the constructor which of the four properties were missing, and null
            // fills the marker parameter.
            RightSmallPicMessage newInstance =
            constructor.newInstance(messageTitle, messageContentDetail, str, list,
            Integer.valueOf(i),
                            null);
            Intrinsics.checkNotNullExpressionValue(newInstance, "localConstructor.newInst\u2026torMarker */ null\n      )");
            return newInstance;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The generic cast is erased, so the caught Throwable is thrown as-is; the declared
        // RuntimeException return only makes throw sneakyThrow(...) compile.
        throw (T) thrown;
    }
}
