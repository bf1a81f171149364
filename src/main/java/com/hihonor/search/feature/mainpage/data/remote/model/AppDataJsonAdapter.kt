/*
 * Converts AppData to and from JSON with Moshi, reading and writing fourteen named keys. Each key
 * is decoded by a per-type delegate adapter that is created once from the Moshi instance passed
 * in. While reading, fromJson records in a bitmask which keys appeared. When every key was
 * present, it calls the primary constructor. Otherwise it calls a defaults constructor, found by
 * reflection, that takes the mask, so absent properties get AppData's declared defaults.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class AppDataJsonAdapter(moshi: Moshi) : JsonAdapter<AppData>() {
  /**
   * The position of each key fixes the index that selectName returns in fromJson, so reordering
   * this list means renumbering the when branches to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "appType", "iconUrl",
      "pkgName", "brief", "appMarketLink", "verCode", "verName", "packageStrategy", "categoryInfo",
      "productType", "trackingURL", "appReport", "orderInfo")

  /**
   * This one String adapter serves all six string keys: name, appType, iconUrl, pkgName, brief and
   * verName.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "name")

  private val nullableAppMarketLinkAdapter: JsonAdapter<AppMarketLink?> =
      moshi.adapter<AppMarketLink?>(AppMarketLink::class.java, emptySet(), "appMarketLink")

  /**
   * Shared by verCode and productType; javaObjectType asks for a boxed Integer adapter, so a JSON
   * null decodes to null instead of failing.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "verCode")

  private val nullablePackageStrategyAdapter: JsonAdapter<PackageStrategy?> =
      moshi.adapter<PackageStrategy?>(PackageStrategy::class.java, emptySet(), "packageStrategy")

  /**
   * Built for the parameterized type MutableList<CategoryInfo>, so each element is decoded with
   * the CategoryInfo adapter that Moshi provides.
   */
  private val nullableMutableListOfCategoryInfoAdapter: JsonAdapter<List<CategoryInfo>?> =
      moshi.adapter<List<CategoryInfo>?>(Types.newParameterizedType(MutableList::class.java,
      CategoryInfo::class.java), emptySet(), "categoryInfo")

  private val nullableGameTrackingURLAdapter: JsonAdapter<GameTrackingURL?> =
      moshi.adapter<GameTrackingURL?>(GameTrackingURL::class.java, emptySet(), "trackingURL")

  private val nullableAppReportAdapter: JsonAdapter<AppReport?> =
      moshi.adapter<AppReport?>(AppReport::class.java, emptySet(), "appReport")

  private val nullableOrderInfoAdapter: JsonAdapter<OrderInfo?> =
      moshi.adapter<OrderInfo?>(OrderInfo::class.java, emptySet(), "orderInfo")

  @Volatile
  private var constructorRef: Constructor<AppData>? = null

  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("AppData").append(')')
    }

  public override fun fromJson(reader: JsonReader): AppData {
    var name: String? = null
    var appType: String? = null
    var iconUrl: String? = null
    var pkgName: String? = null
    var brief: String? = null
    var appMarketLink: AppMarketLink? = null
    var verCode: Int? = null
    var verName: String? = null
    var packageStrategy: PackageStrategy? = null
    var categoryInfo: List<CategoryInfo>? = null
    var productType: Int? = null
    var trackingURL: GameTrackingURL? = null
    var appReport: AppReport? = null
    var orderInfo: OrderInfo? = null
    // Bit i stands for constructor parameter i, and a set bit means "use the default"; starting at
    // -1 marks all of them absent until a key is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value; an explicit JSON null still clears the bit,
      // so null is passed instead of the default.
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both calls are needed: skipName consumes the unmatched name and skipValue discards its
          // whole value, nested objects included.
          reader.skipValue()
        }
        0 -> {
          name = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          appType = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          iconUrl = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          pkgName = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          brief = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          appMarketLink = this.nullableAppMarketLinkAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
        6 -> {
          verCode = this.nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 6).inv()
        }
        7 -> {
          verName = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 7).inv()
        }
        8 -> {
          packageStrategy = this.nullablePackageStrategyAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 8).inv()
        }
        9 -> {
          categoryInfo = this.nullableMutableListOfCategoryInfoAdapter.fromJson(reader)
          // categoryInfo is JSON index 9 but constructor parameter 14, because parameters 9 to 13
          // (four Strings and a Boolean) have no JSON key; each bit must follow the constructor
          // position, not the key index.
          mask0 = mask0 and (1 shl 14).inv()
        }
        10 -> {
          productType = this.nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 15).inv()
        }
        11 -> {
          trackingURL = this.nullableGameTrackingURLAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 16).inv()
        }
        12 -> {
          appReport = this.nullableAppReportAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 17).inv()
        }
        13 -> {
          orderInfo = this.nullableOrderInfoAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 18).inv()
        }
      }
    }
    reader.endObject()
    // 0xfff83e00 is -1 with bits 0–8 and 14–18 cleared, meaning all fourteen keys were seen; bits
    // 9–13 are never cleared. Example: input lacking only brief leaves bit 4 set, giving
    // 0xfff83e10, so the defaults constructor runs.
    if (mask0 == 0xfff83e00.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return AppData(
        name = name,
        appType = appType,
        iconUrl = iconUrl,
        pkgName = pkgName,
        brief = brief,
        appMarketLink = appMarketLink,
        verCode = verCode,
        verName = verName,
        packageStrategy = packageStrategy,
        categoryInfo = categoryInfo,
        productType = productType,
        trackingURL = trackingURL,
        appReport = appReport,
        orderInfo = orderInfo
      )
    } else {
      // Some fields are missing; use the synthetic defaults constructor with the mask
      @Suppress("UNCHECKED_CAST", "RedundantSuppression")
      val localConstructor: Constructor<AppData> = this.constructorRef ?: AppData::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, AppMarketLink::class.java, Int::class.javaObjectType, String::class.java,
          PackageStrategy::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, Boolean::class.javaPrimitiveType, MutableList::class.java, Int::class.javaObjectType,
          GameTrackingURL::class.java, AppReport::class.java, OrderInfo::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // Stores the lookup so later calls skip getDeclaredConstructor.
        this.constructorRef = it
      }
      // Arguments must follow the parameter list given to getDeclaredConstructor: nineteen
      // properties, then the mask, then the marker slot. Bits 9–13 of the mask are always set, so
      // those five parameters receive AppData's defaults.
      return localConstructor.newInstance(
        name,
        appType,
        iconUrl,
        pkgName,
        brief,
        appMarketLink,
        verCode,
        verName,
        packageStrategy,
        null,
        null,
        null,
        null,
        false,
        categoryInfo,
        productType,
        trackingURL,
        appReport,
        orderInfo,
        mask0,
        null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: AppData?): Unit {
    // This adapter accepts only non-null values; nullSafe() is the way to wrap it for nullable
    // use.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes all fourteen keys in a fixed order, null values included, with nulls handled as the
    // writer is configured. The five constructor-only parameters are not written, so a round trip
    // through fromJson restores them from their defaults.
    writer.beginObject()
    writer.name("name")
    this.nullableStringAdapter.toJson(writer, value_.name)
    writer.name("appType")
    this.nullableStringAdapter.toJson(writer, value_.appType)
    writer.name("iconUrl")
    this.nullableStringAdapter.toJson(writer, value_.iconUrl)
    writer.name("pkgName")
    this.nullableStringAdapter.toJson(writer, value_.pkgName)
    writer.name("brief")
    this.nullableStringAdapter.toJson(writer, value_.brief)
    writer.name("appMarketLink")
    this.nullableAppMarketLinkAdapter.toJson(writer, value_.appMarketLink)
    writer.name("verCode")
    this.nullableIntAdapter.toJson(writer, value_.verCode)
    writer.name("verName")
    this.nullableStringAdapter.toJson(writer, value_.verName)
    writer.name("packageStrategy")
    this.nullablePackageStrategyAdapter.toJson(writer, value_.packageStrategy)
    writer.name("categoryInfo")
    this.nullableMutableListOfCategoryInfoAdapter.toJson(writer, value_.categoryInfo)
    writer.name("productType")
    this.nullableIntAdapter.toJson(writer, value_.productType)
    writer.name("trackingURL")
    this.nullableGameTrackingURLAdapter.toJson(writer, value_.trackingURL)
    writer.name("appReport")
    this.nullableAppReportAdapter.toJson(writer, value_.appReport)
    writer.name("orderInfo")
    this.nullableOrderInfoAdapter.toJson(writer, value_.orderInfo)
    writer.endObject()
  }
}
