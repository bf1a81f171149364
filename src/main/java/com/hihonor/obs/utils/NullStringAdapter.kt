/*
 * Reads a JSON string, turning a JSON null into an empty string after consuming it. Writing passes
 * the value, null included, straight to the writer.
 */
package com.hihonor.obs.utils

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

internal object NullStringAdapter : JsonAdapter<String>() {
  @FromJson
  override fun fromJson(reader: JsonReader): String {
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
