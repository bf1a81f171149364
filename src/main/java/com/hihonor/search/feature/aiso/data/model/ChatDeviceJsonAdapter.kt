/*
 * Converts ChatDevice to and from a JSON object with one "timeZone" string, reading and writing
 * the string through an adapter fetched from Moshi. Reading keeps the matched value and skips any
 * other key, and writing always emits that one key.
 */
package com.hihonor.search.feature.aiso.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ChatDeviceJsonAdapter(moshi: Moshi) : JsonAdapter<ChatDevice>() {
  private val options: JsonReader.Options = JsonReader.Options.of("timeZone")

  private val timeZoneAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "timeZone")

  public override fun fromJson(reader: JsonReader): ChatDevice {
    var timeZone: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for "timeZone" and -1 for any other key.
      when (reader.selectName(options)) {
        // If "timeZone" repeats, the last value wins, and a JSON null throws instead of being
        // stored.
        0 -> timeZone = timeZoneAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("timeZone", "timeZone", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent key throws, since ChatDevice has no default for timeZone.
    return ChatDevice(
        timeZone = timeZone ?: throw Util.missingProperty("timeZone", "timeZone", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: ChatDevice?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("timeZone")
    timeZoneAdapter.toJson(writer, value.timeZone)
    writer.endObject()
  }

    override fun toString(): String {
        return buildString(32) {
            append("GeneratedJsonAdapter(")
            append("ChatDevice")
            append(')')
        }
    }
}
