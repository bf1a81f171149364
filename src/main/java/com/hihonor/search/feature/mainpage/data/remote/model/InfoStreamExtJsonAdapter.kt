/*
 * Converts JSON objects to InfoStreamExt and back using Moshi. While reading, fromJson matches
 * each key against a fixed name table, hands the value to a delegate adapter for that property's
 * type, and clears one bit in a mask for each property it sees. If all 21 properties were present,
 * it calls the constructor directly. Otherwise it calls the Kotlin defaults constructor through
 * reflection, caches that constructor in constructorRef, and passes the mask so that absent
 * properties take their declared defaults. toJson writes all 21 properties in the same fixed
 * order.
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
 * Every delegate adapter is resolved once, when this adapter is constructed, and then reused for
 * each read and write.
 */
class InfoStreamExtJsonAdapter(moshi: Moshi) : JsonAdapter<InfoStreamExt>() {
  /**
   * The position of each name in this table is the index returned by selectName. Index i is
   * handled by case i in fromJson, owns bit i of the mask and is the i-th constructor argument, so
   * all four must stay aligned when a property is added.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("infoId", "honorInfoId",
      "uniqueId", "shareUrl", "dislikeReasons", "cpRequestId", "repoInfo", "logInfo", "categoryId",
      "categoryVersion", "bizStrategies", "bizStrategiesDigest", "contentUrl", "videoId",
      "videoInfoList", "attr", "banRelated", "publishTime", "infoClass", "aiTag",
      "businessKeyList")

  /**
   * This one String adapter is shared by every String property, not only infoId.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "infoId")

  private val nullableListOfDislikeReasonsAdapter: JsonAdapter<List<DislikeReasons>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, DislikeReasons::class.java),
      emptySet(), "dislikeReasons")

  /**
   * Using javaObjectType gives the boxed Long, which can hold null, so a JSON null or an absent
   * value does not need a primitive fallback.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> =
      moshi.adapter(Long::class.javaObjectType, emptySet(), "categoryVersion")

  private val nullableListOfBizStrategieAdapter: JsonAdapter<List<BizStrategie>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BizStrategie::class.java),
      emptySet(), "bizStrategies")

  private val nullableListOfVideoInfoAdapter: JsonAdapter<List<VideoInfo>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, VideoInfo::class.java),
      emptySet(), "videoInfoList")

  private val nullableAttrInfoAdapter: JsonAdapter<AttrInfo?> = moshi.adapter(AttrInfo::class.java,
      emptySet(), "attr")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "banRelated")

  /**
   * With Any as the element type, elements decode through Moshi's generic object adapter into
   * maps, lists, strings, doubles, booleans or null.
   */
  private val nullableListOfAnyAdapter: JsonAdapter<List<Any?>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Any::class.java), emptySet(),
      "businessKeyList")

  /**
   * This starts empty and is filled the first time a read lacks some property. If two threads
   * race, both look up the same constructor, so either stored value works.
   */
  @Volatile
  private var constructorRef: Constructor<InfoStreamExt>? = null

  /**
   * The capacity of 35 is the exact length of "GeneratedJsonAdapter(InfoStreamExt)": 21 + 13 + 1
   * characters.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("InfoStreamExt").append(')')
      }

  /**
   * The reader must be positioned at the start of an object. Keys not in the table are skipped. If
   * a key repeats, the later value replaces the earlier one, and its bit is already clear.
   */
  override fun fromJson(reader: JsonReader): InfoStreamExt {
    // All bits start set, meaning "absent". Bit i is cleared when property i is read.
    var mask0 = -1
    var infoId: String? = null
    var honorInfoId: String? = null
    var uniqueId: String? = null
    var shareUrl: String? = null
    var dislikeReasons: List<DislikeReasons>? = null
    var cpRequestId: String? = null
    var repoInfo: String? = null
    var logInfo: String? = null
    var categoryId: String? = null
    var categoryVersion: Long? = null
    var bizStrategies: List<BizStrategie>? = null
    var bizStrategiesDigest: String? = null
    var contentUrl: String? = null
    var videoId: String? = null
    var videoInfoList: List<VideoInfo>? = null
    var attr: AttrInfo? = null
    var banRelated: Int? = null
    var publishTime: String? = null
    var infoClass: String? = null
    var aiTag: String? = null
    var businessKeyList: List<Any?>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          infoId = nullableStringAdapter.fromJson(reader)
          // Bit 0 is cleared even when the JSON value is null, so an explicit null replaces the
          // property's default instead of falling back to it.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          honorInfoId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          uniqueId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          shareUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          dislikeReasons = nullableListOfDislikeReasonsAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          cpRequestId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          repoInfo = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          logInfo = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          categoryId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          // categoryVersion is bit 9. For example, a JSON object with only infoId and
          // categoryVersion leaves mask0 equal to ~0x201, which is 0xfffffdfe.
          categoryVersion = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          bizStrategies = nullableListOfBizStrategieAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          bizStrategiesDigest = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          contentUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          videoId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          videoInfoList = nullableListOfVideoInfoAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          attr = nullableAttrInfoAdapter.fromJson(reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> {
          // banRelated is bit 16, so reading it clears the 0x10000 bit.
          banRelated = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffeffff.toInt()
        }
        17 -> {
          publishTime = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffdffff.toInt()
        }
        18 -> {
          infoClass = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffbffff.toInt()
        }
        19 -> {
          aiTag = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfff7ffff.toInt()
        }
        20 -> {
          businessKeyList = nullableListOfAnyAdapter.fromJson(reader)
          // Bit 20 is the highest bit used. Bits 21 to 31 are never cleared, so they stay set in
          // every mask.
          mask0 = mask0 and 0xffefffff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName does not consume an unmatched name, which is why skipName is needed above.
          // The value also has to be skipped, or the next selectName would find a value where it
          // expects a name.
          reader.skipValue()
        }
      }
    }
    // This consumes the closing brace, so the reader is left after the object for any enclosing
    // adapter.
    reader.endObject()
    // 0xffe00000 has bits 0 to 20 all clear, which happens only when every one of the 21
    // properties appeared, with null counting as present. Any other mask takes the reflective
    // path. That path looks up a constructor taking the 21 property types, a primitive int mask
    // and the default-constructor marker type.
    if (mask0 == 0xffe00000.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return InfoStreamExt(
          infoId = infoId,
          honorInfoId = honorInfoId,
          uniqueId = uniqueId,
          shareUrl = shareUrl,
          dislikeReasons = dislikeReasons,
          cpRequestId = cpRequestId,
          repoInfo = repoInfo,
          logInfo = logInfo,
          categoryId = categoryId,
          categoryVersion = categoryVersion,
          bizStrategies = bizStrategies,
          bizStrategiesDigest = bizStrategiesDigest,
          contentUrl = contentUrl,
          videoId = videoId,
          videoInfoList = videoInfoList,
          attr = attr,
          banRelated = banRelated,
          publishTime = publishTime,
          infoClass = infoClass,
          aiTag = aiTag,
          businessKeyList = businessKeyList as List<Any>?
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST", "RedundantSuppression")
      val localConstructor: Constructor<InfoStreamExt> = this.constructorRef ?:
          InfoStreamExt::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, String::class.java, String::class.java,
              List::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, Long::class.javaObjectType, List::class.java, String::class.java,
              String::class.java, String::class.java, List::class.java, AttrInfo::class.java,
              Int::class.javaObjectType, String::class.java, String::class.java, String::class.java,
              List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      // The arguments are the 21 values in table order, then the mask, then null for the marker
      // parameter. For example, input {"infoId":"a"} gives mask0 0xfffffffe: only bit 0 is clear,
      // so infoId is "a" and the other 20 properties use their defaults.
      return localConstructor.newInstance(
          infoId,
          honorInfoId,
          uniqueId,
          shareUrl,
          dislikeReasons,
          cpRequestId,
          repoInfo,
          logInfo,
          categoryId,
          categoryVersion,
          bizStrategies,
          bizStrategiesDigest,
          contentUrl,
          videoId,
          videoInfoList,
          attr,
          banRelated,
          publishTime,
          infoClass,
          aiTag,
          businessKeyList,
          mask0,
          null
      )
    }
  }

  /**
   * This adapter rejects a null root value. Wrapping it with nullSafe lets a null be written as
   * JSON null instead.
   */
  override fun toJson(writer: JsonWriter, `value`: InfoStreamExt?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Properties are written in the same order as the name table, including those that are null.
    // Whether the null name and value pairs appear in the output depends on the writer's
    // serializeNulls setting.
    writer.beginObject()
    writer.name("infoId")
    nullableStringAdapter.toJson(writer, `value`.infoId)
    writer.name("honorInfoId")
    nullableStringAdapter.toJson(writer, `value`.honorInfoId)
    writer.name("uniqueId")
    nullableStringAdapter.toJson(writer, `value`.uniqueId)
    writer.name("shareUrl")
    nullableStringAdapter.toJson(writer, `value`.shareUrl)
    writer.name("dislikeReasons")
    nullableListOfDislikeReasonsAdapter.toJson(writer, `value`.dislikeReasons)
    writer.name("cpRequestId")
    nullableStringAdapter.toJson(writer, `value`.cpRequestId)
    writer.name("repoInfo")
    nullableStringAdapter.toJson(writer, `value`.repoInfo)
    writer.name("logInfo")
    nullableStringAdapter.toJson(writer, `value`.logInfo)
    writer.name("categoryId")
    nullableStringAdapter.toJson(writer, `value`.categoryId)
    writer.name("categoryVersion")
    // categoryVersion goes through the boxed Long adapter, so a null is passed to the writer as a
    // null value rather than a number.
    nullableLongAdapter.toJson(writer, `value`.categoryVersion)
    writer.name("bizStrategies")
    nullableListOfBizStrategieAdapter.toJson(writer, `value`.bizStrategies)
    writer.name("bizStrategiesDigest")
    nullableStringAdapter.toJson(writer, `value`.bizStrategiesDigest)
    writer.name("contentUrl")
    nullableStringAdapter.toJson(writer, `value`.contentUrl)
    writer.name("videoId")
    nullableStringAdapter.toJson(writer, `value`.videoId)
    writer.name("videoInfoList")
    nullableListOfVideoInfoAdapter.toJson(writer, `value`.videoInfoList)
    writer.name("attr")
    nullableAttrInfoAdapter.toJson(writer, `value`.attr)
    writer.name("banRelated")
    nullableIntAdapter.toJson(writer, `value`.banRelated)
    writer.name("publishTime")
    nullableStringAdapter.toJson(writer, `value`.publishTime)
    writer.name("infoClass")
    nullableStringAdapter.toJson(writer, `value`.infoClass)
    writer.name("aiTag")
    nullableStringAdapter.toJson(writer, `value`.aiTag)
    writer.name("businessKeyList")
    // The elements of businessKeyList are written by Moshi's generic object adapter, which chooses
    // an adapter from each element's runtime class.
    nullableListOfAnyAdapter.toJson(writer, `value`.businessKeyList)
    writer.endObject()
  }
}
