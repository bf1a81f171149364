/*
 * Converts JSParamModel to and from a flat JSON object of five string keys, all handled by one
 * nullable string adapter. fromJson records each recognised key with a presence flag and applies
 * only those to a new model once the object closes; toJson writes all five names in options order.
 */
package com.hihonor.hos.api.operation.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class JSParamModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<JSParamModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("minPlatformVersion", "preload",
      "showPackageName", "showUrl", "versionCode")

  /**
   * One adapter serves all five keys; the name passed is the first key and does not limit which
   * fields it reads.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "minPlatformVersion")

  public override fun fromJson(reader: JsonReader): JSParamModel {
    var minPlatformVersion: String? = null
    var preload: String? = null
    var showPackageName: String? = null
    var showUrl: String? = null
    var versionCode: String? = null
    var minPlatformVersion_set = false
    var preload_set = false
    var showPackageName_set = false
    var showUrl_set = false
    var versionCode_set = false
    reader.beginObject()
    while (reader.hasNext()) {
      // Branch indexes match options order; a key outside the five goes to -1 and is dropped, so a
      // misspelled key such as showURL is silently ignored.
      when (reader.selectName(options)) {
        0 -> {
          minPlatformVersion = nullableStringAdapter.fromJson(reader)
          minPlatformVersion_set = true
        }
        1 -> {
          preload = nullableStringAdapter.fromJson(reader)
          preload_set = true
        }
        2 -> {
          showPackageName = nullableStringAdapter.fromJson(reader)
          showPackageName_set = true
        }
        3 -> {
          showUrl = nullableStringAdapter.fromJson(reader)
          showUrl_set = true
        }
        4 -> {
          versionCode = nullableStringAdapter.fromJson(reader)
          versionCode_set = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Properties whose key never appeared keep the constructor's null, so an empty object {}
    // yields a model with every field null.
    val result = JSParamModel()
    if (minPlatformVersion_set) {
      result.minPlatformVersion = minPlatformVersion
    }
    if (preload_set) {
      result.preload = preload
    }
    if (showPackageName_set) {
      result.showPackageName = showPackageName
    }
    if (showUrl_set) {
      result.showUrl = showUrl
    }
    if (versionCode_set) {
      result.versionCode = versionCode
    }
    return result
  }

  /**
   * Throws on a null model rather than writing null; otherwise emits all five names even when
   * their values are null, subject to the writer's serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, `value_`: JSParamModel?) {
    if (`value_` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("minPlatformVersion")
    nullableStringAdapter.toJson(writer, `value_`.minPlatformVersion)
    writer.name("preload")
    nullableStringAdapter.toJson(writer, `value_`.preload)
    writer.name("showPackageName")
    nullableStringAdapter.toJson(writer, `value_`.showPackageName)
    writer.name("showUrl")
    nullableStringAdapter.toJson(writer, `value_`.showUrl)
    writer.name("versionCode")
    nullableStringAdapter.toJson(writer, `value_`.versionCode)
    writer.endObject()
  }

  public override fun toString(): String = buildString { append("GeneratedJsonAdapter(").append("JSParamModel").append(")") }
}
