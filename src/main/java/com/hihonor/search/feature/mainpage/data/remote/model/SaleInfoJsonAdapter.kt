/*
 * Converts SaleInfo to and from JSON with Moshi. fromJson matches each key against a fixed name
 * table and reads values through two shared nullable adapters. It also clears one mask bit for
 * each key seen. toJson writes all six names back in table order. The mask then chooses between
 * the plain constructor and Kotlin's default-argument constructor, which is found by reflection
 * once and cached in a volatile field.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SaleInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SaleInfo>() {
    /**
     * Position here is the index selectName returns, and that index picks both the when branch and
     * the mask bit; if one is reordered, the others must follow.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "type",
            "subType",
            "saleDesc",
            "imgUrl",
            "wordColor",
            "wordBackColor",
        )

    /**
     * Shared by type and subType.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "type",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "saleDesc",
        )

    /**
     * Volatile so other threads see the cached constructor; a race only means two lookups of the
     * same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<SaleInfo>? = null

    override fun fromJson(reader: JsonReader): SaleInfo {
        var type: Int? = null
        var subType: Int? = null
        var saleDesc: String? = null
        var imgUrl: String? = null
        var wordColor: String? = null
        var wordBackColor: String? = null
        // All bits start set, and reading option n clears bit n, so a low bit still set marks a
        // parameter that should take its default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys outside the table are skipped together with their values. A repeated key
            // overwrites the earlier value, and an explicit null still counts as present because
            // its bit is cleared.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    type = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    subType = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    saleDesc = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    imgUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    wordColor = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    wordBackColor = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffffc0 means all six low bits were cleared, so every key appeared and no reflection
        // is needed.
        if (mask == 0xffffffc0.toInt()) {
            return SaleInfo(
                type,
                subType,
                saleDesc,
                imgUrl,
                wordColor,
                wordBackColor,
            )
        } else {
            // Example: if only type and saleDesc are present, the mask is 0xfffffffa, so subType,
            // imgUrl, wordColor and wordBackColor take their null defaults. The two extra
            // arguments are that mask and a null marker.
            var localConstructor = constructorRef
            if (localConstructor == null) {
                localConstructor =
                    SaleInfo::class.java.getDeclaredConstructor(
                        Int::class.javaObjectType,
                        Int::class.javaObjectType,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    )
                constructorRef = localConstructor
            }
            return localConstructor.newInstance(
                type,
                subType,
                saleDesc,
                imgUrl,
                wordColor,
                wordBackColor,
                mask,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: SaleInfo?,
    ) {
        // Null input is refused here; wrapping the adapter in nullSafe() handles null before this
        // point.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Names are written even for null values; the writer's serializeNulls setting decides
        // whether those pairs appear in the output.
        writer.beginObject()
        writer.name("type")
        nullableIntAdapter.toJson(writer, value.type)
        writer.name("subType")
        nullableIntAdapter.toJson(writer, value.subType)
        writer.name("saleDesc")
        nullableStringAdapter.toJson(writer, value.saleDesc)
        writer.name("imgUrl")
        nullableStringAdapter.toJson(writer, value.imgUrl)
        writer.name("wordColor")
        nullableStringAdapter.toJson(writer, value.wordColor)
        writer.name("wordBackColor")
        nullableStringAdapter.toJson(writer, value.wordBackColor)
        writer.endObject()
    }

    /**
     * 30 is the exact length of "GeneratedJsonAdapter(SaleInfo)": 21 + 8 + 1 characters.
     */
    override fun toString(): String =
        buildString(30) {
            append("GeneratedJsonAdapter(").append("SaleInfo").append(')')
        }
}
