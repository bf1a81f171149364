/*
 * Converts CosTemCredentials to and from a JSON object with the single key tempValue, whose value
 * is read and written by the adapter Moshi supplies for CosAuthInfo. Other keys are skipped, and
 * an object without tempValue gives a CosTemCredentials whose tempValue is null.
 */
package com.hihonor.obs.cloud.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CosTemCredentialsJsonAdapter(moshi: Moshi) : JsonAdapter<CosTemCredentials>() {
    /**
     * Index 0 from selectName stands for tempValue, and -1 stands for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("tempValue")

    private val tempValueAdapter: JsonAdapter<CosAuthInfo> = moshi.adapter(
        CosAuthInfo::class.java,
        emptySet(), "tempValue"
    )

    override fun toString(): String = "GeneratedJsonAdapter(CosTemCredentials)"

    override fun fromJson(reader: JsonReader): CosTemCredentials {
        reader.beginObject()
        var tempValue: CosAuthInfo? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // Any exception from the nested adapter propagates, so one bad field inside
                // tempValue fails the whole read.
                0 -> tempValue = tempValueAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        return CosTemCredentials(tempValue = tempValue)
    }

    override fun toJson(writer: JsonWriter, value: CosTemCredentials?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() " +
                    "to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("tempValue")
        tempValueAdapter.toJson(writer, value.tempValue)
        writer.endObject()
    }
}
