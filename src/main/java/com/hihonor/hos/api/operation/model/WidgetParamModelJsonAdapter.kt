/*
 * Converts WidgetParamModel to and from a JSON object with five string keys using Moshi. fromJson
 * reads keys in any order and matches each by its index in the option table, recording the value
 * and a presence flag. It skips anything else and, after the object ends, assigns only the present
 * values to a new model. toJson writes the five keys in table order through the shared string
 * adapter.
 */
package com.hihonor.hos.api.operation.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class WidgetParamModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WidgetParamModel>() {
  /**
   * Indices 0 to 4 follow this list exactly and must match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("minAndroidApiLevel", "minVersion",
      "showClassName", "showPackageName", "versionCode")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "minAndroidApiLevel")

  override fun toString(): String = "GeneratedJsonAdapter(WidgetParamModel)"

  override fun fromJson(reader: JsonReader): WidgetParamModel {
    var minAndroidApiLevel: String? = null
    var minVersion: String? = null
    var showClassName: String? = null
    var showPackageName: String? = null
    var versionCode: String? = null
    var minAndroidApiLevel_set = false
    var minVersion_set = false
    var showClassName_set = false
    var showPackageName_set = false
    var versionCode_set = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // The string adapter reads a numeric JSON value such as 26 as the text "26", so input
          // that sends numbers still fills these properties.
          minAndroidApiLevel = nullableStringAdapter.fromJson(reader)
          minAndroidApiLevel_set = true
        }
        1 -> {
          minVersion = nullableStringAdapter.fromJson(reader)
          minVersion_set = true
        }
        2 -> {
          showClassName = nullableStringAdapter.fromJson(reader)
          showClassName_set = true
        }
        3 -> {
          showPackageName = nullableStringAdapter.fromJson(reader)
          showPackageName_set = true
        }
        4 -> {
          versionCode = nullableStringAdapter.fromJson(reader)
          versionCode_set = true
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Properties are assigned inside apply on a new instance only after parsing finishes, so a
    // failure partway through the object throws before any model is created.
    return com.hihonor.hos.api.operation.model.WidgetParamModel().apply {
      if (minAndroidApiLevel_set) {
        this.minAndroidApiLevel = minAndroidApiLevel
      }
      if (minVersion_set) {
        this.minVersion = minVersion
      }
      if (showClassName_set) {
        this.showClassName = showClassName
      }
      if (showPackageName_set) {
        this.showPackageName = showPackageName
      }
      if (versionCode_set) {
        this.versionCode = versionCode
      }
    }
  }

  override fun toJson(writer: JsonWriter, value_: WidgetParamModel?) {
    // Fails on a null model; a caller that needs JSON null must wrap the adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("minAndroidApiLevel")
    nullableStringAdapter.toJson(writer, value_.minAndroidApiLevel)
    writer.name("minVersion")
    nullableStringAdapter.toJson(writer, value_.minVersion)
    writer.name("showClassName")
    nullableStringAdapter.toJson(writer, value_.showClassName)
    writer.name("showPackageName")
    nullableStringAdapter.toJson(writer, value_.showPackageName)
    writer.name("versionCode")
    nullableStringAdapter.toJson(writer, value_.versionCode)
    writer.endObject()
  }
}
