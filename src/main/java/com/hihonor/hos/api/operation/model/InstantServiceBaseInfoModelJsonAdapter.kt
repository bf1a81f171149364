/*
 * Converts InstantServiceBaseInfoModel to and from JSON, using one string adapter for the three
 * text keys and an Int adapter for layoutType. fromJson flags each key it sees and copies only the
 * flagged values into a new model after the object ends; toJson writes the four names in options
 * order.
 */
package com.hihonor.hos.api.operation.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class InstantServiceBaseInfoModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<InstantServiceBaseInfoModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("brandName", "layoutType",
      "serviceId", "serviceName")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "brandName")

  /**
   * javaObjectType requests the boxed Integer adapter, which lets a JSON null map to a null
   * layoutType.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "layoutType")

  public override fun fromJson(reader: JsonReader): InstantServiceBaseInfoModel {
    var brandName: String? = null
    var layoutType: Int? = null
    var serviceId: String? = null
    var serviceName: String? = null
    var brandName_set = false
    var layoutType_set = false
    var serviceId_set = false
    var serviceName_set = false
    reader.beginObject()
    while (reader.hasNext()) {
      // Branch numbers follow options: 0 is brandName, 1 is layoutType, 2 is serviceId, 3 is
      // serviceName, and -1 is anything else. A layoutType such as 3 is read as an Int; a
      // non-integer number there makes the Int adapter fail.
      when (reader.selectName(options)) {
        0 -> {
          brandName = nullableStringAdapter.fromJson(reader)
          brandName_set = true
        }
        1 -> {
          layoutType = nullableIntAdapter.fromJson(reader)
          layoutType_set = true
        }
        2 -> {
          serviceId = nullableStringAdapter.fromJson(reader)
          serviceId_set = true
        }
        3 -> {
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
    // Unflagged properties keep the null defaults of the no-arg constructor.
    val result = InstantServiceBaseInfoModel()
    if (brandName_set) {
      result.brandName = brandName
    }
    if (layoutType_set) {
      result.layoutType = layoutType
    }
    if (serviceId_set) {
      result.serviceId = serviceId
    }
    if (serviceName_set) {
      result.serviceName = serviceName
    }
    return result
  }

  /**
   * A null model throws here; a null layoutType or string is handed to its adapter, and the
   * writer's serializeNulls setting decides whether it appears.
   */
  public override fun toJson(writer: JsonWriter, `value_`: InstantServiceBaseInfoModel?) {
    if (`value_` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("brandName")
    nullableStringAdapter.toJson(writer, `value_`.brandName)
    writer.name("layoutType")
    nullableIntAdapter.toJson(writer, `value_`.layoutType)
    writer.name("serviceId")
    nullableStringAdapter.toJson(writer, `value_`.serviceId)
    writer.name("serviceName")
    nullableStringAdapter.toJson(writer, `value_`.serviceName)
    writer.endObject()
  }

  public override fun toString(): String = buildString {
      append("GeneratedJsonAdapter(").append("InstantServiceBaseInfoModel").append(")") }
}
