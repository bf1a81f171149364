/*
 * Reads and writes ResultFeedAdsCpBrand as a JSON object with the keys cpIconUrl, cpName, isIsv
 * and eshopLinkedList. fromJson starts each field at null and fills those whose keys appear. It
 * always calls the primary constructor, so absent keys stay null. toJson writes all four keys in
 * that order.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ResultFeedAdsCpBrandJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ResultFeedAdsCpBrand>() {
    private val options: JsonReader.Options = JsonReader.Options.of("cpIconUrl", "cpName", "isIsv", "eshopLinkedList")

    /**
     * One adapter serves both cpIconUrl and cpName.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "cpIconUrl")

    /**
     * Uses the boxed Int type so that a JSON null reads as a null isIsv instead of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "isIsv")

    /**
     * Built from a parameterized List<LinkInfo> type so the adapter knows the element type of the
     * list.
     */
    private val nullableListOfLinkInfoAdapter: JsonAdapter<List<LinkInfo>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, LinkInfo::class.java), emptySet(), "eshopLinkedList")

    override fun fromJson(reader: JsonReader): ResultFeedAdsCpBrand {
        var cpIconUrl: String? = null
        var cpName: String? = null
        var isIsv: Int? = null
        var eshopLinkedList: List<LinkInfo>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, and unknown keys give -1 and are
            // skipped together with their values.
            when (reader.selectName(options)) {
                0 -> cpIconUrl = nullableStringAdapter.fromJson(reader)
                1 -> cpName = nullableStringAdapter.fromJson(reader)
                2 -> isIsv = nullableIntAdapter.fromJson(reader)
                3 -> eshopLinkedList = nullableListOfLinkInfoAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ResultFeedAdsCpBrand(
            cpIconUrl = cpIconUrl,
            cpName = cpName,
            isIsv = isIsv,
            eshopLinkedList = eshopLinkedList
        )
    }

    override fun toJson(writer: JsonWriter, value_: ResultFeedAdsCpBrand?) {
        // Accepts only non-null values; a caller that needs null support wraps the adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written even for null fields; the writer's serializeNulls setting decides
        // whether a null value reaches the output.
        writer.beginObject()
        writer.name("cpIconUrl")
        nullableStringAdapter.toJson(writer, value_.cpIconUrl)
        writer.name("cpName")
        nullableStringAdapter.toJson(writer, value_.cpName)
        writer.name("isIsv")
        nullableIntAdapter.toJson(writer, value_.isIsv)
        writer.name("eshopLinkedList")
        nullableListOfLinkInfoAdapter.toJson(writer, value_.eshopLinkedList)
        writer.endObject()
    }

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(")
        append("ResultFeedAdsCpBrand")
        append(')')
    }
}
