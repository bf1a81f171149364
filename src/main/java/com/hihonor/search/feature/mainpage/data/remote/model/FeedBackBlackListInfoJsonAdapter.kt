/*
 * Converts FeedBackBlackListInfo to and from a JSON object with "time" and "packageName" keys.
 * fromJson reads keys in any order, keeps each value in a local and builds the object only after
 * endObject. toJson always writes both keys, in a fixed order.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FeedBackBlackListInfoJsonAdapter(moshi: Moshi) : JsonAdapter<FeedBackBlackListInfo>() {
    /**
     * selectName returns the index of the matched name here: 0 for time and 1 for packageName.
     * Reordering these names needs matching changes in the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("time", "packageName")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "time")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "packageName")

    override fun fromJson(reader: JsonReader): FeedBackBlackListInfo? {
        var time: Long? = null
        var packageName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A present but null time fails here at once. An absent time is caught only
                    // when the object is built.
                    time = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("time",
                        "time", reader)
                }
                1 -> packageName = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue must follow skipName so that the reader moves past the unknown
                    // value before the next hasNext.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If a key repeats, the last value read wins, since each branch overwrites its local.
        return FeedBackBlackListInfo(
            time = time ?: throw Util.missingProperty("time", "time", reader),
            packageName = packageName
        )
    }

    override fun toJson(writer: JsonWriter, value_: FeedBackBlackListInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("time")
        longAdapter.toJson(writer, value_.time)
        writer.name("packageName")
        nullableStringAdapter.toJson(writer, value_.packageName)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FeedBackBlackListInfo)"
}
