/*
 * Reads and writes AuthorJson as a JSON object with Moshi, sharing one nullable string delegate
 * for both fields. Because neither field has a default, fromJson calls the constructor directly
 * with no mask.
 */
package com.hihonor.feed.net.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AuthorJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AuthorJson>() {
  /**
   * Index 0 is name and index 1 is avatarUrl, matching the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "avatarUrl")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  override fun fromJson(reader: JsonReader): AuthorJson {
    var name: String? = null
    var avatarUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown names are skipped, and a missing key leaves its field null.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> name = nullableStringAdapter.fromJson(reader)
        1 -> avatarUrl = nullableStringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return AuthorJson(
        name = name,
        avatarUrl = avatarUrl
    )
  }

  override fun toJson(writer: JsonWriter, value_: AuthorJson?) {
    // Null input throws; wrap the adapter with nullSafe() to allow it.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("avatarUrl")
    nullableStringAdapter.toJson(writer, value_.avatarUrl)
    writer.endObject()
  }

  /**
   * 32 is the exact length: 21 prefix characters, 10 for AuthorJson and 1 parenthesis.
   */
  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("AuthorJson").append(')') }
}
