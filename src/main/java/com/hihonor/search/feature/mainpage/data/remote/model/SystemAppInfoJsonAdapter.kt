/*
 * Converts SystemAppInfo objects to and from JSON objects with the keys packageName and appType,
 * using Moshi. fromJson reads each known key through a nullable sub-adapter and records in a
 * bitmask which keys appeared. If both appeared it calls the constructor directly; if either is
 * absent it goes through a cached reflective constructor so the class's default applies. toJson
 * always emits both keys, in a fixed order.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SystemAppInfoJsonAdapter(moshi: Moshi) : JsonAdapter<SystemAppInfo>() {

    /**
     * Index order here must match the when branches in fromJson: 0 is packageName, 1 is appType.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("packageName",
            "appType")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "packageName")

    /**
     * The boxed Integer type lets a JSON null decode to null instead of failing on a primitive
     * int.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "appType")

    /**
     * Looked up on the first read with a missing key and reused afterwards; concurrent first reads
     * may each do the lookup, and either result is stored.
     */
    @Volatile
    private var constructorRef: Constructor<SystemAppInfo>? = null

    override fun toString(): String = "GeneratedJsonAdapter(SystemAppInfo)"

    override fun fromJson(reader: JsonReader): SystemAppInfo {
        var packageName: String? = null
        var appType: Int? = null
        // -1 has every bit set, and bit n is cleared when key n is read, so reading both keys
        // leaves -1 & ~1 & ~2 = -4.
        var _doneBits: Int = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a name not in options and leaves that name unconsumed,
            // which is why that branch skips the name before the value.
            when (reader.selectName(options)) {
                0 -> {
                    packageName = nullableStringAdapter.fromJson(reader)
                    // A JSON null still clears the bit, so an explicit null is kept instead of the
                    // default; a repeated key overwrites the earlier value.
                    _doneBits = _doneBits and (1 shl 0).inv()
                }
                1 -> {
                    appType = nullableIntAdapter.fromJson(reader)
                    _doneBits = _doneBits and (1 shl 1).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 means both keys were present. For example, if only packageName is present the mask is
        // -2 with bit 1 still set, so the constructor below fills appType from its default.
        if (_doneBits == -4) {
            return SystemAppInfo(
                    packageName = packageName,
                    appType = appType,
            )
        }
        // Missing properties take their defaults through the synthetic constructor
        val localConstructor: Constructor<SystemAppInfo> = this.constructorRef
                ?: SystemAppInfo::class.java.getDeclaredConstructor(String::class.java,
                        Int::class.javaObjectType, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The trailing null fills the marker parameter that the default-arguments constructor
        // requires.
        return localConstructor.newInstance(packageName, appType, _doneBits, null)
    }

    override fun toJson(writer: JsonWriter, value_: SystemAppInfo?) {
        // Null is rejected here; writing nullable values needs the nullSafe() wrapper of this
        // adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("packageName")
        nullableStringAdapter.toJson(writer, value_.packageName)
        writer.name("appType")
        nullableIntAdapter.toJson(writer, value_.appType)
        writer.endObject()
    }
}
