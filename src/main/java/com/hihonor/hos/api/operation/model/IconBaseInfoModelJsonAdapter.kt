/*
 * Maps IconBaseInfoModel to and from a flat JSON object of four string keys. One nullable String
 * adapter serves every field. fromJson collects values into locals, each with a presence flag, and
 * builds the model only after endObject. toJson writes the four keys in the order cpId, pState,
 * serviceId, serviceUId.
 */
package com.hihonor.hos.api.operation.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class IconBaseInfoModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<IconBaseInfoModel>() {
  /**
   * Indexes 0 to 3 in this table are the branch numbers in fromJson, so reordering or inserting a
   * key means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cpId", "pState", "serviceId",
      "serviceUId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "cpId")

  public override fun fromJson(reader: JsonReader): IconBaseInfoModel {
    reader.beginObject()
    var cpId: String? = null
    var cpId_set: Boolean = false
    var pState: String? = null
    var pState_set: Boolean = false
    var serviceId: String? = null
    var serviceId_set: Boolean = false
    var serviceUId: String? = null
    var serviceUId_set: Boolean = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          cpId = nullableStringAdapter.fromJson(reader)
          cpId_set = true
        }
        1 -> {
          pState = nullableStringAdapter.fromJson(reader)
          pState_set = true
        }
        2 -> {
          serviceId = nullableStringAdapter.fromJson(reader)
          serviceId_set = true
        }
        3 -> {
          serviceUId = nullableStringAdapter.fromJson(reader)
          serviceUId_set = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, input {"cpId":"a","x":1} skips x and leaves pState, serviceId and serviceUId at
    // their default null, because their flags stayed false.
    return IconBaseInfoModel().apply {
      if (cpId_set) {
        this.cpId = cpId
      }
      if (pState_set) {
        this.pState = pState
      }
      if (serviceId_set) {
        this.serviceId = serviceId
      }
      if (serviceUId_set) {
        this.serviceUId = serviceUId
      }
    }
  }

  public override fun toJson(writer: JsonWriter, value_: IconBaseInfoModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cpId")
    nullableStringAdapter.toJson(writer, value_.cpId)
    writer.name("pState")
    nullableStringAdapter.toJson(writer, value_.pState)
    writer.name("serviceId")
    nullableStringAdapter.toJson(writer, value_.serviceId)
    writer.name("serviceUId")
    nullableStringAdapter.toJson(writer, value_.serviceUId)
    writer.endObject()
  }

  /**
   * Capacity 39 is the exact length of the result: 21 characters of prefix, 17 of the class name
   * and one closing parenthesis.
   */
  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("IconBaseInfoModel").append(')')
  }
}
