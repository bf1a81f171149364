/*
 * Converts between JSON objects and BannerApplicationCard with Moshi. fromJson reads six known
 * keys through nested adapters, which are obtained once from the Moshi instance, and records in a
 * bit mask which keys appeared. When all six keys are present it calls the public constructor.
 * Otherwise it calls the synthetic defaults constructor by reflection, so any absent field takes
 * the class default. toJson writes the same six keys in a fixed order.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class BannerApplicationCardJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BannerApplicationCard>() {
  /**
   * The index order here must match the when branches in fromJson, from pkgName at 0 to linkList
   * at 5.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("pkgName", "appName",
      "appIconUrl", "picUrl", "button", "linkList")

  /**
   * This one nullable String adapter serves all four string fields, for both reading and writing.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "pkgName")

  private val nullableBannerButtonInfoAdapter: JsonAdapter<BannerButtonInfo?> =
      moshi.adapter(BannerButtonInfo::class.java, emptySet(), "button")

  private val nullableListOfLinkInfoAdapter: JsonAdapter<List<LinkInfo>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, LinkInfo::class.java),
      emptySet(), "linkList")

  /**
   * Caches the reflective constructor across calls; two threads may both look it up, and the last
   * write is the one kept.
   */
  @Volatile
  private var constructorRef: Constructor<BannerApplicationCard>? = null

  public override fun fromJson(reader: JsonReader): BannerApplicationCard {
    var pkgName: String? = null
    var appName: String? = null
    var appIconUrl: String? = null
    var picUrl: String? = null
    var button: BannerButtonInfo? = null
    var linkList: List<LinkInfo>? = null
    // Starts as all ones, and each key read clears its own bit, so a key given with an explicit
    // null still counts as set and overrides the default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key repeats, it is read again and the last value wins.
      when (reader.selectName(options)) {
        0 -> {

          pkgName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {

          appName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {

          appIconUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {

          picUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {

          button = nullableBannerButtonInfoAdapter.fromJson(reader)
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
    // 0xffffffc0 is -1 with bits 0x1 through 0x20 cleared, meaning all six keys were seen. For
    // example, JSON with only pkgName and picUrl leaves 0xfffffff6, so the reflective path runs.
    if (mask0 == 0xffffffc0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return BannerApplicationCard(
          pkgName = pkgName,
          appName = appName,
          appIconUrl = appIconUrl,
          picUrl = picUrl,
          button = button,
          linkList = linkList
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          BannerApplicationCard::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java,
          BannerButtonInfo::class.java, List::class.java, Boolean::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
      }
      // Arguments follow the declared parameter order. false goes to the seventh, Boolean
      // parameter, which no JSON key feeds; because bit 0x40 is never cleared, the constructor
      // uses that parameter's own default. The trailing null fills the marker slot.
      return localConstructor.newInstance(
          pkgName,
          appName,
          appIconUrl,
          picUrl,
          button,
          linkList,
          false,
          mask0,
          null
      )
    }
  }

  /**
   * All six names are written even when their values are null; whether null values reach the
   * output depends on the writer's null setting.
   */
  public override fun toJson(writer: JsonWriter, value_: BannerApplicationCard?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pkgName")
    nullableStringAdapter.toJson(writer, value_.pkgName)
    writer.name("appName")
    nullableStringAdapter.toJson(writer, value_.appName)
    writer.name("appIconUrl")
    nullableStringAdapter.toJson(writer, value_.appIconUrl)
    writer.name("picUrl")
    nullableStringAdapter.toJson(writer, value_.picUrl)
    writer.name("button")
    nullableBannerButtonInfoAdapter.toJson(writer, value_.button)
    writer.name("linkList")
    nullableListOfLinkInfoAdapter.toJson(writer, value_.linkList)
    writer.endObject()
  }

  /**
   * 43 is the exact length of the result: 21 + 21 + 1 characters.
   */
  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("BannerApplicationCard").append(')') }
}
