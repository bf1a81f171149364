/*
 * Reads and writes AggTopHotItem JSON, where hotSearchCode and topTag are both required non-null
 * strings sharing one String adapter. fromJson fails on an explicit null or a missing key, and
 * toJson always writes both names.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class AggTopHotItemJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AggTopHotItem>() {
  private val options: JsonReader.Options = JsonReader.Options.of("hotSearchCode", "topTag")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "hotSearchCode")

  public override fun fromJson(reader: JsonReader): AggTopHotItem {
    var hotSearchCode: String? = null
    var topTag: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null here throws at once via unexpectedNull instead of being stored, so a null
        // never reaches the constructor.
        0 -> hotSearchCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hotSearchCode", "hotSearchCode", reader)
        1 -> topTag = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("topTag", "topTag", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are skipped, name and value, so extra fields in the body don't break
          // decoding.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key absent from the body leaves its local null, which throws missingProperty; a duplicate
    // key keeps the last value read.
    return AggTopHotItem(
        hotSearchCode = hotSearchCode ?: throw Util.missingProperty("hotSearchCode", "hotSearchCode", reader),
        topTag = topTag ?: throw Util.missingProperty("topTag", "topTag", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: AggTopHotItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("hotSearchCode")
    stringAdapter.toJson(writer, value_.hotSearchCode)
    writer.name("topTag")
    stringAdapter.toJson(writer, value_.topTag)
    writer.endObject()
  }

  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("AggTopHotItem").append(')') }
}
