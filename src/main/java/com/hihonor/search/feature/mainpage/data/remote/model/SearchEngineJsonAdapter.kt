/*
 * Converts SearchEngine to and from a flat JSON object of seven nullable fields. One String
 * adapter handles the five text fields, and one boxed Int adapter handles id and isDefault.
 * fromJson keeps a local variable for each field and assigns it when selectName matches that key's
 * index in options. It skips any other key along with its value, so absent keys stay null. The
 * collected locals then go to the primary constructor, and toJson emits the keys in the same order
 * as options.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class SearchEngineJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SearchEngine>() {

    /**
     * The positions here are the indices matched in fromJson's when; inserting a key in the middle
     * shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "code",
        "id",
        "isDefault",
        "name",
        "url",
        "combineTabUrl",
        "webTabUrl"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "code"
    )

    /**
     * javaObjectType asks Moshi for the boxed Integer adapter, so a JSON null reads as null
     * instead of failing as it would for a primitive int.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(), "id"
    )

    override fun toString(): String = "GeneratedJsonAdapter(SearchEngine)"

    override fun fromJson(reader: JsonReader): SearchEngine {
        var code: String? = null
        var id: Int? = null
        var isDefault: Int? = null
        var name: String? = null
        var url: String? = null
        var combineTabUrl: String? = null
        var webTabUrl: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            // For example, {"id":3,"foo":1} hits branch 1 for id and then -1 for foo, which leaves
            // every other field null.
            when (reader.selectName(options)) {
                0 -> {
                    code = nullableStringAdapter.fromJson(reader)
                }

                1 -> {
                    id = nullableIntAdapter.fromJson(reader)
                }

                2 -> {
                    isDefault = nullableIntAdapter.fromJson(reader)
                }

                3 -> {
                    name = nullableStringAdapter.fromJson(reader)
                }

                4 -> {
                    url = nullableStringAdapter.fromJson(reader)
                }

                5 -> {
                    combineTabUrl = nullableStringAdapter.fromJson(reader)
                }

                6 -> {
                    webTabUrl = nullableStringAdapter.fromJson(reader)
                }

                -1 -> {
                    // The name and its whole value are both skipped so that nested objects under
                    // unknown keys do not derail the loop.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Named arguments pass each local to its own property, so no value depends on the order of
        // the constructor parameters.
        return SearchEngine(
            code = code,
            id = id,
            isDefault = isDefault,
            name = name,
            url = url,
            combineTabUrl = combineTabUrl,
            webTabUrl = webTabUrl
        )
    }

    override fun toJson(writer: JsonWriter, value: SearchEngine?) {
        // Only a null SearchEngine is rejected; null fields inside it go on to the nullable
        // adapters.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("code")
        nullableStringAdapter.toJson(writer, value.code)
        writer.name("id")
        nullableIntAdapter.toJson(writer, value.id)
        writer.name("isDefault")
        nullableIntAdapter.toJson(writer, value.isDefault)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value.url)
        writer.name("combineTabUrl")
        nullableStringAdapter.toJson(writer, value.combineTabUrl)
        writer.name("webTabUrl")
        nullableStringAdapter.toJson(writer, value.webTabUrl)
        writer.endObject()
    }
}
