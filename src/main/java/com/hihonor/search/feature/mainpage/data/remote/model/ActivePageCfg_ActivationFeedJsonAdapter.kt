/*
 * Converts between JSON objects and ActivePageCfg.ActivationFeed values for Moshi, covering ten
 * properties: eight strings, a HomeFeedsStyle and a nullable Int. fromJson reads the object once,
 * stores each recognised value and clears that property's bit in a mask. When all ten names were
 * seen it calls the constructor directly; otherwise it passes the mask to the class's
 * default-arguments constructor, which is found by reflection once and kept in constructorRef, so
 * absent properties take their declared defaults. toJson writes the same ten names in the same
 * order through the same property adapters.
 */
package com.hihonor.search.feature.mainpage.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class ActivePageCfg_ActivationFeedJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ActivePageCfg.ActivationFeed>() {
  /**
   * selectName returns a name's position in this list (compId is 0, versionNum is 9), and that
   * position picks both the branch in fromJson and the mask bit it clears, so reordering the list
   * means renumbering both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("compId",
      "compName",
      "compModuleType",
      "compType",
      "styleCode",
      "styleName",
      "compStyle",
      "sortIdx",
      "abAlgoId",
      "versionNum")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "compId")

  private val nullableHomeFeedsStyleAdapter: JsonAdapter<ActivePageCfg.HomeFeedsStyle?> =
      moshi.adapter(ActivePageCfg.HomeFeedsStyle::class.java, emptySet(), "compStyle")

  /**
   * The boxed Integer type is looked up instead of the primitive, so sortIdx can hold a JSON null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "sortIdx")

  @Volatile
  private var constructorRef: Constructor<ActivePageCfg.ActivationFeed>? = null

  /**
   * The reader must be at an object, since beginObject fails on anything else, including a bare
   * null.
   */
  @OptIn(ExperimentalStdlibApi::class)
  override fun fromJson(reader: JsonReader): ActivePageCfg.ActivationFeed? {
    var compId: String? = null
    var compName: String? = null
    var compModuleType: String? = null
    var compType: String? = null
    var styleCode: String? = null
    var styleName: String? = null
    var compStyle: ActivePageCfg.HomeFeedsStyle? = null
    var sortIdx: Int? = null
    var abAlgoId: String? = null
    var versionNum: String? = null
    // A set bit marks a property that was not read and keeps its default value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null still counts as present: the bit is cleared and the property
          // becomes null instead of its default. A repeated name simply overwrites the earlier
          // value.
          compId = nullableStringAdapter.fromJson(reader)
          // Option n clears bit n, e.g. 0xffffff7f clears bit 7 for sortIdx.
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
          compStyle = nullableHomeFeedsStyleAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          sortIdx = nullableIntAdapter.fromJson(reader)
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
          // The whole value, nested or not, is consumed so the loop stays in step with the next
          // name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffc00 is -1 with the low ten bits cleared, reached only when all ten names appeared.
    // With only compId and sortIdx present the mask is 0xffffff7e, so the else branch runs.
    if (mask0 == 0xfffffc00.toInt()) {
      return ActivePageCfg.ActivationFeed(
          compId = compId,
          compName = compName,
          compModuleType = compModuleType,
          compType = compType,
          styleCode = styleCode,
          styleName = styleName,
          compStyle = compStyle,
          sortIdx = sortIdx,
          abAlgoId = abAlgoId,
          versionNum = versionNum
      )
    } else {
      // Some properties are missing, use the default-arguments constructor.
      val localConstructor: Constructor<ActivePageCfg.ActivationFeed> = this.constructorRef ?:
          ActivePageCfg.ActivationFeed::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, ActivePageCfg.HomeFeedsStyle::class.java, Int::class.javaObjectType,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The ten values come first, then the mask, whose set bits 0 to 9 mark parameters to replace
      // with defaults, then null for the marker parameter. In the example above bits 1 to 6, 8 and
      // 9 stay set, so those eight properties default; an empty object leaves -1 and defaults all
      // ten.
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
          null
      )
    }
  }

  /**
   * A null value is refused rather than written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: ActivePageCfg.ActivationFeed?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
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
    nullableHomeFeedsStyleAdapter.toJson(writer, value_.compStyle)
    writer.name("sortIdx")
    nullableIntAdapter.toJson(writer, value_.sortIdx)
    writer.name("abAlgoId")
    nullableStringAdapter.toJson(writer, value_.abAlgoId)
    writer.name("versionNum")
    nullableStringAdapter.toJson(writer, value_.versionNum)
    writer.endObject()
  }

  /**
   * Capacity 50 is the exact length: 21 characters of prefix, 28 of the type name and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("ActivePageCfg.ActivationFeed").append(')') }
}
