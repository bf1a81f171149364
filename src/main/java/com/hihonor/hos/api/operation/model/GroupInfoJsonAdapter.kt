/*
 * Reads and writes GroupInfo as a JSON object with the single key extInfo, ignoring other keys
 * while reading. fromJson uses a bit mask to record whether extInfo appeared. If it did, the
 * constructor is called directly. Otherwise a cached reflective defaults constructor builds the
 * object, so extInfo keeps its declared default.
 */
package com.hihonor.hos.api.operation.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GroupInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GroupInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("extInfo")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "extInfo")

    // volatile for thread safety
    @Volatile
    private var constructorRef: Constructor<GroupInfo>? = null

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("GroupInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): GroupInfo {
        var extInfo1: String? = null

        reader.beginObject()

        // Clearing bit 0 marks extInfo as read. The -2 checked below is every bit set except bit
        // 0, so a present extInfo, even as JSON null, takes the direct constructor.
        var mask0 = 0.inv()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    extInfo1 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        if (mask0 == -2) {

            return GroupInfo(
                extInfo = extInfo1,
            )
        }

        val constructorRef1 = constructorRef
            ?: GroupInfo::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                constructorRef = it
            }
        return constructorRef1.newInstance(
            extInfo1,
            mask0,
            null
        )
    }

    /**
     * A null model throws instead of being written as JSON null, and only a nullSafe wrapper lets
     * null through. extInfo is written even when its value is null.
     */
    override fun toJson(writer: JsonWriter, info: GroupInfo?) {
        if (info == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("extInfo")
        nullableStringAdapter.toJson(writer, info.extInfo)
        writer.endObject()
    }
}
