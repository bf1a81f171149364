/*
 * Converts between TypeElevenInfoModel and a JSON object with five string keys using Moshi.
 * Reading walks the object once and matches each key by its index in the option table. Each
 * matched value goes into a local, a per-key flag is raised, and unknown keys are skipped. The
 * model is built only after the object closes, and only flagged properties are assigned. Writing
 * emits all five keys in a fixed order through one shared string adapter.
 */
package com.hihonor.hos.api.operation.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class TypeElevenInfoModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TypeElevenInfoModel>() {
  /**
   * selectName returns the position of a name in this list, and the when branches in fromJson
   * match those positions. A new key must be appended here and get a branch with the next index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cornerMarkSmallLoc",
      "cornerMarkSmallSize",
      "cornerMarkSmallUrl",
      "iconSize",
      "iconUrl")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "cornerMarkSmallLoc")

  override fun toString(): String = "GeneratedJsonAdapter(TypeElevenInfoModel)"

  override fun fromJson(reader: JsonReader): TypeElevenInfoModel {
    var cornerMarkSmallLoc: String? = null
    var cornerMarkSmallSize: String? = null
    var cornerMarkSmallUrl: String? = null
    var iconSize: String? = null
    var iconUrl: String? = null
    // A flag records that its key appeared, even when the value was JSON null. Only flagged
    // properties are assigned, so a missing key keeps whatever TypeElevenInfoModel sets by
    // default.
    var cornerMarkSmallLoc_set = false
    var cornerMarkSmallSize_set = false
    var cornerMarkSmallUrl_set = false
    var iconSize_set = false
    var iconUrl_set = false
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key repeats, its local is overwritten, so the last occurrence wins.
      when (reader.selectName(options)) {
        0 -> {
          cornerMarkSmallLoc = nullableStringAdapter.fromJson(reader)
          cornerMarkSmallLoc_set = true
        }
        1 -> {
          cornerMarkSmallSize = nullableStringAdapter.fromJson(reader)
          cornerMarkSmallSize_set = true
        }
        2 -> {
          cornerMarkSmallUrl = nullableStringAdapter.fromJson(reader)
          cornerMarkSmallUrl_set = true
        }
        3 -> {
          iconSize = nullableStringAdapter.fromJson(reader)
          iconSize_set = true
        }
        4 -> {
          iconUrl = nullableStringAdapter.fromJson(reader)
          iconUrl_set = true
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TypeElevenInfoModel().apply {
      if (cornerMarkSmallLoc_set) {
        this.cornerMarkSmallLoc = cornerMarkSmallLoc
      }
      if (cornerMarkSmallSize_set) {
        this.cornerMarkSmallSize = cornerMarkSmallSize
      }
      if (cornerMarkSmallUrl_set) {
        this.cornerMarkSmallUrl = cornerMarkSmallUrl
      }
      if (iconSize_set) {
        this.iconSize = iconSize
      }
      if (iconUrl_set) {
        this.iconUrl = iconUrl
      }
    }
  }

  override fun toJson(writer: JsonWriter, value_: TypeElevenInfoModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cornerMarkSmallLoc")
    nullableStringAdapter.toJson(writer, value_.cornerMarkSmallLoc)
    writer.name("cornerMarkSmallSize")
    nullableStringAdapter.toJson(writer, value_.cornerMarkSmallSize)
    writer.name("cornerMarkSmallUrl")
    nullableStringAdapter.toJson(writer, value_.cornerMarkSmallUrl)
    writer.name("iconSize")
    nullableStringAdapter.toJson(writer, value_.iconSize)
    writer.name("iconUrl")
    nullableStringAdapter.toJson(writer, value_.iconUrl)
    writer.endObject()
  }
}
