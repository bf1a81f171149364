/*
 * Moshi string adapter that reads JSON null as an empty string and writes values unchanged, null
 * as JSON null.
 */
package com.hihonor.obs.cloud

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

object NullStringAdapter : JsonAdapter<String>() {
    @FromJson
    override fun fromJson(reader: JsonReader): String = if (reader.peek() != JsonReader.Token.NULL) {
        reader.nextString()
    } else {
        // Consuming the null token keeps the reader positioned at the next entry.
        reader.nextNull<Unit>()
        ""
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: String?) {
        writer.value(value)
    }
}
