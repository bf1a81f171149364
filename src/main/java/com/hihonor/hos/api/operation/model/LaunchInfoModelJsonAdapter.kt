/*
 * Converts LaunchInfoModel to and from a JSON object with Moshi, handling the keys extBizInfo,
 * frequencyCtrlInfoList, positionInfo and reportInfo. fromJson reads the keys into locals, then
 * builds the model with its no-argument constructor and copies over only the keys that appeared.
 * toJson writes all four keys in a fixed order. Nested values go through the three adapters
 * obtained from the Moshi instance when this adapter is constructed.
 */
package com.hihonor.hos.api.operation.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class LaunchInfoModelJsonAdapter(moshi: Moshi) : JsonAdapter<LaunchInfoModel>() {
  /**
   * The position of each name in this list is the index selectName returns, so the numbers 0 to 3
   * must stay in step with the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("extBizInfo",
      "frequencyCtrlInfoList", "positionInfo", "reportInfo")

  /**
   * Moshi's adapter for Any yields maps, lists, strings, doubles, booleans or null, so extBizInfo
   * and reportInfo share it and keep their raw JSON shape.
   */
  private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
      "extBizInfo")

  private val nullableListOfFrequencyCtrlInfoModelAdapter:
      JsonAdapter<List<FrequencyCtrlInfoModel>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, FrequencyCtrlInfoModel::class.java),
      emptySet(), "frequencyCtrlInfoList")

  private val nullablePositionInfoModelAdapter: JsonAdapter<PositionInfoModel?> =
      moshi.adapter(PositionInfoModel::class.java, emptySet(), "positionInfo")

  /**
   * The capacity 37 is the exact length of the result: 21 for the prefix, 15 for LaunchInfoModel
   * and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("LaunchInfoModel").append(')') }

  override fun fromJson(reader: JsonReader): LaunchInfoModel {
    var extBizInfo: Any? = null
    var frequencyCtrlInfoList: List<FrequencyCtrlInfoModel>? = null
    var positionInfo: PositionInfoModel? = null
    var reportInfo: Any? = null
    // These flags tell an absent key from an explicit null: only a key seen in the input
    // overwrites what the constructor set.
    var extBizInfoSet: Boolean = false
    var frequencyCtrlInfoListSet: Boolean = false
    var positionInfoSet: Boolean = false
    var reportInfoSet: Boolean = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          extBizInfo = nullableAnyAdapter.fromJson(reader)
          extBizInfoSet = true
        }
        1 -> {
          frequencyCtrlInfoList = nullableListOfFrequencyCtrlInfoModelAdapter.fromJson(reader)
          frequencyCtrlInfoListSet = true
        }
        2 -> {
          positionInfo = nullablePositionInfoModelAdapter.fromJson(reader)
          positionInfoSet = true
        }
        3 -> {
          reportInfo = nullableAnyAdapter.fromJson(reader)
          reportInfoSet = true
        }
      }
    }
    reader.endObject()
    val result = LaunchInfoModel()
    if (extBizInfoSet) {
      result.extBizInfo = extBizInfo
    }
    if (frequencyCtrlInfoListSet) {
      result.frequencyCtrlInfoList = frequencyCtrlInfoList
    }
    if (positionInfoSet) {
      result.positionInfo = positionInfo
    }
    if (reportInfoSet) {
      result.reportInfo = reportInfo
    }
    return result
  }

  /**
   * Every key is written even when its value is null; the writer's serializeNulls setting decides
   * whether null pairs reach the output.
   */
  override fun toJson(writer: JsonWriter, value_: LaunchInfoModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("extBizInfo")
    nullableAnyAdapter.toJson(writer, value_.extBizInfo)
    writer.name("frequencyCtrlInfoList")
    nullableListOfFrequencyCtrlInfoModelAdapter.toJson(writer, value_.frequencyCtrlInfoList)
    writer.name("positionInfo")
    nullablePositionInfoModelAdapter.toJson(writer, value_.positionInfo)
    writer.name("reportInfo")
    nullableAnyAdapter.toJson(writer, value_.reportInfo)
    writer.endObject()
  }
}
