/*
 * Converts AssociatePageCfg.AssociateWordStyle, a title string plus two integer counts, to and
 * from a JSON object. fromJson records in a bitmask which of the three keys appeared and skips any
 * others. From that mask it picks either the direct constructor or the default-argument
 * constructor, whose lookup is cached in constructorRef. toJson writes the three properties in
 * order.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class AssociatePageCfg_AssociateWordStyleJsonAdapter(moshi: Moshi) :
        JsonAdapter<AssociatePageCfg.AssociateWordStyle>() {
    private val options: JsonReader.Options = JsonReader.Options.of("title", "minCharCounts", "maxCharCounts")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(),
        "title")

    /**
     * Shared by minCharCounts and maxCharCounts. Because it is built for the boxed Integer type,
     * either count may be JSON null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(),
        "minCharCounts")

    /**
     * Looked up on the first decode that misses a key and reused afterwards; a racing lookup only
     * repeats the same reflection.
     */
    @Volatile
    private var constructorRef: Constructor<AssociatePageCfg.AssociateWordStyle>? = null

    @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
    public override fun fromJson(reader: JsonReader): AssociatePageCfg.AssociateWordStyle {
        var title: kotlin.String? = null
        var minCharCounts: kotlin.Int? = null
        var maxCharCounts: kotlin.Int? = null
        // Each bit still set marks a property that was absent and takes its default value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    minCharCounts = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    maxCharCounts = nullableIntAdapter.fromJson(reader)
                    // The three properties use bits 0 to 2. A key seen twice clears the same bit
                    // again, and its later value wins.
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
        // 0xfffffff8 is -1 with the low three bits cleared, which is reached only when all three
        // keys appeared. Example: JSON holding just title leaves mask0 at 0xfffffffe, so the
        // defaults fill both counts.
        if (mask0 == 0xfffffff8.toInt()) {
            return AssociatePageCfg.AssociateWordStyle(
                title = title,
                minCharCounts = minCharCounts,
                maxCharCounts = maxCharCounts,
            )
        } else {
            // This parameter list must match the default-argument constructor exactly: String, two
            // boxed Integers, the int mask, then the marker. Any change to AssociateWordStyle's
            // properties needs the same change here, in options and in the masks.
            val localConstructor: Constructor<AssociatePageCfg.AssociateWordStyle> = this.constructorRef
                ?: AssociatePageCfg.AssociateWordStyle::class.java.getDeclaredConstructor(String::class.java,
                Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                title,
                minCharCounts,
                maxCharCounts,
                mask0,
                null
            )
        }
    }

    @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
    public override fun toJson(writer: JsonWriter, value_: AssociatePageCfg.AssociateWordStyle?): Unit {
        // Throws on a null object instead of writing a JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("minCharCounts")
        nullableIntAdapter.toJson(writer, value_.minCharCounts)
        writer.name("maxCharCounts")
        nullableIntAdapter.toJson(writer, value_.maxCharCounts)
        writer.endObject()
    }

    public override fun toString(): String = "GeneratedJsonAdapter(${"AssociatePageCfg.AssociateWordStyle"})"
}
