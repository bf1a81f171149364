/*
 * A Moshi adapter that reads a JSON null as an empty string and otherwise reads the string as it
 * is; writing passes the value straight to the writer.
 */
package com.hihonor.search.utils

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

object NullStringAdapter : JsonAdapter<String>() {
    @FromJson
    override fun fromJson(reader: JsonReader): String? {
        if (reader.peek() != JsonReader.Token.NULL) {
            return reader.nextString()
        }
        // This consumes the null token, so the reader moves on to the next value.
        reader.nextNull<Any?>()
        return ""
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: String?) {
        writer.value(value)
    }
}
