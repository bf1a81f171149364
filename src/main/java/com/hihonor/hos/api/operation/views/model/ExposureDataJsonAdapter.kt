/*
 * Reads and writes ExposureData as a JSON object for Moshi. Reading matches each key by index
 * against a fixed options list, fills nullable locals and skips unknown keys. After the object
 * ends, it throws if any of the four fields never appeared, while an explicit JSON null throws at
 * once. Writing emits the four fields in a fixed order, sharing one String adapter and one Long
 * adapter.
 */
package com.hihonor.hos.api.operation.views.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * @description ExposureData的Json序列化映射类
 */
internal class ExposureDataJsonAdapter(moshi: Moshi) : JsonAdapter<ExposureData>() {

  /**
   * The positions here (0 to 3) must match the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of( "showId", "state", "time",
      "duration")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "showId")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "time")

  override fun fromJson(reader: JsonReader): ExposureData {
    reader.beginObject()
    var showId: String? = null
    var state: String? = null
    var time: Long? = null
    var duration: Long? = null
    // A repeated key is read again and its last value wins.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> showId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("showId", "showId",
            reader)

        1 -> state = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state", "state",
            reader)

        2 -> time = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("time", "time",
            reader)

        3 -> duration = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("duration",
            "duration", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing fields are checked only here, in argument order, so {"showId":"a"} fails on state
    // first.
    return ExposureData(
        showId = showId ?: throw Util.missingProperty("showId", "showId", reader),
        state = state ?: throw Util.missingProperty("state", "state", reader),
        time = time ?: throw Util.missingProperty("time", "time", reader),
        duration = duration ?: throw Util.missingProperty("duration", "duration", reader)
    )
  }

  override fun toJson(writer: JsonWriter, `value`: ExposureData?) {
    if (`value` == null) {
      // A null value is rejected, so nullable writing needs the nullSafe wrapper.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("showId")
    stringAdapter.toJson(writer, `value`.showId)
    writer.name("state")
    stringAdapter.toJson(writer, `value`.state)
    writer.name("time")
    longAdapter.toJson(writer, `value`.time)
    writer.name("duration")
    longAdapter.toJson(writer, `value`.duration)
    writer.endObject()
  }

  /**
   * Capacity 34 is the exact length of the produced string: 21 for the prefix, 12 for the name, 1
   * for the parenthesis.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("ExposureData").append(')') }
}
