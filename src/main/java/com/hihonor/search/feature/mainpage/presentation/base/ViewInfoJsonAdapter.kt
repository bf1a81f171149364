/*
 * Converts ViewInfo objects, including their nested lists of child ViewInfo items, to and from
 * JSON with Moshi. Field adapters are fetched once at construction and shared by fields of the
 * same type, so sixteen String fields use one adapter and both track-info fields use another.
 * fromJson records in a 23-bit mask which keys it saw. It then builds the object either through
 * the ViewInfo constructor or through a cached reflective constructor that applies ViewInfo's
 * defaults for absent keys. toJson writes all 23 keys in options order. Only jumps and items
 * reject an explicit JSON null; every other field takes null as its value.
 */
package com.hihonor.search.feature.mainpage.presentation.base

import com.hihonor.search.feature.mainpage.data.remote.model.LinkInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ViewInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ViewInfo>() {
    // Cached synthetic constructor that fills in defaults for absent fields
    @Volatile
    private var constructorRef: Constructor<ViewInfo>? = null

    /**
     * Each name's index is the case number in fromJson's when and the mask bit it clears, from
     * style at bit 0 to requestId at bit 22. Adding or reordering names means updating those
     * cases, the bits and the reflective constructor's parameter list together.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "style",
            "id",
            "title",
            "icon",
            "desc",
            "img",
            "type",
            "jumps",
            "exposeTrackInfo",
            "clickTrackInfo",
            "items",
            "param",
            "param2",
            "param3",
            "param4",
            "param5",
            "param6",
            "param7",
            "param8",
            "ext",
            "ext2",
            "isFallback",
            "requestId",
        )

    /**
     * One instance serves all sixteen nullable String fields; "style" is only the field name
     * passed to the lookup.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(
            String::class.java,
            emptySet(),
            "style",
        )

    private val jumpsAdapter: JsonAdapter<List<LinkInfo>> =
        moshi.adapter<List<LinkInfo>>(
            Types.newParameterizedType(
                MutableList::class.java,
                LinkInfo::class.java,
            ),
            emptySet(),
            "jumps",
        )

    /**
     * Shared by exposeTrackInfo and clickTrackInfo, which both read and write the same TrackInfo
     * shape.
     */
    private val trackInfoAdapter: JsonAdapter<TrackInfo?> =
        moshi.adapter<TrackInfo?>(
            TrackInfo::class.java,
            emptySet(),
            "exposeTrackInfo",
        )

    /**
     * Each element is read by whatever adapter this Moshi instance supplies for ViewInfo, so child
     * items nest as deep as the JSON does.
     */
    private val itemsAdapter: JsonAdapter<List<ViewInfo>> =
        moshi.adapter<List<ViewInfo>>(
            Types.newParameterizedType(
                MutableList::class.java,
                ViewInfo::class.java,
            ),
            emptySet(),
            "items",
        )

    /**
     * Reads any JSON value into Moshi's generic forms (maps, lists, strings, doubles, booleans or
     * null); shared by ext and ext2.
     */
    private val anyAdapter: JsonAdapter<Any> =
        moshi.adapter(
            Any::class.java,
            emptySet(),
            "ext",
        )

    /**
     * Uses a boxed Boolean so that isFallback can remain null, unlike the primitive exposed field
     * in TrackInfo.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "isFallback",
        )

    override fun toString(): String = "GeneratedJsonAdapter(ViewInfo)"

    /**
     * mask0 starts as -1, and each key seen clears its own bit; any bit still set after the loop
     * makes the reflective constructor use ViewInfo's default for that parameter. Nullable fields
     * still clear their bit when the JSON value is null, so an explicit null overrides the
     * default.
     */
    override fun fromJson(reader: JsonReader): ViewInfo {
        reader.beginObject()
        var style: String? = null
        var mask0 = -1
        var id: String? = null
        var title: String? = null
        var icon: String? = null
        var desc: String? = null
        var img: String? = null
        var type: String? = null
        var jumps: List<LinkInfo>? = null
        var exposeTrackInfo: TrackInfo? = null
        var clickTrackInfo: TrackInfo? = null
        var items: List<ViewInfo>? = null
        var param: String? = null
        var param2: String? = null
        var param3: String? = null
        var param4: String? = null
        var param5: String? = null
        var param6: String? = null
        var param7: String? = null
        var param8: String? = null
        var ext: Any? = null
        var ext2: Any? = null
        var isFallback: Boolean? = null
        var requestId: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    style = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    id = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    title = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    icon = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    desc = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    img = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    type = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    // Unlike the String fields, a JSON null here throws instead of yielding the
                    // emptyList default.
                    jumps = jumpsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("jumps", "jumps", reader)
                    mask0 = mask0 and 0x80.inv()
                }

                8 -> {
                    // If the key is present with null, bit 8 is cleared and exposeTrackInfo stays
                    // null; if the key is absent, bit 8 stays set and the default TrackInfo() is
                    // used instead. clickTrackInfo behaves the same with bit 9.
                    exposeTrackInfo = trackInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    clickTrackInfo = trackInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    // Same rule as jumps: a null list is rejected, while an absent key falls back
                    // to emptyList.
                    items = itemsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("items", "items", reader)
                    mask0 = mask0 and 0x400.inv()
                }

                11 -> {
                    param = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    param2 = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    param3 = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    param4 = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> {
                    param5 = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8000.inv()
                }
                16 -> {
                    param6 = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10000.inv()
                }
                17 -> {
                    param7 = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20000.inv()
                }
                18 -> {
                    param8 = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40000.inv()
                }
                19 -> {
                    ext = anyAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80000.inv()
                }
                20 -> {
                    ext2 = anyAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100000.inv()
                }
                21 -> {
                    isFallback = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200000.inv()
                }
                22 -> {
                    requestId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400000.inv()
                }
                -1 -> {
                    // Unknown keys leave mask0 untouched, so they never change which defaults
                    // apply.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All 23 fields were present: call the primary constructor directly
        if (mask0 == -8388608) {
            // The two casts hold because jumps and items were either read as non-null or made the
            // read throw; the remaining fields are nullable and pass through unchanged.
            return ViewInfo(
                style = style,
                id = id,
                title = title,
                icon = icon,
                desc = desc,
                img = img,
                type = type,
                jumps = jumps as List<LinkInfo>,
                exposeTrackInfo = exposeTrackInfo,
                clickTrackInfo = clickTrackInfo,
                items = items as List<ViewInfo>,
                param = param,
                param2 = param2,
                param3 = param3,
                param4 = param4,
                param5 = param5,
                param6 = param6,
                param7 = param7,
                param8 = param8,
                ext = ext,
                ext2 = ext2,
                isFallback = isFallback,
                requestId = requestId,
            )
        } else {
            // Example: {"id":"a","title":"b"} clears bits 1 and 2, giving mask0 = -7, so style,
            // jumps, both track-info fields, items and every other field take ViewInfo's defaults.
            // The types must list ViewInfo's 23 constructor parameters in declaration order,
            // followed by the int mask and the marker type, or the lookup throws
            // NoSuchMethodException.
            val localConstructor: Constructor<ViewInfo> =
                this.constructorRef
                    ?: ViewInfo::class.java
                        .getDeclaredConstructor(
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            MutableList::class.java,
                            TrackInfo::class.java,
                            TrackInfo::class.java,
                            MutableList::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            Any::class.java,
                            Any::class.java,
                            Boolean::class.javaObjectType,
                            String::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER,
                        ).also { this.constructorRef = it }
            // Arguments follow the same order as the lookup. Slots for absent keys hold null but
            // are ignored because their mask bits are set, and the trailing null fills the marker
            // parameter.
            return localConstructor.newInstance(
                style,
                id,
                title,
                icon,
                desc,
                img,
                type,
                jumps,
                exposeTrackInfo,
                clickTrackInfo,
                items,
                param,
                param2,
                param3,
                param4,
                param5,
                param6,
                param7,
                param8,
                ext,
                ext2,
                isFallback,
                requestId,
                mask0,
                null,
            )
        }
    }

    /**
     * Writes all 23 names in options order; child items go back through itemsAdapter and both
     * track-info objects through trackInfoAdapter. A null ViewInfo itself is rejected rather than
     * written as JSON null.
     */
    override fun toJson(
        writer: JsonWriter,
        value: ViewInfo?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("style")
        stringAdapter.toJson(writer, value.style)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("icon")
        stringAdapter.toJson(writer, value.icon)
        writer.name("desc")
        stringAdapter.toJson(writer, value.desc)
        writer.name("img")
        stringAdapter.toJson(writer, value.img)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("jumps")
        jumpsAdapter.toJson(writer, value.jumps)
        writer.name("exposeTrackInfo")
        trackInfoAdapter.toJson(writer, value.exposeTrackInfo)
        writer.name("clickTrackInfo")
        trackInfoAdapter.toJson(writer, value.clickTrackInfo)
        writer.name("items")
        itemsAdapter.toJson(writer, value.items)
        writer.name("param")
        stringAdapter.toJson(writer, value.param)
        writer.name("param2")
        stringAdapter.toJson(writer, value.param2)
        writer.name("param3")
        stringAdapter.toJson(writer, value.param3)
        writer.name("param4")
        stringAdapter.toJson(writer, value.param4)
        writer.name("param5")
        stringAdapter.toJson(writer, value.param5)
        writer.name("param6")
        stringAdapter.toJson(writer, value.param6)
        writer.name("param7")
        stringAdapter.toJson(writer, value.param7)
        writer.name("param8")
        stringAdapter.toJson(writer, value.param8)
        writer.name("ext")
        anyAdapter.toJson(writer, value.ext)
        writer.name("ext2")
        anyAdapter.toJson(writer, value.ext2)
        writer.name("isFallback")
        booleanAdapter.toJson(writer, value.isFallback)
        writer.name("requestId")
        stringAdapter.toJson(writer, value.requestId)
        writer.endObject()
    }
}
