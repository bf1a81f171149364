/*
 * Converts DiversionConfig to and from a JSON object whose single "diversionList" key holds an
 * array. Element handling goes to the list adapter Moshi builds for List<DiversionBean>, so each
 * entry follows whatever adapter Moshi supplies for DiversionBean. fromJson skips other keys and
 * fails if the list is null or absent. toJson writes the list back under the same key.
 */
package com.hihonor.feed.data.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DiversionConfigJsonAdapter(moshi: Moshi) : JsonAdapter<DiversionConfig>() {
    private val options: JsonReader.Options = JsonReader.Options.of("diversionList")

    /**
     * Built once from the parameterized List<DiversionBean> type, since List::class alone would
     * lose the element type.
     */
    private val listOfDiversionBeanAdapter: JsonAdapter<List<DiversionBean>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, DiversionBean::class.java),
            emptySet(),
            "diversionList"
        )

    override fun fromJson(reader: JsonReader): DiversionConfig? {
        var diversionList: List<DiversionBean>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    diversionList =
                        this.listOfDiversionBeanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "diversionList",
                            "diversionList",
                            reader
                        )
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty array passes this check and yields a config with no entries; only an absent key
        // reaches missingProperty.
        if (diversionList != null) {
            return DiversionConfig(diversionList)
        } else {
            throw Util.missingProperty("diversionList", "diversionList", reader)
        }
    }

    override fun toJson(writer: JsonWriter, value_: DiversionConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("diversionList")
        listOfDiversionBeanAdapter.toJson(writer, value_.diversionList)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(DiversionConfig)"
    }
}
