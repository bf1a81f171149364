/*
 * Converts HotSearchWord objects to and from JSON objects using Moshi. The constructor asks Moshi
 * once for an adapter per field type, and fromJson and toJson then share those adapters. fromJson
 * reads keys in any order into locals and records which keys arrived in a bitmask. When all
 * eighteen keys arrive it calls the constructor normally; otherwise it calls HotSearchWord's
 * Kotlin default-argument constructor by reflection, so absent fields take their declared
 * defaults. toJson writes all eighteen names in a fixed order.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

public class HotSearchWordJsonAdapter(
  moshi: Moshi
) : JsonAdapter<HotSearchWord>() {
  /**
   * Name table for selectName. Each index picks a when branch and a mask bit in fromJson, so
   * reordering these names means changing both.
   */
  private val options: JsonReader.Options

  /**
   * There is one adapter per distinct value type, and each is reused for every field of that type;
   * the string adapter serves twelve fields.
   */
  private val nullableIntAdapter: JsonAdapter<Int?>

  private val nullableStringAdapter: JsonAdapter<String?>

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?>

  private val nullableCommonTrackUrlAdapter: JsonAdapter<CommonTrackUrl?>

  private val nullableHotSearchWordAppInfoAdapter: JsonAdapter<HotSearchWordAppInfo?>

  @Volatile
  private var constructorRef: Constructor<HotSearchWord>? = null

  init {
    val options = JsonReader.Options.of("id", "wordId", "name", "topTag", "hotNum", "iconName", "iconUrl",
        "deepLinkUrl", "packageName", "webUrl", "brief", "briefSuffix", "exposureUrl", "clickUrl",
        "errorTrackUrl", "commonTrackUrl", "appInfo", "realSearch")

    this.options = options

    // The last argument names the first field this adapter serves, although the same instance
    // handles every Int-typed field.
    val nullableIntAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "id")

    this.nullableIntAdapter = nullableIntAdapter

    val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "wordId")

    this.nullableStringAdapter = nullableStringAdapter

    // Types.newParameterizedType builds List<String>, so Moshi supplies a collection adapter for
    // string elements rather than one for a raw List.
    val nullableListOfStringAdapter = moshi.adapter<List<String>?>(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "exposureUrl")

    this.nullableListOfStringAdapter = nullableListOfStringAdapter

    val nullableCommonTrackUrlAdapter = moshi.adapter<CommonTrackUrl?>(CommonTrackUrl::class.java, emptySet(), "commonTrackUrl")

    this.nullableCommonTrackUrlAdapter = nullableCommonTrackUrlAdapter

    val nullableHotSearchWordAppInfoAdapter = moshi.adapter<HotSearchWordAppInfo?>(HotSearchWordAppInfo::class.java, emptySet(), "appInfo")

    this.nullableHotSearchWordAppInfoAdapter = nullableHotSearchWordAppInfoAdapter
  }

  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("HotSearchWord").append(')')
  }

  public override fun fromJson(reader: JsonReader): HotSearchWord {
    var result0: Int? = null
    var result1: String? = null
    var result2: String? = null
    var result3: String? = null
    var result4: String? = null
    var result5: String? = null
    var result6: String? = null
    var result7: String? = null
    var result8: String? = null
    var result9: String? = null
    var result10: String? = null
    var result11: String? = null
    var result12: List<String>? = null
    var result13: List<String>? = null
    var result14: List<String>? = null
    var result15: CommonTrackUrl? = null
    var result16: HotSearchWordAppInfo? = null
    var result17: String? = null
    // All bits start set, meaning every parameter takes its default. Each key read clears its bit
    // (bit i for options index i), so a key present with a JSON null still clears its bit and
    // overrides the default with null.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index of the matching name in options, or -1 for an unlisted name.
      // A repeated key is read again and the later value wins.
      when (reader.selectName(options)) {
      -1 -> {
        // Unknown name, skip it.
        reader.skipName()
        reader.skipValue()
      }
      0 -> {
        result0 = nullableIntAdapter.fromJson(reader)
        // 1.inv() clears bit 0, the id parameter; the following branches clear bits 1 through 17
        // in the same order as options.
        mask0 = mask0 and 1.inv()
      }
      1 -> {
        result1 = nullableStringAdapter.fromJson(reader)
        mask0 = mask0 and 2.inv()
      }
      2 -> {
        result2 = nullableStringAdapter.fromJson(reader)
        mask0 = mask0 and 4.inv()
      }
      3 -> {
        result3 = nullableStringAdapter.fromJson(reader)
        mask0 = mask0 and 8.inv()
      }
      4 -> {
        result4 = nullableStringAdapter.fromJson(reader)
        mask0 = mask0 and 0x10.inv()
      }
      5 -> {
        result5 = nullableStringAdapter.fromJson(reader)
        mask0 = mask0 and 0x20.inv()
      }
      6 -> {
        result6 = nullableStringAdapter.fromJson(reader)
        mask0 = mask0 and 0x40.inv()
      }
      7 -> {
        result7 = nullableStringAdapter.fromJson(reader)
        mask0 = mask0 and 0x80.inv()
      }
      8 -> {
        result8 = nullableStringAdapter.fromJson(reader)
        mask0 = mask0 and 0x100.inv()
      }
      9 -> {
        result9 = nullableStringAdapter.fromJson(reader)
        mask0 = mask0 and 0x200.inv()
      }
      10 -> {
        result10 = nullableStringAdapter.fromJson(reader)
        mask0 = mask0 and 0x400.inv()
      }
      11 -> {
        result11 = nullableStringAdapter.fromJson(reader)
        mask0 = mask0 and 0x800.inv()
      }
      12 -> {
        result12 = nullableListOfStringAdapter.fromJson(reader)
        mask0 = mask0 and 0x1000.inv()
      }
      13 -> {
        result13 = nullableListOfStringAdapter.fromJson(reader)
        mask0 = mask0 and 0x2000.inv()
      }
      14 -> {
        result14 = nullableListOfStringAdapter.fromJson(reader)
        mask0 = mask0 and 0x4000.inv()
      }
      15 -> {
        result15 = nullableCommonTrackUrlAdapter.fromJson(reader)
        mask0 = mask0 and 0x8000.inv()
      }
      16 -> {
        result16 = nullableHotSearchWordAppInfoAdapter.fromJson(reader)
        mask0 = mask0 and 0x10000.inv()
      }
      17 -> {
        result17 = nullableStringAdapter.fromJson(reader)
        mask0 = mask0 and 0x20000.inv()
      }
      }
    }
    reader.endObject()
    // Only bits 0 to 17 belong to parameters, so the mask equals 0xfffc0000 exactly when all
    // eighteen keys were seen. For example, a body with only id and name leaves -1 with just bits
    // 0 and 2 cleared, so it falls through to the reflective path below.
    if (mask0 == 0xfffc0000.toInt()) {
      // All parameters with defaults are provided, invoke the constructor directly.
      @Suppress("UNCHECKED_CAST")
      return HotSearchWord(
        id = result0,
        wordId = result1,
        name = result2,
        topTag = result3,
        hotNum = result4,
        iconName = result5,
        iconUrl = result6,
        deepLinkUrl = result7,
        packageName = result8,
        webUrl = result9,
        brief = result10,
        briefSuffix = result11,
        exposureUrl = result12,
        clickUrl = result13,
        errorTrackUrl = result14,
        commonTrackUrl = result15,
        appInfo = result16,
        realSearch = result17
      )
    }

    // The Kotlin default-argument constructor takes the eighteen parameters, then an int mask,
    // then a marker. This lookup runs on the first incomplete object, and the cached result is
    // reused afterwards.
    val localConstructor: Constructor<HotSearchWord> = this.constructorRef ?:
        HotSearchWord::class.java.getDeclaredConstructor(Int::class.javaObjectType,
        String::class.java, String::class.java, String::class.java, String::class.java,
        String::class.java, String::class.java, String::class.java, String::class.java,
        String::class.java, String::class.java, String::class.java, List::class.java,
        List::class.java, List::class.java, CommonTrackUrl::class.java,
        HotSearchWordAppInfo::class.java, String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // mask0 tells the constructor to substitute defaults wherever a bit is still set, and the
    // trailing null fills the marker argument. Reflection failures surface as the exceptions
    // Constructor.newInstance throws.
    return localConstructor.newInstance(
        result0,
        result1,
        result2,
        result3,
        result4,
        result5,
        result6,
        result7,
        result8,
        result9,
        result10,
        result11,
        result12,
        result13,
        result14,
        result15,
        result16,
        result17,
        mask0,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, value_: HotSearchWord?) {
    // Only the object itself must be non-null. Null fields are passed on to their adapters, and
    // JsonWriter's serializeNulls setting decides whether they appear in the output.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Names are written in the same order as options, and every key is written for each object, so
    // the output carries every field fromJson reads.
    writer.beginObject()
    writer.name("id")
    nullableIntAdapter.toJson(writer, value_.id)
    writer.name("wordId")
    nullableStringAdapter.toJson(writer, value_.wordId)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("topTag")
    nullableStringAdapter.toJson(writer, value_.topTag)
    writer.name("hotNum")
    nullableStringAdapter.toJson(writer, value_.hotNum)
    writer.name("iconName")
    nullableStringAdapter.toJson(writer, value_.iconName)
    writer.name("iconUrl")
    nullableStringAdapter.toJson(writer, value_.iconUrl)
    writer.name("deepLinkUrl")
    nullableStringAdapter.toJson(writer, value_.deepLinkUrl)
    writer.name("packageName")
    nullableStringAdapter.toJson(writer, value_.packageName)
    writer.name("webUrl")
    nullableStringAdapter.toJson(writer, value_.webUrl)
    writer.name("brief")
    nullableStringAdapter.toJson(writer, value_.brief)
    writer.name("briefSuffix")
    nullableStringAdapter.toJson(writer, value_.briefSuffix)
    writer.name("exposureUrl")
    nullableListOfStringAdapter.toJson(writer, value_.exposureUrl)
    writer.name("clickUrl")
    nullableListOfStringAdapter.toJson(writer, value_.clickUrl)
    writer.name("errorTrackUrl")
    nullableListOfStringAdapter.toJson(writer, value_.errorTrackUrl)
    writer.name("commonTrackUrl")
    nullableCommonTrackUrlAdapter.toJson(writer, value_.commonTrackUrl)
    writer.name("appInfo")
    nullableHotSearchWordAppInfoAdapter.toJson(writer, value_.appInfo)
    writer.name("realSearch")
    nullableStringAdapter.toJson(writer, value_.realSearch)
    writer.endObject()
  }
}
