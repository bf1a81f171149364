/*
 * Converts a JSON object to and from NewResultPageCfg.RecommendAppStyle, whose single property
 * maxDisplayCount is read and written through a nullable Int adapter. A missing key sends
 * construction through a cached reflective constructor so the class's default applies.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class NewResultPageCfg_RecommendAppStyleJsonAdapter(moshi: Moshi) :
    JsonAdapter<NewResultPageCfg.RecommendAppStyle>() {
    @Volatile
    private var constructorRef: Constructor<NewResultPageCfg.RecommendAppStyle>? = null

    /**
     * Only maxDisplayCount is recognised; selectName returns 0 for it and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("maxDisplayCount")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "maxDisplayCount")

    override fun toString(): String = buildString(56) {
        append("GeneratedJsonAdapter(").append("NewResultPageCfg.RecommendAppStyle").append(')')
    }

    override fun fromJson(reader: JsonReader): NewResultPageCfg.RecommendAppStyle {
        reader.beginObject()
        // Bit 0 is cleared when maxDisplayCount appears, even with a JSON null value.
        var mask0 = -1
        var maxDisplayCount: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    maxDisplayCount = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFFE is -1 with bit 0 cleared, so the key was present. For an empty object the
        // mask stays -1, the else branch passes mask -1 and null, and the class default replaces
        // the null.
        return if (mask0 == 0xFFFFFFFE.toInt()) {
            NewResultPageCfg.RecommendAppStyle(maxDisplayCount = maxDisplayCount)
        } else {
            // The field was absent: use the synthetic default-arguments constructor with the mask
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<NewResultPageCfg.RecommendAppStyle> = this.constructorRef
                ?: NewResultPageCfg.RecommendAppStyle::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType, Int::class.javaPrimitiveType!!,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // The value, the mask and null for the marker parameter, matching the three types
            // given to getDeclaredConstructor.
            localConstructor.newInstance(maxDisplayCount, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: NewResultPageCfg.RecommendAppStyle?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("maxDisplayCount")
        nullableIntAdapter.toJson(writer, value_.maxDisplayCount)
        writer.endObject()
    }
}
