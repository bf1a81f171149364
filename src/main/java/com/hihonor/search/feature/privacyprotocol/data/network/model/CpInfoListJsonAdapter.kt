/*
 * Reads and writes CpInfoList as a JSON object with a single cpInfoList key whose value is an
 * array of CpInfo objects.
 */
package com.hihonor.search.feature.privacyprotocol.data.network.model

import com.hihonor.search.feature.mainpage.data.remote.model.CpInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class CpInfoListJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CpInfoList>() {
    private val options: JsonReader.Options = JsonReader.Options.of("cpInfoList")

    /**
     * The parameterized List<CpInfo> type lets Moshi build a list adapter that hands each element
     * to the CpInfo adapter resolved by the same Moshi instance.
     */
    private val nullableListOfNullableCpInfoAdapter: JsonAdapter<List<CpInfo>?> =
        moshi.adapter<List<CpInfo>?>(
            Types.newParameterizedType(
                List::class.java, CpInfo::class.java
            ), emptySet(), "cpInfoList"
        )

    /**
     * 32 is the exact result length: 21 for the prefix, 10 for the class name and one for the
     * parenthesis.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("CpInfoList").append(')')
    }

    override fun fromJson(reader: JsonReader): CpInfoList {
        // This starts as an empty list rather than null, so an object without the cpInfoList key
        // yields an empty list. When the key is present, whatever the list adapter returns
        // replaces it.
        var cpInfoList: List<CpInfo>? = arrayListOf()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> cpInfoList = nullableListOfNullableCpInfoAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return CpInfoList(
            cpInfoList = cpInfoList
        )
    }

    override fun toJson(writer: JsonWriter, value_: CpInfoList?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cpInfoList")
        nullableListOfNullableCpInfoAdapter.toJson(writer, value_.cpInfoList)
        writer.endObject()
    }
}
