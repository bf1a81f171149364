/*
 * Converts HosDataJson to and from JSON objects by sending both fields through one Moshi adapter
 * for Any, so any nested value or null is accepted. fromJson matches each key by its index in
 * options, skips unknown keys, and leaves absent fields null. toJson always writes both names,
 * even when a value is null.
 */
package com.hihonor.feed.config.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class HosDataJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<HosDataJson>() {
  /**
   * The order here decides the when branches below: index 0 is areaList and index 1 is
   * presetSpaceInfos.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("areaList", "presetSpaceInfos")

  private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
      "areaList")

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("HosDataJson").append(')') }

  override fun fromJson(reader: JsonReader): HosDataJson {
    var areaList: Any? = null

    var presetSpaceInfos: Any? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          areaList = nullableAnyAdapter.fromJson(reader)
        }
        1 -> {
          presetSpaceInfos = nullableAnyAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value keeps the reader positioned on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return HosDataJson(
      areaList = areaList,
      presetSpaceInfos = presetSpaceInfos
    )
  }

  override fun toJson(writer: JsonWriter, value_: HosDataJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("areaList")
    nullableAnyAdapter.toJson(writer, value_.areaList)
    writer.name("presetSpaceInfos")
    nullableAnyAdapter.toJson(writer, value_.presetSpaceInfos)
    writer.endObject()
  }
}
