/*
 * Moshi adapter for TypeNineInfoModel with three string keys, which it reads in any order and
 * writes in a fixed order. fromJson collects the values into locals, then creates the model and
 * copies in only the keys that appeared.
 */
package com.hihonor.hos.api.operation.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class TypeNineInfoModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TypeNineInfoModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("backgroundUrl", "subTitle",
      "title")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "backgroundUrl")

  override fun toString(): String = "GeneratedJsonAdapter(TypeNineInfoModel)"

  override fun fromJson(reader: JsonReader): TypeNineInfoModel {
    var backgroundUrl: String? = null
    var subTitle: String? = null
    var title: String? = null
    // With this model's null defaults, a missing key and an explicit JSON null give the same
    // result. The flags matter only if a default changes.
    var backgroundUrl_set = false
    var subTitle_set = false
    var title_set = false
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key repeats, the later value replaces the earlier one, because each branch simply
      // reassigns its local.
      when (reader.selectName(options)) {
        0 -> {
          backgroundUrl = nullableStringAdapter.fromJson(reader)
          backgroundUrl_set = true
        }
        1 -> {
          subTitle = nullableStringAdapter.fromJson(reader)
          subTitle_set = true
        }
        2 -> {
          title = nullableStringAdapter.fromJson(reader)
          title_set = true
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return com.hihonor.hos.api.operation.model.TypeNineInfoModel().apply {
      if (backgroundUrl_set) {
        this.backgroundUrl = backgroundUrl
      }
      if (subTitle_set) {
        this.subTitle = subTitle
      }
      if (title_set) {
        this.title = title
      }
    }
  }

  /**
   * Throws on a null model rather than writing JSON null; a nullSafe() wrapper is needed for that.
   * Null properties still emit their key, and whether the null appears in the output depends on
   * the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: TypeNineInfoModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("backgroundUrl")
    nullableStringAdapter.toJson(writer, value_.backgroundUrl)
    writer.name("subTitle")
    nullableStringAdapter.toJson(writer, value_.subTitle)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.endObject()
  }
}
