/*
 * Converts HotSearchInfo objects to and from JSON objects with eighteen known keys, using Moshi.
 * The constructor builds one delegate adapter per value type, and each delegate serves every key
 * of that type. fromJson streams the object, sends each key to a delegate by its index in options,
 * and records in the bit mask mask0 which keys it saw. When the object closes, that mask decides
 * between calling the constructor directly and calling the Kotlin defaults constructor, which is
 * found by reflection and cached in constructorRef. toJson writes every property back under the
 * same key names, in options order.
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
 * GeneratedJsonAdapter for [HotSearchInfo]
 **/
@Suppress("ClassName", "DEPRECATION")
public class HotSearchInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<HotSearchInfo>() {
  /**
   * selectName returns a key's position in this list, so this order fixes the case numbers in
   * fromJson and the mask bit each key clears. Inserting or reordering a name shifts both, and the
   * direct-construction constant must then change with them.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("searchCode", "searchName",
      "userType", "cpFlag", "icons", "hotSearchWords", "list", "seeMore", "displayStyle",
      "pkgName", "supportDownload", "algoId", "algoTraceId", "isSelfHotList", "algoSceneId",
      "showStrategy", "linkType", "supportAutoDownLoad")

  /**
   * One instance serves every String-typed key. The name passed only labels a failed adapter
   * lookup, so this adapter also reads searchName, algoId and the other strings.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "searchCode")

  /**
   * Serves both userType and linkType. It is built on the boxed Integer class, so a JSON null
   * comes back as Kotlin null instead of failing.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "userType")

  private val nullableHotSearchIconAdapter: JsonAdapter<HotSearchIcon?> =
      moshi.adapter(HotSearchIcon::class.java, emptySet(), "icons")

  /**
   * Used for both hotSearchWords and list. Because the type is parameterized, each element goes
   * through whatever HotSearchWord adapter Moshi resolves.
   */
  private val nullableMutableListOfHotSearchWordAdapter:
      JsonAdapter<List<HotSearchWord>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, HotSearchWord::class.java),
      emptySet(), "hotSearchWords")

  private val nullableSeeMoreAdapter: JsonAdapter<SeeMore?> = moshi.adapter(SeeMore::class.java,
      emptySet(), "seeMore")

  /**
   * Built on the primitive boolean class, so a JSON null is not turned into Kotlin null. The null
   * checks in fromJson still raise Util.unexpectedNull if a null result ever reaches them.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "supportDownload")

  /**
   * Boxed Boolean, so isSelfHotList accepts a JSON null, unlike supportDownload and
   * supportAutoDownLoad.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isSelfHotList")

  private val nullableShowStrategyAdapter: JsonAdapter<ShowStrategy?> =
      moshi.adapter(ShowStrategy::class.java, emptySet(), "showStrategy")

  @Volatile
  private var constructorRef: Constructor<HotSearchInfo>? = null

  /**
   * The capacity 35 is the exact length of the result: 21 characters of prefix, 13 for the class
   * name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("HotSearchInfo").append(')')
    }

  override fun fromJson(reader: JsonReader): HotSearchInfo {
    var searchCode: String? = null
    var searchName: String? = null
    var userType: Int? = null
    var cpFlag: String? = null
    var icons: HotSearchIcon? = null
    var hotSearchWords: List<HotSearchWord>? = null
    var list: List<HotSearchWord>? = null
    var seeMore: SeeMore? = null
    var displayStyle: String? = null
    var pkgName: String? = null
    // Starts as false rather than null, and only non-null results are ever assigned, so the !! in
    // the direct constructor call cannot fail.
    var supportDownload: Boolean? = false
    var algoId: String? = null
    var algoTraceId: String? = null
    var isSelfHotList: Boolean? = null
    var algoSceneId: String? = null
    var showStrategy: ShowStrategy? = null
    var linkType: Int? = null
    // Starts at false like supportDownload, for the same !! further down.
    var supportAutoDownLoad: Boolean? = false
    // Every bit starts set, and reading key i clears bit i, so after the loop any set bit marks a
    // key that was absent. Example: an object holding only searchCode and userType ends with
    // 0xfffffffa.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Gives the key's index in options, or -1 for any other key.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be consumed too, or the next hasNext and selectName would land on it
          // instead of on a key.
          reader.skipValue()
        }
        0 -> {
          searchCode = nullableStringAdapter.fromJson(reader)
          // Clears bit 0. Each later case clears the bit equal to its own case number, and
          // repeating a key clears nothing new.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          searchName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          userType = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          cpFlag = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          icons = nullableHotSearchIconAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          hotSearchWords = nullableMutableListOfHotSearchWordAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          list = nullableMutableListOfHotSearchWordAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          seeMore = nullableSeeMoreAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          displayStyle = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          pkgName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          // A JSON null here throws, with the key name and the reader's path, instead of leaving
          // the Boolean null.
          supportDownload = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "supportDownload", "supportDownload", reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          algoId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          algoTraceId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          isSelfHotList = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          algoSceneId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          showStrategy = nullableShowStrategyAdapter.fromJson(reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        // This case leaves mask0 untouched, so bit 16 stays set whether or not linkType was
        // present.
        16 -> linkType = nullableIntAdapter.fromJson(reader)
        17 -> {
          supportAutoDownLoad = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "supportAutoDownLoad", "supportAutoDownLoad", reader)
          mask0 = mask0 and 0xfffdffff.toInt()
        }
        else -> {
        }
      }
    }
    // Consumes the closing brace. The loop only ends when no key is left, so this just confirms
    // that the object is finished.
    reader.endObject()
    // 0xfffd0000 has bits 0 to 15 and bit 17 cleared, and bit 16 set. The test therefore holds
    // exactly when all seventeen keys other than linkType appeared; the searchCode-and-userType
    // example takes the else branch instead. A key given as explicit JSON null still counts as
    // present, so the constructor receives null rather than a default. Both lists are passed as
    // new mutable copies made by toMutableList.
    if (mask0 == 0xfffd0000.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return HotSearchInfo(
        searchCode = searchCode,
        searchName = searchName,
        userType = userType,
        cpFlag = cpFlag,
        icons = icons,
        hotSearchWords = hotSearchWords?.toMutableList(),
        list = list?.toMutableList(),
        seeMore = seeMore,
        displayStyle = displayStyle,
        pkgName = pkgName,
        supportDownload = supportDownload!!,
        algoId = algoId,
        algoTraceId = algoTraceId,
        isSelfHotList = isSelfHotList,
        algoSceneId = algoSceneId,
        showStrategy = showStrategy,
        linkType = linkType,
        supportAutoDownLoad = supportAutoDownLoad!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<HotSearchInfo> = this.constructorRef ?:
          HotSearchInfo::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Int::class.javaObjectType, String::class.java, HotSearchIcon::class.java,
          List::class.java, List::class.java, SeeMore::class.java, String::class.java,
          String::class.java, Boolean::class.javaPrimitiveType, String::class.java, String::class.java,
          Boolean::class.javaObjectType, String::class.java, ShowStrategy::class.java,
          Int::class.javaObjectType, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // Stores the constructor once it has been looked up, so later calls skip
        // getDeclaredConstructor.
        this.constructorRef = it
      }
      // Arguments follow the parameter order requested above. mask0 tells the Kotlin defaults
      // constructor which parameters to replace with their declared defaults (a set bit means use
      // the default), and the trailing null fills the marker slot. The lists are passed as read,
      // without the copy the direct branch makes.
      return localConstructor.newInstance(
          searchCode,
          searchName,
          userType,
          cpFlag,
          icons,
          hotSearchWords,
          list,
          seeMore,
          displayStyle,
          pkgName,
          supportDownload,
          algoId,
          algoTraceId,
          isSelfHotList,
          algoSceneId,
          showStrategy,
          linkType,
          supportAutoDownLoad,
          mask0,
          null
      )
    }
  }

  /**
   * A null value is rejected before anything is written. nullSafe() wraps this adapter so that it
   * writes JSON null instead.
   */
  override fun toJson(writer: JsonWriter, value_: HotSearchInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written, in options order. The nullable delegates emit null for null
    // properties, and JsonWriter then drops the value together with its name unless serializeNulls
    // is enabled.
    writer.beginObject()
    writer.name("searchCode")
    nullableStringAdapter.toJson(writer, value_.searchCode)
    writer.name("searchName")
    nullableStringAdapter.toJson(writer, value_.searchName)
    writer.name("userType")
    nullableIntAdapter.toJson(writer, value_.userType)
    writer.name("cpFlag")
    nullableStringAdapter.toJson(writer, value_.cpFlag)
    writer.name("icons")
    nullableHotSearchIconAdapter.toJson(writer, value_.icons)
    writer.name("hotSearchWords")
    nullableMutableListOfHotSearchWordAdapter.toJson(writer, value_.hotSearchWords)
    writer.name("list")
    nullableMutableListOfHotSearchWordAdapter.toJson(writer, value_.list)
    writer.name("seeMore")
    nullableSeeMoreAdapter.toJson(writer, value_.seeMore)
    writer.name("displayStyle")
    nullableStringAdapter.toJson(writer, value_.displayStyle)
    writer.name("pkgName")
    nullableStringAdapter.toJson(writer, value_.pkgName)
    writer.name("supportDownload")
    booleanAdapter.toJson(writer, value_.supportDownload)
    writer.name("algoId")
    nullableStringAdapter.toJson(writer, value_.algoId)
    writer.name("algoTraceId")
    nullableStringAdapter.toJson(writer, value_.algoTraceId)
    writer.name("isSelfHotList")
    nullableBooleanAdapter.toJson(writer, value_.isSelfHotList)
    writer.name("algoSceneId")
    nullableStringAdapter.toJson(writer, value_.algoSceneId)
    writer.name("showStrategy")
    nullableShowStrategyAdapter.toJson(writer, value_.showStrategy)
    writer.name("linkType")
    nullableIntAdapter.toJson(writer, value_.linkType)
    writer.name("supportAutoDownLoad")
    booleanAdapter.toJson(writer, value_.supportAutoDownLoad)
    writer.endObject()
  }
}
