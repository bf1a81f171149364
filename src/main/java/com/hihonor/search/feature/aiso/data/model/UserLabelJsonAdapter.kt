/*
 * Converts UserLabel to and from a JSON object with the keys subLabelId and value, where value is
 * an array of string arrays. fromJson gathers both fields in locals while it walks the keys and
 * builds UserLabel only after the object closes, so both keys must be present and non-null. toJson
 * writes the two keys back in a fixed order. The Options table and both delegate adapters are
 * built once per adapter instance and reused on every call.
 */
package com.hihonor.search.feature.aiso.data.model

import com.squareup.moshi.Moshi

// <editor-fold desc="MOSHI_GENERATED_CODE">
class UserLabelJsonAdapter(moshi: Moshi) : com.squareup.moshi.JsonAdapter<UserLabel>() {
    /**
     * The key order here sets the indices that selectName returns below: 0 for subLabelId and 1
     * for value.
     */
    private val options: com.squareup.moshi.JsonReader.Options =
        com.squareup.moshi.JsonReader.Options.of("subLabelId", "value")

    private val stringAdapter: com.squareup.moshi.JsonAdapter<String> =
        moshi.adapter(kotlin.String::class.java, setOf(), "subLabelId")

    /**
     * A list type nested inside a list type, so value is read as an array whose elements are
     * themselves arrays of strings.
     */
    private val listOfListOfStringAdapter:
        com.squareup.moshi.JsonAdapter<List<List<String?>>> =
        moshi.adapter(
            com.squareup.moshi.Types.newParameterizedType(
                kotlin.collections.List::class
                    .java,
                com.squareup.moshi.Types.newParameterizedType(
                    kotlin.collections.List::class.java,
                    kotlin.String::class.java
                )
            ),
            setOf(),
            "value"
        )

    /**
     * Capacity 31 is the exact length of the result: 20 characters for GeneratedJsonAdapter, 2
     * parentheses and 9 for UserLabel.
     */
    override fun toString(): kotlin.String = buildString(31) {
        append("GeneratedJsonAdapter").append('(').append("UserLabel").append(')')
    }

    override fun fromJson(reader: com.squareup.moshi.JsonReader): UserLabel {
        var subLabelId: kotlin.String? = null
        var value_: List<List<String?>>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A result of -1 means the key is not in options, so its name and its value are both
            // skipped to keep the reader aligned. If a known key appears twice it is read again
            // and the last value wins.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null throws here instead of being stored, because UserLabel
                // requires a non-null subLabelId.
                0 -> subLabelId = stringAdapter.fromJson(reader)
                    ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                        "subLabelId",
                        "subLabelId",
                        reader
                    )
                // As with subLabelId, a JSON null for value throws at once.
                1 -> value_ = listOfListOfStringAdapter.fromJson(reader)
                    ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                        "value__",
                        "value",
                        reader
                    )
            }
        }

        reader.endObject()
        // A key missing from the object leaves its local null, and missingProperty throws here,
        // after the whole object has been consumed.
        return UserLabel(
            subLabelId ?: throw com.squareup.moshi.internal.Util.missingProperty(
                "subLabelId",
                "subLabelId",
                reader
            ),
            value_ ?: throw com.squareup.moshi.internal.Util.missingProperty(
                "value__",
                "value",
                reader
            )
        )
    }

    override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: UserLabel?) {
        if (value_ == null) {
            // A null UserLabel is rejected. Callers must wrap the adapter with nullSafe() to write
            // nulls.
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        } else {
            writer.beginObject()
            writer.name("subLabelId")
            stringAdapter.toJson(writer, value_.subLabelId)
            writer.name("value")
            listOfListOfStringAdapter.toJson(writer, value_.value)
            writer.endObject()
        }
    }
}
// </editor-fold>
