/*
 * Converts FeatureIndo to and from JSON with a string key categoryDrawId and a numeric key
 * categoryDrawVersion. fromJson walks the object, decodes known keys with the matching nullable
 * adapter and tracks the keys it sees in mask0. That mask decides between the plain constructor
 * and a reflectively found constructor that fills in defaults for keys not seen. The reflective
 * constructor is cached across calls in constructorRef. toJson emits both keys in declaration
 * order.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * FeatureIndo [JsonAdapter]
 *
 */
internal class FeatureIndoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FeatureIndo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("categoryDrawId",
            "categoryDrawVersion")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "categoryDrawId")

    /**
     * javaObjectType asks for the boxed java.lang.Long adapter, so a JSON null decodes to null
     * instead of failing as it would for a primitive long.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "categoryDrawVersion")

    @Volatile
    private var constructorRef: Constructor<FeatureIndo>? = null

    override fun fromJson(reader: JsonReader): FeatureIndo {
        var categoryDrawId: String? = null
        var categoryDrawVersion: Long? = null
        // Bit 0x1 tracks categoryDrawId and bit 0x2 tracks categoryDrawVersion; both start set.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    categoryDrawId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    categoryDrawVersion = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
            }
        }
        reader.endObject()

        // -4 is -1 with both low bits cleared. For example, an object with only
        // categoryDrawVersion leaves mask0 at -1 & ~2 = -3, which takes the reflective path so
        // categoryDrawId gets its null default.
        return if (mask0 == -4) {
            FeatureIndo(
                categoryDrawId = categoryDrawId,
                categoryDrawVersion = categoryDrawVersion
            )
        } else {
            // The version parameter is looked up as boxed Long because the property is nullable;
            // using the primitive type would not match the declared constructor.
            val localConstructor: Constructor<FeatureIndo> = this.constructorRef ?:
                FeatureIndo::class.java.getDeclaredConstructor(String::class.java,
                        Long::class.javaObjectType, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            localConstructor.newInstance(
                categoryDrawId,
                categoryDrawVersion,
                mask0,

                null
            )
        }
    }

    /**
     * Throws for a null FeatureIndo; callers needing JSON null must use nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: FeatureIndo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("categoryDrawId")
        nullableStringAdapter.toJson(writer, value_.categoryDrawId)
        writer.name("categoryDrawVersion")
        nullableLongAdapter.toJson(writer, value_.categoryDrawVersion)
        writer.endObject()
    }

    /**
     * The capacity of 33 is 21 characters for the prefix, 11 for FeatureIndo and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("FeatureIndo").append(')')
    }
}
