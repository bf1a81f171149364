/*
 * Converts Item to and from JSON objects through Moshi, writing all 28 properties under fixed JSON
 * names and reading them back in any order. While reading, a 32-bit mask records which properties
 * were present. When all 28 were seen, the primary constructor is called directly. Otherwise the
 * Kotlin default-argument constructor, which takes that mask, is looked up by reflection once,
 * cached in a volatile field and used so that Item's own defaults fill the missing properties.
 * Each value goes through one of three delegate adapters obtained from the Moshi instance, so
 * their formats and null handling apply.
 */
package com.hihonor.search.feature.resultpage.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ItemJsonAdapter(moshi: Moshi) : JsonAdapter<Item>() {

    /**
     * The position of each name is the index that selectName returns, and fromJson uses it both as
     * its branch number and as the mask bit it clears. Reordering, inserting or removing a name
     * means updating the branches, the bit constants and the constructor parameter list together.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "identifier",
            "title",
            "description",
            "dateCreateDisplay",
            "url",
            "startDate",
            "endDate",
            "size",
            "suffix",
            "path",
            "show_date_taken",
            "mini_key",
            "media_type",
            "orientation",
            "file_path",
            "thumbnailUrl",
            "source_simple",
            "isClientDeviceInfo",
            "sudId",
            "udid",
            "deviceType",
            "terminalType",
            "deviceAliasName",
            "gallery_data_size",
            "itemTypeId",
            "event",
            "reserveText1",
            "event_status",
        )

    /**
     * One shared adapter serves every String property, not only identifier. The name passed here
     * is the first property that uses it.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "identifier")

    /**
     * startDate and endDate are non-nullable primitives, so they share this primitive long
     * adapter. fromJson turns a null result into an unexpectedNull error instead of storing it.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "startDate")

    /**
     * Boxed Boolean type, so isClientDeviceInfo may be read and written as null.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isClientDeviceInfo")

    /**
     * Written on the first parse that lacks a key and read on every later one. Volatile makes that
     * write visible to other threads. If two threads race, both look up the same constructor and
     * the last store wins.
     */
    @Volatile
    private var cachedConstructor: Constructor<Item>? = null

    override fun toJson(
        writer: JsonWriter,
        value_: Item?,
    ) {
        // A null Item is rejected instead of being written as JSON null. Callers that need nulls
        // must wrap this adapter with nullSafe().
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Every property is written, including null ones. Whether a null appears as a JSON null or
        // is dropped along with its name depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("identifier")
        stringAdapter.toJson(writer, value_.identifier)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("dateCreateDisplay")
        stringAdapter.toJson(writer, value_.dateCreateDisplay)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("startDate")
        longAdapter.toJson(writer, value_.startDate)
        writer.name("endDate")
        longAdapter.toJson(writer, value_.endDate)
        writer.name("size")
        stringAdapter.toJson(writer, value_.size)
        writer.name("suffix")
        stringAdapter.toJson(writer, value_.suffix)
        writer.name("path")
        stringAdapter.toJson(writer, value_.path)
        writer.name("show_date_taken")
        stringAdapter.toJson(writer, value_.showDateTaken)
        writer.name("mini_key")
        stringAdapter.toJson(writer, value_.miniKey)
        writer.name("media_type")
        stringAdapter.toJson(writer, value_.mediaType)
        writer.name("orientation")
        stringAdapter.toJson(writer, value_.orientation)
        writer.name("file_path")
        stringAdapter.toJson(writer, value_.filePath)
        writer.name("thumbnailUrl")
        stringAdapter.toJson(writer, value_.thumbnailUrl)
        writer.name("source_simple")
        stringAdapter.toJson(writer, value_.sourceSimple)
        writer.name("isClientDeviceInfo")
        booleanAdapter.toJson(writer, value_.isClientDeviceInfo)
        writer.name("sudId")
        stringAdapter.toJson(writer, value_.sudId)
        writer.name("udid")
        stringAdapter.toJson(writer, value_.udid)
        writer.name("deviceType")
        stringAdapter.toJson(writer, value_.deviceType)
        writer.name("terminalType")
        stringAdapter.toJson(writer, value_.terminalType)
        writer.name("deviceAliasName")
        stringAdapter.toJson(writer, value_.deviceAliasName)
        writer.name("gallery_data_size")
        stringAdapter.toJson(writer, value_.galleryDataSize)
        writer.name("itemTypeId")
        stringAdapter.toJson(writer, value_.itemTypeId)
        writer.name("event")
        stringAdapter.toJson(writer, value_.event)
        writer.name("reserveText1")
        stringAdapter.toJson(writer, value_.reserveText1)
        writer.name("event_status")
        stringAdapter.toJson(writer, value_.eventStatus)
        writer.endObject()
    }

    /**
     * Reads one JSON object into an Item. Each key present assigns its local variable and clears
     * its mask bit. Unknown keys are skipped. If a key repeats, its last value wins, and clearing
     * the bit again changes nothing.
     */
    override fun fromJson(reader: JsonReader): Item {
        var identifier: String? = null
        var title: String? = null
        var description: String? = null
        var dateCreateDisplay: String? = null
        var url: String? = null
        // 0L is only a placeholder. If the key is absent, bit 5 or 6 stays set and the default
        // constructor substitutes Item's declared default for it.
        var startDate: Long = 0L
        var endDate: Long = 0L
        var size: String? = null
        var suffix: String? = null
        var path: String? = null
        var showDateTaken: String? = null
        var miniKey: String? = null
        var mediaType: String? = null
        var orientation: String? = null
        var filePath: String? = null
        var thumbnailUrl: String? = null
        var sourceSimple: String? = null
        var isClientDeviceInfo: Boolean? = null
        var sudId: String? = null
        var udid: String? = null
        var deviceType: String? = null
        var terminalType: String? = null
        var deviceAliasName: String? = null
        var galleryDataSize: String? = null
        var itemTypeId: String? = null
        var event: String? = null
        var reserveText1: String? = null
        var eventStatus: String? = null

        // All 32 bits start set. Branch i clears bit i, so afterwards a set bit among bits 0 to 27
        // marks a property that never appeared in the JSON. Bits 28 to 31 are never cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Returns the index of the matching entry in options, or -1 for a name that is not
            // listed.
            when (reader.selectName(options)) {
                0 -> {
                    identifier = stringAdapter.fromJson(reader)
                    // 0xfffffffe is every bit but bit 0. Each later branch uses the same pattern
                    // one bit higher, for example 0xfffffffd clears bit 1 for title.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    title = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    description = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    dateCreateDisplay = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    url = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    // A JSON null for startDate fails the whole parse with a JsonDataException
                    // naming the property and the reader's path, instead of falling back to a
                    // default.
                    startDate =
                        longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "startDate",
                                "startDate",
                                reader,
                            )
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    endDate =
                        longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "endDate",
                                "endDate",
                                reader,
                            )
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    size = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    suffix = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    path = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    showDateTaken = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    miniKey = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    mediaType = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    orientation = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    filePath = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    thumbnailUrl = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                16 -> {
                    sourceSimple = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
                17 -> {
                    // Unlike the two dates, a JSON null here is accepted and stored as null.
                    isClientDeviceInfo = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffdffff.toInt()
                }
                18 -> {
                    sudId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffbffff.toInt()
                }
                19 -> {
                    udid = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfff7ffff.toInt()
                }
                20 -> {
                    deviceType = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffefffff.toInt()
                }
                21 -> {
                    terminalType = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffdfffff.toInt()
                }
                22 -> {
                    deviceAliasName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffbfffff.toInt()
                }
                23 -> {
                    galleryDataSize = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xff7fffff.toInt()
                }
                24 -> {
                    itemTypeId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfeffffff.toInt()
                }
                25 -> {
                    event = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfdffffff.toInt()
                }
                26 -> {
                    reserveText1 = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfbffffff.toInt()
                }
                27 -> {
                    eventStatus = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xf7ffffff.toInt()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only when all 28 keys were read are bits 0 to 27 all clear, leaving exactly 0xf0000000.
        // For example, JSON missing only "title" leaves 0xf0000002, which is not equal, so the
        // reflective path is taken.
        if (mask0 == 0xf0000000.toInt()) {
            return Item(
                identifier = identifier,
                title = title,
                description = description,
                dateCreateDisplay = dateCreateDisplay,
                url = url,
                startDate = startDate,
                endDate = endDate,
                size = size,
                suffix = suffix,
                path = path,
                showDateTaken = showDateTaken,
                miniKey = miniKey,
                mediaType = mediaType,
                orientation = orientation,
                filePath = filePath,
                thumbnailUrl = thumbnailUrl,
                sourceSimple = sourceSimple,
                isClientDeviceInfo = isClientDeviceInfo,
                sudId = sudId,
                udid = udid,
                deviceType = deviceType,
                terminalType = terminalType,
                deviceAliasName = deviceAliasName,
                galleryDataSize = galleryDataSize,
                itemTypeId = itemTypeId,
                event = event,
                reserveText1 = reserveText1,
                eventStatus = eventStatus,
            )
        } else {
            // The parameter types must match Item's primary constructor in order, followed by the
            // Int mask and the DefaultConstructorMarker that Kotlin adds to a default-argument
            // constructor. If they don't match, getDeclaredConstructor throws
            // NoSuchMethodException on the first parse with a missing key.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<Item> =
                this.cachedConstructor
                    ?: Item::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Boolean::class.javaObjectType,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.cachedConstructor = it }
            // Passing mask0 makes the constructor ignore the argument at each set bit and use that
            // property's default. With title missing, bit 1 is set, so the null passed for title
            // is replaced. The trailing null fills the marker parameter.
            return localConstructor.newInstance(
                identifier,
                title,
                description,
                dateCreateDisplay,
                url,
                startDate,
                endDate,
                size,
                suffix,
                path,
                showDateTaken,
                miniKey,
                mediaType,
                orientation,
                filePath,
                thumbnailUrl,
                sourceSimple,
                isClientDeviceInfo,
                sudId,
                udid,
                deviceType,
                terminalType,
                deviceAliasName,
                galleryDataSize,
                itemTypeId,
                event,
                reserveText1,
                eventStatus,
                mask0,
                null,
            )
        }
    }

    /**
     * The label only identifies this adapter in Moshi's diagnostics and logs.
     */
    override fun toString(): String = "GeneratedJsonAdapter(Item)"
}
