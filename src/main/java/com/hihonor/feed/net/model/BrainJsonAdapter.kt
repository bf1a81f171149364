/*
 * Converts between JSON objects and Brain instances for Moshi, reading and writing the names
 * "pkgName" and "minVersionCode" through one shared nullable string adapter. Unlike the larger
 * adapters, it keeps no presence mask, because both constructor parameters are always passed.
 */
package com.hihonor.feed.net.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BrainJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Brain>() {
  private val options: JsonReader.Options = JsonReader.Options.of("pkgName",
      "minVersionCode")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "pkgName")

  override fun fromJson(reader: JsonReader): Brain {
    var pkgName: String? = null
    var minVersionCode: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // Index 0 and index 1 follow the order of the options table; a repeated name keeps its
        // last value.
        0 -> pkgName = nullableStringAdapter.fromJson(reader)
        1 -> minVersionCode = nullableStringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // A name that is absent and a name with a JSON null both leave the field null, so the two
    // cases cannot be told apart afterwards.
    return Brain(
        pkgName = pkgName,
        minVersionCode = minVersionCode
    )
  }

  /**
   * Always writes both names, and the writer's serializeNulls setting decides whether null values
   * are kept in the output.
   */
  override fun toJson(writer: JsonWriter, `value`: Brain?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pkgName")
    nullableStringAdapter.toJson(writer, `value`.pkgName)
    writer.name("minVersionCode")
    nullableStringAdapter.toJson(writer, `value`.minVersionCode)
    writer.endObject()
  }

  /**
   * The capacity of 27 is the exact length of the resulting text.
   */
  override fun toString(): String = buildString(27) { append("GeneratedJsonAdapter(").append("Brain").append(')') }
}
