/*
 * Reads and writes ActivateBannerInfo as a JSON object whose single key bannerList is mandatory.
 * Because the property has no default, fromJson needs no bitmask or reflective constructor. It
 * fails on a null or missing list and otherwise calls the constructor directly.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Banner 信息 Adapter
 */
class ActivateBannerInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ActivateBannerInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "bannerList"
    )
    private val listOfBannerInfoAdapter: JsonAdapter<List<BannerInfo>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, BannerInfo::class.java),
        emptySet(),
        "bannerList"
    )

    override fun fromJson(reader: JsonReader): ActivateBannerInfo {
        var bannerList: List<BannerInfo>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for bannerList is rejected here, before it can reach
                    // the constructor.
                    bannerList = listOfBannerInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "bannerList",
                        "bannerList",
                        reader
                    )
                }
            }
        }
        reader.endObject()
        // A bannerList key that never appeared leaves the local null, which raises a
        // missing-property error instead.
        return ActivateBannerInfo(
            bannerList = bannerList ?: throw Util.missingProperty("bannerList", "bannerList", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ActivateBannerInfo?) {
        // Null input is refused here; wrapping the adapter with nullSafe() writes a JSON null
        // instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bannerList")
        listOfBannerInfoAdapter.toJson(writer, value_.bannerList)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) { append("GeneratedJsonAdapter(ActivateBannerInfo)") }
}
