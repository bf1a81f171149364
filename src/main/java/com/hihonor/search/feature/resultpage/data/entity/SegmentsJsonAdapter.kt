/*
 * Converts Segments to and from a JSON object with the keys index, segStart, segEnd and content,
 * using Moshi adapters built once per adapter instance. Reading stores each field in a local and
 * records in a bit mask which optional keys appeared. If both optional keys appeared, it calls the
 * plain constructor. Otherwise it calls the Kotlin default-argument constructor, which is found by
 * reflection and then cached. Writing emits all four keys in a fixed order.
 */
package com.hihonor.search.feature.resultpage.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SegmentsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Segments>() {
    /**
     * The key order sets the indices that selectName returns: 0 for index, 1 for segStart, 2 for
     * segEnd and 3 for content.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("index", "segStart",
        "segEnd", "content")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
        "index")

    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "segStart")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "content")

    @Volatile
    private var constructorRef: Constructor<Segments>? = null

    override fun fromJson(reader: JsonReader): Segments {
        var index: Int? = null
        var segStart: Int? = null
        var segEnd: Int? = null
        var content: String? = null
        // All bits start set, and bits 1 and 2 are cleared when segStart and segEnd are read, so a
        // bit still set asks the constructor for that parameter's default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for index or content fails at once here, while an absent
                // key fails only after the object ends.
                0 -> index = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("index", "index", reader)
                1 ->{
                    segStart = nullableIntAdapter.fromJson(reader)
                    mask = mask and (2.inv())
                }
                2 ->{
                    segEnd = nullableIntAdapter.fromJson(reader)
                    mask = mask and (4.inv())
                }

                3 -> content = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content", "content", reader)
                -1 -> {
                    // Keys not listed in options are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bits 1 and 2 cleared is -7, meaning both optional keys were seen. For example, a
        // JSON object with only segStart gives -3 and falls through to the reflective path.
        if(mask == -7){
            return Segments(
                index = index ?: throw Util.missingProperty("index", "index", reader),
                segStart = segStart,
                segEnd = segEnd,
                content = content ?: throw Util.missingProperty("content", "content", reader))
        }
        // The parameter types match the synthetic constructor Kotlin emits for defaults: the four
        // fields, then the int mask and Moshi's marker type, for which null is passed.
        val localConstructor: Constructor<Segments> = constructorRef ?:
                Segments::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }

        return localConstructor.newInstance(
            index ?: throw Util.missingProperty("index", "index", reader),
            segStart,
            segEnd,
            content ?: throw Util.missingProperty("content", "content", reader),
            mask,
            null
        )
    }

    /**
     * Null is refused rather than written; callers that may pass null wrap this adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: Segments?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("index")
        intAdapter.toJson(writer, value.index)
        writer.name("segStart")
        nullableIntAdapter.toJson(writer, value.segStart)
        writer.name("segEnd")
        nullableIntAdapter.toJson(writer, value.segEnd)
        writer.name("content")
        stringAdapter.toJson(writer, value.content)
        writer.endObject()
    }

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("Segments").append(')') }
}
