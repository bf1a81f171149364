/*
 * Converts between JSON and BannerButtonInfo with Moshi, using the same pattern with a single
 * field. fromJson reads buttonLinkList through a list adapter and tracks in a one-bit mask whether
 * that key appeared. It then picks the public constructor or the reflective defaults constructor
 * based on that bit. toJson writes the single key.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class BannerButtonInfoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BannerButtonInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("buttonLinkList")

  private val nullableListOfLinkInfoAdapter: JsonAdapter<List<LinkInfo>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, LinkInfo::class.java),
      emptySet(), "buttonLinkList")

  /**
   * Lazily cached synthetic constructor, reused by every later call whose JSON lacks the key.
   */
  @Volatile
  private var constructorRef: Constructor<BannerButtonInfo>? = null

  public override fun fromJson(reader: JsonReader): BannerButtonInfo {
    var buttonLinkList: List<LinkInfo>? = null
    // Bit 0x1 is cleared when buttonLinkList is read, even if its value is an explicit null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {

          buttonLinkList = nullableListOfLinkInfoAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffe means the key was seen. An empty object leaves the mask at -1 and takes the
    // reflective path, where the default of null applies.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return BannerButtonInfo(
          buttonLinkList = buttonLinkList
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          BannerButtonInfo::class.java.getDeclaredConstructor(List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
      }
      // The mask tells the constructor which parameters to replace with their defaults; the
      // trailing null fills the marker slot.
      return localConstructor.newInstance(
          buttonLinkList,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: BannerButtonInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("buttonLinkList")
    nullableListOfLinkInfoAdapter.toJson(writer, value_.buttonLinkList)
    writer.endObject()
  }

  /**
   * 38 is the exact length of the result: 21 + 16 + 1 characters.
   */
  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("BannerButtonInfo").append(')') }
}
