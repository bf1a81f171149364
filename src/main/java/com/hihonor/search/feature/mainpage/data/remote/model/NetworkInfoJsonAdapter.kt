/*
 * Converts NetworkInfo to and from a JSON object with three integer keys, using Moshi's streaming
 * reader and writer. fromJson reads the keys in any order into local holders and skips unknown
 * keys. It builds the object only after the closing brace, so each key must appear with a non-null
 * value or reading throws. toJson always writes all three keys in a fixed order.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * moshi适配器
 */
class NetworkInfoJsonAdapter(
        moshi: Moshi,
) : JsonAdapter<NetworkInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
            "connectType",
            "carrier",
            "type"
    )

    /**
     * One primitive Int adapter serves all three properties, even though it is requested under the
     * name connectType.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(
            Int::class.javaPrimitiveType!!,
            emptySet(),
            "connectType"
    )

    override fun fromJson(reader: JsonReader): NetworkInfo {
        reader.beginObject()
        var connectType: Int? = null
        var carrier: Int? = null
        var type: Int? = null

        loop@ while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for an unlisted key; both the
            // name and the value of such a key are skipped. A repeated key overwrites the earlier
            // value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    connectType = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                    "connectType", "connectType", reader
                            )
                }

                1 -> {
                    carrier = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                    "carrier", "carrier", reader
                            )
                }

                2 -> {
                    type = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("type", "type", reader)
                }
            }
        }
        reader.endObject()
        // A holder that is still null here means its key never appeared, and Util.missingProperty
        // turns that into a thrown exception.
        return NetworkInfo(
                connectType = connectType ?: throw Util.missingProperty(
                        "connectType", "connectType", reader
                ),
                carrier = carrier ?: throw Util.missingProperty("carrier", "carrier", reader),
                type = type ?: throw Util.missingProperty("type", "type", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: NetworkInfo?) {
        if (value_ == null) {
            throw NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("connectType")
        intAdapter.toJson(writer, value_.connectType)
        writer.name("carrier")
        intAdapter.toJson(writer, value_.carrier)
        writer.name("type")
        intAdapter.toJson(writer, value_.type)
        writer.endObject()
    }

    /**
     * The capacity fits the output exactly: 21 characters for "GeneratedJsonAdapter(", 11 for the
     * type name and 1 for the bracket make 33.
     */
    override fun toString(): String = buildString(capacity = 33) {
        append("GeneratedJsonAdapter(").append("NetworkInfo").append(')')
    }
}
