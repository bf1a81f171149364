/*
 * Converts ResultPageCfg.AppTopCard objects to and from JSON objects with nine nullable keys.
 * fromJson matches each key against the options table and reads its value through the String, Int
 * or AppTopCardStyle delegate supplied by the Moshi instance. It clears one mask bit per key seen,
 * and the finished mask chooses between the plain constructor and a cached reflected constructor
 * that applies defaults. The nested compStyle object is read and written wholly by its delegate,
 * and toJson writes all nine keys in declaration order.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.hihonor.search.feature.mainpage.data.remote.model.ResultPageCfg.AppTopCard
import com.hihonor.search.feature.mainpage.data.remote.model.ResultPageCfg.AppTopCardStyle
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ResultPageCfg_AppTopCardJsonAdapter(moshi: Moshi) :
    JsonAdapter<AppTopCard>() {
  /**
   * Index order here must match the when branches and the bits 0x1 through 0x100, as well as the
   * parameter order passed to the constructors.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("compId", "compName",
      "compModuleType", "compType", "styleCode", "styleName", "compStyle", "sortIdx",
      "versionNum")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "compId")

  /**
   * Resolved once when this adapter is built, so every parse of a card reuses the same nested
   * adapter.
   */
  private val nullableAppTopCardStyleAdapter: JsonAdapter<AppTopCardStyle?> =
      moshi.adapter<AppTopCardStyle?>(AppTopCardStyle::class.java, emptySet(), "compStyle")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "sortIdx")

  /**
   * Caches the defaults constructor from the first incomplete object; the volatile write makes it
   * visible to other threads.
   */
  @Volatile
  private var constructorRef: Constructor<AppTopCard>? = null

  override fun fromJson(reader: JsonReader): AppTopCard {
    var compId: String? = null
    var compName: String? = null
    var compModuleType: String? = null
    var compType: String? = null
    var styleCode: String? = null
    var styleName: String? = null
    var compStyle: AppTopCardStyle? = null
    var sortIdx: Int? = null
    var versionNum: String? = null
    // A bit stays set for each property that is absent, so its default value is used.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          compId = nullableStringAdapter.fromJson(reader)
          // Clearing happens for a JSON null too, so only a truly absent key leaves its bit set
          // and gets the default.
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
          compStyle = nullableAppTopCardStyleAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          sortIdx = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x80.inv()
        }
        8 -> {
          versionNum = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x100.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are skipped along with their whole value, so nested objects or arrays
          // under them do not disturb the loop.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Nine present keys clear bits 0 to 8, leaving 0xfffffe00. Example: with only compId, compName
    // and sortIdx present, mask0 is 0xffffff7c and the reflected path runs.
    if (mask0 == 0xfffffe00.toInt()) {
      return AppTopCard(
          compId = compId,
          compName = compName,
          compModuleType = compModuleType,
          compType = compType,
          styleCode = styleCode,
          styleName = styleName,
          compStyle = compStyle,
          sortIdx = sortIdx,
          versionNum = versionNum
      )
    }
    // Some properties are absent: use the synthetic constructor that fills in defaults.
    val localConstructor: Constructor<AppTopCard> = this.constructorRef
        ?: AppTopCard::class.java.getDeclaredConstructor(String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            AppTopCardStyle::class.java, Int::class.javaObjectType, String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
    // With mask0 0xffffff7c, the set bits 2 to 6 and 8 make the constructor default
    // compModuleType, compType, styleCode, styleName, compStyle and versionNum; the trailing null
    // fills the marker parameter.
    return localConstructor.newInstance(
        compId,
        compName,
        compModuleType,
        compType,
        styleCode,
        styleName,
        compStyle,
        sortIdx,
        versionNum,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: AppTopCard?) {
    // Only a null card is rejected; null properties are still passed to their delegates, and the
    // writer's serializeNulls setting decides whether they appear.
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
    writer.name("compStyle")
    nullableAppTopCardStyleAdapter.toJson(writer, value.compStyle)
    writer.name("sortIdx")
    nullableIntAdapter.toJson(writer, value.sortIdx)
    writer.name("versionNum")
    nullableStringAdapter.toJson(writer, value.versionNum)
    writer.endObject()
  }

  /**
   * The capacity 46 equals the length of the label built here.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("ResultPageCfg.AppTopCard").append(')') }
}
