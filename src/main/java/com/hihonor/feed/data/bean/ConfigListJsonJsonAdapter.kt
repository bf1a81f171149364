/*
 * Reads and writes ConfigListJson with Moshi. fromJson matches names by index against the options
 * list and clears one bit of mask0 for each field it sees. When all three were seen it calls the
 * plain constructor; otherwise it calls the Kotlin defaults constructor by reflection, cached in
 * constructorRef. toJson always writes all three names, nulls included.
 */
package com.hihonor.feed.data.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ConfigListJsonJsonAdapter(moshi: Moshi) : JsonAdapter<ConfigListJson>() {
    public override fun fromJson(reader: JsonReader): ConfigListJson {
        var configType: String? = null
        var configTarget: String? = null
        var configMeta: String? = null
        // Starts with every bit set; bits 0, 1 and 2 stand for configType, configTarget and
        // configMeta and are cleared when that name is read. For example, if only configTarget is
        // present, mask0 ends as 0xfffffffd, and the defaults constructor then fills in the other
        // two.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    configType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    configTarget = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    configMeta = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equal only when all three low bits were cleared, meaning every field was present in the
        // JSON, even as an explicit null.
        if (mask0 == 0xfffffff8.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return ConfigListJson(
                configType,
                configTarget,
                configMeta
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ConfigListJson> =
                this.constructorRef ?: ConfigListJson::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The trailing null fills the DefaultConstructorMarker parameter slot.
            return localConstructor.newInstance(
                configType,
                configTarget,
                configMeta,
                mask0,
                null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: ConfigListJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("configType")
        nullableStringAdapter.toJson(writer, value_.configType)
        writer.name("configTarget")
        nullableStringAdapter.toJson(writer, value_.configTarget)
        writer.name("configMeta")
        nullableStringAdapter.toJson(writer, value_.configMeta)
        writer.endObject()
    }

    public override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("ConfigListJson").append(')')
    }

    /**
     * Volatile so a constructor looked up on one thread is seen by others; a race only repeats the
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ConfigListJson>? = null

    /**
     * Index order here must match the numbered when branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("configType", "configTarget", "configMeta")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "configType")
}
