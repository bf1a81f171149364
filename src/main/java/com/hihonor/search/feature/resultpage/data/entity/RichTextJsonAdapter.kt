/*
 * Maps RichText to and from a JSON object with a single nullable text field, skipping any unknown
 * names.
 */
package com.hihonor.search.feature.resultpage.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("LocalVariableName")
public class RichTextJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RichText>() {
  private val options: JsonReader.Options = JsonReader.Options.of("text")

  private val textAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "text")

  public override fun fromJson(reader: JsonReader): RichText? {
    var text: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // If "text" appears more than once, the last value read wins.
        0 -> text = textAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // No mask or reflection is needed because text has no default, so a missing name simply yields
    // RichText(null).
    return RichText(
        text = text
    )
  }

  public override fun toJson(writer: JsonWriter, value_: RichText?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    textAdapter.toJson(writer, value_.text)
    writer.endObject()
  }

  public override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("RichText").append(')') }
}
