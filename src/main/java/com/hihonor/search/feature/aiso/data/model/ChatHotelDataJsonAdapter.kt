/*
 * Converts ChatHotelData to and from a JSON object with one "name" string, using a String adapter
 * from Moshi for the value. Unknown keys are skipped on read, and a null or missing name throws
 * rather than producing an object.
 */
package com.hihonor.search.feature.aiso.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ChatHotelDataJsonAdapter(moshi: Moshi) : JsonAdapter<ChatHotelData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name")

  private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  public override fun fromJson(reader: JsonReader): ChatHotelData {
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If "name" repeats, the last value is kept, and a JSON null throws at once.
        0 -> name = nameAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("name", "name", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, including nested objects or arrays, so the reader
          // is positioned at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ChatHotelData(
        name = name ?: throw Util.missingProperty("name", "name", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: ChatHotelData?) {
    // Writing null throws, and wrapping with nullSafe() lets it emit JSON null instead.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nameAdapter.toJson(writer, value.name)
    writer.endObject()
  }

    override fun toString(): String {
        return buildString(35) {
            append("GeneratedJsonAdapter(")
            append("ChatHotelData")
            append(')')
        }
    }
}
