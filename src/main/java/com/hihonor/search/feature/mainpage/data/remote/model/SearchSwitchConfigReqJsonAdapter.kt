/*
 * Converts SearchSwitchConfigReq to and from JSON with Moshi. Both fields are required. fromJson
 * accepts keys in any order and skips unknown ones. It rejects an explicit null at once, but
 * reports a missing key only after the whole object is read. toJson writes both keys in
 * declaration order.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SearchSwitchConfigReqJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SearchSwitchConfigReq>() {

    /**
     * The index order here (0 for switchKeyList, 1 for supportNotFoundSw) is what the when
     * branches match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "switchKeyList", "supportNotFoundSw"
    )

    /**
     * The list type is built with Types so that Moshi picks an adapter for List<String> rather
     * than for a raw List.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "switchKeyList"
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "supportNotFoundSw")

    override fun fromJson(reader: JsonReader): SearchSwitchConfigReq? {
        var switchKeyList: List<String>? = null
        var supportNotFoundSw: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit null fails here with the reader's path, and a repeated key replaces
                // the earlier list.
                0 -> switchKeyList = (listOfStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "switchKeyList", "switchKeyList", reader
                    ))

                1 -> supportNotFoundSw = (stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "supportNotFoundSw", "supportNotFoundSw", reader
                    ))
            }
        }
        reader.endObject()

        // Missing keys leave the locals null, so construction fails with missingProperty naming
        // the first absent field.
        return SearchSwitchConfigReq(
            switchKeyList = switchKeyList
                ?: throw Util.missingProperty("switchKeyList", "switchKeyList", reader),
            supportNotFoundSw = supportNotFoundSw
                ?: throw Util.missingProperty("supportNotFoundSw", "supportNotFoundSw", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SearchSwitchConfigReq?) {
        // Null is rejected here; callers who need a nullable adapter wrap this one with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("switchKeyList")
        listOfStringAdapter.toJson(writer, value.switchKeyList)
        writer.name("supportNotFoundSw")
        stringAdapter.toJson(writer, value.supportNotFoundSw)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(${"SearchSwitchConfigReq"})"
}
