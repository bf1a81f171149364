/*
 * Maps CategoryInfo to and from a JSON object with the keys id, cateName and displayType, all of
 * them optional. Values absent from the input stay null and unknown keys are skipped. The output
 * always contains all three keys.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("unused")
class CategoryInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CategoryInfo>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "cateName", "displayType"
    )

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(), "id"
    )

    /**
     * Shared by cateName and displayType, which are both read as nullable strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "cateName"
    )

    override fun toString(): String = "GeneratedJsonAdapter(CategoryInfo)"

    override fun fromJson(reader: JsonReader): CategoryInfo {
        reader.beginObject()
        var id: Int? = null
        var cateName: String? = null
        var displayType: String? = null
        while (reader.hasNext()) {
            // The indices follow the order given to options: 0 id, 1 cateName, 2 displayType. For
            // example, {"id":7,"displayType":"1"} yields id 7, cateName null and displayType "1".
            when (reader.selectName(options)) {
                0 ->
                    id = nullableIntAdapter.fromJson(reader)
                1 ->
                    cateName = nullableStringAdapter.fromJson(reader)
                2 ->
                    displayType = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Skipping both the name and the value leaves the reader on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CategoryInfo(
            id = id,
            cateName = cateName,
            displayType = displayType
        )
    }

    override fun toJson(writer: JsonWriter, info: CategoryInfo?) {
        // Null input throws instead of writing JSON null.
        val value = info ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        writer.beginObject()
        writer.name("id")
        nullableIntAdapter.toJson(writer, value.id)
        writer.name("cateName")
        nullableStringAdapter.toJson(writer, value.cateName)
        writer.name("displayType")
        nullableStringAdapter.toJson(writer, value.displayType)
        writer.endObject()
    }
}
