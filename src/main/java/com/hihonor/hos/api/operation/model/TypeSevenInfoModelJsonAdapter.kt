/*
 * Reads and writes TypeSevenInfoModel as a JSON object of six string keys through Moshi. fromJson
 * streams the object once and sends each key, by its index in the option table, to a local and a
 * presence flag. After endObject it builds the model and copies in only the values that were
 * present. toJson writes the six keys in the same order as the table.
 */
package com.hihonor.hos.api.operation.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class TypeSevenInfoModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TypeSevenInfoModel>() {
  /**
   * The order of this list fixes the indices 0 to 5 used by the when branches. Reordering it
   * without renumbering the branches would store values in the wrong properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("backgroundUrl", "iconSize",
      "iconUrl", "newIconSize", "title", "titleColor")

  /**
   * Moshi's standard String adapter accepts null, so a JSON null reads as null. A JSON number
   * comes back as its text, while an object, array or boolean value raises an error.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "backgroundUrl")

  override fun toString(): String = "GeneratedJsonAdapter(TypeSevenInfoModel)"

  override fun fromJson(reader: JsonReader): TypeSevenInfoModel {
    var backgroundUrl: String? = null
    var iconSize: String? = null
    var iconUrl: String? = null
    var newIconSize: String? = null
    var title: String? = null
    var titleColor: String? = null
    var backgroundUrl_set = false
    var iconSize_set = false
    var iconUrl_set = false
    var newIconSize_set = false
    var title_set = false
    var titleColor_set = false
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for any key not in options, including a key that differs only in
      // letter case.
      when (reader.selectName(options)) {
        0 -> {
          backgroundUrl = nullableStringAdapter.fromJson(reader)
          backgroundUrl_set = true
        }
        1 -> {
          iconSize = nullableStringAdapter.fromJson(reader)
          iconSize_set = true
        }
        2 -> {
          iconUrl = nullableStringAdapter.fromJson(reader)
          iconUrl_set = true
        }
        3 -> {
          newIconSize = nullableStringAdapter.fromJson(reader)
          newIconSize_set = true
        }
        4 -> {
          title = nullableStringAdapter.fromJson(reader)
          title_set = true
        }
        5 -> {
          titleColor = nullableStringAdapter.fromJson(reader)
          titleColor_set = true
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // endObject consumes the closing brace, leaving the reader positioned for whatever encloses
    // this object.
    reader.endObject()
    return com.hihonor.hos.api.operation.model.TypeSevenInfoModel().apply {
      if (backgroundUrl_set) {
        this.backgroundUrl = backgroundUrl
      }
      if (iconSize_set) {
        this.iconSize = iconSize
      }
      if (iconUrl_set) {
        this.iconUrl = iconUrl
      }
      if (newIconSize_set) {
        this.newIconSize = newIconSize
      }
      if (title_set) {
        this.title = title
      }
      if (titleColor_set) {
        this.titleColor = titleColor
      }
    }
  }

  override fun toJson(writer: JsonWriter, value_: TypeSevenInfoModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("backgroundUrl")
    nullableStringAdapter.toJson(writer, value_.backgroundUrl)
    writer.name("iconSize")
    nullableStringAdapter.toJson(writer, value_.iconSize)
    writer.name("iconUrl")
    nullableStringAdapter.toJson(writer, value_.iconUrl)
    writer.name("newIconSize")
    nullableStringAdapter.toJson(writer, value_.newIconSize)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("titleColor")
    nullableStringAdapter.toJson(writer, value_.titleColor)
    writer.endObject()
  }
}
