/*
 * Converts ResultPageCfg.AppTopCardStyle objects to and from JSON objects with six nullable keys.
 * fromJson reads the keys in any order through String, Int and Boolean delegates from the Moshi
 * instance. It records each present key in a bit mask, except dftShowCounts and maxShowCounts,
 * which never touch it. The mask then selects the plain constructor or a cached reflected
 * constructor that supplies defaults, and toJson writes all six keys in declaration order.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.hihonor.search.feature.mainpage.data.remote.model.ResultPageCfg.AppTopCardStyle
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ResultPageCfg_AppTopCardStyleJsonAdapter(moshi: Moshi) :
    JsonAdapter<AppTopCardStyle>() {
  /**
   * Positions here give the indexes 0 to 5 used by the when branches; the mask bits follow the
   * same positions, so the two count keys correspond to 0x4 and 0x8 without ever clearing them.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("foldStyle", "slideMaxCounts",
      "dftShowCounts", "maxShowCounts", "isDisplayUpdateApp", "versionNum")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "foldStyle")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "slideMaxCounts")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "isDisplayUpdateApp")

  /**
   * Looked up on the first incomplete object and kept for later parses; volatile so other threads
   * see it.
   */
  @Volatile
  private var constructorRef: Constructor<AppTopCardStyle>? = null

  override fun fromJson(reader: JsonReader): AppTopCardStyle {
    var foldStyle: String? = null
    var slideMaxCounts: Int? = null
    var dftShowCounts: Int? = null
    var maxShowCounts: Int? = null
    var isDisplayUpdateApp: Boolean? = null
    var versionNum: String? = null
    // A bit stays set for each defaulted property that is absent, so its default value is used.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          foldStyle = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          slideMaxCounts = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        // These two branches leave mask0 alone, so bits 2 and 3 stay set in every case; an absent
        // count is passed on as null.
        2 -> dftShowCounts = nullableIntAdapter.fromJson(reader)
        3 -> maxShowCounts = nullableIntAdapter.fromJson(reader)
        4 -> {
          isDisplayUpdateApp = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          versionNum = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The comparison value has bits 0, 1, 4 and 5 clear and bits 2 and 3 set, so the plain path
    // needs only foldStyle, slideMaxCounts, isDisplayUpdateApp and versionNum. Example: those four
    // keys alone give 0xffffffcc, while dropping versionNum gives 0xffffffec and the reflected
    // path.
    if (mask0 == 0xffffffcc.toInt()) {
      return AppTopCardStyle(
          foldStyle = foldStyle,
          slideMaxCounts = slideMaxCounts,
          dftShowCounts = dftShowCounts,
          maxShowCounts = maxShowCounts,
          isDisplayUpdateApp = isDisplayUpdateApp,
          versionNum = versionNum
      )
    }
    // Some properties are absent: use the synthetic constructor that fills in defaults.
    val localConstructor: Constructor<AppTopCardStyle> = this.constructorRef
        ?: AppTopCardStyle::class.java.getDeclaredConstructor(String::class.java,
            Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
            Boolean::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
    // For 0xffffffec, set bit 5 makes the constructor default versionNum; bits 2 and 3 are set on
    // this path too, alongside the explicit count values.
    return localConstructor.newInstance(
        foldStyle,
        slideMaxCounts,
        dftShowCounts,
        maxShowCounts,
        isDisplayUpdateApp,
        versionNum,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: AppTopCardStyle?) {
    // Rejects a null style object itself; each of the six properties is then written, with null
    // ones kept or dropped per the writer's serializeNulls setting.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("foldStyle")
    nullableStringAdapter.toJson(writer, value.foldStyle)
    writer.name("slideMaxCounts")
    nullableIntAdapter.toJson(writer, value.slideMaxCounts)
    writer.name("dftShowCounts")
    nullableIntAdapter.toJson(writer, value.dftShowCounts)
    writer.name("maxShowCounts")
    nullableIntAdapter.toJson(writer, value.maxShowCounts)
    writer.name("isDisplayUpdateApp")
    nullableBooleanAdapter.toJson(writer, value.isDisplayUpdateApp)
    writer.name("versionNum")
    nullableStringAdapter.toJson(writer, value.versionNum)
    writer.endObject()
  }

  /**
   * 51 is the exact length of the label built here.
   */
  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("ResultPageCfg.AppTopCardStyle").append(')') }
}
