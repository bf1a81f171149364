/*
 * Converts DislikeReasonsJson to and from a JSON object with keys name and id. Both fields are
 * nullable without defaults, so fromJson calls the constructor directly, passing null for absent
 * keys.
 */
package com.hihonor.feed.net.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class DislikeReasonsJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DislikeReasonsJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  /**
   * Capacity 40 is the exact result length: 21 for the prefix, 18 for the class name, 1 for the
   * parenthesis.
   */
  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("DislikeReasonsJson").append(')') }

  public override fun fromJson(reader: JsonReader): DislikeReasonsJson {
    var name: String? = null
    var id: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys are skipped with their values; a repeated key keeps the last value read.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> name = nullableStringAdapter.fromJson(reader)
        1 -> id = nullableStringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return DislikeReasonsJson(
      name = name,
      id = id
    )
  }

  public override fun toJson(writer: JsonWriter, json: DislikeReasonsJson?): Unit {
    if (json == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nullableStringAdapter.toJson(writer, json.name)
    writer.name("id")
    nullableStringAdapter.toJson(writer, json.id)
    writer.endObject()
  }
}
