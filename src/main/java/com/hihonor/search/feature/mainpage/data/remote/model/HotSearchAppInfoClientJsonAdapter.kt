/*
 * Reads and writes HotSearchAppInfoClient as a JSON object with Moshi. Reading walks the object
 * once: each name is matched against a fixed option list and its decoded value is stored in a
 * local. For the 19 constructor parameters, each name seen also clears one bit in a mask. After
 * the object closes, the mask picks one of two constructors: the plain one when all 19 were seen,
 * or a reflectively found defaults constructor that fills absent parameters from their declared
 * defaults. The seven remaining properties are then assigned on the new instance, and writing
 * emits all 26 names in option-list order.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The Moshi argument is used only while the fields below are initialised to obtain child adapters;
 * it is not kept as a property.
 */
public class HotSearchAppInfoClientJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<HotSearchAppInfoClient>() {
  /**
   * Name order fixes the index that selectName returns, so the when-branches in fromJson depend on
   * it. For the first 19 names, index i also clears bit i of mask0, so adding or reordering names
   * means updating both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("appInfo", "reqId", "isFromCache",
      "isFirst", "index", "exposureStatus", "exposureTime", "tpId", "isSelect", "isSecRecItem",
      "showSwitch", "showSecRecItem", "fromRecPackageName", "recPageNum", "isIconStyle", "userType",
      "seeMore", "oldSeqNo", "seqNo", "item", "algoId", "algoTraceId", "linkType", "isLast",
      "refLine", "type")

  /**
   * The last argument only labels this lookup in Moshi's error messages. Each adapter below is
   * shared by every property of its type.
   */
  private val appInfoAdapter: JsonAdapter<AppInfo> = moshi.adapter(AppInfo::class.java, emptySet(),
      "appInfo")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "reqId")

  /**
   * Primitive Boolean adapter shared by all non-null flags; callers turn a null result into an
   * unexpectedNull error.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isFromCache")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "exposureTime")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "tpId")

  /**
   * javaObjectType asks for boxed Boolean, so a JSON null can come back as null for the optional
   * flags.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isSecRecItem")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "recPageNum")

  /**
   * Boxed Int adapter shared by userType, oldSeqNo, seqNo and linkType, all of which accept JSON
   * null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "userType")

  private val nullableSeeMoreAdapter: JsonAdapter<SeeMore?> = moshi.adapter(SeeMore::class.java,
      emptySet(), "seeMore")

  private val hotSearchWordAdapter: JsonAdapter<HotSearchWord> = moshi.adapter(HotSearchWord::class.java,
      emptySet(), "item")

  @Volatile
  private var constructorRef: Constructor<HotSearchAppInfoClient>? = null

  override fun toString(): String = "GeneratedJsonAdapter(${"HotSearchAppInfoClient"})"

  override fun fromJson(reader: JsonReader): HotSearchAppInfoClient {
    // Starts with all 32 bits set; a bit still set at the end marks a constructor argument to take
    // from its default.
    var mask0: Int = -1
    var appInfo_: AppInfo? = null
    var reqId_: String? = null
    // Placeholder primitives are what the defaults constructor receives when a name is absent; the
    // set mask bit makes that constructor ignore them.
    var isFromCache_: Boolean? = false
    var isFirst_: Boolean? = false
    var index_: String? = null
    var exposureStatus_: Boolean? = false
    var exposureTime_: Long? = 0L
    var tpId_: String? = null
    var isSelect_: Boolean? = false
    var isSecRecItem_: Boolean? = null
    var showSwitch_: Boolean? = null
    var showSecRecItem_: Boolean? = false
    var fromRecPackageName_: String? = null
    var recPageNum_: Int? = 0
    var isIconStyle_: Boolean? = false
    var userType_: Int? = null
    var seeMore_: SeeMore? = null
    var oldSeqNo_: Int? = null
    var seqNo_: Int? = null
    var item_: HotSearchWord? = null
    var algoId_: String? = null
    // Each *Set flag separates an explicit JSON null from an absent name for a nullable
    // non-constructor property, since a null local alone cannot tell them apart.
    var algoIdSet: Boolean = false
    var algoTraceId_: String? = null
    var algoTraceIdSet: Boolean = false
    var linkType_: Int? = null
    var linkTypeSet: Boolean = false
    var isLast_: Boolean? = null
    var refLine_: Boolean? = null
    var type_: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A name repeated in the input simply overwrites the earlier value; its mask bit is already
      // clear.
      when (reader.selectName(options)) {
        0 -> {
          // appInfo
          appInfo_ = appInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appInfo",
              "appInfo", reader)
          // For example, after only appInfo has been read, mask0 is 0xfffffffe.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // reqId
          reqId_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reqId", "reqId",
              reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // isFromCache
          isFromCache_ = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isFromCache",
              "isFromCache", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          // isFirst
          isFirst_ = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isFirst",
              "isFirst", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          // index
          index_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("index", "index",
              reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          // exposureStatus
          exposureStatus_ = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("exposureStatus",
              "exposureStatus", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          // exposureTime
          exposureTime_ = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("exposureTime",
              "exposureTime", reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          // tpId
          tpId_ = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          // isSelect
          isSelect_ = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSelect",
              "isSelect", reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          // isSecRecItem
          isSecRecItem_ = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          // showSwitch
          showSwitch_ = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          // showSecRecItem
          showSecRecItem_ = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("showSecRecItem",
              "showSecRecItem", reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          // fromRecPackageName
          fromRecPackageName_ = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          // recPageNum
          recPageNum_ = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("recPageNum",
              "recPageNum", reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          // isIconStyle
          isIconStyle_ = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isIconStyle",
              "isIconStyle", reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          // userType
          userType_ = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> {
          // seeMore
          seeMore_ = nullableSeeMoreAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffeffff.toInt()
        }
        17 -> {
          // oldSeqNo
          oldSeqNo_ = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffdffff.toInt()
        }
        18 -> {
          // seqNo
          seqNo_ = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffbffff.toInt()
        }
        // item is not a constructor parameter, so it has no mask bit; the local stays null when
        // the name is absent and is applied after construction.
        19 -> {
          // item
          item_ = hotSearchWordAdapter.fromJson(reader) ?: throw Util.unexpectedNull("item",
              "item", reader)
        }
        20 -> {
          // algoId
          algoId_ = nullableStringAdapter.fromJson(reader)
          algoIdSet = true
        }
        21 -> {
          // algoTraceId
          algoTraceId_ = nullableStringAdapter.fromJson(reader)
          algoTraceIdSet = true
        }
        22 -> {
          // linkType
          linkType_ = nullableIntAdapter.fromJson(reader)
          linkTypeSet = true
        }
        23 -> {
          // isLast
          isLast_ = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isLast", "isLast",
              reader)
        }
        24 -> {
          // refLine
          refLine_ = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("refLine",
              "refLine", reader)
        }
        25 -> {
          // type
          type_ = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Discards both the unmatched key and its whole value, including nested objects or
          // arrays.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace before anything is built, so a malformed tail fails before any
    // object is created.
    reader.endObject()
    // 0xfff80000 has bits 0–18 clear and 19–31 set, so equality means all 19 constructor names
    // were read. If only tpId were missing, bit 7 would stay set (0xfff80080) and the defaults
    // constructor below would be used instead.
    if (mask0 == 0xfff80000.toInt()) {
      // The non-null casts hold because, on this path, each such local was assigned by an adapter
      // call that throws on null.
      return HotSearchAppInfoClient(
        appInfo = appInfo_ as AppInfo,
        reqId = reqId_ as String,
        isFromCache = isFromCache_ as Boolean,
        isFirst = isFirst_ as Boolean,
        index = index_ as String,
        exposureStatus = exposureStatus_ as Boolean,
        exposureTime = exposureTime_ as Long,
        tpId = tpId_,
        isSelect = isSelect_ as Boolean,
        isSecRecItem = isSecRecItem_,
        showSwitch = showSwitch_,
        showSecRecItem = showSecRecItem_ as Boolean,
        fromRecPackageName = fromRecPackageName_,
        recPageNum = recPageNum_ as Int,
        isIconStyle = isIconStyle_ as Boolean,
        userType = userType_,
        seeMore = seeMore_,
        oldSeqNo = oldSeqNo_,
        seqNo = seqNo_
      ).apply {
        // JSON null for item already threw above, so null here only means absent, and the
        // constructor's value is kept.
        this.item = item_ ?: this.item
        // Only a name seen in the input overwrites the property, so an explicit null replaces the
        // default while an absent name keeps it.
        if (algoIdSet) {
          this.algoId = algoId_
        }
        if (algoTraceIdSet) {
          this.algoTraceId = algoTraceId_
        }
        if (linkTypeSet) {
          this.linkType = linkType_
        }
        // These properties reject JSON null when read, so the elvis only keeps the constructed
        // value when the name was absent.
        this.isLast = isLast_ ?: this.isLast
        this.refLine = refLine_ ?: this.refLine
        this.type = type_ ?: this.type
      }
    } else {
      // The parameter list must match the Kotlin defaults constructor: the 19 parameter types,
      // then an Int mask and the marker class. Primitive versus boxed classes follow each
      // parameter's nullability; a mismatch makes the lookup throw NoSuchMethodException.
      val localConstructor: Constructor<HotSearchAppInfoClient> = this.constructorRef ?:
          HotSearchAppInfoClient::class.java.getDeclaredConstructor(AppInfo::class.java, String::class.java,
          Boolean::class.java, Boolean::class.java, String::class.java, Boolean::class.java,
          Long::class.java, String::class.java, Boolean::class.java, Boolean::class.javaObjectType,
          Boolean::class.javaObjectType, Boolean::class.java, String::class.java, Int::class.java,
          Boolean::class.java, Int::class.javaObjectType, SeeMore::class.java, Int::class.javaObjectType,
          Int::class.javaObjectType, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      // mask0 tells the constructor which parameters to default, and null fills the marker slot;
      // absent names pass the placeholders set at the top.
      return localConstructor.newInstance(
      appInfo_,
      reqId_,
      isFromCache_,
      isFirst_,
      index_,
      exposureStatus_,
      exposureTime_,
      tpId_,
      isSelect_,
      isSecRecItem_,
      showSwitch_,
      showSecRecItem_,
      fromRecPackageName_,
      recPageNum_,
      isIconStyle_,
      userType_,
      seeMore_,
      oldSeqNo_,
      seqNo_,
      mask0,
      null
    ).apply {
          // Same post-construction assignments as the direct branch, so both paths treat the seven
          // extra properties alike.
          this.item = item_ ?: this.item
          if (algoIdSet) {
            this.algoId = algoId_
          }
          if (algoTraceIdSet) {
            this.algoTraceId = algoTraceId_
          }
          if (linkTypeSet) {
            this.linkType = linkType_
          }
          this.isLast = isLast_ ?: this.isLast
          this.refLine = refLine_ ?: this.refLine
          this.type = type_ ?: this.type
        }
    }
  }

  /**
   * Writes every property in option-list order, nullable ones through their nullable adapters.
   * fromJson accepts names in any order, so this order only shapes the output.
   */
  override fun toJson(writer: JsonWriter, value_: HotSearchAppInfoClient?) {
    if (value_ == null) {
      // A null top-level value is rejected here; per the message, callers wrap the adapter with
      // nullSafe() to write nullable values.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("appInfo")
    appInfoAdapter.toJson(writer, value_.appInfo)
    writer.name("reqId")
    stringAdapter.toJson(writer, value_.reqId)
    writer.name("isFromCache")
    booleanAdapter.toJson(writer, value_.isFromCache)
    writer.name("isFirst")
    booleanAdapter.toJson(writer, value_.isFirst)
    writer.name("index")
    stringAdapter.toJson(writer, value_.index)
    writer.name("exposureStatus")
    booleanAdapter.toJson(writer, value_.exposureStatus)
    writer.name("exposureTime")
    longAdapter.toJson(writer, value_.exposureTime)
    writer.name("tpId")
    nullableStringAdapter.toJson(writer, value_.tpId)
    writer.name("isSelect")
    booleanAdapter.toJson(writer, value_.isSelect)
    writer.name("isSecRecItem")
    nullableBooleanAdapter.toJson(writer, value_.isSecRecItem)
    writer.name("showSwitch")
    nullableBooleanAdapter.toJson(writer, value_.showSwitch)
    writer.name("showSecRecItem")
    booleanAdapter.toJson(writer, value_.showSecRecItem)
    writer.name("fromRecPackageName")
    nullableStringAdapter.toJson(writer, value_.fromRecPackageName)
    writer.name("recPageNum")
    intAdapter.toJson(writer, value_.recPageNum)
    writer.name("isIconStyle")
    booleanAdapter.toJson(writer, value_.isIconStyle)
    writer.name("userType")
    nullableIntAdapter.toJson(writer, value_.userType)
    writer.name("seeMore")
    nullableSeeMoreAdapter.toJson(writer, value_.seeMore)
    writer.name("oldSeqNo")
    nullableIntAdapter.toJson(writer, value_.oldSeqNo)
    writer.name("seqNo")
    nullableIntAdapter.toJson(writer, value_.seqNo)
    writer.name("item")
    // item uses the non-null adapter, matching fromJson, which throws on a JSON null for this
    // name.
    hotSearchWordAdapter.toJson(writer, value_.item)
    writer.name("algoId")
    nullableStringAdapter.toJson(writer, value_.algoId)
    writer.name("algoTraceId")
    nullableStringAdapter.toJson(writer, value_.algoTraceId)
    // linkType, like algoId and algoTraceId, may be null and goes through a nullable adapter,
    // mirroring the *Set handling in fromJson.
    writer.name("linkType")
    nullableIntAdapter.toJson(writer, value_.linkType)
    writer.name("isLast")
    booleanAdapter.toJson(writer, value_.isLast)
    writer.name("refLine")
    booleanAdapter.toJson(writer, value_.refLine)
    writer.name("type")
    // type goes through the shared Long adapter, the same one used for exposureTime.
    longAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
