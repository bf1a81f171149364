/*
 * Converts SpecialSubjectCard to and from a JSON object with nine optional keys. fromJson reads
 * the object once, stores each known key through a delegate adapter for its type, and clears that
 * key's bit in a mask. Once the object ends, the mask picks either the plain constructor or a
 * default-arguments constructor that is found by reflection and cached in constructorRef. toJson
 * writes every key in a fixed order through the same delegates.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("CONTEXT_RECEIVERS_DEPRECATED", "DEPRECATION", "unused")
public class SpecialSubjectCardJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SpecialSubjectCard>() {
  /**
   * The order of keys here sets the indexes that selectName returns, and both the when branches
   * and the bit numbers in mask0 follow those indexes, so adding a key means keeping all three in
   * step.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cpName", "title", "buttonTitle",
      "buttonOperateType", "buttonShow", "buttonLinkList", "imgLinkList", "imgCoverUrl", "imgSpecs")

  /**
   * All five string fields share this adapter, both for reading and for writing.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "cpName")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "buttonOperateType")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "buttonShow")

  private val nullableListOfLinkInfoAdapter: JsonAdapter<List<LinkInfo>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, LinkInfo::class.java), emptySet(),
      "buttonLinkList")

  @Volatile
  private var constructorRef: Constructor<SpecialSubjectCard>? = null

  public override fun fromJson(reader: JsonReader): SpecialSubjectCard {
    // All bits start set, and reading the key at index n clears bit n, so a bit that is still set
    // means that key never appeared. An explicit JSON null still clears the bit and passes null,
    // not the default.
    var mask0 = -1
    reader.beginObject()
    var cpName: String? = null
    var title: String? = null
    var buttonTitle: String? = null
    var buttonOperateType: Int? = null
    var buttonShow: Boolean? = null
    var buttonLinkList: List<LinkInfo>? = null
    var imgLinkList: List<LinkInfo>? = null
    var imgCoverUrl: String? = null
    var imgSpecs: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skips the whole value, nested objects included, so the reader is left at the next
          // name.
          reader.skipValue()
        }
        0 -> {
          cpName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          buttonTitle = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          buttonOperateType = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          buttonShow = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          buttonLinkList = nullableListOfLinkInfoAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
        6 -> {
          imgLinkList = nullableListOfLinkInfoAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 6).inv()
        }
        7 -> {
          imgCoverUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 7).inv()
        }
        8 -> {
          imgSpecs = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 8).inv()
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // 0xfffffe00 has exactly the low nine bits clear, which means every key was present, so the
    // plain constructor can take all the values as read.
    if (mask0 == 0xfffffe00.toInt()) {
      return SpecialSubjectCard(
        cpName,
        title,
        buttonTitle,
        buttonOperateType,
        buttonShow,
        buttonLinkList,
        imgLinkList,
        imgCoverUrl,
        imgSpecs
      )
    } else {
      // At least one key was missing. This is Kotlin's default-arguments constructor: the trailing
      // Int mask marks the parameters that take their declared defaults, and the marker is passed
      // as null. For {"title":"a"}, mask0 is 0xFFFFFFFD, so bits 0 and 2 to 8 stay set and only
      // title comes from the JSON.
      val localConstructor: Constructor<SpecialSubjectCard> =
          this.constructorRef ?: SpecialSubjectCard::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, Int::class.javaObjectType,
          Boolean::class.javaObjectType, List::class.java, List::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
        cpName,
        title,
        buttonTitle,
        buttonOperateType,
        buttonShow,
        buttonLinkList,
        imgLinkList,
        imgCoverUrl,
        imgSpecs,
        mask0,
        null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: SpecialSubjectCard?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // All nine names are always written. Null fields go out as JSON null, and the writer's
    // serializeNulls setting decides whether they appear.
    writer.name("cpName")
    nullableStringAdapter.toJson(writer, value_.cpName)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("buttonTitle")
    nullableStringAdapter.toJson(writer, value_.buttonTitle)
    writer.name("buttonOperateType")
    nullableIntAdapter.toJson(writer, value_.buttonOperateType)
    writer.name("buttonShow")
    nullableBooleanAdapter.toJson(writer, value_.buttonShow)
    writer.name("buttonLinkList")
    nullableListOfLinkInfoAdapter.toJson(writer, value_.buttonLinkList)
    writer.name("imgLinkList")
    nullableListOfLinkInfoAdapter.toJson(writer, value_.imgLinkList)
    writer.name("imgCoverUrl")
    nullableStringAdapter.toJson(writer, value_.imgCoverUrl)
    writer.name("imgSpecs")
    nullableStringAdapter.toJson(writer, value_.imgSpecs)
    writer.endObject()
  }

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("SpecialSubjectCard").append(')') }
}
