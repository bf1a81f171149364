/*
 * Converts PushLinkInfo objects to and from JSON objects with Moshi, using only two shared
 * adapters: one for the five Integer properties and one for the seven String properties. toJson
 * writes all twelve properties in a fixed order. fromJson reads names in any order, drops unknown
 * ones, and clears one bit of a mask per property read. With the mask fully cleared it uses the
 * plain constructor; otherwise it passes the mask to a reflectively found constructor cached in
 * constructorRef.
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

public final class PushLinkInfoJsonAdapter extends JsonAdapter<PushLinkInfo> {
    /**
     * The position of each of the twelve names sets its selectName index and its mask bit in
     * fromJson, so this list, the switch and the masks must change together.
     */
    public final Options options;

    /**
     * Used for linkType, minVersionCode, minAndroidApiLevel, minPlatformVersion and priorityLevel.
     */
    public final JsonAdapter<Integer> integerAdapter;

    /**
     * Used for link, appName, pkgName, type, appId, path and key.
     */
    public final JsonAdapter<String> stringAdapter;

    /**
     * Cached defaults constructor. It is set by the first read with a missing property, and
     * volatile so other threads see the stored reference.
     */
    public volatile Constructor<PushLinkInfo> constructorRef;

    public PushLinkInfoJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        Options of =
                Options.of("linkType", "link", "appName", "pkgName"
                        , "minVersionCode",
                        "minAndroidApiLevel", "minPlatformVersion", "type", "appId"
                        , "path",
                        "key", "priorityLevel");
        Intrinsics.checkNotNullExpressionValue(of,
                "of(\"linkType\", \"link\", \"\u2026, \"key\", \"priorityLevel\")");
        this.options = of;
        JsonAdapter<Integer> adapter =
                moshi.adapter(Integer.class, EmptySet.INSTANCE, "linkType");
        Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(Int::class" +
                "\u2026  emptySet(), \"linkType\")");
        this.integerAdapter = adapter;
        JsonAdapter<String> adapter2 =
                moshi.adapter(String.class, EmptySet.INSTANCE, "link");
        Intrinsics.checkNotNullExpressionValue(adapter2, "moshi.adapter(String::cl\u2026      emptySet(), \"link\")");
        this.stringAdapter = adapter2;
    }

    @Override
    public void toJson(JsonWriter jsonWriter,
                       PushLinkInfo pushLinkInfo) throws IOException {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        // Passing null throws NullPointerException; nullable call sites should use nullSafe() on
        // this adapter.
        Objects.requireNonNull(pushLinkInfo, "value_ was null! Wrap in .nullSafe" +
                "() to write nullable values.");
        jsonWriter.beginObject();
        jsonWriter.name("linkType");
        this.integerAdapter.toJson(jsonWriter, pushLinkInfo.getLinkType());
        jsonWriter.name("link");
        this.stringAdapter.toJson(jsonWriter, pushLinkInfo.getLink());
        jsonWriter.name("appName");
        this.stringAdapter.toJson(jsonWriter, pushLinkInfo.getAppName());
        jsonWriter.name("pkgName");
        this.stringAdapter.toJson(jsonWriter, pushLinkInfo.getPkgName());
        jsonWriter.name("minVersionCode");
        this.integerAdapter.toJson(jsonWriter,
                pushLinkInfo.getMinVersionCode());
        jsonWriter.name("minAndroidApiLevel");
        this.integerAdapter.toJson(jsonWriter,
                pushLinkInfo.getMinAndroidApiLevel());
        jsonWriter.name("minPlatformVersion");
        this.integerAdapter.toJson(jsonWriter,
                pushLinkInfo.getMinPlatformVersion());
        jsonWriter.name("type");
        this.stringAdapter.toJson(jsonWriter, pushLinkInfo.getType());
        jsonWriter.name("appId");
        this.stringAdapter.toJson(jsonWriter, pushLinkInfo.getAppId());
        jsonWriter.name("path");
        this.stringAdapter.toJson(jsonWriter, pushLinkInfo.getPath());
        jsonWriter.name("key");
        this.stringAdapter.toJson(jsonWriter, pushLinkInfo.getKey());
        jsonWriter.name("priorityLevel");
        this.integerAdapter.toJson(jsonWriter,
                pushLinkInfo.getPriorityLevel());
        jsonWriter.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(PushLinkInfo)";
    }

    @Override
    public PushLinkInfo fromJson(JsonReader jsonReader) throws IOException {
        Intrinsics.checkNotNullParameter(jsonReader, "reader");
        jsonReader.beginObject();
        // Every bit starts set; each case clears the bit whose index equals its case number, using
        // masks -2, -3, -5 and so on up to -2049.
        int i = -1;
        // These locals remain null for absent names; an explicit JSON null also ends up as null
        // here, but it clears the property's bit.
        Integer num = null;
        String str = null;
        String str2 = null;
        String str3 = null;
        Integer num2 = null;
        Integer num3 = null;
        Integer num4 = null;
        String str4 = null;
        String str5 = null;
        String str6 = null;
        String str7 = null;
        Integer num5 = null;
        while (jsonReader.hasNext()) {
            // Unknown names return -1; indices 0 to 11 follow the order of the options table.
            switch (jsonReader.selectName(this.options)) {
                case -1:
                    // skipName and then skipValue discard the unmatched entry and its value,
                    // however deeply it nests.
                    jsonReader.skipName();
                    jsonReader.skipValue();
                    continue;
                case 0:
                    num = this.integerAdapter.fromJson(jsonReader);
                    i &= -2;
                    continue;
                case 1:
                    str = this.stringAdapter.fromJson(jsonReader);
                    i &= -3;
                    continue;
                case 2:
                    str2 = this.stringAdapter.fromJson(jsonReader);
                    i &= -5;
                    continue;
                case 3:
                    str3 = this.stringAdapter.fromJson(jsonReader);
                    i &= -9;
                    continue;
                case 4:
                    num2 = this.integerAdapter.fromJson(jsonReader);
                    i &= -17;
                    continue;
                case 5:
                    num3 = this.integerAdapter.fromJson(jsonReader);
                    i &= -33;
                    continue;
                case 6:
                    num4 = this.integerAdapter.fromJson(jsonReader);
                    i &= -65;
                    continue;
                case 7:
                    str4 = this.stringAdapter.fromJson(jsonReader);
                    i &= -129;
                    continue;
                case 8:
                    str5 = this.stringAdapter.fromJson(jsonReader);
                    i &= -257;
                    continue;
                case 9:
                    str6 = this.stringAdapter.fromJson(jsonReader);
                    i &= -513;
                    continue;
                case 10:
                    str7 = this.stringAdapter.fromJson(jsonReader);
                    i &= -1025;
                    continue;
                case 11:
                    num5 = this.integerAdapter.fromJson(jsonReader);
                    // -2049 equals ~2048, clearing bit 11 for priorityLevel.
                    i &= -2049;
                    continue;
            }
        }
        // The reader must leave this object before construction so that the enclosing read can
        // continue.
        jsonReader.endObject();
        // Every property was present, so the regular constructor can be used
        if (i == -4096) {
            // -4096 means bits 0 through 11 are all cleared. If key (bit 10, value 1024) were
            // missing, i would be -3072 and the reflective path below would be used instead.
            return new PushLinkInfo(num, str, str2,
                    str3, num2, num3,
                    num4, str4, str5,
                    str6, str7,
                    num5);
        }
        // Reflection errors and exceptions thrown by the constructor are rethrown undeclared; the
        // latter come wrapped in InvocationTargetException.
        try {
            // Otherwise the synthetic defaults constructor fills in the missing properties
            Constructor<PushLinkInfo> constructor = this.constructorRef;
            if (constructor == null) {
                // Twelve property types, then the int mask and the marker type; the types must
                // match the declared constructor or the lookup throws NoSuchMethodException.
                Constructor<PushLinkInfo> declaredConstructor =
                        PushLinkInfo.class.getDeclaredConstructor(Integer.class,
                                String.class, String.class, String.class
                                , Integer.class,
                                Integer.class, Integer.class, String.class, String.class,
                                String.class, String.class, Integer.class
                                , Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                // A race between first reads may repeat the lookup; later reads use the stored
                // reference.
                this.constructorRef = declaredConstructor;
                Intrinsics.checkNotNullExpressionValue(declaredConstructor,
                        "PushLinkInfo::class.java\u2026his.constructorRef = it }");
                constructor = declaredConstructor;
            }
            // The mask i carries one set bit per missing property into the constructor, and the
            // trailing null fills the marker slot.
            PushLinkInfo newInstance =
                    constructor.newInstance(num, str, str2, str3, num2, num3, num4, str4, str5,
                    str6, str7, num5,
                            (Object) Integer.valueOf(i), (Object) null);
            Intrinsics.checkNotNullExpressionValue(newInstance, "localConstructor.newInst\u2026torMarker */ null\n      )");
            return newInstance;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure turns this cast into a no-op, so the caught Throwable is thrown unchanged and no
        // checked exception needs declaring.
        throw (T) thrown;
    }
}
