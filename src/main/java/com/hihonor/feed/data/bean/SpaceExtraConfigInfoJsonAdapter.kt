/*
 * Converts SpaceExtraConfigInfo to and from JSON with Moshi through one nullable String adapter
 * that both fields share. fromJson records in a bit mask which of the two keys appeared. If both
 * did, it calls the normal constructor; otherwise it calls a reflected defaults constructor,
 * cached in constructorRef, which fills in the unread fields.
 */
package com.hihonor.feed.data.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SpaceExtraConfigInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SpaceExtraConfigInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("configKey", "configValue")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "configKey")

    @Volatile
    private var constructorRef: Constructor<SpaceExtraConfigInfo>? = null

    override fun fromJson(reader: JsonReader): SpaceExtraConfigInfo {
        var configKey: String? = null
        var configValue: String? = null
        // Bit 0 stands for configKey and bit 1 for configValue, and a set bit means that parameter
        // was not read. Reading both gives -1 and -2 and -3 = -4.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null is accepted here and still counts as supplied, because it clears
                    // the bit like any other value.
                    configKey = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -2
                }
                1 -> {
                    configValue = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -3
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return if (mask0 == -4) {
            SpaceExtraConfigInfo(
                configKey,
                configValue
            )
        } else {
            // For example, with only configKey in the input, mask0 is -2, so bit 1 stays set and
            // configValue takes its default.
            val localConstructor: Constructor<SpaceExtraConfigInfo> = this.constructorRef ?:
                SpaceExtraConfigInfo::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            localConstructor.newInstance(
                configKey,
                configValue,
                mask0,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, `value_`: SpaceExtraConfigInfo?) {
        if (`value_` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("configKey")
        nullableStringAdapter.toJson(writer, `value_`.configKey)
        writer.name("configValue")
        nullableStringAdapter.toJson(writer, `value_`.configValue)
        writer.endObject()
    }

    override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(").append("SpaceExtraConfigInfo").append(')')
    }
}
