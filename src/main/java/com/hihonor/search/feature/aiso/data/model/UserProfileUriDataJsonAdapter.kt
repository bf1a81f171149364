/*
 * Converts UserProfileUriData to and from a JSON object with the keys uriValue and timestamp. Both
 * fields are nullable, so fromJson accepts a missing key and a JSON null alike and always builds
 * the object. toJson writes both names in a fixed order.
 */
package com.hihonor.search.feature.aiso.data.model

import com.squareup.moshi.Moshi

// <editor-fold desc="MOSHI_GENERATED_CODE">
class UserProfileUriDataJsonAdapter(moshi: Moshi) :
    com.squareup.moshi.JsonAdapter<UserProfileUriData>() {
    private val options: com.squareup.moshi.JsonReader.Options =
        com.squareup.moshi.JsonReader.Options.of("uriValue", "timestamp")

    private val stringNullableAdapter: com.squareup.moshi.JsonAdapter<String?> =
        moshi.adapter(kotlin.String::class.java, setOf(), "uriValue")

    /**
     * javaObjectType requests the boxed Long, so an absent timestamp or a JSON null can be held as
     * a Kotlin null.
     */
    private val longNullableAdapter: com.squareup.moshi.JsonAdapter<Long?> =
        moshi.adapter(kotlin.Long::class.javaObjectType, setOf(), "timestamp")

    /**
     * Capacity 40 matches the result length: 20 for GeneratedJsonAdapter, 2 parentheses and 18 for
     * UserProfileUriData.
     */
    override fun toString(): kotlin.String = buildString(40) {
        append("GeneratedJsonAdapter").append('(').append("UserProfileUriData").append(')')
    }

    override fun fromJson(reader: com.squareup.moshi.JsonReader): UserProfileUriData {
        var uriValue: kotlin.String? = null
        var timestamp: Long? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys (-1) are skipped along with their values. A repeated known key
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> uriValue = stringNullableAdapter.fromJson(reader)
                1 -> timestamp = longNullableAdapter.fromJson(reader)
            }
        }

        reader.endObject()
        // A field whose key never appeared stays null here and does not cause an error.
        return UserProfileUriData(uriValue, timestamp)
    }

    override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: UserProfileUriData?) {
        if (value_ == null) {
            // A null receiver object throws here. The message tells callers to use nullSafe() for
            // nullable writes.
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        } else {
            writer.beginObject()
            writer.name("uriValue")
            stringNullableAdapter.toJson(writer, value_.uriValue)
            writer.name("timestamp")
            longNullableAdapter.toJson(writer, value_.timestamp)
            writer.endObject()
        }
    }
}
// </editor-fold>
