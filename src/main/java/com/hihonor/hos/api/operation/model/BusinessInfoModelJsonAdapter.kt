/*
 * Converts BusinessInfoModel to and from JSON with Moshi, handing the nested adInfo and algoInfo
 * objects to adapters that the Moshi instance resolves. fromJson reads members in any order and
 * keeps the last value of a repeated key. It assigns only the keys it saw to a default-constructed
 * model. toJson writes all five keys in a fixed order, including nulls.
 */
package com.hihonor.hos.api.operation.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class BusinessInfoModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<BusinessInfoModel>() {
  /**
   * Positions 0 to 4 here are the indexes that selectName returns and that the when branches in
   * fromJson test.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("adInfo", "algoInfo",
      "deliverType", "promoteTarget", "shieldList")

  private val nullableAdInfoModelAdapter: JsonAdapter<AdInfoModel?> =
      moshi.adapter(AdInfoModel::class.java, emptySet(), "adInfo")

  private val nullableAlgoInfoModelAdapter: JsonAdapter<AlgoInfoModel?> =
      moshi.adapter(AlgoInfoModel::class.java, emptySet(), "algoInfo")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "deliverType")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "promoteTarget")

  /**
   * Any::class lets shieldList take whatever JSON value arrives, read by Moshi's object adapter as
   * maps, lists, strings, doubles, booleans or null.
   */
  private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
      "shieldList")

  public override fun fromJson(reader: JsonReader): BusinessInfoModel {
    var adInfo: AdInfoModel? = null
    var algoInfo: AlgoInfoModel? = null
    var deliverType: String? = null
    var promoteTarget: Int? = null
    var shieldList: Any? = null

    // Each flag is set when its key is read, even if the value is null, so only keys present in
    // the JSON are assigned to the result.
    var adInfoSet: Boolean = false
    var algoInfoSet: Boolean = false
    var deliverTypeSet: Boolean = false
    var promoteTargetSet: Boolean = false
    var shieldListSet: Boolean = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          adInfo = nullableAdInfoModelAdapter.fromJson(reader)
          adInfoSet = true
        }

        1 -> {
          algoInfo = nullableAlgoInfoModelAdapter.fromJson(reader)
          algoInfoSet = true
        }

        2 -> {
          deliverType = nullableStringAdapter.fromJson(reader)
          deliverTypeSet = true
        }

        3 -> {
          promoteTarget = nullableIntAdapter.fromJson(reader)
          promoteTargetSet = true
        }

        4 -> {
          shieldList = nullableAnyAdapter.fromJson(reader)
          shieldListSet = true
        }

        -1 -> {
          // Unknown member names are skipped along with their whole values, nested or not.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val result = BusinessInfoModel()
    if (adInfoSet) {
      result.adInfo = adInfo
    }
    if (algoInfoSet) {
      result.algoInfo = algoInfo
    }
    if (deliverTypeSet) {
      result.deliverType = deliverType
    }
    if (promoteTargetSet) {
      result.promoteTarget = promoteTarget
    }
    if (shieldListSet) {
      result.shieldList = shieldList
    }
    return result
  }

  /**
   * A null model is rejected here, so callers that need to write null must wrap this adapter with
   * nullSafe().
   */
  public override fun toJson(writer: JsonWriter, value_: BusinessInfoModel?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("adInfo")
    nullableAdInfoModelAdapter.toJson(writer, value_.adInfo)
    writer.name("algoInfo")
    nullableAlgoInfoModelAdapter.toJson(writer, value_.algoInfo)
    writer.name("deliverType")
    nullableStringAdapter.toJson(writer, value_.deliverType)
    writer.name("promoteTarget")
    nullableIntAdapter.toJson(writer, value_.promoteTarget)
    writer.name("shieldList")
    nullableAnyAdapter.toJson(writer, value_.shieldList)
    writer.endObject()
  }

  /**
   * toString names only the adapter and prints no model data.
   */
  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("BusinessInfoModel").append(')') }
}
