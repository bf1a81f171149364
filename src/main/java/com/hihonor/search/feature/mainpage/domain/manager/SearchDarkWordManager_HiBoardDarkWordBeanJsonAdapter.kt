/*
 * Converts HiBoardDarkWordBean to and from a JSON object with eight string keys. fromJson starts
 * every property at null and matches keys by their index in options. It reads each value with one
 * shared nullable string adapter, skips unknown keys and then calls the primary constructor
 * directly. toJson writes all eight keys in the same order as options.
 */
package com.hihonor.search.feature.mainpage.domain.manager

import com.hihonor.search.feature.mainpage.domain.manager.SearchDarkWordManager.HiBoardDarkWordBean
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SearchDarkWordManager_HiBoardDarkWordBeanJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<HiBoardDarkWordBean>() {
    /**
     * Positions 0 to 7 are the cases in fromJson; keep this list, those cases and the constructor
     * arguments aligned when adding or moving a key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "displayWord",
        "realWord",
        "icon",
        "sort",
        "wordType",
        "wordSource",
        "businessId",
        "linkInfo",
    )

    /**
     * One nullable String adapter serves all eight properties; the name displayWord only labels
     * error messages.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "displayWord",
        )

    override fun toString(): String =
        buildString(
            capacity = 63,
        ) {
            // Capacity 63 is the exact length: 21 for the prefix, 41 for the qualified class name
            // and 1 for the parenthesis.
            append("GeneratedJsonAdapter(")
            append("SearchDarkWordManager.HiBoardDarkWordBean")
            append(')')
        }

    /**
     * No presence mask is kept because no property has a default, so a missing key and an explicit
     * null both end up as null.
     */
    override fun fromJson(reader: JsonReader): HiBoardDarkWordBean {
        var displayWord: String? =
            null
        var realWord: String? =
            null
        var icon: String? =
            null
        var sort: String? =
            null
        var wordType: String? =
            null
        var wordSource: String? =
            null
        var businessId: String? =
            null
        var linkInfo: String? =
            null
        reader.beginObject()
        // A repeated key overwrites the earlier value, and an object or array value makes
        // stringAdapter throw.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    displayWord = stringAdapter.fromJson(
                        reader,
                    )
                }

                1 -> {
                    realWord = stringAdapter.fromJson(
                        reader,
                    )
                }

                2 -> {
                    icon = stringAdapter.fromJson(
                        reader,
                    )
                }

                3 -> {
                    sort = stringAdapter.fromJson(
                        reader,
                    )
                }

                4 -> {
                    wordType = stringAdapter.fromJson(
                        reader,
                    )
                }

                5 -> {
                    wordSource = stringAdapter.fromJson(
                        reader,
                    )
                }

                6 -> {
                    businessId = stringAdapter.fromJson(
                        reader,
                    )
                }

                7 -> {
                    linkInfo = stringAdapter.fromJson(
                        reader,
                    )
                }

                -1 -> {
                    // Unknown keys are skipped with their whole value so the loop resumes at the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any key never seen in the JSON reaches the constructor as its initial null.
        return HiBoardDarkWordBean(
            displayWord = displayWord,
            realWord = realWord,
            icon = icon,
            sort = sort,
            wordType = wordType,
            wordSource = wordSource,
            businessId = businessId,
            linkInfo = linkInfo,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: HiBoardDarkWordBean?,
    ) {
        // A null value is rejected; writing null needs the nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written in options order; null properties are emitted or omitted according
        // to the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("displayWord")
        stringAdapter.toJson(
            writer,
            value_.displayWord,
        )
        writer.name("realWord")
        stringAdapter.toJson(
            writer,
            value_.realWord,
        )
        writer.name("icon")
        stringAdapter.toJson(
            writer,
            value_.icon,
        )
        writer.name("sort")
        stringAdapter.toJson(
            writer,
            value_.sort,
        )
        writer.name("wordType")
        stringAdapter.toJson(
            writer,
            value_.wordType,
        )
        writer.name("wordSource")
        stringAdapter.toJson(
            writer,
            value_.wordSource,
        )
        writer.name("businessId")
        stringAdapter.toJson(
            writer,
            value_.businessId,
        )
        writer.name("linkInfo")
        stringAdapter.toJson(
            writer,
            value_.linkInfo,
        )
        writer.endObject()
    }
}
