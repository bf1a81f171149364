/*
 * Reads and writes HapSdkParams as a JSON object with mediaId and adUnitId keys. fromJson records
 * in a bitmask which keys were seen. When either key is absent, it builds the object through the
 * Kotlin default-argument constructor, so absent properties take their declared defaults.
 */
package com.hihonor.feed.data.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * GeneratedJsonAdapter for [HapSdkParams]
 */
class HapSdkParamsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<HapSdkParams>() {
  private val options: JsonReader.Options = JsonReader.Options.of("mediaId", "adUnitId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "mediaId")

  @Volatile
  private var constructorRef: Constructor<HapSdkParams>? = null

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("HapSdkParams").append(')') }

  override fun fromJson(reader: JsonReader): HapSdkParams {
    var mediaId: String? = null
    var adUnitId: String? = null
    // Bit 0 stands for mediaId and bit 1 for adUnitId; a set bit means the key was absent and its
    // default should apply.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          mediaId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          adUnitId = nullableStringAdapter.fromJson(reader)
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
    // 0xfffffffc is -1 with both low bits cleared, so both keys were read, even if as explicit
    // nulls. With only mediaId present, mask0 is -2 and adUnitId falls back to its default.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with reflection default values are present.
      return HapSdkParams(
          mediaId = mediaId,
          adUnitId = adUnitId
      )
    }
    // The reflective constructor lookup runs only while the cached reference is null; later calls
    // reuse it.
    val localConstructor: Constructor<HapSdkParams> = this.constructorRef ?: HapSdkParams::class.java.getDeclaredConstructor( String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    return localConstructor.newInstance(
        mediaId,
        adUnitId,
        mask0,
        null
        )
  }

  override fun toJson(writer: JsonWriter, value_: HapSdkParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("mediaId")
    nullableStringAdapter.toJson(writer, value_.mediaId)
    writer.name("adUnitId")
    nullableStringAdapter.toJson(writer, value_.adUnitId)
    writer.endObject()
  }
}
