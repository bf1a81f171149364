/*
 * Moshi adapter that maps TypeTwoInfoModel to a JSON object with four string keys. Keys may arrive
 * in any order. Each matched key fills a local and sets a flag, and unknown keys are skipped. The
 * model is built only after the whole object has been read.
 */
package com.hihonor.hos.api.operation.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class TypeTwoInfoModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TypeTwoInfoModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("iconSize", "iconUrl", "subTitle",
      "title")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "iconSize")

  override fun toString(): String = "GeneratedJsonAdapter(TypeTwoInfoModel)"

  override fun fromJson(reader: JsonReader): TypeTwoInfoModel {
    var iconSize: String? = null
    var iconUrl: String? = null
    var subTitle: String? = null
    var title: String? = null
    // A flag is set even when the value is JSON null. With this model's defaults, an explicit null
    // and a missing key therefore both end as null.
    var iconSize_set = false
    var iconUrl_set = false
    var subTitle_set = false
    var title_set = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          iconSize = nullableStringAdapter.fromJson(reader)
          iconSize_set = true
        }
        1 -> {
          iconUrl = nullableStringAdapter.fromJson(reader)
          iconUrl_set = true
        }
        2 -> {
          subTitle = nullableStringAdapter.fromJson(reader)
          subTitle_set = true
        }
        3 -> {
          title = nullableStringAdapter.fromJson(reader)
          title_set = true
        }
        -1 -> {
          // skipName drops the unmatched key and skipValue drops its value, including any nested
          // object or array.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return com.hihonor.hos.api.operation.model.TypeTwoInfoModel().apply {
      if (iconSize_set) {
        this.iconSize = iconSize
      }
      if (iconUrl_set) {
        this.iconUrl = iconUrl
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
   * Emits every property key, null ones included, in the same order as options. Reading does not
   * depend on this order.
   */
  override fun toJson(writer: JsonWriter, value_: TypeTwoInfoModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("iconSize")
    nullableStringAdapter.toJson(writer, value_.iconSize)
    writer.name("iconUrl")
    nullableStringAdapter.toJson(writer, value_.iconUrl)
    writer.name("subTitle")
    nullableStringAdapter.toJson(writer, value_.subTitle)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.endObject()
  }
}
