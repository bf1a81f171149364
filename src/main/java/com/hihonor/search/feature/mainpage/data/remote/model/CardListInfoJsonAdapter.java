/*
 * Converts CardListInfo to and from JSON with ten keys. One nullable String adapter is shared by
 * seven text fields; nullable Long, List of LinkInfo and primitive boolean adapters cover the
 * rest. toJson writes all ten keys in order. fromJson tracks present keys in a bitmask in which
 * each key owns the bit of its constructor position. The CustomStackItem parameter, ninth in the
 * constructor, has no JSON key, so its bit 8 is never cleared. If every key was read the public
 * constructor is called; otherwise a cached reflective constructor receives the mask and fills in
 * defaults.
 */
package com.hihonor.search.feature.mainpage.data.remote.model;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.List;
import java.util.Objects;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

public final class CardListInfoJsonAdapter extends JsonAdapter<CardListInfo> {
    private final JsonAdapter<String> nullableStringAdapter;

    private final JsonAdapter<Long> nullableLongAdapter;

    private final JsonAdapter<List<LinkInfo>> nullableListOfLinkInfoAdapter;

    private final JsonAdapter<Boolean> booleanAdapter;

    /**
     * Index order here drives the switch in fromJson, from name at 0 to supportDownload at 9. Mask
     * bits follow constructor positions instead, so pkgName at index 8 uses bit 9 and
     * supportDownload at index 9 uses bit 10.
     */
    private final Options options = Options.of(
        "name", "content", "type", "validStart",
        "validEnd", "noticeId", "switchId", "linkInfo",
        "pkgName", "supportDownload");

    /**
     * Filled on the first read that lacks any of the ten keys; volatile so later threads reuse it.
     */
    private volatile Constructor<CardListInfo> constructorRef;

