/*
 * Reads and writes ResultContentCard as a JSON object with the keys cover, cpBrand and title, and
 * hands each value to a Moshi adapter for its own type. fromJson records in a bit mask which keys
 * were present. It then calls the primary constructor, or, when any key was missing, a Kotlin
 * defaults constructor found by reflection and cached in constructorRef. toJson writes the three
 * keys in a fixed order.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.hihonor.search.feature.mainpage.data.remote.model.feeds.Cover
import com.hihonor.search.feature.mainpage.data.remote.model.feeds.CpBrand
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class ResultContentCardJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ResultContentCard>() {
    /**
     * The key order sets the index that selectName returns in fromJson and the bit that each field
     * clears in mask0.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cover", "cpBrand", "title")

    private val nullableCoverAdapter: JsonAdapter<Cover?> =
        moshi.adapter(Cover::class.java, emptySet(), "cover")

    private val nullableCpBrandAdapter: JsonAdapter<CpBrand?> =
        moshi.adapter(CpBrand::class.java, emptySet(), "cpBrand")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * Looked up by reflection on the first object that lacks a key, then reused; volatile so that
     * other threads see the stored constructor.
     */
    @Volatile
    private var constructorRef: Constructor<ResultContentCard>? = null

    override fun fromJson(reader: JsonReader): ResultContentCard {
        var cover: Cover? = null
        var cpBrand: CpBrand? = null
        var title: String? = null
        // Starts with every bit set; reading cover, cpBrand or title clears bit 0, 1 or 2, so a
        // key given explicitly as JSON null still counts as present and keeps its null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    cover = nullableCoverAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    cpBrand = nullableCpBrandAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // selectName returns -1 without consuming an unknown name, so both the name
                    // and its value must be skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Seeing all three keys leaves exactly -8 (0xfffffff8); for example, when only title is
        // present the mask is 0xfffffffb, so the else branch runs.
        if (mask0 == 0xfffffff8.toInt()) {
            return ResultContentCard(
                cover = cover,
                cpBrand = cpBrand,
                title = title
            )
        } else {
            val localConstructor: Constructor<ResultContentCard> = this.constructorRef ?:
            ResultContentCard::class.java.getDeclaredConstructor(Cover::class.java, CpBrand::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Each bit still set tells the defaults constructor to use that parameter's declared
            // default, and the trailing null fills the marker slot.
            return localConstructor.newInstance(cover, cpBrand, title, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ResultContentCard?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cover")
        nullableCoverAdapter.toJson(writer, value_.cover)
        writer.name("cpBrand")
        nullableCpBrandAdapter.toJson(writer, value_.cpBrand)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(")
        append("ResultContentCard")
        append(')')
    }
}
