/*
 * Converts ExtraInfo to and from a JSON object with the keys type and url, both handled by one
 * nullable String adapter from the supplied Moshi. fromJson skips unknown keys and records in a
 * bit mask which known keys appeared. When both appear it uses the direct constructor; otherwise
 * it uses a cached reflective constructor that applies the defaults declared in ExtraInfo. toJson
 * writes both keys in the same order each time.
 */
package com.hihonor.search.business.nps

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ExtraInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ExtraInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "url")

  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "type")

  @Volatile
  private var constructorRef: Constructor<ExtraInfo>? = null

  override fun fromJson(reader: JsonReader): ExtraInfo {
    reader.beginObject()
    var type: String? = null
    var url: String? = null
    // Bit 0x1 is cleared when type is read and 0x2 when url is read. For {"url":"x"} the mask ends
    // at -3, not 0x3.inv() (-4), so type takes its default through the reflective constructor.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          type = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          url = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        else -> {
        }
      }
    }
    reader.endObject()
    return when(mask0) {
      // if all parameters actually read from json, directly use constructor
      0x3.inv() -> ExtraInfo(type, url)

      // else use reflect
      else -> {
        // The signature is ExtraInfo's two String parameters plus the mask int and the defaults
        // marker, so it must be kept in step with ExtraInfo's constructor.
        @Suppress("RestrictUnsafeCast")
        val localConstructor: Constructor<ExtraInfo> = this.constructorRef
            ?: ExtraInfo::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also {
              this.constructorRef = it
            }
        localConstructor.newInstance(type, url, mask0, null)
      }
    }
  }

  override fun toJson(writer: JsonWriter, value_: ExtraInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ExtraInfo)"
}
