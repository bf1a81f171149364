/*
 * Converts SearchEngineInfo to and from a JSON object with the keys searchEngineCode and
 * searchEngineLink. fromJson starts both fields as null, fills in whichever keys appear and skips
 * any other key. It builds the object once the closing brace is consumed. A repeated key keeps its
 * last value. toJson writes both keys in a fixed order and throws on a null value.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class SearchEngineInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SearchEngineInfo>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("searchEngineCode", "searchEngineLink")

    /**
     * One String adapter serves both fields; the trailing name is only a label for Moshi's
     * descriptions, so the same adapter also reads searchEngineLink.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "searchEngineCode"
    )

    override fun toString(): String = "GeneratedJsonAdapter(SearchEngineInfo)"

    override fun fromJson(reader: JsonReader): SearchEngineInfo {
        var searchEngineCode: String? = null
        var searchEngineLink: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            // The index follows options: 0 is searchEngineCode, 1 is searchEngineLink and -1 is
            // any other name.
            when (reader.selectName(options)) {
                0 -> {
                    searchEngineCode = nullableStringAdapter.fromJson(reader)
                }

                1 -> {
                    searchEngineLink = nullableStringAdapter.fromJson(reader)
                }

                -1 -> {
                    // An unknown name must be consumed together with its whole value so that the
                    // loop can reach the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return SearchEngineInfo(
            searchEngineCode = searchEngineCode,
            searchEngineLink = searchEngineLink,

            )
    }

    override fun toJson(writer: JsonWriter, value: SearchEngineInfo?) {
        // Only a null SearchEngineInfo is rejected; null fields inside it go on to the nullable
        // String adapter.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("searchEngineCode")
        nullableStringAdapter.toJson(writer, value.searchEngineCode)
        writer.name("searchEngineLink")
        nullableStringAdapter.toJson(writer, value.searchEngineLink)
        writer.endObject()
    }
}
