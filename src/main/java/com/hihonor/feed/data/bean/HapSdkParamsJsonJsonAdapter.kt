/*
 * Converts HapSdkParamsJson to and from JSON with mediaId and adUnitId keys, using the same
 * bitmask scheme as the HapSdkParams adapter. Unknown keys are skipped, so extra fields in the
 * input do not fail parsing.
 */
package com.hihonor.feed.data.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * GeneratedJsonAdapter for [HapSdkParamsJson]
 */
class HapSdkParamsJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<HapSdkParamsJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("mediaId", "adUnitId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "mediaId")

  /**
   * Volatile so that a constructor stored by one thread is visible to other threads calling
   * fromJson.
   */
  @Volatile
  private var constructorRef: Constructor<HapSdkParamsJson>? = null

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("HapSdkParamsJson").append(')') }

  override fun fromJson(reader: JsonReader): HapSdkParamsJson {
    var mediaId: String? = null
    var adUnitId: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          mediaId = nullableStringAdapter.fromJson(reader)
          // And-ing with 1.inv() clears only bit 0 and leaves the adUnitId bit untouched.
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
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with reflection default values are present.
      return HapSdkParamsJson(
          mediaId = mediaId,
          adUnitId = adUnitId
      )
    }
    val localConstructor: Constructor<HapSdkParamsJson> = this.constructorRef ?: HapSdkParamsJson::class.java.getDeclaredConstructor( String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    // The trailing Int carries mask0 so the constructor substitutes defaults for absent keys, and
    // the final null fills the marker parameter. For example, an empty object leaves mask0 at -1,
    // so both ids take their null defaults.
    return localConstructor.newInstance(
        mediaId,
        adUnitId,
        mask0,
        null
        )
  }

  /**
   * Writes both keys in a fixed order; a null argument throws instead of writing JSON null.
   */
  override fun toJson(writer: JsonWriter, json: HapSdkParamsJson?) {
    if (json == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("mediaId")
    nullableStringAdapter.toJson(writer, json.mediaId)
    writer.name("adUnitId")
    nullableStringAdapter.toJson(writer, json.adUnitId)
    writer.endObject()
  }
}
