/*
 * Converts NewResultPageCfg.AppLocationStyle to and from JSON with Moshi, for a string and two
 * nullable integers. While reading, only foldStyle is tracked in the mask. When foldStyle is
 * absent, fromJson reflectively calls the cached default-argument constructor, so that foldStyle
 * gets its default. dftShowCounts and maxShowCounts are always passed exactly as read, and stay
 * null when missing. toJson writes all three keys in a fixed order.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.hihonor.search.feature.mainpage.data.remote.model.NewResultPageCfg.AppLocationStyle
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * moshi适配器
 */
class NewResultPageCfg_AppLocationStyleJsonAdapter(
        moshi: Moshi,
) : JsonAdapter<AppLocationStyle>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
            "foldStyle",
            "dftShowCounts",
            "maxShowCounts"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
            String::class.java,
            emptySet(),
            "foldStyle"
    )

    /**
     * Shared by dftShowCounts and maxShowCounts; a JSON null gives null instead of an error.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "dftShowCounts"
    )

    /**
     * Holds the reflective constructor after the first lookup, so later objects without foldStyle
     * skip getDeclaredConstructor.
     */
    @Volatile
    private var constructorRef: Constructor<AppLocationStyle>? = null

    override fun fromJson(reader: JsonReader): AppLocationStyle {
        reader.beginObject()
        var foldStyle: String? = null
        var dftShowCounts: Int? = null
        var maxShowCounts: Int? = null
        // Only foldStyle has a default; its bit stays set while it is absent from the JSON
        var mask0 = -1

        loop@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    foldStyle = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                // These two keys clear no mask bit, so their presence never changes which
                // constructor is chosen.
                1 -> dftShowCounts = nullableIntAdapter.fromJson(reader)
                2 -> maxShowCounts = nullableIntAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Only bit 0 is ever cleared, so 0xfffffffe means foldStyle was present; the mask then
        // holds no more information, and the plain constructor is used.
        if (mask0 == 0xfffffffe.toInt()) {
            return AppLocationStyle(
                    foldStyle = foldStyle,
                    dftShowCounts = dftShowCounts,
                    maxShowCounts = maxShowCounts
            )
        }
        // The parameter types are the three property types, then the Int mask, then the marker
        // class, in that order.
        val localConstructor: Constructor<AppLocationStyle> = this.constructorRef
                ?: AppLocationStyle::class.java.getDeclaredConstructor(
                        String::class.java,
                        Int::class.javaObjectType,
                        Int::class.javaObjectType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
        // Here mask0 is still -1, so bit 0 tells the generated constructor to use the default
        // foldStyle. The two counts come through unchanged, and the trailing null fills the marker
        // parameter.
        return localConstructor.newInstance(
                foldStyle,
                dftShowCounts,
                maxShowCounts,
                mask0,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value_: AppLocationStyle?) {
        if (value_ == null) {
            throw NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("foldStyle")
        nullableStringAdapter.toJson(writer, value_.foldStyle)
        writer.name("dftShowCounts")
        nullableIntAdapter.toJson(writer, value_.dftShowCounts)
        writer.name("maxShowCounts")
        nullableIntAdapter.toJson(writer, value_.maxShowCounts)
        writer.endObject()
    }

    /**
     * 21 characters for "GeneratedJsonAdapter(", 33 for "NewResultPageCfg.AppLocationStyle" and 1
     * for the bracket make 55.
     */
    override fun toString(): String = buildString(capacity = 55) {
        append("GeneratedJsonAdapter(").append("NewResultPageCfg.AppLocationStyle").append(')')
    }
}
