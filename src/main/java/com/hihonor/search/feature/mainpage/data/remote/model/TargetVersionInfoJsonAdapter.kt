/*
 * Converts TargetVersionInfo to and from a JSON object with optional start and end keys, both
 * parsed by a nullable Long adapter. While reading, a bit mask records which keys appeared. When
 * both did, the data class constructor is called directly; otherwise a reflective constructor
 * receives the mask so that absent fields take their Kotlin defaults. That constructor is looked
 * up once and cached in a volatile field.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class TargetVersionInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TargetVersionInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("start", "end")

    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "start")

    @Volatile
    private var constructorRef: Constructor<TargetVersionInfo>? = null

    public override fun fromJson(reader: JsonReader): TargetVersionInfo {
        // Each bit stays set for a field that was absent, so its default is used.
        var mask0 = -1
        var start: Long? = null
        var end: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    start = nullableLongAdapter.fromJson(reader)
                    // Clears bit 0 to mark start as present; a JSON null still counts as present
                    // and stores null.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    end = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both low bits cleared means both keys were seen. For example, if only start is present,
        // mask0 ends at 0xfffffffe and the else branch runs.
        if (mask0 == 0xfffffffc.toInt()) {
            return TargetVersionInfo(
                start = start,
                end = end,
            )
        } else {
            // Looks up the Kotlin default-arguments constructor, which takes both Longs, the mask
            // and a marker, and caches it for later calls.
            val localConstructor: Constructor<TargetVersionInfo> = this.constructorRef ?:
                    TargetVersionInfo::class.java.getDeclaredConstructor(java.lang.Long::class.java,
                    java.lang.Long::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            return localConstructor.newInstance(
                start,
                end,
                mask0,
                null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, `value`: TargetVersionInfo?) {
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("start")
        nullableLongAdapter.toJson(writer, `value`.start)
        writer.name("end")
        nullableLongAdapter.toJson(writer, `value`.end)
        writer.endObject()
    }

    public override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("TargetVersionInfo").append(')')
    }
}
