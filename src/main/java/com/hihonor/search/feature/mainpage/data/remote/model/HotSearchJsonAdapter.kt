/*
 * Converts HotSearch objects to and from JSON through Moshi, covering seven keys: two lists of
 * HotSearchInfo, an app entry, a list of strings, two strings and a SecondRec. fromJson reads the
 * keys in any order, hands each value to the delegate for its type, and clears one bit of mask0
 * for each key seen. When all seven keys were present it calls the constructor directly. Otherwise
 * it passes the mask to the Kotlin defaults constructor, which is found by reflection once and
 * kept in constructorRef. toJson writes the seven keys back in options order.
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
 * GeneratedJsonAdapter for [HotSearch]
 **/
@Suppress("ClassName", "DEPRECATION")
public class HotSearchJsonAdapter(
  moshi: Moshi
) : JsonAdapter<HotSearch>() {
  /**
   * Positions 0 to 6 here are both the case numbers in fromJson and the mask bits, so the two must
   * stay in step when keys change.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("hotSearchInfoList",
      "hotSearchApp", "hotSearchList", "sortList", "sortAlgoId", "sortAlgoTraceId", "secondRec")

  /**
   * Serves both hotSearchInfoList and hotSearchList, and Moshi hands each element to the
   * HotSearchInfo adapter.
   */
  private val nullableMutableListOfHotSearchInfoAdapter:
      JsonAdapter<MutableList<HotSearchInfo>?> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java, HotSearchInfo::class.java),
      emptySet(), "hotSearchInfoList")

  private val nullableHotSearchAppAdapter: JsonAdapter<HotSearchApp?> =
      moshi.adapter(HotSearchApp::class.java, emptySet(), "hotSearchApp")

  /**
   * Only sortList uses this adapter. The parameterized type makes Moshi read each element as a
   * String.
   */
  private val nullableMutableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java, String::class.java),
      emptySet(), "sortList")

  /**
   * Shared by sortAlgoId and sortAlgoTraceId. The name passed only labels a failed lookup.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "sortAlgoId")

  private val nullableSecondRecAdapter: JsonAdapter<SecondRec?> =
      moshi.adapter(SecondRec::class.java, emptySet(), "secondRec")

  @Volatile
  private var constructorRef: Constructor<HotSearch>? = null

  /**
   * Capacity 31 equals the length of the result: 21 prefix characters, 9 for the class name and 1
   * for the closing parenthesis.
   */
  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("HotSearch").append(')')
    }

  override fun fromJson(reader: JsonReader): HotSearch {
    var hotSearchInfoList: MutableList<HotSearchInfo>? = null
    var hotSearchApp: HotSearchApp? = null
    var hotSearchList: MutableList<HotSearchInfo>? = null
    var sortList: List<String>? = null
    var sortAlgoId: String? = null
    var sortAlgoTraceId: String? = null
    var secondRec: SecondRec? = null
    // All bits start set, and case i clears bit i. Example: JSON with only hotSearchInfoList and
    // sortList leaves 0xfffffff6.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys give -1, and known ones give their position in options.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well leaves the reader at the next key.
          reader.skipValue()
        }
        0 -> {
          hotSearchInfoList = nullableMutableListOfHotSearchInfoAdapter.fromJson(reader)
          // Cases 1 to 6 follow the same pattern, clearing bits 1 to 6.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          hotSearchApp = nullableHotSearchAppAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          hotSearchList = nullableMutableListOfHotSearchInfoAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          sortList = nullableMutableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          sortAlgoId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          sortAlgoTraceId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          secondRec = nullableSecondRecAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // 0xffffff80 has exactly bits 0 to 6 cleared, meaning every key appeared at least once; the
    // 0xfffffff6 example fails this test and takes the reflective path. An explicit JSON null
    // still counts as present, so the direct call then passes null rather than a default.
    if (mask0 == 0xffffff80.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return HotSearch(
        hotSearchInfoList = hotSearchInfoList,
        hotSearchApp = hotSearchApp,
        hotSearchList = hotSearchList,
        sortList = sortList,
        sortAlgoId = sortAlgoId,
        sortAlgoTraceId = sortAlgoTraceId,
        secondRec = secondRec
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<HotSearch> = this.constructorRef ?:
          HotSearch::class.java.getDeclaredConstructor(
          MutableList::class.java,
          HotSearchApp::class.java,
          MutableList::class.java,
          MutableList::class.java,
          String::class.java,
          String::class.java,
          SecondRec::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // Later calls that miss a key reuse this constructor instead of repeating
        // getDeclaredConstructor.
        this.constructorRef = it
      }
      // Set bits in mask0 mark the parameters whose Kotlin defaults apply, and null fills the
      // marker parameter that ends the signature.
      return localConstructor.newInstance(
          hotSearchInfoList,
          hotSearchApp,
          hotSearchList,
          sortList,
          sortAlgoId,
          sortAlgoTraceId,
          secondRec,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: HotSearch?) {
    // Throws before writing, so a null HotSearch never leaves a half-written object; nullSafe()
    // wraps the adapter to write JSON null instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys go out in options order. Null properties reach JsonWriter as nulls, and it omits them
    // along with their keys unless serializeNulls is enabled.
    writer.beginObject()
    writer.name("hotSearchInfoList")
    nullableMutableListOfHotSearchInfoAdapter.toJson(writer, value_.hotSearchInfoList)
    writer.name("hotSearchApp")
    nullableHotSearchAppAdapter.toJson(writer, value_.hotSearchApp)
    writer.name("hotSearchList")
    nullableMutableListOfHotSearchInfoAdapter.toJson(writer, value_.hotSearchList)
    writer.name("sortList")
    nullableMutableListOfStringAdapter.toJson(writer, value_.sortList)
    writer.name("sortAlgoId")
    nullableStringAdapter.toJson(writer, value_.sortAlgoId)
    writer.name("sortAlgoTraceId")
    nullableStringAdapter.toJson(writer, value_.sortAlgoTraceId)
    writer.name("secondRec")
    nullableSecondRecAdapter.toJson(writer, value_.secondRec)
    writer.endObject()
  }
}
