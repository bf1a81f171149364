/*
 * Converts Adment to and from a JSON object with the keys bidid and seatbids. bidid is a non-null
 * String: if the key is missing it becomes an empty string, but an explicit JSON null makes
 * reading fail. seatbids is read and written through a nullable list adapter. Both nested adapters
 * come from the given Moshi once, at construction.
 */
package com.hihonor.search.feature.aiso.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * [Adment]的Moshi的自定义适配器。
 */
class AdmentJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Adment>() {
    /**
     * JSON字段名选项。
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "bidid",
            "seatbids",
        )

    /**
     * 适配器对象。
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "bidid",
        )

    /**
     * 适配器对象。
     */
    private val nullableListOfSeatbidAdapter:
            JsonAdapter<List<Seatbid>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                Seatbid::class.java,
            ),
            emptySet(),
            "seatbids",
        )

    override fun toString(): String = "GeneratedJsonAdapter(Adment)"

    /**
     * 从JSON读取[Adment]对象。
     * @param json JSON读取器。
     * @return 读取到的[Adment]。
     */
    @Suppress("CyclomaticComplexMethod")
    override fun fromJson(json: JsonReader): Adment {
        // The local is nullable even though the field is not, so that a missing key can be told
        // apart and replaced by the default after the loop.
        var bidid: String? = null
        var seatbids: List<Seatbid>? = null

        json.beginObject()

        while (json.hasNext()) {
            when (json.selectName(options)) {
                0 -> {
                    bidid =
                        stringAdapter.fromJson(
                            json,
                        )
                    // When the key is present but the adapter yields null, as for {"bidid":null},
                    // the exception built by Util.unexpectedNull is thrown, naming the property,
                    // the JSON key and the reader's position. This differs from an absent key,
                    // which ends up as "".
                    if (bidid == null) {
                        throw Util.unexpectedNull(
                            "bidid",
                            "bidid",
                            json,
                        )
                    }
                }

                1 -> seatbids =
                    nullableListOfSeatbidAdapter.fromJson(
                        json,
                    )
                else -> {
                    // Unknown keys are left unread by selectName, so the name and the value are
                    // both skipped before the next iteration.
                    json.skipName()
                    json.skipValue()
                }
            }
        }
        // Closes the object once hasNext reports no more members.
        json.endObject()
        // 缺少bidid时使用默认值
        return Adment(
            bidid = bidid ?: "",
            seatbids = seatbids,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: Adment?,
    ) {
        // Null objects are not written; callers that hold a nullable Adment must use nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // bidid is always non-null here, so it is always written as a string. seatbids may be null
        // and is passed to the list adapter as is.
        writer.name("bidid")
        stringAdapter.toJson(writer, value.bidid)
        writer.name("seatbids")
        nullableListOfSeatbidAdapter.toJson(
            writer,
            value.seatbids,
        )
        writer.endObject()
    }
}
