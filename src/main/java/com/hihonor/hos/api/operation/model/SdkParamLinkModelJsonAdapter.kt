/*
 * Converts SdkParamLinkModel to and from JSON with Moshi. It reads the keys minVersionCode,
 * parameters and pkgName in any order and always writes them in that order.
 */
package com.hihonor.hos.api.operation.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SdkParamLinkModelJsonAdapter(moshi: Moshi) : JsonAdapter<SdkParamLinkModel>() {
  /**
   * selectName returns 0, 1 or 2 by position here, matching the when branches; any other key
   * returns -1 and is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("minVersionCode", "parameters",
      "pkgName")

  /**
   * Serves both String members, minVersionCode and pkgName.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "minVersionCode")

  private val nullableSdkParametersModelAdapter: JsonAdapter<SdkParametersModel?> =
      moshi.adapter(SdkParametersModel::class.java, emptySet(), "parameters")

  /**
   * Capacity 39 equals 21 prefix characters plus 17 for "SdkParamLinkModel" plus 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(39) {
    append("GeneratedJsonAdapter(").append("SdkParamLinkModel").append(')')
  }

  override fun fromJson(reader: JsonReader): SdkParamLinkModel {
    var minVersionCode: String? = null
    var parameters: SdkParametersModel? = null
    var pkgName: String? = null
    // A member is assigned below only when its flag is true, so {"pkgName": "x"} leaves
    // minVersionCode and parameters at their defaults of null.
    var minVersionCodeSet = false
    var parametersSet = false
    var pkgNameSet = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          minVersionCode = nullableStringAdapter.fromJson(reader)
          minVersionCodeSet = true
        }

        1 -> {
          parameters = nullableSdkParametersModelAdapter.fromJson(reader)
          parametersSet = true
        }

        2 -> {
          pkgName = nullableStringAdapter.fromJson(reader)
          pkgNameSet = true
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    var result: SdkParamLinkModel = SdkParamLinkModel()
    if (minVersionCodeSet) {
      result.minVersionCode = minVersionCode
    }
    if (parametersSet) {
      result.parameters = parameters
    }
    if (pkgNameSet) {
      result.pkgName = pkgName
    }
    return result
  }

  /**
   * Throws for a null model; writing JSON null requires nullSafe() on this adapter.
   */
  override fun toJson(writer: JsonWriter, value_: SdkParamLinkModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Names are written even for null members; with serializeNulls off, the writer omits those
    // pairs.
    writer.beginObject()
    writer.name("minVersionCode")
    nullableStringAdapter.toJson(writer, value_.minVersionCode)
    writer.name("parameters")
    nullableSdkParametersModelAdapter.toJson(writer, value_.parameters)
    writer.name("pkgName")
    nullableStringAdapter.toJson(writer, value_.pkgName)
    writer.endObject()
  }
}
