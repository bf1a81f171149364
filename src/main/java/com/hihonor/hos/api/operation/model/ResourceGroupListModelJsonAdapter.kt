/*
 * Converts ResourceGroupListModel to and from JSON objects with Moshi, handling the keys
 * groupInfo, recallSourceTypes, resources, spaceCode and spaceQueryErrorCode. Nested values go
 * through adapters that the constructor resolves once. fromJson gathers values in locals and
 * copies only the keys it saw onto a new no-argument ResourceGroupListModel. toJson writes all
 * five names in the same order.
 */
package com.hihonor.hos.api.operation.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ResourceGroupListModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<ResourceGroupListModel>() {
  /**
   * Index order must match the when branches in fromJson: selectName returns 0 for "groupInfo"
   * through 4 for "spaceQueryErrorCode", and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("groupInfo", "recallSourceTypes",
      "resources", "spaceCode", "spaceQueryErrorCode")

  private val nullableGroupInfoAdapter: JsonAdapter<GroupInfo?> =
      moshi.adapter(GroupInfo::class.java, emptySet(), "groupInfo")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
          "recallSourceTypes")

  /**
   * Elements are decoded by Moshi's adapter for Any, so each becomes a Map, List, String, Double,
   * Boolean or null; for example [{"id": 3}] yields a list holding a map whose value is 3.0.
   */
  private val nullableListOfAnyAdapter: JsonAdapter<List<Any>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Any::class.java), emptySet(),
          "resources")

  /**
   * Shared by spaceCode and spaceQueryErrorCode; the "spaceCode" argument only labels Moshi's
   * lookup errors.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "spaceCode")

  /**
   * Capacity 44 is the label's length: 21 prefix characters, 22 for the model name and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(44) {
    append("GeneratedJsonAdapter(").append("ResourceGroupListModel").append(')')
  }

  override fun fromJson(reader: JsonReader): ResourceGroupListModel {
    var groupInfo: GroupInfo? = null
    var recallSourceTypes: List<String>? = null
    var resources: List<Any>? = null
    var spaceCode: String? = null
    var spaceQueryErrorCode: String? = null
    // These flags tell an absent key from an explicit null: an absent key keeps the constructor's
    // value, while "spaceCode": null assigns null. A repeated key keeps its last value.
    var groupInfoSet = false
    var recallSourceTypesSet = false
    var resourcesSet = false
    var spaceCodeSet = false
    var spaceQueryErrorCodeSet = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          groupInfo = nullableGroupInfoAdapter.fromJson(reader)
          groupInfoSet = true
        }

        1 -> {
          recallSourceTypes = nullableListOfStringAdapter.fromJson(reader)
          recallSourceTypesSet = true
        }

        2 -> {
          resources = nullableListOfAnyAdapter.fromJson(reader)
          resourcesSet = true
        }

        3 -> {
          spaceCode = nullableStringAdapter.fromJson(reader)
          spaceCodeSet = true
        }

        4 -> {
          spaceQueryErrorCode = nullableStringAdapter.fromJson(reader)
          spaceQueryErrorCodeSet = true
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    var result: ResourceGroupListModel = ResourceGroupListModel()
    if (groupInfoSet) {
      result.groupInfo = groupInfo
    }
    if (recallSourceTypesSet) {
      result.recallSourceTypes = recallSourceTypes
    }
    if (resourcesSet) {
      result.resources = resources
    }
    if (spaceCodeSet) {
      result.spaceCode = spaceCode
    }
    if (spaceQueryErrorCodeSet) {
      result.spaceQueryErrorCode = spaceQueryErrorCode
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value_: ResourceGroupListModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All five names are always written; null members appear only if the writer serializes nulls.
    writer.beginObject()
    writer.name("groupInfo")
    nullableGroupInfoAdapter.toJson(writer, value_.groupInfo)
    writer.name("recallSourceTypes")
    nullableListOfStringAdapter.toJson(writer, value_.recallSourceTypes)
    writer.name("resources")
    nullableListOfAnyAdapter.toJson(writer, value_.resources)
    writer.name("spaceCode")
    nullableStringAdapter.toJson(writer, value_.spaceCode)
    writer.name("spaceQueryErrorCode")
    nullableStringAdapter.toJson(writer, value_.spaceQueryErrorCode)
    writer.endObject()
  }
}
