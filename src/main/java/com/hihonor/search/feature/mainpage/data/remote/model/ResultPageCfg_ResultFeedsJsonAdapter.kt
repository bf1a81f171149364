/*
 * Converts ResultPageCfg.ResultFeeds objects to and from JSON objects with eight nullable keys,
 * the AppTopCard key set without compStyle. fromJson reads the keys in any order through a String
 * and an Int delegate from the Moshi instance and clears one mask bit per key found. It then
 * builds the object through the plain constructor when all keys appeared, or through a cached
 * reflected defaults constructor otherwise. toJson writes all eight keys in declaration order.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.hihonor.search.feature.mainpage.data.remote.model.ResultPageCfg.ResultFeeds
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ResultPageCfg_ResultFeedsJsonAdapter(moshi: Moshi) :
    JsonAdapter<ResultFeeds>() {
  /**
   * Because compStyle is absent here, sortIdx sits at index 6 with bit 0x40 and versionNum at
   * index 7 with bit 0x80, unlike in the card adapter.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("compId", "compName",
      "compModuleType", "compType", "styleCode", "styleName", "sortIdx", "versionNum")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "compId")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "sortIdx")

  /**
   * Set on the first parse that lacks a key and reused afterwards; volatile makes the stored value
   * visible across threads.
   */
  @Volatile
  private var constructorRef: Constructor<ResultFeeds>? = null

  override fun fromJson(reader: JsonReader): ResultFeeds {
    var compId: String? = null
    var compName: String? = null
    var compModuleType: String? = null
    var compType: String? = null
    var styleCode: String? = null
    var styleName: String? = null
    var sortIdx: Int? = null
    var versionNum: String? = null
    // A bit stays set for each property that is absent, so its default value is used.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          compId = nullableStringAdapter.fromJson(reader)
          // Bits are cleared whenever the key appears, even with a null value, so only missing
          // keys are handed to the defaults.
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          compName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          compModuleType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          compType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          styleCode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          styleName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          sortIdx = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          versionNum = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x80.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value consumes any nested object or array under an unknown key, keeping
          // the reader positioned at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Eight present keys leave 0xffffff00. Example: a body with only styleCode clears bit 4,
    // giving 0xffffffef, so the reflected path runs.
    if (mask0 == 0xffffff00.toInt()) {
      return ResultFeeds(
          compId = compId,
          compName = compName,
          compModuleType = compModuleType,
          compType = compType,
          styleCode = styleCode,
          styleName = styleName,
          sortIdx = sortIdx,
          versionNum = versionNum
      )
    }
    // Some properties are absent: use the synthetic constructor that fills in defaults.
    val localConstructor: Constructor<ResultFeeds> = this.constructorRef
        ?: ResultFeeds::class.java.getDeclaredConstructor(String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            Int::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
    // For 0xffffffef, every parameter except styleCode has its bit set and takes its default; the
    // trailing null fills the marker parameter.
    return localConstructor.newInstance(
        compId,
        compName,
        compModuleType,
        compType,
        styleCode,
        styleName,
        sortIdx,
        versionNum,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: ResultFeeds?) {
    // The root object must be non-null; null properties still reach their delegates and appear or
    // not per the writer's serializeNulls setting.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("compId")
    nullableStringAdapter.toJson(writer, value.compId)
    writer.name("compName")
    nullableStringAdapter.toJson(writer, value.compName)
    writer.name("compModuleType")
    nullableStringAdapter.toJson(writer, value.compModuleType)
    writer.name("compType")
    nullableStringAdapter.toJson(writer, value.compType)
    writer.name("styleCode")
    nullableStringAdapter.toJson(writer, value.styleCode)
    writer.name("styleName")
    nullableStringAdapter.toJson(writer, value.styleName)
    writer.name("sortIdx")
    nullableIntAdapter.toJson(writer, value.sortIdx)
    writer.name("versionNum")
    nullableStringAdapter.toJson(writer, value.versionNum)
    writer.endObject()
  }

  /**
   * 47 is the exact length of the label built here.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("ResultPageCfg.ResultFeeds").append(')') }
}
