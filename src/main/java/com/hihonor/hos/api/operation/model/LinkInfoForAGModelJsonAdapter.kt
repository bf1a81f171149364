/*
 * Reads and writes LinkInfoForAGModel as a JSON object whose only known key is linkList, passing
 * each list element to Moshi's adapter for LinkMsgModel. Other keys are skipped on reading.
 */
package com.hihonor.hos.api.operation.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class LinkInfoForAGModelJsonAdapter(moshi: Moshi) : JsonAdapter<LinkInfoForAGModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("linkList")

  private val nullableListOfLinkMsgModelAdapter: JsonAdapter<List<LinkMsgModel>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, LinkMsgModel::class.java), emptySet(),
      "linkList")

  /**
   * Capacity 40 matches the string: 21 for the prefix, 18 for the class name and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("LinkInfoForAGModel").append(')') }

  override fun fromJson(reader: JsonReader): LinkInfoForAGModel {
    var linkList: List<LinkMsgModel>? = null
    // Without this flag an absent linkList and a null linkList would look alike; only a key that
    // was seen replaces the default.
    var linkListSet: Boolean = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          linkList = nullableListOfLinkMsgModelAdapter.fromJson(reader)
          linkListSet = true
        }
      }
    }
    reader.endObject()
    val result = LinkInfoForAGModel()
    if (linkListSet) {
      result.linkList = linkList
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value_: LinkInfoForAGModel?) {
    // A null model is rejected here rather than written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("linkList")
    nullableListOfLinkMsgModelAdapter.toJson(writer, value_.linkList)
    writer.endObject()
  }
}
