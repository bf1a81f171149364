/*
 * Converts AssociatePageCfg.CompStyle, which holds only a nullable title, to and from a JSON
 * object. While reading, it ignores every other key. If title is absent, it builds the object
 * through the default-argument constructor so that title keeps its declared default.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class AssociatePageCfg_CompStyleJsonAdapter(moshi: Moshi) :
        JsonAdapter<AssociatePageCfg.CompStyle>() {
    private val options: JsonReader.Options = JsonReader.Options.of("title")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(),
        "title")

    /**
     * Cached after the first object decoded without a title and reused for later ones.
     */
    @Volatile
    private var constructorRef: Constructor<AssociatePageCfg.CompStyle>? = null

    @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
    public override fun fromJson(reader: JsonReader): AssociatePageCfg.CompStyle {
        var title: kotlin.String? = null
        // Each bit still set marks a property that was absent and takes its default value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    // A JSON null still counts as present here and yields a null title, not the
                    // default.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With one property the mask is either 0xfffffffe, meaning title was seen and the
        // constructor is called directly, or still -1. In the second case title was absent, and
        // the default-argument constructor supplies its default. An empty object {} takes that
        // second path.
        if (mask0 == 0xfffffffe.toInt()) {
            return AssociatePageCfg.CompStyle(title = title,
                )
        } else {
            // The constructor takes title, the int mask, and a marker parameter passed as null.
            val localConstructor: Constructor<AssociatePageCfg.CompStyle> = this.constructorRef
                ?: AssociatePageCfg.CompStyle::class.java.getDeclaredConstructor(String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                title,
                mask0,
                null
            )
        }
    }

    @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
    public override fun toJson(writer: JsonWriter, value_: AssociatePageCfg.CompStyle?): Unit {
        // A null object throws here; it is never written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }

    public override fun toString(): String = "GeneratedJsonAdapter(${"AssociatePageCfg.CompStyle"})"
}
