/*
 * Converts HotSearchInfoData to and from JSON with two list adapters fetched once at construction.
 * fromJson reads "hotSearchList" and "sortList" in any order, skips unknown keys and leaves an
 * absent list null. Each HotSearchInfo element is decoded by whatever adapter Moshi supplies for
 * that class. toJson always writes both keys, even when a list is null, and rejects a null root.
 */
package com.hihonor.search.feature.resultpage.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class HotSearchInfoDataJsonAdapter(moshi: Moshi) : JsonAdapter<HotSearchInfoData>() {
    /**
     * Index 0 is "hotSearchList" and index 1 is "sortList". These must match the when branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("hotSearchList", "sortList")
    /**
     * The parameterized List type lets Moshi pick an element adapter for HotSearchInfo.
     */
    private val hotSearchListAdapter: JsonAdapter<List<HotSearchInfo>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, HotSearchInfo::class.java),
        emptySet(),
        "hotSearchList"
    )
    private val sortListAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "sortList"
    )

    override fun fromJson(reader: JsonReader): HotSearchInfoData {
        var hotSearchList: List<HotSearchInfo>? = null
        var sortList: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> hotSearchList = hotSearchListAdapter.fromJson(reader)
                1 -> sortList = sortListAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {} both lists come back null, not empty.
        return HotSearchInfoData(
            hotSearchList = hotSearchList,
            sortList = sortList
        )
    }

    override fun toJson(writer: JsonWriter, value: HotSearchInfoData?) {
        // A null root throws. nullSafe() is needed to write a null HotSearchInfoData.
        @Suppress("SENSELESS_COMPARISON")
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("hotSearchList")
        hotSearchListAdapter.toJson(writer, value.hotSearchList)
        writer.name("sortList")
        sortListAdapter.toJson(writer, value.sortList)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(HotSearchInfoData)"
    }
}
