/*
 * Maps a JSON object with the keys bannerBaseInfo and bannerExtInfo onto BannerInfoModel and back,
 * delegating each nested object to an adapter that Moshi resolves at construction. Reading skips
 * unknown keys and sets only the properties whose keys appeared; writing always emits both keys,
 * base first.
 */
package com.hihonor.hos.api.operation.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BannerInfoModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BannerInfoModel>() {
    /**
     * selectName returns 0 for bannerBaseInfo and 1 for bannerExtInfo, which matches the when
     * branches below.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "bannerBaseInfo",
            "bannerExtInfo",
        )
    private val nullableBannerBaseInfoModelAdapter: JsonAdapter<BannerBaseInfoModel?> =
        moshi.adapter(
            BannerBaseInfoModel::class.java,
            emptySet(),
            "bannerBaseInfo",
        )
    /**
     * For this type Moshi can pick up BannerExtInfoModelJsonAdapter through its JsonClass
     * annotation, unless the instance has another factory registered for it.
     */
    private val nullableBannerExtInfoModelAdapter: JsonAdapter<BannerExtInfoModel?> =
        moshi.adapter(
            BannerExtInfoModel::class.java,
            emptySet(),
            "bannerExtInfo",
        )

    override fun fromJson(reader: JsonReader): BannerInfoModel {
        var bannerBaseInfo: BannerBaseInfoModel? = null
        var bannerExtInfo: BannerExtInfoModel? = null
        // For example, the input {"bannerExtInfo": null} sets only the second flag, so only
        // bannerExtInfo is assigned and bannerBaseInfo is never touched.
        var bannerBaseInfo_set = false
        var bannerExtInfo_set = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    bannerBaseInfo = nullableBannerBaseInfoModelAdapter.fromJson(reader)
                    bannerBaseInfo_set = true
                }
                1 -> {
                    bannerExtInfo = nullableBannerExtInfoModelAdapter.fromJson(reader)
                    bannerExtInfo_set = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BannerInfoModel().apply {
            if (bannerBaseInfo_set) {
                this.bannerBaseInfo = bannerBaseInfo
            }
            if (bannerExtInfo_set) {
                this.bannerExtInfo = bannerExtInfo
            }
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: BannerInfoModel?,
    ) {
        // Null input is refused here; a nullSafe() wrapper is what turns it into JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bannerBaseInfo")
        nullableBannerBaseInfoModelAdapter.toJson(writer, value_.bannerBaseInfo)
        writer.name("bannerExtInfo")
        nullableBannerExtInfoModelAdapter.toJson(writer, value_.bannerExtInfo)
        writer.endObject()
    }

    /**
     * 37 = 21 prefix characters + 15 for the type name + 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("BannerInfoModel").append(')')
    }
}
