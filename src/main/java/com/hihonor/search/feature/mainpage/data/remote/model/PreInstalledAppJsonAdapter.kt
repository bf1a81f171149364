/*
 * Converts PreInstalledApp to and from JSON with Moshi. Keys are matched by index against a fixed
 * name table, and each value goes to a String or List<String> adapter fetched once from the Moshi
 * instance at construction. Reading accepts absent, null or unknown keys and leaves missing fields
 * null. Writing emits the four keys in a fixed order under their JSON names.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class PreInstalledAppJsonAdapter(moshi: Moshi) : JsonAdapter<PreInstalledApp>() {
    /**
     * The index order must match the when branches in fromJson: 0 appName, 1 packageName, 2
     * recallKeyword, 3 recallKeywordV2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "appName",
        "packageName",
        "recallKeyword",
        "recallKeywordV2",
    )
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "appName")
    /**
     * One list adapter serves both keyword fields, and the field name given here only labels error
     * messages.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                String::class.java,
            ),
            emptySet(),
            "searchAppSynonymsWords",
        )

    override fun toString(): String {
        return "GeneratedJsonAdapter(${PreInstalledApp::class.java.simpleName})"
    }

    override fun fromJson(reader: JsonReader): PreInstalledApp {
        var appName: String? = null
        var packageName: String? = null
        var searchSynonymWordsList: List<String>? = null
        var searchAppKeyWords: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If a key repeats, the later value overwrites the earlier one.
                0 -> appName = nullableStringAdapter.fromJson(reader)
                1 -> packageName = nullableStringAdapter.fromJson(reader)
                2 -> searchSynonymWordsList = nullableListOfStringAdapter.fromJson(reader)
                3 -> searchAppKeyWords = nullableListOfStringAdapter.fromJson(reader)
                -1 -> {
                    // selectName returned -1 for a key not in options, so that key and its value
                    // are skipped and unknown fields never fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Keys never seen stay null, so an empty object yields an app with all four fields null.
        return PreInstalledApp(
            appName,
            packageName,
            searchSynonymWordsList,
            searchAppKeyWords,
        )
    }

    override fun toJson(writer: JsonWriter, value_: PreInstalledApp?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Property names map back to recallKeyword and recallKeywordV2, so output can be read
        // again by fromJson.
        writer.beginObject()
        writer.name("appName")
        nullableStringAdapter.toJson(writer, value_.appName)
        writer.name("packageName")
        nullableStringAdapter.toJson(writer, value_.packageName)
        writer.name("recallKeyword")
        nullableListOfStringAdapter.toJson(writer, value_.searchAppSynonymsWords)
        writer.name("recallKeywordV2")
        nullableListOfStringAdapter.toJson(writer, value_.searchAppKeyWords)
        writer.endObject()
    }
}
