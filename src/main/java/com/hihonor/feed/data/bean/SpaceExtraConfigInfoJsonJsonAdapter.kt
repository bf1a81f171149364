/*
 * Converts JSON objects with "configKey" and "configValue" string fields to and from
 * SpaceExtraConfigInfoJson for Moshi. fromJson records in a bitmask which fields appeared, then
 * builds the object directly when both did, or otherwise through a reflective defaults constructor
 * cached in constructorRef. toJson always writes both names, even when their values are null.
 */
package com.hihonor.feed.data.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Info Json 序列化器
 */
class SpaceExtraConfigInfoJsonJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SpaceExtraConfigInfoJson>() {
    /**
     * The indexes here are what selectName returns, so 0 and 1 in fromJson must keep this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "configKey",
            "configValue",
        )
    /**
     * Both fields share this one nullable String adapter.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "configKey",
        )

    /**
     * Cached once found; two threads racing here would at worst look up the same constructor
     * twice.
     */
    @Volatile
    private var constructorRef: Constructor<SpaceExtraConfigInfoJson>? = null

    override fun toString(): String = "GeneratedJsonAdapter(SpaceExtraConfigInfoJson)"

    override fun fromJson(reader: JsonReader): SpaceExtraConfigInfoJson {
        var configKey: String? = null
        var configValue: String? = null
        // Every bit starts set, and each field clears its own bit when read, even if its value is
        // null.
        var _mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    configKey = nullableStringAdapter.fromJson(reader)
                    _mask0 = _mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    configValue = nullableStringAdapter.fromJson(reader)
                    _mask0 = _mask0 and 0xfffffffd.toInt()
                }

                -1 -> {
                    // Unknown names and their values are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc means both low bits were cleared. If only configKey arrived, the mask stays
        // 0xfffffffe and the defaults constructor path runs instead.
        if (_mask0 == 0xfffffffc.toInt()) {
            return SpaceExtraConfigInfoJson(
                configKey = configKey,
                configValue = configValue,
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<SpaceExtraConfigInfoJson> =
                this.constructorRef ?: SpaceExtraConfigInfoJson::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // The mask tells the defaults constructor which arguments to replace with defaults;
            // the trailing null fills the marker slot.
            return localConstructor.newInstance(
                configKey,
                configValue,
                _mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: SpaceExtraConfigInfoJson?,
    ) {
        // A null value is rejected here rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("configKey")
        nullableStringAdapter.toJson(writer, value_.configKey)
        writer.name("configValue")
        nullableStringAdapter.toJson(writer, value_.configValue)
        writer.endObject()
    }
}
