/*
 * Converts IconPresentInfoModel to and from a JSON object of five optional string keys, using one
 * shared nullable string adapter. fromJson gathers the recognised values into locals with presence
 * flags and builds the model only after endObject, while toJson writes the same five names in a
 * fixed order.
 */
package com.hihonor.hos.api.operation.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class IconPresentInfoModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<IconPresentInfoModel>() {
  /**
   * A name's position in this list is its branch index in fromJson, so the two must be reordered
   * together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("brandName", "brief",
      "cornerMarkLargeUrl", "iconUrl", "serviceName")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "brandName")

  public override fun fromJson(reader: JsonReader): IconPresentInfoModel {
    var brandName: String? = null
    var brief: String? = null
    var cornerMarkLargeUrl: String? = null
    var iconUrl: String? = null
    var serviceName: String? = null
    // A flag turns true even for a JSON null, so an explicit null overwrites the property, while
    // an absent key leaves the constructor's value.
    var brandName_set = false
    var brief_set = false
    var cornerMarkLargeUrl_set = false
    var iconUrl_set = false
    var serviceName_set = false
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName yields a key's index in options, or -1 for any other key; a repeated key keeps
      // its last value, so "brief":"a" followed by "brief":null ends as null.
      when (reader.selectName(options)) {
        0 -> {
          brandName = nullableStringAdapter.fromJson(reader)
          brandName_set = true
        }
        1 -> {
          brief = nullableStringAdapter.fromJson(reader)
          brief_set = true
        }
        2 -> {
          cornerMarkLargeUrl = nullableStringAdapter.fromJson(reader)
          cornerMarkLargeUrl_set = true
        }
        3 -> {
          iconUrl = nullableStringAdapter.fromJson(reader)
          iconUrl_set = true
        }
        4 -> {
          serviceName = nullableStringAdapter.fromJson(reader)
          serviceName_set = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val result = IconPresentInfoModel()
    if (brandName_set) {
      result.brandName = brandName
    }
    if (brief_set) {
      result.brief = brief
    }
    if (cornerMarkLargeUrl_set) {
      result.cornerMarkLargeUrl = cornerMarkLargeUrl
    }
    if (iconUrl_set) {
      result.iconUrl = iconUrl
    }
    if (serviceName_set) {
      result.serviceName = serviceName
    }
    return result
  }

  /**
   * Every name is written even when its value is null; whether null entries reach the output
   * depends on the writer's serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, `value_`: IconPresentInfoModel?) {
    if (`value_` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("brandName")
    nullableStringAdapter.toJson(writer, `value_`.brandName)
    writer.name("brief")
    nullableStringAdapter.toJson(writer, `value_`.brief)
    writer.name("cornerMarkLargeUrl")
    nullableStringAdapter.toJson(writer, `value_`.cornerMarkLargeUrl)
    writer.name("iconUrl")
    nullableStringAdapter.toJson(writer, `value_`.iconUrl)
    writer.name("serviceName")
    nullableStringAdapter.toJson(writer, `value_`.serviceName)
    writer.endObject()
  }

  public override fun toString(): String = buildString { append("GeneratedJsonAdapter(").append("IconPresentInfoModel").append(")") }
}
