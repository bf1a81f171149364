/*
 * Maps LinkInfoModel to and from a JSON object with one key, linkList; list elements pass through
 * the LinkMsgModel adapter that Moshi supplies, and unknown keys are skipped on read.
 */
package com.hihonor.hos.api.operation.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class LinkInfoModelJsonAdapter(moshi: Moshi) : JsonAdapter<LinkInfoModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("linkList")

  private val nullableListOfLinkMsgModelAdapter: JsonAdapter<List<LinkMsgModel>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, LinkMsgModel::class.java), emptySet(),
      "linkList")

  /**
   * 35 is the exact length of the result: prefix 21, LinkInfoModel 13, closing parenthesis 1.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("LinkInfoModel").append(')') }

  override fun fromJson(reader: JsonReader): LinkInfoModel {
    var linkList: List<LinkMsgModel>? = null
    var linkListSet: Boolean = false
    // beginObject fails with a JsonDataException if the next token is not an object, including a
    // bare JSON null.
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
    // The field stays at its null default unless linkList appeared; an explicit JSON null also
    // leaves it null.
    val result = LinkInfoModel()
    if (linkListSet) {
      result.linkList = linkList
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value_: LinkInfoModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("linkList")
    nullableListOfLinkMsgModelAdapter.toJson(writer, value_.linkList)
    writer.endObject()
  }
}
