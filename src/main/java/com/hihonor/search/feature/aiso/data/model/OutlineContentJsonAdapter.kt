/*
 * Converts OutlineContent to and from a JSON object with one required "contentId" string. Since
 * the field has no default, no mask or reflective constructor is needed. Instead fromJson fails if
 * the value is JSON null or if the key never appears.
 */
package com.hihonor.search.feature.aiso.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class OutlineContentJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OutlineContent>() {
  private val options: JsonReader.Options = JsonReader.Options.of("contentId")

  private val contentIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "contentId")

  override fun toString(): String = buildString(36) {
         append("GeneratedJsonAdapter(").append("OutlineContent").append(')')
     }

  override fun fromJson(reader: JsonReader): OutlineContent {
    var contentId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
           // An explicit JSON null fails here at once with unexpectedNull, before the object has
           // been read to its end.
           contentId = contentIdAdapter.fromJson(reader)
           if (contentId == null) {
            throw Util.unexpectedNull("contentId", "contentId", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the key never appears, contentId is still null when the loop ends, and missingProperty is
    // thrown instead of an object being built.
    return OutlineContent(
        contentId = contentId ?: throw Util.missingProperty("contentId", "contentId", reader)
    )
  }

  /**
   * Writes exactly one key. A null OutlineContent throws instead of being written.
   */
  override fun toJson(writer: JsonWriter, value: OutlineContent?) {
    if (value == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("contentId")
    contentIdAdapter.toJson(writer, value.contentId)
    writer.endObject()
  }
}
