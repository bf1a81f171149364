/*
 * Moshi adapter for String that reads a JSON null as an empty string, so decoded fields get ""
 * instead of null, and writes values through writer.value.
 */
package com.hihonor.hos.utils

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

internal object NullStringAdapter : JsonAdapter<String>() {
    @FromJson
    override fun fromJson(reader: JsonReader): String? {
        // A null token is consumed with nextNull before returning "", so the reader moves past it.
        return if (reader.peek() != JsonReader.Token.NULL) {
            reader.nextString()
        } else {
            reader.nextNull<Unit>()
            ""
        }
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: String?) {
        writer.value(value)
    }

}
