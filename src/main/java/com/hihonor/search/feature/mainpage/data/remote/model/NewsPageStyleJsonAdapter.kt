/*
 * Converts NewsPageStyle objects to and from JSON using ten keys. Nine string keys share one
 * nullable String adapter, and compStyle is handed to the NewsCompStyle adapter obtained from the
 * same Moshi instance. fromJson clears one bit of a mask for each key it meets. It then calls the
 * plain constructor if all ten keys were seen, or the reflective default-filling constructor
 * otherwise. toJson writes all ten keys in declaration order.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class NewsPageStyleJsonAdapter(moshi: Moshi) : JsonAdapter<NewsPageStyle>() {
  /**
   * The position of each name is both the index that selectName returns and the bit cleared in
   * fromJson, so reordering this list must be matched in the when branches and in the bit
   * constants.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("compId", "compName",
      "compModuleType", "compType", "styleCode", "styleName", "compStyle", "sortIdx", "abAlgoId",
      "versionNum")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "compId")

  private val nullableNewsCompStyleAdapter: JsonAdapter<NewsCompStyle?> =
      moshi.adapter(NewsCompStyle::class.java, emptySet(), "compStyle")

  /**
   * It is looked up on the first input that lacks a key and reused afterwards. Volatile makes a
   * stored reference visible to other threads, and concurrent first calls may each look it up and
   * store the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<NewsPageStyle>? = null

  public override fun fromJson(reader: JsonReader): NewsPageStyle {
    var compId: String? = null
    var compName: String? = null
    var compModuleType: String? = null
    var compType: String? = null
    var styleCode: String? = null
    var styleName: String? = null
    var compStyle: NewsCompStyle? = null
    var sortIdx: String? = null
    var abAlgoId: String? = null
    var versionNum: String? = null
    // Each cleared bit marks a property that was present in the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          compId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          compName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          compModuleType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          compType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          styleCode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          styleName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          compStyle = nullableNewsCompStyleAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          sortIdx = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          abAlgoId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          versionNum = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Ten cleared low bits give 0xfffffc00. For example, JSON holding only compId and compStyle
    // leaves bits 1 to 5 and 7 to 9 set, so the else branch runs.
    if (mask0 == 0xfffffc00.toInt()) {
      return NewsPageStyle(
          compId = compId,
          compName = compName,
          compModuleType = compModuleType,
          compType = compType,
          styleCode = styleCode,
          styleName = styleName,
          compStyle = compStyle,
          sortIdx = sortIdx,
          abAlgoId = abAlgoId,
          versionNum = versionNum,
      )
    } else {
      // Missing properties take their defaults through the synthetic constructor.
      val localConstructor: Constructor<NewsPageStyle> = this.constructorRef
          ?: NewsPageStyle::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, NewsCompStyle::class.java, String::class.java,
              String::class.java, String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          compId,
          compName,
          compModuleType,
          compType,
          styleCode,
          styleName,
          compStyle,
          sortIdx,
          abAlgoId,
          versionNum,
          mask0,
          null,
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: NewsPageStyle?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written even when its value is null; whether null-valued entries appear in the
    // output depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("compId")
    nullableStringAdapter.toJson(writer, value_.compId)
    writer.name("compName")
    nullableStringAdapter.toJson(writer, value_.compName)
    writer.name("compModuleType")
    nullableStringAdapter.toJson(writer, value_.compModuleType)
    writer.name("compType")
    nullableStringAdapter.toJson(writer, value_.compType)
    writer.name("styleCode")
    nullableStringAdapter.toJson(writer, value_.styleCode)
    writer.name("styleName")
    nullableStringAdapter.toJson(writer, value_.styleName)
    writer.name("compStyle")
    nullableNewsCompStyleAdapter.toJson(writer, value_.compStyle)
    writer.name("sortIdx")
    nullableStringAdapter.toJson(writer, value_.sortIdx)
    writer.name("abAlgoId")
    nullableStringAdapter.toJson(writer, value_.abAlgoId)
    writer.name("versionNum")
    nullableStringAdapter.toJson(writer, value_.versionNum)
    writer.endObject()
  }

  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("NewsPageStyle").append(')')
    }
}
