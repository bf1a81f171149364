/*
 * Converts IconInfoModel to and from a JSON object holding two nested objects, iconBaseInfo and
 * presentInfo. Each is handed to the adapter the Moshi instance provides for IconBaseInfoModel or
 * IconPresentInfoModel. This class only routes keys and assembles the outer model.
 */
package com.hihonor.hos.api.operation.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class IconInfoModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<IconInfoModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("iconBaseInfo", "presentInfo")

  private val nullableIconBaseInfoModelAdapter: JsonAdapter<IconBaseInfoModel?> =
      moshi.adapter(IconBaseInfoModel::class.java, emptySet(), "iconBaseInfo")

  private val nullableIconPresentInfoModelAdapter: JsonAdapter<IconPresentInfoModel?> =
      moshi.adapter(IconPresentInfoModel::class.java, emptySet(), "presentInfo")

  public override fun fromJson(reader: JsonReader): IconInfoModel {
    reader.beginObject()
    var iconBaseInfo: IconBaseInfoModel? = null
    var iconBaseInfo_set: Boolean = false
    var presentInfo: IconPresentInfoModel? = null
    var presentInfo_set: Boolean = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null here still sets the flag, so it assigns null, which matches the
          // default. Parsing errors from the nested adapter propagate out of fromJson.
          iconBaseInfo = nullableIconBaseInfoModelAdapter.fromJson(reader)
          iconBaseInfo_set = true
        }
        1 -> {
          presentInfo = nullableIconPresentInfoModelAdapter.fromJson(reader)
          presentInfo_set = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return IconInfoModel().apply {
      if (iconBaseInfo_set) {
        this.iconBaseInfo = iconBaseInfo
      }
      if (presentInfo_set) {
        this.presentInfo = presentInfo
      }
    }
  }

  /**
   * Writing a null model throws rather than emitting JSON null, so callers that need null support
   * must wrap the adapter with nullSafe().
   */
  public override fun toJson(writer: JsonWriter, value_: IconInfoModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("iconBaseInfo")
    nullableIconBaseInfoModelAdapter.toJson(writer, value_.iconBaseInfo)
    writer.name("presentInfo")
    nullableIconPresentInfoModelAdapter.toJson(writer, value_.presentInfo)
    writer.endObject()
  }

  /**
   * Capacity 35 equals the 21-character prefix plus the 13-character class name and the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("IconInfoModel").append(')')
  }
}
