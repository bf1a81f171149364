/*
 * Converts RecGameCard objects to and from JSON objects with Moshi, reading and writing 19 named
 * fields. Moshi is passed in once, and the constructor takes from it the three per-type adapters
 * that every read and write then reuses. fromJson matches each incoming key against a fixed name
 * table, stores the value in a local, and builds the card after the object closes. toJson writes
 * the same names in the same order, so its output reads back through fromJson.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class RecGameCardJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RecGameCard>() {
  /**
   * Each name's position here is the number that selectName returns, so the when branches in
   * fromJson must keep this exact order; for example "versionCode" sits at index 4 and goes to the
   * Int adapter.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("impId", "appName",
      "appType", "packageName", "versionCode", "versionName", "appStatus", "orderStatus",
      "logoUrl", "appDesc", "developer", "developerEn", "deeplink", "channelInfo",
      "extraJson", "pictureUrls", "pictureType", "commonTrackUrl", "ecpm")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "impId")

  /**
   * javaObjectType asks for the boxed Integer, so a JSON null can come back as null instead of
   * failing as a primitive int would.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "versionCode")

  /**
   * The last argument names the field this adapter is looked up for, and Moshi uses it in its own
   * messages.
   */
  private val nullableCommonTrackUrlAdapter: JsonAdapter<CommonTrackUrl?> =
      moshi.adapter(CommonTrackUrl::class.java, emptySet(), "commonTrackUrl")

  /**
   * No field is required: a key that never appears leaves its local at null, and a key that
   * appears twice keeps only its last value.
   */
  override fun fromJson(reader: JsonReader): RecGameCard {
    var impId: String? = null
    var appName: String? = null
    var appType: String? = null
    var packageName: String? = null
    var versionCode: Int? = null
    var versionName: String? = null
    var appStatus: String? = null
    var orderStatus: String? = null
    var logoUrl: String? = null
    var appDesc: String? = null
    var developer: String? = null
    var developerEn: String? = null
    var deeplink: String? = null
    var channelInfo: String? = null
    var extraJson: String? = null
    var pictureUrls: String? = null
    var pictureType: String? = null
    var commonTrackUrl: CommonTrackUrl? = null
    var ecpm: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for any key not in options, and that case is handled by the skip
      // branch below.
      when (reader.selectName(options)) {
        0 -> impId = nullableStringAdapter.fromJson(reader)
        1 -> appName = nullableStringAdapter.fromJson(reader)
        2 -> appType = nullableStringAdapter.fromJson(reader)
        3 -> packageName = nullableStringAdapter.fromJson(reader)
        4 -> versionCode = nullableIntAdapter.fromJson(reader)
        5 -> versionName = nullableStringAdapter.fromJson(reader)
        6 -> appStatus = nullableStringAdapter.fromJson(reader)
        7 -> orderStatus = nullableStringAdapter.fromJson(reader)
        8 -> logoUrl = nullableStringAdapter.fromJson(reader)
        9 -> appDesc = nullableStringAdapter.fromJson(reader)
        10 -> developer = nullableStringAdapter.fromJson(reader)
        11 -> developerEn = nullableStringAdapter.fromJson(reader)
        12 -> deeplink = nullableStringAdapter.fromJson(reader)
        13 -> channelInfo = nullableStringAdapter.fromJson(reader)
        14 -> extraJson = nullableStringAdapter.fromJson(reader)
        15 -> pictureUrls = nullableStringAdapter.fromJson(reader)
        16 -> pictureType = nullableStringAdapter.fromJson(reader)
        17 -> commonTrackUrl = nullableCommonTrackUrlAdapter.fromJson(reader)
        18 -> ecpm = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value must be skipped, or the reader would be left in the middle
          // of a pair and the next selectName would fail.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All 19 constructor arguments are passed by name, so the card gets whatever was read,
    // including nulls for absent keys.
    return RecGameCard(
        impId = impId,
        appName = appName,
        appType = appType,
        packageName = packageName,
        versionCode = versionCode,
        versionName = versionName,
        appStatus = appStatus,
        orderStatus = orderStatus,
        logoUrl = logoUrl,
        appDesc = appDesc,
        developer = developer,
        developerEn = developerEn,
        deeplink = deeplink,
        channelInfo = channelInfo,
        extraJson = extraJson,
        pictureUrls = pictureUrls,
        pictureType = pictureType,
        commonTrackUrl = commonTrackUrl,
        ecpm = ecpm
    )
  }

  /**
   * Writing a null card throws here, and the object is never opened.
   */
  override fun toJson(writer: JsonWriter, value_: RecGameCard?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every name is written, even when its value is null; for such a null, JsonWriter leaves out
    // the name unless serializeNulls is on.
    writer.beginObject()
    writer.name("impId")
    nullableStringAdapter.toJson(writer, value_.impId)
    writer.name("appName")
    nullableStringAdapter.toJson(writer, value_.appName)
    writer.name("appType")
    nullableStringAdapter.toJson(writer, value_.appType)
    writer.name("packageName")
    nullableStringAdapter.toJson(writer, value_.packageName)
    writer.name("versionCode")
    nullableIntAdapter.toJson(writer, value_.versionCode)
    writer.name("versionName")
    nullableStringAdapter.toJson(writer, value_.versionName)
    writer.name("appStatus")
    nullableStringAdapter.toJson(writer, value_.appStatus)
    writer.name("orderStatus")
    nullableStringAdapter.toJson(writer, value_.orderStatus)
    writer.name("logoUrl")
    nullableStringAdapter.toJson(writer, value_.logoUrl)
    writer.name("appDesc")
    nullableStringAdapter.toJson(writer, value_.appDesc)
    writer.name("developer")
    nullableStringAdapter.toJson(writer, value_.developer)
    writer.name("developerEn")
    nullableStringAdapter.toJson(writer, value_.developerEn)
    writer.name("deeplink")
    nullableStringAdapter.toJson(writer, value_.deeplink)
    writer.name("channelInfo")
    nullableStringAdapter.toJson(writer, value_.channelInfo)
    writer.name("extraJson")
    nullableStringAdapter.toJson(writer, value_.extraJson)
    writer.name("pictureUrls")
    nullableStringAdapter.toJson(writer, value_.pictureUrls)
    writer.name("pictureType")
    nullableStringAdapter.toJson(writer, value_.pictureType)
    writer.name("commonTrackUrl")
    nullableCommonTrackUrlAdapter.toJson(writer, value_.commonTrackUrl)
    writer.name("ecpm")
    nullableStringAdapter.toJson(writer, value_.ecpm)
    writer.endObject()
  }

  /**
   * The capacity of 33 equals the length of the result: "GeneratedJsonAdapter(" is 21 characters,
   * "RecGameCard" is 11, and ")" is 1.
   */
  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("RecGameCard").append(')')
    }
}
