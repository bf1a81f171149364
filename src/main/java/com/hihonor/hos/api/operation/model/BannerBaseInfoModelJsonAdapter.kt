/*
 * Converts JSON objects to BannerBaseInfoModel instances and back through Moshi's streaming reader
 * and writer, mapping eight string keys onto the model properties of the same names. One nullable
 * String adapter, taken from the Moshi instance at construction, reads and writes every field.
 * Reading gathers values into locals and builds the model only after the closing brace, while
 * writing emits all eight keys in the order of the options table.
 */
package com.hihonor.hos.api.operation.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BannerBaseInfoModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BannerBaseInfoModel>() {
    /**
     * selectName returns the position of the matched key in this list, so this order must match
     * the numbered when branches in fromJson; inserting a key in the middle would shift every
     * later field onto the wrong property.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "bannerName",
            "bannerSize",
            "brand",
            "brief",
            "coverPicUnfoldUrl",
            "coverPicUrl",
            "target",
            "type",
        )
    /**
     * One adapter serves all eight string fields; the field name passed to the lookup is the first
     * key's, not each field's own.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "bannerName",
        )

    override fun fromJson(reader: JsonReader): BannerBaseInfoModel {
        var bannerName: String? = null
        var bannerSize: String? = null
        var brand: String? = null
        var brief: String? = null
        var coverPicUnfoldUrl: String? = null
        var coverPicUrl: String? = null
        var target: String? = null
        var type: String? = null
        // Each flag records that its key appeared, even with a JSON null value, so the model's
        // setter runs only for keys present in the input.
        var bannerName_set = false
        var bannerSize_set = false
        var brand_set = false
        var brief_set = false
        var coverPicUnfoldUrl_set = false
        var coverPicUrl_set = false
        var target_set = false
        var type_set = false
        reader.beginObject()
        while (reader.hasNext()) {
            // A key repeated in the input is read each time, and the last occurrence wins because
            // each branch overwrites its local.
            when (reader.selectName(options)) {
                0 -> {
                    bannerName = nullableStringAdapter.fromJson(reader)
                    bannerName_set = true
                }
                1 -> {
                    bannerSize = nullableStringAdapter.fromJson(reader)
                    bannerSize_set = true
                }
                2 -> {
                    brand = nullableStringAdapter.fromJson(reader)
                    brand_set = true
                }
                3 -> {
                    brief = nullableStringAdapter.fromJson(reader)
                    brief_set = true
                }
                4 -> {
                    coverPicUnfoldUrl = nullableStringAdapter.fromJson(reader)
                    coverPicUnfoldUrl_set = true
                }
                5 -> {
                    coverPicUrl = nullableStringAdapter.fromJson(reader)
                    coverPicUrl_set = true
                }
                6 -> {
                    target = nullableStringAdapter.fromJson(reader)
                    target_set = true
                }
                7 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    type_set = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName leaves an unmatched name unread, so the name and then its whole
                    // value, nested object or array included, must both be skipped to reach the
                    // next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BannerBaseInfoModel().apply {
            if (bannerName_set) {
                this.bannerName = bannerName
            }
            if (bannerSize_set) {
                this.bannerSize = bannerSize
            }
            if (brand_set) {
                this.brand = brand
            }
            if (brief_set) {
                this.brief = brief
            }
            if (coverPicUnfoldUrl_set) {
                this.coverPicUnfoldUrl = coverPicUnfoldUrl
            }
            if (coverPicUrl_set) {
                this.coverPicUrl = coverPicUrl
            }
            if (target_set) {
                this.target = target
            }
            if (type_set) {
                this.type = type
            }
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: BannerBaseInfoModel?,
    ) {
        // Without a nullSafe() wrapper, a null model is rejected here instead of being written as
        // JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is named even when its value is null; the writer's serializeNulls setting
        // decides whether such a pair appears in the output.
        writer.beginObject()
        writer.name("bannerName")
        nullableStringAdapter.toJson(writer, value_.bannerName)
        writer.name("bannerSize")
        nullableStringAdapter.toJson(writer, value_.bannerSize)
        writer.name("brand")
        nullableStringAdapter.toJson(writer, value_.brand)
        writer.name("brief")
        nullableStringAdapter.toJson(writer, value_.brief)
        writer.name("coverPicUnfoldUrl")
        nullableStringAdapter.toJson(writer, value_.coverPicUnfoldUrl)
        writer.name("coverPicUrl")
        nullableStringAdapter.toJson(writer, value_.coverPicUrl)
        writer.name("target")
        nullableStringAdapter.toJson(writer, value_.target)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }

    /**
     * The capacity 41 is the exact length: 21 characters for the prefix, 19 for the type name and
     * 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("BannerBaseInfoModel").append(')')
    }
}
