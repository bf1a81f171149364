/*
 * Reads and writes BannerList as a JSON object with one key, bannerList, and hands the array to a
 * Moshi adapter for List<BannerInfo>. The property has no default, so fromJson needs no mask or
 * reflective constructor. A missing key yields bannerList = null. Unknown keys are skipped, and a
 * repeated key keeps its last value.
 */
package com.hihonor.search.feature.resultpage.data.entity

import com.hihonor.search.feature.mainpage.data.remote.model.BannerInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Banner list JSON adapter
 */
class BannerListJsonAdapter(moshi: Moshi) : JsonAdapter<BannerList>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(BANNER_LIST)

    /**
     * A parameterized type lets Moshi find the element adapter for BannerInfo. BANNER_LIST only
     * labels errors.
     */
    private val listAdapter: JsonAdapter<List<BannerInfo>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, BannerInfo::class.java),
            emptySet(),
            BANNER_LIST)

    override fun fromJson(reader: JsonReader): BannerList {
        reader.beginObject()
        var bannerList: List<BannerInfo>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {reader.skipName()
                    reader.skipValue()}
                0 -> bannerList = this.listAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return BannerList(bannerList = bannerList)
    }

    override fun toJson(writer: JsonWriter, value: BannerList?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name(BANNER_LIST)
        // With a writer that does not serialize nulls, a null list drops the key entirely.
        this.listAdapter.toJson(writer, value.bannerList)
        writer.endObject()
    }

    /**
     * The capacity of 32 is 21 for "GeneratedJsonAdapter(", plus 10 for BannerList, plus 1 for
     * ")".
     */
    override fun toString(): String =
        buildString (32) {
            append("GeneratedJsonAdapter(").append("BannerList").append(')')
        }

    private companion object {
        const val BANNER_LIST = "bannerList"
    }
}
