/*
 * Converts between JSON objects and GuideConfig.SettingCfg with Moshi. fromJson reads the eight
 * known keys in any order through a prebuilt name table, decodes seven of them with one shared
 * GuideConfigItem adapter and bizId with a String adapter, and records in a bitmask which keys
 * appeared. The mask then picks either the plain constructor or a defaults constructor found by
 * reflection and cached in constructorRef across calls. toJson writes the same eight names back in
 * a fixed order.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

public class GuideConfig_SettingCfgJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GuideConfig.SettingCfg>() {
  /**
   * The capacity 44 is the exact length of the result: 21 characters for the prefix, 22 for the
   * type name and one for the closing parenthesis.
   */
  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("GuideConfig.SettingCfg").append(')') }

  /**
   * selectName returns a key's position in this list, so the order must match the branches in
   * fromJson, from cfgPoints at 0 to bizId at 7.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cfgPoints", "searchEngine",
      "searchScope", "downloadManage", "smartRecommend", "checkUpdate", "aboutMenu", "bizId")

  private val nullableGuideConfigItemAdapter: JsonAdapter<GuideConfig.GuideConfigItem?> =
      moshi.adapter(GuideConfig.GuideConfigItem::class.java, emptySet(), "cfgPoints")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "bizId")

  /**
   * Set on the first parse that lacks a key and reused after that; volatile so other threads see
   * the stored constructor, although two first calls may each look it up.
   */
  @Volatile
  private var constructorRef: Constructor<GuideConfig.SettingCfg>? = null

  public override fun fromJson(reader: JsonReader): GuideConfig.SettingCfg {
    var cfgPoints: GuideConfig.GuideConfigItem? = null
    var searchEngine: GuideConfig.GuideConfigItem? = null
    var searchScope: GuideConfig.GuideConfigItem? = null
    var downloadManage: GuideConfig.GuideConfigItem? = null
    var smartRecommend: GuideConfig.GuideConfigItem? = null
    var checkUpdate: GuideConfig.GuideConfigItem? = null
    var aboutMenu: GuideConfig.GuideConfigItem? = null
    var bizId: String? = null
    // Starts with every bit set, and each key read clears its own bit even when its value is JSON
    // null, so an explicit null replaces the constructor default; a repeated key is read again and
    // the later value wins.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          cfgPoints = nullableGuideConfigItemAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }

        1 -> {
          searchEngine = nullableGuideConfigItemAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }

        2 -> {
          searchScope = nullableGuideConfigItemAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }

        3 -> {
          downloadManage = nullableGuideConfigItemAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }

        4 -> {
          smartRecommend = nullableGuideConfigItemAdapter.fromJson(reader)
          mask0 = mask0 and 16.inv()
        }

        5 -> {
          checkUpdate = nullableGuideConfigItemAdapter.fromJson(reader)
          mask0 = mask0 and 32.inv()
        }

        6 -> {
          aboutMenu = nullableGuideConfigItemAdapter.fromJson(reader)
          mask0 = mask0 and 64.inv()
        }

        7 -> {
          bizId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 128.inv()
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // When all eight keys were present, bits 0 to 7 are cleared and exactly 0xff.inv() remains, so
    // every argument came from the JSON.
    if (mask0 == 0xff.inv()) {
      return GuideConfig.SettingCfg(
        cfgPoints = cfgPoints,
        searchEngine = searchEngine,
        searchScope = searchScope,
        downloadManage = downloadManage,
        smartRecommend = smartRecommend,
        checkUpdate = checkUpdate,
        aboutMenu = aboutMenu,
        bizId = bizId,
      )
    } else {
      // Example: input holding only cfgPoints and bizId clears the bits worth 1 and 128, leaving
      // 129.inv(); bits 1 through 6 stay set, so Kotlin's synthetic defaults constructor applies
      // its own defaults to searchEngine through aboutMenu.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<GuideConfig.SettingCfg> = this.constructorRef ?:
          GuideConfig.SettingCfg::class.java.getDeclaredConstructor(GuideConfig.GuideConfigItem::class.java,
          GuideConfig.GuideConfigItem::class.java, GuideConfig.GuideConfigItem::class.java,
          GuideConfig.GuideConfigItem::class.java, GuideConfig.GuideConfigItem::class.java,
          GuideConfig.GuideConfigItem::class.java, GuideConfig.GuideConfigItem::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
          }
      return localConstructor.newInstance(
          cfgPoints,
          searchEngine,
          searchScope,
          downloadManage,
          smartRecommend,
          checkUpdate,
          aboutMenu,
          bizId,
          mask0,
          null
      )
    }
  }

  /**
   * A null value throws rather than being written. Each field name is followed by its nullable
   * adapter's output, which is a JSON null for null fields.
   */
  public override fun toJson(writer: JsonWriter, value_: GuideConfig.SettingCfg?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cfgPoints")
    nullableGuideConfigItemAdapter.toJson(writer, value_.cfgPoints)

    writer.name("searchEngine")
    nullableGuideConfigItemAdapter.toJson(writer, value_.searchEngine)

    writer.name("searchScope")
    nullableGuideConfigItemAdapter.toJson(writer, value_.searchScope)

    writer.name("downloadManage")
    nullableGuideConfigItemAdapter.toJson(writer, value_.downloadManage)

    writer.name("smartRecommend")
    nullableGuideConfigItemAdapter.toJson(writer, value_.smartRecommend)

    writer.name("checkUpdate")
    nullableGuideConfigItemAdapter.toJson(writer, value_.checkUpdate)

    writer.name("aboutMenu")
    nullableGuideConfigItemAdapter.toJson(writer, value_.aboutMenu)

    writer.name("bizId")
    nullableStringAdapter.toJson(writer, value_.bizId)

    writer.endObject()
  }
}
