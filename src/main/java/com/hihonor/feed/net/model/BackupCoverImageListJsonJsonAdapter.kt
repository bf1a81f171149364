/*
 * Reads and writes BackupCoverImageListJson as a JSON object with Moshi. It uses one nullable
 * string delegate for url and one nullable integer delegate shared by width and height. fromJson
 * collects the three values in a name-matching loop and builds the object directly.
 */
package com.hihonor.feed.net.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BackupCoverImageListJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BackupCoverImageListJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("url", "width", "height")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "url")

  /**
   * javaObjectType asks for the boxed Integer adapter, so null is a legal value here.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "width")

  override fun fromJson(reader: JsonReader): BackupCoverImageListJson {
    var url: String? = null
    var width: Int? = null
    var height: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Unmatched names are skipped with their values, and absent keys leave their fields null.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> url = nullableStringAdapter.fromJson(reader)
        1 -> width = nullableIntAdapter.fromJson(reader)
        2 -> height = nullableIntAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return BackupCoverImageListJson(
        url = url,
        width = width,
        height = height
    )
  }

  override fun toJson(writer: JsonWriter, value_: BackupCoverImageListJson?) {
    // Null input throws; wrap the adapter with nullSafe() to write nulls.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.name("width")
    nullableIntAdapter.toJson(writer, value_.width)
    writer.name("height")
    nullableIntAdapter.toJson(writer, value_.height)
    writer.endObject()
  }

  /**
   * 46 is exact: 21 prefix characters, 24 for the class name and 1 parenthesis.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("BackupCoverImageListJson").append(')') }
}
