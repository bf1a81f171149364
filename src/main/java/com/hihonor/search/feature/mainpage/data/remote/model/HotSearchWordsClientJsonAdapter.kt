/*
 * Converts HotSearchWordsClient to and from JSON with Moshi, handing each property to a child
 * adapter that is resolved once from the Moshi instance. fromJson reads keys in any order into
 * locals, then builds the object in two stages: thirteen properties go through a constructor, and
 * the rest are assigned afterwards through setters. Two bit masks record which keys were seen.
 * They choose between a direct constructor call and a reflective one that lets the constructor
 * fill in its defaults, and they decide which setters may overwrite those defaults. toJson writes
 * all 31 keys back in the order of options.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * All child adapters are looked up in the initializers below, so a type Moshi cannot adapt fails
 * when this adapter is built rather than on first decode.
 */
internal class HotSearchWordsClientJsonAdapter(
  moshi: Moshi
) : JsonAdapter<HotSearchWordsClient>() {
  /**
   * selectName returns the position of a key in this list, and the branches of fromJson are
   * numbered to match, so adding, removing or reordering a name means renumbering those branches
   * too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("searchCode",
      "searchName", "seeMore", "packageName", "reqId", "icons", "algoId", "algoTraceId",
      "isSelfHotList", "showStrategy", "linkType", "hotCacheItems", "supportAutoDownLoad",
      "pkgName", "supportDownload", "exposureStatus", "exposureStatusFloor", "hotAbStyle",
      "hotPosition", "positionInCard", "isSingleDisplay", "secRecModel", "cpFlag", "userType",
      "algoSceneId", "displayStyle", "scrollIndex", "scrollOffset", "tpId", "requestType",
      "isHonorMarket")

  /**
   * Every nullable String property, from searchCode to requestType, shares this one adapter.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "searchCode")

  private val nullableSeeMoreAdapter: JsonAdapter<SeeMore?> = moshi.adapter(SeeMore::class.java,
      emptySet(), "seeMore")

  private val nullableHotSearchIconAdapter: JsonAdapter<HotSearchIcon?> =
      moshi.adapter(HotSearchIcon::class.java, emptySet(), "icons")

  /**
   * Boxed Boolean for properties that may be null, as opposed to booleanAdapter below, which
   * serves the non-null Boolean properties.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isSelfHotList")

  private val nullableShowStrategyAdapter: JsonAdapter<ShowStrategy?> =
      moshi.adapter(ShowStrategy::class.java, emptySet(), "showStrategy")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "linkType")

  private val mutableListOfHotSearchWordClientAdapter: JsonAdapter<MutableList<HotSearchWordClient>>
      = moshi.adapter(Types.newParameterizedType(MutableList::class.java,
      HotSearchWordClient::class.java), emptySet(), "hotCacheItems")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "supportAutoDownLoad")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "pkgName")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "hotPosition")

  private val nullableSecondRecModuleAdapter: JsonAdapter<SecondRecModule?> =
      moshi.adapter(SecondRecModule::class.java, emptySet(), "secRecModel")

  @Volatile
  private var constructorRef: Constructor<HotSearchWordsClient>? = null

  override fun fromJson(reader: JsonReader): HotSearchWordsClient {
    var searchCode: String? = null
    var searchName: String? = null
    var seeMore: SeeMore? = null
    var packageName: String? = null
    var reqId: String? = null
    var icons: HotSearchIcon? = null
    var algoId: String? = null
    var algoTraceId: String? = null
    var isSelfHotList: Boolean? = null
    var showStrategy: ShowStrategy? = null
    var linkType: Int? = null
    var hotCacheItems: MutableList<HotSearchWordClient>? = null
    // Starts as false rather than null so that the slow path always has a value for the primitive
    // boolean parameter; when the key is absent, bit 15 of mask0 stays set and the constructor
    // uses its own default instead.
    var supportAutoDownLoad: Boolean? = false
    var pkgName: String? = null
    var supportDownload: Boolean? = null
    var exposureStatus: Boolean? = null
    var exposureStatusFloor: Boolean? = null
    var hotAbStyle: String? = null
    var hotPosition: Int? = null
    var positionInCard: Int? = null
    var isSingleDisplay: Boolean? = null
    var secRecModel: SecondRecModule? = null
    var cpFlag: String? = null
    var userType: Int? = null
    var algoSceneId: String? = null
    var displayStyle: String? = null
    var scrollIndex: Int? = null
    var scrollOffset: Int? = null
    var tpId: String? = null
    var requestType: String? = null
    var isHonorMarket: Boolean? = null
    // Each bit stands for one constructor parameter and starts set, meaning "use the default";
    // reading a constructor key clears its bit.
    var mask0 = -1
    // Tracks which setter-only properties were present in the JSON.
    var mask1 = 0
    reader.beginObject()
    while (reader.hasNext()) {
      // Duplicate keys are not rejected; a later occurrence simply overwrites the local and clears
      // the same bit again.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          searchCode = nullableStringAdapter.fromJson(reader)
          // 0xfffffffe clears bit 0 only, so after searchCode is read, mask0 becomes 0xfffffffe.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          searchName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          seeMore = nullableSeeMoreAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          packageName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          reqId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          icons = nullableHotSearchIconAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          algoId = nullableStringAdapter.fromJson(reader)
          // Bits 6 and 7 are skipped because they belong to constructor parameters with no JSON
          // key, so algoId clears bit 8.
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        7 -> {
          algoTraceId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        8 -> {
          isSelfHotList = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        9 -> {
          showStrategy = nullableShowStrategyAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        10 -> {
          linkType = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        11 -> {
          // A JSON null here is an error, not a missing value: Util.unexpectedNull reports the
          // property and reader location and decoding stops.
          hotCacheItems = mutableListOfHotSearchWordClientAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("hotCacheItems", "hotCacheItems", reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        12 -> {
          supportAutoDownLoad = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("supportAutoDownLoad", "supportAutoDownLoad", reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        13 -> {
          // No bit is set for pkgName because the property is non-null: a non-null local already
          // means the key was present.
          pkgName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pkgName",
              "pkgName", reader)
        }
        14 -> {
          supportDownload = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("supportDownload", "supportDownload", reader)
        }
        15 -> {
          exposureStatus = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("exposureStatus", "exposureStatus", reader)
        }
        16 -> {
          exposureStatusFloor = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("exposureStatusFloor", "exposureStatusFloor", reader)
        }
        17 -> {
          hotAbStyle = nullableStringAdapter.fromJson(reader)
          // mask1 bits are only set, never cleared, and each one marks a nullable setter property
          // whose key appeared, even with a JSON null value.
          mask1 = mask1 or 0x00000001
        }
        18 -> {
          hotPosition = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hotPosition",
              "hotPosition", reader)
        }
        19 -> {
          positionInCard = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("positionInCard", "positionInCard", reader)
        }
        20 -> {
          isSingleDisplay = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("isSingleDisplay", "isSingleDisplay", reader)
        }
        21 -> {
          secRecModel = nullableSecondRecModuleAdapter.fromJson(reader)
          mask1 = mask1 or 0x00000002
        }
        22 -> {
          cpFlag = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 or 0x00000004
        }
        23 -> {
          userType = nullableIntAdapter.fromJson(reader)
          mask1 = mask1 or 0x00000008
        }
        24 -> {
          algoSceneId = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 or 0x00000010
        }
        25 -> {
          displayStyle = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 or 0x00000020
        }
        26 -> {
          scrollIndex = nullableIntAdapter.fromJson(reader)
          mask1 = mask1 or 0x00000040
        }
        27 -> {
          scrollOffset = nullableIntAdapter.fromJson(reader)
          mask1 = mask1 or 0x00000080
        }
        28 -> {
          tpId = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 or 0x00000100
        }
        29 -> {
          requestType = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 or 0x00000200
        }
        30 -> {
          isHonorMarket = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("isHonorMarket", "isHonorMarket", reader)
        }
      }
    }
    reader.endObject()
    // Example: if all thirteen constructor keys are present, bits 0 to 5, 8, 9 and 11 to 15 are
    // cleared, leaving exactly 0xffff04c0, so the plain constructor is called. If icons is
    // missing, bit 5 stays set, mask0 is 0xffff04e0, and the reflective path lets icons take its
    // default.
    val result = if (mask0 == 0xffff04c0.toInt()) {
      @Suppress("UNCHECKED_CAST")
      HotSearchWordsClient(
        searchCode = searchCode,
        searchName = searchName,
        seeMore = seeMore,
        packageName = packageName,
        reqId = reqId,
        icons = icons,
        algoId = algoId,
        algoTraceId = algoTraceId,
        isSelfHotList = isSelfHotList,
        showStrategy = showStrategy,
        linkType = linkType,
        hotCacheItems = hotCacheItems as MutableList<HotSearchWordClient>,
        supportAutoDownLoad = supportAutoDownLoad!!
      )
    } else {
      // Looks up the Kotlin default-argument constructor: the 16 declared parameters, then an int
      // mask and the marker type.
      val localConstructorRef = this.constructorRef ?:
          HotSearchWordsClient::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, SeeMore::class.java, String::class.java, String::class.java,
          HotSearchIcon::class.java, MutableList::class.java, MutableList::class.java, String::class.java,
          String::class.java, MutableList::class.java, Boolean::class.javaObjectType,
          ShowStrategy::class.java, Int::class.javaObjectType, MutableList::class.java,
          Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The three nulls fill the list parameters that have no JSON key; their mask bits 6, 7 and
      // 10 are never cleared, so the constructor replaces those nulls with its defaults.
      localConstructorRef.newInstance(
          searchCode,
          searchName,
          seeMore,
          packageName,
          reqId,
          icons,
          null,
          null,
          algoId,
          algoTraceId,
          null,
          isSelfHotList,
          showStrategy,
          linkType,
          hotCacheItems,
          supportAutoDownLoad,
          mask0,
          null
      )
    }
    // Setter properties are applied after construction, so their values overwrite whatever the
    // constructor set up.
    return result.apply {
      // For non-null properties, an absent key leaves the local null and keeps the constructed
      // value. A JSON null never reaches this point because it already threw.
      this.pkgName = pkgName ?: this.pkgName
      this.supportDownload = supportDownload ?: this.supportDownload
      this.exposureStatus = exposureStatus ?: this.exposureStatus
      this.exposureStatusFloor = exposureStatusFloor ?: this.exposureStatusFloor
      // For nullable properties, only the mask1 bit tells absence apart from an explicit null.
      // {"hotAbStyle": null} sets bit 0x1 and overwrites with null, while an absent key keeps the
      // constructed value.
      if ((mask1 and 0x00000001) != 0) this.hotAbStyle = hotAbStyle
      this.hotPosition = hotPosition ?: this.hotPosition
      this.positionInCard = positionInCard ?: this.positionInCard
      this.isSingleDisplay = isSingleDisplay ?: this.isSingleDisplay
      if ((mask1 and 0x00000002) != 0) this.secRecModel = secRecModel
      if ((mask1 and 0x00000004) != 0) this.cpFlag = cpFlag
      if ((mask1 and 0x00000008) != 0) this.userType = userType
      if ((mask1 and 0x00000010) != 0) this.algoSceneId = algoSceneId
      if ((mask1 and 0x00000020) != 0) this.displayStyle = displayStyle
      if ((mask1 and 0x00000040) != 0) this.scrollIndex = scrollIndex
      if ((mask1 and 0x00000080) != 0) this.scrollOffset = scrollOffset
      if ((mask1 and 0x00000100) != 0) this.tpId = tpId
      if ((mask1 and 0x00000200) != 0) this.requestType = requestType
      this.isHonorMarket = isHonorMarket ?: this.isHonorMarket
    }
  }

  /**
   * Writes every key in options order, using the same child adapter that fromJson uses for it.
   * Whether names with null values appear depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: HotSearchWordsClient?) {
    // A null top-level value is refused instead of being written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("searchCode")
    nullableStringAdapter.toJson(writer, value_.searchCode)
    writer.name("searchName")
    nullableStringAdapter.toJson(writer, value_.searchName)
    writer.name("seeMore")
    nullableSeeMoreAdapter.toJson(writer, value_.seeMore)
    writer.name("packageName")
    nullableStringAdapter.toJson(writer, value_.packageName)
    writer.name("reqId")
    nullableStringAdapter.toJson(writer, value_.reqId)
    writer.name("icons")
    nullableHotSearchIconAdapter.toJson(writer, value_.icons)
    writer.name("algoId")
    nullableStringAdapter.toJson(writer, value_.algoId)
    writer.name("algoTraceId")
    nullableStringAdapter.toJson(writer, value_.algoTraceId)
    writer.name("isSelfHotList")
    nullableBooleanAdapter.toJson(writer, value_.isSelfHotList)
    writer.name("showStrategy")
    nullableShowStrategyAdapter.toJson(writer, value_.showStrategy)
    writer.name("linkType")
    nullableIntAdapter.toJson(writer, value_.linkType)
    writer.name("hotCacheItems")
    mutableListOfHotSearchWordClientAdapter.toJson(writer, value_.hotCacheItems)
    writer.name("supportAutoDownLoad")
    booleanAdapter.toJson(writer, value_.supportAutoDownLoad)
    writer.name("pkgName")
    // Setter-only properties are written like constructor ones, so each key that fromJson reads
    // has a matching output.
    stringAdapter.toJson(writer, value_.pkgName)
    writer.name("supportDownload")
    booleanAdapter.toJson(writer, value_.supportDownload)
    writer.name("exposureStatus")
    booleanAdapter.toJson(writer, value_.exposureStatus)
    writer.name("exposureStatusFloor")
    booleanAdapter.toJson(writer, value_.exposureStatusFloor)
    writer.name("hotAbStyle")
    nullableStringAdapter.toJson(writer, value_.hotAbStyle)
    writer.name("hotPosition")
    intAdapter.toJson(writer, value_.hotPosition)
    writer.name("positionInCard")
    intAdapter.toJson(writer, value_.positionInCard)
    writer.name("isSingleDisplay")
    booleanAdapter.toJson(writer, value_.isSingleDisplay)
    writer.name("secRecModel")
    nullableSecondRecModuleAdapter.toJson(writer, value_.secRecModel)
    writer.name("cpFlag")
    nullableStringAdapter.toJson(writer, value_.cpFlag)
    writer.name("userType")
    nullableIntAdapter.toJson(writer, value_.userType)
    writer.name("algoSceneId")
    nullableStringAdapter.toJson(writer, value_.algoSceneId)
    writer.name("displayStyle")
    nullableStringAdapter.toJson(writer, value_.displayStyle)
    writer.name("scrollIndex")
    nullableIntAdapter.toJson(writer, value_.scrollIndex)
    writer.name("scrollOffset")
    nullableIntAdapter.toJson(writer, value_.scrollOffset)
    writer.name("tpId")
    nullableStringAdapter.toJson(writer, value_.tpId)
    writer.name("requestType")
    nullableStringAdapter.toJson(writer, value_.requestType)
    writer.name("isHonorMarket")
    booleanAdapter.toJson(writer, value_.isHonorMarket)
    writer.endObject()
  }

  /**
   * The fixed label only identifies this adapter when it is printed; 42 is the initial builder
   * capacity.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("HotSearchWordsClient").append(')') }
}
