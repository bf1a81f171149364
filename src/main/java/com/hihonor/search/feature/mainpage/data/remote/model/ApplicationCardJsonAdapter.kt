/*
 * Converts ApplicationCard objects to and from JSON objects with Moshi. fromJson matches each key
 * against a fixed name table and hands its value to a delegate adapter chosen by type. It also
 * records in a bit mask which constructor parameters were seen. It then builds the card with a
 * plain constructor call, or, when a key was absent, through the reflective Kotlin defaults
 * constructor, so absent properties keep their declared defaults. exposureStatus is not a
 * constructor parameter and is assigned after construction. toJson writes the same 31 keys in the
 * same order, and the only state kept between calls is the delegate adapters and the cached
 * constructor.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.hihonor.search.appinstaller.entity.AdAppReport
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The Moshi instance is used only while constructing, to look up the delegate adapters, so parsing
 * never goes back to it.
 */
public class ApplicationCardJsonAdapter(moshi: Moshi) : JsonAdapter<ApplicationCard>() {
  /**
   * Position in this list is the index that selectName returns. The when branches and mask bits in
   * fromJson depend on this exact order, and inserting or reordering a name shifts every later
   * branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "appType",
      "iconUrl", "pName", "brief", "downTm", "md5", "apkSign", "appMarketLink", "downloadLinks",
      "rawData", "verCode", "verName", "size", "adRecommend", "trackingURL", "adAppReport",
      "packageStrategy", "pkgChannel", "subChannel", "promotionPurpose", "deeplink",
      "landingPageUrl", "categoryInfo", "productType", "appReport", "orderInfo", "linkType",
      "snapShoot", "exposureStatus")

  /**
   * One String adapter serves every string key. The last argument names a property for Moshi's
   * lookup messages, so sharing the adapter across keys does not change parsing.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  /**
   * javaObjectType requests the boxed Integer adapter, which accepts JSON null. It is shared by
   * appType, verCode, pkgChannel, promotionPurpose, productType and linkType.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "appType")

  private val nullableAppMarketLinkAdapter: JsonAdapter<AppMarketLink?> =
      moshi.adapter(AppMarketLink::class.java, emptySet(), "appMarketLink")

  private val nullableMutableListOfDownloadLinksAdapter:
      JsonAdapter<List<DownloadLinks>?> = moshi.adapter(Types.newParameterizedType(List::class.java, DownloadLinks::class.java), emptySet(), "downloadLinks")

  /**
   * A non-null long adapter, so a JSON null for size is rejected in fromJson instead of being
   * stored.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "size")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "adRecommend")

  private val nullableTrackingURLAdapter: JsonAdapter<TrackingURL?> =
      moshi.adapter(TrackingURL::class.java, emptySet(), "trackingURL")

  private val nullableAdAppReportAdapter: JsonAdapter<AdAppReport?> =
      moshi.adapter(AdAppReport::class.java, emptySet(), "adAppReport")

  private val nullablePackageStrategyAdapter: JsonAdapter<PackageStrategy?> =
      moshi.adapter(PackageStrategy::class.java, emptySet(), "packageStrategy")

  private val nullableMutableListOfCategoryInfoAdapter:
      JsonAdapter<List<CategoryInfo>?> = moshi.adapter(Types.newParameterizedType(List::class.java, CategoryInfo::class.java), emptySet(), "categoryInfo")

  private val nullableAppReportAdapter: JsonAdapter<AppReport?> =
      moshi.adapter(AppReport::class.java, emptySet(), "appReport")

  private val nullableOrderInfoAdapter: JsonAdapter<OrderInfo?> =
      moshi.adapter(OrderInfo::class.java, emptySet(), "orderInfo")

  private val nullableSnapShotAdapter: JsonAdapter<SnapShot?> =
      moshi.adapter(SnapShot::class.java, emptySet(), "snapShoot")

  /**
   * A primitive boolean adapter, so exposureStatus can be null neither when read nor when written.
   */
  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "exposureStatus")

  /**
   * Caches the reflective defaults constructor, which is filled on the first fromJson call that
   * lacks some key. Volatile makes a constructor stored by one thread visible to others; two
   * threads racing on the first call may both look it up.
   */
  @Volatile
  private var constructorRef: Constructor<ApplicationCard>? = null

  public override fun fromJson(reader: JsonReader): ApplicationCard {
    var id: String? = null
    var name: String? = null
    var appType: Int? = null
    var iconUrl: String? = null
    var pName: String? = null
    var brief: String? = null
    var downTm: String? = null
    var md5: String? = null
    var apkSign: String? = null
    var appMarketLink: AppMarketLink? = null
    var downloadLinks: List<DownloadLinks>? = null
    var rawData: String? = null
    var verCode: Int? = null
    var verName: String? = null
    // 0L is only a placeholder. If size is absent, bit 14 stays set and the constructor's own
    // default replaces it.
    var size: Long = 0L
    var adRecommend: Boolean? = null
    var trackingURL: TrackingURL? = null
    var adAppReport: AdAppReport? = null
    var packageStrategy: PackageStrategy? = null
    var pkgChannel: Int? = null
    var subChannel: String? = null
    var promotionPurpose: Int? = null
    var deeplink: String? = null
    var landingPageUrl: String? = null
    var categoryInfo: List<CategoryInfo>? = null
    var productType: Int? = null
    var appReport: AppReport? = null
    var orderInfo: OrderInfo? = null
    var linkType: Int? = null
    var snapShoot: SnapShot? = null
    var exposureStatus: Boolean? = null
    // exposureStatus has its own flag because it is not a constructor parameter and so has no bit
    // in mask0.
    var exposureStatusSet: Boolean = false
    // A cleared bit k means constructor parameter k was present in the JSON.
    var mask0 = -1
    // Throws if the next token is not the start of an object.
    reader.beginObject()
    while (reader.hasNext()) {
      // Gives the key's index in options, or -1 for a key not listed there.
      when (reader.selectName(options)) {
        0 -> {
          id = nullableStringAdapter.fromJson(reader)
          // A JSON null still clears the bit, so an explicit null overrides the property's default
          // while an absent key keeps it. A repeated key simply overwrites the earlier value.
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          appType = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          iconUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          pName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          brief = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
        6 -> {
          downTm = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 6).inv()
        }
        7 -> {
          md5 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 7).inv()
        }
        8 -> {
          apkSign = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 8).inv()
        }
        9 -> {
          appMarketLink = nullableAppMarketLinkAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 9).inv()
        }
        10 -> {
          downloadLinks = nullableMutableListOfDownloadLinksAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 10).inv()
        }
        11 -> {
          rawData = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 11).inv()
        }
        12 -> {
          verCode = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 12).inv()
        }
        13 -> {
          verName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 13).inv()
        }
        14 -> {
          // A JSON null for size becomes a JsonDataException that names the property and gives the
          // reader's path.
          size = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("size", "size",
              reader)
          mask0 = mask0 and (1 shl 14).inv()
        }
        15 -> {
          adRecommend = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 15).inv()
        }
        16 -> {
          trackingURL = nullableTrackingURLAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 16).inv()
        }
        17 -> {
          adAppReport = nullableAdAppReportAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 17).inv()
        }
        18 -> {
          packageStrategy = nullablePackageStrategyAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 18).inv()
        }
        19 -> {
          pkgChannel = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 19).inv()
        }
        20 -> {
          subChannel = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 20).inv()
        }
        21 -> {
          promotionPurpose = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 21).inv()
        }
        22 -> {
          deeplink = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 22).inv()
        }
        23 -> {
          landingPageUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 23).inv()
        }
        24 -> {
          categoryInfo = nullableMutableListOfCategoryInfoAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 24).inv()
        }
        25 -> {
          productType = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 25).inv()
        }
        26 -> {
          appReport = nullableAppReportAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 26).inv()
        }
        27 -> {
          orderInfo = nullableOrderInfoAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 27).inv()
        }
        28 -> {
          linkType = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 28).inv()
        }
        29 -> {
          snapShoot = nullableSnapShotAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 29).inv()
        }
        30 -> {
          exposureStatus = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("exposureStatus", "exposureStatus", reader)
          // The flag is set only after a non-null value was read, which is what keeps the later !!
          // from failing.
          exposureStatusSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be consumed along with the name, so the next selectName sees the
          // following key. Unknown keys are therefore ignored rather than failing the parse.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace so an enclosing adapter continues after this object.
    reader.endObject()
    // Bits 0–29 stand for the 30 JSON-backed parameters, and no branch clears bits 30 and 31. The
    // value 0xc0000000 therefore means every key from index 0 to 29 appeared. For example, a
    // payload lacking only size leaves bit 14 set, giving 0xc0004000, and takes the reflective
    // branch.
    val result = if (mask0 == 0xc0000000.toInt()) {
      // Every JSON-backed parameter was present, so the constructor can be called directly.
      ApplicationCard(
        id = id,
        name = name,
        appType = appType,
        iconUrl = iconUrl,
        pName = pName,
        brief = brief,
        downTm = downTm,
        md5 = md5,
        apkSign = apkSign,
        appMarketLink = appMarketLink,
        downloadLinks = downloadLinks,
        rawData = rawData,
        verCode = verCode,
        verName = verName,
        size = size,
        adRecommend = adRecommend,
        trackingURL = trackingURL,
        adAppReport = adAppReport,
        packageStrategy = packageStrategy,
        pkgChannel = pkgChannel,
        subChannel = subChannel,
        promotionPurpose = promotionPurpose,
        deeplink = deeplink,
        landingPageUrl = landingPageUrl,
        categoryInfo = categoryInfo,
        productType = productType,
        appReport = appReport,
        orderInfo = orderInfo,
        linkType = linkType,
        snapShoot = snapShoot
      )
    } else {
      // Missing parameters take their defaults through the synthetic defaults constructor.
      val localConstructor: Constructor<ApplicationCard> = this.constructorRef
          ?: ApplicationCard::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            Int::class.javaObjectType,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            AppMarketLink::class.java,
            List::class.java,
            String::class.java,
            Int::class.javaObjectType,
            String::class.java,
            Long::class.javaPrimitiveType,
            Boolean::class.javaObjectType,
            TrackingURL::class.java,
            AdAppReport::class.java,
            PackageStrategy::class.java,
            Int::class.javaObjectType,
            String::class.java,
            Int::class.javaObjectType,
            String::class.java,
            String::class.java,
            List::class.java,
            Int::class.javaObjectType,
            AppReport::class.java,
            OrderInfo::class.java,
            Int::class.javaObjectType,
            SnapShot::class.java,
            Boolean::class.javaObjectType,
            String::class.java,
            String::class.java,
            Boolean::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType,
            Int::class.javaObjectType,
            Int::class.javaObjectType,
            Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
          ).also { this.constructorRef = it }
      // The lookup above needs the parameter types in exactly the declared order, with size as a
      // primitive long, or it throws NoSuchMethodException. The arguments are the 30 parsed
      // values, then placeholders for seven parameters never read from JSON, then two masks and
      // the marker slot. Those seven always take their defaults: the first two because bits 30 and
      // 31 of mask0 are still set, and the rest because the second mask is -1.
      localConstructor.newInstance(
        id,
        name,
        appType,
        iconUrl,
        pName,
        brief,
        downTm,
        md5,
        apkSign,
        appMarketLink,
        downloadLinks,
        rawData,
        verCode,
        verName,
        size,
        adRecommend,
        trackingURL,
        adAppReport,
        packageStrategy,
        pkgChannel,
        subChannel,
        promotionPurpose,
        deeplink,
        landingPageUrl,
        categoryInfo,
        productType,
        appReport,
        orderInfo,
        linkType,
        snapShoot,
        null,
        null,
        null,
        false,
        false,
        null,
        null,
        mask0,
        -1,
        null
      )
    }
    // Assigned after construction and only when the key was present, so an absent exposureStatus
    // keeps whatever initial value ApplicationCard gives it.
    if (exposureStatusSet) {
      result.exposureStatus = exposureStatus!!
    }
    return result
  }

  /**
   * Writes every property in the same key order as options, whatever its value. Whether
   * null-valued keys appear depends on the writer's serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, value: ApplicationCard?) {
    // A null card is refused here. Callers that may pass null need the nullSafe() wrapper, which
    // writes JSON null itself.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("appType")
    nullableIntAdapter.toJson(writer, value.appType)
    writer.name("iconUrl")
    nullableStringAdapter.toJson(writer, value.iconUrl)
    writer.name("pName")
    nullableStringAdapter.toJson(writer, value.pName)
    writer.name("brief")
    nullableStringAdapter.toJson(writer, value.brief)
    writer.name("downTm")
    nullableStringAdapter.toJson(writer, value.downTm)
    writer.name("md5")
    nullableStringAdapter.toJson(writer, value.md5)
    writer.name("apkSign")
    nullableStringAdapter.toJson(writer, value.apkSign)
    writer.name("appMarketLink")
    nullableAppMarketLinkAdapter.toJson(writer, value.appMarketLink)
    writer.name("downloadLinks")
    nullableMutableListOfDownloadLinksAdapter.toJson(writer, value.downloadLinks)
    writer.name("rawData")
    nullableStringAdapter.toJson(writer, value.rawData)
    writer.name("verCode")
    nullableIntAdapter.toJson(writer, value.verCode)
    writer.name("verName")
    nullableStringAdapter.toJson(writer, value.verName)
    writer.name("size")
    // size is a primitive, so it is always written as a number.
    longAdapter.toJson(writer, value.size)
    writer.name("adRecommend")
    nullableBooleanAdapter.toJson(writer, value.adRecommend)
    writer.name("trackingURL")
    nullableTrackingURLAdapter.toJson(writer, value.trackingURL)
    writer.name("adAppReport")
    nullableAdAppReportAdapter.toJson(writer, value.adAppReport)
    writer.name("packageStrategy")
    nullablePackageStrategyAdapter.toJson(writer, value.packageStrategy)
    writer.name("pkgChannel")
    nullableIntAdapter.toJson(writer, value.pkgChannel)
    writer.name("subChannel")
    nullableStringAdapter.toJson(writer, value.subChannel)
    writer.name("promotionPurpose")
    nullableIntAdapter.toJson(writer, value.promotionPurpose)
    writer.name("deeplink")
    nullableStringAdapter.toJson(writer, value.deeplink)
    writer.name("landingPageUrl")
    nullableStringAdapter.toJson(writer, value.landingPageUrl)
    writer.name("categoryInfo")
    nullableMutableListOfCategoryInfoAdapter.toJson(writer, value.categoryInfo)
    writer.name("productType")
    nullableIntAdapter.toJson(writer, value.productType)
    writer.name("appReport")
    nullableAppReportAdapter.toJson(writer, value.appReport)
    writer.name("orderInfo")
    nullableOrderInfoAdapter.toJson(writer, value.orderInfo)
    writer.name("linkType")
    nullableIntAdapter.toJson(writer, value.linkType)
    writer.name("snapShoot")
    nullableSnapShotAdapter.toJson(writer, value.snapShoot)
    writer.name("exposureStatus")
    // Written alongside the constructor-backed keys, so a write-then-read round trip restores
    // exposureStatus through the flag path in fromJson.
    booleanAdapter.toJson(writer, value.exposureStatus)
    writer.endObject()
  }

  /**
   * Capacity 37 is the exact length of the result, GeneratedJsonAdapter(ApplicationCard): 21 + 15
   * + 1 characters.
   */
  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ApplicationCard").append(')') }
}
