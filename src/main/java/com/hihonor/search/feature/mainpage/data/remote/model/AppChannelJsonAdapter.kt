/*
 * Reads and writes AppChannel as a JSON object with the keys appName, channelId, id and
 * packageName, using one non-null String adapter for all four. While reading, an explicit JSON
 * null is rejected at the key where it appears. After the object ends, any key that never appeared
 * is also rejected, so no defaults constructor or mask is needed. Unknown keys are skipped, and a
 * repeated key keeps its last value.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AppChannelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AppChannel>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("appName", "channelId", "id", "packageName")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "appName")

  override fun fromJson(reader: JsonReader): AppChannel {
    reader.beginObject()
    var appName: String? = null
    var channelId: String? = null
    var id: String? = null
    var packageName: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null fails right here, naming the key, before any later keys are read.
        0 -> appName = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("appName", "appName", reader)
        1 -> channelId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("channelId", "channelId", reader)
        2 -> id = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("id", "id", reader)
        3 -> packageName = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("packageName", "packageName", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each local can be null here only if its key was missing, because nulls were already rejected
    // in the loop. The first missing key in argument order is the one reported.
    return AppChannel(
        appName = appName ?: throw Util.missingProperty("appName", "appName", reader),
        channelId = channelId ?: throw Util.missingProperty("channelId", "channelId",
            reader),
        id = id ?: throw Util.missingProperty("id", "id", reader),
        packageName = packageName ?: throw Util.missingProperty("packageName",
            "packageName", reader),
    )
  }

  /**
   * Writes all four keys in a fixed order; a null AppChannel is refused rather than written as
   * JSON null.
   */
  override fun toJson(writer: JsonWriter, value: AppChannel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("appName")
    stringAdapter.toJson(writer, value.appName)
    writer.name("channelId")
    stringAdapter.toJson(writer, value.channelId)
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("packageName")
    stringAdapter.toJson(writer, value.packageName)
    writer.endObject()
  }

  override fun toString(): String = buildString(32) {
    append("GeneratedJsonAdapter(").append("AppChannel").append(')')
  }
}
