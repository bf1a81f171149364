/*
 * Reads and writes SingleAdImage as a JSON object with the keys url and size, both through one
 * nullable String adapter. fromJson tracks the keys it saw in a bitmask and uses it to choose
 * between the direct constructor and a cached defaults constructor.
 */
package com.hihonor.search.feature.aiso.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SingleAdImageJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SingleAdImage>() {
  private val options: JsonReader.Options = JsonReader.Options.of("url", "size")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "url")

  @Volatile
  private var cachedConstructor: Constructor<SingleAdImage>? = null

  override fun toString(): String = "GeneratedJsonAdapter(SingleAdImage)"

  override fun fromJson(reader: JsonReader): SingleAdImage {
    var url: String? = null
    var size: String? = null
    // Bit 0 stands for url and bit 1 for size. A bit is cleared when its key is read, and a JSON
    // null still counts as read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          url = stringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          size = stringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == -4) {
      return SingleAdImage(
          url = url,
          size = size
          )
    } else {
      // The constructor is found by reflection the first time it is needed and kept in the
      // volatile field. The mask tells it which arguments to replace with defaults: if only url is
      // read, the mask is -2, so size takes its default.
      val localConstructor: Constructor<SingleAdImage> = this.cachedConstructor ?:
          SingleAdImage::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
      return localConstructor.newInstance(
          url,
          size,
          mask0,
          null
          )
    }
  }

  override fun toJson(writer: JsonWriter, `value`: SingleAdImage?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    stringAdapter.toJson(writer, value.url)
    writer.name("size")
    stringAdapter.toJson(writer, value.size)
    writer.endObject()
  }
}