    public CardListInfoJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        EmptySet emptySet = EmptySet.INSTANCE;
        this.nullableStringAdapter = moshi.adapter(String.class, emptySet, "name");
        this.nullableLongAdapter = moshi.adapter(Long.class, emptySet, "validStart");
        this.nullableListOfLinkInfoAdapter = moshi.adapter(
            Types.newParameterizedType(List.class, LinkInfo.class), emptySet, "linkInfo");
        // Adapter for the primitive boolean; fromJson still checks its result for null and rejects
        // a null.
        this.booleanAdapter = moshi.adapter(Boolean.TYPE, emptySet, "supportDownload");
    }

    @Override
    public void toJson(JsonWriter writer, CardListInfo value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("name");
        this.nullableStringAdapter.toJson(writer, value.getName());
        writer.name("content");
        this.nullableStringAdapter.toJson(writer, value.getContent());
        writer.name("type");
        this.nullableStringAdapter.toJson(writer, value.getType());
        writer.name("validStart");
        this.nullableLongAdapter.toJson(writer, value.getValidStart());
        writer.name("validEnd");
        this.nullableLongAdapter.toJson(writer, value.getValidEnd());
        writer.name("noticeId");
        this.nullableStringAdapter.toJson(writer, value.getNoticeId());
        writer.name("switchId");
        this.nullableStringAdapter.toJson(writer, value.getSwitchId());
        writer.name("linkInfo");
        this.nullableListOfLinkInfoAdapter.toJson(writer,
                                                  value.getLinkInfo());
        writer.name("pkgName");
        this.nullableStringAdapter.toJson(writer, value.getPkgName());
        writer.name("supportDownload");
        // supportDownload is a primitive on the model, so it is boxed here and always written as a
        // boolean, never as null.
        this.booleanAdapter.toJson(writer,
                                   Boolean.valueOf(value.getSupportDownload()));
        writer.endObject();
    }

    @Override
    public CardListInfo fromJson(JsonReader reader) {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            // Starts as FALSE so the local is non-null on the reflective path even when the key is
            // absent; bit 10 then stays set and the constructor uses its own default instead.
            Boolean supportDownload = Boolean.FALSE;
            reader.beginObject();
            // Each cleared bit marks a property that was read; the others take their default values.
            int mask0 = -1;
            String name = null;
            String content = null;
            String type = null;
            Long validStart = null;
            Long validEnd = null;
            String noticeId = null;
            String switchId = null;
            List<LinkInfo> linkInfo = null;
            String pkgName = null;
            while (reader.hasNext()) {
                // Unknown keys are skipped with their values; a duplicate key overwrites the
                // earlier value.
                switch (reader.selectName(this.options)) {
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        name = this.nullableStringAdapter.fromJson(reader);
                        mask0 = (mask0 & -2);
                        break;
                    case 1:
                        content = this.nullableStringAdapter.fromJson(reader);
                        mask0 = (mask0 & -3);
                        break;
                    case 2:
                        type = this.nullableStringAdapter.fromJson(reader);
                        mask0 = (mask0 & -5);
                        break;
                    case 3:
                        validStart = this.nullableLongAdapter.fromJson(reader);
                        // name through switchId take bits 0 to 6 in order: the masks -2, -3, -5,
                        // -9, -17, -33 and -65 each clear one bit.
                        mask0 = (mask0 & -9);
                        break;
                    case 4:
                        validEnd = this.nullableLongAdapter.fromJson(reader);
                        mask0 = (mask0 & -17);
                        break;
                    case 5:
                        noticeId = this.nullableStringAdapter.fromJson(reader);
                        mask0 = (mask0 & -33);
                        break;
                    case 6:
                        switchId = this.nullableStringAdapter.fromJson(reader);
                        mask0 = (mask0 & -65);
                        break;
                    case 7:
                        linkInfo = this.nullableListOfLinkInfoAdapter.fromJson(reader);
                        mask0 = (mask0 & -129);
                        break;
                    case 8:
                        pkgName = this.nullableStringAdapter.fromJson(reader);
                        // Bit 8 is passed over because it belongs to the CustomStackItem
                        // parameter; pkgName clears bit 9 with -513.
                        mask0 = (mask0 & -513);
                        break;
                    case 9:
                        supportDownload = this.booleanAdapter.fromJson(reader);
                        // A JSON null for this non-null boolean is rejected through
                        // Util.unexpectedNull, while an absent key keeps the FALSE placeholder and
                        // the default.
                        if (supportDownload != null) {
                            mask0 = (mask0 & -1025);
                        } else {
                            throw Util.unexpectedNull("supportDownload", "supportDownload", reader);
                        }
                    default:
                }
            }
            reader.endObject();
            // -1792 is -1 minus 1791, the sum of bits 0 to 7, 9 and 10, so it means all ten keys
            // were read; bit 8 is always set. On this path null is passed for the CustomStackItem
            // argument.
            if (mask0 == -1792) {
                return new CardListInfo(name, content, type, validStart, validEnd, noticeId, switchId,
                                        linkInfo, null, pkgName, supportDownload.booleanValue());
            }
            Constructor<CardListInfo> constructor = this.constructorRef;
            if (constructor == null) {
                // Lists the eleven properties, the int mask and the marker class; it must match
                // CardListInfo's defaults constructor exactly, or the lookup throws
                // NoSuchMethodException.
                constructor = CardListInfo.class.getDeclaredConstructor(String.class, String.class,
                                                                        String.class, Long.class, Long.class, String.class, String.class, List.class,
                                                                        CustomStackItem.class, String.class, Boolean.TYPE, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = constructor;
                Intrinsics.checkNotNullExpressionValue(constructor, "CardListInfo::class.java…his.constructorRef = it }");
            }
            // The null in the CustomStackItem slot is overridden by its default because bit 8 is
            // set. Example: a body with only name and supportDownload gives -1 & -2 & -1025 =
            // -1026.
            CardListInfo newInstance = constructor.newInstance(name, content, type, validStart,
                                                               validEnd, noticeId, switchId, linkInfo, null, pkgName, supportDownload, Integer.valueOf(mask0),
                                                               null);
            Intrinsics.checkNotNullExpressionValue(newInstance, "localConstructor.newInst…torMarker */ null\n      )");
            return newInstance;
        } catch (Throwable throwable) {
            // Reading and reflection exceptions are rethrown unchanged, without being wrapped.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(CardListInfo)";
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
