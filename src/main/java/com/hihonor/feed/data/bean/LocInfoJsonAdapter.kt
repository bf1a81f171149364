/*
 * Converts LocInfo to and from a JSON object with Moshi. fromJson collects the nine keys into
 * locals and a bitmask of which keys appeared. It then builds the object through the primary
 * constructor when all nine keys appeared, or otherwise through a cached reflective defaults
 * constructor that is given the mask. toJson writes the properties back under the same names in a
 * fixed order.
 */
package com.hihonor.feed.data.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class LocInfoJsonAdapter(moshi: Moshi) : JsonAdapter<LocInfo>() {
    /**
     * The key order here fixes the index that selectName returns, and the branches in fromJson
     * rely on those indexes, so reordering one side without the other mixes up fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "locType",
            "locIndex",
            "locKey",
            "rowIndex",
            "colIndex",
            "freshStart",
            "freshEnd",
            "interval",
            "maxCount",
        )

    /**
     * One String? adapter serves all six String properties.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "locType",
        )

    /**
     * The boxed Integer type lets the three Int properties read and write JSON null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "locIndex",
        )

    /**
     * Holds the defaults constructor after its first lookup, so later partial objects skip the
     * reflection, and volatile makes the stored reference visible across threads.
     */
    @Volatile
    private var constructorRef: Constructor<LocInfo>? = null

    override fun fromJson(reader: JsonReader): LocInfo {
        var locType: String? = null
        var locIndex: Int? = null
        var locKey: String? = null
        var rowIndex: String? = null
        var colIndex: String? = null
        var freshStart: String? = null
        var freshEnd: String? = null
        var interval: Int? = null
        var maxCount: Int? = null

        // Starts with all bits set, and each key read clears its own bit, from bit 0 for locType
        // up to bit 8 for maxCount, even when the JSON value is null.
        var mask = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName gave -1 for a key not in options, so its name and value are
                    // skipped and it changes nothing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    locType = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    locIndex = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    locKey = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    rowIndex = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    colIndex = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    freshStart = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    freshEnd = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    interval = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    maxCount = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x100.inv()
                }
            }
        }
        reader.endObject()

        // 0xfffffe00 is the starting mask with bits 0 to 8 cleared, so equality means all nine
        // keys were present and no default is needed.
        if (mask == 0xfffffe00.toInt()) {
            return LocInfo(
                locType = locType,
                locIndex = locIndex,
                locKey = locKey,
                rowIndex = rowIndex,
                colIndex = colIndex,
                freshStart = freshStart,
                freshEnd = freshEnd,
                interval = interval,
                maxCount = maxCount,
            )
        } else {
            // For example, when only locType is present the mask is 0xfffffffe, so bits 1 to 8
            // tell the defaults constructor to use default values for the other eight parameters.
            var localConstructor = constructorRef
            if (localConstructor == null) {
                // The parameter list mirrors the nine properties, followed by the Int mask and the
                // marker type that the Kotlin defaults constructor carries; the arguments below
                // follow the same order, with null in the marker slot.
                localConstructor = LocInfo::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                )
                constructorRef = localConstructor
            }
            return localConstructor.newInstance(
                locType,
                locIndex,
                locKey,
                rowIndex,
                colIndex,
                freshStart,
                freshEnd,
                interval,
                maxCount,
                mask,
                null,
            )
        }
    }

    /**
     * A null LocInfo is refused here rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: LocInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every name is written even when its value is null, and whether such entries appear in
        // the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("locType")
        nullableStringAdapter.toJson(writer, value_.locType)

        writer.name("locIndex")
        nullableIntAdapter.toJson(writer, value_.locIndex)

        writer.name("locKey")
        nullableStringAdapter.toJson(writer, value_.locKey)

        writer.name("rowIndex")
        nullableStringAdapter.toJson(writer, value_.rowIndex)

        writer.name("colIndex")
        nullableStringAdapter.toJson(writer, value_.colIndex)

        writer.name("freshStart")
        nullableStringAdapter.toJson(writer, value_.freshStart)

        writer.name("freshEnd")
        nullableStringAdapter.toJson(writer, value_.freshEnd)

        writer.name("interval")
        nullableIntAdapter.toJson(writer, value_.interval)

        writer.name("maxCount")
        nullableIntAdapter.toJson(writer, value_.maxCount)
        writer.endObject()
    }

    override fun toString(): String {
        // 29 is the exact length of the result, GeneratedJsonAdapter(LocInfo), which is 21 + 7 + 1
        // characters.
        return buildString(29) {
            append("GeneratedJsonAdapter(")
            append("LocInfo")
            append(')')
        }
    }
}
