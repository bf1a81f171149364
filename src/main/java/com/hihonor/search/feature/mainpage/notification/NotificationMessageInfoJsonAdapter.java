/*
 * Converts NotificationMessageInfo objects to and from JSON objects with Moshi, passing each
 * property to a per-type adapter that the constructor obtains once from the given Moshi instance.
 * toJson writes all eleven properties in a fixed order. fromJson accepts names in any order, skips
 * unknown ones, and tracks in a bit mask which of the eleven it has read. If all were read it
 * calls the plain constructor. Otherwise it calls a constructor that also takes that mask and a
 * marker argument; that constructor is found by reflection once and cached in constructorRef.
 */
package com.hihonor.search.feature.mainpage.notification;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Objects;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationMessageInfoJsonAdapter
        extends JsonAdapter<NotificationMessageInfo> {
    public final JsonAdapter<BigPicMessage> bigPicMsgAdapter;

    /**
     * Shared by version and isDegradation, which are both boxed Integer values.
     */
    public final JsonAdapter<Integer> intAdapter;

    public final JsonAdapter<Message> messageAdapter;

    public final JsonAdapter<RightSmallPicMessage> rightSmallPicMsgAdapter;

    /**
     * One instance is reused for pushType, batchId, bizId and updateTime.
     */
    public final JsonAdapter<String> stringAdapter;

    /**
     * Shared by validMaxVersion and validMinVersion.
     */
    public final JsonAdapter<Long> nullableLongAdapter;

    /**
     * Name table for selectName. Its order fixes the case number and mask bit of each property in
     * fromJson, so reordering or inserting a name means renumbering both the switch cases and the
     * bit masks.
     */
    public final Options options;

    /**
     * Defaults constructor, looked up on the first read that misses a property and reused
     * afterwards. It is volatile so that a reference stored by one thread is visible to readers on
     * other threads.
     */
    public volatile Constructor<NotificationMessageInfo> constructorRef;

    public NotificationMessageInfoJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        Options of =
                Options.of("pushType", "batchId", "version", "bizId", "updateTime"
                        ,
                        "message", "rightSmallPicMsg", "bigPicMsg",
                        "validMaxVersion", "validMinVersion",
                        "isDegradation");
        // If Moshi returned null here, this check throws NullPointerException with the quoted
        // expression text as its message; the same pattern follows each lookup below.
        Intrinsics.checkNotNullExpressionValue(of, "of(\"pushType\", \"batchId\"\u2026ersion\", \"isDegradation\")");
        this.options = of;
        JsonAdapter<String> adapter =
                moshi.adapter(String.class, EmptySet.INSTANCE, "pushType");
        Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(String::cl\u2026  emptySet(), \"pushType\")");
        this.stringAdapter = adapter;
        JsonAdapter<Integer> adapter2 =
                moshi.adapter(Integer.class, EmptySet.INSTANCE, "version");
        Intrinsics.checkNotNullExpressionValue(adapter2, "moshi.adapter(Int::class\u2026   emptySet(), \"version\")");
        this.intAdapter = adapter2;
        JsonAdapter<Message> adapter3 =
                moshi.adapter(Message.class, EmptySet.INSTANCE, "message");
        Intrinsics.checkNotNullExpressionValue(adapter3, "moshi.adapter(Message::c\u2026   emptySet(), \"message\")");
        this.messageAdapter = adapter3;
        JsonAdapter<RightSmallPicMessage> adapter4 =
                moshi.adapter(RightSmallPicMessage.class, EmptySet.INSTANCE,
                        "rightSmallPicMsg");
        Intrinsics.checkNotNullExpressionValue(adapter4,
                "moshi.adapter(RightSmall\u2026et(), \"rightSmallPicMsg\")");
        this.rightSmallPicMsgAdapter = adapter4;
        JsonAdapter<BigPicMessage> adapter5 =
                moshi.adapter(BigPicMessage.class, EmptySet.INSTANCE, "bigPicMsg");
        Intrinsics.checkNotNullExpressionValue(adapter5, "moshi.adapter(BigPicMess\u2026 emptySet(), \"bigPicMsg\")");
        this.bigPicMsgAdapter = adapter5;
        JsonAdapter<Long> adapter6 =
                moshi.adapter(Long.class, EmptySet.INSTANCE, "validMaxVersion");
        Intrinsics.checkNotNullExpressionValue(adapter6,
                "moshi.adapter(Long::clas\u2026Set(), \"validMaxVersion\")");
        this.nullableLongAdapter = adapter6;
    }

    @Override
    public void toJson(JsonWriter jsonWriter,
                       NotificationMessageInfo notificationMessageInfo) throws IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // A null value is rejected with NullPointerException, so callers that need to write null
        // must use this adapter wrapped by nullSafe().
        Objects.requireNonNull(notificationMessageInfo, "value_ was null! Wrap in " +
                ".nullSafe() to write nullable values.");
        // Properties are written in the same order as the name table, each through the adapter for
        // its type.
        jsonWriter.beginObject();
        jsonWriter.name("pushType");
        this.stringAdapter.toJson(jsonWriter, notificationMessageInfo.getPushType());
        jsonWriter.name("batchId");
        this.stringAdapter.toJson(jsonWriter, notificationMessageInfo.getBatchId());
        jsonWriter.name("version");
        this.intAdapter.toJson(jsonWriter, notificationMessageInfo.getVersion());
        jsonWriter.name("bizId");
        this.stringAdapter.toJson(jsonWriter, notificationMessageInfo.getBizId());
        jsonWriter.name("updateTime");
        this.stringAdapter.toJson(jsonWriter, notificationMessageInfo.getUpdateTime());
        jsonWriter.name("message");
        this.messageAdapter.toJson(jsonWriter, notificationMessageInfo.getMessage());
        jsonWriter.name("rightSmallPicMsg");
        this.rightSmallPicMsgAdapter.toJson(jsonWriter,
                notificationMessageInfo.getRightSmallPicMsg());
        jsonWriter.name("bigPicMsg");
        this.bigPicMsgAdapter.toJson(jsonWriter, notificationMessageInfo.getBigPicMsg());
        jsonWriter.name("validMaxVersion");
        this.nullableLongAdapter.toJson(jsonWriter,
                notificationMessageInfo.getValidMaxVersion());
        jsonWriter.name("validMinVersion");
        this.nullableLongAdapter.toJson(jsonWriter,
                notificationMessageInfo.getValidMinVersion());
        jsonWriter.name("isDegradation");
        this.intAdapter.toJson(jsonWriter, notificationMessageInfo.isDegradation());
        jsonWriter.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(NotificationMessageInfo)";
    }

    @Override
    public NotificationMessageInfo fromJson(JsonReader jsonReader) throws IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        jsonReader.beginObject();
        // Mask of properties not yet read. It starts with every bit set, and reading property n
        // clears bit n. For example, i &= -2 clears bit 0 for pushType and i &= -5 clears bit 2
        // for version.
        int i = -1;
        // Parsed values stay null when a name is absent. The mask, not the value, tells an absent
        // property apart from one that was present with a JSON null.
        String str = null;
        String str2 = null;
        Integer num = null;
        String str3 = null;
        String str4 = null;
        Message message = null;
        RightSmallPicMessage rightSmallPicMessage = null;
        BigPicMessage bigPicMessage = null;
        Long l = null;
        Long l2 = null;
        Integer num2 = null;
        while (jsonReader.hasNext()) {
            // selectName matches the next name against options and returns its index, or -1 for a
            // name not in the table.
            switch (jsonReader.selectName(this.options)) {
                case -1:
                    // Both the unknown name and its whole value, nested objects included, are
                    // consumed so that the reader stays aligned on the next name.
                    jsonReader.skipName();
                    jsonReader.skipValue();
                    continue;
                case 0:
                    // A repeated name overwrites the earlier value. Its bit is already cleared, so
                    // the mask does not change.
                    str = this.stringAdapter.fromJson(jsonReader);
                    i &= -2;
                    continue;
                case 1:
                    str2 = this.stringAdapter.fromJson(jsonReader);
                    i &= -3;
                    continue;
                case 2:
                    num = this.intAdapter.fromJson(jsonReader);
                    i &= -5;
                    continue;
                case 3:
                    str3 = this.stringAdapter.fromJson(jsonReader);
                    i &= -9;
                    continue;
                case 4:
                    str4 = this.stringAdapter.fromJson(jsonReader);
                    i &= -17;
                    continue;
                case 5:
                    message = this.messageAdapter.fromJson(jsonReader);
                    i &= -33;
                    continue;
                case 6:
                    rightSmallPicMessage = this.rightSmallPicMsgAdapter.fromJson(jsonReader);
                    i &= -65;
                    continue;
                case 7:
                    bigPicMessage = this.bigPicMsgAdapter.fromJson(jsonReader);
                    i &= -129;
                    continue;
                case 8:
                    l = this.nullableLongAdapter.fromJson(jsonReader);
                    i &= -257;
                    continue;
                case 9:
                    l2 = this.nullableLongAdapter.fromJson(jsonReader);
                    i &= -513;
                    continue;
                case 10:
                    num2 = this.intAdapter.fromJson(jsonReader);
                    // -1025 is ~1024, clearing bit 10, the last of the eleven property bits.
                    i &= -1025;
                    continue;
            }
        }
        // The object is closed before any constructor runs, so the caller's reader is positioned
        // just after it even if construction then fails.
        jsonReader.endObject();
        // Every property was present, so the regular constructor can be used
        if (i == -2048) {
            // -2048 is -1 with bits 0 through 10 cleared, meaning all eleven properties were read.
            // If only batchId is missing, bit 1 stays set and i is -2046, so this branch is
            // skipped.
            return new NotificationMessageInfo(str,  str2,
                    num, str3, str4,
                    message, rightSmallPicMessage,
                    bigPicMessage, l, l2,
                    num2);
        }
        // Any reflective failure is rethrown unchanged by sneakyThrow, whether it is a missing
        // constructor or an exception raised while constructing. An exception from the constructor
        // body arrives wrapped in InvocationTargetException.
        try {
            // Otherwise the synthetic defaults constructor fills in the missing properties
            Constructor<NotificationMessageInfo> constructor = this.constructorRef;
            if (constructor == null) {
                // The parameter list is the eleven property types followed by an int mask and the
                // marker type. It must match the declared constructor exactly, or
                // getDeclaredConstructor throws NoSuchMethodException.
                Constructor<NotificationMessageInfo> declaredConstructor =
                        NotificationMessageInfo.class.getDeclaredConstructor(String.class, String.class,
                                Integer.class, String.class
                                , String.class,
                                Message.class, RightSmallPicMessage.class,
                                BigPicMessage.class, Long.class, Long.class,
                                Integer.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                // Concurrent first reads may each perform the lookup and store a result; later
                // reads reuse whichever was stored.
                this.constructorRef = declaredConstructor;
                Intrinsics.checkNotNullExpressionValue(declaredConstructor,
                        "NotificationMessageInfo:\u2026his.constructorRef = it }");
                constructor = declaredConstructor;
            }
            // The mask i is passed so the constructor receives which properties were absent (their
            // bits are still set), and null fills the marker parameter.
            NotificationMessageInfo newInstance = constructor.newInstance(str, str2, num, str3, str4, message, rightSmallPicMessage
                    , bigPicMessage, l, l2, num2, (Object) Integer.valueOf(i), (Object) null);
            Intrinsics.checkNotNullExpressionValue(newInstance, "localConstructor.newInst\u2026torMarker */ null\n      )");
            return newInstance;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original Throwable propagates as-is, checked
        // or not. The RuntimeException return type only lets callers write throw sneakyThrow(...)
        // so the compiler sees the path end.
        throw (T) thrown;
    }
}
