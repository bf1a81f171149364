/*
 * Converts VersionCode to and from a JSON object through one nullable-string adapter shared by
 * both keys. fromJson reads key by key and builds the data class after the object closes; toJson
 * writes both keys in a fixed order.
 */
package com.hihonor.feed.net.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

internal class VersionCodeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VersionCode>() {
    /**
     * Option index must match the when branches below: 0 is minVersionCode, 1 is maxVersionCode.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("minVersionCode", "maxVersionCode")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "minVersionCode")

    public override fun toString(): String = "GeneratedJsonAdapter(VersionCode)"

    @Throws(IOException::class)
    public override fun fromJson(reader: JsonReader): VersionCode {
        var minVersionCode: String? = null
        var maxVersionCode: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
          // Absent keys stay null, a repeated key keeps its last value, and unknown keys return -1
          // and are skipped.
          when (reader.selectName(options)) {
            0 -> minVersionCode = nullableStringAdapter.fromJson(reader)
            1 -> maxVersionCode = nullableStringAdapter.fromJson(reader)
            -1 -> {
              reader.skipName()
              reader.skipValue()
            }
          }
        }
        reader.endObject()
        return VersionCode(
            minVersionCode = minVersionCode,
            maxVersionCode = maxVersionCode
        )
    }

    @Throws(IOException::class)
    public override fun toJson(writer: JsonWriter, value_: VersionCode?) {
        // A null object is rejected; callers needing nulls wrap this adapter with nullSafe().
        if (value_ == null) {
           throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("minVersionCode")
        nullableStringAdapter.toJson(writer, value_.minVersionCode)
        writer.name("maxVersionCode")
        nullableStringAdapter.toJson(writer, value_.maxVersionCode)
        writer.endObject()
    }
}
