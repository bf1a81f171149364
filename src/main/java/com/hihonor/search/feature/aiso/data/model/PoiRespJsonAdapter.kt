/*
 * Converts PoiResp to and from JSON. fromJson reads the object's names in any order, records which
 * ones appeared in a bitmask, and then builds the object. When all three names appeared it uses
 * the primary constructor; otherwise it uses Kotlin's synthetic defaults constructor, found by
 * reflection and cached in constructorRef. toJson writes the three fields back in a fixed order.
 * Both directions hand value conversion to child adapters, which are built once from the Moshi
 * instance given to the constructor.
 */
package com.hihonor.search.feature.aiso.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PoiRespJsonAdapter(moshi: Moshi) : JsonAdapter<PoiResp>() {
  public val options: JsonReader.Options = JsonReader.Options.of("poiErrorCode", "poiErrorMessage",
      "poi")

  public val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "poiErrorCode")

  public val poiAdapter: JsonAdapter<List<Poi>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Poi::class.java), emptySet(), "poi")

  @Volatile
  private var constructorRef: Constructor<PoiResp>? = null

  override fun fromJson(reader: JsonReader): PoiResp {
    var poiErrorCode: String? = null
    var poiErrorMessage: String? = null
    var poi: List<Poi>? = null
    // Every bit starts set, and a bit is cleared when its field appears: bit 0 is poiErrorCode,
    // bit 1 is poiErrorMessage and bit 2 is poi.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // poiErrorCode
          poiErrorCode = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // poiErrorMessage
          poiErrorMessage = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // poi
          poi = poiAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 has the three low bits cleared, so every field came from JSON and no default is
    // needed. A body with only poi leaves 0xfffffffb, which takes the reflective path, where the
    // still-set bits apply the defaults for both error fields.
    return if (mask0 == 0xfffffff8.toInt()) {
      PoiResp(
          poiErrorCode = poiErrorCode,
          poiErrorMessage = poiErrorMessage,
          poi = poi
      )
    } else {
      val localConstructor: Constructor<PoiResp> = this.constructorRef ?:
          PoiResp::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          List::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          poiErrorCode,
          poiErrorMessage,
          poi,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: PoiResp?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("poiErrorCode")
    stringAdapter.toJson(writer, value.poiErrorCode)
    writer.name("poiErrorMessage")
    stringAdapter.toJson(writer, value.poiErrorMessage)
    writer.name("poi")
    poiAdapter.toJson(writer, value.poi)
    writer.endObject()
  }

  /**
   * 29 is the exact length of GeneratedJsonAdapter(PoiResp).
   */
  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("PoiResp").append(')') }
}
