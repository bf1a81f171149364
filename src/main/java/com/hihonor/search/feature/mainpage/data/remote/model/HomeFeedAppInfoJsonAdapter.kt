/*
 * Converts HomeFeedAppInfo to and from JSON with Moshi, matching twenty keys by their position in
 * options and handing each value to a nullable adapter for its type. fromJson reads keys in any
 * order and clears one bit of mask per key seen. If all twenty keys were seen, it calls the
 * primary constructor; otherwise it calls a reflected constructor that fills declared defaults for
 * the missing ones. toJson writes all twenty names in a fixed order whatever order the input had.
 * The reflected constructor is looked up once and cached in a volatile field shared by all calls.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.hihonor.search.appinstaller.entity.AdAppReport
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class HomeFeedAppInfoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<HomeFeedAppInfo>() {
  /**
   * selectName returns the position of a key in this list, and the branches in fromJson and the
   * mask bits rely on those positions, so reordering or inserting names here breaks the mapping
   * unless both are changed together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "appType", "channel",
      "cornerMarkInfo", "rawData", "iconUrl", "pName", "brief", "downTm", "index", "appMarketLink",
      "pkgChannel", "subChannel", "adRecommend", "trackingURL", "adAppReport", "verCode", "verName",
      "fileSize")

  /**
   * One adapter serves all eleven String properties; the name given is only the first property
   * that uses it.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  /**
   * javaObjectType asks for the boxed Integer, so a JSON null gives a null property instead of an
   * error; the four Int properties share this adapter.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "channel")

  private val nullableAppMarketLinkAdapter: JsonAdapter<AppMarketLink?> =
      moshi.adapter(AppMarketLink::class.java, emptySet(), "appMarketLink")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "adRecommend")

  private val nullableTrackingURLAdapter: JsonAdapter<TrackingURL?> =
      moshi.adapter(TrackingURL::class.java,
      emptySet(), "trackingURL")

  private val nullableAdAppReportAdapter: JsonAdapter<AdAppReport?> =
      moshi.adapter(AdAppReport::class.java, emptySet(), "adAppReport")

  private val nullableLongAdapter: JsonAdapter<Long?> =
      moshi.adapter(Long::class.javaObjectType, emptySet(), "fileSize")

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(")
      append("HomeFeedAppInfo")
      append(')')
    }

  /**
   * Volatile makes a constructor stored by one thread visible to the others; two threads racing
   * may both run the lookup, and the last store wins.
   */
  @Volatile
  private var constructorRef: Constructor<HomeFeedAppInfo>? = null

  /**
   * If a key appears twice, the later value overwrites the earlier one, and its mask bit is simply
   * cleared again.
   */
  public override fun fromJson(reader: JsonReader): HomeFeedAppInfo? {
    var id: String? = null
    var name: String? = null
    var appType: String? = null
    var channel: Int? = null
    var cornerMarkInfo: String? = null
    var rawData: String? = null
    var iconUrl: String? = null
    var pName: String? = null
    var brief: String? = null
    var downTm: String? = null
    var index: Int? = null
    var appMarketLink: AppMarketLink? = null
    var pkgChannel: Int? = null
    var subChannel: String? = null
    var adRecommend: Boolean? = null
    var trackingURL: TrackingURL? = null
    var adAppReport: AdAppReport? = null
    var verCode: Int? = null
    var verName: String? = null
    var fileSize: Long? = null
    // All bits start set, and bit i is cleared when option i is read; for example, input with only
    // "id" and "name" leaves mask at 0xfffffffc.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = nullableStringAdapter.fromJson(reader)
          // The bit is cleared even when the JSON value is null, so an explicit null counts as
          // present and replaces the property's default.
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          appType = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          channel = nullableIntAdapter.fromJson(reader)
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          cornerMarkInfo = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xffffffef.toInt()
        }
        5 -> {
          rawData = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xffffffdf.toInt()
        }
        6 -> {
          iconUrl = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xffffffbf.toInt()
        }
        7 -> {
          pName = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xffffff7f.toInt()
        }
        8 -> {
          brief = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffeff.toInt()
        }
        9 -> {
          downTm = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffdff.toInt()
        }
        10 -> {
          index = nullableIntAdapter.fromJson(reader)
          mask = mask and 0xfffffbff.toInt()
        }
        11 -> {
          appMarketLink = nullableAppMarketLinkAdapter.fromJson(reader)
          mask = mask and 0xfffff7ff.toInt()
        }
        12 -> {
          pkgChannel = nullableIntAdapter.fromJson(reader)
          mask = mask and 0xffffefff.toInt()
        }
        13 -> {
          subChannel = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xffffdfff.toInt()
        }
        14 -> {
          adRecommend = nullableBooleanAdapter.fromJson(reader)
          mask = mask and 0xffffbfff.toInt()
        }
        15 -> {
          trackingURL = nullableTrackingURLAdapter.fromJson(reader)
          mask = mask and 0xffff7fff.toInt()
        }
        16 -> {
          adAppReport = nullableAdAppReportAdapter.fromJson(reader)
          mask = mask and 0xfffeffff.toInt()
        }
        17 -> {
          verCode = nullableIntAdapter.fromJson(reader)
          mask = mask and 0xfffdffff.toInt()
        }
        18 -> {
          verName = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffbffff.toInt()
        }
        19 -> {
          fileSize = nullableLongAdapter.fromJson(reader)
          mask = mask and 0xfff7ffff.toInt()
        }
        -1 -> {
          // Keys not listed in options return -1, and their name and whole value, nested or not,
          // are discarded.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // beginObject and endObject require the reader to be on an object, so a JSON array or
    // primitive here fails instead of giving a HomeFeedAppInfo.
    reader.endObject()
    // Only twenty options exist, so the upper twelve bits never change, and 0xfff00000 means that
    // bits 0 to 19 are all cleared, which is every key present; no defaults are needed then and
    // reflection is skipped.
    if (mask == 0xfff00000.toInt()) {
      return HomeFeedAppInfo(
        id = id,
        name = name,
        appType = appType,
        channel = channel,
        cornerMarkInfo = cornerMarkInfo,
        rawData = rawData,
        iconUrl = iconUrl,
        pName = pName,
        brief = brief,
        downTm = downTm,
        index = index,
        appMarketLink = appMarketLink,
        pkgChannel = pkgChannel,
        subChannel = subChannel,
        adRecommend = adRecommend,
        trackingURL = trackingURL,
        adAppReport = adAppReport,
        verCode = verCode,
        verName = verName,
        fileSize = fileSize
      )
    } else {
      // The signature is the twenty property types, then a primitive int bitmask, then Moshi's
      // marker class for Kotlin's default-argument constructor, in which each set bit tells the
      // constructor to use that parameter's declared default.
      val localConstructorRef = constructorRef
          ?: HomeFeedAppInfo::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, Int::class.javaObjectType, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, Int::class.javaObjectType, AppMarketLink::class.java,
          Int::class.javaObjectType, String::class.java, Boolean::class.javaObjectType,
          TrackingURL::class.java, AdAppReport::class.java, Int::class.javaObjectType,
          String::class.java, Long::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      // The mask built during reading is passed as the bitmask and null fills the marker slot; for
      // input holding only "id", mask is 0xfffffffe, so bits 1 to 19 stay set and those nineteen
      // properties take their defaults while id keeps the parsed value.
      return localConstructorRef.newInstance(
        id,
        name,
        appType,
        channel,
        cornerMarkInfo,
        rawData,
        iconUrl,
        pName,
        brief,
        downTm,
        index,
        appMarketLink,
        pkgChannel,
        subChannel,
        adRecommend,
        trackingURL,
        adAppReport,
        verCode,
        verName,
        fileSize,
        mask,
        null
      )
    }
  }

  /**
   * Null values are refused here, and callers that need them must wrap the adapter with nullSafe
   * as the message says.
   */
  public override fun toJson(writer: JsonWriter, value_: HomeFeedAppInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All twenty names are written every time, and null property values are passed on to the
    // writer, whose own settings decide whether they appear in the output.
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("appType")
    nullableStringAdapter.toJson(writer, value_.appType)
    writer.name("channel")
    nullableIntAdapter.toJson(writer, value_.channel)
    writer.name("cornerMarkInfo")
    nullableStringAdapter.toJson(writer, value_.cornerMarkInfo)
    writer.name("rawData")
    nullableStringAdapter.toJson(writer, value_.rawData)
    writer.name("iconUrl")
    nullableStringAdapter.toJson(writer, value_.iconUrl)
    writer.name("pName")
    nullableStringAdapter.toJson(writer, value_.pName)
    writer.name("brief")
    nullableStringAdapter.toJson(writer, value_.brief)
    writer.name("downTm")
    nullableStringAdapter.toJson(writer, value_.downTm)
    writer.name("index")
    nullableIntAdapter.toJson(writer, value_.index)
    writer.name("appMarketLink")
    nullableAppMarketLinkAdapter.toJson(writer, value_.appMarketLink)
    writer.name("pkgChannel")
    nullableIntAdapter.toJson(writer, value_.pkgChannel)
    writer.name("subChannel")
    nullableStringAdapter.toJson(writer, value_.subChannel)
    writer.name("adRecommend")
    nullableBooleanAdapter.toJson(writer, value_.adRecommend)
    writer.name("trackingURL")
    nullableTrackingURLAdapter.toJson(writer, value_.trackingURL)
    writer.name("adAppReport")
    nullableAdAppReportAdapter.toJson(writer, value_.adAppReport)
    writer.name("verCode")
    nullableIntAdapter.toJson(writer, value_.verCode)
    writer.name("verName")
    nullableStringAdapter.toJson(writer, value_.verName)
    writer.name("fileSize")
    nullableLongAdapter.toJson(writer, value_.fileSize)
    writer.endObject()
  }
}
