/*
 * Reads and writes SearchDarkWordRsp as a JSON object with one list field. Each element of that
 * list is handled by the Moshi adapter for SearchDarkWord. fromJson walks the object's names,
 * keeps the list value it finds and skips any other key, so a missing list key leaves list null
 * rather than failing.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class SearchDarkWordRspJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SearchDarkWordRsp>() {

    private val options: JsonReader.Options = JsonReader.Options.of("list")

    /**
     * The parameterized List type makes Moshi build a list adapter that calls the SearchDarkWord
     * adapter once per element.
     */
    private val nullableMutableListOfSearchDarkWordAdapter: JsonAdapter<List<SearchDarkWord>?> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                SearchDarkWord::class.java
            ), emptySet(), "list"
        )

    override fun toString(): String = "GeneratedJsonAdapter(SearchDarkWordRsp)"

    override fun fromJson(reader: JsonReader): SearchDarkWordRsp {
        var list: List<SearchDarkWord>? = null

        reader.beginObject()

        while (reader.hasNext()) {
            // selectName returns 0 for the list key and -1 for any name not in options.
            when (reader.selectName(options)) {
                0 -> {
                    list = nullableMutableListOfSearchDarkWordAdapter.fromJson(reader)
                }

                -1 -> {
                    // An unknown name and its whole value, nested or not, must both be consumed so
                    // that hasNext can move on to the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return SearchDarkWordRsp(
            list = list
        )
    }

    override fun toJson(writer: JsonWriter, value: SearchDarkWordRsp?) {
        // A null response is rejected here, so callers that need null support must wrap this
        // adapter with nullSafe.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("list")
        nullableMutableListOfSearchDarkWordAdapter.toJson(writer, value.list)

        writer.endObject()
    }

}
