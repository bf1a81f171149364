/*
 * Reads and writes ResourceModel JSON with Moshi, mapping twelve keys to the model's twelve
 * members. The constructor looks up one nested adapter per member type. fromJson routes each key
 * through options to the matching adapter and collects the values in locals before copying them
 * onto a new ResourceModel. toJson walks the same members in the same order. A change to the
 * model's members needs matching edits in options, the when branches, the copy step and toJson.
 */
package com.hihonor.hos.api.operation.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ResourceModelJsonAdapter(moshi: Moshi) : JsonAdapter<ResourceModel>() {
  /**
   * Position here is the number selectName returns and the when branch that handles it, so
   * "appInfo" is 0 and "tempInfo" is 11; inserting a key shifts every later index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("appInfo", "bannerInfo",
      "baseInfo", "businessInfo", "cardInfo", "iconInfo", "launchInfo", "linkInfo", "monitorInfo",
      "recallInfo", "spaceCode", "tempInfo")

  /**
   * Each nested adapter is resolved once, when this adapter is built, and reused for every read
   * and write.
   */
  private val nullableAppExInfoModelAdapter: JsonAdapter<AppExInfoModel?> =
      moshi.adapter(AppExInfoModel::class.java, emptySet(), "appInfo")

  private val nullableBannerInfoModelAdapter: JsonAdapter<BannerInfoModel?> =
      moshi.adapter(BannerInfoModel::class.java, emptySet(), "bannerInfo")

  private val nullableBaseInfoModelAdapter: JsonAdapter<BaseInfoModel?> =
      moshi.adapter(BaseInfoModel::class.java, emptySet(), "baseInfo")

  private val nullableBusinessInfoModelAdapter: JsonAdapter<BusinessInfoModel?> =
      moshi.adapter(BusinessInfoModel::class.java, emptySet(), "businessInfo")

  private val nullableCardInfoModelAdapter: JsonAdapter<CardInfoModel?> =
      moshi.adapter(CardInfoModel::class.java, emptySet(), "cardInfo")

  private val nullableIconInfoModelAdapter: JsonAdapter<IconInfoModel?> =
      moshi.adapter(IconInfoModel::class.java, emptySet(), "iconInfo")

  private val nullableLaunchInfoModelAdapter: JsonAdapter<LaunchInfoModel?> =
      moshi.adapter(LaunchInfoModel::class.java, emptySet(), "launchInfo")

  private val nullableLinkInfoModelAdapter: JsonAdapter<LinkInfoModel?> =
      moshi.adapter(LinkInfoModel::class.java, emptySet(), "linkInfo")

  private val nullableMonitorInfoModelAdapter: JsonAdapter<MonitorInfoModel?> =
      moshi.adapter(MonitorInfoModel::class.java, emptySet(), "monitorInfo")

  private val nullableRecallInfoModelAdapter: JsonAdapter<RecallInfoModel?> =
      moshi.adapter(RecallInfoModel::class.java, emptySet(), "recallInfo")

  /**
   * Only spaceCode is a String member here; the name argument labels Moshi's lookup errors.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "spaceCode")

  private val nullableTempInfoModelAdapter: JsonAdapter<TempInfoModel?> =
      moshi.adapter(TempInfoModel::class.java, emptySet(), "tempInfo")

  /**
   * Capacity 35 matches the label length: 21 prefix characters, 13 for "ResourceModel" and 1 for
   * the parenthesis.
   */
  override fun toString(): String = buildString(35) {
    append("GeneratedJsonAdapter(").append("ResourceModel").append(')')
  }

  override fun fromJson(reader: JsonReader): ResourceModel {
    var appInfo: AppExInfoModel? = null
    var bannerInfo: BannerInfoModel? = null
    var baseInfo: BaseInfoModel? = null
    var businessInfo: BusinessInfoModel? = null
    var cardInfo: CardInfoModel? = null
    var iconInfo: IconInfoModel? = null
    var launchInfo: LaunchInfoModel? = null
    var linkInfo: LinkInfoModel? = null
    var monitorInfo: MonitorInfoModel? = null
    var recallInfo: RecallInfoModel? = null
    var spaceCode: String? = null
    var tempInfo: TempInfoModel? = null
    // Each flag records that its key was seen, even with a null value. This lets the copy step
    // below leave every member whose key was absent untouched.
    var appInfoSet = false
    var bannerInfoSet = false
    var baseInfoSet = false
    var businessInfoSet = false
    var cardInfoSet = false
    var iconInfoSet = false
    var launchInfoSet = false
    var linkInfoSet = false
    var monitorInfoSet = false
    var recallInfoSet = false
    var spaceCodeSet = false
    var tempInfoSet = false
    // Fails if the next token does not start an object, for example when the input is a JSON array
    // or null.
    reader.beginObject()
    while (reader.hasNext()) {
      // A key given twice is read twice and the later value wins. A nested value of the wrong
      // shape makes that member's adapter throw and aborts the whole read.
      when (reader.selectName(options)) {
        0 -> {
          appInfo = nullableAppExInfoModelAdapter.fromJson(reader)
          appInfoSet = true
        }

        1 -> {
          bannerInfo = nullableBannerInfoModelAdapter.fromJson(reader)
          bannerInfoSet = true
        }

        2 -> {
          baseInfo = nullableBaseInfoModelAdapter.fromJson(reader)
          baseInfoSet = true
        }

        3 -> {
          businessInfo = nullableBusinessInfoModelAdapter.fromJson(reader)
          businessInfoSet = true
        }

        4 -> {
          cardInfo = nullableCardInfoModelAdapter.fromJson(reader)
          cardInfoSet = true
        }

        5 -> {
          iconInfo = nullableIconInfoModelAdapter.fromJson(reader)
          iconInfoSet = true
        }

        6 -> {
          launchInfo = nullableLaunchInfoModelAdapter.fromJson(reader)
          launchInfoSet = true
        }

        7 -> {
          linkInfo = nullableLinkInfoModelAdapter.fromJson(reader)
          linkInfoSet = true
        }

        8 -> {
          monitorInfo = nullableMonitorInfoModelAdapter.fromJson(reader)
          monitorInfoSet = true
        }

        9 -> {
          recallInfo = nullableRecallInfoModelAdapter.fromJson(reader)
          recallInfoSet = true
        }

        10 -> {
          spaceCode = nullableStringAdapter.fromJson(reader)
          spaceCodeSet = true
        }

        11 -> {
          tempInfo = nullableTempInfoModelAdapter.fromJson(reader)
          tempInfoSet = true
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including nested arrays and objects, so input with
          // extra fields such as "extra": [1, 2] still parses.
          reader.skipValue()
        }
      }
    }
    // Reached only after hasNext is false, so this closes the object and leaves the reader just
    // past it for any caller reading further.
    reader.endObject()
    // All defaults in the ResourceModel shown are null, so for input {"spaceCode": "A"} only
    // spaceCode is set and the other eleven members stay null.
    var result: ResourceModel = ResourceModel()
    if (appInfoSet) {
      result.appInfo = appInfo
    }
    if (bannerInfoSet) {
      result.bannerInfo = bannerInfo
    }
    if (baseInfoSet) {
      result.baseInfo = baseInfo
    }
    if (businessInfoSet) {
      result.businessInfo = businessInfo
    }
    if (cardInfoSet) {
      result.cardInfo = cardInfo
    }
    if (iconInfoSet) {
      result.iconInfo = iconInfo
    }
    if (launchInfoSet) {
      result.launchInfo = launchInfo
    }
    if (linkInfoSet) {
      result.linkInfo = linkInfo
    }
    if (monitorInfoSet) {
      result.monitorInfo = monitorInfo
    }
    if (recallInfoSet) {
      result.recallInfo = recallInfo
    }
    if (spaceCodeSet) {
      result.spaceCode = spaceCode
    }
    if (tempInfoSet) {
      result.tempInfo = tempInfo
    }
    return result
  }

  /**
   * A null model is rejected rather than written as JSON null; callers that need null must go
   * through nullSafe() on this adapter.
   */
  override fun toJson(writer: JsonWriter, value: ResourceModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All twelve names are written in this fixed order. For null members the writer emits the name
    // with null only when serializeNulls is on; otherwise it drops the pair.
    writer.beginObject()
    writer.name("appInfo")
    nullableAppExInfoModelAdapter.toJson(writer, value.appInfo)
    writer.name("bannerInfo")
    nullableBannerInfoModelAdapter.toJson(writer, value.bannerInfo)
    writer.name("baseInfo")
    nullableBaseInfoModelAdapter.toJson(writer, value.baseInfo)
    writer.name("businessInfo")
    nullableBusinessInfoModelAdapter.toJson(writer, value.businessInfo)
    writer.name("cardInfo")
    nullableCardInfoModelAdapter.toJson(writer, value.cardInfo)
    writer.name("iconInfo")
    nullableIconInfoModelAdapter.toJson(writer, value.iconInfo)
    writer.name("launchInfo")
    nullableLaunchInfoModelAdapter.toJson(writer, value.launchInfo)
    writer.name("linkInfo")
    nullableLinkInfoModelAdapter.toJson(writer, value.linkInfo)
    writer.name("monitorInfo")
    nullableMonitorInfoModelAdapter.toJson(writer, value.monitorInfo)
    writer.name("recallInfo")
    nullableRecallInfoModelAdapter.toJson(writer, value.recallInfo)
    writer.name("spaceCode")
    nullableStringAdapter.toJson(writer, value.spaceCode)
    writer.name("tempInfo")
    nullableTempInfoModelAdapter.toJson(writer, value.tempInfo)
    writer.endObject()
  }
}
