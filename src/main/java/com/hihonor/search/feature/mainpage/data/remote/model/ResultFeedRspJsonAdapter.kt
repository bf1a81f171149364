/*
 * Converts ResultFeedRsp to and from JSON with Moshi. Both properties are nullable and have no
 * defaults, so fromJson needs no bit mask or reflective constructor. It reads feedVos and
 * feedsShowType in any order, leaves an absent or null key as null, and calls the constructor
 * directly. toJson writes both keys in the same order as options.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ResultFeedRspJsonAdapter(moshi: Moshi) : JsonAdapter<ResultFeedRsp>() {

    private val options: JsonReader.Options = JsonReader.Options.of("feedVos", "feedsShowType")

    private val nullableListOfResultFeedAdapter: JsonAdapter<List<ResultFeed>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ResultFeed::class.java),
            emptySet(),
            "feedVos",
        )
    /**
     * javaObjectType requests the boxed Integer type, so a JSON null yields null here instead of
     * failing as a primitive Int adapter would.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "feedsShowType")

    override fun fromJson(reader: JsonReader): ResultFeedRsp {
        var feedVos: List<ResultFeed>? = null
        var feedsShowType: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys are skipped, and a repeated key keeps its last value.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> feedVos = nullableListOfResultFeedAdapter.fromJson(reader)
                1 -> feedsShowType = nullableIntAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return ResultFeedRsp(
            feedVos = feedVos,
            feedsShowType = feedsShowType,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ResultFeedRsp?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("feedVos")
        nullableListOfResultFeedAdapter.toJson(writer, value_.feedVos)
        writer.name("feedsShowType")
        nullableIntAdapter.toJson(writer, value_.feedsShowType)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ResultFeedRsp)"
}
