/*
 * Converts AdStyleInfo to and from a JSON object with the keys single, multiples and subLinks,
 * handing each value to a nested adapter fetched from the given Moshi once, at construction.
 * Reading matches each key against the options table by index and fills local variables, then
 * builds the data class. Writing emits the three names in a fixed order. The order of names in
 * options must match the numeric branches in fromJson.
 */
package com.hihonor.search.feature.aiso.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * [AdStyleInfo]的Moshi的自定义适配器。
 */
class AdStyleInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AdStyleInfo>() {
    /**
     * JSON字段名选项。
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "single",
            "multiples",
            "subLinks",
        )

    /**
     * 适配器对象。
     */
    private val nullableSingleAdImageAdapter: JsonAdapter<SingleAdImage?> =
        moshi.adapter(
            SingleAdImage::class.java,
            emptySet(),
            "single",
        )

    /**
     * 适配器对象。
     */
    private val nullableListOfNullableAdImageDetailAdapter:
            JsonAdapter<List<AdImageDetail?>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                AdImageDetail::class.java,
            ),
            emptySet(),
            "multiples",
        )

    /**
     * 适配器对象。
     */
    private val nullableListOfNullableSubLinkAdapter:
            JsonAdapter<List<SubLink?>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                SubLink::class.java,
            ),
            emptySet(),
            "subLinks",
        )

    override fun toString(): String = "GeneratedJsonAdapter(AdStyleInfo)"

    /**
     * 从JSON读取[AdStyleInfo]对象。
     * @param json JSON读取器。
     * @return 读取到的[AdStyleInfo]。
     */
    @Suppress("CyclomaticComplexMethod")
    override fun fromJson(json: JsonReader): AdStyleInfo {
        // The locals start as null, so a key that is absent from the JSON leaves that field null,
        // the same as the data class defaults.
        var single: SingleAdImage? = null
        var multiples: List<AdImageDetail?>? = null
        var subLinks: List<SubLink?>? = null

        json.beginObject()

        while (json.hasNext()) {
            // selectName returns the key's index in options (0 single, 1 multiples, 2 subLinks) or
            // -1 for any other key, which falls to the else branch.
            when (json.selectName(options)) {
                // If a key appears twice, each occurrence overwrites the local, so the last value
                // wins.
                0 -> single =
                    nullableSingleAdImageAdapter.fromJson(
                        json,
                    )
                1 -> multiples =
                    nullableListOfNullableAdImageDetailAdapter.fromJson(
                        json,
                    )
                2 -> subLinks =
                    nullableListOfNullableSubLinkAdapter.fromJson(
                        json,
                    )
                else -> {
                    // A key that does not match is left unread by selectName, so both its name and
                    // its value must be skipped before the loop can reach the next key; for
                    // example {"x":1,"single":null} drops x and leaves single null.
                    json.skipName()
                    json.skipValue()
                }
            }
        }
        // The loop ends when hasNext is false, so the reader is at the closing brace that
        // endObject consumes.
        json.endObject()
        return AdStyleInfo(
            single = single,
            multiples = multiples,
            subLinks = subLinks,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: AdStyleInfo?,
    ) {
        // This adapter never writes a null object itself; a caller with a nullable value must wrap
        // the adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Each name is written just before its value. A null field is passed to the nested
        // adapter, and the writer's serializeNulls setting decides whether the pair appears in the
        // output.
        writer.name("single")
        nullableSingleAdImageAdapter.toJson(writer, value.single)
        writer.name("multiples")
        nullableListOfNullableAdImageDetailAdapter.toJson(
            writer,
            value.multiples,
        )
        writer.name("subLinks")
        nullableListOfNullableSubLinkAdapter.toJson(
            writer,
            value.subLinks,
        )
        writer.endObject()
    }
}
