/*
 * Converts between JSON objects and BannerContentCard with Moshi. fromJson reads six known keys
 * through a ButtonDes adapter, a shared String adapter and a LinkInfo list adapter, and marks each
 * key it sees in a bit mask. If every key appeared, the public constructor is called directly.
 * Otherwise the synthetic defaults constructor is looked up once by reflection, cached, and told
 * through the mask which parameters should keep their defaults. toJson writes the six keys back in
 * a fixed order.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class BannerContentCardJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BannerContentCard>() {
  /**
   * The index order here must match the when branches in fromJson, from button at 0 to linkList at
   * 5.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("button", "picTitle",
      "picDesc", "picUrl", "appIconUrl", "linkList")

  private val nullableButtonDesAdapter: JsonAdapter<ButtonDes?> =
      moshi.adapter(ButtonDes::class.java, emptySet(), "button")

  /**
   * This one nullable String adapter serves picTitle, picDesc, picUrl and appIconUrl.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "picTitle")

  private val nullableListOfLinkInfoAdapter: JsonAdapter<List<LinkInfo>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, LinkInfo::class.java),
      emptySet(), "linkList")

  /**
   * Caches the reflective constructor across calls; two threads may both look it up, and the last
   * write is the one kept.
   */
  @Volatile
  private var constructorRef: Constructor<BannerContentCard>? = null

  public override fun fromJson(reader: JsonReader): BannerContentCard {
    var button: ButtonDes? = null
    var picTitle: String? = null
    var picDesc: String? = null
    var picUrl: String? = null
    var appIconUrl: String? = null
    var linkList: List<LinkInfo>? = null
    // Starts as all ones, and each key read clears its own bit, even when the value is an explicit
    // null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {

          button = nullableButtonDesAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {

          picTitle = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {

          picDesc = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {

          picUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {

          appIconUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {

          linkList = nullableListOfLinkInfoAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffc0 means bits 0x1 through 0x20 are all cleared. For example, JSON with only picUrl
    // and linkList leaves -1 and not 0x8 and not 0x20, which is 0xffffffd7, so the reflective path
    // gives the other four fields their default of null.
    if (mask0 == 0xffffffc0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return BannerContentCard(
          button = button,
          picTitle = picTitle,
          picDesc = picDesc,
          picUrl = picUrl,
          appIconUrl = appIconUrl,
          linkList = linkList
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          BannerContentCard::class.java.getDeclaredConstructor(ButtonDes::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
      }
      // Arguments follow the declared order: the six values, then the mask, then null for the
      // marker slot. No extra Boolean parameter appears here.
      return localConstructor.newInstance(
          button,
          picTitle,
          picDesc,
          picUrl,
          appIconUrl,
          linkList,
          mask0,
          null
      )
    }
  }

  /**
   * Only the six constructor fields are written; iconPreLoad and any PreLoadable state are not
   * serialized.
   */
  public override fun toJson(writer: JsonWriter, value_: BannerContentCard?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("button")
    nullableButtonDesAdapter.toJson(writer, value_.button)
    writer.name("picTitle")
    nullableStringAdapter.toJson(writer, value_.picTitle)
    writer.name("picDesc")
    nullableStringAdapter.toJson(writer, value_.picDesc)
    writer.name("picUrl")
    nullableStringAdapter.toJson(writer, value_.picUrl)
    writer.name("appIconUrl")
    nullableStringAdapter.toJson(writer, value_.appIconUrl)
    writer.name("linkList")
    nullableListOfLinkInfoAdapter.toJson(writer, value_.linkList)
    writer.endObject()
  }

  /**
   * 39 is the exact length of the result: 21 + 17 + 1 characters.
   */
  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("BannerContentCard").append(')') }
}
