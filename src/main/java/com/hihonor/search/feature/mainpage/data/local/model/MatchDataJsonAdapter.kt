/*
 * Reads and writes MatchData as a three-key JSON object using Moshi. fromJson holds each
 * recognised value in a local variable, then copies the values onto a freshly constructed
 * MatchData so that absent keys keep the class defaults. toJson writes all three properties back
 * under the same names.
 */
package com.hihonor.search.feature.mainpage.data.local.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MatchDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MatchData>() {
    /**
     * A key's position here is its branch number in fromJson. For example, "isShowBg" is at
     * position 2 and lands in branch 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("keywordForBindData",
        "appPriority", "isShowBg")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "keywordForBindData")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "appPriority")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "isShowBg")

    @Suppress("TooGenericExceptionThrown")
    override fun fromJson(reader: JsonReader): MatchData {
        var keywordForBindData: String? = null
        // The Set flags separate a missing key from an explicit null for the two nullable
        // properties. isShowBg needs no flag because a null value for it is rejected.
        var keywordForBindDataSet = false
        var appPriority: Int? = null
        var appPrioritySet = false
        var isShowBg: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    keywordForBindData = nullableStringAdapter.fromJson(reader)
                    keywordForBindDataSet = true
                }
                1 -> {
                    appPriority = nullableIntAdapter.fromJson(reader)
                    appPrioritySet = true
                }
                2 -> {
                    // An explicit JSON null aborts the parse with a JsonDataException instead of
                    // storing null.
                    isShowBg = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isShowBg",
                        "isShowBg", reader)
                }
                -1 -> {
                    // Unknown keys are skipped name and value together, since selectName did not
                    // consume the name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only properties present in the JSON are assigned, so absent ones keep their defaults.
        return MatchData().also {
            if (keywordForBindDataSet) it.keywordForBindData = keywordForBindData
            if (appPrioritySet) it.appPriority = appPriority
            // When the key is absent, this keeps MatchData's default of false.
            it.isShowBg = isShowBg ?: it.isShowBg
        }
    }

    @Suppress("TooGenericExceptionThrown")
    override fun toJson(writer: JsonWriter, value_: MatchData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("keywordForBindData")
        nullableStringAdapter.toJson(writer, value_.keywordForBindData)

        writer.name("appPriority")
        nullableIntAdapter.toJson(writer, value_.appPriority)

        writer.name("isShowBg")
        booleanAdapter.toJson(writer, value_.isShowBg)

        writer.endObject()
    }

    /**
     * The capacity 31 is the exact length of the result: 20 + 1 + 9 ("MatchData") + 1.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter").append('(').append("MatchData").append(')')
    }
}
